/*
 * Declares the claim-protection settings as a NeoForge config spec. A static initializer defines
 * every option on one shared builder inside a single named section, then builds SPEC from it, so
 * each value handle is assigned before SPEC exists. Options cover the claim tool's item ID, blocks
 * exempt from interaction protection, and the claim-block budget and minimum claim size.
 */
package net.lanraria.protection;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ProtectionConfig {
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.ConfigValue<String> CLAIM_TOOL_ITEM;
    public static final ModConfigSpec.ConfigValue<java.util.List<? extends String>> INTERACTION_BYPASS_BLOCK_IDS;
    public static final ModConfigSpec.IntValue INITIAL_CLAIM_BLOCKS;
    public static final ModConfigSpec.IntValue BLOCKS_ACCRUED_PER_HOUR;
    public static final ModConfigSpec.IntValue MAX_ACCRUED_BLOCKS;
    public static final ModConfigSpec.IntValue MIN_CLAIM_SIZE;

    static {
        // Every option defined between this push and the matching pop is nested under this section
        // name.
        BUILDER.push("Lanraria Protection Config");

        CLAIM_TOOL_ITEM = BUILDER
                .comment("Item used to create claims (Registry Name, e.g. lanraria:protection_tool)")
                .define("claimToolItem", "lanraria:protection_tool");

        // The validator accepts only strings that parse as a resource location, so malformed IDs
        // fail validation; an empty list is allowed.
        INTERACTION_BYPASS_BLOCK_IDS = BUILDER
                .comment("Block IDs allowed for right-click interaction even inside protected claims")
                .defineListAllowEmpty("interactionBypassBlockIds", 
                        java.util.List.of(), 
                        () -> "[]", 
                        obj -> obj instanceof String s && net.minecraft.resources.ResourceLocation.tryParse(s) != null);

        INITIAL_CLAIM_BLOCKS = BUILDER
                .comment("How many claim blocks new players start with")
                .defineInRange("initialClaimBlocks", 100, 0, Integer.MAX_VALUE);

        BLOCKS_ACCRUED_PER_HOUR = BUILDER
                .comment("Claim blocks earned per hour of playtime")
                .defineInRange("blocksAccruedPerHour", 100, 0, Integer.MAX_VALUE);

        MAX_ACCRUED_BLOCKS = BUILDER
                .comment("Maximum claim blocks a player can earn via playtime")
                .defineInRange("maxAccruedBlocks", 80000, 0, Integer.MAX_VALUE);

        // The lower bound of 1 rules out zero-width claims.
        MIN_CLAIM_SIZE = BUILDER
                .comment("Minimum width/length of a claim")
                .defineInRange("minClaimSize", 5, 1, 100);

        BUILDER.pop();
        // Build must run last, since SPEC only contains options defined on the builder before this
        // call.
        SPEC = BUILDER.build();
    }
}
