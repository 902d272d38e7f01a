/*
 * Shows and edits a PC's daily internet time limit: hour and minute fields, a block-or-alarm radio
 * pair and a parent-alarm checkbox. newInstance packs the limit data, product and serial into
 * arguments, onCreate reads them back, and onCreateView binds the views and fills them from that
 * data. Save checks the input, stops when nothing changed, then saveLimitTime posts the values on
 * a worker thread. That thread updates the shared limitData and the selected product, then reports
 * to handleMessage by message code, which hides the loading view and shows an error, ends the
 * session or refreshes the screens. GetInternetLimitTimeData is a separate static blocking fetch
 * that returns null on the main thread.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.internettime.total;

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

public class Fragment_PC_Setting_InternetTime_Total extends LegacyFragment implements View.OnClickListener, OnHandlerMessage {
    public static final String TAG = "PC_Setting_InternetTime_Total";

    /**
     * Key for the parcelable limit data; product and serial are stored under the LegacyFragment
     * key strings instead.
     */
    private static final String EXTRA_LIMIT_PHONE_TIME_DATA = "Fragment_PC_Setting_InternetTime_Total.EXTRA_LIMIT_PHONE_TIME_DATA";

    /**
     * Null when no data was passed; then the fields keep their layout defaults and the
     * unchanged-values check on save is skipped. The save worker thread writes into this same
     * object.
     */
    private LimitPhoneTimeData limitData = null;

    private EditText hourEdit;
    private EditText minEdit;

    private RadioButton blockRadio;
    private RadioButton blockNoneRadio;

    private CheckBox parentAlarmCheck;

    /**
     * Receives code 104 after a successful save, or the server's error type after a failed one,
     * and dispatches to handleMessage.
     */
    private xkHandler handler = new xkHandler(this);


    /**
     * Replaced in onCreate by the argument values whenever arguments are present.
     */
    private String product = "";
    private String serial = "";

    /**
     * The only place the arguments bundle is built; onCreate reads the same three keys back.
     */
    public static Fragment_PC_Setting_InternetTime_Total newInstance(LimitPhoneTimeData limitData, String product, String serial)
    {
        Fragment_PC_Setting_InternetTime_Total fragment = new Fragment_PC_Setting_InternetTime_Total();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_LIMIT_PHONE_TIME_DATA, limitData);

        args.putString("LegacyFragment.EXTRA_PRODUCT", product);
        args.putString("LegacyFragment.EXTRA_SERIAL", serial);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fields are read only when resolveArguments yields a bundle; otherwise they keep their
        // defaults.
        Bundle arguments = resolveArguments(savedInstanceState);

        if (arguments != null)
        {
            this.limitData = arguments.getParcelable(EXTRA_LIMIT_PHONE_TIME_DATA);

            this.product = arguments.getString("LegacyFragment.EXTRA_PRODUCT");
            this.serial = arguments.getString("LegacyFragment.EXTRA_SERIAL");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.layout_setting_pc_timetotal, container, false);

        // With neither a selected product nor limit data, the bare layout is returned unbound, so
        // the save button does nothing and no page event is sent.
        if (xkInfo.GetSelectProductData() == null && limitData == null)
            return rootView;

        bindViews(rootView);

        xkAnalytics.SendPage(R.string.Analytics_PC_Setting_Internetime_Total);

        return rootView;
    }

    private void bindViews(View v)
    {
        hourEdit = (EditText)v.findViewById(R.id.et_Time_Total_Hour);
        minEdit = (EditText)v.findViewById(R.id.et_Time_Total_Min);

        blockRadio = (RadioButton)v.findViewById(R.id.rb_Time_Alarm_Block);
        blockNoneRadio = (RadioButton)v.findViewById(R.id.rb_Time_Alarm_Block_None);

        parentAlarmCheck = (CheckBox)v.findViewById(R.id.cb_Time_Alarm_Parent);

        blockRadio.setOnClickListener( this );
        blockNoneRadio.setOnClickListener( this);

        TextView totalinfo = (TextView)v.findViewById(R.id.tv_TotalTime_Info);
        totalinfo.setText(R.string.PC_Setting_InternetTime_TotalTime_Info);

        v.findViewById(R.id.btn_Save).setOnClickListener(this);

        if ( limitData != null )
        {
            TextView avgTime = (TextView)v.findViewById(R.id.tv_Time_Avg);
            // Used time is in minutes; for example 135 is shown as 2 hours and 15 minutes.
            int usehours = limitData.GetUsedTime() / 60;
            int usemins = limitData.GetUsedTime() % 60;

            String avgTimeStr = String.format(getActivity().getString(R.string.Setting_Time_Total_AvgTime_Format), usehours, usemins);
            avgTime.setText(avgTimeStr);

            avgTime = (TextView)v.findViewById(R.id.tv_Time_Avg_Min);
            // The same used time is also shown as a raw minute total, such as 135.
            String minTimeStr = String.format(getActivity().getString(R.string.Setting_Time_Total_AvgTime_Minute_Format), limitData.GetUsedTime());
            avgTime.setText(minTimeStr);
        }

        showCurrentValues();
    }

    private void showCurrentValues()
    {
        if( limitData != null ) {
            setBlockOption( limitData.IsLimitPhoneOptionBlock() );

            parentAlarmCheck.setChecked( limitData.IsParentAlarm() );

            // The stored limit is in minutes; 90 becomes "01" and "30", padded to two digits.
            int hours = limitData.GetLimitPhoneTime()/60;
            int mins = limitData.GetLimitPhoneTime()%60;

            hourEdit.setText(String.format("%02d", hours));
            minEdit.setText(String.format("%02d", mins));
        }
    }

    /**
     * Clears both radios and then checks one, so exactly one stays selected. Blocking disables the
     * parent-alarm checkbox but keeps its checked state, which is still sent on save.
     */
    private void setBlockOption(boolean option)
    {
        blockRadio.setChecked(false);
        blockNoneRadio.setChecked(false);

        if( option ) {
            blockRadio.setChecked(true);
            parentAlarmCheck.setEnabled(false);
        }
        else {
            blockNoneRadio.setChecked(true);
            parentAlarmCheck.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {

        // One listener serves the save button and both radios, told apart by view id.
        int id = v.getId();

        if ( id == R.id.btn_Save )
        {
            // The server receives either "Block" or "Alarm", and the stored option is compared
            // against it ignoring case.
            String blockOption = "Alarm";
            if ( blockRadio.isChecked() )
                blockOption = "Block";

            String parentAlarm = "OFF";

            if ( parentAlarmCheck.isChecked() == true )
                parentAlarm = "ON";

            int time = 0;

            String hourStr = hourEdit.getText().toString();
            // An empty hour field stops the save with the hour error; the minute field is checked
            // the same way below.
            if ( "".equalsIgnoreCase(hourStr) )
            {
                new xkDialog.Builder(getActivity())
                        .SetMessage(R.string.Setting_Time_Error_Input_Hour)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                        .Show();
                return;
            }

            String minStr = minEdit.getText().toString();
            if ( "".equalsIgnoreCase(minStr) )
            {
                new xkDialog.Builder(getActivity())
                        .SetMessage(R.string.Setting_Time_Error_Input_Min)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                        .Show();
                return;
            }

            int hour = Integer.parseInt(hourStr);
            int min = Integer.parseInt(minStr);
            // Hours may be 0 to 24 and minutes 0 to 59. The total check below then rejects 24 with
            // any minutes: 24:30 gives 1470, which is above 1440 and shows the general error,
            // while 24:00 gives exactly 1440 and passes.
            if ( hour > 24 || hour < 0  )
            {
                new xkDialog.Builder(getActivity())
                        .SetMessage(R.string.Setting_Time_Error_Input_Hour)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                        .Show();
                return;
            }

            if ( min > 59 || min < 0 ) {
                new xkDialog.Builder(getActivity())
                        .SetMessage(R.string.Setting_Time_Error_Input_Min)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                        .Show();
                return;
            }

            time = hour * 60 + min;
            if ( time > 1440 )
            {
                new xkDialog.Builder(getActivity())
                        .SetMessage(R.string.Setting_Error_Correct)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                        .Show();
                return;
            } 

            // 변경된 사항이 없다....
            if ( limitData != null &&
                    limitData.GetLimitPhoneOption().equalsIgnoreCase(blockOption) == true &&
                    limitData.GetLimitPhoneTime() == time &&
                    limitData.GetParentAlarm().equalsIgnoreCase( parentAlarm )==true)
            {
                // Option, minutes and parent alarm all match the stored data, so no request is
                // sent. Because a successful save writes the new values into limitData, saving the
                // same values twice lands here.
                new xkDialog.Builder(getActivity())
                        .SetMessage(R.string.Setting_Error_Not_Changed)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                        .Show();
                return;
            }

            xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_PC_Setting_InternetTime_Total);

            // Input is valid and changed, so it is sent with the product and serial from the
            // arguments.
            saveLimitTime(product, serial, time, blockOption, parentAlarm);
        }
        else if ( id == R.id.rb_Time_Alarm_Block )
        {
            setBlockOption(true);
        }
        else if ( id == R.id.rb_Time_Alarm_Block_None )
        {
            setBlockOption(false);
        }
    }

    // Thread Method
    public static LimitPhoneTimeData GetInternetLimitTimeData(String product, String serial) throws xkException
    {
        // 다른 쓰레드 검사
        if ( Looper.getMainLooper() == Looper.myLooper() )
            return null;

        // Blocking request of type "Internet". The main-looper check above makes it return null
        // when called on the UI thread, so callers must run it on a background thread.
        String res = NetworkMan.GetPCLimitPhoneTimeData (product, serial, "Internet");
        xkJSONParser parser = new xkJSONParser(res);

        // A failed response is thrown as an xkException carrying the parser's error result and
        // message.
        if (  parser.IsSuccess() != true )
            throw new xkException(parser.GetErrorResult(), parser.GetMessage());

        LimitPhoneTimeData data = new LimitPhoneTimeData();

        // Every value is read from the "Options" node: the allowed minutes, the method, the parent
        // alarm flag and the minutes already used.
        int time = parser.GetNodeValue_Int("Options", "UseableTime");
        String limitOption = parser.GetNodeValue("Options", "Method");
        String parent="";
        parent = parser.GetNodeValue("Options", "Parent_Alarm");
        int usetime = parser.GetNodeValue_Int("Options", "UsedTime");

        // A negative used time is stored as 0; for example -5 becomes 0.
        if ( usetime < 0 )
            usetime = 0;

        data.SetLimitPhoneTime(time);
        data.SetLimitPhoneOption(limitOption);
        data.SetParentAlarm(parent);
        data.SetUsedTime(usetime);
        return data;

    }

    /**
     * Shows the loading view and posts the save on a new thread. Only the handler cases hide the
     * loading view again, once the thread sends its result.
     */
    private void saveLimitTime(final String product, final String serial, final int time, final String option, final String parentAlarm)
    {
        xkLoading.ShowLoadingView(true);
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {

                String res = NetworkMan.SaveInternetLimitPhoneTimeData(product, serial, time, option, parentAlarm);
                xkJSONParser parser = new xkJSONParser(res);

                if (  parser.IsSuccess() )
                {
                    // Keeps the local copy equal to what the server accepted, so showCurrentValues
                    // redraws the saved values and a repeat save counts as unchanged.
                    if ( limitData != null ) {
                        limitData.SetLimitPhoneOption(option);
                        limitData.SetLimitPhoneTime(time);
                        limitData.SetParentAlarm(parentAlarm);
                    }

                    // The selected product's useable time is updated too, so other screens reading
                    // it see the new limit.
                    if ( xkInfo.GetSelectProductData() != null )
                        xkInfo.GetSelectProductData().SetUseableTime(time);

                    // Shows the server's message, then posts 104 so the handler hides loading and
                    // refreshes both screens.
                    xkUtil.ShowToast( parser.GetMessage() );

                    // refresh the limit time info
                    handler.sendEmptyMessage(104);
                }
                else
                {
                    // Wrapping the failure in an xkException gives an error type, used as the
                    // message code, and a readable message, carried as the message object.
                    xkException er =  new xkException(parser.GetErrorResult(), parser.GetMessage());

                    String msg = er.GetErrorMessage();
                    int errType = er.GetErrorType();

                    Message m = handler.obtainMessage();
                    m.what = errType;
                    m.obj = msg;

                    handler.sendMessage(m);
                }
            }
        });

        th.start();

    }

    @Override
    public void handleMessage(Message msg) {
        // Any exception while handling, for example getActivity() returning null after the
        // fragment is detached, is caught and ignored, so that message then has no effect.
        try {
            // 8000, 8001 and 8003 show the error with a plain OK button, 8002 is a session
            // failure, and 104 is the save success.
            switch (msg.what) {
                case 8001:
                case 8003:
                case 8000: {
                    xkLoading.ShowLoadingView(false);
                    String errMsg = msg.obj.toString();

                    new xkDialog.Builder(getActivity())
                            .SetMessage(errMsg)
                            .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .Show();
                }
                break;
                // session error
                case 8002: {
                    // Both OK and cancelling the dialog run the session-failure handling and
                    // finish the activity, so the user cannot stay on this screen.
                    xkLoading.ShowLoadingView(false);
                    String errMsg = msg.obj.toString();

                    new xkDialog.Builder(getActivity())
                            .SetMessage(errMsg)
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

                }
                break;
                // refresh the limit time info
                case 104: {
                    xkLoading.ShowLoadingView(false);

                    // The main PC fragment is found by the tag "PC_Main" and refreshed only if it
                    // exists. The fields are then redrawn from the limitData updated by the save
                    // thread.
                    Fragment_Main_PC frag = (Fragment_Main_PC)getActivity().getSupportFragmentManager().findFragmentByTag("PC_Main");

                    if ( frag != null )
                        frag.RefreshData();

                    showCurrentValues();
                }
                break;
            }
        }
        catch (Exception e){}
    }


}
