/*
 * Has no fields and an empty constructor; an instance carries nothing but its type.
 */
package com.midanor.geelyconsumer.common.geely.event;

public class MessageChangedEvent {

    public MessageChangedEvent() {
    }
}
