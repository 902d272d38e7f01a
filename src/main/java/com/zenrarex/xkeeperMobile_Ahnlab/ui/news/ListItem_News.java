/*
 * Binds each NewsData entry to a timeline row that may be recycled, choosing the side icon, date
 * colour, message prefix and visible buttons from the entry's type string. getView first resets
 * every optional widget to its default, and then the branch for the entry's type turns on only
 * what that entry needs. Accept and refuse taps open a confirmation dialog and then post a message
 * carrying the item to the handler given at construction. The update button opens a store link,
 * and the news button opens a location screen. PointerView is kept on each row's tag so that each
 * child view is looked up only once.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.news;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.noti.Activity_NotiLocation;
import com.zenrarex.xkeeperMobile_Ahnlab.noti.PushData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;

public class ListItem_News extends ArrayAdapter<NewsData>{

	private Context context = null;
	/**
	 * Receives the accept (what 902) and refuse (what 903) messages, each carrying the row's
	 * NewsData as obj.
	 */
	private Handler handler = null;
		
	/**
	 * Resource id 0 is passed because getView inflates its own layout. The context is kept for
	 * inflation, colours, dialogs and starting activities.
	 */
	public ListItem_News(Context parent, ArrayList<NewsData> items, Handler _handler) {
		super(parent, 0, items);
		this.context = parent;
		this.handler = _handler;
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) 
	{
        // Get the data item for this position
		final NewsData item = getItem(position);
    
        // Check if an existing view is being reused, otherwise inflate the view
        PointerView pointerView = null;
        // A null convertView means a new row. It is inflated against the parent without attaching,
        // because the ListView adds it itself.
        if (convertView == null) 
        {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.listitem_news, parent, false);
	        pointerView = new PointerView(convertView);
	        convertView.setTag(pointerView);	        
        } 
        else 
        {
			pointerView = (PointerView) convertView.getTag();
		}
        
        String type = item.GetType();
        String time = item.GetDateEntry();
        String message = item.GetContent();
        
        // These defaults must be set on every bind because rows are reused. For example, a row
        // last used for an orange child Message would otherwise keep its orange icon and date
        // colour when it shows a Notice.
        pointerView.GetNaviIconView().setImageResource(R.drawable.timeline_icon_navy_parent);
        pointerView.GetDateView().setTextColor(context.getResources().getColor(R.color.News_Txt_Navi));
        pointerView.GetIconView().setVisibility(View.GONE);        
        pointerView.GetReqButtonsLayoutView().setVisibility(View.GONE);
        pointerView.GetUpdateBtnView().setVisibility(View.GONE);        
        pointerView.GetNewsBtnView().setVisibility(View.GONE);
        
		// The title goes above the body with a blank line between them: title "A" and content "B"
		// give "A\n\nB".
		if("Notice".equals(type)) {
			message = item.GetTitle() + "\n\n" + message;
		} else if("Manager AppUpdate".equals(type)){
			pointerView.GetUpdateBtnView().setVisibility(View.VISIBLE);
		} else if("Mobile AppUpdate".equals(type)) {
			// nothing extra to show for mobile app updates
        } else if("Message".equals(type)) {
        	pointerView.GetIconView().setVisibility(View.VISIBLE);        	
        	xkMan.GetImageLoader().DisplayImage("",  pointerView.GetIconView(), false);
			// The sender check ignores case. A manager's message keeps the navy colours set above
			// and shows the mother image.
			if("Manager".equalsIgnoreCase(item.GetFrom())) {
				message = "[부모님]\n" + message;
		    	pointerView.GetIconView().setImageResource(R.drawable.timeline_img_mother);
			} else {				
				// With label "A" and device "B", the text becomes "[A(B)]\n" followed by the
				// content. The row also switches to the orange icon and date colour.
				message = String.format("[%s(%s)]", item.GetLabel(), item.GetDevice()) + "\n" + message;
				
				pointerView.GetNaviIconView().setImageResource(R.drawable.timeline_icon_orange);
				pointerView.GetDateView().setTextColor(context.getResources().getColor(R.color.News_Txt_Orange));

		    	// Any other value, null included, selects the son image.
		    	if("Female".equalsIgnoreCase(item.GetSex())) {
					pointerView.GetIconView().setImageResource(R.drawable.timeline_img_daughter);
		    	} else {
					pointerView.GetIconView().setImageResource(R.drawable.timeline_img_son);
		    	}
			}
		} else if("TempPermit Time".equals(type) || "TempPermit Computer Time".equals(type) || "TempPermit Internet Time".equals(type)) {
			// The three time-permit types share one rule: the accept/refuse pair shows only while
			// the request state is exactly "Request".
			if("Request".equals(item.GetRequest())) {
	        	pointerView.GetReqButtonsLayoutView().setVisibility(View.VISIBLE);
	        } else {
	        	pointerView.GetReqButtonsLayoutView().setVisibility(View.GONE);
	        }
        } else if("TempPermit App".equals(type)) {
	        if("Request".equals(item.GetRequest())) {
	        	pointerView.GetReqButtonsLayoutView().setVisibility(View.VISIBLE);
	        } else {
	        	pointerView.GetReqButtonsLayoutView().setVisibility(View.GONE);
	        }
        	pointerView.GetIconView().setVisibility(View.VISIBLE);        	
			// The app permit row loads its icon from the item's value, passing true where the
			// Message branch passes false.
			xkMan.GetImageLoader().DisplayImage(item.GetValue(), pointerView.GetIconView(), true);
        } else if("Request Location".equals(type)) {
	        // Only an accepted location request shows the news button, relabelled to show the
	        // location.
	        if("Accept".equals(item.GetRequest())) {
	        	pointerView.GetNewsBtnView().setVisibility(View.VISIBLE);
	        	pointerView.GetNewsBtnView().setText(R.string.News_Location_Show);
	        } else {
	        	pointerView.GetNewsBtnView().setVisibility(View.GONE);
	        }
        }


        
        if(time != null) pointerView.GetDateView().setText(time);
        if(message != null) pointerView.GetMessageView().setText(message);
        // Listeners are set again on every bind so they capture this row's item and replace the
        // ones from its previous use. They are attached even while their buttons are hidden.
        pointerView.GetRequestAcceptBtnView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new xkDialog.Builder(context)
				.SetMessage(R.string.News_Request_Accept_Alert)
				.SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
				.SetOnClickRightBtnListener(R.string.Message_Accept, new DialogInterface.OnClickListener() {					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The handler decides what acceptance does. The dialog is dismissed only
						// after the message is queued.
						Message msg = handler.obtainMessage();
						msg.what = 902;
						msg.obj = item;
						handler.sendMessage(msg);						
						dialog.dismiss();
					}
				}).Show();
			}
		});
        pointerView.GetRequestRefuseBtnView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new xkDialog.Builder(context)
				.SetMessage(R.string.News_Request_Refuse_Alert)
				.SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
				.SetOnClickRightBtnListener(R.string.Message_Refuse, new DialogInterface.OnClickListener() {					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Refusal follows the same path as acceptance but uses what 903.
						Message msg = handler.obtainMessage();
						msg.what = 903;
						msg.obj = item;
						handler.sendMessage(msg);
						dialog.dismiss();
					}
				}).Show();
			}
		});
        pointerView.GetUpdateBtnView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Previously fetched remote config values are activated before the store URL is
				// read. The application context must be an xkMan, or the cast throws.
				FirebaseRemoteConfig.getInstance().activateFetched();
				String url = ((xkMan)(getContext().getApplicationContext())).getStoreURLScheme();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				// A new-task flag is needed because the context given to the adapter may not be an
				// Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Uri uri = Uri.parse(url);
				intent.setData(uri);
				context.startActivity(intent);
			}
		});

        pointerView.GetNewsBtnView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The type is checked again at tap time, so the button does nothing for any other
				// entry type.
				if("Request Location".equals(item.GetType())){
					// The entry is repackaged as a "Location" push with an empty fourth field and
					// the item's coordinates, accuracy and time, so the notification screen can
					// show it.
					PushData data = new PushData(
							item.GetProduct()
							,"Location"
							,item.GetLabel()
							,""
							,item.GetLatitude()    // 위도
							,item.GetLongitude()    // 경도
							,item.GetAccurary()    // 정확도
							,item.GetTime()    // 시간
							);
					
					Intent intent = new Intent(context, Activity_NotiLocation.class);
					intent.putExtra("PushData", data);
					// CLEAR_TOP together with SINGLE_TOP reuses an Activity_NotiLocation already
					// at the top of the stack instead of stacking a second copy.
					int flag = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
					intent.addFlags(flag);
					context.startActivity(intent);
				}
			}
		});

        
        return convertView;
    }

	/**
	 * A row holder that resolves child views lazily. It is created once per inflated row and
	 * recovered from the row's tag afterwards.
	 */
	private class PointerView 
	{
		private View rootView = null;
		private TextView dateView = null;
		private TextView messageView = null;
		private ImageView iconView = null;
		private ImageView naviIconView = null;
		private LinearLayout reqButtonsLayout = null;
		private Button requestRefuseBtn = null;
		private Button requestAcceptBtn = null;
		private Button newsBtn = null;
		private Button updateBtn = null;

		public PointerView(View _view) {
			this.rootView = _view;
		}
		/**
		 * Each getter runs findViewById on the first call only and returns the cached field after
		 * that, so repeated binds skip the view-tree search.
		 */
		public TextView GetDateView() {
			if(dateView == null)
				dateView = (TextView)rootView.findViewById(R.id.tv_Date);
			return dateView;
		}
		public TextView GetMessageView() {
			if(messageView == null)
				messageView = (TextView)rootView.findViewById(R.id.tv_Message);
			return messageView;
		}
		public ImageView GetNaviIconView() {
			if(naviIconView == null)
				naviIconView = (ImageView)rootView.findViewById(R.id.iv_News_Navi_Icon);
			return naviIconView;
		}
		public ImageView GetIconView() {
			if(iconView == null)
				iconView = (ImageView)rootView.findViewById(R.id.iv_Icon);						
			return iconView;
		}
		public LinearLayout GetReqButtonsLayoutView() {
			if(reqButtonsLayout == null)
				reqButtonsLayout = (LinearLayout)rootView.findViewById(R.id.layout_buttons_request);						
			return reqButtonsLayout;
		}
		public Button GetRequestRefuseBtnView() {
			if(requestRefuseBtn == null)
				requestRefuseBtn = (Button)rootView.findViewById(R.id.btn_News_Request_Refuse);
			return requestRefuseBtn;
		}
		public Button GetRequestAcceptBtnView() {
			if(requestAcceptBtn == null)
				requestAcceptBtn = (Button)rootView.findViewById(R.id.btn_News_Request_Accept);
			return requestAcceptBtn;
		}
		public Button GetNewsBtnView() {
			if(newsBtn == null)
				newsBtn = (Button)rootView.findViewById(R.id.btn_News);
			return newsBtn;
		}
		public Button GetUpdateBtnView() {
			if(updateBtn == null)
				updateBtn = (Button)rootView.findViewById(R.id.btn_News_Update);
			return updateBtn;
		}
	}
}
