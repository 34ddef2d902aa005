/*
 * Client-side version of the loop command: it repeats a command over an integer range and sends
 * each resolved command through the local client command handler. Executions keep one ForintoLoop
 * per sender in this class's own ACTIVE map, run the first value immediately, and stop a loop
 * already stored for that sender. TickHandler advances the loops at the end of each client tick
 * and clears them all once there is no player. It also tells the sender when a loop completes.
 */
package talnevia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Istemci-tarafli donguler.
 *
 * Komut: /forintoc start end delay_ticks komut...
 */
@SideOnly(Side.CLIENT)
public class CommandForintoc extends CommandBase
{

    /**
     * This map is separate from the server command's map, so client and server loops for one
     * sender are tracked and stopped independently.
     */
    private static final Map<ICommandSender, ForintoLoop> ACTIVE =
            new HashMap<ICommandSender, ForintoLoop>();

    private static final ForintoLoop.Dispatcher CLIENT_DISPATCH = new ForintoLoop.Dispatcher()
    {
        // The server argument is ignored here, and commands go to the client handler instead of
        // the server.
        public void dispatch(MinecraftServer server, ICommandSender sender, String cmd)
        {
            // Komutu yerel istemci komut yoneticisi icra eder.
            ClientCommandHandler.instance.func_71556_a(sender, cmd);
        }
    };

    @Override
    public String func_71517_b()
    {
        return "forintoc";
    }

    @Override
    public String func_71518_a(ICommandSender sender)
    {
        return "/forintoc <start> <end> <tick delay> <command>";
    }

    @Override
    public int func_82362_a()
    {
        return 2;
    }

    @Override
    public void func_184881_a(MinecraftServer server,
                        ICommandSender sender, String[] args) throws CommandException
    {

        // This uses the forintoc slot, not the forinto one, so the two commands' captured raw
        // arguments do not mix. The slot is cleared after one use.
        if (ForintoRawArgsCapture.lastRawForintocArgs != null)
        {
            args = ForintoRawArgsCapture.lastRawForintocArgs;
            ForintoRawArgsCapture.lastRawForintocArgs = null;
        }

        if (args.length < 4)
        {
            throw new WrongUsageException(func_71518_a(sender));
        }

        // A stored loop for this sender makes this call a stop: the entry is dropped and no new
        // loop starts.
        if (ACTIVE.remove(sender) != null)
        {
            return;
        }

        int start = func_175755_a(args[0]);
        int end = func_175755_a(args[1]);
        int tickDelay = func_180528_a(args[2], 0);
        String command = String.join(" ", Arrays.copyOfRange(args, 3, args.length));

        ForintoLoop loop = new ForintoLoop(sender, server, start, end, tickDelay, command,
                CLIENT_DISPATCH);

        ACTIVE.put(sender, loop);

        // A loop that finishes here sends no completion message; only the tick handler reports
        // completion.
        loop.runIteration();

        // Icra aninda bitmis (tek tur) donguyu aktif haritada tutma.
        if (loop.isFinished())
        {
            ACTIVE.remove(sender);
        }
    }

    @SideOnly(Side.CLIENT)
    public static class TickHandler
    {
        @SubscribeEvent
        public void onClientTick(TickEvent.ClientTickEvent event)
        {
            if (event.phase != TickEvent.Phase.END || ACTIVE.isEmpty())
            {
                return;
            }

            // Dunyadan cikis yapildiysa (player null) islevsiz donguleri temizle.
            if (Minecraft.func_71410_x().field_71439_g == null)
            {
                ACTIVE.clear();
                return;
            }

            // A copy is iterated because entries are removed during the pass.
            for (ForintoLoop loop : new ArrayList<ForintoLoop>(ACTIVE.values()))
            {
                // The timing matches the server handler: one run every tickDelay ticks, or every
                // tick when tickDelay is 0.
                loop.ticksUntilNext--;
                if (loop.ticksUntilNext <= 0)
                {
                    loop.runIteration();
                    if (loop.isFinished())
                    {
                        ACTIVE.remove(loop.sender, loop);
                        loop.sender.func_145747_a(
                                new TextComponentString("Forintoc: dongu tamamlandi."));
                    }
                }
            }
        }
    }
}
