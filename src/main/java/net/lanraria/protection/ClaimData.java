/*
 * Per-level saved data holding every claim and each player's claim block balance. Claims live in a
 * flat list and are also indexed by chunk key, so point lookups and overlap checks only scan
 * claims touching the relevant chunks. addClaimInternal and removeClaim keep the list and the
 * index in step. Each public mutating method calls setDirty, so the level writes the data through
 * save at its next save.
 */
package net.lanraria.protection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.saveddata.SavedData;

public class ClaimData extends SavedData {
    private static final String DATA_NAME = "lanraria_claims";

    /**
     * The list and the chunk index must hold the same claims, with each claim filed under every
     * chunk from its getChunks; changing them only through addClaim, removeClaim and replaceClaim
     * keeps this true.
     */
    private final List<Claim> claims = new ArrayList<>();
    // Cache para otimização: ChunkPos -> Lista de Claims (usando long key)
    private final Map<Long, List<Claim>> claimsByChunk = new HashMap<>();
    
    // Armazena os Claim Blocks disponíveis para cada jogador
    private final Map<UUID, Integer> playerClaimBlocks = new HashMap<>();

    /**
     * computeIfAbsent returns the level's cached instance, or else creates one through load from
     * disk or the empty constructor; no data-fix type is given.
     */
    public static ClaimData get(ServerLevel level) {
        return level.getDataStorage().computeIfAbsent(
                new Factory<>(ClaimData::new, ClaimData::load, null),
                DATA_NAME
        );
    }

    public static ClaimData load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
        ClaimData data = new ClaimData();
        // List type 10 is the NBT compound type, which makes the cast below hold for every entry.
        ListTag list = tag.getList("Claims", 10);
        for (Tag t : list) {
            CompoundTag claimTag = (CompoundTag) t;
            Claim claim = Claim.load(claimTag);
            // The internal add is used so that loading does not mark the data dirty.
            data.addClaimInternal(claim);
        }
        
        if (tag.contains("PlayerBlocks")) {
            CompoundTag blocksTag = tag.getCompound("PlayerBlocks");
            for (String key : blocksTag.getAllKeys()) {
                // A key that is not a UUID makes fromString throw and stops the whole load.
                data.playerClaimBlocks.put(UUID.fromString(key), blocksTag.getInt(key));
            }
        }
        
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider lookupProvider) {
        ListTag list = new ListTag();
        for (Claim claim : claims) {
            list.add(claim.save());
        }
        tag.put("Claims", list);

        CompoundTag blocksTag = new CompoundTag();
        // Only players whose balance has been written appear here; everyone else keeps reading the
        // config default.
        for (var entry : playerClaimBlocks.entrySet()) {
            blocksTag.putInt(entry.getKey().toString(), entry.getValue());
        }
        tag.put("PlayerBlocks", blocksTag);
        
        return tag;
    }

    private void addClaimInternal(Claim claim) {
        claims.add(claim);
        for (ChunkPos chunk : claim.getChunks()) {
            // ChunkPos.toLong gives the same packing as ChunkPos.asLong in getClaimAt, so both
            // sides agree on keys.
            claimsByChunk.computeIfAbsent(chunk.toLong(), k -> new ArrayList<>()).add(claim);
        }
    }

    public void addClaim(Claim claim) {
        addClaimInternal(claim);
        setDirty();
    }

    public void removeClaim(Claim claim) {
        // Claim does not override equals, so removal works by identity and needs the exact
        // instance held here.
        claims.remove(claim);
        for (ChunkPos chunk : claim.getChunks()) {
            long key = chunk.toLong();
            if (claimsByChunk.containsKey(key)) {
                claimsByChunk.get(key).remove(claim);
                // Empty chunk entries are dropped, so the index only holds chunks that still
                // contain claims.
                if (claimsByChunk.get(key).isEmpty()) {
                    claimsByChunk.remove(key);
                }
            }
        }
        setDirty();
    }

    public Claim getClaimAt(BlockPos pos) {
        // Uses the same >> 4 chunk math as Claim.getChunks, so any claim containing pos is filed
        // under this key.
        long chunkKey = ChunkPos.asLong(pos.getX() >> 4, pos.getZ() >> 4);
        List<Claim> potentialClaims = claimsByChunk.get(chunkKey);
        
        if (potentialClaims == null || potentialClaims.isEmpty()) return null;

        // If claims overlap here, the one added to this chunk first is returned.
        for (Claim claim : potentialClaims) {
            if (claim.contains(pos)) {
                return claim;
            }
        }
        return null;
    }

    public List<Claim> getClaimsByOwner(UUID owner) {
        List<Claim> result = new ArrayList<>();
        for (Claim claim : claims) {
            if (claim.getOwner().equals(owner)) {
                result.add(claim);
            }
        }
        return result;
    }
    
    public List<Claim> getClaimsWhereMember(UUID player) {
        List<Claim> result = new ArrayList<>();
        for (Claim claim : claims) {
            // The owner is matched only if they also appear in a role list, which addMember and
            // addAdmin never allow.
            if (claim.getMembers().contains(player) || claim.getAdmins().contains(player)) {
                result.add(claim);
            }
        }
        return result;
    }

    public boolean hasOverlap(Claim newClaim) {
        // The set removes duplicates, so a claim spanning several of these chunks is tested only
        // once.
        Set<Claim> candidates = new HashSet<>();
        for (ChunkPos chunk : newClaim.getChunks()) {
            List<Claim> chunkClaims = claimsByChunk.get(chunk.toLong());
            if (chunkClaims != null) {
                candidates.addAll(chunkClaims);
            }
        }

        for (Claim existing : candidates) {
            if (newClaim.intersects(existing)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasOverlapExcluding(Claim newClaim, Claim excludedClaim) {
        Set<Claim> candidates = new HashSet<>();
        for (ChunkPos chunk : newClaim.getChunks()) {
            List<Claim> chunkClaims = claimsByChunk.get(chunk.toLong());
            if (chunkClaims != null) {
                candidates.addAll(chunkClaims);
            }
        }

        for (Claim existing : candidates) {
            // Compared by identity, which lets a resized copy be checked without colliding with
            // the stored claim it is meant to replace.
            if (existing == excludedClaim) continue;
            if (newClaim.intersects(existing)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removing first clears the old chunk entries before the new shape is indexed; both steps mark
     * the data dirty.
     */
    public void replaceClaim(Claim oldClaim, Claim newClaim) {
        removeClaim(oldClaim);
        addClaim(newClaim);
    }

    // --- Claim Blocks Logic ---

    public int getClaimBlocks(UUID player) {
        // A player with no stored entry gets the current config value on every read, so a config
        // change affects them until their balance is first written.
        return playerClaimBlocks.getOrDefault(player, ProtectionConfig.INITIAL_CLAIM_BLOCKS.get());
    }

    public void addClaimBlocks(UUID player, int amount) {
        int current = getClaimBlocks(player);
        // A negative amount subtracts, with the result floored at 0: a balance of 5 and an amount
        // of -8 give 0.
        playerClaimBlocks.put(player, Math.max(0, current + amount));
        setDirty();
    }

    public void setClaimBlocks(UUID player, int amount) {
        playerClaimBlocks.put(player, Math.max(0, amount));
        setDirty();
    }

    public boolean consumeClaimBlocks(UUID player, int amount) {
        int current = getClaimBlocks(player);
        // The balance is checked before subtracting: with 100 blocks, consuming 120 returns false
        // and nothing changes.
        if (current >= amount) {
            playerClaimBlocks.put(player, current - amount);
            setDirty();
            return true;
        }
        return false;
    }
    
    public void refundClaimBlocks(UUID player, int amount) {
        // A refund simply adds the amount back through addClaimBlocks, so it marks the data dirty
        // as well.
        addClaimBlocks(player, amount);
    }
}
