// Stand-in server's own part, not the real one: loads a plug-in from its jar or classes folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

/**
 * Reads plugin.yml from the plug-in's own jar or folder and makes its main class. Classes are taken
 * from the plug-in first, so each load starts with fresh static fields, as on a new server start.
 */
public class PluginClassLoader extends URLClassLoader
{
	final Server server;
	final String name;
	final Logger logger;
	final File dataFolder;
	final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final JavaPlugin plugin;
	
	@SuppressWarnings("unchecked")
	public PluginClassLoader(Server server, File source, File pluginsFolder) throws IOException, ReflectiveOperationException
	{
		super(new URL[] { source.toURI().toURL() }, PluginClassLoader.class.getClassLoader());
		this.server = server;
		
		Map<String, Object> description;
		try (InputStream in = findResource("plugin.yml").openStream())
		{
			description = new Yaml().load(in);
		}
		
		this.name = (String) description.get("name");
		this.logger = Logger.getLogger(this.name);
		this.dataFolder = new File(pluginsFolder, this.name);
		
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		if (declared != null)
		{
			for (Map.Entry<String, Map<String, Object>> command : declared.entrySet())
				this.commands.put(command.getKey().toLowerCase(), new PluginCommand(command.getValue() == null ? null : (String) command.getValue().get("usage")));
		}
		
		this.plugin = (JavaPlugin) loadClass((String) description.get("main")).newInstance();
		this.plugin.loader = this;
	}
	
	public String getName()
	{
		return this.name;
	}
	
	public JavaPlugin getPlugin()
	{
		return this.plugin;
	}
	
	@Override
	protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException
	{
		synchronized (getClassLoadingLock(className))
		{
			Class<?> found = findLoadedClass(className);
			
			if (found == null)
			{
				try
				{
					found = findClass(className);
				}
				catch (ClassNotFoundException notInPlugin)
				{
					return getParent().loadClass(className);
				}
			}
			
			return found;
		}
	}
}
