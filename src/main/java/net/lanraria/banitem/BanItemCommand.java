/*
 * Registers the operator-only /banitem command tree and turns each subcommand into calls on the
 * shared BanItemData store. The commands that change rules (add, enable, disable and remove) write
 * to the store and then call BanItemService.syncTooltips. The read-only commands (list, info and
 * test) only query it. Every reply goes through successMessage or errorMessage, and handlers
 * return 1 for success and 0 for failure as their command result.
 */
package net.lanraria.banitem;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = "lanraria")
public class BanItemCommand {

    /**
     * Chat prefix built from section-sign formatting codes; successMessage and errorMessage append
     * a colour code after it.
     */
    private static final String PREFIX = "§f§l[§6§lSMK§f§l] ";
    /**
     * Formats a rule's epoch-millisecond timestamps in info output. It uses the JVM default time
     * zone because none is set.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ROOT);

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        register(event.getDispatcher());
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Permission level 2 on the root node gates every subcommand. Both add forms end in a
        // greedy "tail" argument that takes the rest of the line, so flags and reason arrive as
        // one string: "/banitem add id minecraft:tnt * motivo griefing" gives the tail "* motivo
        // griefing". A bare list passes null to show every rule.
        dispatcher.register(
                Commands.literal("banitem")
                        .requires(source -> source.hasPermission(2))

                        .then(Commands.literal("add")
                                .then(Commands.literal("hand")
                                        .then(Commands.literal("base")
                                                .then(Commands.argument("tail", StringArgumentType.greedyString())
                                                        .executes(ctx -> addFromHandTail(
                                                                ctx.getSource(),
                                                                StringArgumentType.getString(ctx, "tail")
                                                        ))))
                                )
                                .then(Commands.literal("id")
                                        .then(Commands.argument("itemId", ResourceLocationArgument.id())
                                                .then(Commands.argument("tail", StringArgumentType.greedyString())
                                                        .executes(ctx -> addFromIdTail(
                                                                ctx.getSource(),
                                                                ResourceLocationArgument.getId(ctx, "itemId"),
                                                                StringArgumentType.getString(ctx, "tail")
                                                        )))))
                        )

                        .then(Commands.literal("list")
                                .executes(ctx -> listRules(ctx.getSource(), null))
                                .then(Commands.literal("active")
                                        .executes(ctx -> listRules(ctx.getSource(), BanItemStatus.ACTIVE)))
                                .then(Commands.literal("inactive")
                                        .executes(ctx -> listRules(ctx.getSource(), BanItemStatus.INACTIVE)))
                        )

                        .then(Commands.literal("info")
                                .then(Commands.argument("itemId", ResourceLocationArgument.id())
                                        .executes(ctx -> infoRule(
                                                ctx.getSource(),
                                                ResourceLocationArgument.getId(ctx, "itemId")
                                        ))))

                        .then(Commands.literal("enable")
                                .then(Commands.argument("itemId", ResourceLocationArgument.id())
                                        .executes(ctx -> setRuleStatus(
                                                ctx.getSource(),
                                                ResourceLocationArgument.getId(ctx, "itemId"),
                                                BanItemStatus.ACTIVE
                                        ))))

                        .then(Commands.literal("disable")
                                .then(Commands.argument("itemId", ResourceLocationArgument.id())
                                        .executes(ctx -> setRuleStatus(
                                                ctx.getSource(),
                                                ResourceLocationArgument.getId(ctx, "itemId"),
                                                BanItemStatus.INACTIVE
                                        ))))

                        .then(Commands.literal("remove")
                                .then(Commands.argument("itemId", ResourceLocationArgument.id())
                                        .executes(ctx -> removeRule(
                                                ctx.getSource(),
                                                ResourceLocationArgument.getId(ctx, "itemId")
                                        ))))

                        .then(Commands.literal("test")
                                .then(Commands.literal("hand")
                                        .executes(ctx -> testHand(ctx.getSource())))
                                .then(Commands.literal("id")
                                        .then(Commands.argument("itemId", ResourceLocationArgument.id())
                                                .executes(ctx -> testId(
                                                        ctx.getSource(),
                                                        ResourceLocationArgument.getId(ctx, "itemId")
                                                )))))
        );
    }

    /**
     * Parsing happens before addFromHand's try block, so the IllegalArgumentException for a blank
     * tail propagates out of the command instead of becoming a prefixed error message.
     */
    private static int addFromHandTail(CommandSourceStack source, String tail) {
        ParsedFlagsAndReason parsed = parseFlagsAndReason(tail);
        return addFromHand(source, parsed.flags(), parsed.reason());
    }

    private static int addFromIdTail(CommandSourceStack source, ResourceLocation itemId, String tail) {
        ParsedFlagsAndReason parsed = parseFlagsAndReason(tail);
        return addFromId(source, itemId, parsed.flags(), parsed.reason());
    }

    // Splits "<flags> motivo <reason>" into its flags and reason parts.
    private static ParsedFlagsAndReason parseFlagsAndReason(String tail) {
        String normalized = tail == null ? "" : tail.trim();

        if (normalized.isBlank()) {
            throw new IllegalArgumentException("Informe as flags. Exemplo: * ou place,interact,delete");
        }

        // Spaces on both sides make the word match only as a separate token. The search is
        // case-insensitive and uses the first occurrence.
        String marker = " motivo ";
        String lower = normalized.toLowerCase(Locale.ROOT);
        int markerIndex = lower.indexOf(marker);

        // Without the marker the whole tail is flags and the reason is empty. For example, "*
        // motivo" has no trailing space after trim, so the flags become "* motivo".
        if (markerIndex < 0) {
            return new ParsedFlagsAndReason(normalized, "");
        }

        // Example: "place,interact MOTIVO lag machine" yields flags "place,interact" and reason
        // "lag machine".
        String flags = normalized.substring(0, markerIndex).trim();
        String reason = normalized.substring(markerIndex + marker.length()).trim();

        return new ParsedFlagsAndReason(flags, reason);
    }

    /**
     * Carries the raw flags text for BanItemFlag.parse and the trimmed reason, which may be empty.
     */
    private record ParsedFlagsAndReason(String flags, String reason) {
    }

    private static Component successMessage(String message) {
        return Component.literal(PREFIX + "§a" + message);
    }

    private static Component errorMessage(String message) {
        return Component.literal(PREFIX + "§c" + message);
    }

    /**
     * Any exception inside the try becomes a failure message and result 0. This includes addRule
     * rejecting an item that already has a rule.
     */
    private static int addFromHand(CommandSourceStack source, String flagsRaw, String reason) {
        try {
            // getPlayerOrException throws when the source is not a player, such as the console;
            // the catch below reports it.
            ServerPlayer player = source.getPlayerOrException();
            ItemStack stack = player.getMainHandItem();

            // An empty main hand ends early with result 0, before any rule is built.
            if (stack.isEmpty()) {
                source.sendFailure(errorMessage("Segure um item na mão principal para usar esse comando."));
                return 0;
            }

            // The rule is keyed only by the registry id of the held item, so the stack's count and
            // components play no part.
            BanItemRule rule = BanItemRule.create(
                    BuiltInRegistries.ITEM.getKey(stack.getItem()).toString(),
                    BanItemFlag.parse(flagsRaw),
                    reason,
                    source.getTextName()
            );

            // BanItemData.get always resolves the overworld store, so the player's dimension does
            // not matter. Tooltips are synced only after the rule is stored.
            BanItemData.get(player.serverLevel()).addRule(rule);
            BanItemService.syncTooltips(source.getServer());

            // Passing true also broadcasts the message to other operators and to the server log.
            source.sendSuccess(() -> successMessage(
                    "Regra criada com sucesso para §6" + rule.getItemId() +
                            "§a. Flags: §6" + rule.getFlagsDisplay()
            ), true);
            return 1;
        } catch (Exception e) {
            source.sendFailure(errorMessage("Erro ao criar regra por hand: §4" + e.getMessage()));
            return 0;
        }
    }

    private static int addFromId(CommandSourceStack source, ResourceLocation itemId, String flagsRaw, String reason) {
        try {
            // Rejects ids that are not in the item registry, as well as air itself.
            if (!BuiltInRegistries.ITEM.containsKey(itemId) || BuiltInRegistries.ITEM.get(itemId) == Items.AIR) {
                source.sendFailure(errorMessage("Item inválido: §4" + itemId));
                return 0;
            }

            BanItemRule rule = BanItemRule.create(
                    itemId.toString(),
                    BanItemFlag.parse(flagsRaw),
                    reason,
                    source.getTextName()
            );

            // No player is needed here, so this path also works from the console or a command
            // block.
            BanItemData.get(source.getServer().overworld()).addRule(rule);
            BanItemService.syncTooltips(source.getServer());

            source.sendSuccess(() -> successMessage(
                    "Regra criada com sucesso para §6" + rule.getItemId() +
                            "§a. Flags: §6" + rule.getFlagsDisplay()
            ), true);
            return 1;
        } catch (Exception e) {
            source.sendFailure(errorMessage("Erro ao criar regra por id: §4" + e.getMessage()));
            return 0;
        }
    }

    /**
     * A null status lists every rule in the order the rules were added; otherwise only rules with
     * exactly that status are listed. Both calls return new lists, so this loop is unaffected by
     * later changes to the store.
     */
    private static int listRules(CommandSourceStack source, BanItemStatus status) {
        Collection<BanItemRule> rules = status == null
                ? BanItemData.get(source.getServer().overworld()).getRules()
                : BanItemData.get(source.getServer().overworld()).listByStatus(status);

        // An empty result is still reported as a success, with result 1.
        if (rules.isEmpty()) {
            source.sendSuccess(() -> successMessage("Nenhuma regra encontrada."), false);
            return 1;
        }

        // Prints one header line with the count and then one line per rule. None of them are
        // broadcast, because allowLogging is false.
        source.sendSuccess(() -> successMessage("Total de regras: §6" + rules.size()), false);

        for (BanItemRule rule : rules) {
            source.sendSuccess(() -> successMessage(
                    "- §6" + rule.getItemId()
                            + " §a| status: §6" + rule.getStatus().getSerializedName()
                            + " §a| flags: §6" + rule.getFlagsDisplay()
            ), false);
        }

        return 1;
    }

    private static int infoRule(CommandSourceStack source, ResourceLocation itemId) {
        // The lookup uses the exact string form of the id, such as "minecraft:tnt", which is the
        // same string the add commands pass to BanItemRule.create.
        BanItemRule rule = BanItemData.get(source.getServer().overworld()).getRule(itemId.toString());

        if (rule == null) {
            source.sendFailure(errorMessage("Item não encontrado nas regras: §4" + itemId));
            return 0;
        }

        source.sendSuccess(() -> successMessage("Item: §6" + rule.getItemId()), false);
        source.sendSuccess(() -> successMessage("Status: §6" + rule.getStatus().getSerializedName()), false);
        source.sendSuccess(() -> successMessage("Flags: §6" + rule.getFlagsDisplay()), false);
        // The stored timestamps are epoch milliseconds, wrapped in a Date for DATE_FORMAT.
        source.sendSuccess(() -> successMessage("Criado por: §6" + rule.getCreatedBy() + " §aem §6" + DATE_FORMAT.format(new Date(rule.getCreatedAt()))), false);
        source.sendSuccess(() -> successMessage("Atualizado por: §6" + rule.getUpdatedBy() + " §aem §6" + DATE_FORMAT.format(new Date(rule.getUpdatedAt()))), false);
        // A blank reason, such as one left by a tail without " motivo ", prints as "-".
        source.sendSuccess(() -> successMessage("Motivo: §6" + (rule.getReason().isBlank() ? "-" : rule.getReason())), false);

        return 1;
    }

    private static int setRuleStatus(CommandSourceStack source, ResourceLocation itemId, BanItemStatus status) {
        // setStatus returns true for any existing rule, even one that already has the requested
        // status. Re-enabling an active rule therefore still syncs and broadcasts.
        boolean changed = BanItemData.get(source.getServer().overworld())
                .setStatus(itemId.toString(), status, source.getTextName());

        if (!changed) {
            source.sendFailure(errorMessage("Item não encontrado nas regras: §4" + itemId));
            return 0;
        }
        // Sync runs only after a stored change, so an unknown id leaves clients untouched.
        BanItemService.syncTooltips(source.getServer());

        source.sendSuccess(() -> successMessage(
                "Status do item §6" + itemId + " §aalterado para §6" + status.getSerializedName()
        ), true);
        return 1;
    }

    private static int removeRule(CommandSourceStack source, ResourceLocation itemId) {
        // Removal rebuilds the store's cache; the tooltips are then resynced below.
        boolean removed = BanItemData.get(source.getServer().overworld()).removeRule(itemId.toString());

        if (!removed) {
            source.sendFailure(errorMessage("Item não encontrado nas regras: §4" + itemId));
            return 0;
        }
        BanItemService.syncTooltips(source.getServer());

        source.sendSuccess(() -> successMessage("Regra removida para o item §6" + itemId), true);
        return 1;
    }

    /**
     * Goes through BanItemService.findAny with the held stack, whereas testId reads the stored
     * rule directly.
     */
    private static int testHand(CommandSourceStack source) {
        try {
            ServerPlayer player = source.getPlayerOrException();
            ItemStack stack = player.getMainHandItem();

            // An empty hand is rejected first, so findAny is never asked about an empty stack.
            if (stack.isEmpty()) {
                source.sendFailure(errorMessage("Segure um item na mão principal para testar."));
                return 0;
            }

            BanItemRule rule = BanItemService.findAny(player.serverLevel(), stack);

            if (rule == null) {
                source.sendSuccess(() -> successMessage("Nenhuma regra ativa encontrada para o item na mão."), false);
                return 1;
            }

            source.sendSuccess(() -> successMessage(
                    "Item banido encontrado: §6" + rule.getItemId() +
                            " §a| flags: §6" + rule.getFlagsDisplay()
            ), false);
            return 1;
        } catch (Exception e) {
            // This also covers getPlayerOrException failing for a non-player source.
            source.sendFailure(errorMessage("Erro ao testar item na mão: §4" + e.getMessage()));
            return 0;
        }
    }

    private static int testId(CommandSourceStack source, ResourceLocation itemId) {
        // Uses the same registry and air check as addFromId, so an unknown id is reported as an
        // error rather than as "no rule".
        if (!BuiltInRegistries.ITEM.containsKey(itemId) || BuiltInRegistries.ITEM.get(itemId) == Items.AIR) {
            source.sendFailure(errorMessage("Item inválido: §4" + itemId));
            return 0;
        }

        BanItemRule rule = BanItemData.get(source.getServer().overworld()).getRule(itemId.toString());
        // Only active rules count. Flags are not checked, so any active rule for the item is
        // reported.
        if (rule == null || !rule.isActive()) {
            source.sendSuccess(() -> successMessage("Nenhuma regra ativa encontrada para §6" + itemId), false);
            return 1;
        }

        source.sendSuccess(() -> successMessage(
                "- §6" + rule.getItemId()
                        + " §a| flags: §6" + rule.getFlagsDisplay()
                        + " §a| status: §6" + rule.getStatus().getSerializedName()
        ), false);
        return 1;
    }
}
