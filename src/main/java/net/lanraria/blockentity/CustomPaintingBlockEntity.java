/*
 * Block entity holding a single painting image name. The name is saved to and loaded from NBT
 * under ImageName, and it is sent to clients both in the chunk update tag and in block update
 * packets, so the client renderer sees the same name as the server.
 */
package net.lanraria.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.lanraria.init.LanrariaModBlockEntities;

// Keeps the image a custom painting shows ("ImageName", as CustomPaintingItem writes it; "white" is a blank canvas)
public class CustomPaintingBlockEntity extends BlockEntity {
  private String imageName = "white";

  public CustomPaintingBlockEntity(BlockPos pos, BlockState state) {
    super(LanrariaModBlockEntities.CUSTOM_PAINTING_BE.get(), pos, state);
  }

  public String getImageName() {
    return imageName;
  }

  @Override
  protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
    super.loadAdditional(tag, registries);
    // A missing or empty ImageName falls back to white, so imageName is never empty after a load;
    // for example, a tag with ImageName "" loads as white.
    this.imageName = tag.contains("ImageName") && !tag.getString("ImageName").isEmpty() ? tag.getString("ImageName") : "white";
  }

  @Override
  protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
    super.saveAdditional(tag, registries);
    tag.putString("ImageName", imageName);
  }

  @Override
  public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
    // The update tag carries the full saved data, ImageName included, so clients learn the image
    // when the chunk loads.
    return saveWithoutMetadata(registries);
  }

  @Override
  public Packet<ClientGamePacketListener> getUpdatePacket() {
    // Block updates send this packet, which carries the same data, so a changed name reaches
    // clients that already have the chunk.
    return ClientboundBlockEntityDataPacket.create(this);
  }
}
