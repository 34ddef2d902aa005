// Stand-in for the game's command manager.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;

public class CommandHandler
{
    private final Map<String, CommandBase> commands = new HashMap<String, CommandBase>();
    private final MinecraftServer server;

    public CommandHandler(MinecraftServer server)
    {
        this.server = server;
    }

    public void func_71560_a(CommandBase command)
    {
        commands.put(command.func_71517_b(), command);
    }

    /** Runs a typed line; 0 when no command has its first word. */
    public int func_71556_a(ICommandSender sender, String line)
    {
        String[] words = (line.startsWith("/") ? line.substring(1) : line).trim().split("\\s+");
        CommandBase command = commands.get(words[0]);
        if (command == null)
        {
            return 0;
        }
        CommandEvent event = new CommandEvent(command, Arrays.copyOfRange(words, 1, words.length));
        MinecraftForge.EVENT_BUS.post(event);
        try
        {
            // Runs with no permission check and no way to cancel through the event, both of which
            // the game's handler has.
            command.func_184881_a(server, sender, event.getParameters());
        }
        catch (CommandException e)
        {
            sender.func_145747_a(new TextComponentString(e.getMessage()));
        }
        return 1;
    }
}
