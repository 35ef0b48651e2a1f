// Stand-in for a game server, not a real one: it loads the plug-in that plugin.yml on the classpath
// names, enables it, and carries out lines typed on standard input until "stop" or their end.
package stubs.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements PluginManager {
    public final JavaPlugin plugin;
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
    private final Map<String, Player> online = new HashMap<>();
    private final Set<String> ops = new HashSet<>();

    /** The console has every permission, and its messages print on standard output. */
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            System.out.println(message);
        }

        public boolean hasPermission(String name) {
            return true;
        }
    };

    /** Loads and enables the plug-in, with its data folder plugins/NAME under root. */
    public ConsoleServer(File root) throws IOException, ReflectiveOperationException {
        Bukkit.setPluginManager(this);
        Map<?, ?> description;
        try (InputStream in = ConsoleServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        plugin = JavaPlugin.load(description, new File(root, "plugins" + File.separator + description.get("name")));
        plugin.onEnable();
        System.out.println("Enabled " + description.get("name"));
    }

    public static void main(String[] args) throws Exception {
        ConsoleServer server = new ConsoleServer(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.handle(line);
        }
        server.plugin.onDisable();
    }

    /** Carries out one typed line: join NAME, op NAME, as NAME COMMAND..., or a console command. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("join") && words.length == 2) {
            Player player = new OnlinePlayer(words[1]);
            online.put(words[1], player);
            callEvent(new PlayerJoinEvent(player));
        } else if (words[0].equals("op") && words.length == 2) {
            ops.add(words[1]);
        } else if (words[0].equals("as") && words.length > 2) {
            Player player = online.get(words[1]);
            if (player == null) {
                System.out.println(words[1] + " is not online");
            } else {
                dispatch(player, Arrays.copyOfRange(words, 2, words.length));
            }
        } else if (!words[0].isEmpty()) {
            dispatch(console, words);
        }
    }

    private void dispatch(CommandSender sender, String[] words) {
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            System.out.println("Unknown command");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    @Override
    public void registerEvents(Listener listener, Plugin owner) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(Map.entry(listener, method));
            }
        }
    }

    private void callEvent(Object event) {
        for (Map.Entry<Listener, Method> handler : handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    // As a server does, a failing listener is reported and the others still run.
                    e.printStackTrace();
                }
            }
        }
    }

    /** A joined player: messages print as [to NAME], and an op has every permission. */
    private class OnlinePlayer implements Player {
        private final String name;

        OnlinePlayer(String name) {
            this.name = name;
        }

        public void sendMessage(String message) {
            System.out.println("[to " + name + "] " + message);
        }

        public boolean hasPermission(String permission) {
            return ops.contains(name);
        }
    }
}
