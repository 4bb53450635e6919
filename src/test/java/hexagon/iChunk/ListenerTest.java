package hexagon.iChunk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.junit.Before;
import org.junit.Test;

import standin.StandInPlayer;

/**
 * Alice claims chunk 1, 0; chunk 0, 0 stays unclaimed. The blocks at X 14 and 15 lie in chunk 0, 0,
 * those from X 16 on in Alice's chunk.
 */
public class ListenerTest extends ServerTestBase
{
	private StandInPlayer alice;
	private StandInPlayer bob;
	
	@Before
	public void claim() throws Exception
	{
		start();
		this.alice = player("Alice", 1, 0);
		this.bob = player("Bob", 1, 0);
		type(this.alice, "chunk claim");
	}
	
	private Block at(int x)
	{
		return this.world.getBlockAt(x, 64, 8);
	}
	
	@Test
	public void liquidFromAnotherOwnersLandStops()
	{
		assertTrue(cancelled(new BlockFromToEvent(at(15), at(16))));
		
		this.alice.teleport(block(0, 0).getLocation());
		type(this.alice, "chunk claim");
		assertFalse(cancelled(new BlockFromToEvent(at(15), at(16))));
	}
	
	@Test
	public void pistonPushIntoAnotherOwnersClaimStops()
	{
		assertTrue(cancelled(new BlockPistonExtendEvent(at(14), BlockFace.EAST, Collections.singletonList(at(15)))));
		assertFalse(cancelled(new BlockPistonExtendEvent(at(14), BlockFace.EAST, Collections.<Block> emptyList())));
	}
	
	@Test
	public void stickyPistonPullOutOfAnotherOwnersClaimStops()
	{
		this.world.getBlockAt(16, 64, 8).setType(Material.CHEST);
		
		assertTrue(cancelled(new BlockPistonRetractEvent(at(14), BlockFace.EAST, true)));
		assertFalse(cancelled(new BlockPistonRetractEvent(at(14), BlockFace.EAST, false)));
	}
}
