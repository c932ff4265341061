/*
 * Drives the three shared menus held in Var: a click inside any of them is cancelled so items
 * cannot be taken, then the clicked item is compared to the ItemBuilder fields to pick an action.
 * The setup menu resets, pauses or resumes the timer through the static flags and FileManager
 * counters. The settings menu navigates or flips enableTimer, and the color menu sets one of three
 * FileManager color flags.
 */
package de.milavia.timer.listeners;

import de.milavia.timer.commands.Timer;
import de.milavia.timer.utils.FileManager;
import de.milavia.timer.utils.ItemBuilder;
import de.milavia.timer.utils.Var;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClick extends ItemBuilder implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		
		Player p = (Player) e.getWhoClicked();
		
		if(e.getInventory().equals(Var.invSetup)) {
			
			// Cancelled before the null check, so clicks on empty menu slots are blocked too.
			e.setCancelled(true);
			
			if(e.getCurrentItem() == null)
				return;
			
			// ItemStack equals compares type, amount and meta, so only an item identical to the
			// ItemBuilder field matches, not a renamed look-alike.
			if(e.getCurrentItem().equals(reset)) {
				
				if(Timer.timer) {
					p.sendMessage(Var.prefix + "§eDer Timer muss erst pausiert werden.");
					return;
				}
				
				// Reset is only reached while paused; it zeroes all four FileManager counters and
				// keeps the timer stopped.
				FileManager.timerD = 0;
				FileManager.timerH = 0;
				FileManager.timerM = 0;
				FileManager.timerS = 0;
				
				Timer.timer = false;
				
				for(Player all : Bukkit.getOnlinePlayers())
					all.sendTitle("§cTimer zurückgesetzt", "§7Ausgeführt von " + p.getName());
				
			} else if(e.getCurrentItem().equals(pause)) {
				
				if(!Timer.timer) {
					p.sendMessage(Var.prefix + "§eDer Timer ist bereits pausiert.");
					return;
				}
				
				Timer.timer = false;
				
				for(Player all : Bukkit.getOnlinePlayers())
					all.sendTitle("§eTimer pausiert", "§7Ausgeführt von " + p.getName());
				
			} else if(e.getCurrentItem().equals(resume)) {
				
				if(Timer.timer) {
					p.sendMessage(Var.prefix + "§eTimer läuft bereits");
					return;
				}
				
				Timer.timer = true;
				
				for(Player all : Bukkit.getOnlinePlayers())
					all.sendTitle("§aTimer fortgesetzt", "§7Ausgeführt von " + p.getName());
				
			} else if(e.getCurrentItem().equals(settings)) {
				
				p.openInventory(Var.invSettings);
				
			}
			
		}
		
		if(e.getInventory().equals(Var.invSettings)) {
			
			e.setCancelled(true);
			
			if(e.getCurrentItem() == null)
				return;
			
			if(e.getCurrentItem().equals(backMain)) {
				
				p.openInventory(Var.invSetup);
				
			} else if(e.getCurrentItem().equals(colorChanger)) {
				
				p.openInventory(Var.invColor);
				
			} else if(e.getCurrentItem().equals(toggleTimer)) {
				
				// Same rule as /toggletimer: the enabled state only changes while the timer is
				// paused.
				if(Timer.timer) {
					p.sendMessage(Var.prefix + "§eDer Timer muss pausiert werden.");
					return;
				}
				
				if(Var.enableTimer) {
					Var.enableTimer = false;
					p.sendMessage(Var.prefix + "§cTimer deaktiviert.");
				} else {
					Var.enableTimer = true;
					p.sendMessage(Var.prefix + "§aTimer aktiviert.");
				}
				
			}
			
		}
		
		if(e.getInventory().equals(Var.invColor)) {
			
			e.setCancelled(true);
			
			if(e.getCurrentItem() == null)
				return;
			
			if(e.getCurrentItem().equals(backSettings)) {
				
				p.openInventory(Var.invSettings);
				
			} else if(e.getCurrentItem().equals(colorGreen)) {
				
				// Each color choice sets one flag true and the other two false, e.g. green gives
				// green=true, orange=false, pink=false.
				FileManager.green = true;
				FileManager.orange = false;
				FileManager.pink = false;
				
				p.sendMessage(Var.prefix + "§e Farbe auf §2Grün §egesetzt.");
				
			} else if(e.getCurrentItem().equals(colorPink)) {
				
				FileManager.green = false;
				FileManager.orange = false;
				FileManager.pink = true;
				
				p.sendMessage(Var.prefix + "§e Farbe auf §dPink §egesetzt.");
				
			} else if(e.getCurrentItem().equals(colorOrange)) {
				
				FileManager.green = false;
				FileManager.orange = true;
				FileManager.pink = false;
				
				p.sendMessage(Var.prefix + "§e Farbe auf §6Orange §egesetzt.");
				
			}
			
		}
		
	}
	
}
