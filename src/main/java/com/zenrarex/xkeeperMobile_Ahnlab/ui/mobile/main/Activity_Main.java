/*
 * Runs the management screen for the device picked in xkInfo: a title bar, a slide-in side menu
 * and one content container whose fragment is swapped by tag. Most side-menu picks show the
 * loading view and start a worker thread that fetches that page's data over the network. The
 * thread posts a Message to the shared xkHandler, and handleMessage on the UI thread then hides
 * the loading view, swaps the fragment and closes the menu, or shows an error dialog. A push
 * bundle instead picks a pendingPage, which loadFragmentData fetches and message 23 hands to
 * replaceFragmentWithData. The selected product is read throughout, so onCreate and onResume stop
 * early when the session or product check fails.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main;

import android.app.Dialog;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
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
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.Fragment_Location;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.alarm.Fragment_Location_Alram;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.immediatly.LocationData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.Fragment_Report_Block;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.Fragment_Report_Monitor;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.Fragment_Report_Today;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportBlockData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportMonitorData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.BlockARGameDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.BlockWalkingDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.PaymentDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.Fragment_BlockMan;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blockapp.BlockAppData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blockapp.Fragment_BlockMan_App;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blocksite.Fragment_BlockMan_Site;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blockvideo.Fragment_BlockMan_Video;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.Fragment_Time_Menu;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime.BlockScheduleAll;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime.BlockTimeSchedule;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime.Fragment_Setting_Time_BlockTimeSchedule;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.total.Fragment_Setting_Time_Total;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.total.LimitPhoneTimeData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.unlimited.Fragment_UnlimitedApp;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.unlimited.UnlimitAppData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.news.Fragment_News;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.news.NewsData;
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

// 실제 서비스를 메니지 할 수 있는 메인 Activity
public class Activity_Main extends LegacyActivity implements View.OnClickListener, OnHandlerMessage, Layout_SideMenu.OnClickSideMenuListener, OnBadgeClearListener
{
    /**
     * Static, so it is shared by every instance of this activity. Opening the side menu and
     * pressing back both dismiss it and set it to null before doing anything else, so at most one
     * popup stays open over the content.
     */
    public static PopupWindow 				m_PopupView 			= null;           // 서브메인 팝업 윈도우

    /**
     * Holds the Layout_SideMenu view. Its child is rebuilt on each open and removed 300 ms after
     * each close by message 5, so while the menu is closed the container is usually empty.
     */
    private LinearLayout                    sideMenuLayout          = null;	        // 서브메인 레이어 객체
    /**
     * Full-screen layer shown behind the open menu. A tap on it closes the menu through onClick.
     */
    private LinearLayout 					transparentLayer		= null;			// 투명레이어 객체
    /**
     * Built with this activity as its OnHandlerMessage, so messages posted here from any worker
     * thread are handled by handleMessage. It is also handed to each Report_Today fragment through
     * setHDParent, and handleMessage treats messages 6 and 7 as the result of that page's load.
     */
    private xkHandler                       handler                 = new xkHandler(this);  // 핸들러 객체
    /**
     * Set only by loadPushData from the launch extras. When it is non-null, onCreate takes the
     * push path and skips the dashboard and the first-run guide.
     */
    private PushData 						pushData 				= null;			// 푸쉬 데이터 클래스 객체

    /**
     * Target name chosen in onCreate from the push type. It is read again in handleMessage when
     * message 23 arrives, so it must still hold the same value when the background fetch finishes.
     */
    private String                          pendingPage             = null;         // 푸쉬로 이동할 페이지

    /**
     * Reloaded from xkDBMan in each onResume and passed to every new Layout_SideMenu. OnBadgeClear
     * sets it back to 0.
     */
    private int                             badgeCount              = 0;            // 안읽음 마크 카운드
    private ImageView                       newBadgeView            = null;         // 안읽음 마크뷰
    private OnBadgeClearListener            badgeClearListener      = this;         // 안읽음 마크 클리어 리스너

    /**
     * Registers the activity, checks session and product, builds the views, then either starts the
     * push-driven fetch or shows the dashboard. Registration comes before the checks, so onDestroy
     * can always undo it. The checks return before initViews, so when one fails none of the view
     * fields are set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Keyed by the class name. onDestroy removes the entry under the same key, and the
        // WeakReference keeps the stack from holding the activity in memory.
        xkMan.AddActivityStack(getClass().getName(), new WeakReference<>(this));

        // 세션 토큰 검사
        if(!checkSessionToken())
            return;

        // 단말 선택검사
        if(!checkSelectedProduct())
        	return;

        initViews();

        // The returned bundle can be null. In that case no push data is read, pushData stays null
        // and the dashboard path below runs.
        Bundle bundle = resolveExtras(savedInstanceState);
        if (bundle != null)
        {
        	loadPushData(bundle);
        }

        if(pushData != null)
        {
            // These push types pick a target page and any other type opens Main. Each value must
            // match a target name checked in both loadFragmentData and replaceFragmentWithData,
            // because the result comes back through message 23 using pendingPage.
            if("Mobile Block App".equals(pushData.GetType()))
                pendingPage = "Report_Block_App";
            else if("Mobile Block Site".equals(pushData.GetType()))
                pendingPage = "Report_Block_Site";
            else if("Mobile Block Movie".equals(pushData.GetType()))
                pendingPage = "Report_Block_Video";
            else if("Mobile Block IAP".equals(pushData.GetType()))
                pendingPage = "Report_Block_Payment";

            else if("TempPermit App".equals(pushData.GetType()) || "TempPermit Time".equals(pushData.GetType()) ||
                    "NewsFeed Message".equals(pushData.GetType()))
                pendingPage = "News";
            else
                pendingPage = "Main";

            // The fetch runs on a worker thread and its result comes back as message 23. Example:
            // type "Mobile Block Site" gives pendingPage "Report_Block_Site". loadFragmentData
            // then calls GetBlockReportData(product, serial, "Site", 0), and message 23 makes
            // replaceFragmentWithData build Fragment_Report_Block with that data and a
            // FavoriteData.
            loadFragmentData(xkInfo.GetSelectProductData().GetProduct(), xkInfo.GetSelectProductData().GetSerial(), pendingPage);
        }
        else
        {
            // 최초 실행시 대시보드를 보여주고, 재생성시에는 오늘일정 프래그먼트에 핸들러만 다시 연결
            if(savedInstanceState != null)
            {
                // After recreation the fragment manager restores the content fragment, but handler
                // is a new object. A restored Report_Today would otherwise still point at the old
                // activity's handler.
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_contents);
                if(fragment != null && fragment instanceof Fragment_Report_Today)
                    ((Fragment_Report_Today)fragment).setHDParent(handler);
            }
            else
            {
                showFragment("Main");
            }

            // The guide overlay keeps showing on every dashboard launch until its OK button clears
            // the stored flag. The push path never shows it.
            if(xkInfo.IsInitDashboardGuideMobile())
            {
                findViewById(R.id.layout_init_guide).setVisibility(View.VISIBLE);
                ((ImageView)findViewById(R.id.iv_init_guide)).setImageResource(R.drawable.main_guide_mobile_720);
                findViewById(R.id.btn_Guide_OK).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        xkInfo.SetInitDashboardGuideMobile(false);
                        findViewById(R.id.layout_init_guide).setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Undoes the stack registration from onCreate and stops the image loader. It runs even when
     * onCreate returned early, because registration happened first.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        xkMan.RemoveActivityStatck(getClass().getName());
        xkMan.FinishImageLoader();
    }

    /**
     * Reads the Parcelable stored under the key "PushData". If the bundle has no such entry the
     * result is null and onCreate treats the launch as a normal one.
     */
    @Override
    protected void loadPushData(Bundle bundle)
    {
        pushData = bundle.getParcelable("PushData");
    }
    
    // 액티비티 View 리소스 초기화
    private void initViews()
    {
        // xkLoading keeps the context set here, so loading views shown later attach to this
        // activity. onResume sets it again.
        xkLoading.SetLoadingContext(this);         

        transparentLayer = (LinearLayout) findViewById(R.id.ll_trans);
        sideMenuLayout = (LinearLayout) findViewById(R.id.ll_sidemenu);
        
        // With this listener a tap on the transparent layer reaches onClick, which closes an open
        // menu.
        transparentLayer.setOnClickListener(this);
        // 최초 사이드메뉴 View 숨기기
        sideMenuLayout.setVisibility(View.GONE);

        // 상단타이틀바 레이블 셋팅
        ((TextView)findViewById(R.id.tv_Title)).setText(xkInfo.GetSelectProductData().GetLabel());
        // 뒤로가기 버튼 리스너 등록
        findViewById(R.id.ibtn_Back).setOnClickListener(this);
        // 서브메뉴 레이어 토글 버튼 리스너 등록
        findViewById(R.id.ibtn_Menu).setOnClickListener(this);

        newBadgeView = (ImageView)findViewById(R.id.iv_New);
    }

    // 프래그먼트 페이지 교체
    private void showFragment(String fragmentTag)
    {
        ReplaceFragmentView(getSupportFragmentManager(), fragmentTag, null, false);
    }

    /**
     * Same as showFragment but forwards the fetched data. ReplaceFragmentView casts it to the type
     * that the tag expects.
     */
    private void showFragmentWithData(String fragmentTag,Object data)
    {
        ReplaceFragmentView(getSupportFragmentManager(), fragmentTag, data, false);
    }

    /**
     * Only the Setting_Time branch of ReplaceFragmentView reads option. It arrives here from the
     * "LimitOption" bundle value of message 103.
     */
    private void showFragmentWithOption(String fragmentTag,Object data, boolean option)
    {
        ReplaceFragmentView(getSupportFragmentManager(), fragmentTag, data, option);
    }


    /**
     * 프래그먼트 교체 함수
     * @param fragmentManager
     * @param tag
     */
    public void ReplaceFragmentView(FragmentManager fragmentManager, String tag, Object data, boolean option)
    {
        LegacyFragment fragment = null;

        if("Main".equalsIgnoreCase(tag))
        {
            // The Main branch ignores data and builds the dashboard from the selected product
            // alone.
            fragment = Fragment_Main.newInstance(xkInfo.GetSelectProductData());
        }
        else
        {
            if("Report_Today".equalsIgnoreCase(tag))
            {
                // 임시 프래그먼트 객체로 헨들러 전달해주기위해 쓰임
                fragment = Fragment_Report_Today.newInstance();
                if(fragment != null)
                    ((Fragment_Report_Today)fragment).setHDParent(handler);

                // 숨긴 상태로 프래그먼트 추가
                fragmentManager.beginTransaction().add(R.id.layout_contents, fragment, tag).hide(fragment).commit();
                return;
            }
            else if("Report_Monitor".equalsIgnoreCase(tag))
                fragment = Fragment_Report_Monitor.newInstance((ReportMonitorData)data);
            else if("Report_Block".equalsIgnoreCase(tag))
                fragment = Fragment_Report_Block.newInstance((ReportBlockData)data);
            else if("Setting_Time".equalsIgnoreCase(tag))
                fragment = Fragment_Time_Menu.newInstance((LimitPhoneTimeData)data, option);
            else if("Setting_Block".equalsIgnoreCase(tag))
                fragment = Fragment_BlockMan.newInstance((BlockAppData)data);
            else if("Location".equalsIgnoreCase(tag))
                fragment = Fragment_Location.newInstance((ArrayList<LocationData>)data, null);
            else if("Setting_UnlimitApp".equalsIgnoreCase(tag))
                fragment = Fragment_UnlimitedApp.newInstance((UnlimitAppData)data);
            else if("Favorite".equalsIgnoreCase(tag))
                fragment = Fragment_Favorite.newInstance((ArrayList<FavoriteData>)data);
            else if("News".equalsIgnoreCase(tag))
            {
                // Only the News and Policy pages send an analytics page view here.
                xkAnalytics.SendPage(R.string.Analytics_Mobile_News);
                fragment = Fragment_News.newInstance((ArrayList<NewsData>)data);
            }
            else if("Policy".equalsIgnoreCase(tag))
            {
                xkAnalytics.SendPage(R.string.Analytics_Mobile_Policy);
                fragment = Fragment_Policy.newInstance((ArrayList<PolicyData>)data);
            }
        }

        // The Favorite page keeps whatever title is current. Every other page resets the title to
        // the selected product's label.
        if(xkInfo.GetSelectProductData() != null && !"Favorite".equalsIgnoreCase(tag))
            ((TextView)findViewById(R.id.tv_Title)).setText(xkInfo.GetSelectProductData().GetLabel());

        // With flags 0, this pops every back-stack entry above the one named Report_Today and
        // keeps that entry. If no entry has that name, nothing is popped.
        getSupportFragmentManager().popBackStackImmediate("Report_Today", 0);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes every fragment in the container, including a Report_Today that was added
        // hidden, before adding the new one under the tag.
        fragmentTransaction.replace(R.id.layout_contents, fragment, tag);
        fragmentTransaction.commit();
    }



    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if(id == R.id.ibtn_Back)
        {
            onBackPressed();
        }
        else if(id == R.id.ibtn_Menu)
        {
            if(sideMenuLayout.getVisibility() == View.GONE)
                toggleSideMenu(true);
            else
                toggleSideMenu(false);
        }
        else if(id == R.id.ll_trans)
        {
            if(sideMenuLayout.getVisibility() == View.VISIBLE)
                toggleSideMenu(false);
        }
    }

    /**
     * Opening builds a new Layout_SideMenu with the current badgeCount, so the menu shows the
     * latest badge state. Closing animates both layers out and posts message 5 after 300 ms to
     * remove the menu view, which leaves time for the exit animation.
     */
    private void toggleSideMenu(boolean isOn)
    {
        // 서브메뉴를 오픈
        if(isOn)
        {
        	// The shared popup is dismissed first so it does not stay on top of the menu that is
        	// about to open.
        	if( m_PopupView != null)
        	{
        		m_PopupView.dismiss();
        		m_PopupView = null;
        	}        	
        	
        	// Cancels a cleanup that a recent close may still have pending. Without this, closing
        	// and quickly reopening would let message 5 remove the freshly added menu.
        	handler.removeMessages(5);
        	if(sideMenuLayout.getChildCount() > 0)
                sideMenuLayout.removeAllViews();

            // The activity implements both OnClickSideMenuListener and OnBadgeClearListener, so
            // menu taps come back to OnClickSideMenu and a badge clear comes back to OnBadgeClear.
            sideMenuLayout.addView(new Layout_SideMenu(this, this, this, badgeCount));

            Animation fadeInAnimation = AnimationUtils.loadAnimation(Activity_Main.this, R.anim.anim_fade_in);
            transparentLayer.setAnimation(fadeInAnimation);
            transparentLayer.setVisibility(View.VISIBLE);
            Animation rightInAnimation = AnimationUtils.loadAnimation(Activity_Main.this, R.anim.anim_left_in);
            sideMenuLayout.setAnimation(rightInAnimation);
            sideMenuLayout.setVisibility(View.VISIBLE);

            // 오픈시 키보드 닫기
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the menu's window token, so any soft keyboard open on this window is hidden
            // while the menu covers the content.
            imm.hideSoftInputFromWindow(sideMenuLayout.getWindowToken(), 0);
        }
        // 서브메뉴를 닫음
        else
        {            
        	Animation fadeOutAnimation = AnimationUtils.loadAnimation(Activity_Main.this, R.anim.anim_fade_out);
            transparentLayer.setAnimation(fadeOutAnimation);
            transparentLayer.setVisibility(View.GONE);            

            Animation rightOutAnimation = AnimationUtils.loadAnimation(Activity_Main.this, R.anim.anim_right_out);
            sideMenuLayout.setAnimation(rightOutAnimation);
            sideMenuLayout.setVisibility(View.GONE);

            // The 300 ms delay lets the slide-out animation finish before handleMessage case 5
            // removes the menu's child views.
            handler.sendEmptyMessageDelayed(5, 300);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
    }

    // 하도드웨어 메뉴키 입력시
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if(event.getKeyCode() == KeyEvent.KEYCODE_MENU)
        {
            if(xkLoading.IsShowLoadingView())
                return false;

            //  사이드메뉴가 열려있지 않으면 오픈
            if(sideMenuLayout.getVisibility() == View.GONE)
                toggleSideMenu(true);
            // 사이드메뉴가 열려있으면 닫음
            else
                toggleSideMenu(false);
            return true;
        }
        
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed()
    {
        if( m_PopupView != null)
        {
    		m_PopupView.dismiss();
    		m_PopupView = null;
        }
        
        // 사이드메뉴가 열려있는상태에서 뒤로가기를 누르면 닫음
        if(sideMenuLayout.isShown())
        {
            toggleSideMenu(false);
            return;
        }

        try
        {
            // 현재 메인에 보이는 프래그먼트가 뭔지 가져옴
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_contents);
            String tag = fragment.getTag();

            if("Setting_Time".equalsIgnoreCase(tag))
            {
                // 차단타임 일괄삭제 뷰에서 뒤로가기를 누를시 삭제모드를 해제
                Fragment_Setting_Time_BlockTimeSchedule containFragment = (Fragment_Setting_Time_BlockTimeSchedule)getSupportFragmentManager().findFragmentByTag("Setting_Time_BlockTimeSchedule");
                if(containFragment != null)
                {
                    if(containFragment.IsDeleteBlockTimeItemMode())
                    {
                        containFragment.SetCancelDeleteMode();
                        return;
                    }
                }
            }
            else if("Location".equalsIgnoreCase(tag))
            {
                // 위치알림 삭제 뷰에서 뒤로가기를 누를시 삭제모드를 해제
                Fragment_Location_Alram containFragment = (Fragment_Location_Alram)getSupportFragmentManager().findFragmentByTag("Location_Alarm");
                if(containFragment != null)
                {
                    if(containFragment.IsDeleteMode())
                    {
                        containFragment.SetCancelDeleteMode();
                        return;
                    }
                }
            }
            else if("News".equalsIgnoreCase(tag))
            {
                // The tag "News" identifies the container fragment itself, so it is cast directly
                // instead of being looked up by tag.
                Fragment_News containFragment = (Fragment_News)fragment;
                if(containFragment != null)
                {
                    if(containFragment.IsWriteMode())
                    {
                        containFragment.SetBackWriteMode();
                        return;
                    }
                }
            }


            // 현재 뷰가 메인의 프래그먼트뷰면 액티비티를 종료함 아닐경우 메인의 프래그먼트뷰를 보여줌
            if("Main".equalsIgnoreCase(tag))
                finish();
            else
            {
                // The Report_Today page uses its own title layout. It is hidden and the plain
                // title restored before the dashboard is shown.
                if(findViewById(R.id.layout_Report_Today_Title).isShown())
                {
                    findViewById(R.id.tv_Title).setVisibility(View.VISIBLE);
                    findViewById(R.id.layout_Report_Today_Title).setVisibility(View.GONE);
                }

                ((TextView) findViewById(R.id.tv_Title)).setText(xkInfo.GetSelectProductData().GetLabel());

                showMainFragment();
            }
        }
        catch(Exception e)
        {
            finish();
        }
    }

    // 메인 프래그먼트로 교체
    private void showMainFragment()
    {
        getSupportFragmentManager().popBackStackImmediate("Report_Today", 0);
        Fragment_Main fragment = Fragment_Main.newInstance(xkInfo.GetSelectProductData(), true);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.layout_contents, fragment, "Main");
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // 세션 토큰 검사
        if(!checkSessionToken())
            return;

        // 단말 선택검사
        if(!checkSelectedProduct())
            return;

        xkLoading.SetLoadingContext(this);

        // 안읽음 마크 표시
        badgeCount = xkDBMan.GetBadgeMobileCount(xkInfo.GetSelectProductData().GetProduct());
        if(badgeCount > 0)
            newBadgeView.setVisibility(View.VISIBLE);
        else
            newBadgeView.setVisibility(View.GONE);
    }

    @Override
    public void OnClickSideMenu(View view)
    {
        int vid = view.getId();
        // 오늘일정
        if(vid == R.id.ll_Report_Today)
        {
            // 네트워크 연결 확인
            if(!xkhttpSend.IsNetworkAvailable(this))
            {
                xkException exception = new xkException(8004, getString(R.string.ErrorMessage_NetworkConnect));
                Message msg = handler.obtainMessage();
                msg.what = exception.GetErrorType();
                msg.obj = exception.GetErrorMessage();
                handler.sendMessage(msg);
                return;
            }

            // The web view is built and loaded before any fragment exists. The
            // MutableContextWrapper lets its base context be swapped after creation.
            final xkWebView webView = new xkWebView(new MutableContextWrapper(this));
            webView.SetEventListener(new OnWebEventListener()
            {
                @Override
                public void OnPageStarted(WebView view, String url, Bitmap favicon)
                {

                }

                @Override
                public void OnPageFinished(WebView view, String url)
                {
                    // On load the menu closes and the content is replaced at once with a
                    // Report_Today that holds this preloaded web view. The hidden add-then-show
                    // sequence used by ReplaceFragmentView is not used here.
                    xkLoading.ShowLoadingView(false);
                    toggleSideMenu(false);

                    // 오늘일정 프래그먼트를 교체
                    Fragment fragment = Fragment_Report_Today.newInstance();
                    // 프래그먼트 페이지에 필요한 핸들러 넘겨줌 (핸들러는 백그라운드 작업을 처리하기위해 쓰임)
                    if(fragment != null)
                    {
                        ((Fragment_Report_Today)fragment).setHDParent(handler);
                        ((Fragment_Report_Today)fragment).setWebView(webView);
                    }
                    
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.layout_contents, fragment, "Report_Today");
                    fragmentTransaction.commit();
                }

                @Override
                public void OnAlert(WebView view, String url, String message, JsResult result)
                {

                }

                @Override
                public void OnConfirm(WebView view, String url, String message, JsResult result)
                {

                }

                @Override
                public void OnError(WebView view, String url, String error, String errorCode)
                {
                    // Any load error in the web view is reported the same way as a missing
                    // connection, code 8004 with the network-connect message.
                    xkException exception = new xkException(8004, getString(R.string.ErrorMessage_NetworkConnect));
                    Message msg = handler.obtainMessage();
                    msg.what = exception.GetErrorType();
                    msg.obj = exception.GetErrorMessage();
                    handler.sendMessage(msg);
                }
            });

            // The report date is taken from ServerTimeManager, not the device clock, and formatted
            // as yyyy-MM-dd with ASCII digits.
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(ServerTimeManager.getInstance().getTime());

            // The query carries the user ID, product, serial and the server-based date. The
            // session parameter goes to xkWebView's two-argument loadUrl, not into the query
            // string.
            webView.loadUrl("https://checkout.example/manager/WebView/Report/index" + String.format("?ID=%s&Product=%s&Serial=%s&Date=%s",
                    xkInfo.GetID(), xkInfo.GetSelectProductData().GetProduct(), xkInfo.GetSelectProductData().GetSerial(), date), xkMan.GetSessionParam());
        }
        // 관리형보고서
        else if(vid == R.id.ll_Report_Monitor)
        {
            xkLoading.ShowLoadingView(true);
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Product and serial are read on the worker thread at run time, so they
                    // reflect the selection at that moment.
                    String product = xkInfo.GetSelectProductData().GetProduct();
                    String serial = xkInfo.GetSelectProductData().GetSerial();

                    try
                    {
                        // The menu always opens the monitor report on its "Time" view with 0 as
                        // the last argument. The push path in loadFragmentData can also request
                        // "App", "Site" or "Movie".
                        ReportMonitorData data = Fragment_Report_Monitor.GetMonitorReportData(product, serial, "Time", 0);
                        Message msg = handler.obtainMessage();
                        msg.what = 200;
                        msg.obj = data;

                        handler.sendMessage(msg);
                    }catch(xkException e)
                    {
                        Message msg = handler.obtainMessage();
                        msg.what = e.GetErrorType();
                        msg.obj = e.GetErrorMessage();
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }
        // 차단형보고서
        else if(vid == R.id.ll_Report_Block)
        {
            xkLoading.ShowLoadingView(true);
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    String product = xkInfo.GetSelectProductData().GetProduct();
                    String serial = xkInfo.GetSelectProductData().GetSerial();

                    try
                    {
                        // The block report always opens on "App" from the menu, while push targets
                        // can pick "Site", "Movie" or "IAP".
                        ReportBlockData data = Fragment_Report_Block.GetBlockReportData(product, serial, "App", 0);
                        Message msg = handler.obtainMessage();
                        msg.what = 205;
                        msg.obj = data;

                        handler.sendMessage(msg);
                    }catch(xkException e)
                    {
                        Message msg = handler.obtainMessage();
                        msg.what = e.GetErrorType();
                        msg.obj = e.GetErrorMessage();
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }
        // 사용시간설정
        else if(vid == R.id.ll_Setting_Time)
        {
            xkLoading.ShowLoadingView(true);
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    String product = xkInfo.GetSelectProductData().GetProduct();
                    String serial = xkInfo.GetSelectProductData().GetSerial();

                    try
                    {
                        // msg.obj already carries the time data, so the product's limit-phone
                        // on/off state travels in the message Bundle under "LimitOption".
                        // handleMessage case 103 reads it back for showFragmentWithOption.
                        LimitPhoneTimeData data = Fragment_Setting_Time_Total.GetLimitPhoneTimeOptionData(product, serial);
                        Message msg = handler.obtainMessage();
                        msg.what = 103;
                        msg.obj = data;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("LimitOption", xkInfo.GetSelectProductData().IsLimitPhoneOn());
                        msg.setData(bundle);

                        handler.sendMessage(msg);
                    }catch(xkException e)
                    {
                        Message msg = handler.obtainMessage();
                        msg.what = e.GetErrorType();
                        msg.obj = e.GetErrorMessage();
                        handler.sendMessage(msg);
                    }

                }
            }).start();
        }
        // 차단관리
        else if(vid == R.id.ll_Setting_Block)
        {
            xkLoading.ShowLoadingView(true);
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    String product = xkInfo.GetSelectProductData().GetProduct();
                    String serial = xkInfo.GetSelectProductData().GetSerial();

                    try
                    {
                        BlockAppData data = Fragment_BlockMan_App.GetBlockAppData(product, serial);
                        Message msg = handler.obtainMessage();
                        msg.what = 300;
                        msg.obj = data;

                        handler.sendMessage(msg);
                    }catch(xkException e)
                    {
                        Message msg = handler.obtainMessage();
                        msg.what = e.GetErrorType();
                        msg.obj = e.GetErrorMessage();
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }
        // 위치보기
        else if(vid == R.id.ll_Location)
        {
            xkLoading.ShowLoadingView(true);
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    String product = xkInfo.GetSelectProductData().GetProduct();
                    String serial = xkInfo.GetSelectProductData().GetSerial();

                    try
                    {
                        // The location history list is posted as 510 and cast back to
                        // ArrayList<LocationData> on the UI thread.
                        ArrayList<LocationData> data = Fragment_Location.GetLocationHistory(product, serial);
                        Message msg = handler.obtainMessage();
                        msg.what = 510;
                        msg.obj = data;

                        handler.sendMessage(msg);
                    }catch(xkException e)
                    {
                        Message msg = handler.obtainMessage();
                        msg.what = e.GetErrorType();
                        msg.obj = e.GetErrorMessage();
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }
        // 시간제한 예외확인
        else if(vid == R.id.ll_Setting_UnlimitApp)
        {
            xkLoading.ShowLoadingView(true);
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    String product = xkInfo.GetSelectProductData().GetProduct();
                    String serial = xkInfo.GetSelectProductData().GetSerial();

                    try
                    {
                        // Posted as 400, and handleMessage casts it back to UnlimitAppData.
                        UnlimitAppData data = Fragment_UnlimitedApp.GetUnlimitAppData(product, serial);
                        Message msg = handler.obtainMessage();
                        msg.what = 400;
                        msg.obj = data;

                        handler.sendMessage(msg);
                    }catch(xkException e)
                    {
                        Message msg = handler.obtainMessage();
                        msg.what = e.GetErrorType();
                        msg.obj = e.GetErrorMessage();
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }
        // 설정 - 걷기감지
        else if(vid == R.id.ll_Setting_BlockWalking)
        {
            BlockWalkingDialog.Builder builder = new BlockWalkingDialog.Builder(this);
            builder.SetModuleOnOff(xkInfo.GetSelectProductData().IsOnBlockWalking());
            builder.SetOnModuleSettingListener(new BlockWalkingDialog.OnModuleSettingListener() {
                @Override
                public void OnModuleSetting(Dialog dialog)
                {
                    // The new state is computed when the user confirms, not when the dialog opens,
                    // so it is always the inverse of the flag at that moment. For example, ON at
                    // confirm time sends false.
                    boolean status = !xkInfo.GetSelectProductData().IsOnBlockWalking();
                    String product = xkInfo.GetSelectProductData().GetProduct();
                    String serial = xkInfo.GetSelectProductData().GetSerial();

                    xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Mobile, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_Mobile_BlockWalking);
                    // On success the worker stores the new flag in xkInfo and posts 105, which
                    // refreshes the dashboard's module options.
                    setBlockWalkingOption(product, serial, status);

                    dialog.dismiss();
                }
            }).Show();
        }
        // 설정 - 인앱결제차단
        else if(vid == R.id.ll_Setting_BlockIAP)
        {
            PaymentDialog.Builder builder = new PaymentDialog.Builder(this);
            builder.SetModuleOnOff(xkInfo.GetSelectProductData().IsOnBlockIAP());
            builder.SetOnModuleSettingListener(new PaymentDialog.OnModuleSettingListener()
            {
                @Override
                public void OnModuleSetting(Dialog dialog)
                {
                    // Same inversion rule for in-app payment blocking. The result is stored
                    // through SetBlockIAP on success.
                    boolean status = !xkInfo.GetSelectProductData().IsOnBlockIAP();
                    String product = xkInfo.GetSelectProductData().GetProduct();
                    String serial = xkInfo.GetSelectProductData().GetSerial();

                    xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Mobile, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_Mobile_BlockPayment);
                    setBlockPaymentOption(product, serial, status);

                    dialog.dismiss();
                }
            }).Show();
        }
        // 설정 - AR 게임 차단
        else if(vid == R.id.ll_Setting_BlockARGame)
        {
            // The dialog shows the state read here, but the confirm callback reads the flag again,
            // so the value it sends is the inverse of the flag at confirm time.
            boolean blockARGame = xkInfo.GetSelectProductData().IsOnBlockARGame();
            BlockARGameDialog.Builder builder = new BlockARGameDialog.Builder(this);
            builder.SetModuleOnOff(blockARGame);
            builder.SetOnModuleSettingListener(new BlockARGameDialog.OnModuleSettingListener()
            {
                @Override
                public void OnModuleSetting(Dialog dialog)
                {
                    boolean status = !xkInfo.GetSelectProductData().IsOnBlockARGame();
                    String product = xkInfo.GetSelectProductData().GetProduct();
                    String serial = xkInfo.GetSelectProductData().GetSerial();

                    xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Mobile, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_Mobile_BlockARGame);
                    setBlockARGameOption(product, serial, status);

                    dialog.dismiss();
                }
            }).Show();
        }
        // 즐겨찾기
        else if(vid == R.id.ll_Favorite)
        {
            xkLoading.ShowLoadingView(true);
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        // Favorites are fetched by product and the category "Mobile". The serial
                        // is not passed, unlike the other pages.
                        ArrayList<FavoriteData> data = Fragment_Favorite.GetFavoriteList(xkInfo.GetSelectProductData().GetProduct(),"Mobile");
                        Message msg = handler.obtainMessage();
                        msg.what = 600;
                        msg.obj = data;

                        handler.sendMessage(msg);
                    }catch(xkException e)
                    {
                        Message msg = handler.obtainMessage();
                        msg.what = e.GetErrorType();
                        msg.obj = e.GetErrorMessage();
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }
        // 뉴스피드
        else if(vid == R.id.ll_News)
        {
            xkLoading.ShowLoadingView(true);
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        // News is fetched by the user ID from xkInfo, not by the selected product.
                        ArrayList<NewsData> data = Fragment_News.GetNewFeedData(xkInfo.GetID());
                        Message msg = handler.obtainMessage();
                        msg.what = 900;
                        msg.obj = data;

                        handler.sendMessage(msg);
                    }catch(xkException e)
                    {
                        Message msg = handler.obtainMessage();
                        msg.what = e.GetErrorType();
                        msg.obj = e.GetErrorMessage();
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }
        // 정책가이드
        else if(vid == R.id.ll_Policy)
        {
            xkLoading.ShowLoadingView(true);
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        // Policy data takes no product or user argument.
                        ArrayList<PolicyData> data = Fragment_Policy.GetPolicyData();
                        Message msg = handler.obtainMessage();
                        msg.what = 700;
                        msg.obj = data;

                        handler.sendMessage(msg);
                    }catch(xkException e)
                    {
                        Message msg = handler.obtainMessage();
                        msg.what = e.GetErrorType();
                        msg.obj = e.GetErrorMessage();
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }
    }

    /**
     * Runs for every message posted to handler and dispatches on msg.what. Page codes (200, 205,
     * 103, 300, 510, 400, 600, 700, 900) hide the loading view, show the page and close the menu.
     * Code 6 shows and 7 drops Report_Today, 8000–8004 show dialogs, 105 refreshes the dashboard,
     * 5 clears the closed menu and 23 delivers push data. Any exception thrown by a branch is
     * caught here, so the handler returns normally.
     */
    @Override
    public void handleMessage(Message msg)
    {
        try
        {
            // 백그라운드 작업이 완료되어 메인 화면을 보여줌
            if(msg.what == 25)
            {                
                xkLoading.ShowLoadingView(false);
                showFragment("Main");              
            }
            // 관리형보고서 페이지로 이동
            if(msg.what == 200)
            {
                xkLoading.ShowLoadingView(false);
                showFragmentWithData("Report_Monitor", (ReportMonitorData)msg.obj);
                toggleSideMenu(false);
            }
            // 차단형보고서 페이지로 이동
            else if(msg.what == 205)
            {
                xkLoading.ShowLoadingView(false);
                showFragmentWithData("Report_Block", (ReportBlockData)msg.obj);
                toggleSideMenu(false);
            }
            // 사용시간 설정 페이지로 이동
            else if(msg.what == 103)
            {
                xkLoading.ShowLoadingView(false);
                // The option comes from the message Bundle that the Setting_Time worker filled,
                // not from msg.obj.
                showFragmentWithOption("Setting_Time", (LimitPhoneTimeData)msg.obj, msg.getData().getBoolean("LimitOption"));
                toggleSideMenu(false);
            }
            // 차단관리 페이지로 이동
            else if(msg.what == 300)
            {
                xkLoading.ShowLoadingView(false);
                showFragmentWithData("Setting_Block", (BlockAppData)msg.obj);
                toggleSideMenu(false);
            }
            // 위치보기 페이지로 이동
            else if(msg.what == 510)
            {
                xkLoading.ShowLoadingView(false);
                showFragmentWithData("Location", (ArrayList<LocationData>)msg.obj);
                toggleSideMenu(false);
            }
            // 시간제한 예외앱 페이지로이동
            else if(msg.what == 400)
            {
                xkLoading.ShowLoadingView(false);
                showFragmentWithData("Setting_UnlimitApp", (UnlimitAppData)msg.obj);
                toggleSideMenu(false);
            }
            // 즐겨찾기 화면으로 이동
            else if(msg.what == 600)
            {
                xkLoading.ShowLoadingView(false);
                // Favorite, Policy and News pass obj uncast. ReplaceFragmentView casts it to the
                // matching ArrayList type.
                showFragmentWithData("Favorite", msg.obj);
                toggleSideMenu(false);
            }
            // 정책가이드 이동
            else if(msg.what == 700)
            {
                xkLoading.ShowLoadingView(false);
                showFragmentWithData("Policy", msg.obj);
                toggleSideMenu(false);
            }
            // 뉴스피드 이면
            else if(msg.what == 900)
            {
                xkLoading.ShowLoadingView(false);
                showFragmentWithData("News", msg.obj);
                toggleSideMenu(false);
            }


            // 오늘일정 로드 완료시 프래그먼트를 보여줌
            else if(msg.what == 6)
            {
                // Shows the fragment found in the container. If the container has none, it looks
                // up the hidden page by the tag "Report_Today".
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_contents);
                if(fragment == null)
                {
                    fragment = getSupportFragmentManager().findFragmentByTag("Report_Today");
                }

                if(fragment != null)
                {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.show(fragment);
                    fragmentTransaction.commit();
                }

                xkLoading.ShowLoadingView(false);
                toggleSideMenu(false);
            }
            // 오늘일정 로드 실패시 프래그먼트를 제거하고 오류 안내
            else if(msg.what == 7)
            {
                xkLoading.ShowLoadingView(false);

                // The hidden Report_Today is removed so it does not stay invisible in the
                // container. The dialog always shows the network-connect text, whatever the
                // message holds.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("Report_Today");
                if(fragment != null)
                {
                    getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }

                new xkDialog.Builder(this)
                        .SetMessage(R.string.ErrorMessage_NetworkConnect)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                        .Show();
            }
            //엑세스 오류
            else if(msg.what == 8001 || msg.what == 8004 ||
                    msg.what == 8003 || msg.what == 8000)
            {
                // These codes only hide the loading view and show the message text carried in obj.
                // The current page and the menu stay as they were.
                xkLoading.ShowLoadingView(false);
                new xkDialog.Builder(this)
                        .SetMessage(msg.obj.toString())
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                        .Show();
            }
            // 세션토큰 인증실패
            else if(msg.what == 8002)
            {
                // OK and cancel run the same steps: xkMan.ProcessSessionFail, finish the activity,
                // dismiss the dialog. The loading view is hidden right after the dialog is shown.
                new xkDialog.Builder(this)
                        .SetMessage(msg.obj.toString())
                        .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                xkMan.ProcessSessionFail();
                                finish();
                                dialog.dismiss();
                            }
                        })
                        .SetOnCancelListener(new DialogInterface.OnCancelListener()
                        {
                            @Override
                            public void onCancel(DialogInterface dialog)
                            {
                                xkMan.ProcessSessionFail();
                                finish();
                                dialog.dismiss();
                            }
                        }).Show();
                xkLoading.ShowLoadingView(false);
            }
            // 메인 화면 새로고침(자녀 모듈 옵션 변경시)
            else if(msg.what == 105)
            {
                // Reached after a toggle worker has updated the selected product in xkInfo. If no
                // fragment is tagged "Main", only the loading view is hidden.
                Fragment_Main fragment = (Fragment_Main)getSupportFragmentManager().findFragmentByTag("Main");
                if(fragment != null)
                    fragment.RefreshModuleOptions();
                xkLoading.ShowLoadingView(false);
            }
            // 닫힌 서브메뉴 뷰 제거
            else if(msg.what == 5)
            {
                // This is the delayed cleanup posted by toggleSideMenu(false). Opening the menu
                // removes any pending one first.
                sideMenuLayout.removeAllViews();
            }
            else if(msg.what == 23)
            {
                xkLoading.ShowLoadingView(false);
                
                // Uses the target chosen in onCreate together with the data fetched for it. obj
                // can be null for targets whose fetch branch is empty.
                replaceFragmentWithData(pendingPage, msg.obj);             
            }
        } catch(Exception e)
        {
        }
    }

   

    /**
     * Runs the request, parse and state update on a worker thread. On success it shows any
     * non-empty server message as a toast, stores "ON" for true or "OFF" for false in the selected
     * product, and posts 105. On failure it posts the parsed error type and message to the dialog
     * branches.
     */
    private void setBlockWalkingOption(final String product, final String serial, final boolean isBlocked)
    {
        xkLoading.ShowLoadingView(true);
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                String result = NetworkMan.SetBlockWalkingOption(product, serial, isBlocked);
                xkJSONParser parser = new xkJSONParser(result);

                if(parser.IsSuccess())
                {
                    String msg = parser.GetMessage();
                    // Treats a null or empty server message as nothing to show, so the toast
                    // appears only when the server sent text.
                    if(msg != null && !"".equalsIgnoreCase(msg))
                    {
                        xkUtil.ShowToast(msg);
                    }

                    xkInfo.GetSelectProductData().SetBlockWalking(isBlocked?"ON":"OFF");                   
                    handler.sendEmptyMessage(105);                    
                }
                else
                {
                    // The error type comes from the parser's result field, so the server's code
                    // decides which branch of handleMessage shows the dialog.
                    xkException e = new xkException(parser.GetErrorResult(), parser.GetMessage());
                    Message msg = handler.obtainMessage();
                    msg.what = e.GetErrorType();
                    msg.obj = e.GetErrorMessage();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Same flow as setBlockWalkingOption, for AR game blocking. The flag is stored through
     * SetBlockARGame.
     */
    private void setBlockARGameOption(final String product, final String serial, final boolean isBlocked)
    {
        xkLoading.ShowLoadingView(true);
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                String result = NetworkMan.SetBlockARGameOption(product, serial, isBlocked);
                xkJSONParser parser = new xkJSONParser(result);

                if(parser.IsSuccess())
                {
                    String msg = parser.GetMessage();
                    if(msg != null && !"".equalsIgnoreCase(msg))
                    {
                        xkUtil.ShowToast(msg);
                    }

                    xkInfo.GetSelectProductData().SetBlockARGame(isBlocked?"ON":"OFF");
                    handler.sendEmptyMessage(105);
                }
                else
                {
                    xkException e = new xkException(parser.GetErrorResult(), parser.GetMessage());
                    Message msg = handler.obtainMessage();
                    msg.what = e.GetErrorType();
                    msg.obj = e.GetErrorMessage();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Same flow as setBlockWalkingOption, for in-app payment blocking. The flag is stored through
     * SetBlockIAP.
     */
    private void setBlockPaymentOption(final String product, final String serial, final boolean isBlocked)
    {
        xkLoading.ShowLoadingView(true);
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                String result = NetworkMan.SetBlockPaymentOption(product, serial, isBlocked);
                xkJSONParser parser = new xkJSONParser(result);

                if(parser.IsSuccess())
                {
                    String msg = parser.GetMessage();
                    if(msg != null && !"".equalsIgnoreCase(msg))
                    {
                        xkUtil.ShowToast(msg);
                    }

                    xkInfo.GetSelectProductData().SetBlockIAP(isBlocked?"ON":"OFF");
                    handler.sendEmptyMessage(105);
                }
                else
                {
                    xkException e = new xkException(parser.GetErrorResult(), parser.GetMessage());
                    Message msg = handler.obtainMessage();
                    msg.what = e.GetErrorType();
                    msg.obj = e.GetErrorMessage();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Maps a push target name to its fetch call on a worker thread and posts the result as message
     * 23. Monitor targets use views "Time", "App", "Site" and "Movie". Block targets use "App",
     * "Site", "Movie" and "IAP", and both "Video" names map to "Movie". Any xkException is posted
     * as its error type instead.
     */
    private void loadFragmentData(final String product, final String serial, final String target)
    {
        xkLoading.ShowLoadingView(true);
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // Stays null for targets with an empty branch, and for any name that matches
                    // no branch, and is still posted with message 23.
                    Object object = null;

                    if("Main".equalsIgnoreCase(target))
                    {
                        // GetDashboardData throws if called on the main looper. Calling it here on
                        // the worker thread meets that rule.
                        object = GetDashboardData(product, serial);
                    }
                    else if("Report_Today".equalsIgnoreCase(target))
                    {

                    }
                    else if("Report_Monitor_Time".equalsIgnoreCase(target))
                    {
                        object = Fragment_Report_Monitor.GetMonitorReportData(product, serial, "Time", 0);
                    }
                    else if("Report_Monitor_App".equalsIgnoreCase(target))
                    {
                        object = Fragment_Report_Monitor.GetMonitorReportData(product, serial, "App", 0);
                    }
                    else if("Report_Monitor_Site".equalsIgnoreCase(target))
                    {
                        object = Fragment_Report_Monitor.GetMonitorReportData(product, serial, "Site", 0);
                    }
                    else if("Report_Monitor_Video".equalsIgnoreCase(target))
                    {
                        object = Fragment_Report_Monitor.GetMonitorReportData(product, serial, "Movie", 0);
                    }
                    else if("Report_Block_App".equalsIgnoreCase(target))
                    {
                        object = Fragment_Report_Block.GetBlockReportData(product, serial, "App", 0);
                    }
                    else if("Report_Block_Site".equalsIgnoreCase(target))
                    {
                        object = Fragment_Report_Block.GetBlockReportData(product, serial, "Site", 0);
                    }
                    else if("Report_Block_Video".equalsIgnoreCase(target))
                    {
                        object = Fragment_Report_Block.GetBlockReportData(product, serial, "Movie", 0);
                    }
                    else if("Report_Block_Payment".equalsIgnoreCase(target))
                    {
                        object = Fragment_Report_Block.GetBlockReportData(product, serial, "IAP", 0);
                    }
                    else if("Setting_Time_Total".equalsIgnoreCase(target))
                    {
                        object = Fragment_Setting_Time_Total.GetLimitPhoneTimeOptionData(product, serial);
                    }
                    else if("Setting_Time_BlockTimeSchedule".equalsIgnoreCase(target))
                    {
                        // The schedule list is wrapped in BlockScheduleAll before being posted, so
                        // Fragment_Time_Menu receives that wrapper as its data.
                        ArrayList<BlockTimeSchedule> data = Fragment_Setting_Time_BlockTimeSchedule.GetBlockTimeSchedule(product, serial);
                        object = new BlockScheduleAll(data);
                    }
                    else if("Setting_Time_TempAllow".equalsIgnoreCase(target))
                    {

                    }
                    else if("Setting_Block_App".equalsIgnoreCase(target))
                    {
                        object = Fragment_BlockMan_App.GetBlockAppData(product, serial);
                    }
                    else if("Setting_Block_Site".equalsIgnoreCase(target))
                    {
                        object = Fragment_BlockMan_Site.GetBlockSiteData(product, serial);
                    }
                    else if("Setting_Block_Video".equalsIgnoreCase(target))
                    {
                        object = Fragment_BlockMan_Video.GetBlockVideoData(product, serial);
                    }
                    else if("Location_Immediate".equalsIgnoreCase(target))
                    {

                    }
                    else if("Location_Alarm".equalsIgnoreCase(target))
                    {
                        object = Fragment_Location_Alram.GetLocationAlarmSchedule(product, serial);
                    }
                    else if("Location_Request".equalsIgnoreCase(target))
                    {

                    }
                    else if("Setting_UnlimitApp".equalsIgnoreCase(target))
                    {
                        object = Fragment_UnlimitedApp.GetUnlimitAppData(product, serial);
                    }
                    else if("News".equalsIgnoreCase(target))
                    {
                        object = Fragment_News.GetNewFeedData(xkInfo.GetID());
                    }
                    else if("Policy".equalsIgnoreCase(target))
                    {
                        object = Fragment_Policy.GetPolicyData();
                    }

                    // Message 23 carries only the data. The target is read from pendingPage when
                    // the message is handled.
                    Message msg = handler.obtainMessage();
                    msg.what = 23;
                    msg.obj = object;
                    handler.sendMessage(msg);
                }
                catch(xkException e)
                {
                    Message msg = handler.obtainMessage();
                    msg.what = e.GetErrorType();
                    msg.obj = e.GetErrorMessage();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Runs on the UI thread from message 23. It builds a FavoriteData from the selected product,
     * the target, the user ID and "Mobile", and most pages receive it. Several target names share
     * one fragment; the time and block menus get data uncast. Report_Today is added hidden and
     * returns early, as in ReplaceFragmentView.
     */
    private void replaceFragmentWithData(String target, Object data)
    {
        FavoriteData favorite = new FavoriteData(xkInfo.GetSelectProductData().GetProduct(), xkInfo.GetSelectProductData().GetSerial(), xkInfo.GetSelectProductData().GetLabel(),
                target, xkInfo.GetID(), "Mobile");

        LegacyFragment fragment = null;

        if("Main".equalsIgnoreCase(target))
            fragment = Fragment_Main.newInstance((DashBoardData)data, favorite);
        else if("Report_Today".equalsIgnoreCase(target))
        {
            fragment = Fragment_Report_Today.newInstance(favorite);
            if(fragment != null)
                ((Fragment_Report_Today)fragment).setHDParent(handler);
            // Like the menu path, the page stays hidden until message 6 shows it or message 7
            // removes it.
            getSupportFragmentManager().beginTransaction().add(R.id.layout_contents, fragment, target).hide(fragment).commit();
            return;
        }
        else if("Report_Monitor_Time".equalsIgnoreCase(target) || "Report_Monitor_App".equalsIgnoreCase(target) ||
                "Report_Monitor_Site".equalsIgnoreCase(target) || "Report_Monitor_Video".equalsIgnoreCase(target))
        {
            fragment = Fragment_Report_Monitor.newInstance(favorite, (ReportMonitorData)data);
        }
        else if("Report_Block_App".equalsIgnoreCase(target) || "Report_Block_Site".equalsIgnoreCase(target) ||
                "Report_Block_Video".equalsIgnoreCase(target) || "Report_Block_Payment".equalsIgnoreCase(target))
        {
            fragment = Fragment_Report_Block.newInstance(favorite, (ReportBlockData)data);
        }
        else if("Setting_Time_Total".equalsIgnoreCase(target) || "Setting_Time_BlockTimeSchedule".equalsIgnoreCase(target) ||
                "Setting_Time_TempAllow".equalsIgnoreCase(target))
        {
            // All three time targets open the same menu fragment with the fetched object and
            // option false. The object is a LimitPhoneTimeData, a BlockScheduleAll or null,
            // depending on the target.
            fragment = Fragment_Time_Menu.newInstance(favorite, data, false);
        }
        else if("Setting_Block_App".equalsIgnoreCase(target) || "Setting_Block_Site".equalsIgnoreCase(target) ||
                "Setting_Block_Video".equalsIgnoreCase(target))
        {
            fragment = Fragment_BlockMan.newInstance(favorite, data);
        }
        else if("Location_Immediate".equalsIgnoreCase(target) || "Location_Alarm".equalsIgnoreCase(target) ||
                "Location_Request".equalsIgnoreCase(target))
        {
            // Location pages ignore the fetched data and the FavoriteData, and start from null.
            fragment = Fragment_Location.newInstance(null);
        }
        else if("Setting_UnlimitApp".equalsIgnoreCase(target))
        {
            fragment = Fragment_UnlimitedApp.newInstance((UnlimitAppData)data);
        }
        else if("News".equalsIgnoreCase(target))
            fragment = Fragment_News.newInstance((ArrayList<NewsData>)data);
        else if("Policy".equalsIgnoreCase(target))
            fragment = Fragment_Policy.newInstance((ArrayList<PolicyData>)data);


        // replace removes any fragment already in the container, including the loading page,
        // before the target page is added under its name.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_contents, fragment, target).commit();
    }

    /**
     * Blocking network call that must run off the main thread. On the main looper it throws code
     * 8000 before any request. On success it reads the "Options" values and the "AppTop" array
     * into a DashBoardData. Otherwise it throws an xkException with the "Result" node as code and
     * the server message.
     */
    public static DashBoardData GetDashboardData(String product, String serial) throws xkException
    {
        // Looper.myLooper() returns null on a plain worker thread, which never equals the main
        // looper, so such threads go on to the request.
        if(Looper.getMainLooper() == Looper.myLooper())
        {
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }
        else
        {
            String result = NetworkMan.GetMobileDashboardData(product, serial);

            xkJSONParser parser = new xkJSONParser(result);
            if(parser.IsSuccess())
            {

                String childNickname = parser.GetNodeValue("ChildName");                 // 자녀 닉네임
                int limitPhoneTime = parser.GetNodeValue_Int("Options", "Limit_Phone_UseableTime");       // 스마트폰 사용시간

                String blockWalking = parser.GetNodeValue("Options", "Block_Walking");                     // 걷기감지 ON/OFF
                String gps = parser.GetNodeValue("Options", "GPS");                                  // GPS 관리 ON/OFF
                String spayBlock = parser.GetNodeValue("Options", "Block_IAP");                            // 인앱결제 차단기능 ON/OFF
                String appBlock = parser.GetNodeValue("Options", "Block_App");                             // 앱사용 차단 ON/OFF
                String siteBlock = parser.GetNodeValue("Options", "Block_Site");                           // 사이트 사용 차단 ON/OFF
                String videoBlock = parser.GetNodeValue("Options", "Block_Movie");                        // 동영상 차단 ON/OFF
                int appBlockCnt = parser.GetNodeValue_Int("Options", "Block_App_Count");                   // 앱사용 차단 횟수
                int siteCnt = parser.GetNodeValue_Int("Options", "Block_Site_Count");                      // 사이트사용 차단 횟수
                int movieCnt = parser.GetNodeValue_Int("Options", "Block_Movie_Count");                   // 동영상 차단 횟수
                int spayCnt = parser.GetNodeValue_Int("Options", "Block_IAP_Count");                       // 인앱결제 차단 횟수
                String arGame = parser.GetNodeValue("Options", "Block_ARGame");                            // AR GAME 관리 ON/OFF
                int timePhone = parser.GetNodeValue_Int("Options", "UsedTime");                             // 앱사용 시간
                String blockTimeMsg = parser.GetNodeValue("Msg_Block_Schedule");                         // 스케줄에 따른 사용차단 오늘 안내문구
                String limitPhoneMsg = parser.GetNodeValue("Options", "Limit_Phone");                            // 자녀 휴대폰 사용 제한 메세지

                // Switches the parser to the "AppTop" array. GetNodeCnt then gives its length, and
                // each field is read by index. For example, three entries give three Top5App
                // objects in server order, and an empty or absent array gives an empty list.
                parser.SetTag("AppTop");
                int appSize = parser.GetNodeCnt();
                ArrayList<DashBoardData.Top5App> top5AppList = new ArrayList<DashBoardData.Top5App>();
                for(int i = 0;i<appSize;++i)
                {
                    String appToP5Number = parser.GetNodeArrayValue(i, "No");
                    String appToP5Name = parser.GetNodeArrayValue(i, "Label");
                    String appToP5Package = parser.GetNodeArrayValue(i, "PackageName");
                    int appToP5Count = parser.GetNodeArrayValue_Int(i, "Count");
                    String appToP5Time = parser.GetNodeArrayValue(i, "Time");
                    int appToP5Progress = parser.GetNodeArrayValue_Int(i, "Rate");

                    DashBoardData.Top5App top5App = new DashBoardData.Top5App(appToP5Number, appToP5Name, appToP5Package, appToP5Count, appToP5Time, appToP5Progress);
                    top5AppList.add(top5App);
                }

                // Arguments are positional, and arGame comes right after blockWalking, which is
                // not the order the values were read in. Moving a value here changes which field
                // it fills.
                DashBoardData data = new DashBoardData(product, serial, childNickname, limitPhoneTime, blockWalking, arGame, gps, spayBlock, appBlock,
                        siteBlock, videoBlock, appBlockCnt, siteCnt, movieCnt, spayCnt, timePhone, top5AppList);

                data.SetBlockTimeScheduleMsg(blockTimeMsg);
                data.SetLimitPhone(limitPhoneMsg);

                return data;
            }
            else
            {
                // On failure the code is read as a string from "Result" and passed with the server
                // message to xkException. Its error type then picks the dialog branch in
                // handleMessage.
                String errorMessage = parser.GetMessage();
                String errorCode = parser.GetNodeValue("Result");

                throw new xkException(errorCode, errorMessage);
            }
        }
    }

    @Override
    public void OnBadgeClear()
    {
        badgeCount = 0;
        newBadgeView.setVisibility(View.GONE);
    }
}
