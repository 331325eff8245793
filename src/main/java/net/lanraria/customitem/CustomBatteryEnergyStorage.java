/*
 * Exposes an item stack's battery charge as an IEnergyStorage. Each call reads the CUSTOM_ITEM
 * data component fresh from the stack instead of caching it. A stack without usable battery data
 * acts as a closed, empty store that returns 0 or false. Writes replace the whole component with a
 * copy carrying the new amount.
 */
package net.lanraria.customitem;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.lanraria.init.LanrariaModDataComponents;

public final class CustomBatteryEnergyStorage implements IEnergyStorage {
	private final ItemStack stack;

	public CustomBatteryEnergyStorage(ItemStack stack) {
		this.stack = stack;
	}

	@Override
	public int receiveEnergy(int toReceive, boolean simulate) {
		// Zero or negative requests return at once, so no negative transfer reaches the
		// arithmetic.
		if (toReceive <= 0) {
			return 0;
		}
		CustomItemData data = getBatteryData();
		if (data == null) {
			return 0;
		}
		// Only free room is accepted: with capacity 100 and amount 80, a request of 50 yields 20.
		int received = Math.min(toReceive, data.capacity() - data.amount());
		// A simulated call reports the amount without touching the stack.
		if (!simulate && received > 0) {
			stack.set(LanrariaModDataComponents.CUSTOM_ITEM.get(), data.withAmount(data.amount() + received));
		}
		return received;
	}

	@Override
	public int extractEnergy(int toExtract, boolean simulate) {
		if (toExtract <= 0) {
			return 0;
		}
		CustomItemData data = getBatteryData();
		if (data == null) {
			return 0;
		}
		// The result is capped at the stored charge: with 30 stored and 50 requested, it returns
		// 30.
		int extracted = Math.min(toExtract, data.amount());
		if (!simulate && extracted > 0) {
			stack.set(LanrariaModDataComponents.CUSTOM_ITEM.get(), data.withAmount(data.amount() - extracted));
		}
		return extracted;
	}

	@Override
	public int getEnergyStored() {
		CustomItemData data = getBatteryData();
		return data == null ? 0 : data.amount();
	}

	@Override
	public int getMaxEnergyStored() {
		CustomItemData data = getBatteryData();
		return data == null ? 0 : data.capacity();
	}

	@Override
	public boolean canExtract() {
		return getBatteryData() != null;
	}

	@Override
	public boolean canReceive() {
		return getBatteryData() != null;
	}

	/**
	 * Returns the data only for the BATTERY profile with a positive capacity, and null otherwise.
	 */
	private CustomItemData getBatteryData() {
		CustomItemData data = stack.get(LanrariaModDataComponents.CUSTOM_ITEM.get());
		return data != null
				&& data.profile() == CustomItemProfile.BATTERY
				&& data.capacity() > 0
				? data
				: null;
	}
}
