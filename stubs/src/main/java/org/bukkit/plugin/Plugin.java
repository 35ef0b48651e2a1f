// Stand-in for Bukkit's API, not the real one.
package org.bukkit.plugin;

public interface Plugin {
}
