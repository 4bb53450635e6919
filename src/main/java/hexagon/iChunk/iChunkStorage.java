/*
 * In-memory list of claimed chunks with flat-file persistence in protectedchunks.flat under the
 * plugin's data folder. add skips chunks already present by iChunk.equals, so a world and
 * coordinate pair is held at most once, and lookups scan the list in order. saveChunks writes six
 * lines per claim and loadChunks parses them back through add; both need the data folder of
 * iChunkCore to be set first.
 */
package hexagon.iChunk;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Chunk;

public class iChunkStorage
{
	private final ArrayList<iChunk> PROTECTED_CHUNKS;
	
	public iChunkStorage()
	{
		this.PROTECTED_CHUNKS = new ArrayList<iChunk>();
	}
	
	public void add(iChunk chunk)
	{
		if (!this.PROTECTED_CHUNKS.contains(chunk))
			this.PROTECTED_CHUNKS.add(chunk);
	}
	
	public void remove(iChunk chunk)
	{
		this.PROTECTED_CHUNKS.remove(chunk);
	}
	
	/**
	 * When no claim matches, a fresh unowned iChunk is returned without being added to the store,
	 * so its isProtected is false.
	 */
	public iChunk getIChunk(Chunk chunk, String world)
	{
		for (iChunk ichunk : this.PROTECTED_CHUNKS)
		{
			if (ichunk.getWorldName().equalsIgnoreCase(world) && chunk.getX() == ichunk.getX() && chunk.getZ() == ichunk.getZ())
				return ichunk;
		}
		
		return new iChunk(chunk.getX(), chunk.getZ(), world);
	}
	
	public int getOwnedChunksCount(String playerName)
	{
		int count = 0;
		
		for (iChunk chunk : this.PROTECTED_CHUNKS)
		{
			// Owner names compare ignoring case, the same way world names are compared.
			if (chunk.getOwnerName().equalsIgnoreCase(playerName))
				count++;
		}
		
		return count;
	}
	
	public int getChunksCount()
	{
		return this.PROTECTED_CHUNKS.size();
	}
	
	public void saveChunks() throws IOException
	{
		// FileWriter replaces the file, so the saved list is exactly the current in-memory list.
		File file = new File(iChunkCore.getChunkDataFolder() + File.separator + "protectedchunks.flat");
		
		FileWriter fstream = new FileWriter(file);
		BufferedWriter out = new BufferedWriter(fstream);
		
		for (iChunk chunk : this.PROTECTED_CHUNKS)
		{
			out.write("[iChunk]");
			out.newLine();
			out.write("ownerName:" + chunk.getOwnerName());
			out.newLine();
			out.write("chunkX:" + chunk.getX());
			out.newLine();
			out.write("chunkZ:" + chunk.getZ());
			out.newLine();
			out.write("chunkWorld:" + chunk.getWorldName());
			out.newLine();
			// List toString gives "[a, b]", or "[]" when empty; loadChunks strips the brackets and
			// splits on ", ".
			out.write("trustedUsers:" + chunk.getTrustedPlayers().toString());
			out.newLine();
		}
		
		out.close();
	}
	
	public void loadChunks() throws IOException
	{
		File file = new File(iChunkCore.getChunkDataFolder() + File.separator + "protectedchunks.flat");
		
		// No file means nothing was saved yet, so the store is left as it is.
		if (!file.exists())
			return;
		
		FileReader fstream = new FileReader(file);
		BufferedReader reader = new BufferedReader(fstream);
		String line = "";
		
		try
		{
			while ((line = reader.readLine()) != null)
			{
				if (line.startsWith("[iChunk]"))
				{
					// A record is read as the five lines after its marker, in the order saveChunks
					// writes them; split(":")[1] keeps only the text between the first and second
					// colon.
					final String ownerName        = reader.readLine().split(":")[1];
					final int chunkX              = Integer.parseInt(reader.readLine().split(":")[1]);
					final int chunkZ              = Integer.parseInt(reader.readLine().split(":")[1]);
					final String chunkWorld       = reader.readLine().split(":")[1];
					String trustedString          = reader.readLine().split(":")[1];
					trustedString                 = trustedString.replaceAll("[\\[\\]]", "");
					
					// The isEmpty check is needed because splitting "" gives one empty name; e.g.
					// "[]" becomes "" and then an empty list.
					ArrayList<String> trustedUsers = trustedString.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(trustedString.split(", ")));
					
					// Going through add means a duplicated record keeps only its first copy.
					this.add(new iChunk(ownerName, chunkX, chunkZ, chunkWorld, trustedUsers));
				}
			}
		}
		finally
		{
			reader.close();
		}
	}
}
