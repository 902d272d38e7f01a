/*
 * Shows a time-limit settings screen for one device, with three tabs (total time, block schedule,
 * temporary allowance) and an on/off switch for the phone limit. The device's product and serial
 * come from the favorite if one was given, otherwise from the product selected in xkInfo. Tab
 * clicks for total time and block schedule fetch data on a worker thread and send it through the
 * handler with code 103 or 100. handleMessage then stores it in data and swaps the child fragment
 * into layout_child_contents. Toggling the switch saves the option on a worker thread, updates
 * limitOptionEnabled, and sends 106 so the overlay and tab highlight are redrawn.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.FavoriteData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.Activity_Main;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime.BlockScheduleAll;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime.BlockTimeSchedule;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime.Fragment_Setting_Time_BlockTimeSchedule;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.tempallow.Fragment_Setting_Time_TempAllow;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.total.Fragment_Setting_Time_Total;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.total.LimitPhoneTimeData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;

import kr.co.hs.uiswitch.HsSwitch;

public class Fragment_Time_Menu extends LegacyFragment implements View.OnClickListener, OnHandlerMessage
{
	public static final String TAG = "Setting_Time";
	public static final String EXTRA_LIMIT_OPTION = "Fragment_Time_Menu.EXTRA_LIMIT_OPTION";
	public static final String EXTRA_LAST_FRAGMENT_TAG = "Fragment_Time_Menu.EXTRA_LAST_FRAGMENT_TAG";

	private LinearLayout totalTimeTab;
	private LinearLayout blockTimeTab;
	private LinearLayout tempAllowTab;
	private LinearLayout optionOffLayout;
	Button onOffDummyButton;
	HsSwitch switchOnOff;

	/**
	 * Receives every result and error code that the worker threads send. handleMessage is the only
	 * place that hides the loading view after a fetch or save.
	 */
	private xkHandler handler = new xkHandler(this);
	private FavoriteData favorite;
	/**
	 * Starts true but is overwritten from the arguments in onCreate. The save thread writes it
	 * before sending 106, so the 106 case reads the new value.
	 */
	private boolean limitOptionEnabled = true;
	private String lastFragmentTag = null;
	/**
	 * Holds the last fetched payload, either from the arguments or from code 103 or 100.
	 * showChildFragment hands it to a child only when its type matches that tab.
	 */
	private Object data;

	/**
	 * With no favorite, every product and serial lookup falls back to
	 * xkInfo.GetSelectProductData().
	 */
	public static Fragment_Time_Menu newInstance(Object data, boolean limitOn)
	{
		return newInstance(null, data, limitOn);
	}

	public static Fragment_Time_Menu newInstance(FavoriteData favorite, Object data, boolean limitOn)
	{
		Fragment_Time_Menu fragment = new Fragment_Time_Menu();
		Bundle arguments = new Bundle();
		arguments.putParcelable("LegacyFragment.EXTRA_FAVORITE", favorite);
		// The cast requires data to be null or a Parcelable; any other object throws
		// ClassCastException here.
		arguments.putParcelable("LegacyFragment.EXTRA_OBJECT", (Parcelable)data);
		arguments.putBoolean(EXTRA_LIMIT_OPTION, limitOn);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The restored tag is read so onCreateView can reopen the tab that was visible before
		// recreation instead of the start tab.
		if(savedInstanceState != null)
		{
			lastFragmentTag = savedInstanceState.getString(EXTRA_LAST_FRAGMENT_TAG);
		}

		Bundle arguments = resolveArguments(savedInstanceState);

		if(arguments != null)
		{
			favorite = arguments.getParcelable("LegacyFragment.EXTRA_FAVORITE");
			data = arguments.getParcelable("LegacyFragment.EXTRA_OBJECT");
			// Bundle.getBoolean returns false when the key is absent, so arguments without this
			// key turn the option off.
			limitOptionEnabled = arguments.getBoolean(EXTRA_LIMIT_OPTION);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		// Maps the visible child to its tab tag. If there is no child, or the child is of another
		// type, nothing is written, and a restore falls back to the start tag.
		Fragment currentFragment = this.getFragmentManager().findFragmentById(R.id.layout_child_contents);

		if (currentFragment != null)
		{
			if (currentFragment instanceof Fragment_Setting_Time_Total)
			{
				outState.putString(EXTRA_LAST_FRAGMENT_TAG, "Setting_Time_Total");
			}
			else if (currentFragment instanceof Fragment_Setting_Time_BlockTimeSchedule)
			{
				outState.putString(EXTRA_LAST_FRAGMENT_TAG, "Setting_Time_BlockTimeSchedule");
			}
			else if (currentFragment instanceof Fragment_Setting_Time_TempAllow)
			{
				outState.putString(EXTRA_LAST_FRAGMENT_TAG, "Setting_Time_TempAllow");
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View layout = inflater.inflate(R.layout.layout_time, container, false);

		// Views are wired and a child is shown only when some device source exists; otherwise the
		// bare inflated layout is returned.
		if (xkInfo.GetSelectProductData() != null || favorite != null)
		{
			initViews(layout);

			String startTag;

			// A favorite chooses the starting tab by its own tag. For example, a tag of
			// "Setting_Time_BlockTimeSchedule" opens the block tab with the BlockScheduleAll
			// carried in the arguments.
			if (favorite != null)
			{
				((TextView) getActivity().findViewById(R.id.tv_Title)).setText(favorite.GetLabel());
				startTag = favorite.GetTag();
			}
			else
			{
				((TextView) getActivity().findViewById(R.id.tv_Title)).setText(xkInfo.GetSelectProductData().GetLabel());
				startTag = "Setting_Time_Total";
			}

			// A tag saved in onSaveInstanceState wins over the start tag.
			if (lastFragmentTag != null)
			{
				showChildFragment(lastFragmentTag);
			}
			else
			{
				showChildFragment(startTag);
			}
		}

		return layout;
	}

	private void initViews(View layout)
	{
		optionOffLayout = (LinearLayout) layout.findViewById(R.id.layout_Option_Off);
		totalTimeTab = (LinearLayout) layout.findViewById(R.id.ll_Tab_TotalTime);
		totalTimeTab.setOnClickListener(this);

		blockTimeTab = (LinearLayout) layout.findViewById(R.id.ll_Tab_BlockTimeScedule);
		blockTimeTab.setOnClickListener(this);
		tempAllowTab = (LinearLayout) layout.findViewById(R.id.ll_Tab_TempAllowTime);
		tempAllowTab.setOnClickListener(this);

		onOffDummyButton = (Button) layout.findViewById(R.id.ButtonTimeOnOffDummy);
		onOffDummyButton.setOnClickListener(this);
		switchOnOff = (HsSwitch) layout.findViewById(R.id.HsSwitchTimeOnOff);
		// Must come after every view lookup above, because setOptionEnabled touches the switch,
		// the overlay and all three tabs.
		setOptionEnabled(limitOptionEnabled);
	}

	/**
	 * When enabled, checks the switch, hides the off overlay and re-highlights the tab of the
	 * child found by id. When disabled, unchecks the switch, shows the overlay and clears all
	 * highlights.
	 */
	private void setOptionEnabled(boolean enabled)
	{
		if (enabled)
		{
			switchOnOff.checked(true);
			optionOffLayout.setVisibility(View.GONE);
			Fragment child = getActivity().getSupportFragmentManager().findFragmentById(R.id.layout_child_contents);

			if (child != null)
			{
				updateTabSelection(child.getTag());
			}
		}
		else
		{
			switchOnOff.unChecked(true);
			optionOffLayout.setVisibility(View.VISIBLE);
			// An empty tag matches no tab, so every tab stays unselected.
			updateTabSelection("");
		}
	}

	/**
	 * Clears all three tabs first, then selects at most the one whose tag matches, ignoring case;
	 * an unknown tag leaves none selected.
	 */
	private void updateTabSelection(String tag)
	{
		totalTimeTab.setSelected(false);
		blockTimeTab.setSelected(false);
		tempAllowTab.setSelected(false);

		// While the limit option is off, no tab is highlighted even if the tag matches.
		if(!limitOptionEnabled)
		{
			return;
		}

		if ("Setting_Time_Total".equalsIgnoreCase(tag))
		{
			totalTimeTab.setSelected(true);
		}
		else if ("Setting_Time_BlockTimeSchedule".equalsIgnoreCase(tag))
		{
			blockTimeTab.setSelected(true);
		}
		else if ("Setting_Time_TempAllow".equalsIgnoreCase(tag))
		{
			tempAllowTab.setSelected(true);
		}
	}

	/**
	 * The child is added with its tag, which setOptionEnabled later reads back through getTag to
	 * choose the highlighted tab.
	 */
	private void showChildFragment(String tag)
	{
		FragmentManager fManager = getActivity().getSupportFragmentManager();
		String product;
		String serial;
		Fragment child = null;

		if (favorite == null)
		{
			product = xkInfo.GetSelectProductData().GetProduct();
			serial = xkInfo.GetSelectProductData().GetSerial();
		}
		else
		{
			product = favorite.GetProduct();
			serial = favorite.GetSerial();
		}

		if ("Setting_Time_Total".equalsIgnoreCase(tag))
		{
			// data is passed only when it is the LimitPhoneTimeData that code 103 or the arguments
			// stored; any other type, such as a restored tab's other data, passes null.
			child = Fragment_Setting_Time_Total.newInstance(data instanceof LimitPhoneTimeData ? (LimitPhoneTimeData)data : null, product, serial);
		}
		else if ("Setting_Time_BlockTimeSchedule".equalsIgnoreCase(tag))
		{
			// Code 100 stores a BlockScheduleAll for this branch. The start tab's arguments may
			// also carry one; any other type passes null.
			child = Fragment_Setting_Time_BlockTimeSchedule.newInstance(data instanceof BlockScheduleAll ? (BlockScheduleAll) data : null, product, serial);
		}
		else if ("Setting_Time_TempAllow".equalsIgnoreCase(tag))
		{
			// The temporary-allowance tab is built from product and serial alone, with no
			// prefetched data.
			child = Fragment_Setting_Time_TempAllow.newInstance(product, serial);
		}

		// Any popup held in the shared static field is dismissed and cleared before the content is
		// swapped.
		if (Activity_Main.m_PopupView != null)
		{
			Activity_Main.m_PopupView.dismiss();
			Activity_Main.m_PopupView = null;
		}

		fManager.beginTransaction().replace(R.id.layout_child_contents, child, tag).commit();
		// Highlights from the tag argument rather than the new child, because commit() runs the
		// transaction later.
		updateTabSelection(tag);
	}

	@Override
	public void onClick(View v)
	{
		int nId = v.getId();

		if (nId == R.id.ll_Tab_TotalTime)
		{//기기 전체 제한
			// The selected state doubles as the marker for the tab already shown, so clicking the
			// current tab does nothing.
			if (totalTimeTab.isSelected()) return;

			// Hidden again by the handler when code 103 or an error code 8000 to 8003 arrives.
			xkLoading.ShowLoadingView(true);
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						String product;
						String serial;

						if (favorite == null)
						{
							product = xkInfo.GetSelectProductData().GetProduct();
							serial = xkInfo.GetSelectProductData().GetSerial();
						}
						else
						{
							product = favorite.GetProduct();
							serial = favorite.GetSerial();
						}
						LimitPhoneTimeData timeData = Fragment_Setting_Time_Total.GetLimitPhoneTimeOptionData(product, serial);

						Message msg = handler.obtainMessage();
						msg.what = 103;
						msg.obj = timeData;
						handler.sendMessage(msg);
					}
					catch (xkException e)
					{
						// The error type becomes the message code, so codes 8000 to 8003 reach the
						// dialog branches of handleMessage.
						String strErrorMsg = e.GetErrorMessage();
						int nErrorCode = e.GetErrorType();

						Message msg = handler.obtainMessage();
						msg.what = nErrorCode;
						msg.obj = strErrorMsg;
						handler.sendMessage(msg);
					}
				}
			}).start();
		}
		else if (nId == R.id.ll_Tab_BlockTimeScedule)

		{//금지 시간 표시
			if (blockTimeTab.isSelected()) return;

			xkLoading.ShowLoadingView(true);
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					ArrayList<BlockTimeSchedule> ScheduleList = null;
					String product;
					String serial;
					try
					{
						if (favorite == null)
						{
							product = xkInfo.GetSelectProductData().GetProduct();
							serial = xkInfo.GetSelectProductData().GetSerial();
						}
						else
						{
							product = favorite.GetProduct();
							serial = favorite.GetSerial();
						}

						ScheduleList = Fragment_Setting_Time_BlockTimeSchedule.GetBlockTimeSchedule(product, serial);
						// The fetched list is wrapped in one BlockScheduleAll, which the 100 case
						// stores and showChildFragment passes to the block tab.
						BlockScheduleAll data = new BlockScheduleAll(ScheduleList);
						Message msg = handler.obtainMessage();
						msg.what = 100;
						msg.obj = data;
						handler.sendMessage(msg);

					}
					catch (xkException e)
					{
						String strErrorMsg = e.GetErrorMessage();
						int nErrorCode = e.GetErrorType();

						Message msg = handler.obtainMessage();
						msg.what = nErrorCode;
						msg.obj = strErrorMsg;
						handler.sendMessage(msg);
					}
				}
			}).start();
		}
		else if (nId == R.id.ll_Tab_TempAllowTime)

		{//임시 허용시간 표시
			if (tempAllowTab.isSelected()) return;
			showChildFragment("Setting_Time_TempAllow");
		}
		else if (nId == R.id.ButtonTimeOnOffDummy)
		{
			// The dummy button sits over the switch and computes the new state as the inverse of
			// the switch's current check. The switch is flipped before the save thread starts.
			boolean enabled = !switchOnOff.isChecked();

			if (enabled)
			{
				switchOnOff.checked(true);
			}
			else
			{
				switchOnOff.unChecked(true);
			}

			String product;
			String serial;

			if (favorite == null)
			{
				product = xkInfo.GetSelectProductData().GetProduct();
				serial = xkInfo.GetSelectProductData().GetSerial();
			}
			else
			{
				product = favorite.GetProduct();
				serial = favorite.GetSerial();
			}

			saveLimitOption(product, serial, enabled);
		}
	}

	/**
	 * Saves the Limit_Phone option on a worker thread. On success it records the state, shows the
	 * server message as a toast, mirrors "ON" or "OFF" into the selected product and sends 106. On
	 * failure the Result node and message are turned into an xkException, whose type and message
	 * are sent instead.
	 */
	private void saveLimitOption(final String product, final String serial, final boolean enabled)
	{
		xkLoading.ShowLoadingView(true);
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				String strResponse = NetworkMan.SaveMobileLimitTimeOptionData(product, serial, "Limit_Phone", enabled);
				xkJSONParser parser = new xkJSONParser(strResponse);

				if (parser.IsSuccess())
				{
					// Assigned before 106 is sent, so setOptionEnabled in the handler applies the
					// saved value.
					limitOptionEnabled = enabled;

					try
					{
						// Exceptions from the toast are dropped so that the state update and
						// message 106 still happen.
						xkUtil.ShowToast(parser.GetMessage());
					}
					catch (Exception ignore)
					{
					}

					// Only the selected product record is updated, even when the change was made
					// through a favorite.
					if(xkInfo.GetSelectProductData() != null)
					{
						xkInfo.GetSelectProductData().SetLimitPhone(enabled ? "ON" : "OFF");
					}

					handler.sendEmptyMessage(106);
				}
				else
				{
					String errorMessage = parser.GetMessage();
					String errorCode = parser.GetNodeValue("Result");
					xkException e = new xkException(errorCode, errorMessage);
					Message msg = handler.obtainMessage();
					msg.what = e.GetErrorType();
					msg.obj = e.GetErrorMessage();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/**
	 * Hides the loading view for each handled code. Codes 8000 to 8003 show the message in a
	 * dialog; 103 and 100 store the payload and open their tab; 106 reapplies the switch state.
	 * Any exception thrown while handling is swallowed.
	 */
	@Override
	public void handleMessage(Message msg)
	{
		try
		{
			switch (msg.what)
			{
				// GetLimitTimeOptionData throws code 8000 with this text when it is called on the
				// main thread.
				case 8000: //It is Main thread
				case 8001:
				case 8003:
				{
					xkLoading.ShowLoadingView(false);
					String strMsg = msg.obj.toString();
					new xkDialog.Builder(getActivity()).SetMessage(strMsg)
							.SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								dialog.dismiss();
							}
						}).Show();
				}
				break;

				// Whether confirmed or cancelled, the dialog runs the session-failure routine and
				// finishes the host activity.
				case 8002: //Session Error Message
				{
					xkLoading.ShowLoadingView(false);
					String strMsg = msg.obj.toString();
					new xkDialog.Builder(getActivity()).SetMessage(strMsg)
							.SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								xkMan.ProcessSessionFail();
								getActivity().finish();
								dialog.dismiss();
							}
						}).SetOnCancelListener(new DialogInterface.OnCancelListener()
						{
							@Override
							public void onCancel(DialogInterface dialog)
							{
								xkMan.ProcessSessionFail();
								getActivity().finish();
								dialog.dismiss();
							}
						}).Show();
				}
				break;

				case 103: //기기 전체 제한
				{
					xkLoading.ShowLoadingView(false);
					// The payload replaces data so the type check in showChildFragment passes it
					// to the total-time child.
					data = msg.obj;
					showChildFragment("Setting_Time_Total");
				}
				break;

				case 100: //금지 시간 표시
				{
					xkLoading.ShowLoadingView(false);
					data = msg.obj;
					showChildFragment("Setting_Time_BlockTimeSchedule");
				}
				break;

				case 106:
				{
					xkLoading.ShowLoadingView(false);
					setOptionEnabled(limitOptionEnabled);
				}
				break;
			}
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		xkMan.FinishImageLoader();
	}

	/**
	 * Must run off the main thread, where it throws code 8000. The option counts as on only when
	 * the Limit_Phone value under Update equals "ON" ignoring case. For example, "on" gives true,
	 * while "OFF" or a missing value gives false. It accepts either an update or a success
	 * response; any other response throws with the parser's error result and message.
	 */
	public static boolean GetLimitTimeOptionData(String product, String serial) throws xkException
	{
		if (Looper.getMainLooper() == Looper.myLooper())
		{
			throw new xkException(8000, "It is Main Thread");
		}

		String strResponse = NetworkMan.GetMobileLimitTimeOptionData(product, serial);
		xkJSONParser parser = new xkJSONParser(strResponse);

		if (parser.IsUpdate() || parser.IsSuccess())
		{
			String update = parser.GetNodeValue("Update", "Limit_Phone");
			return "ON".equalsIgnoreCase(update);
		}
		else
		{
			throw new xkException(parser.GetErrorResult(), parser.GetMessage());
		}
	}
}
