// Stand-in for Bukkit's API, not the real one: the host server implements it.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
    /** Registers the listener's @EventHandler methods, so that events fired later reach them. */
    void registerEvents(Listener listener, Plugin plugin);
}
