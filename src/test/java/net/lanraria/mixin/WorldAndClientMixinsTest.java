/*
 * Runs the world border, Jade name, blood moon sky, spell charge layer and JourneyMap face mixins
 * directly through MixinHandlers.call, against a live server and the local client in one process.
 * Server-side state such as the bypass tag or the blood moon flag reaches the client only through
 * packets. Tests therefore tick before reading client state, and they undo their changes in
 * finally blocks. A cancelled callback with a value means the mixin overrode the target; an
 * uncancelled one leaves vanilla behaviour in place.
 */
package net.lanraria.mixin;

import static net.lanraria.mixin.MixinHandlers.*;
import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.sun.net.httpserver.HttpServer;
import net.lanraria.TestHost;
import net.lanraria.client.BloodmoonClientState;
import net.lanraria.jade.client.JadePlayerNameClientState;
import net.lanraria.network.SyncBloodmoonPacket;
import net.lanraria.skins.client.ClientSkinManager;
import net.lanraria.skins.mixin.ChargeSpellLayerMixin;
import net.lanraria.skins.mixin.ClientWorldBorderCollisionMixin;
import net.lanraria.skins.mixin.JadeObjectNameProviderMixin;
import net.lanraria.skins.mixin.JourneyMapIgnSkinMixin;
import net.lanraria.skins.mixin.LevelRendererMixin;
import net.lanraria.skins.mixin.ServerLevelWorldBorderMixin;
import net.lanraria.skins.mixin.WorldBorderCollisionMixin;
import net.lanraria.worldborder.WorldBorderBypassUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.network.PacketDistributor;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class WorldAndClientMixinsTest {

    /**
     * Calls a border-collision handler with a unit box at the origin and a fresh callback, then
     * returns the callback for inspection.
     */
    private static CallbackInfoReturnable<Boolean> border(Class<?> mixin, String handler, Entity entity) {
        CallbackInfoReturnable<Boolean> cir = cir(null);
        call(mixin, handler, entity, new AABB(0, 0, 0, 1, 1, 1), cir);
        return cir;
    }

    @Test
    void worldBorderBypassLetsTaggedPlayersThroughOnServerAndLocalClient() {
        ServerPlayer local = TestHost.localPlayer("MixWbLocal");
        ServerPlayer plain = TestHost.player("MixWbPlain");
        Minecraft mc = Minecraft.getInstance();
        // Without the tag nothing is overridden: server collision, interaction with a block
        // 1,000,000 out on x, and the local client's collision all run as usual.
        assertFalse(border(WorldBorderCollisionMixin.class, "lanraria$ignoreWorldBorderCollision", plain).isCancelled());
        CallbackInfoReturnable<Boolean> interact = cir(null);
        call(ServerLevelWorldBorderMixin.class, "lanraria$allowWorldBorderBypass", plain, new BlockPos(1_000_000, 64, 0), interact);
        assertFalse(interact.isCancelled());
        assertFalse(border(ClientWorldBorderCollisionMixin.class, "lanraria$ignoreLocalPlayerCollision", mc.player).isCancelled());

        // Two ticks let the server pass the tag's effect to the local client before the
        // client-side check.
        local.addTag(WorldBorderBypassUtil.BYPASS_TAG);
        TestHost.tick(2); // the server tells the local client
        try {
            // For the tagged player, false means no border collision, and true allows the far
            // interaction.
            assertEquals(false, border(WorldBorderCollisionMixin.class, "lanraria$ignoreWorldBorderCollision", local).getReturnValue());
            CallbackInfoReturnable<Boolean> bypassInteract = cir(null);
            call(ServerLevelWorldBorderMixin.class, "lanraria$allowWorldBorderBypass", local, new BlockPos(1_000_000, 64, 0), bypassInteract);
            assertEquals(true, bypassInteract.getReturnValue());
            assertEquals(false, border(ClientWorldBorderCollisionMixin.class, "lanraria$ignoreLocalPlayerCollision", mc.player).getReturnValue());
            // on the client only the local player is spared
            assertFalse(border(ClientWorldBorderCollisionMixin.class, "lanraria$ignoreLocalPlayerCollision", plain).isCancelled());
        } finally {
            // The tag is removed and the change synced back, so other tests see the normal border.
            local.removeTag(WorldBorderBypassUtil.BYPASS_TAG);
            TestHost.tick(2);
        }
    }

    @Test
    void jadeShowsThePlayersCustomNameWhenOneIsSet() {
        ServerPlayer named = TestHost.player("MixJadeNamed");
        // The callback starts with the vanilla name and stays uncancelled while the client holds
        // no custom name.
        CallbackInfoReturnable<Component> unset = cir(Component.literal("MixJadeNamed"));
        call(JadeObjectNameProviderMixin.class, "lanraria$overrideJadePlayerName", named, false, unset);
        assertFalse(unset.isCancelled());
        // The name is read from client state, so setting it there is enough; it is cleared at the
        // end.
        JadePlayerNameClientState.setName(named.getUUID(), "Sir Named");
        CallbackInfoReturnable<Component> set = cir(Component.literal("MixJadeNamed"));
        call(JadeObjectNameProviderMixin.class, "lanraria$overrideJadePlayerName", named, false, set);
        assertEquals("Sir Named", set.getReturnValue().getString());
        JadePlayerNameClientState.clearName(named.getUUID());
    }

    private static float[] colour() {
        // A copy, so each snapshot keeps the values from the moment it was taken.
        return RenderSystem.getShaderColor().clone();
    }

    @Test
    void bloodmoonTintsTheMoonCrimsonAndTheRestOfTheSkyRedOnlyAtBloodmoonNight() {
        ServerPlayer local = TestHost.localPlayer("MixWbLocal");
        ServerLevel overworld = TestHost.server().overworld();
        long dayTime = overworld.getDayTime();
        ResourceLocation moon = ResourceLocation.withDefaultNamespace("textures/environment/moon_phases.png");
        ResourceLocation stars = ResourceLocation.withDefaultNamespace("textures/environment/end_sky.png");
        try {
            // Without the blood moon, the tint handler leaves the given colour as it is.
            call(LevelRendererMixin.class, "lanraria$bloodmoonTintOnlyMoon", 0.5F, 0.5F, 0.5F, 1.0F);
            assertArrayEquals(new float[] {0.5F, 0.5F, 0.5F, 1.0F}, colour(), "no bloodmoon: untouched");

            PacketDistributor.sendToPlayer(local, new SyncBloodmoonPacket(true));
            // 13000 is night time. One tick delivers the packet, so the client state then reports
            // the moon tint.
            overworld.setDayTime(13000L);
            TestHost.tick(1);
            assertTrue(BloodmoonClientState.shouldApplyMoonTint());
            // Binding the moon texture sets (1, 0.22, 0.22, 1). A later tint call for the moon
            // quad keeps that colour but takes the caller's alpha, 0.4.
            call(LevelRendererMixin.class, "lanraria$bloodmoonTrackMoonTexture", 0, moon);
            assertArrayEquals(new float[] {1.0F, 0.22F, 0.22F, 1.0F}, colour());
            call(LevelRendererMixin.class, "lanraria$bloodmoonTintOnlyMoon", 1.0F, 1.0F, 1.0F, 0.4F);
            assertArrayEquals(new float[] {1.0F, 0.22F, 0.22F, 0.4F}, colour(), "the moon quad keeps its alpha");
            // Any other texture resets the colour to white. Other sky colours are then shifted
            // towards red: (0.5, 0.5, 0.5, 1) becomes (0.68, 0.21, 0.21, 1).
            call(LevelRendererMixin.class, "lanraria$bloodmoonTrackMoonTexture", 0, stars);
            assertArrayEquals(new float[] {1.0F, 1.0F, 1.0F, 1.0F}, colour(), "leaving the moon resets the tint");
            call(LevelRendererMixin.class, "lanraria$bloodmoonTintOnlyMoon", 0.5F, 0.5F, 0.5F, 1.0F);
            assertArrayEquals(new float[] {0.68F, 0.21F, 0.21F, 1.0F}, colour(), 1e-6F);

            overworld.setDayTime(1000L); // day: no tint even with the bloodmoon on
            call(LevelRendererMixin.class, "lanraria$bloodmoonTintOnlyMoon", 0.5F, 0.5F, 0.5F, 1.0F);
            assertArrayEquals(new float[] {0.5F, 0.5F, 0.5F, 1.0F}, colour());
        } finally {
            // Restores the flag, the time and the global shader colour that later rendering reads.
            PacketDistributor.sendToPlayer(local, new SyncBloodmoonPacket(false));
            overworld.setDayTime(dayTime);
            TestHost.tick(1);
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    @Test
    void ironsChargeLayerDrawsTheMagnoliaArrowInTheHandOnlyForThatSpell() {
        TestHost.server();
        List<RenderType> drawn = new ArrayList<>();
        // Records every render type requested and discards the vertices.
        MultiBufferSource buffers = type -> {
            drawn.add(type);
            return VertexConsumer.NOOP;
        };
        PoseStack other = new PoseStack();
        // For another spell id nothing is drawn and the pose is left as it was, so the origin
        // still maps to zero.
        call(ChargeSpellLayerMixin.class, "lanraria$renderMagnoliaPoisonArrow", other, buffers, 0xF000F0, null, "irons_spellbooks:fireball", false, ci());
        assertTrue(drawn.isEmpty());
        assertEquals(new Vector3f(), other.last().pose().transformPosition(new Vector3f()));

        PoseStack offhand = new PoseStack();
        // For the magnolia arrow spell with the flag set, the model is drawn and the pose moves
        // the origin to (-1/32, 1).
        call(ChargeSpellLayerMixin.class, "lanraria$renderMagnoliaPoisonArrow", offhand, buffers, 0xF000F0, null, "lanraria:magnolia_poison_arrow", true, ci());
        assertFalse(drawn.isEmpty(), "the arrow model is drawn");
        Vector3f origin = offhand.last().pose().transformPosition(new Vector3f());
        assertEquals(-1 / 32F, origin.x, 1e-6F);
        assertEquals(1F, origin.y, 1e-6F);
    }

    @Test
    void journeyMapFaceIconIsCutFromTheCustomSkinWithItsHat() throws Exception {
        TestHost.server();
        final int red = 0xFF0000FF, green = 0xFF00FF00, blue = 0xFFFF0000; // ABGR
        // A 64×64 skin: the 8×8 face region at (8, 8) is red, and its last pixel (15, 15) is blue.
        // The hat pixel at (47, 15), 32 columns to the right of that pixel, is green.
        NativeImage skin = new NativeImage(64, 64, true);
        skin.fillRect(8, 8, 8, 8, red);      // face
        skin.setPixelRGBA(15, 15, blue);
        skin.setPixelRGBA(47, 15, green);    // one hat pixel over the face's last one
        byte[] png = skin.asByteArray();
        // Port 0 lets the system pick a free port, and every request gets the PNG.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        http.start();
        UUID id = UUID.randomUUID();
        try {
            ClientSkinManager.setSkin(id, "http://127.0.0.1:" + http.getAddress().getPort() + "/face.png", "default", false);
            CallbackInfoReturnable<DynamicTexture> cir = cir(null);
            // Polls up to 100 times, about 2 seconds, until the handler cancels with a texture.
            // Each round ticks so the client thread can upload the downloaded skin.
            for (int i = 0; i < 100 && !cir.isCancelled(); i++) {
                Thread.sleep(20);
                TestHost.tick(1); // the download is uploaded on the client thread
                call(JourneyMapIgnSkinMixin.class, "getSkin", new GameProfile(id, "MixFace"), cir);
            }
            NativeImage face = cir.getReturnValue().getPixels();
            // The 8×8 face comes out at 24×24, three pixels per skin pixel. So (23, 23) is skin
            // pixel (15, 15), where the green hat covers the blue face pixel.
            assertEquals(24, face.getWidth());
            assertEquals(red, face.getPixelRGBA(0, 0));
            assertEquals(red, face.getPixelRGBA(20, 20));
            assertEquals(green, face.getPixelRGBA(23, 23), "the hat covers the face");
            CallbackInfoReturnable<DynamicTexture> noSkin = cir(null);
            // A profile with no custom skin leaves the callback uncancelled.
            call(JourneyMapIgnSkinMixin.class, "getSkin", new GameProfile(UUID.randomUUID(), "MixNoSkin"), noSkin);
            assertFalse(noSkin.isCancelled(), "players without a custom skin keep JourneyMap's");
        } finally {
            // Stops the HTTP server even when an assertion fails.
            http.stop(0);
        }
    }
}
