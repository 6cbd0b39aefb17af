// Stand-in for the Bukkit server, not the server: the chat colour codes that the plugin uses.
package org.bukkit;

public enum ChatColor {
	BLACK('0'), DARK_AQUA('3'), AQUA('b'), YELLOW('e'), WHITE('f'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String stripColor(String text) {
		// Strips § with any next character; Bukkit strips only valid colour codes.
		return text == null ? null : text.replaceAll("\u00a7.", "");
	}
}
