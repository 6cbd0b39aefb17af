/*
 * Checks the plugin's commands as the player on a fresh server. Thawing is measured by covering
 * whole chunks with ice at y 63 under snow at y 64 and then counting the block types in each chunk
 * after a set number of ticks. Repaints are checked column by column, using the four 32 x 32 biome
 * quadrants around the origin.
 */
package me.zallevel.bioSeasons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.junit.jupiter.api.Test;

/** /biome, /remwinter, /bioseason_eventcommand and /maintenance. */
class CommandsTest extends ServerRun {

	@Test
	void biomeSetRepaintsTheStoredAreasOnDemand() throws Exception {
		start(FAST, null);
		// An area of a world that is not loaded is passed over.
		Files.writeString(Path.of("plugins/SaveBiomeAreas.txt"), "0:0 ~0:0 ~PLAINS~nether\n" + Files.readString(Path.of("plugins/SaveBiomeAreas.txt")));
		assertEquals(List.of("[Steve] /biome set <winter|normal|autumn>"), run("biome set"));
		run("biome set winter");
		assertEquals(Biome.ICE_PLAINS, world.getBiome(31, 0));
		assertEquals(Biome.ICE_PLAINS, world.getBiome(-1, 31));
		// (0,-1) is in a DESERT area, which the enable scan does not store, so no repaint reaches
		// it.
		assertEquals(Biome.DESERT, world.getBiome(0, -1));
		run("biome set autumn");
		assertEquals(Biome.DESERT, world.getBiome(31, 0));
		run("biome set normal");
		// normal puts back each area's recorded biome, PLAINS for one area and FOREST for the
		// other.
		assertEquals(Biome.PLAINS, world.getBiome(31, 0));
		assertEquals(Biome.FOREST, world.getBiome(-1, 31));
	}

	/** Covers each column of the chunk with ice under a snow layer. */
	private void cover(int chunkX, int chunkZ) {
		// Chunk coordinate times 16 gives the chunk's first column; for example, chunk -1 spans
		// columns -16 to -1.
		for (int x = chunkX * 16; x < chunkX * 16 + 16; x++) {
			for (int z = chunkZ * 16; z < chunkZ * 16 + 16; z++) {
				world.getBlockAt(x, 63, z).setType(Material.ICE);
				world.getBlockAt(x, 64, z).setType(Material.SNOW);
			}
		}
	}

	private int count(int chunkX, int chunkZ, int y, Material type) {
		int found = 0;
		for (int x = chunkX * 16; x < chunkX * 16 + 16; x++) {
			for (int z = chunkZ * 16; z < chunkZ * 16 + 16; z++) {
				found += world.getBlockAt(x, y, z).getType() == type ? 1 : 0;
			}
		}
		return found;
	}

	@Test
	void remwinterThawsOneColumnOfEachChunkOutsideTheListedBiomesUntilStopped() throws Exception {
		start(FAST, null);
		// Chunk (-1,0) lies in the FOREST area and chunk (-1,-1) in the TAIGA area, whose biome is
		// in the default UnEffectedBiomes list.
		cover(-1, 0);
		cover(-1, -1);
		assertEquals(List.of("[BioSeasons] Removing Snow and Ice"), run("remwinter start"));
		tick(1);
		// One tick thaws a single column: its ice becomes water and its snow goes, which leaves
		// 255 of 256.
		assertEquals(1, count(-1, 0, 63, Material.WATER));
		assertEquals(255, count(-1, 0, 64, Material.SNOW));
		// The TAIGA chunk keeps all 256 ice and all 256 snow blocks.
		assertEquals(256, count(-1, -1, 63, Material.ICE));
		assertEquals(256, count(-1, -1, 64, Material.SNOW));

		assertEquals(List.of("[BioSeasons] Stop removing Ice and Snow"), run("remwinter stop"));
		tick(60);
		// After stop, 60 ticks thaw nothing more.
		assertEquals(1, count(-1, 0, 63, Material.WATER));
		assertEquals(List.of("[Steve] /remwinter <start|stop>"), run("remwinter"));

		// A listed name that is no world is passed over.
		start(FAST + "Seasons:\n  AffectedWorlds: nether/world\n", null);
		cover(-1, 0);
		run("remwinter start");
		tick(1);
		assertEquals(1, count(-1, 0, 63, Material.WATER));
	}

	@Test
	void eventcommandRunsTodaysSpecialCommandAsThePlayerAndRefusesTheConsole() throws Exception {
		start(FAST, "1~1~Harvest~Bring in the crops~time set 6000~calendar on\n");
		// Before any dawn no day has an event, so nothing is run.
		assertEquals(List.of("[Steve] [BioSeasons] + [Events + Custom] There is no SpecialEventCommand for today"), run("bioseason_eventcommand"));
		dawn();
		List<String> shown = run("bioseason_eventcommand");
		assertTrue(shown.contains("[Steve] [BioSeasons] Enabled calendar!"));
		assertTrue(shown.contains("[Steve] [BioSeasons] + [Events + Custom] You've excuted the todays SpecialEventCommand <<calendar on>>!"));

		int before = server.getTranscript().size();
		server.dispatchCommand(server.getConsoleSender(), "bioseason_eventcommand");
		// The console is refused: the command returns false and the console is shown only the
		// usage.
		assertEquals(List.of("[Console] /bioseason_eventcommand"), server.getTranscript().subList(before, server.getTranscript().size()));
	}

	@Test
	void maintenanceShowsWhereThePlayerIsAndThePlayerScanRefreshesIt() throws Exception {
		start(FAST, null);
		// The player spawns at (0.5, 0.5), a PLAINS column, on day 0 in an affected world with no
		// thaw task running.
		assertEquals(List.of(sidebar("Maintenance", "Biometype:", "PLAINS", "    ", "CurrentDay", "0", "     ", "WorldName:", "world", "      ", "Affected:", "true",
				"     ", "RunningTasks:", ">SnowRem1: false", ">SnowRem2: false")), run("maintenance"));
		run("remwinter start");
		List<String> shown = tick(20);
		// The next player scan redraws the sidebar with SnowRem2 on, while the spring thaw in
		// CalendarTest turns on SnowRem1.
		assertTrue(shown.get(shown.size() - 1).endsWith(">SnowRem1: false | >SnowRem2: true"));
	}
}
