// Stand-in for Minecraft's ServerPlayer (not the real class): a player on the stand-in server; what it is sent is recorded on its connection.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.OptionalInt;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.RelativeMovement;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.phys.Vec2;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public ServerGamePacketListenerImpl connection;
    private ClientInformation clientInformation;
    private int containerCounter;
    private boolean spectator, isChangingDimension;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile, ClientInformation info) {
        super(level, level.getSharedSpawnPos(), 0.0F, profile);
        this.server = server;
        this.clientInformation = info;
        this.connection = new ServerGamePacketListenerImpl(server, this);
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    @Override public MinecraftServer getServer() { return server; }
    public ClientInformation clientInformation() { return clientInformation; }

    // The real server ticks the player from its connection; the stand-in server calls this each tick.
    public void doTick() { super.tick(); }
    @Override public void tick() { }

    /**
     * The flag is never set here, so every player counts as a non-spectator; Minecraft reads the
     * player's game mode instead.
     */
    @Override public boolean isSpectator() { return spectator; }
    /**
     * Minecraft tests for the creative game mode; this stub tests the instant-build ability
     * instead.
     */
    @Override public boolean isCreative() { return getAbilities().instabuild; }

    @Override public int getPermissionLevel() { return server.getProfilePermissions(getGameProfile()); }
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, position(), new Vec2(getXRot(), getYRot()), serverLevel(), getPermissionLevel(),
                getName().getString(), getDisplayName(), server, this);
    }

    @Override public void sendSystemMessage(Component message) { sendSystemMessage(message, false); }
    public void sendSystemMessage(Component message, boolean overlay) { connection.send(new ClientboundSystemChatPacket(message, overlay)); }
    @Override public void displayClientMessage(Component message, boolean actionBar) { sendSystemMessage(message, actionBar); }
    /**
     * Fixed true here; Minecraft returns the sendCommandFeedback game rule.
     */
    @Override public boolean acceptsSuccess() { return true; }
    @Override public boolean acceptsFailure() { return true; }
    @Override public boolean shouldInformAdmins() { return true; }

    @Override public boolean broadcastToPlayer(ServerPlayer player) { return isSpectator() ? player.isSpectator() && player != this : super.broadcastToPlayer(player); }

    @Override
    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (containerMenu != inventoryMenu) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        // A null menu only gives an empty result here; Minecraft also tells a spectator that the
        // container cannot be opened.
        if (menu == null) return OptionalInt.empty();
        connection.send(new net.minecraft.network.protocol.game.ClientboundOpenScreenPacket(menu.containerId, menu.getType(), provider.getDisplayName()));
        // Unlike Minecraft, the menu is not initialised for syncing and no container-open event is
        // posted.
        containerMenu = menu;
        return OptionalInt.of(containerCounter);
    }

    // NeoForge's IPlayerExtension.openMenu with extra data: the server menu opens, and the local client builds the same
    // menu type from the extra data and shows the screen registered for it.
    public OptionalInt openMenu(@Nullable MenuProvider provider, java.util.function.Consumer<net.minecraft.network.RegistryFriendlyByteBuf> extraDataWriter) {
        OptionalInt id = openMenu(provider);
        if (id.isEmpty()) return id;
        net.minecraft.network.RegistryFriendlyByteBuf buf = new net.minecraft.network.RegistryFriendlyByteBuf(io.netty.buffer.Unpooled.buffer(), level().registryAccess());
        extraDataWriter.accept(buf);
        net.minecraft.world.inventory.MenuType<?> type = containerMenu.getType();
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.getInstance();
        if (type != null && mc.player != null && mc.player.getUUID().equals(getUUID())) {
            Component title = provider.getDisplayName();
            mc.execute(() -> openClientScreen(mc, type, id.getAsInt(), buf, title));
        }
        return id;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void openClientScreen(net.minecraft.client.Minecraft mc, net.minecraft.world.inventory.MenuType type, int id, net.minecraft.network.RegistryFriendlyByteBuf buf, Component title) {
        AbstractContainerMenu menu = type.create(id, mc.player.getInventory(), buf);
        net.minecraft.client.gui.screens.MenuScreens.getScreenFactory(type).ifPresent(factory -> {
            mc.player.containerMenu = menu;
            mc.setScreen((net.minecraft.client.gui.screens.Screen) ((net.minecraft.client.gui.screens.MenuScreens.ScreenConstructor) factory).create(menu, mc.player.getInventory(), title));
        });
    }

    public boolean isChangingDimension() { return isChangingDimension; }
    @Override public void closeContainer() { doCloseContainer(); }
    public void doCloseContainer() { containerMenu.removed(this); containerMenu = inventoryMenu; }

    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        // Unlike Minecraft, a change of level sends no respawn or position packets to the client.
        if (level != level()) {
            isChangingDimension = true;
            serverLevel().removePlayerImmediately(this, Entity.RemovalReason.CHANGED_DIMENSION);
            serverLevel().getChunkSource().removeEntity(this);
            setLevel(level);
            level.addDuringTeleport(this);
            level.getChunkSource().addEntity(this);
            isChangingDimension = false;
        }
        moveTo(x, y, z, yRot, xRot);
    }
    /**
     * The relative set is ignored and the result is always true; Minecraft applies the relative
     * flags to the coordinates and rotation.
     */
    public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<RelativeMovement> relative, float yRot, float xRot) {
        teleportTo(level, x, y, z, yRot, xRot);
        return true;
    }
    @Override public void teleportTo(double x, double y, double z) { teleportTo(serverLevel(), x, y, z, getYRot(), getXRot()); }
}
