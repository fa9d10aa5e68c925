// Stands in for the BungeeCord proxy, which no registry serves: it loads a folder's plug-ins
// through the real API, then one player logs in on lobby and switches to survival.
package standin;

import static org.mockito.Mockito.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.PostLoginEvent;
import net.md_5.bungee.api.event.ServerSwitchEvent;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;

public class StandInProxy {

    public static void main(String[] args) throws InterruptedException {
        ProxyServer proxy = mock(ProxyServer.class, RETURNS_DEEP_STUBS);
        when(proxy.getLogger()).thenReturn(Logger.getLogger("StandInProxy"));
        PluginManager pluginManager = new PluginManager(proxy);
        when(proxy.getPluginManager()).thenReturn(pluginManager);
        // Here a scheduled task just runs on a delayed executor and schedule returns null, whereas
        // BungeeCord's scheduler returns a ScheduledTask handle.
        when(proxy.getScheduler().schedule(any(Plugin.class), any(Runnable.class), anyLong(), any(TimeUnit.class))).thenAnswer(i -> {
            CompletableFuture.delayedExecutor(i.getArgument(2), i.getArgument(3)).execute(i.getArgument(1));
            return null;
        });
        doAnswer(i -> {
            System.out.println("Registered channel " + i.getArgument(0));
            return null;
        }).when(proxy).registerChannel(anyString());
        ProxyServer.setInstance(proxy);
        pluginManager.detectPlugins(new File(args[0]));
        pluginManager.loadPlugins();
        pluginManager.enablePlugins();

        ServerInfo lobby = server("lobby");
        ServerInfo survival = server("survival");
        ProxiedPlayer player = mock(ProxiedPlayer.class, RETURNS_DEEP_STUBS);
        when(player.getUniqueId()).thenReturn(UUID.nameUUIDFromBytes(args[1].getBytes()));
        when(player.getPendingConnection().getVirtualHost()).thenReturn(InetSocketAddress.createUnresolved(args[2], 25565));
        when(player.getServer().getInfo()).thenReturn(lobby);
        pluginManager.callEvent(new PostLoginEvent(player, lobby, (event, error) -> {
        }));
        Thread.sleep(3000);
        when(player.getServer().getInfo()).thenReturn(survival);
        pluginManager.callEvent(new ServerSwitchEvent(player, lobby));
        Thread.sleep(3000);
    }

    private static ServerInfo server(String name) {
        ServerInfo server = mock(ServerInfo.class);
        // sendData here only prints the channel and payload and always returns true, whereas
        // BungeeCord's ServerInfo delivers the plugin message to the backend server.
        when(server.sendData(anyString(), any(byte[].class), anyBoolean())).thenAnswer(i -> {
            System.out.println(name + " <- " + i.getArgument(0) + ": " + new String((byte[]) i.getArgument(1)));
            return true;
        });
        return server;
    }
}
