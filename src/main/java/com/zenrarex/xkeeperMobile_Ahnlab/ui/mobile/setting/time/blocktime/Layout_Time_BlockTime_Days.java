/*
 * Shows one day's block-time schedules in a list and lets the user add, edit and delete them or
 * open a view of all days' block states. Saves and deletes run on a worker thread that calls
 * NetworkMan, then re-reads the full schedule list from the server into the shared static
 * Fragment_Setting_Time_BlockTimeSchedule.m_BlockScheduleData. The worker then posts a code to
 * handler. handleMessage rebuilds the adapter from that shared data for dayIndex, or shows an
 * error dialog. The adapter gets the same handler, and a message 101 carrying a schedule id starts
 * a deletion.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.adapter.ListItem_BlockTime;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;

public class Layout_Time_BlockTime_Days extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener, OnHandlerMessage {

    private Context context = null;
    private ListItem_BlockTime adapter = null;
    private ArrayList<BlockTimeSchedule> schedules = null;
    /**
     * Chooses which day's list is read from m_BlockScheduleData after each save or delete, and is
     * passed to the add dialog.
     */
    private int dayIndex = -1;
    private ListView listView = null;
    private ImageButton removeButton = null;
    /**
     * Built with this view as its OnHandlerMessage target. The worker threads below post to it,
     * and it is handed to the adapter, its only holder outside this class.
     */
    private xkHandler handler = new xkHandler(this);

    private String product;
    private String serial;

    public Layout_Time_BlockTime_Days(Context context, ArrayList<BlockTimeSchedule> schedules, int dayIndex, String product, String serial) {
        super(context);
        this.context = context;
        this.schedules = schedules;
        this.dayIndex = dayIndex;
        this.product = product;
        this.serial = serial;

        // Inflated with attachToRoot false and then added by hand, so setupViews can search the
        // returned view directly.
        View inflatedLayout = LayoutInflater.from(this.context).inflate(R.layout.layout_time_blocktime_days, this, false);
        addView(inflatedLayout);
        setupViews(inflatedLayout);
    }

    private void setupViews(View v) {
        listView = (ListView) v.findViewById(R.id.lv_BlockTime_Schdule);
        // The adapter keeps the handler so its rows can post message 101 with a schedule id, which
        // handleMessage turns into removeSchedule.
        adapter = new ListItem_BlockTime(context, schedules, handler);
        listView.setAdapter(adapter);
        // When the adapter has no items, the list is hidden and layout_empty is shown instead.
        listView.setEmptyView(v.findViewById(R.id.layout_empty));
        listView.setOnItemClickListener(this);
        v.findViewById(R.id.ibtn_BlockTime_Add).setOnClickListener(this);
        v.findViewById(R.id.ll_AllView).setOnClickListener(this);
        removeButton = (ImageButton) v.findViewById(R.id.ibtn_BlockTime_Remove);
        removeButton.setOnClickListener(this);
    }

    /**
     * Shows the loading view and does the network work off the calling thread. The loading view is
     * hidden only by handleMessage, on code 100 or on an error code. Whether the save creates or
     * edits a schedule depends only on the schedule object the dialog returned.
     */
    private void saveSchedule(final String product, final String serial, final BlockTimeSchedule schedule) {
        xkLoading.ShowLoadingView(true);
        new Thread(new Runnable() {
            public void run() {
                String response = NetworkMan.SaveBlockTimeSchedule(product, serial, schedule);
                xkJSONParser parser = new xkJSONParser(response);
                if (parser.IsSuccess()) {
                    try {
                        // The whole list is fetched again rather than patched locally, so the
                        // shared data matches the server before message 100 makes the view re-read
                        // it.
                        ArrayList<BlockTimeSchedule> scheduleList = Fragment_Setting_Time_BlockTimeSchedule.GetBlockTimeSchedule(product, serial);
                        Fragment_Setting_Time_BlockTimeSchedule.m_BlockScheduleData = new BlockScheduleAll(scheduleList);
                        handler.sendEmptyMessage(100);
                    } catch (xkException e) {
                        Message msg = handler.obtainMessage();
                        msg.what = e.GetErrorType();
                        msg.obj = e.GetErrorMessage();
                        handler.sendMessage(msg);
                    }
                } else {

                    // On a failed save, an xkException is built from the Result node and the
                    // message. Its GetErrorType becomes msg.what and is matched against the error
                    // cases in handleMessage.
                    String msg = parser.GetMessage();
                    String code = parser.GetNodeValue("Result");
                    xkException e = new xkException(code, msg);
                    Message message = handler.obtainMessage();
                    message.what = e.GetErrorType();
                    message.obj = e.GetErrorMessage();
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Same sequence as saveSchedule, but it removes by id, shows the server's message as a toast
     * and finishes with code 102.
     */
    private void removeSchedule(final String product, final String serial, final String scheduleId) {
        xkLoading.ShowLoadingView(true);
        new Thread(new Runnable() {
            public void run() {
                String response = NetworkMan.RemoveBlockTimeSchedule(product, serial, scheduleId);
                xkJSONParser parser = new xkJSONParser(response);
                if (parser.IsSuccess()) {
                    try {
                        ArrayList<BlockTimeSchedule> scheduleList = Fragment_Setting_Time_BlockTimeSchedule.GetBlockTimeSchedule(product, serial);
                        Fragment_Setting_Time_BlockTimeSchedule.m_BlockScheduleData = new BlockScheduleAll(scheduleList);
                        // Any exception from the toast is dropped, so it cannot stop code 102,
                        // which is what hides the loading view.
                        try {
                            xkUtil.ShowToast(parser.GetMessage());
                        } catch (Exception e) {
                        }
                        handler.sendEmptyMessage(102);
                    } catch (xkException e) {
                        Message msg = handler.obtainMessage();
                        msg.what = e.GetErrorType();
                        msg.obj = e.GetErrorMessage();
                        handler.sendMessage(msg);
                    }
                } else {
                    String msg = parser.GetMessage();
                    String code = parser.GetNodeValue("Result");
                    xkException e = new xkException(code, msg);
                    Message message = handler.obtainMessage();
                    message.what = e.GetErrorType();
                    message.obj = e.GetErrorMessage();
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Reports false when no adapter exists yet.
     */
    public boolean IsDeleteMode() {
        if (adapter != null) {
            return adapter.IsDeleteMode();
        } else {
            return false;
        }
    }

    /**
     * Resets both the adapter flag and the remove button's selected state. onClick reads the
     * button's state to decide the next toggle, so the two must change together.
     */
    public void SetCancelDeleteMode() {
        if (adapter != null) {
            adapter.SetDeleteMode(false);
            removeButton.setSelected(false);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Every case runs inside one try block whose exceptions are dropped, for example a message
     * without obj.
     */
    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 8001:
                case 8004:
                case 8003:
                // Codes 8000, 8001, 8003 and 8004 hide the loading view and show the server's
                // message with a single OK button.
                case 8000:
                    xkLoading.ShowLoadingView(false);
                    xkDialog.Builder errorBuilder = new xkDialog.Builder(context);
                    errorBuilder.SetMessage(msg.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
                    break;
                // Both OK and cancelling the dialog call xkMan.ProcessSessionFail.
                case 8002:
                    xkDialog.Builder sessionBuilder = new xkDialog.Builder(context);
                    sessionBuilder.SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    xkMan.ProcessSessionFail();
                                    dialogInterface.dismiss();
                                }
                            }).SetOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            xkMan.ProcessSessionFail();
                            dialogInterface.dismiss();
                        }
                    }).Show();
                    xkLoading.ShowLoadingView(false);
                    break;

                // Sent after a successful save. The day's list is read again from the refreshed
                // shared data and a new adapter is attached. The remove button is deselected so
                // that its next tap turns delete mode on.
                case 100:
                    xkLoading.ShowLoadingView(false);
                    schedules = Fragment_Setting_Time_BlockTimeSchedule.m_BlockScheduleData.GetBlockScheduleData(dayIndex);
                    adapter = new ListItem_BlockTime(context, schedules, handler);
                    removeButton.setSelected(false);
                    listView.setAdapter(adapter);
                    break;
                // msg.obj holds the id of the schedule to delete. product and serial come from
                // this view's fields.
                case 101: {
                    final String scheduleId = msg.obj.toString();
                    removeSchedule(product, serial, scheduleId);
                    break;
                }
                // Sent after a successful removal; the refresh is the same as for code 100.
                case 102:
                    xkLoading.ShowLoadingView(false);
                    schedules = Fragment_Setting_Time_BlockTimeSchedule.m_BlockScheduleData.GetBlockScheduleData(dayIndex);
                    adapter = new ListItem_BlockTime(context, schedules, handler);
                    removeButton.setSelected(false);
                    listView.setAdapter(adapter);
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibtn_BlockTime_Add) {
            // The add dialog is built with dayIndex, while the edit dialog in onItemClick is built
            // from an existing schedule.
            final Layout_Dialog_BlockTime dialogView = new Layout_Dialog_BlockTime(context, dayIndex);
            xkDialog.Builder builder = new xkDialog.Builder(context);
            builder.SetTitle(R.string.Setting_BlockTime_Dialog_Title).AddView(dialogView)
                    .SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
                    .SetOnClickRightBtnListener(R.string.Message_Config_Save, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            BlockTimeSchedule schedule = dialogView.GetBlockScheduleData();
                            // When the dialog returns no schedule, the handler returns before
                            // dismiss() is called. Nothing is saved and no analytics event is
                            // sent.
                            if (schedule == null) {
                                return;
                            }

                            xkAnalytics.SendEvent(
                                    R.string.Analytics_Event_Category_Mobile,
                                    R.string.Analytics_Event_Action_Button,
                                    R.string.Analytics_Event_Label_Mobile_Setting_Time_Schedule
                            );

                            saveSchedule(product, serial, schedule);
                            dialogInterface.dismiss();
                        }
                    }).Show();
        } else if (id == R.id.ibtn_BlockTime_Remove) {
            // Delete mode can be toggled only while the list has items. An empty list shows a
            // toast and leaves the button unchanged.
            if (adapter != null && adapter.getCount() > 0) {
                // The button's selected state is the current mode. For example, unselected means
                // false, so the tap selects the button and sets the adapter's delete mode to true.
                boolean isDeleteMode = v.isSelected();
                v.setSelected(!isDeleteMode);
                adapter.SetDeleteMode(!isDeleteMode);
                adapter.notifyDataSetChanged();
            } else {
                xkUtil.ShowToast(context.getString(R.string.Setting_BlockTime_Empty));
            }
        } else if (id == R.id.ll_AllView) {
            // Reads GetBlockStateData from the shared m_BlockScheduleData rather than this view's
            // list, and uses the separate xkDialogBlockTime builder.
            Layout_Dialog_BlockTime_AllView dialogView = new Layout_Dialog_BlockTime_AllView(context, Fragment_Setting_Time_BlockTimeSchedule.m_BlockScheduleData.GetBlockStateData());
            xkDialogBlockTime.Builder builder = new xkDialogBlockTime.Builder(context);
            builder.SetTitle(R.string.Setting_BlockTime_AllView_Dialog_Mobile_Title).AddView(dialogView).Show();
        }
    }

    /**
     * Taps are ignored in delete mode. Otherwise the tapped schedule opens in an edit dialog whose
     * result goes through saveSchedule. Unlike adding, no analytics event is sent.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
        if (adapter.IsDeleteMode())
            return;

        BlockTimeSchedule schedule = adapter.getItem(position);
        final Layout_Dialog_BlockTime dialogView = new Layout_Dialog_BlockTime(context, schedule);
        xkDialog.Builder builder = new xkDialog.Builder(context);
        builder.SetTitle(R.string.Setting_BlockTime_Dialog_Title).AddView(dialogView)
                .SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
                .SetOnClickRightBtnListener(R.string.Message_Config_Save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        BlockTimeSchedule schedule = dialogView.GetEditBlockScheduleData();
                        if (schedule == null) {
                            return;
                        }

                        saveSchedule(product, serial, schedule);
                        dialogInterface.dismiss();
                    }
                }).Show();
    }
}
