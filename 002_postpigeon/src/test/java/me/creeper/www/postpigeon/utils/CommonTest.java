/*
 * Tests Common's colorize and markError against the Bukkit stubs, with Player mocked by Mockito.
 */
package me.creeper.www.postpigeon.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.*;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommonTest {

    @Test
    void colorizeTranslatesOnlyCodes() {
        // &L is lowercased to §l, while the lone & and &z, which is not a format code, stay as
        // typed.
        assertEquals("\u00A7cRed \u00A7lBold & &z", Common.colorize("&cRed &LBold & &z"));
    }

    @Test
    void markErrorTellsAndPlaysAnvilAtPlayer() {
        Player player = mock(Player.class);
        Location location = new Location();
        when(player.getLocation()).thenReturn(location);
        Common.markError(player, "&cNo parrot is free");
        verify(player).sendMessage("\u00A7cNo parrot is free");
        // Volume and pitch are both expected to be exactly 1.0.
        verify(player).playSound(location, Sound.BLOCK_ANVIL_LAND, 1.0F, 1.0F);
    }
}
