/*
 * Receives dashboard figures: four counts, unread message data, an income detail with date and
 * number strings, and an account with a Date.
 */
package com.altator.mall.listener;

import java.util.Date;

public interface DataListener {

	public void reportCounts(int orderCount, int saleCount,
							  int commCount, int stockWarning);
	
	public void reportMessage(int unreadNotification,
                              String unreadComment);
	
	public void reportDetail(int income, String date1,
                              String startNum, String endNum);
	
	public void reportDate(int account, Date date);

}
