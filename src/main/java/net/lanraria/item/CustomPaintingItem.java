/*
 * A placeable canvas item whose state lives in the ImageName key of its block-entity data
 * component. The key is absent or empty for an erased canvas, holds the literal white for a blank
 * one, and otherwise holds an image reference such as a filename or an http URL. The name, use
 * action and tooltip all read this key. A stack with an image opens a viewer screen on the client,
 * while a blank or erased stack toggles between those two states on the server. The display name
 * is Canva unless the key is present and something other than white.
 */
package net.lanraria.item;

import java.net.URL;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.lanraria.client.renderer.CustomPaintingItemRenderer;
import net.lanraria.init.LanrariaModBlocks;

import org.jetbrains.annotations.Nullable;

public class CustomPaintingItem extends BlockItem {

	public CustomPaintingItem() {
		super((Block) LanrariaModBlocks.CUSTOM_PAINTING_BLOCK.get(), new Item.Properties());
	}

	@Override
	public Component getName(ItemStack stack) {
		// The block's own name is kept only when the key is present and not white. An absent key
		// or the value white shows the literal Canva.
		CustomData customData = stack.get(DataComponents.BLOCK_ENTITY_DATA);
		if (customData != null) {
			CompoundTag tag = customData.copyTag();
			if (tag.contains("ImageName") && !tag.getString("ImageName").equals("white")) {
				return super.getName(stack);
			}
		}
		return Component.literal("Canva").withStyle(ChatFormatting.WHITE);
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return new CustomPaintingItemRenderer();
			}
		});
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player player, InteractionHand usedHand) {
		ItemStack stack = player.getItemInHand(usedHand);
		CustomData customData = stack.get(DataComponents.BLOCK_ENTITY_DATA);
		// A missing component is treated as an empty tag. getString then yields an empty string,
		// so the stack counts as erased.
		CompoundTag tag = customData != null ? customData.copyTag() : new CompoundTag();
		String imageName = tag.getString("ImageName");

		// On the client, only a stack holding a real image opens the viewer. A blank or erased
		// stack falls through and passes.
		if (world.isClientSide) {
			if (tag.contains("ImageName") && !imageName.isEmpty() && !imageName.equals("white")) {
				CustomPaintingItemClient.openScreen(imageName);
				return InteractionResultHolder.success(stack);
			}
		} else if (!tag.contains("ImageName") || imageName.isEmpty() || imageName.equals("white")) {
			// Toggles the blank canvas between white and erased
			boolean isCurrentlyWhite = imageName.equals("white");
			if (!isCurrentlyWhite) {
				tag.putString("ImageName", "white");
				// The id is stored alongside the name so that the tag names the custom painting
				// block entity type.
				tag.putString("id", "lanraria:custom_painting_be");
				player.displayClientMessage(Component.literal("Canva definido como Branco").withStyle(ChatFormatting.WHITE), true);
			} else {
				// Erasing removes only ImageName. The id written when the canvas was set to white
				// stays in the tag.
				tag.remove("ImageName");
				player.displayClientMessage(Component.literal("Canva definido como Apagado").withStyle(ChatFormatting.GRAY), true);
			}
			// Importante: atualizar o componente com o novo tag
			stack.set(DataComponents.BLOCK_ENTITY_DATA, CustomData.of(tag));
			return InteractionResultHolder.success(stack);
		}

		// A stack with an image passes here on the server, and a blank or erased stack passes on
		// the client.
		return InteractionResultHolder.pass(stack);
	}

	@Override
	public void appendHoverText(ItemStack stack, @Nullable Item.TooltipContext context, List<Component> tooltipComponents,
			TooltipFlag tooltipFlag) {
		super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
		CustomData customData = stack.get(DataComponents.BLOCK_ENTITY_DATA);
		if (customData != null) {
			CompoundTag tag = customData.copyTag();
			if (tag.contains("ImageName")) {
				String imageName = tag.getString("ImageName");
				String displayName = imageName;
				// For a URL, only the last path segment is shown, so a path ending in
				// /art/sunset.png displays as sunset. A URL that cannot be parsed is shown simply
				// as URL.
				if (imageName.startsWith("http")) {
					try {
						URL url = new URL(imageName);
						String path = url.getPath();
						String filename = path.substring(path.lastIndexOf('/') + 1);
						displayName = filename;
					} catch (Exception e) {
						displayName = "URL";
					}
				}
				// A trailing .png is cut from both plain names and URL filenames, so sunset.png
				// becomes sunset.
				if (displayName.endsWith(".png")) {
					displayName = displayName.substring(0, displayName.length() - 4);
				}
				tooltipComponents.add(Component.literal("ID: " + displayName).withStyle(ChatFormatting.GRAY));
			}
		}
	}

}
