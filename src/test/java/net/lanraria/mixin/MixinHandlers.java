package net.lanraria.mixin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Calls a mixin's handler as the injected target would: by reflection, with sponge-mixin's real callback objects. */
final class MixinHandlers {
    private MixinHandlers() {
    }

    /** Runs the handler `name` of the mixin class: static ones with no receiver, others on a new instance of the (concrete) mixin class. */
    static Object call(Class<?> mixin, String name, Object... args) {
        // Handlers are matched by name and argument count only. With overloads of the same arity,
        // whichever getDeclaredMethods lists first is used, and that order is unspecified.
        for (Method method : mixin.getDeclaredMethods()) {
            if (!method.getName().equals(name) || method.getParameterCount() != args.length) continue;
            try {
                method.setAccessible(true);
                // A fresh instance per call means no handler state carries over between calls, but
                // it needs a no-argument constructor.
                Object receiver = Modifier.isStatic(method.getModifiers()) ? null : mixin.getDeclaredConstructor().newInstance();
                return method.invoke(receiver, args);
            } catch (InvocationTargetException e) {
                // Runtime exceptions from the handler are rethrown unchanged. Checked exceptions
                // and errors come back wrapped.
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(mixin.getSimpleName() + " has no handler " + name);
    }

    static CallbackInfo ci() {
        // Cancellable, so a handler may cancel; tests read the outcome from isCancelled.
        return new CallbackInfo("target", true);
    }

    /** A returnable callback holding the target's own return value (as at RETURN; null at HEAD). */
    static <R> CallbackInfoReturnable<R> cir(R original) {
        return new CallbackInfoReturnable<>("target", true, original);
    }
}
