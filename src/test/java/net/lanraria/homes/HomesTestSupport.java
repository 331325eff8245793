/*
 * Assertion and interaction helpers for the home tests. They read the last chat line as plain
 * text, find a player's entry timedoors, step into a door, compare positions, collect buttons and
 * click widgets. Each works on live test-host state and fails through JUnit assertions rather than
 * returning error values.
 */
package net.lanraria.homes;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import earth.terrarium.olympus.client.components.buttons.Button;
import earth.terrarium.tempad.common.entity.TimedoorEntity;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.lanraria.TestHost;

/** Small helpers shared by the homes/TPA/shop tests. */
final class HomesTestSupport {
    private HomesTestSupport() {
    }

    static String lastMessage(ServerPlayer player) {
        List<String> messages = TestHost.messages(player);
        // Fails with the player's name when no message arrived, instead of an index error.
        assertFalse(messages.isEmpty(), "no message reached " + player.getName().getString());
        // Drops each section sign together with the character after it.
        return messages.get(messages.size() - 1).replaceAll("§.", ""); // plain text, without colour codes
    }

    /** The entry doors the player owns in the level (the ones that lead somewhere). */
    static List<TimedoorEntity> doorsOf(ServerLevel level, ServerPlayer owner) {
        // Scans every entity in the level. A door counts when this player owns it, it has a target
        // and it is not removed.
        return StreamSupport.stream(level.getAllEntities().spliterator(), false)
                .filter(e -> e instanceof TimedoorEntity door && owner.getUUID().equals(door.getOwner()) && door.getTarget() != null && !e.isRemoved())
                .map(e -> (TimedoorEntity) e).collect(Collectors.toList());
    }

    /** Walks the player into the door and lets it act. */
    static void stepInto(ServerPlayer player, TimedoorEntity door) {
        player.teleportTo(door.getX(), door.getY(), door.getZ());
        TestHost.tick(1);
    }

    static void assertAt(Vec3 expected, ServerPlayer player) {
        // Each axis may differ by up to 1e-6, so small rounding in movement does not fail the
        // check.
        assertEquals(expected.x, player.getX(), 1e-6);
        assertEquals(expected.y, player.getY(), 1e-6);
        assertEquals(expected.z, player.getZ(), 1e-6);
    }

    static List<Button> buttons(Screen screen) {
        // Keeps only Olympus buttons, leaving out other widgets such as text boxes.
        return screen.children().stream().filter(Button.class::isInstance).map(Button.class::cast).collect(Collectors.toList());
    }

    static void click(Screen screen, AbstractWidget widget) {
        // Clicks one pixel inside the widget's top-left corner with button 0, the left button. The
        // screen must report the click as handled.
        assertTrue(screen.mouseClicked(widget.getX() + 1, widget.getY() + 1, 0), "click not taken");
    }
}
