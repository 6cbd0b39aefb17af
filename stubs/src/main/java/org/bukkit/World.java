// Stand-in for the Bukkit server, not the server: a flat world in memory. Chunks load when first
// touched; 4 x 4 chunks around spawn are loaded from the start. Biomes lie in 32 x 32 squares,
// PLAINS, FOREST, DESERT and TAIGA in turn; outside DESERT and TAIGA there is a little ice on water
// and some snow layers. Plugin threads change it too, so access is synchronized.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;

public class World {
	private static final Biome[] LAYOUT = { Biome.PLAINS, Biome.FOREST, Biome.DESERT, Biome.TAIGA };
	private final String name;
	/**
	 * Chunks stay loaded once touched, whereas a server unloads those away from players.
	 */
	private final Map<Long, Chunk> chunks = new LinkedHashMap<Long, Chunk>();
	private volatile long time = 1000;

	public World(String name) {
		this.name = name;
		for (int x = -2; x < 2; x++) {
			for (int z = -2; z < 2; z++) {
				getChunkAt(x, z);
			}
		}
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time % 24000;
	}

	private static long key(int x, int z) {
		return ((long) x << 32) | (z & 0xffffffffL);
	}

	public synchronized Chunk getChunkAt(int x, int z) {
		Chunk chunk = chunks.get(key(x, z));
		if (chunk == null) {
			chunk = new Chunk(this, x, z);
			generate(chunk);
			chunks.put(key(x, z), chunk);
		}
		return chunk;
	}

	public synchronized boolean isChunkLoaded(int x, int z) {
		return chunks.containsKey(key(x, z));
	}

	public synchronized Chunk[] getLoadedChunks() {
		return chunks.values().toArray(new Chunk[0]);
	}

	/** Answers whether the chunk is loaded: there are no clients to send it to. */
	public boolean refreshChunk(int x, int z) {
		return isChunkLoaded(x, z);
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	private static int index(int x, int y, int z) {
		return ((x & 15) * 16 + (z & 15)) * 256 + y;
	}

	public synchronized int getTypeId(int x, int y, int z) {
		return y < 0 || y > 255 ? 0 : getChunkAt(x >> 4, z >> 4).blocks[index(x, y, z)] & 0xff;
	}

	public synchronized void setTypeId(int x, int y, int z, int id) {
		if (y >= 0 && y <= 255) {
			getChunkAt(x >> 4, z >> 4).blocks[index(x, y, z)] = (byte) id;
		}
	}

	public synchronized Biome getBiome(int x, int z) {
		return getChunkAt(x >> 4, z >> 4).biomes[(x & 15) * 16 + (z & 15)];
	}

	public synchronized void setBiome(int x, int z, Biome biome) {
		getChunkAt(x >> 4, z >> 4).biomes[(x & 15) * 16 + (z & 15)] = biome;
	}

	/** The y just above the highest block that stops light; air and snow layers let it through. */
	public synchronized int getHighestBlockYAt(int x, int z) {
		int y = 255;
		while (y >= 0 && (getTypeId(x, y, z) == 0 || getTypeId(x, y, z) == Material.SNOW.getId())) {
			y--;
		}
		return y + 1;
	}

	public int getHighestBlockYAt(Location location) {
		return getHighestBlockYAt(location.getBlockX(), location.getBlockZ());
	}

	private void generate(Chunk chunk) {
		for (int lx = 0; lx < 16; lx++) {
			for (int lz = 0; lz < 16; lz++) {
				int x = chunk.getX() * 16 + lx, z = chunk.getZ() * 16 + lz;
				Biome biome = LAYOUT[(Math.floorDiv(x, 32) & 1) + 2 * (Math.floorDiv(z, 32) & 1)];
				boolean wintry = biome == Biome.PLAINS || biome == Biome.FOREST;
				chunk.biomes[lx * 16 + lz] = biome;
				byte[] column = chunk.blocks;
				int base = index(x, 0, z);
				column[base] = (byte) Material.BEDROCK.getId();
				for (int y = 1; y < 63; y++) {
					column[base + y] = (byte) Material.DIRT.getId();
				}
				column[base + 63] = (byte) (biome == Biome.DESERT ? Material.SAND : Material.GRASS).getId();
				if (wintry && lx >= 6 && lx < 10 && lz >= 6 && lz < 10) {
					column[base + 62] = (byte) Material.WATER.getId();
					column[base + 63] = (byte) Material.ICE.getId();
				} else if (wintry && (lx + lz) % 4 == 0) {
					column[base + 64] = (byte) Material.SNOW.getId();
				}
			}
		}
	}
}
