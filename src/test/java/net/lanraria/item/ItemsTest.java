/*
 * Checks the mod's item layer on a running test server. It covers the registry fields and creative
 * tabs, the extended rarities, and the custom item whose behaviour follows the profile in its data
 * component, along with that data's codec. It also covers the canvas toggle, textured signs, phone
 * energy display, spirit types, an elemental weapon's attributes, the spider bow and the battery
 * energy capability. Small helpers build ids in the lanraria namespace, read tooltips as plain
 * strings, fake a click on a block's top face, and keep using an item until the use ends. Several
 * tests call TestHost.server() only so that the server, and with it the registries, is running
 * before items are touched.
 */
package net.lanraria.item;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import com.sammy.malum.core.systems.registry.DeferredSpiritTypes;
import com.sammy.malum.core.systems.spirit.type.MalumSpiritType;
import com.sammy.malum.core.systems.spirit.type.SpiritArcanaType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.HangingSignItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SignItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.network.chat.Style;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import net.lanraria.TestHost;
import net.lanraria.init.LanrariaModBlocks;
import net.lanraria.init.LanrariaModDataComponents;
import net.lanraria.init.LanrariaModEntities;
import net.lanraria.init.LanrariaModFluids;
import net.lanraria.init.LanrariaModItems;
import net.lanraria.init.LanrariaModTabs;
import net.lanraria.init.LanrariaSpiritTypes;
import net.lanraria.signtexture.SignTextureDescriptor;
import net.lanraria.signtexture.SignTextureHolder;
import net.minecraft.client.renderer.item.ItemProperties;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.Test;

class ItemsTest {
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("lanraria", path);
    }

    private static List<String> tooltip(ItemStack stack, ServerPlayer player) {
        // Renders each tooltip line to plain text with an empty context and the normal flag, so
        // tests can match exact readouts such as charge lines.
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    private static UseOnContext clickTop(ServerPlayer player, BlockPos pos) {
        // Aims at the block's centre on its UP face, so anything placed by the click lands at
        // pos.above(); the bucket and sign tests read their result there.
        return new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    @Test
    void everyFieldResolvesAndTabsListTheirItems() throws Exception {
        ServerLevel level = TestHost.server().overworld();
        ServerPlayer player = TestHost.player("ItemsRegistry");
        int holders = 0;
        // Scans every public field of LanrariaModItems; only DeferredHolder values are counted, so
        // other public fields such as the rarity constants are skipped.
        for (Field f : LanrariaModItems.class.getFields()) {
            if (f.get(null) instanceof DeferredHolder<?, ?> h) {
                Item item = (Item) h.get();
                // Each holder must resolve to the very same instance the item registry holds under
                // its id; the field name is the failure message.
                assertSame(item, BuiltInRegistries.ITEM.get(h.getId()), f.getName());
                holders++;
            }
        }
        // The number of holder fields is pinned at 576, so adding or removing an item field means
        // changing this count.
        assertEquals(576, holders);
        assertInstanceOf(AdamantineIngotItem.class, BuiltInRegistries.ITEM.get(id("adamantine_ingot")));
        assertSame(LanrariaModBlocks.PAINTING_PCI.get(), ((BlockItem) LanrariaModItems.PAINTING_PCI.get()).getBlock());
        assertInstanceOf(SignItem.class, LanrariaModItems.CANVAS_CORAL_SIGN.get());
        assertInstanceOf(HangingSignItem.class, LanrariaModItems.CANVAS_CORAL_HANGING_SIGN.get());
        assertSame(LanrariaModItems.BLACK_STEEL_PLATE.get().getDefaultInstance().getRarity(), LanrariaModItems.RARITY_LANRARIA_CURSED);
        // The spawn egg's entity type is read from a stack of the egg and must be the registered
        // entity itself.
        assertSame(LanrariaModEntities.MAX.get(), ((SpawnEggItem) LanrariaModItems.MAX_SPAWN_EGG.get()).getType(new ItemStack(LanrariaModItems.MAX_SPAWN_EGG.get())));
        // a bucket places its fluid on the clicked face
        BlockPos floor = new BlockPos(300, 63, 300);
        level.setBlockAndUpdate(floor, Blocks.STONE.defaultBlockState());
        // The bucket goes into the main hand first because the use context reads the item from the
        // player's hand.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LanrariaModItems.BLUE_LIQUID.get()));
        assertSame(LanrariaModFluids.BLUE_LIQUID.get(), ((BucketItem) LanrariaModItems.BLUE_LIQUID.get()).getFluid());
        LanrariaModItems.BLUE_LIQUID.get().useOn(clickTop(player, floor));
        // After clicking the stone top at y 63, the fluid's block must appear at y 64.
        assertSame(LanrariaModBlocks.BLUE_LIQUID.get(), level.getBlockState(floor.above()).getBlock());
        // the tabs
        CreativeModeTab uno = LanrariaModTabs.LANRARIA_UNO.get(), blocks = LanrariaModTabs.LANRARIA_BLOCKS.get(), main = LanrariaModTabs.LANRARIA.get();
        for (CreativeModeTab tab : List.of(uno, blocks, main))
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false, level.registryAccess()));
        // The UNO tab must hold exactly 55 entries.
        assertEquals(55, uno.getDisplayItems().size());
        assertEquals("Lanraria UNO", uno.getDisplayName().getString());
        assertTrue(blocks.contains(new ItemStack(LanrariaModBlocks.METAL.get())));
        Set<DyeColor> tapes = new HashSet<>();
        // Collects the colour of every VHS tape in the main tab; matching the set of all DyeColor
        // values means each colour has at least one tape there.
        for (ItemStack s : main.getDisplayItems())
            if (s.getItem() instanceof VhsTapeItem tape) tapes.add(tape.getColor(s));
        assertEquals(Set.of(DyeColor.values()), tapes);
    }

    @Test
    void rarityValuesComeFromTheEnumExtensionFile() {
        // Only makes sure the server is running before the rarity constants are read.
        TestHost.server();
        Rarity voidRarity = LanrariaModItems.RARITY_LANRARIA_VOID;
        assertEquals("LANRARIA_VOID", voidRarity.name());
        assertEquals("lanraria:void", voidRarity.getSerializedName());
        // Applying the modifier to an empty style leaves only what the rarity adds, so the
        // comparison checks just its text colour.
        assertEquals(TextColor.fromRgb(0xE885FF), voidRarity.getStyleModifier().apply(Style.EMPTY).getColor());
        assertEquals("LANRARIA_SIGNATURE", LanrariaModItems.RARITY_SIGNATURE.name());
        assertTrue(Rarity.allValues().containsAll(List.of(voidRarity, LanrariaModItems.RARITY_LANRARIA_ABYSSAL)));
        // The two extended rarities are both in the full value list and must have distinct
        // ordinals.
        assertNotEquals(voidRarity.ordinal(), LanrariaModItems.RARITY_LANRARIA_ABYSSAL.ordinal());
        // a VHS tape without colour reads as red
        assertEquals(DyeColor.RED, ((VhsTapeItem) LanrariaModItems.VHS_TAPE.get()).getColor(new ItemStack(LanrariaModItems.VHS_TAPE.get())));
        // createTape stores the given colour, which getColor reads back.
        assertEquals(DyeColor.LIME, ((VhsTapeItem) LanrariaModItems.VHS_TAPE.get()).getColor(VhsTapeItem.createTape(DyeColor.LIME)));
    }

    private static ItemStack custom(CustomItemProfileCase c) {
        // A stack of two makes use-up visible, since a finished use leaves one item behind.
        ItemStack stack = new ItemStack(LanrariaModItems.CUSTOM_ITEM.get(), 2);
        stack.set(LanrariaModDataComponents.CUSTOM_ITEM.get(), c.data());
        return stack;
    }

    private record CustomItemProfileCase(net.lanraria.customitem.CustomItemData data) {
        /**
         * Fills fixed leading values, an id and an https image address, then the profile, amount,
         * capacity and strength under test.
         */
        static CustomItemProfileCase of(net.lanraria.customitem.CustomItemProfile p, int amount, int capacity, float strength) {
            return new CustomItemProfileCase(new net.lanraria.customitem.CustomItemData(1, "thing", "https://img.example/t.png", p, amount, capacity, strength));
        }
    }

    private static ItemStack useUntilDone(ServerPlayer player, ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        stack.use(player.level(), player, InteractionHand.MAIN_HAND);
        // Starts the use, then ticks the server up to 40 times while the player is still using the
        // item, so an eat or drink can finish; it returns whatever is left in the hand.
        for (int i = 0; i < 40 && player.isUsingItem(); i++) TestHost.server().tick();
        return player.getMainHandItem();
    }

    @Test
    void customItemFollowsItsProfile() {
        ServerPlayer player = TestHost.player("ItemsCustom");
        // Food starts at 4 so the gains show: food with amount 6 brings it to 10, then a drink
        // with amount 3 brings it to 13.
        player.getFoodData().setFoodLevel(4);
        ItemStack food = useUntilDone(player, custom(CustomItemProfileCase.of(net.lanraria.customitem.CustomItemProfile.FOOD, 6, 0, 0.5F)));
        assertEquals(10, player.getFoodData().getFoodLevel());
        assertEquals(1, food.getCount());
        ItemStack drink = useUntilDone(player, custom(CustomItemProfileCase.of(net.lanraria.customitem.CustomItemProfile.DRINK, 3, 0, 0.1F)));
        assertEquals(13, player.getFoodData().getFoodLevel());
        assertEquals(1, drink.getCount());
        // Even a consumable with all zero values uses up one of the two items.
        assertEquals(1, useUntilDone(player, custom(CustomItemProfileCase.of(net.lanraria.customitem.CustomItemProfile.CONSUMABLE, 0, 0, 0))).getCount());
        ItemStack tool = custom(CustomItemProfileCase.of(net.lanraria.customitem.CustomItemProfile.TOOL, 0, 250, 7.5F));
        // For the tool profile the strength 7.5 is the destroy speed, and it also counts as the
        // right tool for stone drops.
        assertEquals(7.5F, tool.getDestroySpeed(Blocks.STONE.defaultBlockState()));
        assertTrue(tool.isCorrectToolForDrops(Blocks.STONE.defaultBlockState()));
        // For the fuel profile the amount 1600 is the burn time; a stack with the tool profile
        // burns for 0.
        assertEquals(1600, LanrariaModItems.CUSTOM_ITEM.get().getBurnTime(custom(CustomItemProfileCase.of(net.lanraria.customitem.CustomItemProfile.FUEL, 1600, 0, 0)), null));
        assertEquals(0, LanrariaModItems.CUSTOM_ITEM.get().getBurnTime(tool, null));
        ItemStack battery = custom(CustomItemProfileCase.of(net.lanraria.customitem.CustomItemProfile.BATTERY, 500, 1000, 0));
        // Charge 500 of capacity 1000 shows as 0.5/1kFE.
        assertTrue(tooltip(battery, player).contains("Charge: 0.5/1kFE"));
        net.lanraria.customitem.CustomBatteryEnergyStorage energy = new net.lanraria.customitem.CustomBatteryEnergyStorage(battery);
        // The storage starts at 500 of 1000, so offering 800 accepts only 500 and fills it to
        // 1000; taking 300 leaves 700. The bar then reads 13 × 700 / 1000 = 9.1, shown as 9, so
        // the storage writes back into the stack.
        assertEquals(500, energy.receiveEnergy(800, false));
        assertEquals(1000, energy.getEnergyStored());
        assertEquals(300, energy.extractEnergy(300, false));
        assertEquals(9, battery.getItem().getBarWidth(battery));
        // without a profile it is unconfigured and cannot be used
        ItemStack blank = new ItemStack(LanrariaModItems.CUSTOM_ITEM.get());
        assertTrue(tooltip(blank, player).contains("Unconfigured custom item"));
        player.setItemInHand(InteractionHand.MAIN_HAND, blank);
        // Using a stack with no profile must not consume the action.
        assertFalse(blank.use(player.level(), player, InteractionHand.MAIN_HAND).getResult().consumesAction());
    }

    @Test
    void customItemDataCodecRejectsBadValues() {
        TestHost.server();
        var codec = net.lanraria.customitem.CustomItemData.CODEC;
        var ok = CustomItemProfileCase.of(net.lanraria.customitem.CustomItemProfile.BATTERY, 10, 20, 0).data();
        var tag = codec.encodeStart(net.minecraft.nbt.NbtOps.INSTANCE, ok).getOrThrow();
        // A valid battery value survives an NBT round trip unchanged, and the profile is stored as
        // the lowercase name battery.
        assertEquals(ok, codec.parse(net.minecraft.nbt.NbtOps.INSTANCE, tag).getOrThrow());
        assertEquals("battery", ((net.minecraft.nbt.CompoundTag) tag).getString("profile"));
        // Each value must fail to encode: amount 30 above capacity 20, an id with a capital and a
        // space, and an image address using http instead of https.
        for (var bad : List.of(
                new net.lanraria.customitem.CustomItemData(1, "x", "https://a.b/c.png", net.lanraria.customitem.CustomItemProfile.BATTERY, 30, 20, 0),
                new net.lanraria.customitem.CustomItemData(1, "Bad Id", "https://a.b/c.png", net.lanraria.customitem.CustomItemProfile.FOOD, 1, 0, 0),
                new net.lanraria.customitem.CustomItemData(1, "x", "http://a.b/c.png", net.lanraria.customitem.CustomItemProfile.FOOD, 1, 0, 0)))
            assertTrue(codec.encodeStart(net.minecraft.nbt.NbtOps.INSTANCE, bad).isError(), bad.toString());
        // a battery never goes past its capacity or below zero
        assertEquals(20, ok.withAmount(99).amount());
        assertEquals(0, ok.withAmount(-5).amount());
    }

    @Test
    void blankCanvasTogglesBetweenWhiteAndErased() {
        ServerPlayer player = TestHost.player("ItemsPainter");
        ItemStack canvas = new ItemStack(LanrariaModItems.CUSTOM_PAINTING_ITEM.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, canvas);
        // Clears earlier packets so only the action-bar messages from the two uses below are
        // gathered.
        player.connection.sent.clear();
        canvas.use(player.level(), player, InteractionHand.MAIN_HAND);
        // The first use sets ImageName to white in the block entity data; the second removes the
        // key. Each use sends its own action-bar message.
        assertEquals("white", canvas.get(DataComponents.BLOCK_ENTITY_DATA).copyTag().getString("ImageName"));
        canvas.use(player.level(), player, InteractionHand.MAIN_HAND);
        assertFalse(canvas.get(DataComponents.BLOCK_ENTITY_DATA).copyTag().contains("ImageName"));
        List<String> bar = player.connection.sent.stream().filter(p -> p instanceof ClientboundSystemChatPacket c && c.overlay())
                .map(p -> ((ClientboundSystemChatPacket) p).content().getString()).toList();
        assertEquals(List.of("Canva definido como Branco", "Canva definido como Apagado"), bar);
        // a painted canvas is left alone on the server
        CustomData.update(DataComponents.BLOCK_ENTITY_DATA, canvas, t -> t.putString("ImageName", "https://img.example/p.png"));
        // Once ImageName holds an image address, a server-side use leaves the canvas alone and
        // does not consume the action.
        assertFalse(canvas.use(player.level(), player, InteractionHand.MAIN_HAND).getResult().consumesAction());
    }

    @Test
    void remoteTextureSignCarriesNameAndTextureIntoTheSign() {
        ServerLevel level = TestHost.server().overworld();
        ServerPlayer player = TestHost.player("ItemsSigner");
        BlockPos floor = new BlockPos(310, 63, 310);
        level.setBlockAndUpdate(floor, Blocks.STONE.defaultBlockState());
        ItemStack sign = new ItemStack(LanrariaModItems.CUSTOM_SIGN.get());
        sign.set(DataComponents.CUSTOM_NAME, Component.literal("Loja do Zé"));
        SignTextureDescriptor texture = new SignTextureDescriptor("https://img.example/sign.png", SignTextureDescriptor.Mode.OVERLAY);
        // Attaches the texture descriptor and a block id to the stack, which already carries a
        // custom name.
        RemoteTextureSignItem.setTexture(sign, texture, "lanraria:mod_sign");
        player.setItemInHand(InteractionHand.MAIN_HAND, sign);
        assertTrue(sign.getItem().useOn(clickTop(player, floor)).consumesAction());
        // Placing on the stone top puts the sign above it; its block entity must carry both the
        // same descriptor and the preserved custom name.
        SignTextureHolder holder = (SignTextureHolder) level.getBlockEntity(floor.above());
        assertEquals(texture, holder.lanraria$getSignTexture().orElseThrow());
        assertEquals("Loja do Zé", holder.lanraria$getPreservedName().orElseThrow().getString());
    }

    @Test
    void cellPhonesKeepAndShowTheirEnergy() {
        ServerPlayer player = TestHost.player("ItemsPhone");
        // Both phone variants are checked the same way, since they share one energy component and
        // display.
        for (Supplier<Item> phone : List.<Supplier<Item>>of(LanrariaModItems.BLUE_CELULAR::get, LanrariaModItems.GOLD_CELULAR::get)) {
            ItemStack stack = new ItemStack(phone.get());
            // A fresh phone stack holds 0 energy.
            assertEquals(0, stack.get(LanrariaModDataComponents.CELL_PHONE_ENERGY.get()));
            stack.set(LanrariaModDataComponents.CELL_PHONE_ENERGY.get(), 100_000);
            // With 100 000 stored, the second tooltip line shows 100 of 400k. The bar is 13 × 100
            // 000 / 400 000 = 3.25, shown as 3.
            assertEquals(List.of("Energy: 100/400kFE"), tooltip(stack, player).subList(1, 2));
            assertEquals(3, stack.getItem().getBarWidth(stack));
            stack.set(LanrariaModDataComponents.CELL_PHONE_ENERGY.get(), 999_999);
            // 999 999 is beyond 400k, and the bar is still capped at the 13-pixel maximum.
            assertEquals(13, stack.getItem().getBarWidth(stack));
        }
    }

    @Test
    void spiritTypesAreRegisteredWithTheirEssences() {
        TestHost.server();
        // Finds the spirit type registry in the root registry by Malum's registry key.
        var registry = BuiltInRegistries.REGISTRY.get(DeferredSpiritTypes.SPIRIT_TYPE_REGISTRY.location());
        assertEquals(18, LanrariaSpiritTypes.SPIRIT_TYPES.getEntries().size());
        for (var holder : LanrariaSpiritTypes.SPIRIT_TYPES.getEntries()) {
            MalumSpiritType type = holder.get();
            assertSame(type, registry.get(holder.getId()));
            assertInstanceOf(SpiritArcanaType.class, type);
            // Each type's spirit shard must be the item registered under the same id as the type.
            assertSame(BuiltInRegistries.ITEM.get(holder.getId()), type.getSpiritShard(), holder.getId().toString());
        }
        assertEquals(new java.awt.Color(29, 150, 232), LanrariaSpiritTypes.AQUA_ESSENCE.get().getItemColor());
    }

    @Test
    void elementalWeaponInTheMainHandGivesItsTiersDamageSpeedAndSpellPower() {
        ServerPlayer player = TestHost.player("ItemsAxe");
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LanrariaModItems.HELLSPAWN_AXE.get()));
        // One tick lets the modifiers of the main-hand item apply to the player.
        TestHost.tick(1);
        // The axe adds 12 to the player's base attack damage of 1.0 and takes 2.6 from the base
        // attack speed of 4.0; fire spell power ends at 1.2.
        assertEquals(1.0 + 12.0, player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
        assertEquals(4.0 - 2.6, player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
        assertEquals(1.2, player.getAttributeValue(AttributeRegistry.FIRE_SPELL_POWER), 1e-6);
    }

    @Test
    void spiderBowDrawsFullyIn20TicksAndShootsAnArrow() {
        ServerPlayer player = TestHost.player("ItemsBow");
        ItemStack bow = new ItemStack(LanrariaModItems.SPIDER_BOW.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, bow);
        // Arrows in the inventory serve as ammunition for the draw.
        player.getInventory().add(new ItemStack(Items.ARROW, 2));
        bow.use(player.level(), player, InteractionHand.MAIN_HAND);
        TestHost.tick(20);
        // After 20 ticks of drawing, the pull property reads 1.0, a full draw.
        assertEquals(1.0F, ItemProperties.getProperty(bow, ResourceLocation.withDefaultNamespace("pull")).call(bow, null, player, 0));
        player.releaseUsingItem();
        // Releasing must fire one arrow, found within 4 blocks of the player.
        List<Arrow> arrows = player.serverLevel().getEntitiesOfClass(Arrow.class, new AABB(player.blockPosition()).inflate(4));
        assertEquals(1, arrows.size());
    }

    @Test
    void batteryCustomItemTakesAndGivesEnergyThroughItsCapability() {
        TestHost.server();
        ItemStack battery = custom(CustomItemProfileCase.of(net.lanraria.customitem.CustomItemProfile.BATTERY, 900, 1000, 0));
        IEnergyStorage energy = battery.getCapability(Capabilities.EnergyStorage.ITEM);
        // The capability on a 900 of 1000 battery accepts only 100 of the 500 offered.
        assertEquals(100, energy.receiveEnergy(500, false));
        // A simulated extraction of 2000 reports the full 1000 stored, without draining anything.
        assertEquals(1000, energy.extractEnergy(2000, true));
        // A stack with the food profile exposes a capability that accepts no energy.
        assertEquals(0, custom(CustomItemProfileCase.of(net.lanraria.customitem.CustomItemProfile.FOOD, 6, 0, 0.5F))
                .getCapability(Capabilities.EnergyStorage.ITEM).receiveEnergy(10, false));
    }
}
