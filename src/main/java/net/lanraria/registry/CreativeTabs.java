/*
 * Declares three creative-mode tabs through one Forge DeferredRegister, each held in a static
 * RegistryObject and built by a supplier lambda. Every supplier chains CreativeModeTab.builder()
 * calls: a Component made from an item_group.lanraria key, an icon supplier that creates a new
 * ItemStack, a (parameters, tabData) lambda that passes a fixed list of ModItems2 items and
 * ModBlocks values to tabData.m_246326_ one call at a time, and a final m_257652_(). All item and
 * block lookups sit inside these lambdas, so they run only when those lambdas are invoked, not
 * when this class loads. Every RegistryObject they read through get() must already be registered
 * by then. The three lists share no mutable state.
 */
package net.lanraria.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Static holder. Loading the class creates the DeferredRegister and queues the three tab
 * suppliers, but it builds no tab itself.
 */
public class CreativeTabs 
{
    /**
     * The generic parameter makes the compiler accept only a registry key for CreativeModeTab
     * here. The "lanraria" string becomes the namespace of every name registered below, so the
     * tabs become lanraria:lanraria_uno, lanraria:lanraria and lanraria:lanraria_copa_cards. Forge
     * invokes the queued suppliers only when this register fires during registration, which
     * requires it to be attached to the mod event bus. DeferredRegister rejects a second
     * registration under the same name.
     */
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "lanraria");

    /**
     * Uno tab with 55 entries: four colour runs of 13 cards, in yellow, red, blue, green order,
     * plus three colourless cards at the end, so 4 × 13 + 3 = 55. The icon supplier builds a fresh
     * ItemStack from UNO_CARD_UNO, which is also the last entry in the list. The key
     * item_group.lanraria.lanraria_uno repeats the registry name, and the other two tabs follow
     * the same pattern, so renaming a tab means changing both strings.
     */
    public static final RegistryObject<CreativeModeTab> LANRARIA_UNO = REGISTRY.register("lanraria_uno", () -> CreativeModeTab.builder()
    .m_257941_(Component.m_237115_("item_group.lanraria.lanraria_uno")).m_257737_(() -> new ItemStack(ModItems2.UNO_CARD_UNO.get()))
    .m_257501_((parameters, tabData) -> 
    {
        
        // Yellow run: ten digit cards 0 to 9, then BLOCK, REVERSE and PLUS_2. Every colour run
        // uses this same 13-card order, so a new card type must go at the same position in all
        // four runs to keep them parallel.
        tabData.m_246326_(ModItems2.UNO_CARD_0_YELLOW.get());
        tabData.m_246326_(ModItems2.UNO_CARD_1_YELLOW.get());
        tabData.m_246326_(ModItems2.UNO_CARD_2_YELLOW.get());
        tabData.m_246326_(ModItems2.UNO_CARD_3_YELLOW.get());
        tabData.m_246326_(ModItems2.UNO_CARD_4_YELLOW.get());
        tabData.m_246326_(ModItems2.UNO_CARD_5_YELLOW.get());
        tabData.m_246326_(ModItems2.UNO_CARD_6_YELLOW.get());
        tabData.m_246326_(ModItems2.UNO_CARD_7_YELLOW.get());
        tabData.m_246326_(ModItems2.UNO_CARD_8_YELLOW.get());
        tabData.m_246326_(ModItems2.UNO_CARD_9_YELLOW.get());
        tabData.m_246326_(ModItems2.UNO_CARD_BLOCK_YELLOW.get());
        tabData.m_246326_(ModItems2.UNO_CARD_REVERSE_YELLOW.get());
        tabData.m_246326_(ModItems2.UNO_CARD_PLUS_2_YELLOW.get());

        // Red run, the second of the four, in the same 13-card order as yellow.
        tabData.m_246326_(ModItems2.UNO_CARD_0_RED.get());
        tabData.m_246326_(ModItems2.UNO_CARD_1_RED.get());
        tabData.m_246326_(ModItems2.UNO_CARD_2_RED.get());
        tabData.m_246326_(ModItems2.UNO_CARD_3_RED.get());
        tabData.m_246326_(ModItems2.UNO_CARD_4_RED.get());
        tabData.m_246326_(ModItems2.UNO_CARD_5_RED.get());
        tabData.m_246326_(ModItems2.UNO_CARD_6_RED.get());
        tabData.m_246326_(ModItems2.UNO_CARD_7_RED.get());
        tabData.m_246326_(ModItems2.UNO_CARD_8_RED.get());
        tabData.m_246326_(ModItems2.UNO_CARD_9_RED.get());
        tabData.m_246326_(ModItems2.UNO_CARD_BLOCK_RED.get());
        tabData.m_246326_(ModItems2.UNO_CARD_REVERSE_RED.get());
        tabData.m_246326_(ModItems2.UNO_CARD_PLUS_2_RED.get());

        // Blue run, the third, again thirteen calls in the yellow order.
        tabData.m_246326_(ModItems2.UNO_CARD_0_BLUE.get());
        tabData.m_246326_(ModItems2.UNO_CARD_1_BLUE.get());
        tabData.m_246326_(ModItems2.UNO_CARD_2_BLUE.get());
        tabData.m_246326_(ModItems2.UNO_CARD_3_BLUE.get());
        tabData.m_246326_(ModItems2.UNO_CARD_4_BLUE.get());
        tabData.m_246326_(ModItems2.UNO_CARD_5_BLUE.get());
        tabData.m_246326_(ModItems2.UNO_CARD_6_BLUE.get());
        tabData.m_246326_(ModItems2.UNO_CARD_7_BLUE.get());
        tabData.m_246326_(ModItems2.UNO_CARD_8_BLUE.get());
        tabData.m_246326_(ModItems2.UNO_CARD_9_BLUE.get());
        tabData.m_246326_(ModItems2.UNO_CARD_BLOCK_BLUE.get());
        tabData.m_246326_(ModItems2.UNO_CARD_REVERSE_BLUE.get());
        tabData.m_246326_(ModItems2.UNO_CARD_PLUS_2_BLUE.get());

        // Green run, the last colour run. Its PLUS_2 card is entry 52 of the tab, since 4 × 13 =
        // 52.
        tabData.m_246326_(ModItems2.UNO_CARD_0_GREEN.get());
        tabData.m_246326_(ModItems2.UNO_CARD_1_GREEN.get());
        tabData.m_246326_(ModItems2.UNO_CARD_2_GREEN.get());
        tabData.m_246326_(ModItems2.UNO_CARD_3_GREEN.get());
        tabData.m_246326_(ModItems2.UNO_CARD_4_GREEN.get());
        tabData.m_246326_(ModItems2.UNO_CARD_5_GREEN.get());
        tabData.m_246326_(ModItems2.UNO_CARD_6_GREEN.get());
        tabData.m_246326_(ModItems2.UNO_CARD_7_GREEN.get());
        tabData.m_246326_(ModItems2.UNO_CARD_8_GREEN.get());
        tabData.m_246326_(ModItems2.UNO_CARD_9_GREEN.get());
        tabData.m_246326_(ModItems2.UNO_CARD_BLOCK_GREEN.get());
        tabData.m_246326_(ModItems2.UNO_CARD_REVERSE_GREEN.get());
        tabData.m_246326_(ModItems2.UNO_CARD_PLUS_2_GREEN.get());

        // The three cards that carry no colour suffix come after all four runs, as entries 53 to
        // 55. UNO_CARD_UNO is passed here and is also used as the icon above.
        tabData.m_246326_(ModItems2.UNO_CARD_PLUS_4.get());
        tabData.m_246326_(ModItems2.UNO_CARD_COLOR_PICK.get());
        tabData.m_246326_(ModItems2.UNO_CARD_UNO.get());
    })
    .m_257652_());

    /**
     * Main tab and by far the longest list. It mixes ModItems2 items with ModBlocks blocks, which
     * are passed through the value m_5456_() returns on each block. Entries are grouped by kind
     * but not sorted, and related items are sometimes split across distant groups. A new entry
     * must therefore be placed by hand where it belongs in the call order. Its icon,
     * FEDERATION_CARD, is also passed as an ordinary entry further down.
     */
    public static final RegistryObject<CreativeModeTab> LANRARIA = REGISTRY.register("lanraria", () -> CreativeModeTab.builder()
    .m_257941_(Component.m_237115_("item_group.lanraria.lanraria")).m_257737_(() -> new ItemStack(ModItems2.FEDERATION_CARD.get()))
    .m_257501_((parameters, tabData) -> 
    {
        // Six currency entries in ascending face order, 1, 5, 10, 20, 50 and 100. A new
        // denomination between two of them goes between their calls to keep the ascending run.
        tabData.m_246326_(ModItems2.R_1.get());
        tabData.m_246326_(ModItems2.R_5.get());
        tabData.m_246326_(ModItems2.R_10.get());
        tabData.m_246326_(ModItems2.R_20.get());
        tabData.m_246326_(ModItems2.R_50.get());
        tabData.m_246326_(ModItems2.R_100.get());

        // This group of ten runs from the card items into SANGUE, ALGEMA and PENDRIVE with no
        // blank line between them. Blank lines in this list therefore don't reliably separate
        // kinds.
        tabData.m_246326_(ModItems2.FEDERATION_CARD.get());
        tabData.m_246326_(ModItems2.BOX_CARD.get());
        tabData.m_246326_(ModItems2.BOX_BLACK_CARD.get());
        tabData.m_246326_(ModItems2.HAITANDER_CARD.get());
        tabData.m_246326_(ModItems2.HAITANDER_BLACK_CARD.get());
        tabData.m_246326_(ModItems2.LANRARIA_BANK_CARD.get());
        tabData.m_246326_(ModItems2.LANRARIA_BANK_BLACK_CARD.get());
        tabData.m_246326_(ModItems2.SANGUE.get());
        tabData.m_246326_(ModItems2.ALGEMA.get());
        tabData.m_246326_(ModItems2.PENDRIVE.get());

        // Eleven rings. The plain RING comes first, then RG before G for the bare ring and for
        // each of the four gems: 1 + 2 + 4 × 2 = 11.
        tabData.m_246326_(ModItems2.RING.get());
        tabData.m_246326_(ModItems2.RING_RG.get());
        tabData.m_246326_(ModItems2.RING_G.get());
        tabData.m_246326_(ModItems2.EMERALD_RING_RG.get());
        tabData.m_246326_(ModItems2.EMERALD_RING_G.get());
        tabData.m_246326_(ModItems2.DIAMOND_RING_RG.get());
        tabData.m_246326_(ModItems2.DIAMOND_RING_G.get());
        tabData.m_246326_(ModItems2.RUBY_RING_RG.get());
        tabData.m_246326_(ModItems2.RUBY_RING_G.get());
        tabData.m_246326_(ModItems2.SAPPHIRE_RING_RG.get());
        tabData.m_246326_(ModItems2.SAPPHIRE_RING_G.get());

        // PINK_DIAMOND_G sits with the coins, while its RG counterpart is passed much later,
        // before the flasks. They are separate calls, so moving one doesn't move the other.
        tabData.m_246326_(ModItems2.PINK_DIAMOND_G.get());
        tabData.m_246326_(ModItems2.BRONZE_COIN.get());
        tabData.m_246326_(ModItems2.SILVER_COIN.get());
        tabData.m_246326_(ModItems2.GOLD_COIN.get());
        tabData.m_246326_(ModItems2.QUEST_COIN.get());

        // Seventeen coloured liquid buckets. They cover the same sixteen colours as the tentacle
        // and chorundum blocks further down, plus GOLD. Here GREEN comes before GRAY, while those
        // block lists put GRAY first. LODOLIQUIDO_BUCKET and RADIANITA_LIQUIDO_BUCKET are passed
        // in other groups, not here.
        tabData.m_246326_(ModItems2.BLACK_LIQUID_BUCKET.get());
        tabData.m_246326_(ModItems2.BLUE_LIQUID_BUCKET.get());
        tabData.m_246326_(ModItems2.BROWN_LIQUID_BUCKET.get());
        tabData.m_246326_(ModItems2.CYAN_LIQUID_BUCKET.get());
        tabData.m_246326_(ModItems2.DARK_BLUE_LIQUID_BUCKET.get());
        tabData.m_246326_(ModItems2.DARK_GREEN_LIQUID_BUCKET.get());
        tabData.m_246326_(ModItems2.GOLD_LIQUID_BUCKET.get());
        tabData.m_246326_(ModItems2.GREEN_LIQUID_BUCKET.get());
        tabData.m_246326_(ModItems2.GRAY_LIQUID_BUCKET.get());
        tabData.m_246326_(ModItems2.LIGHT_GRAY_LIQUID_BUCKET.get());
        tabData.m_246326_(ModItems2.MAGENTA_LIQUID_BUCKET.get());
        tabData.m_246326_(ModItems2.ORANGE_LIQUID_BUCKET.get());
        tabData.m_246326_(ModItems2.PINK_LIQUID_BUCKET.get());
        tabData.m_246326_(ModItems2.PURPLE_LIQUID_BUCKET.get());
        tabData.m_246326_(ModItems2.RED_LIQUID_BUCKET.get());
        tabData.m_246326_(ModItems2.WHITE_LIQUID_BUCKET.get());
        tabData.m_246326_(ModItems2.YELLOW_LIQUID_BUCKET.get());

        // Five related entries. FRASCO_VAZIO here is a separate item from FRASCO_VAZIO_2, which
        // opens the flask group further down.
        tabData.m_246326_(ModItems2.LODO.get());
        tabData.m_246326_(ModItems2.VIDA.get());
        tabData.m_246326_(ModItems2.FRAGMENTO_VIDA.get());
        tabData.m_246326_(ModItems2.LODO_ENGARRAFADO.get());
        tabData.m_246326_(ModItems2.FRASCO_VAZIO.get());

        tabData.m_246326_(ModItems2.SOLARIUM.get());

        // Metal plates and steel forms. TITANIO_PLATE and the other special plates are passed much
        // later, in their own group of eighteen.
        tabData.m_246326_(ModItems2.BRONZE_PLATE.get());
        tabData.m_246326_(ModItems2.OSMIUM_PLATE.get());
        tabData.m_246326_(ModItems2.TIN_PLATE.get());
        tabData.m_246326_(ModItems2.STEEL_PLATE.get());
        tabData.m_246326_(ModItems2.STEEL_NUGGET.get());
        tabData.m_246326_(ModItems2.STEEL_CRUSHED.get());

        // Two high-tier materials kept as a separate pair.
        tabData.m_246326_(ModItems2.OVERCHARGED_DIAMOND_SHEET.get());
        tabData.m_246326_(ModItems2.DARK_MATTER.get());

        // Food and drink group of nine. The mug and coffee entries alternate simple and cute, and
        // the mugs come before the coffees.
        tabData.m_246326_(ModItems2.COFFE.get());
        tabData.m_246326_(ModItems2.PURPLE_APPLE.get());
        tabData.m_246326_(ModItems2.SAUSAGE.get());
        tabData.m_246326_(ModItems2.HAPPY_SAUSAGE.get());
        tabData.m_246326_(ModItems2.SIMPLE_MUG.get());
        tabData.m_246326_(ModItems2.CUTE_MUG.get());
        tabData.m_246326_(ModItems2.SIMPLE_COFFEE.get());
        tabData.m_246326_(ModItems2.CUTE_COFFEE.get());
        tabData.m_246326_(ModItems2.CHOCOLATE_WILKEN.get());

        // Only the pickaxe, shovel and axe are passed here. BRONZE_PAXEL is passed later with
        // ONE_YEAR_STAFF.
        tabData.m_246326_(ModItems2.BRONZE_PICKAXE.get());
        tabData.m_246326_(ModItems2.BRONZE_SHOVEL.get());
        tabData.m_246326_(ModItems2.BRONZE_AXE.get());

        // Sixteen weapons. The order is neither alphabetical nor grouped by type, so the listed
        // order is the only order there is.
        tabData.m_246326_(ModItems2.KOJI_SWORD.get());
        tabData.m_246326_(ModItems2.KACE_SWORD.get());
        tabData.m_246326_(ModItems2.LILITH_SWORD.get());
        tabData.m_246326_(ModItems2.BALTAZAR_KNIFE_1.get());
        tabData.m_246326_(ModItems2.BALTAZAR_KNIFE_2.get());
        tabData.m_246326_(ModItems2.BALTAZAR_SWORD.get());
        tabData.m_246326_(ModItems2.DENTE_ABISSALIO.get());
        tabData.m_246326_(ModItems2.ESPERANCA_KNIFE_1.get());
        tabData.m_246326_(ModItems2.ESPERANCA_KNIFE_2.get());
        tabData.m_246326_(ModItems2.ESTRELA_MORTA.get());
        tabData.m_246326_(ModItems2.FOBIA_SWORD.get());
        tabData.m_246326_(ModItems2.IRA_SWORD.get());
        tabData.m_246326_(ModItems2.LINGUICA_MAX.get());
        tabData.m_246326_(ModItems2.MEDO_SWORD.get());
        tabData.m_246326_(ModItems2.PANICO_SWORD.get());
        tabData.m_246326_(ModItems2.SR_78.get());

        // Passed on its own rather than with the seventeen coloured buckets above.
        tabData.m_246326_(ModItems2.LODOLIQUIDO_BUCKET.get());

        // Bronze paxel and staff pair, kept apart from the three bronze tools above.
        tabData.m_246326_(ModItems2.BRONZE_PAXEL.get());
        tabData.m_246326_(ModItems2.ONE_YEAR_STAFF.get());

        // Two disc entries.
        tabData.m_246326_(ModItems2.LEITEQUENTEDISC.get());
        tabData.m_246326_(ModItems2.JACK_AMBITION_DISC.get());

        tabData.m_246326_(ModItems2.CARTEIRA_DE_TRABALHO.get());

        tabData.m_246326_(ModItems2.PARADINHA_TECH.get());

        tabData.m_246326_(ModItems2.SCROLL_OF_STUN_IMMUNITY.get());

        // Sixteen painting blocks. Each one reaches tabData through m_5456_() on the block, not
        // through a ModItems2 entry. ModBlocks values are read with get() inside this lambda, so
        // each block must already be registered when this callback runs.
        tabData.m_246326_(ModBlocks.PAINTING_PCI.get().m_5456_());
        tabData.m_246326_(ModBlocks.PAINTING_GRINCH.get().m_5456_());
        tabData.m_246326_(ModBlocks.PAINTING_MUZU.get().m_5456_());
        tabData.m_246326_(ModBlocks.PAINTING_SPAWN.get().m_5456_());
        tabData.m_246326_(ModBlocks.PAINTING_CODIGO.get().m_5456_());
        tabData.m_246326_(ModBlocks.PAINTING_BALTAZAR.get().m_5456_());
        tabData.m_246326_(ModBlocks.PAINTING_MASCARADOS.get().m_5456_());
        tabData.m_246326_(ModBlocks.PAINTING_ILLUMINATIS.get().m_5456_());
        tabData.m_246326_(ModBlocks.PAINTING_RAIZES_DE_ROYALINA.get().m_5456_());
        tabData.m_246326_(ModBlocks.PAINTING_DORIAN_BLODVORN.get().m_5456_());
        tabData.m_246326_(ModBlocks.PAINTING_STORMVIK.get().m_5456_());
        tabData.m_246326_(ModBlocks.PAINTING_CYBER_LAKE.get().m_5456_());
        tabData.m_246326_(ModBlocks.PAINTING_SAO_ESTEFANO.get().m_5456_());
        tabData.m_246326_(ModBlocks.PAINTING_BUNKER.get().m_5456_());
        tabData.m_246326_(ModBlocks.PAINTING_EXCALIBUR_MORGAN.get().m_5456_());
        tabData.m_246326_(ModBlocks.PAINTING_BUCKER_FISHER.get().m_5456_());

        // The INTERFACE_ items are spread over several groups in this list: here, the NONE/TASK
        // pair, the digits, the state trio, the coloured balls, the long menu run and the arrow
        // pair. Searching for one place that holds them all will fail.
        tabData.m_246326_(ModItems2.INTERFACE_MENU.get());
        tabData.m_246326_(ModItems2.TABLET.get());
        tabData.m_246326_(ModItems2.SUSAN_TABLET.get());

        // Ametistal materials, with the flask and shield that follow as a second pair.
        tabData.m_246326_(ModItems2.AMETISTAL_FRAGMENT.get());
        tabData.m_246326_(ModItems2.AMETISTAL_CRISTAL.get());

        tabData.m_246326_(ModItems2.AMESTISTAL_FRASCO_ENERGIA.get());
        tabData.m_246326_(ModItems2.AMETISTAL_SHIELD.get());

        // Two more interface menu entries, separate from INTERFACE_MENU above.
        tabData.m_246326_(ModItems2.INTERFACE_MENU_NONE.get());
        tabData.m_246326_(ModItems2.INTERFACE_MENU_TASK.get());

        // Bottled radianita is passed here, apart from the bucket, raw and spent radianita entries
        // grouped further down.
        tabData.m_246326_(ModItems2.RADIANITA_ENGARRAFADO.get());

        // Ten digit entries in ascending order, 0 to 9. They sit between other interface groups,
        // not with the menu run.
        tabData.m_246326_(ModItems2.INTERFACE_NUMBER_0.get());
        tabData.m_246326_(ModItems2.INTERFACE_NUMBER_1.get());
        tabData.m_246326_(ModItems2.INTERFACE_NUMBER_2.get());
        tabData.m_246326_(ModItems2.INTERFACE_NUMBER_3.get());
        tabData.m_246326_(ModItems2.INTERFACE_NUMBER_4.get());
        tabData.m_246326_(ModItems2.INTERFACE_NUMBER_5.get());
        tabData.m_246326_(ModItems2.INTERFACE_NUMBER_6.get());
        tabData.m_246326_(ModItems2.INTERFACE_NUMBER_7.get());
        tabData.m_246326_(ModItems2.INTERFACE_NUMBER_8.get());
        tabData.m_246326_(ModItems2.INTERFACE_NUMBER_9.get());

        // Three interface state entries.
        tabData.m_246326_(ModItems2.INTERFACE_ATIVADO.get());
        tabData.m_246326_(ModItems2.INTERFACE_DESATIVADO.get());
        tabData.m_246326_(ModItems2.INTERFACE_MEIO.get());

        // Three coloured ball entries, passed green, red, orange.
        tabData.m_246326_(ModItems2.INTERFACE_MENU_GREEN_BALL.get());
        tabData.m_246326_(ModItems2.INTERFACE_MENU_RED_BALL.get());
        tabData.m_246326_(ModItems2.INTERFACE_MENU_ORANGE_BALL.get());

        // Single apple entry, passed on its own between two interface groups and apart from
        // PURPLE_APPLE in the food group.
        tabData.m_246326_(ModItems2.MORGANA_APPLE.get());

        // Seventeen interface menu entries: add/remove, confirm/deny, back, three relation states,
        // four role and rank actions, two request entries and three post-it colours.
        tabData.m_246326_(ModItems2.INTERFACE_MENU_ADD.get());
        tabData.m_246326_(ModItems2.INTERFACE_MENU_REM.get());
        tabData.m_246326_(ModItems2.INTERFACE_MENU_CONFIRM.get());
        tabData.m_246326_(ModItems2.INTERFACE_MENU_DENY.get());
        tabData.m_246326_(ModItems2.INTERFACE_MENU_BACK.get());
        tabData.m_246326_(ModItems2.INTERFACE_MENU_ALIADO.get());
        tabData.m_246326_(ModItems2.INTERFACE_MENU_NEUTRO.get());
        tabData.m_246326_(ModItems2.INTERFACE_MENU_GUERRA.get());
        tabData.m_246326_(ModItems2.INTERFACE_MENU_TAMPA.get());
        tabData.m_246326_(ModItems2.INTERFACE_MENU_CARGO.get());
        tabData.m_246326_(ModItems2.INTERFACE_MENU_PROMOTE.get());
        tabData.m_246326_(ModItems2.INTERFACE_MENU_DEMOTE.get());
        tabData.m_246326_(ModItems2.INTERFACE_MENU_SOLICITACAO_ALIANCA.get());
        tabData.m_246326_(ModItems2.INTERFACE_MENU_TRATADO_PAZ.get());
        tabData.m_246326_(ModItems2.INTERFACE_MENU_POSTIT_YELLOW.get());
        tabData.m_246326_(ModItems2.INTERFACE_MENU_POSTIT_RED.get());
        tabData.m_246326_(ModItems2.INTERFACE_MENU_POSTIT_GREEN.get());

        // Twelve keys: two gold, iron, seven colours, then plastic and soap.
        tabData.m_246326_(ModItems2.GOLD_KEY.get());
        tabData.m_246326_(ModItems2.GOLD_2_KEY.get());
        tabData.m_246326_(ModItems2.IRON_KEY.get());
        tabData.m_246326_(ModItems2.BLUE_KEY.get());
        tabData.m_246326_(ModItems2.GREEN_KEY.get());
        tabData.m_246326_(ModItems2.ORANGE_KEY.get());
        tabData.m_246326_(ModItems2.PINK_KEY.get());
        tabData.m_246326_(ModItems2.PURPLE_KEY.get());
        tabData.m_246326_(ModItems2.RED_KEY.get());
        tabData.m_246326_(ModItems2.YELLOW_KEY.get());
        tabData.m_246326_(ModItems2.PLASTIC_KEY.get());
        tabData.m_246326_(ModItems2.SOAP_KEY.get());

        // Ten phones. The first is unlike the nine coloured ones, which follow in an order that is
        // not alphabetical.
        tabData.m_246326_(ModItems2.NOKIA_CELULAR.get());
        tabData.m_246326_(ModItems2.RED_CELULAR.get());
        tabData.m_246326_(ModItems2.BLACK_CELULAR.get());
        tabData.m_246326_(ModItems2.BLUE_CELULAR.get());
        tabData.m_246326_(ModItems2.GOLD_CELULAR.get());
        tabData.m_246326_(ModItems2.GREEN_CELULAR.get());
        tabData.m_246326_(ModItems2.PINK_CELULAR.get());
        tabData.m_246326_(ModItems2.PURPLE_CELULAR.get());
        tabData.m_246326_(ModItems2.SILVER_CELULAR.get());
        tabData.m_246326_(ModItems2.YELLOW_CELULAR.get());

        // Five plastic rings: red, blue, green, pink, yellow.
        tabData.m_246326_(ModItems2.PLASTIC_RING_RED.get());
        tabData.m_246326_(ModItems2.PLASTIC_RING_BLUE.get());
        tabData.m_246326_(ModItems2.PLASTIC_RING_GREEN.get());
        tabData.m_246326_(ModItems2.PLASTIC_RING_PINK.get());
        tabData.m_246326_(ModItems2.PLASTIC_RING_YELLOW.get());

        // Single battery entry.
        tabData.m_246326_(ModItems2.BATTERY.get());

        // Sixteen pyjama colours. The order differs from the English colour lists above, so
        // matching a pyjama to a bucket or tentacle colour must go by name, not by position.
        tabData.m_246326_(ModItems2.AMARELO_PIJAMA.get());
        tabData.m_246326_(ModItems2.MARROM_PIJAMA.get());
        tabData.m_246326_(ModItems2.AZUL_ESCURO_PIJAMA.get());
        tabData.m_246326_(ModItems2.BRANCO_PIJAMA.get());
        tabData.m_246326_(ModItems2.CIANO_PIJAMA.get());
        tabData.m_246326_(ModItems2.CINZA_PIJAMA.get());
        tabData.m_246326_(ModItems2.CINZA_ESCURO_PIJAMA.get());
        tabData.m_246326_(ModItems2.LARANJA_PIJAMA.get());
        tabData.m_246326_(ModItems2.MAGENTA_PIJAMA.get());
        tabData.m_246326_(ModItems2.ROSA_CLARO_PIJAMA.get());
        tabData.m_246326_(ModItems2.ROXO_PIJAMA.get());
        tabData.m_246326_(ModItems2.VERDE_PIJAMA.get());
        tabData.m_246326_(ModItems2.VERDE_ESCURO_PIJAMA.get());
        tabData.m_246326_(ModItems2.VERMELHO_PIJAMA.get());
        tabData.m_246326_(ModItems2.AZUL_PIJAMA.get());
        tabData.m_246326_(ModItems2.PRETO_PIJAMA.get());

        // Three shirt entries.
        tabData.m_246326_(ModItems2.GUARD_SHIRT.get());
        tabData.m_246326_(ModItems2.PRISON_SHIRT.get());
        tabData.m_246326_(ModItems2.BRASIL_SHIRT.get());

        // Bucket, lit and spent radianita. The bottled form was passed earlier, beside the
        // interface entries.
        tabData.m_246326_(ModItems2.RADIANITA_LIQUIDO_BUCKET.get());
        tabData.m_246326_(ModItems2.RADIANITA.get());
        tabData.m_246326_(ModItems2.RADIANITA_APAGADA.get());

        // Plant and its seed passed as a pair, plant first.
        tabData.m_246326_(ModItems2.FAMOSINHA_PLANTA.get());
        tabData.m_246326_(ModItems2.FAMOSINHA_SEED.get());

        // Every component family from here to the VHS run uses four materials in one fixed order:
        // ADAMANTINA, COBALTO, GRAFENO, MITHRIL. Ingots come first, then blueprints.
        tabData.m_246326_(ModItems2.ADAMANTINA_INGOT.get());
        tabData.m_246326_(ModItems2.COBALTO_INGOT.get());
        tabData.m_246326_(ModItems2.GRAFENO_INGOT.get());
        tabData.m_246326_(ModItems2.MITHRIL_INGOT.get());

        tabData.m_246326_(ModItems2.ADAMANTINA_BLUEPRINT.get());
        tabData.m_246326_(ModItems2.COBALTO_BLUEPRINT.get());
        tabData.m_246326_(ModItems2.GRAFENO_BLUEPRINT.get());
        tabData.m_246326_(ModItems2.MITHRIL_BLUEPRINT.get());

        // Capacitors are grouped by the tier prefix in alphabetical order, ADVANCED, BASIC, ELITE,
        // with the four materials inside each tier: 3 × 4 = 12 entries.
        tabData.m_246326_(ModItems2.ADVANCED_ADAMANTINA_CAPACITOR.get());
        tabData.m_246326_(ModItems2.ADVANCED_COBALTO_CAPACITOR.get());
        tabData.m_246326_(ModItems2.ADVANCED_GRAFENO_CAPACITOR.get());
        tabData.m_246326_(ModItems2.ADVANCED_MITHRIL_CAPACITOR.get());
        tabData.m_246326_(ModItems2.BASIC_ADAMANTINA_CAPACITOR.get());
        tabData.m_246326_(ModItems2.BASIC_COBALTO_CAPACITOR.get());
        tabData.m_246326_(ModItems2.BASIC_GRAFENO_CAPACITOR.get());
        tabData.m_246326_(ModItems2.BASIC_MITHRIL_CAPACITOR.get());
        tabData.m_246326_(ModItems2.ELITE_ADAMANTINA_CAPACITOR.get());
        tabData.m_246326_(ModItems2.ELITE_COBALTO_CAPACITOR.get());
        tabData.m_246326_(ModItems2.ELITE_GRAFENO_CAPACITOR.get());
        tabData.m_246326_(ModItems2.ELITE_MITHRIL_CAPACITOR.get());
        // Six component kinds, plate, circuit, gear, mechanism, memory and VHS, each across the
        // four materials: 6 × 4 = 24 entries, ending at the MITHRIL_VHS call.
        tabData.m_246326_(ModItems2.ADAMANTINA_PLATE.get());
        tabData.m_246326_(ModItems2.COBALTO_PLATE.get());
        tabData.m_246326_(ModItems2.GRAFENO_PLATE.get());
        tabData.m_246326_(ModItems2.MITHRIL_PLATE.get());
        tabData.m_246326_(ModItems2.ADAMANTINA_CIRCUIT.get());
        tabData.m_246326_(ModItems2.COBALTO_CIRCUIT.get());
        tabData.m_246326_(ModItems2.GRAFENO_CIRCUIT.get());
        tabData.m_246326_(ModItems2.MITHRIL_CIRCUIT.get());
        tabData.m_246326_(ModItems2.ADAMANTINA_GEAR.get());
        tabData.m_246326_(ModItems2.COBALTO_GEAR.get());
        tabData.m_246326_(ModItems2.GRAFENO_GEAR.get());
        tabData.m_246326_(ModItems2.MITHRIL_GEAR.get());
        tabData.m_246326_(ModItems2.ADAMANTINA_MECHANISM.get());
        tabData.m_246326_(ModItems2.COBALTO_MECHANISM.get());
        tabData.m_246326_(ModItems2.GRAFENO_MECHANISM.get());
        tabData.m_246326_(ModItems2.MITHRIL_MECHANISM.get());
        tabData.m_246326_(ModItems2.ADAMANTINA_MEMORY.get());
        tabData.m_246326_(ModItems2.COBALTO_MEMORY.get());
        tabData.m_246326_(ModItems2.GRAFENO_MEMORY.get());
        tabData.m_246326_(ModItems2.MITHRIL_MEMORY.get());
        tabData.m_246326_(ModItems2.ADAMANTINA_VHS.get());
        tabData.m_246326_(ModItems2.COBALTO_VHS.get());
        tabData.m_246326_(ModItems2.GRAFENO_VHS.get());
        tabData.m_246326_(ModItems2.MITHRIL_VHS.get());

        // Single template entry, separate from the smithing template passed later.
        tabData.m_246326_(ModItems2.TEMPLATE_ITEM.get());

        // Down arrow before up arrow, as the last interface pair.
        tabData.m_246326_(ModItems2.INTERFACE_MENU_ARROW_DOWN.get());
        tabData.m_246326_(ModItems2.INTERFACE_MENU_ARROW_UP.get());

        // Fourteen ingots plus one bone, 15 entries in an order that is not alphabetical.
        tabData.m_246326_(ModItems2.ANCIENT_GUARD_INGOT.get());
        tabData.m_246326_(ModItems2.CULONIMBUS_INGOT.get());
        tabData.m_246326_(ModItems2.CLOUD_GOLEM_INGOT.get());
        tabData.m_246326_(ModItems2.DUNE_SENTINEL_INGOT.get());
        tabData.m_246326_(ModItems2.ENDER_SEAT_INGOT.get());
        tabData.m_246326_(ModItems2.FROST_BITTEN_INGOT.get());
        tabData.m_246326_(ModItems2.FERROUS_WROUGHTNAUT_INGOT.get());
        tabData.m_246326_(ModItems2.LAVA_EATER_INGOT.get());
        tabData.m_246326_(ModItems2.OVERGROWN_COLOSSUS_INGOT.get());
        tabData.m_246326_(ModItems2.POSESSED_PALADIN_INGOT.get());
        tabData.m_246326_(ModItems2.SUNBIRD_INGOT.get());
        tabData.m_246326_(ModItems2.SHULKER_MIMIC_INGOT.get());
        tabData.m_246326_(ModItems2.WARPED_FUNGUSSUS_INGOT.get());
        tabData.m_246326_(ModItems2.WITHERED_ABOMINATION_INGOT.get());
        tabData.m_246326_(ModItems2.SKELETOSAUROS_BONE.get());

        // RG counterpart of PINK_DIAMOND_G, which was passed with the coins.
        tabData.m_246326_(ModItems2.PINK_DIAMOND_RG.get());

        // Four flasks: an empty one, a freezing one, then two cure entries numbered 1 and 2.
        tabData.m_246326_(ModItems2.FRASCO_VAZIO_2.get());
        tabData.m_246326_(ModItems2.FRASCO_FREEZING.get());
        tabData.m_246326_(ModItems2.FRASCO_CURA_LODO.get());
        tabData.m_246326_(ModItems2.FRASCO_CURA_LODO_2.get());

        // Syringes: empty, two cure entries, then the lodo syringe, following the same
        // empty-then-cure pattern as the flasks above.
        tabData.m_246326_(ModItems2.SERINGA_VAZIA.get());
        tabData.m_246326_(ModItems2.SERINGA_CURA_LODO.get());
        tabData.m_246326_(ModItems2.SERINGA_CURA_LODO_2.get());
        tabData.m_246326_(ModItems2.SERINGA_LODO.get());

        // Single mixture entry, between the two syringe groups.
        tabData.m_246326_(ModItems2.MISTURA_ESCAS.get());

        // Five coloured syringes, separate from the four syringes above.
        tabData.m_246326_(ModItems2.SERINGA_AZUL.get());
        tabData.m_246326_(ModItems2.SERINGA_AMARELA.get());
        tabData.m_246326_(ModItems2.SERINGA_ROXA.get());
        tabData.m_246326_(ModItems2.SERINGA_VERMELHA.get());
        tabData.m_246326_(ModItems2.SERINGA_LARANJA.get());

        // METAL comes first, then 22 sheetmetal blocks in alphabetical order from BLACK to YELLOW:
        // 1 + 22 = 23 block entries, all through m_5456_().
        tabData.m_246326_(ModBlocks.METAL.get().m_5456_());
        tabData.m_246326_(ModBlocks.SHEETMETAL_BLACK.get().m_5456_());
        tabData.m_246326_(ModBlocks.SHEETMETAL_BLUE.get().m_5456_());
        tabData.m_246326_(ModBlocks.SHEETMETAL_BROWN.get().m_5456_());
        tabData.m_246326_(ModBlocks.SHEETMETAL_COPPER.get().m_5456_());
        tabData.m_246326_(ModBlocks.SHEETMETAL_GOLD.get().m_5456_());
        tabData.m_246326_(ModBlocks.SHEETMETAL_GRAY.get().m_5456_());
        tabData.m_246326_(ModBlocks.SHEETMETAL_GREEN.get().m_5456_());
        tabData.m_246326_(ModBlocks.SHEETMETAL_IRON.get().m_5456_());
        tabData.m_246326_(ModBlocks.SHEETMETAL_LEAD.get().m_5456_());
        tabData.m_246326_(ModBlocks.SHEETMETAL_LIGHT_BLUE.get().m_5456_());
        tabData.m_246326_(ModBlocks.SHEETMETAL_LIGHT_GRAY.get().m_5456_());
        tabData.m_246326_(ModBlocks.SHEETMETAL_LIME.get().m_5456_());
        tabData.m_246326_(ModBlocks.SHEETMETAL_MAGENTA.get().m_5456_());
        tabData.m_246326_(ModBlocks.SHEETMETAL_ORANGE.get().m_5456_());
        tabData.m_246326_(ModBlocks.SHEETMETAL_PINK.get().m_5456_());
        tabData.m_246326_(ModBlocks.SHEETMETAL_PURPLE.get().m_5456_());
        tabData.m_246326_(ModBlocks.SHEETMETAL_RED.get().m_5456_());
        tabData.m_246326_(ModBlocks.SHEETMETAL_SILVER.get().m_5456_());
        tabData.m_246326_(ModBlocks.SHEETMETAL_STEEL.get().m_5456_());
        tabData.m_246326_(ModBlocks.SHEETMETAL_URANIUM.get().m_5456_());
        tabData.m_246326_(ModBlocks.SHEETMETAL_WHITE.get().m_5456_());
        tabData.m_246326_(ModBlocks.SHEETMETAL_YELLOW.get().m_5456_());

        // First tentacle set: sixteen colours in alphabetical constant order. The second tentacle
        // set and the chorundum set repeat this exact order, giving 3 × 16 = 48 block entries.
        tabData.m_246326_(ModBlocks.BLACK_TENTACLE_1.get().m_5456_());
        tabData.m_246326_(ModBlocks.BLUE_TENTACLE_1.get().m_5456_());
        tabData.m_246326_(ModBlocks.BROWN_TENTACLE_1.get().m_5456_());
        tabData.m_246326_(ModBlocks.CYAN_TENTACLE_1.get().m_5456_());
        tabData.m_246326_(ModBlocks.DARK_BLUE_TENTACLE_1.get().m_5456_());
        tabData.m_246326_(ModBlocks.DARK_GREEN_TENTACLE_1.get().m_5456_());
        tabData.m_246326_(ModBlocks.GRAY_TENTACLE_1.get().m_5456_());
        tabData.m_246326_(ModBlocks.GREEN_TENTACLE_1.get().m_5456_());
        tabData.m_246326_(ModBlocks.LIGHT_GRAY_TENTACLE_1.get().m_5456_());
        tabData.m_246326_(ModBlocks.MAGENTA_TENTACLE_1.get().m_5456_());
        tabData.m_246326_(ModBlocks.ORANGE_TENTACLE_1.get().m_5456_());
        tabData.m_246326_(ModBlocks.PINK_TENTACLE_1.get().m_5456_());
        tabData.m_246326_(ModBlocks.PURPLE_TENTACLE_1.get().m_5456_());
        tabData.m_246326_(ModBlocks.RED_TENTACLE_1.get().m_5456_());
        tabData.m_246326_(ModBlocks.WHITE_TENTACLE_1.get().m_5456_());
        tabData.m_246326_(ModBlocks.YELLOW_TENTACLE_1.get().m_5456_());

        // Second tentacle set, in the same sixteen-colour order as the first.
        tabData.m_246326_(ModBlocks.BLACK_TENTACLE_2.get().m_5456_());
        tabData.m_246326_(ModBlocks.BLUE_TENTACLE_2.get().m_5456_());
        tabData.m_246326_(ModBlocks.BROWN_TENTACLE_2.get().m_5456_());
        tabData.m_246326_(ModBlocks.CYAN_TENTACLE_2.get().m_5456_());
        tabData.m_246326_(ModBlocks.DARK_BLUE_TENTACLE_2.get().m_5456_());
        tabData.m_246326_(ModBlocks.DARK_GREEN_TENTACLE_2.get().m_5456_());
        tabData.m_246326_(ModBlocks.GRAY_TENTACLE_2.get().m_5456_());
        tabData.m_246326_(ModBlocks.GREEN_TENTACLE_2.get().m_5456_());
        tabData.m_246326_(ModBlocks.LIGHT_GRAY_TENTACLE_2.get().m_5456_());
        tabData.m_246326_(ModBlocks.MAGENTA_TENTACLE_2.get().m_5456_());
        tabData.m_246326_(ModBlocks.ORANGE_TENTACLE_2.get().m_5456_());
        tabData.m_246326_(ModBlocks.PINK_TENTACLE_2.get().m_5456_());
        tabData.m_246326_(ModBlocks.PURPLE_TENTACLE_2.get().m_5456_());
        tabData.m_246326_(ModBlocks.RED_TENTACLE_2.get().m_5456_());
        tabData.m_246326_(ModBlocks.WHITE_TENTACLE_2.get().m_5456_());
        tabData.m_246326_(ModBlocks.YELLOW_TENTACLE_2.get().m_5456_());

        // Chorundum set, in the same sixteen-colour order as both tentacle sets.
        tabData.m_246326_(ModBlocks.BLACK_CHORUNDUM.get().m_5456_());
        tabData.m_246326_(ModBlocks.BLUE_CHORUNDUM.get().m_5456_());
        tabData.m_246326_(ModBlocks.BROWN_CHORUNDUM.get().m_5456_());
        tabData.m_246326_(ModBlocks.CYAN_CHORUNDUM.get().m_5456_());
        tabData.m_246326_(ModBlocks.DARK_BLUE_CHORUNDUM.get().m_5456_());
        tabData.m_246326_(ModBlocks.DARK_GREEN_CHORUNDUM.get().m_5456_());
        tabData.m_246326_(ModBlocks.GRAY_CHORUNDUM.get().m_5456_());
        tabData.m_246326_(ModBlocks.GREEN_CHORUNDUM.get().m_5456_());
        tabData.m_246326_(ModBlocks.LIGHT_GRAY_CHORUNDUM.get().m_5456_());
        tabData.m_246326_(ModBlocks.MAGENTA_CHORUNDUM.get().m_5456_());
        tabData.m_246326_(ModBlocks.ORANGE_CHORUNDUM.get().m_5456_());
        tabData.m_246326_(ModBlocks.PINK_CHORUNDUM.get().m_5456_());
        tabData.m_246326_(ModBlocks.PURPLE_CHORUNDUM.get().m_5456_());
        tabData.m_246326_(ModBlocks.RED_CHORUNDUM.get().m_5456_());
        tabData.m_246326_(ModBlocks.WHITE_CHORUNDUM.get().m_5456_());
        tabData.m_246326_(ModBlocks.YELLOW_CHORUNDUM.get().m_5456_());

        // METAL_FLOOR is passed alone, apart from METAL at the head of the sheetmetal group.
        tabData.m_246326_(ModBlocks.METAL_FLOOR.get().m_5456_());

        // Four ore blocks for three metals: PLATINA has only a plain ore, PALADIO has a plain and
        // a deepslate ore, and TITANIO has only a deepslate ore. The three raw items that follow
        // use the PLATINA, PALADIO, TITANIO order.
        tabData.m_246326_(ModBlocks.PLATINA_ORE.get().m_5456_());
        tabData.m_246326_(ModBlocks.PALADIO_ORE.get().m_5456_());
        tabData.m_246326_(ModBlocks.DEEPSLATE_PALADIO_ORE.get().m_5456_());
        tabData.m_246326_(ModBlocks.DEEPSLATE_TITANIO_ORE.get().m_5456_());
        tabData.m_246326_(ModItems2.RAW_PLATINA.get());
        tabData.m_246326_(ModItems2.RAW_PALADIO.get());
        tabData.m_246326_(ModItems2.RAW_TITANIO.get());

        // Nuggets, then ingots, then storage blocks, each in PLATINA, PALADIO, TITANIO order. Only
        // the blocks go through m_5456_(): 3 + 3 + 3 = 9 entries.
        tabData.m_246326_(ModItems2.PLATINA_NUGGET.get());
        tabData.m_246326_(ModItems2.PALADIO_NUGGET.get());
        tabData.m_246326_(ModItems2.TITANIO_NUGGET.get());
        tabData.m_246326_(ModItems2.PLATINA_INGOT.get());
        tabData.m_246326_(ModItems2.PALADIO_INGOT.get());
        tabData.m_246326_(ModItems2.TITANIO_INGOT.get());
        tabData.m_246326_(ModBlocks.PLATINA_BLOCK.get().m_5456_());
        tabData.m_246326_(ModBlocks.PALADIO_BLOCK.get().m_5456_());
        tabData.m_246326_(ModBlocks.TITANIO_BLOCK.get().m_5456_());

        // Single smithing template entry, just before the mould sets.
        tabData.m_246326_(ModItems2.PRIMORDIAL_UPGRADE_SMITHING_TEMPLATE.get());

        // Nine mould sets of four pieces each, 9 × 4 = 36 entries. Each set keeps head, body,
        // legs, feet order, even where a set names a slot differently, such as crown, hat, hood or
        // spectral wrapping.
        tabData.m_246326_(ModItems2.DARK_METAL_HELMET_MOLDE.get());
        tabData.m_246326_(ModItems2.DARK_METAL_CHESTPLATE_MOLDE.get());
        tabData.m_246326_(ModItems2.DARK_METAL_LEGGINGS_MOLDE.get());
        tabData.m_246326_(ModItems2.DARK_METAL_BOOTS_MOLDE.get());
        tabData.m_246326_(ModItems2.CURSIUM_HELMET_MOLDE.get());
        tabData.m_246326_(ModItems2.CURSIUM_CHESTPLATE_MOLDE.get());
        tabData.m_246326_(ModItems2.CURSIUM_LEGGINGS_MOLDE.get());
        tabData.m_246326_(ModItems2.CURSIUM_BOOTS_MOLDE.get());
        tabData.m_246326_(ModItems2.IGNITIUM_HELMET_MOLDE.get());
        tabData.m_246326_(ModItems2.IGNITIUM_CHESTPLATE_MOLDE.get());
        tabData.m_246326_(ModItems2.IGNITIUM_LEGGINGS_MOLDE.get());
        tabData.m_246326_(ModItems2.IGNITIUM_BOOTS_MOLDE.get());
        tabData.m_246326_(ModItems2.PRIMORDIAL_HELMET_MOLDE.get());
        tabData.m_246326_(ModItems2.PRIMORDIAL_CHESTPLATE_MOLDE.get());
        tabData.m_246326_(ModItems2.PRIMORDIAL_LEGGINGS_MOLDE.get());
        tabData.m_246326_(ModItems2.PRIMORDIAL_BOOTS_MOLDE.get());
        tabData.m_246326_(ModItems2.TECTONIC_HELMET_MOLDE.get());
        tabData.m_246326_(ModItems2.TECTONIC_CHESTPLATE_MOLDE.get());
        tabData.m_246326_(ModItems2.TECTONIC_LEGGINGS_MOLDE.get());
        tabData.m_246326_(ModItems2.TECTONIC_BOOTS_MOLDE.get());
        tabData.m_246326_(ModItems2.CURSED_WRAITHGUARD_CROWN_MOLDE.get());
        tabData.m_246326_(ModItems2.CURSED_WRAITHGUARD_CHESTPLATE_MOLDE.get());
        tabData.m_246326_(ModItems2.CURSED_WRAITHGUARD_SPECTRAL_WRAPPING_MOLDE.get());
        tabData.m_246326_(ModItems2.CURSED_WRAITHGUARD_BOOTS_MOLDE.get());
        tabData.m_246326_(ModItems2.ABYSSAL_HIDE_MAGE_HAT_MOLDE.get());
        tabData.m_246326_(ModItems2.ABYSSAL_HIDE_MAGE_ROBE_MOLDE.get());
        tabData.m_246326_(ModItems2.ABYSSAL_HIDE_MAGE_LEGGINGS_MOLDE.get());
        tabData.m_246326_(ModItems2.ABYSSAL_HIDE_MAGE_BOOTS_MOLDE.get());
        tabData.m_246326_(ModItems2.FORLORN_HARBINGER_HOOD_MOLDE.get());
        tabData.m_246326_(ModItems2.FORLORN_HARBINGER_ROBE_MOLDE.get());
        tabData.m_246326_(ModItems2.FORLORN_HARBINGER_LEGGINGS_MOLDE.get());
        tabData.m_246326_(ModItems2.FORLORN_HARBINGER_BOOTS_MOLDE.get());
        tabData.m_246326_(ModItems2.MECHANIZED_EXOSKELETON_HELMET_MOLDE.get());
        tabData.m_246326_(ModItems2.MECHANIZED_EXOSKELETON_CHESTPLATE_MOLDE.get());
        tabData.m_246326_(ModItems2.MECHANIZED_EXOSKELETON_LEGGINGS_MOLDE.get());
        tabData.m_246326_(ModItems2.MECHANIZED_EXOSKELETON_BOOTS_MOLDE.get());

        // Single entry between the mould sets and the plate group.
        tabData.m_246326_(ModItems2.POSESSED_GUARD.get());
        
        // Eighteen special plates. TITANIO_PLATE appears here, not with the titanio ore, nugget,
        // ingot and block group above.
        tabData.m_246326_(ModItems2.POSESSED_PLATE.get());
        tabData.m_246326_(ModItems2.IGNITIUM_PLATE.get());
        tabData.m_246326_(ModItems2.CURSIUM_PLATE.get());
        tabData.m_246326_(ModItems2.BLACK_STEEL_PLATE.get());
        tabData.m_246326_(ModItems2.WITHERITE_PLATE.get());
        tabData.m_246326_(ModItems2.ANCIENT_METAL_PLATE.get());
        tabData.m_246326_(ModItems2.TECTONIC_PLATE.get());
        tabData.m_246326_(ModItems2.VERDANT_SPELLWEAVE_PLATE.get());
        tabData.m_246326_(ModItems2.PYRO_SPELLWEAVE_PLATE.get());
        tabData.m_246326_(ModItems2.LIGHTNING_SPELLWEAVE_PLATE.get());
        tabData.m_246326_(ModItems2.HULLBREAKER_STEEL_PLATE.get());
        tabData.m_246326_(ModItems2.CRYO_SPELLWEAVE_PLATE.get());
        tabData.m_246326_(ModItems2.ABYSSAL_SPELLWEAVE_PLATE.get());
        tabData.m_246326_(ModItems2.CRIMSON_SPELLWEAVE_PLATE.get());
        tabData.m_246326_(ModItems2.DARK_GEM_PLATE.get());
        tabData.m_246326_(ModItems2.VOID_SPELLWEAVE_PLATE.get());
        tabData.m_246326_(ModItems2.TITANIO_PLATE.get());
        tabData.m_246326_(ModItems2.ENDERITE_PLATE.get());

        // Thirteen essences, mostly alphabetical. ELDRITCH is placed after MANA and before NATURE,
        // not in alphabetical position.
        tabData.m_246326_(ModItems2.AQUA_ESSENCE.get());
        tabData.m_246326_(ModItems2.BLOOD_ESSENCE.get());
        tabData.m_246326_(ModItems2.COOLDOWN_ESSENCE.get());
        tabData.m_246326_(ModItems2.ENDER_ESSENCE.get());
        tabData.m_246326_(ModItems2.EVOCATION_ESSENCE.get());
        tabData.m_246326_(ModItems2.FIRE_ESSENCE.get());
        tabData.m_246326_(ModItems2.HOLY_ESSENCE.get());
        tabData.m_246326_(ModItems2.ICE_ESSENCE.get());
        tabData.m_246326_(ModItems2.LIGHTNING_ESSENCE.get());
        tabData.m_246326_(ModItems2.MANA_ESSENCE.get());
        tabData.m_246326_(ModItems2.ELDRITCH_ESSENCE.get());
        tabData.m_246326_(ModItems2.NATURE_ESSENCE.get());
        tabData.m_246326_(ModItems2.SPELL_RESISTANCE_ESSENCE.get());

        // Single ingot entry.
        tabData.m_246326_(ModItems2.ECHO_INGOT.get());

        // Three tables, then three chairs, both in white, red, yellow order.
        tabData.m_246326_(ModItems2.WHITE_PLASTIC_TABLE.get());
        tabData.m_246326_(ModItems2.RED_PLASTIC_TABLE.get());
        tabData.m_246326_(ModItems2.YELLOW_PLASTIC_TABLE.get());

        tabData.m_246326_(ModItems2.WHITE_PLASTIC_CHAIR.get());
        tabData.m_246326_(ModItems2.RED_PLASTIC_CHAIR.get());
        tabData.m_246326_(ModItems2.YELLOW_PLASTIC_CHAIR.get());

        // Last entry of the main tab. After it the lambda closes and m_257652_() finishes the
        // builder chain, whose result is the CreativeModeTab the supplier returns.
        tabData.m_246326_(ModItems2.CADEIRA_ESCRITORIO.get());
        
    }).m_257652_());
    
    /**
     * Card tab with 13 labelled groups: twelve of six cards and one of five, so 12 × 6 + 5 = 77
     * entries. Its icon is built from UNO_CARD_UNO, the same item as the Uno tab's icon, so the
     * two tabs share an icon. None of the Uno cards appear in its list.
     */
    public static final RegistryObject<CreativeModeTab> LANRARIA_COPA_CARDS = REGISTRY.register("lanraria_copa_cards", () -> CreativeModeTab.builder()
    .m_257941_(Component.m_237115_("item_group.lanraria.lanraria_copa_cards")).m_257737_(() -> new ItemStack(ModItems2.UNO_CARD_UNO.get()))
    .m_257501_((parameters,tabData) ->
    {
        //PIE
        tabData.m_246326_(ModItems2.CARD_PIE_PORT.get());
        // Inside each labelled group the order follows no sort by name. A card added to a group
        // goes wherever it should fall among that group's calls.
        tabData.m_246326_(ModItems2.CARD_PIE_POTATIN.get());
        tabData.m_246326_(ModItems2.CARD_PIE_PEDROPICCOLI.get());
        tabData.m_246326_(ModItems2.CARD_PIE_LADYPOKE.get());
        tabData.m_246326_(ModItems2.CARD_PIE_BRUNO.get());
        tabData.m_246326_(ModItems2.CARD_PIE_FOWOO.get());
        
        //NYA
        tabData.m_246326_(ModItems2.CARD_NYA_NANA.get());
        // Second group of six.
        tabData.m_246326_(ModItems2.CARD_NYA_ZOOM.get());
        tabData.m_246326_(ModItems2.CARD_NYA_MIAMI.get());
        tabData.m_246326_(ModItems2.CARD_NYA_THEO.get());
        tabData.m_246326_(ModItems2.CARD_NYA_DULIMA.get());
        tabData.m_246326_(ModItems2.CARD_NYA_LUNA.get());

        //DLS
        tabData.m_246326_(ModItems2.CARD_DLS_ULTRA.get());
        // Third group, again six calls after the label.
        tabData.m_246326_(ModItems2.CARD_DLS_HAGO.get());
        tabData.m_246326_(ModItems2.CARD_DLS_ASTRAMORY.get());
        tabData.m_246326_(ModItems2.CARD_DLS_OZYGP.get());
        tabData.m_246326_(ModItems2.CARD_DLS_DINISIO.get());
        tabData.m_246326_(ModItems2.CARD_DLS_OGRYMM.get());

        //ILT
        tabData.m_246326_(ModItems2.CARD_ILT_RAFINHA.get());
        // Fourth group. One of its entries repeats the group label inside the constant name,
        // ILT_ILT_04.
        tabData.m_246326_(ModItems2.CARD_ILT_ILT_04.get());
        tabData.m_246326_(ModItems2.CARD_ILT_NOWAU.get());
        tabData.m_246326_(ModItems2.CARD_ILT_MISHA.get());
        tabData.m_246326_(ModItems2.CARD_ILT_ECLIPSE.get());
        tabData.m_246326_(ModItems2.CARD_ILT_GATODOURADO.get());

        //RAD
        tabData.m_246326_(ModItems2.CARD_RAD_TENENT.get());
        // Fifth group of six.
        tabData.m_246326_(ModItems2.CARD_RAD_HANA.get());
        tabData.m_246326_(ModItems2.CARD_RAD_FELIPE.get());
        tabData.m_246326_(ModItems2.CARD_RAD_ARTHUR.get());
        tabData.m_246326_(ModItems2.CARD_RAD_ARK.get());
        tabData.m_246326_(ModItems2.CARD_RAD_AIKO.get());

        //NTR
        tabData.m_246326_(ModItems2.CARD_NTR_CLOLLBIT.get());
        // Sixth group of six.
        tabData.m_246326_(ModItems2.CARD_NTR_ANNY.get());
        tabData.m_246326_(ModItems2.CARD_NTR_DAMION.get());
        tabData.m_246326_(ModItems2.CARD_NTR_GIGLIO.get());
        tabData.m_246326_(ModItems2.CARD_NTR_SOH.get());
        tabData.m_246326_(ModItems2.CARD_NTR_SHAD.get());

        //JRL
        tabData.m_246326_(ModItems2.CARD_JRL_LOBO.get());
        // Seventh group of six.
        tabData.m_246326_(ModItems2.CARD_JRL_YAEMIKO.get());
        tabData.m_246326_(ModItems2.CARD_JRL_FINN.get());
        tabData.m_246326_(ModItems2.CARD_JRL_MILLY.get());
        tabData.m_246326_(ModItems2.CARD_JRL_SENNA.get());
        tabData.m_246326_(ModItems2.CARD_JRL_OTSUKI.get());

        //CBX
        tabData.m_246326_(ModItems2.CARD_CBX_BRILHO.get());
        // Eighth group of six.
        tabData.m_246326_(ModItems2.CARD_CBX_DINO.get());
        tabData.m_246326_(ModItems2.CARD_CBX_DRAVEN.get());
        tabData.m_246326_(ModItems2.CARD_CBX_GAL.get());
        tabData.m_246326_(ModItems2.CARD_CBX_PACTW.get());
        tabData.m_246326_(ModItems2.CARD_CBX_YAN.get());

        //FZD
        tabData.m_246326_(ModItems2.CARD_FZD_RENATO.get());
        // Ninth group of six.
        tabData.m_246326_(ModItems2.CARD_FZD_CLONE.get());
        tabData.m_246326_(ModItems2.CARD_FZD_STELLA.get());
        tabData.m_246326_(ModItems2.CARD_FZD_ETHAN.get());
        tabData.m_246326_(ModItems2.CARD_FZD_HERODI.get());
        tabData.m_246326_(ModItems2.CARD_FZD_RICHAS.get());

        //RCT
        tabData.m_246326_(ModItems2.CARD_RCT_EIJI.get());
        // The tenth group is the only one with five calls. Counting six per group would give 78
        // instead of the 77 entries here.
        tabData.m_246326_(ModItems2.CARD_RCT_VERSTAPPEN.get());
        tabData.m_246326_(ModItems2.CARD_RCT_LUCE.get());
        tabData.m_246326_(ModItems2.CARD_RCT_JOTA.get());
        tabData.m_246326_(ModItems2.CARD_RCT_BETT.get());

        //MSC
        tabData.m_246326_(ModItems2.CARD_MSC_KOJI.get());
        // Eleventh group of six.
        tabData.m_246326_(ModItems2.CARD_MSC_LILITH.get());
        tabData.m_246326_(ModItems2.CARD_MSC_HAKKAI.get());
        tabData.m_246326_(ModItems2.CARD_MSC_CLOVER.get());
        tabData.m_246326_(ModItems2.CARD_MSC_ELLE.get());
        tabData.m_246326_(ModItems2.CARD_MSC_VALERION.get());

        //FED
        tabData.m_246326_(ModItems2.CARD_FED_GATO_01.get());
        // Numbered entries come first, in ascending order 01, 04, 20, 22, then the two named
        // entries.
        tabData.m_246326_(ModItems2.CARD_FED_GATO_04.get());
        tabData.m_246326_(ModItems2.CARD_FED_GATO_20.get());
        tabData.m_246326_(ModItems2.CARD_FED_GATO_22.get());
        tabData.m_246326_(ModItems2.CARD_FED_GUARDA.get());
        tabData.m_246326_(ModItems2.CARD_FED_TRABALHADOR.get());

        //CYG
        tabData.m_246326_(ModItems2.CARD_CYG_SCOTT.get());
        // Last group. The entry after it is the final call of the card tab, then m_257652_()
        // finishes that builder.
        tabData.m_246326_(ModItems2.CARD_CYG_RAPHTALIA.get());
        tabData.m_246326_(ModItems2.CARD_CYG_RGBSTASIS.get());
        tabData.m_246326_(ModItems2.CARD_CYG_LEONARDO.get());
        tabData.m_246326_(ModItems2.CARD_CYG_DRAGOSCOPIO.get());
        tabData.m_246326_(ModItems2.CARD_CYG_BELFORT.get());
    }).m_257652_());
}
