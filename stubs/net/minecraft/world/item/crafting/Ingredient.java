// Stand-in for Minecraft's Ingredient (not the real class): a test matching stacks of some items or an item tag.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * getItems gives an empty array for a tag ingredient in this stub, unlike Minecraft, which lists
 * the items in the tag.
 */
public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of(), null);

    private final List<ItemStack> stacks;
    @Nullable private final TagKey<Item> tag;

    protected Ingredient(List<ItemStack> stacks, @Nullable TagKey<Item> tag) { this.stacks = stacks; this.tag = tag; }

    public static Ingredient of() { return EMPTY; }
    public static Ingredient of(ItemLike... items) {
        List<ItemStack> l = new ArrayList<>();
        for (ItemLike i : items) l.add(new ItemStack(i));
        return new Ingredient(List.copyOf(l), null);
    }
    public static Ingredient of(ItemStack... stacks) { return new Ingredient(List.copyOf(Arrays.asList(stacks)), null); }
    public static Ingredient of(TagKey<Item> tag) { return new Ingredient(List.of(), tag); }

    @Override public boolean test(@Nullable ItemStack stack) {
        if (stack == null) return false;
        if (tag != null) return stack.is(tag);
        if (stacks.isEmpty()) return stack.isEmpty();
        for (ItemStack s : stacks) if (s.is(stack.getItem())) return true;
        return false;
    }

    public ItemStack[] getItems() { return stacks.stream().map(ItemStack::copy).toArray(ItemStack[]::new); }
    public boolean isEmpty() { return stacks.isEmpty() && tag == null; }
}
