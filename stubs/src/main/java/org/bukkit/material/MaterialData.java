// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.material;

/**
 * The data a block carries beside its type; a dispenser's is Directional.
 */
public class MaterialData
{
}
