/*
 * Cancels block burning inside any claimed chunk, whoever owns it; unclaimed chunks burn normally.
 */
package hexagon.iChunk.events.block;

import hexagon.iChunk.iChunk;
import hexagon.iChunk.iChunkCore;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBurnEvent;

public class BlockBurnEventHandler implements Listener {

    public BlockBurnEventHandler() {
        
    }
    
    /**
     * LOWEST priority makes this run before other listeners for the same event.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void eventHandler(BlockBurnEvent event) {
        final Block block = event.getBlock();
        final iChunk ichunk = iChunkCore.getChunkStorage().getIChunk(block.getChunk(), block.getChunk().getWorld().getName());
        
        if (ichunk.isProtected()) {
            event.setCancelled(true);
        }
    }

}
