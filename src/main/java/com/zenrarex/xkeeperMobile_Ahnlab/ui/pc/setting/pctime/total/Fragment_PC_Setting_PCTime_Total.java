/*
 * A settings screen for a computer's total usage-time limit: it shows the used time and the
 * current limit, lets the user pick block or alarm mode and the parent alarm, checks the entered
 * hours and minutes, and sends the change to the server on a worker thread. newInstance packs the
 * LimitPhoneTimeData, product and serial into the arguments, and onCreate reads them back;
 * initViews and refreshViews then fill the controls. The save thread reports back through the
 * handler: code 104 on success, which refreshes the main PC fragment and this view, or an error
 * type with a message that handleMessage shows in a dialog. GetComputerLimitTimeData is a static
 * loader for the same data and returns null on the main thread.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.pctime.total;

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
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.total.LimitPhoneTimeData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Fragment_Main_PC;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

public class Fragment_PC_Setting_PCTime_Total extends LegacyFragment implements View.OnClickListener, OnHandlerMessage {

    public static final String TAG = "PC_Setting_PCTime_Total";

    /**
     * Bundle key for the parcelable limit data; product and serial are stored under the
     * LegacyFragment key strings instead.
     */
    private static final String EXTRA_LIMIT_PHONE_TIME_DATA = "Fragment_PC_Setting_PCTime_Total.EXTRA_LIMIT_PHONE_TIME_DATA";


    /**
     * May stay null if the arguments carry none. When null, initViews skips the used-time labels
     * and refreshViews leaves the inputs empty. On a successful save the worker thread updates
     * this object in place.
     */
    private LimitPhoneTimeData limitTimeData = null;

    /**
     * Receives the save thread's result messages and passes them to handleMessage through the
     * OnHandlerMessage interface.
     */
    private xkHandler handler = new xkHandler(this);

    private RadioButton blockRadio, noneRadio;

    private EditText hourInput, minuteInput;

    private CheckBox parentAlarmCheck;

    private String product = null;
    private String serial = null;

    /**
     * Values go into the fragment arguments rather than fields, so onCreate can read them back the
     * same way after the fragment is recreated.
     */
    public static Fragment_PC_Setting_PCTime_Total newInstance(LimitPhoneTimeData data, String product, String serial ) {
        Fragment_PC_Setting_PCTime_Total fragment = new Fragment_PC_Setting_PCTime_Total();
        Bundle arguments = new Bundle();
        arguments.putParcelable(EXTRA_LIMIT_PHONE_TIME_DATA, data);
        arguments.putString("LegacyFragment.EXTRA_PRODUCT", product);
        arguments.putString("LegacyFragment.EXTRA_SERIAL", serial);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If resolveArguments gives null, limitTimeData, product and serial all stay null.
        Bundle args = resolveArguments(savedInstanceState);
        if (args != null) {
            limitTimeData = args.getParcelable(EXTRA_LIMIT_PHONE_TIME_DATA);
            product = args.getString("LegacyFragment.EXTRA_PRODUCT");
            serial = args.getString("LegacyFragment.EXTRA_SERIAL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_setting_pc_timetotal, container, false);
        // With neither selected product data nor limit data, the bare layout is returned. No
        // listeners are attached and the view fields stay null, so no clicks reach onClick.
        if (xkInfo.GetSelectProductData() == null && limitTimeData == null) {
            return view;
        }
        initViews(view);
        xkAnalytics.SendPage(R.string.Analytics_PC_Setting_PCTime_Total);
        return view;
    }

    private void initViews(View view) {
        hourInput = (EditText) view.findViewById(R.id.et_Time_Total_Hour);
        minuteInput = (EditText) view.findViewById(R.id.et_Time_Total_Min);
        blockRadio = (RadioButton) view.findViewById(R.id.rb_Time_Alarm_Block);
        noneRadio = (RadioButton) view.findViewById(R.id.rb_Time_Alarm_Block_None);
        parentAlarmCheck = (CheckBox) view.findViewById(R.id.cb_Time_Alarm_Parent);

        blockRadio.setOnClickListener(this);
        noneRadio.setOnClickListener(this);

        view.findViewById(R.id.btn_Save).setOnClickListener(this);

        if (limitTimeData != null) {
            TextView avgTimeView = (TextView) view.findViewById(R.id.tv_Time_Avg);

            // Used time is in minutes and is split into hours and remainder, e.g. 135 gives 2 and
            // 15; the second label shows the raw 135.
            int usedHour = limitTimeData.GetUsedTime() / 60;
            int usedMin = limitTimeData.GetUsedTime() % 60;

            avgTimeView.setText(String.format(getActivity().getString(R.string.Setting_Time_Total_AvgTime_Format), usedHour, usedMin));
            ((TextView) view.findViewById(R.id.tv_Time_Avg_Min)).setText(String.
                    format(getActivity().getString(R.string.Setting_Time_Total_AvgTime_Minute_Format), limitTimeData.GetUsedTime()));
        }
        refreshViews();
    }

    /**
     * 새로 최신 데이터로 뷰들을 갱신한다.
     */
    private void refreshViews() {
        // Nothing is filled when there is no data, so the inputs keep whatever the layout holds.
        if (limitTimeData != null) {
            setBlockOption(limitTimeData.IsLimitPhoneOptionBlock());

            parentAlarmCheck.setChecked(limitTimeData.IsParentAlarm());

            // The limit in minutes becomes zero-padded fields, e.g. 90 shows "01" and "30".
            int hour = limitTimeData.GetLimitPhoneTime() / 60;
            int min = limitTimeData.GetLimitPhoneTime() % 60;

            hourInput.setText(String.format("%02d", hour));
            minuteInput.setText(String.format("%02d", min));
        }
    }

    /**
     * Both radios are cleared first so exactly one ends up checked. The parent alarm box is usable
     * only in alarm mode; its checked state is kept either way, so a block save can still send
     * "ON".
     */
    private void setBlockOption(boolean block) {
        blockRadio.setChecked(false);
        noneRadio.setChecked(false);
        if (block) {
            blockRadio.setChecked(true);
            parentAlarmCheck.setEnabled(false);
        } else {
            noneRadio.setChecked(true);
            parentAlarmCheck.setEnabled(true);
        }
    }

    public void onClick(View v) {
        int vId = v.getId();
        // Save runs its checks in order (empty hour, empty minute, hour range, minute range,
        // 24-hour total, unchanged values) and stops at the first failure with a dialog.
        if (vId == R.id.btn_Save) {
            String limitOption;
            // Any state other than block is sent as "Alarm".
            if (blockRadio.isChecked())
                limitOption = "Block";
            else
                limitOption = "Alarm";

            String parent_Alarm;
            if (parentAlarmCheck.isChecked())
                parent_Alarm = "ON";
            else
                parent_Alarm = "OFF";

            String inputHour = hourInput.getText().toString();
            // Comparing with "" ignoring case is just an emptiness test.
            if ("".equalsIgnoreCase(inputHour)) {
                new xkDialog.Builder(getActivity()).SetMessage(R.string.Setting_Time_Error_Input_Hour)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
                return;
            }

            String inputMin = minuteInput.getText().toString();
            if ("".equalsIgnoreCase(inputMin)) {
                new xkDialog.Builder(getActivity()).SetMessage(R.string.Setting_Time_Error_Input_Min)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
                return;
            }

            int hour = Integer.parseInt(inputHour);
            int min = Integer.parseInt(inputMin);

            // Hour may be 0 to 24 and minute 0 to 59; the total is then checked separately.
            if (hour > 24 || hour < 0) {
                new xkDialog.Builder(getActivity()).SetMessage(R.string.Setting_Time_Error_Input_Hour)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
                return;
            }

            if (min > 59 || min < 0) {
                new xkDialog.Builder(getActivity()).SetMessage(R.string.Setting_Time_Error_Input_Min)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
                return;
            }

            int totalMin = (hour * 60) + min;

            // This catches 24 hours plus minutes, e.g. 24:30 gives 1470 and is rejected, while
            // 24:00 gives 1440 and passes.
            if (totalMin > 1440) {
                new xkDialog.Builder(getActivity()).SetMessage(R.string.Setting_Error_Correct)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
                return;
            }

            // If option, minutes and parent alarm all match the stored data (strings compared
            // ignoring case), nothing is sent. With no stored data every valid entry is saved.
            if (limitTimeData != null &&
                    limitTimeData.GetLimitPhoneOption().equalsIgnoreCase(limitOption) &&
                    limitTimeData.GetLimitPhoneTime() == totalMin &&
                    limitTimeData.GetParentAlarm().equalsIgnoreCase(parent_Alarm)) {
                new xkDialog.Builder(getActivity()).SetMessage(R.string.Setting_Error_Not_Changed)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
                return;
            }

            // 버튼 클릭
            xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_PC_Setting_ComputerTime_Total);

            // Uses the product and serial read in onCreate, not the selected product.
            saveLimitPhoneTime(product, serial, totalMin, limitOption, parent_Alarm);

        } else if (vId == R.id.rb_Time_Alarm_Block) {
            setBlockOption(true);
        } else if (vId == R.id.rb_Time_Alarm_Block_None) {
            setBlockOption(false);
        }

    }

    /**
     * Must be called off the main thread; on the main looper it returns null at once. A failed
     * response becomes an xkException carrying the server's error result and message.
     */
    public static LimitPhoneTimeData GetComputerLimitTimeData( String product, String serial ) throws xkException {

        if (Looper.getMainLooper() == Looper.myLooper()) {
            return null;
        }

        // "Computer" selects the computer's limit data from the shared limit-time request.
        String result_data = NetworkMan.GetPCLimitPhoneTimeData( product, serial, "Computer" );

        xkJSONParser json = new xkJSONParser(result_data);
        if (!json.IsSuccess()) {
            throw new xkException( json.GetErrorResult(), json.GetMessage() );
        }

        LimitPhoneTimeData data = new LimitPhoneTimeData();

        int UseableTime = json.GetNodeValue_Int("Options", "UseableTime" );
        String limitOption = json.GetNodeValue( "Options", "Method" );
        String parentAlarm = json.GetNodeValue( "Options", "Parent_Alarm" );
        int usedTime = json.GetNodeValue_Int( "Options", "UsedTime" );

        // A negative used time from the server is clamped to 0 so the labels never show negative
        // values.
        if ( usedTime < 0 )
            usedTime = 0;

        data.SetLimitPhoneTime( UseableTime );
        data.SetLimitPhoneOption( limitOption );
        data.SetParentAlarm( parentAlarm );
        data.SetUsedTime( usedTime );

        return data;
    }

    /**
     * 서버에 PC 최대 사용 시간의 정보를 설정했을 경우 변경된 설정값을 서버에 전달한다.
     *
     * @param product     선택된 모바일명
     * @param serial      선택된 시리얼번호
     */

    private void saveLimitPhoneTime(final String product, final String serial, final int limitMin, final String limitOption, final String parentAlarm) {
        // The loading view is hidden again in handleMessage for code 104 and the 8000 to 8003
        // error codes.
        xkLoading.ShowLoadingView(true);

        Thread t = new Thread(new Runnable() {
            public void run() {

                // The network call blocks, so it runs on this new thread, not the UI thread.
                final String result_data = NetworkMan.SaveComputerLimitPhoneTimeData(product, serial, limitMin, limitOption, parentAlarm);

                xkJSONParser json = new xkJSONParser(result_data);
                if (json.IsSuccess()) {
                    // 성공시 기초 UI 처리
                    if (limitTimeData != null) {
                        limitTimeData.SetLimitPhoneOption(limitOption);
                        limitTimeData.SetLimitPhoneTime(limitMin);
                        limitTimeData.SetParentAlarm(parentAlarm);
                    }

                    // The selected product's usable time is kept in step with the new limit as
                    // well.
                    if ( xkInfo.GetSelectProductData() != null )
                        xkInfo.GetSelectProductData().SetUseableTime( limitMin );

                    xkUtil.ShowToast(json.GetMessage());

                    // 104 is the success code that handleMessage uses to refresh the screens.
                    handler.sendEmptyMessage(104);

                } else {
                    // The server's error result is turned into an error type and message. The type
                    // becomes msg.what, so handleMessage picks the dialog by it.
                    xkException xe = new xkException(json.GetErrorResult(), json.GetMessage());
                    String errorMessage = xe.GetErrorMessage();
                    int errorType = xe.GetErrorType();

                    Message msg = handler.obtainMessage();
                    msg.what = errorType;
                    msg.obj = errorMessage;
                    handler.sendMessage(msg);
                }
            }

        });
        t.start();
    }

    public void handleMessage(Message msg) {
        try {

            int what = msg.what;
            // Codes 8000, 8001 and 8003 get a plain dialog whose OK button only dismisses it.
            if (what == 8001 || what == 8003 || what == 8000) {

                xkLoading.ShowLoadingView(false);
                String errorMessage = msg.obj.toString();

                new xkDialog.Builder(getActivity()).SetMessage(errorMessage)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .Show();
            } else if (what == 8002) {

                // Code 8002 is a session failure. Both OK and cancel run ProcessSessionFail and
                // close the activity, so the user cannot stay on this screen.
                xkLoading.ShowLoadingView(false);
                String errorMessage = msg.obj.toString();

                new xkDialog.Builder(getActivity()).SetMessage(errorMessage)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                xkMan.ProcessSessionFail();
                                getActivity().finish();
                                dialog.dismiss();
                            }
                        })
                        .SetOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dialog) {
                                // 세션로그인 에러인 경우 최초화면으로 세션 초기화 처리
                                xkMan.ProcessSessionFail();
                                getActivity().finish();
                                dialog.dismiss();
                            }
                        })
                        .Show();

            } else if (what == 104) {

                // The main PC fragment is found by its "PC_Main" tag and refreshed only if it is
                // present in this activity.
                Fragment_Main_PC fr_main = (Fragment_Main_PC) getActivity().getSupportFragmentManager().findFragmentByTag("PC_Main");
                if ( fr_main != null) {
                    fr_main.RefreshData();
                }

                xkLoading.ShowLoadingView(false);

                // The views are refilled from limitTimeData, which the worker thread has already
                // updated.
                refreshViews();

            }

        } catch (Exception e) {
            // Any exception while handling is printed and the loading view is still hidden, so the
            // spinner is not left showing.
            e.printStackTrace();
            xkLoading.ShowLoadingView(false);
        }
    }

}
