// Stand-in for NeoForge's PayloadRegistrar; no payload arrives here, so handlers are not kept.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PayloadRegistrar {
    public final String version;
    public final Map<CustomPacketPayload.Type<?>, StreamCodec<RegistryFriendlyByteBuf, ?>> playToClient = new HashMap<>();

    public PayloadRegistrar(String version) { this.version = version; }
    /**
     * Returns nothing here, while NeoForge returns the registrar for chaining.
     */
    public <T extends CustomPacketPayload> void playToClient(CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec,
                                                             BiConsumer<T, IPayloadContext> handler) {
        playToClient.put(type, codec);
    }
}
