/*
 * Mutable static settings read across the plugin; iChunkCore loads them from config.yml at enable
 * and writes them back at disable.
 */
package hexagon.iChunk;

public class GlobalConfigs
{
	public static boolean PROTECT_UNCLAIMED     = false;
	public static boolean BLOCK_FIRE_SPREAD     = true;
	public static boolean BLOCK_LIQUID_SPREAD   = true;
	
	public static int DEFAULT_CLAIM_LIMIT       = 10;
	public static int VIP_CLAIM_LIMIT           = 30;
	
	public static double CHUNK_CLAIM_COST       = 100.0D;
}
