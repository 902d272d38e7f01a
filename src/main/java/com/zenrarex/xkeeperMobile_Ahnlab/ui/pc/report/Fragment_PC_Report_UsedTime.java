/*
 * Shows PC and Internet usage-time reports as two tabs, each hosting a child fragment in
 * layout_child_contents. Report data arrives through the arguments or is fetched on a background
 * thread by loadReportData, which calls the static GetUsedTimeReportData and posts a result code
 * to the xkHandler; handleMessage then hides the loading view and either shows an error dialog or
 * switches to the fetched tab. showChildFragment creates each child once, swaps it into the
 * container and updates the tab buttons, and the visible tab is saved across recreation. The
 * static methods do network work and refuse to run on the main thread.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkDebug;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ServerTimeManager;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.FavoriteData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.usedtime.Fragment_PC_Report_UsedTime_Internet;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.usedtime.Fragment_PC_Report_UsedTime_PC;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.usedtime.PC_ReportUsedTimeData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.usedtime.UsedTimeData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class Fragment_PC_Report_UsedTime extends LegacyFragment implements View.OnClickListener, OnHandlerMessage {
	public static final String							TAG = "PC_Report_UsedTime";

	private FavoriteData								favorite = null;
	// PC Report Data
	private PC_ReportUsedTimeData						reportData = null;
	/**
	 * Messages posted here from the loading thread are delivered to this fragment's handleMessage,
	 * since the fragment is passed in as the OnHandlerMessage.
	 */
	private xkHandler									handler = new xkHandler(this);
	/**
	 * Set only from saved state in onCreate; when present it overrides both the default tab and
	 * the favorite's tab in onCreateView.
	 */
	private String										lastFragmentTag = null;
	// 탭 버튼 및 하위 fragment
	private RelativeLayout pcButton;
	private RelativeLayout internetButton;
	/**
	 * Both children are created lazily in showChildFragment and reused on later tab switches.
	 */
	private Fragment_PC_Report_UsedTime_PC fragmentPC = null;                // 이용 시간 - PC
	private Fragment_PC_Report_UsedTime_Internet fragmentInternet = null;        // 이용 시간 - 인터넷


	public static Fragment_PC_Report_UsedTime newInstance(PC_ReportUsedTimeData reportData) {
		return newInstance(null, reportData);
	}


	/**
	 * Either value may be null; a missing report is fetched per tab when its button is pressed.
	 */
	public static Fragment_PC_Report_UsedTime newInstance(FavoriteData favorite, PC_ReportUsedTimeData reportData) {
		Fragment_PC_Report_UsedTime fragment = new Fragment_PC_Report_UsedTime();

		Bundle args = new Bundle();
		args.putParcelable("LegacyFragment.EXTRA_FAVORITE", favorite);
		args.putParcelable("Fragment_PC_Report_UsedTime.EXTRA_REPORT_USED_TIME_DATA", reportData);
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Restored before the arguments so onCreateView can reopen the tab that was visible before
		// recreation.
		if (savedInstanceState != null) {
			lastFragmentTag = savedInstanceState.getString("Fragment_PC_Report_UsedTime.EXTRA_LAST_FRAGMENT_TAG");
		}

		Bundle args = resolveArguments(savedInstanceState);

		if (args != null) {
			favorite = args.getParcelable("LegacyFragment.EXTRA_FAVORITE");
			reportData = args.getParcelable("Fragment_PC_Report_UsedTime.EXTRA_REPORT_USED_TIME_DATA");
		}
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Only the two known child types are recorded; any other content leaves the key unset, so
		// the default tab is shown after recreation.
		Fragment fragment = getFragmentManager().findFragmentById(R.id.layout_child_contents);

		if (fragment != null) {
			if (fragment instanceof Fragment_PC_Report_UsedTime_PC) {
				outState.putString("Fragment_PC_Report_UsedTime.EXTRA_LAST_FRAGMENT_TAG", "PC_Report_UsedTime_PC");
			} else if (fragment instanceof Fragment_PC_Report_UsedTime_Internet) {
				outState.putString("Fragment_PC_Report_UsedTime.EXTRA_LAST_FRAGMENT_TAG", "PC_Report_UsedTime_Internet");
			}
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.layout_report_pc_usedtime, container, false);

		// With no selected product and no favorite, the layout is returned without buttons or
		// child content.
		if ((xkInfo.GetSelectProductData() == null) && (favorite == null)) {
			return v;
		}

		bindButtons(v);
		// PC is the default tab; a favorite replaces it with its own tag and also sets the
		// activity title to its label.
		String tag = "PC_Report_UsedTime_PC";

		if (favorite != null) {
			((TextView)getActivity().findViewById(R.id.tv_Title)).setText(favorite.GetLabel());
			tag = favorite.GetTag();
		}

		if (lastFragmentTag != null) {
			showChildFragment(lastFragmentTag);
		} else {
			showChildFragment(tag);
		}
		return v;
	}


	// 버튼 및 영역 View 값을 가져온다.
	private void bindButtons(View v) {
		pcButton = (RelativeLayout) v.findViewById(R.id.rl_btn_UsedTime_PC);
		internetButton = (RelativeLayout) v.findViewById(R.id.rl_btn_UsedTime_Internet);
		pcButton.setOnClickListener(this);
		internetButton.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		int resId = v.getId();

		if (resId == R.id.rl_btn_UsedTime_PC) {
			// Pressing the tab already shown does nothing; otherwise the PC list is fetched first
			// if it has not been loaded yet.
			if (pcButton.isSelected()) {
				return;
			} else {
				// PC가 비어있으면 PC report 를 조회한후 보여준다
				if ((reportData == null) || (reportData.GetPCUsedTimeList() == null)) {
					loadReportData("Computer");
				} else {
					showChildFragment("PC_Report_UsedTime_PC");
				}
			}
		} else if (resId == R.id.rl_btn_UsedTime_Internet) {
			if (internetButton.isSelected()) {
				return;
			} else {
				// 인터넷 Report 가 없으면 조회한다.
				if ((reportData == null) || (reportData.GetInternetUsedTimeList() == null)) {
					loadReportData("Internet");
				} else {
					showChildFragment("PC_Report_UsedTime_Internet");
				}
			}
		}
	}


	private void updateButtonSelection(String tag) {
		// 버튼을 모두 비선택상태로 설정
		pcButton.setSelected(false);
		internetButton.setSelected(false);

		// TAG 가 일치하는 버튼만 선택상태로 지정한다.
		if ("PC_Report_UsedTime_PC".equalsIgnoreCase(tag)) {
			pcButton.setSelected(true);
		} else if ("PC_Report_UsedTime_Internet".equalsIgnoreCase(tag)) {
			internetButton.setSelected(true);
		}
	}


	// 화면교체 / 메모리 복귀시
	private void showChildFragment(String tag) {
		FragmentManager fm = getActivity().getSupportFragmentManager();
		// Device identity comes from the favorite when present, otherwise from the globally
		// selected product, and reaches a child only when that child is first created.
		String productName = "";
		String serialNumber = "";
		Fragment fragment = null;

		if (favorite == null) {
			productName = xkInfo.GetSelectProductData().GetProduct();
			serialNumber = xkInfo.GetSelectProductData().GetSerial();
		} else {
			productName = favorite.GetProduct();
			serialNumber = favorite.GetSerial();
		}

		if ("PC_Report_UsedTime_PC".equalsIgnoreCase(tag)) {
			if (fragmentPC == null) {
				// The child keeps the reportData reference held at its creation; later loads that
				// merge into an existing reportData update that same object.
				fragmentPC = Fragment_PC_Report_UsedTime_PC.newInstance(reportData, productName, serialNumber);
			}

			fragment = fragmentPC;
		} else if ("PC_Report_UsedTime_Internet".equalsIgnoreCase(tag)) {
			if (fragmentInternet == null) {
				fragmentInternet = Fragment_PC_Report_UsedTime_Internet.newInstance(reportData, productName, serialNumber);
			}

			fragment = fragmentInternet;
		}

		// replace drops the current child from the container and adds the chosen one under the
		// tag, after which the matching button is marked.
		fm.beginTransaction()
			.replace(R.id.layout_child_contents, fragment, tag)
			.commit();
		// 선택된 탭의 버튼을 selected 처리한다.
		updateButtonSelection(tag);
	}


	public static PC_ReportUsedTimeData GetUsedTimeReportData(String productName, String serialNumber, String type, int deviceNo) throws xkException {
		// Covers the server's current day plus the six days before it: 6 * 24 * 3600 * 1000 =
		// 518,400,000 ms, which still fits in an int. The device number is passed through and
		// duration is fixed at 20.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		String endDate = sdf.format(ServerTimeManager.getInstance().getTime());
		String startDate = sdf.format(ServerTimeManager.getInstance().getTime() - 6 * 24 * 3600 * 1000);	// 6일전
		return GetUsedTimeReportData(productName, serialNumber, type, startDate, endDate, deviceNo, 20);
	}


	// 이용 시간 조회
	public static PC_ReportUsedTimeData GetUsedTimeReportData(String productName, String serialNumber, String type, String startDate, String endDate, int deviceNo, int duration) throws xkException {
		// 반드시 NetWork 로부터 시작되는 함수임 so Looper.getMainLooper() = Looper.myLooper()이면 오류
		if (Looper.getMainLooper() == Looper.myLooper()) {
			xkDebug.e("xkThread", "Main Looper");
			throw new xkException(8000, "Looper MainThread Error");
		}

		String data = NetworkMan.GetUsedTimeReportData(productName, serialNumber, type, startDate, endDate, deviceNo, duration);
		xkJSONParser parser = new xkJSONParser(data);

		// On failure the response's Result node becomes the exception's error type and the
		// parser's message its text.
		if (parser.IsSuccess() == false) {
			data = parser.GetNodeValue("Result");
			throw new xkException(data, parser.GetMessage());
		}

		// The date range is copied into the result before parsing so callers know which range was
		// fetched.
		PC_ReportUsedTimeData usedTimeData = new PC_ReportUsedTimeData();
		usedTimeData.SetStartDate(startDate);
		usedTimeData.SetEndDate(endDate);
		// One UsedTimeData is added per element of the Items array, holding its Date and Time as
		// given; an empty array gives an empty list.
		int avgTime = parser.GetNodeValue_Int("Average");
		ArrayList<UsedTimeData> listUsedTimeData = new ArrayList<>();
		parser.SetTag("Items");
		int cnt = parser.GetNodeCnt();

		for (int i = 0 ; i < cnt ; i += 1) {
			String date = parser.GetNodeArrayValue(i, "Date");
			int time = parser.GetNodeArrayValue_Int(i, "Time");
			UsedTimeData tempTime = new UsedTimeData(date, time);
			listUsedTimeData.add(tempTime);
		}

		// The type, compared ignoring case, picks which half of the result is filled; any other
		// type returns an object with only the dates set.
		if ("Computer".equalsIgnoreCase(type)) {
			usedTimeData.SetPCUsedTimeList(listUsedTimeData);
			usedTimeData.SetPCAvgTimeMin(avgTime);
		} else if ("Internet".equalsIgnoreCase(type)) {
			usedTimeData.SetInternetUsedTimeList(listUsedTimeData);
			usedTimeData.SetInternetAvgTimeMin(avgTime);
		}

		return usedTimeData;
	}


	private void loadReportData(final String type) {
		xkLoading.ShowLoadingView(true);

		// The request runs on a new thread because GetUsedTimeReportData throws on the main
		// looper; it always asks for device number 0.
		Thread th = new Thread(new Runnable() {
			@Override
			public void run() {
				String productName = "";
				String serialNumber = "";

				if (favorite == null) {
					productName = xkInfo.GetSelectProductData().GetProduct();
					serialNumber = xkInfo.GetSelectProductData().GetSerial();
				} else {
					productName = favorite.GetProduct();
					serialNumber = favorite.GetSerial();
				}

				try {
					PC_ReportUsedTimeData tempData = GetUsedTimeReportData(productName, serialNumber, type,0);

					// The first fetch adopts the whole result; later fetches copy only the fetched
					// type into the existing reportData so the other tab's data is kept.
					// reportData is written here on the background thread and read on the UI side
					// in onClick and showChildFragment.
					if (reportData == null) {
						reportData = tempData;
					} else {
						if ("Computer".equalsIgnoreCase(type)) {
							reportData.SetPCUsedTimeList(tempData.GetPCUsedTimeList());
							reportData.SetPCAvgTimeMin(tempData.GetPCAvgTimeMin());
						} else if ("Internet".equalsIgnoreCase(type)) {
							reportData.SetInternetUsedTimeList(tempData.GetInternetUsedTimeList());
							reportData.SetInternetAvgTimeMin(tempData.GetInternetAvgTimeMin());
						}
					}

					// 1106 and 1107 tell handleMessage which tab to show once the data is in
					// place.
					if ("Computer".equalsIgnoreCase(type)) {
						handler.sendEmptyMessage(1106);
					} else if ("Internet".equalsIgnoreCase(type)) {
						handler.sendEmptyMessage(1107);
					}
				} catch (xkException e) {
					// Failures carry the exception's error type as what and its message as obj,
					// matching the error cases in handleMessage.
					Message msg = handler.obtainMessage();
					msg.what = e.GetErrorType();
					msg.obj = e.GetErrorMessage();
					handler.sendMessage(msg);
				}
			}});
		th.start();
	}


	@Override
	public void handleMessage(Message msg) {
		try {
			// Codes 8000, 8001, 8003 and 8004 show the message with a single OK button; 8002 ends
			// the session instead.
			switch(msg.what) {
				case 8001:
				case 8004:
				case 8003:
				case 8000:
					xkLoading.ShowLoadingView(false);

					// 에러메시지 표시
					xkDialog.Builder builder = new xkDialog.Builder(getActivity())
							.SetMessage(msg.obj.toString())
							.SetOnClickLeftBtnListener(R.string.Message_OK, null);
					builder.Show();
					break;

				case 8002:
					// Both pressing OK and cancelling the dialog run xkMan.ProcessSessionFail and
					// finish the activity, so the user cannot stay on this screen after this code.
					new xkDialog.Builder(getActivity())
							.SetMessage(msg.obj.toString())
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
							}).Show();

					xkLoading.ShowLoadingView(false);
					break;

				// Success codes from loadReportData: hide the loading view and switch to the tab
				// whose data just arrived.
				case 1106:
					xkLoading.ShowLoadingView(false);
					showChildFragment("PC_Report_UsedTime_PC");
					break;

				case 1107:
					xkLoading.ShowLoadingView(false);
					showChildFragment("PC_Report_UsedTime_Internet");
					break;
			}
		} catch(Exception e) {
		}
	}


	/**
	 * Sends a delete request for the given product, serial, type and date range; it returns
	 * nothing on success, throws xkException with the server's Result and message on failure, and
	 * like the fetch must run off the main thread.
	 */
	public static void RequestDeleteReportData(String productName, String serialNumber, String type, String startDate, String endDate) throws xkException {
		// 반드시 NetWork 로부터 시작되는 함수임 so Looper.getMainLooper() = Looper.myLooper()이면 오류
		if (Looper.getMainLooper() == Looper.myLooper()) {
			xkDebug.e("xkThread", "Main Looper");
			throw new xkException(8000, "Looper MainThread Error");
		}

		String data = NetworkMan.RequestDeletePCUsedTimeReportData(productName, serialNumber, type, startDate, endDate);
		xkJSONParser parser = new xkJSONParser(data);

		if (parser.IsSuccess() == false) {
			data = parser.GetNodeValue("Result");
			throw new xkException(data, parser.GetMessage());
		}
	}

}
