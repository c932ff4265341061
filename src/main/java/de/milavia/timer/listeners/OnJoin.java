/*
 * On every player join it calls DisplayTimer.onDisplayTimer, the same call Main makes once at
 * enable.
 */
package de.milavia.timer.listeners;

import de.milavia.timer.utils.DisplayTimer;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class OnJoin implements Listener {

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		
		DisplayTimer.onDisplayTimer();
		
	}	
	
}
