// Stand-in for Minecraft's ClientLevel (not the real class): the client's view of the server level it is in (blocks and time read from it) with the client twins of its players.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    private final ServerLevel serverLevel;

    /** Stand-in only: where each particle added on this client was shown (no renderer runs). */
    public final List<net.minecraft.world.phys.Vec3> particlesAdded = new ArrayList<>();

    @Override
    public void addParticle(net.minecraft.core.particles.ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particlesAdded.add(new net.minecraft.world.phys.Vec3(x, y, z));
    }

    public ClientLevel(ServerLevel serverLevel) {
        super(serverLevel.dimension(), true);
        this.serverLevel = serverLevel;
    }

    /** Stand-in: the server level this client level shows. */
    public ServerLevel serverLevel() {
        return serverLevel;
    }

    @Override
    public long getGameTime() {
        return serverLevel.getGameTime();
    }

    @Override
    public long getDayTime() {
        return serverLevel.getDayTime();
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return serverLevel.getBlockState(pos);
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return serverLevel.getBlockEntity(pos);
    }

    public void addEntity(Entity entity) {
        if (!entities.contains(entity)) entities.add(entity);
    }

    @Override
    public List<AbstractClientPlayer> players() {
        List<AbstractClientPlayer> out = new ArrayList<>();
        for (Entity e : entities) if (e instanceof AbstractClientPlayer p && !p.isRemoved()) out.add(p);
        return out;
    }

    /** Stand-in: adds, updates and drops the client twins of the server players in this level. */
    public void syncPlayers(List<ServerPlayer> serverPlayers) {
        List<ServerPlayer> here = new ArrayList<>();
        for (ServerPlayer sp : serverPlayers) if (sp.level() == serverLevel) here.add(sp);
        entities.removeIf(e -> e instanceof RemotePlayer && here.stream().noneMatch(sp -> sp.getUUID().equals(e.getUUID())));
        for (ServerPlayer sp : here) {
            AbstractClientPlayer twin = (AbstractClientPlayer) getPlayerByUUID(sp.getUUID());
            if (twin == null) {
                twin = new RemotePlayer(this, sp.getGameProfile());
                addEntity(twin);
            }
            if (twin instanceof RemotePlayer) twin.copyFromServer(sp);
        }
    }
}
