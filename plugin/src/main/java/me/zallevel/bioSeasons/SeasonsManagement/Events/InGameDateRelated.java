/*
 * Matches the loaded event list against the plugin's current in-game day. runcheck announces each
 * event falling on that day and runs its command from the console, while
 * ReturnCurrentSpecialCommand only looks up the day's special command; both reload the event file
 * on every call through a fresh EventFileIOManagement.
 */
package me.zallevel.bioSeasons.SeasonsManagement.Events;

import me.zallevel.bioSeasons.CNBiomeEdit;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class InGameDateRelated {
	CNBiomeEdit plugin;
	public InGameDateRelated(CNBiomeEdit obj) {
		plugin = obj;
	}
	public void runcheck(){
		int currentday=CNBiomeEdit.RelPresentDay;
		EventFileIOManagement EFIOM = new EventFileIOManagement();
		// False means the file held no event lines, so the arrays stay null and must not be
		// touched.
		boolean EventsAvailable=EFIOM.run();
		if(EventsAvailable){
			int[] EventNr=EFIOM.EventNr.clone();
			int[] EventDay=EFIOM.EventDay.clone();
			String[] EventName=EFIOM.EventName.clone();
			String[] EventMessage=EFIOM.EventMessage.clone();
			String[] EventCmd=EFIOM.EventCmd.clone();
			String[] EventSpecialCmd=EFIOM.EventSpecialCmd.clone();
			for(int varEvNr=0;varEvNr<EventNr.length;varEvNr++){
				int varEventDay=EventDay[varEvNr];
				String varEventName=EventName[varEvNr];
				String VarEventMessage=EventMessage[varEvNr];
				String varEventCmd=EventCmd[varEvNr];
				String varEventSpecialCmd = EventSpecialCmd[varEvNr];
				// Several events may share a day; each one is announced and run in array order.
				if(currentday==varEventDay){
					Bukkit.broadcastMessage(ChatColor.AQUA+ "[BioSeasons] + " + ChatColor.YELLOW + "[Events] " + 
							ChatColor.BLACK + "Today is " + varEventName +  " !");
					Bukkit.broadcastMessage(ChatColor.AQUA+ "[BioSeasons] + " + ChatColor.YELLOW + "[Events + Custom] " + 
							ChatColor.BLACK + VarEventMessage);
					// Sent as the console sender, so the command runs with console permissions;
					// its announcement is broadcast after dispatch.
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), varEventCmd);
					Bukkit.broadcastMessage(ChatColor.AQUA+ "[BioSeasons] + " + ChatColor.YELLOW + "[Events + Custom] " + 
							ChatColor.BLACK + "Executing Command: " + varEventCmd);
					Bukkit.broadcastMessage(ChatColor.AQUA+ "[BioSeasons] + " + ChatColor.YELLOW + "[Events + Custom] " + 
							ChatColor.BLACK + "The todays SpecialEventCommand is: "+varEventSpecialCmd);
					Bukkit.broadcastMessage(ChatColor.AQUA+ "[BioSeasons] + " + ChatColor.YELLOW + "[Events + Custom] " + 
							ChatColor.BLACK + "Please use << /Bioseason_EventCommand >>!");
				}
			}
		}else{
			return;
		}
	}
	public String ReturnCurrentSpecialCommand(){
		String ReturnerCommand = null;
		int currentday=CNBiomeEdit.RelPresentDay;
		EventFileIOManagement EFIOM = new EventFileIOManagement();
		boolean EventsAvailable=EFIOM.run();
		if(EventsAvailable){
			int[] EventNr=EFIOM.EventNr;
			int[] EventDay=EFIOM.EventDay;
			String[] EventName=EFIOM.EventName;
			String[] EventMessage=EFIOM.EventMessage;
			String[] EventCmd=EFIOM.EventCmd;
			String[] EventSpecialCmd=EFIOM.EventSpecialCmd;
			for(int varEvNr=0;varEvNr<EventNr.length;varEvNr++){
				int varEventDay=EventDay[varEvNr];
				String varEventName=EventName[varEvNr];
				String VarEventMessage=EventMessage[varEvNr];
				String varEventCmd=EventCmd[varEvNr];
				String varEventSpecialCmd = EventSpecialCmd[varEvNr];
				// Later matches overwrite earlier ones, so with two events on day 5 the second
				// event's special command is returned.
				if(currentday==varEventDay){
					ReturnerCommand=varEventSpecialCmd;
				}
			}
			// Returns null when events exist but none falls on today.
			return ReturnerCommand;			
		}else{
			return null;
		}
	}
}
