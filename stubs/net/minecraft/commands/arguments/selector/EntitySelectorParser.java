// Stand-in for Minecraft's EntitySelectorParser (not the real class): reads a player name, UUID or @-selector with common options.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

public class EntitySelectorParser {
    public static final char SYNTAX_SELECTOR_START = '@';
    public static final SimpleCommandExceptionType ERROR_INVALID_NAME_OR_UUID = new SimpleCommandExceptionType(Component.translatable("argument.entity.invalid"));
    public static final DynamicCommandExceptionType ERROR_UNKNOWN_SELECTOR_TYPE = new DynamicCommandExceptionType(t -> Component.translatable("argument.entity.selector.unknown", t));
    public static final SimpleCommandExceptionType ERROR_SELECTORS_NOT_ALLOWED = new SimpleCommandExceptionType(Component.translatable("argument.entity.selector.not_allowed"));
    public static final SimpleCommandExceptionType ERROR_MISSING_SELECTOR_TYPE = new SimpleCommandExceptionType(Component.translatable("argument.entity.selector.missing"));
    public static final SimpleCommandExceptionType ERROR_EXPECTED_END_OF_OPTIONS = new SimpleCommandExceptionType(Component.translatable("argument.entity.options.unterminated"));
    public static final DynamicCommandExceptionType ERROR_EXPECTED_OPTION_VALUE = new DynamicCommandExceptionType(o -> Component.translatable("argument.entity.options.valueless", o));
    public static final DynamicCommandExceptionType ERROR_UNKNOWN_OPTION = new DynamicCommandExceptionType(o -> Component.translatable("argument.entity.options.unknown", o));
    public static final SimpleCommandExceptionType ERROR_LIMIT_TOO_SMALL = new SimpleCommandExceptionType(Component.translatable("argument.entity.options.limit.toosmall"));
    public static final DynamicCommandExceptionType ERROR_SORT_UNKNOWN = new DynamicCommandExceptionType(o -> Component.translatable("argument.entity.options.sort.irreversible", o));
    public static final DynamicCommandExceptionType ERROR_TYPE_INVALID = new DynamicCommandExceptionType(o -> Component.translatable("argument.entity.options.type.invalid", o));
    public static final BiConsumer<Vec3, List<? extends Entity>> ORDER_NEAREST = (p, l) -> l.sort(Comparator.comparingDouble(e -> e.distanceToSqr(p)));
    public static final BiConsumer<Vec3, List<? extends Entity>> ORDER_FURTHEST = (p, l) -> l.sort(Comparator.<Entity>comparingDouble(e -> e.distanceToSqr(p)).reversed());
    public static final BiConsumer<Vec3, List<? extends Entity>> ORDER_RANDOM = (p, l) -> java.util.Collections.shuffle(l);

    private final StringReader reader;
    private final boolean allowSelectors;
    private int maxResults;
    private boolean includesEntities;
    private boolean worldLimited;
    private double minDistance;
    private double maxDistance = Double.MAX_VALUE;
    private Double x, y, z;
    private BiConsumer<Vec3, List<? extends Entity>> order = EntitySelector.ORDER_ARBITRARY;
    private boolean currentEntity;
    private String playerName;
    private UUID entityUUID;
    private boolean usesSelectors;
    private final List<Predicate<Entity>> predicates = new ArrayList<>();

    public EntitySelectorParser(StringReader reader, boolean allowSelectors) {
        this.reader = reader;
        this.allowSelectors = allowSelectors;
    }

    public EntitySelector getSelector() {
        Double ox = x, oy = y, oz = z;
        return new EntitySelector(maxResults, includesEntities, worldLimited, List.copyOf(predicates), minDistance, maxDistance,
            ox == null && oy == null && oz == null ? p -> p : p -> new Vec3(ox == null ? p.x : ox, oy == null ? p.y : oy, oz == null ? p.z : oz),
            order, currentEntity, playerName, entityUUID, usesSelectors);
    }

    public EntitySelector parse() throws CommandSyntaxException {
        usesSelectors = false;
        if (reader.canRead() && reader.peek() == SYNTAX_SELECTOR_START) {
            if (!allowSelectors) throw ERROR_SELECTORS_NOT_ALLOWED.createWithContext(reader);
            reader.skip();
            parseSelector();
        } else {
            parseNameOrUUID();
        }
        return getSelector();
    }

    private void parseSelector() throws CommandSyntaxException {
        usesSelectors = true;
        if (!reader.canRead()) throw ERROR_MISSING_SELECTOR_TYPE.createWithContext(reader);
        int start = reader.getCursor();
        char c = reader.read();
        switch (c) {
            case 'p' -> { maxResults = 1; includesEntities = false; order = ORDER_NEAREST; }
            case 'a' -> { maxResults = Integer.MAX_VALUE; includesEntities = false; order = EntitySelector.ORDER_ARBITRARY; }
            case 'r' -> { maxResults = 1; includesEntities = false; order = ORDER_RANDOM; }
            case 's' -> { maxResults = 1; includesEntities = true; currentEntity = true; }
            case 'e' -> { maxResults = Integer.MAX_VALUE; includesEntities = true; order = EntitySelector.ORDER_ARBITRARY; }
            case 'n' -> { maxResults = 1; includesEntities = true; order = ORDER_NEAREST; }
            default -> {
                reader.setCursor(start);
                throw ERROR_UNKNOWN_SELECTOR_TYPE.createWithContext(reader, "@" + c);
            }
        }
        if (reader.canRead() && reader.peek() == '[') {
            reader.skip();
            parseOptions();
        }
    }

    private void parseOptions() throws CommandSyntaxException {
        reader.skipWhitespace();
        while (reader.canRead() && reader.peek() != ']') {
            reader.skipWhitespace();
            int start = reader.getCursor();
            String key = reader.readString();
            reader.skipWhitespace();
            if (!reader.canRead() || reader.peek() != '=') {
                reader.setCursor(start);
                throw ERROR_EXPECTED_OPTION_VALUE.createWithContext(reader, key);
            }
            reader.skip();
            reader.skipWhitespace();
            parseOption(key, start);
            reader.skipWhitespace();
            if (reader.canRead()) {
                if (reader.peek() == ',') { reader.skip(); continue; }
                if (reader.peek() != ']') throw ERROR_EXPECTED_END_OF_OPTIONS.createWithContext(reader);
            }
        }
        if (!reader.canRead()) throw ERROR_EXPECTED_END_OF_OPTIONS.createWithContext(reader);
        reader.skip();
    }

    private boolean readNegation() {
        reader.skipWhitespace();
        if (reader.canRead() && reader.peek() == '!') { reader.skip(); reader.skipWhitespace(); return true; }
        return false;
    }

    private void parseOption(String key, int start) throws CommandSyntaxException {
        switch (key) {
            case "name" -> {
                boolean not = readNegation();
                String name = reader.readString();
                predicates.add(e -> e.getName().getString().equals(name) != not);
            }
            case "tag" -> {
                boolean not = readNegation();
                String tag = reader.readUnquotedString();
                predicates.add(e -> tag.isEmpty() ? e.getTags().isEmpty() != not : e.getTags().contains(tag) != not);
            }
            case "limit" -> {
                int limitStart = reader.getCursor();
                int limit = reader.readInt();
                if (limit < 1) { reader.setCursor(limitStart); throw ERROR_LIMIT_TOO_SMALL.createWithContext(reader); }
                maxResults = limit;
            }
            case "sort" -> {
                int sortStart = reader.getCursor();
                String sort = reader.readUnquotedString();
                order = switch (sort) {
                    case "nearest" -> ORDER_NEAREST;
                    case "furthest" -> ORDER_FURTHEST;
                    case "random" -> ORDER_RANDOM;
                    case "arbitrary" -> EntitySelector.ORDER_ARBITRARY;
                    default -> { reader.setCursor(sortStart); throw ERROR_SORT_UNKNOWN.createWithContext(reader, sort); }
                };
            }
            case "distance" -> {
                // A negative distance bound is accepted here. The game rejects it with its own
                // error.
                double[] range = readRange();
                minDistance = range[0];
                maxDistance = range[1];
                worldLimited = true;
            }
            case "x" -> { x = reader.readDouble(); worldLimited = true; }
            case "y" -> { y = reader.readDouble(); worldLimited = true; }
            case "z" -> { z = reader.readDouble(); worldLimited = true; }
            case "type" -> {
                boolean not = readNegation();
                int typeStart = reader.getCursor();
                // A leading # is not read, so entity type tags fail as invalid types, while the
                // game accepts them.
                StringBuilder id = new StringBuilder();
                while (reader.canRead() && ResourceLocation.isAllowedInResourceLocation(reader.peek())) id.append(reader.read());
                ResourceLocation location = ResourceLocation.tryParse(id.toString());
                if (location == null || !BuiltInRegistries.ENTITY_TYPE.containsKey(location)) {
                    reader.setCursor(typeStart);
                    throw ERROR_TYPE_INVALID.createWithContext(reader, id.toString());
                }
                EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(location);
                if (Objects.equals(type, EntityType.PLAYER) && !not) includesEntities = false;
                predicates.add(e -> Objects.equals(e.getType(), type) != not);
            }
            default -> {
                reader.setCursor(start);
                throw ERROR_UNKNOWN_OPTION.createWithContext(reader, key);
            }
        }
    }

    private double[] readRange() throws CommandSyntaxException {
        double min = 0, max = Double.MAX_VALUE;
        if (reader.canRead() && reader.peek() == '.' && reader.canRead(2) && reader.peek(1) == '.') {
            reader.setCursor(reader.getCursor() + 2);
            max = readRangeNumber();
        } else {
            min = readRangeNumber();
            if (reader.canRead(2) && reader.peek() == '.' && reader.peek(1) == '.') {
                reader.setCursor(reader.getCursor() + 2);
                if (reader.canRead() && (Character.isDigit(reader.peek()) || reader.peek() == '-' || reader.peek() == '.')) max = readRangeNumber();
            } else {
                max = min;
            }
        }
        return new double[]{min, max};
    }

    private double readRangeNumber() throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && (Character.isDigit(reader.peek()) || reader.peek() == '-'
            || reader.peek() == '.' && !(reader.canRead(2) && reader.peek(1) == '.'))) reader.skip();
        String number = reader.getString().substring(start, reader.getCursor());
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            reader.setCursor(start);
            throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.readerInvalidDouble().createWithContext(reader, number);
        }
    }

    private void parseNameOrUUID() throws CommandSyntaxException {
        int start = reader.getCursor();
        String s = reader.readString();
        try {
            entityUUID = UUID.fromString(s);
            includesEntities = true;
        } catch (IllegalArgumentException e) {
            if (s.isEmpty() || s.length() > 16) {
                reader.setCursor(start);
                throw ERROR_INVALID_NAME_OR_UUID.createWithContext(reader);
            }
            includesEntities = false;
            playerName = s;
        }
        maxResults = 1;
    }
}
