// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockPistonExtendEvent extends Event implements Cancellable
{
	private final Block block;
	private final BlockFace direction;
	private final List<Block> blocks;
	
	/**
	 * The direction comes before the block list; Bukkit takes the list first.
	 */
	public BlockPistonExtendEvent(Block block, BlockFace direction, List<Block> blocks)
	{
		this.block = block;
		this.direction = direction;
		this.blocks = blocks;
	}
	
	public Block getBlock()
	{
		return this.block;
	}
	
	public BlockFace getDirection()
	{
		return this.direction;
	}
	
	public List<Block> getBlocks()
	{
		return this.blocks;
	}
}
