package nl.galvevik.openvortex.api;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class TitleBaker {

	/**
	 * Sends an actionbar to the player with certain text
	 * @param player The player to send the actionbar to.
	 * @param value The string to show in the actionbar
	 */
	public static void sendActionBar(Player player, String value) {
	    try {
    		Object chatMessageType = null;
    		// GAME_INFO is the message type the client draws above the hotbar. If no constant has
    		// that name, chatMessageType stays null.
    		for(Object obj : ReflectionHelper.getNMSClass("ChatMessageType").getEnumConstants())
    			if(obj.toString().equals("GAME_INFO")) 
    				chatMessageType = obj;
    		
	        // '&' codes are turned into colour codes before the text is wrapped in a chat
	        // component.
	        Object chatComponent = ReflectionHelper.getNMSClass("ChatComponentText").getConstructor(String.class).newInstance(ChatColor.translateAlternateColorCodes('&', value));
	        Object packet = ReflectionHelper.getNMSClass("PacketPlayOutChat").getConstructor(ReflectionHelper.getNMSClass("IChatBaseComponent"), ReflectionHelper.getNMSClass("ChatMessageType")).newInstance(chatComponent, chatMessageType);
	        ReflectionHelper.sendPacket(packet, player);
	    } catch(Exception e) { }
	}
}
