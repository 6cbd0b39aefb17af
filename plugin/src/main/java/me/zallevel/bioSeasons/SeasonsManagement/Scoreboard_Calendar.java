/*
 * Builds, clears and refreshes a per-player sidebar showing the season and day held in
 * CNBiomeEdit's static fields. Each display uses a new scoreboard rather than editing the old one,
 * and updateScoreboard recognises a calendar by its sidebar display name, so that name must match
 * what create_scoreboard sets.
 */
package me.zallevel.bioSeasons.SeasonsManagement;

import me.zallevel.bioSeasons.CNBiomeEdit;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Scoreboard_Calendar {
	public void create_scoreboard(Player p){
		p.sendMessage(ChatColor.AQUA + "[BioSeasons]"+ChatColor.WHITE + " Enabled calendar!");
        ScoreboardManager Smanager = Bukkit.getScoreboardManager();
        Scoreboard sboard = Smanager.getNewScoreboard();
        Objective SBobjec = sboard.registerNewObjective("Calendar", "dummy");
        SBobjec.setDisplayName(ChatColor.AQUA + "Calendar");
        SBobjec.setDisplaySlot(DisplaySlot.SIDEBAR);
        String relPre = String.valueOf(CNBiomeEdit.RelPresentDay);
        // Sidebar lines are score entries keyed by the name passed to getOfflinePlayer, and that
        // text is shown as the line itself.
        Score s1 = SBobjec.getScore(Bukkit.getOfflinePlayer(ChatColor.BOLD+""+ChatColor.DARK_AQUA+"Season:"));
        Score s2 = SBobjec.getScore(Bukkit.getOfflinePlayer(CNBiomeEdit.CurrentSeason));
        // Three spaces here and two below keep the blank spacer lines as distinct entries; equal
        // strings would merge into one line.
        Score s3 = SBobjec.getScore(Bukkit.getOfflinePlayer("   "));
        Score s4 = SBobjec.getScore(Bukkit.getOfflinePlayer(ChatColor.BOLD.toString()+ChatColor.DARK_AQUA.toString()+"CurrentDay: "));
        Score s5 = SBobjec.getScore(Bukkit.getOfflinePlayer(relPre));
        Score s6 = SBobjec.getScore(Bukkit.getOfflinePlayer("  "));
        // The sidebar sorts higher scores first, so scores 6 down to 1 put Season at the top and
        // the day number fifth.
        s1.setScore(6);
        s2.setScore(5);
        s3.setScore(4);
        s4.setScore(3);
        s5.setScore(2);
        s6.setScore(1);
        p.setScoreboard(sboard);
	}
	public void remove_scoreboard(Player p){
		p.sendMessage(ChatColor.AQUA + "[BioSeasons]" + ChatColor.WHITE + " Disabled calendar!");
        ScoreboardManager Smanager = Bukkit.getScoreboardManager();
        // A fresh board whose only objective is unregistered leaves the player with no sidebar,
        // which hides the calendar.
        Scoreboard sboard = Smanager.getNewScoreboard();
        Objective SBobjec = sboard.registerNewObjective(ChatColor.AQUA + "Calendar", "dummy");
        SBobjec.unregister();
        p.setScoreboard(sboard);
	}
	public void updateScoreboard(){
		for(Player p :Bukkit.getServer().getOnlinePlayers()){
			// Only players whose sidebar objective shows the aqua "Calendar" title are refreshed;
			// players with no sidebar or another one are skipped.
			if(!p.getScoreboard().getObjectives().isEmpty() && p.getScoreboard().getObjective(DisplaySlot.SIDEBAR) != null && p.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getDisplayName().equalsIgnoreCase(ChatColor.AQUA + "Calendar")){
				ScoreboardManager Smanager = Bukkit.getScoreboardManager();
		        // A new board is built because the day line's entry name is the day number itself,
		        // so the old entry cannot simply be rescored.
		        Scoreboard sboard = Smanager.getNewScoreboard();
		        Objective SBobjec = sboard.registerNewObjective("Calendar", "dummy");
		        SBobjec.setDisplayName(ChatColor.AQUA + "Calendar");
		        SBobjec.setDisplaySlot(DisplaySlot.SIDEBAR);
		        String relPre = String.valueOf(CNBiomeEdit.RelPresentDay);
		        Score s1 = SBobjec.getScore(Bukkit.getOfflinePlayer(ChatColor.BOLD+""+ChatColor.DARK_AQUA+"Season:"));
		        Score s2 = SBobjec.getScore(Bukkit.getOfflinePlayer(CNBiomeEdit.CurrentSeason));
		        Score s3 = SBobjec.getScore(Bukkit.getOfflinePlayer("   "));
		        Score s4 = SBobjec.getScore(Bukkit.getOfflinePlayer(ChatColor.BOLD.toString()+ChatColor.DARK_AQUA.toString()+"CurrentDay: "));
		        Score s5 = SBobjec.getScore(Bukkit.getOfflinePlayer(relPre));
		        Score s6 = SBobjec.getScore(Bukkit.getOfflinePlayer("  "));
		        s1.setScore(6);
		        s2.setScore(5);
		        s3.setScore(4);
		        s4.setScore(3);
		        s5.setScore(2);
		        s6.setScore(1);

		        p.setScoreboard(sboard);
			}
		}
	}
}
