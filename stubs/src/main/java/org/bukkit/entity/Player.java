// Stand-in for the game server's API: a player. An operator has every permission; others have none.
package org.bukkit.entity;

public class Player {
	private final String name;
	private final boolean op;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public boolean hasPermission(String node) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("To " + name + ": " + message.replaceAll("\u00A7.", ""));
	}
}
