// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockPistonRetractEvent extends Event implements Cancellable
{
	private final Block block;
	private final BlockFace direction;
	private final boolean sticky;
	
	public BlockPistonRetractEvent(Block block, BlockFace direction, boolean sticky)
	{
		this.block = block;
		this.direction = direction;
		this.sticky = sticky;
	}
	
	public Block getBlock()
	{
		return this.block;
	}
	
	public BlockFace getDirection()
	{
		return this.direction;
	}
	
	public boolean isSticky()
	{
		return this.sticky;
	}
}
