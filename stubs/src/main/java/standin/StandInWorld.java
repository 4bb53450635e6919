// Stand-in server's own part, not the real one: a world that keeps the blocks set in it.
package standin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.World;

public class StandInWorld implements World
{
	private final String name;
	private final Map<List<Integer>, StandInBlock> blocks = new HashMap<List<Integer>, StandInBlock>();
	
	public StandInWorld(String name)
	{
		this.name = name;
	}
	
	public String getName()
	{
		return this.name;
	}
	
	/**
	 * The block at these coordinates: air until a type is set on it, and the same block each time.
	 */
	public StandInBlock getBlockAt(int x, int y, int z)
	{
		List<Integer> key = Arrays.asList(x, y, z);
		
		if (!this.blocks.containsKey(key))
			this.blocks.put(key, new StandInBlock(this, x, y, z));
		
		return this.blocks.get(key);
	}
}
