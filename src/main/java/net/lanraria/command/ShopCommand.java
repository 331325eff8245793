/*
 * Lets players list and travel to named shop locations kept in ShopStorage, and lets operators add
 * or remove them. "/setloja <name>" stores the caller's position, dimension and yaw; a bare
 * "/setloja" or "/loja" instead sends a packet that opens a client screen; "/loja <name>" spawns a
 * Tempad timedoor toward the stored spot; "/delloja" and "/loja deletar" both remove. Every
 * handler needs a player source, reads storage from that player's level and catches its own
 * exceptions, reporting them as translated failures. Only the missing-shop path of the teleport
 * returns 0; all other outcomes, failures included, return 1.
 */
package net.lanraria.command;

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
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanraria.network.OpenSetShopScreenPacket;
import net.lanraria.network.OpenShopListScreenPacket;
import net.lanraria.world.saveddata.ShopStorage;

public class ShopCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The name is a greedy string, so it may contain spaces and must stay the last argument;
        // with no name, the bare literal opens the GUI instead.
        dispatcher.register(Commands.literal("setloja")
            .requires(source -> source.hasPermission(2))
            .then(Commands.argument("name", StringArgumentType.greedyString())
                .executes(context -> ShopCommand.setShop(context, StringArgumentType.getString(context, "name"))))
            .executes(ShopCommand::openSetShopGui));

        dispatcher.register(Commands.literal("delloja")
            .requires(source -> source.hasPermission(2))
            .then(Commands.argument("name", StringArgumentType.greedyString())
                .executes(context -> ShopCommand.delShop(context, StringArgumentType.getString(context, "name")))));

        // Brigadier picks a matching literal over an argument, so "/loja deletar ..." always goes
        // to the delete branch, which non-operators cannot use. That means a shop whose name
        // starts with the word "deletar" can't be reached through "/loja <name>".
        dispatcher.register(Commands.literal("loja")
            .then(Commands.literal("deletar")
                .requires(source -> source.hasPermission(2))
                .then(Commands.argument("name", StringArgumentType.greedyString())
                    .executes(context -> ShopCommand.delShop(context, StringArgumentType.getString(context, "name")))))
            .then(Commands.argument("name", StringArgumentType.greedyString())
                .executes(context -> ShopCommand.goShop(context, StringArgumentType.getString(context, "name"))))
            .executes(ShopCommand::openShopList));
    }

    /**
     * Flattens each stored NamedGlobalVec3 into a ShopEntry of plain values: map key as name,
     * color as int, x/y/z and the dimension id string. An empty storage still sends a packet with
     * an empty list.
     */
    private static int openShopList(CommandContext<CommandSourceStack> context) {
    try {
        ServerPlayer player = context.getSource().getPlayerOrException();
        ShopStorage storage = ShopStorage.get(player.serverLevel());
        Map<String, NamedGlobalVec3> shops = storage.getShops();
        
        List<OpenShopListScreenPacket.ShopEntry> shopEntries = new ArrayList<>();
        for (Map.Entry<String, NamedGlobalVec3> entry : shops.entrySet()) {
            NamedGlobalVec3 loc = entry.getValue();
            shopEntries.add(new OpenShopListScreenPacket.ShopEntry(
                entry.getKey(),
                loc.getColor().getValue(),
                loc.getPos().x,
                loc.getPos().y,
                loc.getPos().z,
                loc.getDimension().location().toString()
            ));
        }
        
        PacketDistributor.sendToPlayer(player, new OpenShopListScreenPacket(shopEntries));
        
    } catch (Exception e) {
        // getPlayerOrException throws for a non-player source such as the console, and that case
        // also ends up here.
        e.printStackTrace();
        context.getSource().sendFailure(Component.translatable("lanraria.shop.error.gui", Component.translatable("lanraria.prefix"), e.getMessage()));
    }
    return 1;
}

    /**
     * Bare "/setloja" only asks the caller's client to open the set-shop screen; nothing is stored
     * here.
     */
    private static int openSetShopGui(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            PacketDistributor.sendToPlayer(player, new OpenSetShopScreenPacket());
        } catch (Exception e) {
            e.printStackTrace();
            context.getSource().sendFailure(Component.translatable("lanraria.shop.error.gui",
                Component.translatable("lanraria.prefix"), e.getMessage()));
        }
        return 1;
    }

    private static int setShop(CommandContext<CommandSourceStack> context, String name) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            ServerLevel level = player.serverLevel();
            ShopStorage storage = ShopStorage.get(level);
            // The typed name is both the storage key and the literal display name, and the
            // location gets the default color.
            NamedGlobalVec3 location = new NamedGlobalVec3(Component.literal(name), player.position(), player.level().dimension(), player.getYRot(), Color.DEFAULT);
            storage.addShop(name, location);
            context.getSource().sendSuccess(() -> Component.translatable("lanraria.shop.set", Component.translatable("lanraria.prefix"), Component.literal(name).withStyle(ChatFormatting.GOLD)), false);
        } catch (Exception e) {
            e.printStackTrace();
            context.getSource().sendFailure(Component.translatable("lanraria.shop.error.set", Component.translatable("lanraria.prefix"), e.getMessage()));
        }
        return 1;
    }

    private static int delShop(CommandContext<CommandSourceStack> context, String name) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            ShopStorage storage = ShopStorage.get(player.serverLevel());
            // removeShop's boolean tells an unknown name apart from a removal, though both paths
            // still return 1.
            if (storage.removeShop(name)) {
                context.getSource().sendSuccess(() -> Component.translatable("lanraria.shop.removed", Component.translatable("lanraria.prefix"), Component.literal(name).withStyle(ChatFormatting.GOLD)), false);
            } else {
                context.getSource().sendFailure(Component.translatable("lanraria.shop.not_found", Component.translatable("lanraria.prefix"), Component.literal(name).withStyle(ChatFormatting.GOLD)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            context.getSource().sendFailure(Component.translatable("lanraria.shop.error.remove", Component.translatable("lanraria.prefix"), e.getMessage()));
        }
        return 1;
    }

    private static int goShop(CommandContext<CommandSourceStack> context, String name) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            ShopStorage storage = ShopStorage.get(player.serverLevel());
            // Null means no shop is stored under exactly this key.
            NamedGlobalVec3 location = storage.getShop(name);
            if (location == null) {
                context.getSource().sendFailure(Component.translatable("lanraria.shop.not_found", Component.translatable("lanraria.prefix"), Component.literal(name).withStyle(ChatFormatting.GOLD)));
                return 0;
            }
            // The result holds either a ready timedoor (left) or an error component (right).
            Either<TimedoorEntity, Component> result = TimedoorEntity.Companion.getTimedoor(player.serverLevel(), location, true);
            Optional<TimedoorEntity> timedoorOpt = result.left();
            if (timedoorOpt.isPresent()) {
                TimedoorEntity timedoor = timedoorOpt.get();
                // The door is owned by the caller and placed as an ENTRY door at the caller's
                // current position and yaw before it is added to the level.
                timedoor.setOwner(player.getUUID());
                DoorType doorType = DoorType.ENTRY;
                Vec3 playerPos = player.position();
                timedoor.getSizing().placeTimedoor(doorType, playerPos, player.getYRot(), timedoor);
                player.serverLevel().addFreshEntity(timedoor);
                try {
                    // The private tryInitReceivingPortal is called through reflection only after
                    // the entity is in the level. If that call fails, a failure message is sent,
                    // but the teleport success message below is still sent.
                    Method initMethod = TimedoorEntity.class.getDeclaredMethod("tryInitReceivingPortal");
                    initMethod.setAccessible(true);
                    initMethod.invoke(timedoor);
                } catch (Exception e) {
                    e.printStackTrace();
                    context.getSource().sendFailure(Component.translatable("lanraria.shop.error.init_portal", Component.translatable("lanraria.prefix")));
                }
                context.getSource().sendSuccess(() -> Component.translatable("lanraria.shop.teleporting", Component.translatable("lanraria.prefix"), Component.literal(name).withStyle(ChatFormatting.GOLD)), false);
            } else {
                Optional<Component> errorOpt = result.right();
                // Falls back to a generic translated error when the right side carries no
                // component.
                context.getSource().sendFailure(errorOpt.orElse(Component.translatable("lanraria.shop.error.unknown", Component.translatable("lanraria.prefix"))));
            }
        } catch (Exception e) {
            e.printStackTrace();
            context.getSource().sendFailure(Component.translatable("lanraria.shop.error.teleport", Component.translatable("lanraria.prefix"), e.getMessage()));
        }
        return 1;
    }
}
