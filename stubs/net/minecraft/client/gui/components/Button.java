// Stand-in for Minecraft's Button; it is its own builder here.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final Component message;
    private final Consumer<Button> onPress;

    private Button(Component message, Consumer<Button> onPress) { this.message = message; this.onPress = onPress; }
    public static Button builder(Component message, Consumer<Button> onPress) { return new Button(message, onPress); }
    public Button bounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }
    public Button build() { return this; }
    /**
     * The button is drawn as a flat grey box with its text at a fixed inset, where Minecraft
     * centres the label on a sprite.
     */
    @Override public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fill(x, y, x + width, y + height, 0xFF6F6F6F);
        graphics.drawString(null, message.getString(), x + 3, y + 2, 0xFFFFFFFF, false);
    }
    @Override public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (super.mouseClicked(mouseX, mouseY, button)) onPress.accept(this);
        return super.mouseClicked(mouseX, mouseY, button);
    }
}
