package de.milavia.timer.utils;

import de.milavia.timer.Main;
import de.milavia.timer.commands.Timer;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

public class FileManager {

    public static int timerH = 0, timerM = 0, timerS = 0, timerD = 0;
    public static boolean green, orange, pink;

    /**
     * Missing keys read as 0 or false unless the config supplies defaults.
     */
    public static void loadConfig() {
        FileConfiguration cfg = Main.getInstance().getConfig();
        timerD = cfg.getInt("Timer.Time.D");
        timerH = cfg.getInt("Timer.Time.H");
        timerM = cfg.getInt("Timer.Time.M");
        timerS = cfg.getInt("Timer.Time.S");
        green = cfg.getBoolean("Timer.Green");
        orange = cfg.getBoolean("Timer.Orange");
        pink = cfg.getBoolean("Timer.Pink");
        Var.enableTimer = cfg.getBoolean("Timer.Enabled");
        Main.getInstance().saveConfig();
    }

    /**
     * Writes the state to disk once a second, but only while the timer is paused. Running time is
     * persisted only after a pause or by writeConfig on disable, and each call adds another task.
     */
    public static void saveConfig() {
        Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
            @Override
            public void run() {
                if (!Timer.timer) {
                    writeConfig();
                }
            }
        }, 0, 20);
    }

    public static void writeConfig() {
        FileConfiguration cfg = Main.getInstance().getConfig();
        cfg.set("Timer.Time.D", timerD);
        cfg.set("Timer.Time.H", timerH);
        cfg.set("Timer.Time.M", timerM);
        cfg.set("Timer.Time.S", timerS);
        cfg.set("Timer.Green", green);
        cfg.set("Timer.Orange", orange);
        cfg.set("Timer.Pink", pink);
        cfg.set("Timer.Enabled", Var.enableTimer);
        Main.getInstance().saveConfig();
    }
}
