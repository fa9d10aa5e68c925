// Stand-in for Bukkit's Location, which no registry serves.
package org.bukkit;

public class Location {
}
