// Stand-in for Minecraft's GameProfileArgument (not the real class): player profiles by name (online or in the profile cache) or selector.
package net.minecraft.commands.arguments;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.commands.arguments.selector.EntitySelectorParser;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.GameProfileCache;

public class GameProfileArgument implements ArgumentType<GameProfileArgument.Result> {
    private static final Collection<String> EXAMPLES = Arrays.asList("Player", "0123", "dd12be42-52a9-4a91-a8a1-11c01849e498", "@e");
    public static final SimpleCommandExceptionType ERROR_UNKNOWN_PLAYER = new SimpleCommandExceptionType(Component.translatable("argument.player.unknown"));

    public static Collection<GameProfile> getGameProfiles(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, Result.class).getNames(context.getSource());
    }

    public static GameProfileArgument gameProfile() { return new GameProfileArgument(); }

    @Override
    public <S> Result parse(StringReader reader, S source) throws CommandSyntaxException {
        return parse(reader, !(source instanceof SharedSuggestionProvider provider) || provider.hasPermission(2));
    }

    @Override
    public Result parse(StringReader reader) throws CommandSyntaxException { return parse(reader, true); }

    private static Result parse(StringReader reader, boolean allowSelectors) throws CommandSyntaxException {
        if (reader.canRead() && reader.peek() == '@') {
            EntitySelector selector = new EntitySelectorParser(reader, allowSelectors).parse();
            if (selector.includesEntities()) throw EntityArgument.ERROR_ONLY_PLAYERS_ALLOWED.createWithContext(reader);
            return new SelectorResult(selector);
        }
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        String name = reader.getString().substring(start, reader.getCursor());
        return source -> {
            ServerPlayer online = source.getServer().getPlayerList().getPlayerByName(name);
            if (online != null) return Collections.singleton(online.getGameProfile());
            GameProfileCache cache = source.getServer().getProfileCache();
            Optional<GameProfile> profile = cache == null ? Optional.empty() : cache.get(name);
            return Collections.singleton(profile.orElseThrow(ERROR_UNKNOWN_PLAYER::create));
        };
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        if (!(context.getSource() instanceof SharedSuggestionProvider provider)) return Suggestions.empty();
        List<String> names = new ArrayList<>();
        // Nothing already typed is parsed here, so no selector options are suggested (for instance
        // after "@a["), only these four selectors and the online names. The game's argument parses
        // the partial input to offer such suggestions.
        if (provider.hasPermission(2)) names.addAll(List.of("@p", "@a", "@r", "@s"));
        names.addAll(provider.getOnlinePlayerNames());
        return SharedSuggestionProvider.suggest(names, builder);
    }

    @Override public Collection<String> getExamples() { return EXAMPLES; }

    @FunctionalInterface
    public interface Result {
        Collection<GameProfile> getNames(CommandSourceStack source) throws CommandSyntaxException;
    }

    public static class SelectorResult implements Result {
        private final EntitySelector selector;

        public SelectorResult(EntitySelector selector) { this.selector = selector; }

        @Override
        public Collection<GameProfile> getNames(CommandSourceStack source) throws CommandSyntaxException {
            List<ServerPlayer> players = selector.findPlayers(source);
            if (players.isEmpty()) throw EntityArgument.NO_PLAYERS_FOUND.create();
            List<GameProfile> profiles = new ArrayList<>();
            for (ServerPlayer player : players) profiles.add(player.getGameProfile());
            return profiles;
        }
    }
}
