package com.tendcloud.tenddata;

/** Replacement for TalkingData's account (see TalkingDataGA). */
public class TDGAAccount {
	private final String accountId;

	private TDGAAccount(String accountId) {
		this.accountId = accountId;
	}

	public static TDGAAccount setAccount(String accountId) {
		TalkingDataGA.record("setAccount", accountId);
		return new TDGAAccount(accountId);
	}

	public void setLevel(int level) {
		TalkingDataGA.record("setLevel", accountId, level);
	}
}
