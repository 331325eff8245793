/*
 * Entry point of the mod. The constructor attaches registries, data attachments and config files
 * to the mod event bus, and registers this instance on the game event bus so that the
 * @SubscribeEvent methods below receive server ticks, server shutdown, player logins and command
 * registration. Each server tick first runs delayed actions whose countdown reaches zero, queued
 * through queueServerWork, and then advances particle loops and shop restocks. Logins push tier,
 * name, ban and vanish state to clients. Besides the mod's own command classes, two console-only
 * commands are built here; they send browser, audio and chat-bubble packets to players.
 */
package net.lanraria;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.awt.Color;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.util.thread.SidedThreadGroups;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanraria.banitem.BanItemData;
import net.lanraria.banitem.BanItemService;
import net.lanraria.command.HomeCommand;
import net.lanraria.command.JadeNameCommand;
import net.lanraria.command.MaxVariantCommand;
import net.lanraria.command.ParticleAdvancedCommand;
import net.lanraria.command.ParticleLoopCommand;
import net.lanraria.command.ParticleShapeCommand;
import net.lanraria.command.ShopCommand;
import net.lanraria.command.SignTextureCommand;
import net.lanraria.command.TpaCommand;
import net.lanraria.command.VanishCommand;
import net.lanraria.compat.toxony.ToxonyAttachments;
import net.lanraria.config.EffectsConfig;
import net.lanraria.config.GeneralConfig;
import net.lanraria.config.IronsConfig;
import net.lanraria.config.ParticleShapeConfig;
import net.lanraria.config.RemoteImageConfig;
import net.lanraria.ghost.capabilities.GhostAttachments;
import net.lanraria.init.*;
import net.lanraria.itemtier.ItemTierConfig;
import net.lanraria.itemtier.ItemTierService;
import net.lanraria.jade.JadePlayerNameService;
import net.lanraria.menus.network.BubblePacket;
import net.lanraria.menus.network.CloseBrowserPacket;
import net.lanraria.menus.network.OpenBrowserPacket;
import net.lanraria.network.SyncBanItemTooltipPacket;
import net.lanraria.particle.ParticleShapeService;
import net.lanraria.particle.loop.ParticleLoopManager;
import net.lanraria.protection.ProtectionConfig;
import net.lanraria.protection.TerrenoCommand;
import net.lanraria.pvp.PvpCombatAttachments;
import net.lanraria.shoprestock.RestockManager;
import net.lanraria.skins.capabilities.SkinAttachments;
import net.lanraria.skins.commands.SetSkinCommand;
import net.lanraria.skins.server.SkinConfig;
import net.lanraria.util.SpecColor;
import net.lanraria.vampire.VampireAttachments;
import net.lanraria.vanish.VanishVisibility;
import net.lanraria.vanish.capabilities.VanishAttachments;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.NotNull;

/**
 * The loader constructs this class once and passes in the mod's own event bus and container; the
 * annotation id is the same string as MODID.
 */
@Mod("lanraria")
public class LanrariaMod {

    // Directly reference a log4j logger.
    public static final Logger LOGGER = LogManager.getLogger(LanrariaMod.class);
    public static final String MODID = "lanraria";

    /**
     * Each entry pairs an action with the number of ticks still left; tick() lowers that count in
     * place. The concurrent queue lets queueServerWork add entries while tick() iterates, and the
     * static field means one queue serves the whole server.
     */
    private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

    public LanrariaMod(IEventBus modEventBus, ModContainer modContainer) {

        // Registering the instance rather than the class is what makes the non-static
        // @SubscribeEvent methods below receive events; without this line no ticks, logins or
        // commands would reach them.
        NeoForge.EVENT_BUS.register(this);

        // Each deferred register is attached to the mod bus here, so its entries are created when
        // the bus fires its registry events during loading.
        LanrariaModBlocks.REGISTRY.register(modEventBus);
        LanrariaModArchitectureBlocks.REGISTRY.register(modEventBus);
        LanrariaModArchitectureItems.REGISTRY.register(modEventBus);
        LanrariaModItems.REGISTRY.register(modEventBus);
        LanrariaModBlockEntities.REGISTRY.register(modEventBus);
        LanrariaModEntities.REGISTRY.register(modEventBus);
        LanrariaModFluidTypes.REGISTRY.register(modEventBus);
        LanrariaModFluids.REGISTRY.register(modEventBus);
        LanrariaModMenus.REGISTRY.register(modEventBus);
        LanrariaModMobEffects.REGISTRY.register(modEventBus);
        LanrariaModSounds.REGISTRY.register(modEventBus);
        LanrariaModSpells.REGISTRY.register(modEventBus);
        LanrariaModTabs.REGISTRY.register(modEventBus);
        LanrariaModDataComponents.REGISTRY.register(modEventBus);
        LanrariaModTreeDecoratorTypes.REGISTRY.register(modEventBus);
        LanrariaSpiritTypes.SPIRIT_TYPES.register(modEventBus);

        // Attachment types are registered at construction time, like the registries above, before
        // any level or player that could carry them is loaded.
        VampireAttachments.register(modEventBus);
        PvpCombatAttachments.register(modEventBus);
        GhostAttachments.register(modEventBus);
        SkinAttachments.register(modEventBus);
        ToxonyAttachments.register(modEventBus);
        VanishAttachments.register(modEventBus);

        // ItemTierConfig registers its own spec through the container; the calls below register
        // the rest directly.
        ItemTierConfig.register(modContainer);
        // COMMON files live in the lanraria subfolder of the config directory, and each spec needs
        // its own file name.
        modContainer.registerConfig(ModConfig.Type.COMMON, GeneralConfig.SPEC, "lanraria/general.toml");
        modContainer.registerConfig(ModConfig.Type.COMMON, EffectsConfig.SPEC, "lanraria/effects.toml");
        modContainer.registerConfig(ModConfig.Type.COMMON, IronsConfig.SPEC, "lanraria/irons.toml");
        modContainer.registerConfig(ModConfig.Type.COMMON, ParticleShapeConfig.SPEC, "lanraria/particle-shapes.toml");
        // A CLIENT config is only loaded on the physical client.
        modContainer.registerConfig(ModConfig.Type.CLIENT, RemoteImageConfig.SPEC, "lanraria/remote-images.toml");
        // SERVER configs are loaded per world when a server starts, so their values are not
        // available at construction time.
        modContainer.registerConfig(ModConfig.Type.SERVER, SkinConfig.SPEC, "lanraria/skins.toml");
        modContainer.registerConfig(ModConfig.Type.SERVER, ProtectionConfig.SPEC, "lanraria/protection.toml");
    }

    /**
     * The tick argument is a delay counted in server ticks. With tick 3, the count falls to 2, 1
     * and then 0 over three Post ticks, and the action runs on the third. Only a positive count
     * ever lands exactly on zero, so callers pass 1 or more. Calls from a thread outside the
     * server thread group add nothing and return silently.
     */
    public static void queueServerWork(int tick, Runnable action) {
        if (Thread.currentThread().getThreadGroup() == SidedThreadGroups.SERVER)
            workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
    }

    @SubscribeEvent
    public void tick(ServerTickEvent.@NotNull Post event) {
        // Due entries are collected first and run only after the forEach ends. Any work that an
        // action queues while running is therefore not decremented during the same tick.
        List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
        workQueue.forEach(work -> {
            // Every queued entry loses one tick per call, whether or not it is due.
            work.setValue(work.getValue() - 1);
            if (work.getValue() == 0)
                actions.add(work);
        });
        // Due actions run in queue order, and they are removed only after all of them have run.
        actions.forEach(e -> e.getKey().run());
        workQueue.removeAll(actions);
        // Particle loops and restocks advance after the queued work, once per Post tick.
        ParticleLoopManager.tick(event.getServer());
        RestockManager.tick();
    }

    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
        // Both particle services drop the runtime state they hold for the stopping server.
        ParticleLoopManager.clearRuntime(event.getServer());
        ParticleShapeService.clearRuntime(event.getServer());
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The pattern match keeps the body to server-side players, which are the only ones that
        // can be sent packets.
        if (event.getEntity() instanceof ServerPlayer player) {
            ItemTierService.syncTo(player);
            JadePlayerNameService.syncVisibleOnlineNamesTo(player);
            // The ban tooltip packet carries the ids of the currently banned base items and
            // whether this player bypasses bans, so the client can mark items to match.
            PacketDistributor.sendToPlayer(player, SyncBanItemTooltipPacket.fromStrings(
                    BanItemData.get(player.serverLevel()).getActiveBaseItemIds(), BanItemService.hasBypass(player)));
            // The loop covers every online player, the new one included. Each vanished player's
            // visibility is recomputed so that it also applies to the player who just joined.
            for (ServerPlayer other : player.server.getPlayerList().getPlayers()) {
                if (VanishVisibility.isVanished(other)) VanishVisibility.refreshVisibility(other);
            }
        }
    }

    @SubscribeEvent
    public void registerCommands(RegisterCommandsEvent event) {
        HomeCommand.register(event.getDispatcher());
        TpaCommand.register(event.getDispatcher());
        ShopCommand.register(event.getDispatcher());
        TerrenoCommand.register(event.getDispatcher());
        VanishCommand.register(event.getDispatcher());
        JadeNameCommand.register(event.getDispatcher());
        SignTextureCommand.register(event.getDispatcher());
        MaxVariantCommand.register(event.getDispatcher());
        SetSkinCommand.register(event.getDispatcher());
        // These three commands also receive the build context, which supplies the registry lookups
        // that registry-backed arguments need.
        ParticleShapeCommand.register(event.getDispatcher(), event.getBuildContext());
        ParticleAdvancedCommand.register(event.getDispatcher(), event.getBuildContext());
        ParticleLoopCommand.register(event.getDispatcher(), event.getBuildContext());

        // Only sources with no entity, such as the server console, pass the requires check. Every
        // argument is nested inside the one before it, so all of them are required. The menu and
        // audio branches differ only in the type string handed to execute. string() arguments
        // accept unquoted text only from letters, digits and _-.+, so a URL containing ':' or '/'
        // must be written in double quotes.
        LiteralArgumentBuilder<CommandSourceStack> command = Commands.literal("somakeview")
                .requires(source -> source.getEntity() == null) // Apenas pelo console
                .then(Commands.literal("menu")
                        .then(Commands.argument("player", EntityArgument.player()) // Obrigatório
                                .then(Commands.argument("url", StringArgumentType.string()) // Obrigatório
                                        .then(Commands.argument("x1", IntegerArgumentType.integer()) // Obrigatório
                                                .then(Commands.argument("y1", IntegerArgumentType.integer()) // Obrigatório
                                                        .then(Commands.argument("x2", IntegerArgumentType.integer()) // Obrigatório
                                                                .then(Commands.argument("y2", IntegerArgumentType.integer()) // Obrigatório
                                                                        .then(Commands.argument("volume", StringArgumentType.string()) // Obrigatório, subcategoria de y2
                                                                                .executes(context -> execute(context, "menu")))
                                                                )))))))


                .then(Commands.literal("audio")
                        .then(Commands.argument("player", EntityArgument.player()) // Obrigatório para abrir
                                .then(Commands.argument("url", StringArgumentType.string()) // Obrigatório
                                        .then(Commands.argument("x1", IntegerArgumentType.integer()) // Obrigatório
                                                .then(Commands.argument("y1", IntegerArgumentType.integer()) // Obrigatório
                                                        .then(Commands.argument("x2", IntegerArgumentType.integer()) // Obrigatório
                                                                .then(Commands.argument("y2", IntegerArgumentType.integer()) // Obrigatório
                                                                        .then(Commands.argument("volume", StringArgumentType.string()) // Obrigatório
                                                                                .executes(context -> execute(context, "audio")))
                                                                )))))))

                .then(Commands.literal("close")
                        .then(Commands.argument("player", EntityArgument.player()) // Obrigatório para fechar
                                .executes(context -> {
                                    // The selector must resolve to exactly one player. The packet
                                    // goes to that player only, and the console is told the
                                    // result.
                                    ServerPlayer player = EntityArgument.getPlayer(context, "player");
                                    sendCloseBrowserPacket(player);
                                    context.getSource().sendSuccess(() -> Component.literal("Todos os browsers foram fechados para " + player.getName().getString()), false);
                                    return 1;
                                })));

        event.getDispatcher().register(command);

        // Also console-only. tempo and range are rejected below 1 at parse time. greedyString
        // takes the rest of the input, spaces included, which is why message has to be the last
        // argument.
        event.getDispatcher().register(
                Commands.literal("somakechat")
                        .requires(source -> source.getEntity() == null) // Apenas pelo console
                        .then(Commands.argument("player", EntityArgument.player()) // Jogador alvo
                                .then(Commands.argument("outlineColor", StringArgumentType.string()) // Cor do contorno em Hex
                                        .then(Commands.argument("insideColor", StringArgumentType.string()) // Cor interna em Hex
                                                .then(Commands.argument("textColor", StringArgumentType.string()) // Cor do texto em Hex
                                                        .then(Commands.argument("tempo", IntegerArgumentType.integer(1)) // Tempo de exibição (>= 1)
                                                                .then(Commands.argument("range", IntegerArgumentType.integer(1)) // Alcance do broadcast
                                                                        .then(Commands.argument("message", StringArgumentType.greedyString()) // Mensagem restante
                                                                                .executes(context -> {
                                                                                    ServerPlayer player = EntityArgument.getPlayer(context, "player");
                                                                                    String outlineHex = StringArgumentType.getString(context, "outlineColor");
                                                                                    String insideHex = StringArgumentType.getString(context, "insideColor");
                                                                                    String textHex = StringArgumentType.getString(context, "textColor");
                                                                                    String message = StringArgumentType.getString(context, "message");
                                                                                    int tempo = IntegerArgumentType.getInteger(context, "tempo");
                                                                                    int rangeInt = IntegerArgumentType.getInteger(context, "range");
                                                                                    // Widened to double because the nearby-players
                                                                                    // broadcast takes a double radius.
                                                                                    double range = rangeInt; // Converter int para double

                                                                                    // A malformed colour string makes Color.decode throw
                                                                                    // NumberFormatException, and nothing in this lambda
                                                                                    // catches it.
                                                                                    SpecColor outlineColor = hexToSpecColor(outlineHex);
                                                                                    SpecColor insideColor = hexToSpecColor(insideHex);
                                                                                    SpecColor textColor = hexToSpecColor(textHex);

                                                                                    // The bubble is stamped with the server's wall-clock
                                                                                    // time in milliseconds at the moment it is sent, and
                                                                                    // tempo travels with it.
                                                                                    long startTime = System.currentTimeMillis();

                                                                                    // Obter posição do jogador para o broadcast
                                                                                    double x = player.getX();
                                                                                    double y = player.getY();
                                                                                    // These coordinates centre the broadcast. Because
                                                                                    // the excluded player is null, every player in the
                                                                                    // same level within range blocks of this point
                                                                                    // receives the bubble, the speaker included.
                                                                                    double z = player.getZ();

                                                                                    // Enviar pacote aos jogadores próximos
                                                                                    PacketDistributor.sendToPlayersNear(
                                                                                            player.serverLevel(), // O nível atual
                                                                                            null,
                                                                                            x,
                                                                                            y,
                                                                                            z,
                                                                                            range,
                                                                                            new BubblePacket(startTime, message, player.getUUID(), outlineColor, insideColor, textColor, tempo)
                                                                                    );

                                                                                    // Success goes back only to the console that ran the
                                                                                    // command.
                                                                                    context.getSource().sendSuccess(() -> Component.literal("Bolha criada para " + player.getName().getString() + ": " + message), false);
                                                                                    return 1;
                                                                                })
                                                ))))))));
    }

    /**
     * Color.decode reads decimal, octal or hex using Integer.decode rules. For example, "#FF8800"
     * and "0xFF8800" both give red 255, green 136 and blue 0. Alpha is always forced to fully
     * opaque. A value starting with '#' must be quoted in the command, while one starting with 0x
     * works without quotes.
     */
    private static SpecColor hexToSpecColor(String hex) {
        Color color = Color.decode(hex);
        return new SpecColor(color.getRed(), color.getGreen(), color.getBlue(), 255); // Alpha é 255
    }

    /**
     * All arguments go into one packet addressed to a single player; no other player receives it.
     */
    private void sendOpenBrowserPacket(ServerPlayer player, String url, int x1, int y1, int x2, int y2, String type, String volume) {
        OpenBrowserPacket message = new OpenBrowserPacket(url, x1, y1, x2, y2, type, volume);
        PacketDistributor.sendToPlayer(player, message);
    }

    /**
     * Shared by the menu and audio branches, which pass their literal name as type. It returns 1
     * once the packet is sent, and 0 on rejected coordinates or any exception.
     */
    private int execute(CommandContext<CommandSourceStack> context, String type) {
        try {
            ServerPlayer player = EntityArgument.getPlayer(context, "player");
            String url = StringArgumentType.getString(context, "url");
            int x1 = IntegerArgumentType.getInteger(context, "x1");
            int y1 = IntegerArgumentType.getInteger(context, "y1");
            int x2 = IntegerArgumentType.getInteger(context, "x2");
            int y2 = IntegerArgumentType.getInteger(context, "y2");
            String volume = StringArgumentType.getString(context, "volume");

            // Validação básica das coordenadas
            if (x1 >= x2 || y1 >= y2 || x1 < 0 || y1 < 0 || x2 > 100 || y2 > 100) {
                // A box passes only if it fits inside 0 to 100 on both axes and has positive width
                // and height. For example, 10 10 90 90 is accepted, while 50 0 50 100 fails
                // because x1 equals x2.
                context.getSource().sendFailure(Component.literal("Coordenadas inválidas. Certifique-se de que x1 < x2, y1 < y2 e todos estejam entre 0 e 100."));
                return 0;
            }

            sendOpenBrowserPacket(player, url, x1, y1, x2, y2, type, volume);
            return 1;
        } catch (Exception e) {
            // This catches, for example, the CommandSyntaxException thrown when the player
            // selector matches nobody; its message is shown to the console instead of being
            // propagated.
            context.getSource().sendFailure(Component.literal("Erro ao executar o comando: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * The close packet carries no fields, so it names no particular browser; it is sent only to
     * the given player.
     */
    private void sendCloseBrowserPacket(ServerPlayer player) {
        CloseBrowserPacket message = new CloseBrowserPacket();
        PacketDistributor.sendToPlayer(player, message);
    }
}
