// Stand-in for the Bukkit server, not the server: the biomes that the plugin names and the stand-in world lays out.
package org.bukkit.block;

public enum Biome {
	PLAINS, FOREST, DESERT, DESERT_HILLS, TAIGA, TAIGA_HILLS, ICE_PLAINS, ICE_MOUNTAINS, FROZEN_OCEAN, FROZEN_RIVER
}
