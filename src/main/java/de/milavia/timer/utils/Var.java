/*
 * Holds state that the plugin shares: the chat prefix, three 27-slot menus created when the class
 * is first loaded, and the enable flag that the DisplayTimer, RememberTimer and FileManager tasks
 * read.
 */
package de.milavia.timer.utils;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;

public class Var {

    public static String prefix = "§8[§6Timer§8] ";
    public static Inventory invSetup = Bukkit.createInventory(null, 27, "§6§lTimer Setup");
    public static Inventory invSettings = Bukkit.createInventory(null, 27, "§6§lTimer Setup §8(Erweiterte Einstellungen)");
    public static Inventory invColor = Bukkit.createInventory(null, 27, "§6§lTimer Setup §8(Farben wechseln)");

    public static boolean enableTimer = false;
}
