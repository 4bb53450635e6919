// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class BlockDispenseEvent extends Event implements Cancellable
{
	private final Block block;
	private final ItemStack item;
	
	public BlockDispenseEvent(Block block, ItemStack item)
	{
		this.block = block;
		this.item = item;
	}
	
	public Block getBlock()
	{
		return this.block;
	}
	
	public ItemStack getItem()
	{
		return this.item;
	}
}
