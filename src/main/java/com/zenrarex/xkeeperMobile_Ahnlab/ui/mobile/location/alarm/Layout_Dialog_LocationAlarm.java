/*
 * Builds the body of a location-alarm dialog: a label field, seven weekday rows that toggle on
 * tap, and an hour/minute picker drawn as four digit images. Either constructor inflates the
 * layout and binds listeners; the first preselects today, the second loads an existing
 * LocationAlarmSchedule. Taps step the hour by one and the minute by ten with wraparound. A long
 * press starts m_LongClickTimeThread, which steps its own copy of the value and posts each step
 * through handler until the touch ends; handleMessage then writes the value back and redraws.
 * Callers read the result with GetLocationAlarmSchedule or GetEditLocationAlarmSchedule, which
 * validate input and encode the time as minutes since midnight.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.alarm;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xkeeperMobile_Ahnlab.R;

import java.util.Calendar;

/**
 * Serves as the click, long-click and touch listener for its own buttons and as the message target
 * of handler, so all picker state lives in the fields below.
 */
public class Layout_Dialog_LocationAlarm extends LinearLayout implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, OnHandlerMessage
{
	/**
	 * Weekday rows, Monday through Sunday; their selected state is the only record of the chosen
	 * days and is read back by getDayOfWeekString.
	 */
	private LinearLayout layoutMon;
	private LinearLayout layoutTue;
	private LinearLayout layoutWed;
	private LinearLayout layoutThu;
	private LinearLayout layoutFri;
	private LinearLayout layoutSat;
	private LinearLayout layoutSun;
	
	// 이름
	private EditText locationAlarmLabelView;
	
	// 시간 (시)
	private ImageView hourDigitTensView;
	private ImageView hourDigitUnitsView;
	
	// 시간 (분)
	private ImageView minuteDigitTensView;
	private ImageView minuteDigitUnitsView;
	
	private ImageButton hourUpButton;
	private ImageButton hourDownButton;
	private ImageButton minuteUpButton;
	private ImageButton minuteDownButton;
	
	/**
	 * Current picker values, starting at 0; the wraparound in onClick and in the repeat thread
	 * keeps hour in 0..23 and minute in 0..59 once they are stepped.
	 */
	private int hour;
	private int minute;
	
	/**
	 * Digit drawables indexed by digit value, so every digit passed to showTimeDigits must be in
	 * 0..9.
	 */
	private static final int[] DIGIT_RESOURCES = new int[]
	{
		R.drawable.admin_num_0, R.drawable.admin_num_1, R.drawable.admin_num_2,
		R.drawable.admin_num_3, R.drawable.admin_num_4, R.drawable.admin_num_5,
		R.drawable.admin_num_6, R.drawable.admin_num_7, R.drawable.admin_num_8,
		R.drawable.admin_num_9
	};
	
	/**
	 * Built with this, which implements OnHandlerMessage; m_LongClickTimeThread posts through it,
	 * and handleMessage reads the keys those messages carry.
	 */
	private xkHandler handler = new xkHandler(this);
	
	private Context context;
	
	/**
	 * Schedule being edited; it stays null with the first constructor, so
	 * GetEditLocationAlarmSchedule only works on instances built with the second.
	 */
	private LocationAlarmSchedule m_Schedule;
	
	public Layout_Dialog_LocationAlarm(Context context)
    {
        super(context);
        
		// Inflated without attaching so its children can be looked up first; addView below then
		// makes it this layout's only child.
		View v = LayoutInflater.from(context).inflate(R.layout.layout_dialog_location_alarm, this, false);
        this.context = context;
        
        findAllViews( v );
        // A new alarm starts with only today's row selected and the time at 0.
        selectWeekday(getWeekdayIndex(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)));
        addView(v);
    }
	
	public Layout_Dialog_LocationAlarm(Context context, LocationAlarmSchedule schedule)
	{
		super(context);
		
		View v = LayoutInflater.from(context).inflate(R.layout.layout_dialog_location_alarm, this, false);
		m_Schedule = schedule;
		this.context = context;
		
		findAllViews(v);
		setData(m_Schedule);
		
		addView(v);
	
	}
	
	/**
	 * Wires up every child view; the four time buttons get click, long-click and touch listeners
	 * because single steps and held repeats both need them.
	 */
	private void findAllViews( View v )
	{
		// 요일
		this.layoutMon = (LinearLayout)v.findViewById(R.id.ll_LocationAlarm_Mon);
		this.layoutTue = (LinearLayout)v.findViewById(R.id.ll_LocationAlarm_Tue);
		this.layoutWed = (LinearLayout)v.findViewById(R.id.ll_LocationAlarm_Wed);
		this.layoutThu = (LinearLayout)v.findViewById(R.id.ll_LocationAlarm_Thu);
		this.layoutFri = (LinearLayout)v.findViewById(R.id.ll_LocationAlarm_Fri);
		this.layoutSat = (LinearLayout)v.findViewById(R.id.ll_LocationAlarm_Sat);
		this.layoutSun = (LinearLayout)v.findViewById(R.id.ll_LocationAlarm_Sun);
		
		this.layoutMon.setOnClickListener(this);
		this.layoutTue.setOnClickListener(this);
		this.layoutWed.setOnClickListener(this);
		this.layoutThu.setOnClickListener(this);
		this.layoutFri.setOnClickListener(this);
		this.layoutSat.setOnClickListener(this);
		this.layoutSun.setOnClickListener(this);
		
		// 위치 알림 이름
		this.locationAlarmLabelView = (EditText)v.findViewById(R.id.et_LocationAlarm_Label);
		
		// 시간 (시/분 위, 아래 버튼 및 텍스트 이미지)
		
		// <시>
		hourUpButton = (ImageButton)v.findViewById(R.id.ibtn_Time_Hour_Up);
		hourUpButton.setOnClickListener(this);
		hourUpButton.setOnLongClickListener(this);
		hourUpButton.setOnTouchListener(this);
		
		hourDownButton = (ImageButton)v.findViewById(R.id.ibtn_Time_Hour_Down);
		hourDownButton.setOnClickListener(this);
		hourDownButton.setOnLongClickListener(this);
		hourDownButton.setOnTouchListener(this);
		
		// <분>
		minuteUpButton = (ImageButton)v.findViewById(R.id.ibtn_Time_Min_Up);
		minuteUpButton.setOnClickListener(this);
		minuteUpButton.setOnLongClickListener(this);
		minuteUpButton.setOnTouchListener(this);
		
		minuteDownButton = (ImageButton)v.findViewById(R.id.ibtn_Time_Min_Down);
		minuteDownButton.setOnClickListener(this);
		minuteDownButton.setOnLongClickListener(this);
		minuteDownButton.setOnTouchListener(this);
		
		hourDigitTensView = (ImageView)v.findViewById(R.id.iv_Time_Hour01);
		hourDigitUnitsView = (ImageView)v.findViewById(R.id.iv_Time_Hour02);
		minuteDigitTensView = (ImageView)v.findViewById(R.id.iv_Time_Min01);
		minuteDigitUnitsView = (ImageView)v.findViewById(R.id.iv_Time_Min02);
	}
	
	/**
	 * Only ever selects and never clears, so repeated calls add days. Index 0 is Monday and 6 is
	 * Sunday, which matches the character order of the day string; any other index does nothing.
	 */
	private void selectWeekday(int index)
	{
		if (index == 0 )
			this.layoutMon.setSelected(true);
		else if (index == 1)
			this.layoutTue.setSelected(true);
		else if (index == 2)
			this.layoutWed.setSelected(true);
		else if (index == 3)
			this.layoutThu.setSelected(true);
		else if (index == 4)
			this.layoutFri.setSelected(true);
		else if (index == 5)
			this.layoutSat.setSelected(true);
		else if (index == 6)
			this.layoutSun.setSelected(true);
	}
	
	/**
	 * 기존 데이터 화면에 표시
	 */
	private void setData(LocationAlarmSchedule scheduleData)
	{
		locationAlarmLabelView.setText(m_Schedule.GetLabel());
		// 선택한 요일..
		char [] days = m_Schedule.GetDayofWeek().toCharArray();
		// Character i maps to row i, so "1010000" selects Monday and Wednesday.
		for (int i=0;i<days.length;i++)
		{
			if (days[i] == '1')
				selectWeekday(i);
		}
		
		// Time is minutes since midnight: 450 gives hour 7 and minute 30, drawn as digits 0,7 and
		// 3,0.
		hour = m_Schedule.GetTime() / 60; // 시
		minute = m_Schedule.GetTime() % 60; // 분
		int digitHourTens = hour / 10;
		int digitHourUnits = hour % 10;
		int digitMinTens = minute / 10;
		int digitMinUnits = minute % 10;
		
		showTimeDigits(hourDigitTensView, hourDigitUnitsView, digitHourTens, digitHourUnits);
		showTimeDigits(minuteDigitTensView, minuteDigitUnitsView, digitMinTens, digitMinUnits);
	}
	
	@Override
	public void onClick(View v)
	{
		// Weekday rows flip their selected state; each time button steps its value once and
		// redraws both digits at once.
		switch (v.getId())
		{
			case R.id.ll_LocationAlarm_Mon:
				layoutMon.setSelected(!layoutMon.isSelected());
				break;
			case R.id.ll_LocationAlarm_Tue:
				layoutTue.setSelected(!layoutTue.isSelected());
				break;
			case R.id.ll_LocationAlarm_Wed:
				layoutWed.setSelected(!layoutWed.isSelected());
				break;
			case R.id.ll_LocationAlarm_Thu:
				layoutThu.setSelected(!layoutThu.isSelected());
				break;
			case R.id.ll_LocationAlarm_Fri:
				layoutFri.setSelected(!layoutFri.isSelected());
				break;
			case R.id.ll_LocationAlarm_Sat:
				layoutSat.setSelected(!layoutSat.isSelected());
				break;
			case R.id.ll_LocationAlarm_Sun:
				layoutSun.setSelected(!layoutSun.isSelected());
				break;
			
			// 시간 시 Up버튼
			case R.id.ibtn_Time_Hour_Up:
				hour++;
				
				if( hour > 23 )
				{
					hour = 0;
				}
				
				int digitHourTensUp = hour / 10;
				int digitHourUunitsUp = hour % 10;
				showTimeDigits(hourDigitTensView, hourDigitUnitsView, digitHourTensUp, digitHourUunitsUp);
				break;
				
			// 시간 시 Down 버튼
			case R.id.ibtn_Time_Hour_Down:
				hour--;
				
				if( hour < 0 )
				{
					hour = 23;
				}
				int digitHourTensDown = hour / 10;
				int digitHourUunitsDown = hour % 10;
				showTimeDigits(hourDigitTensView, hourDigitUnitsView, digitHourTensDown, digitHourUunitsDown);
				break;
			
			// 시간 분 Up버튼
			case R.id.ibtn_Time_Min_Up:
				// Minutes move by ten, and anything past 59 wraps to 0: 50 becomes 0, and so does
				// 55.
				minute+=10;
				
				if( minute > 59 )
				{
					minute = 0;
				}
				
				int digitMinTensUp = minute / 10;
				int digitMinUnitsUp = minute % 10;
				showTimeDigits(minuteDigitTensView, minuteDigitUnitsView, digitMinTensUp, digitMinUnitsUp);
				break;
			
			// 시간 분 Down버튼
			case R.id.ibtn_Time_Min_Down:
				// Below zero wraps to 50, e.g. 0 → -10 → 50 and 5 → -5 → 50.
				minute-=10;
			
				if( minute < 0 )
				{
					minute = 50;
				}
			
				int digitMinTensDown = minute / 10;
				int digitMinUnitsDown = minute % 10;
				showTimeDigits(minuteDigitTensView, minuteDigitUnitsView, digitMinTensDown, digitMinUnitsDown);
				break;
		}
	}
	
	/**
	 * Returns a new schedule, or shows a toast and returns null when the label is empty or no day
	 * is selected. The result has id -1, status "Enabled" and an empty entry date; 7:30 is stored
	 * as 450.
	 */
	public LocationAlarmSchedule GetLocationAlarmSchedule()
	{
		String label = locationAlarmLabelView.getText().toString();
		// Only the empty string is rejected, so a label made of spaces passes.
		if( label != null && !"".equalsIgnoreCase(label) )
		{
			String dayofWeek = getDayOfWeekString();
			
			if( dayofWeek.contains("1") )
			{
				int time = (hour * 60) + minute;
				return new LocationAlarmSchedule(-1, label, "Enabled", dayofWeek, time, "");
			}
			else
			{
				xkUtil.ShowToast("위치 알림을 적용할 요일을 선택해주세요.");
			}
		}
		else
		{
			xkUtil.ShowToast("위치 알림 이름을 입력해주세요");
		}
				
		return null;
	}
	
	/**
	 * Validates like GetLocationAlarmSchedule, then compares with m_Schedule. If the label, day
	 * string and time all match, it shows the not-changed toast and returns null. Otherwise it
	 * overwrites m_Schedule in place and returns that same object, which keeps its id, status and
	 * entry date.
	 */
	public LocationAlarmSchedule GetEditLocationAlarmSchedule()
	{
		String label = locationAlarmLabelView.getText().toString();
		if( label != null && !"".equalsIgnoreCase(label) )
		{
			String dayofWeek = getDayOfWeekString();
			
			if( dayofWeek.contains("1") )
			{
				int time = (hour * 60) + minute;
				if (m_Schedule.GetLabel().equals(label) && 
						m_Schedule.GetDayofWeek().equalsIgnoreCase(dayofWeek) &&
						m_Schedule.GetTime() == time)
				{
					xkUtil.ShowToast(context.getString(R.string.Setting_Error_Not_Changed));
					return null;
				}
					
				
				// These setters change the object given to the constructor, so any other holder of
				// that reference sees the edit too.
				m_Schedule.SetLabel(label);
				m_Schedule.SetDayofWeek(dayofWeek);
				m_Schedule.SetTime(time);
				return m_Schedule;
			}
			else
			{
				xkUtil.ShowToast("위치 알림을 적용할 요일을 선택해주세요.");
			}
		}
		else
		{
			xkUtil.ShowToast("위치 알림 이름을 입력해주세요");
		}
				
		return null;
	}
	
	/**
	 * 선택된 요일 체크하기
	 */
	private String getDayOfWeekString()
	{
		// Builds seven characters, Monday first, with '1' for each selected row. Monday and Sunday
		// selected gives "1000001", the same format setData parses.
		String dayofWeek = "";
		if( this.layoutMon.isSelected() )
		{
			dayofWeek += "1";
		}
		else
		{
			dayofWeek += "0";
		}
		
		if( this.layoutTue.isSelected() )
		{
			dayofWeek += "1";
		}
		else
		{
			dayofWeek += "0";
		}
		
		if( this.layoutWed.isSelected() )
		{
			dayofWeek += "1";
		}
		else
		{
			dayofWeek += "0";
		}
		
		if( this.layoutThu.isSelected() )
		{
			dayofWeek += "1";
		}
		else
		{
			dayofWeek += "0";
		}
		
		if( this.layoutFri.isSelected() )
		{
			dayofWeek += "1";
		}
		else
		{
			dayofWeek += "0";
		}
		
		if( this.layoutSat.isSelected() )
		{
			dayofWeek += "1";
		}
		else
		{
			dayofWeek += "0";
		}
		
		if( this.layoutSun.isSelected() )
		{
			dayofWeek += "1";
		}
		else
		{
			dayofWeek += "0";
		}
		
		return dayofWeek;
	}
	
	 /*
     * 0~23로 지정하는 시간에 대해 두자리 뷰와 한 자리 뷰를 각각 일치시켜준다.
     */
   private void showTimeDigits(ImageView digitTensView, ImageView digitUnitsView, int digitTens, int digitUnits)
   {
      // Digits index the array directly, so a value outside 0..9 throws
      // ArrayIndexOutOfBoundsException.
      digitTensView.setImageResource(DIGIT_RESOURCES[digitTens]); 
      digitUnitsView.setImageResource(DIGIT_RESOURCES[digitUnits]);
   }
   
   /**
    * Long-click is enabled on press and cleared on release or cancel. The repeat thread loops only
    * while it stays set, so ACTION_UP or ACTION_CANCEL is what stops it. Returning false lets click and long-click handling
    * still run.
    */
   public boolean onTouch(View v, MotionEvent event)
   {
      if( event.getAction() == MotionEvent.ACTION_DOWN )
      {
         v.setLongClickable(true);
      }
      else if( MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction() )
      {
         v.setLongClickable(false);
      }

      return false;
   }
   
   @Override
   public boolean onLongClick(View v)
   {
       // Seeds the repeat thread with the current hour or minute; the thread then works on its own
       // copy and never reads these fields again. Returning true consumes the long click, so
       // lifting the finger does not add a tap step.
       m_LongClickTimeThread thread = null;
       switch(v.getId())
       {
       	   case R.id.ibtn_Time_Hour_Up:
           	thread = new m_LongClickTimeThread(hourUpButton, hour, "TimeHour", true);
               break;
           case R.id.ibtn_Time_Hour_Down:
           	thread = new m_LongClickTimeThread(hourDownButton, hour, "TimeHour", false);
               break;
           case R.id.ibtn_Time_Min_Up:
           	thread = new m_LongClickTimeThread(minuteUpButton, minute, "TimeMin", true);
               break;
           case R.id.ibtn_Time_Min_Down:
           	thread = new m_LongClickTimeThread(minuteDownButton, minute, "TimeMin", false);
               break;
           default:
               break;
       }
       
       if( null != thread )
       {
           thread.start();
       }
       
      return true;
   }
   
   /**
    * Repeat worker for a held time button. While the button stays long-clickable it steps nTime
    * every 150 ms and posts each value rather than touching views, because views must be updated
    * on the UI thread.
    */
   private class m_LongClickTimeThread extends Thread
   {
      private ImageButton imageButton = null;
      private int nTime = 0;
      private String strType = "";
      private boolean bUp;
      public m_LongClickTimeThread(ImageButton imageButton, int nTime, String strType, boolean bUp)
      {
         this.imageButton = imageButton;
         this.nTime = nTime;
         this.strType = strType;
         this.bUp = bUp;
      }
      
      public void run() 
      {
         while( imageButton.isLongClickable() )
         {
            if( "TimeHour".equals(strType) || "EndTimeHour".equals(strType) )
            {
               if( bUp )
               {
                  nTime++;
                  if( nTime > 23 )
                  {
                      nTime = 0;
                  }
               }
               else
               {
                   nTime--;
                   if( nTime < 0 )
                   {
                       nTime = 23;
                   }
               }
            }
            else if( "TimeMin".equals(strType) || "EndTimeMinS".equals(strType) )
            {
               if( bUp )
               {
                  nTime+=10;
                  // Held minute presses cycle 0,10,…,50: going up wraps after 50 to 0, and going
                  // down wraps below 0 to 50.
                  if( nTime > 50 )
                  {
                      nTime = 0;
                  }
               }
               else
               {
                  nTime-=10;
                  if( nTime < 0 )
                  {
                      nTime = 50;
                  }
               }
            }
            else
            {
               // An unknown type ends the loop at once.
               break;
            }
            
            // Each step puts the type under "Type" and the new value under "Time"; handleMessage
            // reads both keys back.
            Message msg = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("Type", strType);
            bundle.putInt("Time", nTime);
            msg.setData(bundle);
            handler.sendMessage(msg);
            
            try
            {
               Thread.sleep(150);
            }
            catch (InterruptedException e)
            {
               // Restores the interrupt flag; the loop still runs until the button is no longer
               // long-clickable.
               Thread.currentThread().interrupt();
            }
         }
      }
   }

   /**
    * Applies a posted step by copying it into hour or minute and redrawing that pair of digits, so
    * Time 14 with "TimeHour" shows 1 and 4. Other types change nothing.
    */
   public void handleMessage(Message msg)
   {
      try
      {
         int nTime;
         String strType = msg.getData().getString("Type");
         nTime = msg.getData().getInt("Time");
         
         if( "TimeHour".equals(strType) )
         {
            hour = nTime;
            
            int digitTens = hour / 10;
            int digitUnits = hour % 10;
            showTimeDigits(hourDigitTensView, hourDigitUnitsView, digitTens, digitUnits);
         }
         else if( "TimeMin".equals(strType) )
         {
            minute = nTime;
            
            int digitTens = minute / 10;
            int digitUnits = minute % 10;
            showTimeDigits(minuteDigitTensView, minuteDigitUnitsView, digitTens, digitUnits);
         }
      }
      catch (Exception e)
      {
         
      }
   }
   
   // Calendar.DAY_OF_WEEK (일=1 ~ 토=7) -> 월=0 ~ 일=6
   private int getWeekdayIndex( int calenderIndex )
   {
	   // Calendar numbers Sunday 1 to Saturday 7, so Monday 2 → 0 and Saturday 7 → 5, while Sunday
	   // 1 → -1 falls to the else and becomes 6.
	   int dayOfWeek = calenderIndex - 2;

       if (dayOfWeek >= 0)
       {
           return dayOfWeek;
       }
       else
       {
           return 6;
       }
   }

}
