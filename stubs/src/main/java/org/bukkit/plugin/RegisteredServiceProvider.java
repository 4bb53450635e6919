// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T>
{
	private final T provider;
	
	public RegisteredServiceProvider(T provider)
	{
		this.provider = provider;
	}
	
	public T getProvider()
	{
		return this.provider;
	}
}
