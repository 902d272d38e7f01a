/*
 * Lets the user set an end time for a temporary allowance as an hour and minute today, then saves
 * it to the server. The hour field defaults to one hour from now, limited to 23:59 when that would
 * pass midnight. One TextWatcher forces both fields into range and refreshes a 12-hour summary
 * through showTime. On save, the input is checked again, turned into minutes since midnight and
 * rejected if earlier than now. It is then sent by saveTempAllow on a worker thread, which reports
 * back to handleMessage through handler.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.tempallow;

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

public class Fragment_Setting_Time_TempAllow extends LegacyFragment implements View.OnClickListener, OnHandlerMessage {
    public static final String TAG = "Setting_Time_TempAllow";

    /**
     * The product and serial are stored in the argument bundle under the same keys that onCreate
     * reads back.
     */
    public static Fragment_Setting_Time_TempAllow newInstance(String product, String serial) {
        Fragment_Setting_Time_TempAllow fragment = new Fragment_Setting_Time_TempAllow();
        Bundle bundle = new Bundle();
        bundle.putString("LegacyFragment.EXTRA_PRODUCT", product);
        bundle.putString("LegacyFragment.EXTRA_SERIAL", serial);
        fragment.setArguments(bundle);
        return fragment;
    }

    private EditText hourInput;
    private EditText minuteInput;
    private TextView summaryText;
    private xkHandler handler = new xkHandler(this);

    private String product = null;
    private String serial = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // resolveArguments may return null, in which case product and serial stay null.
        final Bundle args = resolveArguments(savedInstanceState);
        if (args != null) {
            product = args.getString("LegacyFragment.EXTRA_PRODUCT");
            serial = args.getString("LegacyFragment.EXTRA_SERIAL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.layout_time_tempallow, container, false);

        // The layout is returned unbound only when all three are missing: no default time, no
        // listeners and no page analytics. A product alone, for example, is enough to bind the
        // views.
        if (xkInfo.GetSelectProductData() == null && product == null && serial == null) {
            return view;
        }
        bindViews(view);
        xkAnalytics.SendPage(
                com.zenrarex.xkeeperMobile_Ahnlab.R.string.Analytics_Mobile_Setting_Time_TempAllow
        );

        return view;
    }

    private void bindViews(View view) {
        hourInput = (EditText) view.findViewById(R.id.et_Time_TempAllow_Hour);
        minuteInput = (EditText) view.findViewById(R.id.et_Time_TempAllow_Min);
        summaryText = (TextView) view.findViewById(R.id.tv_Time_TempAllow);

        Calendar calendar = Calendar.getInstance();
        int currentDayOfMonth = calendar.get(Calendar.DATE);
        calendar.get(Calendar.HOUR_OF_DAY);
        // The minute is read before the hour is added. Adding an hour does not change the minute,
        // so this value is still right for the default.
        int minute = calendar.get(Calendar.MINUTE);

        // Default to one hour from now, capped at the end of today
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        int dayOfMonth = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // Worked example: at 14:25 the default is 15:25. At 23:40 adding an hour gives 00:40 on
        // the next date, so the default becomes 23:59.
        if (currentDayOfMonth != dayOfMonth) {
            hour = 23;
            minute = 59;
        }

        // Zero-padded to two digits, so 9 is shown as "09".
        hourInput.setText(String.format("%02d", hour));
        minuteInput.setText(String.format("%02d", minute));

        // The watchers are attached after the default text is set, so the defaults do not go
        // through the clamping code. showTime is called directly instead.
        hourInput.addTextChangedListener(timeWatcher);
        minuteInput.addTextChangedListener(timeWatcher);
        showTime(hour, minute);

        view.findViewById(R.id.btn_Save).setOnClickListener(this);
    }

    /**
     * Shared by both fields, so every change in either field re-reads and re-checks both values.
     */
    private TextWatcher timeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String hourText = hourInput.getText().toString();
            String minuteText = minuteInput.getText().toString();

            // An empty field counts as 0, so clearing a field does not make parseInt fail.
            if ("".equalsIgnoreCase(hourText))
                hourText = "0";

            if ("".equalsIgnoreCase(minuteText))
                minuteText = "0";

            int hour = Integer.parseInt(hourText);
            int minut = Integer.parseInt(minuteText);

            // Only the first broken rule is fixed on each pass. Each setText fires this watcher
            // again until the values reach showTime. For example, typing hour 30 gives 24 and
            // minute 0, and the next pass shows PM 12:00. setSelection keeps the cursor at the end
            // of the corrected text.
            if (hour > 24) {
                hourInput.setText(String.valueOf(24));
                hourInput.setSelection(String.valueOf(24).length());
                minuteInput.setText(String.valueOf(0));
            } else if(hour == 24 && minut != 0){
                minuteInput.setText(String.valueOf(0));
            } else if (hour < 0) {
                hourInput.setText(String.valueOf(0));
                hourInput.setSelection(String.valueOf(0).length());
            } else if (minut > 59) {
                minuteInput.setText(String.valueOf(59));
                minuteInput.setSelection(String.valueOf(59).length());
            } else if (minut < 0) {
                minuteInput.setText(String.valueOf(0));
                minuteInput.setSelection(String.valueOf(0).length());
            } else {
                showTime(hour, minut);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Converts a 24-hour value into the format string's AM/PM label, hour and minute arguments. 24
     * or more is shown as PM 12:00, and 0 to 11 are AM unchanged, so 0 is shown as 0. 12 stays PM
     * 12, and 13 to 23 are reduced modulo 12, so 15:05 is shown as PM 3:05.
     */
    private void showTime(int hour, int minute) {
        String timeText = "";
        boolean isAM = (hour >= 0) && (hour < 12);
        if (hour >= 24) {
            timeText = getString(R.string.Setting_Time_TempAllow_Time_Format, getString(R.string.PM), 12, 0);
        } else {
            if (isAM) {
                timeText = getString(R.string.Setting_Time_TempAllow_Time_Format, getString(R.string.AM), hour, minute);
            } else {
                if (hour > 12) {
                    hour %= 12;
                }
                timeText = getString(R.string.Setting_Time_TempAllow_Time_Format, getString(R.string.PM), hour, minute);
            }
        }
        summaryText.setText(timeText);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The save handler repeats the watcher's limits, because it reads the fields directly and
        // reports each problem in a dialog instead of correcting it.
        if (id == R.id.btn_Save) {
            String inputHour = hourInput.getText().toString();
            if ("".equalsIgnoreCase(inputHour)) {
                xkDialog.Builder builder = new xkDialog.Builder(getActivity());
                builder.SetMessage(R.string.Setting_Time_TempAllow_Error_Input_Hour).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
                return;
            }

            String inputMin = minuteInput.getText().toString();
            if ("".equalsIgnoreCase(inputMin)) {
                xkDialog.Builder builder = new xkDialog.Builder(getActivity());
                builder.SetMessage(R.string.Setting_Time_TempAllow_Error_Input_Min).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
                return;
            }

            int hour = Integer.parseInt(inputHour);
            int minute = Integer.parseInt(inputMin);

            if (hour > 24 || hour < 0) {
                xkDialog.Builder builder = new xkDialog.Builder(getActivity());
                builder.SetMessage(R.string.Setting_Time_TempAllow_Error_Input_Hour).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
                return;
            }

            if (minute > 59 || minute < 0) {
                xkDialog.Builder builder = new xkDialog.Builder(getActivity());
                builder.SetMessage(R.string.Setting_Time_TempAllow_Error_Input_Min).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
                return;
            }

            // Minutes since midnight, for example 15:30 gives 930 and 24:00 gives 1440, the
            // largest value allowed.
            final int limitTime = hour * 60 + minute;

            Calendar calendar = Calendar.getInstance();
            int currentTime = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
            // An end time equal to now passes. If it is now 16:00 (960), a limit of 15:30 (930) is
            // rejected with the LowTime message.
            if (currentTime > limitTime) {
                xkDialog.Builder builder = new xkDialog.Builder(getActivity());
                builder.SetMessage(R.string.Setting_Time_TempAllow_Error_LowTime).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
                return;
            }

            xkAnalytics.SendEvent(
                    R.string.Analytics_Event_Category_Mobile,
                    R.string.Analytics_Event_Action_Button,
                    R.string.Analytics_Event_Label_Mobile_Setting_Time_TempAllow
            );

            saveTempAllow(product, serial, limitTime);
        }
    }

    /**
     * Shows the loading view and calls the server off the UI click path. On success it shows the
     * server's message and posts 104. On failure it posts the xkException's type and message for
     * handleMessage's error cases.
     */
    private void saveTempAllow(final String product, final String serial, final int totalMinutes) {
        xkLoading.ShowLoadingView(true);
        new Thread(new Runnable() {
            public void run() {
                String response = NetworkMan.SaveTempAllowTime(product, serial, totalMinutes);
                xkJSONParser parser = new xkJSONParser(response);
                if (parser.IsSuccess()) {
                    xkUtil.ShowToast(parser.GetMessage());

                    int hour = totalMinutes / 60;
                    int minute = totalMinutes % 60;

                    Calendar limitCalendar = Calendar.getInstance();
                    limitCalendar.set(Calendar.HOUR_OF_DAY, hour);
                    limitCalendar.set(Calendar.MINUTE, minute);

                    handler.sendEmptyMessage(104);
                } else {
                    // The error code comes from GetErrorResult here, where the block-time view
                    // reads the Result node.
                    xkException e = new xkException(parser.GetErrorResult(), parser.GetMessage());
                    String msg = e.GetErrorMessage();
                    int what = e.GetErrorType();
                    Message message = handler.obtainMessage();
                    message.what = what;
                    message.obj = msg;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // The switch runs inside a try whose exceptions are dropped. Each case here hides the
            // loading view that saveTempAllow showed.
            switch (msg.what) {
                case 8001:
                case 8003:
                case 8000:
                    xkLoading.ShowLoadingView(false);
                    final String errorText = msg.obj.toString();
                    xkDialog.Builder errorBuilder = new xkDialog.Builder(getActivity());
                    errorBuilder.SetMessage(errorText)
                            .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).Show();
                    break;
                // A session failure calls xkMan.ProcessSessionFail and also finishes the hosting
                // activity, whether the dialog is confirmed or cancelled.
                case 8002:
                    xkLoading.ShowLoadingView(false);
                    final String sessionErrorText = msg.obj.toString();
                    xkDialog.Builder sessionBuilder = new xkDialog.Builder(getActivity());
                    sessionBuilder.SetMessage(sessionErrorText)
                            .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    xkMan.ProcessSessionFail();
                                    getActivity().finish();
                                    dialogInterface.dismiss();
                                }
                            }).SetOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            xkMan.ProcessSessionFail();
                            getActivity().finish();
                            dialogInterface.dismiss();
                        }
                    }).Show();
                    break;

                // A successful save needs no refresh here, because the success toast was already
                // shown on the worker thread.
                case 104:
                    xkLoading.ShowLoadingView(false);
                    break;
            }
        } catch (Exception e) {
        }
    }
}
