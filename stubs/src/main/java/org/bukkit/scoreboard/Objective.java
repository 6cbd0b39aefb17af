// Stand-in for the Bukkit server, not the server: an objective of a scoreboard. toString gives
// what a sidebar shows: its title, then its entries from the highest score down.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.OfflinePlayer;

public class Objective {
	private final Scoreboard board;
	private final Map<String, Score> scores = new ConcurrentHashMap<String, Score>();
	private volatile String displayName;

	Objective(Scoreboard board, String name) {
		this.board = board;
		displayName = name;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		board.slots.put(slot, this);
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Score getScore(OfflinePlayer player) {
		return scores.computeIfAbsent(player.getName(), Score::new);
	}

	/**
	 * No check for an earlier unregister, unlike Bukkit, which then throws IllegalStateException.
	 */
	public void unregister() {
		board.objectives.remove(this);
		board.slots.values().remove(this);
	}

	@Override
	public String toString() {
		List<Score> lines = new ArrayList<Score>(scores.values());
		lines.sort(Comparator.comparingInt(Score::getScore).reversed());
		StringBuilder text = new StringBuilder(displayName);
		for (Score line : lines) {
			text.append(" | ").append(line.getEntry());
		}
		return text.toString();
	}
}
