// Stand-in for the game's error that gives a command's usage.
package net.minecraft.command;

public class WrongUsageException extends CommandException
{
    public WrongUsageException(String usage)
    {
        super("Usage: " + usage);
    }
}
