// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit;

public enum ChatColor
{
	DARK_GREEN('2'), DARK_RED('4'), GOLD('6'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c');
	
	private final char code;
	
	ChatColor(char code)
	{
		this.code = code;
	}
	
	@Override
	public String toString()
	{
		return "\u00A7" + this.code;
	}
}
