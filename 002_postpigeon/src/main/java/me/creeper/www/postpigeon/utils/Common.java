package me.creeper.www.postpigeon.utils;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Common {

    /**
     * Translates color codes into real colors
     */
    public static String colorize(String in) {
        // Only '&' before a valid code character is converted, so "&cHi" shows red and a lone '&'
        // stays.
        return ChatColor.translateAlternateColorCodes('&', in);
    }

    /**
     * Sends a message with color codes to a sender
     */
    public static void tell(CommandSender sender, String msg) {
        sender.sendMessage(colorize(msg));
    }

    /**
     * Sends an error message and makes an error sound
     */
    public static void markError(Player p, String msg) {
        tell(p, msg);
        p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_LAND, 1.0F, 1.0F);
    }

    private Common() {
        // Throwing also blocks creating instances through reflection.
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}
