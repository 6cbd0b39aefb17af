// Stand-in for the Bukkit server, not the server: where an objective is shown.
package org.bukkit.scoreboard;

public enum DisplaySlot {
	/**
	 * Only the sidebar here; Bukkit has other slots too.
	 */
	SIDEBAR
}
