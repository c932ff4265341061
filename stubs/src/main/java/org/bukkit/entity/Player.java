// Stand-in for the Spigot API, which can't be had here.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {

    void sendTitle(String title, String subtitle);

    Spigot spigot();

    class Spigot {

        public void sendMessage(ChatMessageType position, BaseComponent component) {
            // Throws in this stub, unlike Spigot, which sends the component to the player.
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
