// Stand-in for Sophisticated Backpacks' BackpackItem: each backpack holds up to a capacity.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class BackpackItem extends Item {
    private final int capacity;
    private final Map<ItemStack, List<ItemStack>> contents = new IdentityHashMap<>();

    public BackpackItem(String name, int capacity) {
        super(name);
        this.capacity = capacity;
    }

    public ItemStack stash(ItemStack backpackStack, ItemStack toStash, boolean simulate) {
        List<ItemStack> stored = contents.computeIfAbsent(backpackStack, stack -> new ArrayList<>());
        int moved = Math.min(capacity - stored.stream().mapToInt(ItemStack::getCount).sum(), toStash.getCount());
        if (!simulate && moved > 0) stored.add(toStash.copyWithCount(moved));
        return moved == toStash.getCount() ? ItemStack.EMPTY : toStash.copyWithCount(toStash.getCount() - moved);
    }
}
