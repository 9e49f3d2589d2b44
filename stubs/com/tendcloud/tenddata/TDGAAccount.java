/*
 * Calls are only recorded; the returned account keeps no state.
 */
package com.tendcloud.tenddata;

/** Replacement for TalkingData's account (see TalkingDataGA). */
public class TDGAAccount {
	public static TDGAAccount setAccount(String accountId) {
		TalkingDataGA.record("setAccount", accountId);
		return new TDGAAccount();
	}

	public void setLevel(int level) {
		TalkingDataGA.record("setLevel", level);
	}
}
