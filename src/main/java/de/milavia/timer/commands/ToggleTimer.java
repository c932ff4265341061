/*
 * Handles /toggletimer: for a player, flips Var.enableTimer while the timer is paused and replies
 * with the new state.
 */
package de.milavia.timer.commands;

import de.milavia.timer.utils.Var;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ToggleTimer implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			return true;
		}
		
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("toggletimer")) {
			
			// Refusing while running keeps the timer from being disabled mid-count; Damage and the
			// /timer resume, pause and reset branches stop acting once enableTimer is false.
			if(Timer.timer) {
				p.sendMessage(Var.prefix + "§eDer Timer muss pausiert werden.");
				return true;
			}
			
			if(Var.enableTimer) {
				Var.enableTimer = false;
				p.sendMessage(Var.prefix + "§cTimer deaktiviert.");
			} else {
				Var.enableTimer = true;
				p.sendMessage(Var.prefix + "§aTimer aktiviert.");
			}
			
		}
		
		return true;
	}

}
