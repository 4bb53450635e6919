// Stand-in server's own part, not the real one: entities that a player can right-click.
package standin;

import org.bukkit.Location;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.minecart.StorageMinecart;

public class StandInEntity implements Entity
{
	private final Location location;
	
	public StandInEntity(Location location)
	{
		this.location = location;
	}
	
	/**
	 * Returns this same object on every call, where Bukkit returns a fresh copy.
	 */
	public Location getLocation()
	{
		return this.location;
	}
	
	public static class Animal extends StandInEntity implements Animals
	{
		public Animal(Location location)
		{
			super(location);
		}
	}
	
	public static class ChestMinecart extends StandInEntity implements StorageMinecart
	{
		public ChestMinecart(Location location)
		{
			super(location);
		}
	}
	
	public static class Frame extends StandInEntity implements ItemFrame
	{
		public Frame(Location location)
		{
			super(location);
		}
	}
}
