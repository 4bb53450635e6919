// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;

public interface Block
{
	Location getLocation();
	
	Chunk getChunk();
	
	Block getRelative(BlockFace face, int distance);
	
	Material getType();
	
	BlockState getState();
	
	/**
	 * The face that leads from this block to the given neighbour; SELF for this block itself.
	 */
	BlockFace getFace(Block block);
}
