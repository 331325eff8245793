/*
 * After a shop inventory delegate completes a trade, this first marks the shop as changed in the
 * compatibility layer and then reports the trade to the restock manager. Both receive the delegate
 * itself. @Pseudo with a string target lets the mixin name a class absent at compile time.
 */
package net.lanraria.skins.mixin;

import net.minecraft.world.entity.player.Inventory;
import net.lanraria.shoprestock.RestockManager;
import net.lanraria.shoprestock.SpudaciousShopCompat;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "net.lucab.shops.block.entity.AbstractShopEntity$InventoryDelegate", remap = false)
public abstract class SpudaciousInventoryDelegateMixin {
    @Inject(method = "trade(Lnet/minecraft/world/entity/player/Inventory;)V", at = @At("TAIL"))
    private void lanraria$queueRestockAfterTrade(Inventory playerInventory, CallbackInfo ci) {
        SpudaciousShopCompat.markShopChangedFromDelegate(this);
        RestockManager.onExternalShopTrade(this);
    }
}
