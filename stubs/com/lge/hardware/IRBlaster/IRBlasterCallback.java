// Stand-in for LG's IR blaster SDK (a device, not rebuilt): the callback that Remotes implements.
package com.lge.hardware.IRBlaster;

public interface IRBlasterCallback {

	void IRBlasterReady();

	void newDeviceId(int id);

	void failure(int code);

	void learnIRCompleted(int completedCode);
}
