package me.zallevel.bioSeasons;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.entity.Player;

/**
 * Repaints a biome area, speed columns a step with a pause of one tick between steps, then has
 * the changed chunks refreshed so players see them.
 */
public class MyThreader extends Thread {

	BiomeArea area;
	Biome biome;
	int speed;
	World w;

	public MyThreader(Player p, BiomeArea area, Biome biome, int speed, World w) {
		this.area = area;
		this.biome = biome;
		this.speed = speed;
		this.w = w;
	}

	public void run() {
		HashSet<List<Integer>> chunks = new HashSet<List<Integer>>();
		int done = 0;
		for (int[] point : area.getPoints()) {
			w.setBiome(point[0], point[1], biome);
			// List<Integer> compares by value, unlike int[], so each chunk is kept once; >> 4
			// floors, e.g. -1 gives chunk -1.
			chunks.add(Arrays.asList(point[0] >> 4, point[1] >> 4));
			done++;
			// Speed must be above zero; 700 columns at speed 70 pause ten times, about 500 ms.
			if (done % speed == 0) {
				try {
					sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		for (List<Integer> ch : chunks) {
			w.refreshChunk(ch.get(0), ch.get(1));
		}
	}
}
