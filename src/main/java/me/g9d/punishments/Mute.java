package me.g9d.punishments;

import me.g9d.HighPunishment;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Toggles a player's name in plugin.mute. Chat from a listed player is cancelled unless that
 * player is an operator. Uses the "DeadMines.mute" or "DeadMines.*" permission nodes.
 */
public class Mute implements Listener, CommandExecutor {

	//The instance of the main class
	HighPunishment plugin;
	  
	//stores the instance of the main class
	public Mute(HighPunishment instance) {
	    plugin = instance;
	}
	
	//on player chat event
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		//make an instance of the player
		Player player = e.getPlayer();
		
		//if the arraylist contains the player and if the player is not operator
		if(plugin.mute.contains(player.getName()) && !player.isOp()) {
			//send message and notify player that he is muted
			player.sendMessage(HighPunishment.color(plugin.getConfig().getString("prefix") + " ")+ ChatColor.RED + "You are muted!");
			//cancel his chat from bubbling up.
			e.setCancelled(true);
		}
	}
	
	//handles the mute command
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		//check command names and permissions
		if(cmd.getName().equalsIgnoreCase("mute")) {
				//if they have permissions continue with the code
			if(sender.hasPermission("DeadMines.mute") || sender.hasPermission("DeadMines.*")) {
				//check for the length
				if(args.length == 0) {
					//self explanatory
					sender.sendMessage(HighPunishment.color(plugin.getConfig().getString("prefix") + " ") + ChatColor.RED + "Usage: /mute [Player] [Reason (Coming Soon)]");
					return true;
				}
				//only online players can be muted
				Player target = Bukkit.getServer().getPlayer(args[0]);
				//if the player is not found return an error and return true
				if(target == null) {
					// Only args[0] is read, and any words after the name are ignored. Names that
					// don't resolve to an online player are refused.
					sender.sendMessage(HighPunishment.color(plugin.getConfig().getString("prefix") + " ") + ChatColor.RED + "Could not find player " + args[0]  + "!");
					return true;
				} else {
					//unmute the player if already muted
					if(plugin.mute.contains(target.getName())) {

						// Unmuting is checked before the operator test, so a listed name is
						// removed even if that player has since become an operator.
						plugin.mute.remove(target.getName());
						sender.sendMessage(HighPunishment.color(plugin.getConfig().getString("prefix") + " ") + ChatColor.GREEN + "Player " + target.getName() + " has been unmuted!");
						target.sendMessage(HighPunishment.color(plugin.getConfig().getString("prefix") + " ") + ChatColor.GREEN + "You have been unmuted!");
						return true;
					} else {
						//if the user is NOT operator mute them
						if(!target.isOp()) {
						// Only non-operators are added. The chat handler also lets operators talk
						// even if their name is listed.
						plugin.mute.add(target.getName());
						sender.sendMessage(HighPunishment.color(plugin.getConfig().getString("prefix") + " ") + ChatColor.GREEN + "Player " + target.getName() + " has been muted!");
						target.sendMessage(HighPunishment.color(plugin.getConfig().getString("prefix") + " ") + ChatColor.RED + "You have been muted!");
						return true;
						} 
						//if the player is operator send messages to the target player and the user
						//of the command
						if(target.isOp()) {
							// Operators cannot be muted. Both the sender and the operator are told
							// about the attempt.
							sender.sendMessage(HighPunishment.color(plugin.getConfig().getString("prefix") + " ") + ChatColor.RED + "Player " + target.getName() + " can not be muted!");
							target.sendMessage(HighPunishment.color(plugin.getConfig().getString("prefix") + " ") + ChatColor.RED + sender.getName() + " has tried to mute you.");
							return true;
						}
					}
				}
			}
		}
		//if the user does not have permission to use this command the user recives a message
		//self explanatory
		if(!sender.hasPermission("DeadMines.mute") && !sender.hasPermission("DeadMines.*")) {
			sender.sendMessage(HighPunishment.color(plugin.getConfig().getString("prefix") + " ")+ HighPunishment.color(plugin.getConfig().getString("noperms")));
	        return true;
		}
	// Returning false makes Bukkit show the command's usage text. This is reached only when the
	// command name is not "mute" and the sender holds a mute permission.
	return false;		
	}

}
