// Stands in for Electroblob's Wizardry's event bus: it calls the listeners of an event's class, in order.
package com.binaris.wizardry.core.event;

import java.util.ArrayList;
import java.util.List;

public class WizardryEventBus {
    private static final WizardryEventBus INSTANCE = new WizardryEventBus();

    private final List<EventListener<Object>> listeners = new ArrayList<>();

    public static WizardryEventBus getInstance() {
        return INSTANCE;
    }

    public <E> void register(Class<E> type, EventListener<E> listener) {
        listeners.add(event -> {
            if (event.getClass() == type) listener.onEvent(type.cast(event));
        });
    }

    public void fire(Object event) {
        listeners.forEach(listener -> listener.onEvent(event));
    }
}
