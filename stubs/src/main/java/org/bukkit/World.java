// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit;

public interface World
{
	String getName();
}
