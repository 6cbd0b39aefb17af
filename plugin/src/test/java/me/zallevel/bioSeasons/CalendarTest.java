/*
 * Checks the calendar by running whole days. Each test writes a fresh plugins folder, enables the
 * plugin and moves time with dawn(), so each call makes one day change. Assertions read the
 * transcript, config.yml and biome columns of the world. With the default lengths, autumn begins
 * on day 11, winter on day 16 and spring on day 26, so the tests set days 10, 15, 25 and 30 before
 * a dawn.
 */
package me.zallevel.bioSeasons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.block.Biome;
import org.junit.jupiter.api.Test;

/** The calendar, its repaints, the day command, day events and the sidebar. */
class CalendarTest extends ServerRun {

	@Test
	void eachDawnMovesTheDayOnTheSeasonFollowsAndARestartResumes() throws Exception {
		start(FAST, null);
		// The 200 ticks after enable pass no dawn, so no day is counted.
		assertFalse(tick(200).contains("[BioSeasons] It is day 1 of the year(30)"));
		// Comparing the whole list also proves that the first dawn shows nothing else.
		assertEquals(List.of("[BioSeasons] It is day 1 of the year(30)", "[BioSeasons] It is Summer"), dawn());

		// From day 10 the next dawn makes day 11, the first of autumn, and both the day and the
		// season are saved to config.yml.
		run("setrelpresentday 10");
		List<String> autumn = dawn();
		assertTrue(autumn.contains("[BioSeasons] It is day 11 of the year(30)"));
		assertTrue(autumn.contains("[BioSeasons] It is Autumn"));
		String config = Files.readString(Path.of("plugins/BioSeasons/config.yml"));
		assertTrue(config.contains("RelPresentDay: 11") && config.contains("CurrentSeason: Autumn"));

		// Day 30 ends the year, so the next dawn wraps to day 1.
		run("setrelpresentday 30");
		assertTrue(dawn().contains("[BioSeasons] It is day 1 of the year(30)"));
		// restart keeps the plugins folder, so the saved day 1 resumes and the next dawn gives day
		// 2.
		restart();
		List<String> resumed = dawn();
		assertTrue(resumed.contains("[BioSeasons] It is day 2 of the year(30)"));
		assertTrue(resumed.contains("[BioSeasons] It is Summer"));
	}

	@Test
	void firstDaysOfAutumnWinterAndSpringRepaintTheStoredAreasAndSpringThaws() throws Exception {
		start(FAST, null);
		// Day 11 paints both stored areas DESERT; (0,0) lies in the PLAINS area and (-32,31) in
		// the FOREST area, as the spring checks show.
		run("setrelpresentday 10");
		dawn();
		assertEquals(Biome.DESERT, world.getBiome(0, 0));
		assertEquals(Biome.DESERT, world.getBiome(-32, 31));
		run("setrelpresentday 15");
		dawn();
		assertEquals(Biome.ICE_PLAINS, world.getBiome(0, 0));
		assertEquals(Biome.ICE_PLAINS, world.getBiome(-32, 31));
		// (-1,-1) is TAIGA, a default UnEffectedBiomes entry, and it stays so while the stored
		// areas turn ICE_PLAINS.
		assertEquals(Biome.TAIGA, world.getBiome(-1, -1));
		run("setrelpresentday 25");
		// Day 26, the first of spring, puts back each area's own biome and starts the thaw that
		// maintenance reports as SnowRem1.
		assertTrue(dawn().contains("[BioSeasons] It thaws! Removing Snow and Ice"));
		assertEquals(Biome.PLAINS, world.getBiome(0, 0));
		assertEquals(Biome.FOREST, world.getBiome(-32, 31));
		assertTrue(run("maintenance").get(0).endsWith(">SnowRem1: true | >SnowRem2: false"));

		run("setrelpresentday 30");
		List<String> newYear = dawn();
		assertTrue(newYear.get(newYear.size() - 1).endsWith(">SnowRem1: false | >SnowRem2: false"), newYear.toString());
	}

	@Test
	void setrelpresentdayIgnoresADayBeyondTheYear() throws Exception {
		start(FAST, null);
		// Day 31 is past the 30-day year: the command prints nothing and the day stays 0, so the
		// next dawn gives day 1.
		assertEquals(List.of(), run("setrelpresentday 31"));
		assertTrue(dawn().contains("[BioSeasons] It is day 1 of the year(30)"));
		assertEquals(List.of("Set current day to 30"), run("setrelpresentday 30"));
	}

	@Test
	void eventsNumberedFromOneFireOnTheirOwnDayAndRunTheirCommandAsTheConsole() throws Exception {
		// After the header that start() adds, each line gives number, day, name, message, command
		// and special command; Harvest falls on day 2 and Frost on day 3.
		start(FAST, "1~2~Harvest~Bring in the crops~time set 6000~calendar on\n2~3~Frost~Wrap up warm~setrelpresentday 20~maintenance\n");
		// The first dawn makes day 1, which has no event.
		assertFalse(dawn().stream().anyMatch(line -> line.contains("[Events]")));
		List<String> harvest = dawn();
		assertTrue(harvest.contains("[BioSeasons] + [Events] Today is Harvest !"));
		assertTrue(harvest.contains("[BioSeasons] + [Events + Custom] Bring in the crops"));
		// The event's command runs as the console, hence the [Console] prefix.
		assertTrue(harvest.contains("[Console] Set the time to 6000"));
		// At dawn the special command is only announced; CommandsTest shows eventcommand running
		// it.
		assertTrue(harvest.contains("[BioSeasons] + [Events + Custom] The todays SpecialEventCommand is: calendar on"));
		assertFalse(harvest.contains("[BioSeasons] + [Events] Today is Frost !"));
		List<String> frost = dawn();
		assertTrue(frost.contains("[BioSeasons] + [Events] Today is Frost !"));
		assertTrue(frost.contains("[BioSeasons] + [Events + Custom] Wrap up warm"));
		assertTrue(frost.contains("Set current day to 20"));
	}

	@Test
	void calendarSidebarShowsSeasonAndDayAndFollowsEachDay() throws Exception {
		start(FAST, null);
		// Turning the calendar on draws the sidebar at once with day 0, before any dawn.
		assertEquals(List.of("[Steve] [BioSeasons] Enabled calendar!", sidebar("Calendar", "Season:", "Summer", "   ", "CurrentDay: ", "0", "  ")), run("calendar on"));
		assertTrue(dawn().contains(sidebar("Calendar", "Season:", "Summer", "   ", "CurrentDay: ", "1", "  ")));
		assertEquals(List.of("[Steve] [BioSeasons] Disabled calendar!", "[Steve's sidebar] (none)"), run("calendar off"));
		// Once the calendar is off, later dawns no longer redraw the sidebar.
		assertFalse(dawn().stream().anyMatch(line -> line.startsWith("[Steve's sidebar]")));
		assertEquals(List.of("[Steve] /calendar <on|off>"), run("calendar"));
	}
}
