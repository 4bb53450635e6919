/*
 * Cancels enderman block changes inside protected chunks, looking up the chunk record by the
 * block's chunk and its world name.
 */
package hexagon.iChunk.events.entity;

import hexagon.iChunk.iChunk;
import hexagon.iChunk.iChunkCore;

import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityChangeBlockEvent;

public class EndermanBlockEventHandler implements Listener {

	/**
	 * LOWEST priority makes this the first listener to decide, so later listeners see the event
	 * already cancelled.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void eventHandler(EntityChangeBlockEvent event) {
		// Block changes by any other entity type are left alone.
		if (event.getEntityType() == EntityType.ENDERMAN) {
			Block block = event.getBlock();
			iChunk ichunk = iChunkCore.getChunkStorage().getIChunk(
					block.getChunk(), block.getChunk().getWorld().getName());
			if (ichunk.isProtected()) {
				event.setCancelled(true);
			}
		}

	}

}
