// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PlayerBedEnterEvent extends Event implements Cancellable
{
	private final Player player;
	private final Block bed;
	
	public PlayerBedEnterEvent(Player player, Block bed)
	{
		this.player = player;
		this.bed = bed;
	}
	
	public Player getPlayer()
	{
		return this.player;
	}
	
	public Block getBed()
	{
		return this.bed;
	}
}
