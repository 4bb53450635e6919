// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.entity.minecart;

import org.bukkit.entity.Entity;

public interface StorageMinecart extends Entity
{
}
