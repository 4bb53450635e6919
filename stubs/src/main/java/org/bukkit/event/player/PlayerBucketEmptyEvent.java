// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PlayerBucketEmptyEvent extends Event implements Cancellable
{
	private final Player player;
	private final Block blockClicked;
	private final BlockFace blockFace;
	
	public PlayerBucketEmptyEvent(Player player, Block blockClicked, BlockFace blockFace)
	{
		this.player = player;
		this.blockClicked = blockClicked;
		this.blockFace = blockFace;
	}
	
	public Player getPlayer()
	{
		return this.player;
	}
	
	public Block getBlockClicked()
	{
		return this.blockClicked;
	}
	
	/**
	 * The face of the clicked block that the liquid is emptied against.
	 */
	public BlockFace getBlockFace()
	{
		return this.blockFace;
	}
}
