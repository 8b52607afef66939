/* Stand-in for the game server's Bukkit API (see README): only what the plug-in and the stand-in server use. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Keeps the plugins' listeners and hands them the server's events.
 */
public class PluginManager {

    private final List<Listener> listeners = new ArrayList<Listener>();

    /**
     * Registers the listener's {@link EventHandler} methods.
     *
     * @param listener The listener.
     * @param plugin The plugin it belongs to.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /**
     * Delivers the event to every registered handler method that takes it.
     *
     * @param event The event.
     */
    public void callEvent(Object event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e);
                    }
                }
            }
        }
    }
}
