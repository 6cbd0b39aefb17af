/*
 * Registers and, in some seasons, converts the biome area under each online player the first time
 * their chunk is seen. Chunk keys and area records are read with ReadIn and appended with
 * outwrite. They use the same "~"-joined formats that LoadSaveChunksBAreasOnEnable writes and
 * ChangeThread parses. A new area is stored only when it isn't already listed, its world is named
 * in AffectedWorlds, and its biome is not in UnEfBio. In winter or autumn a MyThreader is also
 * started at once to turn it into ice plains or desert.
 */
package me.zallevel.bioSeasons;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

import me.zallevel.bioSeasons.System_n_IO.ReadIn;
import me.zallevel.bioSeasons.System_n_IO.outwrite;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.entity.Player;

public class Feature_Player_movement implements Runnable
{
	
	CNBiomeEdit plugin;
  public Feature_Player_movement(CNBiomeEdit obj)
  {
    plugin = obj;
  }
  
  public void run()
  {
    for (Player p : Bukkit.getServer().getOnlinePlayers())
    {
      String world = p.getWorld().getName();
      Location loc = p.getLocation();
      Chunk ch = loc.getChunk();
      
      ReadIn readIn = new ReadIn();
      LinkedList<String> ChList=readIn.Chunk();
      // The key is the chunk's toString plus "~" and the world name, so all area work below
      // happens only on a player's first visit to a chunk. The list is re-read for every player.
      if (!ChList.contains(ch.toString()+"~"+world)) {
          outwrite out = new outwrite();
          out.Chunk(ch.toString()+"~"+world);
          
      World w = loc.getWorld();
      double x = loc.getX();
      double y = loc.getY();
      double z = loc.getZ();
      int ix = loc.getBlockX();
      int iz = loc.getBlockZ();
      
      
      
      Biome icePlains = Biome.ICE_PLAINS;
		Biome frozen_ocean= Biome.FROZEN_OCEAN;
		Biome frozen_river= Biome.FROZEN_RIVER;
		Biome ice_mountains= Biome.ICE_MOUNTAINS;
		Biome Taiga = Biome.TAIGA;
		Biome taiga_hills = Biome.TAIGA_HILLS;
		Biome Desert = Biome.DESERT;
     
      
      // The biome is sampled at the player's block column and becomes the third field of the
      // stored record.
      Biome bio = Bukkit.getServer().getWorld(w.getName()).getBiome(ix, iz);
      
      
      BiomeArea bArea = BiomeEditor.findBiomeArea(loc);
      HashSet<int[]> points = bArea.getPoints();
      HashSet<int[]> outerPoints = bArea.getOuterPoints();
      
      
   	int[] intpoint = null;
	StringBuilder text = new StringBuilder();
	Iterator<int[]> itp = points.iterator();
	while (itp.hasNext())
	    {
		intpoint = itp.next();
		String finpoints = intpoint[0] +":" +intpoint[1] +" ";
		text.append(finpoints);
	    }
	int[] intouter = null;
	StringBuilder text2 = new StringBuilder();
	Iterator<int[]> it = outerPoints.iterator();
	while (it.hasNext())
	{
	    intouter = it.next();
	    String finouterpoint = intouter[0] +":" +intouter[1] +" ";
	    text2.append(finouterpoint);
	}
	
	

	LinkedList<String> BaList=readIn.BiomeArea();

	
	// Each point list ends with a trailing space, giving for example "1:2 3:4 ~5:6 ~PLAINS~World".
	// ChangeThread's split on "~" and then " " reverses this.
	String st = text.toString()+"~"+text2.toString()+"~"+bio+"~"+world;
	
	
	// The area's points come sorted, so the same area serializes the same and this duplicate
	// check finds it.
	if (!BaList.contains(st)) {
		// AffectedWorlds is "/"-separated and matched case-insensitively. A world listed twice
		// writes the record twice, and for winter or autumn starts two threads.
		String[] affectedWorlds=CNBiomeEdit.AffectedWorlds.split("/");
		for (int b=0;b<affectedWorlds.length;b++) {
		    if (world.equalsIgnoreCase(affectedWorlds[b])) {
				if (!CNBiomeEdit.UnEfBio.contains(bio)) {
				    out.BiomeArea(st);

				    // Summer and Spring match neither branch, so the area is only recorded.
				    if (CNBiomeEdit.CurrentSeason.equalsIgnoreCase("winter")) {
						Bukkit.broadcastMessage(ChatColor.AQUA+"[BioSeasons] Locating unregistered Biomearea. Updating...");
					MyThreader mt = new MyThreader(p, bArea, icePlains, 70, w);
					mt.start();

				    }
		    		if (CNBiomeEdit.CurrentSeason.equalsIgnoreCase("Autumn")) {
		    			Bukkit.broadcastMessage(ChatColor.AQUA+"[BioSeasons] Locating unregistered Biomearea. Updating...");
		    			MyThreader mt = new MyThreader(p, bArea, Desert, 70, w);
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
