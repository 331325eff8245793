// Stand-in for Minecraft's OpCommand (not the real class): vanilla /op, making players server operators.
package net.minecraft.server.commands;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.Collection;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.GameProfileArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.players.PlayerList;

/**
 * The targets argument offers no suggestions here, unlike Minecraft, which suggests the names of
 * online players who are not yet operators.
 */
public class OpCommand {
    private static final SimpleCommandExceptionType ERROR_ALREADY_OP = new SimpleCommandExceptionType(Component.translatable("commands.op.failed"));

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("op")
            .requires(source -> source.hasPermission(3))
            .then(Commands.argument("targets", GameProfileArgument.gameProfile())
                .executes(context -> opPlayers(context.getSource(), GameProfileArgument.getGameProfiles(context, "targets")))));
    }

    private static int opPlayers(CommandSourceStack source, Collection<GameProfile> profiles) throws CommandSyntaxException {
        PlayerList playerList = source.getServer().getPlayerList();
        int count = 0;
        for (GameProfile profile : profiles) {
            if (!playerList.isOp(profile)) {
                playerList.op(profile);
                count++;
                source.sendSuccess(() -> Component.translatable("commands.op.success", profile.getName()), true);
            }
        }
        if (count == 0) throw ERROR_ALREADY_OP.create();
        return count;
    }
}
