// Stand-in for the Bukkit server, not the server: a player known by name only (a scoreboard entry).
package org.bukkit;

public class OfflinePlayer {
	private final String name;

	public OfflinePlayer(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
