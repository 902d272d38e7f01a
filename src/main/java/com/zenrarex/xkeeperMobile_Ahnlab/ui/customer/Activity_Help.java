/*
 * Builds the customer-help screen: it binds click listeners, sizes and loads a promotional banner
 * WebView, and sends each button to a web page, a social app, the app store or the phone dialer.
 * The notice, FAQ and inquiry pages are loaded off-screen by loadWebPage; once a page finishes,
 * the loaded xkWebView is stored in the target activity's static m_WebView before that activity is
 * started. Recommendation requests run on a worker thread, which reports back only by posting
 * Message objects to handler. handleMessage turns those codes into a share intent or dialogs. A
 * push bundle of type Notice, whether at creation or via a new intent, replays a click on the
 * notice button.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.customer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkUtil;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyActivity;
import com.zenrarex.xkeeperMobile_Ahnlab.noti.PushData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_FAQ;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_Notice;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_QNA;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.OnWebEventListener;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.xkWebView;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Class Explanation: 고객센터 화면 (1depth) 클래스
 */
public class Activity_Help extends LegacyActivity implements View.OnClickListener, OnHandlerMessage
{
    /**
     * Held in a field so that setupBanner can reuse the same view after finding it once.
     */
    private WebView webBanner;
    final int codeOne = 1;
    final int codeTwo = 2;
    final int codeThree = 3;
    final int codeFour = 4;
    final int codeFive = 5;

    /**
     * Built with this activity as its OnHandlerMessage target, so the worker thread in
     * sendRecommendation and showNetworkError post results here rather than touching views
     * themselves.
     */
    private com.zenrarex.xk.commonlib.handler.xkHandler handler = new xkHandler(this);
    //region interface override method
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_activity_help);
        // Registers this activity under its class name with a weak reference; onDestroy removes
        // the same key, so the two calls must stay paired.
        xkMan.AddActivityStack(this.getClass().getName(), new WeakReference<>(this));

        //----------------------------------------------------
        //sessionToken 체크 필요.
        //----------------------------------------------------
        if (!checkSessionToken()) return;
        //----------------------------------------------------

        bindViews();

        xkAnalytics.SendPage(R.string.Analytics_Customer);

        // Push data is read only after the session check and bindViews have run, because
        // loadPushData may click btnNotice, and that button's listener is attached in bindViews.
        Bundle bundle = resolveExtras(savedInstanceState);
        if(bundle != null) loadPushData(bundle);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // A push that reaches an already-running instance goes through the same loadPushData path,
        // so a Notice push opens the notice page here as well.
        if(intent != null && intent.getExtras() != null) loadPushData(intent.getExtras());
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // When the session check fails, the loading context is not pointed back at this activity.
        if (!checkSessionToken()) return;

        xkLoading.SetLoadingContext(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removes the stack entry that onCreate added under the same class-name key.
        xkMan.RemoveActivityStatck(this.getClass().getName());
    }

    //endregion interface override method

    //region method

    /**
     * 페이지를 구성하고 있는 각각의 뷰 객체를 생성한다.
     */
    void bindViews() {
        // Points the shared loading view at this activity before any click can call
        // ShowLoadingView.
        xkLoading.SetLoadingContext(Activity_Help.this);

        // 뒤로가기
        findViewById(R.id.ibtn_Back).setOnClickListener(this);
        // 공지사항
        findViewById(R.id.btnNotice).setOnClickListener(this);
        // 자주하는 질문
        findViewById(R.id.btnFAQ).setOnClickListener(this);
        // 1:1 문의
        findViewById(R.id.btnQNA).setOnClickListener(this);
        // 서비스 SNS - Kakao
        findViewById(R.id.ivKakaoTalk).setOnClickListener(this);
        // 서비스 SNS - Facebook
        findViewById(R.id.ivFacebook).setOnClickListener(this);
        // 서비스 SNS - Instargram
        findViewById(R.id.ivInstagram).setOnClickListener(this);
        // 서비스 SNS - Line
        findViewById(R.id.ivLine).setOnClickListener(this);
        // 서비스 SNS - Band
        findViewById(R.id.ivBand).setOnClickListener(this);

        findViewById(R.id.tv_CRM_Number).setOnClickListener(this);

        findViewById(R.id.wb_event_banner).setOnClickListener(this);

        setupBanner();
    }

    private void setupBanner() {
        webBanner = (WebView) findViewById(R.id.wb_event_banner);

        // 화면 너비에 맞춰 배너 높이를 정한다.
        WindowManager wm = (WindowManager) xkMan.GetContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Banner height keeps a fixed width-to-height ratio. For example, a 1080-pixel-wide
        // display gives 1080 / 5.454 ≈ 198.02, which the int cast truncates to 198 pixels.
        int height = (int) (width / 5.454f);
        ViewGroup.LayoutParams vl = webBanner.getLayoutParams();
        vl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        vl.height = height;
        webBanner.setLayoutParams(vl);

        webBanner.setVerticalScrollBarEnabled(false);
        webBanner.setScrollbarFadingEnabled(false);
        // JavaScript is enabled and every cache mode is turned off, so each visit to this screen
        // fetches the banner content fresh.
        webBanner.getSettings().setJavaScriptEnabled(true);
        webBanner.getSettings().setLoadWithOverviewMode(true);
        webBanner.getSettings().setAppCacheEnabled(false);
        webBanner.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Sends a POST with a null body rather than a GET.
        webBanner.postUrl("https://checkout.helpdesk.example/manager/WebView/Banner", null);

        // Horizontal and vertical drags are swallowed so the banner cannot be scrolled. Every
        // other action, such as down and up, still goes to the WebView.
        webBanner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_MOVE ) return true;
                else
                    return false;
            }
        });
    }

    //endregion method

    //region interface implement

    /**
     * 클릭시 발생되는 이벤트 콜백.
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Dispatch goes by view id. Ids with no branch below do nothing.
        int id = v.getId();
        //뒤로가기
        if (id == R.id.ibtn_Back) {
            finish();
        } else if (id == R.id.wb_event_banner) {
            // A banner click is only recorded as an analytics event; no navigation follows.
            xkAnalytics.SendEvent(
                    R.string.Analytics_Event_Category_Customer
                    , R.string.Analytics_Event_Action_Button
                    , R.string.Analytics_Event_Label_Customer_Banner);
        }
        //공지사항
        else if (id == R.id.btnNotice) {
            // With no network, showNetworkError posts code 8004, and handleMessage shows it as a
            // dialog instead of trying the load.
            if (!NetworkUtil.getInstance().isNetworkAvailable(this)) {
                showNetworkError();
            } else {
                // The page finishes loading before Activity_Notice starts, and it receives the
                // already-loaded view through its static field. Only this branch passes an error
                // listener, which hides the loading view and toasts the error code.
                loadWebPage("https://checkout.helpdesk.example/manager/WebView/Notice/index", null, new OnPageFinishedListener() {
                    @Override
                    public void OnPageFinished(xkWebView m_WebView, WebView webView, String url) {
                        xkLoading.ShowLoadingView(false);
                        // The static field must be set before startActivity so the new screen
                        // finds the loaded view when it is created.
                        Activity_Notice.m_WebView = m_WebView;
                        Intent intent = new Intent(Activity_Help.this, Activity_Notice.class);
                        startActivity(intent);
                    }
                }, new OnPageErrorListener() {
                    @Override
                    public void onPageError(WebView webView, String errorCode, String description, String failingUrl) {
                        xkLoading.ShowLoadingView(false);
                        xkUtil.ShowToast("Error: " + errorCode);
                    }
                });
            }
        }
        //자주하는 질문
        else if (id == R.id.btnFAQ) {
            if (!NetworkUtil.getInstance().isNetworkAvailable(this)) {
                showNetworkError();
            } else {
                // No error listener is passed, so load errors for this page reach no callback in
                // this class.
                loadWebPage("https://checkout.helpdesk.example/manager/WebView/FAQ/index", null, new OnPageFinishedListener() {
                    @Override
                    public void OnPageFinished(xkWebView m_WebView, WebView webView, String url) {
                        xkLoading.ShowLoadingView(false);
                        Activity_FAQ.m_WebView = m_WebView;
                        Intent intent = new Intent(Activity_Help.this, Activity_FAQ.class);
                        startActivity(intent);
                    }
                }, null);

            }
        }
        //1:1 문의
        else if (id == R.id.btnQNA) {
            //네트워크 체크 필요.
            if (!NetworkUtil.getInstance().isNetworkAvailable(this)) {
                showNetworkError();
            } else {
                // The user ID goes in the query string, and the session parameter map is passed
                // with the load. No error listener is given.
                loadWebPage("https://checkout.helpdesk.example/manager/WebView/Inquiry/index?ID=" + xkInfo.GetID(), xkMan.GetSessionParam(), new OnPageFinishedListener() {
                    @Override
                    public void OnPageFinished(xkWebView m_WebView, WebView webView, String url) {
                        xkLoading.ShowLoadingView(false);
                        Activity_QNA.m_WebView = m_WebView;
                        Intent intent = new Intent(Activity_Help.this, Activity_QNA.class);
                        startActivity(intent);
                        // Only the inquiry screen opens with a custom slide animation.
                        overridePendingTransition(R.anim.anim_left_in, R.anim.anim_left_out);
                    }
                }, null);

            }
        } else if (id == R.id.ivKakaoTalk) {
            // Each social branch follows the same shape: it logs an analytics event, then either
            // fetches share text from the server or opens the app's store page when the package
            // cannot be launched.
            xkAnalytics.SendEvent(
                    R.string.Analytics_Event_Category_Customer
                    , R.string.Analytics_Event_Action_Button
                    , R.string.Analytics_Event_Label_Customer_Kakaotalk);

            //kakaotalk App 설치 여부 확인.
            if (isAppInstalled("com.kakao.talk")) {
                sendRecommendation("KakaoTalk", "com.kakao.talk");
            } else {
                openMarket("com.kakao.talk");
            }
        }
        //서비스 SNS - Facebook
        else if (id == R.id.ivFacebook) {
            xkAnalytics.SendEvent(
                    R.string.Analytics_Event_Category_Customer
                    , R.string.Analytics_Event_Action_Button
                    , R.string.Analytics_Event_Label_Customer_Facebook);

            //facebook App 설치 여부 확인.
            if (isAppInstalled("com.facebook.katana")) {
                sendRecommendation("Facebook", "com.facebook.katana");
            } else {
                openMarket("com.facebook.katana");
            }
        }
        //서비스 SNS - Instargram
        else if (id == R.id.ivInstagram) {
            xkAnalytics.SendEvent(
                    R.string.Analytics_Event_Category_Customer
                    , R.string.Analytics_Event_Action_Button
                    , R.string.Analytics_Event_Label_Customer_Instagram);

            //Instargram 설치 여부 확인.
            if (isAppInstalled("com.instagram.android")) {
                sendRecommendation("Instagram", "com.instagram.android");
            } else {
                openMarket("com.instagram.android");
            }
        }
        //서비스 SNS - Line
        else if (id == R.id.ivLine) {
            xkAnalytics.SendEvent(
                    R.string.Analytics_Event_Category_Customer
                    , R.string.Analytics_Event_Action_Button
                    , R.string.Analytics_Event_Label_Customer_Line);


            // The first argument is the code sent to the server by sendRecommendation, and the
            // second is the package that later receives the share intent.
            if(isAppInstalled("jp.naver.line.android")) {
                sendRecommendation("LINE", "jp.naver.line.android");
            } else {
                openMarket("jp.naver.line.android");
            }
        }
        //서비스 SNS - Band
        else if (id == R.id.ivBand) {
            xkAnalytics.SendEvent(
                    R.string.Analytics_Event_Category_Customer
                    , R.string.Analytics_Event_Action_Button
                    , R.string.Analytics_Event_Label_Customer_Band);

            //Band 설치 여부 확인.
            if (isAppInstalled("com.nhn.android.band")) {
                sendRecommendation("BAND", "com.nhn.android.band");

            } else {
                openMarket("com.nhn.android.band");
            }
        }
        //고객센터 전화번호.
        else if (id == R.id.tv_CRM_Number) {
            xkAnalytics.SendEvent(
                    R.string.Analytics_Event_Category_Customer
                    , R.string.Analytics_Event_Action_Button
                    , R.string.Analytics_Event_Label_Customer_Phone);

            // ACTION_DIAL only fills in the dialer; the user still has to place the call.
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:15550100"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    //App 설치 여부 확인 method
    private boolean isAppInstalled(String packageName) {
        // Treats a package as installed only when it has a launch intent, so an installed package
        // with no launchable activity counts as missing.
        return getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    private void openMarket(String name) {
        String market = "market://details?id=" + name;
        Intent intentMarket = new Intent("android.intent.action.VIEW");
        intentMarket.addCategory("android.intent.category.DEFAULT");
        intentMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentMarket.setData(Uri.parse(market));
        startActivity(intentMarket);
    }

    /**
     * Checks the launch intent again at share time, so if the app was removed while the request
     * was running, the store page is opened instead. The share is a plain-text ACTION_SEND
     * restricted to that package.
     */
    private void shareOrOpenMarket(String message, String name) {
        if (getPackageManager().getLaunchIntentForPackage(name) != null) {
            Intent intent = new Intent();
            intent.setPackage(name);
            intent.setAction("android.intent.action.SEND");
            intent.putExtra(Intent.EXTRA_TEXT, message);
            intent.setType("text/plain");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            String market = "market://details?id=" + name;
            Intent intentMarket = new Intent("android.intent.action.VIEW");
            intentMarket.addCategory("android.intent.category.DEFAULT");
            intentMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentMarket.setData(Uri.parse(market));
            startActivity(intentMarket);
        }
    }

    /**
     * The loading view is shown before the thread starts. It is hidden in handleMessage for code
     * 31 and for the error codes it handles.
     */
    private void sendRecommendation(final String code, final String packageName) {
        xkLoading.ShowLoadingView(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A blocking network call, which is why it runs on this worker thread and not on
                // the UI thread.
                String response = NetworkMan.SendRecommend(code);
                xkJSONParser parser = new xkJSONParser(response);
                if(parser.IsSuccess()) {
                    String text = parser.GetNodeValue("Text");
                    Message message = handler.obtainMessage();
                    // Code 31 carries the share text and the target package in the message bundle,
                    // not in obj.
                    message.what = 31;
                    Bundle bundle = new Bundle();
                    bundle.putString("Text", text);
                    bundle.putString("PackageName", packageName);
                    message.setData(bundle);

                    handler.sendMessage(message);
                } else {
                    // On failure, the Result node and parser message become an xkException. Its
                    // error type is used as the message code and its error message as obj, which
                    // handleMessage passes to a dialog.
                    String err = parser.GetNodeValue("Result");
                    xkException exX = new xkException(err, parser.GetMessage());
                    Message message = handler.obtainMessage();
                    message.what = exX.GetErrorType();
                    message.obj = exX.GetErrorMessage();
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    //handler callback message
    @Override
    public void handleMessage(Message msg) {
        // Any exception while handling a message is caught and ignored, so a bad message produces
        // no visible result.
        try {
            switch (msg.what) {
                // Hides the loading view, then shares the server text with the chosen app or falls
                // back to its store page.
                case 31: {
                    xkLoading.ShowLoadingView(false);
                    shareOrOpenMarket(msg.getData().getString("Text"), msg.getData().getString("PackageName"));
                    break;
                }
                // For code 8002, both pressing OK and cancelling the dialog call
                // ProcessSessionFail and close this screen, so the user cannot stay here by
                // dismissing it.
                case 8002:
                    new xkDialog.Builder(this)
                        .SetMessage(msg.obj.toString())
                        .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                xkMan.ProcessSessionFail();
                                finish();
                                dialog.dismiss();
                            }
                        }).SetOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface di) {
                                xkMan.ProcessSessionFail();
                                finish();
                                di.dismiss();
                            }
                        }).Show();
                    xkLoading.ShowLoadingView(false);
                    break;

                //Network Error
                case 8000:
                // Codes 8000, 8001, 8003 and 8004 only hide the loading view and show the message
                // with an OK button. Codes not listed in any case fall through with no action.
                case 8001:
                case 8003:
                case 8004:
                    xkLoading.ShowLoadingView(false);
                    new xkDialog.Builder(this)
                            .SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                    break;
            }
        }catch (Exception e) {}
    }
    //endregion interface implement

    //region load pushdata

    /**
     * 로드된 액티비티에서 푸시를 수신(최초 로드 및 재로드)하기 위한 메소드.
     * 공지사항 푸시이면 공지사항 페이지 로드로 이어진다.
     * @param pBundle Notification에 담겨서 넘어온 Bundle
     */
    @Override
    protected void loadPushData(Bundle pBundle) {
        // Only a PushData whose type equals Notice has an effect. A missing parcelable or any
        // other type is ignored.
        PushData data = pBundle.getParcelable("PushData");
        if(data != null && "Notice".equals(data.GetType())) {
            // Reuses the notice button's click path, so the network check, loading view and page
            // preload all run just as they do for a tap.
            findViewById(R.id.btnNotice).performClick();
        }
    }

    //endregion


    //region load web page

    private void loadWebPage(String url, HashMap<String, String> params, OnPageFinishedListener finishedListener, OnPageErrorListener errorListener) {
        // The view is created off-screen, never added to this layout. Wrapping the activity in a
        // MutableContextWrapper lets the view's base context be replaced later without recreating
        // the view.
        final xkWebView webView = new xkWebView(new MutableContextWrapper(Activity_Help.this));
        webView.SetEventListener(new OnWebEventListener() {
            @Override
            public void OnPageStarted(WebView view, String url, Bitmap favicon) {}

            @Override
            public void OnPageFinished(WebView view, String url) {
                // Passes both the xkWebView and the callback's WebView through, because callers
                // hand the xkWebView to the next activity.
                if (finishedListener != null) finishedListener.OnPageFinished(webView, view, url);
            }

            @Override
            public void OnError(WebView view, String errorCode, String description, String failingUrl) {
                // With a null error listener, load errors are dropped here, and the loading view
                // shown below stays up.
                if (errorListener != null)
                    errorListener.onPageError(view, errorCode, description, failingUrl);
            }

            @Override
            public void OnAlert(WebView webview, String s, String s1, JsResult jsResult) {}
            @Override
            public void OnConfirm(WebView webview, String s, String s1, JsResult jsResult) {}
        });

        // Loading is shown only after the listener is attached, so the finish callback is always
        // wired before the load begins.
        xkLoading.ShowLoadingView(true);
        // A non-null map uses the two-argument load, which only the inquiry page does. The notice
        // and FAQ pages use the plain URL load.
        if (params != null) webView.loadUrl(url, params);
        else webView.loadUrl(url);
    }

    /**
     * Callback for a finished preload. It receives the loaded xkWebView so the caller can hand it
     * to another screen.
     */
    interface OnPageFinishedListener {
        void OnPageFinished(xkWebView m_WebView, WebView webView, String url);
    }

    /**
     * Optional callback for load errors. Callers may pass null to ignore them.
     */
    interface OnPageErrorListener {
        void onPageError(WebView webView, String errorCode, String description, String failingUrl);
    }

    /**
     * Sends the network error through handler as code 8004 instead of building a dialog directly,
     * so it shares the dialog path used for server errors.
     */
    private void showNetworkError() {
        Message message = handler.obtainMessage();
        message.what = 8004;
        message.obj = getString(R.string.ErrorMessage_NetworkConnect);
        handler.sendMessage(message);
    }
//endregion
}
