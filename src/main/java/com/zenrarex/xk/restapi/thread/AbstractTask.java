/*
 * Callbacks that XKeeperTask forwards its AsyncTask steps to. Each gets the task's context and
 * taskType, so one listener can serve several kinds of task.
 */
package com.zenrarex.xk.restapi.thread;

import android.content.Context;

import com.zenrarex.xk.restapi.base.AbstractRequest;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public interface AbstractTask {

    void onPreExecute(Context context, int taskType);
    AbstractResponse doInBackground(Context context, int taskType, AbstractRequest... params);
    void onPostExecute(Context context, int taskType, AbstractResponse param);
}
