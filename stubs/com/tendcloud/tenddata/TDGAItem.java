/*
 * Item events are only recorded and logged.
 */
package com.tendcloud.tenddata;

/** Replacement for TalkingData's item events (see TalkingDataGA). */
public class TDGAItem {
	public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
		TalkingDataGA.record("onPurchase", item, itemNumber, priceInVirtualCurrency);
	}

	public static void onUse(String item, int itemNumber) {
		TalkingDataGA.record("onUse", item, itemNumber);
	}
}
