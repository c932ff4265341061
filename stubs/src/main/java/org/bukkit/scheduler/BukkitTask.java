// Stand-in for the Spigot API, which can't be had here.
package org.bukkit.scheduler;

public interface BukkitTask {
}
