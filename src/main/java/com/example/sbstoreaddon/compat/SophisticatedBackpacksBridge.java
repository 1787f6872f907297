/*
 * Offers items to backpacks the player carries by calling the backpack mod's stash method through
 * reflection, resolved once on first use. hasAnyBackpack looks through the worn chest slot, the
 * offhand and the main inventory. insertIntoPlayerBackpacks passes each backpack's leftover on to
 * the next and stops as soon as nothing remains. Without the mod, no backpack is ever found and
 * the stack comes back unchanged.
 */
package com.example.sbstoreaddon.compat;

import java.lang.reflect.Method;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class SophisticatedBackpacksBridge {
    private static final String BACKPACK_ITEM_CLASS_NAME = "net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem";
    private static Class<?> backpackItemClass;
    private static Method stashMethod;
    private static boolean initialized = false;
    private static boolean available = false;

    private SophisticatedBackpacksBridge() {
    }

    private static void ensureInitialized() {
        if (initialized) return;
        initialized = true;
        try {
            backpackItemClass = Class.forName(BACKPACK_ITEM_CLASS_NAME);
            // Resolved by exact signature: backpack stack, stack to insert, and a boolean that
            // tryInsert always passes as false.
            stashMethod = backpackItemClass.getMethod("stash", ItemStack.class, ItemStack.class, boolean.class);
            available = true;
        } catch (ReflectiveOperationException ignored) {
            available = false;
        }
    }

    public static boolean hasAnyBackpack(Player player) {
        ensureInitialized();
        if (!available) return false;
        Inventory inv = player.getInventory();
        // The chest equipment slot is checked first; inv.items holds the hotbar and main inventory
        // slots.
        if (isBackpackStack(player.getItemBySlot(EquipmentSlot.CHEST))) return true;
        for (ItemStack stack : inv.offhand) {
            if (isBackpackStack(stack)) return true;
        }
        for (ItemStack stack : inv.items) {
            if (isBackpackStack(stack)) return true;
        }
        return false;
    }

    public static ItemStack insertIntoPlayerBackpacks(Player player, ItemStack toInsert) {
        ensureInitialized();
        if (!available || toInsert.isEmpty()) return toInsert;
        Inventory inv = player.getInventory();

        // Order is chest slot, offhand, selected hotbar slot, then every other item slot; e.g. if
        // the chest backpack takes 40 of a 64 stack, the remaining 24 move on.
        ItemStack remaining = tryInsert(player.getItemBySlot(EquipmentSlot.CHEST), toInsert);
        if (remaining.isEmpty()) return ItemStack.EMPTY;

        for (ItemStack offhandStack : inv.offhand) {
            remaining = tryInsert(offhandStack, remaining);
            if (remaining.isEmpty()) return ItemStack.EMPTY;
        }

        int selectedSlot = inv.selected;
        // The bounds check skips a selected index outside items; the loop below skips this slot so
        // it is not tried twice.
        if (selectedSlot >= 0 && selectedSlot < inv.items.size()) {
            remaining = tryInsert(inv.items.get(selectedSlot), remaining);
            if (remaining.isEmpty()) return ItemStack.EMPTY;
        }
        for (int i = 0; i < inv.items.size(); i++) {
            if (i == selectedSlot) continue;
            remaining = tryInsert(inv.items.get(i), remaining);
            if (remaining.isEmpty()) return ItemStack.EMPTY;
        }
        return remaining;
    }

    private static boolean isBackpackStack(ItemStack stack) {
        return !stack.isEmpty() && backpackItemClass.isInstance(stack.getItem());
    }

    private static ItemStack tryInsert(ItemStack backpackStack, ItemStack toInsert) {
        // Empty and non-backpack stacks pass the input through untouched, so callers can feed any
        // slot.
        if (toInsert.isEmpty() || backpackStack.isEmpty() || !isBackpackStack(backpackStack)) return toInsert;
        try {
            ItemStack remaining = (ItemStack) stashMethod.invoke(backpackStack.getItem(), backpackStack, toInsert, false);
            // A null return, like a reflection failure below, counts as nothing stashed.
            return remaining == null ? toInsert : remaining;
        } catch (ReflectiveOperationException ignored) {
            return toInsert;
        }
    }
}
