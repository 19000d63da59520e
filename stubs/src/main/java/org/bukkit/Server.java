// Stand-in for the game server: loads the jars in plugins/, then takes console lines.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * In this stub Server is a class with a main method, unlike Bukkit, where Server is an interface
 * implemented by the server software.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		List<JavaPlugin> plugins = new ArrayList<>();
		new File("plugins").mkdir();
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
			ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
			PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
			JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
			plugin.init(server, description, new File("plugins", description.getName()));
			plugin.onEnable();
			plugins.add(plugin);
		}
		Set<String> operators = new HashSet<>();
		Scanner console = new Scanner(System.in);
		while (console.hasNextLine()) {
			String[] words = console.nextLine().trim().split(" ", 3);
			if (words[0].equals("stop")) {
				break;
			} else if (words[0].equals("op") && words.length == 2) {
				operators.add(words[1]);
			} else if (words[0].equals("sign") && words.length == 3) {
				String[] lines = Arrays.copyOf((words[2] + "|||").split("\\|", -1), 4);
				server.pluginManager.callEvent(new SignChangeEvent(new Player(words[1], operators.contains(words[1])), lines));
				System.out.println("Sign shows: " + String.join(" | ", lines));
			} else {
				System.out.println("Use: op NAME, sign NAME LINE1|LINE2|LINE3|LINE4, stop");
			}
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}
}
