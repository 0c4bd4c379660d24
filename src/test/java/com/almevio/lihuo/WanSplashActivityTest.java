/*
 * Checks the splash screen in portrait and in landscape. A subclass records the onSplashStop hook.
 * Each test builds the splash, checks which drawable its image view was created from, and advances
 * the main looper by 2000 ms. It then expects the hook to have run and the activity to be
 * finishing.
 */
package com.almevio.lihuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class WanSplashActivityTest {

	/** A game's splash screen. */
	public static class Splash extends WanSplashActivity {
		boolean stopped;

		@Override
		public void onSplashStop() {
			stopped = true;
		}
	}

	private static void assertSplash(int drawable) {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		ImageView iv = splash.findViewById(R.id.iv);
		assertEquals(drawable, shadowOf(iv.getDrawable()).getCreatedFromResId());
		assertFalse(splash.stopped);
		// 2000 ms is all the time the test allows. A splash that stops later fails the last two
		// asserts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertTrue(splash.stopped);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashInPortrait() {
		assertSplash(R.drawable.wancms_splash_p);
	}

	@Test
	@Config(qualifiers = "land")
	public void splashInLandscape() {
		assertSplash(R.drawable.wancms_splash_lan);
	}
}
