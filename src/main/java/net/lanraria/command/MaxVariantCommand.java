/*
 * Registers the operator-only /max_variant command, which stores a server-wide cursed or normal
 * flag in MaxVariantData and pushes it onto every MaxDogEntity currently loaded in any level;
 * status reads the stored flag back.
 */
package net.lanraria.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.lanraria.entity.MaxDogEntity;
import net.lanraria.world.saveddata.MaxVariantData;

public final class MaxVariantCommand {

    private MaxVariantCommand() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("max_variant")
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("cursed")
                        .executes(context -> setGlobalVariant(context.getSource(), true)))
                .then(Commands.literal("normal")
                        .executes(context -> setGlobalVariant(context.getSource(), false)))
                .then(Commands.literal("status")
                        .executes(context -> showStatus(context.getSource()))));
    }

    /**
     * The flag is saved before the loop, and the loop touches only Max entities that are loaded
     * now. The reply is broadcast to operators.
     */
    private static int setGlobalVariant(CommandSourceStack source, boolean cursed) {
        MinecraftServer server = source.getServer();
        MaxVariantData.get(server).setCursed(cursed);

        int updated = 0;
        for (ServerLevel level : server.getAllLevels()) {
            for (Entity entity : level.getAllEntities()) {
                if (entity instanceof MaxDogEntity max) {
                    max.setCursedVariant(cursed);
                    updated++;
                }
            }
        }

        // Copied into an effectively final local because the message lambda can't capture the
        // counter that the loop changes.
        int count = updated;
        String variant = cursed ? "amaldiçoada" : "normal";
        source.sendSuccess(() -> Component.literal("Variação global do Max definida como " + variant + '.'
                + " Max carregados atualizados: " + count + '.'), true);

        // At least 1, so the command reports success even when no Max is loaded; otherwise it is
        // the number updated, e.g. 3.
        return Math.max(1, updated);
    }

    private static int showStatus(CommandSourceStack source) {
        boolean cursed = MaxVariantData.get(source.getServer()).isCursed();
        source.sendSuccess(() -> Component.literal("Variação global atual do Max: " + (cursed ? "amaldiçoada" : "normal") + '.'), false);
        // The result is 1 for cursed and 0 for normal, so the state can be read from the command
        // result.
        return cursed ? 1 : 0;
    }
}
