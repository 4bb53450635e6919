// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PlayerBucketEmptyEvent extends Event implements Cancellable
{
	private final Player player;
	private final Block blockClicked;
	
	public PlayerBucketEmptyEvent(Player player, Block blockClicked)
	{
		this.player = player;
		this.blockClicked = blockClicked;
	}
	
	public Player getPlayer()
	{
		return this.player;
	}
	
	public Block getBlockClicked()
	{
		return this.blockClicked;
	}
}
