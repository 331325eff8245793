// Stand-in for DataFixerUpper's Decoder (not the real class): reads a value from a DynamicOps format.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

public interface Decoder<A> {
    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);
}
