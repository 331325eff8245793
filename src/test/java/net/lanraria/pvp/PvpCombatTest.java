/*
 * Checks the server-side PvP lock by dealing damage from real damage sources, ticking the world
 * through TestHost, and then reading both the lock state and the SyncPvpCombatPacket payloads each
 * player received. The first test follows one lock from the hit until it expires. The second
 * checks that self damage and mob damage start no lock, and that a later player hit moves the
 * stored end tick forward.
 */
package net.lanraria.pvp;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.lanraria.TestHost;
import net.lanraria.config.EffectsConfig;
import net.lanraria.network.SyncPvpCombatPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import org.junit.jupiter.api.Test;

class PvpCombatTest {

    /**
     * Reports the active flag of the newest SyncPvpCombatPacket recorded for the player, which is
     * the state the client was told most recently; the assertion stops the test if no such packet
     * was sent.
     */
    private static boolean lastSent(ServerPlayer player) {
        List<SyncPvpCombatPacket> sent = TestHost.payloads(player, SyncPvpCombatPacket.class);
        assertFalse(sent.isEmpty(), "no SyncPvpCombatPacket for " + player.getGameProfile().getName());
        return sent.get(sent.size() - 1).active();
    }

    @Test
    void hittingAnotherPlayerLocksBothForTheConfiguredTime() {
        ServerPlayer attacker = TestHost.player("PvpAtk");
        ServerPlayer target = TestHost.player("PvpTgt");
        // One tick lets the login sync reach both players before the idle state is checked.
        TestHost.tick(1);
        assertFalse(lastSent(attacker), "login sends the idle state");

        target.hurt(target.damageSources().playerAttack(attacker), 1.0F);
        // The tick after the hit lets the resulting sync packets be delivered before the last-sent
        // state is read.
        TestHost.tick(1);
        assertTrue(PvpCombatUtil.isInPvp(attacker));
        assertTrue(PvpCombatUtil.isInPvp(target));
        assertTrue(lastSent(attacker));
        assertTrue(lastSent(target));

        // The config is in seconds and is converted at 20 ticks per second, so 10 seconds gives
        // 200 ticks; ticking lockTicks - 5 stops 5 ticks short of expiry, and the next 10 ticks
        // end 5 ticks past it.
        int lockTicks = EffectsConfig.OCCULTISM_DRIKWING_PVP_LOCK_SECONDS.get() * 20;
        TestHost.tick(lockTicks - 5);
        assertTrue(PvpCombatUtil.isInPvp(target), "still locked before the time is up");
        TestHost.tick(10);
        assertFalse(PvpCombatUtil.isInPvp(attacker));
        assertFalse(PvpCombatUtil.isInPvp(target));
        assertFalse(lastSent(attacker));
        assertFalse(lastSent(target));
    }

    @Test
    void selfAndMobDamageDoNotLockAndALaterHitExtendsTheLock() {
        ServerPlayer a = TestHost.player("PvpSelf");
        ServerPlayer b = TestHost.player("PvpOther");
        TestHost.tick(1);
        // Neither a self-inflicted player attack nor a mob attack may start a lock.
        a.hurt(a.damageSources().playerAttack(a), 1.0F);
        Creeper creeper = new Creeper(EntityType.CREEPER, a.serverLevel());
        a.hurt(a.damageSources().mobAttack(creeper), 1.0F);
        TestHost.tick(1);
        assertFalse(PvpCombatUtil.isInPvp(a));

        a.hurt(a.damageSources().playerAttack(b), 1.0F);
        // The stored value is the absolute tick at which the lock ends.
        long first = a.getData(PvpCombatAttachments.PVP_COMBAT_DATA.get()).getPvpLockedUntilTick();
        TestHost.tick(20);
        // Clearing the hurt cooldown makes sure the second hit is processed.
        a.invulnerableTime = 0;
        a.hurt(a.damageSources().playerAttack(b), 1.0F);
        long second = a.getData(PvpCombatAttachments.PVP_COMBAT_DATA.get()).getPvpLockedUntilTick();
        // The second hit comes 20 ticks after the first and the end tick is computed from the time
        // of the hit, so the end moves forward by exactly 20: for a hit at tick t and a lock of L
        // ticks, first is t + L and second is t + 20 + L.
        assertEquals(first + 20, second);
    }
}
