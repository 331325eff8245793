/*
 * Declares the mod's blocks as entries of one deferred block register, so each static field holds
 * a handle that resolves to its block only after registration has run. Field initializers run top
 * to bottom while the class loads, and each one only queues a factory; the factories build the
 * blocks later, when the block registry is filled. Sign groups are the exception: their block set
 * types and wood types are created and registered at once, during class loading. Stairs, walls and
 * wall signs read other holders from inside their factories, and liquid blocks read holders from
 * LanrariaModFluids. A base block therefore has to be declared above anything that reads it.
 */
package net.lanraria.init;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.lanraria.block.AluminiumBlock;
import net.lanraria.block.BlackConcreteBlock;
import net.lanraria.block.BlackQuartzBlock;
import net.lanraria.block.BlackQuartzBricksBlock;
import net.lanraria.block.BlackQuartzBricksSlabBlock;
import net.lanraria.block.BlackQuartzBricksStairsBlock;
import net.lanraria.block.BlackQuartzChiseledPillarBlock;
import net.lanraria.block.BlackQuartzPillarBlock;
import net.lanraria.block.BlackQuartzSlabBlock;
import net.lanraria.block.BlackQuartzSmoothBlock;
import net.lanraria.block.BlackQuartzStairsBlock;
import net.lanraria.block.BlueConcreteBlock;
import net.lanraria.block.BrownConcreteBlock;
import net.lanraria.block.CadeiraEscritorioBlock;
import net.lanraria.block.CautionBlock;
import net.lanraria.block.CloudBlock;
import net.lanraria.block.CustomPaintingBlock;
import net.lanraria.block.CyanConcreteBlock;
import net.lanraria.block.DeadDirtBlock;
import net.lanraria.block.DeadGrassBlock;
import net.lanraria.block.DeadGrassFarmlandBlock;
import net.lanraria.block.DeepslatePaladioOreBlock;
import net.lanraria.block.DeepslateTitanioOreBlock;
import net.lanraria.block.EaselBlock;
import net.lanraria.block.EfpvfKztxLiquidBlock;
import net.lanraria.block.EggGenBlock;
import net.lanraria.block.EscritaSurfaceBlock;
import net.lanraria.block.EyeBlock;
import net.lanraria.block.FrameBlock;
import net.lanraria.block.GrapheneBlock;
import net.lanraria.block.GrapheneGlassBlock;
import net.lanraria.block.GrapheneTapeBlock;
import net.lanraria.block.GrayConcreteBlock;
import net.lanraria.block.GreenConcreteBlock;
import net.lanraria.block.InkStoneVariantBlock;
import net.lanraria.block.LampBlock;
import net.lanraria.block.LeadBlock;
import net.lanraria.block.LightBlueConcreteBlock;
import net.lanraria.block.LightGrayConcreteBlock;
import net.lanraria.block.LimeConcreteBlock;
import net.lanraria.block.LodoLiquidBlock;
import net.lanraria.block.LunariaPrateadaBlock;
import net.lanraria.block.MagentaConcreteBlock;
import net.lanraria.block.MagnoliaLeavesBlock;
import net.lanraria.block.MagnoliaLogBlock;
import net.lanraria.block.MeshBlock;
import net.lanraria.block.MetalBlock;
import net.lanraria.block.MetalFloorBlock;
import net.lanraria.block.ModCeilingHangingSignBlock;
import net.lanraria.block.ModStandingSignBlock;
import net.lanraria.block.ModWallHangingSignBlock;
import net.lanraria.block.ModWallSignBlock;
import net.lanraria.block.OrangeConcreteBlock;
import net.lanraria.block.PaintingBaltazarBlock;
import net.lanraria.block.PaintingBuckerFisherBlock;
import net.lanraria.block.PaintingBunkerBlock;
import net.lanraria.block.PaintingCodigoBlock;
import net.lanraria.block.PaintingCyberLakeBlock;
import net.lanraria.block.PaintingDorianBlodvornBlock;
import net.lanraria.block.PaintingExcaliburMorganBlock;
import net.lanraria.block.PaintingGrinchBlock;
import net.lanraria.block.PaintingIlluminatisBlock;
import net.lanraria.block.PaintingMascaradosBlock;
import net.lanraria.block.PaintingMuzuBlock;
import net.lanraria.block.PaintingPciBlock;
import net.lanraria.block.PaintingRaizesBlock;
import net.lanraria.block.PaintingSaoEstefanoBlock;
import net.lanraria.block.PaintingSpawnBlock;
import net.lanraria.block.PaintingStormvikBlock;
import net.lanraria.block.PaladioBlockBlock;
import net.lanraria.block.PaladioOreBlock;
import net.lanraria.block.PinkConcreteBlock;
import net.lanraria.block.PlatinaBlockBlock;
import net.lanraria.block.PlatinaOreBlock;
import net.lanraria.block.PurpleConcreteBlock;
import net.lanraria.block.RedConcreteBlock;
import net.lanraria.block.RestockCoreBlock;
import net.lanraria.block.RuneBlock;
import net.lanraria.block.SheetMetalBlock;
import net.lanraria.block.SmoothBlackQuartzSlabBlock;
import net.lanraria.block.SmoothBlackQuartzStairsBlock;
import net.lanraria.block.StoneVariantBlock;
import net.lanraria.block.TechBlock;
import net.lanraria.block.TechBlockBlack;
import net.lanraria.block.TechBlockBlue;
import net.lanraria.block.TechBlockBrown;
import net.lanraria.block.TechBlockCyan;
import net.lanraria.block.TechBlockGray;
import net.lanraria.block.TechBlockGreen;
import net.lanraria.block.TechBlockLightBlue;
import net.lanraria.block.TechBlockLightGray;
import net.lanraria.block.TechBlockLime;
import net.lanraria.block.TechBlockMagenta;
import net.lanraria.block.TechBlockOrange;
import net.lanraria.block.TechBlockPink;
import net.lanraria.block.TechBlockPurple;
import net.lanraria.block.TechBlockRed;
import net.lanraria.block.TechBlockWhite;
import net.lanraria.block.TechBlockYellow;
import net.lanraria.block.TitanioBlockBlock;
import net.lanraria.block.VhsBlock;
import net.lanraria.block.VhsTapePlayerBlock;
import net.lanraria.block.WhiteConcreteBlock;
import net.lanraria.block.WhitePlasticChairBlock;
import net.lanraria.block.WhitePlasticTableBlock;
import net.lanraria.block.YellowConcreteBlock;

public class LanrariaModBlocks {
	/**
	 * REGISTRY has to stay the first field. Every later initializer calls REGISTRY.register while
	 * the class is still initialising, and a static field read before its own initializer has run
	 * is still null, which would throw a NullPointerException. The namespace string becomes the
	 * namespace of every id below, so "painting_pci" is registered as lanraria:painting_pci.
	 * DeferredRegister rejects a name that is already queued in it, and it rejects calls made
	 * after the block registry event has fired. For that reason all entries are declared here,
	 * during class initialisation.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK, "lanraria");
	/**
	 * A constructor reference such as PaintingPciBlock::new serves as the Supplier, so the
	 * no-argument constructor runs only when the registry asks for the block. Every holder is
	 * typed DeferredHolder<Block, Block>, so callers that need a specific subclass must cast the
	 * result of get(). Calling get() before registration has bound the holder fails.
	 */
	public static final DeferredHolder<Block, Block> PAINTING_PCI = REGISTRY.register("painting_pci", PaintingPciBlock::new);
	public static final DeferredHolder<Block, Block> PAINTING_GRINCH = REGISTRY.register("painting_grinch",
			PaintingGrinchBlock::new);
	public static final DeferredHolder<Block, Block> PAINTING_MUZU = REGISTRY.register("painting_muzu", PaintingMuzuBlock::new);
	public static final DeferredHolder<Block, Block> PAINTING_SPAWN = REGISTRY.register("painting_spawn",
			PaintingSpawnBlock::new);
	public static final DeferredHolder<Block, Block> PAINTING_CODIGO = REGISTRY.register("painting_codigo",
			PaintingCodigoBlock::new);
	public static final DeferredHolder<Block, Block> PAINTING_BALTAZAR = REGISTRY.register("painting_baltazar",
			PaintingBaltazarBlock::new);
	/**
	 * The four doubles go unchanged into the EscritaSurfaceBlock constructor, which decides what
	 * they do. The three escrita entries share that class and differ only in these four arguments.
	 */
	public static final DeferredHolder<Block, Block> ESCRITA_SIMBOL = REGISTRY.register("escrita_simbol",
			() -> new EscritaSurfaceBlock(-4.80034D, -0.76674D, 20.79968D,
					19.73942D));
	public static final DeferredHolder<Block, Block> ESCRITA_2 = REGISTRY.register("escrita_2",
			() -> new EscritaSurfaceBlock(0, 0, 16, 16));
	/**
	 * 2 * 16 is a constant expression that evaluates to 32. The only difference between this entry
	 * and ESCRITA_2 is therefore the third argument, 32 instead of 16.
	 */
	public static final DeferredHolder<Block, Block> ESCRITA_3 = REGISTRY.register("escrita_3",
			() -> new EscritaSurfaceBlock(0, 0, 2 * 16, 16));
	/**
	 * MetalBlock's no-argument constructor is used again further down for the four graphene plate
	 * ids. All five entries are built the same way in Java.
	 */
	public static final DeferredHolder<Block, Block> METAL = REGISTRY.register("metal", MetalBlock::new);
	/**
	 * Eighteen sheet metal ids, black through yellow and including cobalt and lead, each call the
	 * same SheetMetalBlock no-argument constructor. Nothing in this class tells them apart except
	 * the id string passed to register.
	 */
	public static final DeferredHolder<Block, Block> BLACK_SHEET_METAL = REGISTRY.register("black_sheet_metal", SheetMetalBlock::new);
	public static final DeferredHolder<Block, Block> BLUE_SHEET_METAL = REGISTRY.register("blue_sheet_metal", SheetMetalBlock::new);
	public static final DeferredHolder<Block, Block> BROWN_SHEET_METAL = REGISTRY.register("brown_sheet_metal", SheetMetalBlock::new);
	public static final DeferredHolder<Block, Block> COBALT_SHEET_METAL = REGISTRY.register("cobalt_sheet_metal", SheetMetalBlock::new);
	public static final DeferredHolder<Block, Block> CYAN_SHEET_METAL = REGISTRY.register("cyan_sheet_metal", SheetMetalBlock::new);
	public static final DeferredHolder<Block, Block> GRAY_SHEET_METAL = REGISTRY.register("gray_sheet_metal", SheetMetalBlock::new);
	public static final DeferredHolder<Block, Block> GREEN_SHEET_METAL = REGISTRY.register("green_sheet_metal", SheetMetalBlock::new);
	public static final DeferredHolder<Block, Block> LEAD_SHEET_METAL = REGISTRY.register("lead_sheet_metal", SheetMetalBlock::new);
	public static final DeferredHolder<Block, Block> LIGHT_BLUE_SHEET_METAL = REGISTRY.register("light_blue_sheet_metal",
			SheetMetalBlock::new);
	public static final DeferredHolder<Block, Block> LIGHT_GRAY_SHEET_METAL = REGISTRY.register("light_gray_sheet_metal",
			SheetMetalBlock::new);
	public static final DeferredHolder<Block, Block> LIME_SHEET_METAL = REGISTRY.register("lime_sheet_metal", SheetMetalBlock::new);
	public static final DeferredHolder<Block, Block> MAGENTA_SHEET_METAL = REGISTRY.register("magenta_sheet_metal", SheetMetalBlock::new);
	public static final DeferredHolder<Block, Block> ORANGE_SHEET_METAL = REGISTRY.register("orange_sheet_metal", SheetMetalBlock::new);
	public static final DeferredHolder<Block, Block> PINK_SHEET_METAL = REGISTRY.register("pink_sheet_metal", SheetMetalBlock::new);
	public static final DeferredHolder<Block, Block> PURPLE_SHEET_METAL = REGISTRY.register("purple_sheet_metal", SheetMetalBlock::new);
	public static final DeferredHolder<Block, Block> RED_SHEET_METAL = REGISTRY.register("red_sheet_metal", SheetMetalBlock::new);
	public static final DeferredHolder<Block, Block> WHITE_SHEET_METAL = REGISTRY.register("white_sheet_metal", SheetMetalBlock::new);
	public static final DeferredHolder<Block, Block> YELLOW_SHEET_METAL = REGISTRY.register("yellow_sheet_metal",
			SheetMetalBlock::new);
	/**
	 * From here to the titanio ore, each block has its own class with a no-argument constructor,
	 * so its hardness, drops and similar settings are set in that class and not here.
	 */
	public static final DeferredHolder<Block, Block> METAL_FLOOR = REGISTRY.register("metal_floor", MetalFloorBlock::new);
	public static final DeferredHolder<Block, Block> PLATINA_ORE = REGISTRY.register("platina_ore", PlatinaOreBlock::new);
	public static final DeferredHolder<Block, Block> PALADIO_ORE = REGISTRY.register("paladio_ore", PaladioOreBlock::new);
	public static final DeferredHolder<Block, Block> DEEPSLATE_PALADIO_ORE = REGISTRY.register("deepslate_paladio_ore",
			DeepslatePaladioOreBlock::new);
	public static final DeferredHolder<Block, Block> DEEPSLATE_TITANIO_ORE = REGISTRY.register("deepslate_titanio_ore",
			DeepslateTitanioOreBlock::new);
	/**
	 * ofFullCopy takes the complete property set of the vanilla stone block, including hardness,
	 * resistance, sound, map colour and tool requirement. noOcclusion then marks the block as not
	 * occluding, so the renderer does not cull the faces of neighbouring blocks against it as it
	 * would for a full opaque cube.
	 */
	public static final DeferredHolder<Block, Block> BLACK_PEARL_STONE = REGISTRY.register("black_pearl_stone",
			() -> new StoneVariantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
	/**
	 * This entry and DARKSLATE_STONE are built identically from deepslate's properties.
	 * BLACK_PEARL_STONE and STONE_STONE are likewise identical copies of stone, so within each
	 * pair only the id differs.
	 */
	public static final DeferredHolder<Block, Block> DEEPSLATE_STONE = REGISTRY.register("deepslate_stone",
			() -> new StoneVariantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE).noOcclusion()));
	/**
	 * Uses the same StoneVariantBlock as its siblings but copies netherrack's properties, so its
	 * mining speed and sound follow netherrack and not stone.
	 */
	public static final DeferredHolder<Block, Block> NETHERRACK_STONE = REGISTRY.register("netherrack_stone",
			() -> new StoneVariantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.NETHERRACK).noOcclusion()));
	public static final DeferredHolder<Block, Block> STONE_STONE = REGISTRY.register("stone_stone",
			() -> new StoneVariantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
	public static final DeferredHolder<Block, Block> DARKSLATE_STONE = REGISTRY.register("darkslate_stone",
			() -> new StoneVariantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE).noOcclusion()));
	/**
	 * The five ink tiers, common through legendary, all build an InkStoneVariantBlock from an
	 * identical stone copy with noOcclusion. Any difference between tiers has to come from the id,
	 * because the constructor arguments are the same.
	 */
	public static final DeferredHolder<Block, Block> COMMON_INK_BLOCK = REGISTRY.register("common_ink_block",
			() -> new InkStoneVariantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
	public static final DeferredHolder<Block, Block> UNCOMMON_INK_BLOCK = REGISTRY.register("uncommon_ink_block",
			() -> new InkStoneVariantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
	public static final DeferredHolder<Block, Block> RARE_INK_BLOCK = REGISTRY.register("rare_ink_block",
			() -> new InkStoneVariantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
	public static final DeferredHolder<Block, Block> EPIC_INK_BLOCK = REGISTRY.register("epic_ink_block",
			() -> new InkStoneVariantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
	public static final DeferredHolder<Block, Block> LEGENDARY_INK_BLOCK = REGISTRY.register("legendary_ink_block",
			() -> new InkStoneVariantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
	/**
	 * A plain vanilla Block with stone's copied properties and no custom class. Unlike the
	 * variants above it does not call noOcclusion, so it keeps stone's occlusion and culls
	 * neighbouring faces like ordinary stone.
	 */
	public static final DeferredHolder<Block, Block> NBVHWQN_AQYKXS = REGISTRY.register("nbvhwqn_aqykxs",
			() -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
	/**
	 * Storage blocks for the three metals; each class supplies its own properties through its
	 * no-argument constructor.
	 */
	public static final DeferredHolder<Block, Block> PLATINA_BLOCK = REGISTRY.register("platina_block", PlatinaBlockBlock::new);
	public static final DeferredHolder<Block, Block> PALADIO_BLOCK = REGISTRY.register("paladio_block", PaladioBlockBlock::new);
	public static final DeferredHolder<Block, Block> TITANIO_BLOCK = REGISTRY.register("titanio_block", TitanioBlockBlock::new);
	/**
	 * The red and yellow tables below are built with the same WhitePlasticTableBlock constructor
	 * as this white one. All three behave alike in code, and only the id string separates them.
	 */
	public static final DeferredHolder<Block, Block> WHITE_PLASTIC_TABLE = REGISTRY.register("white_plastic_table",
			WhitePlasticTableBlock::new);
	public static final DeferredHolder<Block, Block> RED_PLASTIC_TABLE = REGISTRY.register("red_plastic_table",
			WhitePlasticTableBlock::new);
	public static final DeferredHolder<Block, Block> YELLOW_PLASTIC_TABLE = REGISTRY.register("yellow_plastic_table",
			WhitePlasticTableBlock::new);
	/**
	 * The chairs follow the table pattern: all three colours are instances of
	 * WhitePlasticChairBlock, created with no arguments.
	 */
	public static final DeferredHolder<Block, Block> WHITE_PLASTIC_CHAIR = REGISTRY.register("white_plastic_chair",
			WhitePlasticChairBlock::new);
	public static final DeferredHolder<Block, Block> RED_PLASTIC_CHAIR = REGISTRY.register("red_plastic_chair",
			WhitePlasticChairBlock::new);
	public static final DeferredHolder<Block, Block> YELLOW_PLASTIC_CHAIR = REGISTRY.register("yellow_plastic_chair",
			WhitePlasticChairBlock::new);
	/**
	 * Each of these paintings, up to the bucker fisher, has a dedicated class whose constructor
	 * takes no arguments.
	 */
	public static final DeferredHolder<Block, Block> PAINTING_MASCARADOS = REGISTRY.register("painting_mascarados",
			PaintingMascaradosBlock::new);
	public static final DeferredHolder<Block, Block> PAINTING_ILLUMINATIS = REGISTRY.register("painting_illuminatis",
			PaintingIlluminatisBlock::new);
	/**
	 * The field and id carry the longer name "raizes_de_royalina", while the class used is
	 * PaintingRaizesBlock; the id string is the one the game stores.
	 */
	public static final DeferredHolder<Block, Block> PAINTING_RAIZES_DE_ROYALINA = REGISTRY.register("painting_raizes_de_royalina",
			PaintingRaizesBlock::new);
	public static final DeferredHolder<Block, Block> PAINTING_EXCALIBUR_MORGAN = REGISTRY.register("painting_excalibur_morgan",
			PaintingExcaliburMorganBlock::new);
	public static final DeferredHolder<Block, Block> PAINTING_DORIAN_BLODVORN = REGISTRY.register("painting_dorian_blodvorn",
			PaintingDorianBlodvornBlock::new);
	public static final DeferredHolder<Block, Block> PAINTING_STORMVIK = REGISTRY.register("painting_stormvik",
			PaintingStormvikBlock::new);
	public static final DeferredHolder<Block, Block> PAINTING_CYBER_LAKE = REGISTRY.register("painting_cyber_lake",
			PaintingCyberLakeBlock::new);
	public static final DeferredHolder<Block, Block> PAINTING_SAO_ESTEFANO = REGISTRY.register("painting_sao_estefano",
			PaintingSaoEstefanoBlock::new);
	public static final DeferredHolder<Block, Block> PAINTING_BUNKER = REGISTRY.register("painting_bunker", PaintingBunkerBlock::new);
	public static final DeferredHolder<Block, Block> PAINTING_BUCKER_FISHER = REGISTRY.register("painting_bucker_fisher",
			PaintingBuckerFisherBlock::new);
	/**
	 * Six ids (cyg, fed, ovj, mascarados_2, ssleon and nya) reuse PaintingCodigoBlock, so together
	 * with PAINTING_CODIGO seven entries share that class's shape and behaviour. Changing
	 * PaintingCodigoBlock changes all seven.
	 */
	public static final DeferredHolder<Block, Block> PAINTING_CYG = REGISTRY.register("painting_cyg", PaintingCodigoBlock::new);
	public static final DeferredHolder<Block, Block> PAINTING_FED = REGISTRY.register("painting_fed", PaintingCodigoBlock::new);
	public static final DeferredHolder<Block, Block> PAINTING_OVJ = REGISTRY.register("painting_ovj", PaintingCodigoBlock::new);
	public static final DeferredHolder<Block, Block> PAINTING_MASCARADOS_2 = REGISTRY.register("painting_mascarados_2",
			PaintingCodigoBlock::new);
	public static final DeferredHolder<Block, Block> PAINTING_SSLEON = REGISTRY.register("painting_ssleon",
			PaintingCodigoBlock::new);
	public static final DeferredHolder<Block, Block> PAINTING_NYA = REGISTRY.register("painting_nya", PaintingCodigoBlock::new);
	/**
	 * PAINTING_LUA reuses PaintingExcaliburMorganBlock, so it inherits whatever that class defines
	 * for the excalibur painting.
	 */
	public static final DeferredHolder<Block, Block> PAINTING_LUA = REGISTRY.register("painting_lua",
			PaintingExcaliburMorganBlock::new);
	/**
	 * The office chair's properties are set entirely inside its own class, which is created with
	 * no arguments.
	 */
	public static final DeferredHolder<Block, Block> CADEIRA_ESCRITORIO = REGISTRY.register("cadeira_escritorio",
			CadeiraEscritorioBlock::new);
	/**
	 * Properties.of() starts from default settings, and strength(2.0f) sets both destroy time and
	 * explosion resistance to 2.0. No map colour, sound or tool requirement is given, so the
	 * defaults for those stay in force unless EggGenBlock overrides them.
	 */
	public static final DeferredHolder<Block, Block> EGG_GEN_BLOCK = REGISTRY.register("egg_gen_block",
			() -> new EggGenBlock(BlockBehaviour.Properties.of().strength(2.0f)));
	/**
	 * Restock core and the base tech block are single entries, each built from its own class.
	 */
	public static final DeferredHolder<Block, Block> RESTOCK_CORE = REGISTRY.register("restock_core", RestockCoreBlock::new);
	public static final DeferredHolder<Block, Block> TECH_BLOCK = REGISTRY.register("tech_block", TechBlock::new);
	/**
	 * Sixteen concrete colours, black to yellow, each have a separate class rather than one shared
	 * class with a colour argument. A change meant for every colour has to be made in all sixteen
	 * classes.
	 */
	public static final DeferredHolder<Block, Block> BLACK_CONCRETE = REGISTRY.register("black_concrete", BlackConcreteBlock::new);
	public static final DeferredHolder<Block, Block> BLUE_CONCRETE = REGISTRY.register("blue_concrete", BlueConcreteBlock::new);
	public static final DeferredHolder<Block, Block> BROWN_CONCRETE = REGISTRY.register("brown_concrete", BrownConcreteBlock::new);
	public static final DeferredHolder<Block, Block> CYAN_CONCRETE = REGISTRY.register("cyan_concrete", CyanConcreteBlock::new);
	public static final DeferredHolder<Block, Block> GRAY_CONCRETE = REGISTRY.register("gray_concrete", GrayConcreteBlock::new);
	public static final DeferredHolder<Block, Block> GREEN_CONCRETE = REGISTRY.register("green_concrete", GreenConcreteBlock::new);
	public static final DeferredHolder<Block, Block> LIGHT_BLUE_CONCRETE = REGISTRY.register("light_blue_concrete",
			LightBlueConcreteBlock::new);
	public static final DeferredHolder<Block, Block> LIGHT_GRAY_CONCRETE = REGISTRY.register("light_gray_concrete",
			LightGrayConcreteBlock::new);
	public static final DeferredHolder<Block, Block> LIME_CONCRETE = REGISTRY.register("lime_concrete", LimeConcreteBlock::new);
	public static final DeferredHolder<Block, Block> MAGENTA_CONCRETE = REGISTRY.register("magenta_concrete",
			MagentaConcreteBlock::new);
	public static final DeferredHolder<Block, Block> ORANGE_CONCRETE = REGISTRY.register("orange_concrete", OrangeConcreteBlock::new);
	public static final DeferredHolder<Block, Block> PINK_CONCRETE = REGISTRY.register("pink_concrete", PinkConcreteBlock::new);
	public static final DeferredHolder<Block, Block> PURPLE_CONCRETE = REGISTRY.register("purple_concrete",
			PurpleConcreteBlock::new);
	public static final DeferredHolder<Block, Block> RED_CONCRETE = REGISTRY.register("red_concrete", RedConcreteBlock::new);
	public static final DeferredHolder<Block, Block> WHITE_CONCRETE = REGISTRY.register("white_concrete", WhiteConcreteBlock::new);
	public static final DeferredHolder<Block, Block> YELLOW_CONCRETE = REGISTRY.register("yellow_concrete", YellowConcreteBlock::new);
	/**
	 * The following single blocks, aluminium through eye, each come from their own no-argument
	 * class, with no properties given here.
	 */
	public static final DeferredHolder<Block, Block> ALUMINIUM_BLOCK = REGISTRY.register("aluminium_block", AluminiumBlock::new);
	public static final DeferredHolder<Block, Block> CAUTION_BLOCK = REGISTRY.register("caution_block", CautionBlock::new);
	public static final DeferredHolder<Block, Block> FRAME_BLOCK = REGISTRY.register("frame_block", FrameBlock::new);
	public static final DeferredHolder<Block, Block> GRAPHENE_GLASS = REGISTRY.register("graphene_glass", GrapheneGlassBlock::new);
	public static final DeferredHolder<Block, Block> LEAD_BLOCK = REGISTRY.register("lead_block", LeadBlock::new);
	public static final DeferredHolder<Block, Block> MESH_BLOCK = REGISTRY.register("mesh_block", MeshBlock::new);
	public static final DeferredHolder<Block, Block> RUNE_BLOCK = REGISTRY.register("rune_block", RuneBlock::new);
	public static final DeferredHolder<Block, Block> EYE_BLOCK = REGISTRY.register("eye_block", EyeBlock::new);
	/**
	 * Dead grass, its farmland and dead dirt are three separate classes. Any conversion between
	 * them, such as tilling or spreading, is handled in those classes and not by registration.
	 */
	public static final DeferredHolder<Block, Block> DEAD_GRASS_BLOCK = REGISTRY.register("dead_grass_block", DeadGrassBlock::new);
	public static final DeferredHolder<Block, Block> DEAD_GRASS_FARMLAND = REGISTRY.register("dead_grass_farmland",
			DeadGrassFarmlandBlock::new);
	public static final DeferredHolder<Block, Block> DEAD_DIRT = REGISTRY.register("dead_dirt", DeadDirtBlock::new);
	/**
	 * Sixteen coloured tech blocks, each with its own class. They are separate from the uncoloured
	 * TECH_BLOCK declared above and do not share its class.
	 */
	public static final DeferredHolder<Block, Block> TECH_BLOCK_BLACK = REGISTRY.register("tech_block_black", TechBlockBlack::new);
	public static final DeferredHolder<Block, Block> TECH_BLOCK_BLUE = REGISTRY.register("tech_block_blue", TechBlockBlue::new);
	public static final DeferredHolder<Block, Block> TECH_BLOCK_BROWN = REGISTRY.register("tech_block_brown", TechBlockBrown::new);
	public static final DeferredHolder<Block, Block> TECH_BLOCK_CYAN = REGISTRY.register("tech_block_cyan", TechBlockCyan::new);
	public static final DeferredHolder<Block, Block> TECH_BLOCK_GRAY = REGISTRY.register("tech_block_gray", TechBlockGray::new);
	public static final DeferredHolder<Block, Block> TECH_BLOCK_GREEN = REGISTRY.register("tech_block_green", TechBlockGreen::new);
	public static final DeferredHolder<Block, Block> TECH_BLOCK_LIGHT_BLUE = REGISTRY.register("tech_block_light_blue",
			TechBlockLightBlue::new);
	public static final DeferredHolder<Block, Block> TECH_BLOCK_LIGHT_GRAY = REGISTRY.register("tech_block_light_gray",
			TechBlockLightGray::new);
	public static final DeferredHolder<Block, Block> TECH_BLOCK_LIME = REGISTRY.register("tech_block_lime", TechBlockLime::new);
	public static final DeferredHolder<Block, Block> TECH_BLOCK_MAGENTA = REGISTRY.register("tech_block_magenta",
			TechBlockMagenta::new);
	public static final DeferredHolder<Block, Block> TECH_BLOCK_ORANGE = REGISTRY.register("tech_block_orange", TechBlockOrange::new);
	public static final DeferredHolder<Block, Block> TECH_BLOCK_PINK = REGISTRY.register("tech_block_pink", TechBlockPink::new);
	public static final DeferredHolder<Block, Block> TECH_BLOCK_PURPLE = REGISTRY.register("tech_block_purple", TechBlockPurple::new);
	public static final DeferredHolder<Block, Block> TECH_BLOCK_RED = REGISTRY.register("tech_block_red", TechBlockRed::new);
	public static final DeferredHolder<Block, Block> TECH_BLOCK_WHITE = REGISTRY.register("tech_block_white", TechBlockWhite::new);
	public static final DeferredHolder<Block, Block> TECH_BLOCK_YELLOW = REGISTRY.register("tech_block_yellow", TechBlockYellow::new);
	/**
	 * All sixteen lamp colours call the same LampBlock no-argument constructor. Their colour
	 * exists only in the id, unlike the concrete and tech blocks, which have a class per colour.
	 */
	public static final DeferredHolder<Block, Block> BLACK_LAMP = REGISTRY.register("black_lamp", LampBlock::new);
	public static final DeferredHolder<Block, Block> BLUE_LAMP = REGISTRY.register("blue_lamp", LampBlock::new);
	public static final DeferredHolder<Block, Block> BROWN_LAMP = REGISTRY.register("brown_lamp", LampBlock::new);
	public static final DeferredHolder<Block, Block> CYAN_LAMP = REGISTRY.register("cyan_lamp", LampBlock::new);
	public static final DeferredHolder<Block, Block> GRAY_LAMP = REGISTRY.register("gray_lamp", LampBlock::new);
	public static final DeferredHolder<Block, Block> GREEN_LAMP = REGISTRY.register("green_lamp", LampBlock::new);
	public static final DeferredHolder<Block, Block> LIGHT_BLUE_LAMP = REGISTRY.register("light_blue_lamp", LampBlock::new);
	public static final DeferredHolder<Block, Block> LIGHT_GRAY_LAMP = REGISTRY.register("light_gray_lamp", LampBlock::new);
	public static final DeferredHolder<Block, Block> LIME_LAMP = REGISTRY.register("lime_lamp", LampBlock::new);
	public static final DeferredHolder<Block, Block> MAGENTA_LAMP = REGISTRY.register("magenta_lamp", LampBlock::new);
	public static final DeferredHolder<Block, Block> ORANGE_LAMP = REGISTRY.register("orange_lamp", LampBlock::new);
	public static final DeferredHolder<Block, Block> PINK_LAMP = REGISTRY.register("pink_lamp", LampBlock::new);
	public static final DeferredHolder<Block, Block> PURPLE_LAMP = REGISTRY.register("purple_lamp", LampBlock::new);
	public static final DeferredHolder<Block, Block> RED_LAMP = REGISTRY.register("red_lamp", LampBlock::new);
	public static final DeferredHolder<Block, Block> WHITE_LAMP = REGISTRY.register("white_lamp", LampBlock::new);
	public static final DeferredHolder<Block, Block> YELLOW_LAMP = REGISTRY.register("yellow_lamp", LampBlock::new);
	/**
	 * GrapheneBlock is shared by eight ids: six coloured arrows, graphene_pillar and
	 * graphene_tape_pillar. All of them are created the same way.
	 */
	public static final DeferredHolder<Block, Block> BLUE_GRAPHENE_ARROW = REGISTRY.register("blue_graphene_arrow",
			GrapheneBlock::new);
	public static final DeferredHolder<Block, Block> GRAPHENE_PILLAR = REGISTRY.register("graphene_pillar", GrapheneBlock::new);
	/**
	 * The four graphene plate variants (plate, plated, perforated and polished) are MetalBlock
	 * instances, the same class as METAL, not GrapheneBlock.
	 */
	public static final DeferredHolder<Block, Block> GRAPHENE_PLATE_BLOCK = REGISTRY.register("graphene_plate_block",
			MetalBlock::new);
	public static final DeferredHolder<Block, Block> GRAPHENE_PLATED_BLOCK = REGISTRY.register("graphene_plated_block",
			MetalBlock::new);
	public static final DeferredHolder<Block, Block> PERFORATED_GRAPHENE_PLATE = REGISTRY.register("perforated_graphene_plate",
			MetalBlock::new);
	public static final DeferredHolder<Block, Block> POLISHED_GRAPHENE_PLATE = REGISTRY.register("polished_graphene_plate",
			MetalBlock::new);
	public static final DeferredHolder<Block, Block> GRAPHENE_TAPE_PILLAR = REGISTRY.register("graphene_tape_pillar",
			GrapheneBlock::new);
	public static final DeferredHolder<Block, Block> GRAY_GRAPHENE_ARROW = REGISTRY.register("gray_graphene_arrow",
			GrapheneBlock::new);
	public static final DeferredHolder<Block, Block> GREEN_GRAPHENE_ARROW = REGISTRY.register("green_graphene_arrow",
			GrapheneBlock::new);
	public static final DeferredHolder<Block, Block> PURPLE_GRAPHENE_ARROW = REGISTRY.register("purple_graphene_arrow",
			GrapheneBlock::new);
	public static final DeferredHolder<Block, Block> RED_GRAPHENE_ARROW = REGISTRY.register("red_graphene_arrow",
			GrapheneBlock::new);
	public static final DeferredHolder<Block, Block> WHITE_GRAPHENE_ARROW = REGISTRY.register("white_graphene_arrow",
			GrapheneBlock::new);
	/**
	 * Graphene tape has its own GrapheneTapeBlock, unlike the graphene pillars and arrows, which
	 * share GrapheneBlock.
	 */
	public static final DeferredHolder<Block, Block> GRAPHENE_TAPE = REGISTRY.register("graphene_tape", GrapheneTapeBlock::new);
	/**
	 * BlockSetType.register runs right here, during class initialisation, not inside a deferred
	 * factory. It returns the instance it registered, so the constant can be used straight away.
	 * It must be declared above the wood type on the next line, which is built from it.
	 */
	public static final BlockSetType CANVAS_CORAL_BLOCK_SET_TYPE = BlockSetType.register(new BlockSetType("lanraria:canvas_coral"));
	/**
	 * The wood type pairs the name with the block set type above; both use the same
	 * "lanraria:canvas_coral" string. All four canvas coral sign factories read this constant, so
	 * the four signs share one wood type.
	 */
	public static final WoodType CANVAS_CORAL_WOOD_TYPE = WoodType
			.register(new WoodType("lanraria:canvas_coral", CANVAS_CORAL_BLOCK_SET_TYPE));
	/**
	 * Standing sign settings: WOOD map colour; forceSolidOn, so the state counts as solid even
	 * though noCollission lets entities pass through it; strength 1.0 for both hardness and
	 * resistance; ignitedByLava, so nearby lava can set it alight; and the BASS note block
	 * instrument. It has no lootFrom, so it uses its own loot table.
	 */
	public static final DeferredHolder<Block, Block> CANVAS_CORAL_SIGN = REGISTRY.register("canvas_coral_sign",
			() -> new ModStandingSignBlock(CANVAS_CORAL_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	/**
	 * lootFrom makes the wall sign use CANVAS_CORAL_SIGN's loot table, so breaking either form
	 * drops the same thing. The holder is passed as a supplier rather than resolved on the spot.
	 * CANVAS_CORAL_SIGN must still be declared above, because the initializer reads the field's
	 * value.
	 */
	public static final DeferredHolder<Block, Block> CANVAS_CORAL_WALL_SIGN = REGISTRY.register("canvas_coral_wall_sign",
			() -> new ModWallSignBlock(CANVAS_CORAL_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(CANVAS_CORAL_SIGN)));
	/**
	 * The ceiling hanging sign keeps its own loot table. It serves as the loot source for the wall
	 * hanging sign that follows.
	 */
	public static final DeferredHolder<Block, Block> CANVAS_CORAL_HANGING_SIGN = REGISTRY.register("canvas_coral_hanging_sign",
			() -> new ModCeilingHangingSignBlock(CANVAS_CORAL_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	/**
	 * The wall hanging sign takes its loot from the ceiling hanging sign, not from the standing
	 * sign. Each of the two hanging forms therefore drops the hanging item, and each of the two
	 * flat forms drops the standing item.
	 */
	public static final DeferredHolder<Block, Block> CANVAS_CORAL_WALL_HANGING_SIGN = REGISTRY
			.register("canvas_coral_wall_hanging_sign",
					() -> new ModWallHangingSignBlock(CANVAS_CORAL_WOOD_TYPE,
							BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
									.ignitedByLava().instrument(NoteBlockInstrument.BASS)
									.lootFrom(CANVAS_CORAL_HANGING_SIGN)));
	/**
	 * Canvas emerald repeats the four-sign pattern with its own types. The full property chain is
	 * written out separately in every factory rather than shared, so changing, for example, sign
	 * hardness means editing each factory in every group.
	 */
	public static final BlockSetType CANVAS_EMERALD_BLOCK_SET_TYPE = BlockSetType
			.register(new BlockSetType("lanraria:canvas_emerald"));
	/**
	 * Within each group the wood type string matches the block set type string exactly, and every
	 * group below keeps that pairing.
	 */
	public static final WoodType CANVAS_EMERALD_WOOD_TYPE = WoodType
			.register(new WoodType("lanraria:canvas_emerald", CANVAS_EMERALD_BLOCK_SET_TYPE));
	/**
	 * Each sign constructor takes the wood type first and the properties second. The wood type
	 * constant was created at class load, so it is already set when this factory runs later.
	 */
	public static final DeferredHolder<Block, Block> CANVAS_EMERALD_SIGN = REGISTRY.register("canvas_emerald_sign",
			() -> new ModStandingSignBlock(CANVAS_EMERALD_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	/**
	 * The lootFrom target must be the standing sign of the same group. If it pointed at another
	 * group's holder, this wall sign would drop that group's sign instead.
	 */
	public static final DeferredHolder<Block, Block> CANVAS_EMERALD_WALL_SIGN = REGISTRY.register("canvas_emerald_wall_sign",
			() -> new ModWallSignBlock(CANVAS_EMERALD_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(CANVAS_EMERALD_SIGN)));
	/**
	 * Ids in each group follow the pattern <name>_sign, <name>_wall_sign, <name>_hanging_sign and
	 * <name>_wall_hanging_sign. The class for the "_hanging_sign" id is
	 * ModCeilingHangingSignBlock.
	 */
	public static final DeferredHolder<Block, Block> CANVAS_EMERALD_HANGING_SIGN = REGISTRY
			.register("canvas_emerald_hanging_sign",
					() -> new ModCeilingHangingSignBlock(CANVAS_EMERALD_WOOD_TYPE,
							BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
									.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	/**
	 * As with canvas coral, the wall hanging form borrows its loot from the ceiling hanging holder
	 * declared just above.
	 */
	public static final DeferredHolder<Block, Block> CANVAS_EMERALD_WALL_HANGING_SIGN = REGISTRY
			.register("canvas_emerald_wall_hanging_sign",
					() -> new ModWallHangingSignBlock(CANVAS_EMERALD_WOOD_TYPE,
							BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
									.ignitedByLava().instrument(NoteBlockInstrument.BASS)
									.lootFrom(CANVAS_EMERALD_HANGING_SIGN)));
	/**
	 * Six pastel groups (blue, green, orange, pink, purple and yellow) follow, each with its own
	 * block set type, wood type and four signs built exactly like the canvas coral ones.
	 */
	public static final BlockSetType CANVAS_PASTEL_BLUE_BLOCK_SET_TYPE = BlockSetType
			.register(new BlockSetType("lanraria:canvas_pastel_blue"));
	public static final WoodType CANVAS_PASTEL_BLUE_WOOD_TYPE = WoodType
			.register(new WoodType("lanraria:canvas_pastel_blue", CANVAS_PASTEL_BLUE_BLOCK_SET_TYPE));
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_BLUE_SIGN = REGISTRY.register("canvas_pastel_blue_sign",
			() -> new ModStandingSignBlock(CANVAS_PASTEL_BLUE_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	/**
	 * The wall sign points its lootFrom at CANVAS_PASTEL_BLUE_SIGN. That holder is declared above,
	 * which the initializer needs in order to read the field's value.
	 */
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_BLUE_WALL_SIGN = REGISTRY
			.register("canvas_pastel_blue_wall_sign",
					() -> new ModWallSignBlock(CANVAS_PASTEL_BLUE_WOOD_TYPE,
							BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
									.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(CANVAS_PASTEL_BLUE_SIGN)));
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_BLUE_HANGING_SIGN = REGISTRY
			.register("canvas_pastel_blue_hanging_sign",
					() -> new ModCeilingHangingSignBlock(CANVAS_PASTEL_BLUE_WOOD_TYPE,
							BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
									.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	/**
	 * Loot for this wall hanging sign comes from CANVAS_PASTEL_BLUE_HANGING_SIGN, so it is the
	 * last entry of its group to be declared.
	 */
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_BLUE_WALL_HANGING_SIGN = REGISTRY
			.register("canvas_pastel_blue_wall_hanging_sign",
					() -> new ModWallHangingSignBlock(CANVAS_PASTEL_BLUE_WOOD_TYPE,
							BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
									.ignitedByLava().instrument(NoteBlockInstrument.BASS)
									.lootFrom(CANVAS_PASTEL_BLUE_HANGING_SIGN)));
	/**
	 * Pastel green group; only the types and ids change from the pastel blue group above.
	 */
	public static final BlockSetType CANVAS_PASTEL_GREEN_BLOCK_SET_TYPE = BlockSetType
			.register(new BlockSetType("lanraria:canvas_pastel_green"));
	public static final WoodType CANVAS_PASTEL_GREEN_WOOD_TYPE = WoodType
			.register(new WoodType("lanraria:canvas_pastel_green", CANVAS_PASTEL_GREEN_BLOCK_SET_TYPE));
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_GREEN_SIGN = REGISTRY.register("canvas_pastel_green_sign",
			() -> new ModStandingSignBlock(CANVAS_PASTEL_GREEN_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_GREEN_WALL_SIGN = REGISTRY
			.register("canvas_pastel_green_wall_sign",
					() -> new ModWallSignBlock(CANVAS_PASTEL_GREEN_WOOD_TYPE,
							BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
									.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(CANVAS_PASTEL_GREEN_SIGN)));
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_GREEN_HANGING_SIGN = REGISTRY
			.register("canvas_pastel_green_hanging_sign",
					() -> new ModCeilingHangingSignBlock(CANVAS_PASTEL_GREEN_WOOD_TYPE,
							BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
									.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_GREEN_WALL_HANGING_SIGN = REGISTRY
			.register("canvas_pastel_green_wall_hanging_sign",
					() -> new ModWallHangingSignBlock(CANVAS_PASTEL_GREEN_WOOD_TYPE,
							BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
									.ignitedByLava().instrument(NoteBlockInstrument.BASS)
									.lootFrom(CANVAS_PASTEL_GREEN_HANGING_SIGN)));
	/**
	 * These two type constants are created in the static initializer, so loading this class
	 * registers them even if nothing ever asks for the signs themselves.
	 */
	public static final BlockSetType CANVAS_PASTEL_ORANGE_BLOCK_SET_TYPE = BlockSetType
			.register(new BlockSetType("lanraria:canvas_pastel_orange"));
	public static final WoodType CANVAS_PASTEL_ORANGE_WOOD_TYPE = WoodType
			.register(new WoodType("lanraria:canvas_pastel_orange", CANVAS_PASTEL_ORANGE_BLOCK_SET_TYPE));
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_ORANGE_SIGN = REGISTRY.register("canvas_pastel_orange_sign",
			() -> new ModStandingSignBlock(CANVAS_PASTEL_ORANGE_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_ORANGE_WALL_SIGN = REGISTRY
			.register("canvas_pastel_orange_wall_sign",
					() -> new ModWallSignBlock(CANVAS_PASTEL_ORANGE_WOOD_TYPE,
							BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
									.ignitedByLava().instrument(NoteBlockInstrument.BASS)
									.lootFrom(CANVAS_PASTEL_ORANGE_SIGN)));
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_ORANGE_HANGING_SIGN = REGISTRY
			.register("canvas_pastel_orange_hanging_sign",
					() -> new ModCeilingHangingSignBlock(CANVAS_PASTEL_ORANGE_WOOD_TYPE,
							BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
									.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_ORANGE_WALL_HANGING_SIGN = REGISTRY
			.register("canvas_pastel_orange_wall_hanging_sign",
					() -> new ModWallHangingSignBlock(CANVAS_PASTEL_ORANGE_WOOD_TYPE,
							BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
									.ignitedByLava().instrument(NoteBlockInstrument.BASS)
									.lootFrom(CANVAS_PASTEL_ORANGE_HANGING_SIGN)));
	/**
	 * In the pastel pink group the field names are the ids in upper case, for example
	 * CANVAS_PASTEL_PINK_WALL_SIGN for "canvas_pastel_pink_wall_sign".
	 */
	public static final BlockSetType CANVAS_PASTEL_PINK_BLOCK_SET_TYPE = BlockSetType
			.register(new BlockSetType("lanraria:canvas_pastel_pink"));
	public static final WoodType CANVAS_PASTEL_PINK_WOOD_TYPE = WoodType
			.register(new WoodType("lanraria:canvas_pastel_pink", CANVAS_PASTEL_PINK_BLOCK_SET_TYPE));
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_PINK_SIGN = REGISTRY.register("canvas_pastel_pink_sign",
			() -> new ModStandingSignBlock(CANVAS_PASTEL_PINK_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_PINK_WALL_SIGN = REGISTRY
			.register("canvas_pastel_pink_wall_sign",
					() -> new ModWallSignBlock(CANVAS_PASTEL_PINK_WOOD_TYPE,
							BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
									.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(CANVAS_PASTEL_PINK_SIGN)));
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_PINK_HANGING_SIGN = REGISTRY
			.register("canvas_pastel_pink_hanging_sign",
					() -> new ModCeilingHangingSignBlock(CANVAS_PASTEL_PINK_WOOD_TYPE,
							BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
									.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_PINK_WALL_HANGING_SIGN = REGISTRY
			.register("canvas_pastel_pink_wall_hanging_sign",
					() -> new ModWallHangingSignBlock(CANVAS_PASTEL_PINK_WOOD_TYPE,
							BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
									.ignitedByLava().instrument(NoteBlockInstrument.BASS)
									.lootFrom(CANVAS_PASTEL_PINK_HANGING_SIGN)));
	/**
	 * Counting all groups, seventeen wood types each get the full set of four signs and the custom
	 * sign type gets two, which makes seventy sign blocks.
	 */
	public static final BlockSetType CANVAS_PASTEL_PURPLE_BLOCK_SET_TYPE = BlockSetType
			.register(new BlockSetType("lanraria:canvas_pastel_purple"));
	public static final WoodType CANVAS_PASTEL_PURPLE_WOOD_TYPE = WoodType
			.register(new WoodType("lanraria:canvas_pastel_purple", CANVAS_PASTEL_PURPLE_BLOCK_SET_TYPE));
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_PURPLE_SIGN = REGISTRY.register("canvas_pastel_purple_sign",
			() -> new ModStandingSignBlock(CANVAS_PASTEL_PURPLE_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_PURPLE_WALL_SIGN = REGISTRY
			.register("canvas_pastel_purple_wall_sign",
					() -> new ModWallSignBlock(CANVAS_PASTEL_PURPLE_WOOD_TYPE,
							BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
									.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(CANVAS_PASTEL_PURPLE_SIGN)));
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_PURPLE_HANGING_SIGN = REGISTRY
			.register("canvas_pastel_purple_hanging_sign",
					() -> new ModCeilingHangingSignBlock(CANVAS_PASTEL_PURPLE_WOOD_TYPE,
							BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
									.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_PURPLE_WALL_HANGING_SIGN = REGISTRY
			.register("canvas_pastel_purple_wall_hanging_sign",
					() -> new ModWallHangingSignBlock(CANVAS_PASTEL_PURPLE_WOOD_TYPE,
							BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
									.ignitedByLava().instrument(NoteBlockInstrument.BASS)
									.lootFrom(CANVAS_PASTEL_PURPLE_HANGING_SIGN)));
	/**
	 * Pastel yellow is the last of the six pastel groups.
	 */
	public static final BlockSetType CANVAS_PASTEL_YELLOW_BLOCK_SET_TYPE = BlockSetType
			.register(new BlockSetType("lanraria:canvas_pastel_yellow"));
	public static final WoodType CANVAS_PASTEL_YELLOW_WOOD_TYPE = WoodType
			.register(new WoodType("lanraria:canvas_pastel_yellow", CANVAS_PASTEL_YELLOW_BLOCK_SET_TYPE));
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_YELLOW_SIGN = REGISTRY.register("canvas_pastel_yellow_sign",
			() -> new ModStandingSignBlock(CANVAS_PASTEL_YELLOW_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_YELLOW_WALL_SIGN = REGISTRY
			.register("canvas_pastel_yellow_wall_sign",
					() -> new ModWallSignBlock(CANVAS_PASTEL_YELLOW_WOOD_TYPE,
							BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
									.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(CANVAS_PASTEL_YELLOW_SIGN)));
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_YELLOW_HANGING_SIGN = REGISTRY
			.register("canvas_pastel_yellow_hanging_sign",
					() -> new ModCeilingHangingSignBlock(CANVAS_PASTEL_YELLOW_WOOD_TYPE,
							BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
									.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> CANVAS_PASTEL_YELLOW_WALL_HANGING_SIGN = REGISTRY
			.register("canvas_pastel_yellow_wall_hanging_sign",
					() -> new ModWallHangingSignBlock(CANVAS_PASTEL_YELLOW_WOOD_TYPE,
							BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
									.ignitedByLava().instrument(NoteBlockInstrument.BASS)
									.lootFrom(CANVAS_PASTEL_YELLOW_HANGING_SIGN)));
	/**
	 * The wine group closes the nine canvas groups, which run from coral to wine.
	 */
	public static final BlockSetType CANVAS_WINE_BLOCK_SET_TYPE = BlockSetType
			.register(new BlockSetType("lanraria:canvas_wine"));
	public static final WoodType CANVAS_WINE_WOOD_TYPE = WoodType
			.register(new WoodType("lanraria:canvas_wine", CANVAS_WINE_BLOCK_SET_TYPE));
	public static final DeferredHolder<Block, Block> CANVAS_WINE_SIGN = REGISTRY.register("canvas_wine_sign",
			() -> new ModStandingSignBlock(CANVAS_WINE_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> CANVAS_WINE_WALL_SIGN = REGISTRY.register("canvas_wine_wall_sign",
			() -> new ModWallSignBlock(CANVAS_WINE_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(CANVAS_WINE_SIGN)));
	public static final DeferredHolder<Block, Block> CANVAS_WINE_HANGING_SIGN = REGISTRY.register("canvas_wine_hanging_sign",
			() -> new ModCeilingHangingSignBlock(CANVAS_WINE_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> CANVAS_WINE_WALL_HANGING_SIGN = REGISTRY
			.register("canvas_wine_wall_hanging_sign",
					() -> new ModWallHangingSignBlock(CANVAS_WINE_WOOD_TYPE,
							BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
									.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(CANVAS_WINE_HANGING_SIGN)));
	/**
	 * Eight groups named with single words start here. They use the same wood map colour,
	 * strength, lava ignition and bass instrument as the canvas groups, and the same lootFrom
	 * pairing.
	 */
	public static final BlockSetType MEL_BLOCK_SET_TYPE = BlockSetType.register(new BlockSetType("lanraria:mel"));
	public static final WoodType MEL_WOOD_TYPE = WoodType.register(new WoodType("lanraria:mel", MEL_BLOCK_SET_TYPE));
	public static final DeferredHolder<Block, Block> MEL_SIGN = REGISTRY.register("mel_sign",
			() -> new ModStandingSignBlock(MEL_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> MEL_WALL_SIGN = REGISTRY.register("mel_wall_sign",
			() -> new ModWallSignBlock(MEL_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(MEL_SIGN)));
	public static final DeferredHolder<Block, Block> MEL_HANGING_SIGN = REGISTRY.register("mel_hanging_sign",
			() -> new ModCeilingHangingSignBlock(MEL_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> MEL_WALL_HANGING_SIGN = REGISTRY.register("mel_wall_hanging_sign",
			() -> new ModWallHangingSignBlock(MEL_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(MEL_HANGING_SIGN)));
	public static final BlockSetType PEPITO_BLOCK_SET_TYPE = BlockSetType.register(new BlockSetType("lanraria:pepito"));
	public static final WoodType PEPITO_WOOD_TYPE = WoodType.register(new WoodType("lanraria:pepito", PEPITO_BLOCK_SET_TYPE));
	/**
	 * This standing sign is laid out differently from its neighbours, but it passes the same wood
	 * type and property chain as every other standing sign.
	 */
	public static final DeferredHolder<Block, Block> PEPITO_SIGN = REGISTRY.register("pepito_sign", () -> new ModStandingSignBlock(
			PEPITO_WOOD_TYPE, BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
					.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> PEPITO_WALL_SIGN = REGISTRY.register("pepito_wall_sign",
			() -> new ModWallSignBlock(PEPITO_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(PEPITO_SIGN)));
	public static final DeferredHolder<Block, Block> PEPITO_HANGING_SIGN = REGISTRY.register("pepito_hanging_sign",
			() -> new ModCeilingHangingSignBlock(PEPITO_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> PEPITO_WALL_HANGING_SIGN = REGISTRY.register("pepito_wall_hanging_sign",
			() -> new ModWallHangingSignBlock(PEPITO_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(PEPITO_HANGING_SIGN)));
	public static final BlockSetType MIKAELA_BLOCK_SET_TYPE = BlockSetType.register(new BlockSetType("lanraria:mikaela"));
	public static final WoodType MIKAELA_WOOD_TYPE = WoodType.register(new WoodType("lanraria:mikaela", MIKAELA_BLOCK_SET_TYPE));
	/**
	 * The arguments match the other standing signs; only the line breaks differ.
	 */
	public static final DeferredHolder<Block, Block> MIKAELA_SIGN = REGISTRY.register("mikaela_sign", () -> new ModStandingSignBlock(
			MIKAELA_WOOD_TYPE, BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
					.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> MIKAELA_WALL_SIGN = REGISTRY.register("mikaela_wall_sign",
			() -> new ModWallSignBlock(MIKAELA_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(MIKAELA_SIGN)));
	public static final DeferredHolder<Block, Block> MIKAELA_HANGING_SIGN = REGISTRY.register("mikaela_hanging_sign",
			() -> new ModCeilingHangingSignBlock(MIKAELA_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> MIKAELA_WALL_HANGING_SIGN = REGISTRY.register("mikaela_wall_hanging_sign",
			() -> new ModWallHangingSignBlock(MIKAELA_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(MIKAELA_HANGING_SIGN)));
	/**
	 * The group follows the usual order: block set type, then wood type, then standing, wall,
	 * ceiling hanging and wall hanging signs.
	 */
	public static final BlockSetType KAISER_BLOCK_SET_TYPE = BlockSetType.register(new BlockSetType("lanraria:kaiser"));
	public static final WoodType KAISER_WOOD_TYPE = WoodType.register(new WoodType("lanraria:kaiser", KAISER_BLOCK_SET_TYPE));
	public static final DeferredHolder<Block, Block> KAISER_SIGN = REGISTRY.register("kaiser_sign",
			() -> new ModStandingSignBlock(KAISER_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> KAISER_WALL_SIGN = REGISTRY.register("kaiser_wall_sign",
			() -> new ModWallSignBlock(KAISER_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(KAISER_SIGN)));
	public static final DeferredHolder<Block, Block> KAISER_HANGING_SIGN = REGISTRY.register("kaiser_hanging_sign",
			() -> new ModCeilingHangingSignBlock(KAISER_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> KAISER_WALL_HANGING_SIGN = REGISTRY.register("kaiser_wall_hanging_sign",
			() -> new ModWallHangingSignBlock(KAISER_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(KAISER_HANGING_SIGN)));
	/**
	 * Same four-sign set, with each wall form borrowing loot from the form declared just before
	 * it.
	 */
	public static final BlockSetType LILY_BLOCK_SET_TYPE = BlockSetType.register(new BlockSetType("lanraria:lily"));
	public static final WoodType LILY_WOOD_TYPE = WoodType.register(new WoodType("lanraria:lily", LILY_BLOCK_SET_TYPE));
	public static final DeferredHolder<Block, Block> LILY_SIGN = REGISTRY.register("lily_sign",
			() -> new ModStandingSignBlock(LILY_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> LILY_WALL_SIGN = REGISTRY.register("lily_wall_sign",
			() -> new ModWallSignBlock(LILY_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(LILY_SIGN)));
	public static final DeferredHolder<Block, Block> LILY_HANGING_SIGN = REGISTRY.register("lily_hanging_sign",
			() -> new ModCeilingHangingSignBlock(LILY_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> LILY_WALL_HANGING_SIGN = REGISTRY.register("lily_wall_hanging_sign",
			() -> new ModWallHangingSignBlock(LILY_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(LILY_HANGING_SIGN)));
	/**
	 * Same construction as the preceding group; the types and ids carry the group's own name.
	 */
	public static final BlockSetType NILO_BLOCK_SET_TYPE = BlockSetType.register(new BlockSetType("lanraria:nilo"));
	public static final WoodType NILO_WOOD_TYPE = WoodType.register(new WoodType("lanraria:nilo", NILO_BLOCK_SET_TYPE));
	public static final DeferredHolder<Block, Block> NILO_SIGN = REGISTRY.register("nilo_sign",
			() -> new ModStandingSignBlock(NILO_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> NILO_WALL_SIGN = REGISTRY.register("nilo_wall_sign",
			() -> new ModWallSignBlock(NILO_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(NILO_SIGN)));
	public static final DeferredHolder<Block, Block> NILO_HANGING_SIGN = REGISTRY.register("nilo_hanging_sign",
			() -> new ModCeilingHangingSignBlock(NILO_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> NILO_WALL_HANGING_SIGN = REGISTRY.register("nilo_wall_hanging_sign",
			() -> new ModWallHangingSignBlock(NILO_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(NILO_HANGING_SIGN)));
	/**
	 * Same four-sign pattern; the wood type and block set type strings again carry the "lanraria:"
	 * prefix.
	 */
	public static final BlockSetType LUNA_BLOCK_SET_TYPE = BlockSetType.register(new BlockSetType("lanraria:luna"));
	public static final WoodType LUNA_WOOD_TYPE = WoodType.register(new WoodType("lanraria:luna", LUNA_BLOCK_SET_TYPE));
	public static final DeferredHolder<Block, Block> LUNA_SIGN = REGISTRY.register("luna_sign",
			() -> new ModStandingSignBlock(LUNA_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> LUNA_WALL_SIGN = REGISTRY.register("luna_wall_sign",
			() -> new ModWallSignBlock(LUNA_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(LUNA_SIGN)));
	public static final DeferredHolder<Block, Block> LUNA_HANGING_SIGN = REGISTRY.register("luna_hanging_sign",
			() -> new ModCeilingHangingSignBlock(LUNA_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> LUNA_WALL_HANGING_SIGN = REGISTRY.register("luna_wall_hanging_sign",
			() -> new ModWallHangingSignBlock(LUNA_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(LUNA_HANGING_SIGN)));
	/**
	 * The last of the single-word groups, built the same way as the seven before it.
	 */
	public static final BlockSetType JINX_BLOCK_SET_TYPE = BlockSetType.register(new BlockSetType("lanraria:jinx"));
	public static final WoodType JINX_WOOD_TYPE = WoodType.register(new WoodType("lanraria:jinx", JINX_BLOCK_SET_TYPE));
	public static final DeferredHolder<Block, Block> JINX_SIGN = REGISTRY.register("jinx_sign",
			() -> new ModStandingSignBlock(JINX_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> JINX_WALL_SIGN = REGISTRY.register("jinx_wall_sign",
			() -> new ModWallSignBlock(JINX_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(JINX_SIGN)));
	public static final DeferredHolder<Block, Block> JINX_HANGING_SIGN = REGISTRY.register("jinx_hanging_sign",
			() -> new ModCeilingHangingSignBlock(JINX_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	public static final DeferredHolder<Block, Block> JINX_WALL_HANGING_SIGN = REGISTRY.register("jinx_wall_hanging_sign",
			() -> new ModWallHangingSignBlock(JINX_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(JINX_HANGING_SIGN)));
	/**
	 * The custom sign type gets only a standing sign and a wall sign; no hanging forms are
	 * registered for it.
	 */
	public static final BlockSetType CUSTOM_SIGN_BLOCK_SET_TYPE = BlockSetType.register(new BlockSetType("lanraria:custom_sign"));
	public static final WoodType CUSTOM_SIGN_WOOD_TYPE = WoodType
			.register(new WoodType("lanraria:custom_sign", CUSTOM_SIGN_BLOCK_SET_TYPE));
	public static final DeferredHolder<Block, Block> CUSTOM_SIGN = REGISTRY.register("custom_sign",
			() -> new ModStandingSignBlock(CUSTOM_SIGN_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS)));
	/**
	 * The wall form drops what CUSTOM_SIGN drops, through lootFrom, just as in the full groups.
	 */
	public static final DeferredHolder<Block, Block> CUSTOM_WALL_SIGN = REGISTRY.register("custom_wall_sign",
			() -> new ModWallSignBlock(CUSTOM_SIGN_WOOD_TYPE,
					BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0f)
							.ignitedByLava().instrument(NoteBlockInstrument.BASS).lootFrom(CUSTOM_SIGN)));
	/**
	 * The black quartz family starts here. The base blocks come from no-argument classes, and the
	 * stairs and walls below are built from these bases.
	 */
	public static final DeferredHolder<Block, Block> BLACK_QUARTZ = REGISTRY.register("black_quartz", BlackQuartzBlock::new);
	public static final DeferredHolder<Block, Block> BLACK_QUARTZ_BRICKS = REGISTRY.register("black_quartz_bricks",
			BlackQuartzBricksBlock::new);
	/**
	 * get() on BLACK_QUARTZ_BRICKS is called inside the lambda, when the stairs are being created,
	 * because by then the bricks holder is bound. Calling it in the field initializer itself, at
	 * class load, would fail, since nothing is registered yet. That is why this entry uses a
	 * lambda instead of a constructor reference.
	 */
	public static final DeferredHolder<Block, Block> BLACK_QUARTZ_BRICKS_STAIRS = REGISTRY.register("black_quartz_bricks_stairs",
			() -> new BlackQuartzBricksStairsBlock(BLACK_QUARTZ_BRICKS.get().defaultBlockState()));
	/**
	 * The brick slab's class takes no base block, so this is a plain constructor reference and
	 * needs no earlier holder.
	 */
	public static final DeferredHolder<Block, Block> BLACK_QUARTZ_BRICKS_SLAB = REGISTRY.register("black_quartz_bricks_slab",
			BlackQuartzBricksSlabBlock::new);
	public static final DeferredHolder<Block, Block> BLACK_QUARTZ_PILLAR = REGISTRY.register("black_quartz_pillar",
			BlackQuartzPillarBlock::new);
	public static final DeferredHolder<Block, Block> BLACK_QUARTZ_PILLAR_CHISELED = REGISTRY
			.register("black_quartz_pillar_chiseled", BlackQuartzChiseledPillarBlock::new);
	public static final DeferredHolder<Block, Block> BLACK_QUARTZ_SMOOTH = REGISTRY.register("black_quartz_smooth",
			BlackQuartzSmoothBlock::new);
	/**
	 * These stairs take their base state from BLACK_QUARTZ, which is declared above; the same rule
	 * holds as for the brick stairs.
	 */
	public static final DeferredHolder<Block, Block> BLACK_QUARTZ_STAIRS = REGISTRY.register("black_quartz_stairs",
			() -> new BlackQuartzStairsBlock(BLACK_QUARTZ.get().defaultBlockState()));
	public static final DeferredHolder<Block, Block> BLACK_QUARTZ_SLAB = REGISTRY.register("black_quartz_slab", BlackQuartzSlabBlock::new);
	/**
	 * Smooth stairs are based on BLACK_QUARTZ_SMOOTH, so the smooth block must stay declared above
	 * this entry.
	 */
	public static final DeferredHolder<Block, Block> SMOOTH_BLACK_QUARTZ_STAIRS = REGISTRY.register("smooth_black_quartz_stairs",
			() -> new SmoothBlackQuartzStairsBlock(BLACK_QUARTZ_SMOOTH.get().defaultBlockState()));
	public static final DeferredHolder<Block, Block> SMOOTH_BLACK_QUARTZ_SLAB = REGISTRY.register("smooth_black_quartz_slab",
			SmoothBlackQuartzSlabBlock::new);
	/**
	 * The walls are vanilla WallBlock instances. ofFullCopy reads the properties of the base block
	 * that has already been built, so each wall matches its base in hardness, sound and tool
	 * requirement, and it follows any change made in the base class.
	 */
	public static final DeferredHolder<Block, Block> BLACK_QUARTZ_WALL = REGISTRY.register("black_quartz_wall",
			() -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(BLACK_QUARTZ.get())));
	public static final DeferredHolder<Block, Block> BLACK_QUARTZ_BRICKS_WALL = REGISTRY.register("black_quartz_bricks_wall",
			() -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(BLACK_QUARTZ_BRICKS.get())));
	public static final DeferredHolder<Block, Block> SMOOTH_BLACK_QUARTZ_WALL = REGISTRY.register("smooth_black_quartz_wall",
			() -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(BLACK_QUARTZ_SMOOTH.get())));
	/**
	 * RotatedPillarBlock gives the log an axis property that is set from the face it is placed
	 * against. strength(2.0f) sets both hardness and resistance to 2.0. The four burned wood
	 * entries share identical properties with the CRIMSON_HYPHAE map colour; any link between a
	 * log and its stripped form is not made here.
	 */
	public static final DeferredHolder<Block, Block> BURNED_LOG = REGISTRY.register("burned_log",
			() -> new RotatedPillarBlock(BlockBehaviour.Properties.of().mapColor(MapColor.CRIMSON_HYPHAE)
					.instrument(NoteBlockInstrument.BASS).strength(2.0f).sound(SoundType.WOOD).ignitedByLava()));
	public static final DeferredHolder<Block, Block> BURNED_WOOD = REGISTRY.register("burned_wood",
			() -> new RotatedPillarBlock(BlockBehaviour.Properties.of().mapColor(MapColor.CRIMSON_HYPHAE)
					.instrument(NoteBlockInstrument.BASS).strength(2.0f).sound(SoundType.WOOD).ignitedByLava()));
	public static final DeferredHolder<Block, Block> STRIPPED_BURNED_LOG = REGISTRY.register("stripped_burned_log",
			() -> new RotatedPillarBlock(BlockBehaviour.Properties.of().mapColor(MapColor.CRIMSON_HYPHAE)
					.instrument(NoteBlockInstrument.BASS).strength(2.0f).sound(SoundType.WOOD).ignitedByLava()));
	public static final DeferredHolder<Block, Block> STRIPPED_BURNED_WOOD = REGISTRY.register("stripped_burned_wood",
			() -> new RotatedPillarBlock(BlockBehaviour.Properties.of().mapColor(MapColor.CRIMSON_HYPHAE)
					.instrument(NoteBlockInstrument.BASS).strength(2.0f).sound(SoundType.WOOD).ignitedByLava()));
	/**
	 * strength(2.0f, 3.0f) gives the planks hardness 2.0 and explosion resistance 3.0, slightly
	 * more resistant than the logs at 2.0. The stairs and slab below copy these values.
	 */
	public static final DeferredHolder<Block, Block> BURNED_PLANKS = REGISTRY.register("burned_planks",
			() -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.CRIMSON_HYPHAE).instrument(NoteBlockInstrument.BASS)
					.strength(2.0f, 3.0f).sound(SoundType.WOOD).ignitedByLava()));
	/**
	 * Vanilla StairBlock needs a base state to imitate and its own properties. Both come from
	 * BURNED_PLANKS inside the factory, so the planks must be declared above.
	 */
	public static final DeferredHolder<Block, Block> BURNED_STAIRS = REGISTRY.register("burned_stairs",
			() -> new StairBlock(BURNED_PLANKS.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(BURNED_PLANKS.get())));
	/**
	 * The slab copies the planks' properties in full and needs no base state.
	 */
	public static final DeferredHolder<Block, Block> BURNED_SLAB = REGISTRY.register("burned_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(BURNED_PLANKS.get())));
	/**
	 * The dead wood family is built like the burned family but uses the COLOR_BROWN map colour.
	 */
	public static final DeferredHolder<Block, Block> DEAD_LOG = REGISTRY.register("dead_log",
			() -> new RotatedPillarBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BROWN)
					.instrument(NoteBlockInstrument.BASS).strength(2.0f).sound(SoundType.WOOD).ignitedByLava()));
	public static final DeferredHolder<Block, Block> DEAD_WOOD = REGISTRY.register("dead_wood",
			() -> new RotatedPillarBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BROWN)
					.instrument(NoteBlockInstrument.BASS).strength(2.0f).sound(SoundType.WOOD).ignitedByLava()));
	public static final DeferredHolder<Block, Block> STRIPPED_DEAD_LOG = REGISTRY.register("stripped_dead_log",
			() -> new RotatedPillarBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BROWN)
					.instrument(NoteBlockInstrument.BASS).strength(2.0f).sound(SoundType.WOOD).ignitedByLava()));
	public static final DeferredHolder<Block, Block> STRIPPED_DEAD_WOOD = REGISTRY.register("stripped_dead_wood",
			() -> new RotatedPillarBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BROWN)
					.instrument(NoteBlockInstrument.BASS).strength(2.0f).sound(SoundType.WOOD).ignitedByLava()));
	/**
	 * The custom painting block and the easel are created from their own no-argument classes.
	 */
	public static final DeferredHolder<Block, Block> CUSTOM_PAINTING_BLOCK = REGISTRY.register("custom_painting_block",
			CustomPaintingBlock::new);
	public static final DeferredHolder<Block, Block> EASEL = REGISTRY.register("easel", EaselBlock::new);
	/**
	 * Dead planks use hardness 2.0 and resistance 3.0 like the burned planks. The dead stairs and
	 * slab that follow copy from them.
	 */
	public static final DeferredHolder<Block, Block> DEAD_PLANKS = REGISTRY.register("dead_planks",
			() -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BROWN).instrument(NoteBlockInstrument.BASS)
					.strength(2.0f, 3.0f).sound(SoundType.WOOD).ignitedByLava()));
	/**
	 * As with the other plank stairs, both the base state and the copied properties are read from
	 * DEAD_PLANKS inside the factory.
	 */
	public static final DeferredHolder<Block, Block> DEAD_STAIRS = REGISTRY.register("dead_stairs",
			() -> new StairBlock(DEAD_PLANKS.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(DEAD_PLANKS.get())));
	public static final DeferredHolder<Block, Block> DEAD_SLAB = REGISTRY.register("dead_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(DEAD_PLANKS.get())));
	/**
	 * The magnolia logs and wood use the WOOD map colour with the same strength, sound and
	 * instrument as the other log families.
	 */
	public static final DeferredHolder<Block, Block> MAGNOLIA_LOG = REGISTRY.register("magnolia_log",
			() -> new RotatedPillarBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).instrument(NoteBlockInstrument.BASS)
					.strength(2.0f).sound(SoundType.WOOD).ignitedByLava()));
	public static final DeferredHolder<Block, Block> MAGNOLIA_WOOD = REGISTRY.register("magnolia_wood",
			() -> new RotatedPillarBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).instrument(NoteBlockInstrument.BASS)
					.strength(2.0f).sound(SoundType.WOOD).ignitedByLava()));
	public static final DeferredHolder<Block, Block> STRIPPED_MAGNOLIA_LOG = REGISTRY.register("stripped_magnolia_log",
			() -> new RotatedPillarBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).instrument(NoteBlockInstrument.BASS)
					.strength(2.0f).sound(SoundType.WOOD).ignitedByLava()));
	public static final DeferredHolder<Block, Block> STRIPPED_MAGNOLIA_WOOD = REGISTRY.register("stripped_magnolia_wood",
			() -> new RotatedPillarBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).instrument(NoteBlockInstrument.BASS)
					.strength(2.0f).sound(SoundType.WOOD).ignitedByLava()));
	/**
	 * Magnolia planks use 2.0 hardness and 3.0 resistance. The stairs and slab below copy from
	 * them.
	 */
	public static final DeferredHolder<Block, Block> MAGNOLIA_PLANKS = REGISTRY.register("magnolia_planks",
			() -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).instrument(NoteBlockInstrument.BASS)
					.strength(2.0f, 3.0f).sound(SoundType.WOOD).ignitedByLava()));
	public static final DeferredHolder<Block, Block> MAGNOLIA_STAIRS = REGISTRY.register("magnolia_stairs",
			() -> new StairBlock(MAGNOLIA_PLANKS.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(MAGNOLIA_PLANKS.get())));
	public static final DeferredHolder<Block, Block> MAGNOLIA_SLAB = REGISTRY.register("magnolia_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(MAGNOLIA_PLANKS.get())));
	/**
	 * randomTicks marks the block as randomly ticking, so the level calls MagnoliaLogBlock's
	 * random tick handling. The plain magnolia logs above do not set it and never receive random
	 * ticks.
	 */
	public static final DeferredHolder<Block, Block> MAGNOLIA_SHARD_LOG = REGISTRY.register("magnolia_shard_log",
			() -> new MagnoliaLogBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOD)
					.instrument(NoteBlockInstrument.BASS).strength(2.0f).sound(SoundType.WOOD).ignitedByLava().randomTicks()));
	/**
	 * The stripped shard log uses the same MagnoliaLogBlock class and the same randomTicks setting
	 * as the unstripped one.
	 */
	public static final DeferredHolder<Block, Block> STRIPPED_MAGNOLIA_SHARD_LOG = REGISTRY.register("stripped_magnolia_shard_log",
			() -> new MagnoliaLogBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOD)
					.instrument(NoteBlockInstrument.BASS).strength(2.0f).sound(SoundType.WOOD).ignitedByLava().randomTicks()));
	/**
	 * TreeGrower's four arguments are a name, an optional mega-tree feature, an optional normal
	 * tree feature and an optional flowering feature. Only the normal tree is given, as the
	 * configured feature key lanraria:magnolia, and that key is looked up only when a sapling
	 * actually grows. randomTicks gives the sapling the ticks it grows on, instabreak makes it
	 * break at once, and noCollission lets entities walk through it.
	 */
	public static final DeferredHolder<Block, Block> MAGNOLIA_SAPLING = REGISTRY.register("magnolia_sapling",
			() -> new SaplingBlock(new TreeGrower("magnolia", Optional.empty(),
					Optional.of(ResourceKey.create(Registries.CONFIGURED_FEATURE,
							ResourceLocation.fromNamespaceAndPath("lanraria", "magnolia"))),
					Optional.empty()),
					BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).noCollission().randomTicks().instabreak()
							.sound(SoundType.GRASS)));
	/**
	 * Three flowers (this one, snow flower and chaos bloom) share LunariaPrateadaBlock, and each
	 * takes a full copy of the dandelion's properties.
	 */
	public static final DeferredHolder<Block, Block> LUNARIA_PRATEADA = REGISTRY.register("lunaria_prateada",
			() -> new LunariaPrateadaBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DANDELION)));
	public static final DeferredHolder<Block, Block> SNOW_FLOWER = REGISTRY.register("snow_flower",
			() -> new LunariaPrateadaBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DANDELION)));
	public static final DeferredHolder<Block, Block> CHAOS_BLOOM = REGISTRY.register("chaos_bloom",
			() -> new LunariaPrateadaBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DANDELION)));
	/**
	 * Builder calls are applied in order, so mapColor(PLANT) replaces whatever map colour was
	 * copied from oak leaves; everything else keeps the oak leaves' settings.
	 */
	public static final DeferredHolder<Block, Block> MAGNOLIA_LEAVES = REGISTRY.register("magnolia_leaves",
			() -> new MagnoliaLeavesBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LEAVES).mapColor(MapColor.PLANT)));
	/**
	 * The fluid holder is read inside the factory and cast to FlowingFluid. It must already be
	 * bound when the block is built, and the cast throws ClassCastException if the registered
	 * fluid is not a FlowingFluid. Lava's properties are copied and noLootTable leaves the block
	 * with no drops.
	 */
	public static final DeferredHolder<Block, Block> EFPVF_KZTX = REGISTRY.register("efpvf_kztx", () -> new EfpvfKztxLiquidBlock(
			(FlowingFluid) LanrariaModFluids.EFPVF_KZTX.get(),
			BlockBehaviour.Properties.ofFullCopy(Blocks.LAVA).noLootTable()));
	/**
	 * The sixteen coloured liquids and radianita go through registerLiquidBlock. Each passes a
	 * lambda so that the fluid lookup waits until the block is built.
	 */
	public static final DeferredHolder<Block, Block> BLACK_LIQUID = registerLiquidBlock("black_liquid",
			() -> LanrariaModFluids.BLACK_LIQUID.get());
	public static final DeferredHolder<Block, Block> BLUE_LIQUID = registerLiquidBlock("blue_liquid",
			() -> LanrariaModFluids.BLUE_LIQUID.get());
	public static final DeferredHolder<Block, Block> BROWN_LIQUID = registerLiquidBlock("brown_liquid",
			() -> LanrariaModFluids.BROWN_LIQUID.get());
	public static final DeferredHolder<Block, Block> CYAN_LIQUID = registerLiquidBlock("cyan_liquid",
			() -> LanrariaModFluids.CYAN_LIQUID.get());
	public static final DeferredHolder<Block, Block> GRAY_LIQUID = registerLiquidBlock("gray_liquid",
			() -> LanrariaModFluids.GRAY_LIQUID.get());
	public static final DeferredHolder<Block, Block> GREEN_LIQUID = registerLiquidBlock("green_liquid",
			() -> LanrariaModFluids.GREEN_LIQUID.get());
	public static final DeferredHolder<Block, Block> LIGHT_BLUE_LIQUID = registerLiquidBlock("light_blue_liquid",
			() -> LanrariaModFluids.LIGHT_BLUE_LIQUID.get());
	public static final DeferredHolder<Block, Block> LIGHT_GRAY_LIQUID = registerLiquidBlock("light_gray_liquid",
			() -> LanrariaModFluids.LIGHT_GRAY_LIQUID.get());
	public static final DeferredHolder<Block, Block> LIME_LIQUID = registerLiquidBlock("lime_liquid",
			() -> LanrariaModFluids.LIME_LIQUID.get());
	public static final DeferredHolder<Block, Block> MAGENTA_LIQUID = registerLiquidBlock("magenta_liquid",
			() -> LanrariaModFluids.MAGENTA_LIQUID.get());
	public static final DeferredHolder<Block, Block> ORANGE_LIQUID = registerLiquidBlock("orange_liquid",
			() -> LanrariaModFluids.ORANGE_LIQUID.get());
	public static final DeferredHolder<Block, Block> PINK_LIQUID = registerLiquidBlock("pink_liquid",
			() -> LanrariaModFluids.PINK_LIQUID.get());
	public static final DeferredHolder<Block, Block> PURPLE_LIQUID = registerLiquidBlock("purple_liquid",
			() -> LanrariaModFluids.PURPLE_LIQUID.get());
	public static final DeferredHolder<Block, Block> RED_LIQUID = registerLiquidBlock("red_liquid", () -> LanrariaModFluids.RED_LIQUID.get());
	public static final DeferredHolder<Block, Block> WHITE_LIQUID = registerLiquidBlock("white_liquid",
			() -> LanrariaModFluids.WHITE_LIQUID.get());
	public static final DeferredHolder<Block, Block> YELLOW_LIQUID = registerLiquidBlock("yellow_liquid",
			() -> LanrariaModFluids.YELLOW_LIQUID.get());
	/**
	 * Lodoliquido uses its own LodoLiquidBlock subclass instead of the helper, but it follows the
	 * helper's recipe: a FlowingFluid cast, a copy of water's properties and no loot table.
	 */
	public static final DeferredHolder<Block, Block> LODOLIQUIDO = REGISTRY.register("lodoliquido", () -> new LodoLiquidBlock(
			(FlowingFluid) LanrariaModFluids.LODOLIQUIDO.get(),
			BlockBehaviour.Properties.ofFullCopy(Blocks.WATER).noLootTable()));
	/**
	 * Radianita uses the same helper as the coloured liquids, so it becomes a plain LiquidBlock
	 * with water's properties.
	 */
	public static final DeferredHolder<Block, Block> RADIANITA_LIQUIDO = registerLiquidBlock("radianita_liquido",
			() -> LanrariaModFluids.RADIANITA_LIQUIDO.get());
	/**
	 * The tape player has strength 2.0 and the VHS block 0.5. Both turn occlusion off, so
	 * neighbouring faces are not culled against them.
	 */
	public static final DeferredHolder<Block, Block> VHS_TAPE_PLAYER = REGISTRY.register("vhs_tape_player",
			() -> new VhsTapePlayerBlock(BlockBehaviour.Properties.of().strength(2.0f).noOcclusion()));
	public static final DeferredHolder<Block, Block> VHS_BLOCK = REGISTRY.register("vhs_block",
			() -> new VhsBlock(BlockBehaviour.Properties.of().strength(0.5f).noOcclusion()));
	/**
	 * The three clouds differ only in map colour (snow, gray or black). All have strength 0.1, so
	 * they break almost at once, and they use the wool sound with occlusion off.
	 */
	public static final DeferredHolder<Block, Block> WHITE_CLOUD = REGISTRY.register("white_cloud", () -> new CloudBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.SNOW).strength(0.1f).sound(SoundType.WOOL).noOcclusion()));
	public static final DeferredHolder<Block, Block> GRAY_CLOUD = REGISTRY.register("gray_cloud", () -> new CloudBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GRAY).strength(0.1f).sound(SoundType.WOOL).noOcclusion()));
	public static final DeferredHolder<Block, Block> DARK_CLOUD = REGISTRY.register("dark_cloud", () -> new CloudBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLACK).strength(0.1f).sound(SoundType.WOOL).noOcclusion()));

	/**
	 * Builds a plain vanilla LiquidBlock for a fluid supplied later. The fluid is fetched and cast
	 * to FlowingFluid only when the registry runs the factory, water's properties are copied, and
	 * noLootTable removes drops. The field initializers above call this method even though it is
	 * declared last, which works because static methods are usable before the fields are
	 * initialised. It relies on REGISTRY already being set.
	 */
	private static DeferredHolder<Block, Block> registerLiquidBlock(String name, Supplier<Fluid> fluid) {
		// The lambda captures the supplier, not its value, so no fluid holder is resolved while
		// this class loads; it is resolved only when the block is created.
		return REGISTRY.register(name, () -> new LiquidBlock((FlowingFluid) fluid.get(),
				BlockBehaviour.Properties.ofFullCopy(Blocks.WATER).noLootTable()));
	}
}
