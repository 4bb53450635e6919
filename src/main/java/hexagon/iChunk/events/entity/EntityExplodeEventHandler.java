/*
 * Cancels an entity explosion outright when any block in its block list sits in a protected chunk,
 * checking each block's chunk record by chunk and world name.
 */
package hexagon.iChunk.events.entity;

import hexagon.iChunk.iChunk;
import hexagon.iChunk.iChunkCore;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

public class EntityExplodeEventHandler implements Listener {

	/**
	 * An explosion with an empty block list is left untouched.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void eventHandler(EntityExplodeEvent event) {
		// The whole explosion is cancelled if any affected block lies in a protected chunk
		for (Block block : event.blockList()) {
			iChunk ichunk = iChunkCore.getChunkStorage().getIChunk(
					block.getChunk(), block.getChunk().getWorld().getName());
			if (ichunk.isProtected()) {
				event.setCancelled(true);
			}
		}

	}

}
