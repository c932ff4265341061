/*
 * Refills a shared menu each time it is opened: all 27 slots get a black pane with a blank name,
 * then the ItemBuilder items for that menu are placed over it. Because Var holds one inventory
 * instance per menu, every open rewrites the same contents for all viewers.
 */
package de.milavia.timer.listeners;

import de.milavia.timer.utils.ItemBuilder;
import de.milavia.timer.utils.Var;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class OpenInventory extends ItemBuilder implements Listener {

	@EventHandler
	public void onOpen(InventoryOpenEvent e) {
		
		if(e.getInventory().equals(Var.invSetup))
			setItemsSetup();
		else if(e.getInventory().equals(Var.invSettings))
			setItemsSettings();
		else if(e.getInventory().equals(Var.invColor))
			setItemsColor();
		
	}
	
	private void setItemsSetup() {
		
		ItemStack i = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		ItemMeta m = i.getItemMeta();
		// A single space as display name keeps the filler panes from showing their default item
		// name.
		m.setDisplayName(" ");
		i.setItemMeta(m);
		
		// Writes slots 0 to 26, so each menu must have at least 27 slots or setItem fails once i1
		// passes its size.
		for(int i1 = 0; i1 != 27; i1++)
			Var.invSetup.setItem(i1, i);
		
		// In a 9-wide grid slots 10 to 12 sit in the middle row: pause, resume, reset from left to
		// right, with settings at 16.
		Var.invSetup.setItem(12, reset);
		Var.invSetup.setItem(11, resume);
		Var.invSetup.setItem(10, pause);
		Var.invSetup.setItem(16, settings);
		
	}

	private void setItemsSettings() {
		
		ItemStack i = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		ItemMeta m = i.getItemMeta();
		m.setDisplayName(" ");
		i.setItemMeta(m);
		
		for(int i1 = 0; i1 != 27; i1++)
			Var.invSettings.setItem(i1, i);
		
		// Slot 18 is the first slot of the bottom row in a 27-slot menu; the color menu puts its
		// back button there as well.
		Var.invSettings.setItem(18, backMain);
		
		Var.invSettings.setItem(10, colorChanger);
		Var.invSettings.setItem(11, toggleTimer);
		
	}

	private void setItemsColor() {
		
		ItemStack i = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		ItemMeta m = i.getItemMeta();
		m.setDisplayName(" ");
		i.setItemMeta(m);
		
		for(int i1 = 0; i1 != 27; i1++)
			Var.invColor.setItem(i1, i);
		
		// The three colors take the first three slots of the top row.
		Var.invColor.setItem(0, colorOrange);
		Var.invColor.setItem(1, colorGreen);
		Var.invColor.setItem(2, colorPink);
		
		Var.invColor.setItem(18, backSettings);
		
	}

}
