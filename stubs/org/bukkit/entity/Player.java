// Bukkit API stand-in
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

/**
 * Unlike Bukkit's Player, extends only CommandSender, not HumanEntity.
 */
public interface Player extends CommandSender {
	String getName();
	UUID getUniqueId();
	Location getLocation();
	boolean isFlying();
	void setFlying(boolean value);
	boolean hasPermission(String name);
	void sendMessage(String message);
	void playSound(Location location, Sound sound, float volume, float pitch);
	boolean teleport(Location location);
}
