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
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.util.thread.SidedThreadGroups;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.lanraria.etyry.boxst.BubbleManager;
import net.lanraria.rrrnt.network.CloseBrowserPacket;
import net.lanraria.rrrnt.network.OpenBrowserPacket;
import net.lanraria.rtadt.RgbaColor;
import net.lanraria.registry.ModFluids;
import net.lanraria.registry.ModSounds;
import net.lanraria.registry.ModMobEffects;
import net.lanraria.registry.ModMenus;
import net.lanraria.registry.ModBlocks;
import net.lanraria.registry.ModParticles;
import net.lanraria.registry.ModItems;
import net.lanraria.registry.ModItems2;
import net.lanraria.registry.CreativeTabs;
import net.lanraria.registry.NetworkChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.NotNull;

@Mod("lanraria")
public class LanrariaMod {

    // Directly reference a log4j logger.
    public static final Logger LOGGER = LogManager.getLogger(LanrariaMod.class);
    public static final String MODID = "lanraria";

    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );
    private static int messageID = 0;

    private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

    public LanrariaMod() {

        MinecraftForge.EVENT_BUS.register(this);
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        ModBlocks.REGISTRY.register(bus);
        ModItems.REGISTRY.register(bus);
        ModSounds.REGISTRY.register(bus);
        ModItems2.REGISTRY.register(bus);
        CreativeTabs.REGISTRY.register(bus);
        ModMobEffects.REGISTRY.register(bus);
        ModFluids.REGISTRY.register(bus);
        ModParticles.REGISTRY.register(bus);
        ModMenus.REGISTRY.register(bus);

        NetworkChannel.register();

        CHANNEL.registerMessage(0, BubblePacket.class, BubblePacket::encode, BubblePacket::decode, BubblePacket::handle);
    }

    public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder,
                                             Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
        PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
        messageID++;
    }

    public static void queueServerWork(int tick, Runnable action) {
        if (Thread.currentThread().getThreadGroup() == SidedThreadGroups.SERVER)
            workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
    }

    @SubscribeEvent
    public void tick(TickEvent.@NotNull ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
            workQueue.forEach(work -> {
                work.setValue(work.getValue() - 1);
                if (work.getValue() == 0)
                    actions.add(work);
            });
            actions.forEach(e -> e.getKey().run());
            workQueue.removeAll(actions);
        }
    }

    @SubscribeEvent
    public void registerCommands(RegisterCommandsEvent event) {
        LiteralArgumentBuilder<CommandSourceStack> command = Commands.m_82127_("somakeview")
                .requires(source -> source.m_81373_() == null) // Apenas pelo console
                .then(Commands.m_82127_("menu")
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_()) // Obrigatório
                                .then(Commands.m_82129_("url", StringArgumentType.string()) // Obrigatório
                                        .then(Commands.m_82129_("x1", IntegerArgumentType.integer()) // Obrigatório
                                                .then(Commands.m_82129_("y1", IntegerArgumentType.integer()) // Obrigatório
                                                        .then(Commands.m_82129_("x2", IntegerArgumentType.integer()) // Obrigatório
                                                                .then(Commands.m_82129_("y2", IntegerArgumentType.integer()) // Obrigatório
                                                                        .then(Commands.m_82129_("volume", StringArgumentType.string()) // Obrigatório, subcategoria de y2
                                                                                .executes(context -> execute(context, "menu")))
                                                                )))))))


                .then(Commands.m_82127_("audio")
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_()) // Obrigatório para abrir
                                .then(Commands.m_82129_("url", StringArgumentType.string()) // Obrigatório
                                        .then(Commands.m_82129_("x1", IntegerArgumentType.integer()) // Obrigatório
                                                .then(Commands.m_82129_("y1", IntegerArgumentType.integer()) // Obrigatório
                                                        .then(Commands.m_82129_("x2", IntegerArgumentType.integer()) // Obrigatório
                                                                .then(Commands.m_82129_("y2", IntegerArgumentType.integer()) // Obrigatório
                                                                        .then(Commands.m_82129_("volume", StringArgumentType.string()) // Obrigatório
                                                                                .executes(context -> execute(context, "audio")))
                                                                )))))))

                .then(Commands.m_82127_("close")
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_()) // Obrigatório para fechar
                                .executes(context -> {
                                    ServerPlayer player = EntityArgument.m_91474_(context, "player");
                                    sendCloseBrowserPacket(player);
                                    context.getSource().m_288197_(() -> Component.m_237113_("Todos os browsers foram fechados para " + player.m_7755_().getString()), false);
                                    return 1;
                                })));

        event.getDispatcher().register(command);

        event.getDispatcher().register(
                Commands.m_82127_("somakechat")
                        .requires(source -> source.m_81373_() == null) // Apenas pelo console
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_()) // Jogador alvo
                                .then(Commands.m_82129_("outlineColor", StringArgumentType.string()) // Cor do contorno em Hex
                                        .then(Commands.m_82129_("insideColor", StringArgumentType.string()) // Cor interna em Hex
                                                .then(Commands.m_82129_("textColor", StringArgumentType.string()) // Cor do texto em Hex
                                                        .then(Commands.m_82129_("tempo", IntegerArgumentType.integer(1)) // Tempo de exibição (>= 1)
                                                                .then(Commands.m_82129_("range", IntegerArgumentType.integer(1)) // Alcance do broadcast
                                                                        .then(Commands.m_82129_("message", StringArgumentType.greedyString()) // Mensagem restante
                                                                                .executes(context -> {
                                                                                    ServerPlayer player = EntityArgument.m_91474_(context, "player");
                                                                                    String outlineHex = StringArgumentType.getString(context, "outlineColor");
                                                                                    String insideHex = StringArgumentType.getString(context, "insideColor");
                                                                                    String textHex = StringArgumentType.getString(context, "textColor");
                                                                                    String message = StringArgumentType.getString(context, "message");
                                                                                    int tempo = IntegerArgumentType.getInteger(context, "tempo");
                                                                                    int rangeInt = IntegerArgumentType.getInteger(context, "range");
                                                                                    double range = rangeInt; // Converter int para double

                                                                                    RgbaColor outlineColor = hexToSpecColor(outlineHex);
                                                                                    RgbaColor insideColor = hexToSpecColor(insideHex);
                                                                                    RgbaColor textColor = hexToSpecColor(textHex);

                                                                                    long startTime = System.currentTimeMillis();

                                                                                    // Obter posição do jogador para o broadcast
                                                                                    double x = player.m_20185_();
                                                                                    double y = player.m_20186_();
                                                                                    double z = player.m_20189_();

                                                                                    // Enviar pacote utilizando SimpleChannel com TargetPoint
                                                                                    CHANNEL.send(
                                                                                            PacketDistributor.NEAR.with(() ->
                                                                                                    new PacketDistributor.TargetPoint(
                                                                                                            x,
                                                                                                            y,
                                                                                                            z,
                                                                                                            range,
                                                                                                            player.m_9236_().m_46472_() // Adiciona o ResourceKey do nível atual
                                                                                                    )
                                                                                            ),
                                                                                            new BubblePacket(startTime, message, player.m_20148_(), outlineColor, insideColor, textColor, tempo)
                                                                                    );

                                                                                    context.getSource().m_288197_(() -> Component.m_237113_("Bolha criada para " + player.m_7755_().getString() + ": " + message), false);
                                                                                    return 1;
                                                                                })
                                                ))))))));
    }

    private static RgbaColor hexToSpecColor(String hex) {
        Color color = Color.decode(hex);
        return new RgbaColor(color.getRed(), color.getGreen(), color.getBlue(), 255); // Alpha é 255
    }

    private void sendOpenBrowserPacket(ServerPlayer player, String url, int x1, int y1, int x2, int y2, String type, String volume) {
        OpenBrowserPacket message = new OpenBrowserPacket(url, x1, y1, x2, y2, type, volume);
        NetworkChannel.INSTANCE.sendTo(message, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }

    private int execute(CommandContext<CommandSourceStack> context, String type) {
        try {
            ServerPlayer player = EntityArgument.m_91474_(context, "player");
            String url = StringArgumentType.getString(context, "url");
            int x1 = IntegerArgumentType.getInteger(context, "x1");
            int y1 = IntegerArgumentType.getInteger(context, "y1");
            int x2 = IntegerArgumentType.getInteger(context, "x2");
            int y2 = IntegerArgumentType.getInteger(context, "y2");
            String volume = StringArgumentType.getString(context, "volume");

            // Validação básica das coordenadas
            if (x1 >= x2 || y1 >= y2 || x1 < 0 || y1 < 0 || x2 > 100 || y2 > 100) {
                context.getSource().m_81352_(Component.m_237113_("Coordenadas inválidas. Certifique-se de que x1 < x2, y1 < y2 e todos estejam entre 0 e 100."));
                return 0;
            }

            sendOpenBrowserPacket(player, url, x1, y1, x2, y2, type, volume);
            return 1;
        } catch (Exception e) {
            context.getSource().m_81352_(Component.m_237113_("Erro ao executar o comando: " + e.getMessage()));
            return 0;
        }
    }

    private void sendCloseBrowserPacket(ServerPlayer player) {
        CloseBrowserPacket message = new CloseBrowserPacket();
        NetworkChannel.INSTANCE.sendTo(message, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }

    public static class BubblePacket {
        private final long startTime;
        private final String message;
        private final UUID playerUUID;
        private final RgbaColor outlineColor;
        private final RgbaColor insideColor;
        private final RgbaColor textColor;
        private final int duration;

        public BubblePacket(long startTime, String message, UUID playerUUID, RgbaColor outlineColor, RgbaColor insideColor, RgbaColor textColor, int duration) {
            this.startTime = startTime;
            this.message = message;
            this.playerUUID = playerUUID;
            this.outlineColor = outlineColor;
            this.insideColor = insideColor;
            this.textColor = textColor;
            this.duration = duration;
        }

        // Codificação do pacote
        public static void encode(BubblePacket packet, FriendlyByteBuf buf) {
            buf.writeLong(packet.startTime);
            buf.m_130070_(packet.message); // Adiciona a mensagem como String
            buf.m_130077_(packet.playerUUID);

            // Codificar cores
            buf.writeInt(packet.outlineColor.getRed());
            buf.writeInt(packet.outlineColor.getGreen());
            buf.writeInt(packet.outlineColor.getBlue());
            buf.writeInt(packet.outlineColor.getAlpha());

            buf.writeInt(packet.insideColor.getRed());
            buf.writeInt(packet.insideColor.getGreen());
            buf.writeInt(packet.insideColor.getBlue());
            buf.writeInt(packet.insideColor.getAlpha());

            buf.writeInt(packet.textColor.getRed());
            buf.writeInt(packet.textColor.getGreen());
            buf.writeInt(packet.textColor.getBlue());
            buf.writeInt(packet.textColor.getAlpha());

            buf.writeInt(packet.duration);
        }

        // Decodificação do pacote
        public static BubblePacket decode(FriendlyByteBuf buf) {
            long startTime = buf.readLong();
            String message = buf.m_130277_(); // Lê a mensagem
            UUID playerUUID = buf.m_130259_();

            // Decodificar cores
            RgbaColor outlineColor = new RgbaColor(buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt());
            RgbaColor insideColor = new RgbaColor(buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt());
            RgbaColor textColor = new RgbaColor(buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt());

            int duration = buf.readInt();

            return new BubblePacket(startTime, message, playerUUID, outlineColor, insideColor, textColor, duration);
        }

        // Manipulação do pacote
        public static void handle(BubblePacket packet, Supplier<NetworkEvent.Context> ctx) {
            // Enfileirar o trabalho no lado do cliente
            ctx.get().enqueueWork(() -> BubbleManager.addBubble(
                    packet.playerUUID,
                    packet.startTime,
                    packet.message,
                    packet.outlineColor,
                    packet.insideColor,
                    packet.textColor,
                    packet.duration
            ));
            ctx.get().setPacketHandled(true);
        }
    }

}
