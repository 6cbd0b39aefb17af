package me.zallevel.bioSeasons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Biome;

public class BiomeEditor {

	/**
	 * The connected area (four neighbours) of block columns that share the biome of the location's
	 * column, within the loaded chunks. Its outer points touch another biome or an unloaded chunk.
	 * Both sets iterate sorted by x, then z, so the same area is written the same from any start.
	 */
	public static BiomeArea findBiomeArea(Location loc) {
		World w = loc.getWorld();
		Biome bio = w.getBiome(loc.getBlockX(), loc.getBlockZ());
		HashSet<int[]> points = new HashSet<int[]>();
		HashSet<int[]> outerPoints = new HashSet<int[]>();
		// Visited columns are keyed "x:z", e.g. "3:-2", because int[] has no value equality.
		HashSet<String> seen = new HashSet<String>();
		LinkedList<int[]> queue = new LinkedList<int[]>();
		queue.add(new int[] { loc.getBlockX(), loc.getBlockZ() });
		seen.add(loc.getBlockX() + ":" + loc.getBlockZ());
		while (!queue.isEmpty()) {
			int[] point = queue.poll();
			points.add(point);
			for (int[] step : new int[][] { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } }) {
				int x = point[0] + step[0];
				int z = point[1] + step[1];
				// x >> 4 floors to the chunk, e.g. x = 17 gives chunk 1 and x = -1 gives chunk -1.
				if (!w.isChunkLoaded(x >> 4, z >> 4) || w.getBiome(x, z) != bio) {
					// The same array stands for all four neighbours, so a point enters outerPoints
					// once.
					outerPoints.add(point);
				} else if (seen.add(x + ":" + z)) {
					queue.add(new int[] { x, z });
				}
			}
		}
		return new BiomeArea(sorted(points), sorted(outerPoints));
	}

	private static HashSet<int[]> sorted(HashSet<int[]> set) {
		ArrayList<int[]> list = new ArrayList<int[]>(set);
		// Integer.compare rather than subtraction, so distant coordinates cannot overflow the
		// order.
		Collections.sort(list, (a, b) -> a[0] != b[0] ? Integer.compare(a[0], b[0]) : Integer.compare(a[1], b[1]));
		return new LinkedHashSet<int[]>(list);
	}
}
