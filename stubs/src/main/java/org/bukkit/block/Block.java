// Stand-in for the Bukkit server, not the server: one block of a world, read and written through the world.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getY() {
		return y;
	}

	public int getTypeId() {
		return world.getTypeId(x, y, z);
	}

	public boolean setTypeId(int id) {
		world.setTypeId(x, y, z, id);
		return true;
	}

	public Material getType() {
		return Material.getMaterial(getTypeId());
	}

	public void setType(Material type) {
		setTypeId(type.getId());
	}

	public Biome getBiome() {
		return world.getBiome(x, z);
	}
}
