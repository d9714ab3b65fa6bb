/*
 * Plain holder of a single public text field, with a no-argument constructor.
 */
package com.altator.mall.bus.event;

public class EventPayload {
    public String text;

    public EventPayload() {
    }
}
