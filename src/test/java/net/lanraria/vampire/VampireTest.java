/*
 * Runs the vampire features on a test server. A bite is made by posting an entity-interact event
 * on the NeoForge bus and reading whether a handler cancelled it. The tests then check health,
 * bite stacks, the blood item given to the vampire and the animation payloads sent to the victim.
 * Other tests call the stack handler directly and advance server ticks to watch anemia tiers and
 * decay. The saved bloodmoon and player-blood-only flags are switched inside try/finally so they
 * are cleared afterwards, and vampires are told apart from other players by the "vampiro" tag.
 */
package net.lanraria.vampire;

import static org.junit.jupiter.api.Assertions.*;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import java.util.ArrayList;
import java.util.List;
import net.lanraria.TestHost;
import net.lanraria.event.VampireBloodmoonHandler;
import net.lanraria.init.LanrariaModItems;
import net.lanraria.init.LanrariaModMobEffects;
import net.lanraria.item.SangueItem;
import net.lanraria.network.VampireBiteAnimPacket;
import net.lanraria.protection.Claim;
import net.lanraria.protection.ClaimData;
import net.lanraria.world.saveddata.BloodmoonData;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;

class VampireTest {

    /**
     * Creates a test player at height 64 and turns body and head to the same yaw. Yaw 0 faces +z,
     * so at the same x a player with a smaller z stands behind one with a larger z, which the bite
     * tests rely on.
     */
    private static ServerPlayer at(String name, double x, double z, float yRot) {
        ServerPlayer p = TestHost.player(name);
        p.setPos(x, 64, z);
        p.setYRot(yRot);
        p.setYHeadRot(yRot);
        return p;
    }

    /**
     * Returns true only when some handler cancelled the interact event, which the tests read as a
     * bite that was taken; every refused bite is expected to leave the event uncancelled.
     */
    private static boolean bite(ServerPlayer biter, Entity target) {
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(biter, InteractionHand.MAIN_HAND, target)).isCanceled();
    }

    /**
     * Stack counts are asked for at a given game tick, so decay is judged against this value.
     */
    private static long now(ServerPlayer p) {
        return p.level().getGameTime();
    }

    @Test
    void vampireBitesPlayerFromBehindOnceInItsCooldown() {
        ServerPlayer victim = at("VBVictim", 500.5, 500.5, 0F); // looks towards +z
        ServerPlayer vamp = at("VBVamp", 500.5, 499.8, 0F);      // right behind it
        vamp.addTag("vampiro");
        // Counted before the bite so that payloads sent to this player earlier cannot throw off
        // the size check below.
        int bitesBefore = TestHost.payloads(victim, VampireBiteAnimPacket.class).size();

        assertTrue(bite(vamp, victim));
        // Trace: the first bite meets 0 stacks, so it deals 7 + 0.5 × 0 = 7, and 20 − 7 = 13.
        assertEquals(13.0F, victim.getHealth(), 1e-4);
        assertEquals(1, VampireBloodmoonHandler.getCurrentStacks(victim, now(victim)));
        // The vampire must now hold a blood item marked as player blood and labelled with the
        // victim's name.
        ItemStack blood = vamp.getInventory().items.stream().filter(SangueItem::isBloodItem).findFirst().orElseThrow();
        assertEquals(SangueItem.BloodSourceType.PLAYER, SangueItem.getBloodSourceType(blood));
        assertEquals("VBVictim", SangueItem.getBloodSourceLabel(blood));
        List<VampireBiteAnimPacket> anims = TestHost.payloads(victim, VampireBiteAnimPacket.class);
        // Exactly one more animation payload must reach the victim, and the newest one must name
        // the vampire as attacker.
        assertEquals(bitesBefore + 1, anims.size());
        assertEquals(vamp.getUUID(), anims.get(anims.size() - 1).attackerId());

        // within the 40-tick cooldown nothing happens
        assertFalse(bite(vamp, victim));
        // A second bite inside the cooldown must leave health at 13, and the vampire gets a
        // message instead.
        assertEquals(13.0F, victim.getHealth(), 1e-4);
        assertTrue(TestHost.messages(vamp).stream().anyMatch(m -> m.contains("fangs need a moment")));

        // after it, the second bite deals 7 + 0.5 per stack
        TestHost.tick(41);
        // Reset so that leftover damage invulnerability cannot absorb the second bite.
        victim.invulnerableTime = 0;
        float health = victim.getHealth();
        assertTrue(bite(vamp, victim));
        // Trace: the one stack from the first bite gives 7 + 0.5 × 1 = 7.5 off the current health,
        // and the bite then raises the count to 2.
        assertEquals(health - 7.5F, victim.getHealth(), 1e-4);
        assertEquals(2, VampireBloodmoonHandler.getCurrentStacks(victim, now(victim)));
    }

    @Test
    void biteRefusedFromFrontFarOnVampiresByNonVampiresAndInOthersClaims() {
        ServerPlayer target = at("VRTarget", 600.5, 600.5, 0F);
        ServerPlayer vamp = at("VRVamp", 600.5, 601.2, 0F); // in front of the target
        vamp.addTag("vampiro");
        // Four refusals follow, each shown by an uncancelled event: the vampire in front of the
        // target, out of reach, a player without the tag, and a tagged target.
        assertFalse(bite(vamp, target));
        vamp.setPos(600.5, 64, 598.5);                        // behind but 2 blocks away
        assertFalse(bite(vamp, target));
        ServerPlayer human = at("VRHuman", 600.5, 599.8, 0F); // behind, in reach, but no fangs
        assertFalse(bite(human, target));
        target.addTag("vampiro");
        vamp.setPos(600.5, 64, 599.8);
        assertFalse(bite(vamp, target));                      // vampires are not bitten
        // Health still at 20 shows that none of the four attempts dealt damage.
        assertEquals(20.0F, target.getHealth(), 1e-4);

        ServerPlayer owner = TestHost.player("VROwner");
        // Another player's claim between corners 700,64,700 and 709,64,709; both the wolf and the
        // vampire stand inside it.
        ClaimData.get(owner.serverLevel()).addClaim(new Claim(owner.getUUID(), new BlockPos(700, 64, 700), new BlockPos(709, 64, 709), "pasto"));
        // Non-player entities are targets too; the vampire stands 0.7 blocks lower on z than the
        // wolf, yet the bite must be refused with a protection message and no damage.
        Wolf wolf = new Wolf(EntityType.WOLF, vamp.serverLevel());
        wolf.setPos(704.5, 64, 704.5);
        vamp.serverLevel().addFreshEntity(wolf);
        vamp.setPos(704.5, 64, 703.8);
        float wolfHealth = wolf.getHealth();
        assertFalse(bite(vamp, wolf));
        assertEquals(wolfHealth, wolf.getHealth(), 1e-4);
        assertTrue(TestHost.messages(vamp).stream().anyMatch(m -> m.contains("Entidade protegida")));
    }

    @Test
    void biteStacksGiveAnemiaByTierAndDecay() {
        ServerPlayer p = TestHost.player("VAnemic");
        double baseSpeed = p.getAttributeValue(Attributes.MOVEMENT_SPEED);
        // Ten stacks are applied at the same tick; tier 2 shows as amplifier 1 because amplifiers
        // start at 0.
        for (int i = 0; i < 10; i++) VampireBloodmoonHandler.applyBiteStack(p, now(p));
        MobEffectInstance anemia = p.getEffect(LanrariaModMobEffects.ANEMIA);
        assertNotNull(anemia);
        assertEquals(1, anemia.getAmplifier()); // 10 stacks = tier 2
        // Each tier takes 5% off both movement speed and blood magic resist, so tier 2 gives 0.9 ×
        // base speed and 1.0 − 0.1 = 0.9 resist.
        assertEquals(baseSpeed * (1 - 0.05 * 2), p.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        assertEquals(1.0 - 0.05 * 2, p.getAttributeValue(AttributeRegistry.BLOOD_MAGIC_RESIST), 1e-6);

        // Full food plus a little saturation lets the test see saturation drained before food.
        p.getFoodData().setFoodLevel(20);
        p.getFoodData().setSaturation(1.0F);
        TestHost.tick(200); // drains saturation first, then food; one stack decays after 200 ticks
        assertEquals(0.0F, p.getFoodData().getSaturationLevel(), 1e-6);
        assertTrue(p.getFoodData().getFoodLevel() < 20);
        // Trace: 10 − 1 = 9 after one 200-tick decay period.
        assertEquals(9, VampireBloodmoonHandler.getCurrentStacks(p, now(p)));
        // Ten more ticks let the attributes refresh; the test expects tier 1 at 9 stacks, which
        // leaves speed 5% lower.
        TestHost.tick(10);
        assertEquals(baseSpeed * (1 - 0.05), p.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);

        TestHost.tick(200 * 5); // down to 4 stacks: no tier, no anemia
        // Trace: 9 − 5 = 4 after five more periods, and the test expects no tier at that count.
        assertEquals(4, VampireBloodmoonHandler.getCurrentStacks(p, now(p)));
        TestHost.tick(10);
        assertNull(p.getEffect(LanrariaModMobEffects.ANEMIA));
        assertEquals(baseSpeed, p.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
    }

    @Test
    void bloodmoonBuffsVampiresOnlyWhileActiveAtNight() {
        ServerPlayer vamp = TestHost.player("VMoon");
        ServerPlayer human = TestHost.player("VMoonHuman");
        vamp.addTag("vampiro");
        BloodmoonData data = BloodmoonData.get(vamp.serverLevel());
        long dayTime = vamp.serverLevel().getDayTime();
        // The bloodmoon flag and the day time are kept in the level, so finally restores both even
        // when an assertion fails.
        try {
            // Day time 13000 is night; the buffs are expected when night and the active flag hold
            // together.
            vamp.serverLevel().setDayTime(13000);
            data.setActive(true);
            TestHost.tick(10);
            // A 10% buff: blood spell power goes from 1.0 to 1.10, max health from 20 to 22 and
            // attack damage to 1.0 × 1.10. A player without the tag stays at 20.
            assertEquals(1.10, vamp.getAttributeValue(AttributeRegistry.BLOOD_SPELL_POWER), 1e-6);
            assertEquals(22.0, vamp.getAttributeValue(Attributes.MAX_HEALTH), 1e-6);
            assertEquals(1.0 * 1.10, vamp.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
            assertEquals(20.0, human.getAttributeValue(Attributes.MAX_HEALTH), 1e-6);

            // Clearing the flag is expected to remove the buffs within 10 ticks.
            data.setActive(false);
            TestHost.tick(10);
            assertEquals(1.0, vamp.getAttributeValue(AttributeRegistry.BLOOD_SPELL_POWER), 1e-6);
            assertEquals(20.0, vamp.getAttributeValue(Attributes.MAX_HEALTH), 1e-6);
        } finally {
            data.setActive(false);
            vamp.serverLevel().setDayTime(dayTime);
        }
    }

    /**
     * Uses the main-hand item, then runs 40 ticks so that eating started by use has time to
     * finish.
     */
    private static void eat(ServerPlayer p, Item item) {
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        p.getMainHandItem().use(p.level(), p, InteractionHand.MAIN_HAND);
        TestHost.tick(40);
    }

    @Test
    void vampireFoodFeedsOnlyVampiresAndAnimalBloodNotInPlayerOnlyMode() {
        ServerPlayer vamp = TestHost.player("VFeeder");
        ServerPlayer human = TestHost.player("VFeedHuman");
        vamp.addTag("vampiro");
        BloodmoonData data = BloodmoonData.get(vamp.serverLevel());

        // Food starts at 10 so that any gain would show; a human's food must stay at 10, and the
        // human gets an "Only vampires" message.
        human.getFoodData().setFoodLevel(10);
        eat(human, LanrariaModItems.DONUT_DE_SANGUE.get());
        assertEquals(10, human.getFoodData().getFoodLevel());
        assertTrue(TestHost.messages(human).stream().anyMatch(m -> m.contains("Only vampires")));

        vamp.getFoodData().setFoodLevel(10);
        eat(vamp, LanrariaModItems.DONUT_DE_SANGUE.get());
        assertEquals(15, vamp.getFoodData().getFoodLevel()); // GeneralConfig: donut nutrition 5

        // Player-blood-only satiation is switched on here and switched off again in finally.
        try {
            data.setPlayerBloodOnlySatiation(true);
            vamp.getFoodData().setFoodLevel(10);
            eat(vamp, LanrariaModItems.DONUT_DE_SANGUE.get());
            // In this mode the donut and animal blood both leave food at 10, while player blood
            // adds 4, giving 14.
            assertEquals(10, vamp.getFoodData().getFoodLevel());
            vamp.setItemInHand(InteractionHand.MAIN_HAND, SangueItem.createBloodStack(SangueItem.BloodSourceType.ANIMAL, "COW"));
            vamp.getMainHandItem().use(vamp.level(), vamp, InteractionHand.MAIN_HAND);
            TestHost.tick(40);
            assertEquals(10, vamp.getFoodData().getFoodLevel());
            vamp.setItemInHand(InteractionHand.MAIN_HAND, SangueItem.createBloodStack(SangueItem.BloodSourceType.PLAYER, "Ana"));
            vamp.getMainHandItem().use(vamp.level(), vamp, InteractionHand.MAIN_HAND);
            TestHost.tick(40);
            assertEquals(14, vamp.getFoodData().getFoodLevel()); // blood nutrition 4
        } finally {
            data.setPlayerBloodOnlySatiation(false);
        }

        // The bloodshake tooltip must contain that exact nutrition and saturation line; the whole
        // list is passed as the failure message.
        List<Component> tooltip = new ArrayList<>();
        ItemStack shake = new ItemStack(LanrariaModItems.BLOODSHAKE.get());
        shake.getItem().appendHoverText(shake, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        assertTrue(tooltip.stream().anyMatch(c -> c.getString().equals("Nutrition: 6 | Saturation: 7.2")), tooltip.toString());
    }
}
