/*
 * Tests how the backpack bridge finds backpacks on a player and spreads a stack over them, with
 * each backpack holding 10 items. A stack comes back untouched while no backpack is carried;
 * otherwise the backpacks fill in a fixed slot order and the rest is returned.
 */
package com.example.sbstoreaddon.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;
import org.junit.jupiter.api.Test;

class SophisticatedBackpacksBridgeTest {
    static final Item STONE = new Item("stone");
    static final BackpackItem BACKPACK = new BackpackItem("backpack", 10);
    final Player player = new Player();
    final Inventory inventory = player.getInventory();

    @Test
    void onlyACarriedBackpackTakesAStack() {
        ItemStack stack = new ItemStack(STONE, 10);
        // A stone stack in slot 0 is not a backpack and does not count.
        inventory.items.set(0, new ItemStack(STONE, 1));
        assertFalse(SophisticatedBackpacksBridge.hasAnyBackpack(player));
        assertSame(stack, SophisticatedBackpacksBridge.insertIntoPlayerBackpacks(player, stack));
        assertEquals(10, stack.getCount());
        // Slot 35, the last main slot, is searched as well.
        inventory.items.set(35, new ItemStack(BACKPACK, 1));
        assertTrue(SophisticatedBackpacksBridge.hasAnyBackpack(player));
    }

    @Test
    void aStackSpillsThroughChestOffhandSelectedThenTheRestAndWhatIsLeftComesBack() {
        // Armor index 2 is the chest slot. Slot 0 is filled last, though it comes first in the
        // main slots.
        inventory.armor.set(2, new ItemStack(BACKPACK, 1));
        inventory.offhand.set(0, new ItemStack(BACKPACK, 1));
        inventory.items.set(inventory.selected = 4, new ItemStack(BACKPACK, 1));
        inventory.items.set(0, new ItemStack(BACKPACK, 1));
        List<ItemStack> backpacks = List.of(inventory.armor.get(2), inventory.offhand.get(0), inventory.items.get(4),
                inventory.items.get(0));

        // 25 stone go 10 into the chest backpack, 10 into the offhand, 5 into selected slot 4, and
        // none into slot 0.
        assertTrue(SophisticatedBackpacksBridge.insertIntoPlayerBackpacks(player, new ItemStack(STONE, 25)).isEmpty());
        // What a backpack holds is what is left over when 10 more are stashed in a simulation.
        assertEquals(List.of(10, 10, 5, 0),
                backpacks.stream().map(b -> BACKPACK.stash(b, new ItemStack(STONE, 10), true).getCount()).toList());
        // Room left is 0, 0, 5 and 10, so 15 of the 20 fit and 5 come back.
        assertEquals(5, SophisticatedBackpacksBridge.insertIntoPlayerBackpacks(player, new ItemStack(STONE, 20)).getCount());
    }
}
