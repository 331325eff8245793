/*
 * Keeps the server's named particle loops in one SavedData object stored with the overworld, keyed
 * by id. load rebuilds the map from NBT and enforces the current config limits, and save writes it
 * back. The mutators mark the data dirty only when the map actually changes, so it is written
 * again on the next world save. Lookups by id lowercase their argument, while add and replace key
 * by the definition's own id, so ids should already be in the lowercase form that isValidId
 * accepts.
 */
package net.lanraria.particle.loop;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.phys.Vec3;
import net.lanraria.LanrariaMod;
import net.lanraria.config.ParticleShapeConfig;
import net.lanraria.particle.ParticleShapeService;
import net.lanraria.particle.ParticleShapeType;

public final class ParticleLoopData extends SavedData {
    private static final String DATA_NAME = "lanraria_particle_loops";
    /**
     * Written with each save; a stored value that is missing or different makes load mark the data
     * dirty, so it is rewritten under this version.
     */
    private static final int SCHEMA_VERSION = 2;
    /**
     * LinkedHashMap keeps insertion order, which all() and clear() report and which save writes
     * out; that order decides which loops stay active under the active limit on the next load.
     */
    private final Map<String, ParticleLoopDefinition> loops = new LinkedHashMap<>();

    public static ParticleLoopData get(MinecraftServer server) {
        // Always taken from the overworld's storage under DATA_NAME, so every dimension shares one
        // instance; the factory creates an empty store when nothing is saved and uses load
        // otherwise.
        return server.overworld().getDataStorage().computeIfAbsent(
                new Factory<>(ParticleLoopData::new, ParticleLoopData::load, null),
                DATA_NAME
        );
    }

    public static ParticleLoopData load(CompoundTag tag, HolderLookup.Provider provider) {
        ParticleLoopData data = new ParticleLoopData();
        boolean changed = !tag.contains("SchemaVersion", Tag.TAG_INT)
                || tag.getInt("SchemaVersion") != SCHEMA_VERSION;
        int activeCount = 0;
        ListTag loopList = tag.getList("Loops", Tag.TAG_COMPOUND);

        for (int index = 0; index < loopList.size(); index++) {
            // Stops reading once the total cap is reached; later entries are dropped, and the
            // dirty flag makes the trimmed list permanent on the next save.
            if (data.loops.size() >= ParticleShapeConfig.MAXIMUM_LOOPS.get()) {
                LanrariaMod.LOGGER.warn(
                        "Ignored particle loops beyond configured maximum of {}",
                        ParticleShapeConfig.MAXIMUM_LOOPS.get()
                );
                changed = true;
                break;
            }

            try {
                ParticleLoopDefinition loop = ParticleLoopDefinition.load(
                        loopList.getCompound(index),
                        provider
                );
                // isValidId does not lowercase, so a stored id with uppercase letters is skipped
                // the same way as a duplicate; the first loop with a given id wins.
                if (!isValidId(loop.id()) || data.loops.containsKey(loop.id())) {
                    LanrariaMod.LOGGER.warn(
                            "Ignored particle loop with invalid or duplicate id at index {}",
                            index
                    );
                    changed = true;
                    continue;
                }

                // Active loops are rechecked in file order; e.g. with MAXIMUM_ACTIVE_LOOPS at 2
                // and three valid active loops saved, the first two stay active and the third
                // loads paused. Paused loops never count toward activeCount.
                if (loop.active() && (!isAllowedByCurrentConfig(loop)
                        || activeCount >= ParticleShapeConfig.MAXIMUM_ACTIVE_LOOPS.get())) {
                    loop = loop.withActive(false);
                    changed = true;
                    LanrariaMod.LOGGER.warn(
                            "Paused particle loop {} because it exceeds current limits",
                            loop.id()
                    );
                }

                if (loop.active()) {
                    activeCount++;
                }
                data.loops.put(loop.id(), loop);
            } catch (RuntimeException exception) {
                LanrariaMod.LOGGER.warn("Failed to load particle loop at index {}", index, exception);
                changed = true;
            }
        }

        if (changed) {
            data.setDirty();
        }

        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        tag.putInt("SchemaVersion", SCHEMA_VERSION);
        ListTag loopList = new ListTag();
        for (ParticleLoopDefinition loop : loops.values()) {
            // A loop that fails to encode is logged and left out of the written list, so it is
            // absent from the file after this save while staying in memory.
            try {
                loopList.add(loop.save(provider));
            } catch (RuntimeException exception) {
                LanrariaMod.LOGGER.error("Failed to save particle loop {}", loop.id(), exception);
            }
        }
        tag.put("Loops", loopList);
        return tag;
    }

    public Collection<ParticleLoopDefinition> all() {
        // Both return immutable copies, so callers can iterate while loops are added or removed;
        // the set from ids() may not keep insertion order.
        return List.copyOf(loops.values());
    }

    public Set<String> ids() {
        return Set.copyOf(loops.keySet());
    }

    /**
     * Returns null when no loop has the lowercased id.
     */
    public ParticleLoopDefinition get(String id) {
        return loops.get(normalizeId(id));
    }

    public int size() {
        return loops.size();
    }

    /**
     * Counted on each call by scanning all loops, not cached.
     */
    public int activeCount() {
        int active = 0;
        for (ParticleLoopDefinition loop : loops.values()) {
            if (loop.active()) {
                active++;
            }
        }
        return active;
    }

    public boolean add(ParticleLoopDefinition loop) {
        // putIfAbsent leaves an existing loop untouched and returns false; the id is used as
        // given, not normalized.
        if (loops.putIfAbsent(loop.id(), loop) != null) {
            return false;
        }
        setDirty();
        return true;
    }

    public ParticleLoopDefinition setActive(String id, boolean active) {
        String normalizedId = normalizeId(id);
        ParticleLoopDefinition loop = loops.get(normalizedId);
        // Returns null for an unknown id and the unchanged loop when it is already in the
        // requested state, without marking dirty.
        if (loop == null || loop.active() == active) {
            return loop;
        }
        ParticleLoopDefinition replacement = loop.withActive(active);
        loops.put(normalizedId, replacement);
        setDirty();
        return replacement;
    }

    public boolean replace(ParticleLoopDefinition replacement) {
        // Only swaps an existing entry, keeping its place in the order; it never adds a new id.
        if (!loops.containsKey(replacement.id())) {
            return false;
        }
        loops.put(replacement.id(), replacement);
        setDirty();
        return true;
    }

    public ParticleLoopDefinition remove(String id) {
        ParticleLoopDefinition removed = loops.remove(normalizeId(id));
        if (removed != null) {
            setDirty();
        }
        return removed;
    }

    public List<String> clear() {
        // Copied before clearing so the caller receives the removed ids in insertion order; an
        // empty store returns an empty list and is not marked dirty.
        List<String> removed = new ArrayList<>(loops.keySet());
        if (!loops.isEmpty()) {
            loops.clear();
            setDirty();
        }
        return removed;
    }

    public static String normalizeId(String id) {
        // Null becomes the empty string, which isValidId rejects, so get and remove with null find
        // nothing.
        return id == null ? "" : id.toLowerCase(Locale.ROOT);
    }

    public static boolean isValidId(String id) {
        // Accepts 1 to 64 characters from a-z, 0-9, underscore, hyphen and period; e.g. "ring_1.b"
        // passes while "Ring" fails on the uppercase R.
        if (id == null || id.isEmpty() || id.length() > 64) {
            return false;
        }
        for (int index = 0; index < id.length(); index++) {
            char value = id.charAt(index);
            boolean valid = (value >= 'a' && value <= 'z')
                    || (value >= '0' && value <= '9')
                    || value == '_'
                    || value == '-'
                    || value == '.';
            if (!valid) {
                return false;
            }
        }
        return true;
    }

    private static boolean isAllowedByCurrentConfig(ParticleLoopDefinition loop) {
        // The interval must lie between the shape's minimum and the configured maximum, inclusive;
        // then the shape is validated as a dry run, returning false when validation throws
        // CommandSyntaxException or IllegalArgumentException.
        if (loop.intervalTicks() < ParticleShapeConfig.minimumLoopInterval(loop.shape())
                || loop.intervalTicks() > ParticleShapeConfig.MAXIMUM_LOOP_INTERVAL_TICKS.get()) {
            return false;
        }

        try {
            switch (loop.targetType()) {
                // Fixed loops are checked with their stored endpoints, phase 0 and an empty path.
                case POSITION -> ParticleShapeService.validate(
                        loop.createSpec(
                                loop.start(),
                                loop.end(),
                                loop.options().lookDirection(),
                                0.0D,
                                List.of()
                        ),
                        loop.spacing()
                );
                // Player positions are not known here, so the shape is checked at the origin; a
                // trail gets a one-point path.
                case PLAYER -> ParticleShapeService.validate(
                        loop.createSpec(
                                Vec3.ZERO,
                                Vec3.ZERO,
                                loop.options().lookDirection(),
                                0.0D,
                                loop.shape() == ParticleShapeType.TRAIL ? List.of(Vec3.ZERO) : List.of()
                        ),
                        loop.spacing()
                );
                case PLAYERS -> {
                    // Only the spacing is checked, along an x-axis line of length at most 1.0;
                    // e.g. with MAX_LINE_DISTANCE at 0.5 the line runs from the origin to (0.5, 0,
                    // 0).
                    double length = Math.min(1.0D, ParticleShapeConfig.MAX_LINE_DISTANCE.get());
                    ParticleShapeService.validate(
                            ParticleShapeType.LINE,
                            Vec3.ZERO,
                            new Vec3(length, 0.0D, 0.0D),
                            0.0D,
                            loop.spacing()
                    );
                }
            }
            return true;
        } catch (CommandSyntaxException | IllegalArgumentException exception) {
            return false;
        }
    }
}
