// Stand-in for the Bukkit server, not the server: the server's internal block material.
package net.minecraft.server.v1_6_R3;

public class Material {
	public static final Material ICE = new Material();
}
