// Stand-in for Minecraft's Wolf (not the real class): a tamable animal with a variant.
package net.minecraft.world.entity.animal;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal {
    public static final Holder<WolfVariant> PALE = Holder.direct(new WolfVariant(ResourceLocation.withDefaultNamespace("entity/wolf/wolf")));
    private Holder<WolfVariant> variant = PALE;

    public Wolf(EntityType<? extends Wolf> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.3F).add(Attributes.MAX_HEALTH, 8.0).add(Attributes.ATTACK_DAMAGE, 4.0);
    }
    public Holder<WolfVariant> getVariant() { return variant; }
    public void setVariant(Holder<WolfVariant> variant) { this.variant = variant; }
    /**
     * Always false, so no item counts as food; in the game wolves eat meat.
     */
    @Override public boolean isFood(ItemStack stack) { return false; }
    @Override @Nullable public Wolf getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        Wolf child = EntityType.WOLF.create(level);
        if (child != null && isTame()) { child.setOwnerUUID(getOwnerUUID()); child.setTame(true, true); }
        return child;
    }
    @Override
    protected void applyTamingSideEffects() {
        if (isTame()) { getAttribute(Attributes.MAX_HEALTH).setBaseValue(40.0); setHealth(40.0F); }
        else getAttribute(Attributes.MAX_HEALTH).setBaseValue(8.0);
    }
    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!isTame() && stack.is(Items.BONE)) {
            if (!player.getAbilities().instabuild) stack.shrink(1);
            // Unlike the game, no NeoForge animal-tame event is posted and the wolf keeps its path
            // and target.
            if (!level().isClientSide && random.nextInt(3) == 0) { tame(player); setOrderedToSit(true); }
            return InteractionResult.sidedSuccess(level().isClientSide);
        }
        if (isTame() && isOwnedBy(player) && !isFood(stack)) {
            setOrderedToSit(!isOrderedToSit());
            setTarget(null);
            return InteractionResult.SUCCESS;
        }
        return super.mobInteract(player, hand);
    }
}
