/*
 * Makes players immune to damage while the timer is enabled but paused, and tells every online
 * operator to resume it; with the timer running or disabled, damage passes through unchanged.
 */
package de.milavia.timer.listeners;

import de.milavia.timer.commands.Timer;
import de.milavia.timer.utils.Var;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class Damage implements Listener {

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		
		if(!Var.enableTimer)
			return;
		
		if(!(e.getEntity() instanceof Player))
			return;
		
		if(!Timer.timer) {
			e.setCancelled(true);
			
			// Sent on every cancelled hit, so one fall or fight can produce many messages per
			// operator.
			for(Player all : Bukkit.getOnlinePlayers()) {
				if(all.isOp())
					all.sendMessage("§aStarte den Timer, um Schaden zu bekommen. §8</timer resume>");
			}
			
			return;
		}
		
	}
	
}
