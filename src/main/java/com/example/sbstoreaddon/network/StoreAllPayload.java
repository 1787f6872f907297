/*
 * Defines the fieldless "store_all" packet a client sends to ask the server to empty its open
 * container into the network, plus the server-side handler that runs the transfer for the sending
 * player.
 */
package com.example.sbstoreaddon.network;

import com.example.sbstoreaddon.logic.StoreLogic;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Пакет от клиента к серверу — положить всё из открытого контейнера в сеть.
 * <p>
 * Сам payload полей не имеет — используем StreamCodec.unit(INSTANCE),
 * что сериализует "пустой" пакет.
 */
public record StoreAllPayload() implements CustomPacketPayload {

    public static final StoreAllPayload INSTANCE = new StoreAllPayload();

    public static final CustomPacketPayload.Type<StoreAllPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(
                    "beyondstorage",
                    "store_all"
            ));

    /**
     * The unit codec writes no bytes and always decodes to INSTANCE.
     */
    public static final StreamCodec<ByteBuf, StoreAllPayload> STREAM_CODEC =
            StreamCodec.unit(INSTANCE);

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handlePayload(StoreAllPayload payload, IPayloadContext context) {
        // enqueueWork defers the transfer to the main game thread, because it changes menu slots
        // and sends chat messages.
        context.enqueueWork(() -> {
            StoreLogic.transferItemsToNetwork(context.player());
        });
    }
}
