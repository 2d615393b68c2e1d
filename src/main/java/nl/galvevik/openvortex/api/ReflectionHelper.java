package nl.galvevik.openvortex.api;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ReflectionHelper {

	/**
	 * Gets a class of the server's net.minecraft.server package
	 * @param name The simple name of the class
	 * @return The class with that name for the server's version
	 */
	public static Class<?> getNMSClass(String name) throws ClassNotFoundException {
		String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
		return Class.forName("net.minecraft.server." + version + "." + name);
	}

	/**
	 * Sends a packet to the player through its connection
	 * @param packet The packet to send
	 * @param player The player to send the packet to
	 */
	public static void sendPacket(Object packet, Player player) throws Exception {
		Object handle = player.getClass().getMethod("getHandle").invoke(player);
		Object playerConnection = handle.getClass().getField("playerConnection").get(handle);
		playerConnection.getClass().getMethod("sendPacket", getNMSClass("Packet")).invoke(playerConnection, packet);
	}
}
