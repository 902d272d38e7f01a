/*
 * Shows a two-choice screen that turns keyword blocking on or off for one product and serial pair,
 * and saves the choice to the server. The keyword data and identifiers come from the arguments
 * built by newInstance. onCreateView binds the views and sets the radio buttons from that data,
 * and tapping a row moves the selection. Save compares the selection with the stored value, then
 * runs the network call on a worker thread, which updates the shared data and posts a success or
 * error code to the handler. handleMessage hides the loading view and either refreshes the main PC
 * fragment or shows a dialog. GetBlockKeywordOption is a separate blocking fetch that must run off
 * the main thread.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.keyword;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkDebug;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Fragment_Main_PC;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

public class Fragment_PC_Setting_Block_Keyword extends LegacyFragment implements View.OnClickListener, OnHandlerMessage {
    public static final String TAG = "PC_Setting_Block_Keyword";

    /**
     * Bundle key for the BlockKeywordData passed in through newInstance and read back in onCreate.
     */
    private static final String EXTRA_BLOCK_KEYWORD_DATA = "Fragment_PC_Setting_Block_Keyword.EXTRA_BLOCK_KEYWORD_DATA";

    private BlockKeywordData blockKeywordData;
    private LinearLayout blockLayout, blockNoneLayout;
    private RadioButton blockRadio, blockNoneRadio;
    /**
     * Receives the codes posted by the save thread and passes them to handleMessage.
     */
    private xkHandler handler = new xkHandler(this);
    private String product = "";
    private String serial = "";

    /**
     * Product and serial are stored under the LegacyFragment key names, so onCreate reads them
     * back with the same keys.
     */
    public static Fragment_PC_Setting_Block_Keyword newInstance(BlockKeywordData blockKeywordData, String product, String serial) {

        Fragment_PC_Setting_Block_Keyword fragment = new Fragment_PC_Setting_Block_Keyword();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_BLOCK_KEYWORD_DATA, blockKeywordData);
        args.putString("LegacyFragment.EXTRA_PRODUCT", product);
        args.putString("LegacyFragment.EXTRA_SERIAL", serial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When resolveArguments returns null, the fields keep their defaults and blockKeywordData
        // stays null, which makes onCreateView skip binding.
        Bundle arguments = resolveArguments(savedInstanceState);

        if( arguments != null ) {
            blockKeywordData = arguments.getParcelable(EXTRA_BLOCK_KEYWORD_DATA);
            product = arguments.getString("LegacyFragment.EXTRA_PRODUCT");
            serial = arguments.getString("LegacyFragment.EXTRA_SERIAL");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.layout_setting_pc_block_keyword, container, false);

        // Views are bound only when the passed keyword data is present. Otherwise the bare layout
        // is returned with no listeners and no page event.
        if( blockKeywordData == null )
            return rootView;

        bindViews(rootView);

        xkAnalytics.SendPage(R.string.Analytics_PC_Setting_Block_Keyword);

        return rootView;
    }

    private void bindViews(View rootView) {
        blockLayout = rootView.findViewById(R.id.ll_BlockKeyword_Block);
        blockNoneLayout = rootView.findViewById(R.id.ll_BlockKeyword_Block_None);
        blockRadio = rootView.findViewById(R.id.rb_BlockKeyword_Block);
        blockNoneRadio = rootView.findViewById(R.id.rb_BlockKeyword_Block_None);

        blockLayout.setOnClickListener(this);
        blockNoneLayout.setOnClickListener(this);
        rootView.findViewById(R.id.btn_Save).setOnClickListener(this);

        // The radios start from the stored value, so saving an untouched screen sends nothing.
        setRadioState(blockKeywordData.IsBlockKeyword());
    }

    /**
     * Both buttons are set on every call, so exactly one is checked afterwards.
     */
    private void setRadioState(boolean block) {
        if( block ) {
            blockRadio.setChecked(true);
            blockNoneRadio.setChecked(false);

        } else {
            blockRadio.setChecked(false);
            blockNoneRadio.setChecked(true);

        }
    }

    @Override
    public void onClick(View v) {
        // Taps on the row layouts change the selection, and only the Save button triggers a
        // request.
        switch(v.getId()) {

            case R.id.ll_BlockKeyword_Block_None:
                setRadioState(false);
                break;

            case R.id.ll_BlockKeyword_Block:
                setRadioState(true);
                break;

            case R.id.btn_Save:
                // The Block radio alone decides the new value; because setRadioState keeps the
                // pair in step, checked means ON and unchecked means OFF.
                boolean radioChecked = blockRadio.isChecked();
                // Example: stored "ON" with Block still checked gives true == true, so only the
                // not-changed dialog appears and neither the analytics event nor the request is
                // sent.
                if( radioChecked == blockKeywordData.IsBlockKeyword() ) {
                    new xkDialog.Builder(getActivity())
                            .SetMessage(R.string.Setting_Error_Not_Changed)
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                    return;
                }
                xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_PC_Setting_Block_Keyword);
                saveBlockKeyword(product, serial, radioChecked);
                break;
        }
    }


    /**
     * Blocking fetch of the current option. It throws xkException with code 8000 on the main
     * thread, and otherwise uses the parser's Result node and message when the response is not a
     * success.
     */
    public static BlockKeywordData GetBlockKeywordOption(String product, String serial) throws xkException {

        if( Looper.getMainLooper() == Looper.myLooper() ) {
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }

        String response = NetworkMan.GetBlockKeywordOption(product, serial);

        xkJSONParser parser = new xkJSONParser(response);
        if( !parser.IsSuccess() ) {
            throw new xkException(parser.GetNodeValue("Result"), parser.GetMessage());
        }

        // The value is kept as read from Options/Block_Keyword; anything other than "ON" in any
        // case later reads as not blocked.
        String blockKeyword = parser.GetNodeValue("Options", "Block_Keyword");

        return new BlockKeywordData(blockKeyword);
    }

    private void saveBlockKeyword(final String product, final String serial, final boolean blockKeyword) {

        // handleMessage hides this loading view for 310, for codes 8000 to 8003, and in its catch
        // block.
        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the new thread so the network call does not block the UI; results reach
                // the UI only through the handler.
                String response = NetworkMan.SaveBlockKeywordOption(product, serial, blockKeyword);

                xkJSONParser parser = new xkJSONParser(response);
                if( parser.IsSuccess() ) {
                    xkUtil.ShowToast(parser.GetMessage());

                    // The local copy and the selected product's data change only after the server
                    // reports success, so a failed save leaves both as they were.
                    blockKeywordData.SetBlockKeyword(blockKeyword ? "ON" : "OFF");
                    if( xkInfo.GetSelectProductData() != null )
                        xkInfo.GetSelectProductData().SetBlockKeyword(blockKeywordData.GetBlockKeyword());

                    // 310: save succeeded, refresh the main PC screen
                    handler.sendEmptyMessage(310);
                } else {

                    // The error type derived from the parser result becomes message.what, so
                    // handleMessage picks the dialog by that code and shows the message carried in
                    // obj.
                    xkException exception = new xkException(parser.GetErrorResult(), parser.GetMessage());

                    Message message = handler.obtainMessage();
                    message.what = exception.GetErrorType();
                    message.obj = exception.GetErrorMessage();
                    handler.sendMessage(message);
                }

            }
        }).start();

    }

    @Override
    public void handleMessage(Message message) {
        try {
            switch( message.what ) {

            // These codes show the message in a dialog whose button only closes it.
            case 8001:
            case 8003:
            case 8000:

                xkLoading.ShowLoadingView(false);
                String msg = message.obj.toString();
                new xkDialog.Builder(getActivity())
                        .SetMessage(msg)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .Show();
                break;

            // invalid session: log out and close the screen
            case 8002:
                xkLoading.ShowLoadingView(false);
                String sessionMessage = message.obj.toString();
                new xkDialog.Builder(getActivity())
                        .SetMessage(sessionMessage)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Logs out and then finishes the activity; the cancel listener
                                // below repeats this, so dismissing the dialog either way has the
                                // same effect.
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
                break;

            case 310:
                // The main PC fragment is found by its "PC_Main" tag; if it is not present, only
                // the loading view is hidden.
                Fragment_Main_PC fragment = (Fragment_Main_PC)getActivity().getSupportFragmentManager().findFragmentByTag("PC_Main");
                if( fragment != null )
                    fragment.RefreshModuleOptions();

                xkLoading.ShowLoadingView(false);
                break;

            }
        } catch (Exception e) {
            xkDebug.e(TAG, e.toString());
            xkLoading.ShowLoadingView(false);
        }
    }
}
