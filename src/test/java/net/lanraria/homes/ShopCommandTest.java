/*
 * Runs the shop commands end to end on the test server. In the first test an operator saves a
 * named shop at his exact position, sees it in the list packet, opens a door to it from far away,
 * and removes shops with both delete forms. The second test checks that a player without operator
 * level cannot create or remove shops but can still open a door to one. Each check reads either
 * the latest chat message or the overworld's shop storage right after the command.
 */
package net.lanraria.homes;

import static net.lanraria.homes.HomesTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.lanraria.TestHost;
import net.lanraria.network.OpenShopListScreenPacket;
import net.lanraria.world.saveddata.ShopStorage;
import org.junit.jupiter.api.Test;

class ShopCommandTest {
    private static ShopStorage storage() {
        // Looks up the shop storage on the overworld each time it is called, so every assertion
        // reads the data as it stands after the last command.
        return ShopStorage.get(TestHost.server().overworld());
    }

    @Test
    void operatorSetsListsVisitsAndDeletesShops() {
        ServerPlayer op = TestHost.player("ShopOp");
        // Permission level 2 is what lets this player set and delete shops here; the second test
        // shows the same commands do nothing without it.
        TestHost.server().getPlayerList().op(op, 2);
        op.teleportTo(-40.5, 65, 12.5);
        TestHost.run(op, "/setloja mercado");
        assertTrue(lastMessage(op).contains("Loja mercado definida"), lastMessage(op));
        // The saved position keeps the half-block coordinates exactly, so the shop stores the
        // player's precise position.
        assertEquals(new Vec3(-40.5, 65, 12.5), storage().getShop("mercado").getPos());

        TestHost.run(op, "/loja");
        List<OpenShopListScreenPacket> lists = TestHost.payloads(op, OpenShopListScreenPacket.class);
        // Uses the newest list packet, because earlier commands may have sent older ones to the
        // same player.
        assertTrue(lists.get(lists.size() - 1).shops().stream().anyMatch(s -> s.name().equals("mercado") && s.x() == -40.5));

        // Moving 200 blocks away first means that stepping into the door and arriving at the shop
        // proves a real teleport.
        op.teleportTo(200.5, 64, 0.5);
        TestHost.run(op, "/loja mercado");
        assertTrue(lastMessage(op).contains("portal para a loja mercado"), lastMessage(op));
        stepInto(op, doorsOf(op.serverLevel(), op).get(0));
        assertAt(new Vec3(-40.5, 65, 12.5), op);

        TestHost.run(op, "/delloja mercado");
        assertTrue(lastMessage(op).contains("Loja mercado removida"));
        assertNull(storage().getShop("mercado"));
        TestHost.run(op, "/setloja feira");
        TestHost.run(op, "/loja deletar feira");
        assertNull(storage().getShop("feira"));
        // A missing shop gets the same not-found reply from the delete subcommand and from the
        // visit form.
        TestHost.run(op, "/loja deletar nada");
        assertTrue(lastMessage(op).contains("Loja nada não encontrada"));
        TestHost.run(op, "/loja nada");
        assertTrue(lastMessage(op).contains("Loja nada não encontrada"));
    }

    @Test
    void nonOperatorCannotSetOrDeleteShops() {
        ServerPlayer op = TestHost.player("ShopOp2");
        TestHost.server().getPlayerList().op(op, 2);
        TestHost.run(op, "/setloja padaria");
        ServerPlayer plain = TestHost.player("ShopPlain");
        TestHost.run(plain, "/setloja barraca");
        assertNull(storage().getShop("barraca"));
        TestHost.run(plain, "/delloja padaria");
        TestHost.run(plain, "/loja deletar padaria");
        assertNotNull(storage().getShop("padaria"));
        // but the shop list and its doors are open to everyone
        TestHost.run(plain, "/loja padaria");
        assertEquals(1, doorsOf(plain.serverLevel(), plain).size());
    }
}
