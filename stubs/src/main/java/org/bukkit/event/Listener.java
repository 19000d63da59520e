// Stand-in for the game server's API: its @EventHandler methods take events.
package org.bukkit.event;

public interface Listener {
}
