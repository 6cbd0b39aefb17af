package me.zallevel.bioSeasons;

import java.util.HashSet;

/**
 * A connected area of block columns of one biome; each int[] is {x, z}. The outer points are the
 * columns at its border.
 */
public class BiomeArea {

	/**
	 * int[] hashes and compares by identity, so two arrays with the same x and z are separate
	 * members.
	 */
	HashSet<int[]> points;
	HashSet<int[]> outerPoints;

	public BiomeArea(HashSet<int[]> points, HashSet<int[]> outerPoints) {
		this.points = points;
		this.outerPoints = outerPoints;
	}

	public HashSet<int[]> getPoints() {
		return points;
	}

	public HashSet<int[]> getOuterPoints() {
		return outerPoints;
	}
}
