/*
 * Checks that the bypass tag spares a player only out-of-border damage. It also checks that, one
 * tick after the tag is added or removed, the last sync payload sent to that player carries the
 * new state.
 */
package net.lanraria.worldborder;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.lanraria.TestHost;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class WorldBorderBypassTest {

    /**
     * Fails the test when no sync payload has been sent, and otherwise returns the flag in the
     * newest one.
     */
    private static boolean lastSent(ServerPlayer player) {
        List<SyncWorldBorderBypassPacket> sent = TestHost.payloads(player, SyncWorldBorderBypassPacket.class);
        assertFalse(sent.isEmpty());
        return sent.get(sent.size() - 1).active();
    }

    @Test
    void taggedPlayerTakesNoOutsideBorderDamageAndHisClientIsTold() {
        ServerPlayer tagged = TestHost.player("WbTagged");
        ServerPlayer plain = TestHost.player("WbPlain");
        TestHost.tick(1);
        assertFalse(lastSent(tagged));

        tagged.addTag(WorldBorderBypassUtil.BYPASS_TAG);
        TestHost.tick(1);
        assertTrue(lastSent(tagged));
        assertFalse(lastSent(plain));

        float before = tagged.getHealth();
        // Border damage returns false and leaves health unchanged for the tagged player, while
        // generic damage still lands.
        assertFalse(tagged.hurt(tagged.damageSources().outOfBorder(), 4.0F));
        assertEquals(before, tagged.getHealth());
        assertTrue(tagged.hurt(tagged.damageSources().generic(), 1.0F), "only border damage is skipped");
        assertTrue(plain.hurt(plain.damageSources().outOfBorder(), 4.0F));
        assertEquals(plain.getMaxHealth() - 4.0F, plain.getHealth());

        tagged.removeTag(WorldBorderBypassUtil.BYPASS_TAG);
        TestHost.tick(1);
        assertFalse(lastSent(tagged));
    }
}
