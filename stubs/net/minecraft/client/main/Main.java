// Stand-in for the game's launcher: plays the game's and the loader's part so the mod runs by hand.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.relauncher.Side;
import talnevia.ForintoMod;

public class Main
{
    /**
     * Ignores args and reads command lines from standard input, unlike the game's launcher, which
     * parses its launch options from args and opens the game.
     */
    public static void main(String[] args) throws IOException
    {
        final MinecraftServer server = new MinecraftServer();
        server.func_71187_D().func_71560_a(new CommandBase()
        {
            public String func_71517_b()
            {
                return "say";
            }

            public String func_71518_a(ICommandSender sender)
            {
                return "/say <message>";
            }

            public int func_82362_a()
            {
                return 1;
            }

            public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] words)
            {
                // Prints to standard output, whereas the game's /say sends the message to every
                // player.
                System.out.println("[Server] " + String.join(" ", words));
            }
        });

        ForintoMod mod = new ForintoMod();
        mod.init(new FMLInitializationEvent(Side.CLIENT));
        mod.serverStarting(new FMLServerStartingEvent(server));

        final ICommandSender player = new ICommandSender()
        {
            public BlockPos func_180425_c()
            {
                return new BlockPos(10, 64, -5);
            }

            public void func_145747_a(TextComponentString message)
            {
                System.out.println(message.func_150260_c());
            }
        };
        Minecraft.func_71410_x().field_71439_g = player;

        // 20 ticks a second, each a server tick then a client tick, beside the lines typed.
        Timer ticks = new Timer(true);
        ticks.scheduleAtFixedRate(new TimerTask()
        {
            public void run()
            {
                synchronized (server)
                {
                    server.func_71217_p();
                    Minecraft.func_71410_x().func_71407_l();
                }
            }
        }, 50, 50);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; )
        {
            synchronized (server)
            {
                // As the game's chat: client commands first, then the server's.
                if (ClientCommandHandler.instance.func_71556_a(player, line) == 0)
                {
                    server.func_71187_D().func_71556_a(player, line);
                }
            }
        }
    }
}
