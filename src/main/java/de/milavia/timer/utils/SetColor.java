/*
 * Keeps color in step with the FileManager flags by checking them again on a repeating task. When
 * several flags are set, green wins over orange, and orange over pink. When no flag is set, color
 * keeps its last value, which starts as null.
 */
package de.milavia.timer.utils;

import de.milavia.timer.Main;

import org.bukkit.Bukkit;

public class SetColor {

    public static String color;

    private static void onSetColor() {
        if (FileManager.green) {
            color = "§2§l";
        } else if (FileManager.orange) {
            color = "§6§l";
        } else if (FileManager.pink) {
            color = "§d§l";
        }
    }

    public static void registerColor() {
        Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
            @Override
            public void run() {
                onSetColor();
            }
        }, 0, 0);
    }
}
