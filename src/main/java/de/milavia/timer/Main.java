/*
 * Plugin entry point: on enable it stores itself for static access, binds the two command
 * executors and five listeners, then hands off to the utility classes for colors, menu items,
 * config loading and saving, and timer display setup. On disable it clears the shared running flag
 * and writes the config at once.
 */
package de.milavia.timer;

import de.milavia.timer.commands.Timer;
import de.milavia.timer.commands.ToggleTimer;
import de.milavia.timer.listeners.Damage;
import de.milavia.timer.listeners.InventoryClick;
import de.milavia.timer.listeners.OnJoin;
import de.milavia.timer.listeners.OpenInventory;
import de.milavia.timer.listeners.Quit;
import de.milavia.timer.utils.DisplayTimer;
import de.milavia.timer.utils.FileManager;
import de.milavia.timer.utils.ItemBuilder;
import de.milavia.timer.utils.RememberTimer;
import de.milavia.timer.utils.SetColor;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Set in onEnable; getInstance returns null before that runs.
	 */
	private static Main instance;
	
    @Override
    public void onEnable() {
    	
    	// Assigned first so that every later setup call can already reach the plugin through
    	// getInstance.
    	instance = this;
    	
    	registerCommands();
		registerListeners();
		SetColor.registerColor();
		ItemBuilder.createItems();
		FileManager.loadConfig();
		FileManager.saveConfig();
		DisplayTimer.onDisplayTimer();
		DisplayTimer.setupTimer();
		RememberTimer.onDisabledTimer();
		
    }
    
    @Override
    public void onDisable() {
    	
    	// Cleared before writeConfig runs, so any code reading Timer.timer during the write sees
    	// the timer stopped.
    	Timer.timer = false;
    	
    	// A task scheduled while disabling never runs, so the state is written at once.
    	FileManager.writeConfig();
    	
    }
    
	private void registerCommands() {
		
		// Both command names must be declared in the plugin descriptor; otherwise getCommand
		// returns null and this line throws, aborting the rest of onEnable.
		getCommand("timer").setExecutor(new Timer());
		getCommand("toggletimer").setExecutor(new ToggleTimer());
		
	}
	
	private void registerListeners() {
		
		PluginManager pm = Bukkit.getPluginManager();
		
		// OpenInventory and InventoryClick both extend ItemBuilder and compare or place its item
		// fields, so the items must exist before a menu is used.
		pm.registerEvents(new Damage(), this);
		pm.registerEvents(new Quit(), this);
		pm.registerEvents(new OpenInventory(), this);
		pm.registerEvents(new InventoryClick(), this);
		pm.registerEvents(new OnJoin(), this);
		
	}
	
	public static Main getInstance() {
		
		return instance;
		
	}
	
}
