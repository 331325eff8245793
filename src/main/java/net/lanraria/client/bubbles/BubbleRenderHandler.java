/*
 * On each living-render event for a player, looks up that player's MessageQueue in
 * BubbleManager.BUBBLES_SYNC, drops its lapsed messages, and hands each remaining one to
 * BubbleManager.draw with its place in the stack.
 */
package net.lanraria.client.bubbles;

import com.mojang.logging.LogUtils;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.lanraria.util.TimedMessage;
import net.lanraria.util.MessageQueue;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class BubbleRenderHandler {
    private static final Logger LOGGER = LogUtils.getLogger();

    @SubscribeEvent
    public static void bubblesRenderEvent(RenderLivingEvent.Pre<Player, PlayerModel<Player>> event) {
        UUID uuid = event.getEntity().m_20148_();

        if(!BubbleManager.BUBBLES_SYNC.containsKey(uuid)) {
            return;
        }

        if(event.getEntity().m_20145_() || event.getEntity().m_21224_()) {
            return;
        }


        MessageQueue bubble = BubbleManager.BUBBLES_SYNC.get(uuid);

        // Drop messages whose display time has run out
        bubble.getMessages().removeIf((timedMessage) -> timedMessage.getStartTime() + TimeUnit.SECONDS.toMillis(timedMessage.getDuration()) < System.currentTimeMillis());

        // A queue left empty is removed from the shared map, so later frames for this player stop
        // at the containsKey check above.
        if(bubble.getMessages().isEmpty()) {
            BubbleManager.BUBBLES_SYNC.remove(uuid);
            return;
        }


        int index = 0;

        for(TimedMessage message: bubble.getMessages()) {

            // Start time is in milliseconds and duration in seconds: a start of 10,000 with
            // duration 5 gives expire 15,000, so the message is skipped from 15,001 on.
            long expire = message.getStartTime() + TimeUnit.SECONDS.toMillis(message.getDuration());

            // The clock moves on after the removeIf above, so a message can still lapse here;
            // skipping it keeps index counting only messages that are drawn.
            if(expire < System.currentTimeMillis())
                continue;


            // index is 0 for the first drawn message, which index == 0 also flags, and rises by
            // one for each later drawn message.
            BubbleManager.draw(message, bubble.getMessages(), event, expire, event.getEntity().m_20163_(), true, true, index == 0, index);

            index++;
        }
    }
}
