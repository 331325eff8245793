/*
 * Defines fixed weapon tiers for the mod's elemental weapons and builds the item properties used
 * by those swords and by a bow. Each tier constant goes through the private tier helper. The
 * helper wraps durability, attack damage, attack speed, enchantability and the incorrect-block tag
 * into an ExtendedWeaponTier, together with spell-power attribute bonuses and netherite scrap as
 * the repair ingredient. swordProperties turns one of these tiers into single-stack item
 * properties. bowProperties needs no tier and attaches one fixed main-hand modifier.
 */
package net.lanraria.item;

import io.redspace.ironsspellbooks.api.item.weapons.ExtendedSwordItem;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.item.weapons.AttributeContainer;
import io.redspace.ironsspellbooks.item.weapons.ExtendedWeaponTier;

import java.util.Arrays;
import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.lanraria.compat.OptionalAttributeCompat;

public final class ElementalWeaponTiers {
    /**
     * The bonuses use ADD_MULTIPLIED_BASE, so 0.20 adds 20% of the holder's base value: a base
     * fire spell power of 1.0 becomes 1.2 while this weapon's modifiers apply.
     */
    public static final ExtendedWeaponTier HELLSPAWN_AXE = tier(2031, 12.0f, -2.6f, 16,
            BlockTags.INCORRECT_FOR_NETHERITE_TOOL,
            new AttributeContainer(AttributeRegistry.FIRE_SPELL_POWER, 0.20,
                    AttributeModifier.Operation.ADD_MULTIPLIED_BASE));

    public static final ExtendedWeaponTier FORGE_HAMMER = tier(1561, 10.0f, -2.5f, 14,
            BlockTags.INCORRECT_FOR_DIAMOND_TOOL,
            new AttributeContainer(AttributeRegistry.FIRE_SPELL_POWER, 0.20,
                    AttributeModifier.Operation.ADD_MULTIPLIED_BASE));

    public static final ExtendedWeaponTier BEECOMB_SWORD = tier(1000, 8.0f, -2.2f, 10,
            BlockTags.INCORRECT_FOR_IRON_TOOL,
            new AttributeContainer(AttributeRegistry.NATURE_SPELL_POWER, 0.15,
                    AttributeModifier.Operation.ADD_MULTIPLIED_BASE));

    public static final ExtendedWeaponTier ASPECT_OF_AETHER_SWORD = tier(1561, 9.0f, -2.4f, 12,
            BlockTags.INCORRECT_FOR_DIAMOND_TOOL,
            new AttributeContainer(AttributeRegistry.HOLY_SPELL_POWER, 0.20,
                    AttributeModifier.Operation.ADD_MULTIPLIED_BASE));

    /**
     * This bonus is looked up by OptionalAttributeCompat from a mod id, a class name and a field
     * name given as strings, not from a direct field reference. The operation is left to that
     * helper.
     */
    public static final ExtendedWeaponTier DEATH_GRIP = tier(1000, 8.0f, -2.3f, 10,
            BlockTags.INCORRECT_FOR_IRON_TOOL,
            OptionalAttributeCompat.attribute("somakespells",
                    "com.lanraria.somakespells.registries.ModAttributes", "SOUL_FIRE_SPELL_POWER", 0.20));

    public static final ExtendedWeaponTier DARK_MOON_AXE = tier(2031, 11.0f, -2.6f, 16,
            BlockTags.INCORRECT_FOR_NETHERITE_TOOL,
            new AttributeContainer(AttributeRegistry.LIGHTNING_SPELL_POWER, 0.15,
                    AttributeModifier.Operation.ADD_MULTIPLIED_BASE));

    public static final ExtendedWeaponTier LAST_ROSE = tier(1000, 7.0f, -2.1f, 12,
            BlockTags.INCORRECT_FOR_IRON_TOOL,
            new AttributeContainer(AttributeRegistry.NATURE_SPELL_POWER, 0.20,
                    AttributeModifier.Operation.ADD_MULTIPLIED_BASE));

    /**
     * Same string-based lookup as DEATH_GRIP, but for a different field in the same class. If the
     * lookup fails, this tier keeps its combat stats and has no spell-power bonus.
     */
    public static final ExtendedWeaponTier OCEAN_SWORD = tier(1561, 10.0f, -2.6f, 14,
            BlockTags.INCORRECT_FOR_DIAMOND_TOOL,
            OptionalAttributeCompat.attribute("somakespells",
                    "com.lanraria.somakespells.registries.ModAttributes", "AQUA_SPELL_POWER", 0.20));

    /**
     * This tier looks up its attribute in a different mod and class from the two string-based
     * tiers above. It still passes through the same null filtering in tier.
     */
    public static final ExtendedWeaponTier NECROMANCER_SWORD = tier(1561, 10.0f, -2.4f, 14,
            BlockTags.INCORRECT_FOR_DIAMOND_TOOL,
            OptionalAttributeCompat.attribute("iss_magicfromtheeast",
                    "net.warphan.iss_magicfromtheeast.registries.MFTEAttributeRegistries",
                    "SYMMETRY_SPELL_POWER", 0.20));

    /**
     * Not instantiable: the class only holds static tiers and factory methods.
     */
    private ElementalWeaponTiers() {
    }

    /**
     * Each call builds a new Properties object that stacks to one and carries the attribute
     * modifiers ExtendedSwordItem.createAttributes derives from the given tier. The fire-resistant
     * flag is applied only when requested; otherwise the builder is returned as is.
     */
    public static Item.Properties swordProperties(ExtendedWeaponTier tier, Rarity rarity,
            boolean fireResistant) {
        Item.Properties properties = new Item.Properties()
                .stacksTo(1)
                .rarity(rarity)
                .attributes(ExtendedSwordItem.createAttributes(tier));
        return fireResistant ? properties.fireResistant() : properties;
    }

    public static Item.Properties bowProperties() {
        // One modifier adds 20% of base nature spell power, and it counts only while the bow is
        // held in the main hand. Its id, lanraria:spider_bow_nature_spell_power, is what
        // identifies this modifier on the attribute.
        ItemAttributeModifiers modifiers = ItemAttributeModifiers.builder()
                .add(AttributeRegistry.NATURE_SPELL_POWER,
                        new AttributeModifier(
                                ResourceLocation.fromNamespaceAndPath("lanraria",
                                        "spider_bow_nature_spell_power"),
                                0.20, AttributeModifier.Operation.ADD_MULTIPLIED_BASE),
                        EquipmentSlotGroup.MAINHAND)
                .build();

        // The bow stacks to one, has 384 durability and uses rare rarity. It carries only the
        // modifier built above.
        return new Item.Properties()
                .stacksTo(1)
                .durability(384)
                .rarity(Rarity.RARE)
                .attributes(modifiers);
    }

    // Optional attributes from absent mods come back as null and are dropped here
    private static ExtendedWeaponTier tier(int uses, float damage, float speed, int enchantment,
            TagKey<Block> incorrectBlocks,
            AttributeContainer... attributes) {
        // The repair ingredient is passed as a lambda, so Ingredient.of runs only when the tier
        // asks for it. Filtering the varargs array means that a call with no attributes, or with
        // only null ones, produces a tier with an empty attribute array.
        return new ExtendedWeaponTier(uses, damage, speed, enchantment, incorrectBlocks,
                () -> Ingredient.of(Items.NETHERITE_SCRAP),
                Arrays.stream(attributes).filter(Objects::nonNull).toArray(AttributeContainer[]::new));
    }
}
