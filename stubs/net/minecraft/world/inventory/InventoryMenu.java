// Stand-in for Minecraft's InventoryMenu.
package net.minecraft.world.inventory;

public class InventoryMenu extends AbstractContainerMenu {
    /**
     * Has no slots, unlike Minecraft's.
     */
    public InventoryMenu() { super(null, 0); }
}
