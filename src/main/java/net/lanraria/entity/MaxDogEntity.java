/*
 * A tamed dog pet that never attacks. It picks up dropped items, fetches its owner's resting
 * arrows and tridents, shakes after leaving water, and marks dark floor spots with flame particles
 * when it or its owner holds a torch. Each server tick copies a world-wide cursed flag, clears any
 * target, then runs the shake, fetch and darkness steps in that order. The one-item mouth stack is
 * the shared state: while it is filled, fetching only walks back to the owner, and the owner takes
 * it out or hands one in by interacting.
 */
package net.lanraria.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.lanraria.init.LanrariaModEntities;

public class MaxDogEntity extends AbstractDogPetEntity {
	/**
	 * Written only by setMouthItem here, so it holds either EMPTY or a one-count copy, and is
	 * synced to clients.
	 */
	private static final EntityDataAccessor<ItemStack> MOUTH_ITEM = SynchedEntityData.defineId(MaxDogEntity.class, EntityDataSerializers.ITEM_STACK);
	/**
	 * Counts down after the dog leaves water; the setter clamps it at zero.
	 */
	private static final EntityDataAccessor<Integer> MAX_SHAKE_TICKS = SynchedEntityData.defineId(MaxDogEntity.class, EntityDataSerializers.INT);
	private static final EntityDataAccessor<Boolean> CURSED_VARIANT = SynchedEntityData.defineId(MaxDogEntity.class, EntityDataSerializers.BOOLEAN);
	private static final double ITEM_PICKUP_RADIUS = 2.75;
	private static final double PROJECTILE_SEARCH_RADIUS = 12.0;
	private static final double PROJECTILE_PICKUP_DISTANCE = 2.25;
	/**
	 * Squared, so the dog stops once within 2 blocks of its owner.
	 */
	private static final double OWNER_RETURN_DISTANCE_SQR = 4.0;
	private static final float FETCH_SPEED = 1.25F;
	private static final int ITEM_SCAN_INTERVAL_TICKS = 12;
	private static final int PROJECTILE_SCAN_INTERVAL_TICKS = 16;
	private static final int DARKNESS_SCAN_INTERVAL_TICKS = 30;
	private static final int DARKNESS_RADIUS = 8;
	/**
	 * One darkness pass tests at most 20 offsets and marks at most 4 of them.
	 */
	private static final int DARKNESS_SCAN_STEPS_PER_PASS = 20;
	private static final int DARKNESS_MAX_MARKS_PER_PASS = 4;
	private static final int DARKNESS_LIGHT_LIMIT = 7;
	/**
	 * Limit on the string length of a single item's saved tag; longer items are refused by
	 * canHoldInMouth.
	 */
	private static final int MAX_MOUTH_ITEM_NBT_CHARS = 4096;
	private static final int SHAKE_DURATION_TICKS = 50;
	/**
	 * With radius 8 this holds every (x, z) with x² + z² ≤ 64, repeated for the five layers y = -2
	 * to 2.
	 */
	private static final BlockPos[] DARKNESS_SCAN_OFFSETS = createDarknessScanOffsets();
	private boolean wasWetLastTick;
	/**
	 * Random starting cooldowns mean dogs created together do not all scan on the same tick.
	 */
	private int itemScanCooldown = random.nextInt(ITEM_SCAN_INTERVAL_TICKS + 1);
	private int projectileScanCooldown = random.nextInt(PROJECTILE_SCAN_INTERVAL_TICKS + 1);
	private int darknessScanCooldown = random.nextInt(DARKNESS_SCAN_INTERVAL_TICKS + 1);
	/**
	 * Math.max keeps nextInt from getting a zero bound if the offset table were empty.
	 */
	private int darknessScanCursor = random.nextInt(Math.max(1, DARKNESS_SCAN_OFFSETS.length));

	public MaxDogEntity(EntityType<? extends MaxDogEntity> entityType, Level level) {
		super(entityType, level);
	}

	@Override
	protected void registerGoals() {
		this.goalSelector.addGoal(1, new FloatGoal(this));
		this.goalSelector.addGoal(2, new PanicGoal(this, 1.45D));
		this.goalSelector.addGoal(3, new SitWhenOrderedToGoal(this));
		this.goalSelector.addGoal(6, new FollowOwnerGoal(this, 1.1D, 10.0F, 2.0F));
		this.goalSelector.addGoal(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.goalSelector.addGoal(10, new RandomLookAroundGoal(this));
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(MOUTH_ITEM, ItemStack.EMPTY);
		builder.define(MAX_SHAKE_TICKS, 0);
		builder.define(CURSED_VARIANT, false);
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide)
			return;
		if (this.level() instanceof net.minecraft.server.level.ServerLevel serverLevel) {
			// The cursed look follows a server-wide saved value and is only written when it
			// differs.
			boolean globalCursed = net.lanraria.world.saveddata.MaxVariantData.get(serverLevel.getServer()).isCursed();
			if (isCursedVariant() != globalCursed)
				setCursedVariant(globalCursed);
		}
		// Targets are dropped every tick, on top of the setTarget override that already forces
		// null.
		if (this.getTarget() != null)
			this.setTarget(null);
		this.tickShakeState();
		this.tickFetchBehavior();
		this.tickDarknessHelper();
	}

	private void tickShakeState() {
		// Example: wet on tick 10 and dry on tick 11 sets the counter to 50 and decrements it to
		// 49 on that same tick, so it reaches 0 on tick 60. Going back into water during a shake
		// lets the countdown continue.
		boolean wetNow = this.isInWaterOrBubble();
		if (wetNow) {
			this.wasWetLastTick = true;
		} else if (this.wasWetLastTick) {
			this.setMaxShakeTicks(SHAKE_DURATION_TICKS);
			this.wasWetLastTick = false;
		}
		int shakeTicks = this.getMaxShakeTicks();
		if (shakeTicks > 0)
			this.setMaxShakeTicks(shakeTicks - 1);
	}

	private void tickFetchBehavior() {
		// A sitting dog neither fetches nor walks back with its item.
		if (this.isInSittingPose()) {
			return;
		}
		// While holding something, both scan cooldowns are paused and the dog only heads back to
		// the owner.
		if (this.hasMouthItem()) {
			this.returnToOwnerIfNeeded();
			return;
		}
		if (this.itemScanCooldown > 0) {
			this.itemScanCooldown--;
		} else {
			this.itemScanCooldown = ITEM_SCAN_INTERVAL_TICKS;
			// A successful pickup ends the tick, so the projectile cooldown is not decremented on
			// that tick.
			if (this.tryPickupNearbyDroppedItem()) {
				return;
			}
		}
		// This cooldown only counts down on ticks that reach this point. After a scan, the next
		// one comes at least 17 ticks later.
		if (this.projectileScanCooldown > 0) {
			this.projectileScanCooldown--;
			return;
		}
		this.projectileScanCooldown = PROJECTILE_SCAN_INTERVAL_TICKS;
		this.tryFetchNearbyProjectile();
	}

	private boolean tryPickupNearbyDroppedItem() {
		ItemEntity nearestItem = null;
		double nearestDistanceSqr = Double.MAX_VALUE;
		// The filter drops arrows, tridents and oversized stacks. The loop then keeps the nearest
		// remaining item by squared distance to the dog.
		List<ItemEntity> nearbyItems = this.level().getEntitiesOfClass(ItemEntity.class, this.getBoundingBox().inflate(ITEM_PICKUP_RADIUS),
				itemEntity -> itemEntity.isAlive() && this.canPickDroppedItem(itemEntity.getItem()));
		for (ItemEntity itemEntity : nearbyItems) {
			double distanceSqr = this.distanceToSqr(itemEntity);
			if (distanceSqr < nearestDistanceSqr) {
				nearestDistanceSqr = distanceSqr;
				nearestItem = itemEntity;
			}
		}
		if (nearestItem == null) {
			return false;
		}
		ItemStack droppedStack = nearestItem.getItem();
		if (!this.canPickDroppedItem(droppedStack)) {
			return false;
		}
		// Only one item is taken. A stack of 5 leaves 4 on the ground, and a stack of 1 removes
		// the item entity.
		ItemStack mouthCopy = droppedStack.copy();
		mouthCopy.setCount(1);
		this.setMouthItem(mouthCopy);
		droppedStack.shrink(1);
		if (droppedStack.isEmpty()) {
			nearestItem.discard();
		} else {
			nearestItem.setItem(droppedStack);
		}
		this.returnToOwnerIfNeeded();
		return true;
	}

	private boolean tryFetchNearbyProjectile() {
		LivingEntity owner = this.getOwner();
		// Unlike item pickup, projectile fetching needs a living owner.
		if (owner == null || !owner.isAlive()) {
			return false;
		}
		AbstractArrow nearestProjectile = null;
		double nearestDistanceSqr = Double.MAX_VALUE;
		// Only projectiles whose shooter has the owner's UUID, that allow pickup and that are
		// resting count.
		List<AbstractArrow> nearbyProjectiles = this.level().getEntitiesOfClass(AbstractArrow.class, this.getBoundingBox().inflate(PROJECTILE_SEARCH_RADIUS),
				projectile -> projectile.isAlive() && this.isProjectileFromOwner(projectile) && this.isFetchableProjectile(projectile));
		for (AbstractArrow projectile : nearbyProjectiles) {
			double distanceSqr = this.distanceToSqr(projectile);
			if (distanceSqr < nearestDistanceSqr) {
				nearestDistanceSqr = distanceSqr;
				nearestProjectile = projectile;
			}
		}
		if (nearestProjectile == null) {
			return false;
		}
		// 2.25² = 5.0625. A projectile 3 blocks away (9) is only walked toward, and it is grabbed
		// on a later scan once within range.
		double pickupDistanceSqr = PROJECTILE_PICKUP_DISTANCE * PROJECTILE_PICKUP_DISTANCE;
		if (nearestDistanceSqr > pickupDistanceSqr) {
			this.getNavigation().moveTo(nearestProjectile, FETCH_SPEED);
			return true;
		}
		this.setMouthItem(this.createProjectileMouthItem(nearestProjectile));
		// Removing the projectile keeps it from being fetched or picked up twice.
		nearestProjectile.discard();
		this.returnToOwnerIfNeeded();
		return true;
	}

	private void returnToOwnerIfNeeded() {
		LivingEntity owner = this.getOwner();
		if (owner == null || !owner.isAlive()) {
			return;
		}
		// Called every tick while holding an item, so the path is refreshed. An owner 3 blocks
		// away (9 > 4) is walked to, and one 1.5 blocks away (2.25) makes the dog stop.
		if (this.distanceToSqr(owner) > OWNER_RETURN_DISTANCE_SQR) {
			this.getNavigation().moveTo(owner, FETCH_SPEED);
		} else {
			this.getNavigation().stop();
		}
	}

	private void tickDarknessHelper() {
		if (this.darknessScanCooldown > 0) {
			this.darknessScanCooldown--;
			return;
		}
		this.darknessScanCooldown = DARKNESS_SCAN_INTERVAL_TICKS;
		if (!(this.level() instanceof net.minecraft.server.level.ServerLevel serverLevel)) {
			return;
		}
		LivingEntity owner = this.getOwner();
		boolean maxHasTorch = this.isTorch(this.getMouthItem());
		// A torch in either hand counts, but only when the owner is a player.
		boolean ownerHasTorch = owner instanceof Player player && (this.isTorch(player.getMainHandItem()) || this.isTorch(player.getOffhandItem()));
		if (!maxHasTorch && !ownerHasTorch) {
			return;
		}
		BlockPos center = this.blockPosition();
		int marks = 0;
		int steps = Math.min(DARKNESS_SCAN_STEPS_PER_PASS, DARKNESS_SCAN_OFFSETS.length);
		for (int i = 0; i < steps; i++) {
			BlockPos offset = DARKNESS_SCAN_OFFSETS[this.darknessScanCursor];
			// The cursor carries over between passes, so repeated passes walk the whole table. A
			// pass that stops at four marks resumes right after the last offset it tested.
			this.darknessScanCursor = (this.darknessScanCursor + 1) % DARKNESS_SCAN_OFFSETS.length;
			BlockPos floorPos = center.offset(offset);
			BlockPos markerPos = floorPos.above();
			// A spot in an unloaded chunk is skipped but still uses up one of the pass's steps.
			if (!serverLevel.isLoaded(markerPos)) {
				continue;
			}
			// A spot is marked when it is air, sits above a solid-rendering floor block, and has
			// light level 7 or less.
			if (serverLevel.getBlockState(floorPos).isSolidRender(serverLevel, floorPos)
					&& serverLevel.getBlockState(markerPos).isAir() && serverLevel.getMaxLocalRawBrightness(markerPos) <= DARKNESS_LIGHT_LIMIT) {
				// Two flame particles, centred on the block and just above the floor.
				serverLevel.sendParticles(ParticleTypes.FLAME, markerPos.getX() + 0.5D, markerPos.getY() + 0.15D, markerPos.getZ() + 0.5D, 2, 0.12D, 0.05D, 0.12D,
						0.01D);
				marks++;
				if (marks >= DARKNESS_MAX_MARKS_PER_PASS)
					return;
			}
		}
	}

	// Offsets ordered by horizontal distance, so nearer spots are checked first.
	private static BlockPos[] createDarknessScanOffsets() {
		int radiusSqr = DARKNESS_RADIUS * DARKNESS_RADIUS;
		java.util.ArrayList<BlockPos> offsets = new java.util.ArrayList<>();
		// Each (x, z) is emitted once, on the pass where distance equals x² + z². Within one
		// distance, lower y layers come first. This runs once per class load, about 94,000 loop
		// iterations.
		for (int distance = 0; distance <= radiusSqr; distance++) {
			for (int y = -2; y <= 2; y++) {
				for (int x = -DARKNESS_RADIUS; x <= DARKNESS_RADIUS; x++) {
					for (int z = -DARKNESS_RADIUS; z <= DARKNESS_RADIUS; z++) {
						int horizontalDistance = x * x + z * z;
						if (horizontalDistance == distance && horizontalDistance <= radiusSqr)
							offsets.add(new BlockPos(x, y, z));
					}
				}
			}
		}
		return offsets.toArray(BlockPos[]::new);
	}

	private boolean canPickDroppedItem(ItemStack stack) {
		if (!this.canHoldInMouth(stack)) {
			return false;
		}
		// Arrows and tridents are excluded from ground pickup and only reach the mouth through
		// projectile fetching.
		return !stack.is(Items.ARROW) && !stack.is(Items.SPECTRAL_ARROW) && !stack.is(Items.TIPPED_ARROW) && !stack.is(Items.TRIDENT);
	}

	private boolean isProjectileFromOwner(AbstractArrow projectile) {
		LivingEntity owner = this.getOwner();
		// Owners are compared by UUID rather than by entity reference.
		return owner != null && projectile.getOwner() != null && projectile.getOwner().getUUID().equals(owner.getUUID());
	}

	private boolean isFetchableProjectile(AbstractArrow projectile) {
		// A squared speed below 0.01 means under 0.1 blocks per tick, so nearly stopped
		// projectiles count as resting even when not on the ground.
		return projectile.pickup == AbstractArrow.Pickup.ALLOWED && (projectile.onGround() || projectile.getDeltaMovement().lengthSqr() < 0.01D);
	}

	private ItemStack createProjectileMouthItem(AbstractArrow projectile) {
		// The projectile's own pickup stack is preferred so its data carries over. Otherwise a
		// plain trident or arrow is used.
		ItemStack origin = projectile.getPickupItemStackOrigin();
		if (!origin.isEmpty())
			return origin.copy();
		if (projectile instanceof ThrownTrident)
			return new ItemStack(Items.TRIDENT);
		return new ItemStack(Items.ARROW);
	}

	private boolean isTorch(ItemStack stack) {
		return !stack.isEmpty() && (stack.is(Items.TORCH) || stack.is(Items.SOUL_TORCH) || stack.is(Items.REDSTONE_TORCH));
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		boolean result = super.hurt(source, amount);
		// Only when damage was actually applied on the server: the dog stands up and forgets both
		// its target and its attacker.
		if (result && !this.level().isClientSide) {
			this.setOrderedToSit(false);
			this.setTarget(null);
			this.setLastHurtByMob(null);
		}
		return result;
	}

	@Override
	public void die(DamageSource source) {
		// The held item drops before super.die runs, and the mouth is then emptied.
		if (!this.level().isClientSide && this.hasMouthItem()) {
			this.spawnAtLocation(this.getMouthItem().copy());
			this.setMouthItem(ItemStack.EMPTY);
		}
		super.die(source);
	}

	@Override
	public boolean doHurtTarget(Entity entity) {
		this.setTarget(null);
		return false;
	}

	@Override
	public void setTarget(@Nullable LivingEntity target) {
		// Any requested target, from goals or from other code, is replaced with null.
		super.setTarget(null);
	}

	public int getMaxShakeTicks() {
		return this.entityData.get(MAX_SHAKE_TICKS);
	}

	public void setMaxShakeTicks(int ticks) {
		this.entityData.set(MAX_SHAKE_TICKS, Math.max(0, ticks));
	}

	public boolean isCursedVariant() {
		return this.entityData.get(CURSED_VARIANT);
	}

	public void setCursedVariant(boolean cursed) {
		this.entityData.set(CURSED_VARIANT, cursed);
	}

	public ItemStack getMouthItem() {
		return this.entityData.get(MOUTH_ITEM);
	}

	public void setMouthItem(ItemStack stack) {
		// The caller's stack is never stored. A copy trimmed to one is kept, and empty input is
		// stored as EMPTY.
		if (stack.isEmpty()) {
			this.entityData.set(MOUTH_ITEM, ItemStack.EMPTY);
			return;
		}
		ItemStack copy = stack.copy();
		copy.setCount(1);
		this.entityData.set(MOUTH_ITEM, copy);
	}

	public boolean hasMouthItem() {
		return !this.getMouthItem().isEmpty();
	}

	public void setMaxOwner(ServerPlayer owner) {
		this.setPetOwner(owner);
	}

	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack heldItem = player.getItemInHand(hand);
		if (!this.level().isClientSide && this.isOwnedBy(player)) {
			ItemStack mouthItem = this.getMouthItem();
			// An owner with an empty hand takes the item back; if the inventory cannot take it, it
			// is dropped at the dog.
			if (heldItem.isEmpty() && !mouthItem.isEmpty()) {
				ItemStack returnItem = mouthItem.copy();
				if (!player.addItem(returnItem)) {
					this.spawnAtLocation(returnItem);
				}
				this.setMouthItem(ItemStack.EMPTY);
				return InteractionResult.CONSUME;
			}
			// Gives one item from the owner's hand; creative-mode players keep theirs. Other
			// players and other cases fall through to the parent's handling.
			if (!heldItem.isEmpty() && mouthItem.isEmpty() && this.canHoldInMouth(heldItem)) {
				ItemStack copy = heldItem.copy();
				copy.setCount(1);
				this.setMouthItem(copy);
				if (!player.getAbilities().instabuild) {
					heldItem.shrink(1);
				}
				return InteractionResult.CONSUME;
			}
		}
		return super.mobInteract(player, hand);
	}

	private boolean canHoldInMouth(ItemStack stack) {
		if (stack.isEmpty()) {
			return false;
		}
		// Measures the saved tag of a one-count copy, so stack size does not affect the limit, but
		// items carrying large data do.
		ItemStack singleCopy = stack.copy();
		singleCopy.setCount(1);
		CompoundTag savedStack = new CompoundTag();
		singleCopy.save(this.level().registryAccess(), savedStack);
		return savedStack.toString().length() <= MAX_MOUTH_ITEM_NBT_CHARS;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		// The cursed flag is always written; the mouth item only when present.
		tag.putBoolean("CursedVariant", isCursedVariant());
		ItemStack mouthItem = this.getMouthItem();
		if (mouthItem.isEmpty()) {
			return;
		}
		CompoundTag itemTag = new CompoundTag();
		mouthItem.save(this.level().registryAccess(), itemTag);
		tag.put("MouthItem", itemTag);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		// The cursed flag read here is replaced on the next server tick by the world-wide value.
		if (tag.contains("CursedVariant")) setCursedVariant(tag.getBoolean("CursedVariant"));
		if (!tag.contains("MouthItem")) {
			return;
		}
		CompoundTag itemTag = tag.getCompound("MouthItem");
		// An empty tag gives an empty stack, which setMouthItem stores as EMPTY; a parsed stack is
		// trimmed to one item.
		ItemStack stack = ItemStack.parseOptional(this.level().registryAccess(), itemTag);
		this.setMouthItem(stack);
	}

	@Override
	protected EntityType<? extends AbstractDogPetEntity> getChildType() {
		// Offspring are created with this same registered entity type.
		return LanrariaModEntities.MAX.get();
	}
}
