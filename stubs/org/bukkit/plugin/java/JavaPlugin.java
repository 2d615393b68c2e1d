// Bukkit API stand-in
package org.bukkit.plugin.java;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	private FileConfiguration config;

	public void onEnable() { }

	/**
	 * Empty; Bukkit saves the bundled config.yml.
	 */
	public void saveDefaultConfig() { }

	public FileConfiguration getConfig() {
		if(config == null)
			config = new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
		return config;
	}
}
