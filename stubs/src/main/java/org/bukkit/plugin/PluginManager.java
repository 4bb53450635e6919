// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager
{
	/**
	 * Registers every method of the listener marked @EventHandler that takes one event.
	 */
	void registerEvents(Listener listener, Plugin plugin);
	
	/**
	 * Runs the handlers registered for this event's type, lowest priority first.
	 */
	void callEvent(Event event);
	
	/**
	 * The plug-in of that name, or null when it is not installed.
	 */
	Plugin getPlugin(String name);
}
