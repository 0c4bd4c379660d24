/*
 * Runs the app against the local Backend server through Launch, with a new launch for each test.
 * It checks what the app sends and shows: the form posts recorded in Backend.last, the lines
 * logged under the BRSdk tag, toasts and listener callbacks. Before each test it clears the
 * manager singleton, starts the server and launches the app. After each test it stops the server,
 * which also clears its records.
 */
package com.almevio.lihuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;

import com.almevio.lihuo.domain.UserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.Backend;

@RunWith(RobolectricTestRunner.class)
public class WsdkMangerTest {
	private Activity app;
	/**
	 * Holds the last callback a listener received. JUnit makes a new instance for each test, so
	 * this starts at null every time.
	 */
	private final String[] heard = new String[1];

	@Before
	public void launch() throws Exception {
		// A new process: the manager singleton of an earlier test is gone.
		ReflectionHelpers.setStaticField(WsdkManger.class, "wsdkManger", null);
		Backend.start();
		app = Launch.start();
	}

	@After
	public void stopBackend() {
		Backend.stop();
	}

	/** Whether one line that the BRSdk stand-in logged holds all the parts. */
	private static boolean brsdkLogged(String... parts) {
		// True only when a single log line holds every part, so parts spread over two lines do not
		// count. With no parts it is true as soon as anything has been logged under the tag.
		return ShadowLog.getLogsForTag("BRSdk").stream()
				.anyMatch(log -> Arrays.stream(parts).allMatch(log.msg::contains));
	}

	private static String answer(String path, String key) throws Exception {
		// Returns key from the "c" object of the answer stored for the path's last request. Throws
		// when no request has reached that path since the server started, or when the key is
		// missing.
		return new JSONObject(Backend.last.get(path).get("answer")).getJSONObject("c").getString(key);
	}

	@Test
	public void startRunsApplicationAndInitSucceeds() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof WSdkApplication);
		assertTrue(app instanceof MainActivity);
		// The field is read by reflection, so renaming it breaks this test at run time, not at
		// compile time.
		assertTrue(ReflectionHelpers.getField(WsdkManger.getInstance(app), "initsuccess"));
	}

	@Test
	public void loginSendsChannelUserAndKeepsBackendUsername() throws Exception {
		Launch.tap(app, "login");
		Map<String, String> login = Backend.last.get("/login");
		// extrasparams must be JSON that holds a token. The channel login must have logged the
		// same uid and token that were posted.
		String token = new JSONObject(login.get("extrasparams")).getString("token");
		assertTrue(brsdkLogged("onLogin: uid=" + login.get("loginUser") + " token=" + token));
		assertEquals("1001", login.get("gameid"));
		// The activity's username field must hold the name in the backend's answer, not the
		// channel's uid.
		assertEquals(answer("/login", "username"), ReflectionHelpers.getField(app, "username"));
	}

	@Test
	public void loginWithoutBackendFails() throws Exception {
		// With the server stopped the post fails, so ServerClient.login returns "0". The test
		// expects one error message to reach both the listener and a toast.
		Backend.stop();
		WsdkManger.getInstance(app).setLoginLinstener(new WsdkManger.LoginLinstener() {
			public void onSuccess(UserInfo userInfo) {
				heard[0] = "success";
			}

			public void onFailed(String msg) {
				heard[0] = msg;
			}
		});
		Launch.tap(app, "login");
		assertEquals("网络请求出错", heard[0]);
		assertEquals("网络请求出错", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logoutAfterLogin() throws Exception {
		Launch.tap(app, "login");
		WsdkManger.getInstance(app).setLoginOutLinstener(new WsdkManger.LoginOutLinstener() {
			public void onSuccess() {
				heard[0] = "success";
			}

			public void onFailed() {
				heard[0] = "failed";
			}
		});
		// No settle follows this call, so the listener must have been called before LoginOut
		// returns.
		WsdkManger.getInstance(app).LoginOut(app);
		assertEquals("success", heard[0]);
	}

	@Test
	public void chargeSignsOrderAndPaysAtAmountTimesHundred() throws Exception {
		Launch.tap(app, "login");
		String username = answer("/login", "username");
		// charge:6 puts 6 in the edit box. The order must carry amount 6 and the sign computed
		// below, and the channel pay must get the backend's order id as extInfo and price 600.
		Launch.tap(app, "charge:6");
		Map<String, String> order = Backend.last.get("/order");
		assertEquals("6", order.get("amount"));
		byte[] md5 = MessageDigest.getInstance("MD5")
				.digest((username + "#1#1#6#YOUR_APP_KEY").getBytes(StandardCharsets.UTF_8));
		assertEquals(String.format("%032x", new BigInteger(1, md5)), order.get("sign"));
		assertTrue(brsdkLogged("onPay: {extInfo=" + answer("/order", "orderid") + ",", "productPrice=600,"));

		// An empty box must fall back to amount 1, which is paid as 100.
		Launch.tap(app, "charge:");
		assertEquals("1", Backend.last.get("/order").get("amount"));
		assertTrue(brsdkLogged("onPay: {extInfo=" + answer("/order", "orderid") + ",", "productPrice=100,"));

		// A box that holds only a dot must be refused with a toast, before any pay.
		Launch.tap(app, "charge:.");
		assertEquals("充值金额有误。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void chargeBeforeLoginShowsRefusal() throws Exception {
		// Before login the username is empty, so the server refuses the order. The refusal's
		// message must become the toast, and no pay may reach the channel SDK.
		Launch.tap(app, "charge:6");
		String refusal = new JSONObject(Backend.last.get("/order").get("answer")).getString("b");
		assertFalse(refusal.isEmpty());
		assertEquals(refusal, ShadowToast.getTextOfLatestToast());
		assertFalse(brsdkLogged("onPay"));
	}

	@Test
	public void roleGoesToBackendAndBRSdk() throws Exception {
		// No login comes first, so a role is sent even when no user is signed in.
		Launch.tap(app, "role");
		Map<String, String> role = Backend.last.get("/role");
		assertEquals("1", role.get("roleId"));
		assertEquals("服务器名称", role.get("serverName"));
		assertTrue(brsdkLogged("onUpRole: {roleId=1,", "roleEvent=create,"));
	}

	@Test
	public void exitAndForwarders() {
		WsdkManger manger = WsdkManger.getInstance(app);
		manger.setExitLinstener(new WsdkManger.ExitLinstener() {
			public void onSuccess() {
				heard[0] = "success";
			}

			public void onFailed() {
				heard[0] = "failed";
			}
		});
		// showExitDialod must return 1 and call onSuccess right away. The two forwarders are
		// checked only through their log lines, where -1 is Activity.RESULT_OK and 0 is
		// PERMISSION_GRANTED.
		assertEquals(1, manger.showExitDialod(app));
		assertEquals("success", heard[0]);
		manger.onActivityResult(7, Activity.RESULT_OK, null);
		manger.onRequestPermissionsResult(8, new String[] {"android.permission.CAMERA"},
				new int[] {PackageManager.PERMISSION_GRANTED});
		assertTrue(brsdkLogged("onActivityResult: 7 -1"));
		assertTrue(brsdkLogged("onRequestPermissionsResult: 8 [android.permission.CAMERA] [0]"));
	}
}
