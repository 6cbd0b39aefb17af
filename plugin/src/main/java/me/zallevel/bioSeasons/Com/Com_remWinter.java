/*
 * Command that starts or stops a repeating sync task running detectAndHandle. The task id is kept
 * in CNBiomeEdit.ComRemWinEffects, where 0 means no task is running.
 */
package me.zallevel.bioSeasons.Com;

import me.zallevel.bioSeasons.CNBiomeEdit;
import me.zallevel.bioSeasons.snowmanager.detectAndHandle;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Com_remWinter implements CommandExecutor {

	CNBiomeEdit plugin;
	
	public Com_remWinter(CNBiomeEdit plugin) {
		super();
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// Returning false for a missing or unknown argument makes Bukkit show the command's usage.
		if (args.length < 1) {
			return false;
		} else if (args[0].equalsIgnoreCase("start")) {

			// A running task is cancelled first, so a second "start" does not leave two tasks
			// running.
			if (CNBiomeEdit.ComRemWinEffects != 0) {
				Bukkit.getScheduler().cancelTask(CNBiomeEdit.ComRemWinEffects);
			}

			Bukkit.broadcastMessage(ChatColor.AQUA + "[" + "BioSeasons" + "] " + "Removing Snow and Ice");
			// With delay 0 and a period of 20 ticks, the task runs at once and then about once per
			// second.
			CNBiomeEdit.ComRemWinEffects = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new detectAndHandle(plugin), 0, 20);

			return true;
		} else if (args[0].equalsIgnoreCase("stop")) {
			Bukkit.broadcastMessage(ChatColor.AQUA + "[" + "BioSeasons" + "] " + "Stop removing Ice and Snow");
			Bukkit.getScheduler().cancelTask(CNBiomeEdit.ComRemWinEffects);
			CNBiomeEdit.ComRemWinEffects = 0;

			return true;
		} else {
			return false;
		}
	}
}
