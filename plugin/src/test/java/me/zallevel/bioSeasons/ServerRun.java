package me.zallevel.bioSeasons;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;

/**
 * Runs the stand-in server in-process in the tests' working folder, with the plugin loaded from its
 * classes as the server loads a jar, and reads what it shows.
 */
abstract class ServerRun {
	/**
	 * Ends in a newline so that other top-level sections can follow it, as in WINTER.
	 */
	static final String FAST = "System:\n  ChangeThreadtimeout: 0\n";

	Server server;
	JavaPlugin plugin;
	Player player;
	World world;

	/** A clean server folder with this config.yml (none if null) and Events.txt (none if null). */
	void start(String config, String events) throws Exception {
		if (Files.exists(Path.of("plugins"))) {
			try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
				// Reverse order deletes each folder's files before the folder itself, since
				// File.delete fails on a folder that is not empty.
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		// Also makes plugins, where the tests read SaveChunks.txt and SaveBiomeAreas.txt.
		Files.createDirectories(Path.of("plugins/BioSeasons"));
		if (config != null) {
			Files.writeString(Path.of("plugins/BioSeasons/config.yml"), config);
		}
		if (events != null) {
			// Callers give only the event lines; the header line goes first.
			Files.writeString(Path.of("plugins/BioSeasons/Events.txt"), "EventNr~EventDay~EventName~EventMessage~EventCmd~EventSpecialCmd\n" + events);
		}
		restart();
	}

	void restart() throws Exception {
		// The new Server takes over Bukkit's static server, so each start gets a fresh world,
		// player and transcript.
		server = new Server();
		// Needs the plugin.classes system property; without it new File(null) throws a
		// NullPointerException.
		plugin = server.loadPlugin(new File(System.getProperty("plugin.classes")));
		player = server.getOnlinePlayers()[0];
		world = server.getWorlds().get(0);
		// onEnable may leave threads running; waiting here keeps their work inside start.
		settle();
	}

	/** Waits until the plugin's own threads (scans, repaints) have ended. */
	@AfterEach
	void settle() throws InterruptedException {
		// Repeats until a pass joins nothing, since a joined thread may have started another.
		for (boolean busy = true; busy;) {
			busy = false;
			// A thread joins its group as it starts, so one that a plugin thread starts is seen here.
			Thread[] threads = new Thread[Thread.activeCount() * 2 + 10];
			for (Thread thread : Arrays.copyOf(threads, Thread.currentThread().getThreadGroup().enumerate(threads))) {
				// Only threads whose class the plugin's loader defined count; a plain Thread
				// running a plugin Runnable is not waited for. plugin is null before the first
				// start.
				if (plugin != null && thread.getClass().getClassLoader() == plugin.getClass().getClassLoader()) {
					// At most a minute per thread in each pass.
					thread.join(60000);
					busy = true;
				}
			}
		}
	}

	/** Runs the command as the player and gives what the server showed meanwhile. */
	List<String> run(String command) throws InterruptedException {
		// The size before the command, so only lines shown by it and its threads are returned.
		int from = server.getTranscript().size();
		server.dispatchCommand(player, command);
		settle();
		return shownSince(from);
	}

	List<String> tick(int ticks) throws InterruptedException {
		int from = server.getTranscript().size();
		server.tick(ticks);
		settle();
		return shownSince(from);
	}

	/** Runs the server over the next dawn. */
	List<String> dawn() throws InterruptedException {
		// setTime keeps 23999; the first tick wraps to 0, so 20 ticks leave the time at 19.
		world.setTime(23999);
		return tick(20);
	}

	private List<String> shownSince(int from) {
		List<String> shown = server.getTranscript();
		return new ArrayList<String>(shown.subList(from, shown.size()));
	}

	static String sidebar(String... lines) {
		// The same format that Player.setScoreboard prints for Steve.
		return "[Steve's sidebar] " + String.join(" | ", lines);
	}

	static List<String> lines(String path) throws Exception {
		// A missing file reads as no lines, so counts come out 0.
		return Files.exists(Path.of(path)) ? Files.readAllLines(Path.of(path)) : Arrays.<String>asList();
	}
}
