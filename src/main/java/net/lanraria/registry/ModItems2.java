/*
 * Registers the mod's items with Forge. It sets up a DeferredRegister bound to the item registry
 * under the lanraria namespace, a set of extra Rarity enum values, and one public RegistryObject
 * per item. Class initialization runs the field initializers top to bottom, and each one only
 * queues a name plus a supplier. The suppliers run later, when Forge processes the item registry,
 * after blocks already exist. Plain items are built by no-argument constructors of their own
 * classes, while block items go through the private block helper, which reuses a block's registry
 * name and wraps that block in a default BlockItem.
 */
package net.lanraria.registry;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.lanraria.items.StackableLumenItem;
import net.lanraria.items.CommonItem292;
import net.lanraria.items.CashItem10;
import net.lanraria.items.CashItem20;
import net.lanraria.items.CashItem50;
import net.lanraria.items.CashItem100;
import net.lanraria.items.RareStackItem1;
import net.lanraria.items.CommonItem02;
import net.lanraria.items.CommonItem182;
import net.lanraria.items.BoxBlackCardItem;
import net.lanraria.items.CommonItem12;
import net.lanraria.items.StackableHeathItem;
import net.lanraria.items.CommonStack64Item07;
import net.lanraria.items.CommonStackItem45;
import net.lanraria.items.CommonStack64Item30;
import net.lanraria.items.CommonItem;
import net.lanraria.items.StackableGlimItem;
import net.lanraria.items.RingItem;
import net.lanraria.items.RingRgItem;
import net.lanraria.items.CommonItem41;
import net.lanraria.items.CommonItem26;
import net.lanraria.items.EmeraldRingGItem;
import net.lanraria.items.CommonStack64Item46;
import net.lanraria.items.CommonItem27;
import net.lanraria.items.CommonStackItem36;
import net.lanraria.items.CommonStack64Item31;
import net.lanraria.items.CommonStack64Item10;
import net.lanraria.items.CommonItem34;
import net.lanraria.items.CommonStackItem8;
import net.lanraria.items.BronzeCoinItem;
import net.lanraria.items.RareJuniperItem;
import net.lanraria.items.GoldCoinItem;
import net.lanraria.items.QuestCoinItem;
import net.lanraria.items.LodoItem;
import net.lanraria.items.EpicStack64Item;
import net.lanraria.items.StackableQuartzItem;
import net.lanraria.items.LodoBottledItem;
import net.lanraria.items.CommonStackItem32;
import net.lanraria.items.EpicItem3;
import net.lanraria.items.StackableHazelItem;
import net.lanraria.items.CommonItem35;
import net.lanraria.items.TinPlateItem;
import net.lanraria.items.CommonItem5;
import net.lanraria.items.CommonItem172;
import net.lanraria.items.SteelCrushedItem;
import net.lanraria.items.CommonStack64Item38;
import net.lanraria.items.CommonStack64Item28;
import net.lanraria.items.CommonStackItem22;
import net.lanraria.items.CommonItem42;
import net.lanraria.items.DarkMetalBootsMoldeItem;
import net.lanraria.items.IgnisStackItem1;
import net.lanraria.items.LanrariaIgnisItem;
import net.lanraria.items.IgnisItem;
import net.lanraria.items.IgnisStackItem2;
import net.lanraria.items.DarkMatterItem;
import net.lanraria.items.CoffeItem;
import net.lanraria.items.EpicFoodItem;
import net.lanraria.items.SausageItem;
import net.lanraria.items.HappySausageItem;
import net.lanraria.items.SimpleMugItem;
import net.lanraria.items.StackableTalcItem;
import net.lanraria.items.SimpleCoffeeItem;
import net.lanraria.items.CuteCoffeeItem;
import net.lanraria.items.ChocolateWilkenItem;
import net.lanraria.items.BronzePickaxeItem;
import net.lanraria.items.GenericShovelItem;
import net.lanraria.items.BronzeAxeItem;
import net.lanraria.items.BucketFisherWeaponItem;
import net.lanraria.items.KojiSwordItem;
import net.lanraria.items.KaceSwordItem;
import net.lanraria.items.LilithSwordItem;
import net.lanraria.items.BaltazarKnifeItem1;
import net.lanraria.items.BaltazarKnifeItem2;
import net.lanraria.items.BaltazarSwordItem;
import net.lanraria.items.AbyssalToothItem;
import net.lanraria.items.EsperancaKnifeItem1;
import net.lanraria.items.EsperancaKnifeItem2;
import net.lanraria.items.DeadStarItem;
import net.lanraria.items.FobiaSwordItem;
import net.lanraria.items.IraSwordItem;
import net.lanraria.items.CommonItem03;
import net.lanraria.items.MedoSwordItem;
import net.lanraria.items.PanicoSwordItem;
import net.lanraria.items.CommonStack64Item41;
import net.lanraria.items.SludgeLiquidBucket;
import net.lanraria.items.BronzePaxelItem;
import net.lanraria.items.OneYearStaffItem;
import net.lanraria.items.LeiteQuentedDiscItem;
import net.lanraria.items.JackAmbitionDiscItem;
import net.lanraria.items.CarteiraTrabalhoItem;
import net.lanraria.items.RareEightStackItem;
import net.lanraria.items.StunImmunityScrollItem;
import net.lanraria.items.StackableKelpItem;
import net.lanraria.items.CommonSingleItem2;
import net.lanraria.items.UncommonStackItem;
import net.lanraria.items.AmetistalCristalItem;
import net.lanraria.items.AmetistalEnergyFlaskItem;
import net.lanraria.items.AmetistalShieldItem;
import net.lanraria.items.InterfaceMenuNoneItem;
import net.lanraria.items.StackablePineItem;
import net.lanraria.items.RadianitaBottledItem;
import net.lanraria.items.InterfaceNumber0Item;
import net.lanraria.items.CommonStackItem42;
import net.lanraria.items.CommonStack64Item11;
import net.lanraria.items.StackableLarkItem;
import net.lanraria.items.CommonStackItem19;
import net.lanraria.items.InterfaceNumber5Item;
import net.lanraria.items.CommonStack64Item24;
import net.lanraria.items.StackableAmberItem;
import net.lanraria.items.InterfaceNumber8Item;
import net.lanraria.items.InterfaceNumber9Item;
import net.lanraria.items.IgnitiumPlateItem;
import net.lanraria.items.CursiumPlateItem;
import net.lanraria.items.CommonItem18;
import net.lanraria.items.CommonStackItem38;
import net.lanraria.items.StackableBasilItem;
import net.lanraria.items.CommonStackItem26;
import net.lanraria.items.InterfaceMenuRedBallItem;
import net.lanraria.items.CommonStack64Item19;
import net.lanraria.items.CursedItem2;
import net.lanraria.items.CursedItem01;
import net.lanraria.items.CursedItem3;
import net.lanraria.items.CursedItem02;
import net.lanraria.items.MorganaAppleItem;
import net.lanraria.items.CommonStackItem27;
import net.lanraria.items.InterfaceMenuRemItem;
import net.lanraria.items.InterfaceMenuConfirmItem;
import net.lanraria.items.CommonItem24;
import net.lanraria.items.CommonItem25;
import net.lanraria.items.StackablePebbleItem;
import net.lanraria.items.InterfaceMenuNeutroItem;
import net.lanraria.items.CommonStackItem18;
import net.lanraria.items.CommonStack64Item44;
import net.lanraria.items.InterfaceMenuCargoItem;
import net.lanraria.items.CommonStack64Item50;
import net.lanraria.items.CommonStack64Item22;
import net.lanraria.items.CommonStackItem30;
import net.lanraria.items.CommonItem06;
import net.lanraria.items.StackableHonedItem;
import net.lanraria.items.InterfaceMenuPostitRedItem;
import net.lanraria.items.CommonItem9;
import net.lanraria.items.CommonItem282;
import net.lanraria.items.Gold2KeyItem;
import net.lanraria.items.StackableQuarryItem;
import net.lanraria.items.BlueKeyItem;
import net.lanraria.items.CommonItem142;
import net.lanraria.items.OrangeKeyItem;
import net.lanraria.items.PinkKeyItem;
import net.lanraria.items.StackableYarrowItem;
import net.lanraria.items.RedKeyItem;
import net.lanraria.items.CommonItem20;
import net.lanraria.items.PlasticKeyItem;
import net.lanraria.items.CommonStack64Item25;
import net.lanraria.items.CommonSingleItem;
import net.lanraria.items.RedCelularItem;
import net.lanraria.items.BlackCelularItem;
import net.lanraria.items.BlueCelularItem;
import net.lanraria.items.CommonSingleItem4;
import net.lanraria.items.SingleDustItem;
import net.lanraria.items.PinkCelularItem;
import net.lanraria.items.UnstackableItem06;
import net.lanraria.items.SingleUmberItem;
import net.lanraria.items.YellowCelularItem;
import net.lanraria.items.CommonItem3;
import net.lanraria.items.PlasticRingBlueItem;
import net.lanraria.items.PlasticRingGreenItem;
import net.lanraria.items.CommonItem202;
import net.lanraria.items.CommonStack64Item26;
import net.lanraria.items.CommonStackItem29;
import net.lanraria.items.CommonSingleItem3;
import net.lanraria.items.SingleCommonItem;
import net.lanraria.items.UnstackableItem03;
import net.lanraria.items.BrancoPijamaItem;
import net.lanraria.items.CianoPijamaItem;
import net.lanraria.items.CinzaPijamaItem;
import net.lanraria.items.UnstackableItem01;
import net.lanraria.items.SingleStackItem1;
import net.lanraria.items.UnstackableItem05;
import net.lanraria.items.SingleStackCommonItem2;
import net.lanraria.items.UnstackableItem02;
import net.lanraria.items.SingleStackItem2;
import net.lanraria.items.SingleStackCommonItem1;
import net.lanraria.items.VermelhoPijamaItem;
import net.lanraria.items.AzulPijamaItem;
import net.lanraria.items.PretoPijamaItem;
import net.lanraria.items.SingleRavenItem;
import net.lanraria.items.SingleFrostItem;
import net.lanraria.items.CommonSingleItem5;
import net.lanraria.items.RadianitaBucketItem;
import net.lanraria.items.CommonStack64Item35;
import net.lanraria.items.CommonStackItem23;
import net.lanraria.items.FamosinhaPlantItem;
import net.lanraria.items.FamosinhaSeedItem;
import net.lanraria.items.CommonStackItem20;
import net.lanraria.items.CommonStack64Item37;
import net.lanraria.items.CommonItem07;
import net.lanraria.items.MithrilIngotItem;
import net.lanraria.items.CommonItem30;
import net.lanraria.items.CommonItem31;
import net.lanraria.items.CommonStackItem39;
import net.lanraria.items.CommonItem19;
import net.lanraria.items.AdvancedAdamantinaCapacitorItem;
import net.lanraria.items.RareBasaltItem;
import net.lanraria.items.RareItem;
import net.lanraria.items.RareStackItem2;
import net.lanraria.items.UncommonStack64Item;
import net.lanraria.items.BasicCobaltoCapacitorItem;
import net.lanraria.items.UncommonItem;
import net.lanraria.items.BasicMithrilCapacitorItem;
import net.lanraria.items.EpicItem2;
import net.lanraria.items.EliteCobaltoCapacitorItem;
import net.lanraria.items.EpicStackableItem;
import net.lanraria.items.EpicStackItem1;
import net.lanraria.items.CommonStackItem6;
import net.lanraria.items.CobaltoPlateItem;
import net.lanraria.items.GrafenoPlateItem;
import net.lanraria.items.CommonStack64Item32;
import net.lanraria.items.CommonItem10;
import net.lanraria.items.CommonItem272;
import net.lanraria.items.CommonItem122;
import net.lanraria.items.MithrilCircuitItem;
import net.lanraria.items.CommonStack64Item51;
import net.lanraria.items.CobaltoGearItem;
import net.lanraria.items.StackableEchoItem;
import net.lanraria.items.StackableNectarItem;
import net.lanraria.items.CommonItem212;
import net.lanraria.items.CommonStack64Item47;
import net.lanraria.items.GrafenoMechanismItem;
import net.lanraria.items.MithrilMechanismItem;
import net.lanraria.items.AdamantinaMemoryItem;
import net.lanraria.items.CobaltoMemoryItem;
import net.lanraria.items.CommonItem39;
import net.lanraria.items.CommonStackItem4;
import net.lanraria.items.AdamantinaVhsItem;
import net.lanraria.items.StackableOnyxItem;
import net.lanraria.items.StackableFjordItem;
import net.lanraria.items.CommonStack64Item48;
import net.lanraria.items.TemplateItem;
import net.lanraria.items.CommonStackItem31;
import net.lanraria.items.CommonStackItem40;
import net.lanraria.items.UnoCard2YellowItem;
import net.lanraria.items.CommonStackItem24;
import net.lanraria.items.CommonItem40;
import net.lanraria.items.UnoCard5YellowItem;
import net.lanraria.items.UnoCard6YellowItem;
import net.lanraria.items.StackableFernItem;
import net.lanraria.items.StackableRunItem;
import net.lanraria.items.CommonStack64Item42;
import net.lanraria.items.CommonStack64Item01;
import net.lanraria.items.CommonItem15;
import net.lanraria.items.CommonStack64Item03;
import net.lanraria.items.UnoCard0RedItem;
import net.lanraria.items.CommonItem22;
import net.lanraria.items.CommonItem21;
import net.lanraria.items.UnoCard3RedItem;
import net.lanraria.items.StackableVeilItem;
import net.lanraria.items.CommonItem04;
import net.lanraria.items.CommonItem112;
import net.lanraria.items.CommonStackItem9;
import net.lanraria.items.UnoCard8RedItem;
import net.lanraria.items.UnoCard9RedItem;
import net.lanraria.items.UnoCardBlockRedItem;
import net.lanraria.items.CommonItem252;
import net.lanraria.items.CommonItem232;
import net.lanraria.items.StackableJadeItem;
import net.lanraria.items.UnoCard1BlueItem;
import net.lanraria.items.CommonItem17;
import net.lanraria.items.CommonStack64Item05;
import net.lanraria.items.StackableWispItem;
import net.lanraria.items.UnoCard5BlueItem;
import net.lanraria.items.CommonItem6;
import net.lanraria.items.UnoCard7BlueItem;
import net.lanraria.items.CommonStack64Item40;
import net.lanraria.items.CommonItem08;
import net.lanraria.items.CommonItem16;
import net.lanraria.items.UnoCardReverseBlueItem;
import net.lanraria.items.UnoCardPlus2BlueItem;
import net.lanraria.items.UnoCard0GreenItem;
import net.lanraria.items.CommonStackItem14;
import net.lanraria.items.CommonStack64Item02;
import net.lanraria.items.CommonStack64Item09;
import net.lanraria.items.UnoCard4GreenItem;
import net.lanraria.items.CommonStackItem21;
import net.lanraria.items.UnoCard6GreenItem;
import net.lanraria.items.StackableRubyItem;
import net.lanraria.items.CommonStackItem5;
import net.lanraria.items.CommonStackItem43;
import net.lanraria.items.CommonItem05;
import net.lanraria.items.UnoCardReverseGreenItem;
import net.lanraria.items.StackableElmItem;
import net.lanraria.items.CommonItem132;
import net.lanraria.items.CommonStackItem13;
import net.lanraria.items.CommonStackItem17;
import net.lanraria.items.InterfaceMenuArrowDownItem;
import net.lanraria.items.InterfaceMenuArrowUpItem;
import net.lanraria.items.CommonStackItem12;
import net.lanraria.items.CommonItem8;
import net.lanraria.items.StackableEmberItem;
import net.lanraria.items.CommonStackItem37;
import net.lanraria.items.EnderiteItem;
import net.lanraria.items.FrostBittenIngotItem;
import net.lanraria.items.LavaEaterIngotItem;
import net.lanraria.items.CommonItem28;
import net.lanraria.items.PosessedPaladinIngotItem;
import net.lanraria.items.CommonItem32;
import net.lanraria.items.SignatureStackItem2;
import net.lanraria.items.CommonItem33;
import net.lanraria.items.CommonStack64Item20;
import net.lanraria.items.CommonStackItem34;
import net.lanraria.items.CommonStack64Item43;
import net.lanraria.items.CommonStackItem2;
import net.lanraria.items.PieCardItem;
import net.lanraria.items.StackableVerdantItem;
import net.lanraria.items.CommonStackItem16;
import net.lanraria.items.CommonItem36;
import net.lanraria.items.StackableDuskItem;
import net.lanraria.items.CommonStackItem15;
import net.lanraria.items.CommonStack64Item13;
import net.lanraria.items.CommonStackItem25;
import net.lanraria.items.CommonItem4;
import net.lanraria.items.CommonStackItem44;
import net.lanraria.items.CommonStack64Item14;
import net.lanraria.items.CommonItem302;
import net.lanraria.items.CommonItem13;
import net.lanraria.items.CommonItem23;
import net.lanraria.items.DlsCardItem1;
import net.lanraria.items.DlsCardItem2;
import net.lanraria.items.CommonStack64Item45;
import net.lanraria.items.IltCardItem;
import net.lanraria.items.CommonStack64Item16;
import net.lanraria.items.CommonItem262;
import net.lanraria.items.CommonStackItem46;
import net.lanraria.items.CommonItem29;
import net.lanraria.items.CommonItem01;
import net.lanraria.items.RadCardItem;
import net.lanraria.items.CommonStack64Item18;
import net.lanraria.items.CommonStackItem10;
import net.lanraria.items.StackableCedarItem;
import net.lanraria.items.CommonItem222;
import net.lanraria.items.CommonStack64Item36;
import net.lanraria.items.NtrCardItem1;
import net.lanraria.items.CommonStackItem35;
import net.lanraria.items.NtrCardItem2;
import net.lanraria.items.NtrCardItem3;
import net.lanraria.items.CommonItem2;
import net.lanraria.items.NtrCardItem4;
import net.lanraria.items.CommonStackItem33;
import net.lanraria.items.StackableMesaItem;
import net.lanraria.items.CommonItem11;
import net.lanraria.items.JrlCardItem1;
import net.lanraria.items.JrlCardItem2;
import net.lanraria.items.JrlCardItem3;
import net.lanraria.items.CbxCardItem1;
import net.lanraria.items.CbxCardItem2;
import net.lanraria.items.StackableOpalItem;
import net.lanraria.items.CommonItem242;
import net.lanraria.items.CommonStackItem1;
import net.lanraria.items.CommonStackItem28;
import net.lanraria.items.StackableQuillItem;
import net.lanraria.items.CommonStack64Item29;
import net.lanraria.items.CommonStackItem3;
import net.lanraria.items.CommonStack64Item39;
import net.lanraria.items.FzdCardItem1;
import net.lanraria.items.FzdCardItem2;
import net.lanraria.items.CommonStack64Item08;
import net.lanraria.items.RctCardItem;
import net.lanraria.items.StackablePrismItem;
import net.lanraria.items.StackableMarrowItem;
import net.lanraria.items.CommonItem152;
import net.lanraria.items.StackableZincItem;
import net.lanraria.items.StackableIsleItem;
import net.lanraria.items.CommonItem312;
import net.lanraria.items.CommonStack64Item04;
import net.lanraria.items.CommonStack64Item27;
import net.lanraria.items.CommonStackItem7;
import net.lanraria.items.CommonItem43;
import net.lanraria.items.StackableXenonItem;
import net.lanraria.items.CardFedGato20Item;
import net.lanraria.items.StackableSableItem;
import net.lanraria.items.CardFedGuardaItem;
import net.lanraria.items.CommonItem102;
import net.lanraria.items.StackableKiltItem;
import net.lanraria.items.CommonItem7;
import net.lanraria.items.CommonStack64Item34;
import net.lanraria.items.CommonItem322;
import net.lanraria.items.CommonItem38;
import net.lanraria.items.CommonItem192;
import net.lanraria.items.CommonItem14;
import net.lanraria.items.CommonStack16Item;
import net.lanraria.items.FrascoFreezingItem;
import net.lanraria.items.FrascoCuraLodoItem;
import net.lanraria.items.FrascoCuraLodo2Item;
import net.lanraria.items.SmallStackItem;
import net.lanraria.items.UnstackableItem04;
import net.lanraria.items.SingleStackCommonItem3;
import net.lanraria.items.SeringaLodoItem;
import net.lanraria.items.CommonStack64Item06;
import net.lanraria.items.SingleNimbusItem;
import net.lanraria.items.SingleKestrelItem;
import net.lanraria.items.SeringaRoxaItem;
import net.lanraria.items.SeringaVermelhaItem;
import net.lanraria.items.SeringaLaranjaItem;
import net.lanraria.items.CommonItem37;
import net.lanraria.items.CommonStack64Item23;
import net.lanraria.items.RareItem2;
import net.lanraria.items.StackableGraniteItem;
import net.lanraria.items.CommonStackItem41;
import net.lanraria.items.TitanioNuggetItem;
import net.lanraria.items.CommonStackItem11;
import net.lanraria.items.CommonStack64Item12;
import net.lanraria.items.TitanioIngotItem;
import net.lanraria.items.TectonicPlateItem;
import net.lanraria.items.ToxicItem;
import net.lanraria.items.PyroSpellweavePlateItem;
import net.lanraria.items.MechanizedStackItem3;
import net.lanraria.items.HullbreakerSteelPlateItem;
import net.lanraria.items.CryoItem;
import net.lanraria.items.AbyssalStackItem;
import net.lanraria.items.CrimsonStackItem;
import net.lanraria.items.VoidItem;
import net.lanraria.items.LanrariaEnderiteItem;
import net.lanraria.items.MechanizedItem22;
import net.lanraria.items.AncientMetalPlateItem;
import net.lanraria.items.EchoIngotItem;
import net.lanraria.items.PrimordialItem2;
import net.lanraria.items.PrimordialStackItem;
import net.lanraria.items.PrimordialHelmetMoldeItem;
import net.lanraria.items.LanrariaPrimordialItem;
import net.lanraria.items.PrimordialItem;
import net.lanraria.items.TectonicItem02;
import net.lanraria.items.TectonicItem01;
import net.lanraria.items.TectonicChestplateMoldeItem;
import net.lanraria.items.TectonicItem;
import net.lanraria.items.LanrariaCursedItem;
import net.lanraria.items.CursedWraithguardChestplateMoldeItem;
import net.lanraria.items.CursedItem;
import net.lanraria.items.CursedWraithguardSpectralWrappingMoldeItem;
import net.lanraria.items.LanrariaAbyssalItem1;
import net.lanraria.items.LanrariaAbyssalItem2;
import net.lanraria.items.AbyssalHideMageLeggingsMoldeItem;
import net.lanraria.items.AbyssalItem;
import net.lanraria.items.LanrariaSignatureItem;
import net.lanraria.items.SignatureStackItem;
import net.lanraria.items.SignatureItem2;
import net.lanraria.items.SignatureItem;
import net.lanraria.items.MechanizedItem2;
import net.lanraria.items.MechanizedStackItem1;
import net.lanraria.items.MechanizedItem;
import net.lanraria.items.MechanizedStackItem2;
import net.lanraria.items.RareStackableItem;
import net.lanraria.items.CursedStackItem;
import net.lanraria.items.BlackLiquidBucketItem;
import net.lanraria.items.BlueLiquidBucketItem;
import net.lanraria.items.BrownLiquidBucketItem;
import net.lanraria.items.CyanLiquidBucketItem;
import net.lanraria.items.DarkBlueLiquidBucket;
import net.lanraria.items.DarkGreenLiquidBucketItem;
import net.lanraria.items.GoldLiquidBucketItem;
import net.lanraria.items.GrayLiquidBucketItem;
import net.lanraria.items.GreenLiquidBucketItem;
import net.lanraria.items.LightGrayLiquidBucketItem;
import net.lanraria.items.MagentaLiquidBucketItem;
import net.lanraria.items.OrangeLiquidBucketItem;
import net.lanraria.items.PinkBucketItem;
import net.lanraria.items.PurpleLiquidBucketItem;
import net.lanraria.items.RedLiquidBucket;
import net.lanraria.items.WhiteBucketItem;
import net.lanraria.items.YellowLiquidBucketItem;
import net.lanraria.items.StackableFlintItem;
import net.lanraria.items.CommonStack64Item33;
import net.lanraria.items.StackableLichenItem;
import net.lanraria.items.SusanTabletItem;
import net.lanraria.items.SusanTabletOffItem;
import net.lanraria.items.AquaticItem;
import net.lanraria.items.BloodEssenceItem;
import net.lanraria.items.EpicItem22;
import net.lanraria.items.AbyssalStackItem2;
import net.lanraria.items.EvocationEssenceItem;
import net.lanraria.items.LanrariaMonstrousItem2;
import net.lanraria.items.AncientStackItem;
import net.lanraria.items.CryoStackItem;
import net.lanraria.items.LanrariaMechanizedItem;
import net.lanraria.items.StackableEpicItem;
import net.lanraria.items.EldritchEssenceItem;
import net.lanraria.items.NaturalItem;
import net.lanraria.items.EpicItem;

/**
 * Every member is static, so the class acts as a holder that nothing has to instantiate. The first
 * access to any member triggers class loading. That runs every initializer below in order, queues
 * all entries on REGISTRY and, through the block(...) fields, also loads ModBlocks. Calling get()
 * on a field before Forge has processed the item registry throws, because the RegistryObject has
 * no value yet. Lookups therefore belong in code that runs after registration, not in other
 * classes' static initializers.
 */
public class ModItems2 {
    /**
     * Queues items for ForgeRegistries.ITEMS in the lanraria namespace, so register("r_1", ...)
     * yields the id lanraria:r_1. It has to stay the first static field. Java initializes statics
     * in textual order, and the block helper reads this field, so a block(...) field moved above
     * this line would compile but see null and throw during class initialization. Nothing reaches
     * the game until this register is attached to the mod event bus. After that, declaring one
     * more field below is all this class needs to queue a new item.
     */
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "lanraria");
    // Raridades customizadas para Lanraria
    public static final Rarity RARITY_LANRARIA_ABYSSAL = Rarity.create("lanraria:abyssal", style -> style.m_178520_(0x9D5EFF));
    /**
     * Uses the ChatFormatting overload of Forge's Rarity.create instead of a style lambda, as
     * MYTHIC does further down. Its name carries a different namespace prefix from the lanraria:
     * used by every other rarity in this class. Rarity is an extensible enum, so each create call
     * adds a new constant while this class initializes, and the string is the name that constant
     * is known by.
     */
    public static final Rarity RARITY_SIGNATURE = Rarity.create("traveloptics:signature", ChatFormatting.DARK_GRAY);
    /**
     * The lambda overload receives a Style and returns style.m_178520_ applied to a fixed hex int.
     * That int and the name string are the only inputs that differ between this rarity and the
     * lambda-based ones that follow. Each literal stands alone, so editing one changes only its
     * own rarity and nothing else in the file.
     */
    public static final Rarity RARITY_LANRARIA_ENDERITE = Rarity.create("lanraria:enderite", style -> style.m_178520_(0x3D0B87));
    public static final Rarity RARITY_LANRARIA_AQUATIC = Rarity.create("lanraria:aquatic", style -> style.m_178520_(0x72C2CE));
    /**
     * The second ChatFormatting-based rarity. It takes ChatFormatting.RED directly, so there is no
     * lambda and no hex literal to keep in step with the entries around it.
     */
    public static final Rarity RARITY_LANRARIA_MYTHIC = Rarity.create("lanraria:mythic", ChatFormatting.RED);
    public static final Rarity RARITY_LANRARIA_ANCIENT = Rarity.create("lanraria:ancient", style -> style.m_178520_(0xFFE69A));   
    public static final Rarity RARITY_LANRARIA_CURSED = Rarity.create("lanraria:cursed", style -> style.m_178520_(0x4DE4C4));
    public static final Rarity RARITY_LANRARIA_MECHANIZED = Rarity.create("lanraria:mechanized", style -> style.m_178520_(0xB0BDC5));
    public static final Rarity RARITY_LANRARIA_NATURAL = Rarity.create("lanraria:natural", style -> style.m_178520_(0x70922D));
    public static final Rarity RARITY_LANRARIA_IGNIS = Rarity.create("lanraria:ignis", style -> style.m_178520_(0xFFD73F));
    public static final Rarity RARITY_LANRARIA_AMETHYST = Rarity.create("lanraria:amethyst", style -> style.m_178520_(0xC890F0));
    public static final Rarity RARITY_LANRARIA_VOID = Rarity.create("lanraria:void", style -> style.m_178520_(0xE885FF));
    public static final Rarity RARITY_LANRARIA_TOXIC = Rarity.create("lanraria:toxic", style -> style.m_178520_(0x73D700));
    public static final Rarity RARITY_LANRARIA_TECTONIC = Rarity.create("lanraria:tectonic", style -> style.m_178520_(0xFF6700));
    public static final Rarity RARITY_LANRARIA_RETRO = Rarity.create("lanraria:retro", style -> style.m_178520_(0xCBACFF));
    public static final Rarity RARITY_LANRARIA_CRYO = Rarity.create("lanraria:cryo", style -> style.m_178520_(0x98F5F9));
    public static final Rarity RARITY_LANRARIA_LIGHTNING = Rarity.create("lanraria:lightning", style -> style.m_178520_(0x96E4FA));
    public static final Rarity RARITY_LANRARIA_CRIMSON = Rarity.create("lanraria:crimson", style -> style.m_178520_(0xE63334));
    public static final Rarity RARITY_LANRARIA_PRIMORDIAL = Rarity.create("lanraria:primordial", style -> style.m_178520_(0xB2AD98));
    /**
     * The literal has only four hex digits, so its value is 0x009295, which is 37525 in decimal.
     * Its two leading hex digits are zero, unlike the six-digit literals around it, and writing it
     * as 0x009295 would produce exactly the same int at runtime.
     */
    public static final Rarity RARITY_LANRARIA_ELDRITCH = Rarity.create("lanraria:eldritch", style -> style.m_178520_(0x9295));
    /**
     * The last custom rarity. No registration in this class passes a Rarity. Every supplier calls
     * a no-argument constructor and the block helper uses default Item.Properties, so one of these
     * rarities can reach an item only through that item's own class.
     */
    public static final Rarity RARITY_LANRARIA_MONSTROUS = Rarity.create("lanraria:monstrous", style -> style.m_178520_(0xF89E44));


    // ====== MOEDAS ======
    public static final RegistryObject<Item> R_1 = REGISTRY.register("r_1", () -> new StackableLumenItem());
    /**
     * The string is the registry id, and the field name is only a Java handle. Ids must be unique
     * within this register and may contain only lowercase letters, digits and the characters _ - .
     * /. A duplicate or an invalid character makes register throw during class initialization.
     * Saves, recipes, loot tables and model files refer to lanraria:r_5, so renaming the string
     * changes the item's identity, while the field name can be renamed freely.
     */
    public static final RegistryObject<Item> R_5 = REGISTRY.register("r_5", () -> new CommonItem292());
    /**
     * Forge calls the supplier once while processing the item registry and keeps the result as the
     * single shared instance behind lanraria:r_10. The lambda has to build a fresh object each
     * time: Forge rejects the same Item instance being registered under a second name, so a
     * supplier must never hand back an object already used by another entry.
     */
    public static final RegistryObject<Item> R_10 = REGISTRY.register("r_10", () -> new CashItem10());
    /**
     * Keeping construction inside the supplier means the CashItem20 constructor does not run while
     * this field initializes. Only the name and the lambda are stored at that point, and the item
     * is created during Forge's registration pass instead.
     */
    public static final RegistryObject<Item> R_20 = REGISTRY.register("r_20", () -> new CashItem20());
    /**
     * The class a supplier builds decides what the item does, not its id or its neighbours in this
     * group. Stacks in saved worlds refer to the item by id, so swapping the class here changes
     * how existing r_50 stacks behave the next time a world loads, and no data migration is
     * involved.
     */
    public static final RegistryObject<Item> R_50 = REGISTRY.register("r_50", () -> new RareStackItem1());
    public static final RegistryObject<Item> R_100 = REGISTRY.register("r_100", () -> new CashItem100());
    // ====== CARTÕES ======
    public static final RegistryObject<Item> FEDERATION_CARD = REGISTRY.register("federation_card", () -> new CommonItem02());
    /**
     * After registration, get() returns the same object on every call. Code can therefore compare
     * items by identity, for example checking whether a stack holds BOX_CARD.get(), without going
     * through the id string.
     */
    public static final RegistryObject<Item> BOX_CARD = REGISTRY.register("box_card", () -> new CommonItem182());
    public static final RegistryObject<Item> BOX_BLACK_CARD = REGISTRY.register("box_black_card", () -> new BoxBlackCardItem());
    public static final RegistryObject<Item> HAITANDER_CARD = REGISTRY.register("haitander_card", () -> new CommonItem12());
    public static final RegistryObject<Item> HAITANDER_BLACK_CARD = REGISTRY.register("haitander_black_card", () -> new StackableHeathItem());
    /**
     * Each register call returns its own RegistryObject, and the field keeps it. Losing that
     * reference would not unregister the item, but other code would then have to look it up by the
     * lanraria:lanraria_bank_card id instead.
     */
    public static final RegistryObject<Item> LANRARIA_BANK_CARD = REGISTRY.register("lanraria_bank_card", () -> new CommonStack64Item07());
    public static final RegistryObject<Item> LANRARIA_BANK_BLACK_CARD = REGISTRY.register("lanraria_bank_black_card", () -> new CommonStackItem45());
    /**
     * Section comments such as the one above this block have no effect. This entry is registered
     * exactly like the card ids around it, and moving it to another section changes nothing except
     * the order in which entries are queued.
     */
    public static final RegistryObject<Item> SANGUE = REGISTRY.register("sangue", () -> new CommonStack64Item30());
    public static final RegistryObject<Item> ALGEMA = REGISTRY.register("algema", () -> new CommonItem());
    public static final RegistryObject<Item> PENDRIVE = REGISTRY.register("pendrive", () -> new StackableGlimItem());
    /**
     * RING, RING_RG and RING_G are three unrelated registrations as far as this class is
     * concerned. Nothing in these register calls pairs a base ring with its _rg or _g variants, so
     * any link between them has to come from the item classes themselves.
     */
    public static final RegistryObject<Item> RING = REGISTRY.register("ring", () -> new RingItem());
    public static final RegistryObject<Item> RING_RG = REGISTRY.register("ring_rg", () -> new RingRgItem());
    public static final RegistryObject<Item> RING_G = REGISTRY.register("ring_g", () -> new CommonItem41());
    public static final RegistryObject<Item> EMERALD_RING_RG = REGISTRY.register("emerald_ring_rg", () -> new CommonItem26());
    /**
     * Each gem ring has an _rg and a _g id. The suffix is what keeps the two names distinct in the
     * register, and each suffix is backed by its own class.
     */
    public static final RegistryObject<Item> EMERALD_RING_G = REGISTRY.register("emerald_ring_g", () -> new EmeraldRingGItem());
    public static final RegistryObject<Item> DIAMOND_RING_RG = REGISTRY.register("diamond_ring_rg", () -> new CommonStack64Item46());
    public static final RegistryObject<Item> DIAMOND_RING_G = REGISTRY.register("diamond_ring_g", () -> new CommonItem27());
    public static final RegistryObject<Item> RUBY_RING_RG = REGISTRY.register("ruby_ring_rg", () -> new CommonStackItem36());
    public static final RegistryObject<Item> RUBY_RING_G = REGISTRY.register("ruby_ring_g", () -> new CommonStack64Item31());
    public static final RegistryObject<Item> SAPPHIRE_RING_RG = REGISTRY.register("sapphire_ring_rg", () -> new CommonStack64Item10());
    public static final RegistryObject<Item> SAPPHIRE_RING_G = REGISTRY.register("sapphire_ring_g", () -> new CommonItem34());
    /**
     * Its _rg counterpart, PINK_DIAMOND_RG, is declared much further down. Distance in the file
     * does not matter, because every register call is independent and only the id has to be
     * unique.
     */
    public static final RegistryObject<Item> PINK_DIAMOND_G = REGISTRY.register("pink_diamond_g", () -> new CommonStackItem8());
    // ====== MOEDAS ======
    public static final RegistryObject<Item> BRONZE_COIN = REGISTRY.register("bronze_coin", () -> new BronzeCoinItem());
    /**
     * Coins in this group each pair an id with their own class. silver_coin is built from
     * RareJuniperItem, and that class alone determines how the coin behaves, whatever its
     * neighbours use.
     */
    public static final RegistryObject<Item> SILVER_COIN = REGISTRY.register("silver_coin", () -> new RareJuniperItem());
    public static final RegistryObject<Item> GOLD_COIN = REGISTRY.register("gold_coin", () -> new GoldCoinItem());
    public static final RegistryObject<Item> QUEST_COIN = REGISTRY.register("quest_coin", () -> new QuestCoinItem());
    /**
     * LODO, LODO_ENGARRAFADO and the LODOLIQUIDO_BUCKET entry further down are separate ids with
     * separate classes. Nothing in these registrations converts one into another.
     */
    public static final RegistryObject<Item> LODO = REGISTRY.register("lodo", () -> new LodoItem());
    public static final RegistryObject<Item> VIDA = REGISTRY.register("vida", () -> new EpicStack64Item());
    public static final RegistryObject<Item> FRAGMENTO_VIDA = REGISTRY.register("fragmento_vida", () -> new StackableQuartzItem());
    public static final RegistryObject<Item> LODO_ENGARRAFADO = REGISTRY.register("lodo_engarrafado", () -> new LodoBottledItem());
    /**
     * FRASCO_VAZIO_2, near the end of the file, is a different id, lanraria:frasco_vazio_2. The
     * suffix is what lets both names coexist in the register, which rejects duplicates.
     */
    public static final RegistryObject<Item> FRASCO_VAZIO = REGISTRY.register("frasco_vazio", () -> new CommonStackItem32());
    public static final RegistryObject<Item> SOLARIUM = REGISTRY.register("solarium", () -> new EpicItem3());
    // PLACAS E MOLDES
    public static final RegistryObject<Item> BRONZE_PLATE = REGISTRY.register("bronze_plate", () -> new StackableHazelItem());
    public static final RegistryObject<Item> OSMIUM_PLATE = REGISTRY.register("osmium_plate", () -> new CommonItem35());
    public static final RegistryObject<Item> TIN_PLATE = REGISTRY.register("tin_plate", () -> new TinPlateItem());
    /**
     * Plates, nuggets and crushed forms are ordinary item registrations. The register records only
     * a name and a supplier, so any processing chain between these items lies outside what this
     * class sets up.
     */
    public static final RegistryObject<Item> STEEL_PLATE = REGISTRY.register("steel_plate", () -> new CommonItem5());
    public static final RegistryObject<Item> STEEL_NUGGET = REGISTRY.register("steel_nugget", () -> new CommonItem172());
    public static final RegistryObject<Item> STEEL_CRUSHED = REGISTRY.register("steel_crushed", () -> new SteelCrushedItem());
    public static final RegistryObject<Item> OVERCHARGED_DIAMOND_SHEET = REGISTRY.register("overcharged_diamond_sheet", () -> new CommonStack64Item38());
    /**
     * Nothing in the registry marks an item as a mold. The _molde suffix is part of the id string,
     * and behavior comes from the constructed class, here CommonStack64Item28.
     */
    public static final RegistryObject<Item> DARK_METAL_HELMET_MOLDE = REGISTRY.register("dark_metal_helmet_molde", () -> new CommonStack64Item28());
    public static final RegistryObject<Item> DARK_METAL_CHESTPLATE_MOLDE = REGISTRY.register("dark_metal_chestplate_molde", () -> new CommonStackItem22());
    public static final RegistryObject<Item> DARK_METAL_LEGGINGS_MOLDE = REGISTRY.register("dark_metal_leggings_molde", () -> new CommonItem42());
    /**
     * The four dark_metal_*_molde ids differ only in the armor-slot word. Each has its own
     * supplier and class, so adding another piece means another register call with another unique
     * id.
     */
    public static final RegistryObject<Item> DARK_METAL_BOOTS_MOLDE = REGISTRY.register("dark_metal_boots_molde", () -> new DarkMetalBootsMoldeItem());

    /**
     * The ignitium molds follow the same four-slot pattern as the dark metal ones: helmet,
     * chestplate, leggings and boots, each a separate id and class with no shared state between
     * them.
     */
    public static final RegistryObject<Item> IGNITIUM_HELMET_MOLDE = REGISTRY.register("ignitium_helmet_molde", () -> new IgnisStackItem1());
    public static final RegistryObject<Item> IGNITIUM_CHESTPLATE_MOLDE = REGISTRY.register("ignitium_chestplate_molde", () -> new LanrariaIgnisItem());
    public static final RegistryObject<Item> IGNITIUM_LEGGINGS_MOLDE = REGISTRY.register("ignitium_leggings_molde", () -> new IgnisItem());
    public static final RegistryObject<Item> IGNITIUM_BOOTS_MOLDE = REGISTRY.register("ignitium_boots_molde", () -> new IgnisStackItem2());
    /**
     * A standalone entry placed at the end of the mold group. Where an entry sits in the file has
     * no effect on the item it registers.
     */
    public static final RegistryObject<Item> DARK_MATTER = REGISTRY.register("dark_matter", () -> new DarkMatterItem());
    // RECEITAS
    public static final RegistryObject<Item> COFFE = REGISTRY.register("coffe", () -> new CoffeItem());
    /**
     * Whatever EpicFoodItem does is fixed inside that class. The register call only requires an
     * Item, and the RegistryObject<Item> field type enforces that at compile time, so a supplier
     * returning a non-Item class would not build.
     */
    public static final RegistryObject<Item> PURPLE_APPLE = REGISTRY.register("purple_apple", () -> new EpicFoodItem());
    public static final RegistryObject<Item> SAUSAGE = REGISTRY.register("sausage", () -> new SausageItem());
    public static final RegistryObject<Item> HAPPY_SAUSAGE = REGISTRY.register("happy_sausage", () -> new HappySausageItem());
    /**
     * Mugs and coffees are separate ids. A filled and an empty form of one thing are never the
     * same registry entry here; code that turns one into the other has to swap stacks between two
     * of these items.
     */
    public static final RegistryObject<Item> SIMPLE_MUG = REGISTRY.register("simple_mug", () -> new SimpleMugItem());
    public static final RegistryObject<Item> CUTE_MUG = REGISTRY.register("cute_mug", () -> new StackableTalcItem());
    /**
     * Ids are matched letter for letter. coffe above and simple_coffee here are different strings,
     * and asset and recipe files must use each spelling exactly as registered.
     */
    public static final RegistryObject<Item> SIMPLE_COFFEE = REGISTRY.register("simple_coffee", () -> new SimpleCoffeeItem());
    public static final RegistryObject<Item> CUTE_COFFEE = REGISTRY.register("cute_coffee", () -> new CuteCoffeeItem());
    public static final RegistryObject<Item> CHOCOLATE_WILKEN = REGISTRY.register("chocolate_wilken", () -> new ChocolateWilkenItem());
    // UTENSILHOS DE BRONZE
    public static final RegistryObject<Item> BRONZE_PICKAXE = REGISTRY.register("bronze_pickaxe", () -> new BronzePickaxeItem());
    /**
     * GenericShovelItem is constructed with no arguments, so any tier, speed or damage it has is
     * fixed inside that class. This line cannot hand it a different material.
     */
    public static final RegistryObject<Item> BRONZE_SHOVEL = REGISTRY.register("bronze_shovel", () -> new GenericShovelItem());
    public static final RegistryObject<Item> BRONZE_AXE = REGISTRY.register("bronze_axe", () -> new BronzeAxeItem());
    /**
     * The id lanraria:weapon_bucker_fisher is independent of PAINTING_BUCKER_FISHER further down.
     * That painting is a block item whose name comes from its block, so the two share only a word
     * and never collide in the register.
     */
    public static final RegistryObject<Item> WEAPON_BUCKER_FISHER = REGISTRY.register("weapon_bucker_fisher", () -> new BucketFisherWeaponItem());
    // Lanraria Legendary Weapons
    public static final RegistryObject<Item> KOJI_SWORD = REGISTRY.register("koji_sword", () -> new KojiSwordItem());
    /**
     * Each weapon is one register call with its own class. No shared base properties are passed
     * here, so the stats of every weapon live entirely in the constructed class.
     */
    public static final RegistryObject<Item> KACE_SWORD = REGISTRY.register("kace_sword", () -> new KaceSwordItem());
    public static final RegistryObject<Item> LILITH_SWORD = REGISTRY.register("lilith_sword", () -> new LilithSwordItem());

    /**
     * The two knife entries differ only by the _1 and _2 suffix, which keeps their ids unique.
     * Each suffix maps to its own class, so the two knives can behave differently.
     */
    public static final RegistryObject<Item> BALTAZAR_KNIFE_1 = REGISTRY.register("baltazar_knife_1", () -> new BaltazarKnifeItem1());
    public static final RegistryObject<Item> BALTAZAR_KNIFE_2 = REGISTRY.register("baltazar_knife_2", () -> new BaltazarKnifeItem2());
    public static final RegistryObject<Item> BALTAZAR_SWORD = REGISTRY.register("baltazar_sword", () -> new BaltazarSwordItem());

    /**
     * dente_abissalio is registered among the weapons with a class of its own. The id is all the
     * registry stores about it.
     */
    public static final RegistryObject<Item> DENTE_ABISSALIO = REGISTRY.register("dente_abissalio", () -> new AbyssalToothItem());

    public static final RegistryObject<Item> ESPERANCA_KNIFE_1 = REGISTRY.register("esperanca_knife_1", () -> new EsperancaKnifeItem1());
    public static final RegistryObject<Item> ESPERANCA_KNIFE_2 = REGISTRY.register("esperanca_knife_2", () -> new EsperancaKnifeItem2());
    /**
     * estrela_morta follows the same single-call pattern. The supplier builds a DeadStarItem the
     * one time Forge asks for it.
     */
    public static final RegistryObject<Item> ESTRELA_MORTA = REGISTRY.register("estrela_morta", () -> new DeadStarItem());
    public static final RegistryObject<Item> FOBIA_SWORD = REGISTRY.register("fobia_sword", () -> new FobiaSwordItem());
    public static final RegistryObject<Item> IRA_SWORD = REGISTRY.register("ira_sword", () -> new IraSwordItem());

    /**
     * Although it sits among sword entries, linguica_max is registered the same way as any other
     * item. Grouping in the file has no effect on it.
     */
    public static final RegistryObject<Item> LINGUICA_MAX = REGISTRY.register("linguica_max", () -> new CommonItem03());
    public static final RegistryObject<Item> MEDO_SWORD = REGISTRY.register("medo_sword", () -> new MedoSwordItem());
    public static final RegistryObject<Item> PANICO_SWORD = REGISTRY.register("panico_sword", () -> new PanicoSwordItem());
    /**
     * sr_78 is a plain item id. The digits are part of the name, which the id rules allow.
     */
    public static final RegistryObject<Item> SR_78 = REGISTRY.register("sr_78", () -> new CommonStack64Item41());
    // LODO LÍQUIDO
    public static final RegistryObject<Item> LODOLIQUIDO_BUCKET = REGISTRY.register("lodoliquido_bucket", () -> new SludgeLiquidBucket());
    // BRONZE PAXEL
    public static final RegistryObject<Item> BRONZE_PAXEL = REGISTRY.register("bronze_paxel", () -> new BronzePaxelItem());

    /**
     * one_year_staff is another single registration whose behavior comes entirely from its class.
     */
    public static final RegistryObject<Item> ONE_YEAR_STAFF = REGISTRY.register("one_year_staff", () -> new OneYearStaffItem());
    // DISCOS DE MUSICA
    public static final RegistryObject<Item> LEITEQUENTEDISC = REGISTRY.register("leitequentedisc", () -> new LeiteQuentedDiscItem());
    /**
     * The disc items are plain registrations. Any sound they play has to be set up inside their
     * classes, because nothing here passes a sound.
     */
    public static final RegistryObject<Item> JACK_AMBITION_DISC = REGISTRY.register("jack_ambition_disc", () -> new JackAmbitionDiscItem());
    /**
     * carteira_de_trabalho is registered with its own class, and the id is kept in lowercase with
     * underscores as the register requires.
     */
    public static final RegistryObject<Item> CARTEIRA_DE_TRABALHO = REGISTRY.register("carteira_de_trabalho", () -> new CarteiraTrabalhoItem());

    /**
     * paradinha_tech is one more independent entry. Its class, RareEightStackItem, alone decides
     * how it behaves.
     */
    public static final RegistryObject<Item> PARADINHA_TECH = REGISTRY.register("paradinha_tech", () -> new RareEightStackItem());
    /**
     * scroll_of_stun_immunity follows the same pattern, with any effect it grants defined inside
     * StunImmunityScrollItem.
     */
    public static final RegistryObject<Item> SCROLL_OF_STUN_IMMUNITY = REGISTRY.register("scroll_of_stun_immunity", () -> new StunImmunityScrollItem());

    /**
     * Registers a BlockItem for an existing block RegistryObject and returns the item's
     * RegistryObject. getId() works as soon as the block field exists, so the item name, the
     * String that m_135815_ gives for that id, is fixed right here during class initialization.
     * The namespace always comes from REGISTRY. The block itself is fetched inside the supplier:
     * Forge registers blocks before items, so b.get() succeeds there, whereas calling it directly
     * in this method would run during class loading and fail.
     */
    private static RegistryObject<Item> block(RegistryObject<Block> b) {
        // new Item.Properties() carries the vanilla defaults, so every block item made by this
        // helper stacks to 64 and uses Rarity.COMMON, not one of the custom rarities above. If a
        // plain register(...) in this class uses the same name this produces, whichever call comes
        // second throws as a duplicate.
        return REGISTRY.register(b.getId().m_135815_(), () -> new BlockItem(b.get(), new Item.Properties()));
    }

    /**
     * The helper derives the id from ModBlocks.PAINTING_PCI, so renaming that block also renames
     * this item. The field name here has no say in the id.
     */
    public static final RegistryObject<Item> PAINTING_PCI = block(ModBlocks.PAINTING_PCI);
    public static final RegistryObject<Item> PAINTING_GRINCH = block(ModBlocks.PAINTING_GRINCH);
    public static final RegistryObject<Item> PAINTING_MUZU = block(ModBlocks.PAINTING_MUZU);
    public static final RegistryObject<Item> PAINTING_SPAWN = block(ModBlocks.PAINTING_SPAWN);
    public static final RegistryObject<Item> PAINTING_CODIGO = block(ModBlocks.PAINTING_CODIGO);
    /**
     * If a ModBlocks entry never receives a value, this helper does not fail at its own call. The
     * item's supplier throws later, during item registration, when b.get() finds no block.
     */
    public static final RegistryObject<Item> PAINTING_BALTAZAR = block(ModBlocks.PAINTING_BALTAZAR);
    //Interface Lanraria
    public static final RegistryObject<Item> INTERFACE_MENU = REGISTRY.register("interface_menu", () -> new StackableKelpItem());
    /**
     * The interface group mixes menu icons, tablet, ametistal and plate entries. Each is still a
     * standalone registration with its own class.
     */
    public static final RegistryObject<Item> TABLET = REGISTRY.register("tablet", () -> new CommonSingleItem2());
    public static final RegistryObject<Item> AMETISTAL_FRAGMENT = REGISTRY.register("ametistal_fragment", () -> new UncommonStackItem());
    public static final RegistryObject<Item> AMETISTAL_CRISTAL = REGISTRY.register("ametistal_cristal", () -> new AmetistalCristalItem());
    /**
     * The id is taken literally from the string, so it must appear exactly as written in lang,
     * model and recipe files for the item to resolve.
     */
    public static final RegistryObject<Item> AMESTISTAL_FRASCO_ENERGIA = REGISTRY.register("amestistal_frasco_energia", () -> new AmetistalEnergyFlaskItem());
    public static final RegistryObject<Item> AMETISTAL_SHIELD = REGISTRY.register("ametistal_shield", () -> new AmetistalShieldItem());
    /**
     * Menu entries are normal items in the registry. Nothing here limits where they can appear;
     * any such rule would have to live in their classes.
     */
    public static final RegistryObject<Item> INTERFACE_MENU_NONE = REGISTRY.register("interface_menu_none", () -> new InterfaceMenuNoneItem());
    public static final RegistryObject<Item> INTERFACE_MENU_TASK = REGISTRY.register("interface_menu_task", () -> new StackablePineItem());
    public static final RegistryObject<Item> RADIANITA_ENGARRAFADO = REGISTRY.register("radianita_engarrafado", () -> new RadianitaBottledItem());
    /**
     * interface_number_0 through interface_number_9 are ten separate ids. This class keeps no
     * array or map from a digit to its RegistryObject, so code that needs the item for a digit has
     * to choose the matching field itself.
     */
    public static final RegistryObject<Item> INTERFACE_NUMBER_0 = REGISTRY.register("interface_number_0", () -> new InterfaceNumber0Item());
    public static final RegistryObject<Item> INTERFACE_NUMBER_1 = REGISTRY.register("interface_number_1", () -> new CommonStackItem42());
    public static final RegistryObject<Item> INTERFACE_NUMBER_2 = REGISTRY.register("interface_number_2", () -> new CommonStack64Item11());
    public static final RegistryObject<Item> INTERFACE_NUMBER_3 = REGISTRY.register("interface_number_3", () -> new StackableLarkItem());
    public static final RegistryObject<Item> INTERFACE_NUMBER_4 = REGISTRY.register("interface_number_4", () -> new CommonStackItem19());
    public static final RegistryObject<Item> INTERFACE_NUMBER_5 = REGISTRY.register("interface_number_5", () -> new InterfaceNumber5Item());
    public static final RegistryObject<Item> INTERFACE_NUMBER_6 = REGISTRY.register("interface_number_6", () -> new CommonStack64Item24());
    public static final RegistryObject<Item> INTERFACE_NUMBER_7 = REGISTRY.register("interface_number_7", () -> new StackableAmberItem());
    public static final RegistryObject<Item> INTERFACE_NUMBER_8 = REGISTRY.register("interface_number_8", () -> new InterfaceNumber8Item());
    /**
     * The last digit entry. Adding another number means adding another field and id, because
     * nothing generates the digit series.
     */
    public static final RegistryObject<Item> INTERFACE_NUMBER_9 = REGISTRY.register("interface_number_9", () -> new InterfaceNumber9Item());
    /**
     * Ignitium and cursium plates are declared between interface entries. The order affects only
     * when they are queued, not their ids or behavior.
     */
    public static final RegistryObject<Item> IGNITIUM_PLATE = REGISTRY.register("ignitium_plate", () -> new IgnitiumPlateItem());
    public static final RegistryObject<Item> CURSIUM_PLATE = REGISTRY.register("cursium_plate", () -> new CursiumPlateItem());
    /**
     * The activated and deactivated entries are two separate registrations. Each has its own id
     * and instance rather than being one item with a state.
     */
    public static final RegistryObject<Item> INTERFACE_ATIVADO = REGISTRY.register("interface_ativado", () -> new CommonItem18());
    public static final RegistryObject<Item> INTERFACE_DESATIVADO = REGISTRY.register("interface_desativado", () -> new CommonStackItem38());
    public static final RegistryObject<Item> INTERFACE_MEIO = REGISTRY.register("interface_meio", () -> new StackableBasilItem());
    public static final RegistryObject<Item> INTERFACE_MENU_GREEN_BALL = REGISTRY.register("interface_menu_green_ball", () -> new CommonStackItem26());
    /**
     * The coloured ball icons, green, red and orange, are three ids. Each builds a different
     * class, and there is no colour parameter.
     */
    public static final RegistryObject<Item> INTERFACE_MENU_RED_BALL = REGISTRY.register("interface_menu_red_ball", () -> new InterfaceMenuRedBallItem());
    public static final RegistryObject<Item> INTERFACE_MENU_ORANGE_BALL = REGISTRY.register("interface_menu_orange_ball", () -> new CommonStack64Item19());
    /**
     * The cursium molds repeat the four-slot mold pattern with their own classes, independent of
     * the cursed_wraithguard molds registered later.
     */
    public static final RegistryObject<Item> CURSIUM_HELMET_MOLDE = REGISTRY.register("cursium_helmet_molde", () -> new CursedItem2());
    public static final RegistryObject<Item> CURSIUM_CHESTPLATE_MOLDE = REGISTRY.register("cursium_chestplate_molde", () -> new CursedItem01());
    public static final RegistryObject<Item> CURSIUM_LEGGINGS_MOLDE = REGISTRY.register("cursium_leggings_molde", () -> new CursedItem3());
    public static final RegistryObject<Item> CURSIUM_BOOTS_MOLDE = REGISTRY.register("cursium_boots_molde", () -> new CursedItem02());
    /**
     * morgana_apple sits inside the interface block. It is registered the same way as every other
     * plain item, so its position there changes nothing.
     */
    public static final RegistryObject<Item> MORGANA_APPLE = REGISTRY.register("morgana_apple", () -> new MorganaAppleItem());
    public static final RegistryObject<Item> INTERFACE_MENU_ADD = REGISTRY.register("interface_menu_add", () -> new CommonStackItem27());
    public static final RegistryObject<Item> INTERFACE_MENU_REM = REGISTRY.register("interface_menu_rem", () -> new InterfaceMenuRemItem());
    /**
     * Confirm, deny and back are separate items. Each id maps to a distinct class, which alone
     * defines its behavior.
     */
    public static final RegistryObject<Item> INTERFACE_MENU_CONFIRM = REGISTRY.register("interface_menu_confirm", () -> new InterfaceMenuConfirmItem());
    public static final RegistryObject<Item> INTERFACE_MENU_DENY = REGISTRY.register("interface_menu_deny", () -> new CommonItem24());
    public static final RegistryObject<Item> INTERFACE_MENU_BACK = REGISTRY.register("interface_menu_back", () -> new CommonItem25());
    public static final RegistryObject<Item> INTERFACE_MENU_ALIADO = REGISTRY.register("interface_menu_aliado", () -> new StackablePebbleItem());
    /**
     * The ally, neutral and war menu icons are three ids with three classes. Nothing in this class
     * relates them to one another.
     */
    public static final RegistryObject<Item> INTERFACE_MENU_NEUTRO = REGISTRY.register("interface_menu_neutro", () -> new InterfaceMenuNeutroItem());
    public static final RegistryObject<Item> INTERFACE_MENU_GUERRA = REGISTRY.register("interface_menu_guerra", () -> new CommonStackItem18());
    public static final RegistryObject<Item> INTERFACE_MENU_TAMPA = REGISTRY.register("interface_menu_tampa", () -> new CommonStack64Item44());
    public static final RegistryObject<Item> INTERFACE_MENU_CARGO = REGISTRY.register("interface_menu_cargo", () -> new InterfaceMenuCargoItem());
    public static final RegistryObject<Item> INTERFACE_MENU_PROMOTE = REGISTRY.register("interface_menu_promote", () -> new CommonStack64Item50());
    public static final RegistryObject<Item> INTERFACE_MENU_DEMOTE = REGISTRY.register("interface_menu_demote", () -> new CommonStack64Item22());
    /**
     * Long ids like this one are allowed. They only need lowercase letters, digits and underscores
     * to pass the register's name check.
     */
    public static final RegistryObject<Item> INTERFACE_MENU_SOLICITACAO_ALIANCA = REGISTRY.register("interface_menu_solicitacao_alianca", () -> new CommonStackItem30());
    public static final RegistryObject<Item> INTERFACE_MENU_TRATADO_PAZ = REGISTRY.register("interface_menu_tratado_paz", () -> new CommonItem06());
    public static final RegistryObject<Item> INTERFACE_MENU_POSTIT_YELLOW = REGISTRY.register("interface_menu_postit_yellow", () -> new StackableHonedItem());
    /**
     * The post-it entries come in yellow, red and green, each built from its own class with no
     * shared constructor argument.
     */
    public static final RegistryObject<Item> INTERFACE_MENU_POSTIT_RED = REGISTRY.register("interface_menu_postit_red", () -> new InterfaceMenuPostitRedItem());
    public static final RegistryObject<Item> INTERFACE_MENU_POSTIT_GREEN = REGISTRY.register("interface_menu_postit_green", () -> new CommonItem9());
    /**
     * Each key colour gets its own id and class. gold_key and gold_2_key are distinct entries, and
     * the digit is what keeps their names unique.
     */
    public static final RegistryObject<Item> GOLD_KEY = REGISTRY.register("gold_key", () -> new CommonItem282());
    public static final RegistryObject<Item> GOLD_2_KEY = REGISTRY.register("gold_2_key", () -> new Gold2KeyItem());
    public static final RegistryObject<Item> IRON_KEY = REGISTRY.register("iron_key", () -> new StackableQuarryItem());
    public static final RegistryObject<Item> BLUE_KEY = REGISTRY.register("blue_key", () -> new BlueKeyItem());
    public static final RegistryObject<Item> GREEN_KEY = REGISTRY.register("green_key", () -> new CommonItem142());
    public static final RegistryObject<Item> ORANGE_KEY = REGISTRY.register("orange_key", () -> new OrangeKeyItem());
    public static final RegistryObject<Item> PINK_KEY = REGISTRY.register("pink_key", () -> new PinkKeyItem());
    public static final RegistryObject<Item> PURPLE_KEY = REGISTRY.register("purple_key", () -> new StackableYarrowItem());
    public static final RegistryObject<Item> RED_KEY = REGISTRY.register("red_key", () -> new RedKeyItem());
    public static final RegistryObject<Item> YELLOW_KEY = REGISTRY.register("yellow_key", () -> new CommonItem20());
    public static final RegistryObject<Item> PLASTIC_KEY = REGISTRY.register("plastic_key", () -> new PlasticKeyItem());
    /**
     * soap_key closes the key group. Like the others, it is a standalone registration with no link
     * to any lock defined here.
     */
    public static final RegistryObject<Item> SOAP_KEY = REGISTRY.register("soap_key", () -> new CommonStack64Item25());
    // CELULAR
    public static final RegistryObject<Item> NOKIA_CELULAR = REGISTRY.register("nokia_celular", () -> new CommonSingleItem());
    /**
     * The phone colours are each a separate id. The class built for a colour is chosen per entry,
     * so the id is what identifies which phone a stack holds.
     */
    public static final RegistryObject<Item> RED_CELULAR = REGISTRY.register("red_celular", () -> new RedCelularItem());
    public static final RegistryObject<Item> BLACK_CELULAR = REGISTRY.register("black_celular", () -> new BlackCelularItem());
    public static final RegistryObject<Item> BLUE_CELULAR = REGISTRY.register("blue_celular", () -> new BlueCelularItem());
    public static final RegistryObject<Item> GOLD_CELULAR = REGISTRY.register("gold_celular", () -> new CommonSingleItem4());
    public static final RegistryObject<Item> GREEN_CELULAR = REGISTRY.register("green_celular", () -> new SingleDustItem());
    public static final RegistryObject<Item> PINK_CELULAR = REGISTRY.register("pink_celular", () -> new PinkCelularItem());
    public static final RegistryObject<Item> PURPLE_CELULAR = REGISTRY.register("purple_celular", () -> new UnstackableItem06());
    public static final RegistryObject<Item> SILVER_CELULAR = REGISTRY.register("silver_celular", () -> new SingleUmberItem());
    /**
     * yellow_celular ends the phone group. None of these entries share an instance or any
     * properties object.
     */
    public static final RegistryObject<Item> YELLOW_CELULAR = REGISTRY.register("yellow_celular", () -> new YellowCelularItem());
    // ANEIS PLASTICO
    public static final RegistryObject<Item> PLASTIC_RING_RED = REGISTRY.register("plastic_ring_red", () -> new CommonItem3());
    /**
     * Plastic rings repeat the one-id-per-colour pattern. Red, blue, green, pink and yellow each
     * construct a different class.
     */
    public static final RegistryObject<Item> PLASTIC_RING_BLUE = REGISTRY.register("plastic_ring_blue", () -> new PlasticRingBlueItem());
    public static final RegistryObject<Item> PLASTIC_RING_GREEN = REGISTRY.register("plastic_ring_green", () -> new PlasticRingGreenItem());
    public static final RegistryObject<Item> PLASTIC_RING_PINK = REGISTRY.register("plastic_ring_pink", () -> new CommonItem202());
    public static final RegistryObject<Item> PLASTIC_RING_YELLOW = REGISTRY.register("plastic_ring_yellow", () -> new CommonStack64Item26());
    // BATERIA
    public static final RegistryObject<Item> BATTERY = REGISTRY.register("battery", () -> new CommonStackItem29());
    // Armors de Pijama
    public static final RegistryObject<Item> AMARELO_PIJAMA = REGISTRY.register("amarelo_pijama", () -> new CommonSingleItem3());
    /**
     * Each pyjama colour is its own registration. The class names do not follow the colour words,
     * so only the id string tells the entries apart.
     */
    public static final RegistryObject<Item> MARROM_PIJAMA = REGISTRY.register("marrom_pijama", () -> new SingleCommonItem());
    public static final RegistryObject<Item> AZUL_ESCURO_PIJAMA = REGISTRY.register("azul_escuro_pijama", () -> new UnstackableItem03());
    public static final RegistryObject<Item> BRANCO_PIJAMA = REGISTRY.register("branco_pijama", () -> new BrancoPijamaItem());
    public static final RegistryObject<Item> CIANO_PIJAMA = REGISTRY.register("ciano_pijama", () -> new CianoPijamaItem());
    public static final RegistryObject<Item> CINZA_PIJAMA = REGISTRY.register("cinza_pijama", () -> new CinzaPijamaItem());
    public static final RegistryObject<Item> CINZA_ESCURO_PIJAMA = REGISTRY.register("cinza_escuro_pijama", () -> new UnstackableItem01());
    /**
     * laranja_pijama uses SingleStackItem1. As elsewhere, the item's stack size and behavior come
     * from that class, not from this line.
     */
    public static final RegistryObject<Item> LARANJA_PIJAMA = REGISTRY.register("laranja_pijama", () -> new SingleStackItem1());
    public static final RegistryObject<Item> MAGENTA_PIJAMA = REGISTRY.register("magenta_pijama", () -> new UnstackableItem05());
    public static final RegistryObject<Item> ROSA_CLARO_PIJAMA = REGISTRY.register("rosa_claro_pijama", () -> new SingleStackCommonItem2());
    public static final RegistryObject<Item> ROXO_PIJAMA = REGISTRY.register("roxo_pijama", () -> new UnstackableItem02());
    public static final RegistryObject<Item> VERDE_PIJAMA = REGISTRY.register("verde_pijama", () -> new SingleStackItem2());
    public static final RegistryObject<Item> VERDE_ESCURO_PIJAMA = REGISTRY.register("verde_escuro_pijama", () -> new SingleStackCommonItem1());
    public static final RegistryObject<Item> VERMELHO_PIJAMA = REGISTRY.register("vermelho_pijama", () -> new VermelhoPijamaItem());
    public static final RegistryObject<Item> AZUL_PIJAMA = REGISTRY.register("azul_pijama", () -> new AzulPijamaItem());
    /**
     * preto_pijama is the last pyjama id. Adding a colour means one more register call with a
     * unique name.
     */
    public static final RegistryObject<Item> PRETO_PIJAMA = REGISTRY.register("preto_pijama", () -> new PretoPijamaItem());
    // GUARD_SHIRT
    public static final RegistryObject<Item> GUARD_SHIRT = REGISTRY.register("guard_shirt", () -> new SingleRavenItem());
    /**
     * The shirt entries are plain items, each with its own class.
     */
    public static final RegistryObject<Item> PRISON_SHIRT = REGISTRY.register("prison_shirt", () -> new SingleFrostItem());
    /**
     * brasil_shirt closes the shirt group and follows the same pattern.
     */
    public static final RegistryObject<Item> BRASIL_SHIRT = REGISTRY.register("brasil_shirt", () -> new CommonSingleItem5());
    // RADIANITA_LIQUIDO_BUCKET
    public static final RegistryObject<Item> RADIANITA_LIQUIDO_BUCKET = REGISTRY.register("radianita_liquido_bucket", () -> new RadianitaBucketItem());
    /**
     * RADIANITA, RADIANITA_ENGARRAFADO, RADIANITA_LIQUIDO_BUCKET and RADIANITA_APAGADA are four
     * independent ids. This class defines nothing that turns one into another.
     */
    public static final RegistryObject<Item> RADIANITA = REGISTRY.register("radianita", () -> new CommonStack64Item35());
    // Radianita Apagada
    public static final RegistryObject<Item> RADIANITA_APAGADA = REGISTRY.register("radianita_apagada", () -> new CommonStackItem23());
    // Famosinha Blocos
    public static final RegistryObject<Item> FAMOSINHA_PLANTA = REGISTRY.register("famosinha_planta", () -> new FamosinhaPlantItem());
    /**
     * The seed and the plant are plain items, while the crop stages below come from the block
     * helper. The seed and plant ids are written here by hand, and the stage ids are derived from
     * blocks.
     */
    public static final RegistryObject<Item> FAMOSINHA_SEED = REGISTRY.register("famosinha_seed", () -> new FamosinhaSeedItem());
    /**
     * Each crop stage block gets its own BlockItem with default properties. Since these are
     * ordinary BlockItems, placing one puts that exact stage block into the world.
     */
    public static final RegistryObject<Item> FAMOSINHA_CROP_STAGE_0 = block(ModBlocks.FAMOSINHA_CROP_STAGE_0);
    public static final RegistryObject<Item> FAMOSINHA_CROP_STAGE_1 = block(ModBlocks.FAMOSINHA_CROP_STAGE_1);
    public static final RegistryObject<Item> FAMOSINHA_CROP_STAGE_2 = block(ModBlocks.FAMOSINHA_CROP_STAGE_2);
    public static final RegistryObject<Item> FAMOSINHA_CROP_STAGE_3 = block(ModBlocks.FAMOSINHA_CROP_STAGE_3);
    public static final RegistryObject<Item> FAMOSINHA_CROP_STAGE_4 = block(ModBlocks.FAMOSINHA_CROP_STAGE_4);
    public static final RegistryObject<Item> FAMOSINHA_CROP_STAGE_5 = block(ModBlocks.FAMOSINHA_CROP_STAGE_5);
    public static final RegistryObject<Item> FAMOSINHA_CROP_STAGE_6 = block(ModBlocks.FAMOSINHA_CROP_STAGE_6);
    /**
     * Stage 7 is the last of the eight stage items, numbered 0 through 7. Adding a stage means
     * adding both the ModBlocks entry and another block(...) line here.
     */
    public static final RegistryObject<Item> FAMOSINHA_CROP_STAGE_7 = block(ModBlocks.FAMOSINHA_CROP_STAGE_7);
    // -=-=- ITENS DE CIENCIA -=-=-
    // LINGOTES
    public static final RegistryObject<Item> ADAMANTINA_INGOT = REGISTRY.register("adamantina_ingot", () -> new CommonStackItem20());
    /**
     * The science materials come in four metals: adamantina, cobalto, grafeno and mithril. Each
     * metal gets a separate id in every group below, and the metal appears only in the string.
     */
    public static final RegistryObject<Item> COBALTO_INGOT = REGISTRY.register("cobalto_ingot", () -> new CommonStack64Item37());
    public static final RegistryObject<Item> GRAFENO_INGOT = REGISTRY.register("grafeno_ingot", () -> new CommonItem07());
    public static final RegistryObject<Item> MITHRIL_INGOT = REGISTRY.register("mithril_ingot", () -> new MithrilIngotItem());
    // BLUEPRINTS
    public static final RegistryObject<Item> ADAMANTINA_BLUEPRINT = REGISTRY.register("adamantina_blueprint", () -> new CommonItem30());
    /**
     * Blueprints are plain items. The register keeps no link between a blueprint and the ingot,
     * plate or part ids of the same metal.
     */
    public static final RegistryObject<Item> COBALTO_BLUEPRINT = REGISTRY.register("cobalto_blueprint", () -> new CommonItem31());
    public static final RegistryObject<Item> GRAFENO_BLUEPRINT = REGISTRY.register("grafeno_blueprint", () -> new CommonStackItem39());
    public static final RegistryObject<Item> MITHRIL_BLUEPRINT = REGISTRY.register("mithril_blueprint", () -> new CommonItem19());
    // Capacitores
    // CAPACITOR_AVANCADO
    public static final RegistryObject<Item> ADVANCED_ADAMANTINA_CAPACITOR = REGISTRY.register("advanced_adamantina_capacitor", () -> new AdvancedAdamantinaCapacitorItem());
    /**
     * The capacitors span the same four metals across three tiers, basic, advanced and elite, for
     * twelve ids in all. The tier exists only in the name, so the registry holds no tier value
     * that code could read.
     */
    public static final RegistryObject<Item> ADVANCED_COBALTO_CAPACITOR = REGISTRY.register("advanced_cobalto_capacitor", () -> new RareBasaltItem());
    public static final RegistryObject<Item> ADVANCED_GRAFENO_CAPACITOR = REGISTRY.register("advanced_grafeno_capacitor", () -> new RareItem());
    public static final RegistryObject<Item> ADVANCED_MITHRIL_CAPACITOR = REGISTRY.register("advanced_mithril_capacitor", () -> new RareStackItem2());

    // CAPACITOR_BASICO
    public static final RegistryObject<Item> BASIC_ADAMANTINA_CAPACITOR = REGISTRY.register("basic_adamantina_capacitor", () -> new UncommonStack64Item());
    /**
     * basic_cobalto_capacitor has its own class, while other basic capacitors use differently
     * named ones. Whatever defines a tier has to be repeated in each class, since nothing here is
     * shared.
     */
    public static final RegistryObject<Item> BASIC_COBALTO_CAPACITOR = REGISTRY.register("basic_cobalto_capacitor", () -> new BasicCobaltoCapacitorItem());
    public static final RegistryObject<Item> BASIC_GRAFENO_CAPACITOR = REGISTRY.register("basic_grafeno_capacitor", () -> new UncommonItem());
    public static final RegistryObject<Item> BASIC_MITHRIL_CAPACITOR = REGISTRY.register("basic_mithril_capacitor", () -> new BasicMithrilCapacitorItem());

    // CAPACITOR_ELITE
    public static final RegistryObject<Item> ELITE_ADAMANTINA_CAPACITOR = REGISTRY.register("elite_adamantina_capacitor", () -> new EpicItem2());
    /**
     * The elite tier follows the same four-metal pattern as the basic and advanced ones, with its
     * own class for each metal.
     */
    public static final RegistryObject<Item> ELITE_COBALTO_CAPACITOR = REGISTRY.register("elite_cobalto_capacitor", () -> new EliteCobaltoCapacitorItem());
    public static final RegistryObject<Item> ELITE_GRAFENO_CAPACITOR = REGISTRY.register("elite_grafeno_capacitor", () -> new EpicStackableItem());
    public static final RegistryObject<Item> ELITE_MITHRIL_CAPACITOR = REGISTRY.register("elite_mithril_capacitor", () -> new EpicStackItem1());

    // PLACAS
    public static final RegistryObject<Item> ADAMANTINA_PLATE = REGISTRY.register("adamantina_plate", () -> new CommonStackItem6());
    /**
     * The plates use the same four metals. Each plate id is independent of the ingot with the same
     * metal word.
     */
    public static final RegistryObject<Item> COBALTO_PLATE = REGISTRY.register("cobalto_plate", () -> new CobaltoPlateItem());
    public static final RegistryObject<Item> GRAFENO_PLATE = REGISTRY.register("grafeno_plate", () -> new GrafenoPlateItem());
    public static final RegistryObject<Item> MITHRIL_PLATE = REGISTRY.register("mithril_plate", () -> new CommonStack64Item32());

    // CIRCUITOS
    public static final RegistryObject<Item> ADAMANTINA_CIRCUIT = REGISTRY.register("adamantina_circuit", () -> new CommonItem10());
    /**
     * The circuits repeat the four-metal pattern. Each constructs a separate class with no shared
     * configuration passed in.
     */
    public static final RegistryObject<Item> COBALTO_CIRCUIT = REGISTRY.register("cobalto_circuit", () -> new CommonItem272());
    public static final RegistryObject<Item> GRAFENO_CIRCUIT = REGISTRY.register("grafeno_circuit", () -> new CommonItem122());
    public static final RegistryObject<Item> MITHRIL_CIRCUIT = REGISTRY.register("mithril_circuit", () -> new MithrilCircuitItem());

    // ENGRENAGENS
    public static final RegistryObject<Item> ADAMANTINA_GEAR = REGISTRY.register("adamantina_gear", () -> new CommonStack64Item51());
    /**
     * The gears repeat the pattern. cobalto_gear builds CobaltoGearItem, and the others build
     * their own classes.
     */
    public static final RegistryObject<Item> COBALTO_GEAR = REGISTRY.register("cobalto_gear", () -> new CobaltoGearItem());
    public static final RegistryObject<Item> GRAFENO_GEAR = REGISTRY.register("grafeno_gear", () -> new StackableEchoItem());
    public static final RegistryObject<Item> MITHRIL_GEAR = REGISTRY.register("mithril_gear", () -> new StackableNectarItem());

    // MECANISMOS
    public static final RegistryObject<Item> ADAMANTINA_MECHANISM = REGISTRY.register("adamantina_mechanism", () -> new CommonItem212());
    public static final RegistryObject<Item> COBALTO_MECHANISM = REGISTRY.register("cobalto_mechanism", () -> new CommonStack64Item47());
    /**
     * The mechanism ids continue the four-metal series. This file sets no order of crafting
     * between parts.
     */
    public static final RegistryObject<Item> GRAFENO_MECHANISM = REGISTRY.register("grafeno_mechanism", () -> new GrafenoMechanismItem());
    public static final RegistryObject<Item> MITHRIL_MECHANISM = REGISTRY.register("mithril_mechanism", () -> new MithrilMechanismItem());

    // MEMORIAS
    public static final RegistryObject<Item> ADAMANTINA_MEMORY = REGISTRY.register("adamantina_memory", () -> new AdamantinaMemoryItem());
    /**
     * The memory ids continue the series, each tied to a class chosen for that entry.
     */
    public static final RegistryObject<Item> COBALTO_MEMORY = REGISTRY.register("cobalto_memory", () -> new CobaltoMemoryItem());
    public static final RegistryObject<Item> GRAFENO_MEMORY = REGISTRY.register("grafeno_memory", () -> new CommonItem39());
    public static final RegistryObject<Item> MITHRIL_MEMORY = REGISTRY.register("mithril_memory", () -> new CommonStackItem4());

    // CHIP_MEMORIA
    public static final RegistryObject<Item> ADAMANTINA_VHS = REGISTRY.register("adamantina_vhs", () -> new AdamantinaVhsItem());
    /**
     * The *_vhs ids complete the series under the section comment above them, each a separate
     * registration.
     */
    public static final RegistryObject<Item> COBALTO_VHS = REGISTRY.register("cobalto_vhs", () -> new StackableOnyxItem());
    public static final RegistryObject<Item> GRAFENO_VHS = REGISTRY.register("grafeno_vhs", () -> new StackableFjordItem());
    public static final RegistryObject<Item> MITHRIL_VHS = REGISTRY.register("mithril_vhs", () -> new CommonStack64Item48());
    // TEMPLATE_ITEM
    public static final RegistryObject<Item> TEMPLATE_ITEM = REGISTRY.register("template_item", () -> new TemplateItem());
    // -*-*-*-*-*-*-*- CARTAS DE UNO -*-*-*-*-*-*-*-*-*-
    public static final RegistryObject<Item> UNO_CARD_0_YELLOW = REGISTRY.register("uno_card_0_yellow", () -> new CommonStackItem31());
    /**
     * The coloured card set gives each colour thirteen ids: digits 0 to 9, block, reverse and
     * plus_2. The four colours therefore make 52 entries, plus three uncoloured ones at the end.
     */
    public static final RegistryObject<Item> UNO_CARD_1_YELLOW = REGISTRY.register("uno_card_1_yellow", () -> new CommonStackItem40());
    public static final RegistryObject<Item> UNO_CARD_2_YELLOW = REGISTRY.register("uno_card_2_yellow", () -> new UnoCard2YellowItem());
    public static final RegistryObject<Item> UNO_CARD_3_YELLOW = REGISTRY.register("uno_card_3_yellow", () -> new CommonStackItem24());
    public static final RegistryObject<Item> UNO_CARD_4_YELLOW = REGISTRY.register("uno_card_4_yellow", () -> new CommonItem40());
    public static final RegistryObject<Item> UNO_CARD_5_YELLOW = REGISTRY.register("uno_card_5_yellow", () -> new UnoCard5YellowItem());
    public static final RegistryObject<Item> UNO_CARD_6_YELLOW = REGISTRY.register("uno_card_6_yellow", () -> new UnoCard6YellowItem());
    public static final RegistryObject<Item> UNO_CARD_7_YELLOW = REGISTRY.register("uno_card_7_yellow", () -> new StackableFernItem());
    public static final RegistryObject<Item> UNO_CARD_8_YELLOW = REGISTRY.register("uno_card_8_yellow", () -> new StackableRunItem());
    public static final RegistryObject<Item> UNO_CARD_9_YELLOW = REGISTRY.register("uno_card_9_yellow", () -> new CommonStack64Item42());
    public static final RegistryObject<Item> UNO_CARD_BLOCK_YELLOW = REGISTRY.register("uno_card_block_yellow", () -> new CommonStack64Item01());
    public static final RegistryObject<Item> UNO_CARD_REVERSE_YELLOW = REGISTRY.register("uno_card_reverse_yellow", () -> new CommonItem15());
    public static final RegistryObject<Item> UNO_CARD_PLUS_2_YELLOW = REGISTRY.register("uno_card_plus_2_yellow", () -> new CommonStack64Item03());

    /**
     * The red cards repeat the yellow pattern. Each card is a distinct id and class, and no colour
     * or number value is passed to a constructor.
     */
    public static final RegistryObject<Item> UNO_CARD_0_RED = REGISTRY.register("uno_card_0_red", () -> new UnoCard0RedItem());
    public static final RegistryObject<Item> UNO_CARD_1_RED = REGISTRY.register("uno_card_1_red", () -> new CommonItem22());
    public static final RegistryObject<Item> UNO_CARD_2_RED = REGISTRY.register("uno_card_2_red", () -> new CommonItem21());
    public static final RegistryObject<Item> UNO_CARD_3_RED = REGISTRY.register("uno_card_3_red", () -> new UnoCard3RedItem());
    public static final RegistryObject<Item> UNO_CARD_4_RED = REGISTRY.register("uno_card_4_red", () -> new StackableVeilItem());
    public static final RegistryObject<Item> UNO_CARD_5_RED = REGISTRY.register("uno_card_5_red", () -> new CommonItem04());
    public static final RegistryObject<Item> UNO_CARD_6_RED = REGISTRY.register("uno_card_6_red", () -> new CommonItem112());
    public static final RegistryObject<Item> UNO_CARD_7_RED = REGISTRY.register("uno_card_7_red", () -> new CommonStackItem9());
    public static final RegistryObject<Item> UNO_CARD_8_RED = REGISTRY.register("uno_card_8_red", () -> new UnoCard8RedItem());
    public static final RegistryObject<Item> UNO_CARD_9_RED = REGISTRY.register("uno_card_9_red", () -> new UnoCard9RedItem());
    public static final RegistryObject<Item> UNO_CARD_BLOCK_RED = REGISTRY.register("uno_card_block_red", () -> new UnoCardBlockRedItem());
    public static final RegistryObject<Item> UNO_CARD_REVERSE_RED = REGISTRY.register("uno_card_reverse_red", () -> new CommonItem252());
    public static final RegistryObject<Item> UNO_CARD_PLUS_2_RED = REGISTRY.register("uno_card_plus_2_red", () -> new CommonItem232());

    /**
     * The blue card series. The number in the id is just part of the name, and nothing parses it
     * back out.
     */
    public static final RegistryObject<Item> UNO_CARD_0_BLUE = REGISTRY.register("uno_card_0_blue", () -> new StackableJadeItem());
    public static final RegistryObject<Item> UNO_CARD_1_BLUE = REGISTRY.register("uno_card_1_blue", () -> new UnoCard1BlueItem());
    public static final RegistryObject<Item> UNO_CARD_2_BLUE = REGISTRY.register("uno_card_2_blue", () -> new CommonItem17());
    public static final RegistryObject<Item> UNO_CARD_3_BLUE = REGISTRY.register("uno_card_3_blue", () -> new CommonStack64Item05());
    public static final RegistryObject<Item> UNO_CARD_4_BLUE = REGISTRY.register("uno_card_4_blue", () -> new StackableWispItem());
    public static final RegistryObject<Item> UNO_CARD_5_BLUE = REGISTRY.register("uno_card_5_blue", () -> new UnoCard5BlueItem());
    public static final RegistryObject<Item> UNO_CARD_6_BLUE = REGISTRY.register("uno_card_6_blue", () -> new CommonItem6());
    public static final RegistryObject<Item> UNO_CARD_7_BLUE = REGISTRY.register("uno_card_7_blue", () -> new UnoCard7BlueItem());
    public static final RegistryObject<Item> UNO_CARD_8_BLUE = REGISTRY.register("uno_card_8_blue", () -> new CommonStack64Item40());
    public static final RegistryObject<Item> UNO_CARD_9_BLUE = REGISTRY.register("uno_card_9_blue", () -> new CommonItem08());
    public static final RegistryObject<Item> UNO_CARD_BLOCK_BLUE = REGISTRY.register("uno_card_block_blue", () -> new CommonItem16());
    public static final RegistryObject<Item> UNO_CARD_REVERSE_BLUE = REGISTRY.register("uno_card_reverse_blue", () -> new UnoCardReverseBlueItem());
    public static final RegistryObject<Item> UNO_CARD_PLUS_2_BLUE = REGISTRY.register("uno_card_plus_2_blue", () -> new UnoCardPlus2BlueItem());

    /**
     * The green card series, the last of the four colours, with the same thirteen ids.
     */
    public static final RegistryObject<Item> UNO_CARD_0_GREEN = REGISTRY.register("uno_card_0_green", () -> new UnoCard0GreenItem());
    public static final RegistryObject<Item> UNO_CARD_1_GREEN = REGISTRY.register("uno_card_1_green", () -> new CommonStackItem14());
    public static final RegistryObject<Item> UNO_CARD_2_GREEN = REGISTRY.register("uno_card_2_green", () -> new CommonStack64Item02());
    public static final RegistryObject<Item> UNO_CARD_3_GREEN = REGISTRY.register("uno_card_3_green", () -> new CommonStack64Item09());
    public static final RegistryObject<Item> UNO_CARD_4_GREEN = REGISTRY.register("uno_card_4_green", () -> new UnoCard4GreenItem());
    public static final RegistryObject<Item> UNO_CARD_5_GREEN = REGISTRY.register("uno_card_5_green", () -> new CommonStackItem21());
    public static final RegistryObject<Item> UNO_CARD_6_GREEN = REGISTRY.register("uno_card_6_green", () -> new UnoCard6GreenItem());
    public static final RegistryObject<Item> UNO_CARD_7_GREEN = REGISTRY.register("uno_card_7_green", () -> new StackableRubyItem());
    public static final RegistryObject<Item> UNO_CARD_8_GREEN = REGISTRY.register("uno_card_8_green", () -> new CommonStackItem5());
    public static final RegistryObject<Item> UNO_CARD_9_GREEN = REGISTRY.register("uno_card_9_green", () -> new CommonStackItem43());
    public static final RegistryObject<Item> UNO_CARD_BLOCK_GREEN = REGISTRY.register("uno_card_block_green", () -> new CommonItem05());
    public static final RegistryObject<Item> UNO_CARD_REVERSE_GREEN = REGISTRY.register("uno_card_reverse_green", () -> new UnoCardReverseGreenItem());
    public static final RegistryObject<Item> UNO_CARD_PLUS_2_GREEN = REGISTRY.register("uno_card_plus_2_green", () -> new StackableElmItem());

    /**
     * The plus_4, color_pick and uno entries have no colour suffix. They are single ids outside
     * the per-colour series.
     */
    public static final RegistryObject<Item> UNO_CARD_PLUS_4 = REGISTRY.register("uno_card_plus_4", () -> new CommonItem132());
    public static final RegistryObject<Item> UNO_CARD_COLOR_PICK = REGISTRY.register("uno_card_color_pick", () -> new CommonStackItem13());
    /**
     * The last card id. Together with the two before it, it ends the card entries.
     */
    public static final RegistryObject<Item> UNO_CARD_UNO = REGISTRY.register("uno_card_uno", () -> new CommonStackItem17());
    // -*-*-*-*-*-*-*- INTERFACE: SETA PRA BAIXO / CIMA PARA LISTAS -*-*-*-*-*-*-*-*-*-
    public static final RegistryObject<Item> INTERFACE_MENU_ARROW_DOWN = REGISTRY.register("interface_menu_arrow_down", () -> new InterfaceMenuArrowDownItem());
    /**
     * The up and down arrow icons are two ids, each with its own class.
     */
    public static final RegistryObject<Item> INTERFACE_MENU_ARROW_UP = REGISTRY.register("interface_menu_arrow_up", () -> new InterfaceMenuArrowUpItem());
    // -*-*-*-*-*-*-*- BOSS BAGUNÇADO -*-*-*-*-*-*-*-*-*-
    public static final RegistryObject<Item> ANCIENT_GUARD_INGOT = REGISTRY.register("ancient_guard_ingot", () -> new CommonStackItem12());
    /**
     * The boss-material ingots are each a separate id. The class built for each one decides its
     * behavior regardless of the boss word in the name.
     */
    public static final RegistryObject<Item> CULONIMBUS_INGOT = REGISTRY.register("culonimbus_ingot", () -> new CommonItem8());
    public static final RegistryObject<Item> CLOUD_GOLEM_INGOT = REGISTRY.register("cloud_golem_ingot", () -> new StackableEmberItem());
    public static final RegistryObject<Item> DUNE_SENTINEL_INGOT = REGISTRY.register("dune_sentinel_ingot", () -> new CommonStackItem37());
    /**
     * ender_seat_ingot constructs EnderiteItem. As everywhere in this file, behavior follows the
     * constructed class.
     */
    public static final RegistryObject<Item> ENDER_SEAT_INGOT = REGISTRY.register("ender_seat_ingot", () -> new EnderiteItem());
    public static final RegistryObject<Item> FROST_BITTEN_INGOT = REGISTRY.register("frost_bitten_ingot", () -> new FrostBittenIngotItem());
    public static final RegistryObject<Item> LAVA_EATER_INGOT = REGISTRY.register("lava_eater_ingot", () -> new LavaEaterIngotItem());
    public static final RegistryObject<Item> OVERGROWN_COLOSSUS_INGOT = REGISTRY.register("overgrown_colossus_ingot", () -> new CommonItem28());
    public static final RegistryObject<Item> POSESSED_PALADIN_INGOT = REGISTRY.register("posessed_paladin_ingot", () -> new PosessedPaladinIngotItem());
    public static final RegistryObject<Item> SUNBIRD_INGOT = REGISTRY.register("sunbird_ingot", () -> new CommonItem32());

    /**
     * dark_gem_plate sits among the ingots but is registered the same way as any other plain item.
     */
    public static final RegistryObject<Item> DARK_GEM_PLATE = REGISTRY.register("dark_gem_plate", () -> new SignatureStackItem2());
    public static final RegistryObject<Item> SHULKER_MIMIC_INGOT = REGISTRY.register("shulker_mimic_ingot", () -> new CommonItem33());
    public static final RegistryObject<Item> WARPED_FUNGUSSUS_INGOT = REGISTRY.register("warped_fungussus_ingot", () -> new CommonStack64Item20());
    public static final RegistryObject<Item> WITHERED_ABOMINATION_INGOT = REGISTRY.register("withered_abomination_ingot", () -> new CommonStackItem34());
    /**
     * skeletosauros_bone ends the boss-material group.
     */
    public static final RegistryObject<Item> SKELETOSAUROS_BONE = REGISTRY.register("skeletosauros_bone", () -> new CommonStack64Item43());
    // -*-*-*-*-*-*-*- CARTAS --*-*-*-*-*-*-*-*-*-
    // Pie
    public static final RegistryObject<Item> CARD_PIE_PORT = REGISTRY.register("card_pie_port", () -> new CommonStackItem2());
    /**
     * The collectible cards are grouped by a short code in the id, such as card_pie_. The code is
     * part of the name string only, and the register treats every card as an unrelated item.
     */
    public static final RegistryObject<Item> CARD_PIE_POTATIN = REGISTRY.register("card_pie_potatin", () -> new PieCardItem());
    public static final RegistryObject<Item> CARD_PIE_PEDROPICCOLI = REGISTRY.register("card_pie_pedropiccoli", () -> new StackableVerdantItem());
    public static final RegistryObject<Item> CARD_PIE_LADYPOKE = REGISTRY.register("card_pie_ladypoke", () -> new CommonStackItem16());
    public static final RegistryObject<Item> CARD_PIE_BRUNO = REGISTRY.register("card_pie_bruno", () -> new CommonItem36());
    public static final RegistryObject<Item> CARD_PIE_FOWOO = REGISTRY.register("card_pie_fowoo", () -> new StackableDuskItem());
    // Nya
    public static final RegistryObject<Item> CARD_NYA_NANA = REGISTRY.register("card_nya_nana", () -> new CommonStackItem15());
    public static final RegistryObject<Item> CARD_NYA_ZOOM = REGISTRY.register("card_nya_zoom", () -> new CommonStack64Item13());
    public static final RegistryObject<Item> CARD_NYA_MIAMI = REGISTRY.register("card_nya_miami", () -> new CommonStackItem25());
    public static final RegistryObject<Item> CARD_NYA_THEO = REGISTRY.register("card_nya_theo", () -> new CommonItem4());
    public static final RegistryObject<Item> CARD_NYA_DULIMA = REGISTRY.register("card_nya_dulima", () -> new CommonStackItem44());
    public static final RegistryObject<Item> CARD_NYA_LUNA = REGISTRY.register("card_nya_luna", () -> new CommonStack64Item14());
    // Dls
    public static final RegistryObject<Item> CARD_DLS_ULTRA = REGISTRY.register("card_dls_ultra", () -> new CommonItem302());
    public static final RegistryObject<Item> CARD_DLS_HAGO = REGISTRY.register("card_dls_hago", () -> new CommonItem13());
    public static final RegistryObject<Item> CARD_DLS_ASTRAMORY = REGISTRY.register("card_dls_astramory", () -> new CommonItem23());
    /**
     * The card_dls_ entries follow the same per-id pattern. Some build like-named classes and
     * others generic ones, and the id is what separates them.
     */
    public static final RegistryObject<Item> CARD_DLS_OZYGP = REGISTRY.register("card_dls_ozygp", () -> new DlsCardItem1());
    public static final RegistryObject<Item> CARD_DLS_DINISIO = REGISTRY.register("card_dls_dinisio", () -> new DlsCardItem2());
    public static final RegistryObject<Item> CARD_DLS_OGRYMM = REGISTRY.register("card_dls_ogrymm", () -> new CommonStack64Item45());
    // Ilt
    public static final RegistryObject<Item> CARD_ILT_RAFINHA = REGISTRY.register("card_ilt_rafinha", () -> new IltCardItem());
    public static final RegistryObject<Item> CARD_ILT_ILT_04 = REGISTRY.register("card_ilt_ilt_04", () -> new CommonStack64Item16());
    public static final RegistryObject<Item> CARD_ILT_NOWAU = REGISTRY.register("card_ilt_nowau", () -> new CommonItem262());
    public static final RegistryObject<Item> CARD_ILT_MISHA = REGISTRY.register("card_ilt_misha", () -> new CommonStackItem46());
    public static final RegistryObject<Item> CARD_ILT_ECLIPSE = REGISTRY.register("card_ilt_eclipse", () -> new CommonItem29());
    public static final RegistryObject<Item> CARD_ILT_GATODOURADO = REGISTRY.register("card_ilt_gatodourado", () -> new CommonItem01());
    // Rad
    public static final RegistryObject<Item> CARD_RAD_TENENT = REGISTRY.register("card_rad_tenent", () -> new RadCardItem());
    public static final RegistryObject<Item> CARD_RAD_HANA = REGISTRY.register("card_rad_hana", () -> new CommonStack64Item18());
    public static final RegistryObject<Item> CARD_RAD_FELIPE = REGISTRY.register("card_rad_felipe", () -> new CommonStackItem10());
    public static final RegistryObject<Item> CARD_RAD_ARTHUR = REGISTRY.register("card_rad_arthur", () -> new StackableCedarItem());
    public static final RegistryObject<Item> CARD_RAD_ARK = REGISTRY.register("card_rad_ark", () -> new CommonItem222());
    public static final RegistryObject<Item> CARD_RAD_AIKO = REGISTRY.register("card_rad_aiko", () -> new CommonStack64Item36());
    // Ntr
    public static final RegistryObject<Item> CARD_NTR_CLOLLBIT = REGISTRY.register("card_ntr_clollbit", () -> new NtrCardItem1());
    public static final RegistryObject<Item> CARD_NTR_ANNY = REGISTRY.register("card_ntr_anny", () -> new CommonStackItem35());
    public static final RegistryObject<Item> CARD_NTR_DAMION = REGISTRY.register("card_ntr_damion", () -> new NtrCardItem2());
    public static final RegistryObject<Item> CARD_NTR_GIGLIO = REGISTRY.register("card_ntr_giglio", () -> new NtrCardItem3());
    public static final RegistryObject<Item> CARD_NTR_SOH = REGISTRY.register("card_ntr_soh", () -> new CommonItem2());
    public static final RegistryObject<Item> CARD_NTR_SHAD = REGISTRY.register("card_ntr_shad", () -> new NtrCardItem4());
    // Jrl
    public static final RegistryObject<Item> CARD_JRL_LOBO = REGISTRY.register("card_jrl_lobo", () -> new CommonStackItem33());
    public static final RegistryObject<Item> CARD_JRL_YAEMIKO = REGISTRY.register("card_jrl_yaemiko", () -> new StackableMesaItem());
    public static final RegistryObject<Item> CARD_JRL_FINN = REGISTRY.register("card_jrl_finn", () -> new CommonItem11());
    /**
     * The card_jrl_ group keeps one class per id. Ids that read alike still map to separate
     * instances.
     */
    public static final RegistryObject<Item> CARD_JRL_MILLY = REGISTRY.register("card_jrl_milly", () -> new JrlCardItem1());
    public static final RegistryObject<Item> CARD_JRL_SENNA = REGISTRY.register("card_jrl_senna", () -> new JrlCardItem2());
    public static final RegistryObject<Item> CARD_JRL_OTSUKI = REGISTRY.register("card_jrl_otsuki", () -> new JrlCardItem3());
    // Cbx
    public static final RegistryObject<Item> CARD_CBX_BRILHO = REGISTRY.register("card_cbx_brilho", () -> new CbxCardItem1());
    public static final RegistryObject<Item> CARD_CBX_DINO = REGISTRY.register("card_cbx_dino", () -> new CbxCardItem2());
    public static final RegistryObject<Item> CARD_CBX_DRAVEN = REGISTRY.register("card_cbx_draven", () -> new StackableOpalItem());
    public static final RegistryObject<Item> CARD_CBX_GAL = REGISTRY.register("card_cbx_gal", () -> new CommonItem242());
    public static final RegistryObject<Item> CARD_CBX_PACTW = REGISTRY.register("card_cbx_pactw", () -> new CommonStackItem1());
    public static final RegistryObject<Item> CARD_CBX_YAN = REGISTRY.register("card_cbx_yan", () -> new CommonStackItem28());
    // Fzd
    public static final RegistryObject<Item> CARD_FZD_RENATO = REGISTRY.register("card_fzd_renato", () -> new StackableQuillItem());
    public static final RegistryObject<Item> CARD_FZD_CLONE = REGISTRY.register("card_fzd_clone", () -> new CommonStack64Item29());
    public static final RegistryObject<Item> CARD_FZD_STELLA = REGISTRY.register("card_fzd_stella", () -> new CommonStackItem3());
    public static final RegistryObject<Item> CARD_FZD_ETHAN = REGISTRY.register("card_fzd_ethan", () -> new CommonStack64Item39());
    /**
     * The card_fzd_ group follows the same pattern.
     */
    public static final RegistryObject<Item> CARD_FZD_HERODI = REGISTRY.register("card_fzd_herodi", () -> new FzdCardItem1());
    public static final RegistryObject<Item> CARD_FZD_RICHAS = REGISTRY.register("card_fzd_richas", () -> new FzdCardItem2());
    // Rct
    public static final RegistryObject<Item> CARD_RCT_EIJI = REGISTRY.register("card_rct_eiji", () -> new CommonStack64Item08());
    /**
     * The card_rct_ group. Each entry is one register call.
     */
    public static final RegistryObject<Item> CARD_RCT_VERSTAPPEN = REGISTRY.register("card_rct_verstappen", () -> new RctCardItem());
    public static final RegistryObject<Item> CARD_RCT_LUCE = REGISTRY.register("card_rct_luce", () -> new StackablePrismItem());
    public static final RegistryObject<Item> CARD_RCT_JOTA = REGISTRY.register("card_rct_jota", () -> new StackableMarrowItem());
    public static final RegistryObject<Item> CARD_RCT_BETT = REGISTRY.register("card_rct_bett", () -> new CommonItem152());
    // Msc
    public static final RegistryObject<Item> CARD_MSC_KOJI = REGISTRY.register("card_msc_koji", () -> new StackableZincItem());
    public static final RegistryObject<Item> CARD_MSC_LILITH = REGISTRY.register("card_msc_lilith", () -> new StackableIsleItem());
    public static final RegistryObject<Item> CARD_MSC_HAKKAI = REGISTRY.register("card_msc_hakkai", () -> new CommonItem312());
    public static final RegistryObject<Item> CARD_MSC_CLOVER = REGISTRY.register("card_msc_clover", () -> new CommonStack64Item04());
    public static final RegistryObject<Item> CARD_MSC_ELLE = REGISTRY.register("card_msc_elle", () -> new CommonStack64Item27());
    public static final RegistryObject<Item> CARD_MSC_VALERION = REGISTRY.register("card_msc_valerion", () -> new CommonStackItem7());
    // Fed
    public static final RegistryObject<Item> CARD_FED_GATO_01 = REGISTRY.register("card_fed_gato_01", () -> new CommonItem43());
    public static final RegistryObject<Item> CARD_FED_GATO_04 = REGISTRY.register("card_fed_gato_04", () -> new StackableXenonItem());
    public static final RegistryObject<Item> CARD_FED_GATO_20 = REGISTRY.register("card_fed_gato_20", () -> new CardFedGato20Item());
    public static final RegistryObject<Item> CARD_FED_GATO_22 = REGISTRY.register("card_fed_gato_22", () -> new StackableSableItem());
    public static final RegistryObject<Item> CARD_FED_GUARDA = REGISTRY.register("card_fed_guarda", () -> new CardFedGuardaItem());
    // Cyg
    public static final RegistryObject<Item> CARD_CYG_SCOTT = REGISTRY.register("card_cyg_scott", () -> new CommonItem102());
    public static final RegistryObject<Item> CARD_CYG_RAPHTALIA = REGISTRY.register("card_cyg_raphtalia", () -> new StackableKiltItem());
    public static final RegistryObject<Item> CARD_CYG_RGBSTASIS = REGISTRY.register("card_cyg_rgbstasis", () -> new CommonItem7());
    public static final RegistryObject<Item> CARD_CYG_LEONARDO = REGISTRY.register("card_cyg_leonardo", () -> new CommonStack64Item34());
    public static final RegistryObject<Item> CARD_CYG_DRAGOSCOPIO = REGISTRY.register("card_cyg_dragoscopio", () -> new CommonItem322());
    public static final RegistryObject<Item> CARD_CYG_BELFORT = REGISTRY.register("card_cyg_belfort", () -> new CommonItem38());
    /**
     * It uses the card_fed_ prefix but is declared after the cyg group. Only the string defines
     * the id, and position in the file does not regroup it.
     */
    public static final RegistryObject<Item> CARD_FED_TRABALHADOR = REGISTRY.register("card_fed_trabalhador", () -> new CommonItem192());

    /**
     * The _rg partner of PINK_DIAMOND_G, declared far from it. The two are unrelated in the
     * registry.
     */
    public static final RegistryObject<Item> PINK_DIAMOND_RG = REGISTRY.register("pink_diamond_rg", () -> new CommonItem14());

    /**
     * Flasks are plain items. frasco_vazio_2 exists beside frasco_vazio, and only the suffix keeps
     * their ids apart.
     */
    public static final RegistryObject<Item> FRASCO_VAZIO_2 = REGISTRY.register("frasco_vazio_2", () -> new CommonStack16Item());
    public static final RegistryObject<Item> FRASCO_FREEZING = REGISTRY.register("frasco_freezing", () -> new FrascoFreezingItem());
    public static final RegistryObject<Item> FRASCO_CURA_LODO = REGISTRY.register("frasco_cura_lodo", () -> new FrascoCuraLodoItem());
    public static final RegistryObject<Item> FRASCO_CURA_LODO_2 = REGISTRY.register("frasco_cura_lodo_2", () -> new FrascoCuraLodo2Item());
    /**
     * The syringe entries are each a separate id. The empty, cure and filled forms share no
     * instance or properties.
     */
    public static final RegistryObject<Item> SERINGA_VAZIA = REGISTRY.register("seringa_vazia", () -> new SmallStackItem());
    public static final RegistryObject<Item> SERINGA_CURA_LODO = REGISTRY.register("seringa_cura_lodo", () -> new UnstackableItem04());
    public static final RegistryObject<Item> SERINGA_CURA_LODO_2 = REGISTRY.register("seringa_cura_lodo_2", () -> new SingleStackCommonItem3());
    public static final RegistryObject<Item> SERINGA_LODO = REGISTRY.register("seringa_lodo", () -> new SeringaLodoItem());
    /**
     * mistura_escas is registered among the syringes but is an ordinary standalone item.
     */
    public static final RegistryObject<Item> MISTURA_ESCAS = REGISTRY.register("mistura_escas", () -> new CommonStack64Item06());

    /**
     * The coloured syringes, azul, amarela, roxa, vermelha and laranja, are five ids with five
     * classes.
     */
    public static final RegistryObject<Item> SERINGA_AZUL = REGISTRY.register("seringa_azul", () -> new SingleNimbusItem());
    public static final RegistryObject<Item> SERINGA_AMARELA = REGISTRY.register("seringa_amarela", () -> new SingleKestrelItem());
    public static final RegistryObject<Item> SERINGA_ROXA = REGISTRY.register("seringa_roxa", () -> new SeringaRoxaItem());
    public static final RegistryObject<Item> SERINGA_VERMELHA = REGISTRY.register("seringa_vermelha", () -> new SeringaVermelhaItem());
    public static final RegistryObject<Item> SERINGA_LARANJA = REGISTRY.register("seringa_laranja", () -> new SeringaLaranjaItem());

    // Sheet metals
    public static final RegistryObject<Item> METAL = block(ModBlocks.METAL);
    /**
     * Each coloured sheet metal block gets a default BlockItem through the helper. Its item name
     * is whatever the matching ModBlocks entry's id yields, not the field name.
     */
    public static final RegistryObject<Item> SHEETMETAL_BLACK = block(ModBlocks.SHEETMETAL_BLACK);
    public static final RegistryObject<Item> SHEETMETAL_BLUE = block(ModBlocks.SHEETMETAL_BLUE);
    public static final RegistryObject<Item> SHEETMETAL_BROWN = block(ModBlocks.SHEETMETAL_BROWN);
    public static final RegistryObject<Item> SHEETMETAL_COPPER = block(ModBlocks.SHEETMETAL_COPPER);
    public static final RegistryObject<Item> SHEETMETAL_GOLD = block(ModBlocks.SHEETMETAL_GOLD);
    public static final RegistryObject<Item> SHEETMETAL_GRAY = block(ModBlocks.SHEETMETAL_GRAY);
    public static final RegistryObject<Item> SHEETMETAL_GREEN = block(ModBlocks.SHEETMETAL_GREEN);
    public static final RegistryObject<Item> SHEETMETAL_IRON = block(ModBlocks.SHEETMETAL_IRON);
    public static final RegistryObject<Item> SHEETMETAL_LEAD = block(ModBlocks.SHEETMETAL_LEAD);
    public static final RegistryObject<Item> SHEETMETAL_LIGHT_BLUE = block(ModBlocks.SHEETMETAL_LIGHT_BLUE);
    public static final RegistryObject<Item> SHEETMETAL_LIGHT_GRAY = block(ModBlocks.SHEETMETAL_LIGHT_GRAY);
    public static final RegistryObject<Item> SHEETMETAL_LIME = block(ModBlocks.SHEETMETAL_LIME);
    public static final RegistryObject<Item> SHEETMETAL_MAGENTA = block(ModBlocks.SHEETMETAL_MAGENTA);
    public static final RegistryObject<Item> SHEETMETAL_ORANGE = block(ModBlocks.SHEETMETAL_ORANGE);
    public static final RegistryObject<Item> SHEETMETAL_PINK = block(ModBlocks.SHEETMETAL_PINK);
    public static final RegistryObject<Item> SHEETMETAL_PURPLE = block(ModBlocks.SHEETMETAL_PURPLE);
    public static final RegistryObject<Item> SHEETMETAL_RED = block(ModBlocks.SHEETMETAL_RED);
    public static final RegistryObject<Item> SHEETMETAL_SILVER = block(ModBlocks.SHEETMETAL_SILVER);
    public static final RegistryObject<Item> SHEETMETAL_STEEL = block(ModBlocks.SHEETMETAL_STEEL);
    public static final RegistryObject<Item> SHEETMETAL_URANIUM = block(ModBlocks.SHEETMETAL_URANIUM);
    public static final RegistryObject<Item> SHEETMETAL_WHITE = block(ModBlocks.SHEETMETAL_WHITE);
    /**
     * The last sheet metal item. Adding a colour takes a new ModBlocks entry plus one more
     * block(...) line here.
     */
    public static final RegistryObject<Item> SHEETMETAL_YELLOW = block(ModBlocks.SHEETMETAL_YELLOW);
    // Metal floor
    public static final RegistryObject<Item> METAL_FLOOR = block(ModBlocks.METAL_FLOOR);

    // --MINERIO/MATERIAS PRIMAS--
    //minerios
    public static final RegistryObject<Item> PLATINA_ORE = block(ModBlocks.PLATINA_ORE);
    /**
     * Ores become items through the block helper. These block items get default properties like
     * every other entry made by it.
     */
    public static final RegistryObject<Item> PALADIO_ORE = block(ModBlocks.PALADIO_ORE);
    public static final RegistryObject<Item> DEEPSLATE_PALADIO_ORE = block(ModBlocks.DEEPSLATE_PALADIO_ORE);
    /**
     * The deepslate ores are separate blocks, so each gets its own item and id.
     */
    public static final RegistryObject<Item> DEEPSLATE_TITANIO_ORE = block(ModBlocks.DEEPSLATE_TITANIO_ORE);

    //matéria prima
    public static final RegistryObject<Item> RAW_PLATINA = REGISTRY.register("raw_platina", () -> new CommonItem37());
    /**
     * The raw materials are registered by hand with explicit ids, unlike the ore blocks above,
     * which take their ids from ModBlocks.
     */
    public static final RegistryObject<Item> RAW_PALADIO = REGISTRY.register("raw_paladio", () -> new CommonStack64Item23());
    public static final RegistryObject<Item> RAW_TITANIO = REGISTRY.register("raw_titanio", () -> new RareItem2());

    //pedaços
    public static final RegistryObject<Item> PLATINA_NUGGET = REGISTRY.register("platina_nugget", () -> new StackableGraniteItem());
    /**
     * The nuggets for platina, paladio and titanio are three independent ids.
     */
    public static final RegistryObject<Item> PALADIO_NUGGET = REGISTRY.register("paladio_nugget", () -> new CommonStackItem41());
    public static final RegistryObject<Item> TITANIO_NUGGET = REGISTRY.register("titanio_nugget", () -> new TitanioNuggetItem());

    //lingotes
    public static final RegistryObject<Item> PLATINA_INGOT = REGISTRY.register("platina_ingot", () -> new CommonStackItem11());
    /**
     * The ingots for the same three metals are also separate entries. No relation between nugget,
     * ingot and block is recorded here.
     */
    public static final RegistryObject<Item> PALADIO_INGOT = REGISTRY.register("paladio_ingot", () -> new CommonStack64Item12());
    public static final RegistryObject<Item> TITANIO_INGOT = REGISTRY.register("titanio_ingot", () -> new TitanioIngotItem());

    //blocos decorativos baratos - funcional
    public static final RegistryObject<Item> PLATINA_BLOCK = block(ModBlocks.PLATINA_BLOCK);
    /**
     * These storage blocks are turned into items by the helper, the same way as the ores.
     */
    public static final RegistryObject<Item> PALADIO_BLOCK = block(ModBlocks.PALADIO_BLOCK);
    public static final RegistryObject<Item> TITANIO_BLOCK = block(ModBlocks.TITANIO_BLOCK);


    /**
     * The plate group mixes tectonic, spellweave and steel plates. Each builds its own class, and
     * several class names don't echo the id.
     */
    public static final RegistryObject<Item> TECTONIC_PLATE = REGISTRY.register("tectonic_plate", () -> new TectonicPlateItem());
    public static final RegistryObject<Item> VERDANT_SPELLWEAVE_PLATE = REGISTRY.register("verdant_spellweave_plate", () -> new ToxicItem());
    public static final RegistryObject<Item> PYRO_SPELLWEAVE_PLATE = REGISTRY.register("pyro_spellweave_plate", () -> new PyroSpellweavePlateItem());
    public static final RegistryObject<Item> LIGHTNING_SPELLWEAVE_PLATE = REGISTRY.register("lightning_spellweave_plate", () -> new MechanizedStackItem3());
    public static final RegistryObject<Item> HULLBREAKER_STEEL_PLATE = REGISTRY.register("hullbreaker_steel_plate", () -> new HullbreakerSteelPlateItem());
    public static final RegistryObject<Item> CRYO_SPELLWEAVE_PLATE = REGISTRY.register("cryo_spellweave_plate", () -> new CryoItem());
    public static final RegistryObject<Item> ABYSSAL_SPELLWEAVE_PLATE = REGISTRY.register("abyssal_spellweave_plate", () -> new AbyssalStackItem());
    public static final RegistryObject<Item> CRIMSON_SPELLWEAVE_PLATE = REGISTRY.register("crimson_spellweave_plate", () -> new CrimsonStackItem());
    /**
     * void_spellweave_plate ends the spellweave entries.
     */
    public static final RegistryObject<Item> VOID_SPELLWEAVE_PLATE = REGISTRY.register("void_spellweave_plate", () -> new VoidItem());


    /**
     * enderite, witherite and ancient metal plates plus the echo ingot are four standalone
     * registrations.
     */
    public static final RegistryObject<Item> ENDERITE_PLATE = REGISTRY.register("enderite_plate", () -> new LanrariaEnderiteItem());
    public static final RegistryObject<Item> WITHERITE_PLATE = REGISTRY.register("witherite_plate", () -> new MechanizedItem22());
    public static final RegistryObject<Item> ANCIENT_METAL_PLATE = REGISTRY.register("ancient_metal_plate", () -> new AncientMetalPlateItem());
    public static final RegistryObject<Item> ECHO_INGOT = REGISTRY.register("echo_ingot", () -> new EchoIngotItem());
    //mesas de plasticos - decoresão
    public static final RegistryObject<Item> WHITE_PLASTIC_TABLE = block(ModBlocks.WHITE_PLASTIC_TABLE);
    /**
     * The plastic tables and chairs are block items from the helper. Their colours live in the
     * ModBlocks entries, not in any parameter here.
     */
    public static final RegistryObject<Item> RED_PLASTIC_TABLE = block(ModBlocks.RED_PLASTIC_TABLE);
    public static final RegistryObject<Item> YELLOW_PLASTIC_TABLE = block(ModBlocks.YELLOW_PLASTIC_TABLE);
    //cadeiras de plastico - decoração
    public static final RegistryObject<Item> WHITE_PLASTIC_CHAIR = block(ModBlocks.WHITE_PLASTIC_CHAIR);
    public static final RegistryObject<Item> RED_PLASTIC_CHAIR = block(ModBlocks.RED_PLASTIC_CHAIR);
    /**
     * The last plastic chair item, made the same way as the tables.
     */
    public static final RegistryObject<Item> YELLOW_PLASTIC_CHAIR = block(ModBlocks.YELLOW_PLASTIC_CHAIR);
    //Cadeira de escritorio - decoração
    public static final RegistryObject<Item> CADEIRA_ESCRITORIO = block(ModBlocks.CADEIRA_ESCRITORIO);
// Registro do PRIMORDIAL_LEGGINGS_MOLDE
    public static final RegistryObject<Item> PRIMORDIAL_LEGGINGS_MOLDE = REGISTRY.register("primordial_crest_leggings_molde",
        () -> new PrimordialItem2()); // A classe do item a ser registrado
// Registro do Template de Atualização
    public static final RegistryObject<Item> PRIMORDIAL_UPGRADE_SMITHING_TEMPLATE = REGISTRY.register("primordial_upgrade_smithing_template",
        () -> new PrimordialStackItem());
// --- MOLDES (PRIMORDIAL) ---
    public static final RegistryObject<Item> PRIMORDIAL_HELMET_MOLDE = REGISTRY.register("primordial_crest_helmet_molde",
        () -> new PrimordialHelmetMoldeItem());
    /**
     * The id includes crest, which the field name leaves out. Java code refers to the field, while
     * assets and recipes must use the full string.
     */
    public static final RegistryObject<Item> PRIMORDIAL_CHESTPLATE_MOLDE = REGISTRY.register("primordial_crest_chestplate_molde",
        () -> new LanrariaPrimordialItem());
    /**
     * The boots mold follows the same primordial_crest_*_molde pattern as the others in its set.
     */
    public static final RegistryObject<Item> PRIMORDIAL_BOOTS_MOLDE = REGISTRY.register("primordial_crest_boots_molde",
        () -> new PrimordialItem());
// --- REGISTROS DE MOLDE (TECTONIC ARMOR - CONSISTENTE) ---
// Armadura Tectonic (Herdando o padrão)
    public static final RegistryObject<Item> TECTONIC_LEGGINGS_MOLDE = REGISTRY.register("tectonic_crest_leggings_molde",
            () -> new TectonicItem02());
    /**
     * The tectonic molds use the tectonic_crest_ prefix in their ids, and the field names again
     * drop crest.
     */
    public static final RegistryObject<Item> TECTONIC_HELMET_MOLDE = REGISTRY.register("tectonic_crest_helmet_molde",
            () -> new TectonicItem01());
    /**
     * The chestplate mold builds a like-named class, while its set mates build more generic ones.
     * Only the supplier determines which class that is.
     */
    public static final RegistryObject<Item> TECTONIC_CHESTPLATE_MOLDE = REGISTRY.register("tectonic_crest_chestplate_molde",
            () -> new TectonicChestplateMoldeItem());
    /**
     * The last tectonic mold. After this come mold sets for cursed_wraithguard, abyssal hide,
     * forlorn harbinger and the mechanized exoskeleton.
     */
    public static final RegistryObject<Item> TECTONIC_BOOTS_MOLDE = REGISTRY.register("tectonic_crest_boots_molde",
            () -> new TectonicItem());

// ---------------------------------------------------------------------
// --- REGISTROS DE MOLDE (CURSED WRAITHGUARD ARMOR - CONSISTENTE) ---
// ---------------------------------------------------------------------
// Armadura Cursed Wraithguard (Padrão: cursed_wraithguard_PERNA_molde)

// Item de Botas
    public static final RegistryObject<Item> CURSED_WRAITHGUARD_BOOTS_MOLDE = REGISTRY.register("cursed_wraithguard_boots_molde",
            () -> new LanrariaCursedItem());
// Item de Peitoral
    public static final RegistryObject<Item> CURSED_WRAITHGUARD_CHESTPLATE_MOLDE = REGISTRY.register("cursed_wraithguard_chestplate_molde",
            () -> new CursedWraithguardChestplateMoldeItem());
// Item de Capacete
    public static final RegistryObject<Item> CURSED_WRAITHGUARD_CROWN_MOLDE = REGISTRY.register("cursed_wraithguard_crown_molde",
            () -> new CursedItem());
// Item de Leggings
    public static final RegistryObject<Item> CURSED_WRAITHGUARD_SPECTRAL_WRAPPING_MOLDE = REGISTRY.register("cursed_wraithguard_spectral_wrapping_molde",
            () -> new CursedWraithguardSpectralWrappingMoldeItem());

// ---------------------------------------------------------------------
// --- REGISTROS DE MOLDE (ABYSSAL HIDE MAGE ROBE ARMOR) ---
// ---------------------------------------------------------------------

// Botas
public static final RegistryObject<Item> ABYSSAL_HIDE_MAGE_BOOTS_MOLDE = REGISTRY.register("abyssal_hide_mage_boots_molde",
            () -> new LanrariaAbyssalItem1());

// Capacete
public static final RegistryObject<Item> ABYSSAL_HIDE_MAGE_HAT_MOLDE = REGISTRY.register("abyssal_hide_mage_hat_molde",
            () -> new LanrariaAbyssalItem2());

// Calça
public static final RegistryObject<Item> ABYSSAL_HIDE_MAGE_LEGGINGS_MOLDE = REGISTRY.register("abyssal_hide_mage_leggings_molde",
            () -> new AbyssalHideMageLeggingsMoldeItem());

// Peitoral = Robe Abissal
public static final RegistryObject<Item> ABYSSAL_HIDE_MAGE_ROBE_MOLDE = REGISTRY.register("abyssal_hide_mage_robe_molde",
            () -> new AbyssalItem());

// ---------------------------------------------------------------------
// --- REGISTROS DE MOLDE (FORLORN HARBINGER HOOD ARMOR) ---
// ---------------------------------------------------------------------

// Nomenclatura: SET_PEÇA_molde

// Botas
public static final RegistryObject<Item> FORLORN_HARBINGER_BOOTS_MOLDE = REGISTRY.register("forlorn_harbinger_boots_molde",
            () -> new LanrariaSignatureItem());

// Capacete
public static final RegistryObject<Item> FORLORN_HARBINGER_HOOD_MOLDE = REGISTRY.register("forlorn_harbinger_hood_molde",
            () -> new SignatureStackItem());

// Calça
public static final RegistryObject<Item> FORLORN_HARBINGER_LEGGINGS_MOLDE = REGISTRY.register("forlorn_harbinger_leggings_molde",
            () -> new SignatureItem2());

// Peitoral
public static final RegistryObject<Item> FORLORN_HARBINGER_ROBE_MOLDE = REGISTRY.register("forlorn_harbinger_robe_molde",
            () -> new SignatureItem());

// ---------------------------------------------------------------------
// --- REGISTROS DE MOLDE (MECHANIZED EXOSKELETON ARMOR) ---
// ---------------------------------------------------------------------

// Nomenclatura: SET_PEÇA_molde

// Botas
public static final RegistryObject<Item> MECHANIZED_EXOSKELETON_BOOTS_MOLDE = REGISTRY.register("mechanized_exoskeleton_boots_molde",
            () -> new MechanizedItem2());

// Capacete
public static final RegistryObject<Item> MECHANIZED_EXOSKELETON_HELMET_MOLDE = REGISTRY.register("mechanized_exoskeleton_helmet_molde",
            () -> new MechanizedStackItem1());

// Calça
public static final RegistryObject<Item> MECHANIZED_EXOSKELETON_LEGGINGS_MOLDE = REGISTRY.register("mechanized_exoskeleton_leggings_molde",
            () -> new MechanizedItem());

// Peitoral
public static final RegistryObject<Item> MECHANIZED_EXOSKELETON_CHESTPLATE_MOLDE = REGISTRY.register("mechanized_exoskeleton_chestplate_molde",
            () -> new MechanizedStackItem2());
    /**
     * titanio_plate is declared apart from the titanio nugget, ingot and block entries. Its place
     * in the file doesn't connect it to them.
     */
    public static final RegistryObject<Item> TITANIO_PLATE = REGISTRY.register("titanio_plate", () -> new RareStackableItem());

    /**
     * black_steel_plate is a plain item registered just before the block-item runs that follow.
     */
    public static final RegistryObject<Item> BLACK_STEEL_PLATE = REGISTRY.register("black_steel_plate", () -> new CursedStackItem());
    /**
     * The tentacle blocks get item forms in two numbered series, _1 here and _2 below, each
     * covering the same sixteen colour words. Each item's name comes from its block's id through
     * the helper.
     */
    public static final RegistryObject<Item> BLACK_TENTACLE_1 = block(ModBlocks.BLACK_TENTACLE_1);
    public static final RegistryObject<Item> BLUE_TENTACLE_1 = block(ModBlocks.BLUE_TENTACLE_1);
    public static final RegistryObject<Item> BROWN_TENTACLE_1 = block(ModBlocks.BROWN_TENTACLE_1);
    public static final RegistryObject<Item> CYAN_TENTACLE_1 = block(ModBlocks.CYAN_TENTACLE_1);
    public static final RegistryObject<Item> DARK_BLUE_TENTACLE_1 = block(ModBlocks.DARK_BLUE_TENTACLE_1);
    public static final RegistryObject<Item> DARK_GREEN_TENTACLE_1 = block(ModBlocks.DARK_GREEN_TENTACLE_1);
    public static final RegistryObject<Item> GRAY_TENTACLE_1 = block(ModBlocks.GRAY_TENTACLE_1);
    public static final RegistryObject<Item> GREEN_TENTACLE_1 = block(ModBlocks.GREEN_TENTACLE_1);
    public static final RegistryObject<Item> LIGHT_GRAY_TENTACLE_1 = block(ModBlocks.LIGHT_GRAY_TENTACLE_1);
    public static final RegistryObject<Item> MAGENTA_TENTACLE_1 = block(ModBlocks.MAGENTA_TENTACLE_1);
    public static final RegistryObject<Item> ORANGE_TENTACLE_1 = block(ModBlocks.ORANGE_TENTACLE_1);
    public static final RegistryObject<Item> PINK_TENTACLE_1 = block(ModBlocks.PINK_TENTACLE_1);
    public static final RegistryObject<Item> PURPLE_TENTACLE_1 = block(ModBlocks.PURPLE_TENTACLE_1);
    public static final RegistryObject<Item> RED_TENTACLE_1 = block(ModBlocks.RED_TENTACLE_1);
    public static final RegistryObject<Item> WHITE_TENTACLE_1 = block(ModBlocks.WHITE_TENTACLE_1);
    /**
     * The last of the _1 series.
     */
    public static final RegistryObject<Item> YELLOW_TENTACLE_1 = block(ModBlocks.YELLOW_TENTACLE_1);
    // TENTACULOS 2
    public static final RegistryObject<Item> BLACK_TENTACLE_2 = block(ModBlocks.BLACK_TENTACLE_2);
    /**
     * The _2 series repeats the colour list, and each entry wraps a different block than its _1
     * namesake.
     */
    public static final RegistryObject<Item> BLUE_TENTACLE_2 = block(ModBlocks.BLUE_TENTACLE_2);
    public static final RegistryObject<Item> BROWN_TENTACLE_2 = block(ModBlocks.BROWN_TENTACLE_2);
    public static final RegistryObject<Item> CYAN_TENTACLE_2 = block(ModBlocks.CYAN_TENTACLE_2);
    public static final RegistryObject<Item> DARK_BLUE_TENTACLE_2 = block(ModBlocks.DARK_BLUE_TENTACLE_2);
    public static final RegistryObject<Item> DARK_GREEN_TENTACLE_2 = block(ModBlocks.DARK_GREEN_TENTACLE_2);
    public static final RegistryObject<Item> GRAY_TENTACLE_2 = block(ModBlocks.GRAY_TENTACLE_2);
    public static final RegistryObject<Item> GREEN_TENTACLE_2 = block(ModBlocks.GREEN_TENTACLE_2);
    public static final RegistryObject<Item> LIGHT_GRAY_TENTACLE_2 = block(ModBlocks.LIGHT_GRAY_TENTACLE_2);
    public static final RegistryObject<Item> MAGENTA_TENTACLE_2 = block(ModBlocks.MAGENTA_TENTACLE_2);
    public static final RegistryObject<Item> ORANGE_TENTACLE_2 = block(ModBlocks.ORANGE_TENTACLE_2);
    public static final RegistryObject<Item> PINK_TENTACLE_2 = block(ModBlocks.PINK_TENTACLE_2);
    public static final RegistryObject<Item> PURPLE_TENTACLE_2 = block(ModBlocks.PURPLE_TENTACLE_2);
    public static final RegistryObject<Item> RED_TENTACLE_2 = block(ModBlocks.RED_TENTACLE_2);
    public static final RegistryObject<Item> WHITE_TENTACLE_2 = block(ModBlocks.WHITE_TENTACLE_2);
    /**
     * The last tentacle item.
     */
    public static final RegistryObject<Item> YELLOW_TENTACLE_2 = block(ModBlocks.YELLOW_TENTACLE_2);

    /**
     * The chorundum blocks use the same sixteen colour words as the tentacles and get default
     * BlockItems through the helper.
     */
    public static final RegistryObject<Item> BLACK_CHORUNDUM = block(ModBlocks.BLACK_CHORUNDUM);
    public static final RegistryObject<Item> BLUE_CHORUNDUM = block(ModBlocks.BLUE_CHORUNDUM);
    public static final RegistryObject<Item> BROWN_CHORUNDUM = block(ModBlocks.BROWN_CHORUNDUM);
    public static final RegistryObject<Item> CYAN_CHORUNDUM = block(ModBlocks.CYAN_CHORUNDUM);
    public static final RegistryObject<Item> DARK_BLUE_CHORUNDUM = block(ModBlocks.DARK_BLUE_CHORUNDUM);
    public static final RegistryObject<Item> DARK_GREEN_CHORUNDUM = block(ModBlocks.DARK_GREEN_CHORUNDUM);
    public static final RegistryObject<Item> GRAY_CHORUNDUM = block(ModBlocks.GRAY_CHORUNDUM);
    public static final RegistryObject<Item> GREEN_CHORUNDUM = block(ModBlocks.GREEN_CHORUNDUM);
    public static final RegistryObject<Item> LIGHT_GRAY_CHORUNDUM = block(ModBlocks.LIGHT_GRAY_CHORUNDUM);
    public static final RegistryObject<Item> MAGENTA_CHORUNDUM = block(ModBlocks.MAGENTA_CHORUNDUM);
    public static final RegistryObject<Item> ORANGE_CHORUNDUM = block(ModBlocks.ORANGE_CHORUNDUM);
    public static final RegistryObject<Item> PINK_CHORUNDUM = block(ModBlocks.PINK_CHORUNDUM);
    public static final RegistryObject<Item> PURPLE_CHORUNDUM = block(ModBlocks.PURPLE_CHORUNDUM);
    public static final RegistryObject<Item> RED_CHORUNDUM = block(ModBlocks.RED_CHORUNDUM);
    public static final RegistryObject<Item> WHITE_CHORUNDUM = block(ModBlocks.WHITE_CHORUNDUM);
    /**
     * The last chorundum item.
     */
    public static final RegistryObject<Item> YELLOW_CHORUNDUM = block(ModBlocks.YELLOW_CHORUNDUM);
    // LIQUIDOS
    public static final RegistryObject<Item> BLACK_LIQUID_BUCKET = REGISTRY.register("black_liquid",
            () -> new BlackLiquidBucketItem());

    /**
     * The item id leaves out the _bucket that the field name has, so this item is
     * lanraria:blue_liquid. Ids only need to be unique within the item registry, so a block or
     * fluid elsewhere with the same name does not collide.
     */
    public static final RegistryObject<Item> BLUE_LIQUID_BUCKET = REGISTRY.register("blue_liquid",
            () -> new BlueLiquidBucketItem());

    public static final RegistryObject<Item> BROWN_LIQUID_BUCKET = REGISTRY.register("brown_liquid",
            () -> new BrownLiquidBucketItem());

    public static final RegistryObject<Item> CYAN_LIQUID_BUCKET = REGISTRY.register("cyan_liquid",
            () -> new CyanLiquidBucketItem());

    public static final RegistryObject<Item> DARK_BLUE_LIQUID_BUCKET = REGISTRY.register("dark_blue_liquid",
            () -> new DarkBlueLiquidBucket());

    public static final RegistryObject<Item> DARK_GREEN_LIQUID_BUCKET = REGISTRY.register("dark_green_liquid",
            () -> new DarkGreenLiquidBucketItem());

    /**
     * The liquid list includes gold, which the tentacle and chorundum lists do not. The register
     * places no limit on how many colours a group has.
     */
    public static final RegistryObject<Item> GOLD_LIQUID_BUCKET = REGISTRY.register("gold_liquid",
            () -> new GoldLiquidBucketItem());

    public static final RegistryObject<Item> GRAY_LIQUID_BUCKET = REGISTRY.register("gray_liquid",
            () -> new GrayLiquidBucketItem());

    public static final RegistryObject<Item> GREEN_LIQUID_BUCKET = REGISTRY.register("green_liquid",
            () -> new GreenLiquidBucketItem());

    public static final RegistryObject<Item> LIGHT_GRAY_LIQUID_BUCKET = REGISTRY.register("light_gray_liquid",
            () -> new LightGrayLiquidBucketItem());

    public static final RegistryObject<Item> MAGENTA_LIQUID_BUCKET = REGISTRY.register("magenta_liquid",
            () -> new MagentaLiquidBucketItem());

    public static final RegistryObject<Item> ORANGE_LIQUID_BUCKET = REGISTRY.register("orange_liquid",
            () -> new OrangeLiquidBucketItem());

    /**
     * PinkBucketItem backs pink_liquid. The class name doesn't follow the *LiquidBucketItem shape
     * of its neighbours, which matters only to someone searching by class name.
     */
    public static final RegistryObject<Item> PINK_LIQUID_BUCKET = REGISTRY.register("pink_liquid",
            () -> new PinkBucketItem());

    public static final RegistryObject<Item> PURPLE_LIQUID_BUCKET = REGISTRY.register("purple_liquid",
            () -> new PurpleLiquidBucketItem());

    public static final RegistryObject<Item> RED_LIQUID_BUCKET = REGISTRY.register("red_liquid",
            () -> new RedLiquidBucket());

    public static final RegistryObject<Item> WHITE_LIQUID_BUCKET = REGISTRY.register("white_liquid",
            () -> new WhiteBucketItem());

    /**
     * The last of the seventeen liquid ids.
     */
    public static final RegistryObject<Item> YELLOW_LIQUID_BUCKET = REGISTRY.register("yellow_liquid",
            () -> new YellowLiquidBucketItem());

    // PINTURAS
    public static final RegistryObject<Item> PAINTING_MASCARADOS = block(ModBlocks.PAINTING_MASCARADOS);
    /**
     * The second batch of paintings. Like the first batch near the top, each is an independent
     * block item named by its block.
     */
    public static final RegistryObject<Item> PAINTING_ILLUMINATIS = block(ModBlocks.PAINTING_ILLUMINATIS);
    public static final RegistryObject<Item> PAINTING_RAIZES_DE_ROYALINA = block(ModBlocks.PAINTING_RAIZES_DE_ROYALINA);
    public static final RegistryObject<Item> PAINTING_EXCALIBUR_MORGAN = block(ModBlocks.PAINTING_EXCALIBUR_MORGAN);
    public static final RegistryObject<Item> PAINTING_DORIAN_BLODVORN = block(ModBlocks.PAINTING_DORIAN_BLODVORN);
    public static final RegistryObject<Item> PAINTING_STORMVIK = block(ModBlocks.PAINTING_STORMVIK);
    public static final RegistryObject<Item> PAINTING_CYBER_LAKE = block(ModBlocks.PAINTING_CYBER_LAKE);
    public static final RegistryObject<Item> PAINTING_SAO_ESTEFANO = block(ModBlocks.PAINTING_SAO_ESTEFANO);
    public static final RegistryObject<Item> PAINTING_BUNKER = block(ModBlocks.PAINTING_BUNKER);
    /**
     * The painting named after the bucker fisher is a block item separate from the
     * weapon_bucker_fisher item.
     */
    public static final RegistryObject<Item> PAINTING_BUCKER_FISHER = block(ModBlocks.PAINTING_BUCKER_FISHER);
    /**
     * Three plain items follow the paintings, each with an explicit id and its own class.
     */
    public static final RegistryObject<Item> POSESSED_PLATE = REGISTRY.register("posessed_plate", () -> new StackableFlintItem());
    public static final RegistryObject<Item> POSESSED_GUARD = REGISTRY.register("posessed_guard", () -> new CommonStack64Item33());
    public static final RegistryObject<Item> FERROUS_WROUGHTNAUT_INGOT = REGISTRY.register("ferrous_wroughtnaut_ingot", () -> new StackableLichenItem());

    /**
     * The tablet's on and off forms are two separate ids, so switching between them means
     * replacing one item with the other, not changing a state on the same item.
     */
    public static final RegistryObject<Item> SUSAN_TABLET = REGISTRY.register("susan_tablet", () -> new SusanTabletItem());
    public static final RegistryObject<Item> SUSAN_TABLET_OFF = REGISTRY.register("susan_tablet_off", () -> new SusanTabletOffItem());

    /**
     * EGG_GEN_BLOCK is the only block item declared between plain items here, and it gets the same
     * default properties as the rest.
     */
    public static final RegistryObject<Item> EGG_GEN_BLOCK = block(ModBlocks.EGG_GEN_BLOCK);

    /**
     * The essences are one id per element, and each is built from its own class. Several class
     * names echo rarity themes rather than the essence word.
     */
    public static final RegistryObject<Item> AQUA_ESSENCE = REGISTRY.register("aqua_essence", () -> new AquaticItem());
    public static final RegistryObject<Item> BLOOD_ESSENCE = REGISTRY.register("blood_essence", () -> new BloodEssenceItem());
    public static final RegistryObject<Item> COOLDOWN_ESSENCE = REGISTRY.register("cooldown_essence", () -> new EpicItem22());
    public static final RegistryObject<Item> ENDER_ESSENCE = REGISTRY.register("ender_essence", () -> new AbyssalStackItem2());
    public static final RegistryObject<Item> EVOCATION_ESSENCE = REGISTRY.register("evocation_essence", () -> new EvocationEssenceItem());
    public static final RegistryObject<Item> FIRE_ESSENCE = REGISTRY.register("fire_essence", () -> new LanrariaMonstrousItem2());
    public static final RegistryObject<Item> HOLY_ESSENCE = REGISTRY.register("holy_essence", () -> new AncientStackItem());
    public static final RegistryObject<Item> ICE_ESSENCE = REGISTRY.register("ice_essence", () -> new CryoStackItem());
    public static final RegistryObject<Item> LIGHTNING_ESSENCE = REGISTRY.register("lightning_essence", () -> new LanrariaMechanizedItem());
    public static final RegistryObject<Item> MANA_ESSENCE = REGISTRY.register("mana_essence", () -> new StackableEpicItem());
    public static final RegistryObject<Item> ELDRITCH_ESSENCE = REGISTRY.register("eldritch_essence", () -> new EldritchEssenceItem());
    public static final RegistryObject<Item> NATURE_ESSENCE = REGISTRY.register("nature_essence", () -> new NaturalItem());
    /**
     * The final registration. Every entry above is queued by the time class initialization reaches
     * this line.
     */
    public static final RegistryObject<Item> SPELL_RESISTANCE_ESSENCE = REGISTRY.register("spell_resistance_essence", () -> new EpicItem());

}
