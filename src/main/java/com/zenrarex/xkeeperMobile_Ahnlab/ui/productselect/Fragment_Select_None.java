/*
 * Runs the product-selection screen shown when no products are chosen, offering PC or Mobile
 * purchase, coupon registration and a free trial. Each click logs an analytics event and then does
 * one of three things: it hands the fragment's handler to the hosting LegacyActivity's
 * buyCartLoad, it preloads a coupon web view, or it sends the free-trial request on a background
 * thread that posts a result code back. handleMessage runs on the handler's thread and turns those
 * codes into a preloaded web view, an error dialog or session-failure handling. Every web view
 * loads off-screen behind the loading overlay, and only when its page finishes is it passed to the
 * next activity through a static field and that activity started.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyActivity;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_Buy;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_Coupon_Regist;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_FreeTrial;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.OnWebEventListener;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.xkCart;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.xkWebView;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;

/**
 * Receives its own button clicks and its own handler messages, so the click code and the message
 * code share one xkHandler instance.
 */
public class Fragment_Select_None extends LegacyFragment implements View.OnClickListener, OnHandlerMessage
{
    //---------------------------------------------------
    //region [Variable]
    //---------------------------------------------------
    private xkHandler handler = new xkHandler(this);

    //endregion

    //---------------------------------------------------
    //region [Constructor]
    //---------------------------------------------------
    public static Fragment_Select_None newInstance()
    {
        // No arguments Bundle is set, so everything this screen shows comes from its layout.
        Fragment_Select_None fragment = new Fragment_Select_None();
        return fragment;
    }

    //endregion

    //---------------------------------------------------
    //region [Action Method]
    //---------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.layout_select_none, container, false);

        //Set ClickListener.
        bindClickListeners(rootView);

        return rootView;

    }

    //---------------------------------------------------
    //region [Click Listeners]
    //---------------------------------------------------
    private void bindClickListeners(View rootView) {
        // Buy Buttons
        rootView.findViewById(R.id.btn_Buy_PC).setOnClickListener(this);
        // All four ids bound here are the only ones onClick checks for.
        rootView.findViewById(R.id.btn_Buy_Mobile).setOnClickListener(this);
        // Action Buttons
        rootView.findViewById(R.id.layout_btn_coupon).setOnClickListener(this);
        rootView.findViewById(R.id.layout_btn_15free).setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        // Dispatches on the id of the clicked view, and each branch first sends an analytics event
        // naming the button.
        int id = view.getId();
        if (id == R.id.btn_Buy_PC)
        {//PC 이용권 구매
            // "PC" is passed as the product type along with this fragment's handler, so the 1100
            // branch of handleMessage is where a loaded cart is expected to come back, carrying
            // Type, PCCount and MobileCount.
            xkAnalytics.SendEvent(R.string.Analytics_Event_Category_ProductSelect, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_ProductSelect_Buy_PC);
            //구매카트를 불러온후 웹 뷰를 실행한다.

            ((LegacyActivity)getActivity()).buyCartLoad(handler, "PC");
        }
        else if (id == R.id.btn_Buy_Mobile)
        {//Mobile 이용권 구매
            xkAnalytics.SendEvent(R.string.Analytics_Event_Category_ProductSelect, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_ProductSelect_Buy_Mobile);
            //구매카트를 불러온후 웹 뷰를 실행한다.

            ((LegacyActivity)getActivity()).buyCartLoad(handler, "Mobile");
        }
        else if (id == R.id.layout_btn_coupon)
        {//쿠폰 적용
            xkAnalytics.SendEvent(R.string.Analytics_Event_Category_ProductSelect, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_ProductSelect_Coupon);
            //쿠폰 적용 웹 화면을 띄운다.
            final xkWebView webView = new xkWebView(new MutableContextWrapper(getActivity()));
            // The listener decides when to leave this screen. Nothing is shown until
            // OnPageFinished, so the user sees a fully loaded page.
            webView.SetEventListener(new OnWebEventListener()
            {
                @Override
                public void OnPageStarted(WebView view, String url, Bitmap favicon)
                {

                }

                @Override
                public void OnPageFinished(WebView view, String url)
                {
                    // The overlay is hidden before the detach check so that it is cleared even
                    // when the fragment has lost its activity.
                    xkLoading.ShowLoadingView(false);
                    // The load is asynchronous, so the user may have left the screen by now, and
                    // getActivity() then returns null.
                    if (getActivity() == null)
                    {
                        return;
                    }
                    // The loaded WebView is handed over through a static field because an Intent
                    // can only carry parcelable or serializable data, not a live View.
                    Activity_Coupon_Regist.m_WebView = webView;
                    //결과 데이터 전달을 위해서 정적 멤버를 이용한다.
                    Intent intent = new Intent(getActivity(), Activity_Coupon_Regist.class);
                    // An empty product list is sent because nothing is selected on this screen.
                    intent.putParcelableArrayListExtra("ProductList", new ArrayList<ProductData>());

                    //화면 전환
                    startActivity(intent);
                }

                @Override
                public void OnError(WebView view, String url, String description, String failingUrl)
                {

                }

                @Override
                public void OnAlert(WebView view, String url, String message, JsResult result)
                {

                }

                @Override
                public void OnConfirm(WebView view, String url, String message, JsResult result)
                {

                }
            });
            // Shown here and hidden in OnPageFinished; the overlay covers the time the hidden page
            // takes to load.
            xkLoading.ShowLoadingView(true);
            // The user ID goes in as a query parameter, and xkMan's session parameters are passed
            // as the second loadUrl argument.
            webView.loadUrl("https://checkout.shop.example/manager/WebView/Register/Validation_Coupon?ID=" + xkInfo.GetID(), xkMan.GetSessionParam());
        }
        else if (id == R.id.layout_btn_15free)
        {//무료체험
            // The overlay is shown on the UI thread before the worker starts, and each
            // handleMessage branch reached by the worker's result codes hides it.
            xkLoading.ShowLoadingView(true);
            // The network call runs off the main thread; it reports back only through the handler,
            // so all UI work stays in handleMessage.
            new Thread(new Runnable(){
                @Override
                public void run()
                {
                    // Blocking call whose JSON reply is parsed right below.
                    String jsonResult=  NetworkMan.SendFreeTrial(xkInfo.GetID());
                        xkJSONParser parser =  new xkJSONParser(jsonResult);
                        if(parser.IsSuccess())
                        {
                            // 1000 is the code the handleMessage success branch checks for, and it
                            // carries no payload.
                            handler.sendEmptyMessage(1000);
                        }
                        else
                        {
                            // On failure, xkException turns the parser's error result into an
                            // error type, which becomes msg.what, and a message text, which
                            // becomes msg.obj. For example, type 8002 routes to the
                            // session-failure branch and 8001 to the plain dialog.
                            xkException exception = new xkException(parser.GetErrorResult(), parser.GetMessage());
                            Message msg = handler.obtainMessage();
                            msg.what = exception.GetErrorType();
                            msg.obj = exception.GetErrorMessage();
                            handler.sendMessage(msg);
                        }

                }
            }).start();
        }
    }




    //endregion

    //---------------------------------------------------
    //region [Message Handler]
    //---------------------------------------------------

    @Override
    public void handleMessage(Message msg)
    {
        try
        {
            // Each branch below checks msg.what against the codes posted by onClick's worker
            // thread, by the web-view listeners or through the handler passed to buyCartLoad.
            int id = msg.what;
            if (id == 1000)
            {//무료체험 성공.
                // The request overlay is hidden and then shown again just before the free-trial
                // page loads.
                xkLoading.ShowLoadingView(false);
                xkAnalytics.SendEvent(R.string.Analytics_Event_Category_ProductSelect, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_ProductSelect_Free);
                //무료체험 웹 화면을 띄운다.
                final xkWebView webView = new xkWebView(new MutableContextWrapper(getActivity()));
                webView.SetEventListener(new OnWebEventListener()
                {
                    @Override
                    public void OnPageStarted(WebView view, String url, Bitmap favicon)
                    {

                    }

                    @Override
                    public void OnPageFinished(WebView view, String url)
                    {
                        // Same order as in the coupon flow: hide the overlay, check that an
                        // activity is still attached, hand over the web view, then start the
                        // screen.
                        xkLoading.ShowLoadingView(false);
                        if (getActivity() == null)
                        {
                            return;
                        }
                        // The static handoff must be set before startActivity so the web view is
                        // in place when the new screen is launched.
                        Activity_FreeTrial.m_WebView = webView;
                        Intent intent = new Intent(getActivity(), Activity_FreeTrial.class);
                        //화면 전환
                        startActivity(intent);
                    }

                    @Override
                    public void OnError(WebView view, String url, String description, String failingUrl)
                    {
                        // On a load error the overlay is cleared, and because OnPageFinished is
                        // not what failed here, the screen stays where it is.
                        xkLoading.ShowLoadingView(false);
                    }

                    @Override
                    public void OnAlert(WebView view, String url, String message, JsResult result)
                    {

                    }

                    @Override
                    public void OnConfirm(WebView view, String url, String message, JsResult result)
                    {

                    }
                });
                xkLoading.ShowLoadingView(true);
                // The user ID and session parameters are sent in the same way as in the coupon
                // request.
                webView.loadUrl("https://checkout.shop.example/manager/WebView/Register/Complete_Free_Request?ID=" + xkInfo.GetID(), xkMan.GetSessionParam());
            }
            else if (id == 8001 || id == 8004 || id == 8003 || id == 8000)
            {//일반 에러 메시지
                // These error types share one plain dialog showing the text from msg.obj. A null
                // button listener means OK only closes it.
                xkLoading.ShowLoadingView(false);
                new xkDialog.Builder(getActivity())
                        .SetMessage(msg.obj.toString())
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                        .Show();
            }
            else if (id == 8002)
            {//세션 실패 처리.
                // In session-failure handling, OK cancels the dialog instead of dismissing it, so
                // both OK and the back key reach the cancel listener and run the same cleanup.
                new xkDialog.Builder(getActivity())
                        .SetMessage(msg.obj.toString())
                        .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // cancel() rather than dismiss() is what fires the
                                // OnCancelListener below.
                                dialog.cancel();
                            }
                        })
                        .SetOnCancelListener(new DialogInterface.OnCancelListener()
                        {
                            @Override
                            public void onCancel(DialogInterface dialog)
                            {
                                // Session cleanup runs before the host activity is finished, and
                                // only after the user has answered the dialog.
                                xkMan.ProcessSessionFail();

                                getActivity().finish();
                                dialog.dismiss();
                            }
                        })
                        .Show();
                // Here the overlay is hidden after the dialog is built, while the other branches
                // hide it first.
                xkLoading.ShowLoadingView(false);
            }
            else if (id == 1100)
            {//구매창 웹뷰가 준비됐음.
                // This branch requires msg.obj to be an xkCart, and it reads the product type and
                // the two counts from the message's data Bundle.
                final xkCart cart = (xkCart)msg.obj;
                final String type = msg.getData().getString("Type");
                final int pcCount = msg.getData().getInt("PCCount");
                // Bundle.getInt returns 0 when a key is missing, so an absent count arrives as 0.
                final int mobileCount = msg.getData().getInt("MobileCount");

                //구매창 웹 화면을 띄운다.
                final xkWebView webView = new xkWebView(new MutableContextWrapper(getActivity()));
                webView.SetEventListener(new OnWebEventListener()
                {
                    @Override
                    public void OnPageStarted(WebView view, String url, Bitmap favicon)
                    {

                    }

                    @Override
                    public void OnPageFinished(WebView view, String url)
                    {
                        xkLoading.ShowLoadingView(false);
                        //구매창 웹 화면을 띄운다.
                        if (getActivity() == null)
                        {
                            return;
                        }
                        // The web view and the cart are both stored statically, because neither
                        // goes into the Intent, and both must be set before startActivity.
                        Activity_Buy.m_WebView = webView;
                        Activity_Buy.m_CartData = cart;

                        // Only the type and the two counts travel as Intent extras.
                        Intent intent = new Intent(getActivity(), Activity_Buy.class);
                        intent.putExtra("Type",type);
                        intent.putExtra("PCCount", pcCount);
                        intent.putExtra("MobileCount", mobileCount);

                        //화면 전환
                        startActivity(intent);
                    }

                    @Override
                    public void OnError(WebView view, String url, String description, String failingUrl)
                    {

                    }

                    @Override
                    public void OnAlert(WebView view, String url, String message, JsResult result)
                    {

                    }

                    @Override
                    public void OnConfirm(WebView view, String url, String message, JsResult result)
                    {

                    }
                });
                xkLoading.ShowLoadingView(true);
                // The purchase page gets the same ID query parameter and session parameters as the
                // other two web flows.
                webView.loadUrl("https://checkout.shop.example/manager/WebView/Purchase/Choose_Period?ID=" + xkInfo.GetID(), xkMan.GetSessionParam());
            }

        } catch (Exception e)
        {
        }
    }


 

    //endregion
}
