package com.zenrarex.xk.commonlib.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A Handler on the main looper that hands each message to the OnHandlerMessage given to it. The
 * target is held weakly, so a finished screen is not kept alive by messages still queued; once it
 * is gone, its messages are dropped.
 */
public class xkHandler extends Handler
{
	private final WeakReference<OnHandlerMessage> target;

	public xkHandler(OnHandlerMessage target)
	{
		super(Looper.getMainLooper());
		this.target = new WeakReference<OnHandlerMessage>(target);
	}

	@Override
	public void handleMessage(Message msg)
	{
		OnHandlerMessage receiver = target.get();

		if (receiver != null)
		{
			receiver.handleMessage(msg);
		}
	}
}
