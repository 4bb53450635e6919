// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PlayerInteractEntityEvent extends Event implements Cancellable
{
	private final Player player;
	private final Entity rightClicked;
	
	public PlayerInteractEntityEvent(Player player, Entity rightClicked)
	{
		this.player = player;
		this.rightClicked = rightClicked;
	}
	
	public Player getPlayer()
	{
		return this.player;
	}
	
	public Entity getRightClicked()
	{
		return this.rightClicked;
	}
}
