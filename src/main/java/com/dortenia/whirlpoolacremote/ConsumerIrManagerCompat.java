/*
 * Wraps the platform ConsumerIrManager taken from the context's consumer IR service. start throws
 * IllegalStateException when there is no manager or it reports no emitter. transmit passes the
 * carrier frequency and pattern straight to the manager, with no checks of its own.
 */
package com.dortenia.whirlpoolacremote;

import android.content.Context;
import android.hardware.ConsumerIrManager;

public class ConsumerIrManagerCompat {

	private final ConsumerIrManager manager;

	private ConsumerIrManagerCompat(ConsumerIrManager manager)
	{
		this.manager = manager;
	}

	public static ConsumerIrManagerCompat createInstance(Context context)
	{
		return new ConsumerIrManagerCompat((ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE));
	}

	public void start()
	{
		if (manager == null || !manager.hasIrEmitter()) {
			throw new IllegalStateException("No IR emitter");
		}
	}

	public void transmit(int carrierFrequency, int[] pattern)
	{
		manager.transmit(carrierFrequency, pattern);
	}
}
