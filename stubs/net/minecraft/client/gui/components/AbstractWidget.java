// Stand-in for Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

public abstract class AbstractWidget {
    protected int x, y, width, height;

    public abstract void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);
    /**
     * Any mouse button counts here, unlike Minecraft's widgets, which take only the left button.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }
}
