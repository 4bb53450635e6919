/*
 * Stops a piston from pushing blocks into a claim whose owner differs from the owner of the
 * piston's chunk. It checks only the furthest square the push reaches.
 */
package hexagon.iChunk.events.block;

import hexagon.iChunk.iChunk;
import hexagon.iChunk.iChunkCore;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPistonExtendEvent;

public class BlockPistonExtendEventHandler implements Listener {
    
    public BlockPistonExtendEventHandler() {
        
    }
    
    @EventHandler(priority = EventPriority.LOW)
    public void eventHandler(BlockPistonExtendEvent event) {
        final Block piston = event.getBlock();
        // The end of the push lies one past the moved blocks: pushing 2 blocks checks the block 3
        // squares from the piston, where the last block lands.
        final Block theoricalBlock = piston.getRelative(event.getDirection(), event.getBlocks().size() + 1);
        
        iChunk pistoniChunk = iChunkCore.getChunkStorage().getIChunk(piston.getChunk(), piston.getLocation().getWorld().getName());
        iChunk theoricaliChunk = iChunkCore.getChunkStorage().getIChunk(theoricalBlock.getChunk(), theoricalBlock.getChunk().getWorld().getName());
        
        // Pushes that stay in the piston's chunk, or end in unclaimed land, are allowed.
        if (!pistoniChunk.equals(theoricaliChunk)) {
            if (theoricaliChunk.isProtected()) {
                if (!theoricaliChunk.getOwnerName().equalsIgnoreCase(pistoniChunk.getOwnerName())) {
                    event.setCancelled(true);
                }
            }
        }
    }
}
