/*
 * Holds the state of one counted command loop and performs one step of it per call. Callers
 * construct it, call runIteration whenever ticksUntilNext reaches zero, and stop once isFinished
 * is true. The Dispatcher decides where each resolved command is sent.
 */
package talnevia;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

/**
 * Ortak dongu mantigi. Bir calistirma durumunu tutar (for-do).
 * Placeholder'lar: @{i}, @{i_c}, @{i_s}, @{x}, @{y}, @{z}.
 * Birden fazla komut "||" ile ayrilir.
 */
public class ForintoLoop
{
    public final ICommandSender sender;
    public final MinecraftServer server;
    public final int end;
    public final int step;
    public final int tickDelay;
    public final String commandTemplate;

    public final int startValue;
    public final int count;

    public final Dispatcher dispatcher;

    public int current;
    public int ticksUntilNext;

    public ForintoLoop(ICommandSender sender, MinecraftServer server,
                       int start, int end, int tickDelay, String commandTemplate,
                       Dispatcher dispatcher)
    {
        this.sender = sender;
        this.server = server;
        this.end = end;
        // The direction comes from the bounds: start 5 and end 2 give step -1 and count 4,
        // visiting 5, 4, 3, 2.
        this.step = (end >= start) ? 1 : -1;
        // A negative delay acts as 0.
        this.tickDelay = Math.max(0, tickDelay);
        this.commandTemplate = commandTemplate;
        this.startValue = start;
        this.count = Math.abs(end - start) + 1;
        this.dispatcher = dispatcher;
        this.current = start;
        this.ticksUntilNext = this.tickDelay;
    }

    public boolean isFinished()
    {
        // After the last value runs, current has moved one step past end. With start 1 and end 3,
        // current is 4 after three runs.
        return (step > 0) ? (current > end) : (current < end);
    }

    public void runIteration()
    {
        Map<String, String> vars = new LinkedHashMap<String, String>();
        vars.put("i", Integer.toString(current));
        vars.put("i_c", Integer.toString(count));
        vars.put("i_s", Integer.toString(startValue));
        // When there is no position, the x, y and z placeholders stay in the text unchanged.
        BlockPos pos = sender.func_180425_c();
        if (pos != null)
        {
            vars.put("x", Integer.toString(pos.func_177958_n()));
            vars.put("y", Integer.toString(pos.func_177956_o()));
            vars.put("z", Integer.toString(pos.func_177952_p()));
        }

        String resolved = commandTemplate;
        for (Map.Entry<String, String> e : vars.entrySet())
        {
            resolved = resolved.replace("@{" + e.getKey() + "}", e.getValue());
        }

        // Splits on "||" with any surrounding whitespace and drops empty pieces. For example, "say
        // @{i} || say done" at i=2 sends "say 2" and then "say done".
        for (String part : resolved.split("\\s*\\|\\|\\s*"))
        {
            part = part.trim();
            if (!part.isEmpty())
            {
                dispatcher.dispatch(server, sender, part);
            }
        }

        // Advancing the value and resetting the delay happen after dispatch, so the placeholders
        // see the value being run.
        current += step;
        ticksUntilNext = tickDelay;
    }

    public interface Dispatcher
    {
        void dispatch(MinecraftServer server, ICommandSender sender, String cmd);
    }
}
