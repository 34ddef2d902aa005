/*
 * Drives the mod end to end against the stub game. One server and the client share a recording
 * command, rec, and type sends a line to the client handler first and to the server only when no
 * client command matches. tick advances both sides. Each test then compares what rec recorded, led
 * by its side, and the messages the player got. RUN and the mod's registrations are static and
 * shared by every test, so newPlayer resets RUN and the client player before each one.
 */
package talnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;

public class ForintoModTest
{
    /**
     * One server for all tests; serverStarting registers /forinto on its command manager.
     */
    private static final MinecraftServer SERVER = new MinecraftServer();
    /** What rec was given, led by its side. */
    private static final List<String> RUN = new ArrayList<String>();

    /**
     * A sender with a settable position and a record of every message sent to it; its start
     * position (10, 64, -5) is what the first test expects in rec's output for @{x} @{y} @{z}.
     */
    private static class Player implements ICommandSender
    {
        BlockPos pos = new BlockPos(10, 64, -5);
        final List<String> messages = new ArrayList<String>();

        public BlockPos func_180425_c()
        {
            return pos;
        }

        public void func_145747_a(TextComponentString message)
        {
            messages.add(message.func_150260_c());
        }
    }

    private Player player;

    @BeforeClass
    public static void startMod()
    {
        CommandBase rec = new CommandBase()
        {
            public String func_71517_b()
            {
                return "rec";
            }

            public String func_71518_a(ICommandSender sender)
            {
                return "rec";
            }

            public int func_82362_a()
            {
                return 0;
            }

            public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
            {
                // The words come back joined by single spaces, so the recorded line is the
                // argument text as the handler split it.
                String line = String.join(" ", args);
                if (line.startsWith("as ")) // runs the rest for a new sender
                {
                    (server == null ? ClientCommandHandler.instance : server.func_71187_D())
                            .func_71556_a(new Player(), line.substring(3));
                    return;
                }
                // The client handler passes a null server, so the prefix shows which handler ran
                // the line, e.g. "client 1" for a run through /forintoc.
                RUN.add((server == null ? "client " : "server ") + line);
            }
        };
        // rec is on both handlers so runs from either side can be recorded.
        SERVER.func_71187_D().func_71560_a(rec);
        ClientCommandHandler.instance.func_71560_a(rec);
        // The mod starts once for the class, as on a client; the stub bus keeps every
        // registration, so starting it per test would add duplicate listeners.
        ForintoMod mod = new ForintoMod();
        mod.init(new FMLInitializationEvent(Side.CLIENT));
        mod.serverStarting(new FMLServerStartingEvent(SERVER));
    }

    @Before
    public void newPlayer()
    {
        // Each test starts with an empty record and a new player with no messages, also installed
        // as the client's player for /forintoc.
        RUN.clear();
        player = new Player();
        Minecraft.func_71410_x().field_71439_g = player;
    }

    private void type(String line)
    {
        // As in the game's chat: 0 means no client command has the first word, and only then is
        // the line offered to the server.
        if (ClientCommandHandler.instance.func_71556_a(player, line) == 0)
        {
            SERVER.func_71187_D().func_71556_a(player, line);
        }
    }

    private static void tick(int ticks)
    {
        for (int i = 0; i < ticks; i++)
        {
            // One game tick is a server tick, then a client tick, each posting START then END.
            SERVER.func_71217_p();
            Minecraft.func_71410_x().func_71407_l();
        }
    }

    private static void assertRun(String... lines)
    {
        assertEquals(Arrays.asList(lines), RUN);
    }

    @Test
    public void forintoRunsEachValueEveryDelayTicks()
    {
        // The test expects the first value, 3, to run at once and counting to step down to 1, one
        // value every 2 ticks; @{i_c} and @{i_s} stay 3, and the parts split on || run in order.
        type("/forinto 3 1 2 rec @{i} @{i_c} @{i_s} @{x} @{y} @{z}||rec b");
        assertRun("server 3 3 3 10 64 -5", "server b");
        // One tick is not yet the 2-tick delay, so nothing is added.
        tick(1);
        assertEquals(2, RUN.size());
        tick(1);
        assertEquals(4, RUN.size());
        // Nine more ticks add only the last value, 1, so the loop is expected to end once it
        // reaches the end value.
        tick(9);
        assertRun("server 3 3 3 10 64 -5", "server b", "server 2 3 3 10 64 -5", "server b",
                "server 1 3 3 10 64 -5", "server b");
    }

    @Test
    public void secondForintoOrLogoutStopsTheLoop()
    {
        // The test expects the second line only to stop the first loop and run nothing, the third
        // to start a new loop, and the logout to end that one, so three ticks add nothing.
        type("/forinto 1 5 1 rec @{i}");
        type("/forinto 1 5 1 rec @{i}");
        type("/forinto 1 3 1 rec @{i}");
        // Posting on the bus reaches ForintoMod.onPlayerLoggedOut, registered during init.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        tick(3);
        assertRun("server 1", "server 1");
    }

    @Test
    public void mistakeReachesSenderAndStartsNothing()
    {
        // Too few words, a non-number end value and a negative delay; one message is expected for
        // each, the first carrying the usage text with <tick delay>.
        type("/forinto 1 2");
        type("/forinto 1 a 1 rec");
        type("/forinto 1 2 -1 rec");
        assertEquals(3, player.messages.size());
        assertTrue(player.messages.get(0).contains("<tick delay>"));
        // Nothing kept running, so this starts a loop.
        type("/forinto 1 1 0 rec ok");
        assertRun("server ok");
    }

    @Test
    public void forintocRunsOnClientAndDropsLoopsWithoutPlayer()
    {
        // Value 1 is expected to run at once and value 2 after one tick, then the player gets the
        // completion message asserted below.
        type("/forintoc 1 2 1 rec @{i}");
        tick(1);
        assertRun("client 1", "client 2");
        assertEquals(Arrays.asList("Forintoc: dongu tamamlandi."), player.messages);

        type("/forintoc 1 5 1 rec @{i}");
        // With no client player for one tick, the running loop is expected to be dropped:
        // restoring the player and ticking three more times adds nothing past the first value.
        Minecraft.func_71410_x().field_71439_g = null;
        tick(1);
        Minecraft.func_71410_x().field_71439_g = player;
        tick(3);
        assertRun("client 1", "client 2", "client 1");
    }

    @Test
    public void loopsStartedInATickRunDoNotBreakIt()
    {
        // rec's "as" form makes each loop start a further one-value loop for a new Player, also
        // from inside the tick handlers' pass; the test expects the second iterations on tick 1 to
        // run normally.
        type("/forinto 1 2 0 rec as forinto 1 1 0 rec @{i}");
        type("/forintoc 1 2 0 rec as forintoc 1 1 0 rec @{i}");
        tick(1);
        assertRun("server 1", "client 1", "server 2", "client 2");
    }

    @Test
    public void startEqualToEndRunsOnceAndKeepsNothing()
    {
        // With start equal to end, one run at once is expected, nothing more over six ticks, no
        // completion message, and both captured raw-argument fields back at null.
        type("/forinto 4 4 5 rec @{i}");
        type("/forintoc 4 4 5 rec @{i}");
        tick(6);
        assertRun("server 4", "client 4");
        assertTrue(player.messages.isEmpty());
        assertNull(ForintoRawArgsCapture.lastRawForintoArgs);
        assertNull(ForintoRawArgsCapture.lastRawForintocArgs);
    }

    @Test
    public void emptyPartsAreDroppedAndNoPositionKeepsPlaceholders()
    {
        final List<String> parts = new ArrayList<String>();
        // With no position the coordinate placeholders cannot be filled.
        player.pos = null;
        // Builds ForintoLoop directly with a null server and a recording Dispatcher; the test
        // expects blank parts between || skipped, the rest trimmed, and @{x} left as typed.
        new ForintoLoop(player, null, 1, 1, 0, "|| @{x} || || b", new ForintoLoop.Dispatcher()
        {
            public void dispatch(MinecraftServer server, ICommandSender sender, String cmd)
            {
                parts.add(cmd);
            }
        }).runIteration();
        assertEquals(Arrays.asList("@{x}", "b"), parts);
    }
}
