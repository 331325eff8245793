// Stand-in for FML's mod loading (not a real class): the host's part of loading the mod, used by the launcher and the tests' fixture.
package net.neoforged.fml.loading;

import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.registries.RegistryBuilder;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public final class StandInLoader {
    private static final Logger LOGGER = LogManager.getLogger("StandInLoader");
    private static final String SCAN_PACKAGE = "net.lanraria";
    private static final String MOD_DESC = "L" + Mod.class.getName().replace('.', '/') + ";";
    private static final String SUBSCRIBER_DESC = "L" + EventBusSubscriber.class.getName().replace('.', '/') + ";";
    private static final Map<Class<?>, Event> POSTED = new LinkedHashMap<>();
    private static final BiConsumer<String, Throwable> LOG_ERRORS = (listener, t) -> LOGGER.error("Listener {} threw", listener, t);
    private static MinecraftServer server;
    private static ModContainer container;
    private static CommandDispatcher<CommandSourceStack> clientCommands;

    private StandInLoader() {
    }

    // Loads the mod and starts the stand-in server once per JVM; later calls return the same server.
    public static synchronized MinecraftServer start() {
        if (server == null) load();
        return server;
    }

    public static synchronized MinecraftServer load() {
        if (server != null) return server;
        ClassLoader cl = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : StandInLoader.class.getClassLoader();
        Map<String, String> toml = readModsToml(cl);
        List<String> modClasses = new ArrayList<>(), subscribers = new ArrayList<>();
        scan(cl, modClasses, subscribers);
        String modId = toml.get("modId");
        if (modId == null) modId = modClasses.stream().map(n -> loadClass(cl, n, false)).filter(Objects::nonNull).map(c -> c.getAnnotation(Mod.class).value()).findFirst().orElse(null);
        if (modId == null) throw new IllegalStateException("No META-INF/neoforge.mods.toml modId and no @Mod class in " + SCAN_PACKAGE);
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        container = ModList.get().add(ModList.info(modId, toml.getOrDefault("displayName", modId), toml.getOrDefault("version", "0.0.0")), modBus);
        LOGGER.info("Loading mod {} ({} @Mod, {} @EventBusSubscriber classes)", modId, modClasses.size(), subscribers.size());

        for (String name : modClasses) {
            Class<?> cls = loadClass(cl, name, true);
            if (cls != null && modId.equals(cls.getAnnotation(Mod.class).value())) construct(cls, modBus);
        }
        for (String name : subscribers) {
            Class<?> cls = loadClass(cl, name, true);
            if (cls == null) continue;
            EventBusSubscriber sub = cls.getAnnotation(EventBusSubscriber.class);
            if (!sub.modid().isEmpty() && !sub.modid().equals(modId)) continue;
            if (!Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) continue;
            IEventBus bus = sub.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS;
            try {
                bus.register(cls);
            } catch (Throwable t) {
                // The failure is logged and the next subscriber is still registered, whereas
                // NeoForge reports it as a loading error and stops loading the mod.
                LOGGER.error("Failed to register @EventBusSubscriber {} on the {} bus", name, sub.bus(), t);
            }
        }

        postRegistryEvents(modBus);
        post(modBus, new RegisterCapabilitiesEvent());
        post(modBus, new RegisterPayloadHandlersEvent());
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
        post(modBus, new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.STARTUP);
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON);
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.CLIENT);
        post(modBus, new FMLCommonSetupEvent(container)).runEnqueuedWork();
        post(modBus, new FMLClientSetupEvent(container)).runEnqueuedWork();
        postClientRegistrations(modBus);
        post(modBus, new FMLLoadCompleteEvent(container)).runEnqueuedWork();

        MinecraftServer srv = new MinecraftServer();
        ServerLifecycleHooks.setCurrentServer(srv);
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.SERVER);
        CommandBuildContext buildContext = CommandBuildContext.simple(srv.registryAccess());
        post(NeoForge.EVENT_BUS, new RegisterCommandsEvent(srv.getCommands().getDispatcher(), Commands.CommandSelection.ALL, buildContext));
        clientCommands = new CommandDispatcher<>();
        postNew(NeoForge.EVENT_BUS, "net.neoforged.neoforge.client.event.RegisterClientCommandsEvent", clientCommands, buildContext);
        post(NeoForge.EVENT_BUS, new ServerStartingEvent(srv));
        post(NeoForge.EVENT_BUS, new ServerStartedEvent(srv));
        server = srv;
        LOGGER.info("Mod {} loaded; stand-in server started", modId);
        return srv;
    }

    // Stops the stand-in server (ServerStopping/Stopped); the mod stays loaded.
    public static synchronized void stop() {
        if (server == null) return;
        post(NeoForge.EVENT_BUS, new ServerStoppingEvent(server));
        server.halt(false);
        post(NeoForge.EVENT_BUS, new ServerStoppedEvent(server));
    }

    public static ModContainer container() {
        return container;
    }

    // The dispatcher that RegisterClientCommandsEvent filled (client-side commands of the local player).
    public static CommandDispatcher<CommandSourceStack> clientCommands() {
        return clientCommands;
    }

    // The last event of this class the loader posted (e.g. to read what listeners registered on it).
    @SuppressWarnings("unchecked")
    public static <T extends Event> T posted(Class<T> type) {
        return (T) POSTED.get(type);
    }

    /**
     * Unlike NeoForge's bus, where a throwing listener's exception reaches the poster, errors here
     * are only logged and the event is still returned, so loading goes on past a failed listener.
     */
    private static <T extends Event> T post(IEventBus bus, T event) {
        POSTED.put(event.getClass(), event);
        try {
            if (bus instanceof EventBus eb) eb.post(event, LOG_ERRORS);
            else bus.post(event);
        } catch (Throwable t) {
            LOGGER.error("Posting {} failed", event.getClass().getName(), t);
        }
        return event;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void postRegistryEvents(IEventBus modBus) {
        Objects.requireNonNull(NeoForgeRegistries.ATTACHMENT_TYPES);
        for (ResourceKey<? extends Registry<?>> key : DeferredRegister.registeredRegistryKeys()) {
            if (BuiltInRegistries.REGISTRY.get(key.location()) == null) {
                LOGGER.info("Creating registry {} that no loaded code created", key.location());
                new RegistryBuilder<>((ResourceKey) key).create();
            }
        }
        List<Registry<?>> ordered = new ArrayList<>();
        BuiltInRegistries.REGISTRY.forEach(ordered::add);
        Registry<?> fluidTypes = BuiltInRegistries.REGISTRY.get(NeoForgeRegistries.Keys.FLUID_TYPES.location());
        Registry<?> fluids = BuiltInRegistries.REGISTRY.get(ResourceLocation.withDefaultNamespace("fluid"));
        if (fluidTypes != null && fluids != null) {
            ordered.remove(fluidTypes);
            ordered.add(ordered.indexOf(fluids), fluidTypes);
        }
        // As NeoForge does: data component types before items, since Item.Properties.component(...) reads them.
        Registry<?> components = BuiltInRegistries.DATA_COMPONENT_TYPE;
        if (ordered.remove(components)) ordered.add(ordered.indexOf(BuiltInRegistries.ITEM), components);
        for (Registry<?> registry : ordered) post(modBus, new RegisterEvent(registry.key(), registry));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void postClientRegistrations(IEventBus modBus) {
        RegisterMenuScreensEvent menus = post(modBus, new RegisterMenuScreensEvent());
        menus.screens.forEach((type, factory) -> MenuScreens.register((net.minecraft.world.inventory.MenuType) type, (MenuScreens.ScreenConstructor) factory));
        for (String name : List.of("RegisterKeyMappingsEvent", "EntityRenderersEvent$RegisterLayerDefinitions", "EntityRenderersEvent$RegisterRenderers",
                "RegisterColorHandlersEvent$Block", "RegisterColorHandlersEvent$Item"))
            postNew(modBus, "net.neoforged.neoforge.client.event." + name);
    }

    // Creates an event of a host class by name with the first constructor the given arguments fit, and posts it.
    private static void postNew(IEventBus bus, String className, Object... args) {
        try {
            Class<?> cls = Class.forName(className);
            for (Constructor<?> c : cls.getConstructors()) {
                Class<?>[] p = c.getParameterTypes();
                if (p.length != args.length) continue;
                boolean fits = true;
                for (int i = 0; i < p.length; i++) fits &= args[i] == null || p[i].isInstance(args[i]);
                if (fits) {
                    post(bus, (Event) c.newInstance(args));
                    return;
                }
            }
            LOGGER.warn("No constructor of {} takes {} arguments as given; not posted", className, args.length);
        } catch (ClassNotFoundException e) {
            LOGGER.debug("{} is not in the stand-in; not posted", className);
        } catch (ReflectiveOperationException e) {
            LOGGER.error("Could not create {}", className, e);
        }
    }

    private static void construct(Class<?> cls, IEventBus modBus) {
        Map<Class<?>, Object> available = Map.of(IEventBus.class, modBus, ModContainer.class, container, Dist.class, FMLEnvironment.dist);
        Constructor<?>[] ctors = cls.getConstructors();
        Arrays.sort(ctors, Comparator.comparingInt(Constructor::getParameterCount));
        for (int i = ctors.length - 1; i >= 0; i--) {
            Class<?>[] p = ctors[i].getParameterTypes();
            if (!Arrays.stream(p).allMatch(available::containsKey)) continue;
            try {
                ctors[i].newInstance(Arrays.stream(p).map(available::get).toArray());
            } catch (java.lang.reflect.InvocationTargetException e) {
                LOGGER.error("Constructing mod class {} failed", cls.getName(), e.getCause());
            } catch (ReflectiveOperationException e) {
                LOGGER.error("Cannot construct mod class {}", cls.getName(), e);
            }
            return;
        }
        LOGGER.error("Mod class {} has no public constructor taking (IEventBus, ModContainer, Dist) arguments", cls.getName());
    }

    private static Class<?> loadClass(ClassLoader cl, String name, boolean init) {
        try {
            return Class.forName(name, init, cl);
        } catch (Throwable t) {
            LOGGER.error("Cannot load class {}", name, t);
            return null;
        }
    }

    // Reads modId, version and displayName of the first [[mods]] entry.
    private static Map<String, String> readModsToml(ClassLoader cl) {
        Map<String, String> out = new HashMap<>();
        URL url = cl.getResource("META-INF/neoforge.mods.toml");
        if (url == null) return out;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
            boolean inMods = false;
            for (String line; (line = r.readLine()) != null; ) {
                String t = line.trim();
                if (t.startsWith("[")) {
                    if (inMods && !out.isEmpty()) break;
                    inMods = t.equals("[[mods]]");
                    continue;
                }
                int eq = t.indexOf('=');
                if (!inMods || eq < 0 || t.startsWith("#")) continue;
                String key = t.substring(0, eq).trim(), value = t.substring(eq + 1).trim();
                if (value.startsWith("\"") && value.lastIndexOf('"') > 0) value = value.substring(1, value.lastIndexOf('"'));
                out.putIfAbsent(key, value);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    // Finds the classes of SCAN_PACKAGE (directories or jars on the classpath) annotated @Mod / @EventBusSubscriber, reading their bytes with ASM.
    private static void scan(ClassLoader cl, List<String> modClasses, List<String> subscribers) {
        String dir = SCAN_PACKAGE.replace('.', '/');
        Set<String> seen = new TreeSet<>();
        try {
            for (URL url : Collections.list(cl.getResources(dir))) {
                if (url.getProtocol().equals("file")) {
                    Path root = Paths.get(url.toURI());
                    try (Stream<Path> files = Files.walk(root)) {
                        for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                            String name = dir + "/" + root.relativize(f).toString().replace(File.separatorChar, '/');
                            if (seen.add(name)) inspect(name, Files.readAllBytes(f), modClasses, subscribers);
                        }
                    }
                } else if (url.getProtocol().equals("jar")) {
                    String path = url.getPath();
                    try (JarFile jar = new JarFile(Paths.get(new URL(path.substring(0, path.indexOf("!/"))).toURI()).toFile())) {
                        for (var e : Collections.list(jar.entries())) {
                            if (!e.getName().startsWith(dir + "/") || !e.getName().endsWith(".class") || !seen.add(e.getName())) continue;
                            try (InputStream in = jar.getInputStream(e)) {
                                inspect(e.getName(), in.readAllBytes(), modClasses, subscribers);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Scanning " + SCAN_PACKAGE + " failed", e);
        }
    }

    private static void inspect(String file, byte[] bytes, List<String> modClasses, List<String> subscribers) {
        String name = file.substring(0, file.length() - ".class".length()).replace('/', '.');
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                if (descriptor.equals(MOD_DESC)) modClasses.add(name);
                if (descriptor.equals(SUBSCRIBER_DESC)) subscribers.add(name);
                return null;
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
    }
}
