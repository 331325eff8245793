// Stand-in for Minecraft's CommandSourceStack (not the real class): who runs a command (console or entity), where, with which permission.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack implements SharedSuggestionProvider, PermissionSource {
    public static final SimpleCommandExceptionType ERROR_NOT_PLAYER = new SimpleCommandExceptionType(Component.translatable("permissions.requires.player"));
    public final CommandSource source; // public through NeoForge's access transformer
    private final Vec3 worldPosition;
    private final ServerLevel level;
    private final int permissionLevel;
    private final String textName;
    private final Component displayName;
    private final MinecraftServer server;
    private final boolean silent;
    @Nullable private final Entity entity;
    private final Vec2 rotation;

    public CommandSourceStack(CommandSource source, Vec3 worldPosition, Vec2 rotation, ServerLevel level, int permissionLevel,
                              String textName, Component displayName, MinecraftServer server, @Nullable Entity entity) {
        this(source, worldPosition, rotation, level, permissionLevel, textName, displayName, server, entity, false);
    }

    protected CommandSourceStack(CommandSource source, Vec3 worldPosition, Vec2 rotation, ServerLevel level, int permissionLevel,
                                 String textName, Component displayName, MinecraftServer server, @Nullable Entity entity, boolean silent) {
        this.source = source;
        this.worldPosition = worldPosition;
        this.rotation = rotation;
        this.level = level;
        this.permissionLevel = permissionLevel;
        this.textName = textName;
        this.displayName = displayName;
        this.server = server;
        this.entity = entity;
        this.silent = silent;
    }

    /**
     * Always builds a new stack; Minecraft's with-methods return the same stack when the value is
     * unchanged.
     */
    private CommandSourceStack with(CommandSource source, Entity entity, Vec3 pos, Vec2 rot, ServerLevel level, int permission, boolean silent) {
        return new CommandSourceStack(source, pos, rot, level, permission, textName, displayName, server, entity, silent);
    }

    public CommandSourceStack withSource(CommandSource source) { return with(source, entity, worldPosition, rotation, level, permissionLevel, silent); }

    public CommandSourceStack withPosition(Vec3 pos) { return with(source, entity, pos, rotation, level, permissionLevel, silent); }

    public Component getDisplayName() { return displayName; }
    public String getTextName() { return textName; }

    @Override public boolean hasPermission(int level) { return permissionLevel >= level; }

    public Vec3 getPosition() { return worldPosition; }
    public ServerLevel getLevel() { return level; }
    @Nullable public Entity getEntity() { return entity; }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw ERROR_NOT_PLAYER.create();
    }

    @Nullable public ServerPlayer getPlayer() { return entity instanceof ServerPlayer player ? player : null; }
    public Vec2 getRotation() { return rotation; }
    public MinecraftServer getServer() { return server; }
    public boolean isSilent() { return silent; }
    public CommandSource getSource() { return source; }

    public void sendSystemMessage(Component message) {
        ServerPlayer player = getPlayer();
        if (player != null) player.sendSystemMessage(message);
        else source.sendSystemMessage(message);
    }

    public void sendSuccess(Supplier<Component> messageSupplier, boolean allowLogging) {
        boolean feedback = source.acceptsSuccess() && !silent;
        boolean admins = allowLogging && source.shouldInformAdmins() && !silent;
        if (!feedback && !admins) return;
        Component message = messageSupplier.get();
        if (feedback) source.sendSystemMessage(message);
        if (admins) broadcastToAdmins(message);
    }

    /**
     * No game rule is read here: Minecraft sends the ops' copy only while sendCommandFeedback is
     * on and the server's copy only while logAdminCommands is on.
     */
    private void broadcastToAdmins(Component message) {
        Component component = Component.translatable("chat.type.admin", getDisplayName(), message).withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC);
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            if (player != source && server.getPlayerList().isOp(player.getGameProfile())) player.sendSystemMessage(component);
        }
        if (source != server) server.sendSystemMessage(component);
    }

    public void sendFailure(Component message) {
        if (source.acceptsFailure() && !silent) source.sendSystemMessage(Component.empty().append(message).withStyle(ChatFormatting.RED));
    }

    @Override
    public Collection<String> getOnlinePlayerNames() {
        List<String> names = new ArrayList<>();
        for (ServerPlayer player : server.getPlayerList().getPlayers()) names.add(player.getGameProfile().getName());
        return names;
    }
}
