// Stand-in for the Bukkit server, not the server: a 16 x 16 column chunk holding its blocks and biomes.
package org.bukkit;

import org.bukkit.block.Biome;

public class Chunk {
	private final World world;
	private final int x, z;
	final byte[] blocks = new byte[16 * 16 * 256];
	final Biome[] biomes = new Biome[16 * 16];

	Chunk(World world, int x, int z) {
		this.world = world;
		this.x = x;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getZ() {
		return z;
	}

	@Override
	public String toString() {
		return "Chunk{x=" + x + ",z=" + z + "}";
	}
}
