/*
 * Shows the block-time entries for one day index as a list, with buttons to add an entry, toggle
 * delete mode and view every day. Tapping an item opens an edit dialog unless delete mode is on.
 * Saves and removals run on new threads. Each calls NetworkMan, then refetches the full schedule
 * through the fragment's static fetch method and replaces the fragment's static
 * m_BlockScheduleData. Each thread posts a code to handler, which is built on this view.
 * handleMessage rebuilds the adapter from the refreshed data for dayIndex, or shows an error
 * dialog and hides the loading view.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.internettime.blocktime;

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
    private ListItem_BlockTime adapter = null;
    private ListView listView = null;
    private Context context = null;
    private ImageButton removeButton = null;
    /**
     * The adapter is also given this handler and shares it, so adapter messages such as 101 reach
     * handleMessage here.
     */
    private xkHandler handler = new xkHandler(this);
    private ArrayList<BlockTimeSchedule> blockSchedules = null;
    /**
     * Set by the constructor to 0..6 for a weekday or 7 for all days; it is reused to pick this
     * view's list after every refresh.
     */
    private int dayIndex = -1;
    private String product = "";
    private String serial = "";

    /**
     * The list passed in is the one held by the shared schedule object for the given day index.
     */
    public Layout_Time_BlockTime_Days(Context _context, ArrayList<BlockTimeSchedule> data, int _dayIndex, String _product, String _serial)
    {
        super(_context);
        context = _context;
        blockSchedules = data;
        dayIndex = _dayIndex;
        product = _product;
        serial = _serial;

        // Inflating with attachToRoot false and then calling addView places the inflated tree as
        // the only child of this LinearLayout.
        View rootView = LayoutInflater.from(_context).inflate(R.layout.layout_time_blocktime_days, this, false);
        this.addView(rootView);

        initViews(rootView);
    }

    private void initViews(View rootView)
    {
        listView = (ListView) rootView.findViewById(R.id.lv_BlockTime_Schdule);
        // The adapter wraps blockSchedules directly; the empty view set below shows when that list
        // has no entries.
        adapter = new ListItem_BlockTime(context, blockSchedules, handler);
        listView.setAdapter(adapter);
        listView.setEmptyView(rootView.findViewById(R.id.layout_empty));

        listView.setOnItemClickListener(this);

        rootView.findViewById(R.id.ibtn_BlockTime_Add).setOnClickListener(this);
        rootView.findViewById(R.id.ll_AllView).setOnClickListener(this);

        removeButton = (ImageButton) rootView.findViewById(R.id.ibtn_BlockTime_Remove);
        removeButton.setOnClickListener(this);
    }

    /**
     * The loading view stays up until handleMessage receives code 100 or an error code from this
     * thread.
     */
    private void saveSchedule(final String _product, final String _serial, final BlockTimeSchedule save_data)
    {
        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                String result = NetworkMan.SaveInternetBlockTimeSchedule(_product, _serial, save_data);
                xkJSONParser json = new xkJSONParser(result);

                // On success, the whole schedule is refetched instead of patching the local list,
                // so every day's data stays consistent with the server.
                if (json.IsSuccess())
                {
                    try
                    {
                        ArrayList<BlockTimeSchedule> listData;

                        // This runs on the worker thread, which passes the fetch method's
                        // main-thread check.
                        listData = Fragment_PC_Setting_InternetTime_BlockTimeSchedule.GetInternetBlockTimeScheduleData(_product, _serial);
                        Fragment_PC_Setting_InternetTime_BlockTimeSchedule.m_BlockScheduleData = new BlockScheduleAll(listData);

                        // Code 100 tells handleMessage to rebuild this view's adapter from the
                        // replaced shared data.
                        handler.sendEmptyMessage(100);
                    }
                    catch (xkException e)
                    {
                        Message msg = handler.obtainMessage();
                        msg.what = e.GetErrorType();
                        msg.obj = e.GetErrorMessage();
                        handler.sendMessage(msg);
                    }
                }
                else
                {
                    // The server-side failure is turned into an xkException only to reuse its
                    // error type and message. The error type becomes msg.what, so handleMessage
                    // routes it like a fetch error.
                    String msg = json.GetMessage();
                    String resultCode = json.GetNodeValue("Result");
                    xkException e = new xkException(resultCode, msg);
                    Message tagMsg = handler.obtainMessage();
                    tagMsg.what = e.GetErrorType();
                    tagMsg.obj = e.GetErrorMessage();
                    handler.sendMessage(tagMsg);
                }
            }
        }).start();
    }

    /**
     * _tags is the string delivered with message 101; the flow mirrors saveSchedule but ends with
     * code 102.
     */
    private void removeSchedule(final String _product, final String _serial, final String _tags)
    {
        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                String result = NetworkMan.RemoveInternetBlockTimeSchedule(_product, _serial, _tags);
                xkJSONParser json = new xkJSONParser(result);

                if (json.IsSuccess())
                {
                    try
                    {
                        ArrayList<BlockTimeSchedule> listData;

                        listData = Fragment_PC_Setting_InternetTime_BlockTimeSchedule.GetInternetBlockTimeScheduleData(_product, _serial);
                        Fragment_PC_Setting_InternetTime_BlockTimeSchedule.m_BlockScheduleData = new BlockScheduleAll(listData);

                        // Any exception from the toast is swallowed, so message 102 is still sent
                        // afterwards.
                        try {
                            xkUtil.ShowToast(json.GetMessage());
                        } catch (Exception e){}
                        handler.sendEmptyMessage(102);
                    }
                    catch (xkException e)
                    {
                        Message msg = handler.obtainMessage();
                        msg.what = e.GetErrorType();
                        msg.obj = e.GetErrorMessage();
                        handler.sendMessage(msg);
                    }
                }
                else
                {
                    String msg = json.GetMessage();
                    String resultCode = json.GetNodeValue("Result");
                    xkException e = new xkException(resultCode, msg);
                    Message tagMsg = handler.obtainMessage();
                    tagMsg.what = e.GetErrorType();
                    tagMsg.obj = e.GetErrorMessage();
                    handler.sendMessage(tagMsg);
                }
            }
        }).start();
    }

    /**
     * 인터넷 차단 시간 항목 지우기 모드 여부
     *
     * @return 지우기 모드 여부
     */
    public boolean IsDeleteMode()
    {
        if (adapter != null)
            return adapter.IsDeleteMode();

        return false;
    }

    /**
     * 인터넷 차단 시간 항목 지우기 모드 취소 처리
     */
    public void SetCancelDeleteMode()
    {
        // removeButton is found in the same initViews call that sets adapter, so it is non-null
        // whenever adapter is. Deselecting it keeps the button in step with the adapter's mode.
        if (adapter != null)
        {
            adapter.SetDeleteMode(false);
            removeButton.setSelected(false);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Codes 8000 to 8004 are error types from xkException, codes 100 and 102 are refresh results,
     * and 101 is a removal request. Any exception raised while handling is ignored by the outer
     * catch.
     */
    @Override
    public void handleMessage(Message tagMessage)
    {
        try
        {
            int iCode = tagMessage.what;

            switch (iCode)
            {
                // These error codes show the message with a plain OK button; an exception while
                // showing it is swallowed.
                case 8001:
                case 8004:
                case 8003:
                case 8000:

                    try
                    {
                        xkLoading.ShowLoadingView(false);
                        new xkDialog.Builder(context).SetMessage(tagMessage.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
                    } catch (Exception e){}

                    break;
                // For this code, both the OK button and cancelling the dialog call
                // xkMan.ProcessSessionFail before dismissing.
                case 8002:

                    new xkDialog.Builder(context).SetMessage(tagMessage.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            xkMan.ProcessSessionFail();
                            dialog.dismiss();
                        }
                    }).SetOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        public void onCancel(DialogInterface dialog)
                        {
                            xkMan.ProcessSessionFail();
                            dialog.dismiss();
                        }
                    }).Show();

                    xkLoading.ShowLoadingView(false);
                    break;
                // A new adapter is built, so delete mode does not carry over, and the remove
                // button is deselected to match.
                case 100:

                    xkLoading.ShowLoadingView(false);
                    // Reads this day's list from the object the worker thread just stored, not
                    // from the old list.
                    blockSchedules = Fragment_PC_Setting_InternetTime_BlockTimeSchedule.m_BlockScheduleData.GetBlockScheduleData(dayIndex);
                    adapter = new ListItem_BlockTime(context, blockSchedules, handler);
                    removeButton.setSelected(false);
                    listView.setAdapter(adapter);
                    break;
                // obj holds the tags string, which is passed to removeSchedule; this starts a new
                // loading view instead of hiding one.
                case 101:

                    String tags = tagMessage.obj.toString();

                    removeSchedule(product, serial, tags);
                    break;
                // Handled the same way as 100, after a removal instead of a save.
                case 102:

                    xkLoading.ShowLoadingView(false);
                    blockSchedules = Fragment_PC_Setting_InternetTime_BlockTimeSchedule.m_BlockScheduleData.GetBlockScheduleData(dayIndex);
                    adapter = new ListItem_BlockTime(context, blockSchedules, handler);
                    removeButton.setSelected(false);
                    listView.setAdapter(adapter);
                    break;
            }

        } catch(Exception e) {
            /** 처리 중 오류는 무시 **/
        }
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();

        // The add dialog is opened for this view's dayIndex.
        if (id == R.id.ibtn_BlockTime_Add)
        {
            final Layout_Dialog_BlockTime dialog = new Layout_Dialog_BlockTime(context, dayIndex);

            new xkDialog.Builder(context).SetTitle(R.string.Setting_BlockTime_Dialog_Title_Internet).AddView(dialog).SetOnClickLeftBtnListener(R.string.Message_Cancel, null).SetOnClickRightBtnListener(R.string.Message_Config_Save, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialogInterface, int i)
                {
                    BlockTimeSchedule data = dialog.GetBlockScheduleData();

                    // A null result from the dialog skips the save and the dismiss call.
                    if (data == null)
                        return;
                    // New entries are tagged "Internet", the same tag the fetch method parses.
                    data.SetType("Internet");

                    xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_PC_Setting_InternetTime_Schedule);
                    saveSchedule(product, serial, data);
                    dialogInterface.dismiss();
                }
            }).Show();
        }
        else if (id == R.id.ibtn_BlockTime_Remove)
        {
            // Delete mode can only be toggled when the list has items; with an empty list, only a
            // toast is shown.
            if (adapter != null && adapter.getCount() > 0)
            {
                boolean isSelect = v.isSelected();

                // The button's selected state is the source of the toggle, so pressing twice
                // returns both the button and the adapter to normal mode.
                isSelect = !isSelect;
                v.setSelected(isSelect);
                adapter.SetDeleteMode(isSelect);
                adapter.notifyDataSetChanged();
            }
            else
            {
                xkUtil.ShowToast(context.getString(R.string.Setting_BlockTime_Empty));
            }

        }
        else if (id == R.id.ll_AllView)
        {
            // The all-days dialog reads state from the shared static schedule, not from this day's
            // list.
            Layout_Dialog_BlockTime_AllView contentView = new Layout_Dialog_BlockTime_AllView(context, Fragment_PC_Setting_InternetTime_BlockTimeSchedule.m_BlockScheduleData.GetBlockStateData());

            new xkDialogBlockTime.Builder(context).SetTitle(R.string.Setting_BlockTime_AllView_Dialog_Mobile_Title_Internet).AddView(contentView).Show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // In delete mode, item taps do nothing, so no edit dialog opens over the delete selection.
        if (adapter.IsDeleteMode() == true)
            return;

        final BlockTimeSchedule blockData = adapter.getItem(position);
        final Layout_Dialog_BlockTime dialog = new Layout_Dialog_BlockTime(context, blockData);

        new xkDialog.Builder(context).SetTitle(R.string.Setting_BlockTime_Dialog_Title_Internet).AddView(dialog).SetOnClickLeftBtnListener(R.string.Message_Cancel, null).SetOnClickRightBtnListener(R.string.Message_Config_Save, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                // A null edit result skips the save, as in the add dialog.
                BlockTimeSchedule data = dialog.GetEditBlockScheduleData();

                if (data == null)
                    return;

                saveSchedule(product, serial, data);
                dialogInterface.dismiss();
            }
        }).Show();
    }
}
