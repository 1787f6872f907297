// Stand-in for Beyond Dimensions' ItemStackKey.
package com.wintercogs.beyonddimensions.Api.DataBase.Stack;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record ItemStackKey(Item item) {
    public ItemStackKey(ItemStack stack) { this(stack.getItem()); }

    @Override
    public String toString() { return item.toString(); }
}
