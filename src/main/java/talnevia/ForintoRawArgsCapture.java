package talnevia;

import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Komut calismadan once /forinto ve /forintoc argumanlarini yazildigi gibi saklar.
 * The commands use them once and clear them.
 */
public class ForintoRawArgsCapture
{
    public static String[] lastRawForintoArgs;
    public static String[] lastRawForintocArgs;

    @SubscribeEvent
    public void onCommand(CommandEvent event)
    {
        String name = event.getCommand().func_71517_b();
        if ("forinto".equals(name))
        {
            lastRawForintoArgs = event.getParameters();
        }
        else if ("forintoc".equals(name))
        {
            lastRawForintocArgs = event.getParameters();
        }
    }
}
