// Stand-in for Bukkit's API, not the real one: the colours that the plug-in uses.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), BLUE('9'), DARK_AQUA('3'), DARK_GRAY('8'), DARK_GREEN('2'), DARK_PURPLE('5'),
    GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), WHITE('f'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    /** The colour code that a game client reads: '§' and the colour's character. */
    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
