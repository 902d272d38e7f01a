/*
 * Lets the user choose a time later today until which the PC gets extra allowed use, and saves it
 * to the server. The hour and minute fields start one hour ahead of now, but no later than 23:59.
 * A text watcher clamps them to 0–24 and 0–59 as the user types and keeps a 12-hour AM/PM label in
 * step. Save checks the input again and turns it into minutes since midnight. It then calls
 * NetworkMan on a worker thread and reports back to handleMessage through the handler, with code
 * 104 for success or the error type as the message code.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.pctime.tempallow;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import java.util.Calendar;

/**
 * @description 추가허용시간 설정 화면
 */

public class Fragment_PC_Setting_PCTime_TempAllow extends LegacyFragment implements View.OnClickListener, OnHandlerMessage {

    public static final String TAG = "PC_Setting_PCTime_TempAllow";

    /**
     * Puts product and serial in the arguments bundle under the same keys that onCreate reads
     * back, so they survive fragment re-creation.
     */
    public static Fragment_PC_Setting_PCTime_TempAllow newInstance(String product, String serial) {
        Fragment_PC_Setting_PCTime_TempAllow n = new Fragment_PC_Setting_PCTime_TempAllow();
        Bundle b = new Bundle();
        b.putString("LegacyFragment.EXTRA_PRODUCT", product);
        b.putString("LegacyFragment.EXTRA_SERIAL", serial);
        n.setArguments(b);

        return n;
    }

    // PC 시간 제어 추가허용시간 설정 화면 출력 및 이벤트 핸들러
    private xkHandler handler = new xkHandler(this);
    /**
     * Filled only in onCreate, and stay null when no arguments bundle is resolved; they are passed
     * unchanged to the save request.
     */
    private String product = null;
    private String serial = null;

    /**
     * Assigned only in initViews, so they stay null when onCreateView returns early.
     */
    private EditText hourInput;
    private EditText minuteInput;
    private TextView timeLabel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = resolveArguments(savedInstanceState);
        if (args != null) {

            product = args.getString("LegacyFragment.EXTRA_PRODUCT");
            serial = args.getString("LegacyFragment.EXTRA_SERIAL");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.layout_time_tempallow, container, false);

        //초기화가 완료되지 않은 경우
        if (xkInfo.GetSelectProductData() == null && product == null && serial == null) {

            return root;
        }

        initViews(root);

        //구글 애널리틱스
		xkAnalytics.SendPage(R.string.Analytics_PC_Setting_PCTime_TempAllow);

        return root;
    }

    private void initViews(View root) {
        hourInput = (EditText) root.findViewById(R.id.et_Time_TempAllow_Hour);
        minuteInput  = (EditText) root.findViewById(R.id.et_Time_TempAllow_Min);
        timeLabel  = (TextView) root.findViewById(R.id.tv_Time_TempAllow);

        ((TextView) root.findViewById(R.id.tv_Time_TempAllow_Info)).setText(R.string.PC_Setting_Time_TempAllow_Info1);
        ((TextView) root.findViewById(R.id.tv_Time_TempAllow_Info2)).setText(R.string.PC_Setting_Time_TempAllow_Info2);

        // Builds the default time: the current hour plus one, keeping the current minute.
        Calendar cal = Calendar.getInstance();
        int todayDay = cal.get(Calendar.DAY_OF_MONTH);
        cal.get(Calendar.HOUR_OF_DAY);
        int todayMin = cal.get(Calendar.MINUTE);

        // Adding an hour can roll the calendar into the next day, which is why the day of month is
        // read before and after.
        cal.add(Calendar.HOUR_OF_DAY, 1);

        int tomorrowDay = cal.get(Calendar.DAY_OF_MONTH);
        int tomorrowHour = cal.get(Calendar.HOUR_OF_DAY);

        int d_hour = tomorrowHour;
        int d_min = todayMin;

        // 1시간 뒤가 다음날이면 23:59까지만 설정 할 수 있도록 한다
        if (todayDay != tomorrowDay) {
            d_hour = 23;
            d_min = 59;
        }

        // Zero-padded so that, for example, 9 shows as 09.
        hourInput.setText(String.format("%02d", d_hour));
        minuteInput.setText(String.format("%02d", d_min));

        // The listeners are added after the prefill setText calls, so the prefill does not fire
        // the watcher; that is why the label is set directly just below.
        hourInput.addTextChangedListener(timeWatcher);
        minuteInput.addTextChangedListener(timeWatcher);

        updateTimeLabel(d_hour, d_min);

        root.findViewById(R.id.btn_Save).setOnClickListener(this);
    }

    /**
     * Runs on every edit of either field and reads both fields each time, so a change to one
     * re-checks the pair.
     */
    private TextWatcher timeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence captureText, int off, int del, int add) {
            String hour = hourInput.getText().toString();
            String minute = minuteInput.getText().toString();

            // An empty field counts as 0 here so the label can still update while the user clears
            // and retypes a value.
            if("".equalsIgnoreCase(hour)) hour = "0";
            if("".equalsIgnoreCase(minute)) minute = "0";

            int temp_hour = Integer.parseInt(hour);
            int temp_min = Integer.parseInt(minute);

            // Each correction calls setText, which fires this watcher again on the corrected
            // value. That nested call updates the label, so the outer call returns at once.
            // setSelection puts the cursor back at the end of the replaced text.
            if (temp_hour > 24) {
                hourInput.setText(String.valueOf(24));
                hourInput.setSelection(String.valueOf(24).length());
                minuteInput.setText(String.valueOf(0));
                return;
            } else if (temp_hour == 24 && temp_min != 0) {
                minuteInput.setText(String.valueOf(0));
                return;
            } else if (temp_hour < 0) {
                hourInput.setText(String.valueOf(0));
                hourInput.setSelection(String.valueOf(0).length());
                return;
            }

            if (temp_min > 59) {
                minuteInput.setText(String.valueOf(59));
                minuteInput.setSelection(String.valueOf(59).length());
                return;
            } else if (temp_min < 0) {
                minuteInput.setText(String.valueOf(0));
                minuteInput.setSelection(String.valueOf(0).length());
                return;
            }

            updateTimeLabel(temp_hour, temp_min);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Formats with a 12-hour clock: 24 shows as PM 12:00, 0–11 as AM with the hour unchanged, 12
     * as PM 12, and 13–23 as PM minus 12. For example, 15:35 gives PM 3:35.
     */
    private void updateTimeLabel(int hour, int min) {
        String timeText = "";

        if(hour >= 24) {
            timeText = getString(R.string.Setting_Time_TempAllow_Time_Format, getString(R.string.PM), 12, 0);
        } else {
            boolean isAMTime = (0 <= hour && hour < 12);
            if(isAMTime) {
                timeText = getString(R.string.Setting_Time_TempAllow_Time_Format, getString(R.string.AM), hour, min);
            } else {
                int temp_hour = (hour > 12? hour - 12 : hour);
                timeText = getString(R.string.Setting_Time_TempAllow_Time_Format, getString(R.string.PM), temp_hour, min);
            }
        }

        timeLabel.setText(timeText);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.btn_Save) {
            // Empty fields are rejected here rather than treated as 0 as the watcher does, so the
            // user must type both values.
            String hour = hourInput.getText().toString();

            if ("".equalsIgnoreCase(hour)) {
                new xkDialog.Builder(getActivity())
                        .SetMessage(R.string.Setting_Time_TempAllow_Error_Input_Hour)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                        .Show();

                return;
            }

            String min = minuteInput.getText().toString();
            if ("".equalsIgnoreCase(min)) {
                new xkDialog.Builder(getActivity())
                        .SetMessage(R.string.Setting_Time_TempAllow_Error_Input_Min)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                        .Show();

                return;
            }

            int temp_hour = Integer.parseInt(hour);
            int temp_min = Integer.parseInt(min);

            if (temp_hour > 24 || temp_hour < 0) {
                new xkDialog.Builder(getActivity())
                        .SetMessage(R.string.Setting_Time_TempAllow_Error_Input_Hour)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                        .Show();

                return;
            }

            if (temp_min > 59 || temp_min < 0) {
                new xkDialog.Builder(getActivity())
                        .SetMessage(R.string.Setting_Time_TempAllow_Error_Input_Min)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                        .Show();

                return;
            }

            // Converts to minutes since midnight: 15:35 gives 935, and 24:00 gives 1440.
            int totalMin = temp_hour * 60 + temp_min;

            Calendar cal = Calendar.getInstance();
            int currentMin = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);

            // Compares against the current minutes since midnight; at 14:40 (880) a target of 935
            // passes. A target equal to the current minute is also accepted.
            if (currentMin > totalMin) { //현재 시간보다 이전이면 안 된다
                new xkDialog.Builder(getActivity())
                        .SetMessage(R.string.Setting_Time_TempAllow_Error_LowTime)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                        .Show();

                return;
            }

            //Google Analytics
			xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_Button,R.string.Analytics_Event_Label_PC_Setting_ComputerTime_TempAllow);

            // The analytics event is sent before the request, so it is recorded whether or not the
            // save succeeds.
            saveTempAllowTime(product, serial, totalMin);
        }
    }

    private void saveTempAllowTime(final String product, final String serial, final int totalMin) {
        // The loading view is shown here and hidden again in handleMessage, when the reply arrives
        // as code 104 or as error code 8000, 8001, 8002 or 8003.
        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The network call runs on a new thread so the blocking request stays off the UI
                // thread.
                String strResult = NetworkMan.SaveComputerTempAllowTime(product, serial, totalMin);

                xkJSONParser jpaser = new xkJSONParser(strResult);
                // On success the server's message is shown as a toast, and code 104 is posted to
                // the handler.
                if(jpaser.IsSuccess()) {
                    xkUtil.ShowToast(jpaser.GetMessage());

                    int hour = totalMin / 60;
                    int min = totalMin % 60;

                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, min);

                    handler.sendEmptyMessage(104);
                } else {
                    // On failure the server's error result and message are wrapped in xkException.
                    // Its error type becomes the message code and its text becomes msg.obj, which
                    // handleMessage shows in a dialog.
                    xkException e = new xkException(jpaser.GetErrorResult(), jpaser.GetMessage());

                    String strMessage = e.GetErrorMessage();
                    int nErrorType = e.GetErrorType();

                    Message msg = handler.obtainMessage();
                    msg.what = nErrorType;
                    msg.obj = strMessage;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * @description handle message
     * @see xkHandler
     */
    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                // Session failure: pressing OK or cancelling the dialog both run the session-fail
                // handling and then close the hosting activity.
                case 8002:
                    // 세션 실패: 세션 처리 후 화면 종료
                    xkLoading.ShowLoadingView(false);
                    String strErrorMessage = msg.obj.toString();
                    new xkDialog.Builder(getActivity())
                            .SetMessage(strErrorMessage)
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
                // 8000, 8001 and 8003 share one branch that only shows the server message with an
                // OK button that dismisses it.
                case 8000:

                case 8001:
                case 8003:
                    xkLoading.ShowLoadingView(false);
                    String strMessage = msg.obj.toString();
                    new xkDialog.Builder(getActivity())
                            .SetMessage(strMessage)
                            .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .Show();
                    break;
                // The success toast was already shown on the worker thread, so this only hides the
                // loading view.
                case 104:
                    // 저장 완료
                    xkLoading.ShowLoadingView(false);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

        }

    }

}
