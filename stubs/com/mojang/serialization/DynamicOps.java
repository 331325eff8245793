// Stand-in for DataFixerUpper's DynamicOps (not the real class): builds and reads one serialized format (NBT, JSON).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T empty();
    T createNumeric(Number n);
    default T createByte(byte v) { return createNumeric(v); }
    default T createShort(short v) { return createNumeric(v); }
    default T createInt(int v) { return createNumeric(v); }
    default T createLong(long v) { return createNumeric(v); }
    default T createFloat(float v) { return createNumeric(v); }
    default T createDouble(double v) { return createNumeric(v); }
    default T createBoolean(boolean v) { return createByte((byte) (v ? 1 : 0)); }
    T createString(String value);
    T createList(Stream<T> input);
    T createMap(Map<T, T> map);
    DataResult<Number> getNumberValue(T input);
    DataResult<String> getStringValue(T input);
    default DataResult<Boolean> getBooleanValue(T input) { return getNumberValue(input).map(n -> n.byteValue() != 0); }
    DataResult<Stream<T>> getStream(T input);
    DataResult<Stream<Pair<T, T>>> getMapValues(T input);

    default DataResult<Map<String, T>> getStringMap(T input) {
        return getMapValues(input).flatMap(entries -> {
            Map<String, T> out = new LinkedHashMap<>();
            for (Pair<T, T> e : entries.toList()) {
                DataResult<String> key = getStringValue(e.getFirst());
                if (key.isError()) return DataResult.error(() -> "Map key is not a string: " + e.getFirst());
                out.put(key.getOrThrow(), e.getSecond());
            }
            return DataResult.success(out);
        });
    }
    default T createStringMap(Map<String, T> map) {
        Map<T, T> out = new LinkedHashMap<>();
        map.forEach((k, v) -> out.put(createString(k), v));
        return createMap(out);
    }
    /**
     * This is a default method here. In the library each DynamicOps must implement convertTo
     * itself.
     */
    default <U> U convertTo(DynamicOps<U> out, T input) {
        if (out == this) { @SuppressWarnings("unchecked") U same = (U) input; return same; }
        DataResult<Stream<Pair<T, T>>> map = getMapValues(input);
        if (map.isSuccess()) {
            Map<U, U> m = new LinkedHashMap<>();
            map.getOrThrow().forEach(p -> m.put(convertTo(out, p.getFirst()), convertTo(out, p.getSecond())));
            return out.createMap(m);
        }
        DataResult<Stream<T>> list = getStream(input);
        if (list.isSuccess()) return out.createList(list.getOrThrow().map(v -> convertTo(out, v)));
        DataResult<String> str = getStringValue(input);
        if (str.isSuccess()) return out.createString(str.getOrThrow());
        DataResult<Number> num = getNumberValue(input);
        if (num.isError()) return out.empty();
        Number n = num.getOrThrow();
        if (n instanceof Integer i) return out.createInt(i);
        if (n instanceof Long l) return out.createLong(l);
        if (n instanceof Float f) return out.createFloat(f);
        if (n instanceof Byte b) return out.createByte(b);
        if (n instanceof Short s) return out.createShort(s);
        return out.createDouble(n.doubleValue());
    }
    /**
     * Returns a List here. The library's getList yields a consumer of consumers instead.
     */
    default DataResult<List<T>> getList(T input) { return getStream(input).map(Stream::toList); }
}
