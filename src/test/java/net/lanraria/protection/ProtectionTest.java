/*
 * Tests land claims on a test server. The protection tool's right-clicks select corners or resize
 * a claim, and `/terreno` commands create, manage and abandon claims while charging or refunding
 * the owner's claim-block balance. Break, place and use events are canceled for non-members inside
 * a claim. Further tests cover operator-only admin commands, the enter message shown once on
 * walking in, claim blocks earned by play time up to a cap, and dropping the selection when the
 * tool is let go or the player logs out.
 */
package net.lanraria.protection;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.lanraria.TestHost;
import net.lanraria.init.LanrariaModBlocks;
import net.lanraria.init.LanrariaModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.BlockSnapshot;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import org.junit.jupiter.api.Test;

class ProtectionTest {

    /**
     * Posts a main-hand right-click on the block's top face at its center, and returns the event
     * so callers can check whether it was canceled.
     */
    private static PlayerInteractEvent.RightClickBlock click(ServerPlayer player, int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
        NeoForge.EVENT_BUS.post(event);
        return event;
    }

    /**
     * With the protection tool in the main hand, right-clicks select corners or resize.
     */
    private static ServerPlayer withTool(String name) {
        ServerPlayer player = TestHost.player(name);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LanrariaModItems.PROTECTION_TOOL.get()));
        return player;
    }

    /**
     * Last chat line, or "" when there is none.
     */
    private static String last(ServerPlayer player) {
        List<String> messages = TestHost.messages(player);
        return messages.isEmpty() ? "" : messages.get(messages.size() - 1);
    }

    /**
     * Finds the claim covering the column at y 64, and fails unless one exists and belongs to the
     * owner.
     */
    private static Claim claimOf(ServerPlayer owner, int x, int z) {
        Claim claim = ClaimData.get(owner.serverLevel()).getClaimAt(new BlockPos(x, 64, z));
        assertNotNull(claim);
        assertEquals(owner.getUUID(), claim.getOwner());
        return claim;
    }

    /**
     * Adds a 10x10 claim directly to the level's `ClaimData`, with x to x+9 and z to z+9
     * inclusive. Going around the tool and commands, it takes nothing from the owner's balance.
     */
    private static Claim makeClaim(ServerPlayer owner, int x, int z, String name) {
        Claim claim = new Claim(owner.getUUID(), new BlockPos(x, 64, z), new BlockPos(x + 9, 64, z + 9), name);
        ClaimData.get(owner.serverLevel()).addClaim(claim);
        return claim;
    }

    @Test
    void toolMarksCornersAndCriarSavesClaim() {
        ServerPlayer alice = withTool("ProtAlice");
        // The marked corner is shown through a block update packet carrying the caution block at z
        // 1999, one block north of the click.
        click(alice, 2000, 64, 2000);
        assertTrue(last(alice).contains("Primeiro canto marcado"));
        assertTrue(alice.connection.sent.stream().anyMatch(p -> p instanceof ClientboundBlockUpdatePacket u
                && u.pos().equals(new BlockPos(2000, 64, 1999)) && u.blockState().is(LanrariaModBlocks.CAUTION_BLOCK.get())));

        // A 3x3 selection is too small, and a 20x20 one is refused for lack of claim blocks. The
        // first corner stays marked through both refusals, so the 10x10 click still completes the
        // selection.
        click(alice, 2002, 64, 2002);
        assertTrue(last(alice).contains("Muito pequeno"));
        click(alice, 2019, 64, 2019);
        assertTrue(last(alice).contains("Blocos insuficientes! Você precisa de §6300"));
        click(alice, 2009, 64, 2009);
        assertTrue(TestHost.messages(alice).stream().anyMatch(m -> m.contains("Área selecionada: §610x10")));

        // Creating the claim uses up the balance: afterwards it is 0.
        TestHost.run(alice, "/terreno criar casa");
        assertTrue(TestHost.messages(alice).stream().anyMatch(m -> m.contains("Terreno §6casa §acriado com sucesso!")));
        assertEquals("casa", claimOf(alice, 2005, 2005).getName());
        TestHost.run(alice, "/terreno blocos");
        assertTrue(last(alice).contains("0"), last(alice));
        assertEquals(0, ClaimData.get(alice.serverLevel()).getClaimBlocks(alice.getUUID()));

        // An overlapping selection is refused.
        ServerPlayer carl = withTool("ProtCarl");
        // Carl's selection spans x 1995 to 2012 at z 2003 to 2007, which crosses Alice's claim, so
        // it is refused.
        click(carl, 1995, 64, 2003);
        click(carl, 2012, 64, 2007);
        assertTrue(last(carl).contains("Sobreposição detectada"), last(carl));
    }

    @Test
    void ownerManagesClaimMembersMessageResizeAndAbandon() {
        ServerPlayer alice = TestHost.player("ProtAlice2");
        ServerPlayer bob = TestHost.player("ProtBob2");
        // Balance worked through: 200 here, and `makeClaim` charges nothing. Widening by 5 blocks
        // adds 50 and leaves 150. Abandoning the 15x10 claim refunds 150, giving 300.
        ClaimData.get(alice.serverLevel()).setClaimBlocks(alice.getUUID(), 200);
        Claim claim = makeClaim(alice, 3000, 3000, "sitio");
        alice.teleportTo(3005.5, 64, 3005.5);

        TestHost.run(alice, "/terreno list");
        assertTrue(TestHost.messages(alice).stream().anyMatch(m -> m.contains("- §6sitio")));
        TestHost.run(alice, "/terreno info sitio");
        assertTrue(TestHost.messages(alice).stream().anyMatch(m -> m.contains("Coords")));

        // Alice stands inside sitio, and these commands, which name no claim, change sitio.
        TestHost.run(alice, "/terreno message alterar Bem-vindo ao sitio");
        assertEquals("Bem-vindo ao sitio", claim.getEnterMessage());
        TestHost.run(alice, "/terreno message ativar");
        assertTrue(claim.isEnterMessageEnabled());
        TestHost.run(alice, "/terreno message desativar");
        assertFalse(claim.isEnterMessageEnabled());

        // An unknown player name is refused with the argument parser's error.
        TestHost.run(alice, "/terreno add ProtNobody2");
        assertTrue(last(alice).contains("No player was found"), last(alice));
        TestHost.run(alice, "/terreno add ProtBob2");
        assertTrue(claim.getMembers().contains(bob.getUUID()));
        // Promotion moves Bob from members to admins, `remover` drops all his permission, and
        // `/trust` adds him back as a member.
        TestHost.run(alice, "/terreno promover ProtBob2");
        assertTrue(claim.getAdmins().contains(bob.getUUID()) && !claim.getMembers().contains(bob.getUUID()));
        TestHost.run(alice, "/terreno remover ProtBob2");
        assertFalse(claim.hasPermission(bob.getUUID()));
        TestHost.run(alice, "/trust ProtBob2");
        assertTrue(claim.getMembers().contains(bob.getUUID()));

        // Resize: click the east border, then a point 5 blocks further east, confirm.
        alice.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LanrariaModItems.PROTECTION_TOOL.get()));
        // A click on the east edge at x 3009 enters resize mode. The next click 5 blocks further
        // east sets the new edge, and `expandir` applies it while keeping the members.
        click(alice, 3009, 64, 3005);
        assertTrue(last(alice).contains("Modo redimensionar ativado"));
        click(alice, 3014, 64, 3005);
        TestHost.run(alice, "/terreno expandir");
        assertTrue(TestHost.messages(alice).stream().anyMatch(m -> m.contains("redimensionado com sucesso")));
        Claim resized = claimOf(alice, 3014, 3005);
        assertTrue(resized.getMembers().contains(bob.getUUID()));
        assertEquals(150, ClaimData.get(alice.serverLevel()).getClaimBlocks(alice.getUUID()));

        TestHost.run(alice, "/terreno abandonar");
        assertNull(ClaimData.get(alice.serverLevel()).getClaimAt(new BlockPos(3005, 64, 3005)));
        assertEquals(300, ClaimData.get(alice.serverLevel()).getClaimBlocks(alice.getUUID()));
    }

    @Test
    void operatorAdminCommands() {
        ServerPlayer admin = TestHost.player("ProtAdmin");
        TestHost.server().getPlayerList().op(admin, 4);
        ServerPlayer alice = TestHost.player("ProtAlice3");
        makeClaim(alice, 4000, 4000, "base");
        // The stone at y 70 is what the teleport lands on, leaving the admin at y 71 and centered
        // at x 4000.5.
        alice.serverLevel().setBlock(new BlockPos(4000, 70, 4000), Blocks.STONE.defaultBlockState(), 3);

        // 500 + 50 − 20 = 530.
        TestHost.run(admin, "/terreno admin setblocks ProtAlice3 500");
        TestHost.run(admin, "/terreno admin giveblocks ProtAlice3 50");
        TestHost.run(admin, "/terreno admin removeblocks ProtAlice3 20");
        assertEquals(530, ClaimData.get(alice.serverLevel()).getClaimBlocks(alice.getUUID()));
        TestHost.run(admin, "/terreno admin blocos ProtAlice3");
        assertTrue(last(admin).contains("530"), last(admin));
        TestHost.run(admin, "/terreno admin list ProtAlice3");
        assertTrue(TestHost.messages(admin).stream().anyMatch(m -> m.contains("base")));
        TestHost.run(admin, "/terreno admin info ProtAlice3 base");
        assertTrue(TestHost.messages(admin).stream().anyMatch(m -> m.contains("Coords")));

        TestHost.run(admin, "/terreno admin tp ProtAlice3 base");
        assertEquals(71.0, admin.getY(), 1e-9); // standing on the top block, not at Integer.MIN_VALUE + 1
        assertEquals(4000.5, admin.getX(), 1e-9);

        TestHost.run(admin, "/terreno admin delete ProtAlice3 base");
        assertNull(ClaimData.get(alice.serverLevel()).getClaimAt(new BlockPos(4005, 64, 4005)));

        // Not for plain players.
        ServerPlayer bob = TestHost.player("ProtBob3");
        // A non-operator's admin command leaves the balance unchanged.
        TestHost.run(bob, "/terreno admin setblocks ProtBob3 99999");
        assertNotEquals(99999, ClaimData.get(bob.serverLevel()).getClaimBlocks(bob.getUUID()));
    }

    @Test
    void claimBlocksBreakPlaceAndUseForOthers() {
        ServerPlayer alice = TestHost.player("ProtAlice4");
        ServerPlayer bob = TestHost.player("ProtBob4");
        makeClaim(alice, 5000, 5000, "fort");
        var level = alice.serverLevel();
        BlockPos stone = new BlockPos(5003, 64, 5003);
        BlockPos dirt = new BlockPos(5004, 64, 5004);
        level.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(dirt, Blocks.DIRT.defaultBlockState(), 3);

        // Bob is not a member, so breaking, placing above and right-clicking are all canceled, and
        // `canModifyAt` agrees.
        BlockEvent.BreakEvent breakIt = NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, stone, Blocks.STONE.defaultBlockState(), bob));
        assertTrue(breakIt.isCanceled());
        assertTrue(last(bob).contains("não pode quebrar"));
        BlockEvent.EntityPlaceEvent place = NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(
                BlockSnapshot.create(level.dimension(), level, stone.above()), Blocks.STONE.defaultBlockState(), bob));
        assertTrue(place.isCanceled());
        assertTrue(click(bob, 5003, 64, 5003).isCanceled());
        assertFalse(ProtectionEvents.canModifyAt(bob, level, stone));

        // Bypass blocks may be right-clicked, but still not broken.
        ProtectionConfig.INTERACTION_BYPASS_BLOCK_IDS.set(List.of("minecraft:dirt"));
        try {
            assertFalse(click(bob, 5004, 64, 5004).isCanceled());
            assertTrue(NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, dirt, Blocks.DIRT.defaultBlockState(), bob)).isCanceled());
        } finally {
            ProtectionConfig.INTERACTION_BYPASS_BLOCK_IDS.set(List.of());
        }

        // Owner and outside the claim are free.
        assertFalse(NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, stone, Blocks.STONE.defaultBlockState(), alice)).isCanceled());
        // x 5010 is one past the claim's east edge at 5009, so it is outside the claim.
        assertTrue(ProtectionEvents.canModifyAt(bob, level, new BlockPos(5010, 64, 5003)));

        // Alice stands inside fort, so `add` targets it, after which Bob may break there.
        alice.teleportTo(5005.5, 64, 5005.5);
        TestHost.run(alice, "/terreno add ProtBob4");
        assertFalse(NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, stone, Blocks.STONE.defaultBlockState(), bob)).isCanceled());
        assertTrue(ProtectionEvents.canModifyAt(bob, level, stone));
    }

    @Test
    void enterMessageShownOnceWhenWalkingIn() {
        ServerPlayer alice = TestHost.player("ProtAlice5");
        ServerPlayer bob = TestHost.player("ProtBob5");
        Claim claim = makeClaim(alice, 6000, 6000, "praia");
        claim.setEnterMessage("Bem-vindo a praia");
        // Bob walks in from outside twice. The first time the message is disabled; the second time
        // it appears exactly once over 3 ticks inside, so staying inside does not repeat it.
        bob.teleportTo(5990.5, 64, 5990.5);
        TestHost.tick(1);
        bob.teleportTo(6003.5, 64, 6003.5);
        TestHost.tick(1);
        assertFalse(TestHost.messages(bob).contains("Bem-vindo a praia")); // not active yet

        claim.setEnterMessageEnabled(true);
        bob.teleportTo(5990.5, 64, 5990.5);
        TestHost.tick(1);
        bob.teleportTo(6003.5, 64, 6003.5);
        TestHost.tick(3);
        assertEquals(1, TestHost.messages(bob).stream().filter("Bem-vindo a praia"::equals).count());
    }

    @Test
    void playtimeAccruesBlocksUpToTheCap() {
        ServerPlayer dora = TestHost.player("ProtDora");
        ClaimData data = ClaimData.get(dora.serverLevel());
        data.setClaimBlocks(dora.getUUID(), 1000);
        // 300 blocks an hour is 5 a minute, and 1200 ticks is one minute at 20 ticks per second.
        // The first minute takes 1000 to 1005; the second would reach 1010 but stops at the 1008
        // cap. Both settings are reset in `finally`.
        ProtectionConfig.BLOCKS_ACCRUED_PER_HOUR.set(300); // 5 blocks a minute
        ProtectionConfig.MAX_ACCRUED_BLOCKS.set(1008);
        try {
            TestHost.tick(1200);
            assertEquals(1005, data.getClaimBlocks(dora.getUUID()));
            TestHost.tick(1200);
            assertEquals(1008, data.getClaimBlocks(dora.getUUID()));
        } finally {
            ProtectionConfig.BLOCKS_ACCRUED_PER_HOUR.set(100);
            ProtectionConfig.MAX_ACCRUED_BLOCKS.set(80000);
        }
    }

    @Test
    void lettingGoOfToolOrLoggingOutClearsSelection() {
        ServerPlayer erin = withTool("ProtErin");
        click(erin, 7000, 64, 7000);
        // Swapping the tool for an empty hand cancels the selection, so the next click marks a
        // first corner again.
        NeoForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(erin, EquipmentSlot.MAINHAND,
                new ItemStack(LanrariaModItems.PROTECTION_TOOL.get()), ItemStack.EMPTY));
        assertTrue(last(erin).contains("Seleção de terreno cancelada"));
        click(erin, 7009, 64, 7009);
        assertTrue(last(erin).contains("Primeiro canto marcado")); // starts over

        // After leaving and rejoining under the same name, `criar` asks for an area first, so the
        // selection did not survive the logout.
        TestHost.server().getPlayerList().leave(erin);
        ServerPlayer again = withTool("ProtErin");
        TestHost.run(again, "/terreno criar x");
        assertTrue(last(again).contains("marcar a área primeiro"));
    }
}
