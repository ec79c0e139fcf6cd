/*
 * Registers the storage tablette item and its menu type through deferred registers, then wires
 * them into the game. The constructor attaches both registers and two listeners to the mod event
 * bus: one places the item in the tools and utilities creative tab, and one registers the
 * server-to-client storage sync payload. A nested client-only subscriber binds the menu type to
 * its screen. The menu type must be registered before any TabletteMenu is built, because the
 * menu's constructor reads TABLETTE_MENU.
 */
package com.dornelix.tablette;

import com.mojang.logging.LogUtils;
import com.dornelix.tablette.item.TabletteStorageItem;
import com.dornelix.tablette.menu.TabletteMenu;
import com.dornelix.tablette.network.StorageSyncPacket;
import com.dornelix.tablette.screen.TabletteScreen;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;

import org.slf4j.Logger;

@Mod(Tablette.MODID)

public class Tablette {
    public static final String MODID = "tablette";
    private static final Logger LOGGER = LogUtils.getLogger();

    public static final net.neoforged.neoforge.registries.DeferredRegister.Items ITEMS =
            net.neoforged.neoforge.registries.DeferredRegister.createItems(MODID);
    public static final net.neoforged.neoforge.registries.DeferredRegister<MenuType<?>> MENUS =
            net.neoforged.neoforge.registries.DeferredRegister.create(Registries.MENU, MODID);

    public static final DeferredItem<Item> TABLETTE_ITEM =
            ITEMS.register("tablette_storage", TabletteStorageItem::new);

    /**
     * The factory ignores the extra buffer data sent with the open request, so a client-side menu
     * is built only from the window id and the player's inventory, the same way as on the server.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<TabletteMenu>> TABLETTE_MENU =
            MENUS.register("tablette_menu",
                    () -> net.neoforged.neoforge.common.extensions.IMenuTypeExtension.create(
                            (windowId, inv, data) -> new TabletteMenu(windowId, inv)
                    )
            );

    public Tablette(IEventBus modEventBus, ModContainer modContainer) {
        // Both registers must be attached during construction; the holders above stay unresolved
        // until the bus fires the registry events.
        ITEMS.register(modEventBus);
        MENUS.register(modEventBus);
        modEventBus.addListener(this::addCreative);
        modEventBus.addListener(this::registerPackets);
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // The tablette is offered only in the tools and utilities tab; the event fires once for
        // every tab.
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(TABLETTE_ITEM);
        }
    }

    private void registerPackets(RegisterPayloadHandlersEvent event) {
        // Payload version "1"; client and server must register the same version string for this
        // channel to match.
        final PayloadRegistrar registrar = event.registrar("1");
        registrar.playToClient(
                StorageSyncPacket.TYPE,
                StorageSyncPacket.CODEC,
                (payload, context) -> StorageSyncPacket.handleClient(payload, context)
        );
    }

    /**
     * Loaded only on the physical client, so the screen class is never touched on a dedicated
     * server.
     */
    @EventBusSubscriber(modid = MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onRegisterScreens(RegisterMenuScreensEvent event) {
            event.register(TABLETTE_MENU.get(),
                (menu, inv, title) -> new TabletteScreen(menu, inv, title)
            );
        }
    }
}
