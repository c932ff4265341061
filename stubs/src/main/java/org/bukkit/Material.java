// Stand-in for the Spigot API, which can't be had here.
package org.bukkit;

public enum Material {
    BARRIER, BLACK_STAINED_GLASS_PANE, CAMPFIRE, EMERALD, GOLD_INGOT, GREEN_DYE, ORANGE_DYE, PAPER, PINK_DYE, REDSTONE_BLOCK
}
