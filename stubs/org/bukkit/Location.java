// Bukkit API stand-in
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	private final World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Drops yaw and pitch, which Bukkit keeps.
	 */
	public Location(World world, double x, double y, double z, float yaw, float pitch) { this(world, x, y, z); }

	public double getY() { return y; }
	public int getBlockX() { return (int) Math.floor(x); }
	public int getBlockZ() { return (int) Math.floor(z); }
	public Location clone() { return new Location(world, x, y, z); }

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public double distance(Location o) {
		return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
	}

	public Block getBlock() {
		final Location corner = new Location(world, Math.floor(x), Math.floor(y), Math.floor(z));
		return new Block() {
			public Material getType() { return world.blocks.getOrDefault(corner.toString(), Material.AIR); }
			public Location getLocation() { return corner; }
		};
	}

	/**
	 * Only x,y,z, unlike Bukkit; block keys depend on it.
	 */
	@Override
	public String toString() { return x + "," + y + "," + z; }
}
