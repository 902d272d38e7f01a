/*
 * Base activity for older screens, providing shared guards, extras lookup and cart loading.
 * checkSessionToken and checkSelectedProduct show the empty-data dialog and return false when
 * xkMan or xkInfo lacks the data. buyCartLoad shows the loading view, then on a worker thread
 * calls getCartData and counts PC and Mobile products. It posts either the result or the error to
 * the caller's Handler. getCartData refuses to run on the main thread, and subclasses supply
 * loadPushData to read their own extras.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.legacy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;

import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkDebug;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.Activity_Select;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.ProductData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.CartItem;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.xkCart;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;

public abstract class LegacyActivity extends FragmentActivity {

    protected boolean checkSessionToken() {
        String sessionToken = xkMan.GetSessionToken();
        // Null and empty both count as missing; callers should stop when this returns false.
        if (sessionToken == null || sessionToken.equalsIgnoreCase("")) {
            xkMan.ShowEmptyDataDialog(this);
            return false;
        }
        return true;
    }

    protected boolean checkSelectedProduct() {
        if (xkInfo.GetSelectProductData() == null) {
            xkMan.ShowEmptyDataDialog(this);
            return false;
        }
        return true;
    }

    /**
     * Prefers the launching Intent's extras and uses savedInstanceState only when getIntent()
     * returns null. A non-null Intent without extras therefore yields null rather than the saved
     * state.
     */
    protected Bundle resolveExtras(Bundle savedInstanceState) {
        Bundle extras = null;
        Intent intent = getIntent();
        if (intent != null) {
            extras = intent.getExtras();
        }
        else if (savedInstanceState != null) {
            extras = savedInstanceState;
        }
        return extras;
    }

    public void buyCartLoad(final Handler handler) {
        buyCartLoad(handler, null);
    }

    /**
     * When returnType is given it is copied to the message's "Type" entry; when it is null the
     * entry is left out.
     */
    public void buyCartLoad(final Handler handler, final String returnType ) {
        xkLoading.ShowLoadingView(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on the worker thread, so the main-thread guard in getCartData does not
                    // throw here.
                    xkCart cartInfo = getCartData(xkInfo.GetID());
                    int pcCnt = 0;
                    int mobileCnt = 0;

                    ArrayList<ProductData> productList = Activity_Select.GetProductList(xkInfo.GetID());
                    // Types are compared case-insensitively, and products of any other type are
                    // counted in neither total.
                    for(int i = 0; i < productList.size(); i++) {
                        if( "PC".equalsIgnoreCase(productList.get(i).GetType()) ) {
                            pcCnt++;
                        } else if ( "Mobile".equalsIgnoreCase(productList.get(i).GetType()) ) {
                            mobileCnt++;
                        }
                    }

                    // Success is signalled with what = 1100, the cart in obj and the two counts in
                    // the data Bundle.
                    Message msg = handler.obtainMessage();
                    msg.what = 1100;
                    msg.obj = cartInfo;

                    Bundle bundle = new Bundle();
                    if(returnType != null)
                        bundle.putString("Type", returnType);
                    bundle.putInt("PCCount", pcCnt);
                    bundle.putInt("MobileCount", mobileCnt);
                    msg.setData(bundle);

                    handler.sendMessage(msg);
                } catch (xkException e) {
                    Message msg = handler.obtainMessage();
                    msg.what = e.GetErrorType();
                    msg.obj = e.GetErrorMessage();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Makes a blocking network call. It throws xkException 8000 when called on the main thread.
     * When the parser reports failure, it throws an xkException built from the response's Result
     * value and message.
     */
    public xkCart getCartData(String xkid) throws xkException {
        if(Looper.getMainLooper() == Looper.myLooper()) {
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }

        String result = NetworkMan.GetCartData(xkid);
        xkJSONParser jsonParser = new xkJSONParser(result);
        if(!jsonParser.IsSuccess()) {
            String message = jsonParser.GetMessage();
            String code = jsonParser.GetNodeValue("Result");
            throw new xkException(code, message);
        }

        // SetTag switches the parser to the named node array, so GetNodeCnt and the
        // GetNodeArrayValue calls below read the PC entries; the Mobile block repeats this with
        // its own tag.
        jsonParser.SetTag("PC");
        ArrayList<CartItem> pcList = new ArrayList<>();
        int pcCnt = jsonParser.GetNodeCnt();
        for( int i=0; i<pcCnt; i++ ) {
            int saleID = jsonParser.GetNodeArrayValue_Int(i, "Sale");
            String title = jsonParser.GetNodeArrayValue(i,"Title");
            int price = jsonParser.GetNodeArrayValue_Int(i, "Price");
            String period = jsonParser.GetNodeArrayValue(i,"Period");
            String recurringBilling = jsonParser.GetNodeArrayValue(i, "RecurringBilling");
            CartItem newItem = new CartItem();
            newItem.SetSaleID(saleID);
            newItem.SetTitle(title);
            newItem.SetPrice(price);
            newItem.SetPeriod(period);
            newItem.SetType("PC");
            newItem.SetRecurringBilling(recurringBilling);

            pcList.add(newItem);
        }

        jsonParser.SetTag("Mobile");
        ArrayList<CartItem> mobileList = new ArrayList<>();
        int mobileCnt = jsonParser.GetNodeCnt();
        for( int i=0; i<mobileCnt; i++ ) {
            int saleID = jsonParser.GetNodeArrayValue_Int(i, "Sale");
            String title = jsonParser.GetNodeArrayValue(i,"Title");
            int price = jsonParser.GetNodeArrayValue_Int(i, "Price");
            String period = jsonParser.GetNodeArrayValue(i,"Period");
            String recurringBilling = jsonParser.GetNodeArrayValue(i, "RecurringBilling");
            CartItem newItem = new CartItem();
            newItem.SetSaleID(saleID);
            newItem.SetTitle(title);
            newItem.SetPrice(price);
            newItem.SetPeriod(period);
            newItem.SetType("Mobile");
            newItem.SetRecurringBilling(recurringBilling);

            mobileList.add(newItem);
        }

        xkCart cartInfo = new xkCart();
        cartInfo.SetCartPCList(pcList);
        cartInfo.SetCartMobileList(mobileList);

        return cartInfo;
    }

    /**
     * Implemented by subclasses to read their own payload from a Bundle such as the one
     * resolveExtras returns.
     */
    protected abstract void loadPushData(Bundle data);
}
