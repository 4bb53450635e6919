// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.block;

public enum BlockFace
{
	NORTH, EAST, SOUTH, WEST, UP, DOWN, SELF
}
