// Stand-in for Minecraft's EntitySelector (not the real class): a parsed @p/@a/@r/@s/@e selector or player name, resolved against the server.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntitySelector {
    public static final BiConsumer<Vec3, List<? extends Entity>> ORDER_ARBITRARY = (pos, list) -> { };
    private final int maxResults;
    private final boolean includesEntities;
    private final boolean worldLimited;
    private final List<Predicate<Entity>> contextFreePredicates;
    private final double minDistance;
    private final double maxDistance;
    private final Function<Vec3, Vec3> position;
    private final BiConsumer<Vec3, List<? extends Entity>> order;
    private final boolean currentEntity;
    @Nullable private final String playerName;
    @Nullable private final UUID entityUUID;
    private final boolean usesSelector;

    public EntitySelector(int maxResults, boolean includesEntities, boolean worldLimited, List<Predicate<Entity>> contextFreePredicates,
                          double minDistance, double maxDistance, Function<Vec3, Vec3> position, BiConsumer<Vec3, List<? extends Entity>> order,
                          boolean currentEntity, @Nullable String playerName, @Nullable UUID entityUUID, boolean usesSelector) {
        this.maxResults = maxResults;
        this.includesEntities = includesEntities;
        this.worldLimited = worldLimited;
        this.contextFreePredicates = contextFreePredicates;
        this.minDistance = minDistance;
        this.maxDistance = maxDistance;
        this.position = position;
        this.order = order;
        this.currentEntity = currentEntity;
        this.playerName = playerName;
        this.entityUUID = entityUUID;
        this.usesSelector = usesSelector;
    }

    public int getMaxResults() { return maxResults; }
    public boolean includesEntities() { return includesEntities; }
    public boolean isSelfSelector() { return currentEntity; }
    public boolean isWorldLimited() { return worldLimited; }
    public boolean usesSelector() { return usesSelector; }

    private void checkPermissions(CommandSourceStack source) throws CommandSyntaxException {
        if (usesSelector && !source.hasPermission(2)) throw EntityArgument.ERROR_SELECTORS_NOT_ALLOWED.create();
    }

    public Entity findSingleEntity(CommandSourceStack source) throws CommandSyntaxException {
        checkPermissions(source);
        List<? extends Entity> list = findEntities(source);
        if (list.isEmpty()) throw EntityArgument.NO_ENTITIES_FOUND.create();
        if (list.size() > 1) throw EntityArgument.ERROR_NOT_SINGLE_ENTITY.create();
        return list.get(0);
    }

    public List<? extends Entity> findEntities(CommandSourceStack source) throws CommandSyntaxException {
        checkPermissions(source);
        if (!includesEntities) return findPlayers(source);
        if (playerName != null) {
            ServerPlayer player = source.getServer().getPlayerList().getPlayerByName(playerName);
            return player == null ? Collections.emptyList() : List.of(player);
        }
        if (entityUUID != null) {
            for (ServerLevel level : source.getServer().getAllLevels()) {
                for (Entity entity : level.getAllEntities()) if (entityUUID.equals(entity.getUUID())) return List.of(entity);
            }
            return Collections.emptyList();
        }
        Vec3 origin = position.apply(source.getPosition());
        Predicate<Entity> predicate = getPredicate(origin);
        if (currentEntity) {
            Entity self = source.getEntity();
            return self != null && predicate.test(self) ? List.of(self) : Collections.emptyList();
        }
        List<Entity> result = new ArrayList<>();
        if (isWorldLimited()) addEntities(result, source.getLevel(), predicate);
        else for (ServerLevel level : source.getServer().getAllLevels()) addEntities(result, level, predicate);
        return sortAndLimit(origin, result);
    }

    /**
     * Every entity in the level goes through the predicate. The game's selector narrows the scan
     * by entity type and by an optional box, and this stub has no fields for either.
     */
    private void addEntities(List<Entity> result, ServerLevel level, Predicate<Entity> predicate) {
        for (Entity entity : level.getAllEntities()) if (predicate.test(entity)) result.add(entity);
    }

    public ServerPlayer findSinglePlayer(CommandSourceStack source) throws CommandSyntaxException {
        checkPermissions(source);
        List<ServerPlayer> list = findPlayers(source);
        if (list.size() != 1) throw EntityArgument.NO_PLAYERS_FOUND.create();
        return list.get(0);
    }

    public List<ServerPlayer> findPlayers(CommandSourceStack source) throws CommandSyntaxException {
        checkPermissions(source);
        if (playerName != null) {
            ServerPlayer player = source.getServer().getPlayerList().getPlayerByName(playerName);
            return player == null ? Collections.emptyList() : List.of(player);
        }
        if (entityUUID != null) {
            ServerPlayer player = source.getServer().getPlayerList().getPlayer(entityUUID);
            return player == null ? Collections.emptyList() : List.of(player);
        }
        Vec3 origin = position.apply(source.getPosition());
        Predicate<Entity> predicate = getPredicate(origin);
        if (currentEntity) {
            return source.getEntity() instanceof ServerPlayer self && predicate.test(self) ? List.of(self) : Collections.emptyList();
        }
        List<ServerPlayer> result = new ArrayList<>();
        for (ServerPlayer player : source.getServer().getPlayerList().getPlayers()) {
            if (isWorldLimited() && player.level() != source.getLevel()) continue;
            if (predicate.test(player)) result.add(player);
        }
        return sortAndLimit(origin, result);
    }

    private Predicate<Entity> getPredicate(Vec3 origin) {
        // Every selector here skips entities that are not alive, @a included. In the game, @a also
        // matches dead players.
        Predicate<Entity> predicate = Entity::isAlive;
        for (Predicate<Entity> p : contextFreePredicates) predicate = predicate.and(p);
        if (minDistance > 0 || maxDistance < Double.MAX_VALUE) {
            double min = minDistance * minDistance, max = maxDistance * maxDistance;
            predicate = predicate.and(e -> {
                double d = e.distanceToSqr(origin);
                return d >= min && d <= max;
            });
        }
        return predicate;
    }

    private <T extends Entity> List<T> sortAndLimit(Vec3 origin, List<T> entities) {
        if (entities.size() > 1) order.accept(origin, entities);
        return entities.subList(0, Math.min(maxResults, entities.size()));
    }
}
