/*
 * Draws the tablet container screen: a paged storage grid, a 3×3 craft grid with its result slot,
 * the player inventory and the hotbar, all as flat filled rectangles placed by TabletteMenu's
 * layout constants. A borderless search box dims storage items whose names do not match. The arrow
 * buttons and the scroll wheel both go through changePage, which updates the local menu and then
 * sends the page it kept to the server as an inventory button click.
 */
package com.dornelix.tablette.screen;

import com.dornelix.tablette.menu.TabletteMenu;

import static com.dornelix.tablette.menu.TabletteMenu.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public class TabletteScreen extends AbstractContainerScreen<TabletteMenu> {

    /**
     * Each cell is 18 px: a 1 px border on each side around the 16 px item area.
     */
    private static final int S = 18; // taille cellule slot

    // Couleurs
    private static final int COLOR_BG     = 0xFF1B1B1B;
    private static final int COLOR_SLOT   = 0xFF373737;
    private static final int COLOR_BORDER = 0xFF555555;
    private static final int COLOR_OUTER  = 0xFF888888;
    private static final int COLOR_TEXT   = 0xFFAAAAAA;
    private static final int COLOR_BLUE   = 0xFF00AAFF;
    private static final int COLOR_SEP    = 0xFF444444;

    private EditBox searchBox;

    public TabletteScreen(TabletteMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // 286 = 8 + 15 × 18 + 8, the width of a 15-column storage row with 8 px margins on both
        // sides.
        this.imageWidth  = 286;
        this.imageHeight = 222;
    }

    @Override
    protected void init() {
        super.init();

        // The box starts at x+20, just after the ">" glyph at x+10, and its 68 px width ends at
        // x+88, inside the header frame spanning x+8 to x+92. Being borderless, it relies on that
        // frame.
        searchBox = new EditBox(font, leftPos + 20, topPos + 7, 68, 9, Component.literal(""));
        searchBox.setMaxLength(50);
        searchBox.setBordered(false);
        searchBox.setTextColor(0xFFFFFF);
        addRenderableWidget(searchBox);

        addRenderableWidget(Button.builder(Component.literal("<"), b -> changePage(menu.getPage() - 1))
            .bounds(leftPos + 96, topPos + 4, 12, 12).build());
        addRenderableWidget(Button.builder(Component.literal(">"), b -> changePage(menu.getPage() + 1))
            .bounds(leftPos + 112, topPos + 4, 12, 12).build());
    }

    @Override
    protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        int x = leftPos;
        int y = topPos;

        // Fond
        g.fill(x, y, x + imageWidth, y + imageHeight, COLOR_BG);
        drawBorder(g, x, y, imageWidth, imageHeight, COLOR_OUTER);

        // ── Stockage ──────────────────────────────────────────────
        // Header stockage
        g.fill(x + 8, y + 4, x + 92, y + 16, 0xFF2A2A2A);
        drawBorder(g, x + 8, y + 4, 84, 12, COLOR_BORDER);

        g.drawString(font, ">", x + 10, y + 6, COLOR_TEXT, false);

        // Page indicator
        String pageStr = (menu.getPage() + 1) + "/" + menu.getMaxPage();
        g.drawString(font, pageStr, x + 128, y + 6, COLOR_TEXT, false);

        // 5 rangées × 15 colonnes
        for (int row = 0; row < VISIBLE_ROWS; row++) {
            for (int col = 0; col < VISIBLE_COLS; col++) {
                // For example, column 2, row 1 sits at (8 + 36, 18 + 18) = (44, 36) from the
                // screen corner.
                int sx = x + 8 + col * S;
                int sy = y + 18 + row * S;
                drawSlot(g, sx, sy, COLOR_BORDER);
            }
        }

        // ── Séparateur ────────────────────────────────────────────
        g.fill(x + 8, y + 118, x + imageWidth - 8, y + 119, COLOR_SEP);

        // ── Craft ─────────────────────────────────────────────────
        g.drawString(font, "Craft", x + CRAFT_X, y + CRAFT_Y - 8, COLOR_TEXT, false);

        // Grille craft 3×3
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                drawSlot(g, x + CRAFT_X + col * S, y + CRAFT_Y + row * S, COLOR_BORDER);
            }
        }

        // Flèche ▷
        int ax = x + CRAFT_X + 54 + 4;
        int ay = y + CRAFT_Y + 18;
        // The 10 px shaft is 2 px thick, and the 3 × 8 px block at its right end forms the head.
        g.fill(ax, ay + 3, ax + 10, ay + 5, COLOR_BLUE);
        g.fill(ax + 7, ay, ax + 10, ay + 8, COLOR_BLUE);

        // Slot résultat
        drawSlot(g, x + RESULT_X, y + RESULT_Y, COLOR_BLUE);

        // ── Inventaire joueur ──────────────────────────────────────
        g.drawString(font, "Inventaire", x + INV_X, y + INV_Y - 8, COLOR_TEXT, false);

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                drawSlot(g, x + INV_X + col * S, y + INV_Y + row * S, COLOR_BORDER);
            }
        }

        // ── Hotbar ────────────────────────────────────────────────
        g.fill(x + INV_X, y + HOTBAR_Y - 4, x + INV_X + 9 * S, y + HOTBAR_Y - 3, COLOR_SEP);
        for (int col = 0; col < 9; col++) {
            drawSlot(g, x + INV_X + col * S, y + HOTBAR_Y, COLOR_BORDER);
        }
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // The dimming fill runs after super.render has drawn the items, so it darkens them. The
        // search box and tooltip come afterwards so they are not dimmed.
        renderBackground(g, mouseX, mouseY, partialTick);
        super.render(g, mouseX, mouseY, partialTick);
        // While the search box holds text, the page's items whose name lacks it are dimmed.
        String search = searchBox.getValue().toLowerCase();
        // The slots at indices 10 through 84, 75 in all, are scanned. Both sides are lowercased,
        // so matching ignores case. 0xC0000000 is black at alpha 0xC0.
        for (Slot slot : menu.slots.subList(10, 85))
            if (!search.isEmpty() && slot.hasItem() && !slot.getItem().getHoverName().getString().toLowerCase().contains(search))
                g.fill(leftPos + slot.x, topPos + slot.y, leftPos + slot.x + 16, topPos + slot.y + 16, 0xC0000000);
        searchBox.render(g, mouseX, mouseY, partialTick);
        renderTooltip(g, mouseX, mouseY);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Scrolling down (negative) moves to the next page and scrolling up to the previous one.
        // True is returned even for zero, so the event is always consumed.
        if (scrollY < 0) changePage(menu.getPage() + 1);
        else if (scrollY > 0) changePage(menu.getPage() - 1);
        return true;
    }

    // The server's menu maps slot clicks through its own page, so it is told of every change.
    private void changePage(int page) {
        menu.setPage(page);
        // getPage() is read back after setPage, so the server gets whatever value the menu
        // actually kept.
        minecraft.gameMode.handleInventoryButtonClick(menu.containerId, menu.getPage());
    }

    @Override
    protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {}

    private void drawSlot(GuiGraphics g, int x, int y, int borderColor) {
        // The fill covers the inner 16 × 16 area, and the border takes the outer 1 px ring.
        g.fill(x + 1, y + 1, x + S - 1, y + S - 1, COLOR_SLOT);
        drawBorder(g, x, y, S, S, borderColor);
    }

    private void drawBorder(GuiGraphics g, int x, int y, int w, int h, int color) {
        // The four 1 px strips are top, bottom, left and right, and they overlap at the corners.
        g.fill(x, y, x + w, y + 1, color);
        g.fill(x, y + h - 1, x + w, y + h, color);
        g.fill(x, y, x + 1, y + h, color);
        g.fill(x + w - 1, y, x + w, y + h, color);
    }
}
