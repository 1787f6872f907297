// Stand-in for NeoForge's PacketDistributor: delivers to the server in this process.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    public static Player serverPlayer; // the server side of this connection, set by the host

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (CustomPacketPayload next : Stream.concat(Stream.of(payload), Stream.of(payloads)).toList()) {
            IPayloadHandler<CustomPacketPayload> handler = PayloadRegistrar.TO_SERVER.get(next.type());
            if (handler == null) throw new UnsupportedOperationException(next.type().id() + " is not registered");
            // Runs the handler at once in this process, with serverPlayer as sender, where
            // NeoForge's sends over the connection.
            handler.handle(next, new ServerContext(serverPlayer));
        }
    }

    private record ServerContext(Player player) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            // Runs the task at once on the caller's thread, where NeoForge's queues it for the
            // main thread.
            task.run();
            return CompletableFuture.completedFuture(null);
        }
    }
}
