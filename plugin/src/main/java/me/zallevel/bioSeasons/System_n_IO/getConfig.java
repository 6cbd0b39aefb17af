/*
 * Moves settings between the plugin config and static fields of CNBiomeEdit. SetDefault registers
 * defaults for season lengths, affected worlds, unaffected biomes, the change thread timeout and
 * the saved day and season, then writes them to the file. LoadConfig reads the same keys into the
 * static fields. Without the defaults, a missing key would give 0 or null. The slash-separated
 * biome string is parsed into both an array and a list.
 */
package me.zallevel.bioSeasons.System_n_IO;

import java.util.LinkedList;

import me.zallevel.bioSeasons.BiomeBrushSettings;
import me.zallevel.bioSeasons.CNBiomeEdit;

import org.bukkit.block.Biome;
import org.bukkit.configuration.file.FileConfiguration;

public class getConfig {
	CNBiomeEdit plugin;
	public getConfig(CNBiomeEdit plu){	
		plugin = plu;
	}
	

	
	public void SetDefault()
	{
		plugin.getConfig().addDefault("Seasons.Summer.Days", 10);
		plugin.getConfig().addDefault("Seasons.Autumn.Days", 5);
		plugin.getConfig().addDefault("Seasons.Winter.Days", 10);
		plugin.getConfig().addDefault("Seasons.Spring.Days", 5);
		plugin.getConfig().addDefault("Seasons.AffectedWorlds", "World");
		// Biome names joined by slashes, split again in getuneffectedBiomes.
		plugin.getConfig().addDefault("Seasons.UnEffectedBiomes", "ICE_PLAINS/FROZEN_OCEAN/FROZEN_RIVER/ICE_MOUNTAINS/TAIGA/TAIGA_HILLS/DESERT/DESERT_HILLS");
		plugin.getConfig().addDefault("System.ChangeThreadtimeout",5);
		plugin.getConfig().addDefault("memory.RelPresentDay",0);
		plugin.getConfig().addDefault("memory.CurrentSeason","Summer");
		FileConfiguration cfg = plugin.getConfig();
		// With copyDefaults on, saveConfig writes the missing default keys and keeps values
		// already in the file.
		cfg.options().copyDefaults(true);
		plugin.saveConfig();
	}

	public void LoadConfig(){
		CNBiomeEdit.DaysWinter = plugin.getConfig().getInt("Seasons.Winter.Days");
		CNBiomeEdit.DaysSpring = plugin.getConfig().getInt("Seasons.Spring.Days");
		CNBiomeEdit.DaysSummer = plugin.getConfig().getInt("Seasons.Summer.Days");
		CNBiomeEdit.DaysAutumn = plugin.getConfig().getInt("Seasons.Autumn.Days");
		
		CNBiomeEdit.AffectedWorlds = plugin.getConfig().getString("Seasons.AffectedWorlds");
		CNBiomeEdit.UnEffectedBiomes =  getuneffectedBiomes(plugin.getConfig().getString("Seasons.UnEffectedBiomes"));
		
		CNBiomeEdit.RelPresentDay =  plugin.getConfig().getInt("memory.RelPresentDay");
		CNBiomeEdit.CurrentSeason =  plugin.getConfig().getString("memory.CurrentSeason");
		
		
		// Parses the same string a second time to get the biomes as a list.
		CNBiomeEdit.UnEfBio = ArrayToList(getuneffectedBiomes(plugin.getConfig().getString("Seasons.UnEffectedBiomes")));
		CNBiomeEdit.ChangeThreadtimeout = plugin.getConfig().getInt("System.ChangeThreadtimeout");
		
	}
	
	
	//Converter for Strings to biomearrays.
	public Biome[] getuneffectedBiomes(String strBiome){
		// For example, "DESERT/TAIGA" splits into two names. Each name is mapped by
		// BiomeBrushSettings.getBiomeFromString, and the array keeps their order.
		String[] strbioarray = strBiome.split("/");
		Biome[] biomeArray = new Biome[strbioarray.length];
		for (int x=0;strbioarray.length>x;x++){
			String strbio = strbioarray[x];
			Biome bio = BiomeBrushSettings.getBiomeFromString(strbio);
			biomeArray[x]= bio;
		}	

		return biomeArray;
	}

	/**
	 * Copies the array in order into a new LinkedList, one entry per element, including
	 * duplicates.
	 */
	public LinkedList<Biome> ArrayToList(Biome[] Ar){
		LinkedList<Biome> LLS = new LinkedList<Biome>();
		for(Biome b : Ar){
			LLS.add(b);
		}			
		return LLS;
		
	}

}
