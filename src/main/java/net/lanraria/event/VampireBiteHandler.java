/*
 * Lets a player tagged "vampiro" bite by right-clicking, on the server and with the main hand, a
 * target that is another non-vampire player or an animal. Checks run in order: the target is
 * valid, protection applies (animals only), distance is at most 0.8, height difference is at most
 * 1.75, the attacker is behind the target, and the 40-tick cooldown is over. A failed check shows
 * an action-bar message or simply returns. A bite damages the target, gives the attacker a blood
 * item, records the bite time, sends an animation packet to all players, plays particles and
 * sounds, and cancels the interaction.
 */
package net.lanraria.event;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanraria.init.LanrariaModSounds;
import net.lanraria.item.SangueItem;
import net.lanraria.network.VampireBiteAnimPacket;
import net.lanraria.protection.ProtectionEvents;

@EventBusSubscriber(modid = "lanraria")
public class VampireBiteHandler {

    /**
     * distanceTo measures between entity positions, so the two must almost touch. For example, 1.0
     * apart fails.
     */
    private static final double MAX_DISTANCE = 0.8;
    /**
     * Minimum dot product of the target's facing and the attacker-to-target direction. A value of
     * 0.45 allows an angle of up to about 63° off directly behind.
     */
    private static final double MIN_BACK_DOT = 0.45;
    private static final double MAX_VERTICAL_DIFF = 1.75;
    /**
     * 40 ticks is two seconds at the normal 20 ticks per second.
     */
    private static final long COOLDOWN_TICKS = 40;
    private static final int ANIM_DURATION_TICKS = 14;
    /**
     * Flat damage for animals, and the base value passed to the bloodmoon damage calculation for
     * player targets.
     */
    private static final float BITE_PHYSICAL_DAMAGE = 7.0F;

    /**
     * Game time of each attacker's last successful bite, keyed by UUID and shared by all players.
     * It is written only after a bite succeeds.
     */
    private static final Map<UUID, Long> LAST_BITE_TICK = new HashMap<>();

    @SubscribeEvent
    public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
        if (event.getLevel().isClientSide()) return;
        // A cancel from an earlier listener stops the bite.
        if (event.isCanceled()) return;
        // The interact event fires once for each hand, so limiting it to the main hand gives one
        // bite per click.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        if (!(event.getEntity() instanceof ServerPlayer attacker)) return;

        // Dentes são passivo exclusivo do Vampiro.
        if (!attacker.getTags().contains("vampiro")) return;

        if (!(event.getTarget() instanceof LivingEntity target)) return;
        // Invalid targets return silently, before any range message.
        if (!isValidTarget(attacker, target)) return;

        // Only animal targets go through the protection check; player targets skip it.
        if (target instanceof Animal && attacker.level() instanceof ServerLevel level) {
            if (!ProtectionEvents.canModifyAt(attacker, level, target.blockPosition())) {
                attacker.displayClientMessage(Component.literal("§f§l[§6§lSMK§f§l] §cEntidade protegida."), true);
                return;
            }
        }

        double distance = attacker.distanceTo(target);
        if (distance > MAX_DISTANCE) {
            attacker.displayClientMessage(
                    Component.translatable("lanraria.vampire_bite.too_far", Component.translatable("lanraria.prefix")),
                    true
            );
            return;
        }

        // A too-large height gap reuses the "not_behind" message.
        if (Math.abs(attacker.getY() - target.getY()) > MAX_VERTICAL_DIFF) {
            attacker.displayClientMessage(
                    Component.translatable("lanraria.vampire_bite.not_behind", Component.translatable("lanraria.prefix")),
                    true
            );
            return;
        }

        if (!isBehindTarget(attacker, target)) {
            attacker.displayClientMessage(
                    Component.translatable("lanraria.vampire_bite.not_behind", Component.translatable("lanraria.prefix")),
                    true
            );
            return;
        }

        long now = event.getLevel().getGameTime();
        // A player with no recorded bite gets Long.MIN_VALUE / 4 as the last time. Subtracting
        // that from any real game time stays positive without overflowing, so the first bite
        // always passes.
        long last = LAST_BITE_TICK.getOrDefault(attacker.getUUID(), Long.MIN_VALUE / 4);
        // For example, with the last bite at 1000, a click at 1039 (39 ticks later) is refused and
        // one at 1040 is allowed.
        if (now - last < COOLDOWN_TICKS) {
            attacker.displayClientMessage(
                    Component.translatable("lanraria.vampire_bite.cooldown", Component.translatable("lanraria.prefix")),
                    true
            );
            return;
        }

        // Damage and the blood item come first, then the cooldown is stored, so it is stored even
        // when the bite kills the target.
        handleSuccessfulBite(attacker, target, now);
        LAST_BITE_TICK.put(attacker.getUUID(), now);
        attacker.swing(InteractionHand.MAIN_HAND, true);
        triggerBiteEffects(attacker, target);

        attacker.displayClientMessage(
                Component.translatable(
                        "lanraria.vampire_bite.success",
                        Component.translatable("lanraria.prefix"),
                        target.getDisplayName().copy().withStyle(ChatFormatting.RED)
                ),
                true
        );

        // Cancelling keeps the normal right-click interaction with the entity from also running.
        event.setCanceled(true);
    }

    private static void handleSuccessfulBite(ServerPlayer attacker, LivingEntity target, long gameTime) {
        if (target instanceof ServerPlayer playerTarget) {
            // The damage for player targets comes from VampireBloodmoonHandler, given the base 7
            // and the current game time.
            float biteDamage = VampireBloodmoonHandler.calculateBiteDamage(attacker, playerTarget, BITE_PHYSICAL_DAMAGE, gameTime);
            playerTarget.hurt(attacker.damageSources().playerAttack(attacker), biteDamage);

            // A bite stack is added only if the player survived the hit.
            if (playerTarget.isAlive()) {
                VampireBloodmoonHandler.applyBiteStack(playerTarget, gameTime);
            }

            giveBloodItem(attacker, SangueItem.BloodSourceType.PLAYER, playerTarget.getName().getString());
            return;
        }

        // Animals take the flat base damage, and their blood item is labelled with the entity
        // type.
        target.hurt(attacker.damageSources().playerAttack(attacker), BITE_PHYSICAL_DAMAGE);
        giveBloodItem(attacker, SangueItem.BloodSourceType.ANIMAL, getAnimalBloodLabel(target));
    }

    private static void triggerBiteEffects(ServerPlayer attacker, LivingEntity target) {
        if (!(attacker.level() instanceof ServerLevel level)) {
            return;
        }

        // The packet goes to every player, each given the attacker and target UUIDs and the
        // 14-tick duration.
        PacketDistributor.sendToAllPlayers(
                new VampireBiteAnimPacket(attacker.getUUID(), target.getUUID(), ANIM_DURATION_TICKS)
        );

        // Effects spawn at 78% of the target's bounding-box height. For a 1.8-tall player that is
        // about 1.40 above the feet.
        Vec3 mouthPos = target.position().add(0.0, target.getBbHeight() * 0.78, 0.0);
        level.sendParticles(ParticleTypes.DAMAGE_INDICATOR, mouthPos.x, mouthPos.y, mouthPos.z, 10, 0.18, 0.12, 0.18, 0.02);
        level.sendParticles(ParticleTypes.CRIMSON_SPORE, mouthPos.x, mouthPos.y, mouthPos.z, 8, 0.22, 0.18, 0.22, 0.01);
        // Passing a null player sends the sounds to everyone in range, including the attacker.
        level.playSound(null, target.blockPosition(), SoundEvents.FOX_BITE, SoundSource.PLAYERS, 1.0F, 1.0F);
        level.playSound(null, target.blockPosition(), SoundEvents.PLAYER_BURP, SoundSource.PLAYERS, 0.55F, 1.15F);
        level.playSound(null, target.blockPosition(), LanrariaModSounds.VAMPIRE_BITE.get(), SoundSource.PLAYERS, 0.9F, 1.0F);
    }

    /**
     * When the attacker stands behind, the target's look vector points the same way as the
     * attacker-to-target vector. Facing +X with the attacker on the −X side gives a dot of 1
     * (pass), while facing the attacker gives −1 (fail). Pitch is included, so a target looking
     * steeply up or down lowers the dot. If both positions coincide, normalize yields a zero
     * vector, the dot is 0, and the check fails.
     */
    private static boolean isBehindTarget(ServerPlayer attacker, LivingEntity target) {
        Vec3 targetLook = target.getLookAngle().normalize();
        Vec3 attackerToTarget = target.position().subtract(attacker.position()).normalize();

        double dot = targetLook.dot(attackerToTarget);
        return dot >= MIN_BACK_DOT;
    }

    /**
     * Players are valid only when they are not the attacker and lack the "vampiro" tag. Of the
     * other entities, only animals qualify.
     */
    private static boolean isValidTarget(ServerPlayer attacker, LivingEntity target) {
        if (target instanceof ServerPlayer targetPlayer) {
            return !attacker.getUUID().equals(targetPlayer.getUUID())
                    && !targetPlayer.getTags().contains("vampiro");
        }
        return target instanceof Animal;
    }

    /**
     * Uses the registry path in upper case, for example minecraft:cow becomes "COW". It falls back
     * to the entity's display name only when the type has no registry key.
     */
    private static String getAnimalBloodLabel(LivingEntity target) {
        ResourceLocation entityId = BuiltInRegistries.ENTITY_TYPE.getKey(target.getType());
        if (entityId == null) {
            return target.getName().getString().toUpperCase(Locale.ROOT);
        }

        return entityId.getPath().toUpperCase(Locale.ROOT);
    }

    /**
     * When the inventory reports that it could not take the stack, the stack is dropped into the
     * world instead.
     */
    private static void giveBloodItem(ServerPlayer attacker, SangueItem.BloodSourceType sourceType, String victimName) {
        ItemStack blood = SangueItem.createBloodStack(sourceType, victimName);
        if (!attacker.getInventory().add(blood)) {
            attacker.drop(blood, false);
        }
    }
}
