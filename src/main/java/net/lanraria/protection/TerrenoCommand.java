/*
 * Registers the /terreno command tree and its /trust alias, and implements every subcommand as a
 * static handler that reads Brigadier arguments, looks up the level's ClaimData, checks
 * permissions and replies with formatted chat lines. Claims are found either at the caller's
 * current block position or by name among a given owner's claims. Player arguments given as plain
 * text go through resolvePlayerTarget, which tries online players, UUID parsing and the server
 * profile cache, so offline players can still be targeted. Every handler that changes a claim's
 * fields calls setDirty on the ClaimData so the change is saved. Each handler returns 1 on success
 * and 0 on any rejection or exception.
 */
package net.lanraria.protection;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * Stateless holder of command handlers; all members are static and the only field is a constant.
 */
public class TerrenoCommand {
    /**
     * Upper bound, in characters after trimming, on the text accepted by alterEnterMessage; a
     * 31-character message is rejected.
     */
    private static final int MAX_ENTER_MESSAGE_LENGTH = 30;

    /**
     * Must be called with the server's command dispatcher before any of the handlers below can
     * run.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The whole admin branch is gated by requires(hasPermission(2)), so none of its handlers
        // repeat an operator check. Plain player names use word(), while claim names use string(),
        // which also accepts quoted text with spaces. criar and info accept an optional name and
        // pass null when it is left out. list and listar share one handler. add and promover take
        // an online player through EntityArgument, but remover takes a raw word so that offline
        // players can also be removed.
        dispatcher.register(Commands.literal("terreno")
                .then(Commands.literal("admin")
                        .requires(source -> source.hasPermission(2))
                        .then(Commands.literal("giveblocks")
                                .then(Commands.argument("player", StringArgumentType.word())
                                        .then(Commands.argument("amount", IntegerArgumentType.integer())
                                                .executes(TerrenoCommand::giveBlocks))))
                        .then(Commands.literal("removeblocks")
                                .then(Commands.argument("player", StringArgumentType.word())
                                        .then(Commands.argument("amount", IntegerArgumentType.integer(0))
                                                .executes(TerrenoCommand::removeBlocks))))
                        .then(Commands.literal("setblocks")
                                .then(Commands.argument("player", StringArgumentType.word())
                                        .then(Commands.argument("amount", IntegerArgumentType.integer(0))
                                                .executes(TerrenoCommand::setBlocks))))
                        .then(Commands.literal("blocos")
                                .then(Commands.argument("player", StringArgumentType.word())
                                        .executes(TerrenoCommand::adminShowBlocks)))
                        .then(Commands.literal("list")
                                .then(Commands.argument("player", StringArgumentType.word())
                                        .executes(TerrenoCommand::adminListClaims)))
                        .then(Commands.literal("tp")
                                .then(Commands.argument("player", StringArgumentType.word())
                                        .then(Commands.argument("terreno", StringArgumentType.string())
                                                .executes(ctx -> adminTpClaim(ctx, StringArgumentType.getString(ctx, "terreno"))))))
                        .then(Commands.literal("info")
                                .then(Commands.argument("player", StringArgumentType.word())
                                        .then(Commands.argument("terreno", StringArgumentType.string())
                                                .executes(ctx -> adminShowClaimInfo(ctx, StringArgumentType.getString(ctx, "terreno"))))))
                        .then(Commands.literal("delete")
                                .then(Commands.argument("player", StringArgumentType.word())
                                        .then(Commands.argument("terreno", StringArgumentType.string())
                                                .executes(ctx -> adminDeleteClaim(ctx, StringArgumentType.getString(ctx, "terreno")))))))
                .then(Commands.literal("blocos")
                        .executes(TerrenoCommand::showClaimBlocks))
                .then(Commands.literal("criar")
                        .then(Commands.argument("nome", StringArgumentType.string())
                                .executes(ctx -> createClaim(ctx, StringArgumentType.getString(ctx, "nome"))))
                        .executes(ctx -> createClaim(ctx, null)))
                .then(Commands.literal("expandir")
                        .executes(TerrenoCommand::expandClaim))
                .then(Commands.literal("list")
                        .executes(TerrenoCommand::listClaims))
                .then(Commands.literal("listar")
                        .executes(TerrenoCommand::listClaims))
                .then(Commands.literal("info")
                        .then(Commands.argument("nome", StringArgumentType.string())
                                .executes(ctx -> showClaimInfo(ctx, StringArgumentType.getString(ctx, "nome"))))
                        .executes(ctx -> showClaimInfo(ctx, null)))
                .then(Commands.literal("message")
                        .then(Commands.literal("alterar")
                                .then(Commands.argument("nova_msg", StringArgumentType.greedyString())
                                        .executes(TerrenoCommand::alterEnterMessage)))
                        .then(Commands.literal("desativar")
                                .executes(TerrenoCommand::disableEnterMessage))
                        .then(Commands.literal("ativar")
                                .executes(TerrenoCommand::enableEnterMessage)))
                .then(Commands.literal("add")
                        .then(Commands.argument("player", EntityArgument.player())
                                .executes(TerrenoCommand::addMember)))
                .then(Commands.literal("promover")
                        .then(Commands.argument("player", EntityArgument.player())
                                .executes(TerrenoCommand::promoteMember)))
                .then(Commands.literal("remover")
                        .then(Commands.argument("player", StringArgumentType.word())
                                .executes(TerrenoCommand::removePlayer)))
                .then(Commands.literal("abandonar")
                        .executes(TerrenoCommand::abandonClaim))
        );

        // Alias
        dispatcher.register(Commands.literal("trust")
                .then(Commands.argument("player", EntityArgument.player())
                        .executes(TerrenoCommand::addMember)));
    }

    // --- Lógica dos Comandos ---

    private static int giveBlocks(CommandContext<CommandSourceStack> context) {
        // Resolves the target from raw text, so an offline player known by UUID or by the profile
        // cache can receive blocks. The amount argument has no lower bound here, unlike
        // removeblocks and setblocks, so a negative value is passed straight to addClaimBlocks.
        try {
            String targetInput = StringArgumentType.getString(context, "player");
            ResolvedPlayerTarget target = resolvePlayerTarget(context.getSource(), targetInput);
            // A null target means no strategy in resolvePlayerTarget matched the input, so nothing
            // is changed.
            if (target == null) {
                context.getSource().sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cJogador não encontrado: §6" + targetInput));
                return 0;
            }
            int amount = IntegerArgumentType.getInteger(context, "amount");

            // Blocks are stored in the ClaimData of the command source's level, so the same player
            // can have a different balance in another level.
            ClaimData data = ClaimData.get(context.getSource().getLevel());
            data.addClaimBlocks(target.uuid(), amount);

            // The true flag lets the server also relay this feedback to other operators and to the
            // log.
            context.getSource().sendSuccess(
                    () -> Component.literal("§f§l[§6§lSMK§f§l] §aAdicionado §6" + amount + " §ablocos de terreno para §6"
                            + target.displayName()), true);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Lowers a player's balance but never below zero, reporting how much was actually taken.
     */
    private static int removeBlocks(CommandContext<CommandSourceStack> context) {
        try {
            String targetInput = StringArgumentType.getString(context, "player");
            ResolvedPlayerTarget target = resolvePlayerTarget(context.getSource(), targetInput);
            if (target == null) {
                context.getSource().sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cJogador não encontrado: §6" + targetInput));
                return 0;
            }
            int amount = IntegerArgumentType.getInteger(context, "amount");

            ClaimData data = ClaimData.get(context.getSource().getLevel());
            int current = data.getClaimBlocks(target.uuid());

            // Clamps the removal to the current balance: with 50 blocks and an amount of 80,
            // removed becomes 50 and the balance is set to 0.
            int removed = Math.min(current, amount);
            data.setClaimBlocks(target.uuid(), current - removed);

            // Re-reads the balance instead of reusing current - removed, so the message shows
            // whatever setClaimBlocks actually stored.
            context.getSource().sendSuccess(
                    () -> Component.literal("§f§l[§6§lSMK§f§l] §aRemovido §6" + removed + " §ablocos de terreno de §6"
                            + target.displayName() + "§a. Saldo atual: §6" + data.getClaimBlocks(target.uuid())), true);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Overwrites the balance with the given amount; the argument's minimum of 0 keeps the value
     * non-negative.
     */
    private static int setBlocks(CommandContext<CommandSourceStack> context) {
        try {
            String targetInput = StringArgumentType.getString(context, "player");
            ResolvedPlayerTarget target = resolvePlayerTarget(context.getSource(), targetInput);
            if (target == null) {
                context.getSource().sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cJogador não encontrado: §6" + targetInput));
                return 0;
            }
            int amount = IntegerArgumentType.getInteger(context, "amount");

            ClaimData data = ClaimData.get(context.getSource().getLevel());
            data.setClaimBlocks(target.uuid(), amount);

            // Like removeBlocks, this reads the stored value back for the message.
            context.getSource().sendSuccess(
                    () -> Component.literal("§f§l[§6§lSMK§f§l] §aBlocos de terreno de §6" + target.displayName()
                            + " §adefinidos para §6" + data.getClaimBlocks(target.uuid())), true);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Turns an area already marked with the protection tool into a claim; name may be null when
     * /terreno criar is run without a name.
     */
    private static int createClaim(CommandContext<CommandSourceStack> context, String name) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            // confirmPendingClaim reports true only when it handled a pending selection for this
            // player; in that case it sends its own feedback, so nothing more is sent here.
            if (ProtectionTool.confirmPendingClaim(player, name)) {
                return 1;
            }
            // Reached when there was no pending area to confirm.
            context.getSource().sendFailure(
                    Component.literal("§f§l[§6§lSMK§f§l] §cUse a §6Ferramenta de Proteção §cpara marcar a área primeiro."));
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Confirms a resize that was started with the protection tool; unlike the other handlers it
     * works on the player's pending state, not on the claim at their position.
     */
    private static int expandClaim(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();

            // As with createClaim, a true result means ProtectionTool already handled the
            // messaging.
            if (ProtectionTool.confirmPendingResize(player)) {
                return 1;
            }

            context.getSource().sendFailure(Component.literal(
                    "§f§l[§6§lSMK§f§l] §cUse a §6Ferramenta de Proteção §ce clique na borda do terreno para iniciar o redimensionamento."));
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Prints two sections, claims the player owns and claims they are a member of, each wrapped in
     * separator lines and sent only to this player.
     */
    private static int listClaims(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            ClaimData data = ClaimData.get(player.serverLevel());

            // The owner section prints no placeholder line, so a player who owns nothing sees the
            // "Dono:" heading with nothing under it.
            List<Claim> owned = data.getClaimsByOwner(player.getUUID());

            player.displayClientMessage(Component.literal("-----------------------------------------------"), false);
            player.displayClientMessage(Component.literal("§f§l[§6§lSMK§f§l] §aLista dos seus terrenos:"), false);
            player.displayClientMessage(Component.literal("§f§l[§6§lSMK§f§l] §6Dono:"), false);
            for (Claim c : owned) {
                player.displayClientMessage(Component.literal("§f§l[§6§lSMK§f§l] §6- §6" + c.getName()), false);
            }
            player.displayClientMessage(Component.literal("§f§l[§6§lSMK§f§l] §6Membro:"), false);

            // Tracks whether the member loop printed anything, so "Nenhum" is shown only when the
            // member list is empty.
            boolean hasMembership = false;
            // Each owner name is resolved through resolvePlayerName, so offline owners show their
            // cached name or a shortened UUID.
            List<Claim> memberOf = data.getClaimsWhereMember(player.getUUID());
            for (Claim c : memberOf) {
                player.displayClientMessage(
                        Component.literal(
                                "§f§l[§6§lSMK§f§l] §6- §6" + c.getName() + " §7(Dono: §6" + getPlayerName(context, c.getOwner())
                                        + "§7)"),
                        false);
                hasMembership = true;
            }

            if (!hasMembership) {
                player.displayClientMessage(Component.literal("§f§l[§6§lSMK§f§l] §6- §cNenhum"), false);
            }

            player.displayClientMessage(Component.literal("-----------------------------------------------"), false);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Shows owner, admins, members and corner coordinates for one claim. With a name it searches
     * only the caller's own claims; with null it uses the claim at the caller's position.
     */
    private static int showClaimInfo(CommandContext<CommandSourceStack> context, String name) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            ClaimData data = ClaimData.get(player.serverLevel());
            Claim claim = null;

            // The name match is case-insensitive and the first match wins, so of two owned claims
            // named "Casa" and "casa" only the first one listed can be shown.
            if (name != null) {
                List<Claim> owned = data.getClaimsByOwner(player.getUUID());
                for (Claim c : owned) {
                    if (c.getName().equalsIgnoreCase(name)) {
                        claim = c;
                        break;
                    }
                }
            } else {
                // getClaimAt is used without a name, so a claim the caller doesn't own can be
                // looked up here and is then subject to the permission check below.
                claim = data.getClaimAt(player.blockPosition());
            }

            if (claim == null) {
                context.getSource().sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cTerreno não encontrado."));
                return 0;
            }

            // Check permission
            if (!claim.hasPermission(player.getUUID()) && !player.hasPermissions(2)) {
                // Reached only when the claim's own hasPermission rejects the caller and the
                // caller also lacks operator level 2.
                context.getSource()
                        .sendFailure(Component
                                .literal("§f§l[§6§lSMK§f§l] §cVocê não tem permissão para ver informações deste terreno."));
                return 0;
            }

            player.displayClientMessage(Component.literal("-----------------------------------------------"), false);
            player.displayClientMessage(
                    Component.literal("§f§l[§6§lSMK§f§l] §aInformações do Terreno §6" + claim.getName() + ":"),
                    false);
            // Only the X and Z of the minimum corner are shown; no Y value and no maximum corner
            // appear.
            String coords = claim.getMinPos().getX() + ", " + claim.getMinPos().getZ();
            player.displayClientMessage(Component.literal(""), false);
            player.displayClientMessage(Component.literal("§f§l[§6§lSMK§f§l] §aCoords: §6" + coords), false);
            player.displayClientMessage(
                    Component.literal("§f§l[§6§lSMK§f§l] §aDono: §6" + getPlayerName(context, claim.getOwner())),
                    false);

            // Each list heading is printed only when its list is non-empty, so an empty list
            // leaves no blank line or heading behind.
            if (!claim.getAdmins().isEmpty()) {
                player.displayClientMessage(Component.literal(""), false);
                player.displayClientMessage(Component.literal("§f§l[§6§lSMK§f§l] §aAdmin:"), false);
                for (UUID uuid : claim.getAdmins()) {
                    player.displayClientMessage(
                            Component.literal("§f§l[§6§lSMK§f§l] §6- §6" + getPlayerName(context, uuid)), false);
                }
            }

            if (!claim.getMembers().isEmpty()) {
                player.displayClientMessage(Component.literal(""), false);
                player.displayClientMessage(Component.literal("§f§l[§6§lSMK§f§l] §aMembro:"), false);
                for (UUID uuid : claim.getMembers()) {
                    player.displayClientMessage(
                            Component.literal("§f§l[§6§lSMK§f§l] §6- §6" + getPlayerName(context, uuid)), false);
                }
            }
            player.displayClientMessage(Component.literal("-----------------------------------------------"), false);

            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Thin adapter so call sites holding a CommandContext can use resolvePlayerName.
     */
    private static String getPlayerName(CommandContext<CommandSourceStack> ctx, UUID uuid) {
        return resolvePlayerName(ctx.getSource(), uuid);
    }

    /**
     * Turns a UUID into a display name by trying, in order, an online player, then the server's
     * profile cache, then a shortened UUID; it never returns null.
     */
    private static String resolvePlayerName(CommandSourceStack source, UUID uuid) {
        // Online players come first, so a renamed player who is currently connected shows their
        // current name.
        ServerPlayer online = source.getServer().getPlayerList().getPlayer(uuid);
        if (online != null) {
            return online.getName().getString();
        }

        // The profile cache lets names of offline players show up as long as the server has seen
        // them before.
        Optional<GameProfile> profile = source.getServer().getProfileCache().get(uuid);
        if (profile.isPresent()) {
            String cachedName = profile.get().getName();
            // A cached profile with a null or blank name is skipped, so the UUID fallback is used
            // instead.
            if (cachedName != null && !cachedName.isBlank()) {
                return cachedName;
            }
        }

        // The fallback keeps the first 8 hex digits of the canonical form: a UUID of
        // 123e4567-e89b-... is shown as 123e4567.
        return uuid.toString().substring(0, 8);
    }

    /**
     * Maps free text from a command argument to a UUID and a display name. It tries, in order, an
     * exact online name, a UUID in either hyphenated or plain 32-digit form, and a cached profile
     * name. It returns null only when none of these match.
     */
    private static ResolvedPlayerTarget resolvePlayerTarget(CommandSourceStack source, String rawInput) {
        // Null or whitespace-only input is treated as not found instead of being passed to the
        // lookups.
        if (rawInput == null) return null;

        // Trimming means " Steve " is looked up as "Steve".
        String input = rawInput.trim();
        if (input.isEmpty()) return null;

        // Online names are checked before UUID parsing, so input that names a connected player is
        // always taken as a name.
        ServerPlayer onlineByName = source.getServer().getPlayerList().getPlayerByName(input);
        if (onlineByName != null) {
            return new ResolvedPlayerTarget(onlineByName.getUUID(), onlineByName.getName().getString());
        }

        // A parsed UUID is accepted even if the server has never seen that player, so admin
        // commands can target any well-formed UUID.
        UUID parsedUuid = parseUuidFlexible(input);
        if (parsedUuid != null) {
            // An online player supplies the current name for the UUID.
            ServerPlayer onlineByUuid = source.getServer().getPlayerList().getPlayer(parsedUuid);
            if (onlineByUuid != null) {
                return new ResolvedPlayerTarget(onlineByUuid.getUUID(), onlineByUuid.getName().getString());
            }

            // For an offline UUID the cached name is used when it is present and not blank.
            Optional<GameProfile> profileByUuid = source.getServer().getProfileCache().get(parsedUuid);
            if (profileByUuid.isPresent()) {
                String cachedName = profileByUuid.get().getName();
                if (cachedName != null && !cachedName.isBlank()) {
                    return new ResolvedPlayerTarget(parsedUuid, cachedName);
                }
            }

            // With no known name, the UUID still resolves and is shown by its first 8 characters,
            // the same fallback that resolvePlayerName uses.
            return new ResolvedPlayerTarget(parsedUuid, parsedUuid.toString().substring(0, 8));
        }

        // The last attempt is a cached profile looked up by name, which covers offline players who
        // were seen on this server before.
        Optional<GameProfile> profileByName = source.getServer().getProfileCache().get(input);
        // A cached profile without an id is unusable, since every caller needs the UUID.
        if (profileByName.isPresent() && profileByName.get().getId() != null) {
            String cachedName = profileByName.get().getName();
            // If the cached profile has no usable name, the trimmed input is shown instead.
            if (cachedName == null || cachedName.isBlank()) {
                cachedName = input;
            }
            return new ResolvedPlayerTarget(profileByName.get().getId(), cachedName);
        }

        return null;
    }

    /**
     * Accepts a UUID in the standard hyphenated form or as 32 characters without hyphens, and
     * returns null for anything else.
     */
    private static UUID parseUuidFlexible(String value) {
        try {
            // The standard parser is tried first; its IllegalArgumentException only means the
            // value needs the second attempt.
            return UUID.fromString(value);
        } catch (IllegalArgumentException ignored) {
        }

        // Removing every hyphen also normalizes inputs with hyphens in unusual places before the
        // length check.
        String normalized = value.replace("-", "");
        // Anything that is not exactly 32 characters after stripping, such as a player name,
        // cannot be a compact UUID.
        if (normalized.length() != 32) {
            return null;
        }

        // Rebuilds the 8-4-4-4-12 layout: 0123456789abcdef0123456789abcdef becomes
        // 01234567-89ab-cdef-0123-456789abcdef.
        String withHyphens = normalized.substring(0, 8) + "-"
                + normalized.substring(8, 12) + "-"
                + normalized.substring(12, 16) + "-"
                + normalized.substring(16, 20) + "-"
                + normalized.substring(20);

        // Thirty-two characters that are not all hex digits still fail here and yield null.
        try {
            return UUID.fromString(withHyphens);
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    /**
     * Immutable pair produced by resolvePlayerTarget. uuid is what handlers read and write claim
     * data with, and displayName is used only in messages.
     */
    private static final class ResolvedPlayerTarget {
        private final UUID uuid;
        private final String displayName;

        private ResolvedPlayerTarget(UUID uuid, String displayName) {
            this.uuid = uuid;
            this.displayName = displayName;
        }

        private UUID uuid() {
            return uuid;
        }

        private String displayName() {
            return displayName;
        }
    }

    /**
     * Sets the greeting text of the claim the caller is standing in. The claim lookup and the
     * permission check run before the text is validated, so a non-admin is refused even when the
     * text is valid.
     */
    private static int alterEnterMessage(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            ClaimData data = ClaimData.get(player.serverLevel());
            // The claim is chosen by the caller's block position, so the caller must stand inside
            // the claim they want to change.
            Claim claim = data.getClaimAt(player.blockPosition());

            if (claim == null) {
                context.getSource().sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cVocê não está em um terreno."));
                return 0;
            }

            // Changing the message requires isAdmin on the claim or operator level 2; plain
            // members are refused.
            if (!claim.isAdmin(player.getUUID()) && !player.hasPermissions(2)) {
                context.getSource().sendFailure(
                        Component.literal("§f§l[§6§lSMK§f§l] §cVocê não tem permissão para alterar a mensagem deste terreno."));
                return 0;
            }

            // greedyString takes the rest of the input, spaces included, and trimming removes
            // outer spaces before the checks.
            String newMessage = StringArgumentType.getString(context, "nova_msg").trim();
            if (newMessage.isEmpty()) {
                context.getSource().sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cA mensagem não pode ser vazia."));
                return 0;
            }
            // The limit is checked on the trimmed text, so padding spaces don't count toward the
            // 30 characters.
            if (newMessage.length() > MAX_ENTER_MESSAGE_LENGTH) {
                context.getSource().sendFailure(Component.literal(
                    "§f§l[§6§lSMK§f§l] §cA mensagem pode ter no máximo §6" + MAX_ENTER_MESSAGE_LENGTH + " §ccaracteres."));
                return 0;
            }

            // Only the text is changed; whether the message is enabled is set separately by the
            // ativar and desativar subcommands.
            claim.setEnterMessage(newMessage);
            // Marks the saved data as changed; without this the claim edit would not be written
            // when the world saves.
            data.setDirty();
            context.getSource().sendSuccess(
                    () -> Component.literal("§f§l[§6§lSMK§f§l] §aMensagem do terreno atualizada para: §6" + newMessage),
                    true);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Turns off the enter message of the claim at the caller's position, with the same position
     * and permission rules as alterEnterMessage, and leaves the stored text untouched.
     */
    private static int disableEnterMessage(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            ClaimData data = ClaimData.get(player.serverLevel());
            Claim claim = data.getClaimAt(player.blockPosition());

            if (claim == null) {
                context.getSource().sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cVocê não está em um terreno."));
                return 0;
            }

            if (!claim.isAdmin(player.getUUID()) && !player.hasPermissions(2)) {
                context.getSource().sendFailure(
                        Component.literal("§f§l[§6§lSMK§f§l] §cVocê não tem permissão para gerenciar a mensagem deste terreno."));
                return 0;
            }

            // Only the enabled flag changes, so enabling it again brings back the previous text.
            claim.setEnterMessageEnabled(false);
            data.setDirty();
            context.getSource().sendSuccess(
                    () -> Component.literal("§f§l[§6§lSMK§f§l] §aMensagem de entrada desativada para este terreno."),
                    true);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Mirrors disableEnterMessage and sets the flag back to true.
     */
    private static int enableEnterMessage(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            ClaimData data = ClaimData.get(player.serverLevel());
            Claim claim = data.getClaimAt(player.blockPosition());

            if (claim == null) {
                context.getSource().sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cVocê não está em um terreno."));
                return 0;
            }

            if (!claim.isAdmin(player.getUUID()) && !player.hasPermissions(2)) {
                context.getSource().sendFailure(
                        Component.literal("§f§l[§6§lSMK§f§l] §cVocê não tem permissão para gerenciar a mensagem deste terreno."));
                return 0;
            }

            // The stored text is not checked here, so enabling works whether or not a message was
            // ever set.
            claim.setEnterMessageEnabled(true);
            data.setDirty();
            context.getSource().sendSuccess(
                    () -> Component.literal("§f§l[§6§lSMK§f§l] §aMensagem de entrada ativada para este terreno."),
                    true);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Shared by /terreno add and the /trust alias; it grants member rather than admin rights.
     */
    private static int addMember(CommandContext<CommandSourceStack> context) {
        return modifyPermission(context, false);
    }

    /**
     * Same path as addMember, but grants the admin role.
     */
    private static int promoteMember(CommandContext<CommandSourceStack> context) {
        return modifyPermission(context, true);
    }

    /**
     * Grants a role on the claim at the caller's position to an online player, who is named
     * through the entity selector argument. asAdmin picks addAdmin instead of addMember. The
     * caller must be an admin of that claim or have operator level 2.
     */
    private static int modifyPermission(CommandContext<CommandSourceStack> context, boolean asAdmin) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            // EntityArgument resolves only online players, so unlike remover this cannot target
            // someone who is offline.
            ServerPlayer target = EntityArgument.getPlayer(context, "player");
            // The claim is taken from the caller's position, not the target's.
            BlockPos pos = player.blockPosition();

            ClaimData data = ClaimData.get(player.serverLevel());
            Claim claim = data.getClaimAt(pos);

            if (claim == null) {
                context.getSource().sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cVocê não está em um terreno."));
                return 0;
            }

            // Owners don't pass this check through hasPermissions, so whether an owner may manage
            // the claim depends on Claim.isAdmin.
            if (!claim.isAdmin(player.getUUID()) && !player.hasPermissions(2)) {
                context.getSource().sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cVocê não tem permissão para gerenciar este terreno."));
                return 0;
            }

            // Neither branch checks whether the target already holds the role or is the owner;
            // duplicates are left to Claim's add methods.
            if (asAdmin) {
                claim.addAdmin(target.getUUID());
                context.getSource().sendSuccess(
                        () -> Component.literal("§f§l[§6§lSMK§f§l] §6" + target.getName().getString()
                                + " §afoi promovido a §6Admin §ano terreno §6" + claim.getName()),
                        true);
            } else {
                claim.addMember(target.getUUID());
                context.getSource().sendSuccess(
                        () -> Component.literal("§f§l[§6§lSMK§f§l] §6" + target.getName().getString()
                                + " §afoi adicionado como §6Membro §ano terreno §6" + claim.getName()),
                        true);
            }
            // Runs after either branch so the new role is saved.
            data.setDirty();

            return 1;
        } catch (CommandSyntaxException e) {
            // Selector errors, and the error from getPlayerOrException when a non-player runs the
            // command, are both CommandSyntaxExceptions and are reported with their own text.
            context.getSource().sendFailure(Component.literal(e.getMessage()));
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Removes a member or admin from the claim at the caller's position. The target is given as
     * raw text and resolved through resolvePlayerTarget, so offline players can be removed.
     */
    private static int removePlayer(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            // Read as a word so names and UUIDs are accepted even when the player is not online.
            String targetInput = StringArgumentType.getString(context, "player");
            BlockPos pos = player.blockPosition();

            ClaimData data = ClaimData.get(player.serverLevel());
            Claim claim = data.getClaimAt(pos);

            if (claim == null) {
                context.getSource().sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cVocê não está em um terreno."));
                return 0;
            }

            // As with promotion, removal needs admin rights on this claim or operator level 2.
            if (!claim.isAdmin(player.getUUID()) && !player.hasPermissions(2)) {
                context.getSource().sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cVocê não tem permissão."));
                return 0;
            }

            // Resolution happens after the permission check, so callers without rights get the
            // permission error and no lookup is done for them.
            ResolvedPlayerTarget target = resolvePlayerTarget(context.getSource(), targetInput);
            if (target == null) {
                context.getSource().sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cJogador não encontrado: §6" + targetInput));
                return 0;
            }

            // The owner is never removed through this path, even by an operator.
            if (claim.getOwner().equals(target.uuid())) {
                context.getSource()
                        .sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cNão é possível remover o dono do terreno."));
                return 0;
            }

            // Refuses when the target holds neither role, so removePlayer runs only for someone
            // who actually has one.
            if (!claim.getAdmins().contains(target.uuid()) && !claim.getMembers().contains(target.uuid())) {
                context.getSource().sendFailure(Component
                        .literal("§f§l[§6§lSMK§f§l] §6" + target.displayName() + " §cnão é membro/admin deste terreno."));
                return 0;
            }

            // A single call drops the target from whichever role lists they are in.
            claim.removePlayer(target.uuid());
            data.setDirty();
            context.getSource().sendSuccess(
                    () -> Component.literal("§f§l[§6§lSMK§f§l] §6" + target.displayName()
                            + " §afoi removido do terreno §6" + claim.getName()),
                    true);

            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Deletes the claim at the caller's position and refunds its area in claim blocks to the
     * caller.
     */
    private static int abandonClaim(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            BlockPos pos = player.blockPosition();
            ClaimData data = ClaimData.get(player.serverLevel());
            Claim claim = data.getClaimAt(pos);

            if (claim == null) {
                context.getSource().sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cVocê não está em um terreno."));
                return 0;
            }

            // Only the owner may abandon; operator level gives no bypass here, unlike the admin
            // delete command.
            if (!claim.getOwner().equals(player.getUUID())) {
                context.getSource().sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cApenas o dono pode abandonar o terreno."));
                return 0;
            }

            // Bounds are inclusive on both ends, so X from 0 to 9 and Z from 0 to 4 give 10 × 5 =
            // 50 blocks; height plays no part.
            int area = (claim.getMaxPos().getX() - claim.getMinPos().getX() + 1) *
                    (claim.getMaxPos().getZ() - claim.getMinPos().getZ() + 1);
            // The refund is made before the claim is removed, and the message reads
            // claim.getName() from the same claim object after removal.
            data.refundClaimBlocks(player.getUUID(), area);
            data.removeClaim(claim);

            context.getSource().sendSuccess(
                    () -> Component.literal(
                            "§f§l[§6§lSMK§f§l] §aTerreno §6" + claim.getName() + " §aabandonado. §6+" + area + " §ablocos reembolsados."),
                    true);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Shows the caller only their own balance, without echoing it to operators.
     */
    private static int showClaimBlocks(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            ClaimData data = ClaimData.get(player.serverLevel());
            // This reads from the caller's own level, while the admin block commands use the
            // command source's level.
            int blocks = data.getClaimBlocks(player.getUUID());
            player.displayClientMessage(
                    Component.literal("§f§l[§6§lSMK§f§l] §aBlocos de Proteção: §6" + blocks), false);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Operator view of another player's balance; the false flag keeps it from being relayed to
     * other operators.
     */
    private static int adminShowBlocks(CommandContext<CommandSourceStack> context) {
        try {
            String targetInput = StringArgumentType.getString(context, "player");
            ResolvedPlayerTarget target = resolvePlayerTarget(context.getSource(), targetInput);
            if (target == null) {
                context.getSource().sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cJogador não encontrado: §6" + targetInput));
                return 0;
            }

            // Uses the command source's level, which is where giveblocks, removeblocks and
            // setblocks also write.
            ClaimData data = ClaimData.get(context.getSource().getLevel());
            int blocks = data.getClaimBlocks(target.uuid());
            context.getSource().sendSuccess(
                    () -> Component.literal(
                            "§f§l[§6§lSMK§f§l] §aBlocos de Proteção de §6" + target.displayName() + "§a: §6" + blocks),
                    false);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Lists only the claims the resolved player owns, by name; membership in other claims is not
     * shown here.
     */
    private static int adminListClaims(CommandContext<CommandSourceStack> context) {
        try {
            String targetInput = StringArgumentType.getString(context, "player");
            ResolvedPlayerTarget target = resolvePlayerTarget(context.getSource(), targetInput);
            if (target == null) {
                context.getSource().sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cJogador não encontrado: §6" + targetInput));
                return 0;
            }

            ClaimData data = ClaimData.get(context.getSource().getLevel());
            // Unlike listClaims, this prints a "Nenhum terreno encontrado" line when the owner has
            // no claims.
            List<Claim> owned = data.getClaimsByOwner(target.uuid());
            context.getSource()
                    .sendSuccess(() -> Component.literal("-----------------------------------------------"), false);
            context.getSource().sendSuccess(
                    () -> Component.literal("§f§l[§6§lSMK§f§l] §aTerrenos de §6" + target.displayName() + "§a:"),
                    false);
            for (Claim c : owned) {
                context.getSource().sendSuccess(() -> Component.literal("§f§l[§6§lSMK§f§l] §6- §6" + c.getName()), false);
            }
            if (owned.isEmpty()) {
                context.getSource()
                        .sendSuccess(() -> Component.literal("§f§l[§6§lSMK§f§l] §cNenhum terreno encontrado."), false);
            }
            context.getSource()
                    .sendSuccess(() -> Component.literal("-----------------------------------------------"), false);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Teleports the running operator to a named claim of the given owner, matching names
     * case-insensitively and taking the first match.
     */
    private static int adminTpClaim(CommandContext<CommandSourceStack> context, String claimName) {
        try {
            // Needs a player source to move, so running it from the console throws here and ends
            // with 0.
            ServerPlayer admin = context.getSource().getPlayerOrException();
            String targetInput = StringArgumentType.getString(context, "player");
            ResolvedPlayerTarget target = resolvePlayerTarget(context.getSource(), targetInput);
            if (target == null) {
                context.getSource().sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cJogador não encontrado: §6" + targetInput));
                return 0;
            }

            ClaimData data = ClaimData.get(context.getSource().getLevel());
            // Claims are searched in the command source's level, and teleportTo moves the admin
            // within their own current level.
            for (Claim c : data.getClaimsByOwner(target.uuid())) {
                if (c.getName().equalsIgnoreCase(claimName)) {
                    // The destination is the claim's minimum corner, not its middle.
                    BlockPos center = c.getMinPos();
                    // The +0.5 offsets put the admin in the centre of the block column, and Y
                    // comes from the MOTION_BLOCKING heightmap so they land on the top surface
                    // there.
                    admin.teleportTo(center.getX() + 0.5, context.getSource().getLevel().getHeight(net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING, center.getX(), center.getZ()), center.getZ() + 0.5);
                    context.getSource().sendSuccess(
                            () -> Component.literal(
                                    "§f§l[§6§lSMK§f§l] §aTeleportado para o terreno §6" + claimName + " §ade §6"
                                            + target.displayName()),
                            true);
                    return 1;
                }
            }
            context.getSource().sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cTerreno não encontrado."));
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Operator version of showClaimInfo: it looks up the claim by owner and name instead of by
     * position, skips the per-claim permission check, and sends the lines through the command
     * source so the console can use it.
     */
    private static int adminShowClaimInfo(CommandContext<CommandSourceStack> context, String claimName) {
        try {
            String targetInput = StringArgumentType.getString(context, "player");
            ResolvedPlayerTarget target = resolvePlayerTarget(context.getSource(), targetInput);
            if (target == null) {
                context.getSource().sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cJogador não encontrado: §6" + targetInput));
                return 0;
            }

            ClaimData data = ClaimData.get(context.getSource().getLevel());
            Claim claim = null;
            // The search is case-insensitive and the first match wins, as in showClaimInfo.
            for (Claim c : data.getClaimsByOwner(target.uuid())) {
                if (c.getName().equalsIgnoreCase(claimName)) {
                    claim = c;
                    break;
                }
            }

            if (claim == null) {
                context.getSource().sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cTerreno não encontrado."));
                return 0;
            }

            context.getSource()
                    .sendSuccess(() -> Component.literal("-----------------------------------------------"), false);
            // The claim variable is reassigned in the loop, so it is not effectively final and
            // can't be captured by the lambdas; this copy can.
            Claim finalClaim = claim;
            context.getSource().sendSuccess(
                    () -> Component
                            .literal("§f§l[§6§lSMK§f§l] §aInformações do Terreno §6" + finalClaim.getName() + " §7(Admin View):"),
                    false);
            String coords = claim.getMinPos().getX() + ", " + claim.getMinPos().getZ();
            context.getSource().sendSuccess(() -> Component.literal(""), false);
            context.getSource().sendSuccess(
                    () -> Component.literal("§f§l[§6§lSMK§f§l] §aCoords: §6" + coords),
                    false);
            // The owner line reuses the resolved target's name instead of resolving
            // claim.getOwner() again, since the claim was found by that owner's UUID.
            context.getSource().sendSuccess(
                    () -> Component.literal("§f§l[§6§lSMK§f§l] §aDono: §6" + target.displayName()),
                    false);

            if (!claim.getAdmins().isEmpty()) {
                context.getSource().sendSuccess(() -> Component.literal(""), false);
                context.getSource().sendSuccess(() -> Component.literal("§f§l[§6§lSMK§f§l] §aAdmin:"), false);
                for (UUID uuid : claim.getAdmins()) {
                    context.getSource()
                            .sendSuccess(
                                    () -> Component.literal("§f§l[§6§lSMK§f§l] §6- §6" + getPlayerName(context, uuid)),
                                    false);
                }
            }

            if (!claim.getMembers().isEmpty()) {
                context.getSource().sendSuccess(() -> Component.literal(""), false);
                context.getSource().sendSuccess(() -> Component.literal("§f§l[§6§lSMK§f§l] §aMembro:"), false);
                for (UUID uuid : claim.getMembers()) {
                    context.getSource()
                            .sendSuccess(
                                    () -> Component.literal("§f§l[§6§lSMK§f§l] §6- §6" + getPlayerName(context, uuid)),
                                    false);
                }
            }
            context.getSource()
                    .sendSuccess(() -> Component.literal("-----------------------------------------------"), false);

            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Operator deletion of a named claim of the given owner; the blocks are refunded to the owner,
     * not to the operator running it.
     */
    private static int adminDeleteClaim(CommandContext<CommandSourceStack> context, String claimName) {
        try {
            String targetInput = StringArgumentType.getString(context, "player");
            ResolvedPlayerTarget target = resolvePlayerTarget(context.getSource(), targetInput);
            if (target == null) {
                context.getSource().sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cJogador não encontrado: §6" + targetInput));
                return 0;
            }

            ClaimData data = ClaimData.get(context.getSource().getLevel());
            Claim claim = null;
            // Only claims owned by the resolved target are searched, so a claim name alone is
            // never enough to delete someone else's claim.
            for (Claim c : data.getClaimsByOwner(target.uuid())) {
                if (c.getName().equalsIgnoreCase(claimName)) {
                    claim = c;
                    break;
                }
            }
            if (claim == null) {
                context.getSource().sendFailure(Component.literal("§f§l[§6§lSMK§f§l] §cTerreno não encontrado."));
                return 0;
            }

            // The area uses the same inclusive-bounds formula as abandonClaim, so deleting and
            // abandoning the same claim refund the same amount.
            int area = (claim.getMaxPos().getX() - claim.getMinPos().getX() + 1) *
                    (claim.getMaxPos().getZ() - claim.getMinPos().getZ() + 1);
            // As in abandonClaim, the refund comes before the removal, and the message shows the
            // name as typed by the operator, not the stored claim name.
            data.refundClaimBlocks(target.uuid(), area);
            data.removeClaim(claim);
            context.getSource().sendSuccess(
                    () -> Component
                            .literal("§f§l[§6§lSMK§f§l] §aTerreno §6" + claimName + " §ade §6" + target.displayName()
                                    + " §afoi deletado por um admin."),
                    true);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }
}
