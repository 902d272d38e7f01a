/*
 * A lazily created singleton that checks connectivity and maps internal error codes to localized
 * messages. getNetworkErrorMessage turns four recognised ERROR_TYPE codes into string resources.
 * isAPIErrorMessage tests the same four codes, so both methods must change together when a code is
 * added.
 */
package com.zenrarex.xkeeperMobile_Ahnlab;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    private static NetworkUtil instance = null;

    public static NetworkUtil getInstance() {
        if(instance == null) {
            instance = new NetworkUtil();
        }
        return instance;
    }

    public boolean isNetworkAvailable(Context context) {
        boolean bAvailable = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // unavailable.
        if(networkInfo == null) {
            bAvailable = false;
        } else {
            bAvailable = networkInfo.isConnected();
        }

        return bAvailable;
    }

    public String getNetworkErrorMessage(Context context, String errorMessage) {
        String errorString = "";

        // Uses a prefix match so the code can carry a number after a pipe. For example
        // "ERROR_TYPE_NETWORK_ERROR|404" splits so that parts[1] is "404", and
        // ErrorMessage_NetworkErrorNum is formatted with 404.
        if(errorMessage.startsWith("ERROR_TYPE_NETWORK_ERROR")) {
            String[] parts = errorMessage.split("\\|", 2);
            try {
                int errorNum = Integer.parseInt(parts[1]);
                errorString = String.format(context.getString(R.string.ErrorMessage_NetworkErrorNum), errorNum);
            } catch(Exception e) {
                errorString = context.getString(R.string.ErrorMessage_NetworkError);
            }
        } else if(errorMessage.equals("ERROR_TYPE_NETWORK_EXCEPTION")) {
            errorString = context.getString(R.string.ErrorMessage_NetworkConnect);
        } else if(errorMessage.equals("ERROR_TYPE_UNKNOWN_ERRKR")) {
            errorString = context.getString(R.string.ErrorMessage_Unknown);
        } else if(errorMessage.equals("ERROR_TYPE_NO_NETWORK")) {
            errorString = context.getString(R.string.ErrorMessage_NetworkConnect);
        } else {
            errorString = errorMessage;
        }

        return errorString;
    }

    public boolean isAPIErrorMessage(String errorMessage) {
        if(errorMessage.startsWith("ERROR_TYPE_NETWORK_ERROR")
                || errorMessage.equals("ERROR_TYPE_NETWORK_EXCEPTION")
                || errorMessage.equals("ERROR_TYPE_UNKNOWN_ERRKR")
                || errorMessage.equals("ERROR_TYPE_NO_NETWORK") ) {
            return true;
        }
        return false;
    }
}
