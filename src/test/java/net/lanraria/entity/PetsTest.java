/*
 * Checks the mod's pets and creatures on a test-host server. The first tests cover default
 * attributes and a server-wide Max variant set by command. The rest cover Max fetching, handing
 * over and dropping items, and Lobo Helsing's taming and feeding. The max helper spawns a Max
 * bound to an owner, and the behaviour tests advance game time with TestHost.tick before checking
 * entity state.
 */
package net.lanraria.entity;

import static org.junit.jupiter.api.Assertions.*;

import net.lanraria.TestHost;
import net.lanraria.init.LanrariaModEntities;
import net.lanraria.init.LanrariaModItems;
import net.lanraria.world.saveddata.MaxVariantData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class PetsTest {

    private static MaxDogEntity max(ServerPlayer owner, double x, double z) {
        // Creates Max in the owner's level, places him at y 64 and adds him to the world before
        // setting the owner.
        MaxDogEntity max = LanrariaModEntities.MAX.get().create(owner.serverLevel());
        max.setPos(x, 64, z);
        owner.serverLevel().addFreshEntity(max);
        max.setMaxOwner(owner);
        return max;
    }

    @Test
    void entityTypesGetTheirAttributes() {
        assertTrue(DefaultAttributes.hasSupplier(LanrariaModEntities.LANRARIA_GHOST.get()));
        assertTrue(DefaultAttributes.hasSupplier(LanrariaModEntities.LOBO_HELSING.get()));
        assertTrue(DefaultAttributes.hasSupplier(LanrariaModEntities.MAX.get()));
        ServerLevel level = TestHost.server().overworld();
        // Untamed base values: 30 max health for the ghost and 5 attack damage for Lobo.
        assertEquals(30.0, LanrariaModEntities.LANRARIA_GHOST.get().create(level).getAttributeValue(Attributes.MAX_HEALTH), 1e-9);
        assertEquals(5.0, LanrariaModEntities.LOBO_HELSING.get().create(level).getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);
    }

    @Test
    void maxVariantCommandSavesAndAppliesToLoadedMax() {
        ServerPlayer op = TestHost.player("PetOp");
        // Permission level 2 lets this player run the variant command.
        TestHost.server().getPlayerList().op(op, 2);
        // Max is spawned before the command, so the test shows the change reaches an already
        // loaded Max.
        MaxDogEntity max = max(op, 2000.5, 2000.5);
        try {
            TestHost.run(op, "/max_variant cursed");
            assertTrue(MaxVariantData.get(TestHost.server()).isCursed());
            assertTrue(max.isCursedVariant());
            assertTrue(TestHost.messages(op).stream().anyMatch(m -> m.startsWith("Variação global do Max definida como amaldiçoada")));
            TestHost.run(op, "/max_variant status");
            assertTrue(TestHost.messages(op).contains("Variação global atual do Max: amaldiçoada."));
            ServerPlayer guest = TestHost.player("PetGuest");
            // A non-operator runs the same command, and the saved variant must stay cursed.
            TestHost.run(guest, "/max_variant normal");
            assertTrue(MaxVariantData.get(TestHost.server()).isCursed()); // not an operator
        } finally {
            // Resets the global variant with a null player so later tests start from normal even
            // if an assertion above fails. The check after it shows the reset reaches the loaded
            // Max too.
            TestHost.run(null, "/max_variant normal");
        }
        assertFalse(max.isCursedVariant());
    }

    @Test
    void maxFetchesGivesTakesAndSits() {
        ServerPlayer owner = TestHost.player("PetMaxOwner");
        owner.setPos(2100.5, 64, 2100.5);
        MaxDogEntity max = max(owner, 2101.5, 2100.5);
        // A stack of two eggs lies two blocks from the owner and one block from Max.
        ItemEntity ball = new ItemEntity(owner.serverLevel(), 2102.5, 64, 2100.5, new ItemStack(Items.EGG, 2));
        owner.serverLevel().addFreshEntity(ball);
        // Twenty-five ticks give Max time to reach the eggs; he takes only one of the two.
        TestHost.tick(25);
        assertTrue(max.getMouthItem().is(Items.EGG));
        assertEquals(1, ball.getItem().getCount());

        // What an interaction does depends on the hand and the mouth. An empty hand with a full
        // mouth takes the item. A held stack gives one item. Empty on both sides toggles sitting.
        owner.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        owner.interactOn(max, InteractionHand.MAIN_HAND); // takes it from Max's mouth
        assertFalse(max.hasMouthItem());
        assertTrue(owner.getInventory().items.stream().anyMatch(s -> s.is(Items.EGG)));

        owner.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.TORCH, 3));
        owner.interactOn(max, InteractionHand.MAIN_HAND); // gives one
        assertTrue(max.getMouthItem().is(Items.TORCH));
        // Only one torch moves to Max, so three in hand become two.
        assertEquals(2, owner.getMainHandItem().getCount());

        owner.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        owner.interactOn(max, InteractionHand.MAIN_HAND); // takes the torch back
        assertFalse(max.hasMouthItem());
        owner.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        // The sitting state is recorded first because the interaction toggles it rather than
        // setting a fixed value.
        boolean sitting = max.isOrderedToSit();
        owner.interactOn(max, InteractionHand.MAIN_HAND); // empty hand, empty mouth: sits
        assertNotEquals(sitting, max.isOrderedToSit());
    }

    @Test
    void maxFetchesOnlyPickableArrowsAsTheyWereAndDropsWhatHeCarriesWhenHeDies() {
        ServerPlayer owner = TestHost.player("PetMaxArcher");
        owner.setPos(2200.5, 64, 2200.5);
        MaxDogEntity max = max(owner, 2201.5, 2200.5);
        Arrow infinite = new Arrow(owner.serverLevel(), owner, new ItemStack(Items.ARROW), null);
        // CREATIVE_ONLY marks an arrow a survival player could not collect, so Max must leave it.
        infinite.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
        infinite.setPos(2202.5, 64, 2200.5);
        owner.serverLevel().addFreshEntity(infinite);
        TestHost.tick(20);
        assertFalse(max.hasMouthItem(), "an arrow that cannot be picked up stays");
        // Discarded so it cannot be fetched during the next part.
        infinite.discard();

        Arrow tipped = new Arrow(owner.serverLevel(), owner, new ItemStack(Items.TIPPED_ARROW), null);
        tipped.setPos(2202.5, 64, 2200.5);
        owner.serverLevel().addFreshEntity(tipped);
        TestHost.tick(20);
        // The arrow is fetched as the item it was made from: a tipped arrow, not a plain one.
        assertTrue(max.getMouthItem().is(Items.TIPPED_ARROW));

        max.kill();
        // Searches two blocks around Max's bounding box for the tipped arrow dropped on death.
        assertTrue(owner.serverLevel().getEntitiesOfClass(ItemEntity.class, max.getBoundingBox().inflate(2))
                .stream().anyMatch(item -> item.getItem().is(Items.TIPPED_ARROW)));
    }

    @Test
    void loboHelsingIsTamedAndFedWithSausages() {
        ServerPlayer owner = TestHost.player("PetLoboOwner");
        LoboHelsingEntity lobo = LanrariaModEntities.LOBO_HELSING.get().create(owner.serverLevel());
        lobo.setPos(2200.5, 64, 2200.5);
        owner.serverLevel().addFreshEntity(lobo);
        owner.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BONE, 64));
        // Tries taming with bones at most 60 times, stopping once tamed, so the loop ends even if
        // taming never succeeds.
        for (int i = 0; i < 60 && !lobo.isTame(); i++) owner.interactOn(lobo, InteractionHand.MAIN_HAND);
        assertTrue(lobo.isTame());
        // The tamed values, 32 max health and 6 attack damage, are higher than the untamed ones
        // checked earlier.
        assertEquals(32.0, lobo.getAttributeValue(Attributes.MAX_HEALTH), 1e-9);
        assertEquals(6.0, lobo.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);

        // Sausages count as food and bones do not, even though bones tame him.
        assertTrue(lobo.isFood(new ItemStack(LanrariaModItems.SAUSAGE.get())));
        assertFalse(lobo.isFood(new ItemStack(Items.BONE)));
        // Feeding a happy sausage uses one of the two and puts Lobo in love mode.
        owner.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LanrariaModItems.HAPPY_SAUSAGE.get(), 2));
        owner.interactOn(lobo, InteractionHand.MAIN_HAND);
        assertEquals(1, owner.getMainHandItem().getCount());
        assertTrue(lobo.isInLove());
    }
}
