/*
 * Holds the view callback and host component shared by presenter subclasses.
 */
package com.altator.mall.presenter;

public class BasePresenter<V, T> {

    public V view;

    protected T host;

    public BasePresenter(V view, T host) {
        this.view = view;
        this.host = host;
    }

}
