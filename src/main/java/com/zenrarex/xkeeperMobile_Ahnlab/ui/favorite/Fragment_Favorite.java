/*
 * Shows the saved favorites as a list and, when one is tapped, opens the screen that favorite
 * points to for its device. Most entries are handled in three steps. A background thread fetches
 * the data for the entry's tag, then posts message 602 to the handler carrying that data and the
 * FavoriteData. handleMessage then builds the fragment by device type and tag and swaps it into
 * the content area. Today-report entries instead load a web page in an off-screen xkWebView and
 * swap in the report fragment once the page finishes. Failures travel as handler messages whose
 * what is the error type, and handleMessage turns them into dialogs.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.http.xkhttpSend;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkDebug;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ServerTimeManager;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.Fragment_Location;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.alarm.Fragment_Location_Alram;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.Activity_Main;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.DashBoardData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.Fragment_Main;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.Fragment_Report_Block;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.Fragment_Report_Monitor;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.Fragment_Report_Today;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportBlockData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportMonitorData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.Fragment_BlockMan;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blockapp.Fragment_BlockMan_App;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blocksite.Fragment_BlockMan_Site;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blockvideo.Fragment_BlockMan_Video;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.Fragment_Time_Menu;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime.BlockScheduleAll;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime.BlockTimeSchedule;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime.Fragment_Setting_Time_BlockTimeSchedule;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.total.Fragment_Setting_Time_Total;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.unlimited.Fragment_UnlimitedApp;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.unlimited.UnlimitAppData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.news.Fragment_News;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.livescreen.Fragment_PC_Livescreen;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.livescreen.LiveScreenOptionData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Activity_Main_PC;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Fragment_Main_PC;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.Fragment_PC_Report_Blocked;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.Fragment_PC_Report_Monitor;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.Fragment_PC_Report_Today;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.Fragment_PC_Report_UsedTime;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.PC_ReportBlockedData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.PC_ReportMonitorData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.livescreen.Fragment_PC_Report_LiveScreen;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.livescreen.PC_ReportLiveScreenData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.usedtime.PC_ReportUsedTimeData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.Fragment_PC_Setting_Block;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.config.Fragment_PC_Setting_Block_Config;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.keyword.Fragment_PC_Setting_Block_Keyword;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.program.Fragment_PC_Setting_Block_Program;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.site.Fragment_PC_Setting_Block_Site;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.videoucc.Fragment_PC_Setting_Block_VideoUCC;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.internettime.Fragment_InternetTime;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.internettime.blocktime.Fragment_PC_Setting_InternetTime_BlockTimeSchedule;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.internettime.total.Fragment_PC_Setting_InternetTime_Total;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.pctime.Fragment_PCTime;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.pctime.blocktime.Fragment_PC_Setting_PCTime_BlockTimeSchedule;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.pctime.config.Fragment_PC_Setting_PCTime_Config;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.pctime.total.Fragment_PC_Setting_PCTime_Total;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.policy.Fragment_Policy;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.OnWebEventListener;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.xkWebView;
import com.zenrarex.xkeeperMobile_Ahnlab.xkDBMan;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Both entry points, list clicks and handler messages, land here. handleMessage is where every
 * loader result, web view error and deletion turns into a change on screen.
 */
public class Fragment_Favorite extends LegacyFragment implements AdapterView.OnItemClickListener, OnHandlerMessage {
	public static final String TAG = "Favorite";
	private ListView listView = null;
	/**
	 * Read from the arguments in onCreate and left null when no argument bundle resolves. The same
	 * instance goes to the adapter, and handleMessage case 601 removes from it before calling
	 * notifyDataSetChanged.
	 */
	private ArrayList<FavoriteData> favoriteList;
	private ListItem_Favorite favoriteAdapter = null;

	/**
	 * Bound to this fragment as its OnHandlerMessage, so every message posted by the worker
	 * threads, the web view callbacks and the fragments given this handler ends in handleMessage.
	 */
	private xkHandler handler = new xkHandler(this);
	
	/**
	 * Stores the list under the same key onCreate reads back, so the two string literals must stay
	 * identical or the fragment comes up with no list.
	 */
	public static Fragment_Favorite newInstance(ArrayList<FavoriteData> list) {
		Fragment_Favorite fragment = new Fragment_Favorite();
		
		Bundle args = new Bundle();
		args.putParcelableArrayList("com.zenrarex.xkeeperMobile.EXTRA_FAVORITE_LIST", list);
		fragment.setArguments(args);
		
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// resolveArguments is given the saved state. When it yields null, favoriteList stays null
		// and setupListView later skips all list setup.
		Bundle arg = resolveArguments(savedInstanceState);
		if(arg != null) {
			favoriteList = arg.getParcelableArrayList("com.zenrarex.xkeeperMobile.EXTRA_FAVORITE_LIST");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_favorite, container, false);

		setupListView(view);

		return view;
	}

	private void setupListView(View view) {
		// With no list, the list view gets neither adapter nor click listener, so onItemClick
		// cannot fire and favoriteAdapter stays null.
		if(favoriteList == null){
			return;
		}

		listView = (ListView) view.findViewById(R.id.lv_Favorite);
		listView.setOnItemClickListener(this);

		// The title view belongs to the hosting activity's layout, not this fragment's inflated
		// view, so it is looked up through getActivity.
		TextView textView = (TextView) getActivity().findViewById(R.id.tv_Title);
		textView.setText(R.string.Select_Favorite);

		favoriteAdapter = new ListItem_Favorite(getActivity(), favoriteList, handler);
		// The empty layout is set before the adapter, so a list of zero favorites shows that
		// layout instead of a blank list.
		listView.setEmptyView(view.findViewById(R.id.layout_empty));
		listView.setAdapter(favoriteAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Dispatch order matters. The two today-report tags are tested first and handled with a
		// web view. Only other tags fall through to the device-type loaders, and a type that is
		// neither Mobile nor PC does nothing.
		final FavoriteData favoriteData = favoriteAdapter.getItem(position);
		String deviceType = favoriteData.GetType();
		
		// The mobile today report is a web page. It is loaded before the fragment exists so the
		// fragment can receive an already loaded web view.
		if ("Report_Today".equalsIgnoreCase(favoriteData.GetTag())) {
			// When offline, an 8004 error carrying the network-connect text is posted instead of
			// loading. That sends it through the same dialog branch in handleMessage as the other
			// errors.
			if (!xkhttpSend.IsNetworkAvailable(getActivity())) {
				xkException ex = new xkException(8004, getString(R.string.ErrorMessage_NetworkConnect));
				Message msg = handler.obtainMessage();
				msg.what = ex.GetErrorType();
				msg.obj = ex.GetErrorMessage();
				handler.sendMessage(msg);
				return;
			}

			// Wrapping the activity in a MutableContextWrapper allows the web view's base context
			// to be replaced through setBaseContext without rebuilding the view.
			final xkWebView webView = new xkWebView(new MutableContextWrapper(getActivity()));
			webView.SetEventListener(new OnWebEventListener() {
				@Override
				public void OnPageStarted(WebView webView, String url, Bitmap favicon) {
				}

				@Override
				public void OnPageFinished(WebView view, String url) {
					// Runs when the page finishes. It hides the loading view, creates the report
					// fragment, hands it this handler and the loaded web view, and then replaces
					// the content area with it.
					xkLoading.ShowLoadingView(false);

					LegacyFragment fragment = Fragment_Report_Today.newInstance(favoriteData);
					if(fragment != null) {
						((Fragment_Report_Today)fragment).setHDParent(handler);
						((Fragment_Report_Today)fragment).setWebView(webView);
					}

					FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
					// The tag Report_Today is given so the fragment manager can find this fragment
					// by that name.
					ft.replace(R.id.layout_contents, fragment, "Report_Today");
					ft.commit();
				}

				@Override
				public void OnAlert(WebView webView, String url, String message, JsResult result) {
				}

				@Override
				public void OnConfirm(WebView webView, String url, String message, final JsResult result) {
				}

				@Override
				public void OnError(WebView webView, String description, String failingUrl, String originUrl) {
					xkException ex = new xkException(8004, getString(R.string.ErrorMessage_NetworkConnect));
					Message msg = handler.obtainMessage();
					msg.what = ex.GetErrorType();
					msg.obj = ex.GetErrorMessage();
					handler.sendMessage(msg);
				}
			});

			// The date comes from the server clock, not the device clock. It is formatted as
			// yyyy-MM-dd with Locale.US so the digits and separators do not change with the device
			// language.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
			String today = dateFormat.format(ServerTimeManager.getInstance().getTime());
			// The query carries the account ID, the favorite's product and serial, and the server
			// date.
			String url = "https://service.example/manager/WebView/Report/index" + String.format("?ID=%s&Product=%s&Serial=%s&Date=%s",
					xkInfo.GetID(), favoriteData.GetProduct(), favoriteData.GetSerial(), today);

			// The session parameters from xkMan are sent along with the page request.
			webView.loadUrl(url, xkMan.GetSessionParam());
		}
		else if ("PC_Report_Today".equalsIgnoreCase(favoriteData.GetTag())) {
			if (!xkhttpSend.IsNetworkAvailable(getActivity())) {
				xkException ex = new xkException(8004, getString(R.string.ErrorMessage_NetworkConnect));
				Message msg = handler.obtainMessage();
				msg.what = ex.GetErrorType();
				msg.obj = ex.GetErrorMessage();
				handler.sendMessage(msg);
				return;
			}

			final xkWebView webView = new xkWebView(new MutableContextWrapper(getActivity()));
			webView.SetEventListener(new OnWebEventListener() {
				@Override
				public void OnPageStarted(WebView webView, String url, Bitmap favicon) {
				}

				@Override
				public void OnPageFinished(WebView view, String url) {
					xkLoading.ShowLoadingView(false);

					LegacyFragment fragment = Fragment_PC_Report_Today.newInstance(favoriteData);
					if(fragment != null) {
						((Fragment_PC_Report_Today)fragment).setHDParent(handler);
						((Fragment_PC_Report_Today)fragment).setWebView(webView);
					}

					FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
					ft.replace(R.id.layout_contents, fragment, "PC_Report_Today");
					ft.commit();
				}

				@Override
				public void OnAlert(WebView webView, String url, String message, JsResult result) {
				}

				@Override
				public void OnConfirm(WebView webView, String url, String message, final JsResult result) {
				}

				@Override
				public void OnError(WebView webView, String description, String failingUrl, String originUrl) {
					xkException ex = new xkException(8004, getString(R.string.ErrorMessage_NetworkConnect));
					Message msg = handler.obtainMessage();
					msg.what = ex.GetErrorType();
					msg.obj = ex.GetErrorMessage();
					handler.sendMessage(msg);
				}
			});

			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
			String today = dateFormat.format(ServerTimeManager.getInstance().getTime());
			String url = "https://service.example/manager/WebView/Report/index" + String.format("?ID=%s&Product=%s&Serial=%s&Date=%s&Type=PC",
					xkInfo.GetID(), favoriteData.GetProduct(), favoriteData.GetSerial(), today);

			webView.loadUrl(url, xkMan.GetSessionParam());

		}
		else if ("Mobile".equalsIgnoreCase(deviceType)) {
			loadMobileData(favoriteData);
		} else if ("PC".equalsIgnoreCase(deviceType)) {
			loadPcData(favoriteData);
		}
	}
	
	/**
	 * Called from handleMessage case 602 with the data the mobile loader fetched. The Main test is
	 * a separate if, so a Main tag runs the else-if chain too. Nothing there matches, and the
	 * dashboard fragment is kept.
	 */
	private void showMobileFragment(FavoriteData favoriteData, Object data) {
        LegacyFragment fragment = null;
        String tag = favoriteData.GetTag();
        
        if ("Main".equalsIgnoreCase(tag)) {
			fragment = Fragment_Main.newInstance((DashBoardData) data, favoriteData);
		}

		// This branch adds the fragment hidden instead of replacing the content. handleMessage
		// case 6 later shows whatever fragment occupies layout_contents.
		if ("Report_Today".equalsIgnoreCase(tag)) {
			fragment = Fragment_Report_Today.newInstance(favoriteData);
			if(fragment != null) {
				((Fragment_Report_Today)fragment).setHDParent(handler);
			}

			FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
			ft.add(R.id.layout_contents, fragment, tag).hide(fragment).commit();

			return;
		}
		else if ("Report_Monitor_Time".equalsIgnoreCase(tag)) {
			// The four monitor tags share one factory. They differ only in the category the loader
			// asked for and in the favoriteData passed along.
			fragment = Fragment_Report_Monitor.newInstance(favoriteData, (ReportMonitorData)data);
		}
		else if ("Report_Monitor_App".equalsIgnoreCase(tag)) {
			fragment = Fragment_Report_Monitor.newInstance(favoriteData, (ReportMonitorData)data);
		}
		else if ("Report_Monitor_Site".equalsIgnoreCase(tag)) {
			fragment = Fragment_Report_Monitor.newInstance(favoriteData, (ReportMonitorData)data);
		}
		else if ("Report_Monitor_Video".equalsIgnoreCase(tag)) {
			fragment = Fragment_Report_Monitor.newInstance(favoriteData, (ReportMonitorData)data);
		}
		else if ("Report_Block_App".equalsIgnoreCase(tag)) {
			fragment = Fragment_Report_Block.newInstance(favoriteData, (ReportBlockData)data);
		}
		else if ("Report_Block_Site".equalsIgnoreCase(tag)) {
			fragment = Fragment_Report_Block.newInstance(favoriteData, (ReportBlockData)data);
		}
		else if ("Report_Block_Video".equalsIgnoreCase(tag)) {
			fragment = Fragment_Report_Block.newInstance(favoriteData, (ReportBlockData)data);
		}
		else if ("Report_Block_Payment".equalsIgnoreCase(tag)) {
			fragment = Fragment_Report_Block.newInstance(favoriteData, (ReportBlockData)data);
		}
		else if ("Setting_Time_Total".equalsIgnoreCase(tag)) {
			// The three time tags share the time menu. The limit option the loader stored on
			// favoriteData is passed on its own. For TempAllow the loader sets no data, so data is
			// null.
			fragment = Fragment_Time_Menu.newInstance(favoriteData, data, favoriteData.IsLimitOption());
		}
		else if ("Setting_Time_BlockTimeSchedule".equalsIgnoreCase(tag)) {
			fragment = Fragment_Time_Menu.newInstance(favoriteData, data, favoriteData.IsLimitOption());
		}
		else if ("Setting_Time_TempAllow".equalsIgnoreCase(tag)) {
			fragment = Fragment_Time_Menu.newInstance(favoriteData, data, favoriteData.IsLimitOption());
		}
		else if ("Setting_Block_App".equalsIgnoreCase(tag)) {
			fragment = Fragment_BlockMan.newInstance(favoriteData, data);
		}
		else if ("Setting_Block_Site".equalsIgnoreCase(tag)) {
			fragment = Fragment_BlockMan.newInstance(favoriteData, data);
		}
		else if ("Setting_Block_Video".equalsIgnoreCase(tag)) {
			fragment = Fragment_BlockMan.newInstance(favoriteData, data);
		}
		else if ("Location_Immediate".equalsIgnoreCase(tag)) {
			// Only Location_Alarm gets preloaded data; Immediate and Request arrive here with
			// null.
			fragment = Fragment_Location.newInstance(data, favoriteData);
		}
		else if ("Location_Alarm".equalsIgnoreCase(tag)) {
			fragment = Fragment_Location.newInstance(data, favoriteData);
		}
		else if ("Location_Request".equalsIgnoreCase(tag)) {
			fragment = Fragment_Location.newInstance(data, favoriteData);
		}
		else if ("Setting_UnlimitApp".equalsIgnoreCase(tag)) {
			fragment = Fragment_UnlimitedApp.newInstance((UnlimitAppData)data, favoriteData);
		}
		else if ("News".equalsIgnoreCase(tag)) {
			// Analytics pages are chosen by device type; any other type sends none but still opens
			// the screen.
			if ("PC".equalsIgnoreCase(favoriteData.GetType()))
				xkAnalytics.SendPage(R.string.Analytics_PC_News);
			else if ("Mobile".equalsIgnoreCase(favoriteData.GetType()))
				xkAnalytics.SendPage(R.string.Analytics_Mobile_News);
			fragment = Fragment_News.newInstance(favoriteData, (ArrayList)data);
		}
		else if ("Policy".equalsIgnoreCase(tag)) {
			if ("PC".equalsIgnoreCase(favoriteData.GetType()))
				xkAnalytics.SendPage(R.string.Analytics_PC_Policy);
			else if ("Mobile".equalsIgnoreCase(favoriteData.GetType()))
				xkAnalytics.SendPage(R.string.Analytics_Mobile_Policy);
			fragment = Fragment_Policy.newInstance(favoriteData, (ArrayList)data);
		}

		// The transaction replaces whatever holds layout_contents, this list fragment included,
		// under the favorite's tag. No back-stack entry is added.
		FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.layout_contents, fragment, tag).commit();
	}

	/**
	 * Mirrors showMobileFragment for PC tags and is called from handleMessage case 602. Here the
	 * News and Policy branches send no analytics page.
	 */
	private void showPcFragment(FavoriteData favoriteData, Object data) {
        LegacyFragment fragment = null;
        String tag = favoriteData.GetTag();
        
        if ("PC_Main".equalsIgnoreCase(tag)) {
			fragment = Fragment_Main_PC.newInstance(favoriteData, (DashBoardData)data);
		}

		// Added hidden like the mobile today report; handleMessage case 6 is what makes it
		// visible.
		if ("PC_Report_Today".equalsIgnoreCase(tag)) {
			fragment = Fragment_PC_Report_Today.newInstance(favoriteData);
			if(fragment != null) {
				((Fragment_PC_Report_Today)fragment).setHDParent(handler);
			}

			FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
			ft.add(R.id.layout_contents, fragment, tag).hide(fragment).commit();

			return;
		}
		else if ("PC_Report_LiveScreen".equalsIgnoreCase(tag)) {
			fragment = Fragment_PC_Report_LiveScreen.newInstance(favoriteData, (PC_ReportLiveScreenData)data);
		}
		else if ("PC_Report_UsedTime_PC".equalsIgnoreCase(tag)) {
			// Both used-time tags share one fragment. The loader picks the category, Computer or
			// Internet, by tag.
			fragment = Fragment_PC_Report_UsedTime.newInstance(favoriteData, (PC_ReportUsedTimeData)data);
		}
		else if ("PC_Report_UsedTime_Internet".equalsIgnoreCase(tag)) {
			fragment = Fragment_PC_Report_UsedTime.newInstance(favoriteData, (PC_ReportUsedTimeData)data);
		}
		else if ("PC_Report_Monitor_Program".equalsIgnoreCase(tag)) {
			fragment = Fragment_PC_Report_Monitor.newInstance(favoriteData, (PC_ReportMonitorData)data);
		}
		else if ("PC_Report_Monitor_Site".equalsIgnoreCase(tag)) {
			fragment = Fragment_PC_Report_Monitor.newInstance(favoriteData, (PC_ReportMonitorData)data);
		}
		else if ("PC_Report_Monitor_Video".equalsIgnoreCase(tag)) {
			fragment = Fragment_PC_Report_Monitor.newInstance(favoriteData, (PC_ReportMonitorData)data);
		}
		else if ("PC_Report_Monitor_UCC".equalsIgnoreCase(tag)) {
			fragment = Fragment_PC_Report_Monitor.newInstance(favoriteData, (PC_ReportMonitorData)data);
		}
		else if ("PC_Report_Monitor_Keyword".equalsIgnoreCase(tag)) {
			fragment = Fragment_PC_Report_Monitor.newInstance(favoriteData, (PC_ReportMonitorData)data);
		}
		else if ("PC_Report_Blocked_Program".equalsIgnoreCase(tag)) {
			fragment = Fragment_PC_Report_Blocked.newInstance(favoriteData, (PC_ReportBlockedData)data);
		}
		else if ("PC_Report_Blocked_Site".equalsIgnoreCase(tag)) {
			fragment = Fragment_PC_Report_Blocked.newInstance(favoriteData, (PC_ReportBlockedData)data);
		}
		else if ("PC_Report_Blocked_Video".equalsIgnoreCase(tag)) {
			fragment = Fragment_PC_Report_Blocked.newInstance(favoriteData, (PC_ReportBlockedData)data);
		}
		else if ("PC_Report_Blocked_UCC".equalsIgnoreCase(tag)) {
			fragment = Fragment_PC_Report_Blocked.newInstance(favoriteData, (PC_ReportBlockedData)data);
		}
		else if ("PC_Report_Blocked_Keyword".equalsIgnoreCase(tag)) {
			fragment = Fragment_PC_Report_Blocked.newInstance(favoriteData, (PC_ReportBlockedData)data);
		}
		else if ("PC_Setting_PCTime_Total".equalsIgnoreCase(tag)) {
			// The four PC-time tags open the PC time screen with the Limit_Computer option the
			// loader stored on favoriteData. TempAllow arrives with null data.
			fragment = Fragment_PCTime.newInstance(favoriteData, data, favoriteData.IsLimitOption());
		}
		else if ("PC_Setting_PCTime_BlockTimeSchedule".equalsIgnoreCase(tag)) {
			fragment = Fragment_PCTime.newInstance(favoriteData, data, favoriteData.IsLimitOption());
		}
		else if ("PC_Setting_PCTime_TempAllow".equalsIgnoreCase(tag)) {
			fragment = Fragment_PCTime.newInstance(favoriteData, data, favoriteData.IsLimitOption());
		}
		else if ("PC_Setting_PCTime_Config".equalsIgnoreCase(tag)) {
			fragment = Fragment_PCTime.newInstance(favoriteData, data, favoriteData.IsLimitOption());
		}
		else if ("PC_Setting_InternetTime_Total".equalsIgnoreCase(tag)) {
			// The internet-time tags use the Limit_Internet option instead.
			fragment = Fragment_InternetTime.newInstance(favoriteData, data, favoriteData.IsLimitOption());
		}
		else if ("PC_Setting_InternetTime_BlockTimeSchedule".equalsIgnoreCase(tag)) {
			fragment = Fragment_InternetTime.newInstance(favoriteData, data, favoriteData.IsLimitOption());
		}
		else if ("PC_Setting_InternetTime_TempAllow".equalsIgnoreCase(tag)) {
			fragment = Fragment_InternetTime.newInstance(favoriteData, data, favoriteData.IsLimitOption());
		}
		else if ("PC_Setting_Block_Program".equalsIgnoreCase(tag)) {
			fragment = Fragment_PC_Setting_Block.newInstance(favoriteData, data);
		}
		else if ("PC_Setting_Block_Site".equalsIgnoreCase(tag)) {
			fragment = Fragment_PC_Setting_Block.newInstance(favoriteData, data);
		}
		else if ("PC_Setting_Block_VideoUCC".equalsIgnoreCase(tag)) {
			fragment = Fragment_PC_Setting_Block.newInstance(favoriteData, data);
		}
		else if ("PC_Setting_Block_Keyword".equalsIgnoreCase(tag)) {
			fragment = Fragment_PC_Setting_Block.newInstance(favoriteData, data);
		}
		else if ("PC_Setting_Block_Config".equalsIgnoreCase(tag)) {
			fragment = Fragment_PC_Setting_Block.newInstance(favoriteData, data);
		}
		else if ("PC_LiveScreen".equalsIgnoreCase(tag)) {
			// The live screen factory also takes the product and serial as separate arguments,
			// besides the favoriteData that holds them.
			fragment = Fragment_PC_Livescreen.newInstance((LiveScreenOptionData)data, favoriteData, favoriteData.GetProduct(), favoriteData.GetSerial());
		}
		else if ("News".equalsIgnoreCase(tag)) {
			fragment = Fragment_News.newInstance(favoriteData, (ArrayList)data);
		}
		else if ("Policy".equalsIgnoreCase(tag)) {
			fragment = Fragment_Policy.newInstance(favoriteData, (ArrayList)data);
		}

		FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.layout_contents, fragment, tag).commit();
	}

	/**
	 * Shows the loading view on the calling thread, then fetches the tag's data on a new thread so
	 * the network helpers' main-thread guards pass. On success it posts 602. On an xkException it
	 * posts that exception's type and message, which leads handleMessage to hide the loading view
	 * and show a dialog.
	 */
	private void loadMobileData(final FavoriteData favoriteData) {
		xkLoading.ShowLoadingView(true);

		Thread th = new Thread(new Runnable() {
			@Override
			public void run() {
				String product = favoriteData.GetProduct();
				String serial = favoriteData.GetSerial();
				String tag = favoriteData.GetTag();
				Object obj = null; 
				
				try {
					// The Main test is separate from the chain below, so for Main the chain
					// matches nothing and obj keeps the dashboard data.
					if ("Main".equalsIgnoreCase(tag)) {
						obj = Activity_Main.GetDashboardData(product, serial);
					}
					
					if ("Report_Today".equalsIgnoreCase(tag)) {
						// loaded by the web view, no data needed
					}
					else if ("Report_Monitor_Time".equalsIgnoreCase(tag)) {
						// Each report fetch passes a category string and 0. The video tags ask for
						// Movie, and Report_Block_Payment asks for IAP.
						obj = Fragment_Report_Monitor.GetMonitorReportData(product, serial, "Time", 0);
					}
					else if ("Report_Monitor_App".equalsIgnoreCase(tag)) {
						obj = Fragment_Report_Monitor.GetMonitorReportData(product, serial, "App", 0);
					}
					else if ("Report_Monitor_Site".equalsIgnoreCase(tag)) {
						obj = Fragment_Report_Monitor.GetMonitorReportData(product, serial, "Site", 0);
					}
					else if ("Report_Monitor_Video".equalsIgnoreCase(tag)) {
						obj = Fragment_Report_Monitor.GetMonitorReportData(product, serial, "Movie", 0);
					}
					else if ("Report_Block_App".equalsIgnoreCase(tag)) {
						obj = Fragment_Report_Block.GetBlockReportData(product, serial, "App", 0);
					}
					else if ("Report_Block_Site".equalsIgnoreCase(tag)) {
						obj = Fragment_Report_Block.GetBlockReportData(product, serial, "Site", 0);
					}
					else if ("Report_Block_Video".equalsIgnoreCase(tag)) {
						obj = Fragment_Report_Block.GetBlockReportData(product, serial, "Movie", 0);
					}
					else if ("Report_Block_Payment".equalsIgnoreCase(tag)) {
						obj = Fragment_Report_Block.GetBlockReportData(product, serial, "IAP", 0);
					}
					else if ("Setting_Time_Total".equalsIgnoreCase(tag)) {
						// The limit option is stored on favoriteData before the message is built,
						// so the FavoriteData put in the bundle carries it to showMobileFragment.
						favoriteData.SetLimitOption(Fragment_Favorite.GetMobileLimitTimeOptionData(product, serial));
						obj = Fragment_Setting_Time_Total.GetLimitPhoneTimeOptionData(product, serial);
					}
					else if ("Setting_Time_BlockTimeSchedule".equalsIgnoreCase(tag)) {
						favoriteData.SetLimitOption(Fragment_Favorite.GetMobileLimitTimeOptionData(product, serial));
						ArrayList<BlockTimeSchedule> blockTimeScheduleArray = Fragment_Setting_Time_BlockTimeSchedule.GetBlockTimeSchedule(product, serial);
						// The schedule list is wrapped in BlockScheduleAll, which is what the time
						// menu receives as data.
						obj = new BlockScheduleAll(blockTimeScheduleArray);
					}
					else if ("Setting_Time_TempAllow".equalsIgnoreCase(tag)) {
						favoriteData.SetLimitOption(Fragment_Favorite.GetMobileLimitTimeOptionData(product, serial));
					}
					else if ("Setting_Block_App".equalsIgnoreCase(tag)) {
						obj = Fragment_BlockMan_App.GetBlockAppData(product, serial);
					}
					else if ("Setting_Block_Site".equalsIgnoreCase(tag)) {
						obj = Fragment_BlockMan_Site.GetBlockSiteData(product, serial);
					}
					else if ("Setting_Block_Video".equalsIgnoreCase(tag)) {
						obj = Fragment_BlockMan_Video.GetBlockVideoData(product, serial);
					}
					else if ("Location_Immediate".equalsIgnoreCase(tag)) {
						// no data to preload
					}
					else if ("Location_Alarm".equalsIgnoreCase(tag)) {
						// The only location tag with preloaded data is Location_Alarm.
						obj = Fragment_Location_Alram.GetLocationAlarmSchedule(product, serial);
					}
					else if ("Location_Request".equalsIgnoreCase(tag)) {
						// no data to preload
					}
					else if ("Setting_UnlimitApp".equalsIgnoreCase(tag)) {
						obj = Fragment_UnlimitedApp.GetUnlimitAppData(product, serial);
					}
					else if ("News".equalsIgnoreCase(tag)) {
						// News is keyed by the account ID alone, not by product or serial.
						obj = Fragment_News.GetNewFeedData(xkInfo.GetID());
					}
					else if ("Policy".equalsIgnoreCase(tag)) {
						obj = Fragment_Policy.GetPolicyData();
					}

					// Message 602 is posted even when obj stayed null, as for tags that preload
					// nothing. The tag travels inside favoriteData in the bundle.
					Message msg = handler.obtainMessage();
					msg.what = 602;
					msg.obj = obj;

					Bundle bundle = new Bundle();
					bundle.putParcelable("FavoriteData", favoriteData);
					msg.setData(bundle);

					handler.sendMessage(msg);
				} catch (xkException ex) {
					Message msg = handler.obtainMessage();
					msg.what = ex.GetErrorType();
					msg.obj = ex.GetErrorMessage();
					handler.sendMessage(msg);
				}
			}
		});
		
		th.start();
	}
	
	/**
	 * Same thread-and-message flow as loadMobileData for PC tags. It posts 602 with the data, or
	 * the error type and message on an xkException.
	 */
	private void loadPcData(final FavoriteData favoriteData) {
		xkLoading.ShowLoadingView(true);

		Thread th = new Thread(new Runnable() {
			@Override
			public void run() {
				String product = favoriteData.GetProduct();
				String serial = favoriteData.GetSerial();
				String tag = favoriteData.GetTag();
				Object obj = null; 
				
				try {
					if ("PC_Main".equalsIgnoreCase(tag)) {
						obj = Activity_Main_PC.GetDashboardData(product, serial);
					}
					
					if ("PC_Report_Today".equalsIgnoreCase(tag)) {
						// loaded by the web view, no data needed
					}
					else if ("PC_Report_LiveScreen".equalsIgnoreCase(tag)) {
						obj = Fragment_PC_Report_LiveScreen.GetReportLiveScreenData(product, serial, 0);
					}
					else if ("PC_Report_UsedTime_PC".equalsIgnoreCase(tag)) {
						// The two used-time tags differ only by the category string, Computer or
						// Internet.
						obj = Fragment_PC_Report_UsedTime.GetUsedTimeReportData(product, serial, "Computer", 0);
					}
					else if ("PC_Report_UsedTime_Internet".equalsIgnoreCase(tag)) {
						obj = Fragment_PC_Report_UsedTime.GetUsedTimeReportData(product, serial, "Internet", 0);
					}
					else if ("PC_Report_Monitor_Program".equalsIgnoreCase(tag)) {
						obj = Fragment_PC_Report_Monitor.GetMonitorReportData(product, serial, "Program", 0);
					}
					else if ("PC_Report_Monitor_Site".equalsIgnoreCase(tag)) {
						obj = Fragment_PC_Report_Monitor.GetMonitorReportData(product, serial, "Site", 0);
					}
					else if ("PC_Report_Monitor_Video".equalsIgnoreCase(tag)) {
						obj = Fragment_PC_Report_Monitor.GetMonitorReportData(product, serial, "Movie", 0);
					}
					else if ("PC_Report_Monitor_UCC".equalsIgnoreCase(tag)) {
						obj = Fragment_PC_Report_Monitor.GetMonitorReportData(product, serial, "UCC", 0);
					}
					else if ("PC_Report_Monitor_Keyword".equalsIgnoreCase(tag)) {
						obj = Fragment_PC_Report_Monitor.GetMonitorReportData(product, serial, "Keyword", 0);
					}
					else if ("PC_Report_Blocked_Program".equalsIgnoreCase(tag)) {
						obj = Fragment_PC_Report_Blocked.GetBlockReportData(product, serial, "Program", 0);
					}
					else if ("PC_Report_Blocked_Site".equalsIgnoreCase(tag)) {
						obj = Fragment_PC_Report_Blocked.GetBlockReportData(product, serial, "Site", 0);
					}
					else if ("PC_Report_Blocked_Video".equalsIgnoreCase(tag)) {
						obj = Fragment_PC_Report_Blocked.GetBlockReportData(product, serial, "Movie", 0);
					}
					else if ("PC_Report_Blocked_UCC".equalsIgnoreCase(tag)) {
						obj = Fragment_PC_Report_Blocked.GetBlockReportData(product, serial, "UCC", 0);
					}
					else if ("PC_Report_Blocked_Keyword".equalsIgnoreCase(tag)) {
						obj = Fragment_PC_Report_Blocked.GetBlockReportData(product, serial, "Keyword", 0);
					}
					else if ("PC_Setting_PCTime_Total".equalsIgnoreCase(tag)) {
						// PC-time tags read the Limit_Computer option, and internet-time tags
						// below read Limit_Internet, through the same helper with a different
						// kind.
						favoriteData.SetLimitOption(Fragment_Favorite.GetPCLimitTimeOptionData(product, serial, "Limit_Computer"));
						obj = Fragment_PC_Setting_PCTime_Total.GetComputerLimitTimeData(product, serial);
					}
					else if ("PC_Setting_PCTime_BlockTimeSchedule".equalsIgnoreCase(tag)) {
						favoriteData.SetLimitOption(Fragment_Favorite.GetPCLimitTimeOptionData(product, serial, "Limit_Computer"));
						ArrayList<BlockTimeSchedule> blockTimeScheduleArray = Fragment_PC_Setting_PCTime_BlockTimeSchedule.GetComputerBlockTimeScheduleData(product, serial);
						obj = new BlockScheduleAll(blockTimeScheduleArray);
					}
					else if ("PC_Setting_PCTime_TempAllow".equalsIgnoreCase(tag)) {
						favoriteData.SetLimitOption(Fragment_Favorite.GetPCLimitTimeOptionData(product, serial, "Limit_Computer"));
					}
					else if ("PC_Setting_PCTime_Config".equalsIgnoreCase(tag)) {
						favoriteData.SetLimitOption(Fragment_Favorite.GetPCLimitTimeOptionData(product, serial, "Limit_Computer"));
						// The config tag fetches timezone data as its screen data besides the
						// limit option.
						obj = Fragment_PC_Setting_PCTime_Config.GetTimezoneData(product, serial);
					}
					else if ("PC_Setting_InternetTime_Total".equalsIgnoreCase(tag)) {
						favoriteData.SetLimitOption(Fragment_Favorite.GetPCLimitTimeOptionData(product, serial, "Limit_Internet"));
						obj = Fragment_PC_Setting_InternetTime_Total.GetInternetLimitTimeData(product, serial);
					}
					else if ("PC_Setting_InternetTime_BlockTimeSchedule".equalsIgnoreCase(tag)) {
						favoriteData.SetLimitOption(Fragment_Favorite.GetPCLimitTimeOptionData(product, serial, "Limit_Internet"));
						ArrayList<BlockTimeSchedule> blockTimeScheduleArray = Fragment_PC_Setting_InternetTime_BlockTimeSchedule.GetInternetBlockTimeScheduleData(product, serial);
						obj = new BlockScheduleAll(blockTimeScheduleArray);
					}
					else if ("PC_Setting_InternetTime_TempAllow".equalsIgnoreCase(tag)) {
						favoriteData.SetLimitOption(Fragment_Favorite.GetPCLimitTimeOptionData(product, serial, "Limit_Internet"));
					}
					else if ("PC_Setting_Block_Program".equalsIgnoreCase(tag)) {
						obj = Fragment_PC_Setting_Block_Program.GetBlockProgramData(product, serial);
					}
					else if ("PC_Setting_Block_Site".equalsIgnoreCase(tag)) {
						obj = Fragment_PC_Setting_Block_Site.GetBlockSiteData(product, serial);
					}
					else if ("PC_Setting_Block_VideoUCC".equalsIgnoreCase(tag)) {
						obj = Fragment_PC_Setting_Block_VideoUCC.GetBlockVideoUCCData(product, serial);
					}
					else if ("PC_Setting_Block_Keyword".equalsIgnoreCase(tag)) {
						obj = Fragment_PC_Setting_Block_Keyword.GetBlockKeywordOption(product, serial);
					}
					else if ("PC_Setting_Block_Config".equalsIgnoreCase(tag)) {
						obj = Fragment_PC_Setting_Block_Config.GetBlockConfigOption(product, serial);
					}
					else if ("PC_LiveScreen".equalsIgnoreCase(tag)) {
						obj = Fragment_PC_Livescreen.GetLiveScreenOption(product, serial);
					}
					else if ("News".equalsIgnoreCase(tag)) {
						obj = Fragment_News.GetNewFeedData(xkInfo.GetID());
					}
					else if ("Policy".equalsIgnoreCase(tag)) {
						obj = Fragment_Policy.GetPolicyData();
					}

					// As on the mobile side, 602 carries obj, possibly null, and the FavoriteData
					// under the FavoriteData key.
					Message msg = handler.obtainMessage();
					msg.what = 602;
					msg.obj = obj;

					Bundle bundle = new Bundle();
					bundle.putParcelable("FavoriteData", favoriteData);
					msg.setData(bundle);

					handler.sendMessage(msg);
				} catch (xkException ex) {
					Message msg = handler.obtainMessage();
					msg.what = ex.GetErrorType();
					msg.obj = ex.GetErrorMessage();
					handler.sendMessage(msg);
				}
			}
		});
		
		th.start();
	}
	
	/**
	 * The whole switch sits in a try that catches every Exception and does nothing. A failure
	 * while handling, for example when getActivity returns null after detach, drops the message
	 * without any dialog.
	 */
	@Override
	public void handleMessage(Message msg) {
		try {
			int msgWhat = msg.what;
			
			switch (msgWhat) {
			case 601: {
				xkLoading.ShowLoadingView(false);

				// Case 601 expects msg.obj to be an Integer list position. The entry is removed
				// from the shared list and the adapter is told to redraw.
				int idx = (Integer)msg.obj;

				favoriteList.remove(idx);
				favoriteAdapter.notifyDataSetChanged();

				xkUtil.ShowToast(getString(R.string.Favorite_Delete));
			} break;

			case 602: {
				xkLoading.ShowLoadingView(false);
				Object obj = msg.obj;
				// Reads the FavoriteData under the key both loaders use. Its type decides which
				// fragment builder runs, and any other type only hides the loading view.
				FavoriteData favoriteData = msg.getData().getParcelable("FavoriteData");
				
				if ("PC".equalsIgnoreCase(favoriteData.GetType())) {
					showPcFragment(favoriteData, obj);
				}
				else if ("Mobile".equalsIgnoreCase(favoriteData.GetType())) {
					showMobileFragment(favoriteData, obj);
				}
				
			} break;
			
			// These four error types share one branch. It hides the loading view and shows msg.obj
			// as text in a dialog with a single OK button.
			case 8004: 
			case 8001:
			case 8003:
			case 8000: { 
				xkLoading.ShowLoadingView(false);

				new xkDialog.Builder(this.getActivity()).SetMessage(msg.obj.toString())
						.SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
			} break;
			
			// For 8002, pressing OK or cancelling the dialog both call xkMan.ProcessSessionFail
			// and then finish the hosting activity.
			case 8002: {
				new xkDialog.Builder(this.getActivity()).SetMessage(msg.obj.toString())
						.SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {						
								xkMan.ProcessSessionFail();
								
								Activity activity = Fragment_Favorite.this.getActivity();
								activity.finish();
								
								dialog.dismiss();
							}
						}).SetOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								xkMan.ProcessSessionFail();
								
								Activity activity = Fragment_Favorite.this.getActivity();
								activity.finish();
								
								dialog.dismiss();
							}
						}).Show();
				
				// The loading view is hidden after the dialog is shown, unlike the other error
				// branch.
				xkLoading.ShowLoadingView(false);
			} break;

			// Case 6 shows whatever fragment currently sits in layout_contents. This is the step
			// that makes the hidden today-report fragments added by the show methods visible.
			case 6: {
				Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.layout_contents);
				if(fragment != null) {
					FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
					ft.show(fragment);
					ft.commit();
				}
				xkLoading.ShowLoadingView(false);
			} break;

			// Case 7 uses the fixed network-connect text rather than a message from msg.obj.
			case 7: {
				xkLoading.ShowLoadingView(false);
				new xkDialog.Builder(getActivity()).SetMessage(R.string.ErrorMessage_NetworkConnect).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
			} break;
			}
		} catch (Exception ex) {
			
		}
	}
	
	/**
	 * Returns all favorites for the current account ID from xkDBMan. Unlike the overload below, it
	 * does no main-thread check.
	 */
	public static ArrayList<FavoriteData> GetFavoriteList() throws xkException {
		return xkDBMan.GetFavoriteListAll(xkInfo.GetID());
	}
	
	public static ArrayList<FavoriteData> GetFavoriteList(String product, String type) throws xkException {
		ArrayList<FavoriteData> favoriteList = null;
		
		// Calling this on the main thread throws 8000. The loaders' catch and handleMessage turn
		// that into an OK dialog.
		if (Looper.getMainLooper() == Looper.myLooper()) {
			xkDebug.e("xkThread", "Main Looper");
			throw new xkException(8000, "Looper MainThread Error");
		} else {
			// An empty product queries by account ID and type only; any other product, null
			// included, also filters by product.
			if ("".equalsIgnoreCase(product)) {
				favoriteList = xkDBMan.GetFavoriteList(xkInfo.GetID(), type);
			} else {
				favoriteList = xkDBMan.GetFavoriteList(xkInfo.GetID(), product, type);
			}
		}
		
		return favoriteList;
	}

	/**
	 * Blocks on a network call, so it refuses to run on the main thread. An update or success
	 * reply returns the value under Update for the given kind. For example, kind Limit_Internet
	 * reads Update's Limit_Internet node. Any other reply throws with the parser's error result
	 * and message, which the loaders post as an error.
	 */
	public static String GetPCLimitTimeOptionData(String product, String serial, String kind) throws xkException {
		if (Looper.getMainLooper() == Looper.myLooper()) {
			throw new xkException(8000, "It is Main Thread");
		}

		String result = NetworkMan.GetPCLimitTimeOptionData(product, serial);
		xkJSONParser js = new xkJSONParser(result);
		if (js.IsUpdate() || js.IsSuccess()) {
			return js.GetNodeValue("Update", kind);
		} else {
			throw new xkException(js.GetErrorResult(), js.GetMessage());
		}
	}

	/**
	 * Works like the PC helper but always reads the Limit_Phone node under Update from the mobile
	 * limit-time reply.
	 */
	public static String GetMobileLimitTimeOptionData(String product, String serial) throws xkException {
		if (Looper.getMainLooper() == Looper.myLooper()) {
			throw new xkException(8000, "It is Main Thread");
		}

		String result = NetworkMan.GetMobileLimitTimeOptionData(product, serial);
		xkJSONParser js = new xkJSONParser(result);
		if (js.IsUpdate() || js.IsSuccess()) {
			return js.GetNodeValue("Update", "Limit_Phone");
		} else {
			throw new xkException(js.GetErrorResult(), js.GetMessage());
		}
	}
}
