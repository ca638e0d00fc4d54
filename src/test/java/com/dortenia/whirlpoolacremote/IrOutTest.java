/*
 * Covers two transmit paths with no consumer_ir service registered. With the LGIRst2 preference
 * set, the pattern goes to IRBlaster, whose log line is checked. With only vib set, sending fails,
 * a toast reports it and the phone vibrates.
 */
package com.dortenia.whirlpoolacremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// Paths of Remotes.sendIRCode that need no consumer_ir service; ConsumerIrTest has the two that do.
@RunWith(RobolectricTestRunner.class)
public class IrOutTest {

	/**
	 * Application context; Remotes reads its spwremote preferences when it is built.
	 */
	final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void lgPathSendsScaledPatternToTheBlaster()
	{
		// commit writes at once, so the preference is in place before the activity is created.
		app.getSharedPreferences("spwremote", Context.MODE_PRIVATE).edit().putBoolean("LGIRst2", true).commit();
		Remotes remote = Robolectric.buildActivity(Remotes.class).setup().get();
		remote.findViewById(R.id.button_0).performClick();
		// IRBlaster logs the carrier and then Arrays.toString of the pattern; the values are
		// microseconds, the same as the consumer IR path gives.
		assertEquals("38000 [9000, 4500, 552, 552, 552, 552, 552, 552, 552, 552, 552, 552, 552]", ShadowLog.getLogsForTag("IRBlaster").get(0).msg);
	}

	@Test
	public void noEmitterShowsItsToastAndVibrates()
	{
		app.getSharedPreferences("spwremote", Context.MODE_PRIVATE).edit().putBoolean("vib", true).commit();
		Remotes remote = Robolectric.buildActivity(Remotes.class).setup().get();
		remote.findViewById(R.id.button_0).performClick();
		assertEquals("Error transmitting IR signal... Your phone or tablet has IR ?", ShadowToast.getTextOfLatestToast());
		// The vibration is checked on the activity's Vibrator shadow.
		assertTrue(shadowOf((Vibrator) remote.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
	}
}
