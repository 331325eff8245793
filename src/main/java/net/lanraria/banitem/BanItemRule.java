/*
 * Holds one ban on an item: the item, the blocked actions as a flag bitmask, an optional reason,
 * and who created and last changed the rule, with millisecond timestamps. After construction, only
 * the status and the two update fields can change, and only through setStatus. save and load use
 * the same eight CompoundTag keys, so a saved rule loads back with the same fields.
 */
package net.lanraria.banitem;

import java.util.EnumSet;

import net.minecraft.nbt.CompoundTag;

public class BanItemRule {

    private BanItemStatus status;
    private final String itemId;
    private final int flagsMask;
    private final String reason;
    private final String createdBy;
    private final long createdAt;
    private String updatedBy;
    private long updatedAt;

    /**
     * Null text arguments get defaults, so reason, createdBy and updatedBy are never null. reason
     * becomes "", createdBy becomes "desconhecido", and updatedBy falls back to the resolved
     * createdBy.
     */
    public BanItemRule(
            final BanItemStatus status,
            final String itemId,
            final int flagsMask,
            final String reason,
            final String createdBy,
            final long createdAt,
            final String updatedBy,
            final long updatedAt
    ) {
        this.status = status;
        this.itemId = itemId;
        this.flagsMask = flagsMask;
        this.reason = reason == null ? "" : reason;
        this.createdBy = createdBy == null ? "desconhecido" : createdBy;
        this.createdAt = createdAt;
        this.updatedBy = updatedBy == null ? this.createdBy : updatedBy;
        this.updatedAt = updatedAt;
    }

    /**
     * A new rule starts ACTIVE. Both timestamps come from a single clock read, so they are equal
     * until the first setStatus.
     */
    public static BanItemRule create(
            final String itemId,
            final EnumSet<BanItemFlag> flags,
            final String reason,
            final String createdBy
    ) {
        final long now = System.currentTimeMillis();
        return new BanItemRule(
                BanItemStatus.ACTIVE,
                itemId,
                BanItemFlag.toMask(flags),
                reason,
                createdBy,
                now,
                createdBy,
                now
        );
    }

    public BanItemStatus getStatus() {
        return status;
    }

    public String getItemId() {
        return itemId;
    }

    public String getReason() {
        return reason;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Each call builds a new set from the mask, so changing the returned set does not change the
     * rule.
     */
    public EnumSet<BanItemFlag> getFlags() {
        return BanItemFlag.fromMask(flagsMask);
    }

    public String getFlagsDisplay() {
        return BanItemFlag.format(getFlags());
    }

    /**
     * Tests the bit directly, with the same layout as BanItemFlag.toMask, without building a set.
     */
    public boolean hasFlag(final BanItemFlag flag) {
        return (flagsMask & (1 << flag.ordinal())) != 0;
    }

    public boolean isActive() {
        return status == BanItemStatus.ACTIVE;
    }

    /**
     * A null editor keeps the previous updatedBy, but updatedAt is refreshed either way.
     */
    public void setStatus(final BanItemStatus status, final String updatedBy) {
        this.status = status;
        this.updatedBy = updatedBy == null ? this.updatedBy : updatedBy;
        this.updatedAt = System.currentTimeMillis();
    }

    public CompoundTag save() {
        final CompoundTag tag = new CompoundTag();
        tag.putString("Status", status.getSerializedName());
        tag.putString("ItemId", itemId);
        tag.putInt("FlagsMask", flagsMask);
        tag.putString("Reason", reason);
        tag.putString("CreatedBy", createdBy);
        tag.putLong("CreatedAt", createdAt);
        tag.putString("UpdatedBy", updatedBy);
        tag.putLong("UpdatedAt", updatedAt);
        return tag;
    }

    /**
     * The Status text goes through BanItemStatus.parse. Any value other than "active" or
     * "inactive" (after trimming and lowercasing) throws IllegalArgumentException and aborts the
     * whole load.
     */
    public static BanItemRule load(final CompoundTag tag) {
        return new BanItemRule(
                BanItemStatus.parse(tag.getString("Status")),
                tag.getString("ItemId"),
                tag.getInt("FlagsMask"),
                tag.getString("Reason"),
                tag.getString("CreatedBy"),
                tag.getLong("CreatedAt"),
                tag.getString("UpdatedBy"),
                tag.getLong("UpdatedAt")
        );
    }
}
