// Stand-in for Minecraft's Entity (not the real class): UUID, name, position, rotation, level, tags, persistent data and attachments.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.commands.CommandSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class Entity extends AttachmentHolder implements SyncedDataHolder, CommandSource {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private static final DamageSources DAMAGE_SOURCES = new DamageSources();
    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    protected String stringUUID = uuid.toString();
    private Vec3 position = Vec3.ZERO;
    private BlockPos blockPosition = BlockPos.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    public float yRotO, xRotO;
    public double xo, yo, zo, xOld, yOld, zOld;
    public int tickCount;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    public boolean noPhysics, hurtMarked, horizontalCollision, verticalCollision;
    private boolean onGround, noGravity, silent, invulnerable, glowing, sprinting, shiftKeyDown, invisible;
    private int remainingFireTicks;
    private final Set<String> tags = new HashSet<>();
    private CompoundTag persistentData;
    private Component customName;
    private RemovalReason removalReason;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private EntityDimensions dimensions;
    private Pose pose = Pose.STANDING;
    private float eyeHeight;
    private AABB bb;
    public float fallDistance;
    public int invulnerableTime;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.getDimensions();
        this.eyeHeight = dimensions.eyeHeight();
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
        setPos(0.0, 0.0, 0.0);
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
    protected abstract void readAdditionalSaveData(CompoundTag tag);
    protected abstract void addAdditionalSaveData(CompoundTag tag);

    @Override public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {}
    @Override public void onSyncedDataUpdated(List<SynchedEntityData.DataValue<?>> values) {}

    public EntityType<?> getType() { return type; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; this.stringUUID = uuid.toString(); }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    @Nullable public MinecraftServer getServer() { return level == null ? null : level.getServer(); }
    public RandomSource getRandom() { return random; }
    /**
     * Returns one static factory shared by every entity; vanilla returns the level's
     * damageSources().
     */
    public DamageSources damageSources() { return DAMAGE_SOURCES; }

    public void tick() { baseTick(); }
    public void baseTick() {
        xo = xOld = getX(); yo = yOld = getY(); zo = zOld = getZ();
        yRotO = yRot; xRotO = xRot;
        tickCount++;
        if (invulnerableTime > 0) invulnerableTime--;
        // Fire only counts down and never hurts; vanilla's baseTick damages a burning entity every
        // second and also handles water, lava and portals.
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    // Position
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public double getX(double scale) { return position.x + getBbWidth() * scale; }
    public double getY(double scale) { return position.y + getBbHeight() * scale; }
    public double getZ(double scale) { return position.z + getBbWidth() * scale; }
    public double getEyeY() { return position.y + eyeHeight; }
    public Vec3 position() { return position; }
    public BlockPos blockPosition() { return blockPosition; }
    public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }
    /**
     * partialTick is ignored here and in getPosition; vanilla interpolates between the previous
     * and current position.
     */
    public Vec3 getEyePosition(float partialTick) { return getEyePosition(); }
    public Vec3 getPosition(float partialTick) { return position; }
    public void setPos(double x, double y, double z) { setPosRaw(x, y, z); setBoundingBox(dimensions.makeBoundingBox(x, y, z)); }
    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }
    public final void setPosRaw(double x, double y, double z) {
        position = new Vec3(x, y, z);
        blockPosition = BlockPos.containing(x, y, z);
    }
    public void absMoveTo(double x, double y, double z) { setPos(x, y, z); xo = x; yo = y; zo = z; }
    public void absMoveTo(double x, double y, double z, float yRot, float xRot) { absMoveTo(x, y, z); setYRot(yRot); setXRot(xRot); }
    public void moveTo(double x, double y, double z) { moveTo(x, y, z, yRot, xRot); }
    public void moveTo(Vec3 pos) { moveTo(pos.x, pos.y, pos.z); }
    public void moveTo(BlockPos pos, float yRot, float xRot) { moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, xRot); }
    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z); xo = xOld = x; yo = yOld = y; zo = zOld = z;
        setYRot(yRot); setXRot(xRot); yRotO = yRot; xRotO = xRot;
    }
    public void teleportTo(double x, double y, double z) { moveTo(x, y, z); }
    /**
     * Adds the delta with no block collision, unlike vanilla, and never sets onGround or the
     * collision flags, so onGround() stays false.
     */
    public void move(MoverType type, Vec3 delta) { setPos(getX() + delta.x, getY() + delta.y, getZ() + delta.z); }

    // Rotation
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    /**
     * A non-finite angle becomes 0 here; vanilla logs it and keeps the previous value.
     */
    public void setYRot(float yRot) { this.yRot = Float.isFinite(yRot) ? yRot : 0.0F; }
    public void setXRot(float xRot) { this.xRot = Float.isFinite(xRot) ? Math.max(-90.0F, Math.min(90.0F, xRot)) : 0.0F; }
    /**
     * Returns the body yaw; vanilla's base Entity returns 0 from getYHeadRot, and its setYHeadRot
     * is likewise empty.
     */
    public float getYHeadRot() { return yRot; }
    public void setYHeadRot(float rot) {}
    public float getViewYRot(float partialTick) { return yRot; }
    public float getViewXRot(float partialTick) { return xRot; }
    /**
     * Leaves yRotO and xRotO unchanged and notifies no vehicle; vanilla shifts both old angles by
     * the same amounts.
     */
    public void turn(double yRot, double xRot) { setXRot(this.xRot + (float) xRot * 0.15F); setYRot(this.yRot + (float) yRot * 0.15F); }
    public Vec3 getLookAngle() { return calculateViewVector(xRot, yRot); }
    protected final Vec3 calculateViewVector(float xRot, float yRot) {
        float f = xRot * ((float) Math.PI / 180F), g = -yRot * ((float) Math.PI / 180F);
        float h = (float) Math.cos(g), i = (float) Math.sin(g), j = (float) Math.cos(f), k = (float) Math.sin(f);
        return new Vec3(i * j, -k, h * j);
    }
    public Direction getDirection() { return Direction.fromYRot(yRot); }

    // Movement
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public void push(double x, double y, double z) { deltaMovement = deltaMovement.add(x, y, z); }
    /**
     * Does nothing; vanilla pushes the two entities apart by their horizontal offset.
     */
    public void push(Entity other) { }
    public boolean onGround() { return onGround; }
    public boolean isNoGravity() { return noGravity; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public boolean isPushable() { return false; }
    public boolean canCollideWith(Entity entity) { return entity.canBeCollidedWith() && !isPassengerOfSameVehicle(entity); }
    public boolean canBeCollidedWith() { return false; }
    public boolean isPickable() { return false; }

    // Bounding box and size
    public final AABB getBoundingBox() { return bb; }
    public final void setBoundingBox(AABB bb) { this.bb = bb; }
    public float getBbWidth() { return dimensions.width(); }
    public float getBbHeight() { return dimensions.height(); }
    public EntityDimensions getDimensions(Pose pose) { return type.getDimensions(); }
    public final float getEyeHeight() { return eyeHeight; }
    public final float getEyeHeight(Pose pose) { return getDimensions(pose).eyeHeight(); }
    public void setPose(Pose pose) { this.pose = pose; }

    // Distances
    public float distanceTo(Entity e) { return (float) Math.sqrt(distanceToSqr(e)); }
    public double distanceToSqr(Entity e) { return distanceToSqr(e.position()); }
    public double distanceToSqr(Vec3 v) { double dx = getX() - v.x, dy = getY() - v.y, dz = getZ() - v.z; return dx * dx + dy * dy + dz * dz; }
    public double distanceToSqr(double x, double y, double z) { return distanceToSqr(new Vec3(x, y, z)); }
    public boolean closerThan(Entity e, double d) { return distanceToSqr(e) < d * d; }

    // Naming
    public Component getName() { return customName != null ? customName : getTypeName(); }
    protected Component getTypeName() { return type.getDescription(); }
    /**
     * Returns the bare name; vanilla adds team formatting and a hover event.
     */
    public Component getDisplayName() { return getName(); }
    public String getScoreboardName() { return stringUUID; }
    @Nullable public Component getCustomName() { return customName; }
    public void setCustomName(@Nullable Component name) { customName = name; }
    public boolean hasCustomName() { return customName != null; }

    // Tags and data
    public Set<String> getTags() { return tags; }
    public boolean addTag(String tag) { return tags.size() < 1024 && tags.add(tag); }
    public boolean removeTag(String tag) { return tags.remove(tag); }
    public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }
    public void load(CompoundTag tag) {
        // Reads X, Y, Z, YRot and XRot keys; vanilla stores these as the Pos and Rotation lists
        // and also restores motion, fire ticks, flags, tags and custom name.
        setPos(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
        setYRot(tag.getFloat("YRot")); setXRot(tag.getFloat("XRot"));
        if (tag.hasUUID("UUID")) setUUID(tag.getUUID("UUID"));
        if (tag.contains("NeoForgeData")) persistentData = tag.getCompound("NeoForgeData");
        readAdditionalSaveData(tag);
    }
    public boolean shouldBeSaved() { return removalReason == null || removalReason.shouldSave(); }

    // Flags
    public boolean isSilent() { return silent; }
    public boolean isInvulnerable() { return invulnerable; }
    /**
     * Omits vanilla's bypasses_invulnerability tag check and its fire and fall damage immunities.
     */
    public boolean isInvulnerableTo(DamageSource source) { return isRemoved() || invulnerable && !source.isCreativePlayer(); }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public boolean isCrouching() { return pose == Pose.CROUCHING; }
    public boolean isDiscrete() { return isShiftKeyDown(); }
    public boolean isInvisible() { return invisible; }
    public boolean isSpectator() { return false; }
    public boolean isAlive() { return !isRemoved(); }
    /**
     * These fluid checks always give false; vanilla updates fluid contact every tick.
     */
    public boolean isInWater() { return false; }
    public boolean isInWaterOrBubble() { return false; }
    public boolean isInLava() { return false; }
    public boolean isOnFire() { return remainingFireTicks > 0; }
    public boolean fireImmune() { return type.fireImmune(); }
    public void igniteForSeconds(float seconds) { igniteForTicks(Math.round(seconds * 20.0F)); }
    public void igniteForTicks(int ticks) { if (remainingFireTicks < ticks) remainingFireTicks = ticks; }
    public boolean isAlliedTo(Entity other) { return false; }
    public boolean broadcastToPlayer(ServerPlayer player) { return true; }
    /**
     * Returns true whenever not invulnerable; vanilla's base Entity marks itself hurt and returns
     * false in every case.
     */
    public boolean hurt(DamageSource source, float amount) { return !isInvulnerableTo(source); }
    public boolean isAttackable() { return true; }
    public boolean skipAttackInteraction(Entity attacker) { return false; }
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public void playSound(net.minecraft.sounds.SoundEvent sound, float volume, float pitch) {}
    public void playSound(net.minecraft.sounds.SoundEvent sound) {}
    public int getPermissionLevel() { return 0; }
    public boolean hasPermissions(int level) { return getPermissionLevel() >= level; }
    @Override public void sendSystemMessage(Component message) {}
    @Override public boolean acceptsSuccess() { return false; }
    @Override public boolean acceptsFailure() { return false; }
    @Override public boolean shouldInformAdmins() { return true; }
    @Nullable public ItemEntity spawnAtLocation(ItemLike item) { return spawnAtLocation(new ItemStack(item), 0.0F); }
    @Nullable public ItemEntity spawnAtLocation(ItemStack stack) { return spawnAtLocation(stack, 0.0F); }
    @Nullable public ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
        if (stack.isEmpty() || level.isClientSide) return null;
        // No setDefaultPickUpDelay call is made on the item, unlike vanilla.
        ItemEntity item = new ItemEntity(level, getX(), getY() + yOffset, getZ(), stack);
        level.addFreshEntity(item);
        return item;
    }

    // Removal
    public void discard() { remove(RemovalReason.DISCARDED); }
    public void kill() { remove(RemovalReason.KILLED); }
    public void remove(RemovalReason reason) { setRemoved(reason); }
    /**
     * Only records the first reason and detaches riders; vanilla also notifies the level callback,
     * which removes the entity from the level.
     */
    protected final void setRemoved(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        if (removalReason.shouldDestroy()) stopRiding();
        ejectPassengers();
    }
    public final boolean isRemoved() { return removalReason != null; }

    // Vehicles
    @Nullable public Entity getVehicle() { return vehicle; }
    public boolean isPassenger() { return vehicle != null; }
    public boolean isVehicle() { return !passengers.isEmpty(); }
    public List<Entity> getPassengers() { return List.copyOf(passengers); }
    public boolean hasPassenger(Entity e) { return passengers.contains(e); }
    public Entity getRootVehicle() { Entity e = this; while (e.vehicle != null) e = e.vehicle; return e; }
    public boolean isPassengerOfSameVehicle(Entity e) { return getRootVehicle() == e.getRootVehicle(); }
    public boolean hasIndirectPassenger(Entity e) { for (Entity p : passengers) if (p == e || p.hasIndirectPassenger(e)) return true; return false; }
    public boolean startRiding(Entity vehicle) { return startRiding(vehicle, false); }
    /**
     * force is ignored: vanilla's canRide, canAddPassenger and couldAcceptPassenger checks are
     * absent.
     */
    public boolean startRiding(Entity vehicle, boolean force) {
        if (vehicle == this.vehicle || vehicle == this || vehicle.getRootVehicle() == this && hasIndirectPassenger(vehicle)) return false;
        if (isPassenger()) stopRiding();
        if (net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.EntityMountEvent(this, vehicle, level, true)).isCanceled()) return false;
        this.vehicle = vehicle;
        vehicle.addPassenger(this);
        return true;
    }
    protected void addPassenger(Entity passenger) { passengers.add(passenger); }
    protected void removePassenger(Entity passenger) { passengers.remove(passenger); }
    public void stopRiding() { removeVehicle(); }
    public void removeVehicle() {
        if (vehicle != null) {
            Entity old = vehicle;
            if (net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.EntityMountEvent(this, old, level, false)).isCanceled()) return;
            vehicle = null; old.removePassenger(this);
        }
    }
    public void ejectPassengers() { for (Entity p : List.copyOf(passengers)) p.stopRiding(); }
    public void positionRider(Entity passenger) { Vec3 v = getPassengerRidingPosition(passenger); passenger.setPos(v.x, v.y, v.z); }
    public Vec3 getPassengerRidingPosition(Entity passenger) { return position().add(0.0, getBbHeight(), 0.0); }
    public Vec3 getDismountLocationForPassenger(LivingEntity passenger) { return new Vec3(getX(), getBoundingBox().maxY, getZ()); }

    @Override public String toString() {
        return String.format(java.util.Locale.ROOT, "%s['%s'/%d, l='%s', x=%.2f, y=%.2f, z=%.2f]", getClass().getSimpleName(), getName().getString(), id,
                level == null ? "~NULL~" : level.dimension().location(), getX(), getY(), getZ());
    }

    public enum RemovalReason {
        KILLED(true, false), DISCARDED(true, false), UNLOADED_TO_CHUNK(false, true), UNLOADED_WITH_PLAYER(false, false), CHANGED_DIMENSION(false, false);
        private final boolean destroy, save;
        RemovalReason(boolean destroy, boolean save) { this.destroy = destroy; this.save = save; }
        public boolean shouldDestroy() { return destroy; }
        public boolean shouldSave() { return save; }
    }
}
