/*
 * Resolves the launcher activity from the package manager and builds it through its full lifecycle
 * with the launch intent. It then prints the activity's class name and the text of each TextView
 * in its window.
 */
package com.dortenia.whirlpoolacremote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The app's start: run with `mvn test -Dtest=Start`. Starts the activity that the launcher starts and prints its screen.
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The launch intent names only the component, so the class is loaded by name; the cast is
		// unchecked, hence the suppression.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();
		System.out.println("Started: " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView());
	}

	/**
	 * Depth-first walk: a TextView, including subclasses such as Button, is printed and not
	 * descended into, and other leaf views print nothing.
	 */
	private void print(View view)
	{
		if (view instanceof TextView) {
			System.out.println("Shows: " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
