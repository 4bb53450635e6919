// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityChangeBlockEvent extends Event implements Cancellable
{
	private final EntityType entityType;
	private final Block block;
	
	public EntityChangeBlockEvent(EntityType entityType, Block block)
	{
		this.entityType = entityType;
		this.block = block;
	}
	
	public EntityType getEntityType()
	{
		return this.entityType;
	}
	
	public Block getBlock()
	{
		return this.block;
	}
}
