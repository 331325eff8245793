// Stand-in for Tempad's MutableState (not the real class): a value that screens' widgets read and write, telling its listeners.
package earth.terrarium.tempad.client.state;

import earth.terrarium.olympus.client.utils.State;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MutableState<T> implements State<T> {
    public static final Companion Companion = new Companion();

    private T value;
    private final List<Function1<? super T, Unit>> listeners;

    private MutableState(T value, List<Function1<? super T, Unit>> listeners) {
        this.value = value;
        this.listeners = listeners;
    }

    public T getValue() { return value; }

    public void setValue(T value) {
        this.value = value;
        for (Function1<? super T, Unit> listener : listeners) listener.invoke(value);
    }

    @Override public T get() { return getValue(); }
    @Override public void set(T value) { setValue(value); }

    public static final class Companion {
        private Companion() {
        }

        @SafeVarargs
        public final <T> MutableState<T> of(T value, Function1<? super T, Unit>... listeners) {
            return new MutableState<T>(value, List.of(listeners));
        }

        @SafeVarargs
        public final <T> MutableState<T> of(Function1<? super T, Unit>... listeners) {
            return new MutableState<T>(null, List.of(listeners));
        }
    }
}
