package me.zallevel.bioSeasons.Com;

import me.zallevel.bioSeasons.CNBiomeEdit;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/** Sets the current day of the year
 * 
 *
 */
public class setRelPresentDay implements CommandExecutor {


	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {


		if(args.length < 1){		
			return false;
		}
		// A day that is no number gives the usage.
		int day;
		try{
			day = Integer.parseInt(args[0]);
		}catch(NumberFormatException e){
			return false;
		}
		// Days from 0 up to and including DaysYear are accepted. Other values are ignored without a
		// message.
		if(day >= 0 && day <= CNBiomeEdit.DaysYear){
		CNBiomeEdit.RelPresentDay = day;
			Bukkit.broadcastMessage("Set current day to "+day);
			
		}
		// Returns true even when the day is out of range, so no usage text appears.
		return true;

	}


}
