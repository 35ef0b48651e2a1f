// Stand-in for Bukkit's API, not the real one.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;

public class YamlConfiguration extends FileConfiguration {

    /** The file's values, or an empty configuration when it is missing, unreadable or not valid. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (IOException | InvalidConfigurationException e) {
            // load changes nothing when it fails, so the configuration stays empty.
        }
        return config;
    }
}
