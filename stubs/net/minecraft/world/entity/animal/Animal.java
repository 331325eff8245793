// Stand-in for Minecraft's Animal (not the real class): a breedable mob with a love mode.
package net.minecraft.world.entity.animal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    public abstract boolean isFood(ItemStack stack);
    public boolean isInLove() { return inLove > 0; }
    /**
     * The player is ignored here; the game also records them as the cause of the love mode.
     */
    public void setInLove(Player player) { inLove = 600; }
    public boolean canFallInLove() { return inLove <= 0; }

    @Override
    public void tick() { super.tick(); if (inLove > 0) inLove--; }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (isFood(stack) && getAge() == 0 && canFallInLove()) {
            if (!player.getAbilities().instabuild) stack.shrink(1);
            setInLove(player);
            return InteractionResult.SUCCESS;
        }
        return super.mobInteract(player, hand);
    }
}
