// Stand-in for Bukkit's API, not the real one: the server-wide access point.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static PluginManager pluginManager;

    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Called by the host server when it starts. */
    public static void setPluginManager(PluginManager manager) {
        pluginManager = manager;
    }
}
