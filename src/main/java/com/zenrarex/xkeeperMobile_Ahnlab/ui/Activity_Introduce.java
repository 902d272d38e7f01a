/*
 * Install guide shown in one of three modes taken from the Type extra. PC shows the PC guide,
 * Mobile shows the mobile guide, and Mixed shows the PC guide first with a Next button that
 * switches to the mobile guide. From the mobile guide, an install link can be sent by SMS to a
 * phone number typed into a dialog. Confirming the last guide loads the user's product list on a
 * worker thread, then clears the tracked activity stack and opens product selection. Load failures
 * come back as handler messages carrying the error type and are shown as dialogs.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyActivity;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.Activity_Select;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Activity_Introduce extends LegacyActivity implements OnHandlerMessage {
    /**
     * Receives error messages from the product-list thread; on success a Runnable is posted to it
     * instead.
     */
    private xkHandler handler;
    private TextView installInfoText1;
    private TextView installInfoText2;
    private ImageView installImage;
    private LinearLayout mobileButtonLayout;
    private LinearLayout pcButtonLayout;
    /**
     * Guide mode: it starts empty and is replaced in loadPushData, which onCreate calls before
     * initViews, so the mode is settled before the views are set up.
     */
    private String type;

    public Activity_Introduce() {
        this.type = "";
        this.handler = new xkHandler(this);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);
        xkMan.AddActivityStack(getClass().getName(), new WeakReference(this));
        // Without extras the type stays empty, and initViews then finishes the activity.
        Bundle extras = resolveExtras(savedInstanceState);
        if (extras != null) {
            loadPushData(extras);
        }
        initViews();
    }

    private void initViews() {
        // Points the loading view at this activity; onResume repeats this each time the activity
        // returns to the front.
        xkLoading.SetLoadingContext(this);
        this.installInfoText1 = (TextView) findViewById(R.id.tv_Install_Info1);
        this.installInfoText2 = (TextView) findViewById(R.id.tv_Install_Info2);
        this.installImage = (ImageView) findViewById(R.id.iv_Install);
        this.pcButtonLayout = (LinearLayout) findViewById(R.id.layout_install_btn_pc);
        this.mobileButtonLayout = (LinearLayout) findViewById(R.id.layout_install_btn_mobile);
        // Any other type, including a missing Type extra (null) or the empty default, finishes the
        // activity at once.
        if ("PC".equals(this.type) || "Mixed".equals(this.type)) {
            showPcGuide();
        } else if ("Mobile".equals(this.type)) {
            showMobileGuide();
        } else {
            finish();
        }
    }

    protected void onResume() {
        super.onResume();
        xkLoading.SetLoadingContext(this);
    }

    protected void onDestroy() {
        super.onDestroy();
        xkMan.RemoveActivityStatck(getClass().getName());
    }

    private void showPcGuide() {
        this.installInfoText1.setText(R.string.Guide_PC_Title1);
        this.installInfoText2.setText(R.string.Guide_PC_Title2);
        this.installImage.setImageResource(R.drawable.info_pc_setup_img);
        this.pcButtonLayout.setVisibility(View.VISIBLE);
        this.mobileButtonLayout.setVisibility(View.GONE);
        // Mixed gets a Next label because its OK leads to the mobile guide instead of product
        // selection.
        if ("Mixed".equalsIgnoreCase(this.type)) {
            ((Button) findViewById(R.id.btn_OK)).setText(R.string.Message_Next);
        } else {
            ((Button) findViewById(R.id.btn_OK)).setText(R.string.Message_OK);
        }
        findViewById(R.id.btn_OK).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if ("Mixed".equals(Activity_Introduce.this.type)) {
                    Activity_Introduce.this.showMobileGuide();
                } else {
                    Activity_Introduce.this.startProductSelection();
                }
            }
        });
    }

    private void startProductSelection() {
        // The loading view stays up until the posted Runnable or an error message hides it.
        xkLoading.ShowLoadingView(true);
        new Thread(new Runnable() {
            public void run() {
                try {
                    // GetProductList runs on this worker thread; an xkException from it becomes a
                    // handler message instead of propagating.
                    final ArrayList productList = Activity_Select.GetProductList(xkInfo.GetID());
                    // Posted to the handler, so hiding the loading view and navigating happen off
                    // the worker thread.
                    Activity_Introduce.this.handler.post(new Runnable() {
                        public void run() {
                            xkLoading.ShowLoadingView(false);
                            // Clears the tracked activity stack before opening product selection.
                            xkMan.RemoveAllActivityStack();
                            Intent productIntent = new Intent(Activity_Introduce.this, Activity_Select.class);
                            productIntent.putParcelableArrayListExtra("ProductList", productList);
                            // Clear-top plus finishing this screen leaves product selection
                            // without this guide behind it.
                            productIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            Activity_Introduce.this.startActivity(productIntent);
                            Activity_Introduce.this.finish();
                        }
                    });
                } catch (xkException e) {
                    Message msg = Activity_Introduce.this.handler.obtainMessage();
                    msg.what = e.GetErrorType();
                    msg.obj = e.GetErrorMessage();
                    Activity_Introduce.this.handler.sendMessage(msg);
                }
            }
        }).start();
    }

    private void showMobileGuide() {
        this.installInfoText1.setText(R.string.Guide_Mobile_Title1);
        this.installInfoText2.setText(R.string.Guide_Mobile_Title2);
        this.installImage.setImageResource(R.drawable.info_mobile_setup_img);
        this.pcButtonLayout.setVisibility(View.GONE);
        this.mobileButtonLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_SendLink).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // SMS availability is checked first; without it only a toast appears and no dialog
                // opens.
                if (xkUtil.AvailableSMS(Activity_Introduce.this)) {
                    final Layout_Install_Link linkLayout = new Layout_Install_Link(Activity_Introduce.this);
                    new xkDialog.Builder(Activity_Introduce.this).SetTitle(R.string.Guide_Link_Title).AddView(linkLayout).SetOnClickLeftBtnListener(R.string.Guide_Link_Send, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // A null from GetPhoneNum means the input was rejected; the early
                                // return after the pattern-error toast also skips the dismiss call
                                // below.
                                String phoneNum = linkLayout.GetPhoneNum();
                                if (phoneNum == null) {
                                    xkUtil.ShowToast(Activity_Introduce.this.getString(R.string.Guide_Link_Error_Pattern));
                                    return;
                                }
                                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                                // The mms-sms type with "address" and "sms_body" opens the
                                // messaging app prefilled.
                                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                sendIntent.putExtra("sms_body", Activity_Introduce.this.getString(R.string.Guide_Link_Content));
                                sendIntent.putExtra("address", phoneNum);
                                sendIntent.setType("vnd.android-dir/mms-sms");
                                Activity_Introduce.this.startActivity(sendIntent);
                            } catch (Exception e) {
                                xkUtil.ShowToast(Activity_Introduce.this.getString(R.string.Message_NotAvailable_SMS));
                            }
                            dialog.dismiss();
                        }
                    }).Show();
                    return;
                }
                xkUtil.ShowToast(Activity_Introduce.this.getString(R.string.Message_NotAvailable_SMS));
            }
        });
        findViewById(R.id.btn_OK2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Activity_Introduce.this.startProductSelection();
            }
        });
    }

    /**
     * Codes come from xkException.GetErrorType in startProductSelection; other codes are ignored.
     */
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 8000:
                case 8001:
                case 8004:
                case 8003:
                    xkLoading.ShowLoadingView(false);
                    // Errors 8000, 8001, 8003 and 8004 leave the user on this guide with a plain
                    // OK dialog, so product selection can be tried again.
                    new xkDialog.Builder(this).SetMessage(msg.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
                    return;
                case 8002:
                    // Code 8002 calls xkMan.ProcessSessionFail and closes this screen on both OK
                    // and cancel.
                    new xkDialog.Builder(this).SetMessage(msg.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            xkMan.ProcessSessionFail();
                            Activity_Introduce.this.finish();
                            dialog.dismiss();
                        }
                    }).SetOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            xkMan.ProcessSessionFail();
                            Activity_Introduce.this.finish();
                            dialog.dismiss();
                        }
                    }).Show();
                    xkLoading.ShowLoadingView(false);
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            // A failure while building the dialog, such as a null msg.obj, is logged, and the
            // loading view is still hidden.
            e.printStackTrace();
            xkLoading.ShowLoadingView(false);
        }
    }

    /**
     * Only the Type extra is read; a missing key sets type to null, which initViews treats like an
     * unknown mode.
     */
    @Override
    protected void loadPushData(Bundle extras) {
        this.type = extras.getString("Type");
    }
}
