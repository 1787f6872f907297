/*
 * Registers the single client-to-server payload under the "beyondstorage" namespace with version
 * "1.0", sending each received StoreAllPayload to its static handler.
 */
package com.example.sbstoreaddon.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ModPayloads {

    private ModPayloads() {
    }

    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("beyondstorage")
                .versioned("1.0");

        registrar.playToServer(
                StoreAllPayload.TYPE,
                StoreAllPayload.STREAM_CODEC,
                (payload, ctx) -> StoreAllPayload.handlePayload(payload, ctx)
        );
    }
}
