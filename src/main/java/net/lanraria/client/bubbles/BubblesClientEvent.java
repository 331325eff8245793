/*
 * Before each player is rendered on the client, this drops that player's expired chat-bubble
 * messages and draws the rest. The shared state is ClientBubblesUtil.BUBBLES_SYNC, a map from
 * player UUID to Bubble. An entry is removed as soon as it has no messages left.
 */
package net.lanraria.client.bubbles;

import com.mojang.logging.LogUtils;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLivingEvent;
import net.lanraria.util.Bubble;
import net.lanraria.util.Message;

import org.slf4j.Logger;

@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
public class BubblesClientEvent {
    private static final Logger LOGGER = LogUtils.getLogger();

    @SubscribeEvent
    public static void bubblesRenderEvent(RenderLivingEvent.Pre<Player, PlayerModel<Player>> event) {
        UUID uuid = event.getEntity().getUUID();
        // Players with no bubble entry are skipped before any other work.
        if (!ClientBubblesUtil.BUBBLES_SYNC.containsKey(uuid)) return;

        // An invisible or dying player keeps its entry untouched, so pruning waits until the
        // player can be drawn again.
        if (event.getEntity().isInvisible() || event.getEntity().isDeadOrDying()) return;

        Bubble bubble = ClientBubblesUtil.BUBBLES_SYNC.get(uuid);
        // filter out messages that have expired
        bubble.getMessages().removeIf(message -> message.getStartTime() + TimeUnit.SECONDS.toMillis(message.getDuration()) < System.currentTimeMillis());
        // Removing the emptied entry makes later frames return early at the containsKey check.
        if (bubble.getMessages().isEmpty()) {
            ClientBubblesUtil.BUBBLES_SYNC.remove(uuid);
            return;
        }

        // The index counts only messages that are actually drawn, and the first drawn one gets the
        // i == 0 flag.
        int i = 0;
        for (Message message : bubble.getMessages()) {
            // A message that starts at 10000 ms with a duration of 5 s ends at 15000 ms. The
            // expiry test is repeated here because the clock moves on after the removeIf.
            long endTimestamp = message.getStartTime() + TimeUnit.SECONDS.toMillis(message.getDuration());
            // only render messages that haven't expired
            if (endTimestamp >= System.currentTimeMillis()) {
                ClientBubblesUtil.draw(message, bubble.getMessages(), event, endTimestamp, event.getEntity().isDiscrete(), true, true, i == 0, i);
                i++;
            }
        }

    }
}
