/*
 * Runs the tablette mod without a game. load constructs the mod on an event bus and posts the
 * registry events. holder gives a server-side or client-side player a tablette. Using it on the
 * server opens the menu, openScreen builds the client's matching menu and screen, and render draws
 * that screen into an image. load must run before holder or openScreen, because both read the
 * registered item and menu type. openScreen also needs the server menu already open, since it
 * copies that menu's containerId.
 */
package com.dornelix.tablette.example;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import com.dornelix.tablette.Tablette;
import com.dornelix.tablette.menu.*;
import com.dornelix.tablette.screen.TabletteScreen;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/** The start: does the host's part on the stand-ins (loader, client) and prints what each step gave. */
public class TabletteExample {
    /** The loader: the mod on a real bus, its client listeners registered, the registry events posted. */
    public static IEventBus load() {
        // The mod gets the bus before the register events are posted, so whatever it adds to the
        // bus is in place to receive them.
        IEventBus modBus = BusBuilder.builder().build();
        new Tablette(modBus, new ModContainer());
        // Registering the class subscribes its static handlers; openScreen relies on them to fill
        // RegisterMenuScreensEvent.
        modBus.register(Tablette.ClientModEvents.class);
        modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(Registries.MENU, BuiltInRegistries.MENU));
        return modBus;
    }

    /** A player with a tablette in the main hand. */
    public static Player holder(boolean clientSide) {
        // The level's client-side flag is what the item's use checks before it opens a menu.
        Player player = new Player(new Level(clientSide));
        player.getInventory().setItem(0, new ItemStack(Tablette.TABLETTE_ITEM.get()));
        return player;
    }

    /** The client's own menu for the server's open one, from the menu type's factory, in the registered screen. */
    @SuppressWarnings("unchecked")
    public static TabletteScreen openScreen(IEventBus modBus, Player client, Player server) {
        // Reusing the server menu's containerId lets the game mode pass this screen's button
        // clicks on to the server's menu. The fresh buffer is empty, so the factory gets no extra
        // data.
        TabletteMenu menu = Tablette.TABLETTE_MENU.get().create(server.containerMenu.containerId, client.getInventory(),
                new RegistryFriendlyByteBuf(Unpooled.buffer()));
        var constructor = (RegisterMenuScreensEvent.ScreenConstructor<TabletteMenu, TabletteScreen>)
                modBus.post(new RegisterMenuScreensEvent()).screens.get(Tablette.TABLETTE_MENU.get());
        TabletteScreen screen = constructor.create(menu, client.getInventory(), new TabletteMenuProvider().getDisplayName());
        // init centres the panel at leftPos = (427 - imageWidth) / 2, which the tests expect to
        // come out at 70.
        screen.init(new Minecraft(new MultiPlayerGameMode(server)), 427, 240);
        return screen;
    }

    public static BufferedImage render(TabletteScreen screen) {
        BufferedImage image = new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB);
        screen.render(new GuiGraphics(image), 0, 0, 0);
        return image;
    }

    public static void main(String[] args) throws Exception {
        IEventBus modBus = load();

        Player server = holder(false), client = holder(true);
        Tablette.TABLETTE_ITEM.get().use(server.level(), server, InteractionHand.MAIN_HAND);
        TabletteMenu serverMenu = (TabletteMenu) server.containerMenu;
        System.out.println("server opened a menu of " + serverMenu.slots.size() + " slots");

        TabletteScreen screen = openScreen(modBus, client, server);
        TabletteMenu clientMenu = screen.getMenu();
        // This point lies inside the next-page button, measured from the panel corner at (70, 9).
        // Both menus go from page 0 to page 1, which prints as 2/10.
        screen.mouseClicked(70 + 118, 9 + 10, 0);
        System.out.println("after '>': client page " + (clientMenu.getPage() + 1) + "/10, server page " + (serverMenu.getPage() + 1) + "/10");
        // The server's copy is the one saved on close; the client's copy is the one the screen
        // draws.
        for (TabletteMenu menu : new TabletteMenu[] {serverMenu, clientMenu}) menu.slots.get(10).set(new ItemStack(Items.STONE, 5));
        new File("target").mkdirs();
        System.out.println("screen drawn: " + ImageIO.write(render(screen), "png", new File("target/tablette-screen.png")));
        serverMenu.removed(server);
        System.out.println("closed; saved on the tablette: " + server.getMainHandItem().get(DataComponents.CUSTOM_DATA).copyTag());
    }
}
