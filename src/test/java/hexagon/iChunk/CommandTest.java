package hexagon.iChunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import standin.StandInPlayer;

public class CommandTest extends ServerTestBase
{
	@Test
	public void claimIsFreeWithoutVaultAndInfoShowsIt() throws Exception
	{
		start();
		StandInPlayer alice = player("Alice", 2, -3);
		
		assertEquals("You can still claim 9 chunks.", type(alice, "chunk claim"));
		assertEquals("Location: 2, -3 (world)", type(alice, "chunk info"));
		assertTrue(told(alice).contains("Owner: Alice (1/10)"));
	}
	
	@Test
	public void adminCommandsNeedAdmin() throws Exception
	{
		start();
		StandInPlayer alice = player("Alice", 0, 0);
		StandInPlayer admin = player("Admin", 0, 0, "iChunk.admin");
		type(alice, "chunk claim");
		
		for (String command : new String[] { "loaded", "unclaim", "forcesave" })
			assertEquals("You don't have permission to do that.", type(alice, "chunk " + command));
		
		assertEquals("Claimed chunks: 1", type(admin, "chunk loaded"));
		assertEquals("Successfully forced chunk save.", type(admin, "chunk forcesave"));
		assertTrue(read("data/protectedchunks.flat").contains("ownerName:Alice"));
		assertEquals("Successfully unclaimed this chunk.", type(admin, "chunk unclaim"));
		assertEquals("Nothing to unclaim.", type(admin, "chunk unclaim"));
		assertEquals("Claimed chunks: 0", type(admin, "chunk loaded"));
	}
}
