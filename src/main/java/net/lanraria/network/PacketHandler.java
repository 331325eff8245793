/*
 * Registers the mod's custom network payloads with NeoForge when the mod event bus fires
 * RegisterPayloadHandlersEvent. Each registration binds a payload type id, the stream codec that
 * reads and writes it, and the static handle method that runs when it arrives. playToClient
 * entries are sent by the server and handled on the client, and playToServer entries travel the
 * other way. A new packet must be added here before either side can send it.
 */
package net.lanraria.network;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.lanraria.ghost.network.SyncGhostPacket;
import net.lanraria.itemtier.network.SyncItemTiersPacket;
import net.lanraria.jade.network.SyncJadePlayerNamePacket;
import net.lanraria.skins.network.SyncSkinPacket;
import net.lanraria.worldborder.SyncWorldBorderBypassPacket;

/**
 * Static subscription on the MOD bus, because the payload registration event is posted there. The
 * class needs no instance and no manual hookup.
 */
@EventBusSubscriber(modid = "lanraria", bus = EventBusSubscriber.Bus.MOD)
public class PacketHandler {
    /**
     * Runs during mod loading. Every registration below must happen inside this call, because the
     * registrar is taken from this event.
     */
    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // The namespace lanraria matches the namespace of each payload's ResourceLocation. The
        // version string is compared when a client connects, so a change to a codec or to the
        // payload list should come with a new version string, letting mismatched client and server
        // builds be told apart.
        final PayloadRegistrar registrar = event.registrar("lanraria")
                .versioned("2.1.0");

        // Client-bound registrations deliver the payload to the receiving client. Each lambda only
        // forwards to the packet's static handle, which schedules the actual work.
        registrar.playToClient(
                OpenSetHomeScreenPacket.TYPE,
                OpenSetHomeScreenPacket.STREAM_CODEC,
                (payload, context) -> OpenSetHomeScreenPacket.handle(payload, context)
        );

        registrar.playToClient(
                OpenSetShopScreenPacket.TYPE,
                OpenSetShopScreenPacket.STREAM_CODEC,
                (payload, context) -> OpenSetShopScreenPacket.handle(payload, context)
        );

        // Server-bound: the client sends the chosen name and colour. SetHomePacket.handle checks
        // the home limit before it stores anything on the server.
        registrar.playToServer(
                SetHomePacket.TYPE,
                SetHomePacket.STREAM_CODEC,
                (payload, context) -> SetHomePacket.handle(payload, context)
        );

        // Also server-bound. SetShopPacket.handle refuses senders below permission level 2, so the
        // client screen alone does not decide who may create shops.
        registrar.playToServer(
                SetShopPacket.TYPE,
                SetShopPacket.STREAM_CODEC,
                (payload, context) -> SetShopPacket.handle(payload, context)
        );

        registrar.playToServer(
                DeleteHomePacket.TYPE,
                DeleteHomePacket.STREAM_CODEC,
                (payload, context) -> DeleteHomePacket.handle(payload, context)
        );

        registrar.playToClient(
                OpenHomeListScreenPacket.TYPE,
                OpenHomeListScreenPacket.STREAM_CODEC,
                (payload, context) -> OpenHomeListScreenPacket.handle(payload, context)
        );

        registrar.playToClient(
                OpenShopListScreenPacket.TYPE,
                OpenShopListScreenPacket.STREAM_CODEC,
                (payload, context) -> OpenShopListScreenPacket.handle(payload, context)
        );

        registrar.playToClient(
                NotifyTpaPacket.TYPE,
                NotifyTpaPacket.STREAM_CODEC,
                (payload, context) -> NotifyTpaPacket.handle(payload, context)
        );

        registrar.playToClient(
                SyncSkinPacket.TYPE,
                SyncSkinPacket.STREAM_CODEC,
                (payload, context) -> SyncSkinPacket.handle(payload, context)
        );

        // Server-bound: the client only describes an item stack. PingItemPacket.handle looks for a
        // matching stack that the player really holds before announcing it in chat.
        registrar.playToServer(
                PingItemPacket.TYPE,
                PingItemPacket.STREAM_CODEC,
                (payload, context) -> PingItemPacket.handle(payload, context)
        );

        // Pacote para controle da câmera
        registrar.playToClient(
                CameraControlPacket.TYPE,
                CameraControlPacket.STREAM_CODEC,
                (payload, context) -> CameraControlPacket.handle(payload, context)
        );

        registrar.playToClient(
                SyncGhostPacket.TYPE,
                SyncGhostPacket.STREAM_CODEC,
                (payload, context) -> SyncGhostPacket.handle(payload, context)
        );

        registrar.playToClient(
                SyncJadePlayerNamePacket.TYPE,
                SyncJadePlayerNamePacket.STREAM_CODEC,
                (payload, context) -> SyncJadePlayerNamePacket.handle(payload, context)
        );

        registrar.playToClient(
                SyncLogoPacket.TYPE,
                SyncLogoPacket.STREAM_CODEC,
                (payload, context) -> SyncLogoPacket.handle(payload, context)
        );

        // The two list requests are client-bound and their responses below are server-bound. The
        // server starts the exchange and the client replies with a response payload.
        registrar.playToClient(
                ClientModListRequestPacket.TYPE,
                ClientModListRequestPacket.STREAM_CODEC,
                (payload, context) -> ClientModListRequestPacket.handle(payload, context)
        );

        registrar.playToClient(
                ClientResourcePackListRequestPacket.TYPE,
                ClientResourcePackListRequestPacket.STREAM_CODEC,
                (payload, context) -> ClientResourcePackListRequestPacket.handle(payload, context)
        );

        registrar.playToServer(
                ClientModListResponsePacket.TYPE,
                ClientModListResponsePacket.STREAM_CODEC,
                (payload, context) -> ClientModListResponsePacket.handle(payload, context)
        );

        registrar.playToServer(
                ClientResourcePackListResponsePacket.TYPE,
                ClientResourcePackListResponsePacket.STREAM_CODEC,
                (payload, context) -> ClientResourcePackListResponsePacket.handle(payload, context)
        );

        registrar.playToClient(
                SyncBanItemTooltipPacket.TYPE,
                SyncBanItemTooltipPacket.STREAM_CODEC,
                (payload, context) -> SyncBanItemTooltipPacket.handle(payload, context)
        );

        registrar.playToClient(
                SyncItemTiersPacket.TYPE,
                SyncItemTiersPacket.STREAM_CODEC,
                (payload, context) -> SyncItemTiersPacket.handle(payload, context)
        );

        registrar.playToClient(
                SyncBloodmoonPacket.TYPE,
                SyncBloodmoonPacket.STREAM_CODEC,
                (payload, context) -> SyncBloodmoonPacket.handle(payload, context)
        );

        registrar.playToClient(
                SyncPvpCombatPacket.TYPE,
                SyncPvpCombatPacket.STREAM_CODEC,
                (payload, context) -> SyncPvpCombatPacket.handle(payload, context)
        );

        registrar.playToClient(
                SyncWorldBorderBypassPacket.TYPE,
                SyncWorldBorderBypassPacket.STREAM_CODEC,
                (payload, context) -> SyncWorldBorderBypassPacket.handle(payload, context)
        );

        registrar.playToClient(
                VampireBiteAnimPacket.TYPE,
                VampireBiteAnimPacket.STREAM_CODEC,
                (payload, context) -> VampireBiteAnimPacket.handle(payload, context)
        );

        registrar.playToClient(
                SyncCarryPairPacket.TYPE,
                SyncCarryPairPacket.STREAM_CODEC,
                (payload, context) -> SyncCarryPairPacket.handle(payload, context)
        );

        // Carries a full shape spec plus an emission id. Its codec caps the path at 64 points, so
        // longer paths arrive truncated.
        registrar.playToClient(
                RenderParticleShapePacket.TYPE,
                RenderParticleShapePacket.STREAM_CODEC,
                (payload, context) -> RenderParticleShapePacket.handle(payload, context)
        );

        registrar.playToClient(
                CancelParticleShapePacket.TYPE,
                CancelParticleShapePacket.STREAM_CODEC,
                (payload, context) -> CancelParticleShapePacket.handle(payload, context)
        );

        // The client receives only a position and a radius and builds the particles itself from
        // those two values.
        registrar.playToClient(
                RainbowExplosionParticlesPacket.TYPE,
                RainbowExplosionParticlesPacket.STREAM_CODEC,
                (payload, context) -> RainbowExplosionParticlesPacket.handle(payload, context)
        );
    }
}
