package me.zallevel.bioSeasons.Com;

import me.zallevel.bioSeasons.CNBiomeEdit;
import me.zallevel.bioSeasons.snowmanager.detectAndHandle;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/** This commands starts and stops a loop that removes Ice and Snow
 *
 */
public class Com_remWinter implements CommandExecutor {
	CNBiomeEdit plugin;
	public Com_remWinter(CNBiomeEdit instance){
		this.plugin = instance;
	}


	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {


		// Returning false makes Bukkit show the command's usage text.
		if(args.length < 1){		
			return false;
		}
		if(args[0].equalsIgnoreCase("start")){
			// An id of 0 means no loop is stored. Cancelling the old task first keeps a second
			// "start" from stacking two removal loops.
			if(CNBiomeEdit.ComRemWinEffects != 0){
				Bukkit.getScheduler().cancelTask(CNBiomeEdit.ComRemWinEffects);	
			}
			Bukkit.broadcastMessage(ChatColor.AQUA +"[BioSeasons] Removing Snow and Ice");
			// Delay 0 and period 20 ticks: the first pass runs at once, then about once a second
			// at Bukkit's 20 ticks per second.
			CNBiomeEdit.ComRemWinEffects = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new detectAndHandle(plugin), 0, 20);
			return true;
		}
		else if(args[0].equalsIgnoreCase("stop")){
			Bukkit.broadcastMessage(ChatColor.AQUA +"[BioSeasons] Stop removing Ice and Snow");
			
			Bukkit.getScheduler().cancelTask(CNBiomeEdit.ComRemWinEffects);	
	
			
			return true;
			}
		return false;
	}


}
