/*
 * Operator-only "/lanraria signtexture" subcommands attach, remove or show a remote texture on a
 * custom sign block, or hand out custom sign items preloaded with one. URLs are trimmed and
 * checked by SignTextureDescriptor.isStructurallyValidUrl before use and are always stored in SKIN
 * mode. The block subcommands first confirm that the block is one of the two custom sign blocks
 * and that its block entity is a SignTextureHolder, then write through the holder and resend the
 * block so clients see the change. Messages to the user are Portuguese literals.
 */
package net.lanraria.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Collection;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.lanraria.init.LanrariaModBlocks;
import net.lanraria.init.LanrariaModItems;
import net.lanraria.item.RemoteTextureSignItem;
import net.lanraria.signtexture.SignTextureDescriptor;
import net.lanraria.signtexture.SignTextureHolder;

public final class SignTextureCommand {
    private SignTextureCommand() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // getLoadedBlockPos rejects unloaded or out-of-world positions before any handler runs,
        // and the greedy url argument has to be last.
        dispatcher.register(Commands.literal("lanraria")
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("signtexture")
                        .then(Commands.literal("set")
                                .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                        .then(Commands.argument("url", StringArgumentType.greedyString())
                                                .executes(context -> set(
                                                        context.getSource(),
                                                        BlockPosArgument.getLoadedBlockPos(context, "pos"),
                                                        StringArgumentType.getString(context, "url")
                                                )))))
                        .then(Commands.literal("clear")
                                .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                        .executes(context -> clear(
                                                context.getSource(),
                                                BlockPosArgument.getLoadedBlockPos(context, "pos")
                                        ))))
                        .then(Commands.literal("info")
                                .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                        .executes(context -> info(
                                                context.getSource(),
                                                BlockPosArgument.getLoadedBlockPos(context, "pos")
                                        ))))
                        .then(Commands.literal("give")
                                .then(Commands.argument("players", EntityArgument.players())
                                        .then(Commands.argument("url", StringArgumentType.greedyString())
                                                .executes(context -> give(
                                                        context.getSource(),
                                                        EntityArgument.getPlayers(context, "players"),
                                                        StringArgumentType.getString(context, "url")
                                                )))))));
    }

    /**
     * The URL is checked before the block, so a bad URL fails even when the target is a valid
     * sign.
     */
    private static int set(CommandSourceStack source, BlockPos pos, String url) {
        SignTextureDescriptor descriptor = descriptor(url);
        if (descriptor == null) {
            source.sendFailure(Component.literal("URL invalida. Use HTTPS e no maximo 2048 caracteres."));
            return 0;
        }
        // The block state and the block entity type are both checked; thanks to short-circuiting,
        // the pattern variable holder is bound whenever execution gets past this branch.
        if (!isCustomSign(source, pos) || !(source.getLevel().getBlockEntity(pos) instanceof SignTextureHolder holder)) {
            source.sendFailure(Component.literal("O bloco informado nao e uma Placa Personalizada."));
            return 0;
        }
        holder.lanraria$setSignTexture(descriptor);
        // Passing the unchanged state as both old and new resends the block and its block entity
        // data to clients without changing the block; flag 3 notifies neighbours and clients.
        source.getLevel().sendBlockUpdated(pos, source.getLevel().getBlockState(pos), source.getLevel().getBlockState(pos), 3);
        // The true flag also broadcasts the change to other operators.
        source.sendSuccess(() -> Component.literal("Textura remota aplicada na placa em " + pos.toShortString() + "."), true);
        return 1;
    }

    private static int clear(CommandSourceStack source, BlockPos pos) {
        if (!isCustomSign(source, pos) || !(source.getLevel().getBlockEntity(pos) instanceof SignTextureHolder holder)) {
            source.sendFailure(Component.literal("O bloco informado nao e uma Placa Personalizada."));
            return 0;
        }
        holder.lanraria$clearSignTexture();
        source.getLevel().sendBlockUpdated(pos, source.getLevel().getBlockState(pos), source.getLevel().getBlockState(pos), 3);
        source.sendSuccess(() -> Component.literal("Textura remota removida da placa em " + pos.toShortString() + "."), true);
        return 1;
    }

    private static int info(CommandSourceStack source, BlockPos pos) {
        if (!isCustomSign(source, pos) || !(source.getLevel().getBlockEntity(pos) instanceof SignTextureHolder holder)) {
            source.sendFailure(Component.literal("O bloco informado nao e uma Placa Personalizada."));
            return 0;
        }
        // An empty Optional means no remote texture is set; that case reports through sendSuccess
        // but returns 0.
        SignTextureDescriptor descriptor = holder.lanraria$getSignTexture().orElse(null);
        if (descriptor == null) {
            source.sendSuccess(() -> Component.literal("A placa nao possui textura remota."), false);
            return 0;
        }
        // The URL is redacted before it reaches chat, and the mode is lowercased, so SKIN shows as
        // "skin".
        source.sendSuccess(() -> Component.literal("URL: " + redact(descriptor.url()) + " | modo: " + descriptor.mode().name().toLowerCase()), false);
        return 1;
    }

    private static int give(CommandSourceStack source, Collection<ServerPlayer> players, String url) {
        SignTextureDescriptor descriptor = descriptor(url);
        if (descriptor == null) {
            source.sendFailure(Component.literal("URL invalida. Use HTTPS e no maximo 2048 caracteres."));
            return 0;
        }
        for (ServerPlayer player : players) {
            // A new stack is made for each player so that no two players share one ItemStack.
            ItemStack stack = new ItemStack(LanrariaModItems.CUSTOM_SIGN.get());
            RemoteTextureSignItem.setTexture(stack, descriptor, "lanraria:mod_sign");
            if (!player.getInventory().add(stack)) {
                // When the inventory can't take the item, it is dropped at the player instead of
                // being lost.
                player.drop(stack, false);
            }
        }
        source.sendSuccess(() -> Component.literal("Placa remota entregue para " + players.size() + " jogador(es)."), true);
        // Returns the number of targeted players; for example, a selector that matches 3 players
        // returns 3.
        return players.size();
    }

    private static boolean isCustomSign(CommandSourceStack source, BlockPos pos) {
        BlockState state = source.getLevel().getBlockState(pos);
        // Both the standing and the wall variant count as a custom sign.
        return state.is(LanrariaModBlocks.CUSTOM_SIGN.get())
                || state.is(LanrariaModBlocks.CUSTOM_WALL_SIGN.get());
    }

    private static SignTextureDescriptor descriptor(String url) {
        // Trimming stops stray spaces from the greedy argument from failing validation or being
        // stored.
        String clean = url.trim();
        return SignTextureDescriptor.isStructurallyValidUrl(clean)
                ? new SignTextureDescriptor(clean, SignTextureDescriptor.Mode.SKIN)
                : null;
    }

    // Hides the query string, which may carry tokens
    private static String redact(String url) {
        // Cuts at the first '?', so "a.png?t=1" becomes "a.png?<redacted>", and a URL without '?'
        // is returned unchanged.
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query) + "?<redacted>";
    }
}
