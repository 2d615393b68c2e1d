// Bukkit API stand-in
package org.bukkit;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	/**
	 * Built once on class load; in Bukkit the running server sets it.
	 */
	private static final CraftServer server = new CraftServer();

	public static Server getServer() { return server; }
	public static PluginManager getPluginManager() { return server; }
	public static ConsoleCommandSender getConsoleSender() { return server; }
	public static List<World> getWorlds() { return server.getWorlds(); }
	public static World getWorld(String name) { return server.getWorld(name); }
	public static boolean dispatchCommand(CommandSender sender, String command) { return server.dispatchCommand(sender, command); }
}
