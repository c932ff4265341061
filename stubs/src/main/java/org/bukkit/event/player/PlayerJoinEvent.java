// Stand-in for the Spigot API, which can't be had here.
package org.bukkit.event.player;

import org.bukkit.event.Event;

public class PlayerJoinEvent extends Event {
}
