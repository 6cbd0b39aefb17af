/*
 * Thread that handles each online player in two steps. First it runs Maintenance if the player's
 * sidebar objective is titled "Maintenance" in aqua. Then it checks whether the chunk the player
 * stands in is already recorded. A new chunk in an affected world is written, and the biome area
 * at the player's location is turned into the same "points~outer points~biome~world" key used at
 * startup. An unseen key whose biome is not in UnEfBio is stored. In winter or autumn it also
 * broadcasts a notice and starts a MyThreader for that area, with ice plains or desert as the
 * biome.
 */
package me.zallevel.bioSeasons.Chunk_Biome_Management;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

import me.zallevel.bioSeasons.BiomeArea;
import me.zallevel.bioSeasons.BiomeEditor;
import me.zallevel.bioSeasons.CNBiomeEdit;
import me.zallevel.bioSeasons.MyThreader;
import me.zallevel.bioSeasons.System_n_IO.Maintenance;
import me.zallevel.bioSeasons.System_n_IO.ReadIn;
import me.zallevel.bioSeasons.System_n_IO.outwrite;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;

public class Thread_PlayerMovement extends Thread {

	CNBiomeEdit plugin;

	public Thread_PlayerMovement(CNBiomeEdit plugin){
		super();
		this.plugin = plugin;
	}

	public void run(){
		for (Player p : Bukkit.getServer().getOnlinePlayers()) {

			// The empty check comes first. The sidebar objective may still be null, so it is
			// tested before its display name is read.
			if(!p.getScoreboard().getObjectives().isEmpty()){
				if(p.getScoreboard().getObjective(DisplaySlot.SIDEBAR) != null
						&& p.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getDisplayName().equalsIgnoreCase("" + ChatColor.AQUA + "Maintenance")){
					Maintenance mn = new Maintenance();
					mn.run(p);
				}
			}


			String[] MasterCheckaffectedWorlds = CNBiomeEdit.AffectedWorlds.split("/");
			boolean MCheckWorld = false;
			final String world = p.getWorld().getName();
			final Location loc = p.getLocation();

			Chunk ch = loc.getChunk();
			ReadIn readIn = new ReadIn();
			LinkedList<String> ChList = readIn.Chunk();

			// World names are matched ignoring case, so "World" in the config matches a world
			// named "world".
			for(int i = 0; i < MasterCheckaffectedWorlds.length; i++){
				if(world.equalsIgnoreCase(MasterCheckaffectedWorlds[i])){
					MCheckWorld = true;

				// The chunk key is the chunk's toString plus "~" and the world name, the same form
				// the startup scan writes. Chunks recorded there are therefore skipped here.
				if (!ChList.contains(ch.toString() + "~" + world)) {


					outwrite out = new outwrite();
					// The chunk is recorded before the area work, so later passes skip it even if
					// no area gets written.
					out.Chunk(ch.toString() + "~" + world);


					final World w = loc.getWorld();

					double x = loc.getX();
					double z = loc.getZ();

					int ix = loc.getBlockX();
					int iz = loc.getBlockZ();

					Biome icePlains = Biome.ICE_PLAINS;
					Biome frozen_ocean = Biome.FROZEN_OCEAN;
					Biome frozen_river = Biome.FROZEN_RIVER;
					Biome ice_mountains = Biome.ICE_MOUNTAINS;
					Biome Taiga = Biome.TAIGA;
					Biome taiga_hills = Biome.TAIGA_HILLS;
					Biome Desert = Biome.DESERT;

					// The biome is read at the player's own block column, not at the chunk corner
					// as in the startup scan.
					Biome bio = Bukkit.getServer().getWorld(w.getName()).getBiome(ix, iz);

					final BiomeArea bArea = BiomeEditor.findBiomeArea(loc);
					final HashSet<int[]> points = bArea.getPoints();
					final HashSet<int[]> outerPoints = bArea.getOuterPoints();


					int[] intpoint = null;
					StringBuilder text = new StringBuilder();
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

					// Each point list ends with a space, so a key looks like "1:2 ~3:4
					// ~DESERT~world".
					String st = text.toString() + "~" + text2.toString() + "~" + bio + "~" + world;

					if (!BaList.contains(st)) {
						String[] affectedWorlds = CNBiomeEdit.AffectedWorlds.split("/");
						for(int b = 0; b < affectedWorlds.length; b++){
							if(world.equalsIgnoreCase(affectedWorlds[b])){
								if(CNBiomeEdit.UnEfBio.contains(bio)){
								}else{
									out.BiomeArea(st);

										// Season names are matched ignoring case. Seasons other
										// than winter and autumn only record the area. Both
										// branches pass the player, the area, the target biome, 70
										// and the world to MyThreader.
										if(CNBiomeEdit.CurrentSeason.equalsIgnoreCase("winter")){
											Bukkit.broadcastMessage(ChatColor.AQUA + "[BioSeasons] Locating unregistered Biomearea. Updating...");
							
											final MyThreader mt = new MyThreader(p, bArea, icePlains, 70, w);
											mt.start();
										}

										if(CNBiomeEdit.CurrentSeason.equalsIgnoreCase("Autumn")){
											Bukkit.broadcastMessage(ChatColor.AQUA + "[BioSeasons] Locating unregistered Biomearea. Updating...");
				
											final MyThreader	mt = new MyThreader(p, bArea, Desert, 70, w);
											mt.start();
										}
								}
							}
						}
					}
				}
				}
			}
		}
	}

}
