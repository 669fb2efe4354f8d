//stand-in for the Bukkit server API: an online player
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	//the players online, which a kick leaves
	final Collection<Player> online;
	public Location location = new Location(0, 0, 0);

	public Player(PrintStream out, String name, boolean op, List<String> permissions, Collection<Player> online) {
		super(out, name, op, permissions);
		this.online = online;
	}

	//shows the kick text and takes the player offline
	public void kickPlayer(String message) {
		sendMessage("Kicked: " + message);
		online.remove(this);
	}
}
