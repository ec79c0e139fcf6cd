// Stand-in for Minecraft's EditBox, drawn without a border.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32, textColor;

    /**
     * Width, height and message are dropped, so clicks never land on this box, unlike in
     * Minecraft.
     */
    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        this.font = font;
        this.x = x;
        this.y = y;
    }
    public void setMaxLength(int maxLength)   { this.maxLength = maxLength; }
    public void setBordered(boolean bordered) {}
    public void setTextColor(int textColor)   { this.textColor = textColor; }
    public String getValue()                  { return value; }
    public void setValue(String text)         { value = text.substring(0, Math.min(text.length(), maxLength)); }
    @Override public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.drawString(font, value, x, y, textColor, true);
    }
}
