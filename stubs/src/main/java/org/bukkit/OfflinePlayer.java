// Stand-in for the Spigot API, which can't be had here.
package org.bukkit;

public interface OfflinePlayer {

    boolean isOnline();
}
