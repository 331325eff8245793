// Stand-in for Minecraft's RecipeType (not the real interface): a registered kind of recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public interface RecipeType<T> {
    RecipeType<?> CRAFTING = register("crafting");
    RecipeType<?> SMELTING = register("smelting");
    RecipeType<?> BLASTING = register("blasting");
    RecipeType<?> SMOKING = register("smoking");
    RecipeType<?> CAMPFIRE_COOKING = register("campfire_cooking");
    RecipeType<?> STONECUTTING = register("stonecutting");
    RecipeType<?> SMITHING = register("smithing");

    static <T> RecipeType<T> register(String name) {
        return Registry.register(BuiltInRegistries.RECIPE_TYPE, ResourceLocation.withDefaultNamespace(name), simple(ResourceLocation.withDefaultNamespace(name)));
    }

    static <T> RecipeType<T> simple(ResourceLocation id) {
        return new RecipeType<>() {
            @Override public String toString() { return id.toString(); }
        };
    }
}
