/*
 * Stops non-admin players from filling a bucket from a block in a protected chunk unless they own
 * the chunk, matched without case, or are trusted there, and tells refused players why.
 */
package hexagon.iChunk.events.player;

import hexagon.iChunk.iChunk;
import hexagon.iChunk.iChunkCore;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBucketFillEvent;

public class PlayerBucketFillEventHandler implements Listener {

	@EventHandler(priority = EventPriority.LOW)
	public void eventHandler(PlayerBucketFillEvent event) {
		Player player = event.getPlayer();
		if (player.hasPermission("iChunk.admin"))
			return;
		
		// The chunk is taken from the clicked block itself, the block the liquid is removed from.
		Block block = event.getBlockClicked();
		Location blockLocation = block.getLocation();
		iChunk ichunk = iChunkCore.getChunkStorage().getIChunk(
				blockLocation.getChunk(), blockLocation.getChunk().getWorld()
						.getName());
		if (ichunk.isProtected()
				&& !ichunk.getOwnerName().equalsIgnoreCase(player.getName())
				&& !ichunk.isTrusted(player.getName())) {
			event.setCancelled(true);
			player.sendMessage(ChatColor.RED
					+ "You don't have permission to remove that.");
		}
	}
}
