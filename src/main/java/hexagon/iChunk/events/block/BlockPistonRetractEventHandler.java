/*
 * Stops sticky pistons from pulling blocks out of a claim whose owner differs from the owner of
 * the piston's chunk. Plain pistons and retractions with nothing attached are ignored.
 */
package hexagon.iChunk.events.block;

import hexagon.iChunk.iChunk;
import hexagon.iChunk.iChunkCore;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPistonRetractEvent;

public class BlockPistonRetractEventHandler implements Listener {
    
    public BlockPistonRetractEventHandler() {
        
    }
    
    @EventHandler(priority = EventPriority.LOW)
    public void eventHandler(BlockPistonRetractEvent event) {
        if (!event.isSticky()) { // no need to calculate in case its not a sticky piston
            return;
        }
        
        final Block piston = event.getBlock();
        // Two squares away is the block a sticky piston grabs: the extended head fills square 1
        // and the pulled block sits at square 2.
        final Block theoricalBlock = piston.getRelative(event.getDirection(), 2);
        
        iChunk pistoniChunk = iChunkCore.getChunkStorage().getIChunk(piston.getChunk(), piston.getChunk().getWorld().getName());
        iChunk theoricaliChunk = iChunkCore.getChunkStorage().getIChunk(theoricalBlock.getChunk(), theoricalBlock.getChunk().getWorld().getName());

        if (theoricalBlock.getType() == Material.AIR) { // no need to calculate in case it's just air
            return;
        }
        
        // Only a cross-chunk pull from a claim with a different owner name, compared without
        // regard to case, is cancelled; pulls from unclaimed chunks are allowed.
        if (!pistoniChunk.equals(theoricaliChunk)) {
            if (theoricaliChunk.isProtected()) {
                if (!theoricaliChunk.getOwnerName().equalsIgnoreCase(pistoniChunk.getOwnerName())) {
                    event.setCancelled(true);
                }
            }
        }
    }
}
