// Stand-in for Iron's Spells' AttributeRegistry (not the real class): the spell attributes, registered as irons_spellbooks:<name> and given to players.
package io.redspace.ironsspellbooks.api.registry;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.registries.DeferredHolder;

public class AttributeRegistry {
    private static final List<Holder<Attribute>> PLAYER_ATTRIBUTES = new ArrayList<>();

    public static final DeferredHolder<Attribute, Attribute> MAX_MANA = register("max_mana", 100.0, 0.0, 1000000.0);
    public static final DeferredHolder<Attribute, Attribute> MANA_REGEN = register("mana_regen", 1.0, 0.0, 100.0);
    public static final DeferredHolder<Attribute, Attribute> COOLDOWN_REDUCTION = register("cooldown_reduction", 1.0, -100.0, 100.0);
    public static final DeferredHolder<Attribute, Attribute> SPELL_POWER = register("spell_power", 1.0, 0.0, 100.0);
    public static final DeferredHolder<Attribute, Attribute> SPELL_RESIST = register("spell_resist", 1.0, 0.0, 100.0);
    public static final DeferredHolder<Attribute, Attribute> CAST_TIME_REDUCTION = register("cast_time_reduction", 1.0, -100.0, 100.0);
    public static final DeferredHolder<Attribute, Attribute> FIRE_MAGIC_RESIST = register("fire_magic_resist", 1.0, -100.0, 100.0);
    public static final DeferredHolder<Attribute, Attribute> NATURE_MAGIC_RESIST = register("nature_magic_resist", 1.0, -100.0, 100.0);
    public static final DeferredHolder<Attribute, Attribute> HOLY_MAGIC_RESIST = register("holy_magic_resist", 1.0, -100.0, 100.0);
    public static final DeferredHolder<Attribute, Attribute> LIGHTNING_MAGIC_RESIST = register("lightning_magic_resist", 1.0, -100.0, 100.0);
    public static final DeferredHolder<Attribute, Attribute> BLOOD_MAGIC_RESIST = register("blood_magic_resist", 1.0, -100.0, 100.0);
    public static final DeferredHolder<Attribute, Attribute> FIRE_SPELL_POWER = register("fire_spell_power", 1.0, -100.0, 100.0);
    public static final DeferredHolder<Attribute, Attribute> NATURE_SPELL_POWER = register("nature_spell_power", 1.0, -100.0, 100.0);
    public static final DeferredHolder<Attribute, Attribute> HOLY_SPELL_POWER = register("holy_spell_power", 1.0, -100.0, 100.0);
    public static final DeferredHolder<Attribute, Attribute> LIGHTNING_SPELL_POWER = register("lightning_spell_power", 1.0, -100.0, 100.0);
    public static final DeferredHolder<Attribute, Attribute> BLOOD_SPELL_POWER = register("blood_spell_power", 1.0, -100.0, 100.0);

    static {
        // As in a pack where Magic From The East loads beside Iron's Spells: its attributes join the players' too.
        net.warphan.iss_magicfromtheeast.registries.MFTEAttributeRegistries.init();
    }

    private static DeferredHolder<Attribute, Attribute> register(String name, double def, double min, double max) {
        return registerFor("irons_spellbooks", name, def, min, max);
    }

    // Stand-in-only: registers a spell attribute and gives it to players, as Iron's EntityAttributeModificationEvent does.
    public static DeferredHolder<Attribute, Attribute> registerFor(String namespace, String name, double def, double min, double max) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
        Registry.register(BuiltInRegistries.ATTRIBUTE, id, new RangedAttribute("attribute." + namespace + "." + name, def, min, max).setSyncable(true));
        DeferredHolder<Attribute, Attribute> holder = DeferredHolder.create(Registries.ATTRIBUTE, id);
        PLAYER_ATTRIBUTES.add(holder);
        AttributeSupplier.Builder builder = Player.createAttributes();
        PLAYER_ATTRIBUTES.forEach(builder::add);
        DefaultAttributes.put(EntityType.PLAYER, builder.build());
        return holder;
    }
}
