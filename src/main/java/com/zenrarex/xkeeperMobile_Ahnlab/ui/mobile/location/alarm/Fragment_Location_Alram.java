package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.alarm;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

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
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.Fragment_Main;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;

public class Fragment_Location_Alram extends LegacyFragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnHandlerMessage {
    public static final String TAG = "Location_Alarm";
	
	private ArrayList<LocationAlarmSchedule> schedules = new ArrayList<>();
	private ListItem_Location_Alram scheduleAdapter;
	private ListView listView;
    private LinearLayout lineLayout;
    private ImageButton removeButton;
	private xkHandler handler = new xkHandler(this);

    private String product = null;
    private String serial = null;

    public static Fragment_Location_Alram newInstance(ArrayList<LocationAlarmSchedule> schedules, String product, String serial) {
        Fragment_Location_Alram fragment = new Fragment_Location_Alram();
        Bundle args = new Bundle();
        // These keys must match the ones read back in onCreate.
        args.putParcelableArrayList("Fragment_Location_Alram.EXTRA_LOCATION_ALARM_SCHEDULE_LIST", schedules);
        args.putString("LegacyFragment.EXTRA_PRODUCT", product);
        args.putString("LegacyFragment.EXTRA_SERIAL", serial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        Bundle args = resolveArguments(savedInstanceState);

        if (args != null) {
            schedules = args.getParcelableArrayList("Fragment_Location_Alram.EXTRA_LOCATION_ALARM_SCHEDULE_LIST");
            product = args.getString("LegacyFragment.EXTRA_PRODUCT");
            serial = args.getString("LegacyFragment.EXTRA_SERIAL");
        }

		// Without a schedule list the screen cannot be shown. The user is told and the activity
		// ends.
		if(schedules == null) {
            showErrorMessageAndExit();

		}

    }

    private void showErrorMessageAndExit() {

        xkDialog.Builder dialog = new xkDialog.Builder(getActivity());
        dialog.SetMessage(R.string.Message_Error_Data_Empty);
        // The Close button cancels the dialog, so both Close and a back-press reach the cancel
        // listener below and finish the activity.
        dialog.SetOnClickLeftBtnListener(R.string.Message_Close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        dialog.SetOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                xkDebug.e(getClass().getSimpleName() + ": Data is Null!");
                getActivity().finish();
            }
        });
        dialog.Show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_location_alram, container, false);

        // The view comes back without buttons or list when the schedule list is missing.
        if (schedules == null) {
            return view;
        }

        bindButtons(view);

        setupList(view);

        xkAnalytics.SendPage(R.string.Analytics_Mobile_Location_Schedule);

        return view;
    }

    private void bindButtons(View view) {
        removeButton = (ImageButton) view.findViewById(R.id.ibtn_Location_Alarm_Remove);
        removeButton.setOnClickListener(this);
        lineLayout = (LinearLayout) view.findViewById(R.id.ll_Location_Alarm_Line);
        view.findViewById(R.id.ibtn_Location_Alarm_Add).setOnClickListener(this);
    }

    private void setupList(View view) {

        scheduleAdapter = new ListItem_Location_Alram(getActivity(), schedules, handler);

        listView = (ListView) view.findViewById(R.id.lv_Location_Alarm);

        listView.setEmptyView(view.findViewById(R.id.layout_empty));
        listView.setAdapter(scheduleAdapter);
        listView.setOnItemClickListener(this);

        updateLineVisibility();
    }

    private void updateLineVisibility() {
        // The divider line is hidden when the list is empty.
        if (schedules.size() == 0) {
            lineLayout.setVisibility(View.GONE);
        } else {
            lineLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
	public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.ibtn_Location_Alarm_Add) {

            final Layout_Dialog_LocationAlarm dialog = new Layout_Dialog_LocationAlarm(getActivity());
            xkDialog.Builder builder = new xkDialog.Builder(getActivity());
            builder.AddView(dialog);
            builder.SetTitle(R.string.Location_Alarm_Popup_Title);
            builder.SetOnClickLeftBtnListener(R.string.Message_Cancel, null);
            builder.SetOnClickRightBtnListener(R.string.Message_Config_Save, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    final LocationAlarmSchedule schedule = dialog.GetLocationAlarmSchedule();

                    // A null schedule means the dialog input was not accepted. No request is sent
                    // and this listener does not dismiss the dialog.
                    if (schedule == null)
                        return;

                    // The fields are read when Save is tapped, so the request uses the current
                    // product and serial.
                    final String product = Fragment_Location_Alram.this.product;
                    final String serial = Fragment_Location_Alram.this.serial;

                    xkAnalytics.SendEvent(
                            R.string.Analytics_Event_Category_Mobile,
                            R.string.Analytics_Event_Action_Button,
                            R.string.Analytics_Event_Label_Mobile_Location_Alarm);

                    addSchedule(product, serial, schedule);

                    dialogInterface.dismiss();
                }
            });
            builder.Show();
        } else if (id == R.id.ibtn_Location_Alarm_Remove) {
            // With no schedules, delete mode cannot be entered and the button is forced
            // unselected. Otherwise the button's selected state and the adapter's delete mode are
            // flipped together.
            if (schedules.size() == 0) {
                view.setSelected(false);
                return;
            }

            boolean flag = view.isSelected();
            view.setSelected(!flag);
            scheduleAdapter.SetDeleteMode(!flag);
        }
	}

    public static ArrayList<LocationAlarmSchedule> GetLocationAlarmSchedule(String product, String serial) throws xkException {

        // This does a blocking network call, so it refuses to run on the main thread and throws
        // error type 8000, which handleMessage shows as a plain error dialog. Callers must run it
        // on a worker thread, as addSchedule and removeSchedule do.
        if(Looper.getMainLooper() == Looper.myLooper()) {
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }

        String destValue = NetworkMan.GetLocationAlarmSchedule(product, serial);

        xkJSONParser json = new xkJSONParser(destValue);

        // On failure the server's Result node and message become the exception's type and text.
        if( json.IsSuccess() == false) {

            String message = json.GetMessage();
            String result = json.GetNodeValue("Result");
            throw new xkException(result, message);
        }

        ArrayList<LocationAlarmSchedule> list = new ArrayList<LocationAlarmSchedule>();

        // Each element under "Items" becomes one schedule. When the count is 0 the result is an
        // empty list, not null.
        json.SetTag("Items");

        int cntScheduleNode = json.GetNodeCnt();
        for (int i = 0; i < cntScheduleNode; i++) {
            int schedule = json.GetNodeArrayValue_Int(i, "Schedule");
            String labelString = json.GetNodeArrayValue(i, "Label");
            String useString = json.GetNodeArrayValue(i, "Status");
            String dowString = json.GetNodeArrayValue(i, "DayOfWeek");
            int timeInt = json.GetNodeArrayValue_Int(i, "Time");
            String dateString = json.GetNodeArrayValue(i, "Date_Entry");

            LocationAlarmSchedule locationAlarmSchedule = new LocationAlarmSchedule(schedule, labelString, useString, dowString, timeInt, dateString);
            list.add(locationAlarmSchedule);
        }

        return list;
    }

    private void addSchedule(final String productName, final String serial, final LocationAlarmSchedule schedule) {

        xkLoading.ShowLoadingView(true);

        // The network calls block, so the add request and the reload after it run off the main
        // thread. Results reach the UI only through handler messages.
        new Thread(new Runnable() {
            @Override
            public void run() {

                String destValue = NetworkMan.AddLocationAlarmSchedule(productName, serial, schedule);
                xkJSONParser json = new xkJSONParser(destValue);

                // On success any non-empty server message is shown as a toast, then the full list
                // is fetched again, not updated locally.
                if (json.IsSuccess()) {

                    String msg = json.GetMessage();
                    if(!"".equalsIgnoreCase(msg)) {
                        xkUtil.ShowToast(msg);
                    }

                    try {
                        ArrayList<LocationAlarmSchedule> list = GetLocationAlarmSchedule(productName, serial);
                        // The field is replaced on the worker thread before 501 is posted, so the
                        // handler reads the refreshed list when it rebuilds the adapter.
                        schedules = list;
                        handler.sendEmptyMessage(501);

                    } catch (xkException e) {
                        Message m = handler.obtainMessage();
                        m.what = e.GetErrorType();
                        m.obj = e.GetErrorMessage();
                        handler.sendMessage(m);
                    }


                } else {
                    xkException e = new xkException(json.GetErrorResult(), json.GetMessage());
                    Message m = handler.obtainMessage();
                    m.what = e.GetErrorType();
                    m.obj = e.GetErrorMessage();
                    handler.sendMessage(m);
                }
            }
        }).start();
    }

    private void removeSchedule(final String product, final String serial, final String schedule) {

        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable() {
            @Override
            public void run() {

                String destValue = NetworkMan.RemoveLocationAlarmSchedule(product, serial, schedule);
                xkJSONParser json = new xkJSONParser(destValue);

                if (json.IsSuccess()) {

                    String msg = json.GetMessage();
                    if(!"".equalsIgnoreCase(msg)) {
                        xkUtil.ShowToast(msg);
                    }

                    try {
                        ArrayList<LocationAlarmSchedule> list = GetLocationAlarmSchedule(product, serial);
                        schedules = list;
                        handler.sendEmptyMessage(503);

                    } catch (xkException e) {
                        Message m = handler.obtainMessage();
                        m.what = e.GetErrorType();
                        m.obj = e.GetErrorMessage();
                        handler.sendMessage(m);
                    }


                } else {
                    xkException e = new xkException(json.GetErrorResult(), json.GetMessage());
                    Message m = handler.obtainMessage();
                    m.what = e.GetErrorType();
                    m.obj = e.GetErrorMessage();
                    handler.sendMessage(m);
                }
            }
        }).start();
    }

	@Override
	public void handleMessage(Message msg) {

		try {
            int msgWhat = msg.what;

			// Error types from xkException, including 8000 from the main-thread check. Each hides
			// the loading view and shows the server message.
			if (msgWhat == 8001 ||
					msgWhat == 8004 ||
					msgWhat == 8003 ||
					msgWhat == 8000) {

				xkLoading.ShowLoadingView(false);

				xkDialog.Builder dialog = new xkDialog.Builder(getActivity());
				dialog.SetMessage(msg.obj.toString());
				dialog.SetOnClickLeftBtnListener(R.string.Message_OK, null);
				dialog.Show();

            } else if (msgWhat == 8002) {

                xkDialog.Builder dialog = new xkDialog.Builder(getActivity());
                // 다시 로그인 필요
                dialog.SetMessage(msg.obj.toString());
                dialog.SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        xkMan.ProcessSessionFail();
                        getActivity().finish();
                        dialogInterface.dismiss();
                    }
                });

                dialog.SetOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        xkMan.ProcessSessionFail();
                        getActivity().finish();
                        dialog.dismiss();
                    }
                });
                dialog.Show();

                xkLoading.ShowLoadingView(false);

            }
			else if(msg.what == 501) {

                xkLoading.ShowLoadingView(false);

                // schedules now refers to a new list, so a new adapter is built over it instead of
                // notifying the old one. The remove button is unselected so it no longer shows
                // delete mode.
                scheduleAdapter = new ListItem_Location_Alram(getActivity(), schedules, handler);
                removeButton.setSelected(false);
                listView.setAdapter(scheduleAdapter);
                updateLineVisibility();

                syncGpsStatus();
            }

            else if(msg.what == 502) {
                // 502 carries the schedule value to remove in msg.obj. The adapter is given this
                // handler, so it can post this message.
                String schedule = msg.obj.toString();
                removeSchedule(product, serial, schedule);
            }

			else if(msgWhat == 503) {

                xkLoading.ShowLoadingView(false);

                scheduleAdapter = new ListItem_Location_Alram(getActivity(), schedules, handler);
                removeButton.setSelected(false);
                listView.setAdapter(scheduleAdapter);
                updateLineVisibility();

                syncGpsStatus();
            }

		} catch (Exception e) {}
	}

    private void syncGpsStatus() {

		String gps;
		// GPS is reported "ON" whenever at least one schedule exists and "OFF" for an empty list.
		// The main fragment, tagged "Main", refreshes its options only if it is present.
		if(schedules.size() == 0)
			gps ="OFF";
		else
			gps = "ON";
		
		if(xkInfo.GetSelectProductData() != null)
			xkInfo.GetSelectProductData().SetGPS(gps);

        Fragment_Main main = (Fragment_Main) getActivity().getSupportFragmentManager().findFragmentByTag("Main");
        if (main != null) {
            main.RefreshModuleOptions();
        }
    }

    public boolean IsDeleteMode() {
        // Before the view is created there is no adapter, so delete mode reads as off.
        if(scheduleAdapter != null) {
            return scheduleAdapter.IsDeleteMode();
        }
        else {
            return false;
        }
    }

    public void SetCancelDeleteMode() {
        // Does nothing until the adapter exists. Otherwise it turns off delete mode, resets the
        // button and redraws the rows.
        if(scheduleAdapter != null) {
            scheduleAdapter.SetDeleteMode(false);
            removeButton.setSelected(false);
            scheduleAdapter.notifyDataSetChanged();
            updateLineVisibility();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // While delete mode is on, row taps do nothing, so the edit dialog never opens over a list
        // that is being deleted from.
        if(scheduleAdapter.IsDeleteMode()) {
            return;
        }

        LocationAlarmSchedule selectedSchedule = scheduleAdapter.getItem(position);

        final Layout_Dialog_LocationAlarm dialog = new Layout_Dialog_LocationAlarm(getActivity(), selectedSchedule);

        xkDialog.Builder builder = new xkDialog.Builder(getActivity());
        builder.SetTitle(R.string.Location_Alarm_Popup_Title);
        builder.AddView(dialog);
        builder.SetOnClickLeftBtnListener(R.string.Message_Cancel, null);
        builder.SetOnClickRightBtnListener(R.string.Message_Config_Save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                final LocationAlarmSchedule schedule = dialog.GetEditLocationAlarmSchedule();

                if (schedule == null)
                    return;

                final String product = Fragment_Location_Alram.this.product;
                final String serial = Fragment_Location_Alram.this.serial;

				xkAnalytics.SendEvent(
						R.string.Analytics_Event_Category_Mobile,
						R.string.Analytics_Event_Action_Button,
						R.string.Analytics_Event_Label_Mobile_Location_Alarm);

                // An edited schedule is sent through the same addSchedule request as a new one,
                // and the reply also ends in message 501.
                addSchedule(product, serial, schedule);

                dialogInterface.dismiss();
            }
        });
        builder.Show();
    }
}
