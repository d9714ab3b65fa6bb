/*
 * Single-method callback reporting the position of a changed item.
 */
package com.altator.mall.listener;

public interface ItemListener {
	public void onItemChanged(int position);
}
