// Stand-in for the loader's client command manager, which has no server.
package net.minecraftforge.client;

import net.minecraft.command.CommandHandler;

public class ClientCommandHandler extends CommandHandler
{
    public static final ClientCommandHandler instance = new ClientCommandHandler();

    private ClientCommandHandler()
    {
        super(null);
    }
}
