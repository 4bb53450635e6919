/*
 * Handles the /chunk command for players, covering claiming, abandoning, trusting and untrusting
 * the chunk they stand in, plus admin-only subcommands for counts, forced unclaims and saves. Each
 * call looks up the sender's current chunk once through the shared chunk storage and works out
 * their claim limit. It then dispatches on the first argument. Claims and trust lists are changed
 * only through that storage and the iChunk objects it returns. When an economy is available,
 * claiming first withdraws the configured cost.
 */
package hexagon.iChunk.commands;

import hexagon.iChunk.GlobalConfigs;
import hexagon.iChunk.iChunk;
import hexagon.iChunk.iChunkCore;

import java.io.IOException;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChunkCommandExcecutor
        implements CommandExecutor {

    /**
     * Used only to report that the console tried to run the command, since the console has no
     * location or chunk.
     */
    private final Logger logger;

    public ChunkCommandExcecutor(Logger logger) {
        this.logger = logger;
    }

    /**
     * Returns false when the sender is the console, lacks the base permission, gives no arguments
     * or gives an unknown subcommand. Bukkit then shows the command's usage text. Every handled
     * subcommand returns true, even when it refuses the action.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {
        if (!(sender instanceof Player))
            logger.info("The console can't excecute this command.");
        else {
            Player player = (Player) sender;

            if (!player.hasPermission("iChunk.command.chunk"))
                player.sendMessage("You don't have permission to use this command.");
            else {
                // Checked before any lookup so that args[0] below is always present.
                if (args.length == 0) {
                    player.sendMessage(ChatColor.RED + "Not enough parameters.");
                    return false;
                }

                Chunk chunk = player.getLocation().getChunk();
                // The rest of the method treats the result as non-null and uses isProtected to
                // tell a claimed chunk from an unclaimed one.
                iChunk ichunk = iChunkCore.getChunkStorage().getIChunk(chunk, chunk.getWorld().getName());
                // Worked out before dispatch because both claim and info use it; VIP players get
                // the VIP limit, everyone else the default.
                final int claimLimit = player.hasPermission("iChunk.vip") ? GlobalConfigs.VIP_CLAIM_LIMIT : GlobalConfigs.DEFAULT_CLAIM_LIMIT;
                if (args[0].equalsIgnoreCase("claim")) {
                    // Uses >= so reaching the limit exactly already blocks the claim: with a limit
                    // of 5 and 5 owned chunks, the claim is refused.
                    if (iChunkCore.getChunkStorage().getOwnedChunksCount(player.getName()) >= claimLimit) {
                        player.sendMessage("You've reached the limit of claimed chunks.");
                        return true;
                    }

                    // Ownership is compared case-insensitively here and in every other subcommand,
                    // so "Steve" and "steve" count as the same owner.
                    if (ichunk.isProtected()) {
                        if (ichunk.getOwnerName().equalsIgnoreCase(player.getName())) {
                            player.sendMessage(ChatColor.GREEN + "You already own this chunk.");
                            return true;
                        }

                        player.sendMessage(ChatColor.RED + "This chunk is already claimed by another player.");
                        return true;
                    }

                    // With no economy the claim is free. The limit and ownership checks run before
                    // any money is touched, so a refused claim never charges the player.
                    if (iChunkCore.getEconomy() != null) {                    
                        Economy econ = iChunkCore.getEconomy();
                        // A balance equal to the cost is enough: with a cost of 100, a balance of
                        // 100 passes and leaves 0.
                        if(!(econ.getBalance(player.getName()) >= GlobalConfigs.CHUNK_CLAIM_COST)) {
                            player.sendMessage(ChatColor.RED + "You don't have enough money to buy this chunk.");
                            return true;
                        } else {
                            // The withdrawal can still fail after the balance check; the method
                            // then returns before the storage is changed, so no claim is made.
                            if (!(econ.withdrawPlayer(player.getName(), GlobalConfigs.CHUNK_CLAIM_COST).transactionSuccess())) {
                                player.sendMessage(ChatColor.GRAY + "Something went wrong with the transaction.");
                                return true;
                            }
    
                            player.sendMessage(ChatColor.GOLD + econ.format(GlobalConfigs.CHUNK_CLAIM_COST) + " coins has been debited from your bank account.");
                        }
                    }

                    // Adds a new iChunk with the player as owner at the looked-up chunk's
                    // coordinates, instead of changing the looked-up object.
                    iChunkCore.getChunkStorage().add(new iChunk(ichunk.getX(), ichunk.getZ(), player.getName(), player.getLocation().getWorld().getName()));
                    player.sendMessage(ChatColor.DARK_GREEN + "You've successfully claimed this chunk.");
                    // The owned count is queried again after the add, so the remaining number
                    // reflects the storage as it stands with the new claim.
                    player.sendMessage(ChatColor.GOLD + "You can still claim " + (claimLimit - iChunkCore.getChunkStorage().getOwnedChunksCount(player.getName())) + " chunks.");
                    return true;
                }
                else if (args[0].equalsIgnoreCase("abandon")) {
                    // Only the owner can abandon; admins use unclaim instead, which skips the
                    // owner check.
                    if (ichunk.isProtected()) {
                        if (ichunk.getOwnerName().equalsIgnoreCase(player.getName())) {
                            iChunkCore.getChunkStorage().remove(ichunk);
                            player.sendMessage(ChatColor.GRAY + "You've abandoned this chunk.");
                        }
                        else
                            player.sendMessage(ChatColor.RED + "You do not own this chunk.");
                    }
                    else
                        player.sendMessage(ChatColor.RED + "This chunk is not claimed by anyone.");

                    return true;
                }
                else if (args[0].equalsIgnoreCase("info")) {
                    if (ichunk.isProtected()) {
                        // The figure after the slash is the limit of the player running info, not
                        // the owner's.
                        player.sendMessage(ChatColor.GOLD + "Owner: " + ichunk.getOwnerName() + " (" + iChunkCore.getChunkStorage().getOwnedChunksCount(ichunk.getOwnerName()) + "/" + claimLimit + ")");
                        player.sendMessage(ChatColor.GREEN + "Location: " + ichunk.getX() + ", " + ichunk.getZ() + " ("+ ichunk.getWorldName() + ")");

                        if (!ichunk.getTrustedPlayers().isEmpty()) {
                            player.sendMessage(ChatColor.AQUA + "Trusted players:");
                            // Sends each trusted name as a separate message line.
                            player.sendMessage(ichunk.getTrustedPlayers().toArray(new String[ichunk.getTrustedPlayers().size()]));
                        }

                        return true;
                    }

                    player.sendMessage(ChatColor.RED +"This chunk is not claimed.");
                    return true;
                }
                else if (args[0].equalsIgnoreCase("trust")) {
                    if (args.length < 2) {
                        player.sendMessage("Length: " + args.length);
                        player.sendMessage(ChatColor.RED + "Not enough parameters.");
                        return true;
                    }

                    // Case-insensitive, so a player cannot trust themselves under different
                    // casing.
                    if (player.getName().equalsIgnoreCase(args[1])) {
                        player.sendMessage(ChatColor.RED + "You can't use this command on yourself.");
                        return true;
                    }

                    if (ichunk.isProtected()) {
                        if (ichunk.getOwnerName().equalsIgnoreCase(player.getName())) {
                            // Changes the trust list on the iChunk returned by storage directly;
                            // it is not re-added to the storage.
                            ichunk.addTrustedUser(args[1]);
                            player.sendMessage(ChatColor.GOLD + "Trusted " + args[1] + " to this chunk.");
                        }
                        else
                            player.sendMessage(ChatColor.RED + "You do not own this chunk.");
                    }
                    else
                        player.sendMessage(ChatColor.RED + "This chunk is not claimed by anyone.");

                    return true;
                }
                else if (args[0].equalsIgnoreCase("untrust")) {
                    if (args.length < 2) {
                        player.sendMessage(ChatColor.RED + "Not enough parameters.");
                        return true;
                    }

                    if (ichunk.isProtected()) {
                        if (ichunk.getOwnerName().equalsIgnoreCase(player.getName())) {
                            // No self-check is needed here. The confirmation is sent whenever the
                            // owner runs it, since the result of removeTrustedUser is not checked.
                            ichunk.removeTrustedUser(args[1]);
                            player.sendMessage(ChatColor.GRAY + "Untrusted " + args[1] + " to this chunk.");
                        }
                        else
                            player.sendMessage(ChatColor.RED + "You do not own this chunk.");
                    }
                    else
                        player.sendMessage(ChatColor.RED + "This chunk is not claimed by anyone.");
                    return true;
                }
                else if (args[0].equalsIgnoreCase("loaded")) {
                    // Admin subcommands check iChunk.admin on top of the base permission already
                    // required above.
                    if (!player.hasPermission("iChunk.admin")) {
                        player.sendMessage(ChatColor.RED + "You don't have permission to do that.");
                        return true;
                    }

                    player.sendMessage(ChatColor.GREEN + "Claimed chunks: " + iChunkCore.getChunkStorage().getChunksCount());
                    return true;
                }
                else if (args[0].equalsIgnoreCase("unclaim")) {
                    if (!player.hasPermission("iChunk.admin")) {
                        player.sendMessage(ChatColor.RED + "You don't have permission to do that.");
                        return true;
                    }

                    // Removes any claim regardless of owner, unlike abandon.
                    if (ichunk.isProtected()) {
                        player.sendMessage(ChatColor.GRAY + "Successfully unclaimed this chunk.");
                        iChunkCore.getChunkStorage().remove(ichunk);
                    } else
                        player.sendMessage(ChatColor.RED + "Nothing to unclaim.");

                    return true;
                }
                else if (args[0].equalsIgnoreCase("forcesave")) {
                    if (!player.hasPermission("iChunk.admin")) {
                        player.sendMessage(ChatColor.RED + "You don't have permission to do that.");
                        return true;
                    }

                    // An IOException from saving is printed on the console, and the admin is told
                    // that the save failed.
                    try {
                        iChunkCore.getChunkStorage().saveChunks();
                        player.sendMessage(ChatColor.GREEN + "Successfully forced chunk save.");
                    } catch (IOException e) {
                        e.printStackTrace();
                        player.sendMessage(ChatColor.RED + "Could not save the chunks.");
                    }

                    return true;
                }
                else if (args[0].equalsIgnoreCase("help")) {
                    player.sendMessage(ChatColor.DARK_GREEN + "/chunk claim - " + ChatColor.GREEN + "Claims the chunk you're standing.");
                    player.sendMessage(ChatColor.DARK_GREEN + "/chunk abandon - " + ChatColor.GREEN + "Abandons the chunk you're standing (if you own it).");
                    player.sendMessage(ChatColor.DARK_GREEN + "/chunk trust <playerName> - " + ChatColor.GREEN + "Trusts target player to modify the chunk you're standing in.");
                    player.sendMessage(ChatColor.DARK_GREEN + "/chunk untrust <playerName> - " + ChatColor.GREEN + "Untrust the player for the chunk you're standing.");
                    player.sendMessage(ChatColor.DARK_GREEN + "/chunk info - " + ChatColor.GREEN + "Displays information about the chunk you're standing.");
                    // Admin subcommands are listed only to players who could use them.
                    if (player.hasPermission("iChunk.admin")) {
                        player.sendMessage("");
                        player.sendMessage(ChatColor.DARK_RED + "/chunk loaded - " + ChatColor.RED + "Displays the amount of chunk claimed.");
                        player.sendMessage(ChatColor.DARK_RED + "/chunk unclaim - " + ChatColor.RED + "Unclaims the chunk you're standing.");
                        player.sendMessage(ChatColor.DARK_RED + "/chunk forcesave - " + ChatColor.RED + "Forces all chunks to be saved.");
                    }

                    return true;
                }
            }
        }

        return false;
    }
}
