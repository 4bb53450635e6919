package hexagon.iChunk;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.event.Event;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.StandInBlock;
import standin.StandInPlayer;
import standin.StandInSender;
import standin.StandInServer;
import standin.StandInWorld;

/**
 * Runs the built plug-in on a stand-in server in a new folder, as a server loads it.
 */
public abstract class ServerTestBase
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	protected final StandInWorld world = new StandInWorld("world");
	protected StandInServer server;
	
	@Before
	public void createServer()
	{
		this.server = new StandInServer(this.folder.getRoot());
	}
	
	/**
	 * Loads and enables the plug-in, after writing the given lines into its config.yml if any.
	 */
	protected void start(String... configLines) throws Exception
	{
		if (configLines.length > 0)
		{
			dataFile("").mkdirs();
			Files.write(dataFile("config.yml").toPath(), Arrays.asList(configLines));
		}
		
		this.server.loadPlugin(new File("target/classes"));
	}
	
	/**
	 * Stops the server, then starts a new one on the same folder.
	 */
	protected void restart() throws Exception
	{
		this.server.shutdown();
		createServer();
		start();
	}
	
	protected File dataFile(String path)
	{
		return new File(this.folder.getRoot(), "plugins/iChunk/" + path);
	}
	
	/**
	 * A player allowed to use /chunk, standing in the middle of the given chunk.
	 */
	protected StandInPlayer player(String name, int chunkX, int chunkZ, String... permissions)
	{
		StandInPlayer player = new StandInPlayer(name, block(chunkX, chunkZ).getLocation());
		player.grant("iChunk.command.chunk");
		player.grant(permissions);
		return player;
	}
	
	protected StandInBlock block(int chunkX, int chunkZ)
	{
		return this.world.getBlockAt(chunkX * 16 + 8, 64, chunkZ * 16 + 8);
	}
	
	/**
	 * A block on the line Z = 8: up to X 15 in chunk 0, 0, from X 16 in chunk 1, 0.
	 */
	protected StandInBlock at(int x)
	{
		return this.world.getBlockAt(x, 64, 8);
	}
	
	/**
	 * Types the line as the sender, and returns the last thing the sender was told.
	 */
	protected String type(StandInSender sender, String line)
	{
		this.server.dispatchCommand(sender, line);
		List<String> told = told(sender);
		return told.isEmpty() ? null : told.get(told.size() - 1);
	}
	
	/**
	 * Everything the sender was told, without colours.
	 */
	protected List<String> told(StandInSender sender)
	{
		List<String> told = new ArrayList<String>();
		
		for (String message : sender.getMessages())
			told.add(message.replaceAll("\u00A7.", ""));
		
		return told;
	}
	
	protected String read(String path) throws IOException
	{
		return new String(Files.readAllBytes(dataFile(path).toPath()), StandardCharsets.UTF_8);
	}
	
	protected boolean cancelled(Event event)
	{
		this.server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}
}
