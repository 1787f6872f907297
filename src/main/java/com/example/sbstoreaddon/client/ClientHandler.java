/*
 * Client half of the store-all key. register adds a key mapping through the mod bus's registration
 * event and puts a screen-key listener on the game bus. That listener sends one payload to the
 * server, and the server's handler does the storing.
 */
package com.example.sbstoreaddon.client;

import com.example.sbstoreaddon.network.StoreAllPayload;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;
import org.lwjgl.glfw.GLFW;

public final class ClientHandler {

    /**
     * Static, so the same instance is both registered and later matched. It defaults to K, and its
     * name and category are translation keys.
     */
    private static final KeyMapping STORE_ALL_KEY =
            new KeyMapping("key.beyondstorage.store_all", GLFW.GLFW_KEY_K, "key.categories.beyondstorage");

    private ClientHandler() {
    }

    // Registers the store-all key, and its listener on the game bus.
    public static void register(IEventBus modBus) {
        modBus.addListener(ClientHandler::registerKeyMappings);
        NeoForge.EVENT_BUS.addListener(ClientHandler::onScreenKeyPressed);
    }

    private static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(STORE_ALL_KEY);
    }

    // In a container screen the key asks the server to store the container, and goes no further.
    private static void onScreenKeyPressed(ScreenEvent.KeyPressed.Pre event) {
        // Screens that are not container screens, and other keys, pass through untouched, so K
        // does nothing extra outside container screens.
        if (!(event.getScreen() instanceof AbstractContainerScreen<?>)
                || !STORE_ALL_KEY.matches(event.getKeyCode(), event.getScanCode())) return;
        PacketDistributor.sendToServer(StoreAllPayload.INSTANCE);
        // Canceling keeps the screen from also handling the key, and the host's pressKey reports
        // this as true.
        event.setCanceled(true);
    }
}
