/*
 * Stops players from breaking blocks in chunks claimed by someone else, and optionally in any
 * unclaimed chunk. The claim is read from the shared chunk storage for the block's chunk; admins
 * skip every check.
 */
package hexagon.iChunk.events.block;

import hexagon.iChunk.GlobalConfigs;
import hexagon.iChunk.iChunk;
import hexagon.iChunk.iChunkCore;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakEventHandler implements Listener {
    public BlockBreakEventHandler() {
    }

    /**
     * LOW priority runs before NORMAL listeners, so the cancellation is visible to them.
     */
    @EventHandler(priority = EventPriority.LOW)
    public void eventListener(BlockBreakEvent event) {
        final Player player = event.getPlayer();

        if (player.hasPermission("iChunk.admin"))
            return;

        final Block block = event.getBlock();
        final Location blockLocation = block.getLocation();
        final iChunk ichunk = iChunkCore.getChunkStorage().getIChunk(blockLocation.getChunk(), blockLocation.getChunk().getWorld().getName());

        if (ichunk.isProtected()) {
            // The owner and players on the chunk's trust list may break blocks; both name checks
            // match the player's name as given.
            if (!ichunk.getOwnerName().equalsIgnoreCase(player.getName()) && !ichunk.isTrusted(player.getName())) {
                event.setCancelled(true);
                player.sendMessage(ChatColor.RED + "You don't have permission to remove that.");
            }
        } else {
            // When unclaimed protection is on, nobody but admins can break blocks outside claims.
            if (GlobalConfigs.PROTECT_UNCLAIMED) {
                event.setCancelled(true);
                player.sendMessage(ChatColor.GRAY + "You must first claim the chunk to build on it.");
            }
        }
    }
}
