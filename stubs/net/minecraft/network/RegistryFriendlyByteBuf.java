// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import static java.nio.charset.StandardCharsets.UTF_8;

import io.netty.buffer.ByteBuf;

public class RegistryFriendlyByteBuf {
    private final ByteBuf source;

    public RegistryFriendlyByteBuf(ByteBuf source) { this.source = source; }
    public void writeInt(int value)                { source.writeInt(value); }
    public int readInt()                           { return source.readInt(); }
    public void writeUtf(String value) {
        byte[] bytes = value.getBytes(UTF_8);
        // The length goes as a plain int with no cap; Minecraft writes a capped var-int.
        source.writeInt(bytes.length).writeBytes(bytes);
    }
    public String readUtf()                        { return source.readCharSequence(source.readInt(), UTF_8).toString(); }
}
