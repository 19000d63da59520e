// Stand-in for the game server's API: chat colour codes.
package org.bukkit;

public final class ChatColor {
	public static final String BLUE = "\u00A79", WHITE = "\u00A7f";
}
