/*
 * Exercises the spells, the cursed shield's on-hit effect, and the thrown projectiles on a running
 * test server. Each test puts its player at separate far-off coordinates so entities from
 * different tests do not meet. A test casts through attemptInitiateCast, uses an item or spawns a
 * projectile, ticks the world, and then checks health, effects, entities and packets. Where damage
 * is fixed, targets get 100 health and exact values are compared, so the arithmetic in each
 * assertion can be followed.
 */
package net.lanraria.spell;

import static org.junit.jupiter.api.Assertions.*;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import java.util.List;
import net.lanraria.TestHost;
import net.lanraria.entity.MagnoliaPoisonArrowProjectile;
import net.lanraria.entity.MagnoliaPoisonCloud;
import net.lanraria.entity.MolotovProjectile;
import net.lanraria.entity.RainbowFireballProjectile;
import net.lanraria.entity.SpiritRamProjectile;
import net.lanraria.init.LanrariaModItems;
import net.lanraria.init.LanrariaModMobEffects;
import net.lanraria.init.LanrariaModSpells;
import net.lanraria.network.RainbowExplosionParticlesPacket;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

class SpellsTest {

    /**
     * Casts at level 1 with the main-hand item and CastSource.SWORD; the returned boolean tells
     * whether the cast started, so false means a precondition such as the held item or the
     * cooldown blocked it.
     */
    private static boolean cast(AbstractSpell spell, ServerPlayer player) {
        return spell.attemptInitiateCast(player.getMainHandItem(), 1, player.level(), player, CastSource.SWORD, true, "mainhand");
    }

    /**
     * Lists entities of the given type inside the player's block box widened by r in every
     * direction.
     */
    private static <T extends Entity> List<T> near(ServerPlayer p, Class<T> type, double r) {
        return p.serverLevel().getEntitiesOfClass(type, new AABB(p.blockPosition()).inflate(r));
    }

    private static Wolf wolf(ServerLevel level, double x, double y, double z) {
        Wolf wolf = new Wolf(EntityType.WOLF, level);
        wolf.setPos(x, y, z);
        // Adding the wolf to the level makes it tick and lets it be hit and found by entity
        // searches.
        level.addFreshEntity(wolf);
        return wolf;
    }

    @Test
    void spellsAreRegistered() {
        for (String id : List.of("spirit_ram", "spirit_barrier", "devil_trigger", "magnolia_poison_arrow", "rainbow_fireball"))
            assertNotNull(SpellRegistry.getSpell(ResourceLocation.fromNamespaceAndPath("lanraria", id)), id);
        // The registry lookup must return the same instance that the mod's spell holder supplies.
        assertSame(LanrariaModSpells.SPIRIT_RAM.get(), SpellRegistry.getSpell(ResourceLocation.parse("lanraria:spirit_ram")));
    }

    @Test
    void spiritRamFromCursedShieldOnlyFiresProjectileWithSpellPowerDamage() {
        ServerPlayer p = TestHost.player("SpRam");
        p.setPos(1000.5, 64, 1000.5);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.TORCH));
        // Holding a torch, the cast fails and no projectile spawns.
        assertFalse(cast(LanrariaModSpells.SPIRIT_RAM.get(), p));
        assertTrue(near(p, SpiritRamProjectile.class, 4).isEmpty());

        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LanrariaModItems.CURSED_SHIELD.get()));
        assertTrue(cast(LanrariaModSpells.SPIRIT_RAM.get(), p));
        List<SpiritRamProjectile> rams = near(p, SpiritRamProjectile.class, 4);
        assertEquals(1, rams.size());
        // A level-1 cast by this player gives a projectile damage of exactly 6.
        assertEquals(6.0F, rams.get(0).getDamage(), 1e-4);
        assertSame(p, rams.get(0).getOwner());
        assertFalse(cast(LanrariaModSpells.SPIRIT_RAM.get(), p)); // 5 s cooldown
    }

    @Test
    void spiritBarrierBlocksFirstFrontalHitThenReducesAndExpires() {
        ServerPlayer p = TestHost.player("SpBarrier");
        ServerPlayer foe = TestHost.player("SpBarrierFoe");
        p.setPos(1100.5, 64, 1100.5);
        p.setYRot(0F);
        p.setYHeadRot(0F);              // faces +z
        foe.setPos(1100.5, 64, 1102.5); // in front
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.TORCH));
        // As with spirit ram, the barrier requires the cursed shield in the main hand.
        assertFalse(cast(LanrariaModSpells.SPIRIT_BARRIER.get(), p));
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LanrariaModItems.CURSED_SHIELD.get()));
        assertTrue(cast(LanrariaModSpells.SPIRIT_BARRIER.get(), p));
        assertTrue(SpiritBarrierService.isActive(p));

        // The first frontal hit is blocked completely: hurt returns false and health stays at the
        // full 20.
        assertFalse(p.hurt(p.damageSources().playerAttack(foe), 10F));
        assertEquals(20F, p.getHealth(), 1e-4);
        assertTrue(p.hurt(p.damageSources().playerAttack(foe), 10F));
        // The second frontal hit of 10 costs only 6, taking health from 20 to 14.
        assertEquals(14F, p.getHealth(), 1e-4);
        foe.setPos(1100.5, 64, 1098.5);  // from behind: full damage
        // The previous hit started the hurt cooldown, and a smaller 4-damage hit inside it would
        // be ignored, so the cooldown is cleared first.
        p.invulnerableTime = 0;
        assertTrue(p.hurt(p.damageSources().playerAttack(foe), 4F));
        // A hit from behind takes the full 4, moving health from 14 to 10.
        assertEquals(10F, p.getHealth(), 1e-4);

        // After 81 ticks the barrier must have ended.
        TestHost.tick(81);
        assertFalse(SpiritBarrierService.isActive(p));
    }

    @Test
    void fourthCursedShieldHitProcsConcussiveBlowsWithRootThenImmunity() {
        ServerPlayer p = TestHost.player("SpShield");
        p.setPos(1200.5, 64, 1200.5);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LanrariaModItems.CURSED_SHIELD.get()));
        Wolf target = wolf(p.serverLevel(), 1201.5, 64, 1200.5);
        // 100 health keeps the wolf alive through every hit in this test.
        target.getAttribute(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH).setBaseValue(100);
        target.setHealth(100);
        for (int i = 0; i < 3; i++) {
            // Clearing the hurt cooldown before each swing makes every attack land and count
            // toward the proc.
            target.invulnerableTime = 0;
            p.attack(target);
        }
        assertEquals(97F, target.getHealth(), 1e-4); // 1 per hit
        assertNull(target.getEffect(LanrariaModMobEffects.CONCUSSIVE_ROOT));
        // Three hits have built the stacks, so the next hit triggers the proc.
        assertTrue(ConcussiveBlowsService.willProc(target));
        target.invulnerableTime = 0;
        p.attack(target);
        assertEquals(91F, target.getHealth(), 1e-4); // 1 + 5 x spirit power 1
        assertNotNull(target.getEffect(LanrariaModMobEffects.CONCUSSIVE_ROOT));
        // The wolf is given horizontal motion so that the following tick can show the root
        // cancelling it.
        target.setDeltaMovement(new Vec3(0.5, 0.1, 0.5));
        TestHost.tick(1);
        assertEquals(0.0, target.getDeltaMovement().horizontalDistance(), 1e-9);

        for (int i = 0; i < 4; i++) { // within 3 s immunity no stacks build
            target.invulnerableTime = 0;
            p.attack(target);
        }
        assertFalse(ConcussiveBlowsService.willProc(target));
        // From 91, the four later hits deal 1 each with no proc, leaving 87.
        assertEquals(87F, target.getHealth(), 1e-4);
    }

    @Test
    void devilTriggerMultipliesBreakSpeed() {
        ServerPlayer p = TestHost.player("SpDevil");
        // post returns the event, so the resulting speed can be read; without the effect, the 2.0
        // speed is unchanged.
        PlayerEvent.BreakSpeed plain = NeoForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(p, Blocks.STONE.defaultBlockState(), 2.0F, BlockPos.ZERO));
        assertEquals(2.0F, plain.getNewSpeed(), 1e-5);
        // A level-2 cast from a spellbook needs no held item.
        assertTrue(LanrariaModSpells.DEVIL_TRIGGER.get().attemptInitiateCast(ItemStack.EMPTY, 2, p.level(), p, CastSource.SPELLBOOK, true, "spellbook"));
        // The amplifier is the cast level minus one.
        assertEquals(1, p.getEffect(LanrariaModMobEffects.DEVIL_TRIGGER).getAmplifier());
        PlayerEvent.BreakSpeed boosted = NeoForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(p, Blocks.STONE.defaultBlockState(), 2.0F, BlockPos.ZERO));
        // At amplifier 1 the speed is multiplied by 1.44, so 2.0 becomes 2.88.
        assertEquals(2.0F * 1.44F, boosted.getNewSpeed(), 1e-4);
    }

    @Test
    void usingAMolotovThrowsItAndItBurnsWhereItLands() {
        ServerPlayer p = TestHost.player("SpMolotov");
        ServerLevel level = p.serverLevel();
        p.setPos(1400.5, 64, 1400.5);
        // A stone floor at y 63 gives the molotov solid ground to land on near the wolf.
        for (int x = -8; x <= 8; x++)
            for (int z = -8; z <= 8; z++) level.setBlock(new BlockPos(1400 + x, 63, 1400 + z), Blocks.STONE.defaultBlockState(), 3);
        Wolf wolf = wolf(level, 1400.5, 64, 1404.5);
        p.setXRot(35F); // looks down towards +z
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LanrariaModItems.MOLOTOV.get(), 2));
        // Using the item throws one molotov and leaves one of the two in the stack.
        p.getMainHandItem().use(level, p, InteractionHand.MAIN_HAND);
        assertEquals(1, p.getMainHandItem().getCount());
        // get(0) stops the test if no molotov spawned within 3 blocks.
        MolotovProjectile molotov = near(p, MolotovProjectile.class, 3).get(0);
        float health = wolf.getHealth();
        TestHost.tick(20);
        assertTrue(molotov.isRemoved());
        assertTrue(wolf.getHealth() < health);
        assertTrue(wolf.isOnFire());
    }

    @Test
    void molotovRainbowFireballAndMagnoliaArrowHurtAround() {
        ServerPlayer p = TestHost.player("SpThrower");
        ServerLevel level = p.serverLevel();
        p.setPos(1300.5, 64, 1290.5);
        for (int x = -6; x <= 6; x++)
            for (int z = -6; z <= 6; z++) level.setBlock(new BlockPos(1300 + x, 63, 1300 + z), Blocks.STONE.defaultBlockState(), 3);

        Wolf w1 = wolf(level, 1301.5, 64, 1300.5);
        // The molotov starts half a block above the floor, one block from w1, and falls straight
        // down at 0.6 per tick, so it lands within the 3 ticks.
        MolotovProjectile molotov = new MolotovProjectile(level, 1300.5, 64.5, 1300.5);
        molotov.setOwner(p);
        molotov.setDeltaMovement(0, -0.6, 0);
        level.addFreshEntity(molotov);
        float h1 = w1.getHealth();
        TestHost.tick(3);
        assertTrue(molotov.isRemoved());
        assertTrue(w1.getHealth() < h1);
        assertTrue(w1.isOnFire());

        Wolf w2 = wolf(level, 1302.0, 64, 1296.5);
        RainbowFireballProjectile fireball = new RainbowFireballProjectile(level, p);
        fireball.setDamage(10F);
        fireball.setExplosionRadius(3F);
        // The fireball starts 0.3 above the floor, half a block from w2, and is shot straight
        // down.
        fireball.setPos(1301.5, 64.3, 1296.5);
        fireball.shoot(new Vec3(0, -1, 0));
        // The packet count is taken before the fireball exists, so exactly one new explosion
        // packet must follow.
        int before = TestHost.payloads(p, RainbowExplosionParticlesPacket.class).size();
        float h2 = w2.getHealth();
        level.addFreshEntity(fireball);
        TestHost.tick(3);
        assertTrue(fireball.isRemoved());
        assertTrue(w2.getHealth() < h2);
        assertEquals(before + 1, TestHost.payloads(p, RainbowExplosionParticlesPacket.class).size());

        p.setPos(1298.5, 64, 1303.5);
        p.setYRot(-90F); // looks towards +x
        p.setXRot(15F); // and a little down
        Wolf w3 = wolf(level, 1302.5, 64, 1303.5);
        // 100 health keeps the wolf alive through the arrow and the cloud, so their damage can be
        // read.
        w3.getAttribute(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH).setBaseValue(100);
        w3.setHealth(100);
        assertTrue(LanrariaModSpells.MAGNOLIA_POISON_ARROW.get().attemptInitiateCast(ItemStack.EMPTY, 1, level, p, CastSource.SPELLBOOK, true, "spellbook"));
        TestHost.tick(3);
        // 12 damage from 100 would leave 88; the check allows more because the cloud may already
        // have hurt the wolf.
        assertTrue(w3.getHealth() <= 88F, "arrow damage " + w3.getHealth()); // 12 spell power
        List<MagnoliaPoisonCloud> clouds = level.getEntitiesOfClass(MagnoliaPoisonCloud.class, new AABB(w3.blockPosition()).inflate(3));
        assertEquals(1, clouds.size());
        // The cloud made by this cast deals 1.2 damage.
        assertEquals(1.2F, clouds.get(0).getDamage(), 1e-4);
        float afterArrow = w3.getHealth();
        // The hurt cooldown from the arrow is cleared so the cloud's damage can register.
        w3.invulnerableTime = 0;
        TestHost.tick(40);
        assertTrue(w3.getHealth() < afterArrow);
        assertNotNull(w3.getEffect(MobEffects.POISON));
        // After 200 more ticks the cloud has expired and no arrow remains within 8 blocks of the
        // wolf.
        TestHost.tick(200);
        assertTrue(clouds.get(0).isRemoved());
        assertTrue(level.getEntitiesOfClass(MagnoliaPoisonArrowProjectile.class, new AABB(w3.blockPosition()).inflate(8)).isEmpty());
    }
}
