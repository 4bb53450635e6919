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
import org.bukkit.event.player.PlayerBucketEmptyEvent;

public class PlayerBucketEmptyEventHandler implements Listener {

	@EventHandler(priority = EventPriority.LOW)
	public void eventHandler(PlayerBucketEmptyEvent event) {
		Player player = event.getPlayer();
		// Admins skip the check and leave the event unchanged.
		if (player.hasPermission("iChunk.admin"))
			return;

		Block block = event.getBlockClicked().getRelative(event.getBlockFace(), 1);
		Location blockLocation = block.getLocation();
		iChunk ichunk = iChunkCore.getChunkStorage().getIChunk(
				blockLocation.getChunk(), blockLocation.getChunk().getWorld()
						.getName());
		// Protection is judged by the chunk of the block the liquid goes into, next to the clicked
		// face. The owner match ignores case, and trusted players pass too.
		if (ichunk.isProtected()
				&& !ichunk.getOwnerName().equalsIgnoreCase(player.getName())
				&& !ichunk.isTrusted(player.getName())) {
			event.setCancelled(true);
			player.sendMessage(ChatColor.RED
					+ "You don't have permission to place that.");
		}
	}
}
