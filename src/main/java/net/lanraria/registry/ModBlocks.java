/*
 * Declares the mod's block registry: one Forge DeferredRegister under the "lanraria" namespace,
 * plus a public static RegistryObject handle for each block. Each handle comes from a register
 * call that pairs a lowercase registry path with a supplier that builds the block. No Block is
 * constructed while this class initialises; the suppliers are stored and run later, once the
 * register is attached to an event bus and Forge fires its block registration event. Only then do
 * the handles resolve, so other code reading these constants must wait until registration has
 * happened.
 */
package net.lanraria.registry;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.lanraria.block.DeepslatePaladioOre;
import net.lanraria.block.CyanLiquid;
import net.lanraria.block.DarkGreenTentacle2;
import net.lanraria.block.SheetmetalIron;
import net.lanraria.block.BrownLiquid;
import net.lanraria.block.PlatinaBlock;
import net.lanraria.block.CyanChorundum;
import net.lanraria.block.MagentaChorundum;
import net.lanraria.block.SheetmetalBrown;
import net.lanraria.block.RedTentacle2;
import net.lanraria.block.SheetmetalLime;
import net.lanraria.block.GlowBlock;
import net.lanraria.block.RadianitaLiquid;
import net.lanraria.block.DeskLampBlock;
import net.lanraria.block.SheetmetalYellow;
import net.lanraria.block.BrownChorundum;
import net.lanraria.block.DarkGreenLiquid;
import net.lanraria.block.SheetmetalLightBlue;
import net.lanraria.block.PaintingMascarados;
import net.lanraria.block.PaintingIlluminatis;
import net.lanraria.block.DeepslateTitanioOre;
import net.lanraria.block.MetalBlock;
import net.lanraria.block.BlueChorundum;
import net.lanraria.block.BlackTentacle2;
import net.lanraria.block.DarkGreenChorundum;
import net.lanraria.block.PaintingExcaliburMorgan;
import net.lanraria.block.FamosinhaCropStage5;
import net.lanraria.block.SheetmetalMagenta;
import net.lanraria.block.PinkChorundum;
import net.lanraria.block.PurpleLiquid;
import net.lanraria.block.PurpleTentacle1;
import net.lanraria.block.OrangeChorundum;
import net.lanraria.block.WhiteLiquid;
import net.lanraria.block.BlackLiquid;
import net.lanraria.block.SheetmetalSilver;
import net.lanraria.block.BrownTentacle1;
import net.lanraria.block.PaladioOre;
import net.lanraria.block.SheetmetalBlue;
import net.lanraria.block.PaintingCyberLake;
import net.lanraria.block.PaintingRaizesDeRoyalina;
import net.lanraria.block.PurpleTentacle2;
import net.lanraria.block.FamosinhaCropStage4;
import net.lanraria.block.PlatinaOre;
import net.lanraria.block.WallSconceBlock;
import net.lanraria.block.FamosinhaCropStage3;
import net.lanraria.block.DarkBlueTentacle1;
import net.lanraria.block.PinkTentacle1;
import net.lanraria.block.WhiteTentacle2;
import net.lanraria.block.SheetmetalOrange;
import net.lanraria.block.WhiteTentacle1;
import net.lanraria.block.BlackTentacle1;
import net.lanraria.block.PaintingCodigo;
import net.lanraria.block.MagentaTentacle1;
import net.lanraria.block.SheetmetalGold;
import net.lanraria.block.CyanTentacle2;
import net.lanraria.block.WhiteChorundum;
import net.lanraria.block.PaintingDorianBlodvorn;
import net.lanraria.block.YellowTentacle1;
import net.lanraria.block.PaladioBlock;
import net.lanraria.block.SheetmetalUranium;
import net.lanraria.block.MetalFloor;
import net.lanraria.block.PinkLiquid;
import net.lanraria.block.BrownTentacle2;
import net.lanraria.block.GreenChorundum;
import net.lanraria.block.PaintingStormvik;
import net.lanraria.block.SheetmetalPurple;
import net.lanraria.block.SheetmetalLightGray;
import net.lanraria.block.GoldLiquid;
import net.lanraria.block.OrangeLiquid;
import net.lanraria.block.MagentaLiquid;
import net.lanraria.block.YellowTentacle2;
import net.lanraria.block.CabinetBlock;
import net.lanraria.block.SheetmetalCopper;
import net.lanraria.block.BlueTentacle2;
import net.lanraria.block.GrayChorundum;
import net.lanraria.block.FamosinhaCropStage2;
import net.lanraria.block.PaintingGrinch;
import net.lanraria.block.SheetmetalGreen;
import net.lanraria.block.GrayTentacle1;
import net.lanraria.block.DarkBlueTentacle2;
import net.lanraria.block.GreenLiquid;
import net.lanraria.block.GreenTentacle1;
import net.lanraria.block.BlackChorundum;
import net.lanraria.block.SheetmetalSteel;
import net.lanraria.block.PinkTentacle2;
import net.lanraria.block.LightGrayChorundum;
import net.lanraria.block.RedChorundum;
import net.lanraria.block.OrangeTentacle2;
import net.lanraria.block.GrayTentacle2;
import net.lanraria.block.CyanTentacle1;
import net.lanraria.block.LodoLiquido;
import net.lanraria.block.PaintingSaoEstefano;
import net.lanraria.block.PaintingBuckerFisher;
import net.lanraria.block.DarkGreenTentacle1;
import net.lanraria.block.FamosinhaCropStage0;
import net.lanraria.block.SheetmetalBlack;
import net.lanraria.block.YellowChorundum;
import net.lanraria.block.SheetmetalPink;
import net.lanraria.block.OrangeTentacle1;
import net.lanraria.block.LightGrayLiquid;
import net.lanraria.block.FamosinhaCropStage1;
import net.lanraria.block.YellowLiquid;
import net.lanraria.block.PaintingSpawn;
import net.lanraria.block.PurpleChorundum;
import net.lanraria.block.RedTentacle1;
import net.lanraria.block.DarkBlueLiquid;
import net.lanraria.block.PaintingBaltazar;
import net.lanraria.block.GrayLiquid;
import net.lanraria.block.SheetmetalRed;
import net.lanraria.block.FamosinhaCropStage7;
import net.lanraria.block.FamosinhaCropStage6;
import net.lanraria.block.PaintingMuzu;
import net.lanraria.block.MagentaTentacle2;
import net.lanraria.block.BlueLiquid;
import net.lanraria.block.GreenTentacle2;
import net.lanraria.block.BlueTentacle1;
import net.lanraria.block.LightGrayTentacle2;
import net.lanraria.block.PaintingPci;
import net.lanraria.block.EggGenBlock;
import net.lanraria.block.PaintingBunker;
import net.lanraria.block.SheetmetalWhite;
import net.lanraria.block.SheetmetalLead;
import net.lanraria.block.DarkBlueChorundum;
import net.lanraria.block.SheetmetalGray;
import net.lanraria.block.LightGrayTentacle1;
import net.lanraria.block.RedLiquid;

/**
 * Holds only static state: nothing here needs an instance, and every field is filled in by the
 * class's static initializer, which runs top to bottom.
 */
public class ModBlocks {
    /**
     * Must stay the first field, because Java runs static initializers in textual order; a
     * RegistryObject declared above it would call register on a still-null REGISTRY and fail with
     * a NullPointerException while the class loads. The second argument is the namespace, so an
     * entry registered as "lodoliquido" gets the full id lanraria:lodoliquido. Paths must be valid
     * resource-location paths, meaning lowercase letters, digits and underscores as used here.
     * DeferredRegister rejects a path already used in an earlier register call, so every string
     * below has to be unique.
     */
    public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "lanraria");

    /**
     * register only records the path and the constructor reference and returns at once;
     * LodoLiquido's no-argument constructor runs when Forge's block registration event fires.
     * Calling LODOLIQUIDO.get() before then fails, because the handle is still empty. Saved worlds
     * refer to blocks by the path string, not by the field name, so changing the string leaves
     * blocks already placed under the old id unrecognised in existing saves.
     */
    public static final RegistryObject<Block> LODOLIQUIDO = REGISTRY.register("lodoliquido", LodoLiquido::new);

    /**
     * Each painting has its own Block subclass: the supplier picks the class and the string picks
     * the id, and nothing ties the two together except appearing in the same call.
     */
    public static final RegistryObject<Block> PAINTING_PCI = REGISTRY.register("painting_pci", PaintingPci::new);

    public static final RegistryObject<Block> PAINTING_GRINCH = REGISTRY.register("painting_grinch", PaintingGrinch::new);

    public static final RegistryObject<Block> PAINTING_MUZU = REGISTRY.register("painting_muzu", PaintingMuzu::new);

    public static final RegistryObject<Block> PAINTING_SPAWN = REGISTRY.register("painting_spawn", PaintingSpawn::new);

    public static final RegistryObject<Block> PAINTING_CODIGO = REGISTRY.register("painting_codigo", PaintingCodigo::new);

    public static final RegistryObject<Block> PAINTING_BALTAZAR = REGISTRY.register("painting_baltazar", PaintingBaltazar::new);

    /**
     * The field name and path end in "liquido" while the class built is RadianitaLiquid; callers
     * must use the constant as spelled here.
     */
    public static final RegistryObject<Block> RADIANITA_LIQUIDO = REGISTRY.register("radianita_liquido", RadianitaLiquid::new);

    /**
     * Eight entries, stages 0 through 7, each a distinct block with its own class and id rather
     * than one block carrying a stage value. Code that wants a particular stage has to name the
     * matching constant, and the index in the path, the field and the class agree for every stage.
     */
    public static final RegistryObject<Block> FAMOSINHA_CROP_STAGE_0 = REGISTRY.register("famosinha_crop_stage_0", FamosinhaCropStage0::new);

    public static final RegistryObject<Block> FAMOSINHA_CROP_STAGE_1 = REGISTRY.register("famosinha_crop_stage_1", FamosinhaCropStage1::new);

    public static final RegistryObject<Block> FAMOSINHA_CROP_STAGE_2 = REGISTRY.register("famosinha_crop_stage_2", FamosinhaCropStage2::new);

    public static final RegistryObject<Block> FAMOSINHA_CROP_STAGE_3 = REGISTRY.register("famosinha_crop_stage_3", FamosinhaCropStage3::new);

    public static final RegistryObject<Block> FAMOSINHA_CROP_STAGE_4 = REGISTRY.register("famosinha_crop_stage_4", FamosinhaCropStage4::new);

    public static final RegistryObject<Block> FAMOSINHA_CROP_STAGE_5 = REGISTRY.register("famosinha_crop_stage_5", FamosinhaCropStage5::new);

    public static final RegistryObject<Block> FAMOSINHA_CROP_STAGE_6 = REGISTRY.register("famosinha_crop_stage_6", FamosinhaCropStage6::new);

    /**
     * Stage 7 is the highest index registered here; there is no stage 8 entry.
     */
    public static final RegistryObject<Block> FAMOSINHA_CROP_STAGE_7 = REGISTRY.register("famosinha_crop_stage_7", FamosinhaCropStage7::new);

    /**
     * Registered as "metal" and built by MetalBlock; METAL_FLOOR further down is a separate id
     * with its own class.
     */
    public static final RegistryObject<Block> METAL = REGISTRY.register("metal", MetalBlock::new);

    /**
     * The sheetmetal run gives each color or material its own class, 22 entries from black to
     * yellow in alphabetical order. Adding one takes a new class, an import and a new line whose
     * path is not already used.
     */
    public static final RegistryObject<Block> SHEETMETAL_BLACK = REGISTRY.register("sheetmetal_black", SheetmetalBlack::new);

    public static final RegistryObject<Block> SHEETMETAL_BLUE = REGISTRY.register("sheetmetal_blue", SheetmetalBlue::new);

    public static final RegistryObject<Block> SHEETMETAL_BROWN = REGISTRY.register("sheetmetal_brown", SheetmetalBrown::new);

    public static final RegistryObject<Block> SHEETMETAL_COPPER = REGISTRY.register("sheetmetal_copper", SheetmetalCopper::new);

    public static final RegistryObject<Block> SHEETMETAL_GOLD = REGISTRY.register("sheetmetal_gold", SheetmetalGold::new);

    public static final RegistryObject<Block> SHEETMETAL_GRAY = REGISTRY.register("sheetmetal_gray", SheetmetalGray::new);

    public static final RegistryObject<Block> SHEETMETAL_GREEN = REGISTRY.register("sheetmetal_green", SheetmetalGreen::new);

    public static final RegistryObject<Block> SHEETMETAL_IRON = REGISTRY.register("sheetmetal_iron", SheetmetalIron::new);

    public static final RegistryObject<Block> SHEETMETAL_LEAD = REGISTRY.register("sheetmetal_lead", SheetmetalLead::new);

    public static final RegistryObject<Block> SHEETMETAL_LIGHT_BLUE = REGISTRY.register("sheetmetal_light_blue", SheetmetalLightBlue::new);

    public static final RegistryObject<Block> SHEETMETAL_LIGHT_GRAY = REGISTRY.register("sheetmetal_light_gray", SheetmetalLightGray::new);

    public static final RegistryObject<Block> SHEETMETAL_LIME = REGISTRY.register("sheetmetal_lime", SheetmetalLime::new);

    public static final RegistryObject<Block> SHEETMETAL_MAGENTA = REGISTRY.register("sheetmetal_magenta", SheetmetalMagenta::new);

    public static final RegistryObject<Block> SHEETMETAL_ORANGE = REGISTRY.register("sheetmetal_orange", SheetmetalOrange::new);

    public static final RegistryObject<Block> SHEETMETAL_PINK = REGISTRY.register("sheetmetal_pink", SheetmetalPink::new);

    public static final RegistryObject<Block> SHEETMETAL_PURPLE = REGISTRY.register("sheetmetal_purple", SheetmetalPurple::new);

    public static final RegistryObject<Block> SHEETMETAL_RED = REGISTRY.register("sheetmetal_red", SheetmetalRed::new);

    public static final RegistryObject<Block> SHEETMETAL_SILVER = REGISTRY.register("sheetmetal_silver", SheetmetalSilver::new);

    public static final RegistryObject<Block> SHEETMETAL_STEEL = REGISTRY.register("sheetmetal_steel", SheetmetalSteel::new);

    public static final RegistryObject<Block> SHEETMETAL_URANIUM = REGISTRY.register("sheetmetal_uranium", SheetmetalUranium::new);

    public static final RegistryObject<Block> SHEETMETAL_WHITE = REGISTRY.register("sheetmetal_white", SheetmetalWhite::new);

    public static final RegistryObject<Block> SHEETMETAL_YELLOW = REGISTRY.register("sheetmetal_yellow", SheetmetalYellow::new);

    /**
     * Separate from METAL above: its own path, its own class, and no shared instance.
     */
    public static final RegistryObject<Block> METAL_FLOOR = REGISTRY.register("metal_floor", MetalFloor::new);

    /**
     * The ores differ in the base they name. Platina and paladio have plain forms, paladio also
     * has a deepslate form, and titanio appears only as a deepslate ore. Each form is its own
     * block, so code that must treat both paladio forms alike has to refer to both constants.
     */
    public static final RegistryObject<Block> PLATINA_ORE = REGISTRY.register("platina_ore", PlatinaOre::new);

    public static final RegistryObject<Block> PALADIO_ORE = REGISTRY.register("paladio_ore", PaladioOre::new);

    public static final RegistryObject<Block> DEEPSLATE_PALADIO_ORE = REGISTRY.register("deepslate_paladio_ore", DeepslatePaladioOre::new);

    public static final RegistryObject<Block> DEEPSLATE_TITANIO_ORE = REGISTRY.register("deepslate_titanio_ore", DeepslateTitanioOre::new);

    /**
     * Storage blocks for platina and paladio, each with a class named after it.
     */
    public static final RegistryObject<Block> PLATINA_BLOCK = REGISTRY.register("platina_block", PlatinaBlock::new);

    public static final RegistryObject<Block> PALADIO_BLOCK = REGISTRY.register("paladio_block", PaladioBlock::new);

    /**
     * The id is titanio_block, but the instance comes from GlowBlock, so whatever this block does
     * is defined by GlowBlock and not by a class named after titanio.
     */
    public static final RegistryObject<Block> TITANIO_BLOCK = REGISTRY.register("titanio_block", GlowBlock::new);

    /**
     * The three plastic table ids share DeskLampBlock::new. The supplier runs once per register
     * call, so each id still gets its own DeskLampBlock instance. Apart from the path string, this
     * file gives the three no difference.
     */
    public static final RegistryObject<Block> WHITE_PLASTIC_TABLE = REGISTRY.register("white_plastic_table", DeskLampBlock::new);

    public static final RegistryObject<Block> RED_PLASTIC_TABLE = REGISTRY.register("red_plastic_table", DeskLampBlock::new);

    public static final RegistryObject<Block> YELLOW_PLASTIC_TABLE = REGISTRY.register("yellow_plastic_table", DeskLampBlock::new);

    /**
     * Same pattern for the chairs: three ids and three separate CabinetBlock instances built from
     * one constructor reference, told apart here only by their path strings.
     */
    public static final RegistryObject<Block> WHITE_PLASTIC_CHAIR = REGISTRY.register("white_plastic_chair", CabinetBlock::new);

    public static final RegistryObject<Block> RED_PLASTIC_CHAIR = REGISTRY.register("red_plastic_chair", CabinetBlock::new);

    public static final RegistryObject<Block> YELLOW_PLASTIC_CHAIR = REGISTRY.register("yellow_plastic_chair", CabinetBlock::new);

    /**
     * Tentacles come in two runs, suffix _1 here and _2 below. Each run covers the same 16 colors
     * from black to yellow in alphabetical order, with a class per color and variant.
     */
    public static final RegistryObject<Block> BLACK_TENTACLE_1 = REGISTRY.register("black_tentacle_1", BlackTentacle1::new);

    public static final RegistryObject<Block> BLUE_TENTACLE_1 = REGISTRY.register("blue_tentacle_1", BlueTentacle1::new);

    public static final RegistryObject<Block> BROWN_TENTACLE_1 = REGISTRY.register("brown_tentacle_1", BrownTentacle1::new);

    public static final RegistryObject<Block> CYAN_TENTACLE_1 = REGISTRY.register("cyan_tentacle_1", CyanTentacle1::new);

    public static final RegistryObject<Block> DARK_BLUE_TENTACLE_1 = REGISTRY.register("dark_blue_tentacle_1", DarkBlueTentacle1::new);

    public static final RegistryObject<Block> DARK_GREEN_TENTACLE_1 = REGISTRY.register("dark_green_tentacle_1", DarkGreenTentacle1::new);

    public static final RegistryObject<Block> GRAY_TENTACLE_1 = REGISTRY.register("gray_tentacle_1", GrayTentacle1::new);

    public static final RegistryObject<Block> GREEN_TENTACLE_1 = REGISTRY.register("green_tentacle_1", GreenTentacle1::new);

    public static final RegistryObject<Block> LIGHT_GRAY_TENTACLE_1 = REGISTRY.register("light_gray_tentacle_1", LightGrayTentacle1::new);

    public static final RegistryObject<Block> MAGENTA_TENTACLE_1 = REGISTRY.register("magenta_tentacle_1", MagentaTentacle1::new);

    public static final RegistryObject<Block> ORANGE_TENTACLE_1 = REGISTRY.register("orange_tentacle_1", OrangeTentacle1::new);

    public static final RegistryObject<Block> PINK_TENTACLE_1 = REGISTRY.register("pink_tentacle_1", PinkTentacle1::new);

    public static final RegistryObject<Block> PURPLE_TENTACLE_1 = REGISTRY.register("purple_tentacle_1", PurpleTentacle1::new);

    public static final RegistryObject<Block> RED_TENTACLE_1 = REGISTRY.register("red_tentacle_1", RedTentacle1::new);

    public static final RegistryObject<Block> WHITE_TENTACLE_1 = REGISTRY.register("white_tentacle_1", WhiteTentacle1::new);

    public static final RegistryObject<Block> YELLOW_TENTACLE_1 = REGISTRY.register("yellow_tentacle_1", YellowTentacle1::new);

    /**
     * The second tentacle run matches the first entry for entry, so a color added to only one run
     * ends up with a single variant.
     */
    public static final RegistryObject<Block> BLACK_TENTACLE_2 = REGISTRY.register("black_tentacle_2", BlackTentacle2::new);

    public static final RegistryObject<Block> BLUE_TENTACLE_2 = REGISTRY.register("blue_tentacle_2", BlueTentacle2::new);

    public static final RegistryObject<Block> BROWN_TENTACLE_2 = REGISTRY.register("brown_tentacle_2", BrownTentacle2::new);

    public static final RegistryObject<Block> CYAN_TENTACLE_2 = REGISTRY.register("cyan_tentacle_2", CyanTentacle2::new);

    public static final RegistryObject<Block> DARK_BLUE_TENTACLE_2 = REGISTRY.register("dark_blue_tentacle_2", DarkBlueTentacle2::new);

    public static final RegistryObject<Block> DARK_GREEN_TENTACLE_2 = REGISTRY.register("dark_green_tentacle_2", DarkGreenTentacle2::new);

    public static final RegistryObject<Block> GRAY_TENTACLE_2 = REGISTRY.register("gray_tentacle_2", GrayTentacle2::new);

    public static final RegistryObject<Block> GREEN_TENTACLE_2 = REGISTRY.register("green_tentacle_2", GreenTentacle2::new);

    public static final RegistryObject<Block> LIGHT_GRAY_TENTACLE_2 = REGISTRY.register("light_gray_tentacle_2", LightGrayTentacle2::new);

    public static final RegistryObject<Block> MAGENTA_TENTACLE_2 = REGISTRY.register("magenta_tentacle_2", MagentaTentacle2::new);

    public static final RegistryObject<Block> ORANGE_TENTACLE_2 = REGISTRY.register("orange_tentacle_2", OrangeTentacle2::new);

    public static final RegistryObject<Block> PINK_TENTACLE_2 = REGISTRY.register("pink_tentacle_2", PinkTentacle2::new);

    public static final RegistryObject<Block> PURPLE_TENTACLE_2 = REGISTRY.register("purple_tentacle_2", PurpleTentacle2::new);

    public static final RegistryObject<Block> RED_TENTACLE_2 = REGISTRY.register("red_tentacle_2", RedTentacle2::new);

    public static final RegistryObject<Block> WHITE_TENTACLE_2 = REGISTRY.register("white_tentacle_2", WhiteTentacle2::new);

    public static final RegistryObject<Block> YELLOW_TENTACLE_2 = REGISTRY.register("yellow_tentacle_2", YellowTentacle2::new);

    /**
     * Chorundum entries use the same 16 colors, in the same order as the tentacle runs, one class
     * per color.
     */
    public static final RegistryObject<Block> BLACK_CHORUNDUM = REGISTRY.register("black_chorundum", BlackChorundum::new);

    public static final RegistryObject<Block> BLUE_CHORUNDUM = REGISTRY.register("blue_chorundum", BlueChorundum::new);

    public static final RegistryObject<Block> BROWN_CHORUNDUM = REGISTRY.register("brown_chorundum", BrownChorundum::new);

    public static final RegistryObject<Block> CYAN_CHORUNDUM = REGISTRY.register("cyan_chorundum", CyanChorundum::new);

    public static final RegistryObject<Block> DARK_BLUE_CHORUNDUM = REGISTRY.register("dark_blue_chorundum", DarkBlueChorundum::new);

    public static final RegistryObject<Block> DARK_GREEN_CHORUNDUM = REGISTRY.register("dark_green_chorundum", DarkGreenChorundum::new);

    public static final RegistryObject<Block> GRAY_CHORUNDUM = REGISTRY.register("gray_chorundum", GrayChorundum::new);

    public static final RegistryObject<Block> GREEN_CHORUNDUM = REGISTRY.register("green_chorundum", GreenChorundum::new);

    public static final RegistryObject<Block> LIGHT_GRAY_CHORUNDUM = REGISTRY.register("light_gray_chorundum", LightGrayChorundum::new);

    public static final RegistryObject<Block> MAGENTA_CHORUNDUM = REGISTRY.register("magenta_chorundum", MagentaChorundum::new);

    public static final RegistryObject<Block> ORANGE_CHORUNDUM = REGISTRY.register("orange_chorundum", OrangeChorundum::new);

    public static final RegistryObject<Block> PINK_CHORUNDUM = REGISTRY.register("pink_chorundum", PinkChorundum::new);

    public static final RegistryObject<Block> PURPLE_CHORUNDUM = REGISTRY.register("purple_chorundum", PurpleChorundum::new);

    public static final RegistryObject<Block> RED_CHORUNDUM = REGISTRY.register("red_chorundum", RedChorundum::new);

    public static final RegistryObject<Block> WHITE_CHORUNDUM = REGISTRY.register("white_chorundum", WhiteChorundum::new);

    public static final RegistryObject<Block> YELLOW_CHORUNDUM = REGISTRY.register("yellow_chorundum", YellowChorundum::new);

    /**
     * Liquid entries cover those 16 colors plus gold, 17 in all. Each is registered here only as a
     * Block, like LODOLIQUIDO and RADIANITA_LIQUIDO above.
     */
    public static final RegistryObject<Block> BLACK_LIQUID = REGISTRY.register("black_liquid", BlackLiquid::new);

    public static final RegistryObject<Block> BLUE_LIQUID = REGISTRY.register("blue_liquid", BlueLiquid::new);

    public static final RegistryObject<Block> BROWN_LIQUID = REGISTRY.register("brown_liquid", BrownLiquid::new);

    public static final RegistryObject<Block> CYAN_LIQUID = REGISTRY.register("cyan_liquid", CyanLiquid::new);

    public static final RegistryObject<Block> DARK_BLUE_LIQUID = REGISTRY.register("dark_blue_liquid", DarkBlueLiquid::new);

    public static final RegistryObject<Block> DARK_GREEN_LIQUID = REGISTRY.register("dark_green_liquid", DarkGreenLiquid::new);

    /**
     * Gold exists only in this run, with no tentacle or chorundum counterpart. Green is registered
     * before gray here, unlike in the tentacle and chorundum runs.
     */
    public static final RegistryObject<Block> GOLD_LIQUID = REGISTRY.register("gold_liquid", GoldLiquid::new);

    public static final RegistryObject<Block> GREEN_LIQUID = REGISTRY.register("green_liquid", GreenLiquid::new);

    public static final RegistryObject<Block> GRAY_LIQUID = REGISTRY.register("gray_liquid", GrayLiquid::new);

    public static final RegistryObject<Block> LIGHT_GRAY_LIQUID = REGISTRY.register("light_gray_liquid", LightGrayLiquid::new);

    public static final RegistryObject<Block> MAGENTA_LIQUID = REGISTRY.register("magenta_liquid", MagentaLiquid::new);

    public static final RegistryObject<Block> ORANGE_LIQUID = REGISTRY.register("orange_liquid", OrangeLiquid::new);

    public static final RegistryObject<Block> PINK_LIQUID = REGISTRY.register("pink_liquid", PinkLiquid::new);

    public static final RegistryObject<Block> PURPLE_LIQUID = REGISTRY.register("purple_liquid", PurpleLiquid::new);

    public static final RegistryObject<Block> RED_LIQUID = REGISTRY.register("red_liquid", RedLiquid::new);

    public static final RegistryObject<Block> WHITE_LIQUID = REGISTRY.register("white_liquid", WhiteLiquid::new);

    public static final RegistryObject<Block> YELLOW_LIQUID = REGISTRY.register("yellow_liquid", YellowLiquid::new);

    /**
     * Second group of paintings, ten entries, each with its own class. The ids join painting_ to a
     * lowercase, underscore-separated title, the only form a resource-location path accepts.
     */
    public static final RegistryObject<Block> PAINTING_MASCARADOS = REGISTRY.register("painting_mascarados", PaintingMascarados::new);

    public static final RegistryObject<Block> PAINTING_ILLUMINATIS = REGISTRY.register("painting_illuminatis", PaintingIlluminatis::new);

    public static final RegistryObject<Block> PAINTING_RAIZES_DE_ROYALINA = REGISTRY.register("painting_raizes_de_royalina", PaintingRaizesDeRoyalina::new);

    public static final RegistryObject<Block> PAINTING_EXCALIBUR_MORGAN = REGISTRY.register("painting_excalibur_morgan", PaintingExcaliburMorgan::new);

    public static final RegistryObject<Block> PAINTING_DORIAN_BLODVORN = REGISTRY.register("painting_dorian_blodvorn", PaintingDorianBlodvorn::new);

    public static final RegistryObject<Block> PAINTING_STORMVIK = REGISTRY.register("painting_stormvik", PaintingStormvik::new);

    public static final RegistryObject<Block> PAINTING_CYBER_LAKE = REGISTRY.register("painting_cyber_lake", PaintingCyberLake::new);

    public static final RegistryObject<Block> PAINTING_SAO_ESTEFANO = REGISTRY.register("painting_sao_estefano", PaintingSaoEstefano::new);

    public static final RegistryObject<Block> PAINTING_BUNKER = REGISTRY.register("painting_bunker", PaintingBunker::new);

    public static final RegistryObject<Block> PAINTING_BUCKER_FISHER = REGISTRY.register("painting_bucker_fisher", PaintingBuckerFisher::new);

    /**
     * The constant follows the id, but the block is built by WallSconceBlock, so its behaviour is
     * that class's and not anything the id suggests.
     */
    public static final RegistryObject<Block> CADEIRA_ESCRITORIO = REGISTRY.register("cadeira_escritorio", WallSconceBlock::new);

    /**
     * The only entry that passes a lambda instead of a constructor reference, because
     * EggGenBlock's constructor takes a BlockBehaviour.Properties argument. The lambda body runs
     * when Forge calls the supplier during registration. So the Properties object is created then,
     * once, and not while ModBlocks is being initialised.
     */
    public static final RegistryObject<Block> EGG_GEN_BLOCK = REGISTRY.register("egg_gen_block", () -> {
        // The Properties come from m_284310_ with m_60978_ applied to 2.0F; these are the only
        // settings this file makes, and every other property keeps whatever value the returned
        // builder starts with.
        return new EggGenBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2.0F));
    });


}
