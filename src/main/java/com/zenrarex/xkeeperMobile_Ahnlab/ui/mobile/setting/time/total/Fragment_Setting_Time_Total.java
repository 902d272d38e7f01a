/*
 * Shows and edits a phone-use time limit for one product and serial: the limit in minutes, whether
 * reaching it blocks the phone or only alarms, and whether the parent is alarmed. A
 * LimitPhoneTimeData travels in through newInstance arguments, is read back in onCreate, and fills
 * the controls through bindViews and refreshViews. Pressing save validates the hour and minute
 * fields, skips unchanged settings, then sends the values from a worker thread through NetworkMan.
 * The worker reports back through handler, whose handleMessage hides the loading view and then
 * refreshes the controls or shows a dialog. The static GetLimitPhoneTimeOptionData loads the same
 * settings from the server and must run off the main thread.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.total;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

public class Fragment_Setting_Time_Total extends LegacyFragment implements View.OnClickListener, OnHandlerMessage {

    public static final String TAG = "Setting_Time_Total";

    /**
     * Bundle key for the parcelable settings; newInstance writes it and onCreate reads it, so both
     * must use this constant.
     */
    private static final String EXTRA_LIMIT_PHONE_TIME_DATA = "Fragment_Setting_Time_Total.EXTRA_LIMIT_PHONE_TIME_DATA";

    /**
     * Stays null when no settings were passed; the used-time labels, refreshViews and the
     * unchanged check are then skipped.
     */
    private LimitPhoneTimeData limitData = null;

    private RadioButton blockRadio, noBlockRadio;
    private CheckBox parentAlarmCheck;
    private EditText hourInput, minuteInput;

    /**
     * Receives what the save thread posts: 104 on success, otherwise the xkException error type
     * with its message in obj.
     */
    private xkHandler handler = new xkHandler(this);

    private String product = "";
    private String serial = "";

    /**
     * Product and serial go under the "LegacyFragment." keys, which onCreate reads back with the
     * same literal strings.
     */
    public static Fragment_Setting_Time_Total newInstance(LimitPhoneTimeData timeData, String product, String serial) {
        Fragment_Setting_Time_Total fragment = new Fragment_Setting_Time_Total();

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_LIMIT_PHONE_TIME_DATA, timeData);
        args.putString("LegacyFragment.EXTRA_PRODUCT", product);
        args.putString("LegacyFragment.EXTRA_SERIAL", serial);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When no bundle is resolved the fields keep their defaults: limitData null, product and
        // serial empty strings.
        Bundle bundle = this.resolveArguments(savedInstanceState);
        if (bundle != null) {
            this.limitData = bundle.getParcelable(EXTRA_LIMIT_PHONE_TIME_DATA);
            this.product = bundle.getString("LegacyFragment.EXTRA_PRODUCT");
            this.serial = bundle.getString("LegacyFragment.EXTRA_SERIAL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_time_total, container, false);
        // Controls are bound and the page view reported only when a selected product exists or
        // settings were passed; otherwise the bare layout is returned with no listeners.
        if (xkInfo.GetSelectProductData() != null || this.limitData != null) {
            this.bindViews(view);
            xkAnalytics.SendPage(R.string.Analytics_Mobile_Setting_Time_Total);
        }
        return view;
    }

    private void bindViews(View view) {
        this.hourInput = view.findViewById(R.id.et_Time_Total_Hour);
        this.minuteInput = view.findViewById(R.id.et_Time_Total_Min);
        this.blockRadio = view.findViewById(R.id.rb_Time_Alarm_Block);
        this.noBlockRadio = view.findViewById(R.id.rb_Time_Alarm_Block_None);
        this.parentAlarmCheck = view.findViewById(R.id.cb_Time_Alarm_Parent);
        this.blockRadio.setOnClickListener(this);
        this.noBlockRadio.setOnClickListener(this);
        view.findViewById(R.id.btn_Save).setOnClickListener(this);

        if (this.limitData != null) {
            TextView usedTimeText = view.findViewById(R.id.tv_Time_Avg);
            // Used time is kept in minutes and split for display, e.g. 135 gives 2 hours and 15
            // minutes; the second label shows the raw 135.
            int hour = this.limitData.GetUsedTime() / 60;
            int minute = this.limitData.GetUsedTime() % 60;
            usedTimeText.setText(String.format(
                this.getActivity().getString(R.string.Setting_Time_Total_AvgTime_Format),
                hour,
                minute
            ));
            ((TextView)view.findViewById(R.id.tv_Time_Avg_Min)).setText(String.format(
                this.getActivity().getString(R.string.Setting_Time_Total_AvgTime_Minute_Format),
                this.limitData.GetUsedTime()
            ));
        }
        // Runs after the listeners are set, so the controls start from the stored settings.
        this.refreshViews();
    }

    private void refreshViews() {
        if (this.limitData != null) {
            // Applying the option first sets whether the parent alarm box is enabled before its
            // checked state is restored.
            this.applyBlockOption(this.limitData.IsLimitPhoneOptionBlock());
            this.parentAlarmCheck.setChecked(this.limitData.IsParentAlarm());

            int hour = this.limitData.GetLimitPhoneTime() / 60;
            int minute = this.limitData.GetLimitPhoneTime() % 60;
            // Values are zero-padded to two digits, e.g. a limit of 90 shows "01" and "30".
            this.hourInput.setText(String.format("%02d", hour));
            this.minuteInput.setText(String.format("%02d", minute));
        }
    }

    private void applyBlockOption(boolean isBlock) {
        // Both radios are cleared first so exactly one ends up checked, whatever grouping the
        // layout gives them.
        this.blockRadio.setChecked(false);
        this.noBlockRadio.setChecked(false);
        if (isBlock) {
            this.blockRadio.setChecked(true);
            // Blocking disables the parent alarm box but keeps its checked state, which save still
            // sends as "ON" or "OFF".
            this.parentAlarmCheck.setEnabled(false);
        } else {
            this.noBlockRadio.setChecked(true);
            this.parentAlarmCheck.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_Save) {
            {
                // 설정 값과 사용자가 변경한 값이 동일한지 체크
                String blockOption = this.blockRadio.isChecked()? "Block": "Alarm";
                String parentAlarm = this.parentAlarmCheck.isChecked()? "ON": "OFF";
                String inputHour = this.hourInput.getText().toString();
                if ("".equalsIgnoreCase(inputHour)) {
                    new xkDialog.Builder(getActivity())
                            .SetMessage(R.string.Setting_Time_Error_Input_Hour)
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                    return;
                }
                String inputMinute = this.minuteInput.getText().toString();
                if ("".equalsIgnoreCase(inputMinute)) {
                    new xkDialog.Builder(getActivity())
                            .SetMessage(R.string.Setting_Time_Error_Input_Min)
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                    return;
                }
                // Both fields are known to be non-empty here.
                int hour = Integer.parseInt(inputHour);
                int minute = Integer.parseInt(inputMinute);
                // Hour may be 0 to 24 and minute 0 to 59, yet 24:30 passes both checks and is
                // caught by the 1440-minute cap below, while 24:00 (1440) is accepted.
                if (hour > 24 || hour < 0) {
                    new xkDialog.Builder(getActivity())
                            .SetMessage(R.string.Setting_Time_Error_Input_Hour)
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                    return;
                }
                if(minute > 59 || minute < 0) {
                    new xkDialog.Builder(getActivity())
                            .SetMessage(R.string.Setting_Time_Error_Input_Min)
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                    return;
                }
                // Total limit in minutes, e.g. 2 hours 15 minutes gives 135.
                int limitTime = (hour * 60) + minute;
                if (limitTime > (24 * 60)) {
                    // 24시간 이상의 사용 불가능
                    new xkDialog.Builder(getActivity())
                            .SetMessage(R.string.Setting_Error_Correct)
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                    return;
                }
                // With no stored settings there is nothing to compare, so the values are always
                // sent.
                if (this.limitData != null &&
                        this.limitData.GetLimitPhoneOption().equalsIgnoreCase(blockOption) &&
                        this.limitData.GetLimitPhoneTime() == limitTime &&
                        this.limitData.GetParentAlarm().equalsIgnoreCase(parentAlarm)
                ) {
                    // 변경한 값과 사용자 지정된 값 동일
                    new xkDialog.Builder(getActivity())
                            .SetMessage(R.string.Setting_Error_Not_Changed)
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                    return;
                }
                xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Mobile, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_Mobile_Setting_Time_Total);
                // 변경한 값을 적용
                this.saveLimitPhoneTime(this.product, this.serial, limitTime, blockOption, parentAlarm);
            }
        } else if (id == R.id.rb_Time_Alarm_Block) {
            this.applyBlockOption(true);
        } else if (id == R.id.rb_Time_Alarm_Block_None) {
            this.applyBlockOption(false);
        }
    }

    /**
     * Returns null when called on the main thread instead of making the network call. Otherwise it
     * reads the "Options" node of the response into a new LimitPhoneTimeData and throws
     * xkException when the response reports failure. The fragment itself is not changed.
     */
    public static LimitPhoneTimeData GetLimitPhoneTimeOptionData(String product, String serial) throws xkException {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            String rawData = NetworkMan.GetLimitPhoneTimeData(product, serial);
            xkJSONParser parser = new xkJSONParser(rawData);
            if (!parser.IsSuccess()) {
                throw new xkException(parser.GetErrorResult(), parser.GetMessage());
            }
            LimitPhoneTimeData data = new LimitPhoneTimeData();

            int limitTime = parser.GetNodeValue_Int("Options", "Limit_Phone_UseableTime");
            String option = parser.GetNodeValue("Options", "Limit_Phone_Method");
            String parentAlarm = parser.GetNodeValue("Options", "Parent_Alarm");
            int usedTime = parser.GetNodeValue_Int("Options", "UsedTime");
            // A negative used time from the server is stored as 0, so the minute labels never show
            // negatives.
            if (usedTime < 0) {
                usedTime = 0;
            }

            data.SetLimitPhoneTime(limitTime);
            data.SetLimitPhoneOption(option);
            data.SetParentAlarm(parentAlarm);
            data.SetUsedTime(usedTime);

            return data;
        } else {
            return null;
        }
    }

    /**
     * Shows the loading view and does the network save on a new thread. On success it updates
     * limitData and the selected product's usable time, shows the server message as a toast and
     * posts 104. On failure it posts the error type and message. handleMessage hides the loading
     * view for 104 and for types 8000 to 8003.
     */
    private void saveLimitPhoneTime(final String product, final String serial, final int limitTime, final String option, final String parentAlarm) {
        xkLoading.ShowLoadingView(true);
        (new Thread(new Runnable() {
            @Override
            public void run() {
                String rawData = NetworkMan.SaveLimitPhoneTimeData(product, serial, limitTime, option, parentAlarm);
                xkJSONParser parser = new xkJSONParser(rawData);
                if (parser.IsSuccess()) {
                    // 데이터 저장 성공
                    if (limitData != null) {
                        limitData.SetLimitPhoneOption(option);
                        limitData.SetLimitPhoneTime(limitTime);
                        limitData.SetParentAlarm(parentAlarm);
                    }
                    if (xkInfo.GetSelectProductData() != null) {
                        xkInfo.GetSelectProductData().SetUseableTime(limitTime);
                    }
                    xkUtil.ShowToast(parser.GetMessage());
                    // Hiding the loading view and refreshing the controls happen in handleMessage,
                    // not on this thread.
                    handler.sendEmptyMessage(104);
                } else {
                    // 데이터 저장 실패
                    xkException ex = new xkException(parser.GetErrorResult(), parser.GetMessage());
                    String message = ex.GetErrorMessage();
                    int errorType = ex.GetErrorType();
                    // The error type becomes msg.what, so handleMessage chooses between the plain
                    // error dialog and the session-failure dialog.
                    Message msg = handler.obtainMessage();
                    msg.what = errorType;
                    msg.obj = message;
                    handler.sendMessage(msg);
                }
            }
        })).start();
    }

    @Override
    public void handleMessage(Message msg) {
        // Any exception raised while handling a message is caught and discarded.
        try {
            switch (msg.what) {
                // save succeeded
                case 104:
                    xkLoading.ShowLoadingView(false);
                    // Re-reads limitData, which the save thread has already updated; nothing
                    // changes when it is null.
                    this.refreshViews();
                    break;
                case 8001:
                case 8003:
                case 8000: {
                    xkLoading.ShowLoadingView(false);
                    // obj holds the error message string set by the save thread.
                    String message = msg.obj.toString();
                    new xkDialog.Builder(getActivity())
                        .SetMessage(message)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .Show();
                    break;
                }
                // session failure: leave the screen after the message
                case 8002: {
                    xkLoading.ShowLoadingView(false);
                    String message = msg.obj.toString();
                    new xkDialog.Builder(getActivity())
                        .SetMessage(message)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Both the OK button and cancelling the dialog run
                                // ProcessSessionFail and finish the activity, so closing the
                                // dialog either way leaves the screen.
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
                }
            }
        } catch (Exception ex) {

        }
    }
}
