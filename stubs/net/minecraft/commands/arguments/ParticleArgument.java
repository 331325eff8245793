// Stand-in for Minecraft's ParticleArgument (not the real class): a particle id looked up in BuiltInRegistries.PARTICLE_TYPE.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ParticleArgument implements ArgumentType<ParticleOptions> {
    private static final Collection<String> EXAMPLES = Arrays.asList("foo", "foo:bar", "particle{foo:bar}");
    public static final DynamicCommandExceptionType ERROR_UNKNOWN_PARTICLE = new DynamicCommandExceptionType(id -> Component.translatable("particle.notFound", id));
    public static final DynamicCommandExceptionType ERROR_INVALID_OPTIONS = new DynamicCommandExceptionType(e -> Component.translatable("particle.invalidOptions", e));

    static {
        // the game's bootstrap registers the vanilla particle types before any command parses
        java.util.Objects.requireNonNull(net.minecraft.core.particles.ParticleTypes.FLAME);
    }

    /**
     * The build context is ignored. The game's argument keeps it to look particle types up through
     * the registries.
     */
    public ParticleArgument(CommandBuildContext buildContext) { }

    public static ParticleArgument particle(CommandBuildContext buildContext) { return new ParticleArgument(buildContext); }

    public static ParticleOptions getParticle(CommandContext<CommandSourceStack> context, String name) { return context.getArgument(name, ParticleOptions.class); }

    @Override
    public ParticleOptions parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        ResourceLocation id = ResourceLocationArgument.read(reader);
        ParticleType<?> type = BuiltInRegistries.PARTICLE_TYPE.get(id);
        if (type == null) {
            reader.setCursor(start);
            throw ERROR_UNKNOWN_PARTICLE.createWithContext(reader, id);
        }
        // Any options text, or any type that needs options, is rejected here. The game's argument
        // parses such options, for example a dust colour or a block state.
        if (reader.canRead() && reader.peek() == '{' || !(type instanceof ParticleOptions)) {
            throw ERROR_INVALID_OPTIONS.createWithContext(reader, "options are not supported by the stand-in for " + id);
        }
        return (ParticleOptions) type;
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        return SharedSuggestionProvider.suggestResource(BuiltInRegistries.PARTICLE_TYPE.keySet(), builder);
    }

    @Override public Collection<String> getExamples() { return EXAMPLES; }
}
