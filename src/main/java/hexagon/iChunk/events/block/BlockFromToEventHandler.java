/*
 * Stops flowing liquid from crossing a chunk border into a claim owned by someone else. It runs
 * only when the liquid-spread setting is on.
 */
package hexagon.iChunk.events.block;

import hexagon.iChunk.GlobalConfigs;
import hexagon.iChunk.iChunk;
import hexagon.iChunk.iChunkCore;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFromToEvent;

public class BlockFromToEventHandler implements Listener {

    public BlockFromToEventHandler() {

    }

    /**
     * LOWEST priority lets this decide before other listeners of the same event.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    private void eventHandler(BlockFromToEvent event) {
        // When the setting is off, all flow is allowed.
        if (!GlobalConfigs.BLOCK_LIQUID_SPREAD) {
            return;
        }

        final Block source = event.getBlock();
        final Block toBlock = event.getToBlock();

        final iChunk sourceChunk = iChunkCore.getChunkStorage().getIChunk(source.getChunk(), source.getChunk().getWorld().getName());
        final iChunk toChunk = iChunkCore.getChunkStorage().getIChunk(toBlock.getChunk(), toBlock.getChunk().getWorld().getName());

        // Flow inside one chunk, into unclaimed land, or between chunks whose owner names match
        // without regard to case is left alone.
        if (!sourceChunk.equals(toChunk)) {
            if (toChunk.isProtected()) {
                if (!toChunk.getOwnerName().equalsIgnoreCase(sourceChunk.getOwnerName())) {
                    event.setCancelled(true);
                }
            }
        }
    }
}
