/*
 * Moves every item from the player's currently open container into a DimensionsNet unified storage
 * reached through BeyondDimensionsBridge, then reports the result as an action-bar message. The
 * checks run in a fixed order (open menu, API availability, network, storage), and each failure
 * stops the method, some with a red message. Items are moved slot by slot, so a partly full
 * network leaves leftovers in their slots while earlier slots are already emptied.
 */
package com.example.sbstoreaddon.logic;

import com.example.sbstoreaddon.compat.BeyondDimensionsBridge;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public final class StoreLogic {

    private StoreLogic() {
    }

    public static void transferItemsToNetwork(Player player) {
        AbstractContainerMenu menu = player.containerMenu;
        // With no menu open, or only the player's own inventory screen, there is no external
        // container to empty.
        if (menu == null || menu instanceof InventoryMenu) return;

        String menuName = menu.getClass().getSimpleName();
        // Menus whose simple class name contains either marker are left alone; the match is by
        // class name only.
        if (menuName.contains("DimensionsNet") || menuName.contains("DimensionsCraft")) return;

        // Проверка доступности DimensionsNet API
        if (!BeyondDimensionsBridge.isApiAvailable()) {
            player.displayClientMessage(
                    Component.translatable("message.beyondstorage.api_unavailable")
                            .withStyle(ChatFormatting.RED),
                    true);
            return;
        }

        // Ищем сеть DimensionsNet через API
        Object net = BeyondDimensionsBridge.getNetFromPlayer(player);
        if (net == null) {

            player.displayClientMessage(
                    Component.translatable("message.beyondstorage.no_network")
                            .withStyle(ChatFormatting.RED),
                    true);
            return;
        }

        Object storage = BeyondDimensionsBridge.getUnifiedStorage(net);
        // A network without a unified storage gives the same no_network message as having no
        // network at all.
        if (storage == null) {

            player.displayClientMessage(
                    Component.translatable("message.beyondstorage.no_network")
                            .withStyle(ChatFormatting.RED),
                    true);
            return;
        }

        int movedStacks = 0;
        int movedItems = 0;
        boolean networkFull = false;

        // Перебираем слоты контейнера и перекладываем ВСЁ в сеть
        for (Slot slot : menu.slots) {
            // Slots backed by the player's own inventory are skipped, so only the opened
            // container's slots are emptied.
            if (slot.container == player.getInventory()) continue;
            // A slot must allow both taking and placing its current stack; a slot refusing either
            // keeps its items.
            if (!slot.hasItem() || !slot.mayPickup(player) || !slot.mayPlace(slot.getItem())) continue;

            ItemStack sourceStack = slot.getItem();
            int originalCount = sourceStack.getCount();

            // Вставляем всё в сеть и узнаём остаток; отрицательный остаток — вставка не удалась
            int remaining = BeyondDimensionsBridge.insertAndGetRemaining(storage, sourceStack);
            // A negative result means the insert failed: the slot is untouched, not counted, and
            // does not mark the network as full.
            if (remaining < 0) continue;

            // For example, 64 items with 10 left over gives moved 54, the slot is rewritten with
            // 10, and networkFull becomes true.
            int moved = originalCount - remaining;
            if (remaining > 0) networkFull = true;
            if (moved > 0) {
                movedStacks++;
                movedItems += moved;
                if (remaining > 0) {
                    // The leftover is written back as a fresh copy with the reduced count rather
                    // than by changing the stack handed to the bridge.
                    ItemStack remainingStack = sourceStack.copy();
                    remainingStack.setCount(remaining);
                    slot.set(remainingStack);
                } else {
                    slot.set(ItemStack.EMPTY);
                }
            }
        }

        // Stored wins over network_full, so network_full shows only when nothing at all was moved;
        // broadcastChanges runs only after slots changed.
        if (movedItems > 0) {
            menu.broadcastChanges();
            player.displayClientMessage(
                    Component.translatable("message.beyondstorage.stored", movedItems, movedStacks)
                            .withStyle(ChatFormatting.GREEN),
                    true);
        } else if (networkFull) {
            player.displayClientMessage(
                    Component.translatable("message.beyondstorage.network_full")
                            .withStyle(ChatFormatting.YELLOW),
                    true);
        } else {
            player.displayClientMessage(
                    Component.translatable("message.beyondstorage.nothing_to_store")
                            .withStyle(ChatFormatting.GRAY),
                    true);
        }
    }
}
