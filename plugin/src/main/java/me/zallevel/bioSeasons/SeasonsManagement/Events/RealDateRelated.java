/*
 * Declares an empty class with no fields or methods.
 */
package me.zallevel.bioSeasons.SeasonsManagement.Events;

public class RealDateRelated {}
