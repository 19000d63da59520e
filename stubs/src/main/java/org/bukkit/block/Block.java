// Stand-in for the game server's API: a block in the world.
package org.bukkit.block;

public class Block {
	public Sign getState() {
		return new Sign();
	}
}
