package me.g9d.punishments;

import me.g9d.HighPunishment;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Toggles a player's name in plugin.frozen. While the name is listed, every move is reset to its
 * starting point and the player is told they are frozen on each attempt.
 */
public class Freeze implements Listener, CommandExecutor {

	//The instance of the main class
	HighPunishment plugin;
	  
	//stores the instance of the main class
	public Freeze(HighPunishment instance) {
	    plugin = instance;
	}
	
	//on a player move event
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		//make an instance of the player
		Player player = e.getPlayer();
		
		//check if the frozen arraylist  contains the player moving and cancel the movement
		if(plugin.frozen.contains(player.getName())) {
			//cancel the movement
			e.setTo(e.getFrom());
			//Send message notifying that your frozen and cannot move
			player.sendMessage(HighPunishment.color(plugin.getConfig().getString("prefix") + " ") + ChatColor.RED + "You are frozen!");
		}
	}
	
	//handles the freeze and hpfreeze commands
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		//check command names and permissions
		if(cmd.getName().equalsIgnoreCase("freeze") || cmd.getName().equalsIgnoreCase("hpfreeze")) {
			//if they have permissions continue with the code
			if((sender.hasPermission("highpunishment.freeze")) || sender.hasPermission("highpunishment.*")) {
				//check for the length
				if(args.length == 0) {
					//self explanatory
					sender.sendMessage(HighPunishment.color(plugin.getConfig().getString("prefix") + " ") + ChatColor.RED  + "Please specify a player!");
					return true;
				}
				//make an instance of the player
				Player target = Bukkit.getServer().getPlayer(args[0]);
				//if the player is not online
				//returns true and returns a message because the player does not exist
				if(target != null ) {
					// The second freeze of the same player unfreezes them. The stored key is the
					// resolved player's own name, not the text typed in args[0].
					if(!plugin.frozen.contains(target.getName())) {
						//Add the player to the arraylist of frozen players so he cannot move
						//until unfrozen
						plugin.frozen.add(target.getName());
						//notify the sender
						sender.sendMessage(HighPunishment.color(plugin.getConfig().getString("prefix") + " ")+ ChatColor.GREEN + "Player " + target.getName() + " has been frozen!");
					} else {
						//removes the player from the array so he can move again
						plugin.frozen.remove(target.getName());
						//notify the sender that the player is now unfrozen.
						sender.sendMessage(HighPunishment.color(plugin.getConfig().getString("prefix") + " ")+ ChatColor.GREEN + "Player " + target.getName() + " has been unfrozen!");
						return true;
					}
				} else {
					//self explanatory again.
					sender.sendMessage(HighPunishment.color(plugin.getConfig().getString("prefix") + " ") + ChatColor.RED + "Could not find player " + args[0]  + "!");
					// Names that don't resolve to an online player are refused, so only players
					// currently online can be frozen or unfrozen.
					return true;
				}
			}
		}
		//if the user does not have permission to use this command the user recives a message
		//self explanatory
		if(!sender.hasPermission("highpunishment.freeze") && !sender.hasPermission("highpunishment.*")) {
			// The player name is not checked before the permission test, so a sender without
			// permission gets this message even when no name is given.
			sender.sendMessage(HighPunishment.color(plugin.getConfig().getString("prefix")) + " " + HighPunishment.color(plugin.getConfig().getString("noperms")));
			return true;
		}
		// A new freeze falls through to here. Returning true stops Bukkit from printing the
		// command's usage text.
		return true;
	}

}
