/*
 * Receives the single result of an asynchronous task, which can be null.
 */
package com.altator.mall.util;

public interface ResultCallback<T> {
    void onResult(T result);
}
