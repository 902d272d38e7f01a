/*
 * Shows a news feed in a list and lets the user post a message or answer pending permit requests,
 * refreshing the list after each server call. Network work runs on new background threads, which
 * fill newsList through GetNewFeedData and then post numeric codes to an xkHandler. handleMessage
 * acts on those codes: 100 and 101 open and close the write panel, 901 rebuilds the adapter, 902
 * and 903 accept or refuse a request, and 8000 to 8003 show error dialogs. onCreate must read the
 * arguments before onCreateView builds the views. The views are built only when a product is
 * selected or a favorite was passed.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.news;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.FavoriteData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Fragment_News extends LegacyFragment implements View.OnClickListener, OnHandlerMessage {
	public static final String	TAG = "News";
	/**
	 * Bundle key for the news list. The favorite is stored under a separate literal key with a
	 * LegacyFragment prefix.
	 */
	private static final String EXTRA_NEWS_DATA_LIST = "Fragment_News.EXTRA_NEWS_DATA_LIST";

	/**
	 * Created in the constructor, so it exists before any view or worker thread needs it. It is
	 * also handed to the adapter, which gets a way to post messages back here.
	 */
	private xkHandler 				handler = null;
	private ListView 				listView = null;
	private ListItem_News			adapter = null;
	/**
	 * Replaced from background threads after each successful server call, then read by the 901
	 * case to build a new adapter.
	 */
	private ArrayList<NewsData> 	newsList = null;

	private LinearLayout			writeLayout = null;
	private EditText				messageInput = null;
    private FavoriteData            favorite = null;

	public Fragment_News() { handler = new xkHandler(this); }

	/**
	 * Passes a null favorite, so the activity title is left unchanged and the views are built only
	 * when a product is selected.
	 */
	public static Fragment_News newInstance(ArrayList<NewsData> newsList) {
        return newInstance(null, newsList);
    }

    public static Fragment_News newInstance(FavoriteData favoriteData, ArrayList<NewsData> newsList) {
        Fragment_News fragment = new Fragment_News();

        Bundle arguments = new Bundle();
        // A null favorite is stored as a null Parcelable, and onCreate reads it back as null.
        arguments.putParcelable("LegacyFragment.EXTRA_FAVORITE", favoriteData);
        arguments.putParcelableArrayList(EXTRA_NEWS_DATA_LIST, newsList);

        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses whatever bundle resolveArguments returns for this state. When that bundle is null,
        // favorite and newsList both stay null.
        Bundle arguments = resolveArguments(savedInstanceState);

        if (arguments != null) {
            favorite = arguments.getParcelable("LegacyFragment.EXTRA_FAVORITE");
            newsList = arguments.getParcelableArrayList(EXTRA_NEWS_DATA_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_news, container, false);

        // With neither a selected product nor a favorite, the bare layout is returned. adapter,
        // listView and messageInput then stay null, and no button gets a listener.
        if (xkInfo.GetSelectProductData() == null && favorite == null) return view;
        
		initViews(view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		xkMan.FinishImageLoader();
	}
	
	private void initViews(View view) {
        // The title view belongs to the hosting activity's layout, not to this fragment's inflated
        // view, so it is looked up through getActivity.
        if (favorite != null) {
            ((TextView) getActivity().findViewById(R.id.tv_Title)).setText(favorite.GetLabel());
        }
		// The adapter gets the handler so that it can post messages, such as the accept and refuse
		// codes, back to handleMessage.
		adapter = new ListItem_News(getActivity(), newsList, handler);

		listView = (ListView) view.findViewById(R.id.lv_NewsFeed);
		listView.setAdapter(adapter);
		
		writeLayout = (LinearLayout) view.findViewById(R.id.layout_News_Write);
		view.findViewById(R.id.ibtn_News_Message).setOnClickListener(this);
		messageInput = (EditText) view.findViewById(R.id.et_News);
		view.findViewById(R.id.btn_News_Cancel).setOnClickListener(this);
		view.findViewById(R.id.btn_News_Add).setOnClickListener(this);
	}
	
	public void onClick(View v) {
		int viewId = v.getId();
		
		switch (viewId) {
		//쓰기  버튼
		case R.id.ibtn_News_Message:
			// Opening the panel is posted as code 100 instead of changing the views here, so all
			// panel changes run in handleMessage.
			handler.sendMessage(handler.obtainMessage(100));
			break;
		case R.id.btn_News_Cancel:
			SetBackWriteMode();
			break;
		case R.id.btn_News_Add:
			String message = messageInput.getText().toString();
			
			// Only an exactly empty string is ignored. Whitespace-only text is still logged to
			// analytics and sent.
			if ("".equalsIgnoreCase(message)) return;
			
			xkAnalytics.SendEvent(R.string.Analytics_Event_Category_News, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_News_Write);
			
			sendNewsMessage(message);
			break;
		}
	}
	
	/**
	 * Fetches the last three days up to server time, both ends as yyyy-MM-dd with ASCII digits
	 * in the default zone. For a server time on day D, start is D-3 and end is D.
	 */
	public static ArrayList<NewsData> GetNewFeedData(String id) throws xkException {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		String end = dateFormat.format(ServerTimeManager.getInstance().getTime());
		// The offset is computed in int arithmetic: 3 × 86,400,000 = 259,200,000 ms, well inside
		// int range, then subtracted from the server time. getTime is read twice, so start and end
		// come from separate reads.
		String start = dateFormat.format(ServerTimeManager.getInstance().getTime() + -3 * 24 * 60 * 60 * 1000);
		return GetNewFeedData(id, start, end);
	}
	
	public static ArrayList<NewsData> GetNewFeedData(String id, String start, String end) throws xkException {
        // Throws error type 8000 when called on the main thread. Every caller in this class runs
        // it on a worker thread and posts the error code to the handler when it fails.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }
        
        String newsResult = NetworkMan.GetNewsFeedData(id, start, end);
        xkJSONParser parser = new xkJSONParser(newsResult);
        // A failed response becomes an xkException carrying the parser's error result and message.
        // The posting callers turn it into a handler message.
        if (parser.IsSuccess() == false) {
            String error = parser.GetErrorResult();
            throw new xkException(error, parser.GetMessage());
        }
        
        // Each node under Contents becomes one NewsData, in server order. A node count of zero
        // gives an empty list.
        parser.SetTag("Contents");
        int cnt = parser.GetNodeCnt();
        NewsData data = null;
        ArrayList<NewsData> list = new ArrayList<NewsData>();
        for(int i=0; i<cnt; i++) {
            data = new NewsData();
            String type = parser.GetNodeArrayValue(i, "Type");
            String request = parser.GetNodeArrayValue(i, "Result");
            String value = parser.GetNodeArrayValue(i, "Value");
            String dateEntry = parser.GetNodeArrayValue(i, "Date_Entry");
            String content = parser.GetNodeArrayValue(i, "Content");
            String title = parser.GetNodeArrayValue(i, "Title");
            
            String version = parser.GetNodeArrayValue(i, "Version");
            String pk = parser.GetNodeArrayValue(i, "PK");
            String product = parser.GetNodeArrayValue(i, "Product");
            String serial = parser.GetNodeArrayValue(i, "Serial");
            String platform = parser.GetNodeArrayValue(i, "Platform");
            String device = parser.GetNodeArrayValue(i, "Device");
            String from = parser.GetNodeArrayValue(i, "From");
            String label = parser.GetNodeArrayValue(i, "Label");
            String sex = parser.GetNodeArrayValue(i, "Sex");
            
            // Defaults used when a location field is missing or fails to parse.
            double lat = 0.0f;
    		double lon = 0.0f;
    		float acc = 0.0f;
    		long dt = 0;
    		
    		// Only accepted location requests get coordinates and a time. Type and result are
    		// compared ignoring case, so "ACCEPT" also matches. Other entries never call these
    		// setters and keep NewsData's own defaults.
    		if ("Request Location".equalsIgnoreCase(type) && "Accept".equalsIgnoreCase(request)) {
    			String slat = parser.GetNodeArrayValue(i, "Latitude");
                String slon = parser.GetNodeArrayValue(i, "Longitude");
                String sacc = parser.GetNodeArrayValue(i, "Accuracy");
                
                // values parsed before a failure are kept, the rest stay 0
                try {
                    lat = Double.parseDouble(slat);
                    lon = Double.parseDouble(slon);
                    acc = Float.parseFloat(sacc);
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
				    Date conv = formatter.parse(dateEntry);
                    // Date_Entry is parsed in the device's default zone and stored in whole
                    // seconds. A parse giving 1,700,000,000,123 ms stores 1,700,000,000.
                    dt = conv.getTime() / 1000;
                 } catch (Exception e) {
                 }
                
                data.SetLatitude(lat);
                data.SetLongitude(lon);
                data.SetAccurary(acc);
                data.SetTime(dt);
    		}
    		
            // These setters run for every node, whatever its type, so each field is set even when
            // the node lacks it.
            data.SetType(type);
            data.SetRequest(request);
            data.SetValue(value);
            data.SetDateEntry(dateEntry);
            data.SetContent(content);//메세지
            data.SetTitle(title);
            
            data.SetVersion(version);
            data.SetRequestPK(pk);
            data.SetProduct(product);
            data.SetSerial(serial);
            data.SetPlatform(platform);
            data.SetDevice(device);
            data.SetFrom(from);
            data.SetLabel(label);
            data.SetSex(sex);
            
            list.add(data);
        }
        
        return list;
	}
	
	/**
	 * Returns false until the views are built. isShown also requires the panel's ancestors to be
	 * visible and attached to a window.
	 */
	public boolean IsWriteMode() {
		if (writeLayout == null) return false;
		return writeLayout.isShown();
	}
	
	/**
	 * Posts code 101, so hiding the keyboard and collapsing the panel happen in handleMessage.
	 */
	public void SetBackWriteMode() {
		handler.sendMessage(handler.obtainMessage(101));
	}
	
	private void sendNewsMessage(final String message) {
		// The loading view is shown here and hidden only by the 901 case or one of the error cases
		// in handleMessage.
		xkLoading.ShowLoadingView(true);
		
		new Thread(new Runnable() {
            @Override
            public void run() {
			// Runs on a new thread, which both the network call and the GetNewFeedData refresh
			// below require.
			String configResult = NetworkMan.SendNewsFeedMessage(message);
			xkJSONParser parser = new xkJSONParser(configResult);
			
			if (parser.IsSuccess()) {
                String id = xkInfo.GetID();
				
				try {
					// The refreshed feed uses the signed-in ID from xkInfo and the default
					// three-day range. newsList is replaced before 901 is posted.
					newsList = GetNewFeedData(id);
				} catch (xkException e) {
					Message msg = handler.obtainMessage();
					// The exception's error type becomes msg.what, so it picks the error case in
					// handleMessage. Its message becomes msg.obj, which is shown as the dialog
					// text.
					msg.what = e.GetErrorType();
					msg.obj = e.GetErrorMessage();
					handler.sendMessage(msg);
					return;
				}
                
				// Code 901 tells handleMessage to close the panel and rebind the list to the new
				// newsList.
				handler.sendEmptyMessage(901); //성공일때
			}else {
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
	 * Dispatches the codes posted by this fragment's buttons and worker threads, and by the
	 * adapter that holds the same handler. Any exception raised inside a case is caught and
	 * discarded, so that message has no further effect.
	 */
	public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 901:
                    xkLoading.ShowLoadingView(false);

                    // Posts another 101 message to hide the keyboard and panel. It then clears the
                    // input and replaces the adapter with one over the refreshed newsList.
                    SetBackWriteMode();
                    messageInput.setText("");
                    adapter = new ListItem_News(getActivity(), newsList, handler);
                    listView.setAdapter(adapter);
                    break;
                
                case 902:
                    // The message object must be a NewsData. Its product, serial, type and PK
                    // identify the request being answered.
                    NewsData acceptData = (NewsData)msg.obj;
                    String acceptProduct = acceptData.GetProduct();
                    String acceptSerial = acceptData.GetSerial();
                    String acceptType = acceptData.GetType();
                    String acceptPK = acceptData.GetRequestPK();
                    
                    // Types are compared case-sensitively here. A type matching none of the four
                    // strings sends no analytics event and no response, and leaves the loading
                    // view as it was.
                    if ("TempPermit App".equals(acceptType)) {//앱 요청에 대한 응답 성공
                        xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Mobile, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_Mobile_Request_App_Accept);
                    }else if ("TempPermit Time".equals(acceptType)) {//시간 요청에 대한 응답 성공
                        xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Mobile, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_Mobile_Request_Time_Accept);
                    }else if ("TempPermit Computer Time".equals(acceptType)) {//시간 요청에 대한 응답 성공
                        xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_PC_Request_ComputerTime_Accept);
                    }else if ("TempPermit Internet Time".equals(acceptType)) {//시간 요청에 대한 응답 성공
                        xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_PC_Request_InternetTime_Accept);
                    }
                    
                    // App and time permits are answered through SendRequestResponse. Computer and
                    // internet time permits go through SendRequestPCResponse.
                    if ("TempPermit App".equals(acceptType) || "TempPermit Time".equals(acceptType)) {
                        sendRequestResponse(acceptProduct, acceptSerial, acceptType, acceptPK, "Accept");
                    }else if ("TempPermit Computer Time".equals(acceptType) || "TempPermit Internet Time".equals(acceptType)) {
                        sendPCRequestResponse(acceptProduct, acceptSerial, acceptType, acceptPK, "Accept");
                    }
                    break;
                
                case 903:
                    // Mirrors case 902, with "Refuse" as the result and the refuse analytics
                    // labels.
                    NewsData refuseData = (NewsData)msg.obj;
                    String refuseProduct = refuseData.GetProduct();
                    String refuseSerial = refuseData.GetSerial();
                    String refuseType = refuseData.GetType();
                    String refusePK = refuseData.GetRequestPK();
                    
                    if ("TempPermit App".equals(refuseType)) {//앱 요청에 대한 응답 거부
                        xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Mobile, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_Mobile_Request_App_Refuse);
                    }else if ("TempPermit Time".equals(refuseType)) {//시간 요청에 대한 응답 거부
                        xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Mobile, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_Mobile_Request_Time_Refuse);
                    }else if ("TempPermit Computer Time".equals(refuseType)) {//시간 요청에 대한 응답 거부
                        xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_PC_Request_ComputerTime_Refuse);
                    }else if ("TempPermit Internet Time".equals(refuseType)) {//시간 요청에 대한 응답 거부
                        xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_PC_Request_InternetTime_Refuse);
                    }
                    
                    if ("TempPermit App".equals(refuseType) || "TempPermit Time".equals(refuseType)) {
                        sendRequestResponse(refuseProduct, refuseSerial, refuseType, refusePK, "Refuse");
                    }else if ("TempPermit Computer Time".equals(refuseType) || "TempPermit Internet Time".equals(refuseType)) {
                        sendPCRequestResponse(refuseProduct, refuseSerial, refuseType, refusePK, "Refuse");
                    }
                    break;
                
                case 8001:
                case 8003:
                case 8000:
                    xkLoading.ShowLoadingView(false);
                    
                    // Requires msg.obj to be non-null. Its text is shown in a dialog whose only
                    // button dismisses it.
                    String showMessage = msg.obj.toString();
                    
                    new xkDialog.Builder(getActivity())
                    		.SetMessage(showMessage)
                    		.SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
	                            @Override
	                            public void onClick(DialogInterface dialog, int which) {
	                                dialog.dismiss();
	                            }
	                        }).Show();
                    break;
                case 8002:
                    xkLoading.ShowLoadingView(false);
                    
                    // Unlike the other error codes, both the OK button and cancelling end the
                    // session through ProcessSessionFail and close the activity.
                    String errorMessage = msg.obj.toString();
                    
                    new xkDialog.Builder(getActivity())
                    		.SetMessage(errorMessage)
                    		.SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
	                            @Override
	                            public void onClick(DialogInterface dialog, int which) {
	                                xkMan.ProcessSessionFail();
	                                getActivity().finish();
	                                dialog.dismiss();
	                            }
	                        }).SetOnCancelListener(new DialogInterface.OnCancelListener() {
	                    		public void onCancel(DialogInterface dialog) {
	                                xkMan.ProcessSessionFail();
	                                getActivity().finish();
	                                dialog.dismiss();
	                            }
	                    	}).Show();
                    break;
                case 100:
                    
                    writeLayout.setVisibility(View.VISIBLE);
                    // Touch-mode focus is enabled before requestFocus, so the EditText can take
                    // focus and receive the soft keyboard.
                    messageInput.setFocusableInTouchMode(true);
                    messageInput.requestFocus();
                    
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(messageInput, 0);
                    break;
                    
                case 101:
                    imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The window token comes from messageInput, so this needs the views to have
                    // been built.
                    imm.hideSoftInputFromWindow(messageInput.getWindowToken(), 0);
                    
                    // Null check on the panel. The keyboard call above already relies on
                    // messageInput being set.
                    if (writeLayout != null) {
                        writeLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }catch (Exception ex) {}
    }
	
	/**
	 * Sends an accept or refuse for an app or time permit. It then refreshes the feed and posts
	 * 901 or an error code, the same way sendNewsMessage does.
	 */
	private void sendRequestResponse(final String product, final String serial, final String type, final String pk, final String result) {
		xkLoading.ShowLoadingView(true);
		
		new Thread(new Runnable() {
            @Override
            public void run() {
                String responseResult = NetworkMan.SendRequestResponse(product, serial, type, pk, result);
                xkJSONParser parser = new xkJSONParser(responseResult);
                if (parser.IsSuccess()) {
                    String id = xkInfo.GetID();
                    
                    try {
                        newsList = GetNewFeedData(id);
                    } catch (xkException e) {
                        Message msg = handler.obtainMessage();
                        msg.what = e.GetErrorType();
                        msg.obj = e.GetErrorMessage();
                        handler.sendMessage(msg);
                        return;
                    }
                    
                    handler.sendEmptyMessage(901); //성공일때
                }else {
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
	 * Same flow as sendRequestResponse but through the PC response call, used for computer and
	 * internet time permits.
	 */
	private void sendPCRequestResponse(final String product, final String serial, final String type, final String pk, final String result) {
	    xkLoading.ShowLoadingView(true);
	    
	    new Thread(new Runnable() {
            @Override
            public void run() {
            String responseResult = NetworkMan.SendRequestPCResponse(product, serial, type, pk, result);
			xkJSONParser parser = new xkJSONParser(responseResult);
			if (parser.IsSuccess()) {
                String id = xkInfo.GetID();
				
				try {
					newsList = GetNewFeedData(id);
				} catch (xkException e) {
					Message msg = handler.obtainMessage();
					msg.what = e.GetErrorType();
					msg.obj = e.GetErrorMessage();
					handler.sendMessage(msg);
					return;
				}
				
				handler.sendEmptyMessage(901); //성공일때
			}else {
				xkException e = new xkException(parser.GetErrorResult(), parser.GetMessage());
				Message msg = handler.obtainMessage();
				msg.what = e.GetErrorType();
				msg.obj = e.GetErrorMessage();
				handler.sendMessage(msg);
			}
            }
		}).start();
	}
}
