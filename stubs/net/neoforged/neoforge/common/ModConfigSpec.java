// Stand-in for NeoForge's ModConfigSpec (not the real class): config values with defaults, ranges and validators.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;
import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> comments;
    private boolean loaded;

    private ModConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> comments) {
        this.values = List.copyOf(values);
        this.comments = Map.copyOf(comments);
        values.forEach(v -> v.spec = this);
    }

    @Override
    public boolean isEmpty() {
        return values.isEmpty();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public List<ConfigValue<?>> getValues() {
        return values;
    }

    @Override
    public void acceptValues(Map<List<String>, Object> read) {
        for (ConfigValue<?> v : values) {
            if (!read.containsKey(v.path)) { v.reset(); continue; }
            v.load(read.get(v.path));
        }
        loaded = true;
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> comments = new HashMap<>();
        private final List<String> currentPath = new ArrayList<>();
        private final List<String> pendingComment = new ArrayList<>();

        public Builder comment(String comment) {
            pendingComment.add(comment);
            return this;
        }

        public Builder comment(String... comment) {
            pendingComment.addAll(Arrays.asList(comment));
            return this;
        }

        /**
         * The key is dropped in this stub, whereas NeoForge attaches it to the next value or
         * section for the config screen.
         */
        public Builder translation(String translationKey) {
            return this;
        }

        public Builder push(String path) {
            return push(List.of(path.split("\\.")));
        }

        public Builder push(List<String> path) {
            currentPath.addAll(path);
            takeComment(List.copyOf(currentPath));
            return this;
        }

        public Builder pop() {
            return pop(1);
        }

        public Builder pop(int count) {
            if (count > currentPath.size()) throw new IllegalArgumentException("Attempted to pop " + count + " elements when we only had: " + currentPath);
            for (int i = 0; i < count; i++) currentPath.remove(currentPath.size() - 1);
            return this;
        }

        private void takeComment(List<String> path) {
            if (!pendingComment.isEmpty()) comments.put(path, String.join("\n", pendingComment));
            pendingComment.clear();
        }

        private List<String> fullPath(String path) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(List.of(path.split("\\.")));
            return List.copyOf(full);
        }

        private <T, V extends ConfigValue<T>> V register(V value) {
            takeComment(value.path);
            values.add(value);
            return value;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            Class<?> type = defaultValue.getClass();
            return define(path, () -> defaultValue, o -> o != null && type.isAssignableFrom(o.getClass()));
        }

        public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) {
            return define(path, () -> defaultValue, validator);
        }

        public <T> ConfigValue<T> define(String path, Supplier<T> defaultSupplier, Predicate<Object> validator) {
            return register(new ConfigValue<>(fullPath(path), defaultSupplier, validator));
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return register(new BooleanValue(fullPath(path), () -> defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return register(new IntValue(fullPath(path), () -> defaultValue, new Range<>(min, max)));
        }

        public LongValue defineInRange(String path, long defaultValue, long min, long max) {
            return register(new LongValue(fullPath(path), () -> defaultValue, new Range<>(min, max)));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return register(new DoubleValue(fullPath(path), () -> defaultValue, new Range<>(min, max)));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return defineList(path, () -> defaultValue, elementValidator, false);
        }

        /**
         * newElementSupplier is ignored here and in the matching defineListAllowEmpty overload;
         * NeoForge keeps it to create entries added through the config screen.
         */
        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
            return defineList(path, () -> defaultValue, elementValidator, false);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return defineList(path, () -> defaultValue, elementValidator, true);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
            return defineList(path, () -> defaultValue, elementValidator, true);
        }

        private <T> ConfigValue<List<? extends T>> defineList(String path, Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator, boolean allowEmpty) {
            Predicate<Object> validator = o -> o instanceof List<?> list && (allowEmpty || !list.isEmpty()) && list.stream().allMatch(elementValidator);
            return define(path, defaultSupplier, validator);
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values, comments);
        }
    }

    public static class Range<V extends Comparable<? super V>> implements Predicate<Object> {
        private final V min;
        private final V max;

        private Range(V min, V max) {
            this.min = min;
            this.max = max;
        }

        public V getMin() { return min; }

        public V getMax() { return max; }

        @SuppressWarnings("unchecked")
        @Override
        public boolean test(Object t) {
            if (t == null || !min.getClass().isInstance(t)) return false;
            V v = (V) t;
            return v.compareTo(min) >= 0 && v.compareTo(max) <= 0;
        }

        public V correct(V value) {
            return value.compareTo(min) < 0 ? min : value.compareTo(max) > 0 ? max : value;
        }

        @Override
        public String toString() { return "Range[" + min + " ~ " + max + "]"; }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        final List<String> path;
        private final Supplier<T> defaultSupplier;
        private final Predicate<Object> validator;
        ModConfigSpec spec;
        private T value;

        ConfigValue(List<String> path, Supplier<T> defaultSupplier, Predicate<Object> validator) {
            this.path = path;
            this.defaultSupplier = defaultSupplier;
            this.validator = validator;
        }

        public List<String> getPath() { return new ArrayList<>(path); }

        public ModConfigSpec getSpec() { return spec; }

        public T getDefault() { return defaultSupplier.get(); }

        /**
         * Before any load this stub returns the default, whereas NeoForge throws
         * IllegalStateException when the config is not loaded yet.
         */
        @Override
        public T get() { return value != null ? value : getDefault(); }

        /**
         * This stub only keeps the value in memory, whereas NeoForge writes it into the loaded
         * config so that save can put it on disk.
         */
        public void set(T value) { this.value = value; }

        /**
         * Empty in this stub, so nothing reaches a file; NeoForge saves the config file here.
         */
        public void save() {
        }

        /**
         * Empty in this stub, since get reads the stored field each time; NeoForge drops its
         * cached value here.
         */
        public void clearCache() {
        }

        void reset() { value = null; }

        // Converts a value read from a file to this value's type; an invalid value falls back to the default.
        @SuppressWarnings("unchecked")
        void load(Object raw) {
            Object v = convert(raw);
            value = validator.test(v) ? (T) v : correct(v);
        }

        Object convert(Object raw) { return raw; }

        T correct(Object invalid) { return null; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> implements BooleanSupplier {
        BooleanValue(List<String> path, Supplier<Boolean> defaultSupplier) {
            super(path, defaultSupplier, o -> o instanceof Boolean);
        }

        @Override
        public boolean getAsBoolean() { return get(); }

        public boolean isTrue() { return getAsBoolean(); }

        public boolean isFalse() { return !getAsBoolean(); }
    }

    public static class IntValue extends ConfigValue<Integer> implements IntSupplier {
        private final Range<Integer> range;

        IntValue(List<String> path, Supplier<Integer> defaultSupplier, Range<Integer> range) {
            super(path, defaultSupplier, range);
            this.range = range;
        }

        public Range<Integer> getRange() { return range; }

        @Override
        public int getAsInt() { return get(); }

        @Override
        Object convert(Object raw) { return raw instanceof Number n && n.doubleValue() == n.intValue() ? (Object) n.intValue() : raw; }

        @Override
        Integer correct(Object invalid) { return invalid instanceof Integer i ? range.correct(i) : null; }
    }

    public static class LongValue extends ConfigValue<Long> implements LongSupplier {
        private final Range<Long> range;

        LongValue(List<String> path, Supplier<Long> defaultSupplier, Range<Long> range) {
            super(path, defaultSupplier, range);
            this.range = range;
        }

        public Range<Long> getRange() { return range; }

        @Override
        public long getAsLong() { return get(); }

        @Override
        Object convert(Object raw) { return raw instanceof Number n && n.doubleValue() == n.longValue() ? (Object) n.longValue() : raw; }

        @Override
        Long correct(Object invalid) { return invalid instanceof Long l ? range.correct(l) : null; }
    }

    public static class DoubleValue extends ConfigValue<Double> implements DoubleSupplier {
        private final Range<Double> range;

        DoubleValue(List<String> path, Supplier<Double> defaultSupplier, Range<Double> range) {
            super(path, defaultSupplier, range);
            this.range = range;
        }

        public Range<Double> getRange() { return range; }

        @Override
        public double getAsDouble() { return get(); }

        @Override
        Object convert(Object raw) { return raw instanceof Number n ? (Object) n.doubleValue() : raw; }

        @Override
        Double correct(Object invalid) { return invalid instanceof Double d ? range.correct(d) : null; }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        private final Class<T> clazz;

        EnumValue(List<String> path, Supplier<T> defaultSupplier, Class<T> clazz) {
            super(path, defaultSupplier, clazz::isInstance);
            this.clazz = clazz;
        }

        @Override
        Object convert(Object raw) {
            if (raw instanceof String s)
                for (T c : clazz.getEnumConstants()) if (c.name().equalsIgnoreCase(s)) return c;
            return raw;
        }
    }
}
