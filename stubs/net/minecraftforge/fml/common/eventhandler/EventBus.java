// Stand-in for the loader's event bus.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
    private final List<Object> listeners = new ArrayList<Object>();

    public void register(Object listener)
    {
        listeners.add(listener);
    }

    /** Calls each listener's @SubscribeEvent methods whose one parameter takes the event. */
    public void post(Object event)
    {
        // Calls listeners in registration order with no priorities or cancelling, which the
        // loader's bus supports.
        for (Object listener : listeners)
        {
            for (Method m : listener.getClass().getMethods())
            {
                if (m.isAnnotationPresent(SubscribeEvent.class)
                        && m.getParameterTypes()[0].isInstance(event))
                {
                    try
                    {
                        m.invoke(listener, event);
                    }
                    catch (ReflectiveOperationException e)
                    {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
