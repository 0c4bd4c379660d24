package com.brsdk.android.bean;

/**
 * Stand-in for the BRSdk channel SDK's result state.
 */
public class BRSdkState {

	public enum Code {
		success, failed
	}

	private final Code code;

	public BRSdkState(Code code) {
		this.code = code;
	}

	public Code getCode() {
		return code;
	}
}
