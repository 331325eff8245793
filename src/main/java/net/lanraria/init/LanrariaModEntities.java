/*
 * Registers the mod's entity types, one mob or projectile per holder, through a deferred register
 * that builds each type when the entity registry is filled. Each builder fixes the mob category
 * and the hitbox size. It also sets how far away clients track the entity and, for the projectiles
 * and visual entity, how often its position is resent. The id passed to build() repeats the
 * registry name with the lanraria namespace.
 */
package net.lanraria.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.lanraria.entity.LoboHelsingEntity;
import net.lanraria.entity.MagnoliaPoisonArrowProjectile;
import net.lanraria.entity.MagnoliaPoisonCloud;
import net.lanraria.entity.MaxDogEntity;
import net.lanraria.entity.MolotovProjectile;
import net.lanraria.entity.RainbowFireballProjectile;
import net.lanraria.entity.LanrariaGhostEntity;
import net.lanraria.entity.SpiritBarrierVisualEntity;
import net.lanraria.entity.SpiritRamProjectile;

public class LanrariaModEntities {
    /**
     * Declared before the holders because static fields initialize in order, and each holder calls
     * REGISTRY.register.
     */
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "lanraria");
    /**
     * MONSTER counts toward the hostile spawn cap. sized(width, height) is the hitbox in blocks,
     * here 0.9 wide and 1.9 tall. clientTrackingRange is in chunks, so 8 means 128 blocks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<LanrariaGhostEntity>> LANRARIA_GHOST = REGISTRY.register("lanraria_ghost",
            () -> EntityType.Builder.of(LanrariaGhostEntity::new, MobCategory.MONSTER)
            .sized(0.9f, 1.9f)
            .clientTrackingRange(8)
            .build("lanraria:lanraria_ghost"));
    /**
     * CREATURE puts it under the passive-mob spawn cap. A tracking range of 10 chunks is 160
     * blocks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<LoboHelsingEntity>> LOBO_HELSING = REGISTRY.register("lobo_helsing",
            () -> EntityType.Builder.of(LoboHelsingEntity::new, MobCategory.CREATURE)
            .sized(0.9f, 1.4f)
            .clientTrackingRange(10)
            .build("lanraria:lobo_helsing"));
    /**
     * A 0.6 by 0.85 hitbox, the smallest mob here, under the same CREATURE cap and 10-chunk
     * tracking range.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MaxDogEntity>> MAX = REGISTRY.register("max",
            () -> EntityType.Builder.of(MaxDogEntity::new, MobCategory.CREATURE)
            .sized(0.6f, 0.85f)
            .clientTrackingRange(10)
            .build("lanraria:max"));
    /**
     * updateInterval(10) resends the position every 10 ticks, twice a second at 20 ticks per
     * second. A range of 4 chunks is 64 blocks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MolotovProjectile>> MOLOTOV = REGISTRY.register("molotov",
            () -> EntityType.Builder.<MolotovProjectile>of((type, level) -> new MolotovProjectile(type, level), MobCategory.MISC)
                    .sized(0.25f, 0.25f)
                    .clientTrackingRange(4)
                    .updateInterval(10)
                    .build("lanraria:molotov"));
    /**
     * updateInterval(1) sends its position every tick, so clients see each step of its flight.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SpiritRamProjectile>> SPIRIT_RAM_PROJECTILE = REGISTRY.register("spirit_ram_projectile",
            () -> EntityType.Builder.<SpiritRamProjectile>of(SpiritRamProjectile::new, MobCategory.MISC)
                    .sized(0.5f, 0.5f)
                    .clientTrackingRange(8)
                    .updateInterval(1)
                    .build("lanraria:spirit_ram_projectile"));
    /**
     * noSave keeps it out of chunk saves, so it is gone after its chunk unloads or the world
     * reloads. Its 3.4 by 3.0 hitbox is far larger than any projectile's here.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SpiritBarrierVisualEntity>> SPIRIT_BARRIER_VISUAL = REGISTRY.register("spirit_barrier_visual",
            () -> EntityType.Builder.<SpiritBarrierVisualEntity>of(SpiritBarrierVisualEntity::new, MobCategory.MISC)
                    .sized(3.4f, 3.0f)
                    .clientTrackingRange(10)
                    .updateInterval(1)
                    .noSave()
                    .build("lanraria:spirit_barrier_visual"));
    /**
     * A tracking range of 64 chunks, or 1024 blocks, is the largest used in this class. Position
     * updates go out every tick.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MagnoliaPoisonArrowProjectile>> MAGNOLIA_POISON_ARROW = REGISTRY.register("magnolia_poison_arrow",
            () -> EntityType.Builder.<MagnoliaPoisonArrowProjectile>of(MagnoliaPoisonArrowProjectile::new, MobCategory.MISC)
                    .sized(0.5f, 0.5f)
                    .clientTrackingRange(64)
                    .updateInterval(1)
                    .build("lanraria:magnolia_poison_arrow"));
    /**
     * The cloud also tracks at 64 chunks but updates only every 10 ticks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MagnoliaPoisonCloud>> MAGNOLIA_POISON_CLOUD = REGISTRY.register("magnolia_poison_cloud",
            () -> EntityType.Builder.<MagnoliaPoisonCloud>of(MagnoliaPoisonCloud::new, MobCategory.MISC)
                    .sized(1.0f, 1.0f)
                    .clientTrackingRange(64)
                    .updateInterval(10)
                    .build("lanraria:magnolia_poison_cloud"));
    /**
     * Same range and per-tick updates as the poison arrow, with a 1.0 by 1.0 hitbox.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<RainbowFireballProjectile>> RAINBOW_FIREBALL = REGISTRY.register("rainbow_fireball",
            () -> EntityType.Builder.<RainbowFireballProjectile>of(RainbowFireballProjectile::new, MobCategory.MISC)
                    .sized(1.0f, 1.0f)
                    .clientTrackingRange(64)
                    .updateInterval(1)
                    .build("lanraria:rainbow_fireball"));
}
