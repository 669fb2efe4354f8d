//stand-in for the Bukkit server API: what runs a typed command
package org.bukkit.command;

public interface CommandExecutor {

	//false makes the server show the command's usage
	boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);
}
