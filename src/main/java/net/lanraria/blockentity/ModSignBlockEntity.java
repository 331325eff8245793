/*
 * Extends the vanilla standing sign block entity with an optional sign-texture descriptor and an
 * optional preserved name. Both travel with the vanilla sign NBT on save and load. Each change to
 * them calls setChanged so the new value gets written. getType is overridden to return the mod's
 * own registered sign type in place of the vanilla one.
 */
package net.lanraria.blockentity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.lanraria.init.LanrariaModBlockEntities;
import net.lanraria.signtexture.SignTextureBlockEntitySupport;
import net.lanraria.signtexture.SignTextureDescriptor;
import net.lanraria.signtexture.SignTextureHolder;

public class ModSignBlockEntity extends SignBlockEntity implements SignTextureHolder {
  private SignTextureDescriptor signTexture;
  private Component preservedName;

  public ModSignBlockEntity(BlockPos pos, BlockState blockState) {
    super(pos, blockState);
  }

  @Override
  public BlockEntityType<?> getType() {
    return LanrariaModBlockEntities.MOD_SIGN.get();
  }

  @Override
  protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
    super.saveAdditional(tag, registries);
    // Texture data goes through the shared helper, which reads it back from this holder.
    SignTextureBlockEntitySupport.save(tag, this);

    if(preservedName != null) {
      // Written only when a name is present; its absence is what load treats as no name.
      tag.putString("LanrariaPreservedName", Component.Serializer.toJson(preservedName, registries));
    }
  }

  @Override
  protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
    super.loadAdditional(tag, registries);

    // Reparsing on every load replaces any old descriptor, and an unparsable or missing one
    // becomes null.
    this.signTexture = SignTextureDescriptor.parse(tag).orElse(null);
    // Checks for a string-typed entry (NBT type 8) before decoding the JSON.
    this.preservedName = tag.contains("LanrariaPreservedName", 8)
        ? Component.Serializer.fromJson(tag.getString("LanrariaPreservedName"), registries)
        : null;
  }

  @Override
  public Optional<SignTextureDescriptor> lanraria$getSignTexture() {
    return Optional.ofNullable(signTexture);
  }

  @Override
  public void lanraria$setSignTexture(SignTextureDescriptor descriptor) {
    this.signTexture = descriptor;
    setChanged();
  }

  @Override
  public void lanraria$clearSignTexture() {
    this.signTexture = null;
    setChanged();
  }

  @Override
  public Optional<Component> lanraria$getPreservedName() {
    return Optional.ofNullable(preservedName);
  }

  @Override
  public void lanraria$setPreservedName(Component preservedName) {
    // A copy is kept so the stored name cannot be changed through the caller's reference.
    this.preservedName = preservedName == null ? null : preservedName.copy();
    setChanged();
  }

  @Override
  public void lanraria$clearPreservedName() {
    this.preservedName = null;
    setChanged();
  }
}
