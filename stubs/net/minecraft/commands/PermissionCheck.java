// Stand-in for Minecraft's PermissionCheck (not the real class): a requirement on a source's permission level.
package net.minecraft.commands;

import java.util.function.Predicate;

public interface PermissionCheck<T extends PermissionSource> extends Predicate<T> {
    int requiredLevel();

    record Require<T extends PermissionSource>(int requiredLevel) implements PermissionCheck<T> {
        @Override public boolean test(T source) { return source.hasPermission(requiredLevel); }
    }
}
