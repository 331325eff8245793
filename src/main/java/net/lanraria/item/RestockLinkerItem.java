/*
 * Links shop block entities to a restock core block entity in two steps. Sneak-using the item on a
 * core stores that core's dimension and position in the stack's custom data. Using it on a shop
 * then resolves the shop's endpoint and registers it with the bound core through RestockManager.
 * Using it again on a shop already linked to that same core removes the link, so the action
 * toggles. All work runs on the server, and each outcome is reported to the player as a
 * translatable message led by the prefix component.
 */
package net.lanraria.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.lanraria.blockentity.RestockCoreBlockEntity;
import net.lanraria.shoprestock.RestockEndpointKey;
import net.lanraria.shoprestock.RestockManager;
import net.lanraria.shoprestock.SpudaciousShopCompat;
import net.lanraria.world.saveddata.RestockLinkStorage;

public class RestockLinkerItem extends Item {
    /**
     * Keys holding the bound core's dimension id and block coordinates in the stack's custom data;
     * bindCore writes all four together.
     */
    private static final String TAG_CORE_DIM = "restock_core_dim";
    private static final String TAG_CORE_X = "restock_core_x";
    private static final String TAG_CORE_Y = "restock_core_y";
    private static final String TAG_CORE_Z = "restock_core_z";

    public RestockLinkerItem() {
        super(new Item.Properties().stacksTo(1));
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // The client side only acknowledges the use; linking, messages and storage all happen on
        // the server.
        if (!(level instanceof ServerLevel serverLevel)) {
            return InteractionResult.SUCCESS;
        }

        BlockPos pos = context.getClickedPos();
        BlockEntity blockEntity = level.getBlockEntity(pos);
        ItemStack stack = context.getItemInHand();
        // Uses without a player are passed on, since every branch below sends the player a
        // message.
        if (context.getPlayer() == null) {
            return InteractionResult.PASS;
        }

        // Binding is checked before the shop test, so it works on any core. A new bind overwrites
        // the keys of an earlier one.
        if (blockEntity instanceof RestockCoreBlockEntity && context.getPlayer().isShiftKeyDown()) {
            bindCore(stack, GlobalPos.of(level.dimension(), pos.immutable()));
            sendLinkerMessage(context.getPlayer(), "lanraria.restock.linker.bound", formatPos(level.dimension(), pos));
            return InteractionResult.SUCCESS;
        }

        // Blocks that are neither a sneak-clicked core nor a shop are left to other handlers with
        // PASS.
        if (!SpudaciousShopCompat.isShopBlockEntity(blockEntity)) {
            return InteractionResult.PASS;
        }

        // From here each missing precondition returns FAIL after telling the player which one it
        // was.
        GlobalPos corePos = getBoundCore(stack);
        if (corePos == null) {
            sendLinkerMessage(context.getPlayer(), "lanraria.restock.linker.missing_core");
            return InteractionResult.FAIL;
        }

        // The core is looked up in the current level, so only same-dimension links are possible.
        if (!corePos.dimension().equals(level.dimension())) {
            sendLinkerMessage(context.getPlayer(), "lanraria.restock.linker.dimension_mismatch");
            return InteractionResult.FAIL;
        }

        // The stored position is rechecked on every use, since the block there may no longer be a
        // core.
        BlockEntity coreEntity = serverLevel.getBlockEntity(corePos.pos());
        if (!(coreEntity instanceof RestockCoreBlockEntity core)) {
            sendLinkerMessage(context.getPlayer(), "lanraria.restock.linker.invalid_core");
            return InteractionResult.FAIL;
        }

        if (!SpudaciousShopCompat.isAvailable()) {
            sendLinkerMessage(context.getPlayer(), "lanraria.restock.linker.compat_missing");
            return InteractionResult.FAIL;
        }

        // The resolver receives the exact click location as well as the block position.
        RestockEndpointKey endpoint = SpudaciousShopCompat.resolveEndpoint(level, pos, context.getClickLocation());
        if (endpoint == null) {
            sendLinkerMessage(context.getPlayer(), "lanraria.restock.linker.invalid_shop");
            return InteractionResult.FAIL;
        }

        GlobalPos currentCore = RestockLinkStorage.get(serverLevel).getCore(endpoint);
        // A shop already linked to this core is unlinked. For an unlinked shop currentCore is
        // null, and equals(null) is false, so that case goes on to link.
        if (corePos.equals(currentCore)) {
            RestockManager.unregisterLink(serverLevel, endpoint);
            sendLinkerMessage(context.getPlayer(), "lanraria.restock.linker.unlinked", formatPos(level.dimension(), pos));
            return InteractionResult.SUCCESS;
        }

        // A shop linked to another core is detached first, but only while the bound core is below
        // MAX_LINKED_ENDPOINTS_PER_CORE. When the core is full the old link is kept, so a refused
        // registration leaves the shop with its previous core.
        if (currentCore != null && core.getLinkedEndpointCount() < RestockManager.MAX_LINKED_ENDPOINTS_PER_CORE) {
            RestockManager.unregisterLink(serverLevel, endpoint);
        }

        // A false result is reported to the player as the core's link limit being reached.
        if (!RestockManager.registerLink(serverLevel, corePos, endpoint)) {
            sendLinkerMessage(context.getPlayer(), "lanraria.restock.linker.limit_reached");
            return InteractionResult.FAIL;
        }

        sendLinkerMessage(context.getPlayer(), "lanraria.restock.linker.linked", formatPos(level.dimension(), pos));
        return InteractionResult.SUCCESS;
    }

    /**
     * Puts the prefix component in the first argument slot and shifts the caller's arguments after
     * it, so translations see the prefix as the first placeholder. For example, one position
     * argument gives [prefix, "10 64 -3"].
     */
    private static void sendLinkerMessage(Player player, String key, Object... args) {
        Object[] messageArgs = new Object[args.length + 1];
        messageArgs[0] = Component.translatable("lanraria.prefix");
        System.arraycopy(args, 0, messageArgs, 1, args.length);
        player.sendSystemMessage(Component.translatable(key, messageArgs));
    }

    /**
     * Starts from the existing custom data so unrelated keys on the stack survive, then overwrites
     * the four core keys.
     */
    private static void bindCore(ItemStack stack, GlobalPos corePos) {
        CompoundTag tag = getOrCreateTag(stack);
        tag.putString(TAG_CORE_DIM, corePos.dimension().location().toString());
        tag.putInt(TAG_CORE_X, corePos.pos().getX());
        tag.putInt(TAG_CORE_Y, corePos.pos().getY());
        tag.putInt(TAG_CORE_Z, corePos.pos().getZ());
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    /**
     * A stack that was never bound lacks the dimension key and yields null. Otherwise the
     * dimension string is parsed back into a level key and the three coordinates are read.
     */
    private static GlobalPos getBoundCore(ItemStack stack) {
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        if (tag == null || !tag.contains(TAG_CORE_DIM)) {
            return null;
        }

        ResourceKey<Level> dimension = ResourceKey.create(
                Registries.DIMENSION,
                ResourceLocation.parse(tag.getString(TAG_CORE_DIM)));
        BlockPos pos = new BlockPos(tag.getInt(TAG_CORE_X), tag.getInt(TAG_CORE_Y), tag.getInt(TAG_CORE_Z));
        return GlobalPos.of(dimension, pos);
    }

    private static CompoundTag getOrCreateTag(ItemStack stack) {
        CompoundTag existing = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        return existing == null ? new CompoundTag() : existing;
    }

    /**
     * Renders only the coordinates as plain text separated by spaces, for example "10 64 -3".
     */
    private static Component formatPos(ResourceKey<Level> dimension, BlockPos pos) {
        return Component.literal(pos.getX() + " " + pos.getY() + " " + pos.getZ());
    }
}
