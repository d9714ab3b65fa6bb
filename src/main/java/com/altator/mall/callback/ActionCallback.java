/*
 * Empty marker interface that declares no callback methods for implementers to supply.
 */
package com.altator.mall.callback;

public interface ActionCallback {
}
