// Stand-in server's own part, not the real one: a player standing somewhere in a world.
package standin;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class StandInPlayer extends StandInSender implements Player
{
	private Location location;
	
	public StandInPlayer(String name, Location location)
	{
		super(name);
		this.location = location;
	}
	
	public Location getLocation()
	{
		return this.location;
	}
	
	public void teleport(Location destination)
	{
		this.location = destination;
	}
}
