// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.material;

import org.bukkit.block.BlockFace;

public interface Directional
{
	BlockFace getFacing();
}
