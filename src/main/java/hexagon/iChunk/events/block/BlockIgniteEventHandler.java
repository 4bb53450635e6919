/*
 * Cancels fire that spreads or is started by lava inside any claimed chunk, when the fire-spread
 * setting is on.
 */
package hexagon.iChunk.events.block;

import hexagon.iChunk.GlobalConfigs;
import hexagon.iChunk.iChunk;
import hexagon.iChunk.iChunkCore;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockIgniteEvent;

public class BlockIgniteEventHandler implements Listener {

    public BlockIgniteEventHandler() {

    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void eventHandler(BlockIgniteEvent event) {
        if (!GlobalConfigs.BLOCK_FIRE_SPREAD) {
            return;
        }

        // Other causes, such as a player lighting a fire, are not handled here, so they are never
        // cancelled by this listener.
        if (event.getCause() == BlockIgniteEvent.IgniteCause.SPREAD || event.getCause() == BlockIgniteEvent.IgniteCause.LAVA) {
            final Block toBlock = event.getBlock();
            final iChunk ichunk = iChunkCore.getChunkStorage().getIChunk(toBlock.getChunk(), toBlock.getChunk().getWorld().getName());

            if (ichunk.isProtected()) {
                event.setCancelled(true);
            }
        }
    }
}
