package com.almevio.lihuo.a;

import android.app.Activity;
import android.util.Log;

import com.almevio.lihuo.domain.LoginInfo;
import com.almevio.lihuo.domain.SdkConfig;
import com.almevio.lihuo.domain.UserInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * SDK start-up data: the settings of assets/wsdk.properties, the login record and the signed-in user.
 */
public class SdkData {
	private static SdkConfig config = new SdkConfig(null, null, null);
	private static LoginInfo loginInfo = new LoginInfo();
	private static UserInfo userInfo = new UserInfo();

	/**
	 * Reads the settings when init starts; the login record and the user start empty.
	 */
	public static void init(Activity activity) {
		Properties p = new Properties();
		try (InputStream in = activity.getAssets().open("wsdk.properties")) {
			p.load(in);
		} catch (IOException e) {
			Log.e("Wsdk", "读取配置失败：" + e);
		}
		config = new SdkConfig(p.getProperty("gameid"), p.getProperty("channel"), p.getProperty("server"));
		loginInfo = new LoginInfo();
		userInfo = new UserInfo();
	}

	/** 渠道信息 */
	public static SdkConfig getChannelInfo() {
		return config;
	}

	/** 游戏信息，与渠道信息同出一份配置 */
	public static SdkConfig getGameInfo() {
		return config;
	}

	/** 提交服务器的登录记录 */
	public static LoginInfo getLoginInfo() {
		return loginInfo;
	}

	/** 已登录的用户 */
	public static UserInfo getUserInfo() {
		return userInfo;
	}
}
