// Stand-in for Minecraft's GuiGraphics: draws into an image (text alpha 0 means opaque).
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;

public class GuiGraphics {
    private final Graphics2D graphics;

    public GuiGraphics(BufferedImage image) {
        graphics = image.createGraphics();
        graphics.setFont(graphics.getFont().deriveFont(8f));
    }
    public void fill(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }
    /**
     * Font and shadow are ignored here; Minecraft draws a drop shadow when asked.
     */
    public void drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        graphics.setColor(new Color(color | (color >>> 24 == 0 ? 0xFF000000 : 0), true));
        graphics.drawString(text, x, y + 7);
    }
}
