package me.zallevel.bioSeasons.Com;

import me.zallevel.bioSeasons.CNBiomeEdit;
import me.zallevel.bioSeasons.SeasonsManagement.Events.InGameDateRelated;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/** This executes the special event command of the current day for the player.
 *  
 */
public class EventSpecialCommand implements CommandExecutor {
	CNBiomeEdit plugin;
	public EventSpecialCommand(CNBiomeEdit instance){
		this.plugin = instance;
	}


	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {		
		
		Player p = null;
		try{
			// Casting a console or other non-player sender throws, so only players reach the code
			// below.
			p = (Player) sender;
			}
	      catch(Exception e){
			// This goes to the server's standard output, not back to the sender.
			System.out.println("You are not a Player");	
			return false;
	      }

			InGameDateRelated IGDR = new InGameDateRelated(plugin);
			// Null means today has no special event command.
			String Currentcommand = IGDR.ReturnCurrentSpecialCommand();
			if(Currentcommand != null){
				// The command is dispatched as the player, so the player's own permissions decide
				// whether it runs.
				Bukkit.dispatchCommand(p,Currentcommand);
				p.sendMessage(ChatColor.AQUA +"[BioSeasons]" + " + " + ChatColor.YELLOW + "[Events + Custom] " + ChatColor.BLACK + "You've excuted the todays SpecialEventCommand <<"+Currentcommand+">>!");
			}
			else{
				p.sendMessage(ChatColor.AQUA +"[BioSeasons]" + " + " + ChatColor.YELLOW  + "[Events + Custom] " + ChatColor.BLACK + "There is no SpecialEventCommand for today");
			}
		



		// Returns true in both branches because the reply is sent here and the usage text is not
		// wanted.
		return true;
				}


}
