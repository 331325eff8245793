// Stand-in for NeoForge's GatherEffectScreenTooltipsEvent (not the real class): lets listeners edit the tooltip of an effect shown in an inventory screen.
package net.neoforged.neoforge.client.event;

import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.neoforged.bus.api.Event;

public class GatherEffectScreenTooltipsEvent extends Event {
    private final Screen screen;
    private final MobEffectInstance effectInst;
    private final List<Component> tooltip;

    public GatherEffectScreenTooltipsEvent(Screen screen, MobEffectInstance effectInst, List<Component> tooltip) {
        this.screen = screen;
        this.effectInst = effectInst;
        this.tooltip = tooltip;
    }

    public Screen getScreen() { return screen; }
    public MobEffectInstance getEffectInstance() { return effectInst; }
    public List<Component> getTooltip() { return tooltip; }
}
