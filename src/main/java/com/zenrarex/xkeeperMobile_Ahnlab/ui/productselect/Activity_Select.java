/*
 * Shows the product selection screen: it lists the user's products as a fragment, turns a push
 * notification into the matching dashboard or help screen, and opens the favorites, help and
 * config screens. Extras from onCreate or onNewIntent go through loadPushData, which fills
 * productList, pushData and the agree-info flags that showProductFragment and openAgreeInfo later
 * read. Network work runs on plain threads that post result codes through messageHandler to
 * handleMessage: 20 dashboard ready, 22 list refreshed, 26 notice push, 600 favorites loaded, and
 * 8000 to 8004 error types taken from xkException. pushData, productList and xkInfo's selected
 * product are the state those threads and handleMessage share.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import android.view.View;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkDebug;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyActivity;
import com.zenrarex.xkeeperMobile_Ahnlab.noti.PushData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.config.Activity_Config;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.customer.Activity_Help;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.Activity_Favorite;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.FavoriteData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.Fragment_Favorite;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.Activity_Main;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.DashBoardData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Activity_Main_PC;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_AhnAgreeInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkDBMan;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Activity_Select extends LegacyActivity implements View.OnClickListener, OnHandlerMessage {

    /**
     * Bundle keys read in loadPushData; the URL is only opened when the boolean under the second
     * key is also true.
     */
    public final static String EXTRA_AGREEINFO_URL = "Activity_Select.EXTRA_AGREEINFO_URL";
    public final static String EXTRA_SHOW_AGREEINFO = "Activity_Select.EXTRA_SHOW_AGREEINFO";

    /**
     * Non-null while a push is waiting to be routed; handleMessage sets it back to null after
     * starting the target screen, and while it is set the first-run guide, the clearing of the
     * selected product and the resume refresh are all skipped.
     */
    private PushData pushData;
    /**
     * Stays null until an extras bundle carries "ProductList" or a resume refresh replaces it;
     * while null, showProductFragment draws nothing and loadPushData ignores any push.
     */
    private ArrayList<ProductData> productList = null;
    private xkHandler messageHandler = new xkHandler(this);
    /**
     * The first onResume follows onCreate, which already drew the list from the extras, so only
     * later resumes fetch the list again.
     */
    private boolean firstResume = true;

    private String agreeInfoUrl = null;
    private boolean showAgreeInfo = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_product);
        // The loading overlay is bound to this screen, and the screen is registered by class name
        // in the activity stack until onDestroy removes it.
        xkLoading.SetLoadingContext(this);
        xkMan.AddActivityStack(getClass().getName(), new WeakReference<>(this));

        // When checkSessionToken returns false, the rest of setup, including drawing the list, is
        // skipped.
        if (!checkSessionToken()) {
            return;
        }

        // loadPushData must run before showProductFragment, because it is what fills productList
        // from the extras.
        Bundle extras = resolveExtras(savedInstanceState);
        if (extras != null)
            loadPushData(extras);

        showProductFragment();
        bindClickListeners();

        // The two-step guide appears only with no pending push, the guide flag still set and at
        // least one product. The first button hides the first panel, the second clears the flag so
        // the guide is not shown again, and both then open the agree info; without the guide it
        // opens at once.
        if (pushData == null && xkInfo.IsInitProductSelectGuide() && productList != null && productList.size() != 0) {
            findViewById(R.id.rl_SecInitguide).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_First_Guide_OK).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    findViewById(R.id.ll_FirstInitGuide).setVisibility(View.GONE);
                    openAgreeInfo();
                }
            });
            findViewById(R.id.btn_Guide_OK).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    xkInfo.SetInitProductSelectGuide(false);
                    findViewById(R.id.rl_SecInitguide).setVisibility(View.GONE);
                    openAgreeInfo();
                }
            });
        } else {
            openAgreeInfo();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        xkMan.RemoveActivityStatck(getClass().getName());
        xkMan.FinishImageLoader();
    }

    @Override
    public void onBackPressed() {
        // Back empties the whole activity stack and finishes this screen instead of returning to
        // an earlier one.
        xkMan.RemoveAllActivityStack();
        finish();
    }

    @Override
    protected void loadPushData(Bundle extras) {
        Bundle bundle = extras;

        // The agree-info values are read before the list check, so they are kept even when the
        // bundle has no product list.
        agreeInfoUrl = bundle.getString(EXTRA_AGREEINFO_URL);
        showAgreeInfo = bundle.getBoolean(EXTRA_SHOW_AGREEINFO, false);

        // An existing list is replaced only when the bundle carries one, so a new intent without
        // "ProductList" keeps the list already shown.
        ArrayList<ProductData> parcelablePList = bundle.getParcelableArrayList("ProductList");
        if (parcelablePList != null) {
            productList = parcelablePList;
        }

        // A push needs the list to find its serial, so with no list the push is not read at all.
        if (productList == null)
            return;

        pushData = bundle.getParcelable("PushData");
        if (pushData != null) {
            final String product = pushData.GetProduct();
            final PushData push = pushData;
            xkLoading.ShowLoadingView(true);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String serial = "";
                        // The push product is matched to the list ignoring case, and the first
                        // match supplies the serial; with no match the serial stays "" and is
                        // passed on as is.
                        for (int i = 0; i < productList.size(); i++) {
                            if (product.equalsIgnoreCase(productList.get(i).GetProduct())) {
                                serial = productList.get(i).GetSerial();
                                break;
                            }
                        }

                        DashBoardData dashBoardData = null;
                        // The platform decides which dashboard loader runs. The "Notice" type is
                        // checked only when the platform is neither PC nor Mobile, and any other
                        // push ends as error 8000, which handleMessage shows in a dialog.
                        if ("PC".equalsIgnoreCase(push.GetPlatfrom())) {
                            dashBoardData = Activity_Main_PC.GetDashboardData(product, serial);
                        } else if ("Mobile".equalsIgnoreCase(push.GetPlatfrom())) {
                            dashBoardData = Activity_Main.GetDashboardData(product, serial);
                        } else if ("Notice".equals(push.GetType())) {
                            messageHandler.sendEmptyMessage(26);
                            return;
                        } else {
                            throw new xkException(8000, "푸시 자동이동 실패");
                        }

                        // The loaded dashboard is stored in xkInfo before code 20 is sent, so the
                        // main screen started by handleMessage can read it.
                        xkInfo.SetSelectProductData(dashBoardData);
                        messageHandler.sendEmptyMessage(20);
                    } catch (xkException e) {
                        // The error type becomes msg.what and its text msg.obj, so handleMessage
                        // can choose between the plain dialog and the session-failure path.
                        Message msg = messageHandler.obtainMessage();
                        msg.what = e.GetErrorType();
                        msg.obj = e.GetErrorMessage();
                        messageHandler.sendMessage(msg);
                    }
                }
            }).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!checkSessionToken()) {
            return;
        }
        xkLoading.SetLoadingContext(this);
        // With no push pending, a product selected earlier is cleared on return to this screen.
        if (xkInfo.GetSelectProductData() != null && pushData == null) {
            xkInfo.SetSelectProductData(null);
        }

        // On later resumes with no push pending, the list is fetched again on a worker thread and
        // code 22 redraws the fragment.
        if (firstResume == false && pushData == null) {
            xkLoading.ShowLoadingView(true);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ArrayList<ProductData> items = GetProductList(xkInfo.GetID());
                        productList = items;
                        messageHandler.sendEmptyMessage(22);
                    } catch (xkException e) {
                        Message msg = messageHandler.obtainMessage();
                        msg.what = e.GetErrorType();
                        msg.obj = e.GetErrorMessage();
                        messageHandler.sendMessage(msg);
                    }
                }
            }).start();
        }
        // Cleared after the check, so only the very first resume skips the refresh.
        firstResume = false;
    }

    private void bindClickListeners() {
        findViewById(R.id.layout_select_favorite).setOnClickListener(this);
        findViewById(R.id.layout_select_customer).setOnClickListener(this);
        findViewById(R.id.layout_select_config).setOnClickListener(this);
    }

    private void showProductFragment() {
        // A null list draws nothing, an empty list shows the none fragment, and any other list
        // shows the product fragment built from it.
        if (productList == null)
            return;

        FragmentManager fm = getSupportFragmentManager();
        if (productList.size() == 0) {
            fm.beginTransaction().replace(R.id.content, new Fragment_Select_None()).commit();
        } else {
            fm.beginTransaction().replace(R.id.content, Fragment_Select_Product.newInstance(productList)).commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_select_favorite:
                xkLoading.ShowLoadingView(true);
                // The favorites list is fetched off the main thread, and code 600 hands it to
                // handleMessage, which opens the favorites screen.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ArrayList<FavoriteData> favoriteList = Fragment_Favorite.GetFavoriteList();

                            Message msg = messageHandler.obtainMessage();
                            msg.what = 600;
                            msg.obj = favoriteList;
                            messageHandler.sendMessage(msg);
                        } catch (xkException e) {
                            Message msg = messageHandler.obtainMessage();
                            msg.what = e.GetErrorType();
                            msg.obj = e.GetErrorMessage();
                            messageHandler.sendMessage(msg);
                        }
                    }
                }).start();
                break;
            case R.id.layout_select_customer:
                startActivity(new Intent(this, Activity_Help.class));
                break;
            case R.id.layout_select_config:
                Intent intent = new Intent(this, Activity_Config.class);
                // The config screen receives the list as currently held, which may still be null.
                intent.putExtra("ProductList", productList);
                startActivity(intent);
                break;
        }
    }

    public static ArrayList<ProductData> GetProductList(String id) throws xkException {
        // Must be called off the main thread; a call on the main looper throws error 8000 before
        // any network request is made.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }

        String data = NetworkMan.GetProductInfo(id);

        xkJSONParser jsonPaser = null;
        jsonPaser = new xkJSONParser(data);
        // A failed reply becomes an xkException built from its "Result" node and message, so
        // callers see that result as the error type.
        if (!jsonPaser.IsSuccess()) {
            String msg = jsonPaser.GetMessage();
            String result = jsonPaser.GetNodeValue("Result");
            throw new xkException(result, msg);
        }
        ArrayList<ProductData> productList = new ArrayList<ProductData>();

        // Each element of the "Items" array becomes one ProductData, in the order the reply gives
        // them.
        jsonPaser.SetTag("Items");
        int nodeCnt = jsonPaser.GetNodeCnt();
        String type;
        String label;
        String product;
        String serial;
        String limit;
        String phoneNum;
        String birthday;
        String sex;
        String expireDay;
        int remainingDays;
        String platformCount;
        String usedTime;
        String status;
        String recurringBilling;

        for (int i = 0; i < nodeCnt; i++) {
            type = jsonPaser.GetNodeArrayValue(i, "Type");
            product = jsonPaser.GetNodeArrayValue(i, "Product");
            serial = jsonPaser.GetNodeArrayValue(i, "Serial");
            label = jsonPaser.GetNodeArrayValue(i, "Label");
            phoneNum = jsonPaser.GetNodeArrayValue(i, "PhoneNum");
            birthday = jsonPaser.GetNodeArrayValue(i, "Birthday");
            sex = jsonPaser.GetNodeArrayValue(i, "Sex");
            expireDay = jsonPaser.GetNodeArrayValue(i, "Date_Expire");
            // "Date_Expire" fills expireDay as text, the integer "ExpireDay" fills remainingDays,
            // and "Incapacitate" fills platformCount.
            remainingDays = jsonPaser.GetNodeArrayValue_Int(i, "ExpireDay");
            platformCount = jsonPaser.GetNodeArrayValue(i, "Incapacitate");
            usedTime = jsonPaser.GetNodeArrayValue(i, "UsedTime");
            status = jsonPaser.GetNodeArrayValue(i, "Status");
            recurringBilling = jsonPaser.GetNodeArrayValue(i, "RecurringBilling");

            // Each product also updates the stored favorite for its product and serial with the
            // current label, so this fetch keeps favorites in step.
            xkDBMan.UpdateFavoriteData(product, serial, label);
            ProductData productData = new ProductData(type, product, serial, label, expireDay, birthday, sex, usedTime, remainingDays, platformCount,
                    phoneNum, status);

            productData.SetRecurringBilling(recurringBilling);

            // The limit is reset for each item: Mobile reads "Limit_Phone", PC reads
            // "Limit_Computer", and any other type keeps "".
            limit = "";
            if ("Mobile".equalsIgnoreCase(type)) {
                limit = jsonPaser.GetNodeArrayValue(i, "Limit_Phone");
            } else if ("PC".equalsIgnoreCase(type)) {
                limit = jsonPaser.GetNodeArrayValue(i, "Limit_Computer");
            }
            productData.SetLimitOption(limit);
            productList.add(productData);

        }

        return productList;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        try {
            // Each branch hides the loading overlay that the thread which sent the code had shown.
            if (msg.what == 600) {
                xkLoading.ShowLoadingView(false);
                ArrayList<FavoriteData> favoriteList = (ArrayList<FavoriteData>) msg.obj;
                Intent intent = new Intent(this, Activity_Favorite.class);
                intent.putExtra("Favorite", favoriteList);
                startActivity(intent);
            } else if (msg.what == 8001 || msg.what == 8004 || msg.what == 8003 || msg.what == 8000) {
                xkLoading.ShowLoadingView(false);
                new xkDialog.Builder(this).SetMessage(msg.obj.toString())
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
            } else if (msg.what == 20) {
                xkLoading.ShowLoadingView(false);
                Intent intent = null;
                // The platform picks the dashboard screen, and pushData is cleared after starting
                // it, so the next resume refreshes the list and clears the selected product again.
                if ("PC".equalsIgnoreCase(pushData.GetPlatfrom())) {
                    intent = new Intent(this, Activity_Main_PC.class);
                } else if ("Mobile".equalsIgnoreCase(pushData.GetPlatfrom())) {
                    intent = new Intent(this, Activity_Main.class);
                }

                if (pushData != null && intent != null)
                    intent.putExtra("PushData", pushData);

                startActivity(intent);
                pushData = null;
            } else if (msg.what == 8002) {
                // A session failure runs the same steps whether the dialog is confirmed or
                // cancelled: the session-failure handling, then this screen finishes.
                new xkDialog.Builder(this).SetMessage(msg.obj.toString())
                        .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                xkMan.ProcessSessionFail();
                                Activity_Select.this.finish();
                                dialog.dismiss();
                            }
                        }).SetOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        xkMan.ProcessSessionFail();
                        Activity_Select.this.finish();
                        dialog.dismiss();
                    }
                }).Show();
                xkLoading.ShowLoadingView(false);
            } else if (msg.what == 22) {
                xkLoading.ShowLoadingView(false);
                // productList was already replaced by the worker thread before code 22 was sent,
                // so redrawing the fragment shows the new list.
                showProductFragment();
            } else if (msg.what == 26) {
                xkLoading.ShowLoadingView(false);
                // A notice push opens the help screen carrying the push, and pushData is then
                // cleared like the dashboard case.
                Intent intent = new Intent(this, Activity_Help.class);
                if (pushData != null)
                    intent.putExtra("PushData", pushData);
                startActivity(intent);
                pushData = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!checkSessionToken()) {
            return;
        }
        // New extras go through loadPushData again, which can route a new push, but the fragment
        // is not redrawn here.
        if (intent != null && intent.getExtras() != null) {
            loadPushData(intent.getExtras());
        }
    }

    private void openAgreeInfo() {
        // The agree page opens only when the show flag is true and a URL was given, and the URL is
        // passed under the key the agree screen reads.
        if (showAgreeInfo && agreeInfoUrl != null) {
            Intent agreeIntent = new Intent(this, Activity_AhnAgreeInfo.class);
            agreeIntent.putExtra("Activity_AhnAgreeInfo.EXTRA_URL", agreeInfoUrl);
            startActivity(agreeIntent);
        }
    }

}
