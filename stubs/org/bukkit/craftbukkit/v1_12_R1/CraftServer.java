// Minecraft 1.12 server stand-in: loads the plugin, plays one player's moves
package org.bukkit.craftbukkit.v1_12_R1;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, ConsoleCommandSender, PluginManager {
	private final World world = new World();
	private final List<Listener> listeners = new ArrayList<Listener>();
	public final List<Runnable> queue = new ArrayList<Runnable>();
	public final List<String> log = new ArrayList<String>();
	private JavaPlugin plugin;

	public List<World> getWorlds() { return Collections.singletonList(world); }
	public World getWorld(String name) { return name.equals("world") ? world : null; }

	/**
	 * Only logs the command text; Bukkit would run the command.
	 */
	public boolean dispatchCommand(CommandSender sender, String command) {
		log.add("console: /" + command);
		return true;
	}

	/**
	 * Ignores the plugin; Bukkit refuses listeners from a plugin that is not enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

	/**
	 * Calls every annotated method whose first parameter is exactly the event's class, in listener
	 * order, ignoring EventPriority; Bukkit sorts handlers by priority.
	 */
	public void callEvent(Object event) throws Exception {
		for(Listener listener : listeners)
			for(Method method : listener.getClass().getMethods())
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
					method.invoke(listener, event);
	}

	public List<String> play(String... args) throws Exception {
		if(plugin == null) {
			Map<?, ?> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
			plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
			plugin.onEnable();
			for(Runnable task : queue)
				task.run();
			queue.clear();
		}
		log.clear();
		CraftPlayer player = new CraftPlayer(this, new Location(world, 0.5, 64, 0.5));
		for(String arg : args) {
			String[] part = arg.split(",");
			if(arg.equals("fly"))
				player.setFlying(true);
			else if(arg.equals("op"))
				player.op = true;
			else if(arg.equals("quit"))
				callEvent(new PlayerQuitEvent(player));
			else {
				Location location = new Location(world, Double.parseDouble(part[0]), Double.parseDouble(part[1]), Double.parseDouble(part[2]));
				if(part.length > 3)
					world.blocks.put(location.getBlock().getLocation().toString(), Material.valueOf(part[3]));
				else
					player.move(location);
			}
		}
		return log;
	}

	public static void main(String[] args) throws Exception {
		for(String line : ((CraftServer) Bukkit.getServer()).play(args))
			System.out.println(line);
	}
}
