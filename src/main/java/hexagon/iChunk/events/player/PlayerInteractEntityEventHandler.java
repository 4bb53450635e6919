/*
 * Guards right-clicks on animals, storage minecarts and item frames: for non-admins it looks up
 * the chunk holding the entity and cancels the interaction, with a message, when that chunk is
 * protected and the player is neither its owner, matched without case, nor trusted.
 */
package hexagon.iChunk.events.player;

import hexagon.iChunk.iChunk;
import hexagon.iChunk.iChunkCore;

import org.bukkit.ChatColor;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.entity.minecart.StorageMinecart;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class PlayerInteractEntityEventHandler implements Listener {

	@EventHandler(priority = EventPriority.LOW)
	public void eventHandler(PlayerInteractEntityEvent event) {
		Player player = event.getPlayer();
		if (player.hasPermission("iChunk.admin"))
			return;
		Entity entity = event.getRightClicked();
		// Any other entity type is left alone, whatever chunk it is in.
		if (entity instanceof Animals || entity instanceof StorageMinecart
				|| entity instanceof ItemFrame) {
			// The chunk comes from the entity's own location, not the player's.
			iChunk ichunk = iChunkCore.getChunkStorage().getIChunk(
					entity.getLocation().getChunk(),
					entity.getLocation().getChunk().getWorld().getName());
			if (ichunk.isProtected()
					&& !ichunk.getOwnerName()
							.equalsIgnoreCase(player.getName())
					&& !ichunk.isTrusted(player.getName())) {
				event.setCancelled(true);
				player.sendMessage(ChatColor.RED
						+ "You don't have permission to interact with this.");
			}
		}
	}
}
