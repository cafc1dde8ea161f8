// Stands in for Electroblob's Wizardry's event listener.
package com.binaris.wizardry.core.event;

public interface EventListener<E> {
    void onEvent(E event);
}
