/*
 * Registers one tree decorator type whose codec lets worldgen features serialize and load the
 * magnolia shard decorator.
 */
package net.lanraria.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.lanraria.worldgen.treedecorator.MagnoliaShardDecorator;

public class LanrariaModTreeDecoratorTypes {
public static final DeferredRegister<TreeDecoratorType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.TREE_DECORATOR_TYPE, "lanraria");

/**
 * The type must wrap the decorator's own CODEC, so that decorators read through this type decode
 * into that class.
 */
public static final DeferredHolder<TreeDecoratorType<?>, TreeDecoratorType<MagnoliaShardDecorator>> MAGNOLIA_SHARD =
REGISTRY.register("magnolia_shard", () -> new TreeDecoratorType<>(MagnoliaShardDecorator.CODEC));
}
