// Stand-in for Minecraft's EntityDataSerializers (not the real class): the serializers of synced entity fields.
package net.minecraft.network.syncher;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

public final class EntityDataSerializers {
    private EntityDataSerializers() {}
    public static final EntityDataSerializer<Byte> BYTE = EntityDataSerializer.forValueType(ByteBufCodecs.BYTE);
    public static final EntityDataSerializer<Integer> INT = EntityDataSerializer.forValueType(ByteBufCodecs.VAR_INT);
    public static final EntityDataSerializer<Long> LONG = EntityDataSerializer.forValueType(ByteBufCodecs.VAR_LONG);
    public static final EntityDataSerializer<Float> FLOAT = EntityDataSerializer.forValueType(ByteBufCodecs.FLOAT);
    public static final EntityDataSerializer<String> STRING = EntityDataSerializer.forValueType(ByteBufCodecs.STRING_UTF8);
    public static final EntityDataSerializer<Boolean> BOOLEAN = EntityDataSerializer.forValueType(ByteBufCodecs.BOOL);
    public static final EntityDataSerializer<CompoundTag> COMPOUND_TAG = EntityDataSerializer.forValueType(ByteBufCodecs.COMPOUND_TAG);
    public static final EntityDataSerializer<ItemStack> ITEM_STACK = new EntityDataSerializer<>() {
        // Both directions throw in this stub, while Minecraft's ITEM_STACK serializer writes and
        // reads stacks with the optional item stack stream codec.
        private final StreamCodec<RegistryFriendlyByteBuf, ItemStack> codec = StreamCodec.of(
                (b, v) -> { throw new UnsupportedOperationException("stand-in: item stacks in entity data are not sent over a network"); },
                b -> { throw new UnsupportedOperationException("stand-in: item stacks in entity data are not sent over a network"); });
        public StreamCodec<? super RegistryFriendlyByteBuf, ItemStack> codec() { return codec; }
        public ItemStack copy(ItemStack value) { return value.copy(); }
    };
}
