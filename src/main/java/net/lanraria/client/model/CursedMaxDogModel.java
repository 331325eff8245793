/*
 * Defines and animates the entity model for MaxDogEntity. createBodyLayer builds the part tree and
 * its 64×64 texture layout, the constructor looks up the baked parts by the same names, setupAnim
 * poses them each frame, and renderToBuffer draws the eight root parts. setupAnim first restores
 * rest values on the parts it animates and picks a head response based on whether the entity is
 * walking. It then either applies a fixed sitting pose and returns, or swings the legs in diagonal
 * pairs, wags the tail and bobs the body. Both paths end in applyShakeIfNeeded, which writes z
 * rotations last, and translateToMouth moves a PoseStack through whatever pose setupAnim last set.
 */
package net.lanraria.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.lanraria.entity.MaxDogEntity;

/**
 * T is bounded by MaxDogEntity so setupAnim can ask the entity for its sitting pose and shake
 * ticks directly; translateToMouth at the bottom overrides the MaxMouthModel method.
 */
public class CursedMaxDogModel<T extends MaxDogEntity> extends EntityModel<T> implements MaxMouthModel {
    /**
     * Key for this model's layer: namespace "lanraria", path "cursed_max", layer name "main".
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("lanraria", "cursed_max"), "main");
	/**
	 * Handles into the baked part tree, each fetched once in the constructor; setupAnim writes
	 * their pose fields and the renderer reads them.
	 */
	private final ModelPart corpotraseiromaisrabo4;
	private final ModelPart corpotraseiromaisrabo3;
	private final ModelPart corpotraseiromaisrabo2;
	private final ModelPart corpotraseiromaisrabo;
	private final ModelPart rabo3;
	private final ModelPart rabo2;
	private final ModelPart rabo;
	private final ModelPart corpofrentemaiscabeca4;
	private final ModelPart corpofrentemaiscabeca3;
	private final ModelPart corpofrentemaiscabeca2;
	private final ModelPart corpofrentemaiscabeca;
	private final ModelPart cabeca2;
	private final ModelPart cabeca;
	private final ModelPart rosto;
	private final ModelPart nariz;
	private final ModelPart orelhadireita;
	private final ModelPart orelhadireita2;
	private final ModelPart orelhaesquerda2;
	private final ModelPart focinho;
	private final ModelPart maxilar;
	private final ModelPart olhodireito;
	private final ModelPart olhoesquerdo;
	private final ModelPart pernatraseiraesquerda;
	private final ModelPart pernatraseiraesquerda2;
	private final ModelPart pernatraseiradireita;
	private final ModelPart pernatraseiradireita2;
	private final ModelPart pernafrontalesquerda;
	private final ModelPart pernafrontalesquerda2;
	private final ModelPart pernafrontaldireita;
	private final ModelPart pernafrontaldireita2;
	private final ModelPart coleira;
	private final ModelPart pingente;

	/**
	 * root must be baked from createBodyLayer's definition, since each lookup walks the same
	 * parent chain by name and ModelPart.getChild throws when a name is missing. Renaming a part
	 * there means renaming it here. Helper children such as rabo_r1 or cube_r1 are not stored;
	 * they move with their parents.
	 */
	public CursedMaxDogModel(ModelPart root) {
		this.corpotraseiromaisrabo4 = root.getChild("corpotraseiromaisrabo4");
		this.corpotraseiromaisrabo3 = this.corpotraseiromaisrabo4.getChild("corpotraseiromaisrabo3");
		this.corpotraseiromaisrabo2 = this.corpotraseiromaisrabo3.getChild("corpotraseiromaisrabo2");
		this.corpotraseiromaisrabo = this.corpotraseiromaisrabo2.getChild("corpotraseiromaisrabo");
		this.rabo3 = this.corpotraseiromaisrabo.getChild("rabo3");
		this.rabo2 = this.rabo3.getChild("rabo2");
		this.rabo = this.rabo2.getChild("rabo");
		this.corpofrentemaiscabeca4 = root.getChild("corpofrentemaiscabeca4");
		this.corpofrentemaiscabeca3 = this.corpofrentemaiscabeca4.getChild("corpofrentemaiscabeca3");
		this.corpofrentemaiscabeca2 = this.corpofrentemaiscabeca3.getChild("corpofrentemaiscabeca2");
		this.corpofrentemaiscabeca = this.corpofrentemaiscabeca2.getChild("corpofrentemaiscabeca");
		this.cabeca2 = this.corpofrentemaiscabeca.getChild("cabeca2");
		this.cabeca = this.cabeca2.getChild("cabeca");
		this.rosto = this.cabeca.getChild("rosto");
		this.nariz = this.cabeca.getChild("nariz");
		this.orelhadireita = this.cabeca.getChild("orelhadireita");
		this.orelhadireita2 = this.orelhadireita.getChild("orelhadireita2");
		this.orelhaesquerda2 = this.cabeca.getChild("orelhaesquerda2");
		this.focinho = this.cabeca.getChild("focinho");
		this.maxilar = this.focinho.getChild("maxilar");
		this.olhodireito = this.cabeca.getChild("olhodireito");
		this.olhoesquerdo = this.cabeca.getChild("olhoesquerdo");
		this.pernatraseiraesquerda = root.getChild("pernatraseiraesquerda");
		this.pernatraseiraesquerda2 = this.pernatraseiraesquerda.getChild("pernatraseiraesquerda2");
		this.pernatraseiradireita = root.getChild("pernatraseiradireita");
		this.pernatraseiradireita2 = this.pernatraseiradireita.getChild("pernatraseiradireita2");
		this.pernafrontalesquerda = root.getChild("pernafrontalesquerda");
		this.pernafrontalesquerda2 = this.pernafrontalesquerda.getChild("pernafrontalesquerda2");
		this.pernafrontaldireita = root.getChild("pernafrontaldireita");
		this.pernafrontaldireita2 = this.pernafrontaldireita.getChild("pernafrontaldireita2");
		this.coleira = root.getChild("coleira");
		this.pingente = root.getChild("pingente");
	}

	/**
	 * Parts built with an empty CubeListBuilder hold no boxes and act only as pivots for their
	 * children. Offsets are in model units from the parent's pivot, and rotations are in radians,
	 * where 1.5708 is π/2.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		PartDefinition corpotraseiromaisrabo4 = partdefinition.addOrReplaceChild("corpotraseiromaisrabo4", CubeListBuilder.create(), PartPose.offset(0.0F, 14.0F, 2.0F));

		// This quarter turn about x is inherited by every part below it in the rear chain, so the
		// boxes under corpotraseiromaisrabo are laid out in that turned frame.
		PartDefinition corpotraseiromaisrabo3 = corpotraseiromaisrabo4.addOrReplaceChild("corpotraseiromaisrabo3", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 1.5708F, 0.0F, 0.0F));

		PartDefinition corpotraseiromaisrabo2 = corpotraseiromaisrabo3.addOrReplaceChild("corpotraseiromaisrabo2", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

		PartDefinition corpotraseiromaisrabo = corpotraseiromaisrabo2.addOrReplaceChild("corpotraseiromaisrabo", CubeListBuilder.create().texOffs(0, 14).addBox(-3.5F, -2.25F, -4.85F, 7.0F, 9.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		PartDefinition rabo3 = corpotraseiromaisrabo.addOrReplaceChild("rabo3", CubeListBuilder.create(), PartPose.offset(1.0F, 6.25F, 1.5F));

		// This π/2 x rotation is the rest value setupAnim restores for rabo2; sitting lowers it to
		// 1.18, and the wag and shake write only its y and z rotation.
		PartDefinition rabo2 = rabo3.addOrReplaceChild("rabo2", CubeListBuilder.create().texOffs(16, 44).addBox(-2.5F, 1.6537F, -2.5093F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.0001F)), PartPose.offsetAndRotation(0.0F, 0.575F, -3.5F, 1.5708F, 0.0F, 0.0F));

		PartDefinition rabo = rabo2.addOrReplaceChild("rabo", CubeListBuilder.create().texOffs(28, 43).addBox(-2.0F, -6.1264F, 15.684F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(50, 32).addBox(-1.55F, -5.6763F, 14.859F, 2.1F, 4.1F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(42, 10).addBox(-1.55F, -5.6763F, 20.709F, 2.1F, 2.575F, 0.8F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, 22.3528F, 3.6224F, 1.5708F, 0.0F, 0.0F));

		// Turning −π/2 about x against rabo's +π/2 gives this helper the same orientation as
		// rabo2, so its box coordinates are read in that frame.
		rabo.addOrReplaceChild("rabo_r1", CubeListBuilder.create().texOffs(12, 34).addBox(-1.05F, 11.4515F, 30.1314F, 2.1F, 2.6F, 0.8F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -31.2528F, 30.1526F, -1.5708F, 0.0F, 0.0F));

		rabo.addOrReplaceChild("rabo_r2", CubeListBuilder.create().texOffs(50, 27).addBox(-1.05F, 9.9515F, 30.1314F, 2.1F, 4.1F, 0.8F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -37.0778F, 30.1526F, -1.5708F, 0.0F, 0.0F));

		PartDefinition corpofrentemaiscabeca4 = partdefinition.addOrReplaceChild("corpofrentemaiscabeca4", CubeListBuilder.create(), PartPose.offset(-1.0F, 14.0F, 2.0F));

		PartDefinition corpofrentemaiscabeca3 = corpofrentemaiscabeca4.addOrReplaceChild("corpofrentemaiscabeca3", CubeListBuilder.create(), PartPose.offsetAndRotation(1.0F, 2.5F, -2.5F, 1.5708F, 0.0F, 0.0F));

		PartDefinition corpofrentemaiscabeca2 = corpofrentemaiscabeca3.addOrReplaceChild("corpofrentemaiscabeca2", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

		PartDefinition corpofrentemaiscabeca = corpofrentemaiscabeca2.addOrReplaceChild("corpofrentemaiscabeca", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, -3.0F, -5.3F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.0F))
		.texOffs(28, 27).addBox(-4.0F, -3.4F, -4.75F, 6.0F, 0.4F, 5.4F, new CubeDeformation(0.0F)), PartPose.offset(1.0F, -2.5F, 2.5F));

		PartDefinition cabeca2 = corpofrentemaiscabeca.addOrReplaceChild("cabeca2", CubeListBuilder.create(), PartPose.offset(-1.0F, -1.925F, 3.775F));

		// The −π/2 x rotation cancels corpofrentemaiscabeca3's +π/2, and no part in between is
		// rotated, so at rest the head's boxes share the root frame's orientation. setupAnim keeps
		// −1.5708 as the base of cabeca.xRot and adds scaled pitch on top. The −0.18 deformation
		// pulls each face in by 0.18.
		PartDefinition cabeca = cabeca2.addOrReplaceChild("cabeca", CubeListBuilder.create().texOffs(28, 14).addBox(-3.5F, -3.16F, -3.4333F, 7.0F, 6.0F, 7.0F, new CubeDeformation(-0.18F))
		.texOffs(0, 30).addBox(-3.525F, 2.49F, -2.9083F, 7.025F, 1.15F, 3.275F, new CubeDeformation(-0.18F))
		.texOffs(0, 34).addBox(-4.05F, -1.87F, -2.8333F, 1.0F, 5.45F, 5.35F, new CubeDeformation(-0.1F)), PartPose.offsetAndRotation(0.0F, -1.24F, 0.1333F, -1.5708F, 0.0F, 0.0F));

		cabeca.addOrReplaceChild("rosto", CubeListBuilder.create().texOffs(32, 0).addBox(2.85F, -1.87F, -2.8333F, 1.2F, 5.425F, 5.35F, new CubeDeformation(-0.1F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		PartDefinition nariz = cabeca.addOrReplaceChild("nariz", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 0.9545F, -6.1153F, 0.1309F, 0.0F, 0.0F));

		// A deformation moves every face by its value, so this 3×3×3 box draws 3 − 2×0.95 = 1.1
		// units on each side, centred on the same point.
		nariz.addOrReplaceChild("nariz_r1", CubeListBuilder.create().texOffs(32, 58).addBox(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.95F)), PartPose.offsetAndRotation(0.0F, -0.2241F, 0.313F, -0.0873F, 0.0F, 0.0F));

		PartDefinition orelhadireita = cabeca.addOrReplaceChild("orelhadireita", CubeListBuilder.create().texOffs(44, 38).addBox(-1.5F, -0.8667F, -0.3633F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(48, 43).addBox(-1.5F, -1.7667F, -0.7733F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.4F))
		.texOffs(24, 49).addBox(-0.5F, -1.8667F, -0.3633F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.5F, -3.6933F, -1.42F, 0.0781F, -0.2538F, -0.1351F));

		// As a child of orelhadireita, this part picks up that ear's rotation and then adds its
		// own; its boxes repeat the parent's sizes with different texture offsets.
		orelhadireita.addOrReplaceChild("orelhadireita2", CubeListBuilder.create().texOffs(48, 48).addBox(-1.5F, -0.8667F, -0.3633F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(16, 49).addBox(-1.5F, -1.7667F, -0.7733F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.4F))
		.texOffs(34, 51).addBox(-0.5F, -1.8667F, -0.3633F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.7F, 1.3F, -1.9F, 0.7505F, 0.2939F, 1.0799F));

		// Holds no boxes, so nothing is drawn here; its y and z rotations are orelhadireita's with
		// the sign flipped.
		cabeca.addOrReplaceChild("orelhaesquerda2", CubeListBuilder.create(), PartPose.offsetAndRotation(2.5F, -3.6933F, -1.42F, 0.0781F, 0.2538F, 0.1351F));

		// focinho is the last part translateToMouth applies, so moving its offset here also moves
		// whatever is drawn at the mouth.
		PartDefinition focinho = cabeca.addOrReplaceChild("focinho", CubeListBuilder.create().texOffs(12, 38).addBox(-1.85F, -1.1244F, -1.4093F, 3.7F, 2.0F, 4.0F, new CubeDeformation(-0.15F))
		.texOffs(30, 51).addBox(-0.55F, -1.075F, -1.625F, 1.1F, 2.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.offset(0.0F, 1.3386F, -4.9502F));

		// Child of focinho, so it follows the snout; translateToMouth stops at focinho and does
		// not include this part's small x tilt.
		PartDefinition maxilar = focinho.addOrReplaceChild("maxilar", CubeListBuilder.create().texOffs(28, 38).addBox(-1.85F, -0.768F, -2.4869F, 3.7F, 1.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.offsetAndRotation(0.0F, 0.9894F, 1.0988F, 0.0262F, 0.0F, 0.0F));

		maxilar.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(58, 60).addBox(-1.5F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.3712F, 2.1805F, -2.9F, 0.3794F, 0.7056F, 0.8131F));

		maxilar.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(44, 61).addBox(-1.5F, -0.5F, -1.0F, 3.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.6712F, 1.1805F, -1.0F, 0.0F, 0.7854F, 0.2618F));

		maxilar.addOrReplaceChild("maxilar_r1", CubeListBuilder.create().texOffs(20, 32).addBox(-1.85F, -10.25F, -2.2102F, 3.7F, 1.225F, 5.0F, new CubeDeformation(-0.25F)), PartPose.offsetAndRotation(-3.5F, 10.212F, -0.282F, 0.0F, 0.0F, 0.3491F));

		cabeca.addOrReplaceChild("olhodireito", CubeListBuilder.create().texOffs(23, 55).addBox(4.3278F, -10.2496F, -3.98F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.02F)), PartPose.offset(-7.25F, 9.09F, 0.7167F));

		cabeca.addOrReplaceChild("olhoesquerdo", CubeListBuilder.create().texOffs(20, 30).addBox(0.9451F, -10.6499F, -3.98F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.02F))
		.texOffs(26, 30).addBox(1.4F, -10.6F, -4.1F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(-0.075F, 9.49F, 0.7167F));

		// Each leg is an empty pivot at height 16 with the box on a child shifted along x, and
		// setupAnim rotates only the pivot, so the leg swings about its top. For example,
		// pernatraseiraesquerda at x −2.5 plus the child's +5 puts its box at x 1.225 to 3.225.
		// pernatraseiradireita at 0.5 minus 1 puts its box at −3.225 to −1.225. Each box is 8
		// tall, so it reaches y 24.
		PartDefinition pernatraseiraesquerda = partdefinition.addOrReplaceChild("pernatraseiraesquerda", CubeListBuilder.create(), PartPose.offset(-2.5F, 16.0F, 7.0F));

		pernatraseiraesquerda.addOrReplaceChild("pernatraseiraesquerda2", CubeListBuilder.create().texOffs(40, 43).addBox(-1.275F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, 0.0F, 0.0F));

		PartDefinition pernatraseiradireita = partdefinition.addOrReplaceChild("pernatraseiradireita", CubeListBuilder.create(), PartPose.offset(0.5F, 16.0F, 7.0F));

		pernatraseiradireita.addOrReplaceChild("pernatraseiradireita2", CubeListBuilder.create().texOffs(0, 44).addBox(-2.725F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.0F, 0.0F, 0.0F));

		PartDefinition pernafrontalesquerda = partdefinition.addOrReplaceChild("pernafrontalesquerda", CubeListBuilder.create(), PartPose.offset(-2.5F, 16.0F, -4.0F));

		pernafrontalesquerda.addOrReplaceChild("pernafrontalesquerda2", CubeListBuilder.create().texOffs(44, 0).addBox(-1.275F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, 0.0F, 0.0F));

		PartDefinition pernafrontaldireita = partdefinition.addOrReplaceChild("pernafrontaldireita", CubeListBuilder.create(), PartPose.offset(0.5F, 16.0F, -4.0F));

		pernafrontaldireita.addOrReplaceChild("pernafrontaldireita2", CubeListBuilder.create().texOffs(8, 44).addBox(-2.725F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.0F, 0.0F, 0.0F));

		// All four collar strips use texture offset (1, 20) and hang from a pivot at y 24, so
		// their own offsets reach up to the neck.
		PartDefinition coleira = partdefinition.addOrReplaceChild("coleira", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

		coleira.addOrReplaceChild("coleira_r1", CubeListBuilder.create().texOffs(1, 20).addBox(-4.375F, -2.0F, 0.625F, 8.75F, 0.9F, 0.375F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -11.35F, -1.85F, 0.6981F, 0.0F, 0.0F));

		coleira.addOrReplaceChild("coleira_r2", CubeListBuilder.create().texOffs(1, 20).addBox(-4.1F, -2.0F, 0.625F, 5.275F, 0.9F, 0.375F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.0F, -11.0F, -2.275F, 1.5708F, -0.8727F, -1.5708F));

		coleira.addOrReplaceChild("coleira_r3", CubeListBuilder.create().texOffs(1, 20).addBox(-4.1F, -2.0F, 0.625F, 5.275F, 0.9F, 0.375F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.375F, -11.0F, -2.275F, 1.5708F, -0.8727F, -1.5708F));

		coleira.addOrReplaceChild("coleira_r4", CubeListBuilder.create().texOffs(1, 20).addBox(-4.375F, -2.0F, 0.625F, 8.75F, 0.9F, 0.375F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -7.725F, -6.175F, 0.6981F, 0.0F, 0.0F));

		// Every box in pingente and its helpers maps to a texture region near (1–3, 15), and the
		// helpers differ only in size, offset and z rotation.
		PartDefinition pingente = partdefinition.addOrReplaceChild("pingente", CubeListBuilder.create().texOffs(2, 15).addBox(-2.075F, -8.075F, -8.0F, 0.35F, 1.6F, 0.3F, new CubeDeformation(0.0F))
		.texOffs(2, 15).addBox(-1.35F, -8.075F, -8.0F, 0.35F, 1.6F, 0.3F, new CubeDeformation(0.0F)), PartPose.offset(0.95F, 23.45F, 1.275F));

		pingente.addOrReplaceChild("x_r1", CubeListBuilder.create().texOffs(1, 15).addBox(-1.15F, -2.0F, -1.0F, 0.35F, 1.6F, 0.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.075F, -6.7F, -7.0F, 0.0F, 0.0F, -0.5236F));

		pingente.addOrReplaceChild("x_r2", CubeListBuilder.create().texOffs(2, 15).addBox(-1.025F, -2.0F, -1.0F, 0.35F, 1.6F, 0.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.75F, -5.8F, -7.0F, 0.0F, 0.0F, 0.5236F));

		pingente.addOrReplaceChild("a_r1", CubeListBuilder.create().texOffs(2, 15).addBox(-1.025F, -2.0F, -1.0F, 0.35F, 1.6F, 0.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.05F, -5.925F, -7.0F, 0.0F, 0.0F, 0.1745F));

		pingente.addOrReplaceChild("a_r2", CubeListBuilder.create().texOffs(1, 15).addBox(-1.15F, -2.0F, -1.0F, 0.35F, 1.6F, 0.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.95F, -6.225F, -7.0F, 0.0F, 0.0F, -0.1745F));

		pingente.addOrReplaceChild("a_r3", CubeListBuilder.create().texOffs(2, 15).addBox(-0.95F, -1.95F, -1.0F, 0.275F, 0.775F, 0.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -6.25F, -7.0F, 0.0F, 0.0F, 1.5708F));

		pingente.addOrReplaceChild("m_r1", CubeListBuilder.create().texOffs(2, 15).addBox(-0.1125F, -0.1625F, -0.15F, 0.35F, 0.625F, 0.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.3933F, -7.877F, -7.85F, 0.0F, 0.0F, 0.7854F));

		pingente.addOrReplaceChild("m_r2", CubeListBuilder.create().texOffs(1, 15).addBox(-0.4375F, -0.425F, -0.15F, 0.35F, 0.6F, 0.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.3625F, -7.825F, -7.85F, 0.0F, 0.0F, -0.7854F));

		pingente.addOrReplaceChild("aste_r1", CubeListBuilder.create().texOffs(2, 15).addBox(-0.5F, -0.5F, -0.15F, 0.25F, 0.9F, 0.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.4011F, -8.5419F, -7.85F, 0.0F, 0.0F, -1.5708F));

		pingente.addOrReplaceChild("aste_r2", CubeListBuilder.create().texOffs(2, 15).addBox(-1.05F, -1.4F, -1.0F, 0.25F, 1.0F, 0.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.2F, -8.225F, -7.0F, 0.0F, 0.0F, -0.5236F));

		pingente.addOrReplaceChild("aste_r3", CubeListBuilder.create().texOffs(3, 15).addBox(-0.925F, -1.9F, -1.0F, 0.25F, 1.0F, 0.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.15F, -6.925F, -7.0F, 0.0F, 0.0F, 0.5236F));

		// The 64×64 size sets how the texOffs values above map onto the texture, so it has to
		// match the texture's pixel size.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	/**
	 * Poses every animated part for one frame from the entity's limb swing, age and head angles;
	 * later assignments overwrite earlier ones, so order matters.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Head angles arrive in degrees; for example 30° becomes 30 × π/180 ≈ 0.5236 rad.
		float yawRadians = netHeadYaw * ((float) Math.PI / 180F);
		float pitchRadians = headPitch * ((float) Math.PI / 180F);
		// A limb swing amount above 0.08 counts as walking, which only changes how strongly the
		// head follows the look direction.
		boolean isWalking = limbSwingAmount > 0.08F;

		// Pose fields persist on the parts between calls, so every value a branch or
		// applyShakeIfNeeded may change is set back first. Without this, the sitting offsets or a
		// shake tilt would stay after they end.
		corpotraseiromaisrabo4.xRot = 0.0F;
		corpotraseiromaisrabo4.yRot = 0.0F;
		corpotraseiromaisrabo4.zRot = 0.0F;
		corpotraseiromaisrabo4.x = 0.0F;
		corpotraseiromaisrabo4.y = 14.0F;
		corpotraseiromaisrabo4.z = 2.0F;

		corpofrentemaiscabeca4.xRot = 0.0F;
		corpofrentemaiscabeca4.yRot = 0.0F;
		corpofrentemaiscabeca4.zRot = 0.0F;
		corpofrentemaiscabeca4.x = -1.0F;
		corpofrentemaiscabeca4.y = 14.0F;
		corpofrentemaiscabeca4.z = 2.0F;

		// Only the sitting branch and the shake tilt corpotraseiromaisrabo, so clearing it here
		// undoes both.
		corpotraseiromaisrabo.xRot = 0.0F;
		corpotraseiromaisrabo.yRot = 0.0F;
		corpotraseiromaisrabo.zRot = 0.0F;

		// The four leg pivots go back to their rest offsets; sitting moves them, and the walk
		// cycle writes only xRot.
		pernatraseiraesquerda.x = -2.5F;
		pernatraseiradireita.x = 0.5F;
		pernafrontalesquerda.x = -2.5F;
		pernafrontaldireita.x = 0.5F;

		pernatraseiraesquerda.y = 16.0F;
		pernatraseiradireita.y = 16.0F;
		pernafrontalesquerda.y = 16.0F;
		pernafrontaldireita.y = 16.0F;

		pernatraseiraesquerda.z = 7.0F;
		pernatraseiradireita.z = 7.0F;
		pernafrontalesquerda.z = -4.0F;
		pernafrontaldireita.z = -4.0F;

		pernatraseiraesquerda.xRot = 0.0F;
		pernatraseiradireita.xRot = 0.0F;
		pernafrontalesquerda.xRot = 0.0F;
		pernafrontaldireita.xRot = 0.0F;

		pernatraseiraesquerda.yRot = 0.0F;
		pernatraseiradireita.yRot = 0.0F;
		pernafrontalesquerda.yRot = 0.0F;
		pernafrontaldireita.yRot = 0.0F;

		pernatraseiraesquerda.zRot = 0.0F;
		pernatraseiradireita.zRot = 0.0F;
		pernafrontalesquerda.zRot = 0.0F;
		pernafrontaldireita.zRot = 0.0F;

		coleira.xRot = 0.0F;
		coleira.yRot = 0.0F;
		coleira.zRot = 0.0F;
		coleira.x = 0.0F;
		coleira.y = 24.0F;
		coleira.z = 0.0F;

		pingente.xRot = 0.0F;
		pingente.yRot = 0.0F;
		pingente.zRot = 0.0F;
		pingente.x = 0.575F;
		pingente.y = 23.45F;
		pingente.z = 1.275F;

		// Restores the tail's built-in quarter turn and clears any sway left from sitting.
		rabo2.xRot = 1.5708F;
		rabo2.yRot = 0.0F;
		rabo2.zRot = 0.0F;

		// The head follows pitch and yaw weakly while walking and more strongly when standing. For
		// pitch 30° (0.5236 rad), standing gives −1.5708 + 0.288 ≈ −1.283 and walking gives
		// −1.5708 + 0.094 ≈ −1.477. For yaw 45° (0.7854 rad), cabeca.yRot is 0.353 standing and
		// 0.063 walking.
		if (isWalking) {
			cabeca.xRot = -1.5708F + pitchRadians * 0.18F;
			cabeca.yRot = yawRadians * 0.08F;
		}
		else {
			cabeca.xRot = -1.5708F + pitchRadians * 0.55F;
			cabeca.yRot = yawRadians * 0.45F;
		}
		// Cleared so only applyShakeIfNeeded can tilt the head sideways.
		cabeca.zRot = 0.0F;

		// Sitting replaces the walk pose and returns early, so the leg swing, wag and body bob
		// below never run while sitting, whatever limbSwingAmount is.
		if (entity.isInSittingPose()) {
			corpotraseiromaisrabo4.y = 16.15F;
			corpotraseiromaisrabo4.z = 0.95F;

			corpofrentemaiscabeca4.y = 14.55F;
			corpofrentemaiscabeca4.z = 2.85F;

			// Tilts the rear body block by −0.72 rad about x while the rear chain's root is
			// lowered to y 16.15 and pulled forward to z 0.95.
			corpotraseiromaisrabo.xRot = -0.72F;
			corpotraseiromaisrabo.yRot = 0.0F;
			corpotraseiromaisrabo.zRot = 0.0F;

			// While sitting, head tracking uses weights between the walking and standing ones: 0.3
			// of pitch and 0.25 of yaw.
			cabeca.xRot = -1.5708F + pitchRadians * 0.3F;
			cabeca.yRot = yawRadians * 0.25F;
			cabeca.zRot = 0.0F;

			// The rear legs fold forward by −1.12 rad, and their pivots drop to y 19.55 and move
			// forward to z 4.15 to stay under the tilted body.
			pernatraseiraesquerda.xRot = -1.12F;
			pernatraseiradireita.xRot = -1.12F;
			pernatraseiraesquerda.y = 19.55F;
			pernatraseiradireita.y = 19.55F;
			pernatraseiraesquerda.z = 4.15F;
			pernatraseiradireita.z = 4.15F;

			pernafrontalesquerda.xRot = 0.05F;
			pernafrontaldireita.xRot = 0.05F;
			pernafrontalesquerda.x = -2.45F;
			pernafrontaldireita.x = 0.45F;
			pernafrontalesquerda.y = 16.0F;
			pernafrontaldireita.y = 16.0F;
			pernafrontalesquerda.z = -4.05F;
			pernafrontaldireita.z = -4.05F;

			// Collar and pendant shift by small amounts to follow the front body's sitting offset.
			coleira.y = 23.95F;
			coleira.z = 0.65F;
			pingente.y = 23.65F;
			pingente.z = 1.95F;
			rabo2.xRot = 1.18F;
			// Slow sideways tail sway: peak 0.08 rad, with a period of 2π/0.2 ≈ 31.4 ticks.
			rabo2.yRot = Mth.sin(ageInTicks * 0.2F) * 0.08F;
			rabo2.zRot = 0.0F;
			// Runs before the return so a shake still shows while sitting, overwriting the z
			// rotations set just above.
			applyShakeIfNeeded(entity, ageInTicks);
			return;
		}

		float walkSpeed = 0.82F;
		// Swing amplitude is 0.4 × limbSwingAmount, clamped to [0, 1], so it never exceeds 0.4
		// rad. For example, a limbSwingAmount of 0.5 gives a peak leg rotation of 0.2 rad.
		float walkAmount = 0.4F * Mth.clamp(limbSwingAmount, 0.0F, 1.0F);

		// Rear left and front right share one phase, and the other two are offset by π, so
		// diagonal legs move together.
		pernatraseiraesquerda.xRot = Mth.cos(limbSwing * walkSpeed) * walkAmount;
		pernatraseiradireita.xRot = Mth.cos(limbSwing * walkSpeed + (float)Math.PI) * walkAmount;
		pernafrontalesquerda.xRot = Mth.cos(limbSwing * walkSpeed + (float)Math.PI) * walkAmount;
		pernafrontaldireita.xRot = Mth.cos(limbSwing * walkSpeed) * walkAmount;

		// The idle wag peaks at 0.1 rad with a period of about 28.6 ticks. The walk wag uses
		// limbSwingAmount unclamped and peaks at 0.18 rad when it is 1, with a period of about 14
		// ticks; added together they can reach 0.28 rad.
		float idleWag = Mth.sin(ageInTicks * 0.22F) * 0.1F;
		float walkWag = Mth.sin(ageInTicks * 0.45F) * 0.18F * limbSwingAmount;
		rabo2.xRot = 1.5708F;
		rabo2.yRot = idleWag + walkWag;

		// Gentle breathing bob of ±0.03 units with a period of about 78.5 ticks. Both body roots
		// get the same value so the front and rear blocks stay aligned.
		float idle = Mth.sin(ageInTicks * 0.08F) * 0.03F;
		corpotraseiromaisrabo4.y = 14.0F + idle;
		corpofrentemaiscabeca4.y = 14.0F + idle;
		applyShakeIfNeeded(entity, ageInTicks);
	}

	/**
	 * Shake strength ramps with the entity's remaining shake ticks over a 60-tick scale. For
	 * example, 30 ticks gives power 0.5 and a peak of 0.0375 rad, while 90 ticks clamps to 1 and a
	 * peak of 0.075 rad. The sine at 0.95 per tick repeats about every 6.6 ticks. The rear and
	 * front roots get opposite signs, so the two halves twist against each other.
	 */
	private void applyShakeIfNeeded(T entity, float ageInTicks) {
		int shakeTicks = entity.getMaxShakeTicks();
		if (shakeTicks > 0) {
			float progress = shakeTicks / 60.0F;
			float power = Mth.clamp(progress, 0.0F, 1.0F);
			float shake = Mth.sin(ageInTicks * 0.95F) * 0.075F * power;

			corpotraseiromaisrabo4.zRot = shake * 0.35F;
			corpofrentemaiscabeca4.zRot = -shake * 0.4F;
			corpotraseiromaisrabo.zRot = shake * 0.3F;
			cabeca.zRot = shake * 0.45F;
			rabo2.zRot = -shake * 0.4F;
			return;
		}

		// With zero or negative ticks, the same five z rotations are cleared so no tilt remains
		// once the shake ends, whichever branch called this.
		corpotraseiromaisrabo4.zRot = 0.0F;
		corpofrentemaiscabeca4.zRot = 0.0F;
		corpotraseiromaisrabo.zRot = 0.0F;
		cabeca.zRot = 0.0F;
		rabo2.zRot = 0.0F;
	}

	/**
	 * Only the eight root parts are rendered; ModelPart.render draws each part's children
	 * recursively under the parent's transform.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		corpotraseiromaisrabo4.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		corpofrentemaiscabeca4.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		pernatraseiraesquerda.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		pernatraseiradireita.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		pernafrontalesquerda.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		pernafrontaldireita.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		coleira.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		pingente.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}

	/**
	 * Applies each part's offset and rotation from the front body's root down to focinho, in
	 * parent-to-child order. Skipping or reordering a level would place the result elsewhere. It
	 * uses the current pose fields, so it should run after setupAnim for the same frame. It
	 * changes the top pose in place without pushing, so any push and pop is left to the caller.
	 */
	@Override
	public void translateToMouth(PoseStack poseStack) {
		corpofrentemaiscabeca4.translateAndRotate(poseStack);
		corpofrentemaiscabeca3.translateAndRotate(poseStack);
		corpofrentemaiscabeca2.translateAndRotate(poseStack);
		corpofrentemaiscabeca.translateAndRotate(poseStack);
		cabeca2.translateAndRotate(poseStack);
		cabeca.translateAndRotate(poseStack);
		focinho.translateAndRotate(poseStack);
	}
}
