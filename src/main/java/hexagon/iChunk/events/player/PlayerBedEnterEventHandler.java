/*
 * Decides who may sleep in a bed by the protection of the bed's chunk: admins are skipped, and in
 * a protected chunk only the owner or a trusted player may enter, while others are refused with a
 * message.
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
import org.bukkit.event.player.PlayerBedEnterEvent;

public class PlayerBedEnterEventHandler implements Listener {

	@EventHandler(priority = EventPriority.LOW)
	public void eventHandler(PlayerBedEnterEvent event) {
		Player player = event.getPlayer();
		// Returning early leaves the event as earlier listeners set it.
		if (player.hasPermission("iChunk.admin"))
			return;
		Block block = event.getBed();
		Location blockLocation = block.getLocation();
		iChunk ichunk = iChunkCore.getChunkStorage().getIChunk(
				blockLocation.getChunk(), blockLocation.getChunk().getWorld().getName());
		if (ichunk.isProtected()) {
			// Owner names compare without case, so a player named "bob" passes for an owner stored
			// as "Bob".
			if (ichunk.getOwnerName().equalsIgnoreCase(player.getName())) {
				event.setCancelled(false);
				return;
			}
			else if(ichunk.isTrusted(player.getName())){
				event.setCancelled(false);
				return;
			}
			event.setCancelled(true);
			player.sendMessage(ChatColor.RED
					+ "You don't have permission to sleep here.");

		}
		else{
			// Unprotected chunks force the event uncancelled, overriding any cancellation set at
			// LOWEST priority.
			event.setCancelled(false);
		}
	}
}
