// Bukkit API stand-in
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable, BukkitTask {
	/**
	 * Ignores delay, which Bukkit honours.
	 */
	public BukkitTask runTaskLater(Plugin plugin, long delay) {
		((CraftServer) Bukkit.getServer()).queue.add(this);
		return this;
	}
}
