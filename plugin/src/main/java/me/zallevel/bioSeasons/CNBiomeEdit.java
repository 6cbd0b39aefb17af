/*
 * Starts the plugin: it loads the settings into public static fields, works out the year length
 * from the four season lengths, binds four commands to their executors, schedules three repeating
 * tasks and then starts the enable scan. The fields are static, so the whole plugin shares one
 * copy of the calendar. The calendar and maintenance commands are not bound here, so they reach
 * this class's own onCommand.
 */
package me.zallevel.bioSeasons;

import java.util.LinkedList;

import me.zallevel.bioSeasons.Chunk_Biome_Management.Feature_Player_movement;
import me.zallevel.bioSeasons.Chunk_Biome_Management.LoadSaveChunksBAreasOnEnable;
import me.zallevel.bioSeasons.Com.Com_remWinter;
import me.zallevel.bioSeasons.Com.EventSpecialCommand;
import me.zallevel.bioSeasons.Com.commands;
import me.zallevel.bioSeasons.Com.setRelPresentDay;
import me.zallevel.bioSeasons.SeasonsManagement.Scoreboard_Calendar;
import me.zallevel.bioSeasons.SeasonsManagement.TimeCounterActivator;
import me.zallevel.bioSeasons.System_n_IO.Maintenance;
import me.zallevel.bioSeasons.System_n_IO.getConfig;
import me.zallevel.bioSeasons.winterspecial.WeatherProtection;

import org.bukkit.Bukkit;
import org.bukkit.block.Biome;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class: holds the calendar's state, registers the commands and schedules the
 * calendar, the player scan and the winter exposure.
 */
public class CNBiomeEdit extends JavaPlugin {

	public static String AffectedWorlds;
	public static String CurrentSeason;
	public static LinkedList<Biome> UnEfBio;
	public static Biome[] UnEffectedBiomes;
	/**
	 * Day of the year, 0 before the first dawn; CalendarTest shows day 30 wrapping to 1 at the
	 * next dawn.
	 */
	public static int RelPresentDay;
	/**
	 * Not read from the config; it is valid only after onEnable has added up the four season
	 * lengths.
	 */
	public static int DaysYear;
	public static int DaysSummer;
	public static int DaysAutumn;
	public static int DaysWinter;
	public static int DaysSpring;
	public static int ShedRemSnow;
	public static int ComRemWinEffects;
	public static int ChangeThreadtimeout;

	@Override
	public void onEnable() {
		// Defaults are set before loading, so a missing config.yml still yields every value, and
		// StartTest shows the defaults written to disk.
		getConfig cfg = new getConfig(this);
		cfg.SetDefault();
		cfg.LoadConfig();
		// With the default lengths 10, 5, 10 and 5 this gives 30: summer is days 1 to 10, autumn
		// 11 to 15, winter 16 to 25 and spring 26 to 30.
		DaysYear = DaysSummer + DaysAutumn + DaysWinter + DaysSpring;

		// Each name must be declared in plugin.yml, or getCommand returns null and setExecutor
		// throws.
		getCommand("biome").setExecutor(new commands(this));
		getCommand("remwinter").setExecutor(new Com_remWinter(this));
		getCommand("setrelpresentday").setExecutor(new setRelPresentDay());
		getCommand("bioseason_eventcommand").setExecutor(new EventSpecialCommand(this));

		// Every 20 ticks, so the calendar sees each dawn (ticks 0-19) exactly once.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new TimeCounterActivator(this), 0, 20);
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Feature_Player_movement(this), 0, 20);
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new WeatherProtection(this), 0, 100);

		// StartTest shows that an affected world name that is no world stops this scan from
		// writing either file.
		new LoadSaveChunksBAreasOnEnable(this).start();
	}

	/**
	 * /calendar on|off and /maintenance, for players only.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player p = null;
		try {
			// A console sender fails this cast, so the console gets only a line on standard
			// output.
			p = (Player) sender;
		} catch (Exception e) {
			System.out.println("You are not a Player");
			return false;
		}
		// Checked before the arguments, since maintenance takes none; any other command is handled
		// as calendar.
		if (command.getName().equalsIgnoreCase("maintenance")) {
			new Maintenance().run(p);
			return true;
		}
		if (args.length > 0 && args[0].equalsIgnoreCase("on")) {
			new Scoreboard_Calendar().create_scoreboard(p);
			return true;
		}
		if (args.length > 0 && args[0].equalsIgnoreCase("off")) {
			new Scoreboard_Calendar().remove_scoreboard(p);
			return true;
		}
		// No argument, or one other than on or off, returns false, so the server shows the usage.
		return false;
	}
}
