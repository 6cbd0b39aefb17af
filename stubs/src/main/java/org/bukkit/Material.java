// Stand-in for the Bukkit server, not the server: the block and item types of the stand-in world, with the game's ids.
package org.bukkit;

public enum Material {
	AIR(0), GRASS(2), DIRT(3), BEDROCK(7), WATER(8), SAND(12), TORCH(50), SNOW(78), ICE(79), SNOW_BLOCK(80),
	LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
