/*
 * Registers the mod's fluids under the lanraria namespace and, on the client, gives each one a
 * chunk render layer. Fluids come in pairs: a source entry built from a fluid type's Source class
 * and a flowing entry built from its Flowing class, both held as lazy RegistryObject handles on
 * one shared DeferredRegister. The nested handler runs at client setup, after registration has
 * finished, and resolves those handles to pass each fluid to ItemBlockRenderTypes. REGISTRY has to
 * be attached to the mod event bus before registration, or none of the handles can resolve.
 */
package net.lanraria.registry;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.lanraria.fluid.GrayLiquid;
import net.lanraria.fluid.GreenLiquid;
import net.lanraria.fluid.MagentaLiquid;
import net.lanraria.fluid.RedLiquid;
import net.lanraria.fluid.BlackLiquid;
import net.lanraria.fluid.BlueLiquid;
import net.lanraria.fluid.BrownLiquid;
import net.lanraria.fluid.RadianitaLiquid;
import net.lanraria.fluid.CyanLiquid;
import net.lanraria.fluid.OrangeLiquid;
import net.lanraria.fluid.YellowLiquid;
import net.lanraria.fluid.PinkLiquid;
import net.lanraria.fluid.LightGrayLiquid;
import net.lanraria.fluid.WhiteLiquid;
import net.lanraria.fluid.DarkGreenLiquid;
import net.lanraria.fluid.PurpleLiquid;
import net.lanraria.fluid.GoldLiquid;
import net.lanraria.fluid.LodoLiquid;
import net.lanraria.fluid.DarkBlueLiquid;

/**
 * Only static registry handles live here; other code reads these fields rather than constructing
 * fluids, so each registry id maps to the single instance Forge creates from its supplier.
 */
public class ModFluids {
   /**
    * Collects every fluid entry below for the lanraria namespace and creates them when Forge fires
    * the fluid registry event. A second register call with a path already in use fails, so each
    * path string in this class has to stay unique.
    */
   public static final DeferredRegister<Fluid> REGISTRY = DeferredRegister.create(ForgeRegistries.FLUIDS, "lanraria");
   /**
    * The supplier is not run here. The field holds a handle whose get() throws until the registry
    * event has built the LodoLiquid source; after that, every call returns that same instance. The
    * full id is lanraria:lodoliquido.
    */
   public static final RegistryObject<FlowingFluid> LODOLIQUIDO = REGISTRY.register("lodoliquido", () -> new LodoLiquid.Source());
   /**
    * Flowing counterpart of the entry above. Source and Flowing are separate Fluid objects with
    * separate ids, which is why the client handler below sets a render layer on each of them.
    */
   public static final RegistryObject<FlowingFluid> FLOWING_LODOLIQUIDO = REGISTRY.register("flowing_lodoliquido", () -> new LodoLiquid.Flowing());
   /**
    * Same source and flowing pairing for RadianitaLiquid. Registry paths accept only lowercase
    * letters, digits and a few symbols, which is why every id in this class is lowercase with
    * underscores.
    */
   public static final RegistryObject<FlowingFluid> RADIANITA_LIQUIDO = REGISTRY.register("radianita_liquido", () -> new RadianitaLiquid.Source());
   public static final RegistryObject<FlowingFluid> FLOWING_RADIANITA_LIQUIDO = REGISTRY.register("flowing_radianita_liquido", () -> new RadianitaLiquid.Flowing());
   /**
    * From here on the supplier is a constructor reference instead of a lambda. Source::new and ()
    * -> new Source() behave the same way: each builds an instance only when Forge calls it during
    * registration.
    */
   public static final RegistryObject<FlowingFluid> BLACK_LIQUID = REGISTRY.register("black_liquid", BlackLiquid.Source::new);
   /**
    * Flowing ids in this class use the source path with a flowing_ prefix, for example
    * black_liquid and flowing_black_liquid.
    */
   public static final RegistryObject<FlowingFluid> FLOWING_BLACK_LIQUID = REGISTRY.register("flowing_black_liquid", BlackLiquid.Flowing::new);
   public static final RegistryObject<FlowingFluid> BLUE_LIQUID = REGISTRY.register("blue_liquid", BlueLiquid.Source::new);
   public static final RegistryObject<FlowingFluid> FLOWING_BLUE_LIQUID = REGISTRY.register("flowing_blue_liquid", BlueLiquid.Flowing::new);
   public static final RegistryObject<FlowingFluid> BROWN_LIQUID = REGISTRY.register("brown_liquid", BrownLiquid.Source::new);
   public static final RegistryObject<FlowingFluid> FLOWING_BROWN_LIQUID = REGISTRY.register("flowing_brown_liquid", BrownLiquid.Flowing::new);
   public static final RegistryObject<FlowingFluid> CYAN_LIQUID = REGISTRY.register("cyan_liquid", CyanLiquid.Source::new);
   public static final RegistryObject<FlowingFluid> FLOWING_CYAN_LIQUID = REGISTRY.register("flowing_cyan_liquid", CyanLiquid.Flowing::new);
   public static final RegistryObject<FlowingFluid> DARK_BLUE_LIQUID = REGISTRY.register("dark_blue_liquid", DarkBlueLiquid.Source::new);
   public static final RegistryObject<FlowingFluid> FLOWING_DARK_BLUE_LIQUID = REGISTRY.register("flowing_dark_blue_liquid", DarkBlueLiquid.Flowing::new);
   public static final RegistryObject<FlowingFluid> DARK_GREEN_LIQUID = REGISTRY.register("dark_green_liquid", DarkGreenLiquid.Source::new);
   public static final RegistryObject<FlowingFluid> FLOWING_DARK_GREEN_LIQUID = REGISTRY.register("flowing_dark_green_liquid", DarkGreenLiquid.Flowing::new);
   public static final RegistryObject<FlowingFluid> GOLD_LIQUID = REGISTRY.register("gold_liquid", GoldLiquid.Source::new);
   public static final RegistryObject<FlowingFluid> FLOWING_GOLD_LIQUID = REGISTRY.register("flowing_gold_liquid", GoldLiquid.Flowing::new);
   public static final RegistryObject<FlowingFluid> GRAY_LIQUID = REGISTRY.register("gray_liquid", GrayLiquid.Source::new);
   public static final RegistryObject<FlowingFluid> FLOWING_GRAY_LIQUID = REGISTRY.register("flowing_gray_liquid", GrayLiquid.Flowing::new);
   public static final RegistryObject<FlowingFluid> GREEN_LIQUID = REGISTRY.register("green_liquid", GreenLiquid.Source::new);
   public static final RegistryObject<FlowingFluid> FLOWING_GREEN_LIQUID = REGISTRY.register("flowing_green_liquid", GreenLiquid.Flowing::new);
   public static final RegistryObject<FlowingFluid> LIGHT_GRAY_LIQUID = REGISTRY.register("light_gray_liquid", LightGrayLiquid.Source::new);
   public static final RegistryObject<FlowingFluid> FLOWING_LIGHT_GRAY_LIQUID = REGISTRY.register("flowing_light_gray_liquid", LightGrayLiquid.Flowing::new);
   public static final RegistryObject<FlowingFluid> MAGENTA_LIQUID = REGISTRY.register("magenta_liquid", MagentaLiquid.Source::new);
   public static final RegistryObject<FlowingFluid> FLOWING_MAGENTA_LIQUID = REGISTRY.register("flowing_magenta_liquid", MagentaLiquid.Flowing::new);
   public static final RegistryObject<FlowingFluid> ORANGE_LIQUID = REGISTRY.register("orange_liquid", OrangeLiquid.Source::new);
   public static final RegistryObject<FlowingFluid> FLOWING_ORANGE_LIQUID = REGISTRY.register("flowing_orange_liquid", OrangeLiquid.Flowing::new);
   public static final RegistryObject<FlowingFluid> PINK_LIQUID = REGISTRY.register("pink_liquid", PinkLiquid.Source::new);
   public static final RegistryObject<FlowingFluid> FLOWING_PINK_LIQUID = REGISTRY.register("flowing_pink_liquid", PinkLiquid.Flowing::new);
   public static final RegistryObject<FlowingFluid> PURPLE_LIQUID = REGISTRY.register("purple_liquid", PurpleLiquid.Source::new);
   public static final RegistryObject<FlowingFluid> FLOWING_PURPLE_LIQUID = REGISTRY.register("flowing_purple_liquid", PurpleLiquid.Flowing::new);
   public static final RegistryObject<FlowingFluid> RED_LIQUID = REGISTRY.register("red_liquid", RedLiquid.Source::new);
   public static final RegistryObject<FlowingFluid> FLOWING_RED_LIQUID = REGISTRY.register("flowing_red_liquid", RedLiquid.Flowing::new);
   public static final RegistryObject<FlowingFluid> WHITE_LIQUID = REGISTRY.register("white_liquid", WhiteLiquid.Source::new);
   public static final RegistryObject<FlowingFluid> FLOWING_WHITE_LIQUID = REGISTRY.register("flowing_white_liquid", WhiteLiquid.Flowing::new);
   public static final RegistryObject<FlowingFluid> YELLOW_LIQUID = REGISTRY.register("yellow_liquid", YellowLiquid.Source::new);
   public static final RegistryObject<FlowingFluid> FLOWING_YELLOW_LIQUID = REGISTRY.register("flowing_yellow_liquid", YellowLiquid.Flowing::new);

   /**
    * Nested subscriber limited to the physical client by Dist.CLIENT, so the client-only
    * ItemBlockRenderTypes and RenderType classes it references are never loaded on a dedicated
    * server. It listens on the mod bus because FMLClientSetupEvent is a mod lifecycle event.
    */
   @Mod.EventBusSubscriber(
      bus = Mod.EventBusSubscriber.Bus.MOD,
      value = {Dist.CLIENT}
   )
   public static class FluidsClientSideHandler {
      // Runs once during client setup, when the registries are already filled, so get() on the
      // handles succeeds here. Each call maps one Fluid to the render type returned by
      // RenderType.m_110466_(), and the same render type is passed in every call of this method.
      @SubscribeEvent
      public static void clientSetup(FMLClientSetupEvent event) {
         // The cast widens FlowingFluid to Fluid so the call binds to the Fluid overload of
         // setRenderLayer. Source and flowing entries are set separately because the layer is
         // looked up per Fluid instance; leaving one out would make that form render on the
         // default layer instead.
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.LODOLIQUIDO.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.FLOWING_LODOLIQUIDO.get(), RenderType.m_110466_());
         // Calls continue in pairs, source first and then flowing. Adding a fluid means
         // registering both of its entries above and adding both of them here.
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.RADIANITA_LIQUIDO.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.FLOWING_RADIANITA_LIQUIDO.get(), RenderType.m_110466_());
         // Order between calls does not matter. Each call only records the layer for its own
         // fluid, so a later call never overrides an earlier one for a different fluid.
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.BLUE_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.FLOWING_BLUE_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.BROWN_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.FLOWING_BROWN_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.CYAN_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.FLOWING_CYAN_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.DARK_BLUE_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.FLOWING_DARK_BLUE_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.DARK_GREEN_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.FLOWING_DARK_GREEN_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.GOLD_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.FLOWING_GOLD_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.GRAY_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.FLOWING_GRAY_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.GREEN_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.FLOWING_GREEN_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.LIGHT_GRAY_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.FLOWING_LIGHT_GRAY_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.MAGENTA_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.FLOWING_MAGENTA_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.ORANGE_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.FLOWING_ORANGE_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.PINK_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.FLOWING_PINK_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.PURPLE_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.FLOWING_PURPLE_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.RED_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.FLOWING_RED_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.WHITE_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.FLOWING_WHITE_LIQUID.get(), RenderType.m_110466_());
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.YELLOW_LIQUID.get(), RenderType.m_110466_());
         // Last pair. The method does no checks of its own, so a handle that failed to register
         // would throw from get() here during client setup.
         ItemBlockRenderTypes.setRenderLayer((Fluid)ModFluids.FLOWING_YELLOW_LIQUID.get(), RenderType.m_110466_());
      }
   }
}
