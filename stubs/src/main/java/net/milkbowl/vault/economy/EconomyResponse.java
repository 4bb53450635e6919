// Stand-in for Vault's economy API, which no registry here serves: only what iChunk calls.
package net.milkbowl.vault.economy;

public class EconomyResponse
{
	private final boolean success;
	
	public EconomyResponse(boolean success)
	{
		this.success = success;
	}
	
	public boolean transactionSuccess()
	{
		return this.success;
	}
}
