/*
 * While CurrentSeason equals "winter" in any letter case, each run damages online players who lack
 * bioseason.nodamage. Only players in a world from AffectedWorlds, outside desert and desert hills
 * biomes, whose block height equals the highest block at their location are damaged. Damage starts
 * at 4 and drops by one for each leather armour piece worn. No damage is done when it reaches 0 or
 * when the held item has type id 50.
 */
package me.zallevel.bioSeasons.winterspecial;

import me.zallevel.bioSeasons.CNBiomeEdit;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.entity.Player;

public class WeatherProtection implements Runnable{
	
	CNBiomeEdit plugin;

	public WeatherProtection(CNBiomeEdit plugin)
	{
		this.plugin = plugin;
	}
	
	/**
	 * Reset to 4 before each use, so no value carries over between players.
	 */
	int disProtectionlevel;
		
	@Override
	public void run() 
	{
		if(!CNBiomeEdit.CurrentSeason.equalsIgnoreCase("winter"))
		{
			return;
		}
		for(Player p : plugin.getServer().getOnlinePlayers())
		{
			if(p.hasPermission("bioseason.nodamage"))
			{
				continue;
			}
			// A slot left at 0 never matches a leather id and so gives no reduction.
			int Helmet = 0 ,Chestplate = 0 ,Leggings = 0 ,Boots = 0;
			
			World w = p.getWorld();
			int y = p.getLocation().getBlock().getY();
			Biome bio = p.getLocation().getBlock().getBiome();
			int highest = p.getWorld().getHighestBlockYAt(p.getLocation());
			// A world name listed twice makes the condition true twice, so the player is damaged
			// twice in one run.
			for(String name : CNBiomeEdit.AffectedWorlds.split("/"))
			{
				if(w.equals(Bukkit.getWorld(name)))
				{
					if(!bio.equals(Biome.DESERT) && !bio.equals(Biome.DESERT_HILLS))
					{
						if(y == highest)
						{
							
							disProtectionlevel = 4;
							/*
							298  LEATHER helmet
							299  LEATHER CHESTPLATE
							300  LEATHER LEGGINGS
							301  LEATHER BOOTS
							*/
							
							try { Helmet = p.getInventory().getHelmet().getTypeId(); } catch(Exception e){}
							// An empty slot makes the call throw, and the caught exception leaves
							// the id at 0.
							try { Chestplate = p.getInventory().getChestplate().getTypeId(); } catch(Exception e){}
							try { Leggings = p.getInventory().getLeggings().getTypeId(); } catch(Exception e){}
							try { Boots = p.getInventory().getBoots().getTypeId(); } catch(Exception e){}
							
							
							// With only the helmet and boots worn, 4 drops to 2, and the player
							// takes 2 damage.
							if(Helmet == 298){ disProtectionlevel--; }
							if(Chestplate == 299){ disProtectionlevel--; }
							if(Leggings == 300){ disProtectionlevel--; }
							if(Boots == 301){ disProtectionlevel--; }
												
							if(disProtectionlevel != 0 && p.getItemInHand().getTypeId() != 50)
							{
								p.damage(disProtectionlevel);
							}
						}
					}	
				}
			}
		}	
	}
}
