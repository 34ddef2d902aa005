// Stand-in for the loader's tick events.
package net.minecraftforge.fml.common.gameevent;

public class TickEvent
{
    public enum Phase
    {
        START, END
    }

    /**
     * Only the phase is kept; the loader's events also carry type and side.
     */
    public final Phase phase;

    public TickEvent(Phase phase)
    {
        this.phase = phase;
    }

    public static class ServerTickEvent extends TickEvent
    {
        public ServerTickEvent(Phase phase)
        {
            super(phase);
        }
    }

    public static class ClientTickEvent extends TickEvent
    {
        public ClientTickEvent(Phase phase)
        {
            super(phase);
        }
    }
}
