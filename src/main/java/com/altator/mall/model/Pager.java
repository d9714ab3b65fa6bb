/*
 * Paging parameters that default to page 1 with 20 items per page.
 */
package com.altator.mall.model;

public class Pager {

	public int pageSize = 20;
	public int pageNum = 1;
}
