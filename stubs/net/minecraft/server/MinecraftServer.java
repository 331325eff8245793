// Stand-in for Minecraft's MinecraftServer (not the real class): the stand-in server with its levels, players, commands and tick.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;
import javax.annotation.Nullable;
import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.GameProfileCache;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer implements CommandSource, Runnable {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final GameProfileCache profileCache = new GameProfileCache();
    private final ConcurrentLinkedQueue<Runnable> pending = new ConcurrentLinkedQueue<>();
    private RegistryAccess.Frozen registryAccess;
    private Commands commands;
    private int tickCount;
    private volatile boolean running = true;

    public MinecraftServer() {
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
        levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER));
        levels.put(Level.END, new ServerLevel(this, Level.END));
    }

    public RegistryAccess.Frozen registryAccess() {
        if (registryAccess == null) registryAccess = RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);
        return registryAccess;
    }
    public Commands getCommands() {
        if (commands == null) commands = new Commands(Commands.CommandSelection.DEDICATED, Commands.createValidationContext(registryAccess()));
        return commands;
    }
    public PlayerList getPlayerList() { return playerList; }
    public GameProfileCache getProfileCache() { return profileCache; }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    @Nullable public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }
    public int getTickCount() { return tickCount; }
    /**
     * Only clears the flag in this stub; Minecraft's halt also joins the server thread when wait
     * is true.
     */
    public void halt(boolean wait) { running = false; }
    public boolean isDedicatedServer() { return true; }
    /**
     * Fixed at true in this stub, while Minecraft compares the calling thread with the server
     * thread.
     */
    public boolean isSameThread() { return true; }
    public int getPlayerCount() { return playerList.getPlayerCount(); }
    public int getMaxPlayers() { return playerList.getMaxPlayers(); }
    public int getOperatorUserPermissionLevel() { return 4; }
    public int getProfilePermissions(GameProfile profile) { return playerList.getOpLevel(profile); }

    public void execute(Runnable task) { pending.add(task); }
    public void tell(Runnable task) { pending.add(task); }
    public void submit(Runnable task) { pending.add(task); }
    /**
     * Empty in this stub, while Minecraft's run() is the server's main loop; ticks here come only
     * from calls to tick().
     */
    @Override public void run() { }

    // Stand-in: one server tick, as the real server's tickServer/tickChildren do it.
    public void tick() { tickServer(() -> true); }
    public void tickServer(BooleanSupplier haveTime) {
        tickCount++;
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(haveTime, this));
        runPending();
        for (ServerLevel level : List.copyOf(levels.values())) {
            NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(haveTime, level));
            level.tick(haveTime);
            level.getChunkSource().tick(haveTime, true);
            NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(haveTime, level));
        }
        for (ServerPlayer player : new ArrayList<>(playerList.getPlayers())) {
            if (player.isRemoved() && !player.isDeadOrDying()) continue;
            if (NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(player)).isCanceled()) continue;
            player.doTick();
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(player));
        }
        runPending();
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(haveTime, this));
        // Ticking the client from the server tick belongs to this stub; Minecraft's server tick
        // does not drive the client.
        Minecraft.getInstance().tick();
    }
    private void runPending() {
        Runnable r;
        int n = pending.size();
        while (n-- > 0 && (r = pending.poll()) != null) r.run();
    }

    public CommandSourceStack createCommandSourceStack() {
        ServerLevel level = overworld();
        return new CommandSourceStack(this, level == null ? Vec3.ZERO : Vec3.atLowerCornerOf(level.getSharedSpawnPos()), Vec2.ZERO, level, 4, "Server", Component.literal("Server"), this, null);
    }
    /**
     * Prints to standard output in this stub, where Minecraft writes the message to the server
     * log.
     */
    @Override public void sendSystemMessage(Component message) { System.out.println(net.minecraft.ChatFormatting.stripFormatting(message.getString())); }
    @Override public boolean acceptsSuccess() { return true; }
    @Override public boolean acceptsFailure() { return true; }
    @Override public boolean shouldInformAdmins() { return true; }
}
