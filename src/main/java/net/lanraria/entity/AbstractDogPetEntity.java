/*
 * Base class for dog pets built on Wolf, with its own movement-only goal list and no target goals.
 * Ownership is set through setPetOwner when tamed and through copyOwnershipTo when breeding.
 * setTarget and tick together keep the owner from staying a target. Subclasses supply only the
 * child entity type used for offspring.
 */
package net.lanraria.entity;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractDogPetEntity extends Wolf {
	protected AbstractDogPetEntity(EntityType<? extends AbstractDogPetEntity> entityType, Level level) {
		super(entityType, level);
	}

	/**
	 * Reuses the wolf attribute set unchanged.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Wolf.createAttributes();
	}

	/**
	 * super is not called, so none of Wolf's goal or target goals are registered. When goals
	 * compete, the lower number has priority.
	 */
	@Override
	protected void registerGoals() {
		goalSelector.addGoal(1, new FloatGoal(this));
		goalSelector.addGoal(2, new SitWhenOrderedToGoal(this));
		goalSelector.addGoal(4, new BreedGoal(this, 1.0D));
		// Follows the owner at speed 1.1 once farther than 10 blocks, and stops within 2.
		goalSelector.addGoal(6, new FollowOwnerGoal(this, 1.1D, 10.0F, 2.0F));
		goalSelector.addGoal(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
		goalSelector.addGoal(10, new RandomLookAroundGoal(this));
	}

	/**
	 * Tames the pet to the player. It then clears the sit order, the target and the current path,
	 * so earlier actions do not carry over.
	 */
	public void setPetOwner(ServerPlayer owner) {
		tame(owner);
		setOrderedToSit(false);
		setTarget(null);
		getNavigation().stop();
	}

	@Override
	@Nullable
	public Wolf getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
		// The cast assumes getChildType yields a subclass. A null from create passes through, and
		// copyOwnershipTo ignores it.
		AbstractDogPetEntity baby = (AbstractDogPetEntity) getChildType().create(level);
		copyOwnershipTo(baby);
		return baby;
	}

	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack heldItem = player.getItemInHand(hand);
		// An owner with an empty hand toggles sitting. The client only reports success, while the
		// server changes the state and returns CONSUME. All other interactions fall through to
		// Wolf.
		if (isOwnedBy(player) && heldItem.isEmpty()) {
			if (level().isClientSide) {
				return InteractionResult.SUCCESS;
			}
			setOrderedToSit(!isInSittingPose());
			setTarget(null);
			getNavigation().stop();
			return InteractionResult.CONSUME;
		}
		return super.mobInteract(player, hand);
	}

	@Override
	public void tick() {
		super.tick();
		// Re-checked every server tick, and cleared through super if the current target is the
		// owner.
		if (!level().isClientSide && getTarget() == getOwner()) {
			super.setTarget(null);
		}
	}

	@Override
	public void setTarget(@Nullable LivingEntity target) {
		// Any request to target the owner becomes a clear instead.
		if (target != null && target == getOwner()) {
			super.setTarget(null);
			return;
		}
		super.setTarget(target);
	}

	protected abstract EntityType<? extends AbstractDogPetEntity> getChildType();

	/**
	 * Does nothing without a child or an owner UUID. Otherwise the child gets the same owner, is
	 * marked tame and is made a baby.
	 */
	protected void copyOwnershipTo(@Nullable TamableAnimal baby) {
		if (baby == null || getOwnerUUID() == null) {
			return;
		}
		baby.setOwnerUUID(getOwnerUUID());
		baby.setTame(true, true);
		baby.setBaby(true);
	}
}
