/*
 * Checks the plug-in's Main class by building a ConsoleServer over a fresh temporary folder before
 * each test, typing lines into it and comparing everything printed with the expected chat text.
 * Building the server loads plugin.yml, creates Main and enables it, so
 * plugins/Motivation/config.yml exists before any test body runs. Creating another server on the
 * same root gives a new Main that reads the same folder, which is how saved settings are checked.
 * Quotes are random, so they are matched by pattern and looked up in Main.getQuotes().
 */
package motivation.spigot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.server.ConsoleServer;

/** Drives Main as the stand-in server loads and enables it, in a temporary folder. */
class MotivationTest {
    /** A quote to a player: the green prefix, one of the ten colours, then the quote. */
    private static final Pattern QUOTE = Pattern.compile("\\[to \\w+\\] §a\\[Motivation\\]: §[b9385267fe](.*)\n");
    /**
     * The reply alice gets when the joinmessage subcommand lacks true or false.
     */
    private static final String USAGE = "[to alice] §9Usage: /motivation joinmessage [true/false]\n";

    /**
     * JUnit supplies a new empty folder for each test, used as the server root.
     */
    @TempDir
    File root;
    ConsoleServer server;

    /**
     * Lets printed wrap code that throws checked exceptions, which Runnable cannot.
     */
    interface Action {
        void run() throws Exception;
    }

    /** What the action prints on standard output and standard error. */
    static String printed(Action action) throws Exception {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush and UTF-8 keep '§' intact, and the buffer is decoded with the same charset
        // below.
        PrintStream capture = new PrintStream(buffer, true, StandardCharsets.UTF_8);
        System.setOut(capture);
        // Both streams share one buffer, so a stack trace from a failed config load shows up in
        // the same string.
        System.setErr(capture);
        try {
            action.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    String type(String... lines) throws Exception {
        return printed(() -> {
            for (String line : lines) {
                server.handle(line);
            }
        });
    }

    /**
     * matches() needs the whole string to fit, so exactly one quote line with its newline passes.
     */
    void assertQuote(String printed) {
        Matcher matcher = QUOTE.matcher(printed);
        assertTrue(matcher.matches(), printed);
        assertTrue(((Main) server.plugin).getQuotes().contains(matcher.group(1)), printed);
    }

    @BeforeEach
    void start() throws Exception {
        // Discards the "Enabled Motivation" line printed while enabling.
        printed(() -> server = new ConsoleServer(root));
    }

    @Test
    void firstStartWritesTheSwitchOffAndAJoinGetsNothing() throws Exception {
        assertEquals("joinmessage: false\n", Files.readString(root.toPath().resolve("plugins/Motivation/config.yml")));
        assertEquals("", type("join alice"));
    }

    @Test
    void configThatIsNotYamlIsReportedAndTheSwitchStaysOff() throws Exception {
        // Overwrites the file written at start with text that begins as valid YAML but ends in a
        // broken flow sequence, so the test expects the switch to stay off despite "true".
        Files.writeString(root.toPath().resolve("plugins/Motivation/config.yml"), "joinmessage: true\n: [");
        String printed = printed(() -> server = new ConsoleServer(root));
        assertTrue(printed.contains("InvalidConfigurationException") && printed.endsWith("Enabled Motivation\n"), printed);
        assertEquals("", type("join alice"));
    }

    @Test
    void quoteIsColouredForAPlayerAndBareForTheConsole() throws Exception {
        assertQuote(type("join alice", "as alice motivation"));
        String bare = type("motivation");
        // The console gets the quote without colour or prefix, and println adds the newline that
        // is cut here.
        assertTrue(((Main) server.plugin).getQuotes().contains(bare.substring(0, bare.length() - 1)), bare);
    }

    @Test
    void joinMessageSwitchIsSavedAndReadBackOnTheNextStart() throws Exception {
        assertEquals("[to alice] §aYou have switched on motivational quotes when a player joins\n",
                type("op alice", "join alice", "as alice motivation joinmessage true"));
        assertQuote(type("join bob"));

        // A new server and Main on the same root, so carol's quote shows the switch was read back
        // from config.yml.
        start();
        assertQuote(type("join carol"));
        // The console has every permission, and its replies carry no "[to NAME]" prefix.
        assertEquals("§cYou have switched off motivational quotes when a player joins\n", type("motivation joinmessage false"));
        assertEquals("", type("join dave"));
    }

    @Test
    void joinMessageWithoutTrueOrFalseGetsUsageAndWithoutPermissionARefusal() throws Exception {
        // alice is an op, so both a missing value and "on" get usage rather than a refusal.
        assertEquals(USAGE + USAGE, type("op alice", "join alice", "as alice motivation joinmessage", "as alice motivation joinmessage on"));
        assertEquals("[to bob] §cYou do not have permission to use this command\n", type("join bob", "as bob motivation joinmessage true"));
        assertEquals("", type("join carol"));
    }

    @Test
    void helpDependsOnPermissionAndAnUnknownSubcommandGetsNoReply() throws Exception {
        // The trailing empty element gives the last line its newline.
        assertEquals(String.join("\n", List.of(
                "[to alice] §a/motivation - §9sends you a random motivational quote",
                "[to alice] §a/motivation joinmessage [true/false] - §9sends motivational quotes when a player joins the server",
                "[to bob] §a/motivation - §9sends you a random motivational quote",
                "[to bob] §aPermission:§b motivation.admin - §9access to admin commands", "")),
                type("op alice", "join alice", "join bob", "as alice motivation help", "as bob motivation help"));
        assertEquals("", type("as bob motivation quote"));
    }
}
