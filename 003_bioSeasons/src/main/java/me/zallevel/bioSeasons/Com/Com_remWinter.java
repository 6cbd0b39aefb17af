package me.zallevel.bioSeasons.Com;

import me.zallevel.bioSeasons.CNBiomeEdit;
import me.zallevel.bioSeasons.snowmanager.detectAndHandle;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Com_remWinter implements CommandExecutor
{
	CNBiomeEdit plugin;

	public Com_remWinter(CNBiomeEdit plugin) 
	{
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender , Command command , String label , String[] args) 
	{
		if(args.length == 0)
		{
			return false;
		}
		if(args[0].equalsIgnoreCase("start"))
		{
			// Cancels the previous run first, so repeated starts never stack several removal
			// tasks.
			if(CNBiomeEdit.ComRemWinEffects != 0)
			{
				Bukkit.getScheduler().cancelTask(CNBiomeEdit.ComRemWinEffects);
			}
			Bukkit.broadcastMessage(ChatColor.AQUA+"[BioSeasons] Removing Snow and Ice in NON-WINTER-BIOMES");
			// The returned task id is stored so a later start or stop can cancel this repeating
			// run; it fires every 20 ticks with no delay.
			CNBiomeEdit.ComRemWinEffects = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new detectAndHandle(plugin),0, 20);
		}

		if(args[0].equalsIgnoreCase("stop"))
		{
			Bukkit.broadcastMessage(ChatColor.AQUA+"[BioSeasons] Stop removing Ice and Snow");
			Bukkit.getScheduler().cancelTask(CNBiomeEdit.ComRemWinEffects);
		}
		// Returns false even after start or stop, so Bukkit also shows the usage text.
		return false;
	}	
}
