/*
 * Carries no data; receivers act on the event type alone.
 */
package com.midanor.geelyconsumer.common.geely.event;

public class DataChangedEvent {
}
