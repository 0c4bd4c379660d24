package com.brsdk.android.event;

import com.brsdk.android.bean.BRSdkPay;
import com.brsdk.android.bean.BRSdkRole;
import com.brsdk.android.bean.BRSdkState;
import com.brsdk.android.bean.BRSdkUser;

/**
 * Stand-in for the BRSdk channel SDK's listener: how each call of BRSdkApi answers the game.
 */
public interface BREventListener {

	void onProtocolEnd(BRSdkState state);

	void onInitFinished(BRSdkState state);

	void onLoginFinished(BRSdkState state, BRSdkUser user);

	void onLogoutFinished(BRSdkState state);

	void onPayFinished(BRSdkState state, BRSdkPay pay);

	void onUpRoleFinished(BRSdkState state, BRSdkRole role);

	void onExitFinished(BRSdkState state);
}
