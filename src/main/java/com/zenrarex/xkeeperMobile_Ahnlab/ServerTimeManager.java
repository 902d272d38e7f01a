/*
 * Keeps a clock based on server time. It stores one reference time together with the monotonic
 * elapsedRealtime reading taken at that moment, and getTime adds the milliseconds elapsed since
 * then. setTime starts from the device clock, then on a background thread replaces it with the
 * server's timestamp when the request succeeds.
 */
package com.zenrarex.xkeeperMobile_Ahnlab;

import android.os.SystemClock;

import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.http.xkhttpSend;

public class ServerTimeManager {
    private static ServerTimeManager instance = null;

    private long serverTime = 0;
    private long elapsedBase = 0;

    private boolean synced = false;

    public static ServerTimeManager getInstance() {
        if(instance == null) {
            instance = new ServerTimeManager();
        }

        return instance;
    }

    public void setTime() {
        // Once a sync has succeeded, further calls do nothing; until then each call resets to the
        // device clock and retries.
        if(!synced) {
            serverTime = System.currentTimeMillis();
            elapsedBase = SystemClock.elapsedRealtime();

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    String timeResult = xkhttpSend.HttpsPostSend(xkMan.GetContext(), "https://checkout.example", "/mobile/timestamp", "", null);
                    xkJSONParser jsonParser = new xkJSONParser(timeResult);
                    if(jsonParser.IsSuccess()) {
                        try {
                            // The server value is in seconds, so 120 becomes 120000 ms.
                            // elapsedBase is taken again after the response so the request time is
                            // not added on top of the server's value.
                            long serverTimestamp = Long.parseLong(jsonParser.GetNodeValue("Time"));        //second
                            serverTime = serverTimestamp*1000;
                            synced = true;
                            elapsedBase = SystemClock.elapsedRealtime();
                        } catch(Exception e) {
                        }
                    }
                }
            });
            thread.start();
        }
    }

    public long getTime() {
        long now = serverTime + (SystemClock.elapsedRealtime() - elapsedBase);

        return now;
    }
}
