// Stand-in for the Bukkit server, not the server: the server's world, which hands out its internal world.
package org.bukkit.craftbukkit.v1_6_R3;

import org.bukkit.World;

public class CraftWorld extends World {
	private final net.minecraft.server.v1_6_R3.World handle = new net.minecraft.server.v1_6_R3.World(this);

	public CraftWorld(String name) {
		super(name);
	}

	public net.minecraft.server.v1_6_R3.World getHandle() {
		return handle;
	}
}
