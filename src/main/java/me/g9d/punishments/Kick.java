package me.g9d.punishments;

import me.g9d.HighPunishment;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Kicks an online non-operator. It checks the "DeadMines.kick" or "DeadMines.*" permission nodes
 * rather than the highpunishment ones.
 */
public class Kick implements Listener, CommandExecutor {

	//The instance of the main class
	HighPunishment plugin;
	  
	//stores the instance of the main class
	public Kick(HighPunishment instance) {
	    plugin = instance;
	}
	
	//handles the kick command
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		//check command names and permissions
		if(cmd.getName().equalsIgnoreCase("kick")) {
				//if they have permissions continue with the code
			if(sender.hasPermission("DeadMines.kick") || sender.hasPermission("DeadMines.*")) {
				//check for the length
				if(args.length == 0) {
					//self explanatory
					sender.sendMessage(HighPunishment.color(plugin.getConfig().getString("prefix") + " ") + ChatColor.RED + "Usage: /kick [Player] [Reason]");
					return true;
				}
				else {
					//join the remaining arguments into the reason
					StringBuilder reason = new StringBuilder();
					// Every argument after the name is followed by a space, so "/kick Steve spam
					// bot" gives the reason "spam bot " and "/kick Steve" gives an empty reason.
					for (int i = 1; i < args.length; i++) {
						reason.append(args[i] + " ");
					}
					//only online players can be kicked
					Player target = Bukkit.getServer().getPlayer(args[0]);
					if(target == null) {
						sender.sendMessage(HighPunishment.color(plugin.getConfig().getString("prefix") + " ")+ ChatColor.RED + "Player is not online!");
						return true;
					}
					if(target != null) {
						//if the player is not operator
						if(!target.isOp()) {
							//and the reason is not null
							if(reason != null) {
								String finalstring = reason.toString();
								//use the first kick line that is not set to "none"
								if(!plugin.getConfig().getString("kicklineone").equals("none")) {
									// Tries kicklineone with kicklinetwo, then kicklinetwo alone,
									// then kicklinethree, skipping any line set to "none". The
									// reason passes through color() as well, so '&' codes typed in
									// it are translated.
									target.kickPlayer(HighPunishment.color(plugin.getConfig().getString("kicklineone") + "\n" + plugin.getConfig().getString("kicklinetwo") + "\n" + ChatColor.WHITE + "Reason: " + ChatColor.RED + finalstring));
								} else if(!plugin.getConfig().getString("kicklinetwo").equals("none")) {
									target.kickPlayer(HighPunishment.color(plugin.getConfig().getString("kicklinetwo") + "\n" + ChatColor.WHITE + "Reason: " + ChatColor.RED + finalstring));
								} else {
									// With the default "Reason: &c", "/kick Steve spam" shows
									// "Reason: spam " in red.
									target.kickPlayer(HighPunishment.color(plugin.getConfig().getString("kicklinethree") + finalstring));
								}
								sender.sendMessage(HighPunishment.color(plugin.getConfig().getString("prefix") + " ")+ ChatColor.WHITE+ "Kicked player!");
								return true;
			            } 
							//checks if the reason is null and then kicks the user.
							if(reason == null) {
								target.kickPlayer(ChatColor.RED + "You were kicked!");
								return true;
							}
							return true;
						}
						//if the player is trying to kick somone who is an operator
						//the target and the person who is trying to kick the user will get messages.
						if(target.isOp()) {
							// Operators are never kicked. Both the sender and the operator are
							// told about the attempt.
							sender.sendMessage(HighPunishment.color(plugin.getConfig().getString("prefix") + " ")+ ChatColor.RED + "Player " + target.getName() + " can not be kicked!");
							target.sendMessage(HighPunishment.color(plugin.getConfig().getString("prefix") + " ")+ ChatColor.RED + sender.getName() + " has tried to kick you.");
							return true;
						}
						return true;
					}
				}
				
			}
		}
		//if the user does not have permission to use this command the user recives a message
		//self explanatory
		if(!sender.hasPermission("DeadMines.kick") && !sender.hasPermission("DeadMines.*")) { 
			sender.sendMessage(HighPunishment.color(plugin.getConfig().getString("prefix") + " ")+ HighPunishment.color(plugin.getConfig().getString("noperms")));
	        return true;
		}
	// Returning false makes Bukkit show the command's usage text. This is reached only when the
	// command name is not "kick" and the sender holds a kick permission.
	return false;		
	}

}
