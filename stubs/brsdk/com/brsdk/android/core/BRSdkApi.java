package com.brsdk.android.core;

import android.content.Intent;
import android.util.Log;

import com.brsdk.android.bean.BRSdkPay;
import com.brsdk.android.bean.BRSdkRole;
import com.brsdk.android.bean.BRSdkState;
import com.brsdk.android.bean.BRSdkUser;
import com.brsdk.android.event.BREventListener;

import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the BRSdk channel SDK's entry point, a sign-in and billing service that can't be had
 * here. Each call logs what it was handed and answers the listener at once: the protocol, init,
 * login (a new guest user with a token), logout, role and exit succeed; pay answers unpaid.
 */
public class BRSdkApi {
	private static final String TAG = "BRSdk";
	private static final BRSdkApi instance = new BRSdkApi();
	private static final BRSdkState success = new BRSdkState(BRSdkState.Code.success);
	private BREventListener listener;

	public static BRSdkApi getInstance() {
		return instance;
	}

	public void setEventListener(BREventListener listener) {
		this.listener = listener;
	}

	public void showProtocol() {
		Log.i(TAG, "showProtocol: accepted");
		listener.onProtocolEnd(success);
	}

	public void onInit() {
		Log.i(TAG, "onInit: success");
		listener.onInitFinished(success);
	}

	public void onLogin() {
		BRSdkUser user = new BRSdkUser(String.valueOf(100000 + new Random().nextInt(900000)),
				UUID.randomUUID().toString());
		Log.i(TAG, "onLogin: uid=" + user.getUid() + " token=" + user.getToken());
		listener.onLoginFinished(success, user);
	}

	public void onLogout() {
		Log.i(TAG, "onLogout: success");
		listener.onLogoutFinished(success);
	}

	public void onPay(BRSdkPay pay) {
		Log.i(TAG, "onPay: " + pay + " -> unpaid");
		listener.onPayFinished(new BRSdkState(BRSdkState.Code.failed), pay);
	}

	public void onUpRole(BRSdkRole role) {
		Log.i(TAG, "onUpRole: " + role);
		listener.onUpRoleFinished(success, role);
	}

	public void onExit() {
		Log.i(TAG, "onExit: success");
		listener.onExitFinished(success);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult: " + requestCode + " " + resultCode + " " + data);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.i(TAG, "onRequestPermissionsResult: " + requestCode + " " + Arrays.toString(permissions)
				+ " " + Arrays.toString(grantResults));
	}
}
