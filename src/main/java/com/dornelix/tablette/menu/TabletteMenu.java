/*
 * A container menu that holds 750 item slots saved on the tablette the player holds, shown 75 at a
 * time across 10 pages, next to a 3x3 crafting grid and the player's inventory. On construction it
 * reads the stored items from the main-hand stack's custom data, then adds 121 slots in a fixed
 * order that quick-moving and the JEI transfer handler index into: result 0, grid 1 to 9, storage
 * view 10 to 84, inventory 85 to 111, hotbar 112 to 120. The storage view slots read through the
 * current page, which the screen changes by menu button clicks. Storage is written back to the
 * held stack only when the menu closes on the server.
 */
package com.dornelix.tablette.menu;

import com.dornelix.tablette.Tablette;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class TabletteMenu extends AbstractContainerMenu {

    public static final int STORAGE_SIZE  = 750;
    public static final int VISIBLE_ROWS  = 5;
    public static final int VISIBLE_COLS  = 15;
    public static final int VISIBLE_SLOTS = VISIBLE_ROWS * VISIBLE_COLS; // 75 slots
    /**
     * 750 / 75 = 10 pages; the division is exact, so each storage index falls on exactly one page.
     */
    public static final int MAX_PAGES     = STORAGE_SIZE / VISIBLE_SLOTS; // 10 pages

    // Positions Y fixes des zones craft/inventaire (indépendantes du nombre de slots)
    public static final int CRAFT_X        = 8;     // colonne du tableau 3x3
    public static final int CRAFT_Y        = 122;   // début du tableau craft (3 rangées)
    public static final int RESULT_X       = 80;    // slot résultat (fixe)
    public static final int RESULT_Y       = 131;   // Y du slot résultat (CRAFT_Y + 9)
    public static final int INV_X          = 98;    // x début inventaire
    public static final int INV_Y          = 122;   // y début grille inventaire (3 rangées)
    public static final int HOTBAR_Y       = 194;   // y hotbar

    // ── Données persistantes depuis NBT ──────────────────────────────
    private final NonNullList<ItemStack> storageItems = NonNullList.withSize(STORAGE_SIZE, ItemStack.EMPTY);

    // ── Conteneur de stockage (piloté par le Menu, pas par Minecraft) ─
    private final Container storageContainer = new Container() {
        // Indexed by absolute storage position. setChanged does nothing here, because changes
        // reach the tablette only through saveToNBT when the menu is closed.
        @Override public int getContainerSize()                         { return STORAGE_SIZE; }
        @Override public boolean isEmpty()                              { return false; }
        @Override public ItemStack getItem(int slot)                    { return storageItems.get(slot); }
        @Override public ItemStack removeItem(int slot, int amount) {
            ItemStack s = storageItems.get(slot);
            if (s.isEmpty()) return ItemStack.EMPTY;
            // split takes up to amount out of s in place and leaves the remainder in s, which is
            // then stored back at the same index.
            ItemStack out = s.split(amount);
            storageItems.set(slot, s);
            return out;
        }
        @Override public ItemStack removeItemNoUpdate(int slot) {
            ItemStack s = storageItems.get(slot);
            storageItems.set(slot, ItemStack.EMPTY);
            return s;
        }
        @Override public void setItem(int slot, ItemStack stack)        { storageItems.set(slot, stack); }
        @Override public void setChanged()                              {}
        @Override public boolean stillValid(Player p)                   { return true; }
        @Override public void clearContent()                            { storageItems.replaceAll(s -> ItemStack.EMPTY); }
    };

    // ── Craft 3x3 ────────────────────────────────────────────────────
    public final SimpleContainer craftGrid   = new SimpleContainer(9);
    /**
     * Single-slot holder for the assembled result, filled only by refreshCraftResult.
     */
    public final SimpleContainer craftResult = new SimpleContainer(1);

    private final Level level;
    /**
     * The exact main-hand stack object at opening: saving writes into it, the hotbar guard
     * compares against it by identity, and stillValid closes the menu once it is emptied.
     */
    private final ItemStack tabletteStack;
    /**
     * Current page, 0 to MAX_PAGES - 1; storage view slot fi maps to storage index page * 75 + fi.
     */
    private int page = 0;

    // ── Constructeur ─────────────────────────────────────────────────
    public TabletteMenu(int windowId, Inventory playerInventory) {
        super(Tablette.TABLETTE_MENU.get(), windowId);

        this.level         = playerInventory.player.level();
        this.tabletteStack = playerInventory.player.getMainHandItem();
        // Storage is filled before any slot is added, so the view slots read loaded items from the
        // start.
        loadFromNBT();

        // ── Slot 0 : résultat du craft (x=80, y=131) ─────────────────
        this.addSlot(new Slot(craftResult, 0, RESULT_X, RESULT_Y) {
            @Override public boolean mayPlace(ItemStack s) { return false; }
            @Override public void onTake(Player p, ItemStack s) {
                // Taking the result consumes one item from each of the nine grid slots; an empty
                // grid slot gives nothing. What an ingredient leaves (a bucket) takes its slot once
                // empty, else goes to the player.
                for (int i = 0; i < 9; i++) {
                    // The remainder is read before one item is removed, because once the last item
                    // is gone the slot holds an empty stack with no remainder.
                    ItemStack rest = craftGrid.getItem(i).getCraftingRemainingItem();
                    craftGrid.removeItem(i, 1);
                    if (craftGrid.getItem(i).isEmpty()) craftGrid.setItem(i, rest);
                    else p.getInventory().placeItemBackInInventory(rest);
                }
                // The result is cleared, then rebuilt from what is left in the grid, so another
                // result appears if enough ingredients remain.
                craftResult.setItem(0, ItemStack.EMPTY);
                refreshCraftResult();
            }
        });

        // ── Slots 1–9 : grille craft 3x3 (CRAFT_X=8, CRAFT_Y=122) ───
        for (int i = 0; i < 9; i++) {
            // Grid index i fills row i / 3 and column i % 3; for example i = 5 sits at x = 8 + 2 *
            // 18 = 44, y = 122 + 1 * 18 = 140.
            this.addSlot(new Slot(craftGrid, i,
                CRAFT_X + (i % 3) * 18,
                CRAFT_Y + (i / 3) * 18
            ) {
                // Each change to a grid slot recomputes the result, which is how placing or
                // removing an ingredient updates slot 0.
                @Override public void setChanged() { super.setChanged(); refreshCraftResult(); }
            });
        }

        // ── Slots 10–84 : 75 slots visibles de la page courante ───
        for (int i = 0; i < VISIBLE_SLOTS; i++) {
            final int fi = i;
            // The container index fi is only the page-0 position; the overrides below add the page
            // offset, so with page 3 and fi 7 the slot reads storage index 3 * 75 + 7 = 232. The
            // slot is drawn at column fi % 15 and row fi / 15, so fi 17 sits at x 44, y 36.
            this.addSlot(new Slot(storageContainer, fi,
                8 + (fi % VISIBLE_COLS) * 18,
                18 + (fi / VISIBLE_COLS) * 18
            ) {
                @Override public ItemStack getItem() {
                    return storageItems.get(page * VISIBLE_SLOTS + fi);
                }
                @Override public void set(ItemStack s) {
                    storageItems.set(page * VISIBLE_SLOTS + fi, s);
                }
                @Override public void setChanged() {}
                @Override public boolean hasItem() { return !getItem().isEmpty(); }
                @Override public boolean mayPlace(ItemStack s) { return true; }
                @Override public int getMaxStackSize() { return 64; }
                @Override public ItemStack remove(int amount) {
                    // Works on a copy, splits off up to amount, then writes the rest back through
                    // set so that the page offset applies.
                    ItemStack s = getItem().copy();
                    ItemStack out = s.split(amount);
                    set(s);
                    return out;
                }
            });
        }

        // ── Slots 85–111 : inventaire joueur (x=98, y=122) ───────────
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                this.addSlot(new Slot(playerInventory,
                    col + row * 9 + 9,
                    INV_X + col * 18,
                    INV_Y + row * 18
                ));

        // ── Slots 112–120 : hotbar (x=98, y=194) ─────────────────────
        for (int col = 0; col < 9; col++)
            this.addSlot(new Slot(playerInventory, col,
                INV_X + col * 18,
                HOTBAR_Y
            ) {
                // The tablette stays put, so the storage is saved on the stack that the player holds.
                @Override public boolean mayPickup(Player p) { return getItem() != tabletteStack; }
            });

        refreshCraftResult();
    }

    // ── Résultat du craft ─────────────────────────────────────────────
    public void refreshCraftResult() {
        // Builds a 3x3 input from grid slots 0 to 8 in row order and asks the level's recipe
        // manager for a matching crafting recipe; with no match the result slot is emptied.
        CraftingInput input = CraftingInput.of(3, 3, List.of(
            craftGrid.getItem(0), craftGrid.getItem(1), craftGrid.getItem(2),
            craftGrid.getItem(3), craftGrid.getItem(4), craftGrid.getItem(5),
            craftGrid.getItem(6), craftGrid.getItem(7), craftGrid.getItem(8)
        ));
        Optional<RecipeHolder<CraftingRecipe>> recipe =
            level.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, level);
        craftResult.setItem(0, recipe
            .map(r -> r.value().assemble(input, level.registryAccess()))
            .orElse(ItemStack.EMPTY)
        );
    }

    // ── Pagination ────────────────────────────────────────────────────
    public void setPage(int newPage) {
        // Clamps to 0..9, so setPage(12) gives 9 and setPage(-1) gives 0; broadcastChanges then
        // sends the view slots' new contents to the client.
        this.page = Math.max(0, Math.min(newPage, MAX_PAGES - 1));
        this.broadcastChanges();
    }
    public int getPage()    { return page; }
    public int getMaxPage() { return MAX_PAGES; }

    // The screen sends its page as the button id, so the server's slots read the same page.
    @Override
    public boolean clickMenuButton(Player player, int id) {
        setPage(id);
        // Every button id is accepted and clamped by setPage.
        return true;
    }

    // ── Shift-clic : seuls storage et inventaire joueur sont concernés ──
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot src = this.slots.get(index);
        if (!src.hasItem()) return ItemStack.EMPTY;

        ItemStack stack = src.getItem().copy();
        ItemStack original = stack.copy();

        // Only storage view slots and player slots move items; for the result and grid slots (0 to
        // 9) the stack stays unchanged, and the check below returns EMPTY.
        if (index >= 10 && index < 85) {
            // Depuis la storage → inventaire joueur (slots 85-120)
            stack = transferTo(stack, 85, 121);
        } else if (index >= 85) {
            // Depuis l'inventaire joueur → storage (slots 10-84)
            // Note : les slots craft (1-9) et résultat (0) sont exclus
            stack = transferTo(stack, 10, 85);
        }

        // Nothing moved, and returning EMPTY ends the caller's repeated quick-move on this slot.
        if (ItemStack.matches(stack, original)) return ItemStack.EMPTY;
        // Otherwise the source slot keeps only what did not fit, and the original copy is returned
        // to signal that items moved.
        if (stack.isEmpty()) {
            src.set(ItemStack.EMPTY);
        } else {
            src.set(stack);
        }
        return original;
    }

    /**
     * Moves as much of stack as fits into menu slots from (inclusive) to to (exclusive), changing
     * stack in place and returning what is left. For example, 40 items against a matching slot
     * holding 50 of a max of 64: pass one moves 14, and pass two puts the other 26 whole into the
     * first empty slot.
     */
    private ItemStack transferTo(ItemStack stack, int from, int to) {
        // Passe 1 : stack sur slots existants
        for (int i = from; i < to && !stack.isEmpty(); i++) {
            Slot slot = this.slots.get(i);
            ItemStack existing = slot.getItem();
            // Only non-empty slots holding the same item with the same components are merged into.
            if (!existing.isEmpty() && ItemStack.isSameItemSameComponents(existing, stack)) {
                int space = existing.getMaxStackSize() - existing.getCount();
                int move  = Math.min(space, stack.getCount());
                // existing is the slot's own stack, grown in place; set then writes it back, which
                // for a storage view slot stores it at the paged index.
                existing.grow(move);
                stack.shrink(move);
                slot.set(existing);
            }
        }
        // Passe 2 : slot vide
        for (int i = from; i < to && !stack.isEmpty(); i++) {
            Slot slot = this.slots.get(i);
            if (!slot.hasItem()) {
                slot.set(stack.copy());
                stack.setCount(0);
            }
        }
        return stack;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // Runs only on the server's menu, so the grid is emptied and storage saved once.
        if (!level.isClientSide) {
            // What is left in the grid goes back to the player first.
            clearContainer(player, craftGrid);
            saveToNBT();
        }
    }

    @Override
    public boolean stillValid(Player player) {
        // The menu stays open while the held tablette stack is non-empty; once its count drops to
        // zero, the menu closes.
        return !tabletteStack.isEmpty();
    }

    // ── NBT ───────────────────────────────────────────────────────────
    private void saveToNBT() {
        // Writes one compound per non-empty storage slot with its index and saved item, then
        // replaces the stack's whole custom data with a tag holding only this list.
        HolderLookup.Provider reg = level.registryAccess();
        ListTag list = new ListTag();
        for (int i = 0; i < STORAGE_SIZE; i++) {
            ItemStack stack = storageItems.get(i);
            if (!stack.isEmpty()) {
                CompoundTag entry = new CompoundTag();
                entry.putInt("Slot", i);
                entry.put("Item", stack.save(reg));
                list.add(entry);
            }
        }
        CompoundTag data = new CompoundTag();
        data.put("StorageItems", list);
        tabletteStack.set(DataComponents.CUSTOM_DATA, CustomData.of(data));
    }

    private void loadFromNBT() {
        CustomData cd = tabletteStack.get(DataComponents.CUSTOM_DATA);
        // A tablette with no custom data, or with no StorageItems key, opens with all 750 slots
        // empty.
        if (cd == null) return;
        CompoundTag data = cd.copyTag();
        if (!data.contains("StorageItems")) return;
        HolderLookup.Provider reg = level.registryAccess();
        // Type 10 selects compound entries; a list stored with any other element type reads as
        // empty.
        ListTag list = data.getList("StorageItems", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.getCompound(i);
            int slot = entry.getInt("Slot");
            // Entries whose index falls outside 0..749 or whose item fails to parse are skipped,
            // and a repeated index keeps the last entry read.
            if (slot >= 0 && slot < STORAGE_SIZE)
                ItemStack.parse(reg, entry.getCompound("Item"))
                         .ifPresent(s -> storageItems.set(slot, s));
        }
    }
}
