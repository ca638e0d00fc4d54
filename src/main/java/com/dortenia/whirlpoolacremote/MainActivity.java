/*
 * Launcher screen that shows activity_main. openRemote, a click handler, starts Remotes and
 * finishes this activity; AppTest shows that leaving Remotes starts it again.
 */
package com.dortenia.whirlpoolacremote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	public void openRemote(View v) {
		startActivity(new Intent(this, Remotes.class));
		finish();
	}
}
