/*
 * Lets a client show off an item in chat. The client sends the stack it wants to ping, and the
 * server looks up a stack with the same item and components that the player actually holds. The
 * server then broadcasts the player's name, the item's name with a hover tooltip, and the count. A
 * per-player cooldown of five seconds, kept in a static map keyed by UUID, limits how often this
 * can happen. All lookup, cooldown and broadcast work runs inside enqueueWork.
 */
package net.lanraria.network;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record PingItemPacket(ItemStack itemStack) implements CustomPacketPayload {
    public static final Type<PingItemPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("lanraria", "ping_item"));

    /**
     * Only the stack crosses the wire. ItemStack.STREAM_CODEC needs registry access, which is why
     * the buffer type is RegistryFriendlyByteBuf.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, PingItemPacket> STREAM_CODEC = StreamCodec.composite(
            ItemStack.STREAM_CODEC, PingItemPacket::itemStack,
            PingItemPacket::new
    );

    // Cooldown map para rastrear quando cada jogador usou o comando por último
    private static final Map<UUID, Long> COOLDOWNS = new HashMap<>();
    private static final long COOLDOWN_TIME = 5000; // 5 segundos em milissegundos

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(PingItemPacket packet, IPayloadContext context) {
        // The lookup, the cooldown map and the broadcast all run in this queued task, so the plain
        // HashMap is only used from inside enqueueWork.
        context.enqueueWork(() -> {
            // The cast relies on this payload being registered playToServer in PacketHandler, so
            // the context player is the server-side player.
            ServerPlayer player = (ServerPlayer) context.player();
            // The client's stack is only a search key. The message is built from the stack found
            // on the server, so its name, components and count come from what the player has, not
            // from what was sent.
            ItemStack stack = findHeldStack(player, packet.itemStack());

            // If no matching stack is found, nothing is sent and the cooldown is not touched.
            if (!stack.isEmpty()) {
                // Verifica se o jogador está em cooldown
                long currentTime = System.currentTimeMillis();
                UUID playerId = player.getUUID();

                // A player's first ping has no entry here and goes straight to recording the time.
                if (COOLDOWNS.containsKey(playerId)) {
                    long lastUseTime = COOLDOWNS.get(playerId);

                    // Se passou menos que o tempo de cooldown
                    if (currentTime - lastUseTime < COOLDOWN_TIME) {
                        // Integer division drops the fraction. A ping 1200 ms after the last one
                        // leaves 3800 ms and shows 3; a ping at 4500 ms leaves 500 ms and shows 0.
                        long timeLeft = (COOLDOWN_TIME - (currentTime - lastUseTime)) / 1000; // em segundos

                        MutableComponent errorMsg = Component.empty();
                        errorMsg.append(Component.translatable("lanraria.prefix"));
                        errorMsg.append(Component.literal(" Aguarde ").withStyle(ChatFormatting.RED));
                        errorMsg.append(Component.literal(String.valueOf(timeLeft)).withStyle(ChatFormatting.DARK_RED));
                        errorMsg.append(Component.literal(" segundo para pingar um item novamente.").withStyle(ChatFormatting.RED));

                        player.sendSystemMessage(errorMsg);
                        // Returning here leaves the stored time unchanged, so a rejected attempt
                        // does not extend the wait.
                        return;
                    }
                }

                // Atualiza o timestamp do cooldown
                COOLDOWNS.put(playerId, currentTime);

                MutableComponent message = Component.empty();

                // Usa o prefix do mod
                message.append(Component.translatable("lanraria.prefix"));

                // Nome do Player
                message.append(player.getDisplayName().copy().withStyle(ChatFormatting.GOLD));

                // Ação
                message.append(" ");
                message.append(Component.translatable("chat.lanraria.ping_item").withStyle(ChatFormatting.GREEN));

                // Separador
                message.append(" ");

                // Item
                MutableComponent itemComponent = stack.getDisplayName().copy();
                // The hover uses a copy, so setting its count to 1 does not change the live stack
                // that findHeldStack returned.
                ItemStack hoverStack = stack.copy();
                // The tooltip shows a single item. The real count is appended separately below, so
                // a stack of 16 reads as the item name followed by x16.
                hoverStack.setCount(1);
                itemComponent.withStyle(style -> style.withHoverEvent(
                        new HoverEvent(HoverEvent.Action.SHOW_ITEM, new HoverEvent.ItemStackInfo(hoverStack))
                ));

                message.append(itemComponent);

                // Adiciona a quantidade ao final se for mais de 1
                if (stack.getCount() > 1) {
                    message.append(Component.literal(" x" + stack.getCount()).withStyle(ChatFormatting.GOLD));
                }

                // Envia a mensagem para todos os jogadores
                player.server.getPlayerList().broadcastSystemMessage(message, false);
            }
        });
    }

    /**
     * Searches in order: the stack on the cursor, every slot of the open menu, then the player's
     * own inventory. It returns the first non-empty stack whose item and components match the
     * request; count is not compared. The result is the live stack, not a copy, so callers must
     * copy it before changing it. An empty request returns EMPTY at once, and so does a stack
     * found nowhere.
     */
    private static ItemStack findHeldStack(ServerPlayer player, ItemStack requested) {
        if (requested.isEmpty()) {
            return ItemStack.EMPTY;
        }
        ItemStack carried = player.containerMenu.getCarried();
        if (!carried.isEmpty() && ItemStack.isSameItemSameComponents(carried, requested)) {
            return carried;
        }
        for (Slot slot : player.containerMenu.slots) {
            ItemStack candidate = slot.getItem();
            if (!candidate.isEmpty() && ItemStack.isSameItemSameComponents(candidate, requested)) {
                return candidate;
            }
        }
        Inventory inventory = player.getInventory();
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack candidate = inventory.getItem(i);
            if (!candidate.isEmpty() && ItemStack.isSameItemSameComponents(candidate, requested)) {
                return candidate;
            }
        }
        return ItemStack.EMPTY;
    }
}
