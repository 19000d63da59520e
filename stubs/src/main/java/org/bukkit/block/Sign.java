// Stand-in for the game server's API: a sign's state; the server shows the event's lines, so it writes none.
package org.bukkit.block;

public class Sign {
	public void update() {
	}
}
