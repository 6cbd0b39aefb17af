/*
 * Manages the plugin configuration in two steps. SetDefault registers defaults for season lengths,
 * affected worlds, unaffected biomes, the change-thread pause and the remembered day and season,
 * then saves them. LoadConfig copies these values into static fields of CNBiomeEdit, which the
 * other classes read directly. Calling SetDefault first means keys missing from the file resolve
 * to these defaults when LoadConfig reads them.
 */
package me.zallevel.bioSeasons;

import java.util.LinkedList;

import org.bukkit.block.Biome;
import org.bukkit.configuration.file.FileConfiguration;

public class getConfig {

	CNBiomeEdit plugin;
	  
	  public getConfig(CNBiomeEdit obj)
	  {
	    this.plugin = obj;
	  }

	  public void SetDefault()
	  {
	    this.plugin.getConfig().addDefault("Seasons.Summer.Days", 10);
	    this.plugin.getConfig().addDefault("Seasons.Autumn.Days", 5);
	    this.plugin.getConfig().addDefault("Seasons.Winter.Days", 10);
	    this.plugin.getConfig().addDefault("Seasons.Spring.Days", 5);
	    this.plugin.getConfig().addDefault("Seasons.AffectedWorlds", "World");
	    this.plugin.getConfig().addDefault("Seasons.UnEffectedBiomes", "ICE_PLAINS/FROZEN_OCEAN/FROZEN_RIVER/ICE_MOUNTAINS/TAIGA/TAIGA_HILLS/DESERT/DESERT_HILLS");
	    // This value is in seconds; ChangeThread multiplies it by 1000 for its sleep between
	    // areas.
	    this.plugin.getConfig().addDefault("System.ChangeThreadtimeout", 5);
	    this.plugin.getConfig().addDefault("memory.RelPresentDay", 0);
	    this.plugin.getConfig().addDefault("memory.CurrentSeason", "Summer");
	    
	    FileConfiguration cfg = this.plugin.getConfig();
	    // copyDefaults(true) makes saveConfig write any missing default keys into the file while
	    // keeping values the file already has.
	    cfg.options().copyDefaults(true);
	    
	    this.plugin.saveConfig();
	  }
	  
	  public void LoadConfig()
	  {
		    CNBiomeEdit.DaysWinter = this.plugin.getConfig().getInt("Seasons.Winter.Days");
		    CNBiomeEdit.DaysSpring = this.plugin.getConfig().getInt("Seasons.Spring.Days");
		    CNBiomeEdit.DaysSummer = this.plugin.getConfig().getInt("Seasons.Summer.Days");
		    CNBiomeEdit.DaysAutumn = this.plugin.getConfig().getInt("Seasons.Autumn.Days");
		    CNBiomeEdit.AffectedWorlds = this.plugin.getConfig().getString("Seasons.AffectedWorlds");
		    CNBiomeEdit.UnEffectedBiomes = getuneffectedBiomes(this.plugin.getConfig().getString("Seasons.UnEffectedBiomes"));
		    CNBiomeEdit.RelPresentDay = this.plugin.getConfig().getInt("memory.RelPresentDay");
		    CNBiomeEdit.CurrentSeason = this.plugin.getConfig().getString("memory.CurrentSeason");
		    // The same string is parsed twice, once into an array and once into the list that the
		    // other classes' contains checks use.
		    CNBiomeEdit.UnEfBio=ArrayToList(getuneffectedBiomes(this.plugin.getConfig().getString("Seasons.UnEffectedBiomes")));
		    CNBiomeEdit.ChangeThreadtimeout = this.plugin.getConfig().getInt("System.ChangeThreadtimeout");
		    
	      }
	  
	  
	  
	  public Biome[] getuneffectedBiomes(String strBiome) {
		  
		 
		  // For example, "TAIGA/DESERT" yields a two-element array, each name resolved through
		  // BiomeBrushSettings.getBiomeFromString in the order given.
		  String[] strbioarray = strBiome.split("/");
		  
		  Biome[] biomeArray = new Biome[strbioarray.length];
		  for (int x=0; strbioarray.length>x;x++){
			  String strbio = strbioarray[x];
			  
			  Biome bio = BiomeBrushSettings.getBiomeFromString(strbio);
			  
			  biomeArray[x]=bio;
			  
			 
			  
		  }
		 return biomeArray;
	  }
	  /**
	   * Copies the Biome array into a LinkedList in order.
	   */
	  public LinkedList<Biome> ArrayToList(Biome[] Ar) {
		  LinkedList<Biome> LLS=new LinkedList<Biome>();
		  for (Biome b:Ar) {
			  LLS.add(b);
		  }
		  return LLS;
	  }
	  
      
	  
}
