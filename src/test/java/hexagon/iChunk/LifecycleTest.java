/*
 * Checks what survives a restart, which shuts the server down and loads the plug-in again on the
 * same folder. Claims reach the next start only through data/protectedchunks.flat, and settings
 * only through config.yml, both written at stop. The tests also check that a data file which did
 * not load whole is left untouched.
 */
package hexagon.iChunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockIgniteEvent.IgniteCause;
import org.bukkit.event.block.BlockPlaceEvent;
import org.junit.Test;

import standin.StandInPlayer;

public class LifecycleTest extends ServerTestBase
{
	@Test
	public void theLastClaimAbandonedStaysGoneAfterARestart() throws Exception
	{
		start();
		StandInPlayer alice = player("Alice", 0, 0);
		type(alice, "chunk claim");
		restart();
		type(alice, "chunk abandon");
		restart();
		
		assertEquals("This chunk is not claimed.", type(alice, "chunk info"));
	}
	
	@Test
	public void aSaveCutShortIsNotWrittenOverAtStop() throws Exception
	{
		// Two entries, the second breaking off after its owner name.
		String cut = "[iChunk]\nownerName:Alice\nchunkX:0\nchunkZ:0\nchunkWorld:world\ntrustedUsers:[]\n[iChunk]\nownerName:Bob\n";
		dataFile("data").mkdirs();
		Files.write(dataFile("data/protectedchunks.flat").toPath(), cut.getBytes(StandardCharsets.UTF_8));
		start();
		// Stopping without any change must leave the cut file exactly as it was rather than
		// rewriting it from what loaded.
		this.server.shutdown();
		
		assertEquals(cut, read("data/protectedchunks.flat"));
	}
	
	@Test
	public void startWritesTheMissingConfigAndClaimsAreSavedAtStop() throws Exception
	{
		start();
		// A missing config.yml is written at start, carrying the default limit of 10.
		assertTrue(read("config.yml").contains("defaultClaimLimit: 10"));
		StandInPlayer alice = player("Alice", 0, 0);
		type(alice, "chunk claim");
		type(alice, "chunk trust Bob");
		restart();
		
		// The trust list comes back with the claim after the restart.
		assertEquals("Bob", type(alice, "chunk info"));
		assertTrue(told(alice).contains("Owner: Alice (1/10)"));
	}
	
	@Test
	public void configSettingsAreInForceAndWrittenBackAtStop() throws Exception
	{
		// Limit 0 refuses any claim without iChunk.vip; protectUnclaimed guards Alice's unclaimed
		// chunk 0, 0; the two spread flags set to false let fire and flow through Vip's chunk 1,
		// 0.
		start("defaultClaimLimit: 0", "protectUnclaimed: true", "blockFireSpread: false", "blockLiquidSpread: false");
		StandInPlayer alice = player("Alice", 0, 0);
		StandInPlayer vip = player("Vip", 1, 0, "iChunk.vip");
		type(vip, "chunk claim");
		
		assertEquals("You've reached the limit of claimed chunks.", type(alice, "chunk claim"));
		assertTrue(cancelled(new BlockBreakEvent(block(0, 0), alice)));
		assertTrue(cancelled(new BlockPlaceEvent(block(0, 0), alice)));
		assertFalse(cancelled(new BlockIgniteEvent(block(1, 0), IgniteCause.SPREAD)));
		assertFalse(cancelled(new BlockFromToEvent(at(15), at(16))));
		
		// At stop the given limit is kept and the cost is written at its default of 100.0.
		this.server.shutdown();
		String saved = read("config.yml");
		assertTrue(saved.contains("defaultClaimLimit: 0"));
		assertTrue(saved.contains("chunkClaimCost: 100.0"));
	}
}
