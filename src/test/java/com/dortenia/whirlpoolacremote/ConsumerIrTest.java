/*
 * Checks that pressing power in Remotes hands the code to the platform ConsumerIrManager. The
 * carrier always arrives as 38000. The pattern is converted from carrier periods to microseconds,
 * except on HTC devices below API 23, where the raw period counts are sent. pressPowerOn opens
 * Remotes and clicks button_0, and the registered Emitter records what arrives.
 */
package com.dortenia.whirlpoolacremote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.hardware.IConsumerIrService;
import android.os.Build;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

// A device with an IR emitter: the registered consumer_ir service outlives each test, so these stay apart.
@RunWith(RobolectricTestRunner.class)
public class ConsumerIrTest {

	/**
	 * Binder service that always reports an emitter and keeps only the last carrier and pattern it
	 * was given; the caller's package name is ignored.
	 */
	static class Emitter extends IConsumerIrService.Stub {
		int carrier;
		int[] pattern;

		@Override
		public boolean hasIrEmitter()
		{
			return true;
		}

		@Override
		public void transmit(String packageName, int carrierFrequency, int[] pattern)
		{
			this.carrier = carrierFrequency;
			this.pattern = pattern;
		}

		@Override
		public int[] getCarrierFrequencies()
		{
			return new int[0];
		}
	}

	final Emitter emitter = new Emitter();

	@Before
	public void setUp()
	{
		// Registered before each test so that consumer_ir lookups reach this test's Emitter rather
		// than an earlier one.
		ShadowServiceManager.addBinderService("consumer_ir", IConsumerIrService.class, emitter);
	}

	void pressPowerOn()
	{
		Robolectric.buildActivity(Remotes.class).setup().get().findViewById(R.id.button_0).performClick();
	}

	@Test
	public void consumerIrManagerGetsMicroseconds()
	{
		pressPowerOn();
		assertEquals(38000, emitter.carrier);
		// Microseconds from the stored periods at 38000 Hz: 342 / 38000 s = 9000 µs, 171 gives
		// 4500, and 21 gives 552.6, cut to 552.
		assertArrayEquals(new int[] { 9000, 4500, 552, 552, 552, 552, 552, 552, 552, 552, 552, 552, 552 }, emitter.pattern);
	}

	@Test
	public void htcBelowApi23GoesThroughTheCompat()
	{
		ShadowBuild.setManufacturer("HTC");
		// SDK_INT is a static final field, so it is changed by reflection.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
		pressPowerOn();
		assertEquals(38000, emitter.carrier);
		// Here the pattern is the period counts from the remote's code, unchanged.
		assertArrayEquals(new int[] { 342, 171, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21 }, emitter.pattern);
	}
}
