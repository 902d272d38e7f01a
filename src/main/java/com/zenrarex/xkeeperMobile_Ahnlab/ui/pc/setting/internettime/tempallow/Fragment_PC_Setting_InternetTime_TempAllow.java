/*
 * Lets the user pick a clock time later today until which internet use is temporarily allowed for
 * a PC product, then sends that time to a server. newInstance stores the product code and serial
 * in the arguments, and onCreate reads them back. If a selected product or either id is present,
 * onCreateView calls initViews, which pre-fills the fields and wires the watcher and the save
 * button. onClick validates the input and converts it to minutes since midnight; requestSaveTime
 * posts it on a worker thread, and handleMessage hides the loading view and reports errors.
 * hourEdit, minEdit and timeText are set only in initViews, and the listeners that read them are
 * also attached there.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.internettime.tempallow;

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

public class Fragment_PC_Setting_InternetTime_TempAllow extends LegacyFragment implements View.OnClickListener, OnHandlerMessage
{
	public static final String TAG = "PC_Setting_InternetTime_TempAllow";
	/**
	 * Built with this fragment as its OnHandlerMessage target; the worker thread in
	 * requestSaveTime sends its result here so handleMessage can touch the UI.
	 */
	private xkHandler handler = new xkHandler(this);
	private EditText hourEdit, minEdit;
	private TextView timeText;
	private String product = null;
	private String serial = null;


	/**
	 * The argument keys must match the ones onCreate reads.
	 */
	public static Fragment_PC_Setting_InternetTime_TempAllow newInstance(String prdlnkCode, String serialNumber)
	{
		Fragment_PC_Setting_InternetTime_TempAllow fragment = new Fragment_PC_Setting_InternetTime_TempAllow();

		Bundle args = new Bundle();
		args.putString("LegacyFragment.EXTRA_PRODUCT", prdlnkCode);
		args.putString("LegacyFragment.EXTRA_SERIAL", serialNumber);
		fragment.setArguments(args);

		return fragment;
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// When this returns null, product and serial stay null, and onCreateView then relies on
		// the selected product data.
		Bundle args = resolveArguments(savedInstanceState);

		if (args != null)
		{
			product = args.getString("LegacyFragment.EXTRA_PRODUCT");
			serial = args.getString("LegacyFragment.EXTRA_SERIAL");
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.layout_time_tempallow, container, false);

		// With no product to act on, the layout is returned unpopulated; no listeners are
		// attached, so the save button does nothing.
		if (xkInfo.GetSelectProductData() == null && (product == null && serial == null))
		{
			return view;
		}

		initViews(view);
		xkAnalytics.SendPage(R.string.Analytics_PC_Setting_Internetime_TempAllow);

		return view;
	}


	private void initViews(View view)
	{
		hourEdit = (EditText)view.findViewById(R.id.et_Time_TempAllow_Hour);
		minEdit = (EditText)view.findViewById(R.id.et_Time_TempAllow_Min);
		timeText = (TextView)view.findViewById(R.id.tv_Time_TempAllow);
		((TextView)view.findViewById(R.id.tv_Time_TempAllow_Info)).setText(R.string.PC_Setting_InternetTime_TempAllow_Info1);
		((TextView)view.findViewById(R.id.tv_Time_TempAllow_Info2)).setText(R.string.PC_Setting_InternetTime_TempAllow_Info2);

		// Defaults to one hour from now with the current minute: at 14:35 the fields show 15 and
		// 35.
		Calendar c = Calendar.getInstance();
		int day = c.get(Calendar.DAY_OF_MONTH);
		int min = c.get(Calendar.HOUR_OF_DAY);
		min = c.get(Calendar.MINUTE);
		c.add(Calendar.HOUR_OF_DAY, 1);
		int newDay = c.get(Calendar.DAY_OF_MONTH);
		int newHour = c.get(Calendar.HOUR_OF_DAY);

		// One hour later falls on the next day: clamp to the end of today
		if (day != newDay)
		{
			newHour = 23;
			min = 59;
		}

		hourEdit.setText(String.format("%02d", newHour));
		minEdit.setText(String.format("%02d", min));

		// The fields are filled before the watcher is attached, so those setText calls don't fire
		// it; the label is set explicitly below.
		hourEdit.addTextChangedListener(timeWatcher);
		minEdit.addTextChangedListener(timeWatcher);

		updateTimeText(newHour, min);
		view.findViewById(R.id.btn_Save).setOnClickListener(this);
	}


	/**
	 * Turns a 24-hour value into the AM/PM label: 0 shows as AM 0, 12 as PM 12, and 15:30 as PM
	 * 3:30. Any hour of 24 or more shows as PM 12:00 and its minutes are ignored.
	 */
	private void updateTimeText(int hour, int min)
	{
		String timeStr = "";

		if (hour >= 24)
		{
			timeStr = getString(R.string.Setting_Time_TempAllow_Time_Format, getString(R.string.PM), 12, 0);
		}
		else
		{
			boolean isAM = (hour >= 0 && hour < 12) ? true : false;
			if (isAM)
			{
				timeStr = getString(R.string.Setting_Time_TempAllow_Time_Format, getString(R.string.AM), hour, min);
			}
			else
			{
				if (hour > 12)
				{
					hour -= 12;
				}

				timeStr = getString(R.string.Setting_Time_TempAllow_Time_Format, getString(R.string.PM), hour, min);
			}
		}

		timeText.setText(timeStr);
	}


	@Override
	public void onClick(View v)
	{
		int viewId = v.getId();

		switch (viewId)
		{
			case R.id.btn_Save:
			{
				String hour = hourEdit.getText().toString();

				// An empty field is rejected before parsing, because parseInt would throw on it.
				if ("".equalsIgnoreCase(hour))
				{
					new xkDialog.Builder(getActivity())
							.SetMessage(R.string.Setting_Time_TempAllow_Error_Input_Hour)
							.SetOnClickLeftBtnListener(R.string.Message_OK, null)
							.Show();

					return;
				}

				String min = minEdit.getText().toString();

				if ("".equalsIgnoreCase(min))
				{
					new xkDialog.Builder(getActivity())
							.SetMessage(R.string.Setting_Time_TempAllow_Error_Input_Min)
							.SetOnClickLeftBtnListener(R.string.Message_OK, null)
							.Show();

					return;
				}

				int intHour = Integer.parseInt(hour);
				int intMin = Integer.parseInt(min);

				// An hour of 24 is accepted as the end of the day; the watcher normally forces its
				// minutes to 0.
				if (intHour > 24 || intHour < 0)
				{
					new xkDialog.Builder(getActivity())
							.SetMessage(R.string.Setting_Time_TempAllow_Error_Input_Hour)
							.SetOnClickLeftBtnListener(R.string.Message_OK, null)
							.Show();

					return;
				}

				if (intMin > 59 || intMin < 0)
				{
					new xkDialog.Builder(getActivity())
							.SetMessage(R.string.Setting_Time_TempAllow_Error_Input_Min)
							.SetOnClickLeftBtnListener(R.string.Message_OK, null)
							.Show();

					return;
				}

				// Minutes since midnight, e.g. 15:35 gives 935; this value is what the server
				// receives.
				int allowMin = intHour * 60 + intMin;
				Calendar c = Calendar.getInstance();
				int currentMin = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);

				// A time equal to the current minute passes. At 15:40 (940), a chosen 15:35 (935)
				// is rejected.
				if (currentMin > allowMin)
				{
					new xkDialog.Builder(getActivity())
							.SetMessage(R.string.Setting_Time_TempAllow_Error_LowTime)
							.SetOnClickLeftBtnListener(R.string.Message_OK, null)
							.Show();

					return;
				}

				xkAnalytics.SendEvent(
						R.string.Analytics_Event_Category_PC,
						R.string.Analytics_Event_Action_Button,
						R.string.Analytics_Event_Label_PC_Setting_InternetTime_TempAllow
				);

				// product and serial are passed as stored and may be null when only the selected
				// product data was present.
				requestSaveTime(product, serial, allowMin);
			}
			break;
		}
	}


	private void requestSaveTime(final String productCode, final String serialNumber, final int timeMinute)
	{
		// Shown before the thread starts; each case in handleMessage hides it again.
		xkLoading.ShowLoadingView(true);

		new Thread(
				new Runnable()
				{
					public void run()
					{
						// The network call runs off the main thread; its result returns only
						// through the handler.
						String json = NetworkMan.SaveInternetTempAllowTime(productCode, serialNumber, timeMinute);
						xkJSONParser parser = new xkJSONParser(json);

						if (parser.IsSuccess())
						{
							xkUtil.ShowToast(parser.GetMessage());
							int hour = timeMinute / 60;
							int minute = timeMinute % 60;

							Calendar c = Calendar.getInstance();
							c.set(Calendar.HOUR_OF_DAY, hour);
							c.set(Calendar.MINUTE, minute);

							// 104 is the success code that handleMessage uses only to hide the
							// loading view.
							handler.sendEmptyMessage(104);
						}
						else
						{
							// The error type becomes msg.what and the text goes in msg.obj;
							// handleMessage switches on the type to choose how to close the
							// dialog.
							xkException xkEx = new xkException(parser.GetErrorResult(), parser.GetMessage());
							String errorMsg = xkEx.GetErrorMessage();
							int type = xkEx.GetErrorType();

							Message msg = handler.obtainMessage();
							msg.what = type;
							msg.obj = errorMsg;

							handler.sendMessage(msg);
						}
					}
				}
		).start();
	}


	@Override
	public void handleMessage(Message msg)
	{
		// Any exception raised while building the dialogs is caught and dropped.
		try
		{
			int msgId = msg.what;

			switch (msgId)
			{
				// These error types only show the message; the screen stays open.
				case 8001:
				case 8003:
				case 8000:
				{
					xkLoading.ShowLoadingView(false);
					String errorStr = msg.obj.toString();

					new xkDialog.Builder(getActivity())
							.SetMessage(errorStr)
							.SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									dialog.dismiss();
								}
							})
							.Show();
				}
				break;
				// Type 8002 ends the session: whether the user taps OK or cancels the dialog,
				// session-failure handling runs and the activity is closed.
				case 8002:
				{
					xkLoading.ShowLoadingView(false);
					String errorStr = msg.obj.toString();

					new xkDialog.Builder(getActivity())
							.SetMessage(errorStr)
							.SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									xkMan.ProcessSessionFail();
									getActivity().finish();
									dialog.dismiss();
								}
							})
							.SetOnCancelListener(new DialogInterface.OnCancelListener()
							{
								public void onCancel(DialogInterface dialog)
								{
									xkMan.ProcessSessionFail();
									getActivity().finish();
									dialog.dismiss();
								}
							})
							.Show();
				}
				break;
				case 104:
				{
					xkLoading.ShowLoadingView(false);
				}
			}
		}
		catch (Exception e)
		{
		}
	}


	/**
	 * One watcher serves both fields and reads both on every change, so editing either field
	 * re-checks the pair, with an empty field read as 0.
	 */
	private TextWatcher timeWatcher = new TextWatcher()
	{
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{

		}


		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			String hourStr = hourEdit.getText().toString();
			String minStr = minEdit.getText().toString();

			hourStr = "".equalsIgnoreCase(hourStr) ? "0" : hourStr;
			minStr = "".equalsIgnoreCase(minStr) ? "0" : minStr;

			int hour = Integer.parseInt(hourStr);
			int min = Integer.parseInt(minStr);

			// Each setText here fires this watcher again before returning. Typing 30 as the hour
			// sets 24 and then minutes 0, and the nested passes end at updateTimeText(24, 0),
			// which shows PM 12:00.
			if (hour > 24)
			{
				hourEdit.setText(String.valueOf(24));
				// Puts the cursor after the replaced text so typing continues at the end.
				hourEdit.setSelection(String.valueOf(24).length());
				minEdit.setText(String.valueOf(0));
			}
			else if (hour == 24 && min != 0)
			{
				minEdit.setText(String.valueOf(0));
			}
			else if (hour < 0)
			{
				hourEdit.setText(String.valueOf(0));
				hourEdit.setSelection(String.valueOf(0).length());
			}
			else
			{
				// Minutes are clamped only when the hour is already within 0–23 (or exactly 24
				// with 0 minutes).
				if (min > 59)
				{
					minEdit.setText(String.valueOf(59));
					minEdit.setSelection(String.valueOf(59).length());
				}
				else if (min < 0)
				{
					minEdit.setText(String.valueOf(0));
					minEdit.setSelection(String.valueOf(0).length());
				}
				else
				{
					// The label changes only when both values are in range; a pass that clamps
					// leaves the update to the nested call.
					updateTimeText(hour, min);
				}
			}
		}


		public void afterTextChanged(Editable s)
		{

		}
	};
}
