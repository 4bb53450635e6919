// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public interface Server
{
	Logger getLogger();
	
	PluginManager getPluginManager();
	
	ServicesManager getServicesManager();
}
