/*
 * Lists the three kinds of target a particle loop can have.
 */
package net.lanraria.particle.loop;

public enum ParticleLoopTargetType {
    POSITION,
    PLAYER,
    PLAYERS
}
