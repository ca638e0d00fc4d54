/*
 * Robolectric test of moving between the two activities. A click on open_remote in MainActivity
 * must start Remotes. Leaving Remotes, by its backy view or by the back key, must start
 * MainActivity and finish Remotes. assertReturned holds the check that both exits share.
 */
package com.dortenia.whirlpoolacremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void launcherOpensRemoteAndBackReturns()
	{
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.open_remote).performClick();
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(Remotes.class.getName(), opened.getComponent().getClassName());

		Remotes remote = Robolectric.buildActivity(Remotes.class, opened).setup().get();
		remote.findViewById(R.id.backy).performClick();
		assertReturned(remote);

		// A fresh Remotes is built from the same intent, since the first one is already finishing.
		remote = Robolectric.buildActivity(Remotes.class, opened).setup().get();
		// Both down and up are dispatched, so the back press is complete whichever event Remotes
		// acts on.
		remote.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		remote.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertReturned(remote);
	}

	/**
	 * Reads the next started activity from the shadow, so each Remotes instance must be checked
	 * only once.
	 */
	void assertReturned(Remotes remote)
	{
		assertEquals(MainActivity.class.getName(), shadowOf(remote).getNextStartedActivity().getComponent().getClassName());
		assertTrue(remote.isFinishing());
	}
}
