/*
 * Stand-in for the device's web engine (a Robolectric shadow of WebView, named in @Config by the
 * tests that use it): Robolectric's WebView loads nothing and tells no one. With this one, each
 * page that a view is told to load is reported as loaded to its clients (onPageStarted,
 * onPageFinished), as the engine does once the page is in; the page itself is not fetched.
 */
package stubdevice;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

@Implements(WebView.class)
public class ShadowLoadingWebView extends ShadowWebView {

	@Implementation
	@Override
	protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
		performSuccessfulPageLoadClientCallbacks();
		super.loadUrl(url, additionalHttpHeaders);
	}
}
