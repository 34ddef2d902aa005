// Stand-in for the game's base class of commands.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;

public abstract class CommandBase
{
    public abstract String func_71517_b();

    public abstract String func_71518_a(ICommandSender sender);

    public abstract int func_82362_a();

    public abstract void func_184881_a(MinecraftServer server, ICommandSender sender,
            String[] args) throws CommandException;

    /**
     * Errors here are plain CommandExceptions with English text; the game throws
     * NumberInvalidException carrying a translation key.
     */
    public static int func_175755_a(String word) throws CommandException
    {
        try
        {
            return Integer.parseInt(word);
        }
        catch (NumberFormatException e)
        {
            throw new CommandException("'" + word + "' is not a number");
        }
    }

    public static int func_180528_a(String word, int min) throws CommandException
    {
        int n = func_175755_a(word);
        if (n < min)
        {
            throw new CommandException(n + " is too small, at least " + min);
        }
        return n;
    }
}
