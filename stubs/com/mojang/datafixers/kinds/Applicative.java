// Stand-in for DataFixerUpper's Applicative (not the real class): combines N boxed values with an N-ary function.
package com.mojang.datafixers.kinds;

import java.util.List;
import java.util.function.Function;

/**
 * combine exists only in this stub; DataFixerUpper's Applicative has no such method and extends
 * Functor.
 */
public interface Applicative<F extends K1, Mu> {
    <A> App<F, A> point(A value);
    <R> App<F, R> combine(List<? extends App<F, ?>> apps, Function<Object[], R> function);
}
