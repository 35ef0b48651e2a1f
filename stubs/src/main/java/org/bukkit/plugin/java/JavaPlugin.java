// Stand-in for Bukkit's API, not the real one: the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    // Set by load right before the main class is created, so that its field initialisers can use them.
    private static Map<?, ?> nextDescription;
    private static File nextDataFolder;

    private final File dataFolder = nextDataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    protected JavaPlugin() {
        Object declared = nextDescription.get("commands");
        if (declared instanceof Map<?, ?> names) {
            for (Object name : names.keySet()) {
                commands.put(name.toString(), new PluginCommand(name.toString()));
            }
        }
    }

    /** Creates the main class that plugin.yml (given as description) names, as a server's plug-in loader does. */
    public static JavaPlugin load(Map<?, ?> description, File dataFolder) throws ReflectiveOperationException {
        nextDescription = description;
        nextDataFolder = dataFolder;
        Class<?> main = Class.forName(description.get("main").toString(), true, JavaPlugin.class.getClassLoader());
        return (JavaPlugin) main.getDeclaredConstructor().newInstance();
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** The command that plugin.yml declares under this name, or null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    /** config.yml in the data folder, read when first asked. */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        }
        return config;
    }
}
