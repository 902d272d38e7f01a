/*
 * Runs an inquiry flow in the shared static web view, driven by JSON alerts that the page raises.
 * OnAlert reads the alert's Type and loads the matching inquiry page with the user ID and session
 * parameters, logging analytics events for some types. Whenever the start page is reloaded,
 * clearHistoryPending is set and OnPageFinished then wipes the history. The back button and system
 * back therefore return to the start page from anywhere, and close the screen once history is
 * empty. onDestroy detaches the view and releases its listener and activity context.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.lang.ref.WeakReference;

public class Activity_QNA extends Activity implements View.OnClickListener, OnWebEventListener {

	public static final String URL = "https://checkout.xkeeper.com/manager/WebView/Inquiry/index";
	/**
	 * Static, so it outlives this activity; it must be assigned before the activity starts or
	 * initWebView closes the screen.
	 */
	public static xkWebView m_WebView;
	
	private boolean firstFocus = true;
	
	/**
	 * Set just before each start-page load and consumed by the next OnPageFinished, which clears
	 * the history once.
	 */
	private boolean clearHistoryPending = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_webview);
		
		xkMan.AddActivityStack(getClass().getName(), new WeakReference<Activity>(
				Activity_QNA.this));
		
		xkLoading.SetLoadingContext(Activity_QNA.this);
		
		initWebView();

		xkAnalytics.SendPage(R.string.Analytics_Question);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		xkLoading.SetLoadingContext(Activity_QNA.this);
	}

	@Override
	protected void onDestroy() {
		// Runs before super.onDestroy and only when the view still sits in this layout, so a view
		// already moved elsewhere is left untouched. Clearing the listener and switching to the
		// application context stop the shared view from calling into or holding this destroyed
		// activity.
		LinearLayout layout = (LinearLayout) findViewById(R.id.layout_web);
		if (m_WebView != null && layout != null && m_WebView.getParent() == layout) {
			layout.removeView(m_WebView);
			m_WebView.SetEventListener(null);
			m_WebView.SetContext(getApplicationContext());
		}
		super.onDestroy();
		xkMan.RemoveActivityStatck(getClass().getName());
	}

	
	void initWebView() {
		if (m_WebView == null) {
			finish();
			return;
		}
		
		m_WebView.SetContext(Activity_QNA.this);
		m_WebView.SetEventListener(this);
		m_WebView.setVisibility(View.INVISIBLE);
		m_WebView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		LinearLayout layout = (LinearLayout) findViewById(R.id.layout_web);
		layout.addView(m_WebView);
		
		
		TextView tv_Title = (TextView) findViewById(R.id.tv_Title);
		tv_Title.setText(R.string.Help_QnA);
		
		View ibtn_Back = findViewById(R.id.ibtn_Back);
		ibtn_Back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Routes the title-bar button through onBackPressed so both back paths behave the
				// same.
				onBackPressed();
			}
		});

	}
	
	@Override
	public void onWindowFocusChanged(final boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && firstFocus) {
			firstFocus = false;

			final Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					m_WebView.setVisibility(View.VISIBLE);
				}
			}, 500L);
		}
	}
		
	@Override
	public void onClick(View v) {

	}

	@Override
	public void onBackPressed() {
		// Any history sends the user to the start page instead of one step back; only with no
		// history does back close the screen.
		if (m_WebView.canGoBack()) {
			// For a user ID of 7 this yields the index URL followed by ?ID=7.
			String url = String.format("%s?ID=%s", URL, xkInfo.GetID());
			clearHistoryPending = true;
			m_WebView.loadUrl(url, xkMan.GetSessionParam());
		} else {
			finish();
		}
	}
	
	@Override
	public void OnAlert(WebView view, String url, String message,
			JsResult result) {
		// The alert message is JSON; Type selects the action and URL gives the page name used
		// after the Inquiry path.
		xkJSONParser parser = new xkJSONParser(message);
		
		final String Type = parser.GetNodeValue("Type"); 
		final String uri = parser.GetNodeValue("URL");
		
        if ("MoveDoInquiry".equals(Type)) { //문의하기 전송 페이지
            
        	xkAnalytics.SendEvent(
				    R.string.Analytics_Event_Category_Question, //이벤트 카테고리
		            R.string.Analytics_Event_Action_Button,      //이벤트 액션
		            R.string.Analytics_Event_Label_Question_Write);//이벤트 레이블
        	
        	// The URL node becomes the page name and the user ID the ID parameter; a URL of Form
        	// with ID 7 gives Inquiry/Form?ID=7.
        	String gotoHtmlFile = String.format("https://checkout.xkeeper.com/manager/WebView/Inquiry/%s?ID=%s",uri,xkInfo.GetID());
			m_WebView.loadUrl(gotoHtmlFile,xkMan.GetSessionParam());
        } else if ("MoveGetInquiry".equals(Type)) { //문의확인 페이지
        	
        	xkAnalytics.SendEvent(
				    R.string.Analytics_Event_Category_Question,     //이벤트 카테고리
		            R.string.Analytics_Event_Action_List,         //이벤트 액션
		            R.string.Analytics_Event_Label_Question_Search);//이벤트 레이블
        	
        	// Same as the write page but with the Inquiry node appended as a third query
        	// parameter.
        	final String Inquiry = parser.GetNodeValue("Inquiry");
			String gotoHtmlFile = String.format("https://checkout.xkeeper.com/manager/WebView/Inquiry/%s?ID=%s&Inquiry=%s",uri,xkInfo.GetID(),Inquiry);
			m_WebView.loadUrl(gotoHtmlFile,xkMan.GetSessionParam());
        } else if ("MoveInquiry".equals(Type)) { //처음 페이지
            String gotoHtmlFile = String.format("%s?ID=%s",URL,xkInfo.GetID());
            // The start page resets the flow, so its load is marked to clear history and make
            // canGoBack false.
            clearHistoryPending = true;
			m_WebView.loadUrl(gotoHtmlFile,xkMan.GetSessionParam());
        } else if ("MoveInquiryReload".equals(Type)) {
        	
        	xkAnalytics.SendEvent(
				    R.string.Analytics_Event_Category_Question,            //이벤트 카테고리
		            R.string.Analytics_Event_Action_Button,                //이벤트 액션
		            R.string.Analytics_Event_Label_Question_Write_Done);  //이벤트 레이블
        	
            // Reloads the start page after a completed submission, clearing history the same way
            // as MoveInquiry.
            String gotoHtmlFile = String.format("%s?ID=%s",URL,xkInfo.GetID());
            clearHistoryPending = true;
			m_WebView.loadUrl(gotoHtmlFile,xkMan.GetSessionParam());
        }
	}
	
	@Override
	public void OnPageStarted(WebView view, String url, Bitmap favicon) {
		
	}

	
	@Override
	public void OnPageFinished(WebView view, String url) {
		// 처음 페이지로 이동한 뒤에는 방문 기록을 지운다.
		if (clearHistoryPending) {
			clearHistoryPending = false;
			m_WebView.clearHistory();
		}
	}
	
	@Override
	public void OnConfirm(WebView view, String url, String message,
			JsResult result) {}
	@Override
	public void OnError(WebView view, String failingUrl, String description, String testType) {}
}
