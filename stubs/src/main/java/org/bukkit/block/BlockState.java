// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.block;

import org.bukkit.material.MaterialData;

public interface BlockState
{
	MaterialData getData();
}
