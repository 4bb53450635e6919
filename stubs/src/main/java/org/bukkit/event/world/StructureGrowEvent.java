// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.event.world;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * A tree or mushroom growing; the player is null for natural growth.
 */
public class StructureGrowEvent extends Event implements Cancellable
{
	private final Location location;
	private final Player player;
	
	public StructureGrowEvent(Location location, Player player)
	{
		this.location = location;
		this.player = player;
	}
	
	public Location getLocation()
	{
		return this.location;
	}
	
	public Player getPlayer()
	{
		return this.player;
	}
}
