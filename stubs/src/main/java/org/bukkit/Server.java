//stand-in for the Bukkit server, which no registry serves: loads one plugin, then runs console lines
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	//the server's folder, which holds plugins/
	final File folder;
	final PrintStream out;
	final PluginManager pluginManager = new PluginManager();
	final Map<String, PluginCommand> commands = new HashMap<>();
	final List<Player> players = new ArrayList<>();
	final CommandSender console;
	File dataFolder;

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		console = new CommandSender(out, "CONSOLE", true, List.of());
	}

	//starts the server with the plugin jar given, then runs console lines until "stop"
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			server.run(line);
		}
	}

	//reads plugin.yml, declares its commands, creates the main class that it names and enables it
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		dataFolder = new File(folder, "plugins/" + description.get("name"));
		for(String name : ((Map<String, ?>) description.get("commands")).keySet()) {
			commands.put(name, new PluginCommand(name));
		}
		Bukkit.server = this;
		((JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance()).onEnable();
	}

	//runs one console line: "join NAME [op] [PERMISSION...]", "[NAME] /COMMAND ARGS...", "NAME move X Y Z" or "NAME chat TEXT"
	public void run(String line) throws Exception {
		String[] words = line.trim().split(" +");
		if(words[0].equals("join")) {
			List<String> rest = Arrays.asList(words).subList(2, words.length);
			Player player = new Player(out, words[1], rest.contains("op"), rest, players);
			players.add(player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
			return;
		}
		if(words[0].startsWith("/")) {
			command(console, words, 0);
			return;
		}
		Player player = getPlayer(words[0]);
		if(player == null) {
			out.println("No player " + words[0] + " is online");
		} else if(words[1].startsWith("/")) {
			command(player, words, 1);
		} else if(words[1].equals("move")) {
			PlayerMoveEvent event = new PlayerMoveEvent(player, player.location, new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
			pluginManager.callEvent(event);
			player.location = event.getTo();
			out.println(player.getName() + " is at " + player.location);
		} else if(words[1].equals("chat")) {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
			pluginManager.callEvent(event);
			if(!event.isCancelled()) {
				for(Player other : players) {
					other.sendMessage("<" + player.getName() + "> " + String.join(" ", Arrays.asList(words).subList(2, words.length)));
				}
			}
		}
	}

	//hands a typed command to the executor of that name
	void command(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		PluginCommand command = commands.get(label.toLowerCase());
		if(command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	//an online player by name, ignoring case, else null
	public Player getPlayer(String name) {
		for(Player player : players) {
			if(player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	//plugins/ and the plugin's name, where its config.yml lives
	public File getDataFolder() {
		return dataFolder;
	}
}
