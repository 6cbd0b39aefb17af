// Stand-in for the Bukkit server, not the server: an internal type that the plugin names as a field type only.
package net.minecraft.server.v1_7_R1;

public class World {
}
