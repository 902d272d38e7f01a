package com.zenrarex.xk.commonlib.handler;

import android.os.Message;

/**
 * Receives the messages of an xkHandler.
 */
public interface OnHandlerMessage
{
	void handleMessage(Message msg);
}
