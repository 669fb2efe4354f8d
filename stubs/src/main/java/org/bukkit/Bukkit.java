//stand-in for the Bukkit server API: where plugins find the server that runs them
package org.bukkit;

public class Bukkit {

	//set by the server when it loads a plugin
	static Server server;

	public static Server getServer() {
		return server;
	}
}
