/*
 * Marker type with no fields, so only its class carries meaning.
 */
package com.altator.mall.bus.event;

public class RefreshEvent {

    public RefreshEvent() {
    }
}
