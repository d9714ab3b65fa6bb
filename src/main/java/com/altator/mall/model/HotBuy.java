/*
 * Holds one shop id string for a hot-buy entry.
 */
package com.altator.mall.model;

public class HotBuy {

    public String shopId;
}
