/*
 * Drives the /chunk command as typed lines through the server's dispatch and checks what the
 * sender is told. Each test calls start(), optionally with config lines, and then builds players
 * standing in given chunks with extra permissions. Most checks compare the last message that
 * type() returns; when a command sends several lines, told() gives the whole list. Where Vault is
 * used, the tests create and fund it before start(), so it is already there when the plug-in is
 * enabled.
 */
package hexagon.iChunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.event.block.BlockBreakEvent;
import org.junit.Test;

import standin.StandInPlayer;
import standin.StandInVault;

public class CommandTest extends ServerTestBase
{
	@Test
	public void claimIsFreeWithoutVaultAndInfoShowsIt() throws Exception
	{
		start();
		StandInPlayer alice = player("Alice", 2, -3);
		
		// The default limit is 10, as the config written at start shows, so one free claim leaves
		// 9.
		assertEquals("You can still claim 9 chunks.", type(alice, "chunk claim"));
		assertEquals("Location: 2, -3 (world)", type(alice, "chunk info"));
		// Info sends several lines and the location comes last, so the owner line, with claims
		// held over the limit, is looked for in the full list.
		assertTrue(told(alice).contains("Owner: Alice (1/10)"));
	}
	
	@Test
	public void adminCommandsNeedAdmin() throws Exception
	{
		start();
		StandInPlayer alice = player("Alice", 0, 0);
		StandInPlayer admin = player("Admin", 0, 0, "iChunk.admin");
		type(alice, "chunk claim");
		
		// Each admin-only subcommand is refused to a player who lacks iChunk.admin.
		for (String command : new String[] { "loaded", "unclaim", "forcesave" })
			assertEquals("You don't have permission to do that.", type(alice, "chunk " + command));
		
		assertEquals("Claimed chunks: 1", type(admin, "chunk loaded"));
		assertEquals("Successfully forced chunk save.", type(admin, "chunk forcesave"));
		// Forcesave writes every claim to the flat file, one entry per claim with its owner's
		// name.
		assertTrue(read("data/protectedchunks.flat").contains("ownerName:Alice"));
		File saved = dataFile("data/protectedchunks.flat");
		// Putting a directory where the file was makes the next write fail, so the failure message
		// can be checked.
		saved.delete();
		saved.mkdir();
		assertEquals("Could not save the chunks.", type(admin, "chunk forcesave"));
		// The admin stands in Alice's chunk 0, 0; the first unclaim removes it, the second finds
		// nothing, and the count drops from 1 to 0.
		assertEquals("Successfully unclaimed this chunk.", type(admin, "chunk unclaim"));
		assertEquals("Nothing to unclaim.", type(admin, "chunk unclaim"));
		assertEquals("Claimed chunks: 0", type(admin, "chunk loaded"));
	}
	
	@Test
	public void claimStopsAtTheLimitAndOnClaimedChunks() throws Exception
	{
		// Vip stands in chunk 1, 0 with limit 2 and Alice already holds one, so Vip's first claim
		// leaves 2 - 1 = 1.
		start("defaultClaimLimit: 1", "vipClaimLimit: 2");
		StandInPlayer alice = player("Alice", 0, 0);
		StandInPlayer vip = player("Vip", 1, 0, "iChunk.vip");
		type(alice, "chunk claim");
		
		assertEquals("You can still claim 1 chunks.", type(vip, "chunk claim"));
		assertEquals("You already own this chunk.", type(vip, "chunk claim"));
		vip.teleport(alice.getLocation());
		// Vip is moved into Alice's chunk 0, 0.
		assertEquals("This chunk is already claimed by another player.", type(vip, "chunk claim"));
		// Alice moves to chunk 2, 0 but already holds 1 of her limit of 1.
		alice.teleport(block(2, 0).getLocation());
		assertEquals("You've reached the limit of claimed chunks.", type(alice, "chunk claim"));
	}
	
	@Test
	public void claimIsPaidThroughVault() throws Exception
	{
		// With the default cost of 100, Alice's 150 leaves 50 after one claim, while Bob's 50 is
		// not enough.
		StandInVault vault = new StandInVault(this.server);
		vault.deposit("Alice", 150);
		vault.deposit("Bob", 50);
		start();
		StandInPlayer alice = player("Alice", 0, 0);
		StandInPlayer bob = player("Bob", 1, 0);
		
		type(alice, "chunk claim");
		assertTrue(told(alice).contains("100.00 coins has been debited from your bank account."));
		assertEquals(50, vault.getBalance("Alice"), 0);
		assertEquals("You don't have enough money to buy this chunk.", type(bob, "chunk claim"));
		// The refused purchase leaves Bob's chunk without an owner.
		assertEquals("This chunk is not claimed.", type(bob, "chunk info"));
	}
	
	@Test
	public void failedWithdrawClaimsNothing() throws Exception
	{
		// The vault is registered but nobody has money; the test expects a claim costing 0 to
		// report a failed withdraw and record nothing.
		new StandInVault(this.server);
		start("chunkClaimCost: 0");
		StandInPlayer bob = player("Bob", 0, 0);
		
		assertEquals("Something went wrong with the transaction.", type(bob, "chunk claim"));
		assertEquals("This chunk is not claimed.", type(bob, "chunk info"));
	}
	
	@Test
	public void abandonIsForTheOwnerOnly() throws Exception
	{
		start();
		StandInPlayer alice = player("Alice", 0, 0);
		StandInPlayer bob = player("Bob", 0, 0);
		
		// Abandon on an unowned chunk, then by a non-owner, is refused before the owner's own call
		// succeeds.
		assertEquals("This chunk is not claimed by anyone.", type(alice, "chunk abandon"));
		type(alice, "chunk claim");
		assertEquals("You do not own this chunk.", type(bob, "chunk abandon"));
		assertEquals("You've abandoned this chunk.", type(alice, "chunk abandon"));
		assertEquals("This chunk is not claimed.", type(alice, "chunk info"));
	}
	
	@Test
	public void trustLetsAPlayerBuildUntilUntrusted() throws Exception
	{
		start();
		StandInPlayer alice = player("Alice", 0, 0);
		StandInPlayer bob = player("Bob", 0, 0);
		type(alice, "chunk claim");
		
		assertEquals("Not enough parameters.", type(alice, "chunk trust"));
		// The name is matched against the sender's own without regard to case, so "alice" is
		// refused for Alice.
		assertEquals("You can't use this command on yourself.", type(alice, "chunk trust alice"));
		// Bob does not own the chunk, so he is refused whichever name he gives.
		assertEquals("You do not own this chunk.", type(bob, "chunk trust Carol"));
		assertEquals("Trusted Bob to this chunk.", type(alice, "chunk trust Bob"));
		// Info ends with the trusted list, here only Bob.
		assertEquals("Bob", type(alice, "chunk info"));
		// Trust lets Bob break blocks in the claim; once he is untrusted, the same break is
		// cancelled.
		assertFalse(cancelled(new BlockBreakEvent(block(0, 0), bob)));
		assertEquals("Untrusted Bob to this chunk.", type(alice, "chunk untrust Bob"));
		assertTrue(cancelled(new BlockBreakEvent(block(0, 0), bob)));
	}
	
	@Test
	public void helpListsTheAdminCommandsToAdminsOnly() throws Exception
	{
		start();
		StandInPlayer alice = player("Alice", 0, 0);
		StandInPlayer admin = player("Admin", 0, 0, "iChunk.admin");
		// The same help request from each player; admin lines are listed only for the one holding
		// iChunk.admin.
		type(alice, "chunk help");
		type(admin, "chunk help");
		
		assertTrue(told(alice).contains("/chunk claim - Claims the chunk you're standing."));
		assertFalse(told(alice).contains("/chunk loaded - Displays the amount of chunk claimed."));
		assertTrue(told(admin).contains("/chunk loaded - Displays the amount of chunk claimed."));
	}
	
	@Test
	public void refusesTheConsoleAPlayerWithoutPermissionAndNoSubCommand() throws Exception
	{
		start();
		// The executor returning false makes the command send this usage text after its own
		// message.
		String usage = "/chunk <claim|abandon|info|trust|untrust|help> [playerName]";
		// Built directly rather than through player(), so Stranger lacks the iChunk.command.chunk
		// grant.
		StandInPlayer stranger = new StandInPlayer("Stranger", block(0, 0).getLocation());
		StandInPlayer alice = player("Alice", 0, 0);
		
		// The console is not a player, so a claim from it is refused with the usage.
		assertEquals(usage, type(this.server.getConsoleSender(), "chunk claim"));
		assertEquals(usage, type(stranger, "chunk claim"));
		assertTrue(told(stranger).contains("You don't have permission to use this command."));
		// A bare "chunk" with no subcommand gets the parameter message followed by the usage.
		assertEquals(usage, type(alice, "chunk"));
		assertTrue(told(alice).contains("Not enough parameters."));
		// None of the refused claims took hold on chunk 0, 0.
		assertEquals("This chunk is not claimed.", type(alice, "chunk info"));
	}
}
