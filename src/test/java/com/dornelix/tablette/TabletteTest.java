/*
 * Tests the tablette mod through the example's host setup. BUS is loaded once, each test gets a
 * fresh server-side holder, open() uses the item, and saved() reads the StorageItems list back
 * from the held stack after a close. The assertions fix the menu's 121-slot layout: 0 is the
 * result, 1–9 the grid, 10–84 the 75 slots of the current page, 85–111 the inventory from
 * inventory slot 9, and 112–120 the hotbar. Storage holds 10 pages of 75, so saved slot numbers
 * run from 0 to 749.
 */
package com.dornelix.tablette;

import static com.dornelix.tablette.Tablette.TABLETTE_ITEM;
import static com.dornelix.tablette.Tablette.TABLETTE_MENU;
import static com.dornelix.tablette.example.TabletteExample.holder;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.dornelix.tablette.example.TabletteExample;
import com.dornelix.tablette.jei.TabletteJEIPlugin;
import com.dornelix.tablette.menu.TabletteMenu;
import com.dornelix.tablette.network.StorageSyncPacket;
import com.dornelix.tablette.screen.TabletteScreen;

import io.netty.buffer.Unpooled;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.recipe.transfer.IRecipeTransferInfo;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import org.junit.jupiter.api.Test;

class TabletteTest {
    /**
     * This field is static so the mod loads once; the registries it fills are shared by every
     * test.
     */
    static final IEventBus BUS = TabletteExample.load();
    /**
     * JUnit makes a new instance for each test method, so every test starts with a new player and
     * an unused tablette.
     */
    final Player server = holder(false);

    TabletteMenu open() {
        TABLETTE_ITEM.get().use(server.level(), server, InteractionHand.MAIN_HAND);
        return (TabletteMenu) server.containerMenu;
    }

    ListTag saved() {
        // Type 10 asks for a list of compound tags.
        return server.getMainHandItem().get(DataComponents.CUSTOM_DATA).copyTag().getList("StorageItems", 10);
    }

    static void assertStack(int count, Item item, ItemStack stack) {
        assertEquals(count, stack.getCount());
        // Items are single registered objects, so they are compared by identity.
        assertSame(item, stack.getItem());
    }

    @Test
    void loadingRegistersTheItemAndTheMenu() {
        assertEquals("tablette:tablette_storage", BuiltInRegistries.ITEM.getKey(TABLETTE_ITEM.get()).toString());
        assertEquals("tablette:tablette_menu", BuiltInRegistries.MENU.getKey(TABLETTE_MENU.get()).toString());
    }

    @Test
    void onlyTheToolsTabListsTheItem() {
        // post hands back the event with the items the mod's listener added. The tools tab gets
        // exactly the tablette, and the combat tab gets nothing.
        assertEquals(List.of(TABLETTE_ITEM.get()), BUS.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)).items);
        var combat = new ResourceKey<>(ResourceLocation.withDefaultNamespace("combat"));
        assertEquals(List.of(), BUS.post(new BuildCreativeModeTabContentsEvent(combat)).items);
    }

    @SuppressWarnings("unchecked")
    @Test
    void theSyncPacketIsRegisteredAndItsCodecKeepsEmptyStacks() {
        var registrar = BUS.post(new RegisterPayloadHandlersEvent()).registrars.get(0);
        assertEquals("1", registrar.version);
        var codec = (StreamCodec<RegistryFriendlyByteBuf, StorageSyncPacket>) registrar.playToClient.get(StorageSyncPacket.TYPE);
        var buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        // The empty stack comes back empty, so each entry keeps its position in the decoded list.
        codec.encode(buf, new StorageSyncPacket(List.of(new ItemStack(Items.STONE, 3), ItemStack.EMPTY)));
        List<ItemStack> items = codec.decode(buf).items();
        assertStack(3, Items.STONE, items.get(0));
        assertTrue(items.get(1).isEmpty());
    }

    @Test
    void usingOpensTheMenuOnTheServerFromTheMainHandOnly() {
        Player client = holder(true);
        // Neither the client-side use nor the off-hand use opens anything. Only the server-side,
        // main-hand use yields the 121-slot menu.
        TABLETTE_ITEM.get().use(client.level(), client, InteractionHand.MAIN_HAND);
        TABLETTE_ITEM.get().use(server.level(), server, InteractionHand.OFF_HAND);
        assertNull(client.containerMenu);
        assertNull(server.containerMenu);
        assertEquals(121, open().slots.size());
    }

    @Test
    void theRegisteredScreenDrawsTheLayoutAndDimsWhatTheSearchMisses() {
        // The server menu must be open first, because openScreen copies its containerId.
        open();
        TabletteScreen screen = TabletteExample.openScreen(BUS, holder(true), server);
        screen.getMenu().slots.get(10).set(new ItemStack(Items.STONE));
        screen.getMenu().slots.get(11).set(new ItemStack(Items.OAK_LOG));
        var image = TabletteExample.render(screen);
        // The corner is at (70, 9), the first two items at (82, 31) and (100, 31).
        assertEquals(0xFF888888, image.getRGB(70, 9));
        assertEquals(0xFF00AAFF, image.getRGB(70 + 80, 9 + 131));
        // The search box is the first widget the screen adds in init.
        var search = (EditBox) screen.children().get(0);
        // The query matches stone but not the oak log. Slot 11's square at (100, 31) changes
        // colour, while slot 10's square at (82, 31) stays the same. Those points are leftPos +
        // slot.x + 3, with slot.x equal to 9 and 27.
        search.setValue("STONE");
        var searched = TabletteExample.render(screen);
        assertEquals(image.getRGB(82, 31), searched.getRGB(82, 31));
        assertNotEquals(image.getRGB(100, 31), searched.getRGB(100, 31));
        search.setValue("");
        assertEquals(image.getRGB(100, 31), TabletteExample.render(screen).getRGB(100, 31));
    }

    @Test
    void pageChangesOnTheScreenReachTheServersMenu() {
        TabletteMenu menu = open();
        TabletteScreen screen = TabletteExample.openScreen(BUS, holder(true), server);
        // The click turns the client's page, and the game mode carries it to the server menu. A
        // negative scroll then moves both menus forward to page 2, and a positive scroll moves
        // them back to page 1.
        screen.mouseClicked(70 + 118, 9 + 10, 0);
        assertEquals(List.of(1, 1), List.of(menu.getPage(), screen.getMenu().getPage()));
        screen.mouseScrolled(0, 0, 0, -1);
        assertEquals(List.of(2, 2), List.of(menu.getPage(), screen.getMenu().getPage()));
        screen.mouseScrolled(0, 0, 0, 1);
        assertEquals(List.of(1, 1), List.of(menu.getPage(), screen.getMenu().getPage()));
    }

    @Test
    void pagesClampAndSlotsMapThroughThePageWhenSavedAndRead() {
        TabletteMenu menu = open();
        // 12 clamps to 9, the last of the 10 pages, and -1 clamps to 0.
        menu.setPage(12);
        assertEquals(9, menu.getPage());
        menu.setPage(-1);
        assertEquals(0, menu.getPage());
        menu.setPage(2);
        // Placing 7 and removing 2 leaves 5. The stack is saved as page 2 × 75 + (15 - 10) = 155.
        menu.slots.get(15).set(new ItemStack(Items.STONE, 7));
        menu.slots.get(15).remove(2);
        menu.removed(server);
        assertEquals(155, saved().getCompound(0).getInt("Slot"));
        // Reopening loads the saved list again, so page 2, slot 15 holds the 5 stone.
        menu = open();
        menu.setPage(2);
        assertStack(5, Items.STONE, menu.slots.get(15).getItem());
    }

    @Test
    void loadingDropsSlotsOutOfRangeAndSavingReplacesOtherData() {
        CompoundTag data = new CompoundTag();
        ListTag list = new ListTag();
        // -1 and 750 fall outside 0..749 and are dropped on load. 749 is page 9, menu slot 84.
        for (int slot : new int[] {-1, 749, 750}) {
            CompoundTag entry = new CompoundTag();
            entry.putInt("Slot", slot);
            entry.put("Item", new ItemStack(Items.STONE).save(null));
            list.add(entry);
        }
        data.put("StorageItems", list);
        // The extra key shows that saving writes new custom data rather than merging with the old
        // data.
        data.putInt("Other", 1);
        server.getMainHandItem().set(DataComponents.CUSTOM_DATA, CustomData.of(data));
        open().removed(server);
        assertEquals(List.of(749), saved().stream().map(entry -> ((CompoundTag) entry).getInt("Slot")).toList());
        assertFalse(server.getMainHandItem().get(DataComponents.CUSTOM_DATA).copyTag().contains("Other"));
    }

    @Test
    void closingOnTheClientSavesNothingAndLeavesTheGrid() {
        Player client = holder(true);
        // The menu is built straight from the menu type, as on a client, with no extra data.
        TabletteMenu menu = TABLETTE_MENU.get().create(1, client.getInventory(), null);
        menu.slots.get(10).set(new ItemStack(Items.STONE));
        menu.slots.get(1).set(new ItemStack(Items.OAK_LOG));
        // Closing on the client writes no custom data and leaves the grid item in place. Closing
        // on the server returns grid items to the inventory.
        menu.removed(client);
        assertNull(client.getMainHandItem().get(DataComponents.CUSTOM_DATA));
        assertStack(1, Items.OAK_LOG, menu.slots.get(1).getItem());
    }

    @Test
    void theGridShowsTheRecipeAndTakingItConsumesOneOfEach() {
        TabletteMenu menu = open();
        // Two logs in the centre grid slot show 4 planks in the result slot. Taking them uses one
        // log, and the result refills from the remaining one.
        menu.slots.get(5).set(new ItemStack(Items.OAK_LOG, 2));
        assertStack(4, Items.OAK_PLANKS, menu.slots.get(0).getItem());
        menu.slots.get(0).onTake(server, menu.slots.get(0).remove(4));
        assertStack(1, Items.OAK_LOG, menu.slots.get(5).getItem());
        assertStack(4, Items.OAK_PLANKS, menu.slots.get(0).getItem());
        menu.removed(server);
        // The leftover log lands in inventory slot 1, the first slot after the tablette.
        assertStack(1, Items.OAK_LOG, server.getInventory().getItem(1));
        assertTrue(menu.craftGrid.isEmpty());
        menu.slots.get(1).set(new ItemStack(Items.HONEY_BOTTLE));
        // Taking 3 sugar uses up the honey bottle and leaves a glass bottle in its grid slot.
        menu.slots.get(0).onTake(server, menu.slots.get(0).remove(3));
        assertStack(1, Items.GLASS_BOTTLE, menu.slots.get(1).getItem());
    }

    @Test
    void shiftClickMovesBetweenThePageAndTheInventoryButLeavesTheGrid() {
        TabletteMenu menu = open();
        menu.slots.get(1).set(new ItemStack(Items.STONE));
        // Shift-clicking a grid slot or the result moves nothing and returns an empty stack.
        assertTrue(menu.quickMoveStack(server, 1).isEmpty());
        assertTrue(menu.quickMoveStack(server, 0).isEmpty());
        assertStack(1, Items.STONE, menu.slots.get(1).getItem());
        menu.slots.get(10).set(new ItemStack(Items.HONEY_BOTTLE, 10));
        server.getInventory().setItem(9, new ItemStack(Items.HONEY_BOTTLE, 10));
        // Slot 85 is inventory slot 9. Its 10 bottles add 6 to page slot 10, bringing it to 16,
        // and the other 4 go into slot 11.
        menu.quickMoveStack(server, 85);
        // Merged up to the honey bottle's 16, then into an empty slot.
        assertStack(16, Items.HONEY_BOTTLE, menu.slots.get(10).getItem());
        assertStack(4, Items.HONEY_BOTTLE, menu.slots.get(11).getItem());
        // The 4 bottles go back to slot 85, which emptied in the previous move.
        menu.quickMoveStack(server, 11);
        assertStack(4, Items.HONEY_BOTTLE, menu.slots.get(85).getItem());
        assertTrue(menu.slots.get(11).getItem().isEmpty());
    }

    @Test
    void theMenuStaysValidWhileTheTabletteIsThere() {
        TabletteMenu menu = open();
        assertTrue(menu.stillValid(server));
        // Slot 112 is hotbar slot 0, which holds the open tablette, so it can't be picked up.
        assertFalse(menu.slots.get(112).mayPickup(server));
        // Shrinking the held stack to nothing takes the tablette out of the main hand.
        server.getMainHandItem().shrink(1);
        assertFalse(menu.stillValid(server));
    }

    @SuppressWarnings("unchecked")
    @Test
    void theJeiPluginRegistersItsHandlerCatalystAndTransfer() {
        var plugin = new TabletteJEIPlugin();
        assertEquals("tablette:jei_plugin", plugin.getPluginUid().toString());
        List<Object> got = new ArrayList<>();
        // The lambdas record what the plugin registers. The handler's extra areas for a null
        // screen come back as an empty list.
        plugin.registerGuiHandlers((screenClass, handler) -> got.addAll(List.of(screenClass, handler.getGuiExtraAreas(null))));
        plugin.registerRecipeCatalysts((stack, types) -> got.addAll(List.of(stack.getItem(), types[0])));
        plugin.registerRecipeTransferHandlers(got::add);
        assertEquals(List.of(TabletteScreen.class, List.of(), TABLETTE_ITEM.get(), RecipeTypes.CRAFTING), got.subList(0, 4));
        var transfer = (IRecipeTransferInfo<TabletteMenu, Object>) got.get(4);
        TabletteMenu menu = open();
        assertEquals(menu.slots.subList(1, 10), transfer.getRecipeSlots(menu, null));
        var sources = transfer.getInventorySlots(menu, null);
        // There are 111 source slots: the 36 inventory slots starting at slot 85, then the 75 page
        // slots starting at slot 10.
        assertEquals(List.of(111, menu.slots.get(85), menu.slots.get(10)), List.of(sources.size(), sources.get(0), sources.get(36)));
        assertFalse(transfer.requireCompleteSets(menu, null));
    }
}
