/*
 * Holds an ad image string and a flag that says whether the ad is switched on.
 */
package com.altator.mall.model;

public class Advertisement {

	public String adImage;
	public boolean switchOn;
}
