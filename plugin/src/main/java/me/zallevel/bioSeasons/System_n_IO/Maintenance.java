/*
 * Builds a sidebar scoreboard for one player that shows the biome under them, the current day from
 * CNBiomeEdit.RelPresentDay, the world name, whether that world is listed in
 * CNBiomeEdit.AffectedWorlds, and two flags from the plugin's snow settings. Each call to run
 * reads the shared static values at that moment and gives the player a new board, so the display
 * is a snapshot until run is called again.
 */
package me.zallevel.bioSeasons.System_n_IO;

import java.util.LinkedList;

import me.zallevel.bioSeasons.CNBiomeEdit;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Maintenance {
	
	/**
	 * Reads the player's world, biome and the plugin's static settings, turns them into fifteen
	 * text entries, and replaces the player's scoreboard with the result; nothing is kept between
	 * calls.
	 */
	public void run(Player p) {
	
		boolean isAffected = false;
		boolean Snowtask1 = false;
		boolean Snowtask2 = false;
		boolean Changebioms = false;
		
		// SnowRem1 and SnowRem2 only reflect whether ShedRemSnow and ComRemWinEffects are nonzero,
		// so any nonzero value, for example 7, shows as true.
		if(!(CNBiomeEdit.ShedRemSnow == 0)){
			Snowtask1 = true;
		}
		
		if(!(CNBiomeEdit.ComRemWinEffects == 0)){
			Snowtask2 = true;
		}
		
		// AffectedWorlds holds world names separated by "/"; with "world/Nether", a player in a
		// world named "nether" counts as affected because the loop compares names ignoring case.
		String[] Aworlds = CNBiomeEdit.AffectedWorlds.split("/");
		LinkedList<String> worldList = new LinkedList<String>();
		
		for(String world : Aworlds){
			
			worldList.add(world);
			
			if(world.equalsIgnoreCase(p.getWorld().getName())){
				
				isAffected = true;
			}
		}

		if(worldList.contains(p.getWorld().getName())){
			
            isAffected = true;
		}
		
		// The biome's enum name, such as ICE_PLAINS, is shown as it is.
		String bio = p.getLocation().getBlock().getBiome().toString();
		
		// Biome and world names longer than 16 characters become the first 15 plus "~", 16 in all,
		// so the entry fits the 16-character limit on scoreboard entries.
		if(bio.length() > 16){
			
			bio = bio.substring(0, 15);
			bio = bio + "~";
		}
		
		String worldName = p.getWorld().getName();
		
		if(worldName.length() > 16){
			
			worldName = worldName.substring(0, 15) + "~";
		}
		
		// Hole das ScoreboardManagerobjekt
		ScoreboardManager sbmng = Bukkit.getScoreboardManager(); 
		// Erstelle ein neues Scoreboard
		Scoreboard sbd = sbmng.getNewScoreboard();
		// Erstelle ein neues Objective mit dem Namen "Maintenance", und dem Kriterium "dummy".
		Objective objsb = sbd.registerNewObjective("Maintenance", "dummy");
		// Ich will dass das Board in der Sidebar angezeigt wird.
		objsb.setDisplaySlot(DisplaySlot.SIDEBAR);
		// Dann setz ich den Displaynamen.
		objsb.setDisplayName(ChatColor.AQUA + "Maintenance");
		
		 // Each entry is keyed by an offline player whose name is the display text, and the
		 // objective keeps one score per entry name, so two lines with identical text would merge
		 // into one.
		 @SuppressWarnings("static-access")
		Score s1 = objsb.getScore(Bukkit.getOfflinePlayer(ChatColor.DARK_AQUA + "Biometype:"));
		 
		 @SuppressWarnings("static-access")
		Score s2 = objsb.getScore(Bukkit.getOfflinePlayer(bio));
		 
		 // The spacer lines differ in their number of spaces or their colour prefix (4, 5 and 6
		 // spaces in white, 5 with no colour), so each one stays a separate entry.
		 @SuppressWarnings("static-access")
		 Score s3 = objsb.getScore(Bukkit.getOfflinePlayer(ChatColor.WHITE +  "    "));
		 
		 @SuppressWarnings("static-access")
		 Score s4 = objsb.getScore(Bukkit.getOfflinePlayer(ChatColor.DARK_AQUA + "CurrentDay"));
		 
		 @SuppressWarnings("static-access")
		 Score s5 = objsb.getScore(Bukkit.getOfflinePlayer(String.valueOf(CNBiomeEdit.RelPresentDay)));
		 
		 @SuppressWarnings("static-access")
		 Score s6 = objsb.getScore(Bukkit.getOfflinePlayer(ChatColor.WHITE +  "     "));
		 
		 @SuppressWarnings("static-access")
		Score s7 = objsb.getScore(Bukkit.getOfflinePlayer(ChatColor.DARK_AQUA + "WorldName:"));
		 
		 @SuppressWarnings("static-access")
		Score s8 = objsb.getScore(Bukkit.getOfflinePlayer(worldName));
		
		 @SuppressWarnings("static-access")
		 Score s9 = objsb.getScore(Bukkit.getOfflinePlayer(ChatColor.WHITE +  "      "));
		 
		 @SuppressWarnings("static-access")
		Score s10 = objsb.getScore(Bukkit.getOfflinePlayer(ChatColor.DARK_AQUA + "Affected:"));
		
		 @SuppressWarnings("static-access")
		 Score s11 = objsb.getScore(Bukkit.getOfflinePlayer(String.valueOf(isAffected)));
		 
		 @SuppressWarnings("static-access")
		 Score s12 = objsb.getScore(Bukkit.getOfflinePlayer("     "));
		 
		 @SuppressWarnings("static-access")
		Score s13 = objsb.getScore(Bukkit.getOfflinePlayer(ChatColor.DARK_AQUA + "RunningTasks:"));
		 
		 @SuppressWarnings("static-access")
		Score s14 = objsb.getScore(Bukkit.getOfflinePlayer(">SnowRem1: " + Snowtask1));		 
		 @SuppressWarnings("static-access")
		Score s15 = objsb.getScore(Bukkit.getOfflinePlayer(">SnowRem2: " + Snowtask2));
		
		// Eintraege von oben nach unten absteigend nummerieren
		int i = 15;
		// The sidebar sorts entries by score, highest first, so s1 at 15 is the top line and s15
		// at 1 is the bottom; adding an entry needs a higher start value for i to keep this order.
		s1.setScore(i); i--;
		s2.setScore(i); i--;
		s3.setScore(i); i--;
		s4.setScore(i); i--;
		s5.setScore(i); i--;
		s6.setScore(i); i--;
		s7.setScore(i); i--;
		s8.setScore(i); i--;
		s9.setScore(i); i--;
		s10.setScore(i); i--;
		s11.setScore(i); i--;
		s12.setScore(i); i--;
		s13.setScore(i); i--;
		s14.setScore(i); i--;
		s15.setScore(i); i--;
	
		
		// Setze das Scoreboard.
		p.setScoreboard(sbd);
	}
	
}
