/*
 * Guards listed interactive blocks: when a non-admin right-clicks a block, the click is cancelled
 * with a message only if the block's chunk is protected, its material is listed, and the player is
 * neither owner, matched without case, nor trusted.
 */
package hexagon.iChunk.events.player;

import hexagon.iChunk.iChunk;
import hexagon.iChunk.iChunkCore;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteractEventHandler implements Listener {

	/**
	 * Materials whose right-click use is restricted; any block not listed stays usable in
	 * protected chunks.
	 */
	private final Material[] protectedBlocks = { Material.WOODEN_DOOR,
			Material.IRON_DOOR, Material.CHEST, Material.TRAP_DOOR,
			Material.TRAPPED_CHEST, Material.ENDER_CHEST,
			Material.ENCHANTMENT_TABLE, Material.FURNACE, Material.BEACON,
			Material.DISPENSER, Material.NOTE_BLOCK, Material.JUKEBOX,
			Material.WOOD_BUTTON, Material.STONE_BUTTON, Material.LEVER,
			Material.HOPPER, Material.DROPPER, Material.BREWING_STAND };

	/**
	 * Linear scan over the 18 entries, returning true on the first identical enum constant.
	 */
	private boolean isProtected(Material material) {
		for (Material m : this.protectedBlocks)
			if (m == material)
				return true;
		return false;
	}

	@EventHandler(priority = EventPriority.LOW)
	public void eventHandler(PlayerInteractEvent event) {
		// Left clicks and clicks on air pass unchecked, which also ensures the clicked block below
		// is present.
		if (event.getAction() != Action.RIGHT_CLICK_BLOCK)
			return;
		Player player = event.getPlayer();
		if (player.hasPermission("iChunk.admin"))
			return;
		Block block = event.getClickedBlock();
		Location blockLocation = block.getLocation();
		iChunk ichunk = iChunkCore.getChunkStorage().getIChunk(
				blockLocation.getChunk(), blockLocation.getChunk().getWorld()
						.getName());
		if (ichunk.isProtected() && this.isProtected(block.getType())
				&& !ichunk.getOwnerName().equalsIgnoreCase(player.getName())
				&& !ichunk.isTrusted(player.getName())) {
			event.setCancelled(true);
			player.sendMessage(ChatColor.RED
					+ "You don't have permission to interact with this.");
		}
	}
}
