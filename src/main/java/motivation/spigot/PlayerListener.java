/*
 * Sends each joining player a random quote in a random color while Main's join-message flag is on.
 * It reads Main's shared quote list, color list and flag on every join.
 */
package motivation.spigot;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerListener implements Listener {

    private Main main;

    PlayerListener(Main main){
        this.main = main;
    }

    @EventHandler
    public void playerJoin(PlayerJoinEvent event){
        Player player = event.getPlayer();
        // The flag is read on each join, so a /motivation joinmessage toggle applies to the next
        // player who joins, with no restart.
        if(main.isJoinMessage()){
            ArrayList<String> quotes = main.getQuotes();
            String quote = quotes.get(new Random().nextInt(quotes.size()));
            player.sendMessage(ChatColor.GREEN + "[Motivation]: " + main.getRandomColor() + quote);
        }
    }
}
