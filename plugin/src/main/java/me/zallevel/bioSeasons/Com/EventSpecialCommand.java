/*
 * Command that runs today's special event command, as returned by InGameDateRelated, on behalf of
 * the sending player. It then tells the player whether such a command existed.
 */
package me.zallevel.bioSeasons.Com;

import me.zallevel.bioSeasons.CNBiomeEdit;
import me.zallevel.bioSeasons.SeasonsManagement.Events.InGameDateRelated;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EventSpecialCommand implements CommandExecutor {

	CNBiomeEdit plugin;

	public EventSpecialCommand(CNBiomeEdit plugin) {
		super();
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		Player p = null;
		
		// For a sender that is not a player, the cast throws ClassCastException. This is caught, a
		// message is printed to the server console and false is returned.
		try {
			p = (Player) sender;
		} catch (Exception e) {
			System.out.println("You are not a Player");
			return false;
		}
		
		InGameDateRelated IGDR = new InGameDateRelated(plugin);
		String Currentcommand = IGDR.ReturnCurrentSpecialCommand();
		
		if(Currentcommand != null){
			// The command is dispatched with the player as sender, so it runs with that player's
			// permissions.
			Bukkit.dispatchCommand(p, Currentcommand);
			p.sendMessage(ChatColor.AQUA + "[BioSeasons] + " + ChatColor.YELLOW + "[Events + Custom] " + ChatColor.WHITE + "You've excuted the todays SpecialEventCommand <<" + Currentcommand + ">>!");
		}else{
			p.sendMessage(ChatColor.AQUA + "[BioSeasons] + " + ChatColor.YELLOW + "[Events + Custom] " + ChatColor.WHITE + "There is no SpecialEventCommand for today");
		}
		// True is returned whether or not a command existed, so Bukkit never shows usage to a
		// player.
		return true;
	}
}
