package hexagon.iChunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.ChatColor;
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
		assertTrue(alice.getMessages().contains(ChatColor.GOLD + "Owner: Alice (1/10)"));
	}
}
