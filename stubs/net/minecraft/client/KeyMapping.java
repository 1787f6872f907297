// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

public class KeyMapping {
    private final int keyCode;

    public KeyMapping(String name, int keyCode, String category) { this.keyCode = keyCode; }

    /**
     * Ignores scancode and rebinding, unlike Minecraft's.
     */
    public boolean matches(int keysym, int scancode) { return keysym == keyCode; }
}
