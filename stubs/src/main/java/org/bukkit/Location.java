//stand-in for the Bukkit server API: where a player stands
package org.bukkit;

public record Location(double x, double y, double z) {
}
