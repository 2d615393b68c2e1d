// Bukkit API stand-in
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

/**
 * Unlike Bukkit's Block, this stub does not extend Metadatable.
 */
public interface Block {
	Material getType();
	Location getLocation();
}
