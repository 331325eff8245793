/*
 * Registers the /sethome, /delhome, /home and /dev_home chat commands and runs each one against
 * the per-player home map that HomeStorage keeps for the player's current level. Setting and
 * deleting work directly on that storage. Listing turns each stored NamedGlobalVec3 into a
 * HomeEntry and sends a packet so the client opens a screen. Travelling looks up a location and
 * builds a Tempad timedoor at the player's position that leads there. Every handler catches
 * exceptions, prints the stack trace and sends a translated failure to the command source.
 */
package net.lanraria.command;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.datafixers.util.Either;
import com.teamresourceful.resourcefullib.common.color.Color;

import earth.terrarium.tempad.api.locations.NamedGlobalVec3;
import earth.terrarium.tempad.api.sizing.DoorType;
import earth.terrarium.tempad.common.entity.TimedoorEntity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.GameProfileArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanraria.network.OpenHomeListScreenPacket;
import net.lanraria.network.OpenSetHomeScreenPacket;
import net.lanraria.permission.HomeLimitPermissionUtil;
import net.lanraria.world.saveddata.HomeStorage;

public class HomeCommand {

    /**
     * Each of the first three commands has a greedy name argument, so everything after the command
     * word, spaces included, becomes the name. Without the argument, /sethome opens a screen,
     * /delhome targets "home" and /home opens the list. /dev_home needs permission level 2 and a
     * profile argument.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Comando: /sethome [nome]
        dispatcher.register(Commands.literal("sethome")
                .then(Commands.argument("name", StringArgumentType.greedyString())
                        .executes(context -> setHome(context, StringArgumentType.getString(context, "name")))
                )
                .executes(HomeCommand::openSetHomeGui) // Abre a UI se não houver argumentos
        );

        // Comando: /delhome [nome] (nome opcional será "home")
        dispatcher.register(Commands.literal("delhome")
                .then(Commands.argument("name", StringArgumentType.greedyString())
                        .executes(context -> delHome(context, StringArgumentType.getString(context, "name")))
                )
                .executes(context -> delHome(context, "home")) // "home" será o nome padrão
        );

        // Comando: /home [nome] (sem nome abre a lista de homes)
        dispatcher.register(Commands.literal("home")
                .then(Commands.argument("name", StringArgumentType.greedyString())
                        .executes(context -> goHome(context, StringArgumentType.getString(context, "name")))
                )
                .executes(HomeCommand::openHomeList)
        );

        // Comando: /dev_home <jogador> (Apenas para OPs)
        dispatcher.register(Commands.literal("dev_home")
                .requires(source -> source.hasPermission(2))
                .then(Commands.argument("target", GameProfileArgument.gameProfile())
                        .executes(HomeCommand::openDevHomeList)
                )
        );
    }

    /**
     * Reads the caller's homes and sends them in one packet, with the caller's own UUID and name
     * as the owner, and shows nothing in chat on success. It returns 1 even after a caught
     * exception, so a failure here does not change the command's result.
     */
    private static int openHomeList(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            HomeStorage storage = HomeStorage.get(player.serverLevel());
            Map<String, NamedGlobalVec3> homes = storage.getHomes(player.getUUID());

            // There is one entry per stored home, keyed by its map key rather than the location's
            // display name. The colour is sent as its int value and the dimension as its resource
            // location string, e.g. "minecraft:overworld".
            List<OpenHomeListScreenPacket.HomeEntry> homeEntries = new ArrayList<>();
            for (var entry : homes.entrySet()) {
                NamedGlobalVec3 loc = entry.getValue();
                homeEntries.add(new OpenHomeListScreenPacket.HomeEntry(
                        entry.getKey(),
                        loc.getColor().getValue(),
                        loc.getPos().x,
                        loc.getPos().y,
                        loc.getPos().z,
                        loc.getDimension().location().toString()
                ));
            }

            PacketDistributor.sendToPlayer(player, new OpenHomeListScreenPacket(homeEntries, player.getUUID(), player.getName().getString()));
        } catch (Exception e) {
            e.printStackTrace();
            context.getSource().sendFailure(Component.translatable("lanraria.home.error.gui", e.getMessage()));
        }
        return 1;
    }

    /**
     * Sends only an empty packet that tells the client to open the set-home screen.
     * getPlayerOrException throws for non-player sources such as the console, which lands in the
     * catch and reports a failure.
     */
    private static int openSetHomeGui(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();

            // Envia o pacote ao cliente
            PacketDistributor.sendToPlayer(player, new OpenSetHomeScreenPacket());
        } catch (Exception e) {
            e.printStackTrace();
            context.getSource().sendFailure(Component.translatable("lanraria.home.error.gui", Component.translatable("lanraria.prefix"), e.getMessage()));
        }

        return 1;
    }

    /**
     * Saves a home named exactly as typed, using the player's current position, dimension and yaw,
     * but only once the permission-based limit check allows it.
     */
    private static int setHome(CommandContext<CommandSourceStack> context, String name) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            ServerLevel level = player.serverLevel();

            HomeStorage storage = HomeStorage.get(level);

            // Verificar limites de permissão
            HomeLimitPermissionUtil.HomeLimitCheck limitCheck =
                    HomeLimitPermissionUtil.checkHomeCreation(player, storage, name);

            // A refused check returns 0 and stores nothing, and the reply text is built from that
            // same check result.
            if (!limitCheck.allowed()) {
                context.getSource().sendFailure(HomeLimitPermissionUtil.createLimitReachedMessage(limitCheck));
                return 0;
            }

            // The typed name also becomes the display component. The player's yaw is stored with
            // the position, and every home made here starts with Color.DEFAULT.
            NamedGlobalVec3 location = new NamedGlobalVec3(
                    Component.literal(name),
                    player.position(),
                    player.level().dimension(),
                    player.getYRot(),
                    Color.DEFAULT
            );

            storage.addHome(player.getUUID(), name, location);

            context.getSource().sendSuccess(() -> Component.translatable("lanraria.home.set", Component.translatable("lanraria.prefix"), Component.literal(name).withStyle(ChatFormatting.GOLD)), false);
        } catch (Exception e) {
            e.printStackTrace();
            context.getSource().sendFailure(Component.translatable("lanraria.home.error.set", Component.translatable("lanraria.prefix"), e.getMessage()));
        }

        return 1;
    }

    /**
     * The boolean from removeHome chooses between the removed and not-found messages. Both paths,
     * and a caught exception, return 1.
     */
    private static int delHome(CommandContext<CommandSourceStack> context, String name) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            ServerLevel level = player.serverLevel();

            HomeStorage storage = HomeStorage.get(level);

            if (storage.removeHome(player.getUUID(), name)) {
                context.getSource().sendSuccess(() -> Component.translatable("lanraria.home.removed", Component.translatable("lanraria.prefix"), Component.literal(name).withStyle(ChatFormatting.GOLD)), false);
            } else {
                context.getSource().sendFailure(Component.translatable("lanraria.home.not_found", Component.translatable("lanraria.prefix"), Component.literal(name).withStyle(ChatFormatting.GOLD)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            context.getSource().sendFailure(Component.translatable("lanraria.home.error.remove", Component.translatable("lanraria.prefix"), e.getMessage()));
        }

        return 1;
    }

    /**
     * Lets an operator view another player's homes. The packet goes to the caller but names the
     * target's UUID and profile name as the owner, so the screen lists the target's data.
     */
    private static int openDevHomeList(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            Collection<GameProfile> profiles = GameProfileArgument.getGameProfiles(context, "target");
            // An argument that resolves to no profile returns 0 with a chat error. When it
            // resolves to several, only the first one the iterator yields is used.
            if (profiles.isEmpty()) {
                context.getSource().sendFailure(Component.literal("Jogador não encontrado."));
                return 0;
            }
            GameProfile target = profiles.iterator().next();

            HomeStorage storage = HomeStorage.get(player.serverLevel());
            Map<String, NamedGlobalVec3> homes = storage.getHomes(target.getId());

            List<OpenHomeListScreenPacket.HomeEntry> homeEntries = new ArrayList<>();
            for (Map.Entry<String, NamedGlobalVec3> entry : homes.entrySet()) {
                NamedGlobalVec3 loc = entry.getValue();
                homeEntries.add(new OpenHomeListScreenPacket.HomeEntry(
                        entry.getKey(),
                        loc.getColor().getValue(),
                        loc.getPos().x, loc.getPos().y, loc.getPos().z,
                        loc.getDimension().location().toString()
                ));
            }

            PacketDistributor.sendToPlayer(player, new OpenHomeListScreenPacket(homeEntries, target.getId(), target.getName()));
        } catch (Exception e) {
            e.printStackTrace();
            context.getSource().sendFailure(Component.translatable("lanraria.home.error.gui", e.getMessage()));
        }
        return 1;
    }

    /**
     * Teleports by opening a timedoor at the caller that leads to a stored home. Input of the form
     * "player:home" reaches another player's home and needs permission level 2.
     */
    private static int goHome(CommandContext<CommandSourceStack> context, String name) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            ServerLevel level = player.serverLevel();
            
            UUID targetUUID = player.getUUID();
            String homeName = name;

            // Any colon in the input makes it a cross-player lookup, and permission level 2 is
            // checked before anything is resolved.
            if (name.contains(":")) {
                if (!player.hasPermissions(2)) {
                    context.getSource().sendFailure(Component.literal("§cVocê não tem permissão para visitar homes de outros jogadores."));
                    return 0;
                }
                // The limit of 2 splits only at the first colon, so "abc:base:2" gives player
                // "abc" and home "base:2".
                String[] parts = name.split(":", 2);
                String targetName = parts[0];
                homeName = parts[1];

                // An online player is matched by name first. Otherwise the server profile cache is
                // consulted, so homes of offline players can still be reached, and an unknown name
                // returns 0.
                ServerPlayer targetPlayer = context.getSource().getServer().getPlayerList().getPlayerByName(targetName);
                if (targetPlayer != null) {
                    targetUUID = targetPlayer.getUUID();
                } else {
                    Optional<GameProfile> profile = context.getSource().getServer().getProfileCache().get(targetName);
                    if (profile.isPresent()) {
                        targetUUID = profile.get().getId();
                    } else {
                        context.getSource().sendFailure(Component.literal("§cJogador não encontrado: " + targetName));
                        return 0;
                    }
                }
            }

            HomeStorage storage = HomeStorage.get(level);

            // getHome returns null for an unknown name under the chosen UUID, which ends the
            // command with 0 before any entity is made.
            NamedGlobalVec3 location = storage.getHome(targetUUID, homeName);

            if (location == null) {
                context.getSource().sendFailure(Component.translatable("lanraria.home.not_found", Component.translatable("lanraria.prefix"), Component.literal(homeName).withStyle(ChatFormatting.GOLD)));
                return 0;
            }

            // Tentar criar a timedoor
            Either<TimedoorEntity, Component> result = TimedoorEntity.Companion.getTimedoor(level, location, true);
            // getTimedoor yields either a door on the left or an error component on the right, and
            // only the left case goes on to placement.
            Optional<TimedoorEntity> timedoorOpt = result.left();

            if (timedoorOpt.isPresent()) {
                TimedoorEntity timedoor = timedoorOpt.get();

                // The caller, not the home's owner, becomes the door's owner, and this holds in
                // the cross-player case too.
                timedoor.setOwner(player.getUUID());

                // Posicionar a timedoor na posição do jogador
                DoorType doorType = DoorType.ENTRY;
                Vec3 playerPos = player.position();

                // The door is sized and placed as an ENTRY door at the caller's current position
                // and facing before it is added to the world.
                timedoor.getSizing().placeTimedoor(doorType, playerPos, player.getYRot(), timedoor);

                // Adicionar a timedoor ao mundo
                level.addFreshEntity(timedoor);

                // Inicializar o portal receptor
                try {
                    // tryInitReceivingPortal is declared on TimedoorEntity and not called
                    // directly, so it is looked up by reflection and opened with setAccessible. It
                    // runs after addFreshEntity, on a door already in the world. If it throws, a
                    // failure is sent, but the door stays and the teleporting message below still
                    // follows.
                    Method initMethod = TimedoorEntity.class.getDeclaredMethod("tryInitReceivingPortal");
                    initMethod.setAccessible(true);
                    initMethod.invoke(timedoor);
                } catch (Exception e) {
                    e.printStackTrace();
                    context.getSource().sendFailure(Component.translatable("lanraria.home.error.init_portal", Component.translatable("lanraria.prefix")));
                }

                // The message quotes the raw input, so a cross-player request shows "player:home"
                // rather than just the home name.
                context.getSource().sendSuccess(() -> Component.translatable("lanraria.home.teleporting", Component.translatable("lanraria.prefix"), Component.literal(name).withStyle(ChatFormatting.GOLD)), false);
            } else {
                // Falha ao criar timedoor
                Optional<Component> errorOpt = result.right();
                // When the right side is empty as well, a generic unknown-error message is sent
                // instead.
                context.getSource().sendFailure(errorOpt.orElse(Component.translatable("lanraria.home.error.unknown", Component.translatable("lanraria.prefix"))));
            }
        } catch (Exception e) {
            e.printStackTrace();
            context.getSource().sendFailure(Component.translatable("lanraria.home.error.teleport", Component.translatable("lanraria.prefix"), e.getMessage()));
        }

        // Returns 1 both for a created door and for caught exceptions. Only the early permission,
        // player-lookup and not-found exits return 0.
        return 1;
    }
}
