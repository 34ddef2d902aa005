/*
 * At init, puts the raw-argument capture, CommandForinto.TickHandler and this object on the event
 * bus, and on the client side also registers /forintoc and its own tick handler. /forinto joins a
 * server's commands only when that server starts. A player's logout is passed on to
 * CommandForinto.removeSender.
 */
package talnevia;

import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;

/** Registers the commands, their tick handlers and the argument capture. */
@Mod(modid = "forinto")
public class ForintoMod
{
    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        MinecraftForge.EVENT_BUS.register(new ForintoRawArgsCapture());
        MinecraftForge.EVENT_BUS.register(new CommandForinto.TickHandler());
        // Registering this object is what lets onPlayerLoggedOut receive logout events.
        MinecraftForge.EVENT_BUS.register(this);
        // /forintoc goes to the client's own command handler, never to the server's.
        if (event.getSide() == Side.CLIENT)
        {
            ClientCommandHandler.instance.func_71560_a(new CommandForintoc());
            MinecraftForge.EVENT_BUS.register(new CommandForintoc.TickHandler());
        }
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event)
    {
        event.registerServerCommand(new CommandForinto());
    }

    /** A player who leaves the server ends their /forinto loop. */
    @SubscribeEvent
    public void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event)
    {
        CommandForinto.removeSender(event.player);
    }
}
