/*
 * Hooks the mod's client-side visuals into NeoForge's mod-bus client events. Each static handler
 * runs when its event fires. Client setup queues curio renderers, translucent cloud layers and
 * item model properties onto the main thread. The other handlers register entity and block-entity
 * renderers, dog model layer definitions, essence tint colours and the ping key binding. The
 * handlers share no state: they only read registry holders through get(), so those entries must
 * already be registered when the events fire.
 */
package net.lanraria.client;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.HangingSignRenderer;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.lanraria.client.model.CursedMaxDogModel;
import net.lanraria.client.model.MaxDogModel;
import net.lanraria.client.renderer.CustomPaintingBlockEntityRenderer;
import net.lanraria.client.renderer.LoboHelsingRenderer;
import net.lanraria.client.renderer.MagnoliaPoisonArrowRenderer;
import net.lanraria.client.renderer.MaxDogRenderer;
import net.lanraria.client.renderer.NecronomiconCurioRenderer;
import net.lanraria.client.renderer.RainbowFireballRenderer;
import net.lanraria.client.renderer.LanrariaGhostRenderer;
import net.lanraria.client.renderer.SpiritBarrierRenderer;
import net.lanraria.init.LanrariaModBlockEntities;
import net.lanraria.init.LanrariaModBlocks;
import net.lanraria.init.LanrariaModEntities;
import net.lanraria.init.LanrariaModItems;
import net.lanraria.init.LanrariaSpiritTypes;
import net.lanraria.item.VhsTapeItem;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

/**
 * Subscribed to the mod event bus only on the client dist, so these handlers are not registered on
 * a dedicated server.
 */
@EventBusSubscriber(modid = "lanraria", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class LanrariaClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {

        // Setup handlers can run in parallel with other mods, so these writes to shared vanilla
        // registries are queued with enqueueWork to run on the main thread.
        event.enqueueWork(() -> {

            CuriosRendererRegistry.register(
                LanrariaModItems.NECRONOMICON.get(),
                NecronomiconCurioRenderer::new
            );

            // The second book reuses the same curio renderer class, so both books are drawn the
            // same way when worn.
            CuriosRendererRegistry.register(
                LanrariaModItems.BIBLIA_ANAEL.get(),
                NecronomiconCurioRenderer::new
            );

            // The translucent layer lets each cloud texture's alpha blend with what lies behind
            // it, instead of the cloud being cut out or drawn opaque.
            ItemBlockRenderTypes.setRenderLayer(LanrariaModBlocks.WHITE_CLOUD.get(), RenderType.translucent());
            ItemBlockRenderTypes.setRenderLayer(LanrariaModBlocks.GRAY_CLOUD.get(), RenderType.translucent());
            ItemBlockRenderTypes.setRenderLayer(LanrariaModBlocks.DARK_CLOUD.get(), RenderType.translucent());

            // Registra o custom property do VHS para cores diferentes
            ItemProperties.register(
                LanrariaModItems.VHS_TAPE.get(),
                ResourceLocation.fromNamespaceAndPath("lanraria", "color"),
                (stack, level, entity, seed) -> {
                    var item = stack.getItem();
                    // The returned float is matched against the lanraria:color thresholds in the
                    // model overrides. A VhsTapeItem returns the id of its colour, and any other
                    // item falls back to 14.
                    if (item instanceof VhsTapeItem vhsItem) {
                        return vhsItem.getColor(stack).getId();
                    }
                    return 14.0f; // padrão
                }
            );

            // Register the bow pulling properties
            ItemProperties.register(
                LanrariaModItems.SPIDER_BOW.get(),
                ResourceLocation.withDefaultNamespace("pulling"),
                (stack, level, entity, seed) ->
                    entity != null && entity.isUsingItem() && entity.getUseItem() == stack ? 1.0F : 0.0F
            );

            ItemProperties.register(
                LanrariaModItems.SPIDER_BOW.get(),
                ResourceLocation.withDefaultNamespace("pull"),
                (stack, level, entity, seed) -> {
                    // The reference check on the used item means only the exact stack being drawn
                    // reports pulling. Any other copy of the bow shows the idle model.
                    if (entity != null && entity.isUsingItem() && entity.getUseItem() == stack) {
                        // The ticks spent drawing are the full use duration minus the ticks still
                        // remaining.
                        float drawTicks = LanrariaModItems.SPIDER_BOW.get().getUseDuration(stack, entity) - entity.getUseItemRemainingTicks();
                        // Dividing by 20 makes a full draw take twenty ticks. For example, after
                        // 10 ticks the value is 0.5, and anything from 20 ticks up is clamped to
                        // 1.0.
                        return Math.min(drawTicks / 20.0F, 1.0F);
                    }
                    return 0.0F;
                }
            );
        });
    }

    /**
     * Binds each entity and block-entity type to the factory that builds its renderer. The game
     * calls these factories when it creates its renderers.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Both sign types reuse the vanilla sign renderers unchanged.
        event.registerBlockEntityRenderer(LanrariaModBlockEntities.MOD_SIGN.get(), SignRenderer::new);
        event.registerBlockEntityRenderer(LanrariaModBlockEntities.MOD_HANGING_SIGN.get(), HangingSignRenderer::new);
        event.registerBlockEntityRenderer(LanrariaModBlockEntities.CUSTOM_PAINTING_BE.get(), CustomPaintingBlockEntityRenderer::new);

        event.registerEntityRenderer(LanrariaModEntities.LANRARIA_GHOST.get(), LanrariaGhostRenderer::new);
        event.registerEntityRenderer(LanrariaModEntities.LOBO_HELSING.get(), LoboHelsingRenderer::new);
        event.registerEntityRenderer(LanrariaModEntities.MAX.get(), MaxDogRenderer::new);

        // Molotov thrown entity renderer (vanilla-like projectile)
        event.registerEntityRenderer(LanrariaModEntities.MOLOTOV.get(), ctx -> new ThrownItemRenderer<>(ctx, 1.0F, false));

        // Spirit Ram Projectile: não renderiza nada
        event.registerEntityRenderer(LanrariaModEntities.SPIRIT_RAM_PROJECTILE.get(), NoopRenderer::new);
        event.registerEntityRenderer(LanrariaModEntities.SPIRIT_BARRIER_VISUAL.get(), SpiritBarrierRenderer::new);

        event.registerEntityRenderer(LanrariaModEntities.MAGNOLIA_POISON_ARROW.get(), MagnoliaPoisonArrowRenderer::new);
        // The poison cloud uses NoopRenderer, so the entity itself draws nothing.
        event.registerEntityRenderer(LanrariaModEntities.MAGNOLIA_POISON_CLOUD.get(), NoopRenderer::new);
        event.registerEntityRenderer(LanrariaModEntities.RAINBOW_FIREBALL.get(), RainbowFireballRenderer::new);
    }

    /**
     * Supplies the mesh factory for each dog model layer key, so a renderer that asks for that key
     * can bake the model parts.
     */
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(MaxDogModel.LAYER_LOCATION, MaxDogModel::createBodyLayer);
        event.registerLayerDefinition(CursedMaxDogModel.LAYER_LOCATION, CursedMaxDogModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerBlockColors(RegisterColorHandlersEvent.Block event) {

    }

    /**
     * Each essence item is tinted with its spirit type's item colour, as packed RGB. The lambda
     * ignores both the stack and tintIndex, so every tinted layer of the model gets the same
     * colour. The colour is read from the spirit type each time a tint is requested, not cached
     * here.
     */
    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {

        // Registra a cor de cada essência a partir do seu Spirit Type
        event.register((stack, tintIndex) ->
            LanrariaSpiritTypes.AQUA_ESSENCE.get().getItemColor().getRGB(),
            LanrariaModItems.AQUA_ESSENCE.get()
        );

        event.register((stack, tintIndex) ->
            LanrariaSpiritTypes.BLOOD_ESSENCE.get().getItemColor().getRGB(),
            LanrariaModItems.BLOOD_ESSENCE.get()
        );

        event.register((stack, tintIndex) ->
            LanrariaSpiritTypes.COOLDOWN_ESSENCE.get().getItemColor().getRGB(),
            LanrariaModItems.COOLDOWN_ESSENCE.get()
        );

        event.register((stack, tintIndex) ->
            LanrariaSpiritTypes.ENDER_ESSENCE.get().getItemColor().getRGB(),
            LanrariaModItems.ENDER_ESSENCE.get()
        );

        event.register((stack, tintIndex) ->
            LanrariaSpiritTypes.EVOCATION_ESSENCE.get().getItemColor().getRGB(),
            LanrariaModItems.EVOCATION_ESSENCE.get()
        );

        event.register((stack, tintIndex) ->
            LanrariaSpiritTypes.FIRE_ESSENCE.get().getItemColor().getRGB(),
            LanrariaModItems.FIRE_ESSENCE.get()
        );

        event.register((stack, tintIndex) ->
            LanrariaSpiritTypes.HOLY_ESSENCE.get().getItemColor().getRGB(),
            LanrariaModItems.HOLY_ESSENCE.get()
        );

        event.register((stack, tintIndex) ->
            LanrariaSpiritTypes.ICE_ESSENCE.get().getItemColor().getRGB(),
            LanrariaModItems.ICE_ESSENCE.get()
        );

        event.register((stack, tintIndex) ->
            LanrariaSpiritTypes.LIGHTNING_ESSENCE.get().getItemColor().getRGB(),
            LanrariaModItems.LIGHTNING_ESSENCE.get()
        );

        event.register((stack, tintIndex) ->
            LanrariaSpiritTypes.MANA_ESSENCE.get().getItemColor().getRGB(),
            LanrariaModItems.MANA_ESSENCE.get()
        );

        event.register((stack, tintIndex) ->
            LanrariaSpiritTypes.ELDRITCH_ESSENCE.get().getItemColor().getRGB(),
            LanrariaModItems.ELDRITCH_ESSENCE.get()
        );

        event.register((stack, tintIndex) ->
                LanrariaSpiritTypes.NATURE_ESSENCE.get().getItemColor().getRGB(),
            LanrariaModItems.NATURE_ESSENCE.get()
        );

        event.register((stack, tintIndex) ->
            LanrariaSpiritTypes.SPELL_RESISTANCE_ESSENCE.get().getItemColor().getRGB(),
            LanrariaModItems.SPELL_RESISTANCE_ESSENCE.get()
        );

        event.register((stack, tintIndex) ->
            LanrariaSpiritTypes.DUNE_ESSENCE.get().getItemColor().getRGB(),
            LanrariaModItems.DUNE_ESSENCE.get()
        );

        event.register((stack, tintIndex) ->
            LanrariaSpiritTypes.SYMMETRY_ESSENCE.get().getItemColor().getRGB(),
            LanrariaModItems.SYMMETRY_ESSENCE.get()
        );

        event.register((stack, tintIndex) ->
            LanrariaSpiritTypes.SPIRIT_ESSENCE.get().getItemColor().getRGB(),
            LanrariaModItems.SPIRIT_ESSENCE.get()
        );

        event.register((stack, tintIndex) ->
            LanrariaSpiritTypes.SOUND_ESSENCE.get().getItemColor().getRGB(),
            LanrariaModItems.SOUND_ESSENCE.get()
        );

        event.register((stack, tintIndex) ->
            LanrariaSpiritTypes.GEO_ESSENCE.get().getItemColor().getRGB(),
            LanrariaModItems.GEO_ESSENCE.get()
        );
    }

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // Adds the ping binding to the controls screen, where players can rebind it.
        event.register(ModKeyMappings.PING_ITEM);
    }
}
