// Stand-in for the loader's event posted before a command runs.
package net.minecraftforge.event;

import net.minecraft.command.CommandBase;

public class CommandEvent
{
    private final CommandBase command;
    private final String[] parameters;

    public CommandEvent(CommandBase command, String[] parameters)
    {
        this.command = command;
        this.parameters = parameters;
    }

    public CommandBase getCommand()
    {
        return command;
    }

    public String[] getParameters()
    {
        return parameters;
    }
}
