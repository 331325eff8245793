/*
 * Throwable item. Using it plays the snowball throw sound, launches a MolotovProjectile from the
 * player on the server, and uses up one item.
 */
package net.lanraria.item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.lanraria.entity.MolotovProjectile;

// Thrown as a snowball is; the MolotovProjectile burns and hurts around where it lands
public class MolotovItem extends Item {
    public MolotovItem() {
        super(new Item.Properties());
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.getItemInHand(usedHand);
        // A null player sends the sound to everyone nearby, including the thrower. The pitch is
        // 0.4 divided by a value from 0.8 to 1.2, so it falls between about 0.33 and 0.5.
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.SNOWBALL_THROW, SoundSource.NEUTRAL,
                0.5F, 0.4F / (level.getRandom().nextFloat() * 0.4F + 0.8F));
        if (!level.isClientSide) {
            MolotovProjectile molotov = new MolotovProjectile(level, player);
            // Gives the projectile this stack as its item.
            molotov.setItem(stack);
            // No extra pitch offset, a speed of 1.5 and an inaccuracy of 1.0.
            molotov.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(molotov);
        }
        // Consumed on both sides so the client's inventory matches the server's.
        stack.consume(1, player);
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
