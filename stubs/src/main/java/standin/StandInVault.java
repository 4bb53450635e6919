// Stand-in for the Vault plug-in, not the real one: an in-memory bank as the economy provider.
package standin;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.plugin.Plugin;

/**
 * Made on a server, it is installed there as the plug-in named Vault and registered as the
 * Economy provider. Balances start empty.
 */
public class StandInVault implements Plugin, Economy
{
	private final Map<String, Double> balances = new HashMap<String, Double>();
	
	public StandInVault(StandInServer server)
	{
		server.addPlugin("Vault", this);
		server.register(Economy.class, this);
	}
	
	/**
	 * Opens the player's account if it has none, and adds the amount to it.
	 */
	public void deposit(String playerName, double amount)
	{
		this.balances.put(playerName, getBalance(playerName) + amount);
	}
	
	public double getBalance(String playerName)
	{
		return this.balances.containsKey(playerName) ? this.balances.get(playerName) : 0;
	}
	
	/**
	 * Fails, changing nothing, for a player with no account or a balance short of the amount.
	 */
	public EconomyResponse withdrawPlayer(String playerName, double amount)
	{
		if (!this.balances.containsKey(playerName) || getBalance(playerName) < amount)
			return new EconomyResponse(false);
		
		this.balances.put(playerName, getBalance(playerName) - amount);
		return new EconomyResponse(true);
	}
	
	public String format(double amount)
	{
		return String.format(Locale.ROOT, "%.2f", amount);
	}
}
