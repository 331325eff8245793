// Stand-in for Tempad's TimedoorEntity (not the real class): a door in the level that sends players who step into it to its target.
package earth.terrarium.tempad.common.entity;

import com.mojang.datafixers.util.Either;

import com.teamresourceful.resourcefullib.common.color.Color;

import earth.terrarium.tempad.api.locations.NamedGlobalVec3;
import earth.terrarium.tempad.api.sizing.DoorType;
import earth.terrarium.tempad.api.sizing.TimedoorSizing;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class TimedoorEntity extends Entity {
    public static final Companion Companion = new Companion();
    // A door closes by itself after this many ticks
    private static final int LIFETIME = 200;

    private static EntityType<TimedoorEntity> type;

    @Nullable private UUID owner;
    @Nullable private NamedGlobalVec3 target;
    @Nullable private UUID linkedPortalId;
    private final TimedoorSizing sizing = TimedoorSizing.DEFAULT;

    public TimedoorEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public static EntityType<TimedoorEntity> type() {
        if (type == null) {
            type = Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("tempad", "timedoor"),
                    EntityType.Builder.<TimedoorEntity>of(TimedoorEntity::new, MobCategory.MISC).sized(1.4F, 2.3F).build("timedoor"));
        }
        return type;
    }

    public void setOwner(@Nullable UUID owner) { this.owner = owner; }
    @Nullable public UUID getOwner() { return owner; }
    @Nullable public NamedGlobalVec3 getTarget() { return target; }
    @Nullable public UUID getLinkedPortalId() { return linkedPortalId; }
    public TimedoorSizing getSizing() { return sizing; }

    protected boolean canTeleport(Entity entity, Level targetLevel) {
        return entity.isAlive() && !entity.isPassenger();
    }

    @Override
    public void tick() {
        super.tick();
        if (!(level() instanceof ServerLevel level)) return;
        if (tickCount > LIFETIME) {
            discard();
            return;
        }
        if (target == null) return;
        ServerLevel targetLevel = level.getServer().getLevel(target.getDimension());
        if (targetLevel == null) return;
        for (ServerPlayer player : level.getEntitiesOfClass(ServerPlayer.class, getBoundingBox())) {
            if (canTeleport(player, targetLevel)) {
                Vec3 pos = target.getPos();
                player.teleportTo(targetLevel, pos.x, pos.y, pos.z, target.getAngle(), player.getXRot());
            }
        }
    }

    // Opens the exit door at the target, where travellers come out
    private void tryInitReceivingPortal() {
        if (target == null || !(level() instanceof ServerLevel level)) return;
        ServerLevel targetLevel = level.getServer().getLevel(target.getDimension());
        if (targetLevel == null) return;
        TimedoorEntity exit = new TimedoorEntity(getType(), targetLevel);
        exit.owner = owner;
        exit.linkedPortalId = getUUID();
        sizing.placeTimedoor(DoorType.EXIT, target.getPos(), target.getAngle(), exit);
        targetLevel.addFreshEntity(exit);
        linkedPortalId = exit.getUUID();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        if (tag.hasUUID("Owner")) owner = tag.getUUID("Owner");
        if (tag.contains("TargetDimension")) {
            ResourceKey<Level> dimension = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(tag.getString("TargetDimension")));
            target = new NamedGlobalVec3(Component.literal(tag.getString("TargetName")),
                    new Vec3(tag.getDouble("TargetX"), tag.getDouble("TargetY"), tag.getDouble("TargetZ")),
                    dimension, tag.getFloat("TargetAngle"), new Color(tag.getInt("TargetColor")));
        }
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        if (owner != null) tag.putUUID("Owner", owner);
        if (target != null) {
            tag.putString("TargetName", target.getName().getString());
            tag.putString("TargetDimension", target.getDimension().location().toString());
            tag.putDouble("TargetX", target.getPos().x);
            tag.putDouble("TargetY", target.getPos().y);
            tag.putDouble("TargetZ", target.getPos().z);
            tag.putFloat("TargetAngle", target.getAngle());
            tag.putInt("TargetColor", target.getColor().getValue());
        }
    }

    public static final class Companion {
        private Companion() {
        }

        // A new door in `level` leading to `location`, or why none can be opened
        public Either<TimedoorEntity, Component> getTimedoor(Level level, NamedGlobalVec3 location, boolean allowCrossDimension) {
            if (!(level instanceof ServerLevel serverLevel) || serverLevel.getServer().getLevel(location.getDimension()) == null) {
                return Either.right(Component.literal("The destination's dimension is not loaded"));
            }
            if (!allowCrossDimension && !level.dimension().equals(location.getDimension())) {
                return Either.right(Component.literal("Timedoors can't cross dimensions here"));
            }
            TimedoorEntity timedoor = new TimedoorEntity(type(), level);
            timedoor.target = location;
            return Either.left(timedoor);
        }
    }
}
