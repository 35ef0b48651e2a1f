/*
 * Plugin entry point that holds all shared state: the quote list, the color list and the
 * join-message flag stored in config.yml. onEnable first makes sure the data folder exists, then
 * loads or creates the config and fills the two lists. Only after that does it hand itself to
 * Commands and PlayerListener. Those two read the lists and the flag through the getters and
 * change the flag only through setJoinMessage. configCache is the in-memory copy of config.yml
 * that setJoinMessage and saveConfig write back to disk.
 */
package motivation.spigot;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Path of config.yml inside the plugin's data folder; both loading and saving go through this
     * one file.
     */
    public File config = new File(getDataFolder() + File.separator + "config.yml");

    /**
     * YAML read from the file when the object is constructed. loadConfig reloads it, and every
     * write goes into it before being saved.
     */
    public FileConfiguration configCache = YamlConfiguration.loadConfiguration(config);

    /**
     * Filled once by setQuotes during onEnable and handed out by reference through getQuotes, so
     * every caller draws from the same list.
     */
    private ArrayList<String> quotes = new ArrayList<>();
    private ArrayList<ChatColor> colors = new ArrayList<>();

    /**
     * Starts as true, but loadConfig replaces it during onEnable before any command or join can
     * read it.
     */
    private boolean joinMessage = true;

    @Override
    public void onEnable(){

        // The data folder must exist before loadConfig can save a new config.yml into it.
        createConfig();

        loadConfig();


        // Both lists must be filled before the executor and listener are registered, because both
        // index into them with nextInt(size), and nextInt throws on an empty list.
        setQuotes();
        setColors();
        getCommand("motivation").setExecutor(new Commands(this));
        Bukkit.getPluginManager().registerEvents(new PlayerListener(this),this);
    }

    /**
     * Nothing is held open here: the flag is written to disk each time setJoinMessage changes it.
     */
    @Override
    public void onDisable(){

    }

    /**
     * Returns the live list rather than a copy, so any change a caller makes affects every later
     * draw.
     */
    public ArrayList<String> getQuotes(){
        return quotes;
    }

    /**
     * Picks uniformly from the ten colors added by setColors, using a fresh Random on each call.
     * Before setColors runs the list is empty and nextInt(0) throws.
     */
    public ChatColor getRandomColor(){
        return colors.get(new Random().nextInt(colors.size()));
    }

    /**
     * Appends instead of replacing, so a second call would list every color twice; onEnable calls
     * it once.
     */
    public void setColors(){
        colors.add(ChatColor.AQUA);
        colors.add(ChatColor.BLUE);
        colors.add(ChatColor.DARK_AQUA);
        colors.add(ChatColor.DARK_GRAY);
        colors.add(ChatColor.DARK_GREEN);
        colors.add(ChatColor.DARK_PURPLE);
        colors.add(ChatColor.GOLD);
        colors.add(ChatColor.GRAY);
        colors.add(ChatColor.WHITE);
        colors.add(ChatColor.YELLOW);
    }

    private void createConfig(){
        // mkdirs also creates missing parent folders and returns false without error when the
        // folder already exists; its result is ignored here.
        getDataFolder().mkdirs();
    }

    public void loadConfig(){
        // If the file exists, it is reloaded and the flag is read from it. If it is missing, a new
        // file is written with joinmessage set to false.
        if(config.exists()){
            try{
                configCache.load(config);
                // getBoolean gives false when the key is absent, because no defaults are set on
                // configCache.
                joinMessage = configCache.getBoolean("joinmessage");
            } catch (IOException | InvalidConfigurationException e) {
                // A read or parse failure is only printed; execution continues to the assignment
                // after this block.
                e.printStackTrace();
            }
        }
        else{
            try{
                configCache.set("joinmessage", false);
                configCache.save(config);
            } catch (IOException e){
                e.printStackTrace();
            }
        }
        // The final value comes from JavaPlugin's own getConfig(), not from configCache, so it
        // replaces whatever either branch above stored.
        joinMessage = this.getConfig().getBoolean("joinmessage");
    }

    public boolean isJoinMessage(){
        return joinMessage;
    }

    /**
     * Updates the cached YAML and the field together, then writes the file at once, so config.yml
     * holds the new flag after each toggle.
     */
    public void setJoinMessage(boolean joinMessage){
        this.configCache.set("joinmessage", joinMessage);
        this.joinMessage = joinMessage;
        this.saveConfig();
    }

    /**
     * Has the same signature as JavaPlugin.saveConfig and so overrides it. It writes configCache,
     * not getConfig(), to config.yml. A failed write is printed and swallowed, and the in-memory
     * flag stays changed.
     */
    public void saveConfig(){
        try{
            configCache.save(config);
        } catch (IOException e){
            e.printStackTrace();
        }
    }


    /**
     * Appends 108 entries in a fixed order. Like setColors, it must run only once, or every quote
     * would be listed twice.
     */
    public void setQuotes(){
        quotes.add( "Life is about making an impact, not making an income.");
        quotes.add("Whatever the mind of man can conceive and believe, it can achieve.");
        quotes.add("Strive not to be a success, but rather to be of value.");
        quotes.add("If you want to achieve greatness stop asking for permission.");
        quotes.add("Things work out best for those who make the best of how things work out.");
        quotes.add("To live a creative life, we must lose our fear of being wrong.");
        quotes.add("If you are not willing to risk the usual you will have to settle for the ordinary.");
        quotes.add("Trust because you are willing to accept the risk, not because it’s safe or certain.");
        quotes.add("All our dreams can come true if we have the courage to pursue them. ");
        quotes.add("Good things come to people who wait, but better things come to those who go out and get them.");
        quotes.add("If you do what you always did, you will get what you always got.");
        quotes.add("What seems to us as bitter trials are often blessings in disguise.");
        quotes.add("Innovation distinguishes between a leader and a follower.");
        quotes.add("The starting point of all achievement is desire.");
        quotes.add("All progress takes place outside the comfort zone.");
        quotes.add("The only place where success comes before work is in the dictionary. ");
        quotes.add("The road to success and the road to failure are almost exactly the same.");
        quotes.add("A real entrepreneur is somebody who has no safety net underneath them.");
        quotes.add("The journey of a thousand miles begins with one step.");
        quotes.add("Dream big and dare to fail.");
        quotes.add("Tough times never last, but tough people do.");
        quotes.add("Keep your face to the sunshine and you can never see the shadow.");
        quotes.add("The power of imagination makes us infinite.");
        quotes.add("Make each day your masterpiece.");
        quotes.add("The best dreams happen when you’re awake.");
        quotes.add("Every moment is a fresh beginning.");
        quotes.add("Believe and act as if it were impossible to fail.");
        quotes.add("Don’t count the days, make the days count.");
        quotes.add("The difference between ordinary and extraordinary is that little extra.");
        quotes.add("Light tomorrow with today.");
        quotes.add("Believe you can and you’re halfway there.");
        quotes.add("Don’t wait. The time will never be just right.");
        quotes.add("Everything you’ve ever wanted is on the other side of fear.");
        quotes.add("A year from now you may wish you had started today.");
        quotes.add("It is never too late to be what you might have been.");
        quotes.add("Do what you can, where you are, with what you have.");
        quotes.add("If there is no struggle, there is no progress.");
        quotes.add("Always do your best. What you plant now, you will harvest later.");
        quotes.add("Become the person who would attract the results you seek.");
        quotes.add("The secret of getting ahead is getting started.");
        quotes.add("Quality performance starts with a positive attitude.");
        quotes.add("Setting goals is the first step in turning the invisible into the visible.");
        quotes.add("The harder the conflict, the more glorious the triumph.");
        quotes.add("Change before you have to.");
        quotes.add("Your attitude, not your aptitude, will determine your altitude.");
        quotes.add("A goal is a dream with a deadline.");
        quotes.add("Winning isn’t everything, but wanting to win is.");
        quotes.add("Big shots are only little shots who keep shooting.");
        quotes.add("Keep your eyes on the stars and your feet on the ground.");
        quotes.add("The only person you should try to be better than is the person you were yesterday.");
        quotes.add("There is no elevator to success — you have to take the stairs.");
        // Several sentences added above are added again here and further down. Each copy is a
        // separate entry, so a repeated quote is twice as likely to be drawn.
        quotes.add("If you want to achieve greatness stop asking for permission.");
        quotes.add("Things work out best for those who make the best of how things work out.");
        quotes.add("If you do what you always did, you will get what you always got.");
        quotes.add("Success is walking from failure to failure with no loss of enthusiasm.");
        quotes.add("Opportunities don't happen, you create them.");
        quotes.add("If you're going through hell - keep going.");
        quotes.add("What seems to us as bitter trials are often blessings in disguise.");
        quotes.add("The meaning of life is to find your gift. The purpose of life is to give it away.");
        quotes.add("The distance between insanity and genius is measured only by success.");
        quotes.add("Do one thing every day that scares you.");
        quotes.add("What's the point of being alive if you don't at least try to do something remarkable.");
        quotes.add("Your problem isn't the problem. Your reaction is the problem.");
        quotes.add("Success is the sum of small efforts, repeated day-in and day-out.");
        quotes.add("All progress takes place outside the comfort zone.");
        quotes.add("Too many of us are not living our dreams because we are living our fears.");
        quotes.add("Success is liking yourself, liking what you do, and liking how you do it.");
        quotes.add("The successful warrior is the average man, with laser-like focus.");
        quotes.add("Don't let the fear of losing be greater than the excitement of winning.");
        quotes.add("The number one reason people fail in life is because they listen to their friends, family, and neighbors.");
        quotes.add("People rarely succeed unless they have fun in what they are doing.");
        quotes.add("Motivation is what gets you started. Habit is what keeps you going.");
        quotes.add("You must expect great things of yourself before you can do them.");
        quotes.add("Be miserable. Or motivate yourself. Whatever has to be done, it's always your choice.");
        quotes.add("What would you do if you weren't afraid.");
        quotes.add("Failure is the condiment that gives success its flavor.");
        quotes.add("Do or do not. There is no try.");
        quotes.add("It is during our darkest moments that we must focus to see the light.");
        quotes.add("The only way to do great work is to love what you do.");
        quotes.add("I would rather die of passion than of boredom.");
        quotes.add("Nothing will work unless you do.");
        quotes.add("Don’t stop when you’re tired. Stop when you are done.");
        quotes.add("Failure will never overtake me if my determination to succeed is strong enough.");
        quotes.add("Action is the foundational key to all success.");
        quotes.add("The ones who are crazy enough to think they can change the world, are the ones who do.");
        quotes.add("Successful people do what unsuccessful people are not willing to do. Don’t wish it were easier, wish you were better.");
        quotes.add("The question isn’t who is going to let me; it’s who is going to stop me.");
        quotes.add("It does not matter how slowly you go, so long as you do not stop.");
        quotes.add("I find that the harder I work, the more luck I seem to have.");
        quotes.add("You don’t have to be great to start, but you have to start to be great.");
        quotes.add("Expect problems and eat them for breakfast.");
        quotes.add("The greatest pleasure in life is doing what people say you cannot do.");
        quotes.add("All our dreams can come true if we have the courage to pursue them.");
        quotes.add("Don’t watch the clock; do what it does. Keep going.");
        quotes.add("I have not failed. I’ve just found 10,000 ways that won’t work.");
        quotes.add("Failure is the opportunity to begin again more intelligently.");
        quotes.add("Nothing great ever came that easy.");
        quotes.add("Great things come to those who don’t wait.");
        quotes.add("Ones best success comes after their greatest disappointments.");
        quotes.add("It’s not about time, it’s about choices. How are you spending your choices?");
        quotes.add("I find that when you have a real interest in life and a curious life, that sleep is not the most important thing.");
        quotes.add("Some people develop a wish bone where their back bone should be.");
        quotes.add("No matter how hard the past is, you can always begin again.");
        quotes.add("You can never cross the ocean unless you have the courage to lose sight of the shore.");
        quotes.add("If you are not willing to risk the usual you will have to settle for the ordinary.");
        quotes.add("If you find a path with no obstacles, it probably doesn't lead anywhere.");
        quotes.add("A mind is like a parachute. It doesn't work if it is not open.");
        quotes.add("A superior man is modest in his speech, but exceeds in his actions.");

    }


}
