/*
 * Shows a running clock in each online player's action bar and advances that clock once a second.
 * setupTimer's task moves the shared day, hour, minute and second counters in FileManager forward
 * while both Var.enableTimer and Timer.timer are true. The per-player tasks from onDisplayTimer
 * read the same counters and SetColor.color on every run, so they show whatever the counting task
 * last wrote. The tasks map keeps each player to one display task until that task sees the player
 * offline.
 */
package de.milavia.timer.utils;

import de.milavia.timer.Main;
import de.milavia.timer.commands.Timer;

import java.util.HashMap;
import java.util.Map;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class DisplayTimer {

    /** The action-bar task of each player, by player. */
    private static final Map<Player, Integer> tasks = new HashMap<>();

    /**
     * Schedules a repeating action-bar task for each online player who has none yet. A player's
     * task ends once the player has left.
     */
    public static void onDisplayTimer() {
        for (Player all : Bukkit.getOnlinePlayers()) {
            if (tasks.containsKey(all))
                continue;
            // The scheduler's task id is stored under the player so the task can later cancel
            // itself by looking up its own id.
            tasks.put(all, Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
                @Override
                public void run() {

                    if (!all.isOnline()) {
                        // remove returns the stored id, so one step drops the map entry and stops
                        // this task before anything is sent to an offline player.
                        Bukkit.getScheduler().cancelTask(tasks.remove(all));
                        return;
                    }

                    if (!Var.enableTimer)
                        return;

                    if (!Timer.timer) {
                        all.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(SetColor.color + "Der Timer ist pausiert"));
                        return;
                    }

                    // The widest non-zero unit picks the format: D=0, H=0, M=5, S=7 gives "05:07";
                    // H=2 gives "02:05:07"; D=1 gives "Tage:01, 02:05:07".
                    if (FileManager.timerD == 0) {
                        if (FileManager.timerH == 0) {
                            all.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(SetColor.color + String.format("%02d", FileManager.timerM) + ":" + String.format("%02d", FileManager.timerS)));
                            return;
                        }
                        all.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(SetColor.color + String.format("%02d", FileManager.timerH) + ":" + String.format("%02d", FileManager.timerM) + ":" + String.format("%02d", FileManager.timerS)));
                        return;
                    }
                    // Removing "§l" drops the bold code from the colour prefix for the day format
                    // only.
                    all.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(SetColor.color.replaceAll("§l", "") + "Tage:" + String.format("%02d", FileManager.timerD) + ", " + String.format("%02d", FileManager.timerH) + ":" + String.format("%02d", FileManager.timerM) + ":" + String.format("%02d", FileManager.timerS)));
                }
            }, 0, 0));
        }
    }

    /**
     * First runs after 20 ticks and then every 20 ticks, which is one second at the normal tick
     * rate.
     */
    public static void setupTimer() {
        Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
            @Override
            public void run() {
                if (!Var.enableTimer)
                    return;

                if (!Timer.timer)
                    return;

                // Seconds are set to -1 because the increment at the end of the run brings them to
                // 0, so 00:59 becomes 01:00 in a single run.
                if (FileManager.timerS == 59) {
                    FileManager.timerM++;
                    FileManager.timerS = -1;
                }

                // Using >= also rolls over a minute value loaded above 60 from the config.
                if (FileManager.timerM >= 60) {
                    FileManager.timerH++;
                    FileManager.timerM = 0;
                }

                // Hours roll over after seconds and minutes, so 23:59:59 is followed by a day.
                if (FileManager.timerH == 24) {
                    FileManager.timerD++;
                    FileManager.timerH = 0;
                }

                FileManager.timerS++;
            }
        }, 20, 20);
    }
}
