// Stand-in for Bukkit's Sound, which no registry serves.
package org.bukkit;

public enum Sound {
    BLOCK_ANVIL_LAND
}
