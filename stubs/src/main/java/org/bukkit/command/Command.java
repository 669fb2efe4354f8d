//stand-in for the Bukkit server API: a command that players type
package org.bukkit.command;

public class Command {

	final String name;

	Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
