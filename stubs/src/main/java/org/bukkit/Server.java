// Stand-in for the Bukkit server, not the server: the world "world" with one player at spawn,
// plugins loaded by their plugin.yml, ticks, commands, and what a player would see printed on the
// console (and kept in a transcript, which tests read).
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_6_R3.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final List<World> worlds = new ArrayList<World>();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ConsoleCommandSender console = new ConsoleCommandSender(this);
	private final Map<String, PluginCommand> commands = new ConcurrentHashMap<String, PluginCommand>();
	private final List<String> transcript = new CopyOnWriteArrayList<String>();
	private final Player player;

	public Server() {
		World world = new CraftWorld("world");
		worlds.add(world);
		player = new Player(this, "Steve", new Location(world, 0.5, world.getHighestBlockYAt(0, 0), 0.5));
		Bukkit.setServer(this);
	}

	/** Loads a plugin from its jar (or class folder) by its plugin.yml, registers its commands and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader()) {
			// The plugin's own classes come from its own file first, so that each load starts afresh.
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					if (loaded == null) {
						try {
							loaded = findClass(name);
						} catch (ClassNotFoundException e) {
							return super.loadClass(name, resolve);
						}
					}
					return loaded;
				}
			}
		};
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, name);
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> command : declared == null ? Collections.<Map.Entry<String, Map<String, Object>>>emptySet() : declared.entrySet()) {
			Object usage = command.getValue() == null ? null : command.getValue().get("usage");
			commands.put(command.getKey().toLowerCase(), new PluginCommand(command.getKey(), usage == null ? "/" + command.getKey() : usage.toString(), plugin));
		}
		show("Enabling " + name + " " + description.get("version"));
		plugin.onEnable();
		return plugin;
	}

	/** Moves every world's time on by one tick, then runs the scheduled tasks that are due. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			for (World world : worlds) {
				world.setTime(world.getTime() + 1);
			}
			scheduler.tick();
		}
	}

	/**
	 * Runs a command line (no leading /) for the sender: the server's own "time set <ticks>" and
	 * "tp <x> <z>" (which moves the player), or a plugin's command.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String label = words[0].toLowerCase();
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		PluginCommand command = commands.get(label);
		try {
			if (label.equals("time") && args.length == 2 && args[0].equals("set")) {
				worlds.get(0).setTime(Long.parseLong(args[1]));
				sender.sendMessage("Set the time to " + args[1]);
			} else if (label.equals("tp") && args.length == 2) {
				World world = worlds.get(0);
				double x = Double.parseDouble(args[0]), z = Double.parseDouble(args[1]);
				// Unlike the game's tp, which takes x y z, this takes x z and puts the player on
				// the surface.
				player.teleport(new Location(world, x, world.getHighestBlockYAt((int) Math.floor(x), (int) Math.floor(z)), z));
				sender.sendMessage("Teleported " + player.getName() + " to " + x + ", " + player.getLocation().getY() + ", " + z);
			} else if (command == null) {
				sender.sendMessage("Unknown command: " + label);
				return false;
			} else if (!command.execute(sender, label, args)) {
				sender.sendMessage(command.getUsage().replace("<command>", label));
			}
		} catch (Throwable e) {
			e.printStackTrace();
			sender.sendMessage("An error occurred while running /" + label + ": " + e);
		}
		return true;
	}

	/** Prints a line as a player would see it, without colour codes, and keeps it in the transcript. */
	public void show(String line) {
		line = ChatColor.stripColor(line);
		transcript.add(line);
		System.out.println(line);
	}

	public List<String> getTranscript() {
		return new ArrayList<String>(transcript);
	}

	public int broadcastMessage(String message) {
		show(message);
		return 1;
	}

	public List<World> getWorlds() {
		return Collections.unmodifiableList(worlds);
	}

	public World getWorld(String name) {
		for (World world : worlds) {
			if (world.getName().equalsIgnoreCase(name)) {
				return world;
			}
		}
		return null;
	}

	public Player[] getOnlinePlayers() {
		return new Player[] { player };
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}
}
