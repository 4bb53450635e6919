// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit;

/**
 * A spot in a world. Height plays no part in iChunk, so only X and Z are kept.
 */
public class Location
{
	private final World world;
	private final double x;
	private final double z;
	
	public Location(World world, double x, double z)
	{
		this.world = world;
		this.x = x;
		this.z = z;
	}
	
	public World getWorld()
	{
		return this.world;
	}
	
	public double getX()
	{
		return this.x;
	}
	
	public double getZ()
	{
		return this.z;
	}
	
	public int getBlockX()
	{
		return (int) Math.floor(this.x);
	}
	
	public int getBlockZ()
	{
		return (int) Math.floor(this.z);
	}
	
	/**
	 * The chunk holding this spot: its block coordinates shifted right by 4, as Minecraft maps them.
	 */
	public Chunk getChunk()
	{
		final int chunkX = getBlockX() >> 4;
		final int chunkZ = getBlockZ() >> 4;
		
		return new Chunk()
		{
			public int getX()
			{
				return chunkX;
			}
			
			public int getZ()
			{
				return chunkZ;
			}
			
			public World getWorld()
			{
				return Location.this.world;
			}
		};
	}
}
