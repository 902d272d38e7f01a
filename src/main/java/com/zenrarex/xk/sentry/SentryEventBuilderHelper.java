/*
 * Adds a release tag to each Sentry event on top of the Android helper's default fields. It reads
 * the app's version name from the package manager and formats it with the SentryVersionNameFormat
 * string resource. If the lookup throws, the release is built with an empty version name.
 */
package com.zenrarex.xk.sentry;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

import io.sentry.android.event.helper.AndroidEventBuilderHelper;
import io.sentry.event.EventBuilder;

class SentryEventBuilderHelper extends AndroidEventBuilderHelper {
    private Context context = null;

    SentryEventBuilderHelper(Context context) {
        super(context);
        this.context = context;
    }

    private Context getAppContext() {
        return context;
    }

    @Override
    public void helpBuildingEvent(EventBuilder eventBuilder) {
        // Runs the base helper first, so its standard fields are set before the release is added.
        super.helpBuildingEvent(eventBuilder);

        String versionName = "";
        try {
            PackageInfo packageInfo = getAppContext().getPackageManager().getPackageInfo(getAppContext().getPackageName(), PackageManager.GET_META_DATA);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            // version name stays empty
        }

        eventBuilder.withRelease(getAppContext().getString(R.string.SentryVersionNameFormat, versionName));
    }
}
