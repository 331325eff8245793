/*
 * Spawns a client-side rainbow burst at a point, scaled by radius, from the level's own random
 * source. It stacks one blastwave per color, sends a ring of color-fading dust outward in the
 * horizontal plane, scatters dust through a sphere, then adds sparks. Nothing happens if no level
 * is loaded.
 */
package net.lanraria.client.particle;

import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.particle.BlastwaveParticleOptions;
import io.redspace.ironsspellbooks.particle.SparkParticleOptions;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.DustColorTransitionOptions;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public final class RainbowExplosionEffects {
    /**
     * Seven colors; each dust particle fades from one entry to the next, wrapping from the last
     * back to the first.
     */
    private static final Vector3f[] COLORS = new Vector3f[] {
            new Vector3f(1.0f, 0.1f, 0.12f), new Vector3f(1.0f, 0.5f, 0.05f),
            new Vector3f(1.0f, 0.95f, 0.1f), new Vector3f(0.12f, 1.0f, 0.25f),
            new Vector3f(0.08f, 0.72f, 1.0f), new Vector3f(0.3f, 0.12f, 1.0f),
            new Vector3f(0.92f, 0.12f, 1.0f)
    };

    private RainbowExplosionEffects() {
    }

    public static void spawn(Vec3 center, float radius) {
        ClientLevel level = Minecraft.getInstance().level;
        if (level == null) {
            return;
        }
        RandomSource random = level.random;
        double x = center.x;
        double y = center.y;
        double z = center.z;

        // Each blastwave grows by 0.08 in size and rises by 0.012 per color, so the rings stack
        // slightly apart.
        for (int i = 0; i < COLORS.length; i++) {
            level.addParticle(new BlastwaveParticleOptions(COLORS[i], radius + 0.35F + i * 0.08F),
                    x, y + i * 0.012, z, 0, 0, 0);
        }

        // Radius 1 gives max(42, 22) = 42 ring particles; radius 3 gives 66, each moving outward
        // at 0.12 + 0.036 = 0.156.
        int ringParticles = Math.max(42, (int) (radius * 22.0F));
        float ringSpeed = 0.12F + radius * 0.012F;
        for (int i = 0; i < ringParticles; i++) {
            // The particles sit evenly around the circle, start at 0.55 times the radius from the
            // center, and get small sideways jitter plus up to 0.12 of upward speed.
            float angle = Mth.TWO_PI * i / ringParticles;
            Vector3f startColor = COLORS[i % COLORS.length];
            Vector3f endColor = COLORS[(i + 1) % COLORS.length];
            Vec3 direction = new Vec3(Mth.cos(angle), 0, Mth.sin(angle));
            Vec3 origin = center.add(direction.scale(radius * 0.55));
            Vec3 velocity = direction.scale(ringSpeed).add(
                    (random.nextDouble() - 0.5) * 0.035,
                    random.nextDouble() * 0.12,
                    (random.nextDouble() - 0.5) * 0.035);
            // Uses the addParticle overload that takes a force flag, set to true.
            level.addParticle(new DustColorTransitionOptions(startColor, endColor, 1.8F),
                    true, origin.x, origin.y, origin.z,
                    velocity.x, velocity.y, velocity.z);
        }

        // Radius 2 gives 65 + 64 = 129 scattered dust particles.
        int colorParticles = 65 + (int) (radius * 32.0F);
        for (int i = 0; i < colorParticles; i++) {
            int colorIndex = random.nextInt(COLORS.length);
            Vector3f startColor = COLORS[colorIndex];
            Vector3f endColor = COLORS[(colorIndex + 1) % COLORS.length];
            // Normalized Gaussian components give a random direction, which is then scaled by a
            // uniform distance of up to half the radius.
            Vec3 offset = new Vec3(random.nextGaussian(), random.nextGaussian(), random.nextGaussian())
                    .normalize().scale(random.nextDouble() * radius * 0.5);
            // A near-zero offset gets no motion instead of being normalized; the others fly
            // outward at 0.08 to 0.30.
            Vec3 trajectory = offset.lengthSqr() < 1.0E-6
                    ? Vec3.ZERO
                    : offset.normalize().scale(0.08 + random.nextDouble() * 0.22);
            level.addParticle(new DustColorTransitionOptions(startColor, endColor, 1.25F + random.nextFloat()),
                    true, x + offset.x, y + offset.y, z + offset.z,
                    trajectory.x, trajectory.y, trajectory.z);
        }

        // Half as many sparks as scattered dust, with at least 30; radius 2 gives 64. The spawn
        // offset is the random vector scaled by 0.2 and then halved again, and a zero offset gets
        // a random velocity instead.
        int sparks = Math.max(30, colorParticles / 2);
        for (int i = 0; i < sparks; i++) {
            Vector3f color = COLORS[i % COLORS.length];
            Vec3 offset = Utils.getRandomVec3(radius).scale(0.2);
            Vec3 velocity = offset.lengthSqr() < 1.0E-6
                    ? Utils.getRandomVec3(0.8)
                    : offset.normalize().scale(0.8).add(Utils.getRandomVec3(0.18));
            level.addParticle(new SparkParticleOptions(color), true,
                    x + offset.x * 0.5, y + offset.y * 0.5, z + offset.z * 0.5,
                    velocity.x, velocity.y, velocity.z);
        }
    }
}
