/*
 * Carries a list of item stacks as a custom network payload. The codec writes an int count
 * followed by each stack through the vanilla item stack stream codec. It reads them back in the
 * same order into a new list, so the stacks arrive in the order they were sent.
 */
package com.dornelix.tablette.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record StorageSyncPacket(List<ItemStack> items) implements CustomPacketPayload {
    /**
     * The namespace and path together form the payload's key, which the type below wraps.
     */
    public static final ResourceLocation ID_RL = ResourceLocation.fromNamespaceAndPath("tablette", "storage_sync");
    public static final Type<StorageSyncPacket> TYPE = new Type<>(ID_RL);

    public static final StreamCodec<RegistryFriendlyByteBuf, StorageSyncPacket> CODEC = StreamCodec.of(
        (buf, pkt) -> {
            // The count goes first so the decoder knows how many stacks follow; an empty list is
            // sent as the count 0 alone.
            buf.writeInt(pkt.items.size());
            for (ItemStack stack : pkt.items) {
                ItemStack.STREAM_CODEC.encode(buf, stack);
            }
        },
        buf -> {
            int size = buf.readInt();
            // The list is presized to the count just read before the loop fills it.
            List<ItemStack> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                list.add(ItemStack.STREAM_CODEC.decode(buf));
            }
            return new StorageSyncPacket(list);
        }
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    // Aucun traitement côté client
    public static void handleClient(StorageSyncPacket pkt, IPayloadContext ctx) {}
}
