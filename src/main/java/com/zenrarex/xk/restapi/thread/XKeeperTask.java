/*
 * Runs an AbstractRequest job on an AsyncTask and hands each step to an AbstractTask listener.
 * onPreExecute and onPostExecute run on the main thread, and doInBackground runs on a worker. The
 * listener does the actual work and returns the response, which AsyncTask then passes to
 * onPostExecute. With no listener, no callback runs and the result is null. Start it with exec.
 */
package com.zenrarex.xk.restapi.thread;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.zenrarex.xk.restapi.base.AbstractRequest;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class XKeeperTask extends AsyncTask<AbstractRequest, Integer, AbstractResponse>{
    private AbstractTask listener = null;
    private Context context;
    private int taskType;

    public XKeeperTask(Context context, int taskType, AbstractTask listener)
    {
        this.context = context;
        this.taskType = taskType;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        if(listener != null) {
            listener.onPreExecute(context, taskType);
        }
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(AbstractResponse response) {
        notifyPostExecute(response);
    }

    /**
     * Protected so a subclass can reuse the listener hand-off. The listener is told before the
     * parent's onPostExecute runs.
     */
    protected void notifyPostExecute(AbstractResponse response) {
        if(listener != null) {
            listener.onPostExecute(context, taskType, response);
        }
        super.onPostExecute(response);
    }

    @Override
    protected AbstractResponse doInBackground(AbstractRequest... requests) {
        return runInBackground(requests);
    }

    /**
     * Returns null when there is no listener, and that null then reaches notifyPostExecute.
     */
    protected AbstractResponse runInBackground(AbstractRequest... requests) {
        if(listener != null) {
            return listener.doInBackground(context, taskType, requests);
        } else { return null; }
    }

    public void exec(AbstractRequest... requests){
        // From Honeycomb on, plain execute runs tasks one after another on a shared serial
        // executor. The thread pool is chosen here so that several tasks can run at once; older
        // versions use execute. As with any AsyncTask, call this only once per instance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, requests);
        }else
        {execute(requests);
        }
    }
}
