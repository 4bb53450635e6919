// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends Entity, CommandSender
{
}
