/*
 * Decides whether player-caused growth of trees and other structures may go ahead, based on who
 * claims the chunk at the growth location.
 */
package hexagon.iChunk.events.block;

import hexagon.iChunk.iChunk;
import hexagon.iChunk.iChunkCore;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.world.StructureGrowEvent;

public class CropGrowEventHandler implements Listener {

    @EventHandler(priority = EventPriority.LOW)
    public void eventHandler(StructureGrowEvent event) {
        final Player owner = event.getPlayer();

        // natural growth has no player
        if (owner == null || owner.hasPermission("iChunk.admin"))
            return;

        final Location eventLocation = event.getLocation();
        iChunk ichunk = iChunkCore.getChunkStorage().getIChunk(eventLocation.getChunk(), eventLocation.getChunk().getWorld().getName());

        // The owner and trusted players are allowed and everyone else is cancelled. Every branch
        // sets the cancelled flag explicitly, so it also clears a cancellation made by an earlier
        // LOWEST listener.
        if (ichunk.isProtected()) {
            if (ichunk.getOwnerName().equalsIgnoreCase(owner.getName()))
                event.setCancelled(false);
            else if (ichunk.isTrusted(owner.getName()))
                event.setCancelled(false);
            else
                event.setCancelled(true);
        } else {
            // In unclaimed chunks, growth by any player is always allowed.
            event.setCancelled(false);
        }
    }
}
