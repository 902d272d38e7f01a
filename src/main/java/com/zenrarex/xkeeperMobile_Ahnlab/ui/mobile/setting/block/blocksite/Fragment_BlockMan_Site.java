/*
 * Shows and edits one product's site-blocking settings: an on/off choice, two block-method
 * checkboxes and a list of blocked sites, all seeded from a parcelled BlockSiteData passed in
 * through newInstance. Clicks change only the views and siteData in memory. Save compares them
 * with siteData and, if something changed, posts them on a background thread through saveSiteList.
 * That thread reloads the settings with GetBlockSiteData and reports back through the shared
 * xkHandler, whose handleMessage shows error dialogs or rebuilds the list adapter. The list
 * adapter posts its per-row delete requests to the same handler.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blocksite;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkDebug;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.Fragment_Main;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Fragment_BlockMan_Site extends LegacyFragment implements View.OnClickListener, OnHandlerMessage 
{
	public static final String TAG = "Setting_Block_Site";

	/**
	 * Bound to this fragment's handleMessage; the list adapter and the save thread both post to
	 * it, so their results reach the fragment by one path.
	 */
	private xkHandler handler = new xkHandler(this);
	private LinearLayout blockNoneLayout;
	private LinearLayout blockLayout;
	private LinearLayout blockAdultLayout;
	private LinearLayout blockParentLayout;
	private LinearLayout deleteAllLayout;
	private LinearLayout addLayout;
	private RadioButton blockNoneRadio;
	private RadioButton blockRadio;
	private CheckBox adultCheckBox;
	private CheckBox parentCheckBox;
	private ScrollView scrollView = null;
	
	/**
	 * Seeded from the arguments in onCreate and later replaced by the save thread with freshly
	 * loaded data; the adapter is built from its added-site list, so a new adapter is needed
	 * whenever this object is replaced.
	 */
	private BlockSiteData siteData;
	/**
	 * Passed unchanged to the network calls when saving and reloading; both stay empty if no
	 * arguments were resolved.
	 */
	private String product = "";
	private String serial = "";
	
	private ListView listView = null;
	private ListItem_BlockSite adapter;

	/**
	 * Packs the data and identifiers into arguments so they survive re-creation; onCreate reads
	 * them back under the same three keys.
	 */
	public static Fragment_BlockMan_Site newInstance(BlockSiteData siteData, String product, String serial)
	{
		Fragment_BlockMan_Site fragment = new Fragment_BlockMan_Site();
		
		Bundle args = new Bundle();
		args.putParcelable(EXTRA_BLOCK_SITE_DATA, siteData);
		args.putString("LegacyFragment.EXTRA_PRODUCT", product);
		args.putString("LegacyFragment.EXTRA_SERIAL", serial);
		
		fragment.setArguments(args);
		
		return fragment;
	}
	
	private static final String EXTRA_BLOCK_SITE_DATA = "Fragment_BlockMan_Site.EXTRA_BLOCK_SITE_DATA";
	
	@Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
	
	    // When this gives null, siteData stays null and onCreateView returns the bare layout.
	    Bundle args = resolveArguments(savedInstanceState);
	    if (args != null) 
	    {
            siteData = args.getParcelable(EXTRA_BLOCK_SITE_DATA);
            product = args.getString("LegacyFragment.EXTRA_PRODUCT");
            serial = args.getString("LegacyFragment.EXTRA_SERIAL");
        }
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.layout_blockman_site, container, false);
		
		// With no site data, the bare layout is returned and no views are bound. The click and
		// state methods must then never run.
		if (siteData == null) return rootView;
		
		initViews(rootView);
		xkAnalytics.SendPage(R.string.Analytics_Mobile_Setting_Block_Site);

        return rootView;
	}
	
	private void initViews(View view) 
	{
		blockNoneLayout = (LinearLayout) view.findViewById(R.id.ll_BlockSite_Block_None);
		blockLayout = (LinearLayout) view.findViewById(R.id.ll_BlockSite_Block);
		blockAdultLayout = (LinearLayout) view.findViewById(R.id.ll_BlockSite_BlockAdult);
		blockParentLayout = (LinearLayout) view.findViewById(R.id.ll_BlockSite_BlockParent);
		blockNoneLayout.setOnClickListener(this);
		blockLayout.setOnClickListener(this);
		blockAdultLayout.setOnClickListener(this);
		blockParentLayout.setOnClickListener(this);

		deleteAllLayout = (LinearLayout) view.findViewById(R.id.ll_BlockSite_DeleteAll);
		addLayout = (LinearLayout) view.findViewById(R.id.ll_BlockSite_Add);
		deleteAllLayout.setOnClickListener(this);
		addLayout.setOnClickListener(this);
		
		blockNoneRadio =  (RadioButton) view.findViewById(R.id.rb_BlockSite_Block_None);
        blockRadio =  (RadioButton) view.findViewById(R.id.rb_BlockSite_Block);
        adultCheckBox =  (CheckBox) view.findViewById(R.id.cb_BlockSite_BlockAdult);
        parentCheckBox =  (CheckBox) view.findViewById(R.id.cb_BlockSite_BlockParent);
        
        view.findViewById(R.id.btn_Save).setOnClickListener(this);

        listView = (ListView) view.findViewById(R.id.lv_BlockSite);
		listView.setEmptyView(view.findViewById(R.id.layout_empty));
        // The adapter gets siteData's own added-site list, so in-place changes to that list show
        // after notifyDataSetChanged, and it gets the handler so row deletes come back as message
        // 305.
        adapter = new ListItem_BlockSite(this.getActivity(), siteData.GetAddBlockSiteList(), handler);
        listView.setAdapter(adapter);

		scrollView = (ScrollView) view.findViewById(R.id.layout_scroll);
		
		// Keep the outer scroll view from stealing touches while the list is being scrolled
		listView.setOnTouchListener(new View.OnTouchListener(){
			
	        @SuppressLint("ClickableViewAccessibility")
	        @Override
	        public boolean onTouch(View v, MotionEvent event)
	        {
	        	// Only the parent's interception is switched off at the gesture's down and back on
	        	// at its up; returning false leaves the event itself to the list.
	        	if (event.getAction() == MotionEvent.ACTION_DOWN)
	        	{
	        		scrollView.requestDisallowInterceptTouchEvent(true);
	        	} else if (event.getAction() == MotionEvent.ACTION_UP)
	        	{
	        		scrollView.requestDisallowInterceptTouchEvent(false);
	        	}
                return false;
            }
        });
        
        // State is applied only after the adapter exists, because applyBlockState also enables or
        // disables the adapter.
        applyBlockState(siteData.IsBlockSite());
		applyBlockMethod(siteData.GetBlockSiteMethod());
	}
	
	/**
	 * Both radios are cleared first, so exactly one ends up checked. Turning blocking off disables
	 * the method rows, the add and delete-all rows and the list rows, but keeps their values.
	 */
	private void applyBlockState(boolean isBlock)
	{
		blockNoneRadio.setChecked(false);
		blockRadio.setChecked(false);
		
		if (isBlock)
		{
			blockRadio.setChecked(true);
			blockAdultLayout.setEnabled(true);
			blockParentLayout.setEnabled(true);
			deleteAllLayout.setEnabled(true);
			addLayout.setEnabled(true);
			adapter.SetEnabled(true);
		} else
		{
			blockNoneRadio.setChecked(true);
			blockAdultLayout.setEnabled(false);
			blockParentLayout.setEnabled(false);
			deleteAllLayout.setEnabled(false);
			addLayout.setEnabled(false);
			adapter.SetEnabled(false);
		}
	}
	
	/**
	 * Maps the stored method code onto the checkboxes: 1 checks adult only, 2 parent only, 3 both;
	 * any other value leaves both cleared.
	 */
	private void applyBlockMethod(int method)
	{
		adultCheckBox.setChecked(false);
		parentCheckBox.setChecked(false);
		
		if (method == 1)
	            adultCheckBox.setChecked(true);
	    else if (method == 2)
	            parentCheckBox.setChecked(true);
	    else if (method == 3) {
	            adultCheckBox.setChecked(true);
	            parentCheckBox.setChecked(true);
	    }
	}
	
	/**
	 * Inverse of applyBlockMethod: adult only gives 1, parent only 2, both 3, and neither -1; Save
	 * compares this with the stored method to detect a change.
	 */
	private int getBlockMethod()
	{
		if (adultCheckBox.isChecked() && !parentCheckBox.isChecked())
			return 1;
		else if (!adultCheckBox.isChecked() && parentCheckBox.isChecked())
			return 2;
		else if (adultCheckBox.isChecked() && parentCheckBox.isChecked())
			return 3;
		
		return -1;
	}
	
	@Override
	public void handleMessage(Message msg) 
	{
		// Codes 8000, 8001 and 8003 are error types the save thread forwards from an xkException,
		// 8000 also being what GetBlockSiteData throws on the main thread; each shows obj's text
		// with one OK button.
		try {
			switch (msg.what) {
			case 8000:
			case 8001:
			case 8003: 
				xkLoading.ShowLoadingView(false);
				String failmsg = msg.obj.toString();
				
				new xkDialog.Builder(getActivity()).
						SetMessage(failmsg).
						SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) 
							{
								dialog.dismiss();
							}
						}).
						Show();
				break;
			
			// For 8002 both OK and cancel end the session through xkMan and close the activity, so
			// the dialog cannot be left while staying on this screen.
			case 8002:
				xkLoading.ShowLoadingView(false);
				String message = msg.obj.toString();
		
				new xkDialog.Builder(getActivity()).
						SetMessage(message).
						SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) 
							{
								xkMan.ProcessSessionFail();
								getActivity().finish();
								
								dialog.dismiss();
							}
						}).
						SetOnCancelListener(new DialogInterface.OnCancelListener() {
							
							@Override
							public void onCancel(DialogInterface dialog) {
								xkMan.ProcessSessionFail();
								getActivity().finish();
								dialog.dismiss();
							}
						}).
							Show();
			
			break;
			
			// 305 is the code ListItem_BlockSite returns for a row delete; obj carries that row's
			// SiteData, which is handed to siteData.MovetoDeleteData before the list is redrawn.
			case 305:
				SiteData data = (SiteData) msg.obj;
				siteData.MovetoDeleteData(data);
				adapter.notifyDataSetChanged();
				break;
				
			// 306 is sent by the save thread after a successful save and reload; a new adapter is
			// built because siteData now refers to the reloaded object.
			case 306:
				
				Fragment_Main frg = (Fragment_Main) getActivity().getSupportFragmentManager().findFragmentByTag("Main");
				if (frg != null) frg.RefreshModuleOptions();
				
				xkLoading.ShowLoadingView(false);
				
				adapter = new ListItem_BlockSite(this.getActivity(), siteData.GetAddBlockSiteList(), handler);
		        listView.setAdapter(adapter);
			    	
				break;
			default:
				break;
			}
		} catch (Exception e) {
			xkDebug.e(TAG, "handleMessage failed for what=" + msg.what + ": " + e);
			xkLoading.ShowLoadingView(false);
			
		}
	}
	
	@Override
	public void onClick(View view) 
	{
		int vId = view.getId();
		// The radio rows change only the on-screen state; nothing is stored until Save.
		if (vId == R.id.ll_BlockSite_Block_None) {
			applyBlockState(false);

		} 
		else if (vId == R.id.ll_BlockSite_Block) {
			applyBlockState(true);
		} 
		
		else if (vId == R.id.ll_BlockSite_BlockAdult) {
			// A method row toggles its checkbox unless it is the only one checked, since that
			// would leave no method; a dialog is shown instead. Example: adult on, parent off;
			// clicking adult shows the dialog, clicking parent checks it and getBlockMethod gives
			// 3.
			boolean isAdult = adultCheckBox.isChecked();
			boolean isParent = parentCheckBox.isChecked();
			
			if (isAdult && !isParent) {
				new xkDialog.Builder(getActivity()).SetMessage(R.string.Setting_Block_Default_Check1)
							.SetOnClickLeftBtnListener(R.string.Message_OK, null)
							.Show();
				return;
			}
			
			adultCheckBox.setChecked(!isAdult);
		}
		
		else if (vId == R.id.ll_BlockSite_BlockParent) {
			boolean isParent = parentCheckBox.isChecked();
			boolean isAdult = adultCheckBox.isChecked();
			
			if (isParent && !isAdult) {
				new xkDialog.Builder(getActivity()).SetMessage(R.string.Setting_Block_Default_Check1)
				.SetOnClickLeftBtnListener(R.string.Message_OK, null)
				.Show();
				return;
			}
			
			parentCheckBox.setChecked(!isParent);
		}
		
		else if (vId == R.id.ll_BlockSite_Add) {
			
			final Layout_Dialog_BlockSiteAdd siteAddView = new Layout_Dialog_BlockSiteAdd(getActivity());
			
			new xkDialog.Builder(getActivity())
					.AddView(siteAddView)
					.SetTitle(R.string.Setting_BlockSite_Dialog_Title)
					.SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
					.SetOnClickRightBtnListener(R.string.Message_Add, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) 
						{
							// Checks run in order: empty URL, then pattern, then duplicate; each
							// failure shows a toast and returns before dismiss.
							String url = siteAddView.GetURL();
							String desc = siteAddView.GetDescription();
							
							if (url == null || "".equalsIgnoreCase(url)) 
							{
								xkUtil.ShowToast(getString(R.string.Setting_BlockSite_Error_Empty_URL));
								return;
							}
							
							// Accepts an optional http or https scheme, a host of word characters,
							// hyphens, underscores or asterisks in dot-separated parts, and an
							// optional tail; the whole input must match.
							Pattern pattern = Pattern.compile("^(((http(s?))\\:\\/\\/)?)[\\w\\-_*]+(\\.?[\\w\\-_*]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?");
							Matcher matcher = pattern.matcher(url);
							if (!matcher.matches())
							{
								xkUtil.ShowToast(getString(R.string.Setting_BlockSite_Error_Pattern));
								return;
							}
							
							if("".equalsIgnoreCase(desc)) 
								desc = getString(R.string.Setting_BlockSite_Description_Empty);
							
							// Stripping comes after validation, so the stored and compared entry
							// is the bare host, the same form GetBlockSiteData gives server
							// entries.
							url = stripUrl(url);
							
							// A false result is reported as an already-listed URL; the list is
							// refreshed either way.
							if (!siteData.AddBlockSiteData(url, desc)) {
								xkUtil.ShowToast(getString(R.string.Setting_BlockSite_Error_Exist_URL));
								adapter.notifyDataSetChanged();
								return;
							}
							
							adapter.notifyDataSetChanged();
							dialog.dismiss();
						}
					}).
					Show();
		}
		
		else if (vId == R.id.ll_BlockSite_DeleteAll) {
			
			// With no added sites there is nothing to delete, so the confirm dialog is skipped.
			if (siteData.GetAddBlockSiteList().size() == 0)
			{
				xkUtil.ShowToast(getString(R.string.Setting_BlockSite_Delete_Empty));
				return;
			}
			
			new xkDialog.Builder(getActivity())
					.SetMessage(R.string.Setting_Block_Delete_All_Message)
					.SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
					.SetOnClickRightBtnListener(R.string.Message_Delete, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) 
						{
							// Deletion happens only after confirmation and only in memory; Save
							// sends it.
							siteData.MovetoAllDeleteData();
							adapter.notifyDataSetChanged();
							dialog.dismiss();
						}
					}).Show();
			
			
			
		}
		
		else if (vId == R.id.btn_Save) {
			int method = getBlockMethod();
			boolean isSiteEnabled = blockRadio.isChecked();
			
			final ArrayList<SiteData> list = siteData.GetChangedSiteDatas();
				
			// Save is refused only when no site changed and both the method and the on/off state
			// equal the stored values. Example: stored method 1, blocking on, no list edits;
			// checking parent makes the method 3, so the save goes ahead.
			if (list.size() == 0 && method == siteData.GetBlockSiteMethod() && isSiteEnabled == siteData.IsBlockSite())
			{
				new xkDialog.Builder(getActivity())
					.SetMessage(R.string.Setting_Error_Not_Changed)
					.SetOnClickLeftBtnListener(R.string.Message_OK, null)
					.Show();
				return;
			}

			xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Mobile, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_Mobile_Setting_Block_Site);

			saveSiteList(product, serial, method, isSiteEnabled, list);
		}
	}
	
	// Reduces a URL to its host: drops scheme, "www." / "m." prefix, path and a trailing dot
	private static String stripUrl(String url) {
		
		if (url.indexOf("http://") == 0) 
			url = url.substring(String.valueOf("http://").length());

		if (url.indexOf("https://") == 0) 
			url = url.substring(String.valueOf("https://").length());	
			

		if (url.indexOf("www.") == 0) 
			url = url.substring(String.valueOf("www.").length());	

		if (url.indexOf("m.") == 0) 
			url = url.substring(String.valueOf("m.").length());		
	
		// Requiring an index above 0 keeps a slash at the very start from cutting the string to
		// nothing.
		if (url.indexOf("/") > 0) 
			url = url.substring(0, url.indexOf("/"));
		
		if (url.substring(url.length() - 1).equalsIgnoreCase(".")) 
			url = url.substring(0, url.length() - 1);
		
		return url;
	}

	/**
	 * Makes a blocking network call, so on the main thread it throws an xkException of type 8000
	 * instead. A parser failure becomes an xkException built from the Result node and the message.
	 * On success the options and each entry under Items go into a new BlockSiteData, each URL
	 * reduced by stripUrl so it matches what the add dialog stores.
	 */
	public static BlockSiteData GetBlockSiteData(String product, String serial) throws xkException
	{
		if (Looper.getMainLooper() == Looper.myLooper())
		{ 
			xkDebug.e("xkThread", "Main Looper");
			throw new xkException(8000, "Looper MainThread Error");
		}

		String line = NetworkMan.GetBlockSiteData(product, serial);
		xkJSONParser parser = new xkJSONParser(line);
		
		if (!parser.IsSuccess())
		{
			String result = parser.GetNodeValue("Result");
			throw new xkException(result, parser.GetMessage());
		}
            
		BlockSiteData result = new BlockSiteData();
		String siteOption = parser.GetNodeValue("Options", "Block_Site");
		int siteMethod = parser.GetNodeValue_Int("Options", "Block_Site_Method");
		result.SetBlockSiteOption(siteOption);
		result.SetBlockSiteMethod(siteMethod);
		
		parser.SetTag("Items");
		for (int index = 0; index < parser.GetNodeCnt(); index++)
		{
			String define = parser.GetNodeArrayValue(index, "Define");
			String url = parser.GetNodeArrayValue(index, "URL");
			url = stripUrl(url);
			String desc = parser.GetNodeArrayValue(index, "Description");
				
			SiteData data = new SiteData(define, url, desc);
			result.GetAddBlockSiteList().add(data);
		}
		
		return result;
	}
	
	/**
	 * Shows the loading view on the calling thread, then saves and reloads on a new thread,
	 * because GetBlockSiteData rejects the main thread. Each outcome posts a handler message: 306
	 * on success, otherwise the exception's error type; 306 and the handled error codes hide the
	 * loading view again.
	 */
	private void saveSiteList(final String product, final String serial, final int method, final boolean isSiteEnabled, final ArrayList<SiteData> list) 
	{
		xkLoading.ShowLoadingView(true);
		
		new Thread(new Runnable() {
			
			@Override
			public void run() 
			{
				String result = NetworkMan.SaveBlockSiteList(product, serial, isSiteEnabled, method, list);
				
				xkJSONParser parser = new xkJSONParser(result);
				if (parser.IsSuccess())
				{
					String message = parser.GetMessage();
					
					try 
					{
						// The field is replaced from this background thread; the list only picks
						// up the new object when 306 arrives and the adapter is rebuilt.
						siteData = GetBlockSiteData(product, serial);
						// Keeps the selected product's block-site option in step with the reloaded
						// data.
						if (xkInfo.GetSelectProductData() != null)
						{
							xkInfo.GetSelectProductData().SetBlockSite(siteData.GetBlockSiteOption());
						}
					} catch (xkException e) 
					{
						Message handleMsg = handler.obtainMessage();
						handleMsg.what = e.GetErrorType();
						handleMsg.obj = e.GetErrorMessage();
						handler.sendMessage(handleMsg);
						
						return;
					}
					// The toast uses the save response's message and is shown only after the
					// reload succeeded.
					xkUtil.ShowToast(message);
					handler.sendEmptyMessage(306);
				} else 
				{
					// A failed save is wrapped in an xkException so its type and message reach the
					// handler the same way as reload failures.
					xkException exception = new xkException(parser.GetErrorResult(), parser.GetMessage());
					
					Message msg = handler.obtainMessage();
					msg.what = exception.GetErrorType();
					msg.obj = exception.GetErrorMessage();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
}
