/*
 * Runs a command again and again on the server, once for each integer from a start value to an end
 * value, with a tick delay between runs. Each execution stores one ForintoLoop per sender in the
 * shared ACTIVE map and runs the first value at once. TickHandler then advances every stored loop
 * at the end of each server tick and drops each loop when it finishes. Running the command again
 * for a sender whose loop is still stored stops that loop instead of starting a new one.
 */
package talnevia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Komut: /forinto start end delay_ticks komut...
 * Ayni gondericiden tekrar cagrilirsa calisan dongu durdurulur.
 */
public class CommandForinto extends CommandBase
{

    /**
     * Both the command and TickHandler read and change this map. An entry leaves it only when its
     * loop finishes, is stopped, or removeSender is called.
     */
    private static final Map<ICommandSender, ForintoLoop> ACTIVE =
            new HashMap<ICommandSender, ForintoLoop>();

    private static final ForintoLoop.Dispatcher SERVER_DISPATCH = new ForintoLoop.Dispatcher()
    {
        public void dispatch(MinecraftServer server, ICommandSender sender, String cmd)
        {
            server.func_71187_D().func_71556_a(sender, cmd);
        }
    };

    @Override
    public String func_71517_b()
    {
        return "forinto";
    }

    @Override
    public String func_71518_a(ICommandSender sender)
    {
        return "/forinto <start> <end> <tick delay> <command>";
    }

    @Override
    public int func_82362_a()
    {
        return 2; // op
    }

    @Override
    public void func_184881_a(MinecraftServer server,
                        ICommandSender sender, String[] args) throws CommandException
    {

        // When a raw argument array has been stored, it replaces args and is then cleared, so it
        // applies to one execution only.
        if (ForintoRawArgsCapture.lastRawForintoArgs != null)
        {
            args = ForintoRawArgsCapture.lastRawForintoArgs;
            ForintoRawArgsCapture.lastRawForintoArgs = null;
        }

        if (args.length < 4)
        {
            throw new WrongUsageException(func_71518_a(sender));
        }

        // The length check above runs first, so stopping a loop still needs four arguments. A
        // stopped loop is discarded without running any further values.
        if (ACTIVE.remove(sender) != null)
        {
            return;
        }

        int start = func_175755_a(args[0]);
        int end = func_175755_a(args[1]);
        int tickDelay = func_180528_a(args[2], 0);
        String command = String.join(" ", Arrays.copyOfRange(args, 3, args.length));

        ForintoLoop loop = new ForintoLoop(sender, server, start, end, tickDelay, command,
                SERVER_DISPATCH);

        ACTIVE.put(sender, loop);

        // The first value runs immediately and later ones wait for tickDelay ticks. When start
        // equals end the loop is already finished here and never reaches the tick handler.
        loop.runIteration();
        if (loop.isFinished())
        {
            ACTIVE.remove(sender); // tek turluk dongude icradan sonra sil
        }
    }

    public static void removeSender(ICommandSender sender)
    {
        ACTIVE.remove(sender);
    }

    public static class TickHandler
    {
        @SubscribeEvent
        public void onServerTick(TickEvent.ServerTickEvent event)
        {
            if (event.phase != TickEvent.Phase.END || ACTIVE.isEmpty())
            {
                return;
            }
            // A copy is iterated because finishing loops, and commands sent out by runIteration,
            // can change ACTIVE during the pass.
            for (ForintoLoop loop : new ArrayList<ForintoLoop>(ACTIVE.values()))
            {
                // With tickDelay 3 the counter goes 2, 1, 0, so the loop fires on every third
                // tick. With tickDelay 0 it reaches -1 and fires on every tick.
                loop.ticksUntilNext--;
                if (loop.ticksUntilNext <= 0)
                {
                    loop.runIteration();
                    if (loop.isFinished())
                    {
                        // The two-argument remove deletes the entry only while it still maps to
                        // this loop, so a different loop stored for the same sender is kept.
                        ACTIVE.remove(loop.sender, loop); // bitince kaydi sil
                    }
                }
            }
        }
    }
}
