// Stand-in for Minecraft's PackSource (not the real class): where a pack comes from.
package net.minecraft.server.packs.repository;

import net.minecraft.network.chat.Component;

/**
 * Decorated names get no gray style here, unlike Minecraft, which shows the name-and-source text
 * in gray.
 */
public interface PackSource {
    PackSource DEFAULT = create(Component.empty(), true);
    PackSource BUILT_IN = create(Component.translatable("pack.source.builtin"), true);
    PackSource FEATURE = create(Component.translatable("pack.source.feature"), false);
    PackSource WORLD = create(Component.translatable("pack.source.world"), true);
    PackSource SERVER = create(Component.translatable("pack.source.server"), true);

    Component decorate(Component name);
    boolean shouldAddAutomatically();

    static PackSource create(Component label, boolean addAutomatically) {
        return new PackSource() {
            @Override public Component decorate(Component name) { return label.getString().isEmpty() ? name : Component.translatable("pack.nameAndSource", name, label); }
            @Override public boolean shouldAddAutomatically() { return addAutomatically; }
        };
    }
}
