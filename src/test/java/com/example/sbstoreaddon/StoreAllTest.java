/*
 * Exercises the store-all key end to end through the host. Each test opens a chest screen for one
 * player, presses K, and checks the chest, the player's slots, the network and the chat lines. The
 * player records the text of each message, and @BeforeAll loads the mod on the client once.
 */
package com.example.sbstoreaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.example.sbstoreaddon.network.StoreAllPayload;
import com.wintercogs.beyonddimensions.Api.DataBase.DimensionsNet;
import host.ExampleHost;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class StoreAllTest {
    /**
     * One shared Item, so every cobblestone stack is the same item and the network totals them
     * under one entry.
     */
    static final Item COBBLESTONE = new Item("cobblestone");
    final List<String> messages = new ArrayList<>();
    final Player player = new Player() {
        @Override
        public void displayClientMessage(Component message, boolean overlay) {
            messages.add(message.getString());
        }
    };
    final SimpleContainer chest = new SimpleContainer(27);

    @BeforeAll
    static void loadMod() throws Exception {
        assertEquals(1, ExampleHost.load(Dist.CLIENT).size());
    }

    @Test
    void theStoreAllKeyInAContainerScreenMovesTheChestIntoTheNetwork() {
        DimensionsNet net = new DimensionsNet(player, 1000);
        // Slots 0 and 1 get 64 and 10, which is 74 items in 2 stacks, as the expected message
        // says.
        fill(64, 10);
        // A matching stack in the player's own slot, which must stay at 16 because only chest
        // slots are emptied.
        player.getInventory().items.set(0, new ItemStack(COBBLESTONE, 16));
        Screen chestScreen = ExampleHost.openScreen(player, chestMenu());
        // Neither K outside a container screen nor J inside one is taken, and nothing moves yet.
        assertFalse(ExampleHost.pressKey(new Screen(null) {}, GLFW.GLFW_KEY_K));
        assertFalse(ExampleHost.pressKey(chestScreen, GLFW.GLFW_KEY_J));
        assertTrue(ExampleHost.pressKey(chestScreen, GLFW.GLFW_KEY_K));
        assertEquals("[]", chest.toString());
        assertEquals(16, player.getInventory().items.get(0).getCount());
        assertEquals("{cobblestone=74}", net.getUnifiedStorage().toString());
        assertEquals(List.of("Stored 74 items from 2 stacks"), messages);
    }

    @Test
    void reportsNoNetworkAPartialStoreAFullNetworkAndAnEmptyChest() {
        fill(64);
        // There is no network yet, so only that message appears.
        pressStoreAll();
        new DimensionsNet(player, 40);
        // The 40-capacity net takes 40 of the 64, leaving 24, and the next press finds it full.
        pressStoreAll();
        pressStoreAll();
        assertEquals(24, chest.getItem(0).getCount());
        // A zero-count stack counts as empty, so the last press has nothing to store.
        fill(0);
        pressStoreAll();
        assertEquals(List.of("You have no Dimensions network", "Stored 40 items from 1 stacks",
                "The network is full", "Nothing to store"), messages);
    }

    @Test
    void leavesLockedSlotsTheInventoryMenuAndNetworkMenusAlone() {
        new DimensionsNet(player, 1000);
        fill(64, 10);
        ChestMenu locked = chestMenu();
        // Slot 0 refuses pickup, so its 64 stay and only slot 1's 10 move.
        locked.slots.set(0, new Slot(chest, 0, 0, 0) {
            @Override
            public boolean mayPickup(Player player) {
                return false;
            }
        });
        pressStoreAll(locked);
        // The player's inventory menu and a DimensionsNetMenu are left alone, with no message and
        // no change.
        pressStoreAll(player.inventoryMenu);
        pressStoreAll(new DimensionsNetMenu());
        assertEquals("[64 cobblestone]", chest.toString());
        assertEquals(List.of("Stored 10 items from 1 stacks"), messages);
    }

    @Test
    void aDedicatedServerTakesThePayloadButRegistersNoKey() throws Exception {
        // A dedicated server registers no key. load clears the payload handlers first, so sending
        // the payload directly shows that the server side registers its own.
        assertTrue(ExampleHost.load(Dist.DEDICATED_SERVER).isEmpty());
        new DimensionsNet(player, 1000);
        fill(64);
        ExampleHost.openScreen(player, chestMenu());
        PacketDistributor.sendToServer(StoreAllPayload.INSTANCE);
        assertEquals(List.of("Stored 64 items from 1 stacks"), messages);
    }

    void fill(int... counts) {
        for (int i = 0; i < counts.length; i++) chest.setItem(i, new ItemStack(COBBLESTONE, counts[i]));
    }

    void pressStoreAll() {
        pressStoreAll(chestMenu());
    }

    /**
     * A new screen per press sets the open menu and the sending player again.
     */
    void pressStoreAll(AbstractContainerMenu menu) {
        ExampleHost.pressKey(ExampleHost.openScreen(player, menu), GLFW.GLFW_KEY_K);
    }

    ChestMenu chestMenu() {
        return new ChestMenu(null, 1, player.getInventory(), chest, 3);
    }

    class DimensionsNetMenu extends ChestMenu {
        DimensionsNetMenu() {
            super(null, 2, player.getInventory(), chest, 3);
        }
    }
}
