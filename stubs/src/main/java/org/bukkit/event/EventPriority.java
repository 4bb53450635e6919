// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.event;

/**
 * The order handlers run in, first to last.
 */
public enum EventPriority
{
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
