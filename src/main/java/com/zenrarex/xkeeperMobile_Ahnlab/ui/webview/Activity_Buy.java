/*
 * Runs a purchase flow that splits the work between the shared static web view m_WebView and a
 * native cart panel below it. Item lists come from the static m_CartData, and the activity closes
 * at once if m_WebView is null. Tapping an item adds it to cartResults; message 1102 then
 * refreshes the total and resizes the spacer that keeps the page clear of the panel. The buy
 * button sends the cart as JSON to the second step. A script alert of type MoveStart fetches the
 * user's products on a worker thread and opens either an introduction screen or the selection
 * screen. Fetch errors come back as handler messages and are shown in dialogs.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.webview;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyActivity;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.Activity_Introduce;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.Activity_Select;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.ProductData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;

public class Activity_Buy extends LegacyActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnHandlerMessage, OnWebEventListener
{
    /**
     * First step of the flow; back navigation reloads it, and OnPageFinished clears history for
     * any address containing it.
     */
    public static final String URL = "https://checkout.vendor.example/manager/WebView/Purchase/Choose_Period";
    /**
     * Second step; the buy button appends the ID and the cart JSON to it.
     */
    public static final String URL_STEP2 = "https://checkout.vendor.example/manager/WebView/Purchase/Choose_Product";
    /**
     * Final step, loaded from onNewIntent with the key, ID and result values.
     */
    public static final String URL_STEP_COMPLETE = "https://checkout.vendor.example/manager/WebView/Purchase/Complete_Purchase";

    /**
     * Set before this activity starts, attached to layout_web in initViews and detached in
     * onDestroy.
     */
    public static xkWebView m_WebView;
    /**
     * Supplies the PC and mobile item lists shown in itemListView.
     */
    public static xkCart m_CartData;

    /**
     * Delivers messages to handleMessage and runs the delayed layout work, the 1102 refresh and
     * the replies from the fetch thread.
     */
    private xkHandler handler = new xkHandler(this);
    // Spacer under the web view that leaves room for the cart panel.
    private LinearLayout spacerView;
    private RadioButton radioPc;
    private RadioButton radioMobile;
    private LinearLayout cartLayout;
    private LinearLayout selectLineLayout;
    private LinearLayout cartResultLayout;
    private ImageButton menuUpButton;
    private ListView itemListView;
    private ListView resultListView;
    private ListItem_Buy_Item itemAdapter;
    private ListItem_Buy_Item_Result resultAdapter;
    private TextView resultTextView;
    /**
     * Cart lines picked so far; onItemClick keeps each sale ID on one line and raises its count on
     * a repeat.
     */
    private ArrayList<CartResult> cartResults = new ArrayList<CartResult>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        xkMan.AddActivityStack(getClass().getName(), new WeakReference<>(this));
        xkLoading.SetLoadingContext(this);

        // When extras exist, loadPushData reads the preselected platform and the owned product
        // counts from them.
        Bundle bundle = resolveExtras(savedInstanceState);
        if (bundle != null)
        {
            loadPushData(bundle);
        }

        initViews();

        xkAnalytics.SendPage(R.string.Analytics_Buy);
    }

    /**
     * Attaches the shared web view and wires every button; it must run before any click handler,
     * because they use the fields set here.
     */
    void initViews(){
        if (m_WebView == null)
        {
            this.finish();
            return;
        }

        m_WebView.SetContext(this);
        m_WebView.SetEventListener(this);
        m_WebView.setVisibility(View.INVISIBLE);
        // A height of 0 with weight 1 lets the web view take whatever height layout_web has left
        // once the spacer is added.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
        m_WebView.setLayoutParams(params);
        ((LinearLayout) findViewById(R.id.layout_web)).addView(m_WebView);

        radioPc = (RadioButton) findViewById(R.id.rbtn_Buy_PC);
        radioMobile = (RadioButton) findViewById(R.id.rbtn_Buy_Mobile);
        menuUpButton = (ImageButton) findViewById(R.id.ibtn_Buy_Menu_up);
        menuUpButton.setOnClickListener(this);
        findViewById(R.id.ibtn_Buy_Menu_down).setOnClickListener(this);
        cartLayout = (LinearLayout) findViewById(R.id.ll_Buy_Cart);
        selectLineLayout = (LinearLayout) findViewById(R.id.ll_Buy_Select_Line);
        cartResultLayout = (LinearLayout) findViewById(R.id.ll_Buy_Cart_Result);
        findViewById(R.id.ll_Buy_Select_PC).setOnClickListener(this);
        findViewById(R.id.ll_Buy_Select_Mobile).setOnClickListener(this);
        findViewById(R.id.ibtn_Back).setOnClickListener(this);
        findViewById(R.id.btn_Buy).setOnClickListener(this);
        findViewById(R.id.ll_Buy_Select_Item).setOnClickListener(this);
        itemListView = (ListView) findViewById(R.id.lv_Buy_Itme);
        itemListView.setOnItemClickListener(this);
        resultListView = (ListView) findViewById(R.id.lv_Buy_Result);
        resultTextView = (TextView) findViewById(R.id.tv_Buy_Result);

        // The spacer is created here but only added to layout_web once the cart panel's real
        // height is known.
        spacerView = new LinearLayout(this);
        spacerView.setBackgroundResource(getResources().getColor(android.R.color.transparent));

        // platformType stays null unless extras set it, and any value other than "Mobile" selects
        // PC.
        togglePlatform2(platformType);
    }

    private boolean firstFocus = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && firstFocus)
        {
            firstFocus = false;
            // The delay lets the cart panel finish layout so its height is real. The spacer is
            // that height minus the menu button height: a 600 px panel with a 120 px menu leaves a
            // 480 px spacer.
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    int cartHeight = cartLayout.getHeight() - getResources().getDimensionPixelSize(R.dimen.Buy_Btn_Menu_Height);
                    spacerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cartHeight));
                    ((LinearLayout) findViewById(R.id.layout_web)).addView(spacerView);
                    m_WebView.setVisibility(View.VISIBLE);
                }
            }, 500);
        }
    }

    /**
     * Filled by loadPushData: the platform to preselect and how many PC and mobile products the
     * user already has. A count of zero steers the MoveStart routing in OnAlert.
     */
    private String platformType = null;
    private int pcCount = 0;
    private int mobileCount = 0;

    /**
     * Syncs both radio buttons and calls the page's togglePlatform script with the matching
     * platform. Only while the item picker is open does it replace the picker's adapter, ending
     * with the chosen platform's list.
     */
    private void togglePlatform2(String name)
    {
        if ("Mobile".equals(name))
        {
            radioMobile.setChecked(true);
            radioPc.setChecked(false);
            m_WebView.loadUrl("javascript:togglePlatform('mobile')");

            if (itemListView.isShown())
            {
                itemAdapter = new ListItem_Buy_Item(Activity_Buy.this, m_CartData.GetCartMobileList());
                itemListView.setAdapter(itemAdapter);
            }
        }
        else
        {
            radioPc.setChecked(true);
            radioMobile.setChecked(false);
            m_WebView.loadUrl("javascript:togglePlatform('pc')");

            if (itemListView.isShown())
            {
                itemAdapter = new ListItem_Buy_Item(Activity_Buy.this, m_CartData.GetCartMobileList());
                itemListView.setAdapter(itemAdapter);
                itemAdapter = new ListItem_Buy_Item(Activity_Buy.this, m_CartData.GetCartPCList());
                itemListView.setAdapter(itemAdapter);
            }
        }
    }

    /**
     * If the web view has history and is on a terms page, it simply goes back. From any other page
     * it reloads the first step with the session parameters, wipes history and slides the cart
     * panel back in. With no history, the activity closes.
     */
    @Override
    public void onBackPressed()
    {
        if (m_WebView.canGoBack())
        {
            String currentUrl = m_WebView.getUrl();
            if (currentUrl.contains("/WebView/Terms"))
            {
                m_WebView.goBack();
            }
            else
            {
                String url = URL + "?ID=" + xkInfo.GetID();
                m_WebView.loadUrl(url, xkMan.GetSessionParam());
                // With history cleared, the next back from the first step closes the screen;
                // OnPageFinished clears it again once that page loads.
                m_WebView.clearHistory();

                menuUpButton.setVisibility(View.GONE);

                Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_down_in);
                cartLayout.setAnimation(anim);
                cartLayout.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            this.finish();
        }
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.ibtn_Back)
        {
            onBackPressed();
        }
        else if (id == R.id.btn_Buy)
        {
            // A missing adapter and an empty JSON string both count as an empty cart and stop the
            // purchase with the same toast.
            if (resultAdapter == null)
            {
                xkUtil.ShowToast(getString(R.string.Buy_Error_Empty));
                return;
            }
            String json = resultAdapter.GetBuyItemListToJSON();
            if ("".equalsIgnoreCase(json))
            {
                xkUtil.ShowToast(getString(R.string.Buy_Error_Empty));
                return;
            }

            // Uri.encode keeps the JSON's braces, quotes and commas inside a single query value.
            String url = URL_STEP2 + "?ID=" + xkInfo.GetID() + "&JSON=" + Uri.encode(json);
            m_WebView.loadUrl(url, xkMan.GetSessionParam());

            // The panel and its spacer leave for the second step, and the menu up button is hidden
            // as well.
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_down_out);
            cartLayout.setAnimation(anim);
            cartLayout.setVisibility(View.GONE);
            menuUpButton.setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.layout_web)).removeView(spacerView);
        }
        else if (id == R.id.ll_Buy_Select_PC)
        {
            togglePlatform2("PC");
        }
        else if (id == R.id.ll_Buy_Select_Mobile)
        {
            togglePlatform2("Mobile");
        }
        else if (id == R.id.ibtn_Buy_Menu_down)
        {
            // Collapsing removes the spacer so the page gets the full height, and the menu up
            // button appears to reopen the panel.
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_down_out);
            cartLayout.setAnimation(anim);
            cartLayout.setVisibility(View.GONE);
            menuUpButton.setVisibility(View.VISIBLE);
            ((LinearLayout) findViewById(R.id.layout_web)).removeView(spacerView);
        }
        else if (id == R.id.ibtn_Buy_Menu_up)
        {
            menuUpButton.setVisibility(View.GONE);

            Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_down_in);
            cartLayout.setAnimation(anim);
            cartLayout.setVisibility(View.VISIBLE);
            // The 300 ms delay lets the reopened panel lay out before its height sizes the spacer,
            // which is then added back.
            handler.postDelayed(new Runnable() {
                public void run() {
                    int cartHeight = cartLayout.getHeight() - getResources().getDimensionPixelSize(R.dimen.Buy_Btn_Menu_Height);
                    spacerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cartHeight));
                    ((LinearLayout) findViewById(R.id.layout_web)).addView(spacerView);
                }
            }, 300);
        }
        else if (id == R.id.ll_Buy_Select_Item)
        {
            // Switches between the item picker and the cart summary; the summary reappears only
            // when it has at least one line.
            if (itemListView.isShown())
            {
                itemListView.setVisibility(View.GONE);
                selectLineLayout.setVisibility(View.GONE);

                if (resultAdapter != null && resultAdapter.getCount() > 0)
                {
                    cartResultLayout.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                itemListView.setVisibility(View.VISIBLE);
                selectLineLayout.setVisibility(View.VISIBLE);
                cartResultLayout.setVisibility(View.GONE);

                // The picker is filled from whichever platform radio button is checked.
                if (radioPc.isChecked())
                {
                    itemAdapter = new ListItem_Buy_Item(Activity_Buy.this, m_CartData.GetCartPCList());
                    itemListView.setAdapter(itemAdapter);
                }
                else if (radioMobile.isChecked())
                {
                    itemAdapter = new ListItem_Buy_Item(Activity_Buy.this, m_CartData.GetCartMobileList());
                    itemListView.setAdapter(itemAdapter);
                }
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        xkLoading.SetLoadingContext(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        xkMan.RemoveActivityStatck(getClass().getName());
        // The shared web view leaves this layout, so that the screen rebuilt on rotation can take it.
        ((LinearLayout) findViewById(R.id.layout_web)).removeView(m_WebView);
    }

    @Override
    public void handleMessage(Message msg)
    {
        try
        {
            // 1102 is sent after each pick; the other codes are error types carried by xkException
            // from the product fetch.
            switch (msg.what)
            {
                case 1102:
                {
                    // An empty summary is hidden. Otherwise the total is shown with the default
                    // locale's grouping, so 33000 becomes 33,000 followed by the literal suffix.
                    if (resultAdapter.getCount() == 0)
                    {
                        cartResultLayout.setVisibility(View.GONE);
                    }
                    else
                    {
                        cartResultLayout.setVisibility(View.VISIBLE);
                        int totalPrice = resultAdapter.GetTotalPrice();
                        String moneyText = NumberFormat.getInstance().format(totalPrice) + "원";
                        resultTextView.setText(moneyText);
                    }
                    // The spacer is resized because the summary's visibility can change the
                    // panel's height.
                    int cartHeight = cartLayout.getHeight() - getResources().getDimensionPixelSize(R.dimen.Buy_Btn_Menu_Height);
                    spacerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cartHeight));
                }
                break;

                case 8000:
                case 8001:
                case 8003:
                case 8004:
                    // These errors hide the loading view and show the message with a single OK
                    // button.
                    xkLoading.ShowLoadingView(false);
                    new xkDialog.Builder(Activity_Buy.this).SetMessage(msg.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
                    break;

                case 8002:
                    // 8002 also runs the session-failure handling and closes this screen, whether
                    // the dialog is confirmed or cancelled.
                    new xkDialog.Builder(Activity_Buy.this)
                            .SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    xkMan.ProcessSessionFail();
                                    Activity_Buy.this.finish();
                                    dialog.dismiss();
                                }
                            })
                            .SetOnCancelListener(new DialogInterface.OnCancelListener()
                            {
                                @Override
                                public void onCancel(DialogInterface dialog)
                                {
                                    xkMan.ProcessSessionFail();
                                    Activity_Buy.this.finish();
                                    dialog.dismiss();
                                }
                            })
                            .Show();
                    xkLoading.ShowLoadingView(false);
                    break;
            }
        }
        catch (Exception e)
        {

        }
    }

    @Override
    public void OnAlert(WebView view, String message, String type, final JsResult result)
    {
        // The alert's type argument is parsed as JSON, and only a Type value of MoveStart triggers
        // anything.
        xkJSONParser parser = new xkJSONParser(type);
        String moveType = parser.GetNodeValue("Type");
        if ("MoveStart".equals(moveType))
        {
            xkLoading.ShowLoadingView(true);

            // The product list is fetched off the UI thread, and the result is handed back through
            // handler.post.
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        final ArrayList<ProductData> products = Activity_Select.GetProductList(xkInfo.GetID());
                        handler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                xkLoading.ShowLoadingView(false);

                                // Counts fetched products per platform, ignoring case; types other
                                // than PC and Mobile count for neither.
                                int ncount_pc_ = 0;
                                int ncount_mobile_ = 0;
                                for (int i = 0; i < products.size(); i++)
                                {
                                    if ("PC".equalsIgnoreCase(products.get(i).GetType()))
                                    {
                                        ncount_pc_++;
                                    }
                                    else if ("Mobile".equalsIgnoreCase(products.get(i).GetType()))
                                    {
                                        ncount_mobile_++;
                                    }
                                }

                                // If the user had neither platform before and now has both, the
                                // introduce screen gets Mixed. Otherwise the first platform newly
                                // gained picks PC or Mobile, and if none is new the selection
                                // screen gets the full list. Example: pcCount 0 and mobileCount 2,
                                // with 1 PC and 2 mobile fetched, gives PC.
                                if (pcCount == 0 && ncount_pc_ != 0 && mobileCount == 0 && ncount_mobile_ != 0)
                                {
                                    Intent intent = new Intent(Activity_Buy.this, Activity_Introduce.class);
                                    intent.putExtra("Type", "Mixed");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                                else if (pcCount == 0 && ncount_pc_ != 0)
                                {
                                    Intent intent = new Intent(Activity_Buy.this, Activity_Introduce.class);
                                    intent.putExtra("Type", "PC");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                                else if (mobileCount == 0 && ncount_mobile_ != 0)
                                {
                                    Intent intent = new Intent(Activity_Buy.this, Activity_Introduce.class);
                                    intent.putExtra("Type", "Mobile");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                                else
                                {
                                    Intent intent = new Intent(Activity_Buy.this, Activity_Select.class);
                                    intent.putParcelableArrayListExtra("ProductList", products);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }

                                // Each branch ends this activity after starting the next screen.
                                finish();
                            }
                        });
                    }
                    catch (xkException e)
                    {
                        // The failure becomes a message whose what is the error type, which
                        // handleMessage turns into a dialog.
                        Message msg = handler.obtainMessage();
                        msg.what = e.GetErrorType();
                        msg.obj = e.GetErrorMessage();
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }
    }

    @Override
    public void OnConfirm(WebView view, String message, String type, JsResult result)
    {

    }

    @Override
    public void OnPageStarted(WebView view, String url, Bitmap favicon)
    {

    }

    @Override
    public void OnPageFinished(WebView view, String url)
    {
        // Once a page under the first step's address loads, its history is cleared so that back
        // from there closes the screen.
        if (url != null && url.contains(URL))
        {
            m_WebView.clearHistory();
        }
    }

    @Override
    public void OnError(WebView view, String url, String message, String type)
    {
        // A Failure error type is handled as if the user pressed back.
        if ("Failure".equals(type))
        {
            onBackPressed();
        }
    }

    /**
     * A recurring-billing item may only be alone in the cart, and nothing may join a cart that
     * already holds one; both cases show the same dialog. An item already in the cart gets its
     * count raised by one instead of a new line.
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id)
    {
        CartItem btnItem = (CartItem) arg0.getAdapter().getItem(position);
        CartResult result = new CartResult();
        result.SetCartItem(btnItem);
        int saleID = btnItem.GetSaleID();
        if (btnItem.IsRecurringBilling())		// 정기과금 상품은 1개만 결제 가능함.
        {
            if (resultAdapter != null && resultAdapter.getCount() > 0)
            {
                new xkDialog.Builder(this).SetMessage(R.string.Buy_Error_RecurringBilling).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
                return;
            }
        }
        if (resultAdapter != null && resultAdapter.IsRecurringBilling())
        {
            new xkDialog.Builder(this).SetMessage(R.string.Buy_Error_RecurringBilling).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
            return;
        }

        boolean nohave = false;
        boolean isRecurringBilling = false;
        // nohave becomes true when a line with the same sale ID exists, so tapping one item twice
        // leaves one line with count 2.
        for (int j = 0; j < cartResults.size(); j++)
        {
            if (saleID == cartResults.get(j).GetSaleID())
            {
                nohave = true;

                if (cartResults.get(j).IsRecurringBilling())		// 선택한 정기결제 상품과 중복되었다면
                {
                    isRecurringBilling = true;
                    break;
                }
                else
                {
                    int count = cartResults.get(j).GetCount();
                    cartResults.get(j).SetCount(count + 1);
                    break;
                }
            }
        }
        if (isRecurringBilling)
        {
            new xkDialog.Builder(this).SetMessage(R.string.Buy_Error_RecurringBilling).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
            return;
        }

        if (nohave == false)
        {
            cartResults.add(result);
        }
        // The adapter is built on the first add and only notified of changes afterwards.
        if (resultAdapter == null)
        {
            resultAdapter = new ListItem_Buy_Item_Result(Activity_Buy.this, cartResults, handler);
            resultListView.setAdapter(resultAdapter);
        }
        else
        {
            resultAdapter.notifyDataSetChanged();
        }

        // After a pick the picker closes and the summary opens, and message 1102 then refreshes
        // the total and the spacer.
        itemListView.setVisibility(View.GONE);
        selectLineLayout.setVisibility(View.GONE);
        cartResultLayout.setVisibility(View.VISIBLE);
        handler.sendEmptyMessage(1102);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        // Only an intent whose type equals Complete, ignoring case, loads the completion page. The
        // Key, ID and Result extras are inserted as given, and a missing one appears as the text
        // null.
        String type = intent.getType();
        if ("Complete".equalsIgnoreCase(type))
        {
            String key = intent.getStringExtra("Key");
            String id = intent.getStringExtra("ID");
            String result = intent.getStringExtra("Result");

            String param = String.format("%s?Key=%s&ID=%s&Result=%s", URL_STEP_COMPLETE, key, id, result);
            m_WebView.loadUrl(param);
        }

    }

    @Override
    protected void loadPushData(Bundle bundle)
    {
        // A missing Type becomes empty, which togglePlatform2 treats as PC, and missing counts
        // default to 0.
        platformType = bundle.getString("Type");
        if (platformType == null)
        {
            platformType = "";
        }

        pcCount = bundle.getInt("PCCount", 0);
        mobileCount = bundle.getInt("MobileCount", 0);
    }
}
