/*
 * Runs the /lanraria signtexture commands through TestHost and checks their effect on a custom
 * sign block entity, reading it through the SignTextureHolder interface. The first test covers
 * set, info and clear, the rejection of a plain-http URL and of a block that is not the custom
 * sign, and the item dropped when a textured, named sign is broken. The second test covers give
 * and the login handler that adds a block entity id to older sign stacks. In the block entity
 * data, the texture is kept as a SignTextureDescriptor tag.
 */
package net.lanraria.signtexture;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.lanraria.TestHost;
import net.lanraria.init.LanrariaModBlocks;
import net.lanraria.init.LanrariaModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

class SignTextureTest {

    /**
     * Returns the most recent chat message the player received; it assumes at least one message
     * exists.
     */
    private static String lastMessage(ServerPlayer player) {
        List<String> messages = TestHost.messages(player);
        return messages.get(messages.size() - 1);
    }

    @Test
    void setInfoClearOnModSignAndDropKeepsTextureAndName() {
        ServerPlayer admin = TestHost.player("SignAdmin");
        // Op level 4 lets the player run the admin subcommands.
        TestHost.server().getPlayerList().op(admin, 4);
        ServerLevel level = admin.serverLevel();
        BlockPos pos = new BlockPos(8100, 64, 8100);
        // The custom sign at pos and the stone block east of it give one valid target and one
        // invalid target for set; flag 3 notifies neighbours and sends the change to clients.
        level.setBlock(pos, LanrariaModBlocks.CUSTOM_SIGN.get().defaultBlockState(), 3);
        level.setBlock(pos.east(), Blocks.STONE.defaultBlockState(), 3);

        TestHost.run(admin, "/lanraria signtexture set 8100 64 8100 https://example.org/a.png?token=segredo");
        SignTextureHolder holder = (SignTextureHolder) level.getBlockEntity(pos);
        assertEquals("https://example.org/a.png?token=segredo", holder.lanraria$getSignTexture().orElseThrow().url());
        TestHost.run(admin, "/lanraria signtexture info 8100 64 8100");
        // The info output replaces the URL's query string with a placeholder, so the token set
        // above never appears in chat, and the mode reads skin when set was given no mode.
        assertEquals("URL: https://example.org/a.png?<redacted> | modo: skin", lastMessage(admin));

        // A URL with the http scheme is refused and leaves the stored texture as it was.
        TestHost.run(admin, "/lanraria signtexture set 8100 64 8100 http://example.org/b.png");
        assertTrue(lastMessage(admin).contains("URL invalida"));
        TestHost.run(admin, "/lanraria signtexture set 8101 64 8100 https://example.org/b.png");
        assertTrue(lastMessage(admin).contains("nao e uma Placa Personalizada"));
        // Neither refused set changed the texture stored earlier.
        assertEquals("https://example.org/a.png?token=segredo", holder.lanraria$getSignTexture().orElseThrow().url());

        TestHost.run(admin, "/lanraria signtexture clear 8100 64 8100");
        assertTrue(holder.lanraria$getSignTexture().isEmpty());
        TestHost.run(admin, "/lanraria signtexture info 8100 64 8100");
        assertEquals("A placa nao possui textura remota.", lastMessage(admin));

        // Breaking a textured, named sign drops a sign item that keeps both.
        TestHost.run(admin, "/lanraria signtexture set 8100 64 8100 https://example.org/c.png");
        // The preserved name becomes the hover name of the dropped item.
        holder.lanraria$setPreservedName(Component.literal("Loja"));
        // With drops enabled, destroyBlock spawns item entities near pos, so the search box is pos
        // widened by one block.
        level.destroyBlock(pos, true, admin);
        ItemStack drop = level.getEntitiesOfClass(ItemEntity.class, new net.minecraft.world.phys.AABB(pos).inflate(1)).stream()
                .map(ItemEntity::getItem).filter(s -> s.is(LanrariaModItems.CUSTOM_SIGN.get())).findFirst().orElseThrow();
        assertEquals("Loja", drop.getHoverName().getString());
        CompoundTag tag = drop.get(DataComponents.BLOCK_ENTITY_DATA).copyTag();
        assertEquals("https://example.org/c.png", SignTextureDescriptor.parse(tag).orElseThrow().url());
        // The drop's block entity data carries the id lanraria:mod_sign alongside the texture, so
        // the texture can be restored when the sign is placed again.
        assertEquals("lanraria:mod_sign", tag.getString("id"));
    }

    @Test
    void giveHandsOutTexturedSignsAndLoginRepairsOldStacks() {
        ServerPlayer alice = TestHost.player("SignAlice");
        // A null source runs the command as the server, so no operator player is needed.
        TestHost.run(null, "/lanraria signtexture give SignAlice https://example.org/d.png");
        ItemStack given = alice.getInventory().items.stream().filter(s -> s.is(LanrariaModItems.CUSTOM_SIGN.get())).findFirst().orElseThrow();
        assertEquals("https://example.org/d.png",
                SignTextureDescriptor.parse(given.get(DataComponents.BLOCK_ENTITY_DATA).copyTag()).orElseThrow().url());
        // An ftp URL is refused, and the count of signs stays at the one handed out before.
        TestHost.run(null, "/lanraria signtexture give SignAlice ftp://example.org/d.png");
        assertEquals(1, alice.getInventory().items.stream().filter(s -> s.is(LanrariaModItems.CUSTOM_SIGN.get())).count());

        // The stack is built with only the texture tag and no block entity id, which is the form
        // the login handler is expected to repair.
        CompoundTag old = new CompoundTag();
        old.put(SignTextureDescriptor.TAG_KEY, new SignTextureDescriptor("https://example.org/e.png", SignTextureDescriptor.Mode.SKIN).toTag());
        ItemStack oldStack = new ItemStack(LanrariaModItems.CUSTOM_SIGN.get());
        oldStack.set(DataComponents.BLOCK_ENTITY_DATA, CustomData.of(old));
        // Slot 20 is a main inventory slot, so the handler has to scan beyond the hotbar to reach
        // it.
        alice.getInventory().items.set(20, oldStack);
        // Posting the login event directly runs the repair handler without reconnecting the
        // player.
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(alice));
        assertEquals("lanraria:mod_sign", alice.getInventory().items.get(20).get(DataComponents.BLOCK_ENTITY_DATA).copyTag().getString("id"));
    }
}
