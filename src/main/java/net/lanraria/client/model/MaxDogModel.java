/*
 * Builds, poses and draws a blocky model for MaxDogEntity. createBodyLayer builds the part tree
 * and texture layout, the constructor looks up the named parts in the baked root, and setupAnim
 * poses them before renderToBuffer draws them. setupAnim first puts every part it may move back to
 * its layer pose, then aims cabeca from the head yaw and pitch. It then applies either a fixed
 * sitting pose or a leg swing, tail wag and bob, and both paths finish in applyShakeIfNeeded.
 * translateToMouth replays the transform chain from corpofrentemaiscabeca4 down to focinho onto a
 * PoseStack, and the parts' offsets and rotations are the only state these methods share.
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
 * Generic over MaxDogEntity subtypes so that setupAnim can read isInSittingPose and
 * getMaxShakeTicks; the MaxMouthModel contract is met by translateToMouth.
 */
public class MaxDogModel<T extends MaxDogEntity> extends EntityModel<T> implements MaxMouthModel {

    /**
     * Layer key lanraria:max with layer name main; the ModelPart given to the constructor must
     * contain every child name that createBodyLayer defines, or the lookups there fail.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
    		new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("lanraria", "max"), "main");

    /**
     * Handles into the baked part tree, kept so setupAnim and translateToMouth can move or replay
     * single pivots; sub-parts such as rabo_r1, nariz_r1 or coleira_r1 have no field and are drawn
     * only through their parents.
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
    private final ModelPart orelhaesquerda2;
    private final ModelPart orelhaesquerda;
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
     * Walks the tree in the same parent-to-child order createBodyLayer builds it, for example
     * root, corpofrentemaiscabeca4, corpofrentemaiscabeca3, corpofrentemaiscabeca2,
     * corpofrentemaiscabeca, cabeca2, cabeca, focinho, maxilar; renaming or re-parenting a part in
     * createBodyLayer breaks the matching getChild call here.
     */
    public MaxDogModel(ModelPart root) {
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
        this.orelhaesquerda2 = this.cabeca.getChild("orelhaesquerda2");
        this.orelhaesquerda = this.orelhaesquerda2.getChild("orelhaesquerda");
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
     * Parts made with an empty CubeListBuilder hold no geometry and only carry a pivot and
     * rotation for the children under them. Units are model pixels with y growing downward, and
     * 1.5708 is a quarter turn in radians. Every texOffs plus box size has to fit in the 102 by 32
     * sheet declared at the end.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // Root of the corpotraseiromaisrabo chain at (0, 14, 2); setupAnim restores exactly these
        // values on each call before moving it.
        PartDefinition corpotraseiromaisrabo4 = partdefinition.addOrReplaceChild("corpotraseiromaisrabo4", CubeListBuilder.create(), PartPose.offset(0.0F, 14.0F, 2.0F));

        // A quarter turn about X, so every box below is authored in a frame whose local y and z
        // are swapped relative to the root.
        PartDefinition corpotraseiromaisrabo3 = corpotraseiromaisrabo4.addOrReplaceChild("corpotraseiromaisrabo3", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 1.5708F, 0.0F, 0.0F));

        PartDefinition corpotraseiromaisrabo2 = corpotraseiromaisrabo3.addOrReplaceChild("corpotraseiromaisrabo2", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

        PartDefinition corpotraseiromaisrabo = corpotraseiromaisrabo2.addOrReplaceChild("corpotraseiromaisrabo", CubeListBuilder.create()
            .texOffs(16, 16).addBox(-3.5F, -2.25F, -4.85F, 7.0F, 9.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

        PartDefinition rabo3 = corpotraseiromaisrabo.addOrReplaceChild("rabo3", CubeListBuilder.create(), PartPose.offset(1.0F, 6.25F, 1.5F));

        // rabo2 is the part setupAnim turns to wag, so its rest xRot of 1.5708 is repeated there;
        // the -0.0001 deformation shrinks the box by that much on each side.
        PartDefinition rabo2 = rabo3.addOrReplaceChild("rabo2", CubeListBuilder.create()
            .texOffs(75, 0).addBox(-2.5F, 1.6537F, -2.5093F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.0001F)), PartPose.offsetAndRotation(0.0F, 0.575F, -3.5F, 1.5708F, 0.0F, 0.0F));

        // rabo's offset and box positions are given in the frame left by the quarter turns of
        // rabo2 and its ancestors, so changing any of those rotations also moves these boxes.
        PartDefinition rabo = rabo2.addOrReplaceChild("rabo", CubeListBuilder.create()
            .texOffs(74, 6).addBox(-2.0F, -6.1264F, 15.684F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
            .texOffs(2, 2).addBox(-1.55F, -5.6763F, 14.859F, 2.1F, 4.1F, 0.8F, new CubeDeformation(0.0F))
            .texOffs(0, 2).addBox(-1.55F, -5.6763F, 20.709F, 2.1F, 2.575F, 0.8F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, 22.3528F, 3.6224F, 1.5708F, 0.0F, 0.0F));

        // rabo_r1 and rabo_r2 rotate by -1.5708 about X, undoing rabo's own quarter turn for their
        // boxes.
        rabo.addOrReplaceChild("rabo_r1", CubeListBuilder.create()
            .texOffs(1, 2).addBox(-1.05F, 11.4515F, 30.1314F, 2.1F, 2.6F, 0.8F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -31.2528F, 30.1526F, -1.5708F, 0.0F, 0.0F));

        rabo.addOrReplaceChild("rabo_r2", CubeListBuilder.create()
            .texOffs(2, 2).addBox(-1.05F, 9.9515F, 30.1314F, 2.1F, 4.1F, 0.8F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -37.0778F, 30.1526F, -1.5708F, 0.0F, 0.0F));

        PartDefinition corpofrentemaiscabeca4 = partdefinition.addOrReplaceChild("corpofrentemaiscabeca4", CubeListBuilder.create(), PartPose.offset(-1.0F, 14.0F, 2.0F));

        // This +1.5708 about X is cancelled by cabeca's -1.5708 further down, so cabeca's boxes
        // end up with no net X rotation from this chain.
        PartDefinition corpofrentemaiscabeca3 = corpofrentemaiscabeca4.addOrReplaceChild("corpofrentemaiscabeca3", CubeListBuilder.create(), PartPose.offsetAndRotation(1.0F, 2.5F, -2.5F, 1.5708F, 0.0F, 0.0F));

        PartDefinition corpofrentemaiscabeca2 = corpofrentemaiscabeca3.addOrReplaceChild("corpofrentemaiscabeca2", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

        PartDefinition corpofrentemaiscabeca = corpofrentemaiscabeca2.addOrReplaceChild("corpofrentemaiscabeca", CubeListBuilder.create()
            .texOffs(0, 0).addBox(-5.0F, -3.0F, -5.3F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.0F))
            .texOffs(85, 10).addBox(-4.0F, -3.4F, -4.75F, 6.0F, 0.4F, 5.4F, new CubeDeformation(0.0F)), PartPose.offset(1.0F, -2.5F, 2.5F));

        PartDefinition cabeca2 = corpofrentemaiscabeca.addOrReplaceChild("cabeca2", CubeListBuilder.create(), PartPose.offset(-1.0F, -1.925F, 3.775F));

        // cabeca's rest xRot of -1.5708 is the base setupAnim adds pitch to; the -0.18 deformation
        // shrinks the 7x6x7 box to 6.64 x 5.64 x 6.64 while its UV layout stays that of a 7x6x7
        // box.
        PartDefinition cabeca = cabeca2.addOrReplaceChild("cabeca", CubeListBuilder.create()
            .texOffs(37, 10).addBox(-3.5F, -3.16F, -3.4333F, 7.0F, 6.0F, 7.0F, new CubeDeformation(-0.18F))
            .texOffs(38, 18).addBox(-3.525F, 2.49F, -2.9083F, 7.025F, 1.15F, 3.275F, new CubeDeformation(-0.18F))
            .texOffs(88, 16).addBox(-4.05F, -1.87F, -2.8333F, 1.0F, 5.45F, 5.35F, new CubeDeformation(-0.1F)), PartPose.offsetAndRotation(0.0F, -1.24F, 0.1333F, -1.5708F, 0.0F, 0.0F));

        // mirror() flips the texture for this box only; mirror(false) switches it back so any
        // later box in the same builder is not mirrored.
        cabeca.addOrReplaceChild("rosto", CubeListBuilder.create()
            .texOffs(88, 16).mirror().addBox(2.85F, -1.87F, -2.8333F, 1.2F, 5.425F, 5.35F, new CubeDeformation(-0.1F)).mirror(false), PartPose.offset(0.0F, 0.0F, 0.0F));

        PartDefinition nariz = cabeca.addOrReplaceChild("nariz", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 0.9545F, -6.1153F, 0.1309F, 0.0F, 0.0F));

        // A -0.95 deformation shrinks the 3x3x3 cube to 1.1 on each side, keeping the UV area of
        // the full cube.
        nariz.addOrReplaceChild("nariz_r1", CubeListBuilder.create()
            .texOffs(72, 19).addBox(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.95F)), PartPose.offsetAndRotation(0.0F, -0.2241F, 0.313F, -0.0873F, 0.0F, 0.0F));

        // orelhadireita hangs straight from cabeca while orelhaesquerda gets the extra pivot
        // orelhaesquerda2; the two pivots match except that the x offset and the Y and Z rotations
        // are negated, which gives a left-right mirrored placement.
        cabeca.addOrReplaceChild("orelhadireita", CubeListBuilder.create()
            .texOffs(58, 23).addBox(-1.5F, -0.8667F, -0.3633F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
            .texOffs(65, 15).addBox(-1.5F, -1.7667F, -0.7733F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.4F))
            .texOffs(32, 0).addBox(-0.5F, -1.8667F, -0.3633F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.5F, -3.6933F, -1.42F, 0.0781F, -0.2538F, -0.1351F));

        PartDefinition orelhaesquerda2 = cabeca.addOrReplaceChild("orelhaesquerda2", CubeListBuilder.create(), PartPose.offsetAndRotation(2.5F, -3.6933F, -1.42F, 0.0781F, 0.2538F, 0.1351F));

        // Same three boxes as orelhadireita, each drawn with a mirrored texture.
        orelhaesquerda2.addOrReplaceChild("orelhaesquerda", CubeListBuilder.create()
            .texOffs(58, 23).mirror().addBox(-1.5F, -0.8667F, -0.3633F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).mirror(false)
            .texOffs(65, 15).mirror().addBox(-1.5F, -1.7667F, -0.7733F, 3.0F, 4.0F, 1.0F, new CubeDeformation(-0.4F)).mirror(false)
            .texOffs(32, 0).mirror().addBox(-0.5F, -1.8667F, -0.3633F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offset(0.0F, 0.0F, 0.0F));

        // focinho is where translateToMouth stops, so its pivot at (0, 1.3386, -4.9502) in
        // cabeca's frame is the origin left on the stack by that method.
        PartDefinition focinho = cabeca.addOrReplaceChild("focinho", CubeListBuilder.create()
            .texOffs(45, 25).addBox(-1.85F, -1.1244F, -1.4093F, 3.7F, 2.0F, 4.0F, new CubeDeformation(-0.15F))
            .texOffs(76, 22).addBox(-0.55F, -1.075F, -1.625F, 1.1F, 2.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.offset(0.0F, 1.3386F, -4.9502F));

        // maxilar keeps a fixed X tilt of 0.0262; setupAnim never changes it, and translateToMouth
        // does not include it.
        focinho.addOrReplaceChild("maxilar", CubeListBuilder.create()
            .texOffs(65, 27).addBox(-1.85F, -0.768F, -2.4869F, 3.7F, 1.0F, 4.0F, new CubeDeformation(-0.2F))
            .texOffs(0, 26).addBox(-1.85F, -0.338F, -2.4922F, 3.7F, 1.225F, 4.0F, new CubeDeformation(-0.25F)), PartPose.offsetAndRotation(0.0F, 0.9894F, 1.0988F, 0.0262F, 0.0F, 0.0F));

        // The pivot is pushed down by 9.09 while the boxes start at -10.2496, so they sit near y
        // -1.16 in cabeca's frame; move offset and box y together to keep that position.
        cabeca.addOrReplaceChild("olhodireito", CubeListBuilder.create()
            .texOffs(28, 2).addBox(4.2778F, -10.2496F, -3.98F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.02F))
            .texOffs(32, 2).addBox(5.3278F, -10.2496F, -3.98F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.02F)), PartPose.offset(-7.25F, 9.09F, 0.7167F));

        cabeca.addOrReplaceChild("olhoesquerdo", CubeListBuilder.create()
            .texOffs(28, 2).addBox(1.9951F, -10.6499F, -3.98F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.02F))
            .texOffs(32, 2).addBox(0.9451F, -10.6499F, -3.98F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.02F)), PartPose.offset(-0.075F, 9.49F, 0.7167F));

        // Each leg is a box-less pivot at y 16 with a child box reaching 8 down to y 24, so
        // turning the pivot swings the whole leg about its top; traseira pivots sit at z 7 and
        // frontal ones at z -4.
        PartDefinition pernatraseiraesquerda = partdefinition.addOrReplaceChild("pernatraseiraesquerda", CubeListBuilder.create(), PartPose.offset(-2.5F, 16.0F, 7.0F));

        // The child is shifted 5 in x, so this box spans x 1.225 to 3.225 although setupAnim's x
        // value of -2.5 is the pivot's.
        pernatraseiraesquerda.addOrReplaceChild("pernatraseiraesquerda2", CubeListBuilder.create()
            .texOffs(66, 0).addBox(-1.275F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, 0.0F, 0.0F));

        PartDefinition pernatraseiradireita = partdefinition.addOrReplaceChild("pernatraseiradireita", CubeListBuilder.create(), PartPose.offset(0.5F, 16.0F, 7.0F));

        pernatraseiradireita.addOrReplaceChild("pernatraseiradireita2", CubeListBuilder.create()
            .texOffs(58, 0).addBox(-2.725F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.0F, 0.0F, 0.0F));

        PartDefinition pernafrontalesquerda = partdefinition.addOrReplaceChild("pernafrontalesquerda", CubeListBuilder.create(), PartPose.offset(-2.5F, 16.0F, -4.0F));

        pernafrontalesquerda.addOrReplaceChild("pernafrontalesquerda2", CubeListBuilder.create()
            .texOffs(66, 0).addBox(-1.275F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, 0.0F, 0.0F));

        PartDefinition pernafrontaldireita = partdefinition.addOrReplaceChild("pernafrontaldireita", CubeListBuilder.create(), PartPose.offset(0.5F, 16.0F, -4.0F));

        pernafrontaldireita.addOrReplaceChild("pernafrontaldireita2", CubeListBuilder.create()
            .texOffs(58, 0).addBox(-2.725F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.0F, 0.0F, 0.0F));

        // coleira and pingente are root parts, not children of corpofrentemaiscabeca, so they do
        // not follow that chain or the shake; the sitting pose moves them on its own.
        PartDefinition coleira = partdefinition.addOrReplaceChild("coleira", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        coleira.addOrReplaceChild("coleira_r1", CubeListBuilder.create()
            .texOffs(1, 20).addBox(-4.375F, -2.0F, 0.625F, 8.75F, 0.9F, 0.375F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -11.35F, -1.85F, 0.6981F, 0.0F, 0.0F));

        coleira.addOrReplaceChild("coleira_r2", CubeListBuilder.create()
            .texOffs(1, 20).addBox(-4.1F, -2.0F, 0.625F, 5.275F, 0.9F, 0.375F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.0F, -11.0F, -2.275F, 1.5708F, -0.8727F, -1.5708F));

        coleira.addOrReplaceChild("coleira_r3", CubeListBuilder.create()
            .texOffs(1, 20).addBox(-4.1F, -2.0F, 0.625F, 5.275F, 0.9F, 0.375F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.375F, -11.0F, -2.275F, 1.5708F, -0.8727F, -1.5708F));

        coleira.addOrReplaceChild("coleira_r4", CubeListBuilder.create()
            .texOffs(1, 20).addBox(-4.375F, -2.0F, 0.625F, 8.75F, 0.9F, 0.375F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -7.725F, -6.175F, 0.6981F, 0.0F, 0.0F));

        PartDefinition pingente = partdefinition.addOrReplaceChild("pingente", CubeListBuilder.create()
            .texOffs(2, 15).addBox(-2.075F, -8.075F, -8.0F, 0.35F, 1.6F, 0.3F, new CubeDeformation(0.0F))
            .texOffs(2, 15).addBox(-1.35F, -8.075F, -8.0F, 0.35F, 1.6F, 0.3F, new CubeDeformation(0.0F)), PartPose.offset(0.65F, 23.45F, 1.275F));

        // The z rotations used for these small strokes, 0.5236, 0.1745, 0.7854 and 1.5708, are 30,
        // 10, 45 and 90 degrees.
        pingente.addOrReplaceChild("x_r1", CubeListBuilder.create()
            .texOffs(1, 15).addBox(-1.15F, -2.0F, -1.0F, 0.35F, 1.6F, 0.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.075F, -6.7F, -7.0F, 0.0F, 0.0F, -0.5236F));

        pingente.addOrReplaceChild("x_r2", CubeListBuilder.create()
            .texOffs(2, 15).addBox(-1.025F, -2.0F, -1.0F, 0.35F, 1.6F, 0.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.75F, -5.8F, -7.0F, 0.0F, 0.0F, 0.5236F));

        pingente.addOrReplaceChild("a_r1", CubeListBuilder.create()
            .texOffs(2, 15).addBox(-1.025F, -2.0F, -1.0F, 0.35F, 1.6F, 0.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.05F, -5.925F, -7.0F, 0.0F, 0.0F, 0.1745F));

        pingente.addOrReplaceChild("a_r2", CubeListBuilder.create()
            .texOffs(1, 15).addBox(-1.15F, -2.0F, -1.0F, 0.35F, 1.6F, 0.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.95F, -6.225F, -7.0F, 0.0F, 0.0F, -0.1745F));

        pingente.addOrReplaceChild("a_r3", CubeListBuilder.create()
            .texOffs(2, 15).addBox(-0.95F, -1.95F, -1.0F, 0.275F, 0.775F, 0.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -6.25F, -7.0F, 0.0F, 0.0F, 1.5708F));

        pingente.addOrReplaceChild("m_r1", CubeListBuilder.create()
            .texOffs(2, 15).addBox(-0.1125F, -0.1625F, -0.15F, 0.35F, 0.625F, 0.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.3933F, -7.877F, -7.85F, 0.0F, 0.0F, 0.7854F));

        pingente.addOrReplaceChild("m_r2", CubeListBuilder.create()
            .texOffs(1, 15).addBox(-0.4375F, -0.425F, -0.15F, 0.35F, 0.6F, 0.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.3625F, -7.825F, -7.85F, 0.0F, 0.0F, -0.7854F));

        pingente.addOrReplaceChild("aste_r1", CubeListBuilder.create()
            .texOffs(2, 15).addBox(-0.5F, -0.5F, -0.15F, 0.25F, 0.9F, 0.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.4011F, -8.5419F, -7.85F, 0.0F, 0.0F, -1.5708F));

        pingente.addOrReplaceChild("aste_r2", CubeListBuilder.create()
            .texOffs(2, 15).addBox(-1.05F, -1.4F, -1.0F, 0.25F, 1.0F, 0.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.2F, -8.225F, -7.0F, 0.0F, 0.0F, -0.5236F));

        pingente.addOrReplaceChild("aste_r3", CubeListBuilder.create()
            .texOffs(3, 15).addBox(-0.925F, -1.9F, -1.0F, 0.25F, 1.0F, 0.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.15F, -6.925F, -7.0F, 0.0F, 0.0F, 0.5236F));

        // Width 102 and height 32 are the texture size in pixels that all texOffs values above
        // refer to.
        return LayerDefinition.create(meshdefinition, 102, 32);
    }

    /**
     * Head yaw and pitch arrive in degrees; results are written straight into the parts, and both
     * the sitting and the moving paths end in applyShakeIfNeeded.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Degrees to radians: a netHeadYaw of 40 gives about 0.698.
        float yaw = netHeadYaw * ((float) Math.PI / 180F);
        float pitch = headPitch * ((float) Math.PI / 180F);

        // limbSwingAmount above 0.08 counts as moving; this flag only changes how strongly cabeca
        // follows the view.
        boolean walking = limbSwingAmount > 0.08F;

        // Parts keep their last pose between calls, so every value either branch may change is
        // first set back to its createBodyLayer value; without this, sitting offsets would stay
        // after the entity stands up.
        this.corpotraseiromaisrabo4.xRot = 0.0F;
        this.corpotraseiromaisrabo4.yRot = 0.0F;
        this.corpotraseiromaisrabo4.zRot = 0.0F;
        this.corpotraseiromaisrabo4.x = 0.0F;
        this.corpotraseiromaisrabo4.y = 14.0F;
        this.corpotraseiromaisrabo4.z = 2.0F;

        this.corpofrentemaiscabeca4.xRot = 0.0F;
        this.corpofrentemaiscabeca4.yRot = 0.0F;
        this.corpofrentemaiscabeca4.zRot = 0.0F;
        this.corpofrentemaiscabeca4.x = -1.0F;
        this.corpofrentemaiscabeca4.y = 14.0F;
        this.corpofrentemaiscabeca4.z = 2.0F;

        this.corpotraseiromaisrabo.xRot = 0.0F;
        this.corpotraseiromaisrabo.yRot = 0.0F;
        this.corpotraseiromaisrabo.zRot = 0.0F;

        this.pernatraseiraesquerda.x = -2.5F;
        this.pernatraseiradireita.x = 0.5F;
        this.pernafrontalesquerda.x = -2.5F;
        this.pernafrontaldireita.x = 0.5F;

        this.pernatraseiraesquerda.y = 16.0F;
        this.pernatraseiradireita.y = 16.0F;
        this.pernafrontalesquerda.y = 16.0F;
        this.pernafrontaldireita.y = 16.0F;

        this.pernatraseiraesquerda.z = 7.0F;
        this.pernatraseiradireita.z = 7.0F;
        this.pernafrontalesquerda.z = -4.0F;
        this.pernafrontaldireita.z = -4.0F;

        this.pernatraseiraesquerda.xRot = 0.0F;
        this.pernatraseiradireita.xRot = 0.0F;
        this.pernafrontalesquerda.xRot = 0.0F;
        this.pernafrontaldireita.xRot = 0.0F;

        this.pernatraseiraesquerda.yRot = 0.0F;
        this.pernatraseiradireita.yRot = 0.0F;
        this.pernafrontalesquerda.yRot = 0.0F;
        this.pernafrontaldireita.yRot = 0.0F;

        this.pernatraseiraesquerda.zRot = 0.0F;
        this.pernatraseiradireita.zRot = 0.0F;
        this.pernafrontalesquerda.zRot = 0.0F;
        this.pernafrontaldireita.zRot = 0.0F;

        this.coleira.xRot = 0.0F;
        this.coleira.yRot = 0.0F;
        this.coleira.zRot = 0.0F;
        this.coleira.x = 0.0F;
        this.coleira.y = 24.0F;
        this.coleira.z = 0.0F;

        this.pingente.xRot = 0.0F;
        this.pingente.yRot = 0.0F;
        this.pingente.zRot = 0.0F;
        this.pingente.x = 0.575F;
        this.pingente.y = 23.45F;
        this.pingente.z = 1.275F;

        // Rest rotation of rabo2; both branches below write xRot and yRot again.
        this.rabo2.xRot = 1.5708F;
        this.rabo2.yRot = 0.0F;
        this.rabo2.zRot = 0.0F;

        // While moving, cabeca follows only a little: with yaw 0.698 it turns 0.056 when walking
        // and 0.314 when standing still, around its rest xRot of -1.5708.
        if (walking) {
            this.cabeca.xRot = -1.5708F + pitch * 0.18F;
            this.cabeca.yRot = yaw * 0.08F;
        } else {
            this.cabeca.xRot = -1.5708F + pitch * 0.55F;
            this.cabeca.yRot = yaw * 0.45F;
        }
        this.cabeca.zRot = 0.0F;

        // Sitting sets fixed body, leg, collar and tail values and returns early, so the leg
        // swing, wag and bob below never run for a sitting entity.
        if (entity.isInSittingPose()) {
            this.corpotraseiromaisrabo4.y = 16.15F;
            this.corpotraseiromaisrabo4.z = 0.95F;

            this.corpofrentemaiscabeca4.y = 14.55F;
            this.corpofrentemaiscabeca4.z = 2.85F;

            this.corpotraseiromaisrabo.xRot = -0.72F;
            this.corpotraseiromaisrabo.yRot = 0.0F;
            this.corpotraseiromaisrabo.zRot = 0.0F;

            // Sitting uses middle factors of 0.3 and 0.25, replacing whichever walking or standing
            // choice was made above.
            this.cabeca.xRot = -1.5708F + pitch * 0.3F;
            this.cabeca.yRot = yaw * 0.25F;
            this.cabeca.zRot = 0.0F;

            // Both traseira pivots tip by -1.12 rad, about -64 degrees, and move to y 19.55 and z
            // 4.15.
            this.pernatraseiraesquerda.xRot = -1.12F;
            this.pernatraseiradireita.xRot = -1.12F;

            this.pernatraseiraesquerda.y = 19.55F;
            this.pernatraseiradireita.y = 19.55F;

            this.pernatraseiraesquerda.z = 4.15F;
            this.pernatraseiradireita.z = 4.15F;

            this.pernafrontalesquerda.xRot = 0.05F;
            this.pernafrontaldireita.xRot = 0.05F;

            this.pernafrontalesquerda.x = -2.45F;
            this.pernafrontaldireita.x = 0.45F;

            this.pernafrontalesquerda.y = 16.0F;
            this.pernafrontaldireita.y = 16.0F;

            this.pernafrontalesquerda.z = -4.05F;
            this.pernafrontaldireita.z = -4.05F;

            this.coleira.y = 23.95F;
            this.coleira.z = 0.65F;

            this.pingente.y = 23.65F;
            this.pingente.z = 1.95F;

            this.rabo2.xRot = 1.18F;
            // Slow sitting wag of ±0.08 rad, with a period of about 31 ticks (2π / 0.2).
            this.rabo2.yRot = Mth.sin(ageInTicks * 0.2F) * 0.08F;
            this.rabo2.zRot = 0.0F;

            // Called before the early return so the shake's zRot is added on top of the sitting
            // pose.
            applyShakeIfNeeded(entity, ageInTicks);
            return;
        }

        float walkSpeed = 0.82F;
        // Swing amplitude reaches 0.40 rad at full limbSwingAmount; the clamp caps larger inputs,
        // and an amount of 0 leaves every leg rotation at 0.
        float walkAmount = 0.40F * Mth.clamp(limbSwingAmount, 0.0F, 1.0F);

        // Diagonal pairs move together: pernatraseiraesquerda with pernafrontaldireita, and the
        // other two half a cycle later through +π. With limbSwing 0 and limbSwingAmount 0.5, the
        // first pair gets 0.2 and the second -0.2.
        this.pernatraseiraesquerda.xRot = Mth.cos(limbSwing * walkSpeed) * walkAmount;
        this.pernatraseiradireita.xRot = Mth.cos(limbSwing * walkSpeed + (float) Math.PI) * walkAmount;
        this.pernafrontalesquerda.xRot = Mth.cos(limbSwing * walkSpeed + (float) Math.PI) * walkAmount;
        this.pernafrontaldireita.xRot = Mth.cos(limbSwing * walkSpeed) * walkAmount;

        // Two wags are summed: a steady ±0.10 one and a faster one scaled by the unclamped
        // limbSwingAmount, so at an amount of 1 the peak is 0.28 rad.
        float idleWag = Mth.sin(ageInTicks * 0.22F) * 0.10F;
        float walkWag = Mth.sin(ageInTicks * 0.45F) * 0.18F * limbSwingAmount;

        this.rabo2.xRot = 1.5708F;
        this.rabo2.yRot = idleWag + walkWag;

        // A bob of ±0.03 is added equally to both body roots so the two halves stay aligned; the
        // leg pivots are not moved with them.
        float idle = Mth.sin(ageInTicks * 0.08F) * 0.03F;
        this.corpotraseiromaisrabo4.y = 14.0F + idle;
        this.corpofrentemaiscabeca4.y = 14.0F + idle;
        applyShakeIfNeeded(entity, ageInTicks);
    }

    /**
     * Rocks both body roots, corpotraseiromaisrabo, cabeca and rabo2 about Z while the entity
     * reports shake ticks, with strength growing linearly up to 60 ticks. For 30 ticks, power is
     * 0.5 and shake peaks at 0.0375, so cabeca's zRot peaks near 0.017.
     */
    private void applyShakeIfNeeded(T entity, float ageInTicks) {
        int shakeTicks = entity.getMaxShakeTicks();
        if (shakeTicks > 0) {
            float progress = shakeTicks / 60.0F;
            float power = Mth.clamp(progress, 0.0F, 1.0F);
            // A rate of 0.95 gives a cycle of about 6.6 ticks; the front root and rabo2 use
            // negated factors, so they tilt against the rear half.
            float shake = Mth.sin(ageInTicks * 0.95F) * 0.075F * power;

            this.corpotraseiromaisrabo4.zRot = shake * 0.35F;
            this.corpofrentemaiscabeca4.zRot = -shake * 0.40F;
            this.corpotraseiromaisrabo.zRot = shake * 0.30F;
            this.cabeca.zRot = shake * 0.45F;
            this.rabo2.zRot = -shake * 0.40F;
        } else {
            this.corpotraseiromaisrabo4.zRot = 0.0F;
            this.corpofrentemaiscabeca4.zRot = 0.0F;
            this.corpotraseiromaisrabo.zRot = 0.0F;
            this.cabeca.zRot = 0.0F;
            this.rabo2.zRot = 0.0F;
        }
    }

    /**
     * Draws the eight root parts; ModelPart.render also draws each part's children, so these calls
     * cover the whole tree, including the rabo, cabeca and pingente sub-parts. color goes
     * unchanged to every part.
     */
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        this.corpotraseiromaisrabo4.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
        this.corpofrentemaiscabeca4.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);

        this.pernatraseiraesquerda.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
        this.pernatraseiradireita.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
        this.pernafrontalesquerda.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
        this.pernafrontaldireita.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
        this.coleira.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
        this.pingente.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }

    /**
     * Applies each pivot's transform from the root down to focinho in parent-to-child order, the
     * same nesting render uses, so the stack ends in focinho's frame including the current head
     * pose and shake; skipping or reordering a step would put anything drawn afterwards in the
     * wrong place.
     */
    @Override
    public void translateToMouth(PoseStack poseStack) {
        this.corpofrentemaiscabeca4.translateAndRotate(poseStack);
        this.corpofrentemaiscabeca3.translateAndRotate(poseStack);
        this.corpofrentemaiscabeca2.translateAndRotate(poseStack);
        this.corpofrentemaiscabeca.translateAndRotate(poseStack);
        this.cabeca2.translateAndRotate(poseStack);
        this.cabeca.translateAndRotate(poseStack);
        this.focinho.translateAndRotate(poseStack);
    }
}
