/*
 * Handles /timer for players holding timer.setup. Resume and pause set the shared static running
 * flag and show a title to everyone online, reset only points to the setup menu, and setup opens
 * the shared setup inventory. Resume, pause and reset are refused while Var.enableTimer is off,
 * but setup is not. Non-player senders are ignored.
 */
package de.milavia.timer.commands;

import de.milavia.timer.utils.Var;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Timer implements CommandExecutor {
	
	/**
	 * Shared running flag, read and written by ToggleTimer, Damage, InventoryClick and Main; false
	 * means paused.
	 */
	public static boolean timer = false;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			// Returning true suppresses Bukkit's usage message, so console senders get no reply at
			// all.
			return true;
		}
		
		Player p = (Player) sender;
		
		if(p.hasPermission("timer.setup")) {
			
			if(cmd.getName().equalsIgnoreCase("timer")) {
				
				if(args.length == 0) {
					p.sendMessage("§cVerwendung: §7/timer §9<resume, pause, setup>");
				} else if(args.length == 1) {
					
					if(args[0].equalsIgnoreCase("resume")) {
						
						if(!Var.enableTimer) {
							p.sendMessage(Var.prefix + "§cDer Timer ist deaktiviert.");
							return true;
						}
						
						// Resume does not check whether the timer already runs; repeating it just
						// sends the title again.
						timer = true;
						
						for(Player all : Bukkit.getOnlinePlayers())
							all.sendTitle("§aTimer fortgesetzt", "§7Ausgeführt von " + p.getName());
						
						return true;
						
					} else if(args[0].equalsIgnoreCase("pause")) {
						
						if(!Var.enableTimer) {
							p.sendMessage(Var.prefix + "§cDer Timer ist deaktiviert.");
							return true;
						}
						
						timer = false;
						
						for(Player all : Bukkit.getOnlinePlayers())
							all.sendTitle("§eTimer pausiert", "§7Ausgeführt von " + p.getName());
						
						return true;
						
					} else if(args[0].equalsIgnoreCase("reset")) {
						
						if(!Var.enableTimer) {
							p.sendMessage(Var.prefix + "§cDer Timer ist deaktiviert.");
							return true;
						}
						
						p.sendMessage(Var.prefix + "§7Der Timer kann mit §8/timer setup §7resettet werden.");
						
						return true;
						
					} else if(args[0].equalsIgnoreCase("setup")) {
						
						// Opens the one shared inventory instance, so all players see the same
						// menu; OpenInventory fills it when it opens.
						p.openInventory(Var.invSetup);
						
						return true;
						
					} else {
						p.sendMessage("§cFehler!");
					}
					
				} else {
					p.sendMessage("§cVerwendung: §7/timer §9<resume, pause, reset>");
				}
				
			}
			
		} else {
			p.sendMessage(Var.prefix + "§4Keine Rechte!");
		}
		
		// Reached for a wrong argument count, an unknown argument or missing permission; false
		// makes Bukkit also print the usage text from the plugin descriptor.
		return false;
	}

}
