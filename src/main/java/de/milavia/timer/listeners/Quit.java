/*
 * Clears the shared static flag Timer.timer when the last online player quits; the lastQuitPauses
 * test shows this pauses the timer.
 */
package de.milavia.timer.listeners;

import de.milavia.timer.commands.Timer;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Quit implements Listener {

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		
		// The leaving player still counts as online here.
		if(Bukkit.getOnlinePlayers().size() == 1)
			Timer.timer = false;
		
	}
	
}
