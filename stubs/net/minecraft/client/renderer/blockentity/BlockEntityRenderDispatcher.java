// Stand-in for Minecraft's BlockEntityRenderDispatcher (not the real class): builds and keeps the block entity renderers.
package net.minecraft.client.renderer.blockentity;

import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
    /**
     * Stays empty in this stub, so getRenderer always gives null; Minecraft fills this map on
     * resource reload.
     */
    private Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = Map.of();
    public final Font font;
    private final EntityModelSet entityModelSet;
    private final Supplier<ItemRenderer> itemRenderer;

    public BlockEntityRenderDispatcher(Font font, EntityModelSet entityModelSet, Supplier<ItemRenderer> itemRenderer) {
        this.font = font;
        this.entityModelSet = entityModelSet;
        this.itemRenderer = itemRenderer;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(E blockEntity) {
        return (BlockEntityRenderer<E>) renderers.get(blockEntity.getType());
    }
}
