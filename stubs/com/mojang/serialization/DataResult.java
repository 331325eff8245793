// Stand-in for DataFixerUpper's DataResult (not the real class): a success value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Success and Error here hold no Lifecycle, while DataFixerUpper's records carry one and combine
 * it in map and flatMap; this stub also lacks members such as resultOrPartial, ifSuccess and
 * setLifecycle.
 */
public sealed interface DataResult<R> permits DataResult.Success, DataResult.Error {
    static <R> DataResult<R> success(R result) { return new Success<>(result); }
    static <R> DataResult<R> error(Supplier<String> message) { return new Error<>(message, Optional.empty()); }
    static <R> DataResult<R> error(Supplier<String> message, R partial) { return new Error<>(message, Optional.of(partial)); }

    Optional<R> result();
    Optional<Error<R>> error();
    <T> DataResult<T> map(Function<? super R, ? extends T> function);
    <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function);
    DataResult<R> mapError(java.util.function.UnaryOperator<String> function);

    default boolean isSuccess() { return this instanceof Success; }
    default boolean isError() { return this instanceof Error; }
    default R getOrThrow() { return getOrThrow(IllegalStateException::new); }
    default <E extends Throwable> R getOrThrow(Function<String, E> exception) throws E {
        if (this instanceof Error<R> e) throw exception.apply(e.message());
        return ((Success<R>) this).value();
    }
    default R orElse(R other) { return result().orElse(other); }

    record Success<R>(R value) implements DataResult<R> {
        public Optional<R> result() { return Optional.of(value); }
        public Optional<Error<R>> error() { return Optional.empty(); }
        public <T> DataResult<T> map(Function<? super R, ? extends T> f) { return new Success<>(f.apply(value)); }
        public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> f) { return f.apply(value); }
        public DataResult<R> mapError(java.util.function.UnaryOperator<String> f) { return this; }
    }

    record Error<R>(Supplier<String> messageSupplier, Optional<R> partialValue) implements DataResult<R> {
        public String message() { return messageSupplier.get(); }
        public Optional<R> result() { return Optional.empty(); }
        public Optional<Error<R>> error() { return Optional.of(this); }
        public <T> DataResult<T> map(Function<? super R, ? extends T> f) { return new Error<>(messageSupplier, partialValue.map(f)); }
        public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> f) {
            if (partialValue.isEmpty()) return new Error<>(messageSupplier, Optional.empty());
            DataResult<T> second = f.apply(partialValue.get());
            return second instanceof Error<T> e2 ? new Error<>(() -> message() + "; " + e2.message(), e2.partialValue())
                    : new Error<>(messageSupplier, second.result());
        }
        public DataResult<R> mapError(java.util.function.UnaryOperator<String> f) { return new Error<>(() -> f.apply(message()), partialValue); }
        @Override public String toString() { return "DataResult.Error[" + message() + "]"; }
    }
}
