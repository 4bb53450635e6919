// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockIgniteEvent extends Event implements Cancellable
{
	public enum IgniteCause
	{
		SPREAD, LAVA, FLINT_AND_STEEL
	}
	
	private final Block block;
	private final IgniteCause cause;
	
	public BlockIgniteEvent(Block block, IgniteCause cause)
	{
		this.block = block;
		this.cause = cause;
	}
	
	public Block getBlock()
	{
		return this.block;
	}
	
	public IgniteCause getCause()
	{
		return this.cause;
	}
}
