/*
 * Presents an account and app settings screen: it compares the installed app version with the
 * latest one, and offers alarm type, auto-login, purchase, coupons, terms, child info, cache
 * clearing, logout and app removal. Taps arrive in onClick, which either changes xkInfo settings
 * directly or starts work whose result comes back as a Message through the shared handler into
 * handleMessage. Web-backed screens are first loaded off-screen by loadPage into a new xkWebView.
 * When that page finishes, the view is placed in a static field of the target activity, and then
 * that activity is started. productList is filled from launch extras or from the child-info
 * result, and is passed on to child screens.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.config;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkhttpSend;
import com.zenrarex.xk.commonlib.xkFileMan;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyActivity;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.Activity_Login;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.config.childinfo.Activity_Child_Info;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.ProductData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_AccessTerms;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_Buy;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_Coupon;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_Coupon_Regist;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.OnWebEventListener;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.xkCart;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.xkWebView;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Relies on methods from the LegacyActivity hierarchy: checkSessionToken, resolveExtras,
 * buyCartLoad and the loadPushData hook overridden below. The handler field is built with this
 * activity, and the message codes posted to it are the ones handleMessage switches on.
 */
public class Activity_Config extends LegacyActivity implements View.OnClickListener, OnHandlerMessage {

    /**
     * Alarm type values stored through xkInfo.SetAlarmType and read back with GetAlarmType.
     * updateAlarmIcons selects one icon for each value and treats any other value as sound.
     */
    public static final int ALARM_INDEX_NONE = 0;
    public static final int ALARM_INDEX_SOUND = 1;
    public static final int ALARM_INDEX_VIBRATION = 2;

    /**
     * Products passed to the coupon-register and child-info screens. It stays null until
     * loadPushData or a successful child-info result sets it. btn_Child refuses to open while it
     * is null or empty.
     */
    private ArrayList<ProductData> productList;
    private CheckBox autoLoginCheckBox;

    private ImageView alarmNoneIcon;
    private ImageView alarmSoundIcon;
    private ImageView alarmVibeIcon;


    /**
     * Shared by the cache-clearing thread, showNetworkError and buyCartLoad, so their results are
     * posted back as messages for handleMessage.
     */
    private xkHandler handler = new xkHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);

        // Registers a weak reference under the class name, so the registry does not keep a
        // destroyed activity alive. onDestroy removes the same key.
        xkMan.AddActivityStack(getClass().getName(), new WeakReference<Activity>(this));

        // When the session check fails, initialization stops here. The view fields stay null and
        // no product list is loaded.
        if(checkSessionToken() == false) return;

        initViews();

        xkAnalytics.SendPage(R.string.Analytics_Config);

        // Extras come from resolveExtras, which is given the saved state. loadPushData then copies
        // ProductList from them into productList.
        Bundle extras = resolveExtras(savedInstanceState);
        if(extras != null) loadPushData(extras);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The session check repeats on every resume. Only a passing check makes this activity the
        // context for xkLoading's overlay, which loadPage and clearCache then show and hide.
        if(checkSessionToken() == false) return;
        xkLoading.SetLoadingContext(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        xkMan.RemoveActivityStatck(getClass().getName());
    }

    /**
     * Wires every clickable row and button to onClick, caches the three alarm icons and the
     * auto-login box, and then lays out the version section. It must run after setContentView,
     * because every lookup uses the inflated layout.
     */
    private void initViews() {
        findViewById(R.id.ibtn_Back).setOnClickListener(this);
        findViewById(R.id.layout_product_buy).setOnClickListener(this);

        findViewById(R.id.layout_coupon).setOnClickListener(this);
        findViewById(R.id.layout_coupon_regist).setOnClickListener(this);
        findViewById(R.id.layout_terms).setOnClickListener(this);

        findViewById(R.id.btn_Logout).setOnClickListener(this);
        findViewById(R.id.btn_UseAppDel).setOnClickListener(this);
        findViewById(R.id.btn_Child).setOnClickListener(this);
        findViewById(R.id.btn_CacheDel).setOnClickListener(this);

        findViewById(R.id.ll_AlramTypeNone).setOnClickListener(this);
        findViewById(R.id.ll_AlramTypeSound).setOnClickListener(this);
        findViewById(R.id.ll_AlramTypeVibe).setOnClickListener(this);

        alarmNoneIcon = findViewById(R.id.iv_Alarm_None);
        alarmSoundIcon = findViewById(R.id.iv_Alarm_Sound);
        alarmVibeIcon = findViewById(R.id.iv_AlramVibe);

        autoLoginCheckBox = findViewById(R.id.cb_AutoLogin);
        autoLoginCheckBox.setOnClickListener(this);
        autoLoginCheckBox.setChecked(xkInfo.IsAutoLogin());

        // If the package lookup fails, these defaults keep the version name empty and the version
        // code 0.
        int currentVCode = 0;
        String currentVName = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);
            currentVName = pInfo.versionName;
            currentVCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // Activates any fetched Remote Config values before the application object is asked for
        // the latest version name and code.
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.activateFetched();
        xkMan applicationContext = (xkMan)getApplicationContext();
        String strLatestVName = applicationContext.getLatestVersionName();
        long latestVCode = applicationContext.getLatestVersionCode();

        // With no latest name available, the installed version is treated as the latest, which
        // leads to the no-update branch below.
        if(TextUtils.isEmpty(strLatestVName)) {
            strLatestVName = currentVName;
            latestVCode = currentVCode;
        }

        // Hides the update button when the names match or the latest code is not higher. Example:
        // installed 1.2.0/120 and latest 1.3.0/130 fails both tests, so the button shows. Latest
        // 1.3.0/120 hides it even though the name differs.
        if(currentVName.equals(strLatestVName) || latestVCode <= currentVCode) {
            findViewById(R.id.btn_Update).setVisibility(View.GONE);
            findViewById(R.id.ll_Update).setVisibility(View.INVISIBLE);
            findViewById(R.id.ll_Update_Empty).setVisibility(View.INVISIBLE);

            ((TextView)findViewById(R.id.tv_Current_Version)).setGravity(Gravity.CENTER);
            ((TextView)findViewById(R.id.tv_Update_Version)).setGravity(Gravity.CENTER);

            // After its weight is changed, one params object is shared by both version labels, so
            // they get the same weight in the centred layout without a button.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)((TextView)findViewById(R.id.tv_Current_Version)).getLayoutParams();
            params.weight = 2.585f;
            ((TextView)findViewById(R.id.tv_Current_Version)).setLayoutParams(params);
            ((TextView)findViewById(R.id.tv_Update_Version)).setLayoutParams(params);


        } else {
            // The update listener is attached only in this branch, so btn_Update reaches onClick
            // only when a newer version was detected.
            findViewById(R.id.btn_Update).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_Update_Empty).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_Update).setOnClickListener(this);
        }
        ((TextView)findViewById(R.id.tv_Current_Version)).setText(currentVName);
        ((TextView)findViewById(R.id.tv_Update_Version)).setText(strLatestVName);

        // Highlights the stored alarm type. An unknown stored value is shown as sound.
        updateAlarmIcons(xkInfo.GetAlarmType());
    }

    /**
     * Selects exactly one of the three icons. Any index other than 0, 1 or 2 recurses once with
     * ALARM_INDEX_SOUND; for example, 5 selects the sound icon. The stored value is not changed.
     */
    private void updateAlarmIcons(int selectedIndex) {
        if (selectedIndex == ALARM_INDEX_NONE) {
            alarmNoneIcon.setSelected(true);
            alarmSoundIcon.setSelected(false);
            alarmVibeIcon.setSelected(false);
        } else if (selectedIndex == ALARM_INDEX_SOUND) {
            alarmNoneIcon.setSelected(false);
            alarmSoundIcon.setSelected(true);
            alarmVibeIcon.setSelected(false);
        } else if (selectedIndex == ALARM_INDEX_VIBRATION) {
            alarmNoneIcon.setSelected(false);
            alarmSoundIcon.setSelected(false);
            alarmVibeIcon.setSelected(true);
        } else {
            updateAlarmIcons(ALARM_INDEX_SOUND);
        }
    }

    /**
     * Dispatches by view id. If there is no network, the web-backed rows return early after
     * posting an 8004 message through showNetworkError, so no overlay is shown and no page is
     * requested.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.ibtn_Back:
                finish();
                break;
            case R.id.layout_product_buy: {
                // Cart loading is handed off with the shared handler. The purchase page itself is
                // opened only by the 1100 case of handleMessage.
                buyCartLoad(handler);
            }
            break;
            case R.id.layout_coupon_regist:
            {
                if(!xkhttpSend.IsNetworkAvailable(Activity_Config.this)) {
                    showNetworkError();
                        return;
                    }

                    // The user ID is appended without encoding as the ID query parameter. Session
                    // headers from xkMan go with the request.
                    String strURL = "https://checkout.shop.example/manager/WebView/Register/Validation_Coupon";
                    strURL += "?ID=" + xkInfo.GetID();

                    // The page is loaded off-screen first. Only after it finishes is the overlay
                    // hidden and the ready view handed to the next screen.
                    loadPage(strURL, xkMan.GetSessionParam(), new OnPageFinishedListener() {
                        @Override
                        public void OnPageFinished(final xkWebView m_WebView, WebView view, String url) {

                            xkLoading.ShowLoadingView(false);

                            // The ready web view goes through a static field rather than the
                            // intent, so it must be assigned before startActivity.
                            Activity_Coupon_Regist.m_WebView = m_WebView;
                            Intent intent = new Intent(Activity_Config.this, Activity_Coupon_Regist.class);
                            // productList may still be null here; it is put into the intent as it
                            // is.
                            intent.putExtra("ProductList", productList);
                            startActivity(intent);

                        }
                    });
                }
                break;
                // Same flow as coupon registration, except that no product list is passed.
                case R.id.layout_coupon:
                {
                    // 쿠폰 리스트
                    if(!xkhttpSend.IsNetworkAvailable(Activity_Config.this)) {
                        showNetworkError();
                        return;
                    }

                    String strURL = "https://checkout.shop.example/manager/WebView/CouponBox/index";
                    strURL += "?ID=" + xkInfo.GetID();

                    loadPage(strURL, xkMan.GetSessionParam(), new OnPageFinishedListener() {
                        @Override
                        public void OnPageFinished(final xkWebView m_WebView, WebView view, String url) {

                            xkLoading.ShowLoadingView(false);

                            Activity_Coupon.m_WebView = m_WebView;
                            Intent intent = new Intent(Activity_Config.this, Activity_Coupon.class);
                            startActivity(intent);

                        }
                    });
                }
                break;
                case R.id.btn_Update: {
                    // Activates fetched Remote Config values again, then opens the store link from
                    // the application object with ACTION_VIEW in a new task.
                    FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
                    config.activateFetched();
                    xkMan applicationContext = (xkMan)getApplicationContext();
                    String strStoreURL = applicationContext.getStoreURLScheme();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(strStoreURL));
                    startActivity(intent);
                    break;
                }
                case R.id.btn_Child: {
                    // Child info needs at least one product. With none, a dialog is shown and
                    // nothing is started.
                    if (productList == null || productList.size() == 0) {
                        new xkDialog.Builder(this).SetMessage(R.string.Select_SubTitle_NonProduct)
                                .SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
                        break;
                    }
                    Intent intent = new Intent(Activity_Config.this, Activity_Child_Info.class);
                    intent.putExtra("ProductList", productList);
                    // Request code 1000 ties this launch to onActivityResult, which replaces
                    // productList with the list that comes back.
                    startActivityForResult(intent, 1000);
                    break;
                }
                case R.id.btn_CacheDel:
                {
                    // Clearing happens only after confirmation. The OK handler logs the event,
                    // starts the background deletion and closes the dialog.
                    new xkDialog.Builder(this).SetMessage(R.string.Config_Delete_Cache_Info)
                            .SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
                            .SetOnClickRightBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Config, R.string.Analytics_Event_Action_Button
                                                                , R.string.Analytics_Event_Label_Config_CacheData_Delete);
                                    clearCache();
                                    dialog.dismiss();
                                }
                            })
                            .Show();
                    break;
                }
                case R.id.btn_Logout:
                {
                    // Logs out before the analytics event and before the login screen starts.
                    // finish and RemoveAllActivityStack then close this screen and clear the
                    // activity registry.
                    xkInfo.Logout();
                    xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Config, R.string.Analytics_Event_Action_Button
                            , R.string.Analytics_Event_Label_Config_Logout);
                    Intent intent = new Intent(Activity_Config.this, Activity_Login.class);
                    startActivity(intent);
                    finish();
                    xkMan.RemoveAllActivityStack();
                    break;
                }
                case R.id.btn_UseAppDel:
                {
                    // After confirmation, stored preferences are deleted before the system
                    // uninstall screen for this package opens in a new task. This activity then
                    // finishes and the registry is cleared.
                    new xkDialog.Builder(this).SetMessage(R.string.Config_Delete_App_Info)
                    .SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
                    .SetOnClickRightBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            xkInfo.DeletePreference();
                            xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Config, R.string.Analytics_Event_Action_Button
                                    , R.string.Analytics_Event_Label_Config_DeleteApp);

                            // ACTION_DELETE with a package: URI asks the system to show its
                            // uninstall prompt for this app's package.
                            Intent intent = new Intent(Intent.ACTION_DELETE);
                            intent.setData(Uri.parse("package:" + xkMan.GetContext().getPackageName()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                            finish();
                            xkMan.RemoveAllActivityStack();
                            dialog.dismiss();
                        }
                    })
                    .Show();
                    break;
                }
                case R.id.ll_AlramTypeNone:
                {
                    xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Config, R.string.Analytics_Event_Action_Button
                            , R.string.Analytics_Event_Label_Config_Alarm_Off);

                    // Each alarm row saves its value first, then refreshes the icons with the same
                    // constant, so the screen matches what is stored.
                    xkInfo.SetAlarmType(ALARM_INDEX_NONE);
                    updateAlarmIcons(ALARM_INDEX_NONE);
                    break;
                }
                case R.id.ll_AlramTypeSound:
                {
                    xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Config, R.string.Analytics_Event_Action_Button
                            , R.string.Analytics_Event_Label_Config_Alarm_Sound);

                    xkInfo.SetAlarmType(ALARM_INDEX_SOUND);
                    updateAlarmIcons(ALARM_INDEX_SOUND);
                    break;
                }
                case R.id.ll_AlramTypeVibe:
                {
                    xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Config, R.string.Analytics_Event_Action_Button
                            , R.string.Analytics_Event_Label_Config_Alarm_Vibe);

                    xkInfo.SetAlarmType(ALARM_INDEX_VIBRATION);
                    updateAlarmIcons(ALARM_INDEX_VIBRATION);
                    break;
                }
                case R.id.layout_terms:
                {
                    if(!xkhttpSend.IsNetworkAvailable(Activity_Config.this)) {
                        showNetworkError();
                        return;
                    }

                    // Unlike the coupon and purchase pages, the terms page loads without session
                    // headers and needs no user ID.
                    String strURL = "https://checkout.shop.example/manager/WebView/Terms/index";

                    loadPage(strURL, null, new OnPageFinishedListener() {
                        @Override
                        public void OnPageFinished(final xkWebView m_WebView, WebView view, String url) {

                            xkLoading.ShowLoadingView(false);

                            Activity_AccessTerms.m_WebView = m_WebView;
                            Intent intent = new Intent(Activity_Config.this, Activity_AccessTerms.class);
                            startActivity(intent);

                        }
                    });
                    break;
                }
                case R.id.cb_AutoLogin:
                {
                    // The checkbox has already toggled by the time onClick runs, so isChecked
                    // gives the new value. The separate disabled flag is set to the opposite value
                    // only when SetAutoLogin returns true.
                    boolean isAutoLogin = autoLoginCheckBox.isChecked();
                    if(xkInfo.SetAutoLogin(isAutoLogin)) {
                        xkInfo.setDisabledAutoLogin(!isAutoLogin);
                    }
                    break;
                }
            }
    }

    /**
     * Shows the overlay, then deletes files on a worker thread so the UI thread is not blocked.
     * The result comes back as message 30, whose handler hides the overlay and shows a toast.
     */
    private void clearCache() {
        xkLoading.ShowLoadingView(true);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                // Counts the files deleted successfully across the three folders, and is sent as
                // arg1 of message 30.
                int count = 0;

                //화면 캡춰
                String strParentPath = xkFileMan.GetPath(Activity_Config.this, "LiveScreen");
                File fParent = new File(strParentPath);
                // listFiles returns null for a missing or unreadable folder, and that folder is
                // then skipped. Only direct children are deleted; a subfolder with contents fails
                // to delete and is not counted.
                File[] files = fParent.listFiles();
                if(files != null) {
                    for (int i = 0; i < files.length; i++) {
                        // .nomedia marker files are kept in each folder, matched
                        // case-insensitively. That file name is the Android convention for hiding
                        // a folder from media scanning.
                        if(files[i].getName().equalsIgnoreCase(".nomedia")) continue;
                        if (files[i].delete()) count++;
                    }
                }

                //영상 캡춰
                strParentPath = xkFileMan.GetPath(Activity_Config.this, "VideoSample");
                fParent = new File(strParentPath);
                files = fParent.listFiles();
                if(files != null) {
                    for (int i = 0; i < files.length; i++) {
                        if(files[i].getName().equalsIgnoreCase(".nomedia")) continue;
                        if (files[i].delete()) count++;
                    }
                }

                //앱 아이콘
                strParentPath = xkFileMan.GetPath(Activity_Config.this, "AppIcon");
                fParent = new File(strParentPath);
                files = fParent.listFiles();
                if(files != null) {
                    for (int i = 0; i < files.length; i++) {
                        if(files[i].getName().equalsIgnoreCase(".nomedia")) continue;
                        if (files[i].delete()) count++;
                    }
                }

                // Completion goes back through the handler instead of touching the UI from this
                // worker thread.
                Message msg = handler.obtainMessage();
                msg.what = 30;
                msg.arg1 = count;
                handler.sendMessage(msg);
            }
        });
        thread.start();

    }

    /**
     * Exceptions from any case are caught and ignored, so a case that throws simply stops partway.
     */
    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 30:
                {
                    xkLoading.ShowLoadingView(false);
                    xkUtil.ShowToast(getString(R.string.Message_Cache_Delete_Success));
                    break;
                }
                case 1100:
                {
                    xkCart cart = (xkCart)msg.obj;
                    // The counts are read from the message's data bundle and default to 0 when
                    // absent. The cart comes from msg.obj.
                    final int pcCount = msg.getData().getInt("PCCount");
                    final int mobileCount = msg.getData().getInt("MobileCount");

                    String strURL = "https://checkout.shop.example/manager/WebView/Purchase/Choose_Period";
                    strURL += "?ID=" + xkInfo.GetID();

                    loadPage(strURL, xkMan.GetSessionParam(), new OnPageFinishedListener() {
                        @Override
                        public void OnPageFinished(final xkWebView m_WebView, WebView view, String url) {

                            xkLoading.ShowLoadingView(false);

                            Activity_Buy.m_WebView = m_WebView;
                            // Both the cart and the web view reach Activity_Buy through static
                            // fields, set before the intent starts. The intent carries the fixed
                            // type PC and the two counts.
                            Activity_Buy.m_CartData = cart;
                            Intent intent = new Intent(Activity_Config.this, Activity_Buy.class);
                            intent.putExtra("Type", "PC");
                            intent.putExtra("PCCount", pcCount);
                            intent.putExtra("MobileCount", mobileCount);
                            startActivity(intent);
                        }
                    });
                    break;
                }
                // These codes hide the overlay and show the text of msg.obj in a one-button
                // dialog. 8004 is the code that showNetworkError posts.
                case 8000:
                case 8001:
                case 8003:
                case 8004: {
                    xkLoading.ShowLoadingView(false);
                    new xkDialog.Builder(this).SetMessage(msg.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
                    break;
                }
                // Both OK and cancelling the dialog run xkMan.ProcessSessionFail and finish this
                // screen, so the session failure is handled however the dialog is closed.
                case 8002:
                    {
                    new xkDialog.Builder(this).SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    xkMan.ProcessSessionFail();
                                    finish();
                                    dialog.dismiss();
                                }
                            })
                            .SetOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    xkMan.ProcessSessionFail();
                                    finish();
                                    dialog.dismiss();
                                }
                            })
                            .Show();
                    xkLoading.ShowLoadingView(false);
                    break;
                }

            }

        } catch (Exception e) {

        }
    }

    /**
     * Only request 1000 with RESULT_OK updates productList. A cancelled child-info screen keeps
     * the current list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                if (resultCode == RESULT_OK) {
                    // data is used directly here, so a RESULT_OK return must carry an intent.
                    productList = data.getParcelableArrayListExtra("ProductList");
                }
                break;
        }
    }

    /**
     * Overrides the base hook called from onCreate. A bundle without ProductList sets productList
     * to null.
     */
    @Override
    protected void loadPushData(Bundle data) {
        productList = data.getParcelableArrayList("ProductList");
    }

    /**
     * Builds a fresh xkWebView, shows the loading overlay, and loads the URL with headers when
     * they are given. Only the page-finished event reaches the caller; the start, error, alert and
     * confirm handlers are left empty.
     */
    private void loadPage(String strURL, HashMap<String, String> headerMap, final OnPageFinishedListener callback) {
        // The view is given a MutableContextWrapper around this activity, whose base context can
        // be replaced later through setBaseContext.
        final xkWebView webView = new xkWebView(new MutableContextWrapper(this));
        webView.SetEventListener(new OnWebEventListener() {
            @Override
            public void OnPageStarted(WebView view, String url, Bitmap Icon) {
            }

            @Override
            public void OnPageFinished(WebView view, final String Title) {
                // Passes the xkWebView that was built, not just the WebView argument, so the
                // caller can hand it to the next activity. The string passed on is the event's
                // title.
                if (callback != null) {
                    callback.OnPageFinished(webView, view, Title);
                }
            }

            @Override
            public void OnError(WebView view, String url, String errorCode, String Description) {
            }

            @Override
            public void OnAlert(WebView view, String url, String message, JsResult result) {
            }

            @Override
            public void OnConfirm(WebView view, String url, String message, JsResult result) {
            }

        });
        // The overlay is shown before loading starts and is hidden in each caller's finished
        // callback.
        xkLoading.ShowLoadingView(true);
        if(headerMap != null) {
            webView.loadUrl(strURL, headerMap);
        } else  {
            webView.loadUrl(strURL);
        }
    }

    /**
     * Callback for loadPage. It receives the loaded xkWebView so the next screen can use it.
     */
    interface OnPageFinishedListener {
        void OnPageFinished(final xkWebView m_WebView, WebView view, String Title);
    }

    /**
     * Reports the missing network through the handler as code 8004 instead of directly, so the
     * dialog is shown by handleMessage.
     */
    private void showNetworkError() {
        Message msg = handler.obtainMessage();
        msg.what = 8004;
        msg.obj = getString(R.string.ErrorMessage_NetworkConnect);
        handler.sendMessage(msg);
    }
}
