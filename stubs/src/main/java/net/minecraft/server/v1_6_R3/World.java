// Stand-in for the Bukkit server, not the server: the server's internal world, over the same blocks as its CraftWorld.
package net.minecraft.server.v1_6_R3;

public class World {
	private final org.bukkit.World world;

	public World(org.bukkit.World world) {
		this.world = world;
	}

	public int getTypeId(int x, int y, int z) {
		return world.getTypeId(x, y, z);
	}

	public boolean setTypeIdUpdate(int x, int y, int z, int id) {
		world.setTypeId(x, y, z, id);
		return true;
	}

	/** Tells watching clients that the block changed: the stand-in has none. */
	public void notify(int x, int y, int z) {
	}
}
