// Stand-in for Minecraft's Rect2i.
package net.minecraft.client.renderer;

public class Rect2i {
}
