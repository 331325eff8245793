/*
 * Client game-bus listeners for this mod's tooltips, screen and input hooks, HUD overlays and
 * camera effects. Logout clears the per-session client state classes. Item and effect tooltips are
 * extended or rewritten from client state and config. Browser overlays get chat-screen mouse input
 * and are drawn either in the HUD or over a screen. The anemia effect shares two static floats:
 * the tick handler advances the sway clock, the GUI render eases the overlay strength, and the
 * camera hook reads both to tilt the view.
 */
package net.lanraria.client;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.social.SocialInteractionsScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.GatherEffectScreenTooltipsEvent;
import net.neoforged.neoforge.client.event.RenderBlockScreenEffectEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.lanraria.banitem.client.BanItemClientState;
import net.lanraria.client.particle.ParticleShapeClientManager;
import net.lanraria.config.EffectsConfig;
import net.lanraria.ghost.capabilities.GhostAttachments;
import net.lanraria.ghost.capabilities.GhostData;
import net.lanraria.init.LanrariaModMobEffects;
import net.lanraria.itemtier.client.ItemTierClientState;
import net.lanraria.jade.client.JadePlayerNameClientState;
import net.lanraria.menus.gui.BrowserScreen;
import net.lanraria.menus.network.ClientHandler;

@EventBusSubscriber(modid = "lanraria", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class ClientEvents {

    /**
     * Effect ids whose screen tooltips are rewritten when the matching nerf option in
     * EffectsConfig is on.
     */
    private static final ResourceLocation WICKED_EMPOWERMENT_EFFECT_ID = ResourceLocation.fromNamespaceAndPath("malum", "wicked_empowerment");
    private static final ResourceLocation HOWLING_GALE_EFFECT_ID = ResourceLocation.fromNamespaceAndPath("malum", "howling_gale");
    private static final ResourceLocation BURNING_FERVOR_EFFECT_ID = ResourceLocation.fromNamespaceAndPath("malum", "burning_fervor");
    private static final ResourceLocation ANEMIA_OVERLAY_TEXTURE = ResourceLocation.fromNamespaceAndPath("lanraria", "textures/gui/overlays/anemia_overlay.png");
    /**
     * Root-locale symbols keep a dot decimal separator. The pattern drops trailing zeros and keeps
     * at most two fraction digits, so 25.0 prints "25" and 1.125 prints "1.12" under the default
     * half-even rounding.
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
    /**
     * Eased overlay darkness, from 0 to about 0.92. renderAnemiaOverlay writes it each GUI frame,
     * and onComputeCameraAngles reads it to scale the sway.
     */
    private static float anemiaOverlayStrength = 0.0F;
    /**
     * Phase clock for the camera sway. It only grows while the player has anemia and is never
     * reset, so sway resumes from where it stopped.
     */
    private static float anemiaCameraSwayTime = 0.0F;

    @SubscribeEvent
    public static void onClientLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        ClientPaintingCache.getInstance().clear();
        BanItemClientState.clear();
        CarryClientState.clear();
        JadePlayerNameClientState.clear();
        ItemTierClientState.clear();
        ParticleShapeClientManager.clear();
    }

    @SubscribeEvent
    public static void onGatherItemTooltip(ItemTooltipEvent event) {
        // With the bypass on, banned items get no marker line.
        if (BanItemClientState.isBypassEnabled()) {
            return;
        }

        ItemStack stack = event.getItemStack();
        if (stack.isEmpty()) {
            return;
        }

        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
        if (itemId == null || !BanItemClientState.isBanned(itemId)) {
            return;
        }

        // Appended after any lines already present, so it sits at the end of the tooltip.
        event.getToolTip().add(Component.literal("§cItem Banido"));
    }

    /**
     * Lowest priority runs this after listeners at higher priority, so the tier line comes after
     * their additions.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onGatherItemTierTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack.isEmpty()) {
            return;
        }

        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
        // Items with no id or a tier of 0 or less show nothing.
        int tier = itemId == null ? 0 : ItemTierClientState.getTier(itemId);
        if (tier <= 0) {
            return;
        }

        event.getToolTip().add(Component.translatable(
                "tooltip.lanraria.item_tier",
                Component.literal(Integer.toString(tier)).withStyle(ChatFormatting.YELLOW)).withStyle(ChatFormatting.GOLD));
    }

    /**
     * Lowest priority lets the body rewrite remove any lines added earlier by other listeners.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onGatherEffectScreenTooltips(GatherEffectScreenTooltipsEvent event) {
        MobEffectInstance effectInstance = event.getEffectInstance();
        ResourceLocation effectId = BuiltInRegistries.MOB_EFFECT.getKey(effectInstance.getEffect().value());

        if (effectId == null) {
            return;
        }

        List<Component> tooltip = event.getTooltip();
        // The amplifier is zero-based, so amplifier 1 is level 2. With a per-level value of 0.1,
        // howling gale shows "+20% Movement Speed [x1.2]".
        int level = effectInstance.getAmplifier() + 1;

        if (WICKED_EMPOWERMENT_EFFECT_ID.equals(effectId) && EffectsConfig.ENABLE_MALUM_WICKED_EMPOWERMENT_NERF.get()) {
            replaceTooltipBody(tooltip);
            // Wicked empowerment uses flat config multipliers that do not scale with level.
            tooltip.add(createAttributeTooltip(EffectsConfig.MALUM_WICKED_EMPOWERMENT_ATTACK_KNOCKBACK_MULTIPLIER.get(), Attributes.ATTACK_KNOCKBACK.value().getDescriptionId()));
            tooltip.add(createAttributeTooltip(EffectsConfig.MALUM_WICKED_EMPOWERMENT_MAX_HEALTH_MULTIPLIER.get(), Attributes.MAX_HEALTH.value().getDescriptionId()));
            tooltip.add(createAttributeTooltip(EffectsConfig.MALUM_WICKED_EMPOWERMENT_ATTACK_DAMAGE_MULTIPLIER.get(), Attributes.ATTACK_DAMAGE.value().getDescriptionId()));
            return;
        }

        if (HOWLING_GALE_EFFECT_ID.equals(effectId) && EffectsConfig.ENABLE_MALUM_HOWLING_GALE_NERF.get()) {
            replaceTooltipBody(tooltip);
            tooltip.add(createAttributeTooltip(EffectsConfig.MALUM_HOWLING_GALE_MOVEMENT_SPEED_PER_LEVEL.get() * level, Attributes.MOVEMENT_SPEED.value().getDescriptionId()));
            tooltip.add(createAttributeTooltip(EffectsConfig.MALUM_HOWLING_GALE_ATTACK_SPEED_PER_LEVEL.get() * level, Attributes.ATTACK_SPEED.value().getDescriptionId()));
            return;
        }

        if (BURNING_FERVOR_EFFECT_ID.equals(effectId) && EffectsConfig.ENABLE_MALUM_BURNING_FERVOR_NERF.get()) {
            replaceTooltipBody(tooltip);
            tooltip.add(createAttributeTooltip(EffectsConfig.MALUM_BURNING_FERVOR_ATTACK_SPEED_PER_LEVEL.get() * level, Attributes.ATTACK_SPEED.value().getDescriptionId()));
            // The block break line is a fixed 0.2 per level, not a config value: level 3 shows
            // "+60% ... [x1.6]".
            tooltip.add(createAttributeTooltip(0.2D * level, Attributes.BLOCK_BREAK_SPEED.value().getDescriptionId()));
        }
    }

    @SubscribeEvent
    public static void onRenderBlockScreenEffect(RenderBlockScreenEffectEvent event) {
        Player player = event.getPlayer();
        GhostData ghostData = player.getData(GhostAttachments.GHOST_DATA);

        // Ghost players get no in-block screen overlay, such as suffocation or fire.
        if (ghostData.isGhost()) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onScreenOpen(ScreenEvent.Opening event) {
        if (event.getScreen() instanceof SocialInteractionsScreen) {
            // The social interactions screen is cancelled every time it would open.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onScreenMousePressed(ScreenEvent.MouseButtonPressed.Pre event) {
        if (event.getScreen() instanceof ChatScreen) {
            // While chat is open, a click over an overlay goes to that overlay and is cancelled so
            // chat does not handle it. The loop does not stop, so overlapping overlays each
            // receive the click.
            for (BrowserScreen overlay : ClientHandler.getActiveOverlays()) {
                if (overlay.isMouseOver(event.getMouseX(), event.getMouseY())) {
                    overlay.mouseClicked(event.getMouseX(), event.getMouseY(), event.getButton());
                    event.setCanceled(true);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onScreenMouseReleased(ScreenEvent.MouseButtonReleased.Pre event) {
        if (event.getScreen() instanceof ChatScreen) {
            for (BrowserScreen overlay : ClientHandler.getActiveOverlays()) {
                if (overlay.isMouseOver(event.getMouseX(), event.getMouseY())) {
                    overlay.mouseReleased(event.getMouseX(), event.getMouseY(), event.getButton());
                    event.setCanceled(true);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Pre event) {
        if (event.getScreen() instanceof ChatScreen) {
            // The pointer position is passed to the overlays as a move every frame while chat is
            // open, which keeps their hover state current.
            for (BrowserScreen overlay : ClientHandler.getActiveOverlays()) {
                overlay.mouseMoved(event.getMouseX(), event.getMouseY());
            }
        }
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();

        if (BloodmoonClientState.shouldApplyScreenEffects()) {
            int width = mc.getWindow().getGuiScaledWidth();
            int height = mc.getWindow().getGuiScaledHeight();
            // ARGB fill: alpha 0x22 (34 of 255) over pure red, a faint red wash across the scaled
            // GUI.
            event.getGuiGraphics().fill(0, 0, width, height, 0x22FF0000);
        }

        renderAnemiaOverlay(mc, event.getGuiGraphics());

        // With a screen open, onRenderScreen draws the overlays instead, so they are not drawn
        // twice in one frame.
        if (mc.screen == null) {
            ClientHandler.renderOverlays(event.getGuiGraphics(), event.getPartialTick().getGameTimeDeltaTicks());
        }
    }

    @SubscribeEvent
    public static void onRenderScreen(ScreenEvent.Render.Post event) {
        ClientHandler.renderOverlays(event.getGuiGraphics(), event.getPartialTick());
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        MobEffectInstance anemia = mc.player != null ? mc.player.getEffect(LanrariaModMobEffects.ANEMIA) : null;
        if (anemia != null) {
            // The sway clock speeds up with the amplifier: 0.045 per tick at amplifier 0 and 0.069
            // at amplifier 2.
            anemiaCameraSwayTime += 0.045F + anemia.getAmplifier() * 0.012F;
        }

        // Overlays and particle shapes tick every client tick, even with no player.
        ClientHandler.tickOverlays();
        ParticleShapeClientManager.tick();
    }

    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        Minecraft mc = Minecraft.getInstance();
        // No sway is added while paused, but the clock is frozen only because ticks stop.
        if (mc.player == null || mc.isPaused()) {
            return;
        }

        MobEffectInstance anemia = mc.player.getEffect(LanrariaModMobEffects.ANEMIA);
        if (anemia == null) {
            return;
        }

        int level = anemia.getAmplifier() + 1;
        // The 0.1 floor keeps a slight sway between pulses. At level 1 the yaw amplitude is then
        // 0.08 * 0.1 = 0.008 degrees.
        float overlayInfluence = Math.max(0.1F, anemiaOverlayStrength);
        float yawSway = (float) Math.sin(anemiaCameraSwayTime * 0.65F) * (0.08F * level) * overlayInfluence;
        float pitchSway = (float) Math.cos(anemiaCameraSwayTime * 0.48F) * (0.055F * level) * overlayInfluence;
        // Different frequencies per axis stop the three sways from lining up. Roll has the largest
        // amplitude, 0.28 per level.
        float rollSway = (float) Math.sin(anemiaCameraSwayTime * 0.31F) * (0.28F * level) * overlayInfluence;

        event.setYaw(event.getYaw() + yawSway);
        event.setPitch(event.getPitch() + pitchSway);
        event.setRoll(event.getRoll() + rollSway);
    }

    private static Component createAttributeTooltip(double amount, String attributeDescriptionId) {
        // An amount of 0.15 gives "15" for the percent and "1.15" for the multiplier.
        String percentText = DECIMAL_FORMAT.format(amount * 100.0D);
        String multiplierText = DECIMAL_FORMAT.format(1.0D + amount);

        return Component.literal("+" + percentText + "% ")
                .withStyle(ChatFormatting.BLUE)
                .append(Component.translatable(attributeDescriptionId).withStyle(ChatFormatting.BLUE))
                .append(Component.literal(" [x" + multiplierText + "]").withStyle(ChatFormatting.BLUE));
    }

    private static void replaceTooltipBody(List<Component> tooltip) {
        // Only element 0 is kept. Lists of one or no lines are left as they are.
        if (tooltip.size() > 1) {
            tooltip.subList(1, tooltip.size()).clear();
        }
    }

    private static void renderAnemiaOverlay(Minecraft mc, GuiGraphics guiGraphics) {
        if (mc.player == null) {
            return;
        }

        MobEffectInstance anemia = mc.player.getEffect(LanrariaModMobEffects.ANEMIA);
        float targetStrength = 0.0F;

        if (anemia != null) {
            int amplifier = anemia.getAmplifier();
            int level = amplifier + 1;
            // Pulse timing per level: level 1 has a period of 90 ticks with a 22-tick active
            // window, and level 7 and above bottom out at a 30-tick period. activeWindow stays
            // below the period so each pulse has a dark-free gap.
            int period = Math.max(30, 100 - level * 10);
            int activeWindow = Math.min(period - 1, 18 + level * 4);
            int phase = Math.floorMod(mc.player.tickCount, period);
            // Progress runs 0 to 1 across the active window and is 0 outside it. For level 1 at
            // phase 5, p = 5 / 21 ≈ 0.238.
            float pulseProgress = phase < activeWindow ? (float) phase / Math.max(1, activeWindow - 1) : 0.0F;
            float fadeIn = Math.min(1.0F, pulseProgress * 2.2F);
            float fadeOut = phase < activeWindow ? Math.min(1.0F, (1.0F - pulseProgress) * 1.35F) : 0.0F;
            // fadeIn rises to 1 by p ≈ 0.45, and fadeOut stays 1 until p ≈ 0.26 and then falls.
            // Their minimum makes a rise-then-fall pulse, which is 0.524 for the level 1 example.
            float pulseShape = phase < activeWindow ? Math.min(fadeIn, fadeOut) : 0.0F;
            int remainingFadeTicks = 18;
            // Over the last 18 ticks the effect fades out linearly: 9 ticks left halves the
            // strength.
            float durationFade = Math.min(1.0F, (float) anemia.getDuration() / remainingFadeTicks);
            // 0.58 at level 1 and 0.88 at level 4, capped at 0.92 from level 5.
            float baseDarkness = Math.min(0.92F, 0.48F + level * 0.1F);
            targetStrength = baseDarkness * pulseShape * durationFade;
        }

        // Eases toward the target once per GUI render call, closing 18% of the gap when darkening
        // and 8% when lightening. The speed therefore follows the frame rate, not ticks.
        float smoothing = targetStrength > anemiaOverlayStrength ? 0.18F : 0.08F;
        anemiaOverlayStrength += (targetStrength - anemiaOverlayStrength) * smoothing;

        // Tiny strengths snap to zero and skip drawing, so the value settles instead of decaying
        // forever.
        if (anemiaOverlayStrength < 0.01F) {
            anemiaOverlayStrength = 0.0F;
            return;
        }

        int width = mc.getWindow().getGuiScaledWidth();
        int height = mc.getWindow().getGuiScaledHeight();

        // Depth test and writes are off so the full-screen quad is not clipped by the GUI depth or
        // left in the depth buffer.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        // Colour becomes dest * (1 - src colour), which darkens the screen by the texture's
        // brightness instead of painting over it. Alpha blends normally.
        RenderSystem.blendFuncSeparate(
                GlStateManager.SourceFactor.ZERO,
                GlStateManager.DestFactor.ONE_MINUS_SRC_COLOR,
                GlStateManager.SourceFactor.ONE,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        // Scaling the texture colour by the strength makes the darkening proportional: at 0 the
        // screen is unchanged.
        guiGraphics.setColor(anemiaOverlayStrength, anemiaOverlayStrength, anemiaOverlayStrength, anemiaOverlayStrength);
        // Drawn at z -90 and stretched to the full scaled GUI size, sampling the texture as one
        // width-by-height image.
        guiGraphics.blit(ANEMIA_OVERLAY_TEXTURE, 0, 0, -90, 0.0F, 0.0F, width, height, width, height);
        // Colour, blend and depth state are reset to defaults so later GUI drawing is not darkened
        // or left unblended.
        guiGraphics.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
    }
}
