package me.zallevel.bioSeasons;

import org.bukkit.block.Biome;

public class BiomeBrushSettings {

	/**
	 * The biome of that name, case ignored, or null for a name that is no biome.
	 */
	public static Biome getBiomeFromString(String name) {
		// Matches enum constant names, e.g. "ice_plains" finds ICE_PLAINS; a null name matches
		// nothing.
		for (Biome bio : Biome.values()) {
			if (bio.name().equalsIgnoreCase(name)) {
				return bio;
			}
		}
		return null;
	}
}
