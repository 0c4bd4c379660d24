/*
 * Links game code to BRSdkApi and to the game server through ServerClient. Callers take the
 * singleton, set listeners, then call init. init registers a single BREventListener and shows the
 * privacy protocol; protocol success starts SDK init, and init success sets initsuccess, which
 * gates login. A finished login is posted to the game server and reported through the login
 * listener. pay creates a server order before calling BRSdkApi.onPay. setRoleInfo reports a role
 * to both sides.
 */
package com.almevio.lihuo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.brsdk.android.bean.BRSdkPay;
import com.brsdk.android.bean.BRSdkRole;
import com.brsdk.android.bean.BRSdkState;
import com.brsdk.android.bean.BRSdkUser;
import com.brsdk.android.core.BRSdkApi;
import com.brsdk.android.event.BREventListener;
import com.almevio.lihuo.a.SdkData;
import com.almevio.lihuo.b.ServerClient;
import com.almevio.lihuo.domain.PayInfor;
import com.almevio.lihuo.domain.RoleInfo;
import com.almevio.lihuo.domain.UserInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

public class WsdkManger {
	/**
	 * Created on the first getInstance call and shared by every caller.
	 */
	private static WsdkManger wsdkManger;
	/**
	 * Used by ServerClient and the login toasts. Holds the first non-null context passed to
	 * getInstance.
	 */
	public Context context;
	private LoginLinstener loginLinstener;
	private PayLinstener payLinstener;
	private InitLinstener initLinstener;
	private LoginOutLinstener loginOutLinstener;
	private SwitchUserLinstener switchUserLinstener;
	private ExitLinstener exitLinstener;
	/**
	 * sdk初始化是否成功，当初始化完成后可直接调用登录方法，否则请在回调中的成功方法内调用登录方法
	 */
	private boolean initsuccess = false;

	private WsdkManger() {
	}
 
	/**
	 * Later contexts are ignored once one is stored. If MainActivity calls first, calls from other
	 * activities still keep MainActivity.
	 */
	public static WsdkManger getInstance(Context context) {
		if (wsdkManger == null) {
			wsdkManger = new WsdkManger();
			wsdkManger.context = context;
		}
		// Only fills the context when the first call passed null.
		if (wsdkManger.context == null) {
			wsdkManger.context = context;
		}
		return wsdkManger;
	}

	/**
	 * The lifecycle hooks onCreate through onPause have empty bodies.
	 */
	public void onCreate(Activity activity) {
		
	}

	public void onResume(Activity activity) {
		

	}

	public void onRestart(Activity activity) {

	}

	public void onStart(Activity activity) {

	}

	public void onPause(Activity activity) {
		

	}

	/**
	 * sdk初始化
	 * @param activity
	 */
	public void init(final Activity activity) {
		// Without an init listener, nothing is registered and initsuccess stays false, so login is
		// always refused.
		if (initLinstener == null) {
			Log.e("Wsdk", "初始化回调为空请先设置初始化回调");
		} else {
			// Loads SdkData before any event can arrive; sumbitLogin reads its game and channel
			// info.
			SdkData.init(activity);
			// One listener receives every SDK result: protocol, init, login, logout, pay, role and
			// exit.
			BRSdkApi.getInstance().setEventListener(new BREventListener() {

				@Override
				public void onLogoutFinished(BRSdkState brSdkState) {
					// Only success reaches the logout listener; a failed logout is dropped.
					if (brSdkState.getCode()== BRSdkState.Code.success) {						
						loginOutLinstener.onSuccess();
					}
				}

				@Override
				public void onLoginFinished(BRSdkState brSdkState, BRSdkUser user)
				{
					// The state code is not checked; the user is passed to sumbitLogin whatever
					// the result.
					sumbitLogin(user);
				}

				@Override
				public void onInitFinished(BRSdkState brSdkState) {

					// Success sets initsuccess, which login() checks. Failure leaves it false and
					// shows a toast.
					if (brSdkState.getCode() == BRSdkState.Code.success) {

						initLinstener.onSuccess();
						initsuccess = true;
					} else {
						initLinstener.onFailed();
						Toast.makeText(activity,"sdk初始化失败",Toast.LENGTH_SHORT).show();
					}
				}

				// Pay results are not forwarded; this class never calls the pay listener's
				// onSuccess or onCancel.
				@Override
				public void onPayFinished(BRSdkState brSdkState, BRSdkPay brSdkPay) {
				}

				@Override
				public void onUpRoleFinished(BRSdkState brSdkState, BRSdkRole brSdkRole) {
				}

				/**
				 * 隐私协议结束方法
				 * 
				 * @param brSdkState
				 */
				@Override
				public void onProtocolEnd(BRSdkState brSdkState) {
					// SDK init starts only after the protocol ends with success; otherwise
					// initsuccess never becomes true.
					if (brSdkState.getCode() == BRSdkState.Code.success) {
						//隐私协议弹窗结束后初始化
						BRSdkApi.getInstance().onInit();
					}
					
				}

				@Override
				public void onExitFinished(BRSdkState brSdkState) {

					// Maps the exit result code onto the exit listener.
					if (brSdkState.getCode() == BRSdkState.Code.success) {

						exitLinstener.onSuccess();
					} else {
						exitLinstener.onFailed();
					}
				}
			});
			// 隐私协议开始方法
			BRSdkApi.getInstance().showProtocol();
			
		}
	}

	/**
	 * sdk登录方法，需在初始化成功后调用
	 * 
	 * @param activity
	 */
	public void login(Activity activity) {
		// Checks come in order: a missing listener is reported before init state.
		if (loginLinstener == null) {
			Log.e("Wsdk", "登录回调为空请先设置登录回调");
		} else if (!initsuccess) {
			Log.e("Wsdk", "SDK初始化尚未成功");
		} else {
			BRSdkApi.getInstance().onLogin();
		}
	}

	/**
	 * 登录成功第一时间提交服务器
	 * 
	 * @param userinfo
	 */
	public void sumbitLogin(BRSdkUser userinfo) {
		// Fills the shared login info in SdkData, which ServerClient.login reads. The token is
		// wrapped as JSON, e.g. {"token":"abc"}. If put fails, extrasparams stays unset.
		JSONObject obj = new JSONObject();
		SdkData.getLoginInfo().setAge("0");
		SdkData.getLoginInfo().setLoginUser(userinfo.getUid());
		SdkData.getLoginInfo().setGameid(SdkData.getGameInfo().getGameid());
		SdkData.getLoginInfo().setPhoneType("android");
		SdkData.getLoginInfo().setChannelName(SdkData.getChannelInfo().getChannelName());
		try {
			obj.put("token", userinfo.getToken());
			SdkData.getLoginInfo().setExtrasparams(obj.toString());
		} catch (JSONException e) {
		}
		// The server call runs off the main thread; the result is handled back on the main thread.
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				return ServerClient.create(context).login();
			}

			protected void onPostExecute(String result) {
				// "1" means success and hands SdkData's user to the listener. "0" becomes the
				// network error message, and any other string is passed on as the message.
				if (result.equals("1")) {
					loginLinstener.onSuccess(SdkData.getUserInfo());
				} else {
					loginLinstener.onFailed(result.equals("0") ? "网络请求出错" : result);
					Toast.makeText(context,
							result.equals("0") ? "网络请求出错" : result,
							Toast.LENGTH_SHORT).show();
				}
			}
		}.execute();

	}

	public void onStop(Activity activity) {

	}

	public void onDestroy(Activity activity) {

	} 

	/**
	 * The result arrives later in onLogoutFinished.
	 */
	public void LoginOut(Activity activity) {

		BRSdkApi.getInstance().onLogout();
	}
	
	/**
	 * 充值方法
	 * @param activity
	 * @param payInfor
	 */
	public void pay(final Activity activity, final PayInfor payInfor) {
		// Without a pay listener, pay only logs.
		if (payLinstener == null) {
			Log.e("Wsdk", "充值回调为空 请先设置充值回调");
		}else{
			// Price is the amount times 100, rounded up to a whole number: "0.1" gives 10 and
			// "0.015" gives 2. A non-numeric amount fails the pay.
			BigDecimal amount;
			try {
				amount = new BigDecimal(payInfor.getAmount()+"");
			} catch (NumberFormatException e) {
				payLinstener.onFailed(payInfor.getCpOrderID());
				Toast.makeText(activity, "充值金额有误。", Toast.LENGTH_SHORT).show();
				return;
			}
			// Built before the order exists. Ext info starts as the CP extras, or "" when null,
			// and is replaced by the server order id on success.
			final BRSdkPay brSdkPay = new BRSdkPay()
			.setExtInfo(payInfor.getExtrasParams()==null?"":payInfor.getExtrasParams())
			.setProductId(payInfor.getGoodsID())
			.setProductName(payInfor.getGoodsName())
			.setProductDesc(payInfor.getGoodsdesc())
			.setProductCount(payInfor.getCount()+"")
			.setProductPrice(amount.multiply(new BigDecimal("100")).setScale(0,RoundingMode.UP).intValue())
			.setCurrencyName("")		//货币名称
			.setExchangeRate("")		//游戏内货币与人民币的兑换比例
			.setRoleId(payInfor.getRoleId())
			.setRoleName(payInfor.getRoleName())
			.setServerId(payInfor.getServerId())
			.setServerName(payInfor.getServerName());
		// Orders are created on the game server before the SDK payment opens.
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				return ServerClient.create(context).createOrder(payInfor);
			}

			@Override
			protected void onPostExecute(String result) {
				// "0" means the request failed. Otherwise the reply is JSON: "a" is the status,
				// "b" the message and "c" holds "orderid", e.g. {"a":1,"c":{"orderid":"X"}}.
				if (result.equals("0")) {
					payLinstener.onFailed(payInfor.getCpOrderID());
					Toast.makeText(activity, "获取订单号失败。", Toast.LENGTH_SHORT)
							.show();
				} else {
					try {
						JSONObject obj = new JSONObject(result);
						if (obj.getInt("a") == 1) {
							JSONObject obj2 = obj.getJSONObject("c");
							// The SDK payment carries the server order id in ext info.
							brSdkPay.setExtInfo(obj2.getString("orderid"));
							BRSdkApi.getInstance().onPay(brSdkPay);
						} else {
							Toast.makeText(activity, obj.getString("b"),
									Toast.LENGTH_SHORT).show();
							payLinstener.onFailed(payInfor.getCpOrderID());
						}
					} catch (JSONException e) {
						// Raised by malformed JSON or a missing key, so either case fails the pay.
						payLinstener.onFailed(payInfor.getCpOrderID());
						Toast.makeText(activity, "获取订单号失败。", Toast.LENGTH_SHORT)
								.show();
					}
				}
			}
		}.execute();
		}
	}
	/**
	 * 提交新增或者修改角色方法
	 * 
	 * @param rInfo
	 */
	public void setRoleInfo(final RoleInfo rInfo) {
		// The server post runs in the background, and its result is discarded; the SDK report
		// below does not wait for it.
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				return ServerClient.create(context).submitRole(rInfo);
			}
		}.execute();
		
		// Null fields get defaults. For example, a null vip level is sent as "0" and a null role
		// level as "1".
		BRSdkRole brRole = new BRSdkRole()
			.setRoleId(rInfo.getRoleId())
			.setRoleName(rInfo.getRoleName())
			.setRoleLevel(rInfo.getRoleLevel()==null?"1":rInfo.getRoleLevel())
			.setServerId(rInfo.getServerId())
			.setServerName(rInfo.getServerName())
			.setBalance(rInfo.getGameRoleBalance()==null?"0":rInfo.getGameRoleBalance())
			.setCreateTime(rInfo.getRoleCreateTime()==null?"0":rInfo.getRoleCreateTime())
			.setPartyId(rInfo.getPartyId()==null?"1":rInfo.getPartyId())
			.setPartyName(rInfo.getPartyName()==null?"0":rInfo.getPartyName())
			.setVipLevel(rInfo.getVipLevel()==null?"0":rInfo.getVipLevel())
			.setRolePower(rInfo.getGameRolePower()==null?"0":rInfo.getGameRolePower())
			.setRoleEvent(BRSdkRole.Event.create)
			.setReincarnation("1")
			.setProfession(rInfo.getProfessionId()==null?"1":rInfo.getProfessionId())
			//请根据角色的性别进行转换
			.setGender(BRSdkRole.Gender.male);
		BRSdkApi.getInstance().onUpRole(brRole);
	}

	/**
	 * 获取实名拓展数据结果回调方法
	 * 
	 * @param activity
	 */
	public void getRealName(Activity activity) {

	}

	/**
	 * 退出游戏时调用方法，使用SDK提供的退出框
	 * 
	 * @param activity
	 * @return 始终返回1
	 */
	public int showExitDialod(Activity activity) {
		
		// Returns 1 whatever happens; the exit result comes later in onExitFinished.
		BRSdkApi.getInstance().onExit();
		return 1;
	}

	/**
	 * Passes activity results to BRSdkApi.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		BRSdkApi.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	public void onNewIntent(Intent intent) {
	}
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]grantResults){
		// Passes permission results to BRSdkApi.
		BRSdkApi.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);

	}
	public void onConfigurationChanged(Configuration newConfig) {

	}

	/**
	 * Called from sumbitLogin: onSuccess when the server replies "1", onFailed with a message
	 * otherwise.
	 */
	public interface LoginLinstener {

		/**
		 * 用户登录成功回调
		 * 
		 * @param userInfo
		 *            用户信息
		 */
		public void onSuccess(UserInfo userInfo);

		/**
		 * 用户登录失败回调
		 * 
		 * @param msg
		 *            失败信息，便于定位问题
		 */
		public void onFailed(String msg);
	}

	/**
	 * Setters only store the listener; each must be set before the call that checks or uses it.
	 */
	public void setLoginLinstener(LoginLinstener loginLinstener) {
		this.loginLinstener = loginLinstener;
	}

	public interface SwitchUserLinstener {

		/**
		 * 切换账号成功
		 * 
		 * @param userInfo
		 *            用户信息
		 */
		public void onSuccess(UserInfo userInfo);

		/**
		 * 切换账号失败回调
		 */
		public void onFailed();
	}

	public void setSwitchUserLinstener(SwitchUserLinstener switchUserLinstener) {
		this.switchUserLinstener = switchUserLinstener;
	}

	public interface LoginOutLinstener {

		/**
		 * 用户注销账号
		 */
		public void onSuccess();

		/**
		 * 注销账号失败回调
		 */
		public void onFailed();
	}

	public void setLoginOutLinstener(LoginOutLinstener loginOutLinstener) {
		this.loginOutLinstener = loginOutLinstener;
	}

	public interface ExitLinstener {

		/**
		 * 退出游戏成功
		 */
		public void onSuccess();

		/**
		 * 退出游戏失败
		 */
		public void onFailed();
	}

	public void setExitLinstener(ExitLinstener exitLinstener) {
		this.exitLinstener = exitLinstener;
	}

	public interface InitLinstener {

		/**
		 * 初始化成功
		 */
		public void onSuccess();

		/**
		 * 初始化失败
		 */
		public void onFailed();
	}

	public void setInitLinstener(InitLinstener initLinstener) {
		this.initLinstener = initLinstener;
	}

	/**
	 * Of these, only onFailed is called in this class, keyed by the CP order id.
	 */
	public interface PayLinstener {
		/**
		 * 充值成功
		 */
		public void onSuccess(String orderNo);

		/**
		 * 充值失败
		 */
		public void onFailed(String orderNo);
		
		public void onCancel(String orderNo);
	}

	public void setPayLinstener(PayLinstener payLinstener) {
		this.payLinstener = payLinstener;
	}

}
