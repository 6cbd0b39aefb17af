/*
 * On each run, for every world named in the slash-separated AffectedWorlds list, picks one random
 * column in each loaded chunk and finds its highest block. If that column's biome is not in
 * UnEfBio, it changes block type ids at and just below that height. remove does this through the
 * Bukkit block API and remove2 through the server world handle. The column is passed to both
 * helpers only through the fields, so they must run after run has filled them.
 */
package me.zallevel.bioSeasons.snowmanager;

import java.util.Random;

import me.zallevel.bioSeasons.CNBiomeEdit;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_6_R3.CraftWorld;

public class detectAndHandle implements Runnable  
{
	CNBiomeEdit plugin;

	public detectAndHandle(CNBiomeEdit plugin)
	{
		this.plugin = plugin;	
	}
	
	/**
	 * Overwritten for every sampled column; remove and remove2 read these instead of taking
	 * parameters.
	 */
	int x,y,z,yLower,ID;
	Random rand;
	World w;
	net.minecraft.server.v1_6_R3.World mcworld;
	Block b;
	
	@Override
	public void run() 
	{

		//AFFECTED WORLDS
		for(String name : CNBiomeEdit.AffectedWorlds.split("/"))
		{
		w = Bukkit.getWorld(name);
		rand = new Random();
		// A name that is no loaded world is skipped.
		if(w == null)
		{
			continue;
		}
		
		// check one random column per loaded chunk
		for(Chunk ch : w.getLoadedChunks())
		{
			mcworld = ((CraftWorld)w).getHandle();
			
			// Chunk coordinates times 16 give the chunk's first block, plus 0 to 15; for chunk x =
			// -2 this yields block x from -32 to -17.
			x =  ch.getX()*16   +rand.nextInt(16);
			z =  ch.getZ()*16   +rand.nextInt(16);
			y =  w.getHighestBlockYAt(x,z);
			yLower = (y-1);

			Location loc = new Location(w,x,y,z);
			Biome bio = loc.getBlock().getBiome();
			// ID is read before remove runs, so remove2 tests the block type from before remove's
			// changes.
			ID = mcworld.getTypeId(x,y-1,z);
			
			//NOT-ALLOWED
			
			if(!CNBiomeEdit.UnEfBio.contains(bio))
			{
				remove();
				remove2();
			}	
		}
		
		}
	}
	
	private void remove2() {
		// ice below the top block becomes water
		if(ID == 79)
		{
			mcworld.setTypeIdUpdate(x,(y-1),z, 8);
			mcworld.notify(x,(y-1),z);
		}
		
		// snow layer on top is cleared
		if(mcworld.getTypeId(x, y, z) == 78)
		{
			mcworld.setTypeIdUpdate(x, y, z, 0);
			mcworld.notify(x,(y),z);
		}
	}
	
	/**
	 * Each check reads the block's current type, so a block set to 0 by an earlier check fails the
	 * later ones.
	 */
	private void remove() {
		b = w.getBlockAt(x, y , z);

		if(b.getTypeId() == 79)
		{
			b.setTypeId(0);
			System.out.println("Ice detected. normal");
		}

		

		
		if(b.getTypeId() == 78)
		{
			b.setTypeId(0);
		}
		if(b.getType().equals(Material.ICE))
		{
			b.setTypeId(8);
		}
			
		Block blower = w.getBlockAt(x, yLower, z);

		if(blower.getTypeId() == 79)
		{
			blower.setTypeId(0);
			System.out.println("Ice detected. low");
		}
	}
}
