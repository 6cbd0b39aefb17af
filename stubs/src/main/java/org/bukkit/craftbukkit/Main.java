// Stand-in for the Bukkit server, not the server: its start. Run in a folder that holds
// plugins/*.jar, it loads and enables each, ticks 20 times a second, and runs each console line
// as the player's command (a leading / optional), besides its own "time set", "tp" and "stop".
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Server;

public class Main {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			try {
				server.loadPlugin(jar);
			} catch (Exception e) {
				System.err.println("Could not load " + jar + ":");
				e.printStackTrace();
			}
		}
		BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread console = new Thread(() -> {
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			try {
				for (String line; (line = in.readLine()) != null;) {
					lines.add(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		});
		console.setDaemon(true);
		console.start();
		System.out.println("Done. Type a command, or stop.");
		long next = System.nanoTime();
		while (true) {
			for (String line; (line = lines.poll()) != null;) {
				line = line.trim().startsWith("/") ? line.trim().substring(1) : line.trim();
				if (line.equals("stop")) {
					System.out.println("Stopping the server");
					System.exit(0);
				}
				if (!line.isEmpty()) {
					// Console lines run as the player here; the server runs them as the console.
					server.dispatchCommand(server.getOnlinePlayers()[0], line);
				}
			}
			server.tick(1);
			next += 50000000L;
			long wait = (next - System.nanoTime()) / 1000000L;
			if (wait > 0) {
				Thread.sleep(wait);
			}
		}
	}
}
