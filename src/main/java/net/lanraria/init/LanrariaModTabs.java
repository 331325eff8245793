/*
 * Registers three creative-inventory tabs under the lanraria namespace through one NeoForge
 * deferred register and fixes, in order, which items each tab shows. Each tab is a holder whose
 * builder supplier runs only when REGISTRY handles the creative-tab registry event. Its icon and
 * item list are further lambdas that run later, when the client first needs them, so the item and
 * block holders they read from LanrariaModItems and LanrariaModBlocks are bound by then.
 * VhsTapeItem supplies ready-made tape stacks for one tab, and the class holds no mutable state of
 * its own.
 */
package net.lanraria.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.lanraria.item.VhsTapeItem;

/**
 * Only static fields live here and nothing is instantiated; the three tab holders take effect only
 * once REGISTRY has been added to the mod event bus, because a DeferredRegister that is never
 * attached never fires its registration.
 */
public class LanrariaModTabs {
	/**
	 * Must stay above the holder fields: static initializers run in textual order, and each holder
	 * below calls REGISTRY.register while the class initializes, so declaring this later would
	 * leave it null at that moment and class loading would fail with a NullPointerException. The
	 * namespace string becomes the prefix of every tab id, for example lanraria:lanraria_blocks.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister
			.create(Registries.CREATIVE_MODE_TAB, "lanraria");
    
    /**
     * The first tab, holding the card items. register returns the holder at once, but the lambda
     * that builds the tab runs only during registration; the title is a translation key resolved
     * on the client, so a missing language entry shows the raw key string instead of failing. The
     * icon supplier is called on first request and the resulting stack is cached by the tab, so it
     * never runs at class load.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> LANRARIA_UNO = REGISTRY.register("lanraria_uno",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.lanraria.lanraria_uno"))
					.icon(() -> new ItemStack(LanrariaModItems.UNO_CARD_UNO.get())).displayItems((parameters, tabData) -> {
                        // Every accept call appends one slot in call order, and the tab fills its
                        // grid nine slots per row; with 55 entries in this list the tab needs 7
                        // rows, the last holding a single item. Each accept(ItemLike) adds a stack
                        // of count one that is shown both here and in the creative search tab.
                        tabData.accept(LanrariaModItems.UNO_CARD_0_YELLOW.get());
                        tabData.accept(LanrariaModItems.UNO_CARD_1_YELLOW.get());
                tabData.accept(LanrariaModItems.UNO_CARD_2_YELLOW.get());
                tabData.accept(LanrariaModItems.UNO_CARD_3_YELLOW.get());
                tabData.accept(LanrariaModItems.UNO_CARD_4_YELLOW.get());
                tabData.accept(LanrariaModItems.UNO_CARD_5_YELLOW.get());
                tabData.accept(LanrariaModItems.UNO_CARD_6_YELLOW.get());
                tabData.accept(LanrariaModItems.UNO_CARD_7_YELLOW.get());
                tabData.accept(LanrariaModItems.UNO_CARD_8_YELLOW.get());
                tabData.accept(LanrariaModItems.UNO_CARD_9_YELLOW.get());
                // Each color run is the ten number cards followed by the same three action cards,
                // 13 entries, so every color occupies the same pattern of positions relative to
                // its start.
                tabData.accept(LanrariaModItems.UNO_CARD_BLOCK_YELLOW.get());
                tabData.accept(LanrariaModItems.UNO_CARD_REVERSE_YELLOW.get());
                tabData.accept(LanrariaModItems.UNO_CARD_PLUS_2_YELLOW.get());
                // The red run begins at entry index 13, which falls in row 2, column 5 (13 / 9 = 1
                // remainder 4, counting rows and columns from one); inserting or removing an entry
                // above shifts every later slot by one.
                tabData.accept(LanrariaModItems.UNO_CARD_0_RED.get());
                tabData.accept(LanrariaModItems.UNO_CARD_1_RED.get());
                tabData.accept(LanrariaModItems.UNO_CARD_2_RED.get());
                tabData.accept(LanrariaModItems.UNO_CARD_3_RED.get());
                tabData.accept(LanrariaModItems.UNO_CARD_4_RED.get());
                tabData.accept(LanrariaModItems.UNO_CARD_5_RED.get());
                tabData.accept(LanrariaModItems.UNO_CARD_6_RED.get());
                tabData.accept(LanrariaModItems.UNO_CARD_7_RED.get());
                tabData.accept(LanrariaModItems.UNO_CARD_8_RED.get());
                tabData.accept(LanrariaModItems.UNO_CARD_9_RED.get());
                tabData.accept(LanrariaModItems.UNO_CARD_BLOCK_RED.get());
                tabData.accept(LanrariaModItems.UNO_CARD_REVERSE_RED.get());
                tabData.accept(LanrariaModItems.UNO_CARD_PLUS_2_RED.get());
                // The blue run begins at index 26: 26 / 9 = 2 remainder 8, so its first card sits
                // in the last column of row 3 and the rest wrap onto row 4.
                tabData.accept(LanrariaModItems.UNO_CARD_0_BLUE.get());
                tabData.accept(LanrariaModItems.UNO_CARD_1_BLUE.get());
                tabData.accept(LanrariaModItems.UNO_CARD_2_BLUE.get());
                tabData.accept(LanrariaModItems.UNO_CARD_3_BLUE.get());
                tabData.accept(LanrariaModItems.UNO_CARD_4_BLUE.get());
                tabData.accept(LanrariaModItems.UNO_CARD_5_BLUE.get());
                tabData.accept(LanrariaModItems.UNO_CARD_6_BLUE.get());
                tabData.accept(LanrariaModItems.UNO_CARD_7_BLUE.get());
                tabData.accept(LanrariaModItems.UNO_CARD_8_BLUE.get());
                tabData.accept(LanrariaModItems.UNO_CARD_9_BLUE.get());
                tabData.accept(LanrariaModItems.UNO_CARD_BLOCK_BLUE.get());
                tabData.accept(LanrariaModItems.UNO_CARD_REVERSE_BLUE.get());
                tabData.accept(LanrariaModItems.UNO_CARD_PLUS_2_BLUE.get());
                // The green run begins at index 39: 39 / 9 = 4 remainder 3, so it starts at row 5,
                // column 4 and ends at index 51, row 6, column 7.
                tabData.accept(LanrariaModItems.UNO_CARD_0_GREEN.get());
                tabData.accept(LanrariaModItems.UNO_CARD_1_GREEN.get());
                tabData.accept(LanrariaModItems.UNO_CARD_2_GREEN.get());
                tabData.accept(LanrariaModItems.UNO_CARD_3_GREEN.get());
                tabData.accept(LanrariaModItems.UNO_CARD_4_GREEN.get());
                tabData.accept(LanrariaModItems.UNO_CARD_5_GREEN.get());
                tabData.accept(LanrariaModItems.UNO_CARD_6_GREEN.get());
                tabData.accept(LanrariaModItems.UNO_CARD_7_GREEN.get());
                tabData.accept(LanrariaModItems.UNO_CARD_8_GREEN.get());
                tabData.accept(LanrariaModItems.UNO_CARD_9_GREEN.get());
                tabData.accept(LanrariaModItems.UNO_CARD_BLOCK_GREEN.get());
                tabData.accept(LanrariaModItems.UNO_CARD_REVERSE_GREEN.get());
                tabData.accept(LanrariaModItems.UNO_CARD_PLUS_2_GREEN.get());
                // The three colorless cards come after all four color runs, at indexes 52, 53 and
                // 54, which places two at the end of row 6 and one alone on row 7.
                tabData.accept(LanrariaModItems.UNO_CARD_PLUS_4.get());
                tabData.accept(LanrariaModItems.UNO_CARD_COLOR_PICK.get());
				// This is also the tab's icon item; the icon and the listed contents are
				// independent, so listing it here is what lets a player actually take it from the
				// tab.
				tabData.accept(LanrariaModItems.UNO_CARD_UNO.get());
					}).build());

    /**
     * The second tab, for building blocks and decorative items. Its icon is built straight from a
     * block: ItemStack accepts any ItemLike and uses the block's item form, so a block without a
     * registered item would give an empty icon stack.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> LANRARIA_BLOCKS = REGISTRY.register("lanraria_blocks",
            () -> CreativeModeTab.builder().title(Component.translatable("item_group.lanraria.lanraria_blocks"))
                    .icon(() -> new ItemStack(LanrariaModBlocks.METAL.get())).displayItems((parameters, tabData) -> {
                       // Entries from LanrariaModBlocks go through asItem() to reach the item form
                       // of each block; accept also takes the block itself as an ItemLike, so both
                       // spellings add the same item. This tab lists 116 entries in all, 12 full
                       // rows plus 8.
                       tabData.accept(LanrariaModBlocks.METAL.get().asItem());
                      tabData.accept(LanrariaModBlocks.METAL_FLOOR.get().asItem());
                      tabData.accept(LanrariaModBlocks.PLATINA_BLOCK.get().asItem());
                      tabData.accept(LanrariaModBlocks.PALADIO_BLOCK.get().asItem());
                      tabData.accept(LanrariaModBlocks.TITANIO_BLOCK.get().asItem());
                      // These come from LanrariaModItems, so they are already items and need no
                      // conversion; mixing block and item holders in one list is allowed because
                      // accept only requires an ItemLike.
                      tabData.accept(LanrariaModItems.BLACK_PEARL_STONE.get());
                      tabData.accept(LanrariaModItems.DEEPSLATE_STONE.get());
                      tabData.accept(LanrariaModItems.NETHERRACK_STONE.get());
                      tabData.accept(LanrariaModItems.STONE_STONE.get());
                      tabData.accept(LanrariaModItems.DARKSLATE_STONE.get());
                      // The five ink blocks run from common to legendary; the order affects
                      // display position only and carries no meaning elsewhere in this class.
                      tabData.accept(LanrariaModItems.COMMON_INK_BLOCK.get());
                      tabData.accept(LanrariaModItems.UNCOMMON_INK_BLOCK.get());
                      tabData.accept(LanrariaModItems.RARE_INK_BLOCK.get());
                      tabData.accept(LanrariaModItems.EPIC_INK_BLOCK.get());
                      tabData.accept(LanrariaModItems.LEGENDARY_INK_BLOCK.get());
                      tabData.accept(LanrariaModItems.NBVHWQN_AQYKXS.get());
                      // Back to block holders that need asItem(); each such block must have a
                      // registered item, since asItem on an item-less block yields air and the tab
                      // builder rejects a stack whose count is not exactly one.
                      tabData.accept(LanrariaModBlocks.CAUTION_BLOCK.get().asItem());
                      tabData.accept(LanrariaModBlocks.FRAME_BLOCK.get().asItem());
                      tabData.accept(LanrariaModBlocks.GRAPHENE_GLASS.get().asItem());
                      tabData.accept(LanrariaModBlocks.LEAD_BLOCK.get().asItem());
                    tabData.accept(LanrariaModBlocks.MESH_BLOCK.get().asItem());
                    tabData.accept(LanrariaModBlocks.RUNE_BLOCK.get().asItem());
                      tabData.accept(LanrariaModBlocks.ALUMINIUM_BLOCK.get().asItem());
					  // The remaining entries of this tab all come from LanrariaModItems, so no
					  // further asItem() conversion is needed down to the end of the list.
					  tabData.accept(LanrariaModItems.EYE_BLOCK.get());
					  tabData.accept(LanrariaModItems.DEAD_GRASS_BLOCK.get());
					tabData.accept(LanrariaModItems.DEAD_DIRT.get());
					tabData.accept(LanrariaModItems.EGG_GEN_BLOCK.get());
                    // get() is called afresh each time the contents are rebuilt, such as when
                    // feature flags or operator permission change, so holders are only
                    // dereferenced inside this lambda and never cached in fields.
                    tabData.accept(LanrariaModItems.RESTOCK_CORE.get());
                    tabData.accept(LanrariaModItems.RESTOCK_LINKER.get());
                    // The colored arrows are not contiguous: the blue one sits here while the
                    // other five follow the plate and pillar entries, because display order is
                    // simply the order of these calls.
                    tabData.accept(LanrariaModItems.BLUE_GRAPHENE_ARROW.get());
                    tabData.accept(LanrariaModItems.GRAPHENE_PILLAR.get());
                    tabData.accept(LanrariaModItems.GRAPHENE_PLATE_BLOCK.get());
                    tabData.accept(LanrariaModItems.GRAPHENE_PLATED_BLOCK.get());
                    tabData.accept(LanrariaModItems.PERFORATED_GRAPHENE_PLATE.get());
                    tabData.accept(LanrariaModItems.POLISHED_GRAPHENE_PLATE.get());
                    tabData.accept(LanrariaModItems.GRAPHENE_TAPE_PILLAR.get());
                    tabData.accept(LanrariaModItems.GRAY_GRAPHENE_ARROW.get());
                    tabData.accept(LanrariaModItems.GREEN_GRAPHENE_ARROW.get());
                    tabData.accept(LanrariaModItems.PURPLE_GRAPHENE_ARROW.get());
                    tabData.accept(LanrariaModItems.RED_GRAPHENE_ARROW.get());
                    tabData.accept(LanrariaModItems.WHITE_GRAPHENE_ARROW.get());
                    tabData.accept(LanrariaModItems.GRAPHENE_TAPE.get());
                    // Each black quartz family is listed as base, stairs, slab and wall, so each
                    // takes four consecutive slots; the plain, bricks and smooth families repeat
                    // that order, while the pillar pair sits between the bricks and smooth
                    // families.
                    tabData.accept(LanrariaModItems.BLACK_QUARTZ.get());
                    tabData.accept(LanrariaModItems.BLACK_QUARTZ_STAIRS.get());
                    tabData.accept(LanrariaModItems.BLACK_QUARTZ_SLAB.get());
                    tabData.accept(LanrariaModItems.BLACK_QUARTZ_WALL.get());
                    tabData.accept(LanrariaModItems.BLACK_QUARTZ_BRICKS.get());
                    tabData.accept(LanrariaModItems.BLACK_QUARTZ_BRICKS_STAIRS.get());
                    tabData.accept(LanrariaModItems.BLACK_QUARTZ_BRICKS_SLAB.get());
                    tabData.accept(LanrariaModItems.BLACK_QUARTZ_BRICKS_WALL.get());
                    tabData.accept(LanrariaModItems.BLACK_QUARTZ_PILLAR.get());
                    tabData.accept(LanrariaModItems.BLACK_QUARTZ_PILLAR_CHISELED.get());
                    tabData.accept(LanrariaModItems.BLACK_QUARTZ_SMOOTH.get());
                    tabData.accept(LanrariaModItems.SMOOTH_BLACK_QUARTZ_STAIRS.get());
                    tabData.accept(LanrariaModItems.SMOOTH_BLACK_QUARTZ_SLAB.get());
                    tabData.accept(LanrariaModItems.SMOOTH_BLACK_QUARTZ_WALL.get());
					// The burned and dead wood sets both follow the order log, wood, stripped log,
					// stripped wood, planks, stairs, slab, seven entries each, so the two sets
					// line up slot for slot when read in sequence.
					tabData.accept(LanrariaModItems.BURNED_LOG.get());
					tabData.accept(LanrariaModItems.BURNED_WOOD.get());
					tabData.accept(LanrariaModItems.STRIPPED_BURNED_LOG.get());
					tabData.accept(LanrariaModItems.STRIPPED_BURNED_WOOD.get());
					tabData.accept(LanrariaModItems.BURNED_PLANKS.get());
					tabData.accept(LanrariaModItems.BURNED_STAIRS.get());
					tabData.accept(LanrariaModItems.BURNED_SLAB.get());
                    tabData.accept(LanrariaModItems.DEAD_LOG.get());
                    tabData.accept(LanrariaModItems.DEAD_WOOD.get());
                    tabData.accept(LanrariaModItems.STRIPPED_DEAD_LOG.get());
                    tabData.accept(LanrariaModItems.STRIPPED_DEAD_WOOD.get());
                    tabData.accept(LanrariaModItems.DEAD_PLANKS.get());
                    tabData.accept(LanrariaModItems.DEAD_STAIRS.get());
                    tabData.accept(LanrariaModItems.DEAD_SLAB.get());
					// The three cloud entries run from lightest to darkest name, adjacent so they
					// appear together in the grid.
					tabData.accept(LanrariaModItems.WHITE_CLOUD.get());
					tabData.accept(LanrariaModItems.GRAY_CLOUD.get());
					tabData.accept(LanrariaModItems.DARK_CLOUD.get());
					// The magnolia set mixes wood, sapling, flowers and leaves, then ends with
					// planks, stairs and slab in the same closing order as the earlier wood sets.
					tabData.accept(LanrariaModItems.MAGNOLIA_SHARD.get());
					tabData.accept(LanrariaModItems.MAGNOLIA_LOG.get());
					tabData.accept(LanrariaModItems.MAGNOLIA_WOOD.get());
					tabData.accept(LanrariaModItems.STRIPPED_MAGNOLIA_LOG.get());
					tabData.accept(LanrariaModItems.STRIPPED_MAGNOLIA_WOOD.get());
					tabData.accept(LanrariaModItems.MAGNOLIA_SHARD_LOG.get());
					tabData.accept(LanrariaModItems.STRIPPED_MAGNOLIA_SHARD_LOG.get());
					tabData.accept(LanrariaModItems.MAGNOLIA_SAPLING.get());
					tabData.accept(LanrariaModItems.LUNARIA_PRATEADA.get());
					tabData.accept(LanrariaModItems.SNOW_FLOWER.get());
					tabData.accept(LanrariaModItems.CHAOS_BLOOM.get());
					tabData.accept(LanrariaModItems.MAGNOLIA_LEAVES.get());
					tabData.accept(LanrariaModItems.MAGNOLIA_PLANKS.get());
					tabData.accept(LanrariaModItems.MAGNOLIA_STAIRS.get());
					tabData.accept(LanrariaModItems.MAGNOLIA_SLAB.get());
                    // These four items also appear in the third tab; that is permitted because the
                    // tab builder's duplicate check only looks within a single tab, whereas adding
                    // the same stack twice here would throw during content building.
                    tabData.accept(LanrariaModItems.ESCRITA_SIMBOL.get());
                    tabData.accept(LanrariaModItems.ESCRITA_2.get());
                    tabData.accept(LanrariaModItems.ESCRITA_3.get());
                    tabData.accept(LanrariaModItems.CUSTOM_PAINTING_ITEM.get());

					// The painting items form one run of 23 entries, followed by the easel; none
					// of them needs conversion, and their order is purely visual.
					tabData.accept(LanrariaModItems.PAINTING_PCI.get());
					tabData.accept(LanrariaModItems.PAINTING_GRINCH.get());
					tabData.accept(LanrariaModItems.PAINTING_MUZU.get());
					tabData.accept(LanrariaModItems.PAINTING_SPAWN.get());
					tabData.accept(LanrariaModItems.PAINTING_CODIGO.get());
					tabData.accept(LanrariaModItems.PAINTING_BALTAZAR.get());
					tabData.accept(LanrariaModItems.PAINTING_MASCARADOS.get());
					tabData.accept(LanrariaModItems.PAINTING_ILLUMINATIS.get());
					tabData.accept(LanrariaModItems.PAINTING_RAIZES_DE_ROYALINA.get());
					tabData.accept(LanrariaModItems.PAINTING_EXCALIBUR_MORGAN.get());
					tabData.accept(LanrariaModItems.PAINTING_DORIAN_BLODVORN.get());
					tabData.accept(LanrariaModItems.PAINTING_STORMVIK.get());
                    tabData.accept(LanrariaModItems.PAINTING_CYBER_LAKE.get());
					tabData.accept(LanrariaModItems.PAINTING_SAO_ESTEFANO.get());
					tabData.accept(LanrariaModItems.PAINTING_BUNKER.get());
					tabData.accept(LanrariaModItems.PAINTING_BUCKER_FISHER.get());
                    tabData.accept(LanrariaModItems.PAINTING_CYG.get());
                    tabData.accept(LanrariaModItems.PAINTING_FED.get());
                    tabData.accept(LanrariaModItems.PAINTING_OVJ.get());
                    tabData.accept(LanrariaModItems.PAINTING_MASCARADOS_2.get());
                  	tabData.accept(LanrariaModItems.PAINTING_SSLEON.get());
                    tabData.accept(LanrariaModItems.PAINTING_NYA.get());
                    tabData.accept(LanrariaModItems.PAINTING_LUA.get());
                    // Last entry of this tab; the easel is listed again in the third tab, which is
                    // fine across tabs but would throw if repeated within this list.
                    tabData.accept(LanrariaModItems.EASEL.get());

                    }).build());

    /**
     * The third and largest tab, for general items. Its icon is the bank card, which is also the
     * second entry of its list, so the icon item can also be taken from the grid.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> LANRARIA = REGISTRY.register("lanraria",
            () -> CreativeModeTab.builder().title(Component.translatable("item_group.lanraria.lanraria"))
                    .icon(() -> new ItemStack(LanrariaModItems.LANRARIA_BANK_CARD.get())).displayItems((parameters, tabData) -> {
                                    // The parameters argument, which carries enabled feature
                                    // flags, the operator-tab setting and registry access, is
                                    // never read here, so this list is the same for every player
                                    // and world.
                                    tabData.accept(LanrariaModItems.PROTECTION_TOOL.get());
                                    tabData.accept(LanrariaModItems.LANRARIA_BANK_CARD.get());
                                    tabData.accept(LanrariaModItems.LANRARIA_BANK_BLACK_CARD.get());
                                    tabData.accept(LanrariaModItems.CARTEIRA_DE_TRABALHO.get());
                                    tabData.accept(LanrariaModItems.PENDRIVE.get());
                                    tabData.accept(LanrariaModItems.ALGEMA.get());
                                    // The SANGUE-named run groups the consumables made from it;
                                    // any of these that the item class registers as food is still
                                    // added the same way, since accept only needs the item.
                                    tabData.accept(LanrariaModItems.SANGUE.get());
                                    tabData.accept(LanrariaModItems.BLOODSHAKE.get());
                                    tabData.accept(LanrariaModItems.DONUT_DE_SANGUE.get());
                                    tabData.accept(LanrariaModItems.GELATINA_DE_SANGUE.get());
                                    tabData.accept(LanrariaModItems.PANQUECA_DE_SANGUE.get());
                                    tabData.accept(LanrariaModItems.PICOLE_DE_SANGUE.get());
                                    tabData.accept(LanrariaModItems.SANGUIDIM.get());
                                    tabData.accept(LanrariaModItems.VIDA.get());
                                    tabData.accept(LanrariaModItems.FRAGMENTO_VIDA.get());
                                    tabData.accept(LanrariaModItems.LODO.get());
                                    tabData.accept(LanrariaModItems.LODO_ENGARRAFADO.get());
                                    // Coin items run bronze, silver, gold, then the R_ items in
                                    // ascending order of their numeric suffix: 1, 5, 10, 20, 50,
                                    // 100.
                                    tabData.accept(LanrariaModItems.BRONZE_COIN.get());
                                    tabData.accept(LanrariaModItems.SILVER_COIN.get());
                                    tabData.accept(LanrariaModItems.GOLD_COIN.get());
                                    tabData.accept(LanrariaModItems.R_1.get());
                                    tabData.accept(LanrariaModItems.R_5.get());
                                    tabData.accept(LanrariaModItems.R_10.get());
                                    tabData.accept(LanrariaModItems.R_20.get());
                                    tabData.accept(LanrariaModItems.R_50.get());
                                    tabData.accept(LanrariaModItems.R_100.get());
                                    // Each metal family is listed as ingot, nugget, ore or ores,
                                    // raw form, then storage block; the ore and block entries come
                                    // from LanrariaModBlocks and need asItem(), while the rest are
                                    // items already.
                                    tabData.accept(LanrariaModItems.PLATINA_INGOT.get());
                                    tabData.accept(LanrariaModItems.PLATINA_NUGGET.get());
                                    tabData.accept(LanrariaModBlocks.PLATINA_ORE.get().asItem());
                                    tabData.accept(LanrariaModItems.RAW_PLATINA.get());
                                    // The same platina block also sits in the blocks tab;
                                    // appearing once in each of two tabs passes the per-tab
                                    // duplicate check.
                                    tabData.accept(LanrariaModBlocks.PLATINA_BLOCK.get().asItem());
                                    tabData.accept(LanrariaModItems.PALADIO_INGOT.get());
                                    tabData.accept(LanrariaModItems.PALADIO_NUGGET.get());
                                    tabData.accept(LanrariaModBlocks.PALADIO_ORE.get().asItem());
                                    tabData.accept(LanrariaModBlocks.DEEPSLATE_PALADIO_ORE.get().asItem());
                                    tabData.accept(LanrariaModItems.RAW_PALADIO.get());
                                    tabData.accept(LanrariaModBlocks.PALADIO_BLOCK.get().asItem());
                                    tabData.accept(LanrariaModItems.TITANIO_INGOT.get());
                                    tabData.accept(LanrariaModItems.TITANIO_NUGGET.get());
                                    // This family lists only a deepslate ore, so it is one entry
                                    // shorter than the paladio family above, which has both ore
                                    // variants.
                                    tabData.accept(LanrariaModBlocks.DEEPSLATE_TITANIO_ORE.get().asItem());
                                    tabData.accept(LanrariaModItems.RAW_TITANIO.get());
                                    tabData.accept(LanrariaModBlocks.TITANIO_BLOCK.get().asItem());
                                    // The steel entries follow the order of their names from base
                                    // ingot up to the energized compressed ingot, five consecutive
                                    // slots.
                                    tabData.accept(LanrariaModItems.STEEL_INGOT.get());
                                    tabData.accept(LanrariaModItems.STEEL_NUGGET.get());
                                    tabData.accept(LanrariaModItems.STEEL_CRUSHED.get());
                                    tabData.accept(LanrariaModItems.COMPRESSED_STEEL_INGOT.get());
                                    tabData.accept(LanrariaModItems.ENERGIZED_COMPRESSED_STEEL_INGOT.get());
                                    // A long run of single ingots follows; each is one slot, and
                                    // since nothing else in this class refers to their positions,
                                    // reordering them changes only the grid layout.
                                    tabData.accept(LanrariaModItems.BLACK_QUARTZ_GEM.get());
                                    tabData.accept(LanrariaModItems.ADAMANTINE_INGOT.get());
                                    tabData.accept(LanrariaModItems.ASTRAL_INGOT.get());
                                    tabData.accept(LanrariaModItems.BLOOD_INGOT.get());
                                    tabData.accept(LanrariaModItems.KIANITE_INGOT.get());
                                    tabData.accept(LanrariaModItems.KING_SLIME_INGOT.get());
                                    tabData.accept(LanrariaModItems.QUEEN_SLIME_INGOT.get());
                                    tabData.accept(LanrariaModItems.SLIME_INGOT.get());
                                    tabData.accept(LanrariaModItems.FLESH_INGOT.get());
                                    tabData.accept(LanrariaModItems.ECHO_INGOT.get());
                                    tabData.accept(LanrariaModItems.ANCIENT_GUARD_INGOT.get());
                                    tabData.accept(LanrariaModItems.CULONIMBUS_INGOT.get());
                                    tabData.accept(LanrariaModItems.CLOUD_GOLEM_INGOT.get());
                                    tabData.accept(LanrariaModItems.DUNE_SENTINEL_INGOT.get());
                                    tabData.accept(LanrariaModItems.ENDER_SEAT_INGOT.get());
                                    tabData.accept(LanrariaModItems.FROST_BITTEN_INGOT.get());
                                    tabData.accept(LanrariaModItems.FERROUS_WROUGHTNAUT_INGOT.get());
                                    tabData.accept(LanrariaModItems.LAVA_EATER_INGOT.get());
                                    tabData.accept(LanrariaModItems.OVERGROWN_COLOSSUS_INGOT.get());
                                    tabData.accept(LanrariaModItems.POSESSED_PALADIN_INGOT.get());
                                 tabData.accept(LanrariaModItems.SUNBIRD_INGOT.get());
                                 tabData.accept(LanrariaModItems.SHULKER_MIMIC_INGOT.get());
                                 tabData.accept(LanrariaModItems.WARPED_FUNGUSSUS_INGOT.get());
                              	tabData.accept(LanrariaModItems.WITHERED_ABOMINATION_INGOT.get());

                                    // A short mixed run of ingots and mithril dusts sits between
                                    // the single ingots and the five mineral families below.
                                    tabData.accept(LanrariaModItems.LUMINITE_INGOT.get());
                                    tabData.accept(LanrariaModItems.MITHRIL_DUST.get());
                                    tabData.accept(LanrariaModItems.CORRUPTED_MITHRIL_DUST.get());
                                    tabData.accept(LanrariaModItems.COSMILITE_INGOT.get());
                                    tabData.accept(LanrariaModItems.GRAFENO_INGOT.get());
                                // Five mineral families follow, each in the same six-entry order:
                                // ingot, raw, dust, corrupted dust, scrap, geodo. That makes 30
                                // consecutive entries; because six does not divide nine, the
                                // family starts drift across columns, beginning at offsets 0, 6,
                                // 12, 18 and 24 of the run.
                                tabData.accept(LanrariaModItems.CYANITE_INGOT.get());
                                tabData.accept(LanrariaModItems.RAW_CYANITE.get());
                                tabData.accept(LanrariaModItems.CYANITE_DUST.get());
                                tabData.accept(LanrariaModItems.CORRUPTED_CYANITE_DUST.get());
                                tabData.accept(LanrariaModItems.CYANITE_SCRAP.get());
                                tabData.accept(LanrariaModItems.CYANITE_GEODO.get());
                                tabData.accept(LanrariaModItems.BLACK_TOURMALINE_INGOT.get());
                                tabData.accept(LanrariaModItems.RAW_BLACK_TOURMALINE.get());
                                tabData.accept(LanrariaModItems.BLACK_TOURMALINE_DUST.get());
                                tabData.accept(LanrariaModItems.CORRUPTED_BLACK_TOURMALINE_DUST.get());
                                tabData.accept(LanrariaModItems.BLACK_TOURMALINE_SCRAP.get());
                                tabData.accept(LanrariaModItems.BLACK_TOURMALINE_GEODO.get());
                                tabData.accept(LanrariaModItems.VENTURINE_INGOT.get());
                                tabData.accept(LanrariaModItems.RAW_VENTURINE.get());
                                tabData.accept(LanrariaModItems.VENTURINE_DUST.get());
                                tabData.accept(LanrariaModItems.CORRUPTED_VENTURINE_DUST.get());
                                tabData.accept(LanrariaModItems.VENTURINE_SCRAP.get());
                                tabData.accept(LanrariaModItems.VENTURINE_GEODO.get());
                                tabData.accept(LanrariaModItems.ROSERITE_INGOT.get());
                                tabData.accept(LanrariaModItems.RAW_ROSERITE.get());
                                tabData.accept(LanrariaModItems.ROSERITE_DUST.get());
                                tabData.accept(LanrariaModItems.CORRUPTED_ROSERITE_DUST.get());
                                tabData.accept(LanrariaModItems.ROSERITE_SCRAP.get());
                                tabData.accept(LanrariaModItems.ROSERITE_GEODO.get());
                                tabData.accept(LanrariaModItems.UMBRARITE_INGOT.get());
                                tabData.accept(LanrariaModItems.RAW_UMBRARITE.get());
                                tabData.accept(LanrariaModItems.UMBRARITE_DUST.get());
                                tabData.accept(LanrariaModItems.CORRUPTED_UMBRARITE_DUST.get());
                                tabData.accept(LanrariaModItems.UMBRARITE_SCRAP.get());
                                tabData.accept(LanrariaModItems.UMBRARITE_GEODO.get());

                                    // The plate items form one run of 26 entries; only position in
                                    // the grid depends on their order.
                                    tabData.accept(LanrariaModItems.BRONZE_PLATE.get());
                                    tabData.accept(LanrariaModItems.OSMIUM_PLATE.get());
                                    tabData.accept(LanrariaModItems.TIN_PLATE.get());
                                    tabData.accept(LanrariaModItems.STEEL_PLATE.get());
                                    tabData.accept(LanrariaModItems.TITANIO_PLATE.get());
                                    tabData.accept(LanrariaModItems.BLACK_STEEL_PLATE.get());
                                    tabData.accept(LanrariaModItems.IGNITIUM_PLATE.get());
                                    tabData.accept(LanrariaModItems.CURSIUM_PLATE.get());
                                    tabData.accept(LanrariaModItems.ADAMANTINE_PLATE.get());
                                    tabData.accept(LanrariaModItems.ASTRAL_PLATE.get());
                             		tabData.accept(LanrariaModItems.KIANITE_PLATE.get());
                             		tabData.accept(LanrariaModItems.ENDERIUM_PLATE.get());
                             		tabData.accept(LanrariaModItems.ENDERITE_PLATE.get());
                             		tabData.accept(LanrariaModItems.WITHERITE_PLATE.get());
                             		tabData.accept(LanrariaModItems.ANCIENT_METAL_PLATE.get());
                             		tabData.accept(LanrariaModItems.TECTONIC_PLATE.get());
                             		tabData.accept(LanrariaModItems.DARK_GEM_PLATE.get());
                             		tabData.accept(LanrariaModItems.POSESSED_PLATE.get());
                             		tabData.accept(LanrariaModItems.GRAFENO_PLATE.get());
                              		tabData.accept(LanrariaModItems.VERDANT_SPELLWEAVE_PLATE.get());
                              		tabData.accept(LanrariaModItems.PYRO_SPELLWEAVE_PLATE.get());
                              		tabData.accept(LanrariaModItems.LIGHTNING_SPELLWEAVE_PLATE.get());
                              		tabData.accept(LanrariaModItems.CRYO_SPELLWEAVE_PLATE.get());
                              		tabData.accept(LanrariaModItems.CRIMSON_SPELLWEAVE_PLATE.get());
                              		tabData.accept(LanrariaModItems.VOID_SPELLWEAVE_PLATE.get());
                            		tabData.accept(LanrariaModItems.HULLBREAKER_STEEL_PLATE.get());



                             		// Armor molds come in sets of four, always helmet (or the
                             		// set's head piece), chestplate, leggings, boots; eight such
                             		// sets make 32 consecutive entries before the hammer mold.
                             		tabData.accept(LanrariaModItems.DARK_METAL_HELMET_MOLDE.get());
                                    tabData.accept(LanrariaModItems.DARK_METAL_CHESTPLATE_MOLDE.get());
                                    tabData.accept(LanrariaModItems.DARK_METAL_LEGGINGS_MOLDE.get());
                                    tabData.accept(LanrariaModItems.DARK_METAL_BOOTS_MOLDE.get());
                                    tabData.accept(LanrariaModItems.IGNITIUM_HELMET_MOLDE.get());
                                    tabData.accept(LanrariaModItems.IGNITIUM_CHESTPLATE_MOLDE.get());
                                    tabData.accept(LanrariaModItems.IGNITIUM_LEGGINGS_MOLDE.get());
                                    tabData.accept(LanrariaModItems.IGNITIUM_BOOTS_MOLDE.get());
                                    tabData.accept(LanrariaModItems.CURSIUM_HELMET_MOLDE.get());
                                    tabData.accept(LanrariaModItems.CURSIUM_CHESTPLATE_MOLDE.get());
                                    tabData.accept(LanrariaModItems.CURSIUM_LEGGINGS_MOLDE.get());
                                    tabData.accept(LanrariaModItems.CURSIUM_BOOTS_MOLDE.get());
                                    tabData.accept(LanrariaModItems.PRIMORDIAL_HELMET_MOLDE.get());
                                    tabData.accept(LanrariaModItems.PRIMORDIAL_CHESTPLATE_MOLDE.get());
                                    tabData.accept(LanrariaModItems.PRIMORDIAL_LEGGINGS_MOLDE.get());
                                    tabData.accept(LanrariaModItems.PRIMORDIAL_BOOTS_MOLDE.get());
                                    tabData.accept(LanrariaModItems.TECTONIC_HELMET_MOLDE.get());
                                    tabData.accept(LanrariaModItems.TECTONIC_CHESTPLATE_MOLDE.get());
                                    tabData.accept(LanrariaModItems.TECTONIC_LEGGINGS_MOLDE.get());
                                    tabData.accept(LanrariaModItems.TECTONIC_BOOTS_MOLDE.get());
                                    tabData.accept(LanrariaModItems.CURSED_WRAITHGUARD_CROWN_MOLDE.get());
                                    tabData.accept(LanrariaModItems.CURSED_WRAITHGUARD_CHESTPLATE_MOLDE.get());
                                    tabData.accept(LanrariaModItems.CURSED_WRAITHGUARD_SPECTRAL_WRAPPING_MOLDE.get());
                                    tabData.accept(LanrariaModItems.CURSED_WRAITHGUARD_BOOTS_MOLDE.get());
                                    tabData.accept(LanrariaModItems.FORLORN_HARBINGER_HOOD_MOLDE.get());
                                    tabData.accept(LanrariaModItems.FORLORN_HARBINGER_ROBE_MOLDE.get());
                                    tabData.accept(LanrariaModItems.FORLORN_HARBINGER_LEGGINGS_MOLDE.get());
                                    tabData.accept(LanrariaModItems.FORLORN_HARBINGER_BOOTS_MOLDE.get());
                                    tabData.accept(LanrariaModItems.MECHANIZED_EXOSKELETON_HELMET_MOLDE.get());
                                    tabData.accept(LanrariaModItems.MECHANIZED_EXOSKELETON_CHESTPLATE_MOLDE.get());
                                    tabData.accept(LanrariaModItems.MECHANIZED_EXOSKELETON_LEGGINGS_MOLDE.get());
                                    tabData.accept(LanrariaModItems.MECHANIZED_EXOSKELETON_BOOTS_MOLDE.get());
                             		// The single hammer mold breaks the four-piece pattern, and
                             		// the netherite mold set after it resumes the helmet,
                             		// chestplate, leggings, boots order.
                             		tabData.accept(LanrariaModItems.SKULLBREAKER_HAMMER_MOLDE.get());
                             		tabData.accept(LanrariaModItems.NETHERITE_HELMET_MOLDE.get());
                              		tabData.accept(LanrariaModItems.NETHERITE_CHESTPLATE_MOLDE.get());
                              		tabData.accept(LanrariaModItems.NETHERITE_LEGGINGS_MOLDE.get());
                              		tabData.accept(LanrariaModItems.NETHERITE_BOOTS_MOLDE.get());

                              		// The smithing template, the template item and the key are
                              		// grouped only by position; they share no code here.
                              		tabData.accept(LanrariaModItems.PRIMORDIAL_UPGRADE_SMITHING_TEMPLATE.get());
                              		tabData.accept(LanrariaModItems.TEMPLATE_ITEM.get());
                             		tabData.accept(LanrariaModItems.SOAP_KEY.get());


                             		// The essence run holds 18 entries, exactly two rows if it
                             		// happens to start at a row boundary; otherwise it straddles
                             		// three rows.
                             		tabData.accept(LanrariaModItems.AQUA_ESSENCE.get());
                                    tabData.accept(LanrariaModItems.BLOOD_ESSENCE.get());
                                    tabData.accept(LanrariaModItems.COOLDOWN_ESSENCE.get());
                                    tabData.accept(LanrariaModItems.ENDER_ESSENCE.get());
                             		tabData.accept(LanrariaModItems.EVOCATION_ESSENCE.get());
                                    tabData.accept(LanrariaModItems.FIRE_ESSENCE.get());
                                    tabData.accept(LanrariaModItems.HOLY_ESSENCE.get());
                                    tabData.accept(LanrariaModItems.ICE_ESSENCE.get());
                                    tabData.accept(LanrariaModItems.LIGHTNING_ESSENCE.get());
                                    tabData.accept(LanrariaModItems.MANA_ESSENCE.get());
                             		tabData.accept(LanrariaModItems.ELDRITCH_ESSENCE.get());
                             		tabData.accept(LanrariaModItems.NATURE_ESSENCE.get());
                             		tabData.accept(LanrariaModItems.SPELL_RESISTANCE_ESSENCE.get());
                            		tabData.accept(LanrariaModItems.DUNE_ESSENCE.get());
                             		tabData.accept(LanrariaModItems.SYMMETRY_ESSENCE.get());
                             		tabData.accept(LanrariaModItems.SPIRIT_ESSENCE.get());
                             		tabData.accept(LanrariaModItems.SOUND_ESSENCE.get());
                             		tabData.accept(LanrariaModItems.GEO_ESSENCE.get());


                             		// The elemental ingots follow the essence run, and QVTR_RSCBG
                             		// is listed among them as the second entry; the run has 14
                             		// entries in total.
                             		tabData.accept(LanrariaModItems.AQUA_INGOT.get());
                             		tabData.accept(LanrariaModItems.QVTR_RSCBG.get());
                             		tabData.accept(LanrariaModItems.ELDRITCH_INGOT.get());
                             		tabData.accept(LanrariaModItems.ENDER_INGOT.get());
                             		tabData.accept(LanrariaModItems.EVOCATION_INGOT.get());
                                    tabData.accept(LanrariaModItems.FIRE_INGOT.get());
                                    tabData.accept(LanrariaModItems.GEO_INGOT.get());
                                    tabData.accept(LanrariaModItems.HOLY_INGOT.get());
                                    tabData.accept(LanrariaModItems.ICE_INGOT.get());
                                    tabData.accept(LanrariaModItems.LIGHTNING_INGOT.get());
                                    tabData.accept(LanrariaModItems.NATURE_INGOT.get());
                             		tabData.accept(LanrariaModItems.SOUND_INGOT.get());
                             		tabData.accept(LanrariaModItems.SPIRIT_INGOT.get());
                             		tabData.accept(LanrariaModItems.SYMMETRY_INGOT.get());


                             		// The plain empty scroll leads, then 14 element variants, 15
                             		// entries in all.
                             		tabData.accept(LanrariaModItems.EMPTY_SCROLL.get());
                             		tabData.accept(LanrariaModItems.BLOOD_EMPTY_SCROLL.get());
                                    tabData.accept(LanrariaModItems.EVOCATION_EMPTY_SCROLL.get());
                                    tabData.accept(LanrariaModItems.ELDRITCH_EMPTY_SCROLL.get());
                                    tabData.accept(LanrariaModItems.ENDER_EMPTY_SCROLL.get());
                                    tabData.accept(LanrariaModItems.FIRE_EMPTY_SCROLL.get());
                                    tabData.accept(LanrariaModItems.HOLY_EMPTY_SCROLL.get());
                                    tabData.accept(LanrariaModItems.AQUA_EMPTY_SCROLL.get());
                                    tabData.accept(LanrariaModItems.ICE_EMPTY_SCROLL.get());
                                    tabData.accept(LanrariaModItems.LIGHTNING_EMPTY_SCROLL.get());
                                    tabData.accept(LanrariaModItems.NATURE_EMPTY_SCROLL.get());
                                    tabData.accept(LanrariaModItems.SPIRIT_EMPTY_SCROLL.get());
                                    tabData.accept(LanrariaModItems.SYMMETRY_EMPTY_SCROLL.get());
                                    tabData.accept(LanrariaModItems.SOUND_EMPTY_SCROLL.get());
                                    tabData.accept(LanrariaModItems.GEO_EMPTY_SCROLL.get());


                             		// Machine ingots are listed in seven ascending tiers, from the
                             		// COMUM tier through ultra.
                             		tabData.accept(LanrariaModItems.COMUM_MACHINE_INGOT.get());
                                    tabData.accept(LanrariaModItems.UNCOMMON_MACHINE_INGOT.get());
                                    tabData.accept(LanrariaModItems.RARE_MACHINE_INGOT.get());
                                    tabData.accept(LanrariaModItems.EPIC_MACHINE_INGOT.get());
                                    tabData.accept(LanrariaModItems.LEGENDARY_MACHINE_INGOT.get());
                                    tabData.accept(LanrariaModItems.MYTHIC_MACHINE_INGOT.get());
                                    tabData.accept(LanrariaModItems.ULTRA_MACHINE_INGOT.get());


                             		// The two battery tiers and the two cores form short groups;
                             		// the blank lines between groups in the source have no effect
                             		// on the grid, which packs entries without gaps.
                             		tabData.accept(LanrariaModItems.BASIC_BATTERY.get());
                                    tabData.accept(LanrariaModItems.ADVANCED_BATTERY.get());
                           
                             		tabData.accept(LanrariaModItems.ENERGY_CORE.get());
                                    tabData.accept(LanrariaModItems.CORRUPTED_ENERGIZED_CORE.get());

                                    // Three single crafting materials grouped only by position.
                                    tabData.accept(LanrariaModItems.JELLY_FISH_TENTACLES.get());
                              		tabData.accept(LanrariaModItems.PENA_ANGELICAL.get());
                                    tabData.accept(LanrariaModItems.CHIFRE_DE_DEMONIO.get());

                                    // The electronic component run, five entries, ending with the
                                    // singularity.
                                    tabData.accept(LanrariaModItems.ENERGY_CHIP.get());
                                    tabData.accept(LanrariaModItems.ELETRONIC_BASE.get());
                              		tabData.accept(LanrariaModItems.NANITE.get());
                                    tabData.accept(LanrariaModItems.PURE_ENERGY.get());
                                    tabData.accept(LanrariaModItems.SINGULARITY.get());

                                    // The ink crystals repeat the same five tiers, in the same
                                    // order, as the ink blocks in the blocks tab.
                                    tabData.accept(LanrariaModItems.ENDER_FRAGMENT.get());
                                    tabData.accept(LanrariaModItems.SOLAR_FRAGMENT.get());
                                    tabData.accept(LanrariaModItems.COMMON_INK_CRYSTAL.get());
                                    tabData.accept(LanrariaModItems.UNCOMMON_INK_CRYSTAL.get());
                                    tabData.accept(LanrariaModItems.RARE_INK_CRYSTAL.get());
                                    tabData.accept(LanrariaModItems.EPIC_INK_CRYSTAL.get());
                                    tabData.accept(LanrariaModItems.LEGENDARY_INK_CRYSTAL.get());
                                    tabData.accept(LanrariaModItems.CRYSTALIZED_DIAMOND.get());

                                    // The grafeno component run, six entries, ends with the elite
                                    // capacitor.
                                    tabData.accept(LanrariaModItems.GRAFENO_BLUEPRINT.get());
                                    tabData.accept(LanrariaModItems.GRAFENO_CIRCUIT.get());
                                    tabData.accept(LanrariaModItems.GRAFENO_GEAR.get());
                                    tabData.accept(LanrariaModItems.GRAFENO_MECHANISM.get());
                                    tabData.accept(LanrariaModItems.GRAFENO_MEMORY.get());
                                    tabData.accept(LanrariaModItems.ELITE_GRAFENO_CAPACITOR.get());

                                    // The LIFE_ items form a run of 12, which fills one row of
                                    // nine plus three more when it starts at a row boundary.
                                    tabData.accept(LanrariaModItems.LIFE_HUMAN.get());
                                    tabData.accept(LanrariaModItems.LIFE_ELFO.get());
                                    tabData.accept(LanrariaModItems.LIFE_ANJO.get());
                                    tabData.accept(LanrariaModItems.LIFE_DEMONIO.get());
                                    tabData.accept(LanrariaModItems.LIFE_VAMPIRO.get());
                                    tabData.accept(LanrariaModItems.LIFE_FADA.get());
                                    tabData.accept(LanrariaModItems.LIFE_CIBORGUE.get());
                                    tabData.accept(LanrariaModItems.LIFE_BIOTEC.get());
                                    tabData.accept(LanrariaModItems.LIFE_STEAMPUNK.get());
                                    tabData.accept(LanrariaModItems.LIFE_CARBORIZADOR.get());
                                    tabData.accept(LanrariaModItems.LIFE_CRIOGENICO.get());
                                    tabData.accept(LanrariaModItems.LIFE_GENERIC_TECH.get());

                                    // Eleven key items, beginning with iron and the two gold
                                    // variants, then the colored ones and the plastic one.
                                    tabData.accept(LanrariaModItems.IRON_KEY.get());
                                    tabData.accept(LanrariaModItems.GOLD_KEY.get());
                                    tabData.accept(LanrariaModItems.GOLD_2_KEY.get());
                                    tabData.accept(LanrariaModItems.BLUE_KEY.get());
                                    tabData.accept(LanrariaModItems.GREEN_KEY.get());
                                    tabData.accept(LanrariaModItems.ORANGE_KEY.get());
                                    tabData.accept(LanrariaModItems.PINK_KEY.get());
                                    tabData.accept(LanrariaModItems.PURPLE_KEY.get());
                                    tabData.accept(LanrariaModItems.RED_KEY.get());
                                    tabData.accept(LanrariaModItems.YELLOW_KEY.get());
                                    tabData.accept(LanrariaModItems.PLASTIC_KEY.get());

                                    // Ten phone items; the colored ones follow the first entry in
                                    // a fixed color order that is purely visual.
                                    tabData.accept(LanrariaModItems.NOKIA_CELULAR.get());
                                    tabData.accept(LanrariaModItems.BLACK_CELULAR.get());
                                    tabData.accept(LanrariaModItems.SILVER_CELULAR.get());
                                    tabData.accept(LanrariaModItems.GOLD_CELULAR.get());
                                    tabData.accept(LanrariaModItems.RED_CELULAR.get());
                                    tabData.accept(LanrariaModItems.BLUE_CELULAR.get());
                                    tabData.accept(LanrariaModItems.GREEN_CELULAR.get());
                                    tabData.accept(LanrariaModItems.PINK_CELULAR.get());
                                    tabData.accept(LanrariaModItems.PURPLE_CELULAR.get());
                                    tabData.accept(LanrariaModItems.YELLOW_CELULAR.get());

                                    // Four astral bank variants, one per color.
                                    tabData.accept(LanrariaModItems.BLACK_ASTRAL_BANK.get());
                                    tabData.accept(LanrariaModItems.CYAN_ASTRAL_BANK.get());
                                    tabData.accept(LanrariaModItems.PURPLE_ASTRAL_BANK.get());
                                    tabData.accept(LanrariaModItems.RED_ASTRAL_BANK.get());

                                    // Drinks, mugs, apples and other food items; accept treats
                                    // food the same as any other item.
                                    tabData.accept(LanrariaModItems.COFFE.get());
                                    tabData.accept(LanrariaModItems.CHA_DE_EIDORA.get());
                                    tabData.accept(LanrariaModItems.SIMPLE_COFFEE.get());
                                    tabData.accept(LanrariaModItems.CUTE_COFFEE.get());
                                    tabData.accept(LanrariaModItems.SIMPLE_MUG.get());
                                    tabData.accept(LanrariaModItems.CUTE_MUG.get());
                                    tabData.accept(LanrariaModItems.PURPLE_APPLE.get());
                                    tabData.accept(LanrariaModItems.MORGANA_APPLE.get());
                                    tabData.accept(LanrariaModItems.SAUSAGE.get());
                                    tabData.accept(LanrariaModItems.HAPPY_SAUSAGE.get());
                                    tabData.accept(LanrariaModItems.CHOCOLATE_WILKEN.get());

                                    // Spawn egg items are added like any other item; being listed
                                    // here does not place them in any other tab.
                                    tabData.accept(LanrariaModItems.MAX_SPAWN_EGG.get());
                                    tabData.accept(LanrariaModItems.LOBO_HELSING_SPAWN_EGG.get());


								     // The weapon and shield items follow, one slot each, in the
								     // order written.
								     tabData.accept(LanrariaModItems.KOJI_SWORD.get());

                                    tabData.accept(LanrariaModItems.KACE_SWORD.get());

                                    tabData.accept(LanrariaModItems.LILITH_SWORD.get());
 									tabData.accept(LanrariaModItems.CURSED_SHIELD.get());
									tabData.accept(LanrariaModItems.MOLOTOV.get());
									tabData.accept(LanrariaModItems.HELLSPAWN_AXE.get());
									tabData.accept(LanrariaModItems.FORGE_HAMMER.get());
									tabData.accept(LanrariaModItems.SPIDER_BOW.get());
                              		tabData.accept(LanrariaModItems.BEECOMB_SWORD.get());
                              		tabData.accept(LanrariaModItems.ASPECT_OF_AETHER_SWORD.get());
                              		tabData.accept(LanrariaModItems.DEATH_GRIP.get());
                              		tabData.accept(LanrariaModItems.DARK_MOON_AXE.get());
                              		tabData.accept(LanrariaModItems.LAST_ROSE.get());
                             		tabData.accept(LanrariaModItems.OCEAN_SWORD.get());
                             		tabData.accept(LanrariaModItems.NECROMANCER_SWORD.get());
                              		tabData.accept(LanrariaModItems.POSESSED_GUARD.get());


									// Single entries separated by blank lines in the source; the
									// gaps do not show in the tab.
									tabData.accept(LanrariaModItems.SKELETOSAUROS_BONE.get());


									tabData.accept(LanrariaModItems.FAMOSINHA_PLANTA.get());

									// EFPVF_KZTX_BUCKET opens the liquid run; the 16 colored
									// liquids after it follow in alphabetical order of their color
									// names rather than dye order.
									tabData.accept(LanrariaModItems.EFPVF_KZTX_BUCKET.get());
                                    tabData.accept(LanrariaModItems.BLACK_LIQUID.get());
                                    tabData.accept(LanrariaModItems.BLUE_LIQUID.get());
                                    tabData.accept(LanrariaModItems.BROWN_LIQUID.get());
                                    tabData.accept(LanrariaModItems.CYAN_LIQUID.get());
                                    tabData.accept(LanrariaModItems.GRAY_LIQUID.get());
                                    tabData.accept(LanrariaModItems.GREEN_LIQUID.get());
                                    tabData.accept(LanrariaModItems.LIGHT_BLUE_LIQUID.get());
                                    tabData.accept(LanrariaModItems.LIGHT_GRAY_LIQUID.get());
                                    tabData.accept(LanrariaModItems.LIME_LIQUID.get());
                                    tabData.accept(LanrariaModItems.MAGENTA_LIQUID.get());
                                    tabData.accept(LanrariaModItems.ORANGE_LIQUID.get());
                                    tabData.accept(LanrariaModItems.PINK_LIQUID.get());
                                    tabData.accept(LanrariaModItems.PURPLE_LIQUID.get());
                                    tabData.accept(LanrariaModItems.RED_LIQUID.get());
                                    tabData.accept(LanrariaModItems.WHITE_LIQUID.get());
                                    tabData.accept(LanrariaModItems.YELLOW_LIQUID.get());
									// The two further bucket items close the liquid group.
									tabData.accept(LanrariaModItems.LODOLIQUIDO_BUCKET.get());

                                    tabData.accept(LanrariaModItems.RADIANITA_LIQUIDO_BUCKET.get());

									// The flask and syringe items form one run of 13 entries.
									tabData.accept(LanrariaModItems.FRASCO_VAZIO.get());
                                    tabData.accept(LanrariaModItems.FRASCO_VAZIO_2.get());
									tabData.accept(LanrariaModItems.FRASCO_FREEZING.get());
									tabData.accept(LanrariaModItems.FRASCO_CURA_LODO.get());
									tabData.accept(LanrariaModItems.SERINGA_VAZIA.get());
									tabData.accept(LanrariaModItems.SERINGA_LODO.get());
									tabData.accept(LanrariaModItems.SERINGA_CURA_LODO.get());
									tabData.accept(LanrariaModItems.MISTURA_ESCAS.get());
									tabData.accept(LanrariaModItems.SERINGA_AZUL.get());
									tabData.accept(LanrariaModItems.SERINGA_AMARELA.get());
									tabData.accept(LanrariaModItems.SERINGA_ROXA.get());
									tabData.accept(LanrariaModItems.SERINGA_VERMELHA.get());
									tabData.accept(LanrariaModItems.SERINGA_LARANJA.get());

                        			// The two radianita items are adjacent, so the plain and the
                        			// spent forms sit side by side when they fall on the same row.
                        			tabData.accept(LanrariaModItems.RADIANITA.get());
                        			tabData.accept(LanrariaModItems.RADIANITA_APAGADA.get());

                                    // Single entries placed on their own, each one slot.
                                    tabData.accept(LanrariaModItems.SOLARIUM.get());

                                    tabData.accept(LanrariaModItems.AMETISTAL_CRISTAL.get());

                        			// These five entries repeat items already shown in the blocks
                        			// tab; each may appear once per tab, so none of them may be
                        			// added a second time within this list.
                        			tabData.accept(LanrariaModItems.EASEL.get());
                        			tabData.accept(LanrariaModItems.ESCRITA_SIMBOL.get());
                        			tabData.accept(LanrariaModItems.ESCRITA_2.get());
                        			tabData.accept(LanrariaModItems.ESCRITA_3.get());

                        			tabData.accept(LanrariaModItems.CUSTOM_PAINTING_ITEM.get());

                        			// The interface menu item comes first, then digits 0 to 9 in
                        			// numeric order, 11 entries in all.
                        			tabData.accept(LanrariaModItems.INTERFACE_MENU.get());
                        			tabData.accept(LanrariaModItems.INTERFACE_NUMBER_0.get());
                        			tabData.accept(LanrariaModItems.INTERFACE_NUMBER_1.get());
                        			tabData.accept(LanrariaModItems.INTERFACE_NUMBER_2.get());
                        			tabData.accept(LanrariaModItems.INTERFACE_NUMBER_3.get());
                        			tabData.accept(LanrariaModItems.INTERFACE_NUMBER_4.get());
                        			tabData.accept(LanrariaModItems.INTERFACE_NUMBER_5.get());
                        			tabData.accept(LanrariaModItems.INTERFACE_NUMBER_6.get());
                        			tabData.accept(LanrariaModItems.INTERFACE_NUMBER_7.get());
                        			tabData.accept(LanrariaModItems.INTERFACE_NUMBER_8.get());
                        			tabData.accept(LanrariaModItems.INTERFACE_NUMBER_9.get());

                        			// Signs are added in pairs, standing sign first and hanging
                        			// sign second; the nine canvas pairs come before the other
                        			// named pairs.
                        			tabData.accept(LanrariaModItems.CANVAS_CORAL_SIGN.get());
                                    tabData.accept(LanrariaModItems.CANVAS_CORAL_HANGING_SIGN.get());

                        			tabData.accept(LanrariaModItems.CANVAS_EMERALD_SIGN.get());
                                    tabData.accept(LanrariaModItems.CANVAS_EMERALD_HANGING_SIGN.get());

									tabData.accept(LanrariaModItems.CANVAS_PASTEL_BLUE_SIGN.get());
                                    tabData.accept(LanrariaModItems.CANVAS_PASTEL_BLUE_HANGING_SIGN.get());

                        			tabData.accept(LanrariaModItems.CANVAS_PASTEL_GREEN_SIGN.get());
                                    tabData.accept(LanrariaModItems.CANVAS_PASTEL_GREEN_HANGING_SIGN.get());

                        			tabData.accept(LanrariaModItems.CANVAS_PASTEL_ORANGE_SIGN.get());
                                    tabData.accept(LanrariaModItems.CANVAS_PASTEL_ORANGE_HANGING_SIGN.get());

                                    tabData.accept(LanrariaModItems.CANVAS_PASTEL_PINK_SIGN.get());
                                    tabData.accept(LanrariaModItems.CANVAS_PASTEL_PINK_HANGING_SIGN.get());

                        			tabData.accept(LanrariaModItems.CANVAS_PASTEL_PURPLE_SIGN.get());
                                    tabData.accept(LanrariaModItems.CANVAS_PASTEL_PURPLE_HANGING_SIGN.get());

                        			tabData.accept(LanrariaModItems.CANVAS_PASTEL_YELLOW_SIGN.get());
                                    tabData.accept(LanrariaModItems.CANVAS_PASTEL_YELLOW_HANGING_SIGN.get());

                        			tabData.accept(LanrariaModItems.CANVAS_WINE_SIGN.get());
                                    tabData.accept(LanrariaModItems.CANVAS_WINE_HANGING_SIGN.get());

                        			// The remaining sign pairs keep the same standing-then-hanging
                        			// order, two slots per pair.
                        			tabData.accept(LanrariaModItems.MEL_SIGN.get());
                                    tabData.accept(LanrariaModItems.MEL_HANGING_SIGN.get());

                        			tabData.accept(LanrariaModItems.PEPITO_SIGN.get());
                                    tabData.accept(LanrariaModItems.PEPITO_HANGING_SIGN.get());

                        			tabData.accept(LanrariaModItems.MIKAELA_SIGN.get());
                                    tabData.accept(LanrariaModItems.MIKAELA_HANGING_SIGN.get());

                        			tabData.accept(LanrariaModItems.KAISER_SIGN.get());
                                    tabData.accept(LanrariaModItems.KAISER_HANGING_SIGN.get());

                                    tabData.accept(LanrariaModItems.LILY_SIGN.get());
                                    tabData.accept(LanrariaModItems.LILY_HANGING_SIGN.get());

                                    tabData.accept(LanrariaModItems.NILO_SIGN.get());
                                    tabData.accept(LanrariaModItems.NILO_HANGING_SIGN.get());

                                    tabData.accept(LanrariaModItems.LUNA_SIGN.get());
                                    tabData.accept(LanrariaModItems.LUNA_HANGING_SIGN.get());

                                    tabData.accept(LanrariaModItems.JINX_SIGN.get());
                                    tabData.accept(LanrariaModItems.JINX_HANGING_SIGN.get());



									// Single custom and disc items, then the tape player, which
									// comes directly before its tapes.
									tabData.accept(LanrariaModItems.CUSTOM_SIGN.get());
									tabData.accept(LanrariaModItems.CUSTOM_ITEM.get());
									tabData.accept(LanrariaModItems.JACK_AMBITION_DISC.get());
									tabData.accept(LanrariaModItems.LEITEQUENTEDISC.get());
									tabData.accept(LanrariaModItems.VHS_TAPE_PLAYER.get());

									// Add all vhstape colors
									for (DyeColor color : DyeColor.values()) {
										// createTape returns a finished ItemStack, so this uses
										// accept(ItemStack) instead of an ItemLike; each stack
										// must have a count of exactly one and each color's stack
										// must differ from the others in its data, or the tab
										// builder rejects it as a duplicate. DyeColor.values()
										// gives the 16 vanilla colors in declaration order, white
										// first and black last, so the tapes take one full row of
										// nine plus seven more when they start at a row boundary.
										tabData.accept(VhsTapeItem.createTape(color));
									}


									// Six dark metal model items, listed in alphabetical order of
									// their names.
									tabData.accept(LanrariaModItems.DARK_METAL_GREAT_REAPER_MODEL.get());
									tabData.accept(LanrariaModItems.DARK_METAL_INTOXICATING_DAGGER_MODEL.get());
									tabData.accept(LanrariaModItems.DARK_METAL_NIGHTMARE_SCYTHE_MODEL.get());
									tabData.accept(LanrariaModItems.DARK_METAL_PITCHFORK_MODEL.get());
									tabData.accept(LanrariaModItems.DARK_METAL_SOUL_CUTLASS_MODEL.get());
									tabData.accept(LanrariaModItems.DARK_METAL_SWORD_MODEL.get());

									// Two single entries grouped only by position.
									tabData.accept(LanrariaModItems.SIMCORE.get());
									tabData.accept(LanrariaModItems.SEQUOR.get());




									// The plastic furniture is listed per color as table then
									// chair: white, red, then yellow, six entries.
									tabData.accept(LanrariaModItems.WHITE_PLASTIC_TABLE.get());
									tabData.accept(LanrariaModItems.WHITE_PLASTIC_CHAIR.get());
									tabData.accept(LanrariaModItems.RED_PLASTIC_TABLE.get());
									tabData.accept(LanrariaModItems.RED_PLASTIC_CHAIR.get());
									tabData.accept(LanrariaModItems.YELLOW_PLASTIC_TABLE.get());
									tabData.accept(LanrariaModItems.YELLOW_PLASTIC_CHAIR.get());
									// Last entry of the third tab; items appended after it would
									// appear at the end of its grid.
									tabData.accept(LanrariaModItems.CADEIRA_ESCRITORIO.get());

                    }).build());
}
