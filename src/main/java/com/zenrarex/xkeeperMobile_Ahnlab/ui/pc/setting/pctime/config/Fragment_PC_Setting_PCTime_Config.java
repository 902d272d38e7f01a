/*
 * Shows a spinner of PC time zones for one product and sends the chosen zone to the server. A
 * caller first fetches the list with GetTimezoneData on a worker thread and passes it to
 * newInstance. onCreate reads the list back from the arguments, and setupViews finds the stored
 * choice and fills the spinner. onItemSelected keeps mSelectIndex current, and Save compares it
 * with mSavedIndex. saveTimezone then sends the request on a new thread, whose outcome reaches
 * handleMessage as either code 1203 or an error type taken from xkException.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.pctime.config;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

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

import java.util.ArrayList;

public class Fragment_PC_Setting_PCTime_Config extends LegacyFragment
        implements View.OnClickListener, AdapterView.OnItemSelectedListener, OnHandlerMessage {
    public static final String TAG = "PC_Setting_PCTime_Config";
    /**
     * Key under which newInstance stores the PCTimezoneData and onCreate reads it back.
     */
    private static final String EXTRA_TIMEZONE_DATA = "Fragment_PC_Setting_PCTime_Config.EXTRA_TIMEZONE_DATA";

    /**
     * Created in the constructor with this fragment as its OnHandlerMessage, so messages sent by
     * the save thread arrive in handleMessage.
     */
    private xkHandler mHandler;
    private FavoriteData mFavorite = null;
    private PCTimezoneData mTimezoneData = null;
    private Spinner mSpinnerTimezone;
    private SpinnerItem_Timezone mSpinnerItemTimezone;
    /**
     * Spinner position last known to be stored on the server; stays -1 when setupViews finds no
     * entry matching the stored key, so any position then counts as a change.
     */
    private int mSavedIndex = -1;
    /**
     * Current spinner position, updated by onItemSelected and read when Save is pressed.
     */
    private int mSelectIndex = 0;

    public Fragment_PC_Setting_PCTime_Config() {
        mHandler = new xkHandler(this);
    }

    public static Fragment_PC_Setting_PCTime_Config newInstance(PCTimezoneData timezone) {
        return newInstance(null, timezone);
    }

    /**
     * The favorite may be null, as in the one-argument overload; saving then takes product and
     * serial from xkInfo's selected product.
     */
    public static Fragment_PC_Setting_PCTime_Config newInstance(FavoriteData favorite, PCTimezoneData timezone) {
        Fragment_PC_Setting_PCTime_Config fragment =  new Fragment_PC_Setting_PCTime_Config();
        Bundle arguments = new Bundle();
        // This literal key must match the one read in onCreate.
        arguments.putParcelable("LegacyFragment.EXTRA_FAVORITE", favorite);
        arguments.putParcelable(EXTRA_TIMEZONE_DATA, timezone);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When no arguments are found, both fields keep their null defaults.
        Bundle arguments = resolveArguments(savedInstanceState);
        if (arguments != null) {
            mFavorite = arguments.getParcelable("LegacyFragment.EXTRA_FAVORITE");
            mTimezoneData = arguments.getParcelable(EXTRA_TIMEZONE_DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_setting_pc_pctime_config, container, false);

        // Without a selected product or a favorite, the layout is returned without an adapter or a
        // Save listener.
        if (xkInfo.GetSelectProductData() != null || mFavorite != null) {
            setupViews(root);
            xkAnalytics.SendPage(R.string.Analytics_PC_Setting_PCTime_Config);
        }

        return root;
    }

    private void setupViews(View root) {
        // Matches the stored key against each entry's key, ignoring case, and the first match
        // wins; e.g. with keys A, B, C and stored key "b", both indexes become 1.
        for (int index = 0; index < mTimezoneData.GetTimeZoneList().size(); index++) {
            if (mTimezoneData.GetSelectKey().equalsIgnoreCase(mTimezoneData.GetTimeZoneList().get(index).GetKey())) {
                mSelectIndex = index;
                mSavedIndex = index;
                break;
            }
        }

        mSpinnerTimezone = (Spinner) root.findViewById(R.id.sp_timezone);
        mSpinnerItemTimezone = new SpinnerItem_Timezone(getActivity(), mTimezoneData.GetTimeZoneList());

        mSpinnerTimezone.setOnItemSelectedListener(this);
        mSpinnerTimezone.setAdapter(mSpinnerItemTimezone);

        // Setting the selection can trigger onItemSelected, which writes the same position back
        // into mSelectIndex.
        mSpinnerTimezone.setSelection(mSelectIndex);

        root.findViewById(R.id.btn_Save).setOnClickListener(this);
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the spinner's dropdown list from code.
            case R.id.layout_timezone:
            {
                Log.e("test", "Perform Click : " + mSpinnerTimezone.performClick());
                break;
            }
            case R.id.btn_Save:
            {
                // Unchanged selection: only the not-changed notice is shown and no request is
                // sent.
                if (mSavedIndex == mSelectIndex) {
                    xkDialog.Builder builder = new xkDialog.Builder(getActivity());
                    builder.SetMessage(R.string.Setting_Error_Not_Changed);
                    builder.SetOnClickLeftBtnListener(R.string.Message_OK, null);
                    builder.Show();
                    break;
                }

                String product;
                String serial;

                // A favorite takes priority over the globally selected product.
                if (mFavorite != null) {
                    product = mFavorite.GetProduct();
                    serial = mFavorite.GetSerial();
                } else {
                    product = xkInfo.GetSelectProductData().GetProduct();
                    serial = xkInfo.GetSelectProductData().GetSerial();
                }

                // The entry's key, not its label, is what gets sent to the server.
                String timezone = mSpinnerItemTimezone.getItem(mSelectIndex).GetKey();

                xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_PC_Setting_ComputerTime_Config);
                saveTimezone(product, serial, timezone);
                break;
            }
        }
    }

    private void saveTimezone(final String product, final String serial, final String timezone) {
        // Hidden again in handleMessage when a result message it handles arrives.
        xkLoading.ShowLoadingView(true);
        // Copied before the thread starts, so the index reported back as saved is the one whose
        // key was sent, even if the spinner moves while the request runs.
        final int selectIndex = mSelectIndex;

        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {

                String result = NetworkMan.SaveTimeZone(product, serial, timezone);
                xkJSONParser parse = new xkJSONParser(result);
                boolean state = parse.IsSuccess();

                if (state) {
                    // The handler marks the new choice as saved, so pressing Save again without a
                    // change shows the not-changed notice.
                    xkUtil.ShowToast(parse.GetMessage());
                    mHandler.sendMessage(mHandler.obtainMessage(1203, selectIndex, 0));
                } else {
                    // The server's error result and message become a Message whose what is the
                    // exception's error type and whose obj is its text; handleMessage switches on
                    // that type.
                    xkException exception = new xkException(parse.GetErrorResult(), parse.GetMessage());
                    String error_msg = exception.GetErrorMessage();
                    int error_type = exception.GetErrorType();

                    Message msg = mHandler.obtainMessage();
                    msg.what = error_type;
                    msg.obj = error_msg;
                    mHandler.sendMessage(msg);
                }
            }
        });

        thread.start();
    }

    @Override
    public void handleMessage(Message message) {
        try {
            switch (message.what) {
                // These error types show the server message in a dialog whose OK button only
                // dismisses it, so the user stays on this screen.
                case 8000:
                case 8001:
                case 8003: {
                    xkLoading.ShowLoadingView(false);

                    String message_string = message.obj.toString();

                    xkDialog.Builder builder = new xkDialog.Builder(getActivity());
                    builder.SetMessage(message_string);

                    builder.SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.Show();

                    break;
                }
                // Error type 8002 ends the session: both OK and cancelling the dialog call
                // xkMan.ProcessSessionFail and finish the hosting activity.
                case 8002: {
                    xkLoading.ShowLoadingView(false);

                    String message_string = message.obj.toString();

                    xkDialog.Builder builder = new xkDialog.Builder(getActivity());
                    builder.SetMessage(message_string);

                    builder.SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            xkMan.ProcessSessionFail();
                            getActivity().finish();
                            dialog.dismiss();
                        }
                    });

                    builder.SetOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            xkMan.ProcessSessionFail();
                            getActivity().finish();
                            dialog.dismiss();
                        }
                    });

                    builder.Show();

                    break;
                }
                // Success: arg1 carries the index captured in saveTimezone, which now becomes the
                // saved one.
                case 1203: {
                    mSavedIndex = message.arg1;
                    xkLoading.ShowLoadingView(false);
                    break;
                }

            }
        } catch (Exception ex) {
        }
    }

    /**
     * Blocking fetch of the time zone list. It must run off the main thread; otherwise it throws
     * an xkException with code 8000 before any network call.
     */
    public static PCTimezoneData GetTimezoneData(String product, String serial) throws xkException {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            xkDebug.e("xkThread", "Main Looper");

            xkException exception = new xkException(8000,
                    "Looper MainThread Error");
            throw exception;
        }

        String result = NetworkMan.GetTimeZone(product, serial);
        xkJSONParser parse = new xkJSONParser(result);
        boolean status = parse.IsSuccess();

        if (!status) {
            String message = parse.GetMessage();
            // On failure, the Result node and the message are wrapped in an xkException thrown to
            // the caller.
            String error = parse.GetNodeValue("Result");

            xkException exception = new xkException(error, message);
            throw exception;
        }

        ArrayList<PCTimezone> timezoneArray = new ArrayList<>();
        int count = 0;
        String windows = "";
        String mysql = "";
        String korean = "";

        parse.SetTag("Timezone");
        count = parse.GetNodeCnt();

        // Each Timezone node maps Windows to the key, Mysql to info and Korean to the label shown
        // in the spinner.
        for (int index = 0; index < count; index++) {
            windows = parse.GetNodeArrayValue(index, "Windows");
            mysql = parse.GetNodeArrayValue(index, "Mysql");
            korean = parse.GetNodeArrayValue(index, "Korean");

            PCTimezone timezone = new PCTimezone();
            timezone.SetKey(windows);
            timezone.SetInfo(mysql);
            timezone.SetLabel(korean);

            timezoneArray.add(timezone);
        }

        // The currently stored zone, later matched against the entry keys by setupViews.
        String selectKey = parse.GetNodeValue("Option", "Timezone");

        PCTimezoneData timezoneData = new PCTimezoneData();
        timezoneData.SetSelectKey(selectKey);
        timezoneData.SetTimeZoneList(timezoneArray);

        return timezoneData;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Called for user choices and for setSelection, so mSelectIndex follows the spinner
        // position.
        mSelectIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
