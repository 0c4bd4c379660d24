package com.almevio.lihuo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.EditText;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/**
 * The start: Robolectric stands in for Android and this class does the host's part. It starts the
 * backend stand-in, sends android.util.Log to stdout, launches the app from its manifest and
 * performs the taps of -Dtaps in order: login, charge:AMOUNT (AMOUNT may be empty) and role.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@BeforeClass
	public static void logToStdout() {
		ShadowLog.stream = System.out;
	}

	@Test
	public void run() throws Exception {
		Backend.start();
		try {
			Activity app = start();
			for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
				if (!tap.isEmpty()) {
					System.out.println("> tap " + tap);
					int shown = ShadowToast.shownToastCount();
					tap(app, tap);
					if (ShadowToast.shownToastCount() > shown) {
						System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
					}
				}
			}
		} finally {
			Backend.stop();
		}
	}

	/** Launches the manifest's launcher activity, its Application first. */
	static Activity start() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	/** Taps login, charge:AMOUNT or role on MainActivity and waits for what it starts. */
	static void tap(Activity app, String tap) throws Exception {
		String[] parts = tap.split(":", -1);
		int button = switch (parts[0]) {
			case "login" -> R.id.Wsd_login;
			case "charge" -> R.id.Wsdk_charge;
			case "role" -> R.id.Wsdk_role;
			default -> throw new IllegalArgumentException("no such tap: " + tap);
		};
		if (parts.length > 1) {
			((EditText) app.findViewById(R.id.Wsdk_edit)).setText(parts[1]);
		}
		app.findViewById(button).performClick();
		settle();
	}

	/** Waits for the AsyncTasks started so far, then runs the main looper's posts. */
	static void settle() throws Exception {
		FutureTask<Void> done = new FutureTask<>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(done);
		done.get(30, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
