//stand-in for the Bukkit server API: the colours that plugins put in messages
package org.bukkit;

public enum ChatColor {
	RED('c'), GREEN('a');

	final char code;

	ChatColor(char code) {
		this.code = code;
	}

	//shown as the colour code, e.g. "§c"
	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
