/*
 * Stand-in for Google Play services on the device (a Robolectric shadow, named in
 * src/test/resources/robolectric.properties): Robolectric's device has no Play services app, so
 * play-services-base's check finds none. This answers as a device with current Play services,
 * which the older login asks for before it signs in.
 */
package stubdevice;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GooglePlayServicesUtil.class)
public class ShadowGooglePlayServicesUtil {

	@Implementation
	protected static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}
}
