// Stand-in for the game's command error, sent back to the sender.
package net.minecraft.command;

public class CommandException extends Exception
{
    public CommandException(String message)
    {
        super(message);
    }
}
