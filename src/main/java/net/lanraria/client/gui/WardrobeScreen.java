/*
 * Client screen over WardrobeMenu with one text box and two image buttons that send
 * DevResponsePacket values to the server through NetworkChannel: the literal "Cancel" from one
 * button, the typed text from the other. Unlike the bank screens it sends the raw value rather
 * than a formatted command string. m_7856_ creates the widgets and records them in the static
 * guistate map shared with WardrobeMenu, and the other overrides rely on inputText being set by
 * it.
 */
package net.lanraria.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.lanraria.banking.gui.WardrobeMenu;
import net.lanraria.menus.network.DevResponsePacket;
import net.lanraria.registry.NetworkChannel;

public class WardrobeScreen extends AbstractContainerScreen<WardrobeMenu> {
	private final static HashMap<String, Object> guistate = WardrobeMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	EditBox inputText;
	ImageButton imagebutton_interfacecancelar;
	ImageButton imagebutton_interfaceenviar3;
	private static final ResourceLocation texture = new ResourceLocation("lanraria:textures/screens/guarda_roupa.png");

	public WardrobeScreen(WardrobeMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		// Height 78 is well below the bank screens' 142; m_7286_ draws the base texture at 176 by
		// 78.
		this.f_97727_ = 78;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

		inputText.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

		this.m_280072_(guiGraphics, mouseX, mouseY);

	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// Overlay, 134 by 26, is drawn 21 right and 3 down; the text box at 29, 13 is drawn later
		// in m_88315_, so it appears over this overlay.
		guiGraphics.m_280163_(new ResourceLocation("lanraria:textures/screens/interfacedisplay.png"), this.f_97735_ + 21, this.f_97736_ + 3, 0, 0, 134, 26, 134, 26);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// Escape is handled before focus, so it closes even while the box is focused; a focused
		// box otherwise consumes the key.
		if (inputText.m_93696_())
			return inputText.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		inputText.m_94120_();
	}

	@Override
	public void m_6574_(Minecraft minecraft, int width, int height) {
		// The text is kept across the superclass call by saving it first and writing it into
		// whatever box inputText holds afterwards.
		String inputTextValue = inputText.m_94155_();
		super.m_6574_(minecraft, width, height);
		inputText.m_94144_(inputTextValue);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		inputText = new EditBox(this.f_96547_, this.f_97735_ + 29, this.f_97736_ + 13, 118, 18, Component.m_237115_("gui.lanraria.guarda_roupa.inputText"));
		// m_94199_ gets 32767 here, far above the bank screens' 15, 30 and 9.
		inputText.m_94199_(32767);
		inputText.m_94182_(false);
		guistate.put("text:inputText", inputText);
		this.m_7787_(this.inputText);
		// Both buttons are 52 by 15 on a 52 by 30 sheet with the second state 15 pixels lower;
		// cancel sits at x+96 and send at x+28 on the same row, y+51.
		imagebutton_interfacecancelar = new ImageButton(this.f_97735_ + 96, this.f_97736_ + 51, 52, 15, 0, 0, 15,
				new ResourceLocation("lanraria:textures/screens/atlas/imagebutton_interfacecancelar.png"), 52, 30, e -> {
					// Sends the fixed string Cancel regardless of what the box holds.
					NetworkChannel.INSTANCE.sendToServer(new DevResponsePacket("Cancel"));
				});
		guistate.put("button:imagebutton_interfacecancelar", imagebutton_interfacecancelar);
		this.m_142416_(imagebutton_interfacecancelar);
		imagebutton_interfaceenviar3 = new ImageButton(this.f_97735_ + 28, this.f_97736_ + 51, 52, 15, 0, 0, 15,
				new ResourceLocation("lanraria:textures/screens/atlas/imagebutton_interfaceenviar3.png"), 52, 30, e -> {
					// The text is read once into a local, so the empty check and the send use the
					// same string; empty text sends nothing.
					String inputValue = inputText.m_94155_();
					if (!inputValue.isEmpty())
						NetworkChannel.INSTANCE.sendToServer(new DevResponsePacket(inputValue));
				});
		guistate.put("button:imagebutton_interfaceenviar3", imagebutton_interfaceenviar3);
		this.m_142416_(imagebutton_interfaceenviar3);
	}
}
