/*
 * Handles the biome set command. With at least two arguments and set as the first, it starts a
 * ChangeThread for the second argument and returns at once, so the change runs off the command
 * thread.
 */
package me.zallevel.bioSeasons.Com;

import me.zallevel.bioSeasons.CNBiomeEdit;
import me.zallevel.bioSeasons.ChangeThread;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class commands implements CommandExecutor {
	CNBiomeEdit plugin;
	public static Thread replacer;
	
	public commands(CNBiomeEdit obj) {
		this.plugin = obj;
	}

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		/*
		 *  /biome set <type>
		 */ 
		if (args.length <= 1) {
			// False makes Bukkit print the command's usage text.
			return false;
		}
		if (args[0].equalsIgnoreCase("set")  && (args[0] != null) && (args[1] != null)) {
			ChangeThread ct = new ChangeThread(args[1], plugin); 
			ct.start(); 
			return true;
		}
		return false;
	}
	
}
