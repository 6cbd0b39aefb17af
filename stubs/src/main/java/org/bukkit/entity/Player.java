// Stand-in for the Bukkit server, not the server: the one online player. What he is told, the
// sidebar he is shown and the damage he takes are printed on the console.
package org.bukkit.entity;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<String> permissions = ConcurrentHashMap.newKeySet();
	private volatile Location location;
	private volatile Scoreboard scoreboard;
	private volatile ItemStack itemInHand = new ItemStack(Material.AIR);
	private double health = 20;

	public Player(Server server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
		scoreboard = server.getScoreboardManager().getMainScoreboard();
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		server.show("[" + name + "] " + message);
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location to) {
		to.getChunk();
		location = to;
		return true;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard board) {
		scoreboard = board;
		Objective sidebar = board.getObjective(DisplaySlot.SIDEBAR);
		server.show("[" + name + "'s sidebar] " + (sidebar == null ? "(none)" : sidebar));
	}

	/**
	 * Only permissions granted through addAttachment count; Bukkit also answers unset ones from
	 * their defaults, which for an unregistered permission is true for an operator.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	/**
	 * Returns nothing here, while Bukkit returns a PermissionAttachment that can be changed later.
	 */
	public void addAttachment(JavaPlugin plugin, String permission, boolean value) {
		if (value) {
			permissions.add(permission);
		} else {
			permissions.remove(permission);
		}
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item == null ? new ItemStack(Material.AIR) : item;
	}

	public synchronized void damage(double amount) {
		health = Math.max(0, health - amount);
		server.show("[" + name + "] took " + amount + " damage, health " + health);
	}

	public synchronized double getHealth() {
		return health;
	}
}
