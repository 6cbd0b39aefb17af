/*
 * Advances the plugin's season calendar by one day whenever a run sees the first world at the
 * start of its day. It then wraps the day after DaysYear, derives the season from cumulative
 * season lengths, refreshes scoreboards, broadcasts, saves day and season to config, starts season
 * change threads on boundary days, and runs the event check.
 */
package me.zallevel.bioSeasons.SeasonsManagement;

import me.zallevel.bioSeasons.CNBiomeEdit;
import me.zallevel.bioSeasons.ChangeThread;
import me.zallevel.bioSeasons.SeasonsManagement.Events.InGameDateRelated;
import me.zallevel.bioSeasons.snowmanager.detectAndHandle;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class TimeCounterActivator implements Runnable {
	CNBiomeEdit plugin;
	public TimeCounterActivator(CNBiomeEdit obj){
		plugin=obj;
	}
	public void run() {
		long time = plugin.getServer().getWorlds().get(0).getTime();
		int AbDaysSummer=CNBiomeEdit.DaysSummer;
		// Thresholds are cumulative: with 10 days per season, summer ends at day 10, autumn at 20,
		// winter at 30 and spring at 40.
		int AbDaysAutumn= CNBiomeEdit.DaysSummer+CNBiomeEdit.DaysAutumn;
		int AbDaysWinter= CNBiomeEdit.DaysSummer+CNBiomeEdit.DaysAutumn+CNBiomeEdit.DaysWinter;
		int AbDaysSpring= CNBiomeEdit.DaysSummer+CNBiomeEdit.DaysAutumn+CNBiomeEdit.DaysWinter+CNBiomeEdit.DaysSpring;
		// World time below 20 ticks is the first second of a new day, which is when the counter
		// advances.
		if(time<20L){
			if(CNBiomeEdit.RelPresentDay>=CNBiomeEdit.DaysYear){
				CNBiomeEdit.RelPresentDay=1;
			}else{
				CNBiomeEdit.RelPresentDay++;
			}
			if(CNBiomeEdit.RelPresentDay<=AbDaysSummer){
				CNBiomeEdit.CurrentSeason="Summer";
			}
			if(CNBiomeEdit.RelPresentDay>AbDaysSummer&&CNBiomeEdit.RelPresentDay<=AbDaysAutumn){
				CNBiomeEdit.CurrentSeason="Autumn";
			}
			if(CNBiomeEdit.RelPresentDay>AbDaysAutumn&&CNBiomeEdit.RelPresentDay<=AbDaysWinter){
				CNBiomeEdit.CurrentSeason="Winter";
			}
			if(CNBiomeEdit.RelPresentDay>AbDaysWinter&&CNBiomeEdit.RelPresentDay<=AbDaysSpring){
				CNBiomeEdit.CurrentSeason="Spring";
				// ShedRemSnow of 0 means no removal task is scheduled, so the repeating task
				// starts once and is not duplicated on later spring days.
				if(CNBiomeEdit.ShedRemSnow==0){
					Bukkit.broadcastMessage(ChatColor.AQUA+ "[BioSeasons] It thaws! Removing Snow and Ice");
					CNBiomeEdit.ShedRemSnow=Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new detectAndHandle(plugin), 0L, 20L);
				}
			}
			Scoreboard_Calendar sbc = new Scoreboard_Calendar();
			sbc.updateScoreboard();
			Bukkit.broadcastMessage(ChatColor.AQUA+ "[BioSeasons] It is day " + CNBiomeEdit.RelPresentDay + " of the year(" + CNBiomeEdit.DaysYear + ")");
			Bukkit.broadcastMessage(ChatColor.AQUA+ "[BioSeasons] It is " + CNBiomeEdit.CurrentSeason);
			plugin.getConfig().set("memory.RelPresentDay", CNBiomeEdit.RelPresentDay);
			plugin.getConfig().set("memory.CurrentSeason", CNBiomeEdit.CurrentSeason);
			plugin.saveConfig();
			// With the 10-day example, day 11 starts the autumn change, day 21 the winter change
			// and day 31 the "normal" change; reaching day 41 or wrapping to day 1 cancels snow
			// removal.
			if(CNBiomeEdit.RelPresentDay==AbDaysAutumn+1){
				ChangeThread ct = new ChangeThread("winter", plugin);
				ct.start();
			}
			if(CNBiomeEdit.RelPresentDay==AbDaysWinter+1){
				ChangeThread ct = new ChangeThread("normal", plugin);
				ct.start();
			}
			if(CNBiomeEdit.RelPresentDay==AbDaysSpring+1){
				Bukkit.getScheduler().cancelTask(CNBiomeEdit.ShedRemSnow);
				CNBiomeEdit.ShedRemSnow=0;
			}
			if(CNBiomeEdit.RelPresentDay==1){
				Bukkit.getScheduler().cancelTask(CNBiomeEdit.ShedRemSnow);
				CNBiomeEdit.ShedRemSnow=0;
			}
			if(CNBiomeEdit.RelPresentDay==AbDaysSummer+1){
				ChangeThread ct = new ChangeThread("Autumn", plugin);
				ct.start();
			}
			InGameDateRelated IGDR = new InGameDateRelated(plugin);
			IGDR.runcheck();
		}
	}
}
