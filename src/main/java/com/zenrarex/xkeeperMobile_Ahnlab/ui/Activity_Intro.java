/*
 * Splash screen that plays a loading animation, makes sure permissions are granted, then after a
 * 1.8-second delay routes the user. It opens either the login screen or, when a saved password
 * allows auto-login, a background login whose product list opens product selection. Control runs
 * through the xkHandler: delayed messages 1 and 2 choose the route, and the worker thread sends
 * message 10 on success or the exception's error type on failure. Push data from the launch extras
 * or a later intent is forwarded to whichever screen opens next.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyActivity;
import com.zenrarex.xkeeperMobile_Ahnlab.noti.PushData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.permission.RequestPermissionActivity;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.Activity_Select;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.ProductData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Activity_Intro extends LegacyActivity implements OnHandlerMessage {
    /**
     * Built with this activity as its message target, so queued route messages must be removed
     * when the screen goes away.
     */
    private xkHandler handler;
    /**
     * Push payload from the launch or a later intent; while it is null, nothing is forwarded.
     */
    private PushData pushData;
    /**
     * Taken from the logo ImageView's background on the first focus change, and null until then.
     */
    private AnimationDrawable animationDrawable;

    public Activity_Intro() {
        this.animationDrawable = null;
        this.handler = new xkHandler(this);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        // Registers this activity under its class name; onDestroy removes the same entry.
        xkMan.AddActivityStack(getClass().getName(), new WeakReference(this));
        Bundle extras = resolveExtras(savedInstanceState);
        if (extras != null) {
            loadPushData(extras);
        }
        if (RequestPermissionActivity.isAllGranted(this)) {
            // Auto-login needs three things: the auto-login flag, a non-empty saved password, and
            // auto-login not disabled. For example, with the flag on but an empty password,
            // message 1 (the login screen) is sent instead of 2.
            if (xkInfo.IsAutoLogin() && !("".equalsIgnoreCase(xkInfo.GetPassword()) || xkInfo.isDisabledAutoLogin())) {
                this.handler.sendEmptyMessageDelayed(2, 1800);
            } else {
                this.handler.sendEmptyMessageDelayed(1, 1800);
            }
        } else {
            // Without all permissions, no timer starts here; the permission screen's result, under
            // request code 10000, continues the flow in onActivityResult.
            startActivityForResult(new Intent(this, RequestPermissionActivity.class), 10000);
        }
        // Starts a Firebase Remote Config fetch; routing does not wait for its result.
        FirebaseRemoteConfig.getInstance().fetch();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10000) {
            // Any result other than RESULT_OK closes the splash without going further.
            if (resultCode == RESULT_OK) {
                // Same auto-login test as in onCreate, so the route after granting permissions
                // matches a launch where permissions were already granted.
                if (xkInfo.IsAutoLogin() && !("".equalsIgnoreCase(xkInfo.GetPassword()) || xkInfo.isDisabledAutoLogin())) {
                    this.handler.sendEmptyMessageDelayed(2, 1800);
                } else {
                    this.handler.sendEmptyMessageDelayed(1, 1800);
                }
            } else {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void onDestroy() {
        super.onDestroy();
        xkMan.RemoveActivityStatck(getClass().getName());
        // Drops any pending route message, so a destroyed splash neither opens the login screen
        // nor starts a login.
        if (this.handler.hasMessages(1)) {
            this.handler.removeMessages(1);
        }
        if (this.handler.hasMessages(2)) {
            this.handler.removeMessages(2);
        }
    }

    public void onBackPressed() {
        // Back cancels any pending route message before finishing, so the 1.8-second timer opens
        // nothing afterwards.
        if (this.handler.hasMessages(1)) {
            this.handler.removeMessages(1);
        }
        if (this.handler.hasMessages(2)) {
            this.handler.removeMessages(2);
        }
        finish();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        setLoadingAnimation(hasFocus);
    }

    /**
     * While the window has focus, the frame animation runs. On losing focus it stops and the
     * background is replaced by a fixed frame; both routes call this before leaving.
     */
    private void setLoadingAnimation(boolean hasFocus) {
        if (this.animationDrawable == null) {
            this.animationDrawable = (AnimationDrawable) ((ImageView) findViewById(R.id.iv_loading_logo)).getBackground();
        }
        if (hasFocus) {
            this.animationDrawable.start();
            return;
        }
        this.animationDrawable.stop();
        ((ImageView) findViewById(R.id.iv_loading_logo)).setBackgroundResource(R.drawable.loading_img20);
    }

    public void handleMessage(Message msg) {
        // A reply of the auto-login worker that comes after back or finish opens nothing.
        if (isFinishing()) {
            return;
        }
        try {
            // Codes 1, 2 and 10 are route and success messages; codes 8000 to 8003 are error types
            // taken from xkException.
            switch (msg.what) {
                case 1:
                    setLoadingAnimation(false);
                    Intent intent = new Intent(this, Activity_Login.class);
                    // Push data, if any, travels on to the login screen.
                    if (this.pushData != null) {
                        intent.putExtra("PushData", this.pushData);
                    }
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    return;
                case 2:
                    setLoadingAnimation(false);
                    // Login runs on a new thread; its results come back only as handler messages.
                    new Thread(new Runnable() {
                        public void run() {
                            xkMan xkman = (xkMan) Activity_Intro.this.getApplicationContext();
                            try {
                                // One-element arrays let the anonymous callback store values that
                                // are read right after login returns. If no callback is made, the
                                // URL stays null and the flag stays false.
                                final String[] agreeInfoUrl = new String[]{null};
                                final boolean[] showAgreeInfo = new boolean[1];
                                showAgreeInfo[0] = false;
                                ArrayList<ProductData> dataList = xkman.login(xkInfo.GetID(), xkInfo.GetPassword(), new xkMan.OnAhnLoginSuccessCallback() {
                                    public void onAhnLoginSuccessed(String agreeUrl, boolean isShowAgree) {
                                        agreeInfoUrl[0] = agreeUrl;
                                        showAgreeInfo[0] = isShowAgree;
                                    }
                                });
                                // Calls subscribe with the saved ID and the product list's
                                // iterator before reporting success. An xkException from either
                                // call is sent as an error message instead.
                                xkman.subscribe(xkInfo.GetID(), dataList.iterator(), xkInfo.GetID());
                                Message successMsg = Activity_Intro.this.handler.obtainMessage();
                                successMsg.what = 10;
                                Bundle bundle = new Bundle();
                                bundle.putParcelableArrayList("ProductList", dataList);
                                bundle.putString("Activity_Select.EXTRA_AGREEINFO_URL", agreeInfoUrl[0]);
                                bundle.putBoolean("Activity_Select.EXTRA_SHOW_AGREEINFO", showAgreeInfo[0]);
                                successMsg.setData(bundle);
                                Activity_Intro.this.handler.sendMessage(successMsg);
                            } catch (xkException e) {
                                Message errorMsg = Activity_Intro.this.handler.obtainMessage();
                                // The error type becomes the message code, so only 8000 to 8003
                                // show a dialog; any other code falls to default and nothing
                                // appears.
                                errorMsg.what = e.GetErrorType();
                                errorMsg.obj = e.GetErrorMessage();
                                Activity_Intro.this.handler.sendMessage(errorMsg);
                            }
                        }
                    }).start();
                    return;
                case 10:
                    // Unpacks the bundle built by the worker and passes the product list,
                    // agreement URL and show flag on to product selection under the same keys.
                    Bundle loginData = msg.getData();
                    ArrayList<ProductData> dataList = loginData.getParcelableArrayList("ProductList");
                    // Defaults to false when the key is missing.
                    boolean showAgree = loginData.getBoolean("Activity_Select.EXTRA_SHOW_AGREEINFO", false);
                    Intent nextIntent = new Intent(this, Activity_Select.class);
                    nextIntent.putParcelableArrayListExtra("ProductList", dataList);
                    nextIntent.putExtra("Activity_Select.EXTRA_AGREEINFO_URL", loginData.getString("Activity_Select.EXTRA_AGREEINFO_URL"));
                    nextIntent.putExtra("Activity_Select.EXTRA_SHOW_AGREEINFO", showAgree);
                    if (this.pushData != null) {
                        nextIntent.putExtra("PushData", this.pushData);
                    }
                    startActivity(nextIntent);
                    return;
                case 8000:
                case 8001:
                case 8003:
                    // For errors 8000, 8001 and 8003, the OK handler calls cancel, which runs the
                    // cancel listener. Both OK and a cancel therefore open the login screen.
                    new xkDialog.Builder(this).SetMessage(msg.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).SetOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            Intent intent = new Intent(Activity_Intro.this, Activity_Login.class);
                            Activity_Intro.this.startActivity(intent);
                            Activity_Intro.this.overridePendingTransition(0, 0);
                            dialog.dismiss();
                        }
                    }).Show();
                    return;
                case 8002:
                    // Code 8002 hands off to xkMan.ProcessSessionFail whether the dialog is
                    // confirmed or cancelled, and opens no screen itself.
                    new xkDialog.Builder(this).SetMessage(msg.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            xkMan.ProcessSessionFail();
                            dialog.dismiss();
                        }
                    }).SetOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            xkMan.ProcessSessionFail();
                            dialog.dismiss();
                        }
                    }).Show();
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
        }
    }

    /**
     * A new intent delivered to the running splash only replaces the push data; routing already
     * queued is unaffected.
     */
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!(intent == null || intent.getExtras() == null)) {
            loadPushData(intent.getExtras());
        }
    }

    /**
     * A missing PushData key sets the field to null, overwriting any earlier value.
     */
    @Override
    protected void loadPushData(Bundle extras) {
        this.pushData = (PushData) extras.getParcelable("PushData");
    }
}
