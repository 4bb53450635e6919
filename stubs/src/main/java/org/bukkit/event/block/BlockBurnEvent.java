// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockBurnEvent extends Event implements Cancellable
{
	private final Block block;
	
	public BlockBurnEvent(Block block)
	{
		this.block = block;
	}
	
	public Block getBlock()
	{
		return this.block;
	}
}
