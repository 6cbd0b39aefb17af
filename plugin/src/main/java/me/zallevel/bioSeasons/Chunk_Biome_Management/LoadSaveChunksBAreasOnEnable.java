/*
 * Thread that checks every world named in the slash-separated AffectedWorlds setting and records
 * each of its loaded chunks that is not yet stored. A new chunk is written as its toString plus
 * "~" and the world name. The biome area at the chunk's corner is then found and turned into a key
 * joined with "~". That key is written unless it is already stored or its biome is in UnEfBio. The
 * chunk list is read once per world before the chunk loop.
 */
package me.zallevel.bioSeasons.Chunk_Biome_Management;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

import me.zallevel.bioSeasons.BiomeArea;
import me.zallevel.bioSeasons.BiomeEditor;
import me.zallevel.bioSeasons.CNBiomeEdit;
import me.zallevel.bioSeasons.System_n_IO.ReadIn;
import me.zallevel.bioSeasons.System_n_IO.outwrite;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Biome;

public class LoadSaveChunksBAreasOnEnable extends Thread{

	CNBiomeEdit plugin;

	public LoadSaveChunksBAreasOnEnable(CNBiomeEdit plugin){
		super();
		this.plugin = plugin;
	}

	public void run(){

		// All world names are checked before any work starts. One unknown name stops the whole
		// task, because Bukkit.getWorld gives null for it and the world list never contains null.
		Bukkit.broadcastMessage(ChatColor.AQUA + "[BioSeasons] " + "Checking loadet Chunks and register unlocated Biomeareas");
        World wo = plugin.getServer().getWorlds().get(0);
        String[] worldNames = CNBiomeEdit.AffectedWorlds.split("/");
		for(String worldName : worldNames){
	        if(!Bukkit.getServer().getWorlds().contains(Bukkit.getWorld(worldName))){
	        	System.out.println("The world : " + worldName + "doesn't exist on your server. Please ckeck the 'AffectedWorlds' in your 'BioSeasonsConfiguration' ");
	            System.out.println("Server: Stopping Task");
	        	return;
	        }
		}
        
		for(String worldName : worldNames){
			wo = Bukkit.getWorld(worldName);
			ReadIn readIn = new ReadIn();
			LinkedList<String> ChList = readIn.Chunk();
			int Syscounter = 1;
			// Progress is logged for each chunk. The counter starts at 1, so the first line reads
			// "Job 1 of N".
			for (Chunk ch : wo.getLoadedChunks()) {
				final String world = ch.getWorld().getName();
				System.out.println("[" + wo.getName() + "] " + "Job " + Syscounter + " of  " + wo.getLoadedChunks().length + " done!");

				if (!ChList.contains(ch.toString() + "~" + world)) {

					final outwrite out = new outwrite();

					out.Chunk(ch.toString() + "~" + world);

					// Chunk coordinates times 16 give the chunk's minimum-corner block, e.g. chunk
					// (3, -2) gives block (48, -32). The area is found from the highest block at
					// that column.
					double dx = ch.getX() * 16;
					double dz = ch.getZ() * 16;

					int x = ch.getX() * 16;
					int z = ch.getZ() * 16;

					double dy = wo.getHighestBlockYAt(x, z);

					final Location loc = new Location(wo, dx, dy, dz);


					Biome bio = wo.getBiome(x,z);

					final BiomeArea bArea = BiomeEditor.findBiomeArea(loc);
					final HashSet<int[]> points = bArea.getPoints();
					final HashSet<int[]> outerPoints = bArea.getOuterPoints();


					int[] intpoint = null;
					StringBuilder text = new StringBuilder();
					// Each point becomes "x:z " with a trailing space, so two points give a string
					// like "1:2 3:4 ".
					for (Iterator<int[]> itp = points.iterator(); itp.hasNext();) {

						intpoint = itp.next();
						String finpoints = (intpoint[0] + ":" + intpoint[1] + " ");
						text.append(finpoints);
					}

					StringBuilder text2 = new StringBuilder();
					int[] intouter = null;
					for (Iterator<int[]> it = outerPoints.iterator(); it.hasNext();) {
						intouter = it.next();
						String finouterpoint = (intouter[0] + ":" + intouter[1] + " ");
						text2.append(finouterpoint);
					}


					LinkedList<String> BaList = readIn.BiomeArea();

					// Area key is "x:z x:z ...~x:z ...~BIOME~world"; the points come sorted, so the
					// same area gives the same key.
					String st = text.toString() + "~" + text2.toString() + "~" + bio + "~" + world;

					// The chunk's world is matched against AffectedWorlds again, ignoring case.
					// Areas whose biome is in UnEfBio are skipped; all others are written.
					if (!BaList.contains(st)) {
						String[] affectedWorlds = CNBiomeEdit.AffectedWorlds.split("/");
						for(int b = 0; b < affectedWorlds.length; b++){
							if(world.equalsIgnoreCase(affectedWorlds[b])){
								if(CNBiomeEdit.UnEfBio.contains(bio)){
								}else{
									out.BiomeArea(st);
								}
							}
						}	
					}
				}
				Syscounter++;
			}
		}
		Bukkit.broadcastMessage(ChatColor.AQUA + "[BioSeasons] " + "Done");
	}
}
