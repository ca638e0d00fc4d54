/*
 * Drives Remotes under Robolectric with an "irda" system service that records each code passed to
 * write_irsend. Every test can then compare the sent list with codes read from
 * remote.currentRemote. The tests cover restoring the saved fan and mode indicators, power, the
 * five-step mode cycle and the three-step fan cycle. They also cover the 18 to 30 temperature
 * limits, swing alternation, tagged keys, a missing key, a missing remote file and saving a
 * favourite.
 */
package com.dortenia.whirlpoolacremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

@RunWith(RobolectricTestRunner.class)
public class RemotesTest {

	/**
	 * Served as the "irda" system service; it only appends each code to sent in call order.
	 */
	public static class Irda {
		public final List<String> sent = new ArrayList<>();

		public void write_irsend(String code)
		{
			sent.add(code);
		}
	}

	final Irda irda = new Irda();
	final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp()
	{
		// Set on the application's base context, so "irda" lookups through the app return this
		// object.
		ShadowContextImpl base = Shadow.extract(app.getBaseContext());
		base.setSystemService("irda", irda);
	}

	Remotes open()
	{
		return Robolectric.buildActivity(Remotes.class).setup().get();
	}

	void press(Remotes remote, int id)
	{
		remote.findViewById(id).performClick();
	}

	String text(Remotes remote, int id)
	{
		return ((TextView) remote.findViewById(id)).getText().toString();
	}

	int image(Remotes remote, int id)
	{
		// Compares drawables by the resource id Robolectric recorded when it created them.
		return shadowOf(((ImageView) remote.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Looks up each key in the loaded remote's JSON table; getString throws JSONException for an
	 * absent key. With no keys it returns an empty list that callers may add to.
	 */
	List<String> codes(Remotes remote, String... keys) throws Exception
	{
		List<String> codes = new ArrayList<>();
		for (String key : keys) {
			codes.add(remote.currentRemote.getString(key));
		}
		return codes;
	}

	@Test
	public void opensSavedRemoteWithSavedIndicators() throws Exception
	{
		// Saved fan 2 maps to image x3, and saved mode 3 is Fan, so ivm4 shows pressed and ivm1
		// (Auto) does not.
		app.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putInt("fan", 2).putInt("mode", 3).commit();
		Remotes remote = open();
		// With no ACRemote saved, this remote is the one loaded.
		assertEquals("Philco AirCleanerIon1", remote.getTitle().toString());
		// A stored code is the carrier first, then the pattern in carrier periods.
		assertEquals("38000,342,171,21,21,21,21,21,21,21,21,21,21,21", remote.currentRemote.getString("Power On"));
		assertEquals("A/C OFF", text(remote, R.id.textView1));
		assertEquals(R.drawable.x3, image(remote, R.id.fan_pos));
		assertEquals(R.drawable.fan_press, image(remote, R.id.ivm4));
		assertEquals(R.drawable.auto_unpress, image(remote, R.id.ivm1));
		// Mode steps from Fan (3) to Heat (4).
		press(remote, R.id.button_2);
		assertEquals("Mode Heat", text(remote, R.id.textView1));
		assertEquals(R.drawable.heat_press, image(remote, R.id.ivm5));
		assertEquals(codes(remote, "Heat"), irda.sent);
	}

	@Test
	public void powerOnAndOff() throws Exception
	{
		Remotes remote = open();
		press(remote, R.id.button_0);
		// Power On also reports Cool and temperature 24; one button_4 press gives 25 and sends
		// Cool Temp 25.
		assertEquals("Power On , Cool ", text(remote, R.id.textView1));
		assertEquals("24", text(remote, R.id.textView3));
		press(remote, R.id.button_4);
		assertEquals("25", text(remote, R.id.textView3));
		press(remote, R.id.button_1);
		assertEquals("Power Off", text(remote, R.id.textView1));
		assertEquals(codes(remote, "Power On", "Cool Temp 25", "Power Off"), irda.sent);
	}

	@Test
	public void modeTurnsThroughAllModes() throws Exception
	{
		Remotes remote = open();
		String[] modes = { "Cool", "Dry", "Fan", "Heat", "Auto" };
		int[] pressed = { R.drawable.cool_press, R.drawable.dry_press, R.drawable.fan_press, R.drawable.heat_press, R.drawable.auto_press };
		int[] views = { R.id.ivm2, R.id.ivm3, R.id.ivm4, R.id.ivm5, R.id.ivm1 };
		// The saved index after press i is (i + 1) % 5: Cool 1, Dry 2, Fan 3, Heat 4, and Auto
		// wraps to 0.
		for (int i = 0; i < modes.length; i++) {
			press(remote, R.id.button_2);
			assertEquals("Mode " + modes[i], text(remote, R.id.textView1));
			assertEquals(pressed[i], image(remote, views[i]));
			assertEquals((i + 1) % 5, app.getSharedPreferences("sp", Context.MODE_PRIVATE).getInt("mode", -1));
		}
		assertEquals(codes(remote, modes), irda.sent);
	}

	@Test
	public void fanTurnsThroughItsImages() throws Exception
	{
		Remotes remote = open();
		int[] images = { R.drawable.x2, R.drawable.x3, R.drawable.x1 };
		for (int i = 0; i < images.length; i++) {
			press(remote, R.id.button_3);
			assertEquals(images[i], image(remote, R.id.fan_pos));
			// Saved fan index: Medium 1 (x2), High 2 (x3), then Low wraps to 0 (x1).
			assertEquals((i + 1) % 3, app.getSharedPreferences("sp", Context.MODE_PRIVATE).getInt("fan", -1));
		}
		assertEquals(codes(remote, "Fan Medium", "Fan High", "Fan Low"), irda.sent);
	}

	@Test
	public void temperatureStaysBetween18And30() throws Exception
	{
		Remotes remote = open();
		// One button_5 press shows 18, the lower limit.
		press(remote, R.id.button_5);
		assertEquals("18", text(remote, R.id.textView3));
		// Going from 18 to 30 needs 12 presses, so the last two of these 14 send nothing: 13
		// temperature codes in all, then 29.
		for (int i = 0; i < 14; i++) {
			press(remote, R.id.button_4);
		}
		assertEquals("30", text(remote, R.id.textView3));
		// At the upper limit the temperature text turns red.
		assertEquals(Color.RED, ((TextView) remote.findViewById(R.id.textView3)).getCurrentTextColor());
		press(remote, R.id.button_5);
		assertEquals("29", text(remote, R.id.textView3));
		// Called with no keys, so it only supplies an empty list to fill.
		List<String> expected = codes(remote);
		for (int t = 18; t <= 30; t++) {
			expected.add(remote.currentRemote.getString("Cool Temp " + t));
		}
		expected.add(remote.currentRemote.getString("Cool Temp 29"));
		assertEquals(expected, irda.sent);
	}

	@Test
	public void swingAlternates() throws Exception
	{
		Remotes remote = open();
		for (int i = 0; i < 3; i++) {
			press(remote, R.id.button_6);
		}
		// Each press switches the code, starting with Swing 1.
		assertEquals(codes(remote, "Swing 1", "Swing 2", "Swing 1"), irda.sent);
	}

	@Test
	public void taggedKeysSendTheirCodes() throws Exception
	{
		Remotes remote = open();
		String[] keys = { "Fan Low", "Fan Medium", "Fan High", "Fan Auto" };
		for (String key : keys) {
			// These keys are found by tag rather than id; the click shows the tag and sends the
			// code stored under that same name.
			remote.getWindow().getDecorView().findViewWithTag(key).performClick();
			assertEquals(key, text(remote, R.id.textView1));
		}
		assertEquals(codes(remote, keys), irda.sent);
	}

	@Test
	public void keyMissingFromTheTableSendsNothing()
	{
		Remotes remote = open();
		View key = new View(remote);
		key.setTag("Turbo");
		// The unknown tag still updates the status text, but Turbo is absent from the table, so
		// nothing is sent.
		remote.onClick(key);
		assertEquals("Turbo", text(remote, R.id.textView1));
		assertTrue(irda.sent.isEmpty());
	}

	@Test
	public void savedRemoteWithNoFileSendsNothing()
	{
		// ACRemote names a remote with no asset file.
		app.getSharedPreferences("spwremote", Context.MODE_PRIVATE).edit().putString("ACRemote", "Missing").commit();
		Remotes remote = open();
		// The missing remote is not loaded, so its name is not the title and power sends nothing.
		assertNotEquals("Missing", remote.getTitle().toString());
		press(remote, R.id.button_0);
		assertTrue(irda.sent.isEmpty());
	}

	@Test
	public void addfavSavesTheRemote()
	{
		Remotes remote = open();
		press(remote, R.id.addfav);
		// addfav saves the current remote's name under ACfav.
		assertEquals("Philco AirCleanerIon1", app.getSharedPreferences("spwremote", Context.MODE_PRIVATE).getString("ACfav", null));
	}
}
