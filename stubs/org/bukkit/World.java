// Bukkit API stand-in
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public class World {
	/**
	 * Plain block map, absent from Bukkit's World.
	 */
	public final Map<String, Material> blocks = new HashMap<String, Material>();
}
