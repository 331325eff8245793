package net.lanraria.devcommands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lanraria", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class LogoOverlayHandler {

    private static int x = 10;
    private static int y = 30;

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) {
            return;
        }

        GuiGraphics guiGraphics = event.getGuiGraphics();
        int color = 0xFFFFFF; // Cor branca
        float scale = 0.8f; // Escala aplicada à logo

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(scale, scale, 1.0f);
        guiGraphics.m_280056_(mc.f_91062_, "\uE017", (int)(x / scale), (int)(y / scale), color, false);
        guiGraphics.m_280168_().m_85849_();
    }

    @SubscribeEvent
    public static void onRegisterCommand(RegisterClientCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        dispatcher.register(Commands.m_82127_("dev_setlogo")
                .then(Commands.m_82129_("x", IntegerArgumentType.integer())
                        .then(Commands.m_82129_("y", IntegerArgumentType.integer())
                                .executes(context -> {
                                    x = IntegerArgumentType.getInteger(context, "x");
                                    y = IntegerArgumentType.getInteger(context, "y");
                                    return 1;
                                }))));
    }
}
