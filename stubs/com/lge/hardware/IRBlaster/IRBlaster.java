// Stand-in for LG's IR blaster SDK (a device, not rebuilt): only the members that Remotes calls.
// It reports ready at once and logs each pattern that it is given, under the tag "IRBlaster".
package com.lge.hardware.IRBlaster;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class IRBlaster {

	public static boolean isSdkSupported(Context context)
	{
		return true;
	}

	public static IRBlaster getIRBlaster(Context context, IRBlasterCallback callback)
	{
		IRBlaster blaster = new IRBlaster();
		callback.IRBlasterReady();
		return blaster;
	}

	public void sendIRPattern(int carrierFrequency, int[] pattern)
	{
		Log.i("IRBlaster", carrierFrequency + " " + Arrays.toString(pattern));
	}
}
