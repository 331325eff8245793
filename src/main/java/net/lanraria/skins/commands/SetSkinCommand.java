/*
 * Registers the operator-only /setskin command, which takes a model word, an image URL and an
 * optional target player. setSkin checks the model and the URL format and picks one target player.
 * It then passes the URL to SkinStorageManager.processSkin, which returns a future. When that
 * future completes, the work moves to the server thread, stores the URL and model in the player's
 * SkinData attachment and sends a SyncSkinPacket to every connected player. Every message uses
 * PREFIX, and the command returns before the skin is actually applied.
 */
package net.lanraria.skins.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.net.URL;
import java.util.Collection;
import java.util.Collections;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanraria.skins.capabilities.SkinAttachments;
import net.lanraria.skins.capabilities.SkinData;
import net.lanraria.skins.network.SyncSkinPacket;
import net.lanraria.skins.server.SkinStorageManager;

/**
 * Comando para alterar a skin via link (URL de imagem).
 * Uso: /setskin <modelo> <url> [player]
 * <p>
 * A URL da imagem é processada pelo provedor de armazenamento ativo e o
 * endereço final retornado passa a ser difundido para os clientes.
 */
public class SetSkinCommand {
    /**
     * Put in front of every chat message this command sends; each § pair is a Minecraft formatting
     * code.
     */
    private static final String PREFIX = "§f§l[§6§lSMK§f§l] ";

    /**
     * Builds the chain setskin → model → url → optional target, so stopping at url calls setSkin
     * with hasTargetArg false and adding a target calls it with true; sources below permission
     * level 2 cannot use the command.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.literal("setskin")
                        .requires(source -> source.hasPermission(2)) // OP level 2
                        // /setskin <modelo> <url>
                        .then(Commands.argument("model", StringArgumentType.word())
                                .suggests((ctx, builder) -> {
                                    // These are only hints: any single word is accepted at parse
                                    // time and rejected later in setSkin if it is neither slim nor
                                    // classic.
                                    builder.suggest("classic");
                                    builder.suggest("slim");
                                    return builder.buildFuture();
                                })
                                .then(Commands.argument("url", StringArgumentType.string()) // aceita texto entre aspas
                                        .executes(context -> setSkin(context, false))
                                        .then(Commands.argument("target", EntityArgument.player())
                                                .executes(context -> setSkin(context, true))
                                        )
                                )
                        )
        );
    }

    /**
     * Returns 0 only for an invalid model or for a non-player source with no target. Otherwise it
     * returns 1, even when the URL is malformed or processing fails later, because those errors
     * are reported as messages instead.
     */
    private static int setSkin(CommandContext<CommandSourceStack> context, boolean hasTargetArg) {
        CommandSourceStack source = context.getSource();
        String modelInput = StringArgumentType.getString(context, "model");
        String urlInput = StringArgumentType.getString(context, "url");

        // Validar modelo
        if (!modelInput.equalsIgnoreCase("slim") && !modelInput.equalsIgnoreCase("classic")) {
            source.sendFailure(Component.literal(PREFIX + "§cModelo inválido! Use 'slim' ou 'classic'."));
            return 0;
        }

        // Ignores case and maps classic to the stored value default, so CLASSIC becomes default
        // and Slim becomes slim.
        final String modelType = modelInput.equalsIgnoreCase("slim") ? "slim" : "default";

        try {
            // Determinar o alvo
            Collection<ServerPlayer> targets;
            // Both branches produce exactly one player; if the target selector matches no player,
            // getPlayer throws and the outer catch reports the error.
            if (hasTargetArg) {
                targets = Collections.singleton(EntityArgument.getPlayer(context, "target"));
            } else {
                ServerPlayer sender = source.getPlayer();
                // getPlayer returns null when the source is not a player, such as the server
                // console.
                if (sender == null) {
                    source.sendFailure(Component.literal(PREFIX + "§cConsole deve especificar um jogador!"));
                    return 0;
                }
                targets = Collections.singleton(sender);
            }

            // Validar URL (apenas o formato)
            new URL(urlInput); // Valida formato

            // Processar Skin no provedor configurado
            source.sendSystemMessage(Component.literal(PREFIX + "§eProcessando skin no provedor configurado... Aguarde."));

            // This loop runs only if the URL string parsed as a java.net.URL. A malformed string
            // throws into the outer catch and nothing is processed. Only the format is checked
            // here, not whether the address can be reached.
            for (ServerPlayer player : targets) {
                // The future's callback may run on whichever thread completes it, so it only
                // schedules the update on the server thread through execute.
                SkinStorageManager.processSkin(player.getUUID(), urlInput).thenAccept(publicUrl -> {
                    // Executar na thread principal do servidor para sincronizar
                    source.getServer().execute(() -> {
                        // In the server task, ?t= and the current time in milliseconds are added
                        // to the URL, so each change gives clients a new URL string that no older
                        // cached texture matches. The server's SkinData is updated before the
                        // packet is built, so the server and the clients hold the same string.
                        try {
                            // Adiciona timestamp para evitar cache agressivo do Minecraft Client
                            String urlWithCacheBuster = publicUrl + "?t=" + System.currentTimeMillis();

                            // Atualizar SkinData (servidor)
                            SkinData skinData = player.getData(SkinAttachments.SKIN_DATA);
                            skinData.setSkin(urlWithCacheBuster);
                            skinData.setModelType(modelType);

                            // Criar pacote de sincronização
                             SyncSkinPacket packet = new SyncSkinPacket(player.getUUID(), urlWithCacheBuster, modelType, false);

                            // Enviar para todos os jogadores (broadcast)
                            PacketDistributor.sendToAllPlayers(packet);

                            source.sendSystemMessage(Component.literal(PREFIX + "§aSkin de " +
                                    player.getName().getString() + " alterada com sucesso!"));

                            // Compares by reference with the source entity, which is null for the
                            // console, so a player changing their own skin does not get a second
                            // notice.
                            if (source.getEntity() != player) {
                                player.sendSystemMessage(Component.literal(PREFIX + "§aSua skin foi alterada!"));
                            }

                        } catch (Exception e) {
                            source.sendFailure(Component.literal(PREFIX + "§cErro ao aplicar skin em " +
                                    player.getName().getString() + ": " + e.getMessage()));
                            e.printStackTrace();
                        }
                    });
                }).exceptionally(ex -> {
                    // Runs when processing fails. Because this is a dependent stage, ex usually
                    // arrives wrapped in a CompletionException. Errors thrown inside the server
                    // task are caught there and do not reach this handler.
                    source.sendFailure(Component.literal(PREFIX + "§cErro ao processar skin: " + ex.getMessage()));
                    return null;
                });
            }
        } catch (Exception e) {
            source.sendFailure(Component.literal(PREFIX + "§cErro: " + e.getMessage()));
        }
        return 1;
    }
}
