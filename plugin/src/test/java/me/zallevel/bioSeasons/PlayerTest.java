/*
 * Checks the tasks that act on the player: the 20-tick scan that records a chunk the player enters
 * together with the area of his column, and the 100-tick winter damage. Each case teleports the
 * player or changes his gear, ticks the server and then reads the save files, the biomes or his
 * health.
 */
package me.zallevel.bioSeasons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** The player scan and the winter exposure. */
class PlayerTest extends ServerRun {

	/**
	 * Starts the season in winter without waiting for dawns.
	 */
	static final String WINTER = FAST + "memory:\n  CurrentSeason: Winter\n";

	@Test
	void playerScanRecordsANewChunkOnceWithTheAreaOfTheColumnHeStandsInAndRepaintsItInWinter() throws Exception {
		start(WINTER, null);
		// Column -1 is FOREST, column 0 beside it PLAINS.
		run("tp -0.5 80.5");
		// Column (-1,80) lies in chunk (-1,5), since 80 >> 4 is 5, which is not among the chunks
		// recorded at enable.
		assertTrue(tick(20).contains("[BioSeasons] Locating unregistered Biomearea. Updating..."));
		tick(20);
		// A second scan of the same chunk must not record it again.
		assertEquals(1, Collections.frequency(lines("plugins/SaveChunks.txt"), "Chunk{x=-1,z=5}~world"));
		List<String> areas = lines("plugins/SaveBiomeAreas.txt").stream().filter(area -> area.startsWith("-1:80 ") || area.contains(" -1:80 ")).collect(Collectors.toList());
		assertEquals(1, areas.size());
		assertTrue(areas.get(0).endsWith("~FOREST~world"));
		assertEquals(Biome.ICE_PLAINS, world.getBiome(-1, 80));
		// (-16,95) is the far corner of chunk (-1,5), so the repaint reaches beyond the player's
		// own column.
		assertEquals(Biome.ICE_PLAINS, world.getBiome(-16, 95));

		// With the enable scan stopped, two loaded chunks of one area are found by the player scan.
		start(FAST + "Seasons:\n  AffectedWorlds: world/nether\n", null);
		tick(20);
		run("tp 16.5 0.5");
		tick(20);
		// Chunk (0,0) is recorded at the first scan and chunk (1,0) after the teleport; both
		// belong to one area, stored only once.
		assertEquals(List.of("Chunk{x=0,z=0}~world", "Chunk{x=1,z=0}~world"), lines("plugins/SaveChunks.txt"));
		assertEquals(1, lines("plugins/SaveBiomeAreas.txt").size());
	}

	@Test
	void winterHurtsAPlayerAtTheSurfaceLessOnePerLeatherPieceUnlessSpared() throws Exception {
		start(WINTER, null);
		tick(100);
		// In winter at the surface, 100 ticks take 4 health, from 20 to 16.
		assertEquals(16, player.getHealth());
		player.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
		player.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
		tick(100);
		// Two leather pieces cut the loss from 4 to 2, so health goes from 16 to 14.
		assertEquals(14, player.getHealth());
		player.setItemInHand(new ItemStack(Material.TORCH));
		tick(100);
		assertEquals(14, player.getHealth());
		player.setItemInHand(null);
		player.addAttachment(plugin, "bioseason.nodamage", true);
		tick(100);
		assertEquals(14, player.getHealth());

		// The default season, summer, does no damage.
		start(FAST, null);
		tick(100);
		assertEquals(20, player.getHealth());
	}
}
