/*
 * Drives the vortex listener through the stub server: each case plays a script of moves and
 * actions for a new player and compares the full ordered log of messages, sounds, teleports and
 * console commands.
 */
package nl.galvevik.openvortex.listeners;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.Test;

public class VortexListenerTest {
	private static final String RING = "sound: BLOCK_NOTE_PLING", FAILURE = "sound: ENTITY_VILLAGER_NO", BACK = "teleport: 0.5,64.0,0.5";

	/**
	 * play starts each run with a new player at 0.5,64,0.5 and returns only that run's log, so
	 * passing no log arguments means the script must log nothing.
	 */
	private void assertPlay(String args, String... log) throws Exception {
		assertEquals(Arrays.asList(log), ((CraftServer) Bukkit.getServer()).play(args.split(" ")));
	}

	@Test
	public void ringsCountInOrderFromTheFirst() throws Exception {
		assertPlay("0.5,70,10.5 0.5,75,20.5 0.5,80,30.5", RING, RING, RING, "message: §aVortex completed!", "sound: ENTITY_PLAYER_LEVELUP", BACK, "console: /say Steve completed the vortex");
		assertPlay("0.5,75,20.5", "message: §cWrong ring!", FAILURE, BACK);
		// Quitting after the first ring drops the progress, so the second ring counts as wrong
		// again.
		assertPlay("0.5,70,10.5 quit 0.5,75,20.5", RING, "message: §cWrong ring!", FAILURE, BACK);
	}

	@Test
	public void flyingNeedsThePermission() throws Exception {
		assertPlay("fly 0.5,70,10.5", "message: §cNo flying in the vortex!", FAILURE, BACK);
		assertPlay("op fly 0.5,70,10.5", RING);
	}

	@Test
	public void vortexMaterialBelowSendsBackButNotDiagonal() throws Exception {
		assertPlay("5,69,5,STAINED_CLAY 5.5,70,5.5", "message: §cYou touched the vortex!", FAILURE, BACK);
		// Under 10.5,70,10.5 lies block 10,69,10, which is air, and the clay at 11,69,11 is only
		// diagonal, so nothing is logged; at 5.5,70,5.5 the clay at 5,69,5 is straight below.
		assertPlay("11,69,11,STAINED_CLAY 10.5,70,10.5");
	}

	@Test
	public void voidSendsBackAndMovesFromOutsideTheBoundsAreIgnored() throws Exception {
		assertPlay("0.5,-1,0.5", BACK);
		// After the first move the player stands at 100,70,0, so the move into the first ring
		// starts out of bounds and logs nothing.
		assertPlay("100,70,0 0.5,70,10.5");
	}

	@Test
	public void nothingCompletesBeforeTheRingsAreLoaded() throws Exception {
		CraftServer server = (CraftServer) Bukkit.getServer();
		server.play();
		Location start = new Location(server.getWorld("world"), 0.5, 64, 0.5);
		// play() with no moves enables the plugin if needed and empties the log; the handler is
		// then called directly on a new, unregistered listener with a move that stays at spawn.
		new VortexListener().onPlayerMove(new PlayerMoveEvent(new CraftPlayer(server, start), start, start));
		assertEquals(0, server.log.size());
	}
}
