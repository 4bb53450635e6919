// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockFromToEvent extends Event implements Cancellable
{
	private final Block block;
	private final Block toBlock;
	
	public BlockFromToEvent(Block block, Block toBlock)
	{
		this.block = block;
		this.toBlock = toBlock;
	}
	
	public Block getBlock()
	{
		return this.block;
	}
	
	public Block getToBlock()
	{
		return this.toBlock;
	}
}
