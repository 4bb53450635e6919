// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.event;

/**
 * Every event that iChunk handles can be cancelled, so the cancelled flag is kept here.
 */
public abstract class Event
{
	private boolean cancelled;
	
	public boolean isCancelled()
	{
		return this.cancelled;
	}
	
	public void setCancelled(boolean cancel)
	{
		this.cancelled = cancel;
	}
}
