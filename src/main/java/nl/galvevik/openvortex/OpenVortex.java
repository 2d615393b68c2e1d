/*
 * Enabling the plugin stores it as the static instance, writes the default config and registers a
 * VortexListener for events.
 */
package nl.galvevik.openvortex;

import nl.galvevik.openvortex.listeners.VortexListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class OpenVortex extends JavaPlugin {
	private static OpenVortex instance;
	
	public static OpenVortex getInstance() {
		return instance;
	}
	
	@Override
	public void onEnable() {
		// getInstance returns null until onEnable has run.
		instance = this;
		saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(new VortexListener(), this);
	}
}
