// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.command;

/**
 * A command that a plug-in declares in its plugin.yml.
 */
public class PluginCommand extends Command
{
	private final String usage;
	private CommandExecutor executor;
	
	public PluginCommand(String usage)
	{
		this.usage = usage;
	}
	
	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}
	
	/**
	 * Hands the command to its executor; when that returns false, the sender gets the usage text.
	 */
	public boolean execute(CommandSender sender, String label, String[] args)
	{
		if (this.executor.onCommand(sender, this, label, args))
			return true;
		
		if (this.usage != null)
			sender.sendMessage(this.usage.replace("<command>", label));
		
		return false;
	}
}
