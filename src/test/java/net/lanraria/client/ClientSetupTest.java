/*
 * Checks what client setup registers once TestHost.server() has loaded the mod: entity and block
 * entity renderers, a model layer, a key mapping, item colour handlers, item properties and Curios
 * renderers. A second test records the vertices the custom painting renderer emits and checks that
 * the image is not mirrored. A third opens the painting screen and drives the client camera with
 * CameraControlPacket.
 */
package net.lanraria.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanraria.TestHost;
import net.lanraria.blockentity.CustomPaintingBlockEntity;
import net.lanraria.client.camera.ClientCameraManager;
import net.lanraria.client.gui.CustomPaintingScreen;
import net.lanraria.client.model.MaxDogModel;
import net.lanraria.client.renderer.CustomPaintingBlockEntityRenderer;
import net.lanraria.client.renderer.MagnoliaPoisonArrowRenderer;
import net.lanraria.client.renderer.NecronomiconCurioRenderer;
import net.lanraria.client.renderer.SpiritBarrierRenderer;
import net.lanraria.init.LanrariaModBlockEntities;
import net.lanraria.init.LanrariaModBlocks;
import net.lanraria.init.LanrariaModEntities;
import net.lanraria.init.LanrariaModItems;
import net.lanraria.init.LanrariaSpiritTypes;
import net.lanraria.item.CustomPaintingItemClient;
import net.lanraria.network.CameraControlPacket;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

class ClientSetupTest {

    @Test
    void clientLoadRegistersRenderersLayersKeysColoursPropertiesAndCurios() {
        TestHost.server();
        Minecraft mc = Minecraft.getInstance();
        // Renderer providers need a context, built here from the live client's item renderer,
        // entity models and font.
        EntityRendererProvider.Context entityContext = new EntityRendererProvider.Context(mc.getItemRenderer(), mc.getEntityModels(), mc.font);
        assertInstanceOf(SpiritBarrierRenderer.class, EntityRenderers.providers().get(LanrariaModEntities.SPIRIT_BARRIER_VISUAL.get()).create(entityContext));
        assertInstanceOf(MagnoliaPoisonArrowRenderer.class, EntityRenderers.providers().get(LanrariaModEntities.MAGNOLIA_POISON_ARROW.get()).create(entityContext));
        // For MAX and the mod sign, only the presence of a provider is checked, not what it
        // creates.
        assertNotNull(EntityRenderers.providers().get(LanrariaModEntities.MAX.get()));
        BlockEntityRendererProvider.Context blockContext = new BlockEntityRendererProvider.Context(mc.getBlockEntityRenderDispatcher(), mc.getItemRenderer(), mc.getEntityModels(), mc.font);
        assertInstanceOf(CustomPaintingBlockEntityRenderer.class, BlockEntityRenderers.providers().get(LanrariaModBlockEntities.CUSTOM_PAINTING_BE.get()).create(blockContext));
        assertNotNull(BlockEntityRenderers.providers().get(LanrariaModBlockEntities.MOD_SIGN.get()));

        // bakeLayer succeeds only if a definition for that layer was registered.
        assertNotNull(mc.getEntityModels().bakeLayer(MaxDogModel.LAYER_LOCATION));
        assertTrue(Arrays.asList(mc.options.keyMappings).contains(ModKeyMappings.PING_ITEM));

        // StandInLoader.posted hands back the colour registration event as it was posted, so its
        // colors map shows what the mod registered.
        RegisterColorHandlersEvent.Item colours = StandInLoader.posted(RegisterColorHandlersEvent.Item.class);
        ItemStack essence = new ItemStack(LanrariaModItems.FIRE_ESSENCE.get());
        // The fire essence handler returns its spirit type's RGB for tint index 0.
        assertEquals(LanrariaSpiritTypes.FIRE_ESSENCE.get().getItemColor().getRGB(), colours.colors.get(LanrariaModItems.FIRE_ESSENCE.get()).getColor(essence, 0));
        // 18 items have colour handlers in all.
        assertEquals(18, colours.colors.size());

        ItemStack tape = new ItemStack(LanrariaModItems.VHS_TAPE.get());
        ClampedItemPropertyFunction color = (ClampedItemPropertyFunction) ItemProperties.getProperty(tape, ResourceLocation.fromNamespaceAndPath("lanraria", "color"));
        // unclampedCall returns the tape colour's id as the property value.
        assertEquals(((net.lanraria.item.VhsTapeItem) tape.getItem()).getColor(tape).getId(), color.unclampedCall(tape, null, null, 0));
        ItemStack bow = new ItemStack(LanrariaModItems.SPIDER_BOW.get());
        // A bow that is not being drawn reports a pull of 0.
        assertEquals(0.0F, ItemProperties.getProperty(bow, ResourceLocation.withDefaultNamespace("pull")).call(bow, null, mc.player, 0));

        assertInstanceOf(NecronomiconCurioRenderer.class, CuriosRendererRegistry.getRenderer(LanrariaModItems.NECRONOMICON.get()).orElseThrow());
        assertInstanceOf(NecronomiconCurioRenderer.class, CuriosRendererRegistry.getRenderer(LanrariaModItems.BIBLIA_ANAEL.get()).orElseThrow());
    }

    @Test
    void customPaintingIsDrawnUnmirroredOnItsWall() {
        TestHost.server();
        // Default state faces north: hung on the south side of its block, seen by a player looking south
        CustomPaintingBlockEntity painting = new CustomPaintingBlockEntity(BlockPos.ZERO, LanrariaModBlocks.CUSTOM_PAINTING_BLOCK.get().defaultBlockState());
        List<float[]> vertices = new ArrayList<>(); // x, y, z, u, v
        // The recorder keeps x, y and z for each vertex and fills in u and v from the setUv call
        // that follows; every other attribute is ignored.
        VertexConsumer recorder = new VertexConsumer() {
            public VertexConsumer addVertex(float x, float y, float z) { vertices.add(new float[] {x, y, z, 0, 0}); return this; }
            public VertexConsumer setColor(int r, int g, int b, int a) { return this; }
            public VertexConsumer setUv(float u, float v) { vertices.get(vertices.size() - 1)[3] = u; vertices.get(vertices.size() - 1)[4] = v; return this; }
            public VertexConsumer setUv1(int u, int v) { return this; }
            public VertexConsumer setUv2(int u, int v) { return this; }
            public VertexConsumer setNormal(float x, float y, float z) { return this; }
        };
        // The renderer context is null and every render type maps to the recorder, so all of the
        // painting's geometry lands in vertices.
        new CustomPaintingBlockEntityRenderer(null).render(painting, 0.0F, new PoseStack(), type -> recorder, 0, 0);
        // One quad, so four vertices.
        assertEquals(4, vertices.size());
        for (float[] v : vertices) {
            // Looking south, east (+x) is on the viewer's left, where the image's left edge (u = 0) belongs; its top (v = 0) is up
            assertEquals(v[0] > 0.5F ? 0.0F : 1.0F, v[3], 1e-6, "u at x=" + v[0]);
            assertEquals(v[1] > 0.5F ? 0.0F : 1.0F, v[4], 1e-6, "v at y=" + v[1]);
        }
    }

    @Test
    void paintingItemOpensItsScreenAndCameraPacketDrivesTheCamera() {
        var local = TestHost.localPlayer("SetupAlice");
        Minecraft mc = Minecraft.getInstance();
        CustomPaintingItemClient.openScreen("https://example.org/p.png");
        assertInstanceOf(CustomPaintingScreen.class, mc.screen);
        // The screen title carries the URL after its fixed prefix.
        assertEquals("Pintura: https://example.org/p.png", mc.screen.getTitle().getString());
        mc.setScreen(null);

        // The first packet turns the camera on with yaw 45.5 and pitch -10; one tick lets the
        // client handle it.
        PacketDistributor.sendToPlayer(local, new CameraControlPacket(true, true, 45.5F, -10.0F));
        TestHost.tick(1);
        assertTrue(ClientCameraManager.isActive());
        assertEquals(45.5F, ClientCameraManager.getCameraYaw());
        assertEquals(-10.0F, ClientCameraManager.getCameraPitch());
        // The second packet switches the camera off and carries zero angles, yet the yaw stays at
        // 45.5.
        PacketDistributor.sendToPlayer(local, new CameraControlPacket(false, false, 0.0F, 0.0F));
        TestHost.tick(1);
        assertFalse(ClientCameraManager.isActive());
        assertEquals(45.5F, ClientCameraManager.getCameraYaw(), "position kept when not updated");
    }
}
