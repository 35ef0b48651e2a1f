/*
 * Handles the /motivation command for Main. With no arguments it sends a random quote from Main's
 * list. The joinmessage subcommand lets holders of motivation.admin switch Main's join-message
 * flag on or off and keep the choice. The help subcommand lists usage, with different text
 * depending on the sender's permission. All state lives in Main, which this executor reads through
 * its getters and changes through setJoinMessage.
 */
package motivation.spigot;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

    Main main;

    public Commands(Main main){
        this.main = main;
    }

    /**
     * Returns true on every path, so Bukkit never prints the plugin.yml usage text, and an unknown
     * subcommand gets no reply at all.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        if(cmd.getName().equalsIgnoreCase("motivation")){

            // Checking for zero arguments first makes args[0] safe to read in the branches below.
            if(args.length == 0){
                ArrayList<String> quotes = main.getQuotes();
                // nextInt(size) yields an index from 0 to size-1; with Main's 108 entries, index
                // 107 selects the last quote.
                String quote = quotes.get(new Random().nextInt(quotes.size()));
                if(sender instanceof Player){
                    sender.sendMessage(ChatColor.GREEN + "[Motivation]: " + main.getRandomColor() + quote);
                }
                else{
                    // A sender that is not a player, such as the console, gets the bare quote on
                    // standard output without prefix or color.
                    System.out.println(quote);
                }
            }
            else if(args[0].equalsIgnoreCase("joinmessage")){
                if(sender.hasPermission("motivation.admin")){
                    // args[1] is read only after this length check, so "/motivation joinmessage"
                    // on its own falls through to the usage message.
                    if(args.length > 1){
                        if(args[1].equalsIgnoreCase("true")){
                            // setJoinMessage also writes the value to config.yml, so the choice
                            // survives a restart.
                            main.setJoinMessage(true);
                            sender.sendMessage(ChatColor.GREEN + "You have switched on motivational quotes when a player joins");
                        }
                        else if(args[1].equalsIgnoreCase("false")){
                            main.setJoinMessage(false);
                            sender.sendMessage(ChatColor.RED + "You have switched off motivational quotes when a player joins");
                        }
                        else{
                            sender.sendMessage(ChatColor.BLUE + "Usage: /motivation joinmessage [true/false]");
                        }
                    }
                    else{
                        sender.sendMessage(ChatColor.BLUE + "Usage: /motivation joinmessage [true/false]");
                    }
                }
                else{
                    sender.sendMessage(ChatColor.RED + "You do not have permission to use this command");
                }
            }
            else if(args[0].equalsIgnoreCase("help")){
                // Admins see both commands; everyone else sees the basic command plus the
                // permission node that the other command needs.
                if(sender.hasPermission("motivation.admin")){
                    sender.sendMessage(ChatColor.GREEN + "/motivation - " + ChatColor.BLUE + "sends you a random motivational quote");
                    sender.sendMessage(ChatColor.GREEN + "/motivation joinmessage [true/false] - " + ChatColor.BLUE + "sends motivational quotes when a player joins the server");
                }
                else{
                    sender.sendMessage(ChatColor.GREEN + "/motivation - " + ChatColor.BLUE + "sends you a random motivational quote");
                    sender.sendMessage(ChatColor.GREEN + "Permission:" + ChatColor.AQUA + " motivation.admin - " + ChatColor.BLUE + "access to admin commands");
                }
            }

            return true;
        }
        return true;
    }
}
