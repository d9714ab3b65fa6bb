/*
 * Two-method callback that receives an int position at begin and at finish.
 */
package com.altator.mall.listener;

public interface ChangeListener {

	void onBegin(int position);

	void onFinish(int position);

}
