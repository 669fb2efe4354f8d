package me.g9d;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.g9d.punishments.Freeze;
import me.g9d.punishments.Kick;
import me.g9d.punishments.Mute;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class HighPunishment extends JavaPlugin implements Listener {

	//on enable
	@Override
	public void onEnable() {
		//get the config
		FileConfiguration config = this.getConfig();
		//adds default values.
		config.addDefault("joinmessage", "true");
		config.addDefault("prefix", "&e&lHighPunishment:");
		config.addDefault("noperms", "&cYou have insufficient permissions!");
		config.addDefault("kicklineone", "&e&lHighPunishment");
		config.addDefault("kicklinetwo", "&4You were kicked!");
		config.addDefault("kicklinethree", "Reason: &c");
		// Keys missing from the saved config.yml are filled in from the defaults above, and values
		// already in the file are kept, so server owners can edit these texts.
		config.options().copyDefaults(true);
		//save the config
		saveConfig();
		//Prints to the console to show that it has been enabled.
		System.out.println("HighPunishment has been Enabled!");
		//register the listeners and the command executors
		PluginManager pm = Bukkit.getServer().getPluginManager();
		// Freeze, Mute and Kick keep no state of their own. The frozen and mute lists live on this
		// plugin, so the listener instances and the command instances see the same entries.
		pm.registerEvents(new Freeze(this), this);
		pm.registerEvents(new Mute(this), this);
		pm.registerEvents(new Kick(this), this);
		pm.registerEvents(this, this);
		this.getCommand("kick").setExecutor(new Kick(this));
	    this.getCommand("mute").setExecutor(new Mute(this));
	    this.getCommand("freeze").setExecutor(new Freeze(this));
	    this.getCommand("hpfreeze").setExecutor(new Freeze(this));
	}

	//Color method used in other classes to show colors.
	public static String color(String msg) {
	   // Turns '&' codes into color codes, so "&cYou have..." is shown in red.
	   return ChatColor.translateAlternateColorCodes('&', msg);
	}
	//these lists are kept in memory only and do not survive a reload
	//mute is also read by the async chat thread, so it is synchronized
	public List<String> mute = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Entries are exact player names from getName(), matched case-sensitively. A repeated freeze
	 * or mute removes the entry rather than adding a duplicate.
	 */
	public ArrayList<String> frozen = new ArrayList<String>();
	String version = "Version: 1.0"; //Version of the plugin

	//shows the plugin version to permitted players when they join
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		if(player.hasPermission("highpunishment.*") || player.hasPermission("highpunishment.join")) {
			// Only the exact text "true" shows the message.
			if(this.getConfig().getString("joinmessage").equals("true")) {
				player.sendMessage("HighPunishment - " + version);
			}
		}
	}


}
