/*
 * Stops dispensers from emptying lava or water buckets across a chunk border into a claim owned by
 * someone else. It compares the dispenser's chunk with the chunk of the block in front of it, as
 * returned by the shared storage.
 */
package hexagon.iChunk.events.block;

import hexagon.iChunk.iChunk;
import hexagon.iChunk.iChunkCore;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.material.Directional;
import org.bukkit.material.MaterialData;

public class BlockDispenseEventHandler implements Listener {
	
	@EventHandler(priority = EventPriority.LOW)
	public void eventHandler(BlockDispenseEvent event) {
		final Block block = event.getBlock();
		final MaterialData data = block.getState().getData();
		// the block in front of the dispenser; falls back to the block itself if no facing is known
		final BlockFace facing = data instanceof Directional ? ((Directional) data).getFacing() : block.getFace(block);
		final Block relative = block.getRelative(facing, 1);
		
		iChunk sourceChunk = iChunkCore.getChunkStorage().getIChunk(block.getChunk(), block.getChunk().getWorld().getName());
		iChunk relativeChunk = iChunkCore.getChunkStorage().getIChunk(relative.getChunk(), relative.getChunk().getWorld().getName());
		
		// Only lava and water buckets are checked; any other dispensed item is allowed.
		if (event.getItem().getType() == Material.LAVA_BUCKET || event.getItem().getType() == Material.WATER_BUCKET) {
			// Dispensing within one chunk is always allowed.
			if (!sourceChunk.equals(relativeChunk)) {
				if (relativeChunk.isProtected()) {
					// Example: a dispenser in a chunk owned by A facing into B's claim is
					// cancelled, while one facing into another chunk of A's, or into an unclaimed
					// chunk, is allowed.
					if (!relativeChunk.getOwnerName().equalsIgnoreCase(sourceChunk.getOwnerName())) {
						event.setCancelled(true);
					}
				}
			}
		}
	}

}
