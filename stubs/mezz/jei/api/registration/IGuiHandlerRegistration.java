// Stand-in for JEI's IGuiHandlerRegistration.
package mezz.jei.api.registration;

import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public interface IGuiHandlerRegistration {
    /**
     * Looser generics than JEI, which ties the handler's type to the screen class.
     */
    void addGuiContainerHandler(Class<? extends AbstractContainerScreen<?>> screenClass, IGuiContainerHandler<?> handler);
}
