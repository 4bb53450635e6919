// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;

/**
 * A door broken by an entity. Handlers of EntityChangeBlockEvent do not get it: handlers are
 * called for the event's own type.
 */
public class EntityBreakDoorEvent extends EntityChangeBlockEvent
{
	public EntityBreakDoorEvent(EntityType entityType, Block block)
	{
		super(entityType, block);
	}
}
