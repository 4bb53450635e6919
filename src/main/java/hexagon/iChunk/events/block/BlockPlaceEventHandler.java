/*
 * Stops players from placing blocks in chunks claimed by someone else, and optionally in any
 * unclaimed chunk. It mirrors the block-break rules and uses the same shared chunk storage.
 */
package hexagon.iChunk.events.block;

import hexagon.iChunk.GlobalConfigs;
import hexagon.iChunk.iChunk;
import hexagon.iChunk.iChunkCore;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceEventHandler implements Listener {

    public BlockPlaceEventHandler() {

    }

    @EventHandler(priority = EventPriority.LOW)
    public void eventHandler(BlockPlaceEvent event) {
        final Player player = event.getPlayer();

        // Admins may build anywhere, including unclaimed chunks when unclaimed protection is on.
        if (player.hasPermission("iChunk.admin"))
            return;

        final Block block = event.getBlock();
        final iChunk ichunk = iChunkCore.getChunkStorage().getIChunk(block.getChunk(), block.getChunk().getWorld().getName());

        if (ichunk.isProtected()) {
            // Both the owner and trusted players may place; anyone else is refused with a message.
            if (!ichunk.getOwnerName().equalsIgnoreCase(player.getName()) && !ichunk.isTrusted(player.getName())) {
                event.setCancelled(true);
                player.sendMessage(ChatColor.RED + "You don't have permission to build here.");
            }
        } else {
            // With unclaimed protection on, players must claim a chunk before they can build
            // there.
            if (GlobalConfigs.PROTECT_UNCLAIMED) {
                event.setCancelled(true);
                player.sendMessage(ChatColor.GRAY + "You must first claim the chunk to build on it.");
            }
        }
    }
}
