/*
 * Scans the loaded chunks of one world when the plugin is enabled, recording unseen chunks and the
 * biome areas at them without changing any biome. Each new chunk's corner column is turned into a
 * Location at the highest block there. From that point BiomeEditor.findBiomeArea finds the area,
 * which is serialized in the same "points~outerpoints~biome~world" form the movement task uses.
 * The record is appended under the same filters: not yet stored, world in AffectedWorlds, and
 * biome not in UnEfBio.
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

public class LoadSaveChunksBAreasOnEnable
{
  CNBiomeEdit plugin;
  
  public LoadSaveChunksBAreasOnEnable(CNBiomeEdit obj)
  {
    this.plugin = obj;
  }
  
  public void run()
  {
	  Bukkit.broadcastMessage(ChatColor.AQUA+"[BioSeasons] Checking loadet Chunks and register unlocated Biomeareas");
	  
	    // Only the first world in the server's list is scanned; other worlds' chunks are left to
	    // the movement task.
	    World wo=plugin.getServer().getWorlds().get(0);
      
	  Biome icePlains = BiomeBrushSettings.getBiomeFromString("ice_plains");
		Biome frozen_ocean= BiomeBrushSettings.getBiomeFromString("frozen_ocean");
		Biome frozen_river= BiomeBrushSettings.getBiomeFromString("frozen_river");
		Biome ice_mountains= BiomeBrushSettings.getBiomeFromString("ice_mountains");
    
	    ReadIn readIn = new ReadIn();
	    // The chunk list is read once before the loop, since each loaded chunk appears only once
	    // in the scan.
	    LinkedList<String> ChList=readIn.Chunk();
	    
	    System.out.println(ChList);
	      for (Chunk ch : wo.getLoadedChunks()) {

	    	
	    	  String world = ch.getWorld().getName();
	    		
	    		
	    		if (!ChList.contains(ch.toString()+"~"+world)) {
	            outwrite out = new outwrite();
	            out.Chunk(ch.toString()+"~"+world);
	            
	    			// chunk coordinates converted to block coordinates
	    			double dx = ch.getX() * 16;
	    			double dz = ch.getZ() * 16;
	    			
	    			// Chunk coordinates times 16 give the chunk's minimum-corner block, so chunk
	    			// (3, -2) maps to block (48, -32).
	    			int x = ch.getX() * 16;
	    			int z = ch.getZ() * 16;
	    			double dy= wo.getHighestBlockYAt(x, z);
	    			
	    			Location loc = new Location(wo, dx, dy, dz);
	    			
	    			
	    			 Biome bio = wo.getBiome(x, z);
	    			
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
	    			
	    			

	    			// The area list is re-read per chunk, so an area already written for an
	    			// earlier chunk in this scan is seen as a duplicate and not written again.
	    			LinkedList<String> BaList=readIn.BiomeArea();

	    			
	    			String st = text.toString()+"~"+text2.toString()+"~"+bio+"~"+world;
	    			
	    			
	    			if (!BaList.contains(st)) {
	    					String[] affectedWorlds=CNBiomeEdit.AffectedWorlds.split("/");
	    					for (int b=0;b<affectedWorlds.length;b++) {
	    						if (world.equalsIgnoreCase(affectedWorlds[b])) {
	    							// Unlike the movement task, no MyThreader is started here;
	    							// conversion is left to a later ChangeThread run.
	    							if (!CNBiomeEdit.UnEfBio.contains(bio)) {
	    							    out.BiomeArea(st);
	    							}
	    							
	    						}
	    				
	    					
	    					}

	     
	    			}
	    		}

	      }

	     
	  
	  Bukkit.broadcastMessage(ChatColor.AQUA+"[BioSeasons] Done");
  }
}
