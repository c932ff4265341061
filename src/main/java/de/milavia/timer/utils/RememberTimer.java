/*
 * Reminds players who have the timer.setup permission, every 400 ticks (twenty seconds at 20 ticks
 * per second), to resume the timer. The task is only scheduled if the timer is paused when
 * onDisabledTimer is called. It is never cancelled, but it sends nothing while the timer runs or
 * is disabled.
 */
package de.milavia.timer.utils;

import de.milavia.timer.Main;
import de.milavia.timer.commands.Timer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class RememberTimer {

    public static void onDisabledTimer() {
        if (!Timer.timer) {
            Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
                @Override
                public void run() {
                    if (Var.enableTimer) {
                        for (Player all : Bukkit.getOnlinePlayers()) {
                            if (all.hasPermission("timer.setup"))
                                if (!Timer.timer) {
                                    all.sendMessage("§cStarte den Timer mit §7/timer resume");
                                }
                        }
                        return;
                    }
                }
            }, 0, 20 * 20);
        }
    }
}
