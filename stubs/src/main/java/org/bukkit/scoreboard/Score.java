// Stand-in for the Bukkit server, not the server: one entry's score of an objective.
package org.bukkit.scoreboard;

public class Score {
	private final String entry;
	private volatile int score;

	Score(String entry) {
		this.entry = entry;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getScore() {
		return score;
	}

	/**
	 * Package-private here; public in Bukkit.
	 */
	String getEntry() {
		return entry;
	}
}
