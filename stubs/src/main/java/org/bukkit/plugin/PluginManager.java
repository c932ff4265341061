// Stand-in for the Spigot API, which can't be had here.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

    void callEvent(Event event);

    void registerEvents(Listener listener, Plugin plugin);
}
