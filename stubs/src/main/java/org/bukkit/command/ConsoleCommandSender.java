// Stand-in for the Bukkit server, not the server: the console as a command sender; what it is told is printed.
package org.bukkit.command;

import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {
	private final Server server;

	public ConsoleCommandSender(Server server) {
		this.server = server;
	}

	public void sendMessage(String message) {
		server.show("[Console] " + message);
	}
}
