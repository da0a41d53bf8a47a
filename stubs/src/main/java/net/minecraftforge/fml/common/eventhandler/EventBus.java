// Stand-in for Forge's EventBus: handlers registered from a class (its static methods) or an object (its
// instance methods), called by priority through IEventListener.invoke.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private final List<ASMEventHandler> handlers = new ArrayList<>();

    public void register(Object target) {
        // Registering a target twice adds its handlers twice; Forge ignores the repeat.
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                handlers.add(new ASMEventHandler(isClass ? null : target, method));
            }
        }
        handlers.sort(Comparator.comparing(handler -> handler.priority));
    }

    /** True when the event was cancelled. */
    public boolean post(Event event) {
        for (ASMEventHandler handler : handlers) {
            if (handler.eventType.isInstance(event)) {
                IEventListener listener = handler;
                listener.invoke(event);
            }
        }
        return event.isCanceled();
    }
}
