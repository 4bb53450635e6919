// Stand-in server's own part, not the real one: a block with a type, and a facing for dispensers.
package standin;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.material.Directional;
import org.bukkit.material.MaterialData;

public class StandInBlock implements Block, BlockState
{
	// The step each BlockFace takes in X, Y and Z, in the order BlockFace declares them.
	private static final int[][] STEPS = { { 0, 0, -1 }, { 1, 0, 0 }, { 0, 0, 1 }, { -1, 0, 0 }, { 0, 1, 0 }, { 0, -1, 0 }, { 0, 0, 0 } };
	
	private final StandInWorld world;
	private final int x;
	private final int y;
	private final int z;
	private Material type = Material.AIR;
	private BlockFace facing;
	
	StandInBlock(StandInWorld world, int x, int y, int z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public StandInBlock setType(Material type)
	{
		this.type = type;
		return this;
	}
	
	public StandInBlock setFacing(BlockFace facing)
	{
		this.facing = facing;
		return this;
	}
	
	public Location getLocation()
	{
		return new Location(this.world, this.x, this.z);
	}
	
	public Chunk getChunk()
	{
		return getLocation().getChunk();
	}
	
	public Block getRelative(BlockFace face, int distance)
	{
		int[] step = STEPS[face.ordinal()];
		return this.world.getBlockAt(this.x + step[0] * distance, this.y + step[1] * distance, this.z + step[2] * distance);
	}
	
	public Material getType()
	{
		return this.type;
	}
	
	public BlockState getState()
	{
		return this;
	}
	
	/**
	 * Directional data for a block given a facing, plain data for any other.
	 */
	public MaterialData getData()
	{
		return this.facing == null ? new MaterialData() : new Facing(this.facing);
	}
	
	public BlockFace getFace(Block block)
	{
		for (BlockFace face : BlockFace.values())
		{
			if (getRelative(face, 1) == block)
				return face;
		}
		
		return null;
	}
	
	private static class Facing extends MaterialData implements Directional
	{
		private final BlockFace facing;
		
		Facing(BlockFace facing)
		{
			this.facing = facing;
		}
		
		public BlockFace getFacing()
		{
			return this.facing;
		}
	}
}
