// Stand-in for Minecraft's ListPlayersCommand (not the real class): vanilla /list and /list uuids.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import java.util.List;
import java.util.function.Function;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentUtils;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;

public class ListPlayersCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("list")
            .executes(context -> listPlayers(context.getSource()))
            .then(Commands.literal("uuids").executes(context -> listPlayersWithUuids(context.getSource()))));
    }

    private static int listPlayers(CommandSourceStack source) { return format(source, ServerPlayer::getDisplayName); }

    private static int listPlayersWithUuids(CommandSourceStack source) {
        return format(source, player -> Component.translatable("commands.list.nameAndId", player.getName(), Component.literal(player.getGameProfile().getId().toString())));
    }

    private static int format(CommandSourceStack source, Function<ServerPlayer, Component> nameExtractor) {
        PlayerList playerList = source.getServer().getPlayerList();
        List<ServerPlayer> players = playerList.getPlayers();
        Component names = ComponentUtils.formatList(players, nameExtractor);
        source.sendSuccess(() -> Component.translatable("commands.list.players", players.size(), playerList.getMaxPlayers(), names), false);
        return players.size();
    }
}
