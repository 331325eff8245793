// Stand-in for Minecraft's Item as patched by NeoForge (not the real class): an item type with its properties and use hooks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    public static final ResourceLocation BASE_ATTACK_DAMAGE_ID = ResourceLocation.withDefaultNamespace("base_attack_damage");
    public static final ResourceLocation BASE_ATTACK_SPEED_ID = ResourceLocation.withDefaultNamespace("base_attack_speed");
    public static final int DEFAULT_MAX_STACK_SIZE = 64;
    public static final int ABSOLUTE_MAX_STACK_SIZE = 99;
    public static final int MAX_BAR_WIDTH = 13;

    private final Rarity rarity;
    private final boolean fireResistant;
    private final boolean canRepair;
    @Nullable private final Item craftingRemainingItem;
    private final DataComponentMap components;
    @Nullable private String descriptionId;

    public Item(Item.Properties properties) {
        this.rarity = properties.rarity;
        this.fireResistant = properties.fireResistant;
        this.canRepair = properties.canRepair;
        this.craftingRemainingItem = properties.craftingRemainingItem;
        DataComponentMap.Builder b = DataComponentMap.builder();
        properties.components.forEach((type, value) -> put(b, type, value));
        this.components = b.build();
    }

    @Override public Item asItem() { return this; }

    @SuppressWarnings("unchecked")
    private static <T> void put(DataComponentMap.Builder b, DataComponentType<T> type, Object value) { b.set(type, (T) value); }

    // The item's default data components (what every new stack of it starts with).
    public DataComponentMap components() { return components; }

    public int getMaxStackSize(ItemStack stack) { return stack.getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
    public int getMaxDamage(ItemStack stack) { return stack.getOrDefault(DataComponents.MAX_DAMAGE, 0); }
    public int getDamage(ItemStack stack) { return Math.max(0, Math.min(stack.getOrDefault(DataComponents.DAMAGE, 0), getMaxDamage(stack))); }
    public void setDamage(ItemStack stack, int damage) { stack.set(DataComponents.DAMAGE, Math.max(0, Math.min(damage, getMaxDamage(stack)))); }
    /**
     * Minecraft also treats a stack with the UNBREAKABLE component as not damageable; this stub
     * checks only MAX_DAMAGE and DAMAGE.
     */
    public boolean isDamageable(ItemStack stack) { return stack.has(DataComponents.MAX_DAMAGE) && stack.has(DataComponents.DAMAGE); }
    public Rarity getRarity() { return rarity; }
    @Nullable public FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) { return stack.get(DataComponents.FOOD); }


    /**
     * Fixed at 1 and false here; Minecraft reads the stack's TOOL component for mining speed and
     * correct-tool checks.
     */
    public float getDestroySpeed(ItemStack stack, BlockState state) { return 1.0F; }
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return false; }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        FoodProperties foodProperties = stack.getFoodProperties(player);
        if (foodProperties != null) {
            if (player.canEat(foodProperties.canAlwaysEat())) {
                player.startUsingItem(hand);
                return InteractionResultHolder.consume(stack);
            }
            return InteractionResultHolder.fail(stack);
        }
        return InteractionResultHolder.pass(stack);
    }
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        FoodProperties foodProperties = stack.getFoodProperties(entity);
        return foodProperties != null ? entity.eat(level, stack, foodProperties) : stack;
    }
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeCharged) {}
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; }
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        FoodProperties foodProperties = stack.getFoodProperties(entity);
        return foodProperties != null ? foodProperties.eatDurationTicks() : 0;
    }
    public UseAnim getUseAnimation(ItemStack stack) { return stack.getFoodProperties(null) != null ? UseAnim.EAT : UseAnim.NONE; }

    public boolean isBarVisible(ItemStack stack) { return stack.isDamaged(); }
    public int getBarWidth(ItemStack stack) {
        int max = stack.getMaxDamage();
        return max <= 0 ? 0 : Math.round(MAX_BAR_WIDTH - stack.getDamageValue() * (float) MAX_BAR_WIDTH / max);
    }
    public int getBarColor(ItemStack stack) {
        int max = stack.getMaxDamage();
        float f = max <= 0 ? 0.0F : Math.max(0.0F, (max - (float) stack.getDamageValue()) / max);
        return java.awt.Color.HSBtoRGB(f / 3.0F, 1.0F, 1.0F) & 0xFFFFFF;
    }

    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {}
    /**
     * Always false with no durability loss here, while Minecraft damages a stack with a TOOL
     * component when it mines a block and returns true.
     */
    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miningEntity) { return false; }
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {}
    public void onCraftedBy(ItemStack stack, Level level, Player player) {}
    public int getEnchantmentValue() { return 0; }
    public boolean isValidRepairItem(ItemStack stack, ItemStack repairCandidate) { return false; }
    public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) { return -1; }
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}

    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {}

    protected String getOrCreateDescriptionId() {
        if (descriptionId == null) {
            ResourceLocation key = BuiltInRegistries.ITEM.getKey(this);
            descriptionId = key == null ? "item.unregistered" : "item." + key.getNamespace() + "." + key.getPath().replace('/', '.');
        }
        return descriptionId;
    }
    public String getDescriptionId() { return getOrCreateDescriptionId(); }
    public String getDescriptionId(ItemStack stack) { return getDescriptionId(); }
    public Component getDescription() { return Component.translatable(getDescriptionId()); }
    public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId(stack)); }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }

    @Override public String toString() {
        ResourceLocation key = BuiltInRegistries.ITEM.getKey(this);
        return key == null ? getClass().getSimpleName() : key.toString();
    }

    public static class Properties {
        Rarity rarity = Rarity.COMMON;
        boolean fireResistant;
        boolean canRepair = true;
        @Nullable Item craftingRemainingItem;
        final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>(Map.of(DataComponents.MAX_STACK_SIZE, DEFAULT_MAX_STACK_SIZE));

        public Item.Properties food(FoodProperties food) { return component(DataComponents.FOOD, food); }
        public Item.Properties stacksTo(int maxStackSize) {
            if (maxStackSize < 1 || maxStackSize > ABSOLUTE_MAX_STACK_SIZE) throw new IllegalArgumentException("Stack size must be in 1.." + ABSOLUTE_MAX_STACK_SIZE);
            return component(DataComponents.MAX_STACK_SIZE, maxStackSize);
        }
        public Item.Properties durability(int maxDamage) {
            return component(DataComponents.MAX_DAMAGE, maxDamage).component(DataComponents.MAX_STACK_SIZE, 1).component(DataComponents.DAMAGE, 0);
        }
        public Item.Properties craftRemainder(Item item) { this.craftingRemainingItem = item; return this; }
        public Item.Properties rarity(Rarity rarity) { this.rarity = rarity; return this; }
        public Item.Properties fireResistant() { this.fireResistant = true; return this; }
        public Item.Properties attributes(ItemAttributeModifiers modifiers) { return component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers); }
        public <T> Item.Properties component(java.util.function.Supplier<? extends DataComponentType<T>> type, T value) { return component(type.get(), value); }
        public <T> Item.Properties component(DataComponentType<T> type, T value) {
            if (value == null) components.remove(type); else components.put(type, value);
            return this;
        }
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
            @Nullable @Override public HolderLookup.Provider registries() { return null; }
            @Override public float tickRate() { return 20.0F; }
        };

        @Nullable HolderLookup.Provider registries();
        float tickRate();
        @Nullable default Level level() { return null; }

        static TooltipContext of(@Nullable Level level) {
            if (level == null) return EMPTY;
            return new TooltipContext() {
                @Override public HolderLookup.Provider registries() { return level.registryAccess(); }
                // Fixed at 20 in this stub; Minecraft's level-backed context reports the level's
                // current tick rate.
                @Override public float tickRate() { return 20.0F; }
                @Override public Level level() { return level; }
            };
        }
        static TooltipContext of(HolderLookup.Provider registries) {
            return new TooltipContext() {
                @Override public HolderLookup.Provider registries() { return registries; }
                @Override public float tickRate() { return 20.0F; }
            };
        }
    }
}
