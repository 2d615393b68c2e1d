// Minecraft 1.12 server stand-in: a player
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;

public class CraftPlayer implements Player {
	private final CraftServer server;
	private final UUID uniqueId = UUID.randomUUID();
	private Location location;
	private boolean flying;
	public boolean op;

	public CraftPlayer(CraftServer server, Location location) {
		this.server = server;
		this.location = location;
	}

	/**
	 * Always Steve, whatever the player.
	 */
	public String getName() { return "Steve"; }
	public UUID getUniqueId() { return uniqueId; }
	public Location getLocation() { return location; }
	public boolean isFlying() { return flying; }
	public void setFlying(boolean value) { flying = value; }
	/**
	 * Any name passes just when op is set; Bukkit resolves permission defaults and attachments.
	 */
	public boolean hasPermission(String name) { return op; }
	public void sendMessage(String message) { server.log.add("message: " + message); }
	public void playSound(Location location, Sound sound, float volume, float pitch) { server.log.add("sound: " + sound); }

	public boolean teleport(Location location) {
		server.log.add("teleport: " + location);
		this.location = location.clone();
		return true;
	}

	public void move(Location to) throws Exception {
		Location from = location;
		server.callEvent(new PlayerMoveEvent(this, from, to));
		if(location == from)
			location = to;
	}
}
