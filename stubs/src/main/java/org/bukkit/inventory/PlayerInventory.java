// Stand-in for the Bukkit server, not the server: a player's armour slots (null when empty); tests set the helmet and boots.
package org.bukkit.inventory;

public class PlayerInventory {
	private volatile ItemStack helmet, chestplate, leggings, boots;

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack item) {
		helmet = item;
	}

	/**
	 * Chestplate and leggings are never set in this stub, so they stay null; Bukkit has setters
	 * for them.
	 */
	public ItemStack getChestplate() {
		return chestplate;
	}

	public ItemStack getLeggings() {
		return leggings;
	}

	public ItemStack getBoots() {
		return boots;
	}

	public void setBoots(ItemStack item) {
		boots = item;
	}
}
