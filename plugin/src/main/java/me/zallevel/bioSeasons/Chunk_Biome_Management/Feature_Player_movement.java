/*
 * Runnable that on each run starts a new minimum-priority Thread_PlayerMovement, so the per-player
 * chunk scan runs off the calling thread.
 */
package me.zallevel.bioSeasons.Chunk_Biome_Management;

import me.zallevel.bioSeasons.CNBiomeEdit;

public class Feature_Player_movement implements Runnable {

	CNBiomeEdit plugin;

	public Feature_Player_movement(CNBiomeEdit plugin) {
		super();
		this.plugin = plugin;
	}

	public void run() {
			final Thread_PlayerMovement thpm = new Thread_PlayerMovement(plugin);
			thpm.setPriority(Thread.MIN_PRIORITY);
			thpm.start();
	}
}
