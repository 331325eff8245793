/*
 * A land claim: a rectangle in X and Z that spans every height, owned by one player, with separate
 * member and admin lists, a name and an optional enter message. Corners are normalized so minPos
 * holds the lower X and Z, and contains and intersects compare only X and Z. save and load convert
 * a claim to and from NBT. resizedCopy builds a new Claim with the same id and copied role lists,
 * which ClaimData can swap in through replaceClaim.
 */
package net.lanraria.protection;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.ChunkPos;

public class Claim {
    private final UUID owner;
    /**
     * The id is random at creation, then carried through save, load and resizedCopy, so a resized
     * claim keeps the same id.
     */
    private final UUID claimId;
    private final BlockPos minPos;
    private final BlockPos maxPos;
    private String claimName;
    private String enterMessage;
    private boolean enterMessageEnabled;
    private final List<UUID> members;
    private final List<UUID> admins;

    public Claim(UUID owner, BlockPos pos1, BlockPos pos2, String name) {
        this.owner = owner;
        this.claimId = UUID.randomUUID();
        this.claimName = name;
        this.enterMessage = "";
        this.enterMessageEnabled = false;
        this.members = new ArrayList<>();
        this.admins = new ArrayList<>();
        
        // Normaliza posições
        int minX = Math.min(pos1.getX(), pos2.getX());
        int minZ = Math.min(pos1.getZ(), pos2.getZ());
        int maxX = Math.max(pos1.getX(), pos2.getX());
        int maxZ = Math.max(pos1.getZ(), pos2.getZ());

        // Y is set to the int extremes so the bounds cover every height; contains and intersects
        // never read Y.
        this.minPos = new BlockPos(minX, Integer.MIN_VALUE, minZ);
        this.maxPos = new BlockPos(maxX, Integer.MAX_VALUE, maxZ);
    }

    /**
     * Used by load and resizedCopy; the lists are stored as passed, so callers hand in lists that
     * no other claim shares.
     */
    private Claim(UUID owner, UUID claimId, BlockPos minPos, BlockPos maxPos, String name, String enterMessage, boolean enterMessageEnabled, List<UUID> members, List<UUID> admins) {
        this.owner = owner;
        this.claimId = claimId;
        this.minPos = minPos;
        this.maxPos = maxPos;
        this.claimName = name;
        this.enterMessage = enterMessage;
        this.enterMessageEnabled = enterMessageEnabled;
        this.members = members;
        this.admins = admins;
    }

    /**
     * Bounds are inclusive on both ends: a claim from X 0 to 15 contains X 15 but not X 16.
     */
    public boolean contains(BlockPos pos) {
        return pos.getX() >= minPos.getX() && pos.getX() <= maxPos.getX() &&
               pos.getZ() >= minPos.getZ() && pos.getZ() <= maxPos.getZ();
    }

    /**
     * The overlap test is inclusive, so a claim ending at X 10 and one starting at X 10 share that
     * column and intersect.
     */
    public boolean intersects(Claim other) {
        return (this.minPos.getX() <= other.maxPos.getX() && this.maxPos.getX() >= other.minPos.getX()) &&
               (this.minPos.getZ() <= other.maxPos.getZ() && this.maxPos.getZ() >= other.minPos.getZ());
    }

    /**
     * Any role grants permission; isAdmin below leaves plain members out.
     */
    public boolean hasPermission(UUID player) {
        return owner.equals(player) || admins.contains(player) || members.contains(player);
    }

    public boolean isAdmin(UUID player) {
        return owner.equals(player) || admins.contains(player);
    }

    public void addMember(UUID player) {
        // Each player holds at most one role: the owner and existing admins are never added as
        // members, and duplicates are ignored.
        if (!members.contains(player) && !admins.contains(player) && !owner.equals(player)) {
            members.add(player);
        }
    }

    public void addAdmin(UUID player) {
        // The owner is never listed as an admin, and a promoted member is removed from the member
        // list so they do not appear in both.
        if (!admins.contains(player) && !owner.equals(player)) {
            admins.add(player);
            members.remove(player); // Promove de membro para admin
        }
    }

    /**
     * Removes the player from both lists; the owner is never affected, and a player in neither
     * list is a no-op.
     */
    public void removePlayer(UUID player) {
        members.remove(player);
        admins.remove(player);
    }

    public List<ChunkPos> getChunks() {
        List<ChunkPos> chunks = new ArrayList<>();
        // >> 4 floors toward negative infinity, so X -1 maps to chunk -1 and X 17 to chunk 1,
        // matching ChunkPos.asLong in ClaimData.getClaimAt.
        int minChunkX = minPos.getX() >> 4;
        int maxChunkX = maxPos.getX() >> 4;
        int minChunkZ = minPos.getZ() >> 4;
        int maxChunkZ = maxPos.getZ() >> 4;

        // Lists every chunk the rectangle touches; a claim from X 0 to 31 and Z 0 to 15 yields two
        // chunks.
        for (int x = minChunkX; x <= maxChunkX; x++) {
            for (int z = minChunkZ; z <= maxChunkZ; z++) {
                chunks.add(new ChunkPos(x, z));
            }
        }
        return chunks;
    }

    public UUID getOwner() {
        return owner;
    }

    public UUID getClaimId() {
        return claimId;
    }

    public BlockPos getMinPos() {
        return minPos;
    }

    public BlockPos getMaxPos() {
        return maxPos;
    }

    public String getName() {
        return claimName;
    }

    public void setName(String name) {
        this.claimName = name;
    }

    public String getEnterMessage() {
        return enterMessage;
    }

    public void setEnterMessage(String enterMessage) {
        this.enterMessage = enterMessage;
    }

    public boolean isEnterMessageEnabled() {
        return enterMessageEnabled;
    }

    public void setEnterMessageEnabled(boolean enterMessageEnabled) {
        this.enterMessageEnabled = enterMessageEnabled;
    }

    /**
     * Returns the live list, so edits made through it change this claim directly, without the role
     * checks in addMember and addAdmin.
     */
    public List<UUID> getMembers() {
        return members;
    }

    public List<UUID> getAdmins() {
        return admins;
    }

    /**
     * Corners are normalized as in the public constructor, and owner, id, name and message carry
     * over. The role lists are copied, so the copy and this claim can change independently.
     */
    public Claim resizedCopy(BlockPos newMin, BlockPos newMax) {
        BlockPos normalizedMin = new BlockPos(
                Math.min(newMin.getX(), newMax.getX()),
                Integer.MIN_VALUE,
                Math.min(newMin.getZ(), newMax.getZ()));
        BlockPos normalizedMax = new BlockPos(
                Math.max(newMin.getX(), newMax.getX()),
                Integer.MAX_VALUE,
                Math.max(newMin.getZ(), newMax.getZ()));
        return new Claim(
                this.owner,
                this.claimId,
                normalizedMin,
                normalizedMax,
                this.claimName,
                this.enterMessage,
                this.enterMessageEnabled,
                new ArrayList<>(this.members),
                new ArrayList<>(this.admins));
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.putUUID("Owner", owner);
        tag.putUUID("ID", claimId);
        // A null name is stored as "Unnamed" and a null message as an empty string, so load never
        // has to read a null value.
        tag.putString("Name", claimName != null ? claimName : "Unnamed");
        tag.putString("EnterMessage", enterMessage != null ? enterMessage : "");
        tag.putBoolean("EnterMessageEnabled", enterMessageEnabled);
        // Only X and Z are written; load restores Y as the int extremes.
        tag.putInt("MinX", minPos.getX());
        tag.putInt("MinZ", minPos.getZ());
        tag.putInt("MaxX", maxPos.getX());
        tag.putInt("MaxZ", maxPos.getZ());
        
        ListTag membersList = new ListTag();
        for (UUID uuid : members) {
            membersList.add(StringTag.valueOf(uuid.toString()));
        }
        tag.put("Members", membersList);
        
        ListTag adminsList = new ListTag();
        for (UUID uuid : admins) {
            adminsList.add(StringTag.valueOf(uuid.toString()));
        }
        tag.put("Admins", adminsList);
        
        return tag;
    }

    public static Claim load(CompoundTag tag) {
        UUID owner = tag.getUUID("Owner");
        UUID id = tag.getUUID("ID");
        // Missing keys fall back to defaults, so tags that lack these fields still load.
        String name = tag.contains("Name") ? tag.getString("Name") : "Unnamed";
        String enterMessage = tag.contains("EnterMessage") ? tag.getString("EnterMessage") : "";
        boolean enterMessageEnabled = tag.contains("EnterMessageEnabled") && tag.getBoolean("EnterMessageEnabled");
        
        BlockPos min = new BlockPos(tag.getInt("MinX"), Integer.MIN_VALUE, tag.getInt("MinZ"));
        BlockPos max = new BlockPos(tag.getInt("MaxX"), Integer.MAX_VALUE, tag.getInt("MaxZ"));
        
        List<UUID> members = new ArrayList<>();
        if (tag.contains("Members")) {
            // List type 8 is the NBT string type, matching the StringTag entries that save writes.
            for (Tag t : tag.getList("Members", 8)) {
                // UUID.fromString throws on a malformed entry, which aborts loading this claim.
                members.add(UUID.fromString(t.getAsString()));
            }
        } else if (tag.contains("Trusted")) {
            for (Tag t : tag.getList("Trusted", 8)) {
                members.add(UUID.fromString(t.getAsString()));
            }
        }

        List<UUID> admins = new ArrayList<>();
        if (tag.contains("Admins")) {
            for (Tag t : tag.getList("Admins", 8)) {
                admins.add(UUID.fromString(t.getAsString()));
            }
        }
        
        return new Claim(owner, id, min, max, name, enterMessage, enterMessageEnabled, members, admins);
    }
}
