package com.zenrarex.xkeeperMobile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.SslError;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenrarex.xk.rest.ApiException;
import com.zenrarex.xk.rest.ApiInstance;
import com.zenrarex.xk.rest.response.LoginResponse;
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Base activity for the screens that show a server page in a WebView. Pages load with the access
 * token in the Authorization header; JS alerts go to onAlert.
 */
public abstract class WebViewAct extends Act {

    /**
     * Title tap handler bound in activity_daily_report. Does nothing here.
     */
    public void onClickTitle() {
    }

    /**
     * Called for every JS alert of the page. Returning true marks the alert handled (it is then
     * confirmed without a native dialog); false shows the default dialog.
     */
    public boolean onAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebViewSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebClient());
        webView.setWebChromeClient(new ChromeClient());
    }

    public void initWebView(WebView webView, String url) {
        initWebViewSettings(webView);
        webView.loadUrl(url, authorizationHeaders(this));
    }

    /**
     * Stops and releases a WebView the screen no longer shows.
     */
    public void remove(WebView webView) {
        ViewParent parent = webView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.destroy();
    }

    static Map<String, String> authorizationHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        String token = ((App) context.getApplicationContext()).getAccessToken();
        if (token != null) {
            headers.put("Authorization", "Bearer " + token);
        }
        return headers;
    }

    public class WebClient extends WebViewClient {
        /**
         * Set once the user has answered the SSL error prompt (either way).
         */
        public boolean userAccept = false;

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (userAccept) {
                super.onReceivedSslError(view, handler, error);
                return;
            }
            showConfirm("보안 인증서에 문제가 있습니다. 계속 진행하시겠습니까?", new SslChoiceHandler(handler, this));
        }
    }

    public class ChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (onAlert(view, url, message, result)) {
                result.confirm();
                return true;
            }
            return super.onJsAlert(view, url, message, result);
        }
    }

    /**
     * Loads a page that needs a valid access token. An expired token is refreshed first; the
     * caller then gets onRefreshAccessToken with the data given here and loads the page again.
     */
    public abstract static class TokenChecker<T> {
        private final T data;

        public TokenChecker() {
            this(null);
        }

        public TokenChecker(T data) {
            this.data = data;
        }

        public abstract void onRefreshAccessToken(String token, T withData);

        public void initWebView(final WebView webView, final String url) {
            final Context context = webView.getContext();
            final App app = (App) context.getApplicationContext();
            String token = app.getAccessToken();
            if (ApiInstance.INSTANCE.checkValidToken(context, token != null ? token : "")) {
                if (context instanceof WebViewAct) {
                    ((WebViewAct) context).initWebViewSettings(webView);
                }
                webView.loadUrl(url, authorizationHeaders(context));
                return;
            }
            // A refused refresh (412) gets the app's session alert and restart (XKManagerApiCallback).
            ApiInstance.INSTANCE.refreshToken(app.getApiRequestAdapter()).enqueue(new XKManagerApiCallback<LoginResponse>(context) {
                @Override
                public void onSuccessful(Call<LoginResponse> call, LoginResponse body) {
                    String newToken = body.getAccessToken();
                    if (newToken != null) {
                        app.getApiRequestAdapter().onChangedToken(newToken);
                        onRefreshAccessToken(newToken, data);
                    } else if (context instanceof Act) {
                        ((Act) context).showAlert(R.string.Message_Error_Data_Empty);
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, ApiException t) {
                    if (context instanceof Act) {
                        ((Act) context).showAlert(t.getErrorMessage());
                    }
                }
            });
        }
    }
}
