// Stand-in for the Spigot API, which can't be had here.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Amount 1; getItemMeta returns a copy and setItemMeta stores one. Two stacks are equal when their
 * material, display name and lore are.
 */
public class ItemStack {

    private final Material type;
    private String displayName;
    private List<String> lore;

    public ItemStack(Material type) {
        this.type = type;
    }

    /**
     * Copies only material, name and lore; Bukkit's copy also keeps amount, durability and other
     * meta.
     */
    public ItemStack(ItemStack stack) {
        this(stack.type);
        setItemMeta(stack.getItemMeta());
    }

    public ItemMeta getItemMeta() {
        String name = displayName;
        List<String> lines = lore;
        return new ItemMeta() {
            private String displayName = name;
            private List<String> lore = lines;

            @Override
            public String getDisplayName() {
                return displayName;
            }

            @Override
            public void setDisplayName(String name) {
                displayName = name;
            }

            @Override
            public List<String> getLore() {
                return lore;
            }

            @Override
            public void setLore(List<String> lore) {
                this.lore = lore;
            }
        };
    }

    /**
     * A null meta throws here, while Bukkit takes null to clear the meta.
     */
    public boolean setItemMeta(ItemMeta meta) {
        displayName = meta.getDisplayName();
        lore = meta.getLore() == null ? null : new ArrayList<>(meta.getLore());
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ItemStack))
            return false;
        ItemStack other = (ItemStack) obj;
        return type == other.type && Objects.equals(displayName, other.displayName) && Objects.equals(lore, other.lore);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, displayName, lore);
    }
}
