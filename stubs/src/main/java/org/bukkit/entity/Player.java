// Stand-in for Bukkit's Player, which no registry serves.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

    Location getLocation();

    void playSound(Location location, Sound sound, float volume, float pitch);
}
