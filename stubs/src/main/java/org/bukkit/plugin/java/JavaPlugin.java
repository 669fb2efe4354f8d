//stand-in for the Bukkit server API: a plugin's main class, which the server creates and enables
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	FileConfiguration config;

	public void onEnable() {
	}

	//config.yml in the plugin's data folder, read once
	public FileConfiguration getConfig() {
		if(config == null) {
			config = new FileConfiguration(new File(Bukkit.getServer().getDataFolder(), "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save();
	}

	//the command of that name in plugin.yml, else null
	public PluginCommand getCommand(String name) {
		return Bukkit.getServer().getPluginCommand(name);
	}
}
