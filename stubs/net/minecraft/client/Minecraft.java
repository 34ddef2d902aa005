// Stand-in for the game's client: its player and its tick.
package net.minecraft.client;

import net.minecraft.command.ICommandSender;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class Minecraft
{
    private static final Minecraft INSTANCE = new Minecraft();

    /** The player; null while no world is loaded. */
    public ICommandSender field_71439_g;

    public static Minecraft func_71410_x()
    {
        return INSTANCE;
    }

    public void func_71407_l()
    {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
