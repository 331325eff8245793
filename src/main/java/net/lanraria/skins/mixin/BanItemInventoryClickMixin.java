/*
 * Checks every server-side container click before the normal click code runs and lets
 * BanItemService act on the stack under the cursor and on the stack in the clicked slot. Each
 * check passes two callbacks: one empties that stack and the other pushes the menu state to the
 * client. The service decides whether to use them. If either check reports that it handled a
 * stack, the whole click is cancelled. Clicks from client-side players pass through untouched.
 */
package net.lanraria.skins.mixin;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.lanraria.banitem.BanItemService;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerMenu.class)
public abstract class BanItemInventoryClickMixin {
    @Shadow
    @Final
    public NonNullList<Slot> slots;

    @Shadow
    public abstract ItemStack getCarried();

    @Shadow
    public abstract void setCarried(ItemStack carried);

    @Shadow
    public abstract void broadcastChanges();

    @Inject(method = "clicked", at = @At("HEAD"), cancellable = true)
    private void lanraria$handleBanItemInventoryMove(int slotId, int button, ClickType clickType, Player player, CallbackInfo ci) {
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        boolean handled = false;
        ItemStack carried = this.getCarried();
        if (!carried.isEmpty()) {
            handled = BanItemService.handleInventoryMove(
                    serverPlayer,
                    carried,
                    () -> this.setCarried(ItemStack.EMPTY),
                    this::broadcastChanges
            );
        }

        // Negative or too-large ids have no slot in this menu and skip this check; the carried
        // stack was still checked above.
        if (slotId >= 0 && slotId < this.slots.size()) {
            Slot slot = this.slots.get(slotId);
            ItemStack slotStack = slot.getItem();
            if (!slotStack.isEmpty()) {
                boolean slotHandled = BanItemService.handleInventoryMove(
                        serverPlayer,
                        slotStack,
                        () -> {
                            slot.set(ItemStack.EMPTY);
                            slot.setChanged();
                        },
                        this::broadcastChanges
                );
                // The slot check runs even when the carried stack was already handled, so both
                // stacks can be removed in one click.
                handled = handled || slotHandled;
            }
        }

        if (handled) {
            ci.cancel();
        }
    }
}
