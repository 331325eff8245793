// Stand-in for Minecraft's MappedRegistry (not the real class): a registry kept in maps, with tags loaded from data/<ns>/tags/ JSON on the classpath.
package net.minecraft.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Lifecycle;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final List<Holder.Reference<T>> byId = new ArrayList<>();
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<T, Integer> toId = new IdentityHashMap<>();
    private final Map<TagKey<T>, Optional<Set<ResourceLocation>>> tags = new ConcurrentHashMap<>();

    /**
     * The lifecycle and intrusive-holder arguments are ignored; Minecraft's registry keeps the
     * lifecycle and, with intrusive holders, requires each value's holder to exist before it is
     * registered.
     */
    public MappedRegistry(ResourceKey<? extends Registry<T>> key, Lifecycle lifecycle) { this(key); }
    public MappedRegistry(ResourceKey<? extends Registry<T>> key, Lifecycle lifecycle, boolean intrusiveHolders) { this(key); }
    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * Registration is accepted at any time here; Minecraft's registry throws once it has been
     * frozen.
     */
    public synchronized Holder.Reference<T> register(ResourceKey<T> entryKey, T value, RegistrationInfo info) {
        Objects.requireNonNull(value);
        if (byLocation.containsKey(entryKey.location())) throw new IllegalStateException("Adding duplicate key '" + entryKey + "' to registry " + key);
        if (byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key);
        Holder.Reference<T> ref = new Holder.Reference<>(this, entryKey, value);
        toId.put(value, byId.size());
        byId.add(ref);
        byLocation.put(entryKey.location(), ref);
        byValue.put(value, ref);
        return ref;
    }
    public T register(ResourceLocation id, T value) { register(ResourceKey.create(key, id), value, RegistrationInfo.BUILT_IN); return value; }

    public ResourceLocation getKey(T value) { Holder.Reference<T> r = byValue.get(value); return r == null ? null : r.key().location(); }
    public Optional<ResourceKey<T>> getResourceKey(T value) { return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key); }
    public int getId(T value) { return toId.getOrDefault(value, -1); }
    public T byId(int id) { return id >= 0 && id < byId.size() ? byId.get(id).value() : null; }
    public int size() { return byLocation.size(); }
    public T get(ResourceKey<T> k) { return k == null || !k.registry().equals(key.location()) ? null : get(k.location()); }
    public T get(ResourceLocation id) { Holder.Reference<T> r = byLocation.get(id); return r == null ? null : r.value(); }
    public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byLocation.keySet()); }
    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        Map<ResourceKey<T>, T> m = new LinkedHashMap<>();
        for (Holder.Reference<T> r : byLocation.values()) m.put(r.key(), r.value());
        return Collections.unmodifiableSet(m.entrySet());
    }
    public Set<ResourceKey<T>> registryKeySet() { return byLocation.values().stream().map(Holder.Reference::key).collect(Collectors.toCollection(LinkedHashSet::new)); }
    public boolean containsKey(ResourceLocation id) { return byLocation.containsKey(id); }
    public boolean containsKey(ResourceKey<T> k) { return k.registry().equals(key.location()) && byLocation.containsKey(k.location()); }
    public Optional<Holder.Reference<T>> getHolder(int id) { return id >= 0 && id < byId.size() ? Optional.of(byId.get(id)) : Optional.empty(); }
    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) { return Optional.ofNullable(byLocation.get(id)); }
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> k) { return containsKey(k) ? getHolder(k.location()) : Optional.empty(); }
    public Holder<T> wrapAsHolder(T value) { Holder.Reference<T> r = byValue.get(value); return r != null ? r : Holder.direct(value); }
    public Stream<Holder.Reference<T>> holders() { return List.copyOf(byId).stream(); }
    public Iterator<T> iterator() { return byId.stream().map(Holder.Reference::value).toList().iterator(); }

    public Optional<HolderSet.Named<T>> getTag(TagKey<T> tag) {
        return tagIds(tag).map(ids -> new HolderSet.Named<>(tag, ids.stream().map(byLocation::get).filter(Objects::nonNull).<Holder<T>>map(r -> r).toList()));
    }
    /**
     * Only tags already looked up through tagIds and found on the classpath are listed;
     * Minecraft's registry lists every tag loaded from data packs.
     */
    public Stream<TagKey<T>> getTagNames() { return tags.entrySet().stream().filter(e -> e.getValue().isPresent()).map(Map.Entry::getKey); }
    public boolean tagContains(TagKey<T> tag, ResourceLocation id) { return tagIds(tag).map(s -> s.contains(id)).orElse(false); }
    Stream<TagKey<T>> loadedTagsContaining(ResourceLocation id) {
        return tags.entrySet().stream().filter(e -> e.getValue().map(s -> s.contains(id)).orElse(false)).map(Map.Entry::getKey);
    }
    private Optional<Set<ResourceLocation>> tagIds(TagKey<T> tag) {
        Optional<Set<ResourceLocation>> cached = tags.get(tag);
        if (cached != null) return cached;
        Optional<Set<ResourceLocation>> loaded = loadTag(tag.location(), new HashSet<>());
        tags.put(tag, loaded);
        return loaded;
    }
    private Optional<Set<ResourceLocation>> loadTag(ResourceLocation tagId, Set<ResourceLocation> visiting) {
        if (!visiting.add(tagId)) throw new IllegalStateException("Tag cycle through " + tagId + " in " + key);
        ResourceLocation reg = key.location();
        String dir = "minecraft".equals(reg.getNamespace()) ? reg.getPath() : reg.getNamespace() + "/" + reg.getPath();
        String path = "data/" + tagId.getNamespace() + "/tags/" + dir + "/" + tagId.getPath() + ".json";
        Set<ResourceLocation> out = new LinkedHashSet<>();
        boolean found = false;
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : MappedRegistry.class.getClassLoader();
            for (URL url : Collections.list(cl.getResources(path))) {
                found = true;
                try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
                    for (JsonElement e : json.getAsJsonArray("values")) {
                        // The required flag of an object entry is not read, and getTag drops ids
                        // with no entry; in Minecraft's tag loader a missing required entry makes
                        // the whole tag fail to load.
                        String ref = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                        if (ref.startsWith("#")) loadTag(ResourceLocation.parse(ref.substring(1)), visiting).ifPresent(out::addAll);
                        else out.add(ResourceLocation.parse(ref));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read tag " + path, e);
        }
        visiting.remove(tagId);
        return found ? Optional.of(Collections.unmodifiableSet(out)) : Optional.empty();
    }

    public HolderLookup.RegistryLookup<T> asLookup() {
        MappedRegistry<T> self = this;
        return new HolderLookup.RegistryLookup<>() {
            public ResourceKey<? extends Registry<? extends T>> key() { return self.key; }
            public Stream<Holder.Reference<T>> listElements() { return self.holders(); }
            public Stream<HolderSet.Named<T>> listTags() { return self.getTagNames().map(self::getTag).flatMap(Optional::stream); }
            public Optional<Holder.Reference<T>> get(ResourceKey<T> k) { return self.getHolder(k); }
            public Optional<HolderSet.Named<T>> get(TagKey<T> tag) { return self.getTag(tag); }
        };
    }
    @Override public String toString() { return "Registry[" + key + "]"; }
}
