/*
 * Checks the home commands end to end: /sethome, /home, /delhome and /dev_home. This covers the
 * client screens they open, the storage save and load, the three-home limit and operator-only
 * access to others' homes. Commands run through TestHost.run, and results are read from
 * HomeStorage, the last chat message or sent packets. Client screens appear only after a tick, and
 * tests on the shared local player start with no homes.
 */
package net.lanraria.homes;

import static net.lanraria.homes.HomesTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import earth.terrarium.olympus.client.components.buttons.Button;
import earth.terrarium.olympus.client.components.compound.LayoutWidget;
import earth.terrarium.olympus.client.components.textbox.TextBox;
import earth.terrarium.tempad.api.locations.NamedGlobalVec3;
import earth.terrarium.tempad.common.entity.TimedoorEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.lanraria.TestHost;
import net.lanraria.client.gui.HomeListScreen;
import net.lanraria.client.gui.HomeSetScreen;
import net.lanraria.network.OpenHomeListScreenPacket;
import net.lanraria.world.saveddata.HomeStorage;
import org.junit.jupiter.api.Test;

class HomeCommandTest {
    private static HomeStorage storage() {
        // Looked up from the overworld on each call rather than cached, so each test sees the
        // server's current storage.
        return HomeStorage.get(TestHost.server().overworld());
    }

    // The local player is shared with other test classes: start its homes afresh
    private static ServerPlayer localWithoutHomes() {
        ServerPlayer local = TestHost.localPlayer("HomeLocal");
        // Iterates a copy of the names so removing homes does not change the collection being
        // walked.
        for (String name : new ArrayList<>(storage().getHomes(local.getUUID()).keySet()))
            storage().removeHome(local.getUUID(), name);
        return local;
    }

    @Test
    void sethomeSavesHomeAtPlayerAndItSurvivesSaveAndLoad() {
        ServerPlayer alice = TestHost.player("HomeAlice");
        alice.teleportTo(10.5, 70, -3.5);
        // Yaw 90 is expected back as the home's angle after the round trip.
        alice.setYRot(90f);
        TestHost.run(alice, "/sethome casa");
        assertTrue(lastMessage(alice).contains("Home casa definida"), lastMessage(alice));
        NamedGlobalVec3 home = storage().getHome(alice.getUUID(), "casa");
        assertEquals(new Vec3(10.5, 70, -3.5), home.getPos());
        assertEquals(Level.OVERWORLD, home.getDimension());

        // Saves to NBT and loads into a new storage to show position, dimension, angle and colour
        // all survive.
        CompoundTag saved = storage().save(new CompoundTag(), TestHost.server().registryAccess());
        NamedGlobalVec3 loaded = HomeStorage.load(saved, TestHost.server().registryAccess()).getHome(alice.getUUID(), "casa");
        assertEquals(home.getPos(), loaded.getPos());
        assertEquals(Level.OVERWORLD, loaded.getDimension());
        assertEquals(90f, loaded.getAngle());
        assertEquals(home.getColor().getValue(), loaded.getColor().getValue());
    }

    @Test
    void sethomeWithoutNameOpensScreenWhoseDoneSavesTheHome() {
        ServerPlayer local = localWithoutHomes();
        TestHost.run(local, "/sethome");
        // The screen opens on the client one tick after the command.
        TestHost.tick(1);
        HomeSetScreen screen = assertInstanceOf(HomeSetScreen.class, Minecraft.getInstance().screen);
        List<TextBox> boxes = screen.children().stream().filter(TextBox.class::isInstance).map(TextBox.class::cast).collect(Collectors.toList());
        // The first text box takes the colour as a hex string, the second the name.
        boxes.get(0).setValue("#00FF00"); // colour
        boxes.get(1).setValue("varanda"); // name
        // The done button is told apart from the others only by its width of 48.
        Button done = buttons(screen).stream().filter(b -> b.getWidth() == 48).findFirst().orElseThrow();
        click(screen, done);
        assertNull(Minecraft.getInstance().screen);
        // One more tick for the server to handle what the screen sent.
        TestHost.tick(1);
        NamedGlobalVec3 home = storage().getHome(local.getUUID(), "varanda");
        assertNotNull(home);
        assertEquals(0x00FF00, home.getColor().getValue());
        assertTrue(lastMessage(local).contains("Home varanda definida"));
    }

    @Test
    void fourthHomePastTheLimitIsRefusedButReplacingOneIsNot() {
        ServerPlayer carol = TestHost.player("HomeCarol");
        // Three homes fill the limit, so a fourth new name is refused.
        for (String name : new String[] { "a", "b", "c" })
            TestHost.run(carol, "/sethome " + name);
        TestHost.run(carol, "/sethome d");
        assertTrue(lastMessage(carol).contains("limite de 3 homes"), lastMessage(carol));
        assertNull(storage().getHome(carol.getUUID(), "d"));
        // Reusing name a from a new spot replaces that home in place: the position changes and the
        // count stays 3.
        carol.teleportTo(50.5, 64, 50.5);
        TestHost.run(carol, "/sethome a");
        assertEquals(50.5, storage().getHome(carol.getUUID(), "a").getPos().x);
        assertEquals(3, storage().getHomes(carol.getUUID()).size());
    }

    @Test
    void homeOpensTimedoorThatLeadsHomeAndDelhomeRemovesIt() {
        ServerPlayer dora = TestHost.player("HomeDora");
        ServerLevel level = dora.serverLevel();
        dora.teleportTo(100.5, 64, 100.5);
        TestHost.run(dora, "/sethome casa");
        dora.teleportTo(0.5, 64, 300.5);
        TestHost.run(dora, "/home casa");
        assertTrue(lastMessage(dora).contains("Abrindo portal para casa"), lastMessage(dora));
        // doorsOf keeps only entry doors, so a single match means one timedoor pair was opened.
        List<TimedoorEntity> doors = doorsOf(level, dora);
        assertEquals(1, doors.size());
        assertEquals(new Vec3(100.5, 64, 100.5), doors.get(0).getTarget().getPos());
        // the receiving door stands at the home
        TimedoorEntity exit = (TimedoorEntity) level.getEntity(doors.get(0).getLinkedPortalId());
        assertEquals(new Vec3(100.5, 64, 100.5), exit.position());
        // Stepping into the entry door must land Dora exactly on the home.
        stepInto(dora, doors.get(0));
        assertAt(new Vec3(100.5, 64, 100.5), dora);

        // Unknown names give the same not-found reply for /home and /delhome.
        TestHost.run(dora, "/home nada");
        assertTrue(lastMessage(dora).contains("Home nada não encontrada"));
        TestHost.run(dora, "/delhome casa");
        assertTrue(lastMessage(dora).contains("Home casa removida"));
        assertNull(storage().getHome(dora.getUUID(), "casa"));
        TestHost.run(dora, "/delhome nada");
        assertTrue(lastMessage(dora).contains("Home nada não encontrada"));
    }

    @Test
    void homeListScreenShowsHomesAndItsDeleteRemovesOne() {
        ServerPlayer local = localWithoutHomes();
        TestHost.run(local, "/sethome jardim");
        // /home with no name sends the list packet instead of opening a door. The last packet
        // holds only jardim because the list was emptied first.
        TestHost.run(local, "/home");
        List<OpenHomeListScreenPacket> sent = TestHost.payloads(local, OpenHomeListScreenPacket.class);
        assertEquals(List.of("jardim"), sent.get(sent.size() - 1).homes().stream().map(OpenHomeListScreenPacket.HomeEntry::name).toList());
        TestHost.tick(1);
        HomeListScreen screen = assertInstanceOf(HomeListScreen.class, Minecraft.getInstance().screen);
        LayoutWidget<?> list = screen.children().stream().filter(LayoutWidget.class::isInstance).map(c -> (LayoutWidget<?>) c).findFirst().orElseThrow();
        click(screen, list); // selects the first (only) home
        // The delete button is found by its width of 7 and must be usable once a home is selected.
        Button delete = buttons(screen).stream().filter(b -> b.getWidth() == 7).findFirst().orElseThrow();
        assertTrue(delete.visible && delete.active);
        click(screen, delete);
        // A tick for the server to process the delete request.
        TestHost.tick(1);
        assertNull(storage().getHome(local.getUUID(), "jardim"));
        assertTrue(lastMessage(local).contains("Home jardim removida"));
    }

    @Test
    void operatorSeesAndVisitsOthersHomesAndOthersCannot() {
        ServerPlayer eve = TestHost.player("HomeOpEve");
        // Operator level 2 unlocks viewing and visiting others' homes.
        TestHost.server().getPlayerList().op(eve, 2);
        ServerPlayer bob = TestHost.player("HomeBob");
        bob.teleportTo(-20.5, 64, 7.5);
        TestHost.run(bob, "/sethome casa");

        TestHost.run(eve, "/dev_home HomeBob");
        List<OpenHomeListScreenPacket> sent = TestHost.payloads(eve, OpenHomeListScreenPacket.class);
        OpenHomeListScreenPacket last = sent.get(sent.size() - 1);
        assertEquals("HomeBob", last.ownerName());
        assertEquals(bob.getUUID(), last.ownerId());
        // An x of −20.5 matches Bob's home, showing the packet carries Bob's homes.
        assertEquals(-20.5, last.homes().get(0).x());

        // The owner:name form addresses another player's home.
        TestHost.run(eve, "/home HomeBob:casa");
        assertEquals(new Vec3(-20.5, 64, 7.5), doorsOf(eve.serverLevel(), eve).get(0).getTarget().getPos());

        ServerPlayer frank = TestHost.player("HomeFrank");
        TestHost.run(frank, "/home HomeBob:casa");
        assertTrue(lastMessage(frank).contains("não tem permissão"), lastMessage(frank));
        assertTrue(doorsOf(frank.serverLevel(), frank).isEmpty());
        // The count is taken before the command, so any reply can be detected without depending on
        // its wording.
        int before = TestHost.messages(frank).size();
        TestHost.run(frank, "/dev_home HomeBob");
        assertTrue(TestHost.payloads(frank, OpenHomeListScreenPacket.class).isEmpty());
        assertTrue(TestHost.messages(frank).size() > before); // the dispatcher's refusal
    }
}
