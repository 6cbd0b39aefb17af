package me.zallevel.bioSeasons.SeasonsManagement;

import me.zallevel.bioSeasons.CNBiomeEdit;
import me.zallevel.bioSeasons.ChangeThread;
import me.zallevel.bioSeasons.SeasonsManagement.Events.InGameDateRelated;
import me.zallevel.bioSeasons.snowmanager.detectAndHandle;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;

/**
 * Advances the in-game calendar, sets the season, and starts seasonal biome and snow changes. All
 * state lives in CNBiomeEdit's static fields.
 */
public class TimeCounterActivator implements Runnable {
CNBiomeEdit plugin;
int ShedRemSnow=0;

	public TimeCounterActivator(CNBiomeEdit plugin)
	{
		this.plugin = plugin;
	}
	
	@Override
	public void run() {
		
		// The first loaded world's clock drives the calendar for every world.
		long time = ((World) plugin.getServer().getWorlds().get(0)).getTime();
	
			//Set abs days
			int AbDaysSummer = CNBiomeEdit.DaysSummer;
			int AbDaysAutumn = CNBiomeEdit.DaysSummer + CNBiomeEdit.DaysAutumn;
		    int AbDaysWinter = CNBiomeEdit.DaysSummer + CNBiomeEdit.DaysAutumn + CNBiomeEdit.DaysWinter;
		    // The season boundaries are running totals. With the defaults 10/5/10/5: Summer is
		    // days 0–10, Autumn 11–15, Winter 16–25 and Spring 26–30.
		    int AbDaysSpring = CNBiomeEdit.DaysSummer + CNBiomeEdit.DaysAutumn + CNBiomeEdit.DaysWinter +CNBiomeEdit.DaysSpring;
		
		    // Only runs inside the first 20 ticks of a day. The day advances once for each run
		    // that lands in this window, so the schedule period decides how often that happens.
		    if(time < 20){
		//Counts 
	        if(CNBiomeEdit.RelPresentDay >= CNBiomeEdit.DaysYear)
	        {
	          // After DaysYear the count starts again at 0, which falls in Summer.
	          CNBiomeEdit.RelPresentDay = 0;
	        }
	        else
	        {
	          CNBiomeEdit.RelPresentDay += 1;
	        }

	    //Season Management
	        if(CNBiomeEdit.RelPresentDay <= AbDaysSummer)
	        {
	          CNBiomeEdit.CurrentSeason = "Summer";
	        }
	        
	        if((CNBiomeEdit.RelPresentDay > AbDaysSummer) && (CNBiomeEdit.RelPresentDay <= AbDaysAutumn))
	        {
	          CNBiomeEdit.CurrentSeason = "Autumn";
	        }
	        
	        if((CNBiomeEdit.RelPresentDay > AbDaysAutumn) && (CNBiomeEdit.RelPresentDay <= AbDaysWinter))
	        {
	          CNBiomeEdit.CurrentSeason = "Winter";
	        }
	        
	        if((CNBiomeEdit.RelPresentDay > AbDaysWinter) && (CNBiomeEdit.RelPresentDay <= AbDaysSpring))
	        {
	          CNBiomeEdit.CurrentSeason = "Spring";
	          
	          // A value of 0 means this instance has no thaw loop yet. The check stops a new loop
	          // from being scheduled on every spring day.
	          if(ShedRemSnow==0){
	        	  Bukkit.broadcastMessage(ChatColor.AQUA +"[BioSeasons] It thaws! Removing Snow and Ice");
			      ShedRemSnow = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new detectAndHandle(plugin), 0, 20);
					        
	          }
	        } 
	        
	        Bukkit.broadcastMessage(ChatColor.AQUA +"[BioSeasons] It is the "+CNBiomeEdit.RelPresentDay+". day of the year("+CNBiomeEdit.DaysYear+")");
	        Bukkit.broadcastMessage(ChatColor.AQUA +"[BioSeasons] It is "+CNBiomeEdit.CurrentSeason);
	        
	        // Saved every day so a restart resumes the same day and season. LoadConfig reads these
	        // keys back.
	        plugin.getConfig().set("memory.RelPresentDay", CNBiomeEdit.RelPresentDay);
	        plugin.getConfig().set("memory.CurrentSeason", CNBiomeEdit.CurrentSeason);
	        plugin.saveConfig();
	        
	        //Change Biomes in WinterDay    
            if(CNBiomeEdit.RelPresentDay == (AbDaysAutumn+1)){
	            // First winter day.
	            ChangeThread ct = new ChangeThread("winter", plugin); 
	             ct.start();
            }
            
            if(CNBiomeEdit.RelPresentDay == (AbDaysWinter+1)){
	            // First spring day: biomes return to normal and the thaw loop starts.
	            ChangeThread ct = new ChangeThread("normal", plugin); 
	             ct.start();
	             
	     	     Bukkit.broadcastMessage(ChatColor.AQUA +"[BioSeasons] It thaws! Removing Snow and Ice");
            	  ShedRemSnow = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new detectAndHandle(plugin), 0, 20);
			        
            
            }
            
            if(CNBiomeEdit.RelPresentDay == (AbDaysSpring+1)){
	            // The day after spring ends, the thaw loop stops.
	            Bukkit.getScheduler().cancelTask(ShedRemSnow);
            }
            
            
            if(CNBiomeEdit.RelPresentDay == (AbDaysSummer+1)){
	             // First autumn day.
	             ChangeThread ct = new ChangeThread("Autumn", plugin);
	             ct.start();
            }
            
		    InGameDateRelated IGDR = new InGameDateRelated(plugin);
		    // Event checks run after the day, the season and the biome changes for the new day are
		    // settled.
		    IGDR.runcheck();
		    }
	}

}
