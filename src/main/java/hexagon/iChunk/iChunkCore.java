/*
 * Plugin entry point: on enable it registers the chunk command and the protection listeners, reads
 * saved claims into one static iChunkStorage, loads settings into GlobalConfigs and hooks a Vault
 * economy when one is registered. On disable it writes the claims back, unless reading them
 * failed, and then stores GlobalConfigs into config.yml. The data folder, store and economy are
 * static and reached through the static getters, and the data folder is set only in onEnable, so
 * the storage file paths depend on enable having run.
 */
package hexagon.iChunk;

import hexagon.iChunk.commands.ChunkCommandExcecutor;
import hexagon.iChunk.events.block.BlockBreakEventHandler;
import hexagon.iChunk.events.block.BlockBurnEventHandler;
import hexagon.iChunk.events.block.BlockDispenseEventHandler;
import hexagon.iChunk.events.block.BlockFromToEventHandler;
import hexagon.iChunk.events.block.BlockIgniteEventHandler;
import hexagon.iChunk.events.block.BlockPistonExtendEventHandler;
import hexagon.iChunk.events.block.BlockPistonRetractEventHandler;
import hexagon.iChunk.events.block.BlockPlaceEventHandler;
import hexagon.iChunk.events.block.CropGrowEventHandler;
import hexagon.iChunk.events.entity.EndermanBlockEventHandler;
import hexagon.iChunk.events.entity.EntityExplodeEventHandler;
import hexagon.iChunk.events.entity.ZombieBreakDoorEventHandler;
import hexagon.iChunk.events.player.PlayerBedEnterEventHandler;
import hexagon.iChunk.events.player.PlayerBucketEmptyEventHandler;
import hexagon.iChunk.events.player.PlayerBucketFillEventHandler;
import hexagon.iChunk.events.player.PlayerInteractEntityEventHandler;
import hexagon.iChunk.events.player.PlayerInteractEventHandler;

import java.io.File;
import java.io.IOException;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class iChunkCore extends JavaPlugin
{
	private FileConfiguration pluginConfig;
	/**
	 * Set in onEnable to the data subfolder of the plugin folder and null until then;
	 * iChunkStorage builds its file path from it.
	 */
	private static File        CHUNK_DATA_FOLDER;
	/**
	 * Created with the class, so every caller of getChunkStorage works on this one claim list.
	 */
	private static final iChunkStorage storage = new iChunkStorage();
	
	/**
	 * Stays null when Vault is absent or no Economy provider is registered, so callers of
	 * getEconomy must handle null.
	 */
	private static Economy economy = null;
	/**
	 * Set only in the catch in onEnable; onDisable reads it to decide whether to save.
	 */
	private boolean chunksUnread = false;
	
	@Override
	public void onEnable()
	{
		// Bukkit's getCommand returns null for a command not declared in the plugin description,
		// so the chunk command must be declared there.
		getCommand("chunk").setExecutor(new ChunkCommandExcecutor(getServer().getLogger()));
		
		getServer().getPluginManager().registerEvents(new BlockBreakEventHandler(), this);
		getServer().getPluginManager().registerEvents(new BlockPlaceEventHandler(), this);
		getServer().getPluginManager().registerEvents(new PlayerBedEnterEventHandler(), this);
		getServer().getPluginManager().registerEvents(new PlayerInteractEventHandler(), this);
		getServer().getPluginManager().registerEvents(new CropGrowEventHandler(), this);
		getServer().getPluginManager().registerEvents(new PlayerInteractEntityEventHandler(), this);
		getServer().getPluginManager().registerEvents(new PlayerBucketEmptyEventHandler(), this);
		getServer().getPluginManager().registerEvents(new PlayerBucketFillEventHandler(), this);
		getServer().getPluginManager().registerEvents(new BlockPistonExtendEventHandler(), this);
		getServer().getPluginManager().registerEvents(new BlockPistonRetractEventHandler(), this);
		getServer().getPluginManager().registerEvents(new ZombieBreakDoorEventHandler(), this);
		getServer().getPluginManager().registerEvents(new EntityExplodeEventHandler(), this);
		getServer().getPluginManager().registerEvents(new EndermanBlockEventHandler(), this);
		getServer().getPluginManager().registerEvents(new BlockFromToEventHandler(), this);
		getServer().getPluginManager().registerEvents(new BlockIgniteEventHandler(), this);
		getServer().getPluginManager().registerEvents(new BlockBurnEventHandler(), this);
		getServer().getPluginManager().registerEvents(new BlockDispenseEventHandler(), this);
		
		// Must be set before loadChunks runs, since protectedchunks.flat is resolved inside this
		// folder.
		iChunkCore.CHUNK_DATA_FOLDER = new File(this.getDataFolder().getAbsolutePath() + File.separator + "data" + File.separator);
		
		// A folder that did not exist cannot hold a saved file, so loading is skipped and the
		// store starts empty.
		if (!iChunkCore.CHUNK_DATA_FOLDER.exists())
		{
			if (CHUNK_DATA_FOLDER.mkdirs())
				getLogger().info("Created chunk data folder.");
		}
		else
		{
			// A read error or a record cut short leaves the store holding only the claims read
			// before it, so the file is then not saved over at stop.
			try { storage.loadChunks(); }
			catch (Exception exception)
			{
				this.chunksUnread = true;
				getLogger().severe("Could not read the saved chunks, they won't be saved over: " + exception);
			}
		}
		
		/* Load the config file */
		this.pluginConfig = this.getConfig();
		
		// Only an existing config.yml is read into GlobalConfigs; otherwise the static initial
		// values stay and saveDefaultConfig writes the config.yml bundled in the plugin jar, if
		// there is one.
		if ((new File(this.getDataFolder(), "config.yml")).exists())
		{
			this.getServer().getLogger().info("[iChunk] Loading local configurations.");
			loadGlobalConfigs();
		}
		else
		{
			this.getServer().getLogger().info("[iChunk] Local configs file not found.");
			this.saveDefaultConfig();
		}
		
		/* Hook into the Vault economy if available */
		if (this.getServer().getPluginManager().getPlugin("Vault") != null)
		{
			this.getServer().getLogger().info("[iChunk] Vault plugin detected, building economy hook.");
			// Asks Bukkit's services manager for whichever plugin registered the Economy
			// interface; Vault being loaded does not by itself mean a provider exists.
			final RegisteredServiceProvider<Economy> rsp = this.getServer().getServicesManager().getRegistration(Economy.class);
			
			if (rsp != null)
				economy = rsp.getProvider();
			else
				this.getServer().getLogger().info("[iChunk] No economy service provider found, failed to hook economy.");
		}
	}
	
	@Override
	public void onDisable()
	{
		// Chunks are saved before the config, unless reading them failed at start; an IOException
		// there is dropped and the config is still saved.
		if (!this.chunksUnread)
			try { storage.saveChunks(); } catch (IOException exception) { }
		// Writes the current GlobalConfigs into the config and saves it, so on a first run the
		// initial values end up in config.yml.
		saveGlobalConfigs();
	}
	
	/* Private functions */
	private void loadGlobalConfigs()
	{
		// A key missing from config.yml takes the bundled default config's value if there is one,
		// otherwise the getter's own default of false, 0 or 0.0, not the initial value in
		// GlobalConfigs.
		GlobalConfigs.BLOCK_FIRE_SPREAD     = this.pluginConfig.getBoolean("blockFireSpread");
		GlobalConfigs.BLOCK_LIQUID_SPREAD   = this.pluginConfig.getBoolean("blockLiquidSpread");
		
		GlobalConfigs.DEFAULT_CLAIM_LIMIT   = this.pluginConfig.getInt("defaultClaimLimit");
		GlobalConfigs.VIP_CLAIM_LIMIT       = this.pluginConfig.getInt("vipClaimLimit");
		
		GlobalConfigs.CHUNK_CLAIM_COST      = this.pluginConfig.getDouble("chunkClaimCost");
		
		GlobalConfigs.PROTECT_UNCLAIMED     = this.pluginConfig.getBoolean("protectUnclaimed");
	}
	
	private void saveGlobalConfigs()
	{
		// Key names must match those read in loadGlobalConfigs so each saved value is read back on
		// the next enable.
		this.pluginConfig.set("blockFireSpread", GlobalConfigs.BLOCK_FIRE_SPREAD);
		this.pluginConfig.set("blockLiquidSpread", GlobalConfigs.BLOCK_LIQUID_SPREAD);
		
		this.pluginConfig.set("defaultClaimLimit", GlobalConfigs.DEFAULT_CLAIM_LIMIT);
		this.pluginConfig.set("vipClaimLimit", GlobalConfigs.VIP_CLAIM_LIMIT);
		
		this.pluginConfig.set("chunkClaimCost", GlobalConfigs.CHUNK_CLAIM_COST);
		
		this.pluginConfig.set("protectUnclaimed", GlobalConfigs.PROTECT_UNCLAIMED);
		
		this.saveConfig();
	}
	
	/* Getters */
	public static File getChunkDataFolder()
	{
		return iChunkCore.CHUNK_DATA_FOLDER;
	}
	
	public static iChunkStorage getChunkStorage()
	{
		return iChunkCore.storage;
	}
	
	public static Economy getEconomy()
	{
		return iChunkCore.economy;
	}
}
