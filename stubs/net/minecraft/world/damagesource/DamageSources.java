// Stand-in for Minecraft's DamageSources (not the real class): factory of the vanilla damage sources.
package net.minecraft.world.damagesource;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class DamageSources {
    private static final Map<ResourceKey<DamageType>, Holder<DamageType>> TYPES = new HashMap<>();

    public DamageSources() {}
    /**
     * registryAccess is ignored; vanilla looks each holder up in the damage type registry.
     */
    public DamageSources(RegistryAccess registryAccess) {}

    public static Holder<DamageType> holder(ResourceKey<DamageType> key) {
        // Each key gets a cached direct holder with exhaustion 0.1 and its path camel-cased as
        // message id; vanilla's data differ, e.g. player_attack's id is player.
        return TYPES.computeIfAbsent(key, k -> Holder.direct(new DamageType(toMsgId(k.location().getPath()), 0.1F)));
    }
    private static String toMsgId(String path) {
        StringBuilder sb = new StringBuilder(); boolean up = false;
        for (char c : path.toCharArray()) { if (c == '_') { up = true; continue; } sb.append(up ? Character.toUpperCase(c) : c); up = false; }
        return sb.toString();
    }

    public DamageSource source(ResourceKey<DamageType> key) { return new DamageSource(holder(key)).keyed(key); }
    public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity entity) { return new DamageSource(holder(key), entity).keyed(key); }
    public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) { return new DamageSource(holder(key), direct, causing).keyed(key); }

    public DamageSource lava() { return source(DamageTypes.LAVA); }
    public DamageSource drown() { return source(DamageTypes.DROWN); }
    public DamageSource starve() { return source(DamageTypes.STARVE); }
    public DamageSource fall() { return source(DamageTypes.FALL); }
    public DamageSource generic() { return source(DamageTypes.GENERIC); }
    public DamageSource genericKill() { return source(DamageTypes.GENERIC_KILL); }
    public DamageSource magic() { return source(DamageTypes.MAGIC); }
    public DamageSource wither() { return source(DamageTypes.WITHER); }
    public DamageSource outOfBorder() { return source(DamageTypes.OUTSIDE_BORDER); }
    public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob); }
    public DamageSource playerAttack(Player player) { return source(DamageTypes.PLAYER_ATTACK, player); }
    public DamageSource arrow(Entity arrow, @Nullable Entity owner) { return source(DamageTypes.ARROW, arrow, owner); }
    public DamageSource trident(Entity trident, @Nullable Entity owner) { return source(DamageTypes.TRIDENT, trident, owner); }
    public DamageSource thrown(Entity projectile, @Nullable Entity owner) { return source(DamageTypes.THROWN, projectile, owner); }
    public DamageSource explosion(@Nullable Entity direct, @Nullable Entity causing) {
        return source(causing instanceof Player ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, direct, causing);
    }
    public DamageSource explosion(@Nullable net.minecraft.world.level.Explosion explosion) {
        return explosion != null ? explosion(explosion.getDirectSourceEntity(), explosion.getIndirectSourceEntity()) : explosion(null, null);
    }
    /**
     * Vanilla uses unattributed_fireball when owner is null; here FIREBALL is always used.
     */
    public DamageSource fireball(Entity fireball, @Nullable Entity owner) { return source(DamageTypes.FIREBALL, fireball, owner); }
    public DamageSource at(Vec3 pos, ResourceKey<DamageType> key) { return new DamageSource(holder(key), pos).keyed(key); }
}
