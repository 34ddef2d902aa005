// Stand-in for the game's server: its command manager and its tick.
package net.minecraft.server;

import net.minecraft.command.CommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class MinecraftServer
{
    private final CommandHandler commandManager = new CommandHandler(this);

    public CommandHandler func_71187_D()
    {
        return commandManager;
    }

    /**
     * Only posts the two tick events; the game's tick also updates its worlds.
     */
    public void func_71217_p()
    {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
