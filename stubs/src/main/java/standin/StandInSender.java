// Stand-in server's own part, not the real one: someone who types commands and is told things.
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;

/**
 * Has only the permissions given to it, and records every message it is told.
 */
public class StandInSender implements CommandSender
{
	private final String name;
	private final Set<String> permissions = new HashSet<String>();
	private final List<String> messages = new ArrayList<String>();
	
	public StandInSender(String name)
	{
		this.name = name;
	}
	
	public String getName()
	{
		return this.name;
	}
	
	public void grant(String... names)
	{
		for (String permission : names)
			this.permissions.add(permission.toLowerCase());
	}
	
	public boolean hasPermission(String permission)
	{
		return this.permissions.contains(permission.toLowerCase());
	}
	
	public void sendMessage(String message)
	{
		this.messages.add(message);
	}
	
	public void sendMessage(String[] lines)
	{
		for (String message : lines)
			sendMessage(message);
	}
	
	/**
	 * Every message told so far, oldest first.
	 */
	public List<String> getMessages()
	{
		return this.messages;
	}
}
