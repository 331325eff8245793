/*
 * Client screen over BankBalanceMenu that draws two stacked background textures, one edit box and
 * six image buttons in two columns, and sends /dev_resp_saque command strings to the server as
 * CommandPacket through NetworkChannel. m_7856_ creates every widget and records it in the static
 * guistate map shared with BankBalanceMenu. The other overrides draw outputbanco, route keys to it
 * and keep its text, so they rely on m_7856_ having assigned it first.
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
import net.lanraria.banking.gui.BankBalanceMenu;
import net.lanraria.menus.network.CommandPacket;
import net.lanraria.registry.NetworkChannel;

public class BankBalanceScreen extends AbstractContainerScreen<BankBalanceMenu> {
	/**
	 * Static map shared with BankBalanceMenu; each m_7856_ run overwrites the same "text:" and
	 * "button:" keys with the newest widgets.
	 */
	private final static HashMap<String, Object> guistate = BankBalanceMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	EditBox outputbanco;
	ImageButton imagebutton_bancobuttonesquerda;
	ImageButton imagebutton_bancobuttonesquerda1;
	ImageButton imagebutton_bancobuttonesquerda2;
	ImageButton imagebutton_bancobuttondireita;
	ImageButton imagebutton_bancobuttondireita1;
	ImageButton imagebutton_bancobuttondireita2;
	private static final ResourceLocation texture = new ResourceLocation("lanraria:textures/screens/banco_saldo.png");

	public BankBalanceScreen(BankBalanceMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// m_7286_ uses these two values as both the drawn size and the texture size of the base
		// image, 176 by 142.
		this.f_97726_ = 176;
		this.f_97727_ = 142;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order sets layering: m_280273_ first, then the superclass, then outputbanco over that,
		// and m_280072_ after everything else.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

		outputbanco.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

		this.m_280072_(guiGraphics, mouseX, mouseY);

	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader colour to opaque white so a tint left by earlier drawing does not
		// colour the textures, and enables blending for their transparent pixels.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// Second texture, 176 by 139, is drawn at the same corner over the base image and stops 3
		// pixels short of its 142-pixel height.
		guiGraphics.m_280163_(new ResourceLocation("lanraria:textures/screens/bancosacar.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 139, 176, 139);

		// Blending is switched off again so it does not carry into drawing that follows.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// Escape is checked first, so it closes the container even while outputbanco has focus;
		// otherwise a focused box gets the key and its result is returned without reaching the
		// superclass.
		if (outputbanco.m_93696_())
			return outputbanco.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		// outputbanco.m_94120_ runs once per call, after the superclass.
		outputbanco.m_94120_();
	}

	@Override
	public void m_6574_(Minecraft minecraft, int width, int height) {
		// The text is read before the superclass call and written back after it into whatever
		// EditBox outputbanco then holds; m_7856_ replaces that field with a new box each time it
		// runs.
		String outputbancoValue = outputbanco.m_94155_();
		super.m_6574_(minecraft, width, height);
		outputbanco.m_94144_(outputbancoValue);
	}

	/**
	 * Empty body, so the superclass version of this step does not run.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Positions are offsets from f_97735_ and f_97736_: the box sits 44 right and 30 down and
		// is 90 by 18.
		outputbanco = new EditBox(this.f_96547_, this.f_97735_ + 44, this.f_97736_ + 30, 90, 18, Component.m_237115_("gui.lanraria.banco_saldo.outputbanco"));
		outputbanco.m_94199_(15);
		outputbanco.m_94182_(false);
		guistate.put("text:outputbanco", outputbanco);
		this.m_7787_(this.outputbanco);
		// Buttons form two columns at x+7 and x+151 with rows at y+17, y+53 and y+89, 36 apart;
		// each 18 by 18 image comes from an 18 by 36 sheet whose second state sits 18 pixels below
		// the first.
		imagebutton_bancobuttonesquerda = new ImageButton(this.f_97735_ + 7, this.f_97736_ + 17, 18, 18, 0, 0, 18,
				new ResourceLocation("lanraria:textures/screens/atlas/imagebutton_bancobuttonesquerda.png"), 18, 36, e -> {
				});
		guistate.put("button:imagebutton_bancobuttonesquerda", imagebutton_bancobuttonesquerda);
		this.m_142416_(imagebutton_bancobuttonesquerda);
		imagebutton_bancobuttonesquerda1 = new ImageButton(this.f_97735_ + 7, this.f_97736_ + 53, 18, 18, 0, 0, 18,
				new ResourceLocation("lanraria:textures/screens/atlas/imagebutton_bancobuttonesquerda1.png"), 18, 36, e -> {
				});
		guistate.put("button:imagebutton_bancobuttonesquerda1", imagebutton_bancobuttonesquerda1);
		this.m_142416_(imagebutton_bancobuttonesquerda1);
		imagebutton_bancobuttonesquerda2 = new ImageButton(this.f_97735_ + 7, this.f_97736_ + 89, 18, 18, 0, 0, 18,
				new ResourceLocation("lanraria:textures/screens/atlas/imagebutton_bancobuttonesquerda2.png"), 18, 36, e -> {
					// Bottom-left button sends a fixed third token, giving "/dev_resp_saque mod
					// Voltar" whatever the box holds.
					NetworkChannel.INSTANCE.sendToServer(new CommandPacket(String.format("%s %s %s", "/dev_resp_saque", "mod", "Voltar")));
				});
		guistate.put("button:imagebutton_bancobuttonesquerda2", imagebutton_bancobuttonesquerda2);
		this.m_142416_(imagebutton_bancobuttonesquerda2);
		imagebutton_bancobuttondireita = new ImageButton(this.f_97735_ + 151, this.f_97736_ + 17, 18, 18, 0, 0, 18,
				new ResourceLocation("lanraria:textures/screens/atlas/imagebutton_bancobuttondireita.png"), 18, 36, e -> {
				});
		guistate.put("button:imagebutton_bancobuttondireita", imagebutton_bancobuttondireita);
		this.m_142416_(imagebutton_bancobuttondireita);
		imagebutton_bancobuttondireita1 = new ImageButton(this.f_97735_ + 151, this.f_97736_ + 53, 18, 18, 0, 0, 18,
				new ResourceLocation("lanraria:textures/screens/atlas/imagebutton_bancobuttondireita1.png"), 18, 36, e -> {
				});
		guistate.put("button:imagebutton_bancobuttondireita1", imagebutton_bancobuttondireita1);
		this.m_142416_(imagebutton_bancobuttondireita1);
		imagebutton_bancobuttondireita2 = new ImageButton(this.f_97735_ + 151, this.f_97736_ + 89, 18, 18, 0, 0, 18,
				new ResourceLocation("lanraria:textures/screens/atlas/imagebutton_bancobuttondireita2.png"), 18, 36, e -> {
					// Sends only when the box holds text; "250" becomes "/dev_resp_saque mod 250",
					// with no other check on the text here.
					if (!outputbanco.m_94155_().isEmpty())
						NetworkChannel.INSTANCE.sendToServer(new CommandPacket((String.format("%s %s %s", "/dev_resp_saque", "mod", outputbanco.m_94155_()))));
				});
		guistate.put("button:imagebutton_bancobuttondireita2", imagebutton_bancobuttondireita2);
		this.m_142416_(imagebutton_bancobuttondireita2);
	}
}
