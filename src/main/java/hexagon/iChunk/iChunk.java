/*
 * A claimable chunk keyed by world name and chunk coordinates, with an optional owner and a list
 * of trusted player names. A null owner marks it unclaimed, as in the chunk iChunkStorage hands
 * back for coordinates it holds no claim for.
 */
package hexagon.iChunk;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class iChunk
{
	private final int chunkX;
	private final int chunkZ;
	private final String worldName;
	private final String chunkOwner;
	
	/**
	 * getTrustedPlayers returns this list itself, so callers see and change the same list, and the
	 * five-argument constructor keeps the caller's list rather than a copy.
	 */
	private ArrayList<String> trustedUsers = new ArrayList<String>();
	
	public iChunk(int x, int z, String worldName)
	{
		this.chunkX = x;
		this.chunkZ = z;
		this.chunkOwner = null;
		this.worldName = worldName;
	}
	
	public iChunk(int x, int z, String owner, String worldName)
	{
		this.chunkX = x;
		this.chunkZ = z;
		this.chunkOwner = owner;
		this.worldName = worldName;
	}
	
	public iChunk(String owner, int x, int z, String worldName, ArrayList<String> trustedUsers)
	{
		this.chunkX = x;
		this.chunkZ = z;
		this.chunkOwner = owner;
		this.worldName = worldName;
		this.trustedUsers = trustedUsers;
	}
	
	public int getX()
	{
		return this.chunkX;
	}
	
	public int getZ()
	{
		return this.chunkZ;
	}
	
	public String getWorldName()
	{
		return this.worldName;
	}
	
	public String getOwnerName()
	{
		return this.chunkOwner;
	}
	
	public List<String> getTrustedPlayers()
	{
		return this.trustedUsers;
	}
	
	public void addTrustedUser(String name)
	{
		this.trustedUsers.add(name);
	}
	
	public void removeTrustedUser(String name)
	{
		this.trustedUsers.remove(name);
	}
	
	public boolean contains(Location loc)
	{
		// Shifting a block coordinate right by 4 floors it to its chunk coordinate, e.g. block X
		// 37 gives 2 and block X -1 gives -1; the world is not compared here.
		if ((loc.getBlockX() >> 4) == this.chunkX && (loc.getBlockZ() >> 4) == this.chunkZ)
			return true;
		
		return false;
	}
	
	public boolean isProtected()
	{
		if (this.chunkOwner != null)
			return true;
		
		return false;
	}
	
	public boolean isTrusted(String name)
	{
		return this.trustedUsers.contains(name);
	}
	
	@Override
	public boolean equals(Object object)
	{
		if (!(object instanceof iChunk))
			return false;
		
		iChunk other = (iChunk) object;
		
		// Identity is the coordinates plus the world name ignoring case; owner and trusted list
		// are left out, so a claim and an unowned chunk at the same spot are equal.
		if (other.getX() == this.chunkX && other.getZ() == this.chunkZ && other.getWorldName().equalsIgnoreCase(this.worldName))
			return true;
		
		return false;
	}
}
