/*
 * Mod entry point: its constructor registers network payloads on the mod event bus on both sides.
 * It also adds the client handlers, but only when running on the physical client.
 */
package com.example.sbstoreaddon;

import com.example.sbstoreaddon.client.ClientHandler;
import com.example.sbstoreaddon.network.ModPayloads;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

@Mod(SBStoreAddon.MOD_ID)
public class SBStoreAddon {
    public static final String MOD_ID = "beyondstorage";

    public SBStoreAddon(IEventBus modBus, Dist dist, ModContainer container) {
        modBus.addListener(ModPayloads::registerPayloads);
        if (dist == Dist.CLIENT) {
            ClientHandler.register(modBus);
        }
    }
}
