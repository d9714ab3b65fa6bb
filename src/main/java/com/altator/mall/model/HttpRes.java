/*
 * Generic response that pairs a Header with a typed body.
 */
package com.altator.mall.model;

public class HttpRes<T> {

    public Header header;
    public T body;
}
