/*
 * Records the virtual hostname each player used to reach the proxy and sends it as a plugin
 * message on affiliate:domain to the backend server they are on. The hostname is captured once at
 * post-login and kept in a concurrent map keyed by UUID. It is re-sent on every server switch so
 * each new backend receives it, and dropped on disconnect. Every send goes through sendData, which
 * defers the write on the proxy scheduler.
 */
package me.creeper.www.affiliatedomainbungee;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.PlayerDisconnectEvent;
import net.md_5.bungee.api.event.PostLoginEvent;
import net.md_5.bungee.api.event.ServerSwitchEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.event.EventHandler;

public class JoinListener implements Listener {

    private final Plugin plugin;

    public JoinListener(Plugin plugin){
        this.plugin = plugin;
    }

    /**
     * Filled only at post-login, so a switch event for a player with no entry sends nothing.
     */
    private final Map<UUID,String> playerDomainMap = new ConcurrentHashMap<>();

    private static final String CHANNEL_NAME = "affiliate:domain";

    private final Logger logger = ProxyServer.getInstance().getLogger();

    @EventHandler
    public void onPostLogin(PostLoginEvent e){
        ProxiedPlayer proxiedPlayer = e.getPlayer();

        String hostName = proxiedPlayer.getPendingConnection().getVirtualHost().getHostName();
        playerDomainMap.put(proxiedPlayer.getUniqueId(), hostName);
        sendData(proxiedPlayer, hostName);
    }

    @EventHandler
    public void onServerSwitch(ServerSwitchEvent e){
        ProxiedPlayer proxiedPlayer = e.getPlayer();
        UUID uuid = proxiedPlayer.getUniqueId();

        if(playerDomainMap.containsKey(uuid))
            sendData(proxiedPlayer, playerDomainMap.get(uuid));
    }

    @EventHandler
    public void onQuit(PlayerDisconnectEvent e){
        UUID uuid = e.getPlayer().getUniqueId();

        if (uuid == null) return;

        playerDomainMap.remove(uuid);
    }

    // Sent after a short delay so the player is attached to a backend server first
    private void sendData(ProxiedPlayer proxiedPlayer, String data){
        ProxyServer.getInstance().getScheduler().schedule(plugin, () -> {
            try {
                // getServer() yields null while the player has no backend connection, which lands
                // in the catch; data.getBytes() uses the platform default charset.
                proxiedPlayer.getServer().getInfo().sendData(CHANNEL_NAME, data.getBytes(), true);
            } catch (NullPointerException ex) {
                // Players who left before the delay fired are skipped silently; only
                // still-connected ones are logged.
                if (proxiedPlayer.isConnected())
                    logger.warning("Could not get server of '" + proxiedPlayer.getDisplayName() + "' (" + proxiedPlayer.getUniqueId().toString() + ")");
            }
        }, 1500L, TimeUnit.MILLISECONDS);
    }
}
