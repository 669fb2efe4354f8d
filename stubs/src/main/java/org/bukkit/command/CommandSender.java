//stand-in for the Bukkit server API: a player or the console, who types commands and gets messages
package org.bukkit.command;

import java.io.PrintStream;
import java.util.List;

public class CommandSender {

	final PrintStream out;
	final String name;
	final boolean op;
	final List<String> permissions;

	public CommandSender(PrintStream out, String name, boolean op, List<String> permissions) {
		this.out = out;
		this.name = name;
		this.op = op;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	//operators hold every permission, others the nodes granted to them
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	//prints the message with whom it reached
	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}
}
