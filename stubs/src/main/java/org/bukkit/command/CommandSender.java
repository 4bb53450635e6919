// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.command;

public interface CommandSender
{
	void sendMessage(String message);
	
	void sendMessage(String[] messages);
	
	boolean hasPermission(String name);
	
	String getName();
}
