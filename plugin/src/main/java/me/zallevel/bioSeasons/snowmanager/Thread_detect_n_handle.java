/*
 * Runs as its own thread and clears snow and ice from one random column in each loaded chunk of
 * every world named in CNBiomeEdit.AffectedWorlds. run checks all names first, then stores each
 * column's world and coordinates in fields that remove reads, so remove depends on run having set
 * them.
 */
package me.zallevel.bioSeasons.snowmanager;

import java.util.Random;

import me.zallevel.bioSeasons.CNBiomeEdit;

import net.minecraft.server.v1_7_R1.Block;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;

public class Thread_detect_n_handle extends Thread {

	CNBiomeEdit plugin;
	int x;
	int y;
	int z;
	int yLower; // Block unter dem hoechsten Block
	Block ID;
	Random rand;
	World w;
	net.minecraft.server.v1_7_R1.World mcworld;
	org.bukkit.block.Block b;

	public Thread_detect_n_handle(CNBiomeEdit obj) {
		plugin = obj;
	}

	@Override
	public void run() {
		{
			String[] worldNames = CNBiomeEdit.AffectedWorlds.split("/");

			// Every name is checked before any block changes, so one unknown name stops the whole
			// pass; getWorld gives null for it, which the loaded-world list never contains.
			for (String worldName : worldNames) {

				if (!Bukkit.getServer().getWorlds().contains(Bukkit.getWorld(worldName))) {

					System.out.println("The world : "
							+ worldName
							+ "doesn't exist on your server. Please ckeck the 'AffectedWorlds' in your 'BioSeasonsConfiguration' ");
					System.out.println("Server: Stop task removing ice and snow");
					return;
				}
			}
			for (String worldName : worldNames) {

				w = Bukkit.getWorld(worldName);
				rand = new Random();
				Chunk[] arrayOfChunk = w.getLoadedChunks(); // returns loaded
															// chunks
				int j = arrayOfChunk.length;
				for (int i = 0; i < j; i++) {

					Chunk ch = arrayOfChunk[i];
					// zufaellige Spalte im Chunk
					x = (ch.getX() * 16 + rand.nextInt(16));
					z = (ch.getZ() * 16 + rand.nextInt(16));
					y = w.getHighestBlockYAt(x, z);
					yLower = y - 1;
					double dx = x;
					double dy = y;
					double dz = z;
					Biome icePlains = Biome.ICE_PLAINS;
					Biome frozen_ocean = Biome.FROZEN_OCEAN;
					Biome frozen_river = Biome.FROZEN_RIVER;
					Biome ice_mountains = Biome.ICE_MOUNTAINS;
					Biome Taiga = Biome.TAIGA;
					Biome taiga_hills = Biome.TAIGA_HILLS;

					Location loc = new Location(w, dx, dy, dz);

					Biome bio = loc.getBlock().getBiome();

					// Columns in biomes listed in UnEfBio are left unchanged.
					if (!CNBiomeEdit.UnEfBio.contains(bio)) {

						remove();
					}
				}
			}
		}
	}

	/**
	 * Ice at yLower becomes water, and a snow layer one block higher becomes air. A snow block at
	 * yLower also becomes air; this check runs after the ice step, so ice already turned to water
	 * does not match it.
	 */
	private void remove() {
		org.bukkit.block.Block blower = w.getBlockAt(x, yLower, z);
		org.bukkit.block.Block bup = w.getBlockAt(x, yLower + 1, z);

		if (blower.getType().equals(Material.ICE)) {

			blower.setType(Material.WATER);
		}

		if (bup.getType().equals(Material.SNOW)) {
			bup.setType(Material.AIR);
		}
		
		if (blower.getType().equals(Material.SNOW_BLOCK)) {
			blower.setType(Material.AIR);
		}

	}

}
