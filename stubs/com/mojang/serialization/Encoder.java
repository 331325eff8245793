// Stand-in for DataFixerUpper's Encoder (not the real class): writes a value into a DynamicOps format.
package com.mojang.serialization;

public interface Encoder<A> {
    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);
}
