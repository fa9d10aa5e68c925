// Stand-in for Bukkit's Parrot, which no registry serves.
package org.bukkit.entity;

public interface Parrot {
}
