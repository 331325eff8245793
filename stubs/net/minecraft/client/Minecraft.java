// Stand-in for Minecraft's Minecraft (not the real class): the local client in the stand-in's JVM (player, level, screen, options, font, window, textures, toasts, queued work).
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class Minecraft {
    private static Minecraft instance;
    /** Stand-in: told of every screen that opens (after its init); the launcher prints through it. */
    public static Consumer<Screen> SCREEN_OBSERVER = screen -> { };

    public final Font font = new Font();
    public final Options options = new Options();
    @Nullable
    public LocalPlayer player;
    @Nullable
    public ClientLevel level;
    @Nullable
    public Screen screen;
    @Nullable
    private Entity cameraEntity;
    @Nullable
    private ServerPlayer localServerPlayer;
    private final Window window = new Window(854, 480);
    private final TextureManager textureManager = new TextureManager();
    private final ToastComponent toasts = new ToastComponent(this);
    private final PackRepository resourcePackRepository = new PackRepository();
    private final ModelManager modelManager = new ModelManager();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ItemRenderer itemRenderer = new ItemRenderer(modelManager);
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher(font, entityModels, () -> itemRenderer);
    private final Queue<Runnable> pendingRunnables = new ArrayDeque<>();

    /**
     * Creates the client lazily on the first call, whereas the game's instance is set once when
     * the client starts.
     */
    public static Minecraft getInstance() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    /**
     * Passing null only clears the screen here, whereas the game opens the title screen when there
     * is no level and the death screen when the player is dying.
     */
    public void setScreen(@Nullable Screen newScreen) {
        Screen old = this.screen;
        if (newScreen != null) {
            ScreenEvent.Opening event = NeoForge.EVENT_BUS.post(new ScreenEvent.Opening(old, newScreen));
            if (event.isCanceled()) return;
            newScreen = event.getNewScreen();
        }
        if (old != null && newScreen != old) old.removed();
        this.screen = newScreen;
        if (newScreen != null) {
            newScreen.added();
            KeyMapping.releaseAll();
            newScreen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
            SCREEN_OBSERVER.accept(newScreen);
        }
    }

    /**
     * Always clears the whole screen, whereas NeoForge first pops the top screen layer and clears
     * the screen only when no layer is left.
     */
    public void popGuiLayer() {
        setScreen(null);
    }

    public Window getWindow() {
        return window;
    }

    /**
     * Always reports no proxy, whereas the game returns the proxy it was launched with.
     */
    public java.net.Proxy getProxy() {
        return java.net.Proxy.NO_PROXY;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public ToastComponent getToasts() {
        return toasts;
    }

    public PackRepository getResourcePackRepository() {
        return resourcePackRepository;
    }

    public ModelManager getModelManager() {
        return modelManager;
    }

    public EntityModelSet getEntityModels() {
        return entityModels;
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }

    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() {
        return blockEntityRenderDispatcher;
    }

    @Nullable
    public Entity getCameraEntity() {
        return cameraEntity;
    }

    /** The stand-in client is connected to a server it does not host alone, so the game never pauses. */
    public boolean isPaused() {
        return false;
    }

    /**
     * Always true here, whereas the game compares the calling thread with the client's main
     * thread.
     */
    public boolean isSameThread() {
        return true;
    }

    public void execute(Runnable task) {
        synchronized (pendingRunnables) {
            pendingRunnables.add(task);
        }
    }

    public void tell(Runnable task) {
        execute(task);
    }

    public CompletableFuture<Void> submit(Runnable task) {
        CompletableFuture<Void> future = new CompletableFuture<>();
        execute(() -> {
            try {
                task.run();
                future.complete(null);
            } catch (Throwable t) {
                future.completeExceptionally(t);
            }
        });
        return future;
    }

    /** Stand-in: one client tick: mirror the server's players, run queued work, tick the screen, with ClientTickEvent.Pre/Post. */
    public void tick() {
        syncFromServer();
        int count;
        synchronized (pendingRunnables) {
            count = pendingRunnables.size();
        }
        for (int i = 0; i < count; i++) {
            Runnable task;
            synchronized (pendingRunnables) {
                task = pendingRunnables.poll();
            }
            if (task != null) task.run();
        }
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        if (screen != null) screen.tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /** Stand-in: the first player to join the server becomes this client's player (client twin in a client level). */
    public void setLocalPlayer(ServerPlayer serverPlayer) {
        this.localServerPlayer = serverPlayer;
        ClientPacketListener connection = new ClientPacketListener(this, serverPlayer);
        enterLevel(serverPlayer, connection);
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(player));
    }

    /** Stand-in-visible: the local player leaves; posts ClientPlayerNetworkEvent.LoggingOut and drops the client level. */
    public void disconnect() {
        if (player != null) NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut(player));
        if (screen != null) screen.removed();
        screen = null;
        player = null;
        level = null;
        cameraEntity = null;
        localServerPlayer = null;
    }

    private void syncFromServer() {
        if (localServerPlayer == null || player == null) return;
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null || server.getPlayerList().getPlayer(localServerPlayer.getUUID()) == null) {
            disconnect();
            return;
        }
        localServerPlayer = server.getPlayerList().getPlayer(localServerPlayer.getUUID());
        if (level.serverLevel() != localServerPlayer.serverLevel()) enterLevel(localServerPlayer, player.connection);
        player.copyFromServer(localServerPlayer);
        level.syncPlayers(server.getPlayerList().getPlayers());
    }

    private void enterLevel(ServerPlayer serverPlayer, ClientPacketListener connection) {
        level = new ClientLevel(serverPlayer.serverLevel());
        player = new LocalPlayer(this, level, connection, serverPlayer);
        player.copyFromServer(serverPlayer);
        level.addEntity(player);
        cameraEntity = player;
    }
}
