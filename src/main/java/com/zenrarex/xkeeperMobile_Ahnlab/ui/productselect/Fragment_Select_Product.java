/*
 * Shows a list of products passed in through the fragment's arguments and handles buying one of
 * them. newInstance stores the list in the arguments Bundle, onCreate reads it back through
 * resolveArguments, and onCreateView gives it to a ListItem_Select_Product adapter that also holds
 * this fragment's handler. handleMessage treats code 24 as a buy request whose obj is the product
 * type. It runs HttpProductBuy on a background thread and posts back either 1100 with a purchase
 * URL or 8001 with an error text, and the 1100 branch opens that URL in the browser.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xk.restapi.ahn.product.buy.HttpProductBuy;
import com.zenrarex.xk.restapi.ahn.product.buy.RequestProductBuy;
import com.zenrarex.xk.restapi.ahn.product.buy.ResponseProductBuy;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;

/**
 * 상품 선택 화면
 */
public class Fragment_Select_Product extends LegacyFragment implements OnHandlerMessage {

    /**
     * The list travels in the arguments Bundle, so it comes back through setArguments even when
     * the system recreates the fragment.
     */
    public static Fragment_Select_Product newInstance(ArrayList<ProductData> productList) {
        Fragment_Select_Product fragmentSelectProduct = new Fragment_Select_Product();

        Bundle args = new Bundle();
        args.putParcelableArrayList(EXTRA_PRODUCT_DATA_LIST, productList);
        fragmentSelectProduct.setArguments(args);

        return fragmentSelectProduct;
    }

    /**
     * The key is prefixed with the class name so it cannot collide with other argument keys.
     */
    private static final String EXTRA_PRODUCT_DATA_LIST = "Fragment_Select_Product.EXTRA_PRODUCT_DATA_LIST";

    private xkHandler handler = new xkHandler(this);
    private ListItem_Select_Product productAdapter;

    /**
     * Stays null when no arguments are found, and onCreateView checks for that.
     */
    private ArrayList<ProductData> productList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Bundle is taken from LegacyFragment's resolveArguments given the saved state, so the
        // list can come from there rather than from getArguments() alone.
        Bundle args = resolveArguments(savedInstanceState);
        if (args != null) {
            productList = args.getParcelableArrayList(EXTRA_PRODUCT_DATA_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.layout_select_product, container, false);

        // Without a list the layout is returned bare, with no adapter set.
        if (productList == null) {
            return rootView;
        }

        setupListView(rootView);

        return rootView;
    }

    private void setupListView(View rootView) {
        try {
            ListView listView_Product = (ListView) rootView.findViewById(R.id.lv_Product);
            // The adapter gets the handler, so list-item actions can post messages back into
            // handleMessage.
            productAdapter = new ListItem_Select_Product(getActivity(), productList, handler);
            listView_Product.setAdapter(productAdapter);
        }
        catch (Exception e)
        {
            // If the list cannot be set up, the whole host activity is closed rather than showing
            // an empty screen.
            getActivity().finish();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            int id = msg.what;
            // Unlike Fragment_Select_None, code 8004 is not handled here.
            if (id == 8001 || id == 8003 || id == 8000) {//일반 에러 메시지
                xkLoading.ShowLoadingView(false);
                new xkDialog.Builder(getActivity())
                        .SetMessage(msg.obj.toString())
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                        .Show();
            } else if (id == 8002) {//세션 실패 처리.
                // Here both the OK button and cancelling run the session cleanup directly and then
                // finish the host activity.
                xkLoading.ShowLoadingView(false);
                new xkDialog.Builder(getActivity())
                        .SetMessage(msg.obj.toString())
                        .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                xkMan.ProcessSessionFail();

                                getActivity().finish();
                                dialog.dismiss();
                            }
                        })
                        .SetOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                xkMan.ProcessSessionFail();

                                getActivity().finish();
                                dialog.dismiss();
                            }
                        })
                        .Show();
            } else if (id == 24) {//Buy 버튼 클릭
                // The overlay is shown before the worker thread starts the buy request.
                xkLoading.ShowLoadingView(true);
                final String type = msg.obj.toString();

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The product type from the message is the only request input, and
                            // request() blocks, which is why it runs on this thread.
                            HttpProductBuy httpProductBuy = new HttpProductBuy(new RequestProductBuy(type));
                            ResponseProductBuy responseProductBuy = (ResponseProductBuy) httpProductBuy.request();
                            // For example, a successful response with a URL posts 1100 carrying
                            // that URL and Type, while a failure posts 8001 with the server's
                            // message.
                            if (responseProductBuy.isSuccess()) {
                                Message msg = handler.obtainMessage();
                                msg.what = 1100;
                                msg.obj = responseProductBuy.getUrl();
                                Bundle bundleForWebview = new Bundle();
                                bundleForWebview.putString("Type", type);
                                msg.setData(bundleForWebview);
                                handler.sendMessage(msg);
                            } else {
                                Message msg = handler.obtainMessage();
                                msg.what = 8001;
                                msg.obj = responseProductBuy.getMessage();
                                handler.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            Message msg = handler.obtainMessage();
                            msg.what = 8001;
                            msg.obj = e.getMessage();
                            handler.sendMessage(msg);
                        }
                    }
                }).start();
            } else if (id == 1100) {
                // In this fragment msg.obj is the purchase URL string posted by the buy worker,
                // not a cart object.
                String s = (String) msg.obj;

                // 구매 페이지를 브라우저로 연다.
                final Intent google = new Intent(Intent.ACTION_VIEW);
                // CATEGORY_BROWSABLE limits the match to activities that can open links from a
                // browser.
                google.addCategory(Intent.CATEGORY_BROWSABLE);
                google.setData(Uri.parse(s));
                // startActivity throws when no app can handle the URL, and the surrounding catch
                // ends the branch quietly.
                startActivity(google);
            }

        } catch (Exception e) {
        }
    }
}
