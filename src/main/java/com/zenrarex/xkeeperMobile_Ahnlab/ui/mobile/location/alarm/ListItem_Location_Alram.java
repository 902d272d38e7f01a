/*
 * Turns a list of LocationAlarmSchedule objects into list rows that show the time as HH:MM, the
 * label, and the weekday text with the selected days tinted. Rows are recycled through a
 * PointerView holder kept in each row's tag, and the holder looks up each child view on first use.
 * In delete mode each row shows a delete button that asks for confirmation and then sends message
 * 502, with the schedule's id as a string, to the handler passed in; SetDeleteMode redraws the
 * list to show or hide these buttons.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.alarm;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;

import java.util.ArrayList;

public class ListItem_Location_Alram extends ArrayAdapter<LocationAlarmSchedule>
{
	private Context context = null;
	/**
	 * Weekday text loaded once from resources; getView colors its characters day by day.
	 */
	private String weekStr = "";
	private boolean bDeleteMode = false;
	private Handler handler = null;
	public ListItem_Location_Alram(Context context, ArrayList<LocationAlarmSchedule> schedules, Handler handler) 
	{
		super(context, 0, schedules);
		this.context = context;
		this.handler = handler;
		weekStr = this.context.getString(R.string.Location_Alarm_Week);
	}
	
	 public void SetDeleteMode(boolean bDelete) 
	 {
		 
		 this.bDeleteMode = bDelete;
	     notifyDataSetChanged();
	 }
	 
	 public boolean IsDeleteMode()
	 {
		 return this.bDeleteMode;
	 }
	 
	 @Override
    public View getView(int position, View convertView, ViewGroup parent) 
	 {
		 final LocationAlarmSchedule schedule = getItem(position);
		 PointerView pointView = null;
		 // A new row gets a new holder stored as its tag, and a recycled row reuses the holder
		 // from its tag, so the tag must hold only a PointerView.
		 if (convertView == null) 
		 {
			 // Add to Views
			 convertView = LayoutInflater.from(this.context).inflate(R.layout.listitem_location_alarm, parent, false);
			 
	         pointView = new PointerView(convertView);
	         convertView.setTag(pointView);
		 }
		 else
		 {
			 pointView = (PointerView) convertView.getTag();
		 }
		 
		// Populate the data into the template view using the data object
		if( schedule != null )
		{
			// 시간
			int nHour, nMin;
			nHour = schedule.GetTime() / 60;
			nMin = schedule.GetTime() % 60;
			
			// Minutes since midnight become zero-padded text: 450 → "07:30".
			String sTime = String.format("%02d:%02d", nHour, nMin);

			pointView.GetTimeView().setText(sTime);
			
			// 위치 알림 이름
			String sLabel = schedule.GetLabel();
			
			pointView.GetLabelView().setText(sLabel);
			
			// 요일
			if( schedule.GetDayofWeek().contains("1") )
			{
				SpannableStringBuilder sb = new  SpannableStringBuilder(weekStr);
				char[] dayofweek = schedule.GetDayofWeek().toCharArray();
				for( int i=0; i < dayofweek.length; i++ )
				{
					if( dayofweek[i] == '1' )
					{
				        ForegroundColorSpan fcsOrange = new ForegroundColorSpan(this.context.getResources().getColor(R.color.xkOrange));
						// Day i colors only the character at offset i*2, so the weekday text must
						// place one day character every two positions; Wednesday (i=2) colors
						// offset 4. Each day gets a span, orange if selected and the list text
						// color if not.
						sb.setSpan(fcsOrange,i*2,i*2+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					else
					{
						ForegroundColorSpan fcsWhite = new ForegroundColorSpan(this.context.getResources().getColor(R.color.Location_Alarm_ListItem_Txt));
						sb.setSpan(fcsWhite,i*2,i*2+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
				
				pointView.GetWeekView().setText(sb);
			}		
			else
			{
				// With no day selected the plain text is shown, with no spans.
				pointView.GetWeekView().setText(weekStr);
			}
				
			if( bDeleteMode )
			{
				pointView.GetDeleteItemView().setVisibility(View.VISIBLE);
				// The listener is set again on every bind because a recycled row may now show a
				// different schedule; the captured schedule decides which id is sent.
				pointView.GetDeleteItemView().setOnClickListener( new View.OnClickListener()
				{
					@Override
					public void onClick(View v) 
					{
						xkDialog.Builder buidler = new xkDialog.Builder(context);
						buidler.SetMessage("삭제하시겠습니까?");
						buidler.SetOnClickLeftBtnListener(R.string.Message_Cancel, null);
						buidler.SetOnClickRightBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() 
						{
							@Override
		                    public void onClick(DialogInterface dialog, int whichButton) 
							{	
								// 해당 데이터 삭제하기
								Message msg = handler.obtainMessage();
									// The handler's owner gets what 502 and the id as a string in
									// obj.
									msg.what = 502;
									msg.obj = String.valueOf(schedule.GetID());
									handler.sendMessage(msg);
									
									dialog.dismiss();
									
							}
						});
						buidler.Show();
					}
				});
			}
			else
			{
				pointView.GetDeleteItemView().setVisibility(View.GONE);
			}
		}

		// Return the completed view to render on screen
		return convertView;
    }
	 
    /*
     * Item에 대한 정보를 담기 위한 클래스
     * 위치 알림 이름
     * 시간 표시
     * 위치 알림 요일 표시
     * 위치 알림 삭제 버튼
     */
    private class PointerView
    {
    	/**
    	 * Row root; each getter below finds its child once and caches it, so later binds skip
    	 * findViewById.
    	 */
    	private View rootView = null;
    	
    	private TextView timeView = null;
    	
    	private TextView weekView = null;
    	
    	private TextView labelView = null;
    	
    	private ImageButton deleteButton = null;
    	
    	public PointerView(View parent)
    	{
    		this.rootView = parent;
    	}
    	
    	/**
    	 * 시간 뷰
    	 */
    	public TextView GetTimeView()
    	{
    		if( timeView == null )
    		{
    			timeView = (TextView) rootView.findViewById(R.id.tv_Location_Alarm_Time);
    		}
    		
    		return timeView;
    	}
    	
    	/**
    	 * 요일 뷰
    	 */
    	public TextView GetWeekView()
    	{
    		if( weekView == null )
    		{
    			weekView = (TextView) rootView.findViewById(R.id.tv_Location_Alarm_Week);
    		}
    		
    		return weekView;
    	}
    	
    	/**
    	 * 위치 알림 이름
    	 */
    	public TextView GetLabelView()
    	{
    		if( labelView == null )
    		{
    			labelView = (TextView) rootView.findViewById(R.id.tv_Location_Alarm_Name);
    		}
    		
    		return labelView;
    	}
    	
    	/**
    	 * 위치 알림 삭제
    	 */
    	public ImageButton GetDeleteItemView()
    	{
    		if( deleteButton == null )
        	{
        		deleteButton = (ImageButton) rootView.findViewById(R.id.ibtn_BlockTime_Delete);
        	}
    		
    		return deleteButton;
    	}
    }

}
