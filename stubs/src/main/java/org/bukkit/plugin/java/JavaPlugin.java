// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * A plug-in's main class. The PluginClassLoader that made it gives it its server, name, data
 * folder and commands.
 */
public abstract class JavaPlugin implements Plugin
{
	PluginClassLoader loader;
	private FileConfiguration config;
	
	public void onEnable()
	{
	}
	
	public void onDisable()
	{
	}
	
	public Server getServer()
	{
		return this.loader.server;
	}
	
	public Logger getLogger()
	{
		return this.loader.logger;
	}
	
	public File getDataFolder()
	{
		return this.loader.dataFolder;
	}
	
	/**
	 * The command of that name from plugin.yml, or null when plugin.yml does not declare it.
	 */
	public PluginCommand getCommand(String name)
	{
		return this.loader.commands.get(name.toLowerCase());
	}
	
	/**
	 * config.yml in the data folder, read once; keys it lacks fall back to the config.yml bundled in
	 * the plug-in.
	 */
	public FileConfiguration getConfig()
	{
		if (this.config == null)
		{
			try
			{
				this.config = new FileConfiguration(configFile(), this.loader.findResource("config.yml"));
			}
			catch (IOException exception)
			{
				getLogger().log(Level.SEVERE, "Could not read config.yml", exception);
			}
		}
		
		return this.config;
	}
	
	/**
	 * Writes the bundled config.yml into the data folder unless one is there.
	 */
	public void saveDefaultConfig()
	{
		if (configFile().exists())
			return;
		
		try (InputStream in = this.loader.findResource("config.yml").openStream())
		{
			getDataFolder().mkdirs();
			Files.copy(in, configFile().toPath());
		}
		catch (IOException exception)
		{
			getLogger().log(Level.SEVERE, "Could not save config.yml", exception);
		}
	}
	
	public void saveConfig()
	{
		try
		{
			getDataFolder().mkdirs();
			getConfig().save(configFile());
		}
		catch (IOException exception)
		{
			getLogger().log(Level.SEVERE, "Could not save config.yml", exception);
		}
	}
	
	private File configFile()
	{
		return new File(getDataFolder(), "config.yml");
	}
}
