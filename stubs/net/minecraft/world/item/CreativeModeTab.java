// Stand-in for Minecraft's CreativeModeTab as patched by NeoForge (not the real class): a titled tab whose display items are collected by buildContents.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    /**
     * The icon supplier is never read in this stub; Minecraft's tab exposes it as getIconItem.
     */
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private final boolean canScroll;
    private final boolean showTitle;
    private final boolean hasSearchBar;
    private final List<ResourceLocation> tabsBefore;
    private final List<ResourceLocation> tabsAfter;
    private final Row row;
    private final int column;
    private final Type type;
    private List<ItemStack> displayItems = List.of();
    private List<ItemStack> searchTabDisplayItems = List.of();

    CreativeModeTab(Builder b) {
        this.displayName = b.displayName;
        this.iconGenerator = b.iconGenerator;
        this.displayItemsGenerator = b.displayItemsGenerator;
        this.canScroll = b.canScroll;
        this.showTitle = b.showTitle;
        this.hasSearchBar = b.hasSearchBar;
        this.tabsBefore = List.copyOf(b.tabsBefore);
        this.tabsAfter = List.copyOf(b.tabsAfter);
        this.row = b.row;
        this.column = b.column;
        this.type = b.type;
    }

    public static Builder builder() { return new Builder(Row.TOP, 0); }
    public static Builder builder(Row row, int column) { return new Builder(row, column); }

    public Component getDisplayName() { return displayName; }
    public boolean showTitle() { return showTitle; }
    public boolean canScroll() { return canScroll; }
    public boolean hasSearchBar() { return hasSearchBar; }
    public Row row() { return row; }
    public int column() { return column; }
    public Type getType() { return type; }

    // Runs the tab's displayItems generator and keeps what it accepted (parent tab and search tab lists).
    public void buildContents(ItemDisplayParameters parameters) {
        ItemDisplayBuilder out = new ItemDisplayBuilder(this);
        // NeoForge posts its BuildCreativeModeTabContentsEvent around this generator so other mods
        // can add entries, and vanilla drops items whose features are disabled; this stub does
        // neither.
        displayItemsGenerator.accept(parameters, out);
        this.displayItems = List.copyOf(out.tabContents);
        this.searchTabDisplayItems = List.copyOf(out.searchTabContents);
    }

    public Collection<ItemStack> getDisplayItems() { return displayItems; }
    public boolean contains(ItemStack stack) {
        for (ItemStack s : searchTabDisplayItems) if (ItemStack.isSameItemSameComponents(s, stack)) return true;
        return false;
    }

    public enum Row { TOP, BOTTOM }
    public enum Type { CATEGORY, INVENTORY, HOTBAR, SEARCH }
    public enum TabVisibility { PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY }

    // Stand-in note: the real record also carries the enabled FeatureFlagSet, which has no stand-in here.
    public record ItemDisplayParameters(boolean hasPermissions, HolderLookup.Provider holders) {}

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public interface Output {
        void accept(ItemStack stack, TabVisibility visibility);

        default void accept(ItemStack stack) { accept(stack, TabVisibility.PARENT_AND_SEARCH_TABS); }
        default void accept(ItemLike item, TabVisibility visibility) { accept(new ItemStack(item), visibility); }
        default void accept(ItemLike item) { accept(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS); }
    }

    static class ItemDisplayBuilder implements Output {
        final List<ItemStack> tabContents = new ArrayList<>();
        final List<ItemStack> searchTabContents = new ArrayList<>();
        private final CreativeModeTab tab;

        ItemDisplayBuilder(CreativeModeTab tab) { this.tab = tab; }

        @Override public void accept(ItemStack stack, TabVisibility visibility) {
            if (stack.getCount() != 1) throw new IllegalArgumentException("Stack size must be exactly 1");
            for (ItemStack s : tabContents) if (ItemStack.isSameItemSameComponents(s, stack) && visibility != TabVisibility.SEARCH_TAB_ONLY)
                throw new IllegalStateException("Accidentally adding the same item stack twice " + stack + " to a Creative Mode Tab: " + tab.getDisplayName().getString());
            if (visibility != TabVisibility.SEARCH_TAB_ONLY) tabContents.add(stack);
            if (visibility != TabVisibility.PARENT_TAB_ONLY) searchTabContents.add(stack);
        }
    }

    public static class Builder {
        private static final DisplayItemsGenerator EMPTY_GENERATOR = (p, o) -> {};
        private final Row row;
        private final int column;
        private Component displayName = Component.empty();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator displayItemsGenerator = EMPTY_GENERATOR;
        private boolean canScroll = true;
        private boolean showTitle = true;
        private boolean hasSearchBar;
        private Type type = Type.CATEGORY;
        private final Set<ResourceLocation> tabsBefore = new LinkedHashSet<>();
        private final Set<ResourceLocation> tabsAfter = new LinkedHashSet<>();

        public Builder(Row row, int column) { this.row = row; this.column = column; }

        public Builder title(Component title) { this.displayName = title; return this; }
        public Builder icon(Supplier<ItemStack> icon) { this.iconGenerator = icon; return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { this.displayItemsGenerator = generator; return this; }
        protected Builder type(Type type) { this.type = type; return this; }
        /**
         * Scrolling, title, search bar and tab ordering keep their defaults here, since this
         * stub's builder has no setters for them, unlike Minecraft's.
         */
        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
