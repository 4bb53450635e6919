// Stand-in for a Bukkit server, not the real one: just enough of a server to run a plug-in.
package standin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;

/**
 * A server on a folder: it loads plug-ins into plugins/ there, runs typed commands, calls event
 * handlers in priority order and keeps the services that plug-ins register.
 */
public class StandInServer implements Server, PluginManager, ServicesManager
{
	private final Logger logger = Logger.getLogger("Server");
	private final File pluginsFolder;
	private final StandInSender console = new StandInSender("CONSOLE");
	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<Map.Entry<Listener, Method>>();
	private final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();
	
	public StandInServer(File folder)
	{
		this.pluginsFolder = new File(folder, "plugins");
	}
	
	/**
	 * Loads the plug-in in the jar or classes folder through its plugin.yml, and enables it.
	 */
	public JavaPlugin loadPlugin(File source) throws Exception
	{
		PluginClassLoader loader = new PluginClassLoader(this, source, this.pluginsFolder);
		this.plugins.put(loader.getName(), loader.getPlugin());
		loader.getPlugin().onEnable();
		return loader.getPlugin();
	}
	
	/**
	 * Disables every plug-in, as the server does when it stops.
	 */
	public void shutdown()
	{
		for (Plugin plugin : this.plugins.values())
		{
			if (plugin instanceof JavaPlugin)
				((JavaPlugin) plugin).onDisable();
		}
	}
	
	public void addPlugin(String name, Plugin plugin)
	{
		this.plugins.put(name, plugin);
	}
	
	public <T> void register(Class<T> service, T provider)
	{
		this.services.put(service, provider);
	}
	
	public StandInSender getConsoleSender()
	{
		return this.console;
	}
	
	/**
	 * Runs a line as the sender typed it after the slash: "chunk trust Bob" reaches the executor of
	 * /chunk with the label chunk and the args [trust, Bob].
	 */
	public boolean dispatchCommand(CommandSender sender, String line)
	{
		String[] words = line.split(" ");
		
		for (Plugin plugin : this.plugins.values())
		{
			PluginCommand command = plugin instanceof JavaPlugin ? ((JavaPlugin) plugin).getCommand(words[0]) : null;
			
			if (command != null)
				return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		
		sender.sendMessage("Unknown command.");
		return false;
	}
	
	public Logger getLogger()
	{
		return this.logger;
	}
	
	public PluginManager getPluginManager()
	{
		return this;
	}
	
	public ServicesManager getServicesManager()
	{
		return this;
	}
	
	public void registerEvents(Listener listener, Plugin plugin)
	{
		for (Method method : listener.getClass().getDeclaredMethods())
		{
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0]))
			{
				method.setAccessible(true);
				this.handlers.add(new SimpleEntry<Listener, Method>(listener, method));
			}
		}
	}
	
	/**
	 * A handler that throws is logged, and the handlers after it still run.
	 */
	public void callEvent(Event event)
	{
		for (EventPriority priority : EventPriority.values())
		{
			for (Map.Entry<Listener, Method> handler : this.handlers)
			{
				Method method = handler.getValue();
				
				if (method.getParameterTypes()[0] != event.getClass() || method.getAnnotation(EventHandler.class).priority() != priority)
					continue;
				
				try
				{
					method.invoke(handler.getKey(), event);
				}
				catch (InvocationTargetException exception)
				{
					this.logger.log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + handler.getKey().getClass().getName(), exception.getCause());
				}
				catch (IllegalAccessException exception)
				{
					throw new IllegalStateException(exception);
				}
			}
		}
	}
	
	public Plugin getPlugin(String name)
	{
		return this.plugins.get(name);
	}
	
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service)
	{
		Object provider = this.services.get(service);
		return provider == null ? null : new RegisteredServiceProvider<T>(service.cast(provider));
	}
}
