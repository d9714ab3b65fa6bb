/*
 * Wraps a list of BankCard read from the JSON key data.
 */
package com.altator.mall.model;

import java.util.List;

public class BankCardList {
	public List<BankCard> data;

}
