//stand-in for the Bukkit server API: a command that plugin.yml declares
package org.bukkit.command;

public class PluginCommand extends Command {

	CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	//runs the command for its sender and shows the usage when the executor returns false
	public void execute(CommandSender sender, String label, String[] args) {
		if(!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage("Usage: /" + name);
		}
	}
}
