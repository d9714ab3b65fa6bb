/*
 * Single hook, onRetry, for the implementer to run its load again.
 */
package com.altator.mall.callback.form;

public interface LoadView {

    void onRetry();
}
