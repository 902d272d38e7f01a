/*
 * Binds favorite entries to list rows and deletes entries from the local database. getView reuses
 * row views through a holder kept in each row's tag, fills in the label, and turns the entry's tag
 * into display text. It picks one of two lookup tables according to the entry's PC or Mobile type.
 * Tapping a row's icon asks for confirmation, deletes on a background thread and reports the
 * outcome to the handler given at construction. The adapter never removes the row itself; it only
 * sends the position or the error through the handler.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.xkDBMan;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;

import java.util.ArrayList;

public class ListItem_Favorite extends ArrayAdapter<FavoriteData> {

    /**
     * Used to inflate rows, resolve tag strings and build the confirmation dialog.
     */
    private Context context = null;

    /**
     * Receives the delete result from the worker thread; messages run on the looper this handler
     * was created with, not on the worker.
     */
    private Handler handler = null;

    public ListItem_Favorite(Context ctx, ArrayList<FavoriteData> favoriteList, Handler handler)
    {
        // The resource id is 0 because getView inflates its own row layout and never calls the
        // ArrayAdapter default.
        super(ctx, 0, favoriteList);
        this.context = ctx;
        this.handler = handler;
    }

    /**
     * Row holder stored as the row's tag. Each getter looks up its child view once and caches it,
     * so a recycled row skips repeated findViewById calls.
     */
    private class PointerView {
        private View rootView = null;
        private TextView labelView = null;
        private TextView tagView = null;
        private ImageView iconView = null;

        public PointerView(View item) {
            rootView = item;
        }

        public TextView GetLabelView() {
            if (labelView == null)
                labelView = (TextView) rootView.findViewById(R.id.tv_Favorite_Label);
            return labelView;
        }

        public TextView GetTagView() {
            if (tagView == null)
                tagView = (TextView) rootView.findViewById(R.id.tv_Favorite_Tag);
            return tagView;
        }

        public ImageView GetIconView() {
            if (iconView == null)
                iconView = (ImageView) rootView.findViewById(R.id.iv_Favorite);
            return iconView;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //해당 위치의 즐겨찾기 데이터
        final FavoriteData favoriteData = getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        PointerView pointerView = null;
        // A null convertView means a fresh row, which gets a new holder. A recycled row already
        // carries its holder as its tag, so the cast below relies on every row having been created
        // in this branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_favorite, parent, false);
            pointerView = new PointerView(convertView);
            convertView.setTag(pointerView);
        }
        else
            pointerView = (PointerView)convertView.getTag();

        // Populate the data into the template view using the data object
        pointerView.GetLabelView().setText(favoriteData.GetLabel());

        String tagText = "";
        // The type picks the table, ignoring case: "PC" uses the PC table, "Mobile" the mobile
        // one, and any other type, including empty, leaves the tag line blank. For example, a
        // Mobile entry tagged "Report_Today" shows Favorite_Report_Today, while a PC entry with
        // that tag finds no match and shows an empty string.
        if("PC".equalsIgnoreCase(favoriteData.GetType()))
            tagText = getPcTagText(favoriteData.GetTag());
        else if("Mobile".equalsIgnoreCase(favoriteData.GetType()))
            tagText = getMobileTagText(favoriteData.GetTag());
        // The text is set even when empty, so a recycled row does not keep the previous entry's
        // tag text.
        pointerView.GetTagView().setText(tagText);

        //Favorite Delete
        pointerView.GetIconView().setOnClickListener(new View.OnClickListener() {
            // A new listener replaces the previous one on every bind, so the captured favoriteData
            // and position belong to the entry now shown in this row.
            @Override
            public void onClick(View v)
            {
                (new xkDialog.Builder(context))
                        .SetMessage(R.string.Favorite_Item_Delete_Message)
                        .SetOnClickLeftBtnListener(R.string.Message_No, null)
                        .SetOnClickRightBtnListener(R.string.Message_Yes, new DialogInterface.OnClickListener() {
                            // Only the right button acts; the left one is given a null listener.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                //삭제요청중 로딩 화면을 시작한다.
                                xkLoading.ShowLoadingView(true);

                                (new Thread(new Runnable() {
                                    @Override
                                    public void run() {

                                        // The database call runs on a new thread so it does not
                                        // block the UI. Nothing in this adapter hides the loading
                                        // view shown just before, so the handler's owner has to
                                        // hide it.
                                        try {

                                            //내부 db 데이터 지움...
                                            xkDBMan.DeleteFavoriteData(favoriteData.GetItemID());

                                            //삭제 완료 메시지 전달
                                            Message msg = handler.obtainMessage();
                                            // 601 marks a successful delete, and obj carries the
                                            // row's position boxed as an Integer, for example 3
                                            // for the fourth row.
                                            msg.what = 601;
                                            msg.obj = position;             //지워진 에이템 인덱스
                                            handler.sendMessage(msg);
                                        }
                                        catch (xkException e) {

                                            Message msg = handler.obtainMessage();
                                            // On failure, what carries the exception's error type
                                            // and obj its message string instead of a position.
                                            // The receiver therefore has to branch on what before
                                            // casting obj.
                                            msg.what = e.GetErrorType();
                                            msg.obj = e.GetErrorMessage();
                                            handler.sendMessage(msg);
                                        }
                                    }
                                })).start();

                                // The dialog closes as soon as the thread starts, without waiting
                                // for the delete to finish.
                                dialog.dismiss();
                            }
                        })
                        .Show();
            }
        });

        // Return the completed view to render on screen
        return convertView;
    }

    /**
     * Maps a mobile page tag to its display string, ignoring case, so "report_today" matches
     * "Report_Today". The first match wins. An unknown, empty or null tag returns an empty string,
     * since equalsIgnoreCase(null) is false. Tag and resource names differ in places:
     * "Location_Alarm" maps to the location-schedule string, and "Setting_Time_Total" maps to a
     * TotalTime resource. A new mobile page needs a branch here, or its favorites show a blank
     * tag.
     */
    private String getMobileTagText(String tag)
    {
        String tagText = "";

        if("Main".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_Main);
        else if("Report_Today".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_Report_Today);
        else if("Report_Monitor_Time".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_Report_Monitor_Time);
        else if("Report_Monitor_App".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_Report_Monitor_App);
        else if("Report_Monitor_Site".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_Report_Monitor_Site);
        else if("Report_Monitor_Video".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_Report_Monitor_Video);
        else if("Report_Block_App".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_Report_Block_App);
        else if("Report_Block_Site".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_Report_Block_Site);
        else if("Report_Block_Video".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_Report_Block_Video);
        else if("Report_Block_Payment".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_Report_Block_Payment);

        else if("Setting_Time_Total".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_Setting_Time_TotalTime);
        else if("Setting_Time_BlockTimeSchedule".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_Setting_Time_BlockSchedule);
        else if("Setting_Time_TempAllow".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_Setting_Time_TempAllow);

        else if("Setting_Block_App".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_Setting_Block_App);
        else if("Setting_Block_Site".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_Setting_Block_Site);
        else if("Setting_Block_Video".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_Setting_Block_Video);

        else if("Location_Immediate".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_Location_Immediate);
        else if("Location_Alarm".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_Location_LocationSchedule);
        else if("Location_Request".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_Location_Request);

        else if("Setting_UnlimitApp".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_Setting_UnlimitApp);

        else if("News".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_News);
        else if("Policy".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_Policy);

        return tagText;
    }

    /**
     * Same lookup for PC pages. Every tag here carries a "PC_" prefix except "News" and "Policy",
     * which resolve to the same strings as in the mobile table.
     */
    private String getPcTagText(String tag)
    {
        String tagText = "";

        // Here too tag and resource names differ: PC_Report_UsedTime_PC and
        // PC_Report_UsedTime_Internet map to resources ending in PCTime and InternetTime.
        if("PC_Main".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Main);

        else if("PC_Report_Today".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Report_Today);
        else if("PC_Report_LiveScreen".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Report_LiveScreen);

        else if("PC_Report_UsedTime_PC".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Report_UsedTime_PCTime);
        else if("PC_Report_UsedTime_Internet".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Report_UsedTime_InternetTime);

        else if("PC_Report_Monitor_Program".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Report_Monitor_Program);
        else if("PC_Report_Monitor_Site".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Report_Monitor_Site);
        else if("PC_Report_Monitor_Video".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Report_Monitor_Video);
        else if("PC_Report_Monitor_UCC".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Report_Monitor_UCC);
        else if("PC_Report_Monitor_Keyword".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Report_Monitor_Keyword);

        else if("PC_Report_Blocked_Program".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Report_Blocked_Program);
        else if("PC_Report_Blocked_Site".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Report_Blocked_Site);
        else if("PC_Report_Blocked_Video".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Report_Blocked_Video);
        else if("PC_Report_Blocked_UCC".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Report_Blocked_UCC);
        else if("PC_Report_Blocked_Keyword".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Report_Blocked_Keyword);

        else if("PC_Setting_PCTime_Total".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Setting_PCTime_Total);
        else if("PC_Setting_PCTime_BlockTimeSchedule".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Setting_PCTime_BlockTimeSchedule);
        else if("PC_Setting_PCTime_TempAllow".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Setting_PCTime_TempAllow);
        else if("PC_Setting_PCTime_Config".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Setting_PCTime_Config);

        else if("PC_Setting_InternetTime_Total".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Setting_InternetTime_Total);
        else if("PC_Setting_InternetTime_BlockTimeSchedule".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Setting_InternetTime_BlockTimeSchedule);
        else if("PC_Setting_InternetTime_TempAllow".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Setting_InternetTime_TempAllow);

        else if("PC_Setting_Block_Program".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Setting_Block_Program);
        else if("PC_Setting_Block_Site".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Setting_Block_Site);
        else if("PC_Setting_Block_VideoUCC".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Setting_Block_VideoUCC);
        else if("PC_Setting_Block_Keyword".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Setting_Block_Keyword);
        else if("PC_Setting_Block_Config".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_Setting_Block_Config);

        else if("PC_LiveScreen".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_PC_LiveScreen);

        else if("News".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_News);
        else if("Policy".equalsIgnoreCase(tag))
            tagText = context.getString(R.string.Favorite_Policy);

        return tagText;
    }
}
