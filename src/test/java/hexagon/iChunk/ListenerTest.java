/*
 * Checks the block and entity guards around one claim, set up before each test: Alice claims chunk
 * 1, 0, and Bob stands in it with no rights. Events are built directly and passed to cancelled(),
 * which fires them through the plug-in manager and reads the cancelled flag. The blocks at X 15
 * and X 16 lie on either side of the border between unclaimed chunk 0, 0 and Alice's claim, so
 * they test what crosses into it.
 */
package hexagon.iChunk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.EntityType;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockIgniteEvent.IgniteCause;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityBreakDoorEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.world.StructureGrowEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

import standin.StandInEntity;
import standin.StandInPlayer;

/**
 * Alice claims chunk 1, 0; chunk 0, 0 stays unclaimed.
 */
public class ListenerTest extends ServerTestBase
{
	private StandInPlayer alice;
	private StandInPlayer bob;
	
	/**
	 * JUnit runs the base class's createServer() before this, so the server exists when start()
	 * loads the plug-in.
	 */
	@Before
	public void claim() throws Exception
	{
		start();
		this.alice = player("Alice", 1, 0);
		this.bob = player("Bob", 1, 0);
		type(this.alice, "chunk claim");
	}
	
	@Test
	public void liquidFromAnotherOwnersLandStops()
	{
		// Flow from unclaimed X 15 into claimed X 16 stops; once Alice also owns chunk 0, 0, both
		// sides have one owner and flow is allowed.
		assertTrue(cancelled(new BlockFromToEvent(at(15), at(16))));
		
		this.alice.teleport(block(0, 0).getLocation());
		type(this.alice, "chunk claim");
		assertFalse(cancelled(new BlockFromToEvent(at(15), at(16))));
	}
	
	@Test
	public void pistonPushIntoAnotherOwnersClaimStops()
	{
		// Pushing the block at X 15 east moves it to X 16, inside the claim; with no blocks to
		// move, nothing crosses.
		assertTrue(cancelled(new BlockPistonExtendEvent(at(14), BlockFace.EAST, Collections.singletonList(at(15)))));
		assertFalse(cancelled(new BlockPistonExtendEvent(at(14), BlockFace.EAST, Collections.<Block> emptyList())));
	}
	
	@Test
	public void stickyPistonPullOutOfAnotherOwnersClaimStops()
	{
		// A block is put at X 16, two east of the piston and inside the claim; only the sticky
		// retract, which pulls it out, is stopped.
		at(16).setType(Material.CHEST);
		
		assertTrue(cancelled(new BlockPistonRetractEvent(at(14), BlockFace.EAST, true)));
		assertFalse(cancelled(new BlockPistonRetractEvent(at(14), BlockFace.EAST, false)));
	}
	
	@Test
	public void onlyTheOwnerAndAdminsBreakInAClaim()
	{
		// Bob is refused and told why, while the owner and an admin may break; in unclaimed chunk
		// 0, 0 Bob may break freely.
		assertTrue(cancelled(new BlockBreakEvent(block(1, 0), this.bob)));
		assertTrue(told(this.bob).contains("You don't have permission to remove that."));
		assertFalse(cancelled(new BlockBreakEvent(block(1, 0), this.alice)));
		assertFalse(cancelled(new BlockBreakEvent(block(1, 0), player("Admin", 0, 0, "iChunk.admin"))));
		assertFalse(cancelled(new BlockBreakEvent(block(0, 0), this.bob)));
	}
	
	@Test
	public void onlyTheOwnerPlacesInAClaim()
	{
		assertTrue(cancelled(new BlockPlaceEvent(block(1, 0), this.bob)));
		assertFalse(cancelled(new BlockPlaceEvent(block(1, 0), this.alice)));
	}
	
	@Test
	public void onlyTheOwnerSleepsInAClaim()
	{
		assertTrue(cancelled(new PlayerBedEnterEvent(this.bob, block(1, 0))));
		assertFalse(cancelled(new PlayerBedEnterEvent(this.alice, block(1, 0))));
	}
	
	@Test
	public void rightClickOnAProtectedBlockStops()
	{
		// Only a right click on the chest in the claim is stopped.
		Block chest = block(1, 0).setType(Material.CHEST);
		
		assertTrue(cancelled(new PlayerInteractEvent(this.bob, Action.RIGHT_CLICK_BLOCK, chest)));
		assertFalse(cancelled(new PlayerInteractEvent(this.bob, Action.LEFT_CLICK_BLOCK, chest)));
	}
	
	@Test
	public void growthMadeByAnotherPlayerStops()
	{
		// Growth caused by Bob stops; growth with no player is allowed.
		assertTrue(cancelled(new StructureGrowEvent(block(1, 0).getLocation(), this.bob)));
		assertFalse(cancelled(new StructureGrowEvent(block(1, 0).getLocation(), null)));
	}
	
	@Test
	public void rightClickOnAnimalsMinecartsAndItemFramesStops()
	{
		Location spot = block(1, 0).getLocation();
		
		// Right clicks on an animal, a storage minecart and an item frame are stopped; a right
		// click on another player is not.
		assertTrue(cancelled(new PlayerInteractEntityEvent(this.bob, new StandInEntity.Animal(spot))));
		assertTrue(cancelled(new PlayerInteractEntityEvent(this.bob, new StandInEntity.ChestMinecart(spot))));
		assertTrue(cancelled(new PlayerInteractEntityEvent(this.bob, new StandInEntity.Frame(spot))));
		assertFalse(cancelled(new PlayerInteractEntityEvent(this.bob, this.alice)));
	}
	
	@Test
	public void bucketsStopInAnotherOwnersClaim()
	{
		assertTrue(cancelled(new PlayerBucketEmptyEvent(this.bob, block(1, 0), BlockFace.UP)));
		// Emptying against the east face of X 15 puts liquid at X 16, inside the claim.
		assertTrue(cancelled(new PlayerBucketEmptyEvent(this.bob, at(15), BlockFace.EAST)));
		assertTrue(cancelled(new PlayerBucketFillEvent(this.bob, block(1, 0))));
	}
	
	@Test
	public void zombiesBreakNoDoorInAClaim()
	{
		assertTrue(cancelled(new EntityBreakDoorEvent(EntityType.ZOMBIE, block(1, 0))));
		assertFalse(cancelled(new EntityBreakDoorEvent(EntityType.ENDERMAN, block(1, 0))));
	}
	
	@Test
	public void endermenTakeNoBlockFromAClaim()
	{
		assertTrue(cancelled(new EntityChangeBlockEvent(EntityType.ENDERMAN, block(1, 0))));
		assertFalse(cancelled(new EntityChangeBlockEvent(EntityType.ZOMBIE, block(1, 0))));
	}
	
	@Test
	public void explosionReachingAClaimStops()
	{
		// One claimed block in the blast list cancels the whole explosion; a list with only
		// unclaimed blocks is allowed.
		assertTrue(cancelled(new EntityExplodeEvent(Arrays.<Block> asList(block(0, 0), block(1, 0)))));
		assertFalse(cancelled(new EntityExplodeEvent(Arrays.<Block> asList(block(0, 0)))));
	}
	
	@Test
	public void fireSpreadsAndBurnsNothingInAClaim()
	{
		// Spread and lava ignition and burning are stopped in the claim; flint and steel is not.
		assertTrue(cancelled(new BlockIgniteEvent(block(1, 0), IgniteCause.SPREAD)));
		assertTrue(cancelled(new BlockIgniteEvent(block(1, 0), IgniteCause.LAVA)));
		assertFalse(cancelled(new BlockIgniteEvent(block(1, 0), IgniteCause.FLINT_AND_STEEL)));
		assertTrue(cancelled(new BlockBurnEvent(block(1, 0))));
	}
	
	@Test
	public void dispenserEmptiesNoBucketIntoAnotherOwnersClaim()
	{
		// The dispenser at X 15 faces east into X 16; a water bucket is stopped, while a chest
		// item is let through.
		Block dispenser = at(15).setType(Material.DISPENSER).setFacing(BlockFace.EAST);
		
		assertTrue(cancelled(new BlockDispenseEvent(dispenser, new ItemStack(Material.WATER_BUCKET))));
		assertFalse(cancelled(new BlockDispenseEvent(dispenser, new ItemStack(Material.CHEST))));
	}
}
