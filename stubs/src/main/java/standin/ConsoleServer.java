// Stand-in for the Spigot server, which can't be had here: it loads the plugin named by plugin.yml
// and plays the players, events and ticks that console lines describe (see README.md).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.function.Consumer;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server, PluginManager, BukkitScheduler {

    private final PrintStream out;
    private final JavaPlugin plugin;
    private final Map<String, OnlinePlayer> players = new LinkedHashMap<>();
    private final List<Consumer<Event>> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private int lastTaskId;
    private long tick;

    /**
     * Reads plugin.yml from the classpath and enables its main class, with its data folder in
     * serverFolder/plugins/NAME.
     */
    @SuppressWarnings("unchecked")
    public ConsoleServer(File serverFolder, PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        Bukkit.setServer(this);
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(serverFolder, "plugins/" + description.get("name")), ((Map<String, Object>) description.get("commands")).keySet());
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(System.out, true, "UTF-8");
        new ConsoleServer(new File(args.length > 0 ? args[0] : "."), out).console(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    /**
     * Runs console lines until "stop" or the end of input, then disables the plugin.
     */
    public void console(BufferedReader in) throws IOException {
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine())
            if (!line.trim().isEmpty())
                run(line.trim().split("\\s+"));
        plugin.onDisable();
        tasks.clear();
    }

    private void run(String[] words) {
        OnlinePlayer player = players.get(words[0]);
        if (words.length < 2) {
            out.println("Cannot read: " + words[0]);
        } else if (words[0].equals("join") && words.length <= 3) {
            players.put(words[1], new OnlinePlayer(words[1], words.length == 3 && words[2].equals("op")));
            callEvent(new PlayerJoinEvent());
        } else if (words[0].equals("quit") && players.containsKey(words[1])) {
            callEvent(new PlayerQuitEvent());
            players.remove(words[1]).online = false;
        } else if (words[0].equals("wait") && words.length == 2 && words[1].matches("\\d{1,9}")) {
            for (long end = tick + 20 * Long.parseLong(words[1]); tick < end; )
                tick();
        } else if (player != null && words[1].startsWith("/")) {
            PluginCommand command = plugin.getCommand(words[1].substring(1));
            if (command == null)
                out.println("Unknown command: " + words[1]);
            else
                command.execute(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
        } else if (player != null && words[1].equals("click") && words.length == 3 && words[2].matches("\\d{1,9}")) {
            int slot = Integer.parseInt(words[2]);
            if (player.open == null)
                out.println(words[0] + " has no inventory open");
            else if (slot >= player.open.getSize())
                out.println(words[0] + "'s inventory has no slot " + slot);
            else
                callEvent(new InventoryClickEvent(player, player.open, player.open.getItem(slot)));
        } else if (player != null && words[1].equals("damage")) {
            EntityDamageEvent event = new EntityDamageEvent(player);
            callEvent(event);
            // Nothing is applied to the player; the line only reports whether a handler cancelled
            // the event.
            player.show(event.isCancelled() ? "damage cancelled" : "damage taken");
        } else {
            out.println("Cannot read: " + String.join(" ", words));
        }
    }

    private void tick() {
        tick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.next <= tick && tasks.contains(task)) {
                task.next = tick + Math.max(1, task.period);
                task.runnable.run();
            }
        }
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        // The live, modifiable map view; Bukkit's collection of online players cannot be changed
        // by plugins.
        return players.values();
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is dropped, while Bukkit keeps it as the inventory's holder.
        return new ChestInventory(size, title);
    }

    @Override
    public void callEvent(Event event) {
        // Handlers run in the order they were registered; Bukkit orders them by priority and can
        // skip them for cancelled events.
        for (Consumer<Event> handler : handlers)
            handler.accept(event);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found here; Bukkit also registers non-public handler methods
        // declared in the listener's own class.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(event -> {
                    if (method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.invoke(listener, event);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            // A handler's exception stops the whole run here, whereas Bukkit logs
                            // it and goes on to the next handler.
                            throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + method, e);
                        }
                    }
                });
            }
        }
    }

    /**
     * The task runs first delay ticks from now (0: the next tick), then every period ticks (0: every
     * tick); tasks due in one tick run in the order they were scheduled.
     */
    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(++lastTaskId, task, tick + Math.max(1, delay), period));
        return lastTaskId;
    }

    @Override
    public void cancelTask(int taskId) {
        tasks.removeIf(task -> task.id == taskId);
    }

    @Override
    public List<BukkitTask> getPendingTasks() {
        return new ArrayList<>(tasks);
    }

    private static class Task implements BukkitTask {

        final int id;
        final Runnable runnable;
        long next;
        final long period;

        Task(int id, Runnable runnable, long next, long period) {
            this.id = id;
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }

    private static class ChestInventory implements Inventory {

        final ItemStack[] items;
        final String title;

        ChestInventory(int size, String title) {
            this.items = new ItemStack[size];
            this.title = title;
        }

        @Override
        public int getSize() {
            return items.length;
        }

        /**
         * Returns a copy, as Spigot does.
         */
        @Override
        public ItemStack getItem(int index) {
            return items[index] == null ? null : new ItemStack(items[index]);
        }

        @Override
        public void setItem(int index, ItemStack item) {
            // Stores the given stack itself; Bukkit stores a copy, so later changes to the
            // caller's stack would not show there.
            items[index] = item;
        }
    }

    private class OnlinePlayer implements Player {

        final String name;
        final boolean op;
        boolean online = true;
        ChestInventory open;
        String actionBar;

        OnlinePlayer(String name, boolean op) {
            this.name = name;
            this.op = op;
        }

        /**
         * Prints nothing once the player has left.
         */
        void show(String text) {
            if (online)
                out.println("[" + name + "] " + text);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean isOp() {
            return op;
        }

        @Override
        public boolean isOnline() {
            return online;
        }

        /**
         * An op has every permission, anyone else none.
         */
        @Override
        public boolean hasPermission(String permission) {
            return op;
        }

        @Override
        public void sendMessage(String message) {
            show("chat: " + message);
        }

        @Override
        public void sendTitle(String title, String subtitle) {
            show("title: " + title + " | " + subtitle);
        }

        @Override
        public InventoryView openInventory(Inventory inventory) {
            // This open event cannot be cancelled, unlike Bukkit's, so the inventory always opens.
            callEvent(new InventoryOpenEvent(inventory));
            open = (ChestInventory) inventory;
            StringJoiner named = new StringJoiner(", ");
            for (int slot = 0; slot < open.getSize(); slot++) {
                String itemName = open.items[slot] == null ? null : open.items[slot].getItemMeta().getDisplayName();
                if (itemName != null && !itemName.trim().isEmpty())
                    named.add(slot + "=" + itemName);
            }
            show("opens " + open.title + ": " + named);
            return new InventoryView() {
            };
        }

        /**
         * Prints an action bar only when it differs from this player's last one.
         */
        @Override
        public Spigot spigot() {
            return new Spigot() {
                // The position is ignored: every message sent this way is printed as an action
                // bar, whatever its ChatMessageType.
                @Override
                public void sendMessage(ChatMessageType position, BaseComponent component) {
                    String text = component.toPlainText();
                    if (!text.equals(actionBar))
                        show("actionbar: " + text);
                    actionBar = text;
                }
            };
        }
    }
}
