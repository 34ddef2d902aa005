// Stand-in for the loader's player events.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.command.ICommandSender;

public class PlayerEvent
{
    public static class PlayerLoggedOutEvent
    {
        /**
         * Typed ICommandSender here; the loader's event holds an EntityPlayer.
         */
        public final ICommandSender player;

        public PlayerLoggedOutEvent(ICommandSender player)
        {
            this.player = player;
        }
    }
}
