// Stand-in for the Bukkit server, not the server: a scoreboard with its objectives and display slots.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Scoreboard {
	final List<Objective> objectives = new CopyOnWriteArrayList<Objective>();
	final Map<DisplaySlot, Objective> slots = new ConcurrentHashMap<DisplaySlot, Objective>();

	public Objective registerNewObjective(String name, String criteria) {
		// A taken name is allowed here; Bukkit throws IllegalArgumentException.
		Objective objective = new Objective(this, name);
		objectives.add(objective);
		return objective;
	}

	public Set<Objective> getObjectives() {
		return new HashSet<Objective>(objectives);
	}

	public Objective getObjective(DisplaySlot slot) {
		return slots.get(slot);
	}
}
