// Stand-in for Vault's economy API, which no registry here serves: only what iChunk calls.
package net.milkbowl.vault.economy;

public interface Economy
{
	double getBalance(String playerName);
	
	EconomyResponse withdrawPlayer(String playerName, double amount);
	
	String format(double amount);
}
