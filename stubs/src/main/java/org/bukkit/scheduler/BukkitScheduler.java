// Stand-in for the Bukkit server, not the server: runs repeating tasks on the server's main thread,
// counted in ticks. A task that throws is reported and stays scheduled.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Integer, Task> tasks = new LinkedHashMap<Integer, Task>();
	private int lastId;
	private long currentTick;

	private static class Task {
		final Runnable runnable;
		final long period;
		long next;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	public synchronized int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(++lastId, new Task(task, currentTick + Math.max(delay, 1), Math.max(period, 1)));
		return lastId;
	}

	public synchronized void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	/** One tick: runs each task that is due. */
	public void tick() {
		// Tasks run on whichever thread calls tick; Bukkit runs them on its main thread.
		ArrayList<Map.Entry<Integer, Task>> due = new ArrayList<Map.Entry<Integer, Task>>();
		synchronized (this) {
			currentTick++;
			due.addAll(tasks.entrySet());
		}
		for (Map.Entry<Integer, Task> entry : due) {
			Task task = entry.getValue();
			synchronized (this) {
				if (tasks.get(entry.getKey()) != task || task.next > currentTick) {
					continue;
				}
				task.next = currentTick + task.period;
			}
			try {
				task.runnable.run();
			} catch (Throwable e) {
				System.err.println("Task #" + entry.getKey() + " threw an exception:");
				e.printStackTrace();
			}
		}
	}
}
