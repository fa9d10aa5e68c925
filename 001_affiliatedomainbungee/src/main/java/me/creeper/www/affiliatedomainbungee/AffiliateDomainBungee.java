/*
 * Bungee proxy plugin that registers the affiliate:domain message channel and a listener that
 * forwards each player's join hostname to backends.
 */
package me.creeper.www.affiliatedomainbungee;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.Plugin;

public final class AffiliateDomainBungee extends Plugin {

    @Override
    public void onEnable() {
        this.getProxy().registerChannel("affiliate:domain");

        ProxyServer.getInstance().getPluginManager().registerListener(this, new JoinListener(this));
    }
}
