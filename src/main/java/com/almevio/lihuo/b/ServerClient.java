package com.almevio.lihuo.b;

import android.content.Context;
import android.util.Log;

import com.almevio.lihuo.a.SdkData;
import com.almevio.lihuo.domain.LoginInfo;
import com.almevio.lihuo.domain.PayInfor;
import com.almevio.lihuo.domain.RoleInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client of the SDK's backend server, at the address that {@link SdkData} read. Requests are form
 * posts; every reply is JSON {"a":1 or 0,"b":message,"c":data}. Call it off the main thread.
 */
public class ServerClient {

	private ServerClient() {
	}

	public static ServerClient create(Context context) {
		return new ServerClient();
	}

	/**
	 * Posts the login record {@link SdkData#getLoginInfo()} and fills {@link SdkData#getUserInfo()}
	 * from the reply.
	 *
	 * @return "1" on success, "0" when the request fails, else the server's message
	 */
	public String login() {
		LoginInfo login = SdkData.getLoginInfo();
		String body = send("login", "loginUser", login.getLoginUser(), "gameid", login.getGameid(),
				"channelName", login.getChannelName(), "phoneType", login.getPhoneType(),
				"age", login.getAge(), "extrasparams", login.getExtrasparams());
		try {
			JSONObject reply = new JSONObject(body);
			if (reply.getInt("a") != 1) {
				return reply.getString("b");
			}
			SdkData.getUserInfo().setUsername(reply.getJSONObject("c").getString("username"));
			return "1";
		} catch (JSONException e) {
			Log.e("Wsdk", "登录回复无法读取：" + body);
			return "0";
		}
	}

	/**
	 * Asks the server for an order.
	 *
	 * @return the reply as it came, or "0" when the request fails
	 */
	public String createOrder(PayInfor pay) {
		return send("order", "username", SdkData.getUserInfo().getUsername(),
				"gameid", SdkData.getGameInfo().getGameid(),
				"amount", pay.getAmount(), "count", pay.getCount() + "",
				"cpOrderID", pay.getCpOrderID(), "extrasParams", pay.getExtrasParams(),
				"goodsID", pay.getGoodsID(), "goodsName", pay.getGoodsName(),
				"goodsdesc", pay.getGoodsdesc(), "roleId", pay.getRoleId(),
				"roleName", pay.getRoleName(), "serverId", pay.getServerId(),
				"serverName", pay.getServerName(), "sign", pay.getSign());
	}

	/**
	 * Sends a new or changed role.
	 *
	 * @return the reply as it came, or "0" when the request fails
	 */
	public String submitRole(RoleInfo role) {
		return send("role", "username", SdkData.getUserInfo().getUsername(),
				"gameid", SdkData.getGameInfo().getGameid(),
				"roleId", role.getRoleId(), "roleName", role.getRoleName(),
				"roleLevel", role.getRoleLevel(), "serverId", role.getServerId(),
				"serverName", role.getServerName(), "gameRoleBalance", role.getGameRoleBalance(),
				"roleCreateTime", role.getRoleCreateTime(), "partyId", role.getPartyId(),
				"partyName", role.getPartyName(), "vipLevel", role.getVipLevel(),
				"gameRolePower", role.getGameRolePower(), "professionId", role.getProfessionId());
	}

	/**
	 * @return the reply's body, or "0" when the request fails
	 */
	private String send(String path, String... pairs) {
		try {
			return post(path, pairs);
		} catch (IOException e) {
			Log.e("Wsdk", path + "请求失败：" + e);
			return "0";
		}
	}

	/**
	 * Posts the name and value pairs to the path and returns the reply's body.
	 */
	private String post(String path, String... pairs) throws IOException {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < pairs.length; i += 2) {
			form.append(i == 0 ? "" : "&").append(pairs[i]).append('=')
					.append(URLEncoder.encode(pairs[i + 1] == null ? "" : pairs[i + 1], "UTF-8"));
		}
		HttpURLConnection conn =
				(HttpURLConnection) new URL(SdkData.getChannelInfo().getServer() + path).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(form.toString().getBytes("UTF-8"));
		}
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + conn.getResponseCode());
		}
		try (InputStream in = conn.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
			return s.useDelimiter("\\A").hasNext() ? s.next() : "";
		} finally {
			conn.disconnect();
		}
	}
}
