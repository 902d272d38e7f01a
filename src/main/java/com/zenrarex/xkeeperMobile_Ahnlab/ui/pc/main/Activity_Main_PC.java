package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyActivity;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.noti.PushData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.FavoriteData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.Fragment_Favorite;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.DashBoardData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.OnBadgeClearListener;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime.BlockScheduleAll;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime.BlockTimeSchedule;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.total.LimitPhoneTimeData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.news.Fragment_News;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.news.NewsData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.livescreen.Fragment_PC_Livescreen;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.livescreen.LiveScreenOptionData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.Fragment_PC_Report_Blocked;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.Fragment_PC_Report_Monitor;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.Fragment_PC_Report_Today;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.Fragment_PC_Report_UsedTime;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.PC_ReportBlockedData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.PC_ReportMonitorData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.livescreen.Fragment_PC_Report_LiveScreen;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.livescreen.PC_ReportLiveScreenData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.usedtime.PC_ReportUsedTimeData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.ParentModeDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.PasswordInitDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.Fragment_PC_Setting_Block;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.config.Fragment_PC_Setting_Block_Config;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.keyword.Fragment_PC_Setting_Block_Keyword;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.program.BlockProgramData;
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
import com.zenrarex.xkeeperMobile_Ahnlab.ui.policy.PolicyData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.OnWebEventListener;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.xkWebView;
import com.zenrarex.xkeeperMobile_Ahnlab.xkDBMan;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Main screen for a PC product: it hosts one screen at a time in layout_contents, picked by a
 * string tag, opens a side menu, and loads each screen's data on a worker thread before building
 * it in handleMessage on the main thread.
 */
public class Activity_Main_PC extends LegacyActivity implements View.OnClickListener, OnHandlerMessage, OnBadgeClearListener, Layout_SideMenu_PC.OnClickSideMenuListener
{
	/**
	 * Static, so one popup reference is shared by every instance; both back and side menu opening
	 * dismiss it and set it to null.
	 */
	public static PopupWindow m_PopupView = null;
	private LinearLayout transLayout = null;
	private LinearLayout sideMenuLayout = null;
	private String strPageTag = "";
	private PushData pushdata = null;
	/**
	 * Worker threads post results here, and the today report fragment is given it too, so its
	 * messages 6 and 7 reach handleMessage.
	 */
	private xkHandler hdMyParent = new xkHandler(this);
	
	private int iBadgeCnt = 0;
	private ImageView ivNewBadge = null;
	private OnBadgeClearListener badgeClearListener = this;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// Registered before the session and product checks, so even when onCreate returns early
		// the removal in onDestroy has a matching entry under the same class name.
		xkMan.AddActivityStack(this.getClass().getName(), new WeakReference<>(this));
		
		// When either check fails onCreate stops before initViews, so the view fields stay null;
		// every later method that touches them relies on the same checks having passed.
		if(checkSessionToken() == false)
			return;
		if(checkSelectedProduct() == false)
			return;
		
		initViews();
		
		Bundle ex = resolveExtras(savedInstanceState);
		if(ex != null) loadPushData(ex);
		
		// A push payload picks the start screen; the three news style push types all open the News
		// screen, and any other type opens the dashboard.
		if(pushdata != null){
			String strType = pushdata.GetType();
			if("Block Program".equals(strType))
				strPageTag = "PC_Report_Blocked_Program";
			else if("Block Site".equals(strType))
				strPageTag = "PC_Report_Blocked_Site";
			else if("Block Movie".equals(strType))
				strPageTag = "PC_Report_Blocked_Video";
			else if("Block UCC".equals(strType))
				strPageTag = "PC_Report_Blocked_UCC";
			else if("Block Keyword".equals(strType))
				strPageTag = "PC_Report_Blocked_Keyword";
			else if("NewsFeed Message".equals(strType))
				strPageTag = "News";
			else if("TempPermit Computer Time".equals(strType))
				strPageTag = "News";
			else if("TempPermit Internet Time".equals(strType))
				strPageTag = "News";
			else
				strPageTag = "PC_Main";
			// The push screen's data is fetched on a worker thread, and the screen is only built
			// when message 23 arrives with the result.
			loadPageData(xkInfo.GetSelectProductData().GetProduct(), xkInfo.GetSelectProductData().GetSerial(), strPageTag);
		}
		else{
			if(savedInstanceState != null){
				Fragment current = getSupportFragmentManager().findFragmentById(R.id.layout_contents);
				if(current != null && current instanceof Fragment_PC_Report_Today){
					Fragment_PC_Report_Today fragment = (Fragment_PC_Report_Today) current;
					// After recreation the restored today fragment belongs to this new activity
					// instance, whose handler is a different object, so the handler is handed to
					// it again; other restored fragments are left as they are.
					fragment.setHDParent(hdMyParent);
				}
			}
			else{		// 화면 변환시, 처음 시작하게 되면 무조건 메인화면부터
				showFragment("PC_Main");
			}

			// The first time guide overlay is shown only when the flag is set, and the flag is
			// cleared as soon as the user confirms it, so it appears once.
			if(xkInfo.IsInitDashboardGuidePC()){
				findViewById(R.id.layout_init_guide).setVisibility(View.VISIBLE);
				((ImageView) findViewById(R.id.iv_init_guide)).setImageResource(R.drawable.main_guide_pc_720);
				findViewById(R.id.btn_Guide_OK).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						xkInfo.SetInitDashboardGuidePC(false);
						findViewById(R.id.layout_init_guide).setVisibility(View.GONE);
					}
				});
			}
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		
		// The same checks run again because the session or the selected product can change while
		// the activity is paused, and ivNewBadge is only set when onCreate got past them.
		if(checkSessionToken() == false)
			return;
		if(checkSelectedProduct() == false)
			return;
		
		xkLoading.SetLoadingContext(this);
		
		// The badge count is read from the database on every resume and kept in iBadgeCnt, which
		// is what the side menu shows when it is next built.
		iBadgeCnt = xkDBMan.GetBadgePCCount(xkInfo.GetSelectProductData().GetProduct());
		if(iBadgeCnt > 0)
			ivNewBadge.setVisibility(View.VISIBLE);
		else
			ivNewBadge.setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		xkMan.RemoveActivityStatck(this.getClass().getName());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(event.getKeyCode() == KeyEvent.KEYCODE_MENU){		// 메뉴버튼 - 사이드메뉴 열기/닫기
			// While the loading view is up the menu key does nothing and returns false, so a side
			// menu can't open over a request still running.
			if(xkLoading.IsShowLoadingView()) return false;
			if(sideMenuLayout.getVisibility() == View.GONE)
				setSideMenuVisible(true);
			else
				setSideMenuVisible(false);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onBackPressed()
	{
		// Back always closes the shared popup first, and then goes on to handle the side menu or
		// the screen below it in the same press.
		if(m_PopupView != null){
			m_PopupView.dismiss();
			m_PopupView = null;
		}
		
		// Back first closes the side menu, then leaves any inner mode of the current screen, and
		// only then goes to the dashboard or ends the activity.
		if(sideMenuLayout.isShown()){	// 사이드 메뉴가 있으면 사이드메뉴 닫기
			setSideMenuVisible(false);
			return;
		}
		
		try{
			Fragment current = getSupportFragmentManager().findFragmentById(R.id.layout_contents);
			String currentTag = current.getTag();
			if("PC_Setting_PCTime".equalsIgnoreCase(currentTag)){
				Fragment_PC_Setting_PCTime_BlockTimeSchedule fragment = (Fragment_PC_Setting_PCTime_BlockTimeSchedule) getSupportFragmentManager().findFragmentByTag("PC_Setting_PCTime_BlockTimeSchedule");
				if(fragment != null && fragment.IsDeleteBlockTimeItemMode()){
					fragment.SetCancelDeleteMode();
					return;
				}
			}
			else if("PC_Setting_InternetTime".equalsIgnoreCase(currentTag)){
				Fragment_PC_Setting_InternetTime_BlockTimeSchedule fragment = (Fragment_PC_Setting_InternetTime_BlockTimeSchedule) getSupportFragmentManager().findFragmentByTag("PC_Setting_InternetTime_BlockTimeSchedule");
				if(fragment != null && fragment.IsDeleteBlockTimeItemMode()){
					fragment.SetCancelDeleteMode();
					return;
				}
			}
			else if("News".equalsIgnoreCase(currentTag)){		// 뉴스 - 공지사항쓰기 화면이면 원래화면으로
				if(((Fragment_News)current).IsWriteMode()){
					((Fragment_News)current).SetBackWriteMode();
					return;
				}
			}
			else if("PC_Report_LiveScreen".equalsIgnoreCase(currentTag)){
				Fragment_PC_Report_LiveScreen fragment = (Fragment_PC_Report_LiveScreen) getSupportFragmentManager().findFragmentByTag("PC_Report_LiveScreen");
				// Full view is left before delete mode, so when both are on, the first back press
				// only leaves full view.
				if(fragment != null && fragment.IsFullViewMode()){
					fragment.SetCancelFullViewMode();
					return;
				}
				if(fragment != null && fragment.IsDeleteMode()){
					fragment.SetCancelDeleteMode();
					return;
				}
			}
			
			if("PC_Main".equalsIgnoreCase(currentTag)){
				finish();
			}
			else{
				// When the today report header is showing, the plain title comes back before the
				// dashboard replaces the content, since the dashboard only uses tv_Title.
				if(findViewById(R.id.layout_Report_Today_Title).isShown()){
					findViewById(R.id.tv_Title).setVisibility(View.VISIBLE);
					findViewById(R.id.layout_Report_Today_Title).setVisibility(View.GONE);
				}
				((TextView) findViewById(R.id.tv_Title)).setText(xkInfo.GetSelectProductData().GetLabel());
				returnToMainFragment();
			}
		}
		catch(Exception ex){
			finish();
		}
	}
	
	private void initViews()
	{
		xkLoading.SetLoadingContext(this);
		
		// ll_trans is the dim layer behind the side menu; tapping it closes the menu.
		transLayout = (LinearLayout) findViewById(R.id.ll_trans);
		sideMenuLayout = (LinearLayout) findViewById(R.id.ll_sidemenu);
		transLayout.setOnClickListener(this);
		// The side menu starts hidden; the menu key and the menu button both check this visibility
		// to decide whether to open or close.
		sideMenuLayout.setVisibility(View.GONE);
		
		// Header Label(Title) 설정 - 변경된 상품명으로
		String strSelectedName = "";
		// The title falls back to an empty string when there is no selected product or it has no
		// label.
		if(xkInfo.GetSelectProductData() != null && xkInfo.GetSelectProductData().GetLabel() != null)
			strSelectedName = xkInfo.GetSelectProductData().GetLabel();
		((TextView) findViewById(R.id.tv_Title)).setText(strSelectedName);
		
		findViewById(R.id.ibtn_Back).setOnClickListener(this);
		findViewById(R.id.ibtn_Menu).setOnClickListener(this);
		
		ivNewBadge = (ImageView) findViewById(R.id.iv_New);
	}
	
	private void returnToMainFragment()
	{
		// Flag 0 pops every back stack entry above the one named "PC_Report_Today" and keeps that
		// entry; if no entry has that name nothing is popped. The dashboard then replaces whatever
		// is in layout_contents.
		getSupportFragmentManager().popBackStackImmediate("PC_Report_Today", 0);
		Fragment_Main_PC fragment = Fragment_Main_PC.newInstance(xkInfo.GetSelectProductData(), true);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.layout_contents, fragment, "PC_Main");
		ft.commit();	
	}
	
	private void showFragment(String strTag)
	{
		ReplaceFragmentView(getSupportFragmentManager(), strTag, null, false);
	}
	
	private void showFragmentWithData(String strTag, Object data)
	{
		ReplaceFragmentView(getSupportFragmentManager(), strTag, data, false);
	}
	
	private void showFragmentWithOption(String strTag, Object data, boolean bLimitOn)
	{
		ReplaceFragmentView(getSupportFragmentManager(), strTag, data, bLimitOn);
	}
	
	/**
	 * None of these transactions are added to the back stack; back navigation is handled by hand
	 * in onBackPressed and always leads to the dashboard.
	 */
	public void ReplaceFragmentView(FragmentManager fm, String strTag, Object data, boolean bLimitOn)
	{
		androidx.fragment.app.Fragment newFragment = null;
		if("PC_Main".equalsIgnoreCase(strTag)){		// 대시보드
			newFragment = Fragment_Main_PC.newInstance(xkInfo.GetSelectProductData());
		}
		else if("PC_Report_Today".equalsIgnoreCase(strTag)){	// 오늘
			newFragment = Fragment_PC_Report_Today.newInstance();
			if(newFragment != null)
				((Fragment_PC_Report_Today) newFragment).setHDParent(hdMyParent);
		}
		else if("PC_Report_LiveScreen".equalsIgnoreCase(strTag)){	// 라이브 스크린
			newFragment = Fragment_PC_Report_LiveScreen.newInstance((PC_ReportLiveScreenData)data);
		}
		else if("PC_Report_UsedTime".equalsIgnoreCase(strTag)){ 	// 사용시간 통계
			newFragment = Fragment_PC_Report_UsedTime.newInstance((PC_ReportUsedTimeData) data);
			// These two screens also close the side menu as soon as they are created; callers in
			// handleMessage close it again, which has no further effect.
			setSideMenuVisible(false);
		}
		else if("PC_Report_Monitor".equalsIgnoreCase(strTag)){ 	// 실시간 감시
			newFragment = Fragment_PC_Report_Monitor.newInstance((PC_ReportMonitorData)data);
			setSideMenuVisible(false);
		}
		else if("PC_Report_Blocked".equalsIgnoreCase(strTag)){ 	// 차단현황
			newFragment = Fragment_PC_Report_Blocked.newInstance((PC_ReportBlockedData)data);
		}
		else if("PC_Setting_PCTime".equalsIgnoreCase(strTag)){	// 컴퓨터 이용시간
			newFragment = Fragment_PCTime.newInstance(data, bLimitOn);
		}
		else if("PC_Setting_InternetTime".equalsIgnoreCase(strTag)){	// 인터넷 이용시간
			newFragment = Fragment_InternetTime.newInstance(data, bLimitOn);
		}
		else if("PC_Setting_Block".equalsIgnoreCase(strTag)){ 	// 사용하지 않는 프로그램 차단
			newFragment = Fragment_PC_Setting_Block.newInstance((BlockProgramData)data);
		}
		else if("PC_LiveScreen".equalsIgnoreCase(strTag)){ 	// 실시간 감시 사용설정
			newFragment = Fragment_PC_Livescreen.newInstance((LiveScreenOptionData)data, xkInfo.GetSelectProductData().GetProduct(), xkInfo.GetSelectProductData().GetSerial());
		}
		else if("Favorite".equalsIgnoreCase(strTag)){ 	// 즐겨찾기
			newFragment = Fragment_Favorite.newInstance((ArrayList<FavoriteData>)data);
		}
		else if("News".equalsIgnoreCase(strTag)){ 	// 뉴스피드
			newFragment = Fragment_News.newInstance((ArrayList<NewsData>)data);
		}
		else if("Policy".equalsIgnoreCase(strTag)){ 	// 공지사항
			newFragment = Fragment_Policy.newInstance((ArrayList<PolicyData>)data);
		}

		// Every screen except Favorite resets the header title to the selected product's label.
		if(xkInfo.GetSelectProductData() != null && "Favorite".equalsIgnoreCase(strTag) == false)
			((TextView) findViewById(R.id.tv_Title)).setText(xkInfo.GetSelectProductData().GetLabel());
		
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.layout_contents, newFragment, strTag);
		ft.commit();
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		if(id == R.id.ll_trans){
			if(sideMenuLayout.isShown())
				setSideMenuVisible(false);
		}
		else if(id == R.id.ibtn_Back){
			onBackPressed();
		}
		else if(id == R.id.ibtn_Menu){
			if(sideMenuLayout.isShown())
				setSideMenuVisible(false);
			else
				setSideMenuVisible(true);
		}
	}
	
	private void setSideMenuVisible(boolean bVisible)
	{
		if(bVisible){
			// The shared popup is closed before the side menu opens, so the two never show at the
			// same time.
			if(m_PopupView != null){
				m_PopupView.dismiss();
				m_PopupView = null;
			}
			
			hdMyParent.removeMessages(5);
			if(sideMenuLayout.getChildCount() > 0) sideMenuLayout.removeAllViews();
			// The side menu is rebuilt on every open so it always gets the current iBadgeCnt; this
			// activity is passed as both the click and badge clear listener.
			sideMenuLayout.addView(new Layout_SideMenu_PC(this, this, this, iBadgeCnt));
			
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_fade_in);
			transLayout.setAnimation(anim);
			transLayout.setVisibility(View.VISIBLE);
			anim = AnimationUtils.loadAnimation(this, R.anim.anim_left_in);
			sideMenuLayout.setAnimation(anim);
			sideMenuLayout.setVisibility(View.VISIBLE);
		}
		else{
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_fade_out);
			transLayout.setAnimation(anim);
			transLayout.setVisibility(View.GONE);
			anim = AnimationUtils.loadAnimation(this, R.anim.anim_right_out);
			sideMenuLayout.setAnimation(anim);
			sideMenuLayout.setVisibility(View.GONE);
			
			// The side menu's views are cleared 300 ms later (message 5) rather than here, so the
			// slide-out and fade-out animations still have the menu's contents to draw while they
			// run.
			hdMyParent.sendEmptyMessageDelayed(5, 300);
		}
	}
	
	@Override
	public void OnClickSideMenu(View v)
	{
		int id = v.getId();
		if(id == R.id.ll_Report_Today){	// 오늘
			// Without a network connection no WebView is created and the same 8004 error path as a
			// failed page load is used.
			if(xkhttpSend.IsNetworkAvailable(this) == false){
				xkException ex = new xkException(8004, getString(R.string.ErrorMessage_NetworkConnect));
				Message msg = hdMyParent.obtainMessage();
				msg.what = ex.GetErrorType();		msg.obj = ex.GetErrorMessage();
				hdMyParent.sendMessage(msg);
				return;
			}

			// The WebView is built and loaded before any fragment exists; only when the page
			// finishes is the fragment created around the already loaded view, so the screen never
			// shows a blank page while loading.
			final xkWebView webView = new xkWebView(new MutableContextWrapper(this));
			webView.SetEventListener(new OnWebEventListener() {
				@Override
				public void OnPageStarted(WebView webView, String strURL, Bitmap icon) {
					
				}	
				
				@Override
				public void OnPageFinished(WebView view, String strURL) {
					xkLoading.ShowLoadingView(false);
					setSideMenuVisible(false);

					Fragment new_fragment = Fragment_PC_Report_Today.newInstance();
					if(new_fragment != null){
						((Fragment_PC_Report_Today) new_fragment).setHDParent(hdMyParent);
						((Fragment_PC_Report_Today) new_fragment).setWebView(webView);
					}
					
					FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
					ft.replace(R.id.layout_contents, new_fragment, "PC_Report_Today");
					ft.commit();
				}
				
				@Override
				public void OnError(WebView webView, String strURL, String description, String failingUrl) {
					xkException ex = new xkException(8004, getString(R.string.ErrorMessage_NetworkConnect));
					Message msg = hdMyParent.obtainMessage();
					msg.what = ex.GetErrorType();		msg.obj = ex.GetErrorMessage();
					hdMyParent.sendMessage(msg);
				}

				@Override
				public void OnConfirm(WebView webView, String message, String strURL, JsResult result) {
					
				}

				@Override
				public void OnAlert(WebView webView, String message, String strURL, JsResult result) {
					
				}
			});
			
			// Formatted as year-month-day with ASCII digits.
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
			String strDate =  sf.format(ServerTimeManager.getInstance().getTime());		// 서버시간 사용
			String strURL = "https://checkout.vendor.example/manager/WebView/Report/";
			// The query has the shape
			// ?ID=<id>&Product=<product>&Serial=<serial>&Date=<yyyy-MM-dd>&Type=PC, with the date
			// taken from server time so the report day doesn't depend on the device clock.
			String strParams = String.format("?ID=%s&Product=%s&Serial=%s&Date=%s&Type=PC", xkInfo.GetID(), xkInfo.GetSelectProductData().GetProduct(), xkInfo.GetSelectProductData().GetSerial(), strDate);
			webView.loadUrl(strURL+"index"+strParams, xkMan.GetSessionParam());
		}
		else if(id == R.id.ll_Report_LiveScreen){	// 실시간 스크린샷
			xkLoading.ShowLoadingView(true);
			// Every side menu item follows the same pattern: show the loading view, fetch on a
			// worker thread, then post a result code with the data, or the exception's error type
			// and message, to hdMyParent, where handleMessage builds the screen on the main
			// thread.
			new Thread(new Runnable(){
				@Override
				public void run() {
					// The product and serial are read on the worker thread when it runs, so a
					// selection changed after the tap is the one that gets fetched.
					String strProduct = xkInfo.GetSelectProductData().GetProduct();
					String strSerial = xkInfo.GetSelectProductData().GetSerial();
					try{
						PC_ReportLiveScreenData data = Fragment_PC_Report_LiveScreen.GetReportLiveScreenData(strProduct, strSerial, 0);
						Message msg = hdMyParent.obtainMessage();
						msg.what = 1105;
						msg.obj = data;
						hdMyParent.sendMessage(msg);
					}catch(xkException ex){
						Message msg = hdMyParent.obtainMessage();
						msg.what = ex.GetErrorType();		msg.obj = ex.GetErrorMessage();
						hdMyParent.sendMessage(msg);
					}
				}
			}).start();
		}
		else if(id == R.id.ll_Report_UsedTime){	// 사용시간 통계
			xkLoading.ShowLoadingView(true);
			new Thread(new Runnable(){
				@Override
				public void run() {
					String strProduct = xkInfo.GetSelectProductData().GetProduct();
					String strSerial = xkInfo.GetSelectProductData().GetSerial();
					try{
						PC_ReportUsedTimeData data = Fragment_PC_Report_UsedTime.GetUsedTimeReportData(strProduct, strSerial, "Computer", 0);
						Message msg = hdMyParent.obtainMessage();
						msg.what = 1106;
						msg.obj = data;
						hdMyParent.sendMessage(msg);
					}catch(xkException ex){
						Message msg = hdMyParent.obtainMessage();
						msg.what = ex.GetErrorType();		msg.obj = ex.GetErrorMessage();
						hdMyParent.sendMessage(msg);
					}
				}
			}).start();
		}
		else if(id == R.id.ll_Report_Monitor){	// 실시간 감시
			xkLoading.ShowLoadingView(true);
			new Thread(new Runnable(){
				@Override
				public void run() {
					String strProduct = xkInfo.GetSelectProductData().GetProduct();
					String strSerial = xkInfo.GetSelectProductData().GetSerial();
					try{
						PC_ReportMonitorData data = Fragment_PC_Report_Monitor.GetMonitorReportData(strProduct, strSerial, "Program", 0);
						Message msg = hdMyParent.obtainMessage();
						msg.what = 1108;
						msg.obj = data;
						hdMyParent.sendMessage(msg);
					}catch(xkException ex){
						Message msg = hdMyParent.obtainMessage();
						msg.what = ex.GetErrorType();		msg.obj = ex.GetErrorMessage();
						hdMyParent.sendMessage(msg);
					}
				}
			}).start();
		}
		else if(id == R.id.ll_Report_Block){	// 차단 현황
			xkLoading.ShowLoadingView(true);
			new Thread(new Runnable(){
				@Override
				public void run() {
					String strProduct = xkInfo.GetSelectProductData().GetProduct();
					String strSerial = xkInfo.GetSelectProductData().GetSerial();
					try{
						PC_ReportBlockedData data = Fragment_PC_Report_Blocked.GetBlockReportData(strProduct, strSerial, "Program", 0);
						Message msg = hdMyParent.obtainMessage();
						msg.what = 1100;
						msg.obj = data;
						hdMyParent.sendMessage(msg);
					}catch(xkException ex){
						Message msg = hdMyParent.obtainMessage();
						msg.what = ex.GetErrorType();		msg.obj = ex.GetErrorMessage();
						hdMyParent.sendMessage(msg);
					}
				}
			}).start();
		}
		else if(id == R.id.ll_Setting_Time_PC){	// 컴퓨터 이용시간
			xkLoading.ShowLoadingView(true);
			new Thread(new Runnable(){
				@Override
				public void run() {
					String strProduct = xkInfo.GetSelectProductData().GetProduct();
					String strSerial = xkInfo.GetSelectProductData().GetSerial();
					try{
						LimitPhoneTimeData data = Fragment_PC_Setting_PCTime_Total.GetComputerLimitTimeData(strProduct, strSerial);
						Message msg = hdMyParent.obtainMessage();
						msg.what = 1200;
						msg.obj = data;
						// The limit switch is read on the worker thread and sent in the message's
						// Bundle under "LimitOption", because msg.obj already carries the time
						// data; handleMessage reads it back under the same key.
						Bundle bundle = new Bundle();
						bundle.putBoolean("LimitOption", xkInfo.GetSelectProductData().IsLimitComputerOn());
						msg.setData(bundle);
						hdMyParent.sendMessage(msg);
					}catch(xkException ex){
						Message msg = hdMyParent.obtainMessage();
						msg.what = ex.GetErrorType();		msg.obj = ex.GetErrorMessage();
						hdMyParent.sendMessage(msg);
					}
				}
			}).start();
		}
		else if(id == R.id.ll_Setting_Time_Internet){	// 인터넷 사용시간
			xkLoading.ShowLoadingView(true);
			new Thread(new Runnable(){
				@Override
				public void run() {
					String strProduct = xkInfo.GetSelectProductData().GetProduct();
					String strSerial = xkInfo.GetSelectProductData().GetSerial();
					try{
						LimitPhoneTimeData data = Fragment_PC_Setting_InternetTime_Total.GetInternetLimitTimeData(strProduct, strSerial);
						Message msg = hdMyParent.obtainMessage();
						msg.what = 1201;
						msg.obj = data;
						Bundle bundle = new Bundle();
						bundle.putBoolean("LimitOption", xkInfo.GetSelectProductData().IsLimitInternetOn());
						msg.setData(bundle);
						hdMyParent.sendMessage(msg);
					}catch(xkException ex){
						Message msg = hdMyParent.obtainMessage();
						msg.what = ex.GetErrorType();		msg.obj = ex.GetErrorMessage();
						hdMyParent.sendMessage(msg);
					}
				}
			}).start();
		}
		else if(id == R.id.ll_Setting_Blocked){		// 사용하지 않는 프로그램 차단
			xkLoading.ShowLoadingView(true);
			new Thread(new Runnable(){
				@Override
				public void run() {
					String strProduct = xkInfo.GetSelectProductData().GetProduct();
					String strSerial = xkInfo.GetSelectProductData().GetSerial();
					try{
						BlockProgramData data = Fragment_PC_Setting_Block_Program.GetBlockProgramData(strProduct, strSerial);
						Message msg = hdMyParent.obtainMessage();
						msg.what = 1301;
						msg.obj = data;
						hdMyParent.sendMessage(msg);
					}catch(xkException ex){
						Message msg = hdMyParent.obtainMessage();
						msg.what = ex.GetErrorType();		msg.obj = ex.GetErrorMessage();
						hdMyParent.sendMessage(msg);
					}
				}
			}).start();
		}
		else if(id == R.id.ll_LiveScreen){	// 실시간 감시 설정
			xkLoading.ShowLoadingView(true);
			new Thread(new Runnable(){
				@Override
				public void run() {
					String strProduct = xkInfo.GetSelectProductData().GetProduct();
					String strSerial = xkInfo.GetSelectProductData().GetSerial();
					try{
						LiveScreenOptionData data = Fragment_PC_Livescreen.GetLiveScreenOption(strProduct, strSerial);
						Message msg = hdMyParent.obtainMessage();
						msg.what = 1400;
						msg.obj = data;
						hdMyParent.sendMessage(msg);
					}catch(xkException ex){
						Message msg = hdMyParent.obtainMessage();
						msg.what = ex.GetErrorType();		msg.obj = ex.GetErrorMessage();
						hdMyParent.sendMessage(msg);
					}
				}
			}).start();
		}
		else if(id == R.id.ll_InitPassword){	// 비밀번호 초기화
			// The reset command is only sent after the user confirms in the dialog; the dialog is
			// dismissed after sendInitPassword has started its thread.
			new PasswordInitDialog.Builder(this).SetOnModuleSettingListener(new PasswordInitDialog.OnModuleSettingListener() {
				@Override
				public void OnModuleSetting(Dialog dialog) {
					String strProduct = xkInfo.GetSelectProductData().GetProduct();
					String strSerial = xkInfo.GetSelectProductData().GetSerial();
					xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_PC_PasswordInit);
					sendInitPassword(strProduct, strSerial);
					dialog.dismiss();
				}
			}).Show();
		}
		else if(id == R.id.ll_ChildMode){		// 자녀모드 종료
			xkLoading.ShowLoadingView(true);
			new Thread(new Runnable(){
				@Override
				public void run() {
					String strProduct = xkInfo.GetSelectProductData().GetProduct();
					String strSerial = xkInfo.GetSelectProductData().GetSerial();

					try{
						DashBoardData dashboard = GetDashboardData(strProduct, strSerial);
						// The refreshed dashboard is stored as the selected product before message
						// 1501 is sent, because the confirmation dialog reads GetPCStatus() from
						// the selection and has to see the current mode.
						xkInfo.SetSelectProductData(dashboard);
						hdMyParent.sendEmptyMessage(1501);
					}catch(xkException ex){
						Message msg = hdMyParent.obtainMessage();
						msg.what = ex.GetErrorType();		msg.obj = ex.GetErrorMessage();
						hdMyParent.sendMessage(msg);
					}
				}
			}).start();
		}
		else if(id == R.id.ll_Favorite){	// 즐겨찾기
			xkLoading.ShowLoadingView(true);
			new Thread(new Runnable(){
				@Override
				public void run() {
					try{
						ArrayList<FavoriteData> arrData = Fragment_Favorite.GetFavoriteList(xkInfo.GetSelectProductData().GetProduct(), "PC");
						Message msg = hdMyParent.obtainMessage();
						msg.what = 600;
						msg.obj = arrData;
						hdMyParent.sendMessage(msg);
					}catch(xkException ex){
						Message msg = hdMyParent.obtainMessage();
						msg.what = ex.GetErrorType();		msg.obj = ex.GetErrorMessage();
						hdMyParent.sendMessage(msg);
					}
				}
			}).start();
		}
		else if(id == R.id.ll_News){	// 뉴스피드
			xkLoading.ShowLoadingView(true);
			new Thread(new Runnable(){
				@Override
				public void run() {
					try{
						ArrayList<NewsData> arrData = Fragment_News.GetNewFeedData(xkInfo.GetID());
						Message msg = hdMyParent.obtainMessage();
						msg.what = 900;
						msg.obj = arrData;
						hdMyParent.sendMessage(msg);
					}catch(xkException ex){
						Message msg = hdMyParent.obtainMessage();
						msg.what = ex.GetErrorType();		msg.obj = ex.GetErrorMessage();
						hdMyParent.sendMessage(msg);
					}
				}
			}).start();
		}
		else if(id == R.id.ll_Policy){	// 공지사항
			xkLoading.ShowLoadingView(true);
			new Thread(new Runnable(){
				@Override
				public void run() {
					try{
						ArrayList<PolicyData> arrData = Fragment_Policy.GetPolicyData();
						Message msg = hdMyParent.obtainMessage();
						msg.what = 700;
						msg.obj = arrData;
						hdMyParent.sendMessage(msg);
					}catch(xkException ex){
						Message msg = hdMyParent.obtainMessage();
						msg.what = ex.GetErrorType();		msg.obj = ex.GetErrorMessage();
						hdMyParent.sendMessage(msg);
					}
				}
			}).start();
		}
	}
	
	/**
	 * Sends the reset command over MQTT on a worker thread; on success any non-empty message from
	 * the server is shown as a toast and message 105 refreshes the dashboard, otherwise the
	 * server's error result and message are posted as an error.
	 */
	private void sendInitPassword(final String strProduct, final String strSerial)
	{
		xkLoading.ShowLoadingView(true);
		new Thread(new Runnable(){
			@Override
			public void run() {
				String strRet = NetworkMan.SendMqtt(strProduct, strSerial, "InitPassword");
				xkJSONParser result_js = new xkJSONParser(strRet);
				if(result_js.IsSuccess()){
					String msg = result_js.GetMessage();
					// An empty or missing server message means no toast, but the dashboard refresh
					// still happens.
					if(msg != null && "".equalsIgnoreCase(msg) == false){
						xkUtil.ShowToast(msg);
					}
					hdMyParent.sendEmptyMessage(105);
				}
				else{
					xkException ex = new xkException(result_js.GetErrorResult(), result_js.GetMessage());
					Message msg = hdMyParent.obtainMessage();
					msg.what = ex.GetErrorType();		msg.obj = ex.GetErrorMessage();
					hdMyParent.sendMessage(msg);
				}
			}
		}).start();
	}
	
	/**
	 * Runs on the main thread for every code posted to hdMyParent; codes 8000 to 8004 are error
	 * types from xkException, the rest are result codes set by the worker threads in this class or
	 * messages from fragments that were handed this handler.
	 */
	@Override
	public void handleMessage(Message msg)
	{
		try{
			switch(msg.what){
			// Plain errors hide the loading view and show msg.obj as the message with only an OK
			// button; msg.obj has to be set, since it is turned into a string here.
			case 8001:
			case 8004:
			case 8003:
			case 8000:
				xkLoading.ShowLoadingView(false);
				new xkDialog.Builder(this).SetMessage(msg.obj.toString())
					.SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
				break;
			// A session failure ends the activity whether the dialog is confirmed or cancelled;
			// both paths call ProcessSessionFail before finish.
			case 8002:
				new xkDialog.Builder(this).SetMessage(msg.obj.toString())
				.SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						xkMan.ProcessSessionFail();
						finish();
						dialog.dismiss();
					}
				}).SetOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						xkMan.ProcessSessionFail();
						finish();
						dialog.dismiss();
					}
				}).Show();
				xkLoading.ShowLoadingView(false);
				break;
			case 5:
				sideMenuLayout.removeAllViews();
				break;
			case 6:
				// Shows the fragment currently in layout_contents, which makes the hidden today
				// report visible once it is ready.
				Fragment current = getSupportFragmentManager().findFragmentById(R.id.layout_contents);
				if(current != null){
					FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
					ft.show(current);
					ft.commit();
				}
				xkLoading.ShowLoadingView(false);
				setSideMenuVisible(false);
				break;
			case 7:
				xkLoading.ShowLoadingView(false);
				// Removes the hidden today report, if there is one, before the network error is
				// shown, so a half loaded report never appears.
				Fragment fragment = getSupportFragmentManager().findFragmentByTag("PC_Report_Today");
				if(fragment != null){
					FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
					ft.remove(fragment);
					ft.commit();
				}
				new xkDialog.Builder(this).SetMessage(R.string.ErrorMessage_NetworkConnect)
					.SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
				break;
// 리포트
			case 1100:		// 차단현황
				xkLoading.ShowLoadingView(false);
				showFragmentWithData("PC_Report_Blocked", (PC_ReportBlockedData) msg.obj);
				setSideMenuVisible(false);
				break;
			case 1105:		// 라이브 스크린
				xkLoading.ShowLoadingView(false);
				showFragmentWithData("PC_Report_LiveScreen", msg.obj);
				setSideMenuVisible(false);
				break;
			case 1106:		// 사용시간 통계
				xkLoading.ShowLoadingView(false);
				showFragmentWithData("PC_Report_UsedTime", msg.obj);
				setSideMenuVisible(false);
				break;
			case 1108:		// 실시간 감시
				xkLoading.ShowLoadingView(false);
				showFragmentWithData("PC_Report_Monitor", msg.obj);
				setSideMenuVisible(false);
				break;
// 사용설정
			case 1200:	// 컴퓨터 이용시간
				xkLoading.ShowLoadingView(false);
				showFragmentWithOption("PC_Setting_PCTime", msg.obj, msg.getData().getBoolean("LimitOption"));
				setSideMenuVisible(false);
				break;
			case 1201:	// 인터넷 이용시간
				xkLoading.ShowLoadingView(false);
				showFragmentWithOption("PC_Setting_InternetTime", msg.obj, msg.getData().getBoolean("LimitOption"));
				setSideMenuVisible(false);
				break;
			case 1301:	// 사용하지 않는 프로그램 차단
				xkLoading.ShowLoadingView(false);
				showFragmentWithData("PC_Setting_Block", msg.obj);
				setSideMenuVisible(false);
				break;
			case 105:	// 비밀번호 초기화 성공시 대시보드 갱신
				// Only refreshes when the dashboard is present; on any other screen the password
				// reset just hides the loading view.
				Fragment_Main_PC pcMain = (Fragment_Main_PC) getSupportFragmentManager().findFragmentByTag("PC_Main");
				if(pcMain != null)
					pcMain.RefreshAllData();
				xkLoading.ShowLoadingView(false);
				break;
			case 1400:	// 라이브 스크린 설정
				xkLoading.ShowLoadingView(false);
				showFragmentWithData("PC_LiveScreen", msg.obj);
				setSideMenuVisible(false);
				break;
			case 1500:		// 자녀모드 종료 성공시
				xkLoading.ShowLoadingView(false);
				Fragment fmMain = getSupportFragmentManager().findFragmentById(R.id.layout_contents);
				// Refreshes only when the dashboard is the current screen; if layout_contents is
				// empty the exception is absorbed by the catch below.
				if("PC_Main".equalsIgnoreCase(fmMain.getTag()))
					((Fragment_Main_PC) fmMain).RefreshAllData();
				break;
			case 1501:		// 자녀모드 종료 확인창
				xkLoading.ShowLoadingView(false);
				Fragment f = getSupportFragmentManager().findFragmentById(R.id.layout_contents);
				if("PC_Main".equalsIgnoreCase(f.getTag()))
					((Fragment_Main_PC) f).RefreshAllData();
				// The dialog starts in the mode of the selection stored just before this message
				// was sent, and the analytics event is sent before the command.
				new ParentModeDialog.Builder(this).SetPCMode(xkInfo.GetSelectProductData().GetPCStatus()).SetOnModuleSettingListener(new ParentModeDialog.OnModuleSettingListener() {
					@Override
					public void OnModuleSetting(Dialog dialog) {
						String strProduct = xkInfo.GetSelectProductData().GetProduct();
						String strSerial = xkInfo.GetSelectProductData().GetSerial();
						xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_PC_ChildMode);
						sendExitParentMode(strProduct, strSerial);
						dialog.dismiss();
					}
				}).Show();
				break;
			case 23:		// 푸시로 열린 화면
				xkLoading.ShowLoadingView(false);
				// strPageTag is the field set in onCreate from the push type, not a value carried
				// in the message.
				showFragmentForProduct(strPageTag, msg.obj);
				break;
				
// 즐겨찾기, 뉴스피드, 공지사항
			case 600:		// 즐겨찾기
				xkLoading.ShowLoadingView(false);
				showFragmentWithData("Favorite", msg.obj);
				setSideMenuVisible(false);
				break;
			case 700:		// 공지사항
				xkLoading.ShowLoadingView(false);
				showFragmentWithData("Policy", msg.obj);
				setSideMenuVisible(false);
				break;
			case 900:		// 뉴스피드
				xkLoading.ShowLoadingView(false);
				showFragmentWithData("News", msg.obj);
				setSideMenuVisible(false);
				break;
			}
		}catch(Exception ex){}
	}
	
	public static DashBoardData GetDashboardData(
			String strProduct, String strSerial) throws xkException
	{
		// This call blocks on the network, so it refuses to run on the main thread and throws
		// error type 8000 instead; handleMessage turns that type into a plain OK dialog.
		if(Looper.getMainLooper() == Looper.myLooper()){
			xkDebug.e("xkThread", "Main Looper");
			throw new xkException(8000, "Looper MainThread Error");
		}
		
		String strPC_Name = "";
		// Integers start at -1 and strings at empty, but they are only returned when the request
		// succeeds; on failure the method throws before building any data.
		int iLiveScreen_Term = -1;
		String strLiveScreen_Option = "";
		String strPC_Status = "";
		String strStatus_PC = "";
		String strStatus_Internet = "";
		int iLimit_PC = -1;
		int iLimit_Internet = -1;
		int iUsedTime_PC = -1;
		int iUsedTime_Internet = -1;
		String strBlock_Site = "";
		String strBlock_Movie = "";
		String strBlock_UCC = "";
		String strBlock_Keyword = "";
		String strUseStatus_PC = "";
		String strUseStatus_Internet = "";
		String strLimitEnable_PC = "";
		String strLimitEnable_Internet = "";
		int iBlockSiteCnt = -1;
		int iBlockUCCCnt = -1;
		int iBlockMovieCnt = -1;
		int iBlockKeywordCnt = -1;
		
		String strRet = NetworkMan.GetPCDashboardData(strProduct, strSerial);
		xkJSONParser result_js = new xkJSONParser(strRet);
		if(result_js.IsSuccess()){
			strPC_Name = result_js.GetNodeValue("PC_Name");
			strLiveScreen_Option = result_js.GetNodeValue("Options", "Monitor_LiveScreen");
			iLiveScreen_Term = result_js.GetNodeValue_Int("Options", "Monitor_LiveScreen_Term");
			strPC_Status = result_js.GetNodeValue("Options", "PC_Status");
			strStatus_PC = result_js.GetNodeValue("Options", "Computer");
			strStatus_Internet = result_js.GetNodeValue("Options", "Internet");
			iBlockSiteCnt = result_js.GetNodeValue_Int("Options", "Block_Site_Count");
			iBlockMovieCnt = result_js.GetNodeValue_Int("Options", "Block_Movie_Count");
			iBlockUCCCnt = result_js.GetNodeValue_Int("Options", "Block_UCC_Count");
			iBlockKeywordCnt = result_js.GetNodeValue_Int("Options", "Block_Keyword_Count");
			strBlock_Site = result_js.GetNodeValue("Options", "Block_Site");
			strBlock_Movie = result_js.GetNodeValue("Options", "Block_Movie");
			strBlock_UCC = result_js.GetNodeValue("Options", "Block_UCC");
			strBlock_Keyword = result_js.GetNodeValue("Options", "Block_Keyword");
			
			// The "Computer" and "Internet" options are themselves JSON text and are parsed a
			// second time to get the limit, used time, status and limit switch.
			xkJSONParser pcUsedTime = new xkJSONParser(strStatus_PC);
			iLimit_PC = pcUsedTime.GetNodeValue_Int("UseableTime");
			iUsedTime_PC = pcUsedTime.GetNodeValue_Int("UsedTime");
			// A negative used time is stored as 0; UseableTime is kept as parsed, negative values
			// included.
			if(iUsedTime_PC < 0) iUsedTime_PC = 0;
			strUseStatus_PC = pcUsedTime.GetNodeValue("Status");
			strLimitEnable_PC = pcUsedTime.GetNodeValue("Limit_Computer");
			
			pcUsedTime = new xkJSONParser(strStatus_Internet);
			iLimit_Internet = pcUsedTime.GetNodeValue_Int("UseableTime");
			iUsedTime_Internet = pcUsedTime.GetNodeValue_Int("UsedTime");
			if(iUsedTime_Internet < 0) iUsedTime_Internet = 0;
			strUseStatus_Internet = pcUsedTime.GetNodeValue("Status");
			strLimitEnable_Internet = pcUsedTime.GetNodeValue("Limit_Internet");
		}
		else{
			String strMessage = result_js.GetMessage();
			// On failure the "Result" node becomes the exception's error number, so the handler
			// shows a dialog matching the server's error.
			String strErrorNum = result_js.GetNodeValue("Result");
			throw new xkException(strErrorNum, strMessage);
		}
		
		DashBoardData data = new DashBoardData();
		data.SetPCData(strProduct, strSerial, strPC_Name, strLiveScreen_Option, iLiveScreen_Term, 
				strPC_Status, iLimit_PC, iUsedTime_PC, strUseStatus_PC,
				iLimit_Internet, iUsedTime_Internet, strUseStatus_Internet,
				iBlockSiteCnt, iBlockMovieCnt, iBlockUCCCnt, iBlockKeywordCnt,
				strBlock_Site, strBlock_Movie, strBlock_UCC, strBlock_Keyword);

		// The limit switches are set apart from SetPCData and come from the nested Limit_Computer
		// and Limit_Internet nodes.
		data.SetLimitComputer(strLimitEnable_PC);
		data.SetLimitInternet(strLimitEnable_Internet);
		
		return data;
	}
	
	/**
	 * Fetches the data for a push opened screen on a worker thread and always posts message 23, so
	 * the loading view is hidden even for tags with no fetch branch, which send null data.
	 */
	private void loadPageData(final String strProduct, final String strSerial, final String strPageTag)
	{
		xkLoading.ShowLoadingView(true);
		new Thread(new Runnable(){
			@Override
			public void run() {
				Object data = null;
				try{
					// This check stands on its own, so after a dashboard fetch the chain below
					// still runs; none of its tags equal "PC_Main", so data isn't overwritten.
					if("PC_Main".equalsIgnoreCase(strPageTag)){
						data = GetDashboardData(strProduct, strSerial);
					}
					if("PC_Report_Today".equalsIgnoreCase(strPageTag)){
						
					}
					else if("PC_Report_LiveScreen".equalsIgnoreCase(strPageTag)){
						data = Fragment_PC_Report_LiveScreen.GetReportLiveScreenData(strProduct, strSerial, 0);
					}
					else if("PC_Report_UsedTime_PC".equalsIgnoreCase(strPageTag)){
						data = Fragment_PC_Report_UsedTime.GetUsedTimeReportData(strProduct, strSerial, "Computer", 0);
					}
					else if("PC_Report_UsedTime_Internet".equalsIgnoreCase(strPageTag)){
						data = Fragment_PC_Report_UsedTime.GetUsedTimeReportData(strProduct, strSerial, "Internet", 0);
					}
					else if("PC_Report_Monitor_Program".equalsIgnoreCase(strPageTag)){
						data = Fragment_PC_Report_Monitor.GetMonitorReportData(strProduct, strSerial, "Program", 0);
					}
					else if("PC_Report_Monitor_Site".equalsIgnoreCase(strPageTag)){
						data = Fragment_PC_Report_Monitor.GetMonitorReportData(strProduct, strSerial, "Site", 0);
					}
					else if("PC_Report_Monitor_Video".equalsIgnoreCase(strPageTag)){
						data = Fragment_PC_Report_Monitor.GetMonitorReportData(strProduct, strSerial, "Movie", 0);
					}
					else if("PC_Report_Monitor_UCC".equalsIgnoreCase(strPageTag)){
						data = Fragment_PC_Report_Monitor.GetMonitorReportData(strProduct, strSerial, "UCC", 0);
					}
					else if("PC_Report_Monitor_Keyword".equalsIgnoreCase(strPageTag)){
						data = Fragment_PC_Report_Monitor.GetMonitorReportData(strProduct, strSerial, "Keyword", 0);
					}
					else if("PC_Report_Blocked_Program".equalsIgnoreCase(strPageTag)){
						data = Fragment_PC_Report_Blocked.GetBlockReportData(strProduct, strSerial, "Program", 0);
					}
					else if("PC_Report_Blocked_Site".equalsIgnoreCase(strPageTag)){
						data = Fragment_PC_Report_Blocked.GetBlockReportData(strProduct, strSerial, "Site", 0);
					}
					else if("PC_Report_Blocked_Video".equalsIgnoreCase(strPageTag)){
						data = Fragment_PC_Report_Blocked.GetBlockReportData(strProduct, strSerial, "Movie", 0);
					}
					else if("PC_Report_Blocked_UCC".equalsIgnoreCase(strPageTag)){
						data = Fragment_PC_Report_Blocked.GetBlockReportData(strProduct, strSerial, "UCC", 0);
					}
					else if("PC_Report_Blocked_Keyword".equalsIgnoreCase(strPageTag)){
						data = Fragment_PC_Report_Blocked.GetBlockReportData(strProduct, strSerial, "Keyword", 0);
					}
					else if("PC_Setting_PCTime_Total".equalsIgnoreCase(strPageTag)){
						data = Fragment_PC_Setting_PCTime_Total.GetComputerLimitTimeData(strProduct, strSerial);
					}
					else if("PC_Setting_PCTime_BlockTimeSchedule".equalsIgnoreCase(strPageTag)){
						// Schedule lists are wrapped in BlockScheduleAll, since the time setting
						// screens take one object as their data.
						ArrayList<BlockTimeSchedule> arrSchedule = Fragment_PC_Setting_PCTime_BlockTimeSchedule.GetComputerBlockTimeScheduleData(strProduct, strSerial);
						data = new BlockScheduleAll(arrSchedule);
					}
					else if("PC_Setting_PCTime_TempAllow".equalsIgnoreCase(strPageTag)){

					}
					else if("PC_Setting_PCTime_Config".equalsIgnoreCase(strPageTag)){
						data = Fragment_PC_Setting_PCTime_Config.GetTimezoneData(strProduct, strSerial);
					}
					else if("PC_Setting_InternetTime_Total".equalsIgnoreCase(strPageTag)){
						data = Fragment_PC_Setting_InternetTime_Total.GetInternetLimitTimeData(strProduct, strSerial);
					}
					else if("PC_Setting_InternetTime_BlockTimeSchedule".equalsIgnoreCase(strPageTag)){
						ArrayList<BlockTimeSchedule> arrSchedule = Fragment_PC_Setting_InternetTime_BlockTimeSchedule.GetInternetBlockTimeScheduleData(strProduct, strSerial);
						data = new BlockScheduleAll(arrSchedule);
					}
					else if("PC_Setting_InternetTime_TempAllow".equalsIgnoreCase(strPageTag)){

					}
					else if("PC_Setting_Block_Program".equalsIgnoreCase(strPageTag)){
						data = Fragment_PC_Setting_Block_Program.GetBlockProgramData(strProduct, strSerial);
					}
					else if("PC_Setting_Block_Site".equalsIgnoreCase(strPageTag)){
						data = Fragment_PC_Setting_Block_Site.GetBlockSiteData(strProduct, strSerial);
					}
					else if("PC_Setting_Block_VideoUCC".equalsIgnoreCase(strPageTag)){
						data = Fragment_PC_Setting_Block_VideoUCC.GetBlockVideoUCCData(strProduct, strSerial);
					}
					else if("PC_Setting_Block_Keyword".equalsIgnoreCase(strPageTag)){
						data = Fragment_PC_Setting_Block_Keyword.GetBlockKeywordOption(strProduct, strSerial);
					}
					else if("PC_Setting_Block_Config".equalsIgnoreCase(strPageTag)){
						data = Fragment_PC_Setting_Block_Config.GetBlockConfigOption(strProduct, strSerial);
					}
					else if("PC_LiveScreen".equalsIgnoreCase(strPageTag)){
						data = Fragment_PC_Livescreen.GetLiveScreenOption(strProduct, strSerial);
					}
					else if("News".equalsIgnoreCase(strPageTag)){	// 뉴스
						data = Fragment_News.GetNewFeedData(xkInfo.GetID());
					}
					else if("Policy".equalsIgnoreCase(strPageTag)){	// 공지
						data = Fragment_Policy.GetPolicyData();
					}
					
					Message msg = hdMyParent.obtainMessage();
					msg.what = 23;
					msg.obj = data;
					hdMyParent.sendMessage(msg);
				}catch(xkException ex){
					Message msg = hdMyParent.obtainMessage();
					msg.what = ex.GetErrorType();		msg.obj = ex.GetErrorMessage();
					hdMyParent.sendMessage(msg);
				}
			}
		}).start();
	}
	
	/**
	 * Sends the exit command over MQTT on a worker thread; the dashboard is only fetched again
	 * when the command succeeds.
	 */
	private void sendExitParentMode(final String strProduct, final String strSerial)
	{
		xkLoading.ShowLoadingView(true);
		new Thread(new Runnable(){
			@Override
			public void run() {
				String strRet = NetworkMan.SendMqtt(strProduct, strSerial, "ExitParentMode");
				xkJSONParser result_js = new xkJSONParser(strRet);
				if(result_js.IsSuccess()){
					try{
						// After the exit command succeeds the dashboard is fetched again and
						// stored as the selection, so message 1500 redraws the main screen from
						// fresh data; a failed refetch is reported like any other error.
						DashBoardData dashboard = GetDashboardData(strProduct, strSerial);
						xkInfo.SetSelectProductData(dashboard);
						hdMyParent.sendEmptyMessage(1500);
					}catch(xkException ex){
						Message msg = hdMyParent.obtainMessage();
						msg.what = ex.GetErrorType();		msg.obj = ex.GetErrorMessage();
						hdMyParent.sendMessage(msg);
					}
				}
				else{
					xkException ex = new xkException(result_js.GetErrorResult(), result_js.GetMessage());
					Message msg = hdMyParent.obtainMessage();
					msg.what = ex.GetErrorType();		msg.obj = ex.GetErrorMessage();
					hdMyParent.sendMessage(msg);
				}
			}
		}).start();
	}
	
	/**
	 * Builds a push opened screen with a FavoriteData made from the current selection and the page
	 * tag; each group of tags shares one fragment type that is handed the data fetched in
	 * loadPageData.
	 */
	private void showFragmentForProduct(String strTag, Object data)
	{
		FavoriteData favorite = new FavoriteData(xkInfo.GetSelectProductData().GetProduct(), 
				xkInfo.GetSelectProductData().GetSerial(), xkInfo.GetSelectProductData().GetLabel(),
				strTag, xkInfo.GetID(), "Mobile");
		
		LegacyFragment newFragment = null;
		if("PC_Main".equalsIgnoreCase(strTag)){		// 대시보드
			newFragment = Fragment_Main_PC.newInstance(favorite, (DashBoardData)data);
		}
		if("PC_Report_Today".equalsIgnoreCase(strTag)){		// 오늘
			newFragment = Fragment_PC_Report_Today.newInstance(favorite);
			if(newFragment != null)
				((Fragment_PC_Report_Today) newFragment).setHDParent(hdMyParent);
			// The today report is added hidden instead of replacing the current screen and the
			// method returns early; message 6 from the handler later shows whatever sits in
			// layout_contents, and message 7 removes this hidden fragment and shows the network
			// error.
			getSupportFragmentManager().beginTransaction()
			.add(R.id.layout_contents, newFragment, strTag).hide(newFragment).commit();			
			return;
		}
		else if("PC_Report_LiveScreen".equalsIgnoreCase(strTag)){		// 라이브 스크린
			newFragment = Fragment_PC_Report_LiveScreen.newInstance(favorite, (PC_ReportLiveScreenData)data);
		}
		else if("PC_Report_UsedTime_PC".equalsIgnoreCase(strTag) || "PC_Report_UsedTime_Internet".equalsIgnoreCase(strTag)){ 	// 사용시간 통계
			newFragment = Fragment_PC_Report_UsedTime.newInstance(favorite, (PC_ReportUsedTimeData)data);
		}
		else if("PC_Report_Monitor_Program".equalsIgnoreCase(strTag) || "PC_Report_Monitor_Site".equalsIgnoreCase(strTag)
				|| "PC_Report_Monitor_Video".equalsIgnoreCase(strTag) || "PC_Report_Monitor_UCC".equalsIgnoreCase(strTag)
				|| "PC_Report_Monitor_Keyword".equalsIgnoreCase(strTag)){ 	// 실시간 감시
			newFragment = Fragment_PC_Report_Monitor.newInstance(favorite, (PC_ReportMonitorData)data);
		}
		else if("PC_Report_Blocked_Program".equalsIgnoreCase(strTag) || "PC_Report_Blocked_Site".equalsIgnoreCase(strTag)
				|| "PC_Report_Blocked_Video".equalsIgnoreCase(strTag) || "PC_Report_Blocked_UCC".equalsIgnoreCase(strTag)
				|| "PC_Report_Blocked_Keyword".equalsIgnoreCase(strTag)){ 	// 차단현황
			newFragment = Fragment_PC_Report_Blocked.newInstance(favorite, (PC_ReportBlockedData)data);
		}
		else if("PC_Setting_PCTime_Total".equalsIgnoreCase(strTag) || "PC_Setting_PCTime_BlockTimeSchedule".equalsIgnoreCase(strTag)
				|| "PC_Setting_PCTime_TempAllow".equalsIgnoreCase(strTag) || "PC_Setting_PCTime_Config".equalsIgnoreCase(strTag)){	// 컴퓨터 이용시간
			// Push opened time screens are always created with the limit flag false, unlike the
			// side menu path, which passes the stored limit switch.
			newFragment = Fragment_PCTime.newInstance(favorite, data, false);
		}
		else if("PC_Setting_InternetTime_Total".equalsIgnoreCase(strTag) || "PC_Setting_InternetTime_BlockTimeSchedule".equalsIgnoreCase(strTag)
				|| "PC_Setting_InternetTime_TempAllow".equalsIgnoreCase(strTag)){	// 인터넷 이용시간
			newFragment = Fragment_InternetTime.newInstance(favorite, data, false);
		}
		else if("PC_Setting_Block_Program".equalsIgnoreCase(strTag) || "PC_Setting_Block_Site".equalsIgnoreCase(strTag)
				|| "PC_Setting_Block_VideoUCC".equalsIgnoreCase(strTag) || "PC_Setting_Block_Keyword".equalsIgnoreCase(strTag)
				|| "PC_Setting_Block_Config".equalsIgnoreCase(strTag)){ 	// 사용하지 않는 프로그램 차단
			newFragment = Fragment_PC_Setting_Block.newInstance(favorite, data);
		}
		else if("PC_LiveScreen".equalsIgnoreCase(strTag)){ 	// 실시간 감시 설정
			newFragment = Fragment_PC_Livescreen.newInstance((LiveScreenOptionData)data, favorite, favorite.GetProduct(), favorite.GetSerial());
		}
		else if("News".equalsIgnoreCase(strTag)){	// 뉴스
			newFragment = Fragment_News.newInstance(favorite, (ArrayList<NewsData>)data);
		}
		else if("Policy".equalsIgnoreCase(strTag)){	// 공지
			newFragment = Fragment_Policy.newInstance(favorite, (ArrayList<PolicyData>)data);
		}
		
		getSupportFragmentManager().beginTransaction().replace(R.id.layout_contents, newFragment, strTag).commit();		
	}

	/**
	 * Called when the badge has been cleared; zeroing the count also makes the next side menu
	 * build show no badge.
	 */
	@Override
	public void OnBadgeClear() {
		iBadgeCnt = 0;
		ivNewBadge.setVisibility(View.GONE);
	}
	
	@Override
	protected void loadPushData(Bundle ex) {
		// Leaves pushdata null when the extras have no "PushData" entry, which makes onCreate take
		// the normal start path.
		pushdata = (PushData) ex.getParcelable("PushData");
	}
}
