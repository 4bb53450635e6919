/*
 * Stops zombies from breaking doors inside protected chunks by cancelling the door-break event
 * after looking up the door block's chunk record.
 */
package hexagon.iChunk.events.entity;

import hexagon.iChunk.iChunk;
import hexagon.iChunk.iChunkCore;

import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityBreakDoorEvent;

public class ZombieBreakDoorEventHandler implements Listener {

	@EventHandler(priority = EventPriority.LOW)
	public void eventHandler(EntityBreakDoorEvent event) {
		// Door breaks by any other entity type are never cancelled here.
		if (event.getEntityType() == EntityType.ZOMBIE) {
			Block block = event.getBlock();
			iChunk ichunk = iChunkCore.getChunkStorage().getIChunk(
					block.getChunk(), block.getChunk().getWorld().getName());
			if (ichunk.isProtected()) {
				event.setCancelled(true);
			}
		}
	}
}
