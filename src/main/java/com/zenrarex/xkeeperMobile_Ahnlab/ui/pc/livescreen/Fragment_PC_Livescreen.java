package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.livescreen;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.FavoriteData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

/**
 * Live-screen setting of the child's PC: whether the PC captures its screen, and every how many
 * minutes (the captures the live-screen report shows). Handler codes: 1401 saved, 8000-8004 errors.
 */
public class Fragment_PC_Livescreen extends LegacyFragment implements View.OnClickListener, OnHandlerMessage {
    public static final String TAG = "PC_LiveScreen";

    private static final String EXTRA_LIVESCREEN_OPTION_DATA = "Fragment_PC_Livescreen.EXTRA_LIVESCREEN_OPTION_DATA";

    /**
     * Capture intervals offered, in minutes; 0 is the "off" choice listed first.
     */
    private static final int[] TERMS = {0, 1, 3, 5, 10, 30, 60};

    private LiveScreenOptionData optionData;
    private FavoriteData favorite;
    private String product = "";
    private String serial = "";

    private TextView infoText;
    private RadioGroup termGroup;
    private xkHandler handler = new xkHandler(this);

    public static Fragment_PC_Livescreen newInstance(LiveScreenOptionData optionData, String product, String serial) {
        return newInstance(optionData, null, product, serial);
    }

    public static Fragment_PC_Livescreen newInstance(LiveScreenOptionData optionData, FavoriteData favorite, String product, String serial) {
        Fragment_PC_Livescreen fragment = new Fragment_PC_Livescreen();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_LIVESCREEN_OPTION_DATA, optionData);
        args.putParcelable(EXTRA_FAVORITE, favorite);
        args.putString(EXTRA_PRODUCT, product);
        args.putString(EXTRA_SERIAL, serial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = resolveArguments(savedInstanceState);
        if (arguments != null) {
            optionData = arguments.getParcelable(EXTRA_LIVESCREEN_OPTION_DATA);
            favorite = arguments.getParcelable(EXTRA_FAVORITE);
            product = arguments.getString(EXTRA_PRODUCT);
            serial = arguments.getString(EXTRA_SERIAL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_pc_livescreen, container, false);

        // Like its siblings: with no selected product and no favorite the bare layout is shown.
        if (xkInfo.GetSelectProductData() == null && favorite == null)
            return rootView;

        bindViews(rootView);

        xkAnalytics.SendPage(R.string.Analytics_PC_LiveScreen);

        return rootView;
    }

    private void bindViews(View rootView) {
        if (favorite != null) {
            ((TextView) getActivity().findViewById(R.id.tv_Title)).setText(favorite.GetLabel());
        }

        infoText = (TextView) rootView.findViewById(R.id.tv_LiveScreen_Info);
        termGroup = (RadioGroup) rootView.findViewById(R.id.rg_LiveScreen_Term);
        rootView.findViewById(R.id.btn_Save).setOnClickListener(this);

        // One radio button per interval; its tag is the interval in minutes.
        for (int term : TERMS) {
            RadioButton radio = new RadioButton(getActivity());
            if (term == 0)
                radio.setText(R.string.PC_LiveScreen_Dialog_ListItem00);
            else
                radio.setText(String.format(getString(R.string.PC_LiveScreen_Dialog_ListItem), term));
            radio.setTag(term);
            termGroup.addView(radio);

            if (term == (optionData.IsLiveScreen() ? optionData.GetTerm() : 0))
                termGroup.check(radio.getId());
        }

        showOption();
    }

    private void showOption() {
        if (optionData.IsLiveScreen())
            infoText.setText(String.format(getString(R.string.PC_LiveScreen_Current_Info), optionData.GetTerm()));
        else
            infoText.setText(R.string.PC_LiveScreen_Option_Off);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_Save) {
            View checked = termGroup.findViewById(termGroup.getCheckedRadioButtonId());
            int term = (checked == null) ? -1 : (Integer) checked.getTag();

            // Nothing chosen, or the stored choice again: nothing to send.
            if (term == -1 || term == (optionData.IsLiveScreen() ? optionData.GetTerm() : 0)) {
                new xkDialog.Builder(getActivity())
                        .SetMessage(R.string.Setting_Error_Not_Changed)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                        .Show();
                return;
            }

            xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_PC_LiveScreen_Config);
            saveLiveScreenOption(product, serial, term > 0, term);
        }
    }

    /**
     * Reads the setting from the PC dashboard (Options/Monitor_LiveScreen and
     * Options/Monitor_LiveScreen_Term). Off the main thread only: there it throws 8000.
     */
    public static LiveScreenOptionData GetLiveScreenOption(String product, String serial) throws xkException {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }

        String response = NetworkMan.GetPCDashboardData(product, serial);
        xkJSONParser parser = new xkJSONParser(response);
        if (!parser.IsSuccess()) {
            throw new xkException(parser.GetNodeValue("Result"), parser.GetMessage());
        }

        return new LiveScreenOptionData(parser.GetNodeValue("Options", "Monitor_LiveScreen"),
                parser.GetNodeValue_Int("Options", "Monitor_LiveScreen_Term"));
    }

    /**
     * Sends the setting on a worker thread; term is 0 when capturing is switched off.
     */
    private void saveLiveScreenOption(final String product, final String serial, final boolean liveScreen, final int term) {
        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                String response = NetworkMan.SaveLiveScreenOption(product, serial, liveScreen, term);
                xkJSONParser parser = new xkJSONParser(response);
                if (parser.IsSuccess()) {
                    xkUtil.ShowToast(parser.GetMessage());

                    optionData.SetLiveScreen(liveScreen ? "ON" : "OFF");
                    optionData.SetTerm(term);
                    // The dashboard shown next is built from the selected product's data; a
                    // favorite may be another product.
                    if (favorite == null && xkInfo.GetSelectProductData() != null) {
                        xkInfo.GetSelectProductData().SetMonitorLiveScreen(liveScreen ? "ON" : "OFF");
                        xkInfo.GetSelectProductData().SetMonitorLiveScreenTerm(term);
                    }

                    handler.sendEmptyMessage(1401);
                } else {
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
            switch (message.what) {
                case 8001:
                case 8003:
                case 8004:
                case 8000:
                    xkLoading.ShowLoadingView(false);
                    new xkDialog.Builder(getActivity())
                            .SetMessage(message.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                    break;

                // invalid session: OK and cancel both log out and close the screen
                case 8002:
                    xkLoading.ShowLoadingView(false);
                    new xkDialog.Builder(getActivity())
                            .SetMessage(message.obj.toString())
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
                    break;

                case 1401:
                    xkLoading.ShowLoadingView(false);
                    showOption();
                    break;
            }
        } catch (Exception e) {
        }
    }
}
