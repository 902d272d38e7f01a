/*
 * Shows one day's block-time schedules for a PC, or the all-days list, with buttons to add a
 * schedule, toggle delete mode and view every schedule. Adding and editing go through a dialog
 * into saveSchedule. Message 101, which carries schedule numbers, starts removeSchedule; the list
 * adapter is given the same handler. Both network calls run on a new thread, refetch the whole
 * schedule set into the fragment's static m_BlockScheduleData, then post 100 or 102, and
 * handleMessage rebuilds the adapter for dayIndex from that data. Failures post the xkException's
 * type and message, which are shown in a dialog.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.pctime.blocktime;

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
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime.BlockScheduleAll;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime.BlockTimeSchedule;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime.Layout_Dialog_BlockTime;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime.Layout_Dialog_BlockTime_AllView;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime.xkDialogBlockTime;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;

public class Layout_Time_BlockTime_Days extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener, OnHandlerMessage
{
    private Context context = null;
    private ListItem_BlockTime adapter = null;
    private ArrayList<BlockTimeSchedule> scheduleList = null;
    /**
     * Stays -1 only until the constructor runs; on each refresh it selects this layout's list from
     * m_BlockScheduleData.
     */
    private int dayIndex = -1;
    private ListView listView = null;
    private ImageButton removeButton = null;
    /**
     * Gets results posted from worker threads and messages from the list adapter, and hands them
     * to handleMessage on this object.
     */
    private xkHandler handler = new xkHandler(this);
    private String product = "";
    private String serial = "";

    public Layout_Time_BlockTime_Days(Context context, ArrayList<BlockTimeSchedule> list, int index, String product, String serial)
    {
        super(context);

        this.context = context;
        this.scheduleList = list;
        this.dayIndex = index;

        this.product = product;
        this.serial = serial;

        // Inflated with attachToRoot false so that it can be added explicitly as this layout's
        // only child.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_time_blocktime_days, this, false);
        this.addView(v);

        initViews(v);
    }

    private void initViews(View rootView)
    {
        this.listView = rootView.findViewById(R.id.lv_BlockTime_Schdule);

        // The adapter shares this handler so that its messages, such as 101, reach handleMessage.
        adapter = new ListItem_BlockTime(this.context, scheduleList, handler);
        listView.setAdapter(adapter);

        View emptyView = rootView.findViewById(R.id.layout_empty);
        // The empty view replaces the list whenever the adapter has no items.
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(this);

        View button = rootView.findViewById(R.id.ibtn_BlockTime_Add);
        button.setOnClickListener(this);

        View allViewButton = rootView.findViewById(R.id.ll_AllView);
        allViewButton.setOnClickListener(this);

        removeButton = rootView.findViewById(R.id.ibtn_BlockTime_Remove);
        removeButton.setOnClickListener(this);
    }

    /**
     * Shows the loading view and returns at once; the network save, the refetch and the message
     * back all run on a new thread. On success it posts 100 after replacing the static data; on a
     * failed save or a failed refetch it posts the exception's type as what and its message as
     * obj.
     */
    private void saveSchedule(final String product, final String serial, final BlockTimeSchedule scheduleData)
    {
        xkLoading.ShowLoadingView(true);

        Runnable runnable = new Runnable()
        {
            public void run()
            {
                String response = NetworkMan.SaveComputerBlockTimeSchedule(product, serial, scheduleData);

                xkJSONParser parser = new xkJSONParser(response);
                if(parser.IsSuccess() == true)
                {
                    try
                    {
                        // The main-thread check inside this call passes because it runs on the new
                        // thread; it throws xkException if the refetch fails.
                        ArrayList<BlockTimeSchedule> list = Fragment_PC_Setting_PCTime_BlockTimeSchedule.GetComputerBlockTimeScheduleData(product, serial);
                        // The whole data set is replaced, not only this day's list, because the
                        // other tabs and the all-view dialog read it too.
                        Fragment_PC_Setting_PCTime_BlockTimeSchedule.m_BlockScheduleData = new BlockScheduleAll(list);

                        handler.sendEmptyMessage(100);
                    }
                    catch(xkException e)
                    {
                        Message msg = handler.obtainMessage();
                        msg.what = e.GetErrorType();
                        msg.obj = e.GetErrorMessage();
                        handler.sendMessage(msg);
                    }
                }
                else
                {
                    String message = parser.GetMessage();
                    String errorCode = parser.GetNodeValue("Result");

                    xkException e = new xkException(errorCode, message);
                    Message msg = handler.obtainMessage();
                    msg.what = e.GetErrorType();
                    msg.obj = e.GetErrorMessage();
                    handler.sendMessage(msg);
                }
            }
        };

        new Thread(runnable).start();
    }

    /**
     * Same flow as saveSchedule, except that scheduleNos is sent to the server unchanged, the
     * server's message is shown as a toast on success, and the completion code is 102.
     */
    private void removeSchedule(final String product, final String serial, final String scheduleNos)
    {
        xkLoading.ShowLoadingView(true);

        Runnable runnable = new Runnable()
        {
            public void run()
            {
                String response = NetworkMan.RemoveComputerBlockTimeSchedule(product, serial, scheduleNos);

                xkJSONParser parser = new xkJSONParser(response);
                if(parser.IsSuccess() == true)
                {
                    try
                    {
                        ArrayList<BlockTimeSchedule> list = Fragment_PC_Setting_PCTime_BlockTimeSchedule.GetComputerBlockTimeScheduleData(product, serial);
                        Fragment_PC_Setting_PCTime_BlockTimeSchedule.m_BlockScheduleData = new BlockScheduleAll(list);

                        try
                        {
                            // Any exception from reading or showing the toast message is
                            // swallowed, so it cannot stop message 102 from being sent.
                            String toastMesg = parser.GetMessage();
                            xkUtil.ShowToast(toastMesg);
                        }
                        catch(Exception e){}

                        handler.sendEmptyMessage(102);
                    }
                    catch(xkException e)
                    {
                        Message msg = handler.obtainMessage();
                        msg.what = e.GetErrorType();
                        msg.obj = e.GetErrorMessage();
                        handler.sendMessage(msg);
                    }
                }
                else
                {
                    String message = parser.GetMessage();
                    String errorCode = parser.GetNodeValue("Result");

                    xkException e = new xkException(errorCode, message);
                    Message msg = handler.obtainMessage();
                    msg.what = e.GetErrorType();
                    msg.obj = e.GetErrorMessage();
                    handler.sendMessage(msg);
                }
            }
        };

        new Thread(runnable).start();
    }

    /**
     * Returns false when no adapter exists, so callers need no null check.
     */
    public boolean IsDeleteMode()
    {
        if(adapter != null)
        {
            return adapter.IsDeleteMode();
        }

        return false;
    }

    /**
     * Also deselects the remove button, because onClick reads its selected state as the toggle; a
     * left-over selection would make the next press turn delete mode off instead of on.
     */
    public void SetCancelDeleteMode()
    {
        if(adapter != null)
        {
            adapter.SetDeleteMode(false);
            removeButton.setSelected(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleMessage(Message msg)
    {
        try
        {
            int what = msg.what;

            // A what value not matched by any branch is ignored, and the loading view stays as it
            // was.
            if(what == 8001 || what == 8004 || what == 8003 || what == 8000)
            {
                // error codes from xkException: show the message
                xkLoading.ShowLoadingView(false);
                xkDialog.Builder builder = new xkDialog.Builder(context);
                builder.SetMessage(msg.obj.toString())
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                        .Show();
            }
            else if(what == 8002)
            {
                // session failure
                xkDialog.Builder builder = new xkDialog.Builder(context);
                builder.SetMessage(msg.obj.toString())
                        .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                xkMan.ProcessSessionFail();
                                dialog.dismiss();
                            }
                        })
                        .SetOnCancelListener(new DialogInterface.OnCancelListener()
                        {
                            public void onCancel(DialogInterface dialog)
                            {
                                xkMan.ProcessSessionFail();
                                dialog.dismiss();
                            }
                        })
                        .Show();
                xkLoading.ShowLoadingView(false);
            }
            else if(what == 100)
            {
                xkLoading.ShowLoadingView(false);

                // Re-reads this layout's dayIndex slice from the data replaced on the worker
                // thread and sets a new adapter, so the list shows the refetched schedules. The
                // remove button is deselected to match. Message 102 is handled the same way.
                scheduleList = Fragment_PC_Setting_PCTime_BlockTimeSchedule.m_BlockScheduleData.GetBlockScheduleData(dayIndex);

                adapter = new ListItem_BlockTime(context, scheduleList, handler);

                removeButton.setSelected(false);
                listView.setAdapter(adapter);
            }
            else if(what == 101)
            {
                // obj holds the numbers of the schedules to delete as one string, passed unchanged
                // to the server.
                String scheduleNos = msg.obj.toString();
                removeSchedule(this.product, this.serial, scheduleNos);
            }
            else if(what == 102)
            {
                xkLoading.ShowLoadingView(false);

                scheduleList = Fragment_PC_Setting_PCTime_BlockTimeSchedule.m_BlockScheduleData.GetBlockScheduleData(dayIndex);

                adapter = new ListItem_BlockTime(context, scheduleList, handler);

                removeButton.setSelected(false);
                listView.setAdapter(adapter);
            }
        }
        catch(Exception e)
        {

        }
    }

    public void onClick(View v)
    {
        int id = v.getId();

        if(id == R.id.ibtn_BlockTime_Add)
        {
            // The add dialog is given dayIndex, while the edit path in onItemClick gives the
            // dialog the existing schedule instead.
            final Layout_Dialog_BlockTime dialog = new Layout_Dialog_BlockTime(context, dayIndex);

            xkDialog.Builder builder = new xkDialog.Builder(context);
            builder.SetTitle(R.string.Setting_BlockTime_Dialog_Title_PC)
                    .AddView(dialog)
                    .SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
                    .SetOnClickRightBtnListener(R.string.Message_Config_Save, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dlg, int which)
                        {
                            BlockTimeSchedule item = dialog.GetBlockScheduleData();
                            // When the dialog returns null, nothing is sent and dlg stays open,
                            // because dismiss is only reached with a non-null item.
                            if(item == null)
                            {
                                return;
                            }

                            // New schedules are marked with type Computer before the analytics
                            // event and the save.
                            item.SetType("Computer");
                            xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_PC_Setting_ComputerTime_Schedule);

                            saveSchedule(product, serial, item);
                            dlg.dismiss();
                        }
                    })
                    .Show();
        }
        else if(id == R.id.ibtn_BlockTime_Remove)
        {
            // Delete mode cannot be entered while the list is empty or has no adapter; a toast is
            // shown instead.
            if(adapter == null || adapter.getCount() <= 0)
            {
                xkUtil.ShowToast(context.getString(R.string.Setting_BlockTime_Empty));
                return;
            }

            // The button's selected state is the delete-mode flag: each press flips it and the
            // adapter together, then redraws the list.
            boolean isSelected = v.isSelected();

            v.setSelected(!isSelected);
            adapter.SetDeleteMode(!isSelected);
            adapter.notifyDataSetChanged();
        }
        else if(id == R.id.ll_AllView)
        {
            // Shows the state of every schedule from the shared static data, not only this
            // layout's day.
            Layout_Dialog_BlockTime_AllView allViewContent = new Layout_Dialog_BlockTime_AllView(context, Fragment_PC_Setting_PCTime_BlockTimeSchedule.m_BlockScheduleData.GetBlockStateData());

            xkDialogBlockTime.Builder builder = new xkDialogBlockTime.Builder(context);
            builder.SetTitle(R.string.Setting_BlockTime_AllView_Dialog_Mobile_Title_PC)
                    .AddView(allViewContent)
                    .Show();
        }
    }

    /**
     * Taps are ignored in delete mode; otherwise the tapped schedule opens in an edit dialog. The
     * dialog stays open when GetEditBlockScheduleData returns null, and a non-null result is saved
     * without setting its type again.
     */
    public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long id)
    {
        if(adapter.IsDeleteMode())
        {
            return;
        }

        BlockTimeSchedule data = adapter.getItem(position);
        final Layout_Dialog_BlockTime dialog = new Layout_Dialog_BlockTime(context, data);

        xkDialog.Builder builder = new xkDialog.Builder(context);
        builder.SetTitle(R.string.Setting_BlockTime_Dialog_Title_PC)
                .AddView(dialog)
                .SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
                .SetOnClickRightBtnListener(R.string.Message_Config_Save, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dlg, int which)
                    {
                        BlockTimeSchedule item = dialog.GetEditBlockScheduleData();
                        if(item == null)
                        {
                            return;
                        }

                        saveSchedule(product, serial, item);
                        dlg.dismiss();
                    }
                })
                .Show();
    }
}
