package com.midanor.geelyconsumer.geely.event;

/**
 * Signal-only event with no data; receivers act on its type alone.
 */
public class JouReceiveEvent {

    public JouReceiveEvent() {
    }
}
