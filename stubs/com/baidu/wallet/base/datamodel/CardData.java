// Stand-in for the Baidu wallet SDK's CardData (com.baidu.wallet.base.datamodel).
package com.baidu.wallet.base.datamodel;

public class CardData {
    /** A bound card. */
    public static class BondCard {
    }
}
