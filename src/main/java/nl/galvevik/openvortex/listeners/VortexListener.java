/*
 * Runs a ring course inside a configured rectangle of X and Z block coordinates. It sends a player
 * back to a start location for flying without the bypass permission, dropping below a height,
 * standing near listed block types, or entering rings out of order. Per-player progress lives in
 * currentRing. It is created on the first move inside the area and dropped on quit. The ring list
 * and start location are rebuilt by recalculate. Other config values are read fresh on each move,
 * and finishing every ring runs the configured console commands.
 */
package nl.galvevik.openvortex.listeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import nl.galvevik.openvortex.OpenVortex;
import nl.galvevik.openvortex.api.TitleBaker;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class VortexListener implements Listener {
	/**
	 * Count of rings the player has passed, which is also the list index of the ring they must
	 * enter next.
	 */
	private HashMap<UUID, Integer> currentRing = new HashMap<UUID, Integer>();
	/**
	 * Stays null until the delayed task in recalculate has run.
	 */
	private Location location;
	/**
	 * List order is the order players must pass the rings in.
	 */
	private ArrayList<Location> rings = new ArrayList<Location>();
	
	public VortexListener() {
		recalculate();
	}
	
	/**
	 * The start coordinates are captured now, but the ring list and the world name are read again
	 * when the task runs 20 ticks later.
	 */
	public void recalculate() {
		final String world = OpenVortex.getInstance().getConfig().getString("vortexLocation.world");
		final double x = OpenVortex.getInstance().getConfig().getDouble("vortexLocation.x");
		final double y = OpenVortex.getInstance().getConfig().getDouble("vortexLocation.y");
		final double z = OpenVortex.getInstance().getConfig().getDouble("vortexLocation.z");
		final float yaw = (float) OpenVortex.getInstance().getConfig().getDouble("vortexLocation.yaw");
		final float pitch = (float) OpenVortex.getInstance().getConfig().getDouble("vortexLocation.pitch");
		// Delayed so the world is loaded before the locations are built
		new BukkitRunnable() {
			public void run() {
				location = new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
				rings.clear();
				for(String s : OpenVortex.getInstance().getConfig().getStringList("rings"))
					try {
						// Each entry is parsed as "x,y,z" in the vortex world, so "10,64,-5" gives
						// a ring at (10, 64, -5); an entry that fails to parse is skipped.
						rings.add(new Location(Bukkit.getWorld(OpenVortex.getInstance().getConfig().getString("vortexLocation.world")), Double.parseDouble(s.split(",")[0]), Double.parseDouble(s.split(",")[1]), Double.parseDouble(s.split(",")[2])));
					} catch(Exception e) { }
			}
		}.runTaskLater(OpenVortex.getInstance(), 20L);
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerMove(PlayerMoveEvent e) {
		// Falls back to the origin of the first loaded world until recalculate's task has built
		// the start location.
		if(location == null) 
			location = new Location(Bukkit.getWorlds().get(0), 0, 0, 0);
		if(!inVortexArea(e.getPlayer().getLocation())) 
			return;
		if(!currentRing.containsKey(e.getPlayer().getUniqueId()))
			currentRing.put(e.getPlayer().getUniqueId(), 0);
		if(e.getPlayer().isFlying() && !e.getPlayer().hasPermission("openvortex.overwritefly")) {
			e.getPlayer().setFlying(false);
			e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', OpenVortex.getInstance().getConfig().getString("messages.noflying")));
			e.getPlayer().playSound(e.getPlayer().getLocation(), getSound(OpenVortex.getInstance().getConfig().getString("failureSound")), 1, 1);
			currentRing.put(e.getPlayer().getUniqueId(), 0);
			TitleBaker.sendActionBar(e.getPlayer(), "");
			e.getPlayer().teleport(location);
			return;
		}
		// Only the move that crosses the height resets the player: with voidHeight 50, a move from
		// y 50.0 to 49.8 triggers, while later moves below 50 do not.
		if(e.getFrom().getY() >= OpenVortex.getInstance().getConfig().getInt("voidHeight") && e.getTo().getY() < OpenVortex.getInstance().getConfig().getInt("voidHeight")) {
			currentRing.put(e.getPlayer().getUniqueId(), 0);
			e.getPlayer().teleport(location);
			return;
		}
		
		// Checks the 3x3 blocks under the destination, but a block counts only if its centre is
		// within 1.25 of it. At (0.5, 65, 0.5), the block directly below is 0.5 away and counts,
		// while a diagonal one is 1.5 away and does not.
		for(int x = -1; x < 2; x++) {
			for(int z = -1; z < 2; z++) {
				if(OpenVortex.getInstance().getConfig().getStringList("vortexMaterials").contains(e.getTo().clone().add(x, -1, z).getBlock().getType().name())
				   && e.getTo().clone().add(x, -1, z).getBlock().getLocation().add(0.5, 0.5, 0.5).distance(e.getTo()) <= 1.25) {
					currentRing.put(e.getPlayer().getUniqueId(), 0);
					TitleBaker.sendActionBar(e.getPlayer(), "");
					e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', OpenVortex.getInstance().getConfig().getString("messages.failed")));
					e.getPlayer().playSound(e.getPlayer().getLocation(), getSound(OpenVortex.getInstance().getConfig().getString("failureSound")), 1, 1);
					e.getPlayer().teleport(location);
					return;
				}
			}
		}
		
		// Only rings at or past the player's count are tested, so passed rings are ignored. With
		// one ring passed, entering index 2 instead of index 1 resets progress.
		for(Location l : rings)
			if(rings.indexOf(l) + 1 > currentRing.get(e.getPlayer().getUniqueId())) {
				if(l.clone().add(0.5, 0, 0.5).distance(e.getTo()) <= OpenVortex.getInstance().getConfig().getDouble("ringSize")) {
					if(currentRing.get(e.getPlayer().getUniqueId()) == rings.indexOf(l)) {
						currentRing.put(e.getPlayer().getUniqueId(), rings.indexOf(l) + 1);
						TitleBaker.sendActionBar(e.getPlayer(), OpenVortex.getInstance().getConfig().getString("messages.ring").replaceAll("%total%", String.valueOf(rings.size())).replaceAll("%amount%", String.valueOf(currentRing.get(e.getPlayer().getUniqueId()))));
						e.getPlayer().playSound(e.getPlayer().getLocation(), getSound(OpenVortex.getInstance().getConfig().getString("ringSound")), 1, 1);
					} else {
						e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', OpenVortex.getInstance().getConfig().getString("messages.wrongring")));
						e.getPlayer().playSound(e.getPlayer().getLocation(), getSound(OpenVortex.getInstance().getConfig().getString("failureSound")), 1, 1);
						currentRing.put(e.getPlayer().getUniqueId(), 0);
						TitleBaker.sendActionBar(e.getPlayer(), "");
						e.getPlayer().teleport(location);
					}
				}
			}
		
		// The non-empty check stops a count of 0 from matching an empty ring list as a finish.
		if(!rings.isEmpty() && currentRing.get(e.getPlayer().getUniqueId()) == rings.size()) {
			e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', OpenVortex.getInstance().getConfig().getString("messages.completed")));
			e.getPlayer().playSound(e.getPlayer().getLocation(), getSound(OpenVortex.getInstance().getConfig().getString("winSound")), 1, 1);
			currentRing.put(e.getPlayer().getUniqueId(), 0);
			e.getPlayer().teleport(location);
			for(String s : OpenVortex.getInstance().getConfig().getStringList("winCommands"))
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), s.replaceAll("%player%", e.getPlayer().getName()));
		}
	}
	
	/**
	 * Bounds are inclusive and compared against block coordinates, not exact positions.
	 */
	private boolean inVortexArea(Location l) {
		int x = l.getBlockX();
		int z = l.getBlockZ();
		if(x <= OpenVortex.getInstance().getConfig().getDouble("bounds.maxXBound") && x >= OpenVortex.getInstance().getConfig().getDouble("bounds.minXBound"))
			if(z <= OpenVortex.getInstance().getConfig().getDouble("bounds.maxZBound") && z >= OpenVortex.getInstance().getConfig().getDouble("bounds.minZBound"))
				return true;
		return false;
	}
	
	/**
	 * Sound names match case-insensitively, and an unknown name yields the first enum constant.
	 */
	private Sound getSound(String name) {
		for(Sound sound : Sound.values())
			if(sound.name().equalsIgnoreCase(name))
				return sound;
		return Sound.values()[0];
	}
	
	@EventHandler(priority = EventPriority.LOW)
	public void onQuit(PlayerQuitEvent e) {
		// A rejoining player starts again from ring 0.
		currentRing.remove(e.getPlayer().getUniqueId());
	}
}
