/*
 * Draws a one-character string as a HUD logo after the GUI renders, and registers a client-side
 * command that moves it. The logo shows only when the flag set through setServerEnabled and the
 * ENABLE_LOGO config value are both true. The position lives in static fields shared by the
 * renderer and the command, so a move applies from the next frame and goes back to 10, 30 when the
 * client restarts.
 */
package net.lanraria.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.lanraria.config.GeneralConfig;

@EventBusSubscriber(modid = "lanraria", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class LogoOverlay {

    /**
     * Screen position in unscaled GUI pixels. The renderer divides it by the scale so the logo's
     * corner still lands here.
     */
    private static int x = 10;
    private static int y = 30;
    /**
     * Starts true, so the logo shows until something calls setServerEnabled(false).
     */
    private static boolean serverEnabled = true;

    public static void setServerEnabled(boolean enabled) {
        serverEnabled = enabled;
    }

    public static boolean isVisible() {
        return serverEnabled && GeneralConfig.ENABLE_LOGO.get();
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Skips drawing while there is no player, for example outside a world.
        if (mc.player == null || !isVisible()) {
            return;
        }

        GuiGraphics guiGraphics = event.getGuiGraphics();
        int color = 0xFFFFFF; // Cor branca
        float scale = 0.8f; // Escala aplicada à logo

        // Pushing and popping keeps the scale confined to this one draw, so the rest of the HUD is
        // not shrunk.
        guiGraphics.pose().pushPose();
        guiGraphics.pose().scale(scale, scale, 1.0f);
        // The coordinates are divided by the scale because the pose is scaled. With x = 10 and
        // scale 0.8 the string is drawn at 12, which the scale maps back to 9.6 on screen.
        guiGraphics.drawString(mc.font, "\uE017", (int)(x / scale), (int)(y / scale), color, false);
        guiGraphics.pose().popPose();
    }

    @SubscribeEvent
    public static void onRegisterCommand(RegisterClientCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // Usage is /dev_setlogo <x> <y>. Any integers are stored as given, including negative or
        // off-screen values, and returning 1 reports success.
        dispatcher.register(Commands.literal("dev_setlogo")
                .then(Commands.argument("x", IntegerArgumentType.integer())
                        .then(Commands.argument("y", IntegerArgumentType.integer())
                                .executes(context -> {
                                    x = IntegerArgumentType.getInteger(context, "x");
                                    y = IntegerArgumentType.getInteger(context, "y");
                                    return 1;
                                }))));
    }
}
