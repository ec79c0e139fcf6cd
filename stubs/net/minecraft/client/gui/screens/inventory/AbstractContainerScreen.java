// Stand-in for Minecraft's AbstractContainerScreen; a slot's item is drawn as a coloured square.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T menu;
    protected Minecraft minecraft;
    protected Font font;
    protected int width, height, imageWidth, imageHeight, leftPos, topPos;
    private final List<AbstractWidget> widgets = new ArrayList<>();

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) { this.menu = menu; }
    public T getMenu() { return menu; }
    public List<AbstractWidget> children() { return widgets; }
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        init();
    }
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }
    protected <W extends AbstractWidget> W addRenderableWidget(W widget) {
        widgets.add(widget);
        return widget;
    }
    /**
     * Only widgets take clicks here; Minecraft's container screen also picks up and places items
     * in slots.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return widgets.stream().anyMatch(widget -> widget.mouseClicked(mouseX, mouseY, button));
    }
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) { return false; }
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { renderBg(graphics, partialTick, mouseX, mouseY); }
    /**
     * No background is drawn here, and labels are not shifted by leftPos and topPos as Minecraft
     * shifts them.
     */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        widgets.forEach(widget -> widget.render(graphics, mouseX, mouseY, partialTick));
        for (Slot slot : menu.slots)
            if (slot.hasItem()) {
                int x = leftPos + slot.x + 3, y = topPos + slot.y + 3;
                graphics.fill(x, y, x + 10, y + 10, slot.getItem().getItem().getDescriptionId().hashCode() | 0xFF000000);
            }
        renderLabels(graphics, mouseX, mouseY);
    }
    // No tooltips here.
    protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {}
    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
    protected abstract void renderLabels(GuiGraphics graphics, int mouseX, int mouseY);
}
