package hexagon.iChunk;

import static org.junit.Assert.assertEquals;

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
}
