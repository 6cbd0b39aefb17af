/*
 * Enables the plugin with no config file and checks what the enable scan leaves on disk: the
 * default settings, one line per loaded chunk and one line per stored area. A second case lists a
 * world that does not exist and finds neither file written.
 */
package me.zallevel.bioSeasons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Enable writes the default config and records the loaded chunks with their biome areas. */
class StartTest extends ServerRun {

	@Test
	void enableWritesTheDefaultsAndRecordsEachLoadedChunkAndItsAreaOnce() throws Exception {
		start(null, null);
		String config = Files.readString(Path.of("plugins/BioSeasons/config.yml"));
		for (String setting : new String[] { "Days: 10", "Days: 5", "AffectedWorlds: World", "ChangeThreadtimeout: 5", "RelPresentDay: 0", "CurrentSeason: Summer",
				"UnEffectedBiomes: ICE_PLAINS/FROZEN_OCEAN/FROZEN_RIVER/ICE_MOUNTAINS/TAIGA/TAIGA_HILLS/DESERT/DESERT_HILLS" }) {
			assertTrue(config.contains(setting), setting);
		}

		List<String> chunks = lines("plugins/SaveChunks.txt");
		assertEquals(16, chunks.size());
		// Sixteen lines and sixteen distinct ones, so no chunk is written twice.
		assertEquals(16, new HashSet<String>(chunks).size());
		assertTrue(chunks.contains("Chunk{x=-2,z=1}~world"));

		Set<String> biomes = new HashSet<String>();
		for (String area : lines("plugins/SaveBiomeAreas.txt")) {
			String[] parts = area.split("~");
			biomes.add(parts[2]);
			// Each stored area is a whole 32 x 32 square, its border 124 columns.
			assertEquals(1024, parts[0].split(" ").length);
			assertEquals(124, parts[1].split(" ").length);
		}
		// The DESERT and TAIGA areas that the other tests find are in the default UnEffectedBiomes
		// list and are not stored.
		assertEquals(Set.of("PLAINS", "FOREST"), biomes);
	}

	@Test
	void anAffectedWorldThatIsNoWorldStopsTheScan() throws Exception {
		start("Seasons:\n  AffectedWorlds: world/nether\n", null);
		assertFalse(Files.exists(Path.of("plugins/SaveChunks.txt")));
		assertFalse(Files.exists(Path.of("plugins/SaveBiomeAreas.txt")));
	}
}
