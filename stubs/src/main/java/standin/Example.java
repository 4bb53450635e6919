// The start example, on the stand-in server: it does the server's part for the iChunk jar, no more.
package standin;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Arguments: the plug-in jar and a server folder. Starts a stand-in server on the folder with Vault
 * holding 500 for Alice, enables the plug-in, lets Alice and Bob use /chunk and break a block in
 * each other's chunk, then stops the server, which saves the claims and config.yml. Run again on
 * the same folder, it shows the claim loaded back.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		StandInServer server = new StandInServer(new File(args[1]));
		new StandInVault(server).deposit("Alice", 500);
		server.loadPlugin(new File(args[0]));
		
		StandInWorld world = new StandInWorld("world");
		StandInPlayer alice = new StandInPlayer("Alice", new Location(world, 8, 8));
		StandInPlayer bob = new StandInPlayer("Bob", new Location(world, 24, 8));
		alice.grant("iChunk.command.chunk");
		bob.grant("iChunk.command.chunk");
		
		type(server, alice, "chunk info");
		type(server, alice, "chunk claim");
		type(server, bob, "chunk claim");
		breakBlock(server, bob, world.getBlockAt(8, 64, 8));
		breakBlock(server, alice, world.getBlockAt(24, 64, 8));
		type(server, alice, "chunk trust Bob");
		breakBlock(server, bob, world.getBlockAt(8, 64, 8));
		type(server, alice, "chunk untrust Bob");
		
		server.shutdown();
	}
	
	private static void type(StandInServer server, StandInPlayer player, String line)
	{
		System.out.println(player.getName() + " types /" + line);
		server.dispatchCommand(player, line);
		printMessages(player);
	}
	
	private static void breakBlock(StandInServer server, StandInPlayer player, Block block)
	{
		BlockBreakEvent event = new BlockBreakEvent(block, player);
		server.getPluginManager().callEvent(event);
		System.out.println(player.getName() + " breaks a block in chunk " + block.getChunk().getX() + ", " + block.getChunk().getZ() + ": " + (event.isCancelled() ? "cancelled" : "allowed"));
		printMessages(player);
	}
	
	private static void printMessages(StandInPlayer player)
	{
		for (String message : player.getMessages())
			System.out.println("    " + player.getName() + " is told: " + message.replaceAll("\u00A7.", ""));
		
		player.getMessages().clear();
	}
}
