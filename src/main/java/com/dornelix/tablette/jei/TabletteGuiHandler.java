/*
 * Tells JEI that the tablette screen claims no extra screen areas beyond its container bounds, by
 * returning an empty list.
 */
package com.dornelix.tablette.jei;

import com.dornelix.tablette.screen.TabletteScreen;

import java.util.List;

import mezz.jei.api.gui.handlers.IGuiContainerHandler;

import net.minecraft.client.renderer.Rect2i;

public class TabletteGuiHandler implements IGuiContainerHandler<TabletteScreen> {
    @Override
    public List<Rect2i> getGuiExtraAreas(TabletteScreen screen) {
        return List.of();
    }
}
