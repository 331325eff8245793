/*
 * Changes the saved data of a player ridden through the carry system, after vanilla has written
 * it. The root-vehicle entry is removed so the carrier is not stored with the player, and the
 * saved position becomes a dismount spot.
 */
package net.lanraria.skins.mixin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.lanraria.carry.CarryManager;
import net.lanraria.carry.CarryPosition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public class ServerPlayerCarryMixin {
    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void lanraria$avoidSavingPlayerVehicle(CompoundTag tag, CallbackInfo ci) {
        ServerPlayer self = (ServerPlayer) (Object) this;
        if (!CarryManager.isManagedRider(self)) {
            return;
        }

        // Removed before the vehicle check, so the entry is dropped even when no vehicle is set.
        tag.remove("RootVehicle");

        Entity vehicle = self.getVehicle();
        if (vehicle == null) {
            return;
        }

        // A living carrier gets a computed safe spot, and any other vehicle falls back to its own
        // position.
        Vec3 dismountPos = vehicle instanceof LivingEntity livingVehicle
                ? CarryPosition.findSafeDismount(livingVehicle, self)
                : vehicle.position();

        // Overwrites the Pos list vanilla already wrote, as three doubles x, y and z.
        ListTag pos = new ListTag();
        pos.add(DoubleTag.valueOf(dismountPos.x));
        pos.add(DoubleTag.valueOf(dismountPos.y));
        pos.add(DoubleTag.valueOf(dismountPos.z));
        tag.put("Pos", pos);
    }
}
