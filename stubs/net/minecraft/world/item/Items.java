// Stand-in for Minecraft's Items (not the real class): the vanilla items the mod names, registered as minecraft:<name>.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Torches, arrows and air are plain Items in this stub, so torches place no block and arrows act
 * as nothing special, unlike Minecraft, where torches are StandingAndWallBlockItem, arrows are
 * ArrowItem subclasses and air is an AirItem.
 */
public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item STONE = registerBlock(Blocks.STONE);
    public static final Item DEEPSLATE = registerBlock(Blocks.DEEPSLATE);
    public static final Item NETHERRACK = registerBlock(Blocks.NETHERRACK);
    public static final Item OAK_LEAVES = registerBlock(Blocks.OAK_LEAVES);
    public static final Item DANDELION = registerBlock(Blocks.DANDELION);
    public static final Item TORCH = register("torch", new Item(new Item.Properties()));
    public static final Item SOUL_TORCH = register("soul_torch", new Item(new Item.Properties()));
    public static final Item REDSTONE_TORCH = register("redstone_torch", new Item(new Item.Properties()));
    public static final Item EGG = register("egg", new Item(new Item.Properties().stacksTo(16)));
    public static final Item ARROW = register("arrow", new Item(new Item.Properties()));
    public static final Item SPECTRAL_ARROW = register("spectral_arrow", new Item(new Item.Properties()));
    public static final Item TIPPED_ARROW = register("tipped_arrow", new Item(new Item.Properties()));
    public static final Item TRIDENT = register("trident", new TridentItem(new Item.Properties().rarity(Rarity.EPIC).durability(250)));
    public static final Item NETHERITE_SCRAP = register("netherite_scrap", new Item(new Item.Properties().fireResistant()));
    public static final Item BONE = register("bone", new Item(new Item.Properties()));
    public static final Item BUCKET = register("bucket", new Item(new Item.Properties().stacksTo(16)));
    public static final Item TNT = registerBlock(Blocks.TNT);
    public static final Item DIAMOND = register("diamond", new Item(new Item.Properties()));

    private static Item registerBlock(Block block) {
        return register(BuiltInRegistries.BLOCK.getKey(block), new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String name, Item item) { return register(ResourceLocation.withDefaultNamespace(name), item); }

    private static Item register(ResourceLocation id, Item item) { return Registry.register(BuiltInRegistries.ITEM, id, item); }
}
