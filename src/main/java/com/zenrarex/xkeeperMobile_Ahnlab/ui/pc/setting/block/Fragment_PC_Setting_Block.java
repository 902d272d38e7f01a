/*
 * Shows a five-tab screen of PC block settings (program, site, video, keyword, config) and swaps
 * the matching child fragment into layout_child_contents. A tab click starts a worker thread that
 * loads that tab's data for a product and serial, taken from favorite if set and otherwise from
 * xkInfo's selected product, then posts the result or the error type to handler, whose callback is
 * handleMessage. handleMessage stores the data in blockData and calls showChildFragment, which
 * builds the child from blockData and marks its tab selected. onSaveInstanceState records the
 * shown child's tag so onCreate and onCreateView can reopen the same tab after recreation.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkDebug;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.FavoriteData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.config.BlockConfigData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.config.Fragment_PC_Setting_Block_Config;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.keyword.BlockKeywordData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.keyword.Fragment_PC_Setting_Block_Keyword;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.program.BlockProgramData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.program.Fragment_PC_Setting_Block_Program;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.site.Fragment_PC_Setting_Block_Site;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.site.PCBlockSiteData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.videoucc.BlockVideoUCCData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.videoucc.Fragment_PC_Setting_Block_VideoUCC;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

public class Fragment_PC_Setting_Block extends LegacyFragment implements View.OnClickListener, OnHandlerMessage
{
	/**
	 * Used as the log tag when handleMessage catches an exception.
	 */
	public final static String  TAG = "PC_Setting_Block";

	private LinearLayout    		programTab;
	private LinearLayout    		siteTab;
	private LinearLayout    		videoTab;
	private LinearLayout    		keywordTab;
	private LinearLayout    		configTab;
	/**
	 * When non-null, supplies product, serial, the activity title and the starting tab in place of
	 * xkInfo's selected product.
	 */
	private FavoriteData    		favorite;
	/**
	 * Data for the tab being shown; showChildFragment casts it to that tab's data type, so it must
	 * be replaced before switching tabs, as handleMessage does.
	 */
	private Object          		blockData;
	/**
	 * Created with this fragment as callback, so results posted from the worker threads in onClick
	 * arrive in handleMessage.
	 */
	private xkHandler       		handler = new xkHandler(this);
	/**
	 * Tag of the child shown before recreation; stays null on a first creation, which makes
	 * onCreateView use the start tag.
	 */
	private String          		lastFragmentTag = null;
	
	/**
	 * Without a favorite, product and serial come from xkInfo's selected product.
	 */
	public static Fragment_PC_Setting_Block newInstance(Object objBlockData)
	{
		return newInstance(null, objBlockData);
	}
	
	/**
	 * objBlockData is cast to Parcelable, so a non-Parcelable object throws ClassCastException
	 * here; a null passes the cast. favoriteData may be null.
	 */
	public static Fragment_PC_Setting_Block newInstance(FavoriteData favoriteData, Object objBlockData)
	{
		Fragment_PC_Setting_Block fragment = new Fragment_PC_Setting_Block();
		Bundle b = new Bundle();
		b.putParcelable("LegacyFragment.EXTRA_FAVORITE", favoriteData);
		b.putParcelable("LegacyFragment.EXTRA_OBJECT", (Parcelable)objBlockData);
		fragment.setArguments(b);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		if ( savedInstanceState != null )
			lastFragmentTag = savedInstanceState.getString("Fragment_PC_Setting_Block.EXTRA_LAST_FRAGMENT_TAG");
		
		// If no bundle comes back, favorite and blockData stay null, so onCreateView builds the
		// tabs only when xkInfo has a selected product.
		Bundle bundle = resolveArguments(savedInstanceState);
		if ( bundle != null )
		{
			favorite = (FavoriteData)bundle.getParcelable("LegacyFragment.EXTRA_FAVORITE");
			blockData = bundle.getParcelable("LegacyFragment.EXTRA_OBJECT");
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		// Maps the shown child's class to its tag; these strings must match the ones selectTab and
		// showChildFragment compare, e.g. a Site child saves "PC_Setting_Block_Site". With no
		// child, nothing is saved and the next creation opens the start tag.
		FragmentManager fm = getFragmentManager();
		Fragment currentFragment = fm.findFragmentById(R.id.layout_child_contents);
		if ( currentFragment != null )
		{
			if ( currentFragment instanceof Fragment_PC_Setting_Block_Program )
				outState.putString("Fragment_PC_Setting_Block.EXTRA_LAST_FRAGMENT_TAG", "PC_Setting_Block_Program");
			else if ( currentFragment instanceof Fragment_PC_Setting_Block_Site )
				outState.putString("Fragment_PC_Setting_Block.EXTRA_LAST_FRAGMENT_TAG", "PC_Setting_Block_Site");
			else if ( currentFragment instanceof Fragment_PC_Setting_Block_VideoUCC )
				outState.putString("Fragment_PC_Setting_Block.EXTRA_LAST_FRAGMENT_TAG", "PC_Setting_Block_VideoUCC");
			else if ( currentFragment instanceof Fragment_PC_Setting_Block_Keyword )
				outState.putString("Fragment_PC_Setting_Block.EXTRA_LAST_FRAGMENT_TAG", "PC_Setting_Block_Keyword");
			else if ( currentFragment instanceof Fragment_PC_Setting_Block_Config )
				outState.putString("Fragment_PC_Setting_Block.EXTRA_LAST_FRAGMENT_TAG", "PC_Setting_Block_Config");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.layout_setting_pc_block, container, false);
		// With neither a selected product nor a favorite, the bare layout is returned and the tab
		// fields stay unset.
		if ( xkInfo.GetSelectProductData() != null || favorite != null )
		{
			bindTabs(v);
			// The program tab opens by default; a favorite overrides it with its own tag, e.g. a
			// favorite tagged "PC_Setting_Block_Site" opens the site tab.
			String startTag = "PC_Setting_Block_Program";
			if ( favorite != null )
			{
				((TextView)getActivity().findViewById(R.id.tv_Title)).setText(favorite.GetLabel());
				startTag = favorite.GetTag();
			}
			
			// A child that the fragment manager brought back keeps its own data, so it stays.
			if ( lastFragmentTag != null && getFragmentManager().findFragmentByTag(lastFragmentTag) != null )
				selectTab(lastFragmentTag);
			else if ( lastFragmentTag != null )
				showChildFragment(lastFragmentTag);
			else showChildFragment(startTag);
		}
		return v;
	}

	private void bindTabs(View v)
	{
		// All five tabs route their clicks to onClick, which tells them apart by view id.
		programTab = (LinearLayout)v.findViewById(R.id.ll_Tab_PC_Block_Program);
		programTab.setOnClickListener(this);
		siteTab = (LinearLayout)v.findViewById(R.id.ll_Tab_PC_Block_Site);
		siteTab.setOnClickListener(this);
		videoTab = (LinearLayout)v.findViewById(R.id.ll_Tab_PC_Block_Video);
		videoTab.setOnClickListener(this);
		keywordTab = (LinearLayout)v.findViewById(R.id.ll_tab_PC_Block_Keyword);
		keywordTab.setOnClickListener(this);
		configTab = (LinearLayout)v.findViewById(R.id.ll_Tab_PC_Block_Config);
		configTab.setOnClickListener(this);
	}

	private void selectTab(String fragmentTag)
	{
		// Every tab is cleared first so only one stays selected; a tag matching none of the five
		// leaves all unselected. The selected state is also what onClick checks to skip reloading
		// the shown tab.
		programTab.setSelected(false);
		siteTab.setSelected(false);
		videoTab.setSelected(false);
		keywordTab.setSelected(false);
		configTab.setSelected(false);

		if ( "PC_Setting_Block_Program".equalsIgnoreCase(fragmentTag) )
			programTab.setSelected(true);
		else if ( "PC_Setting_Block_Site".equalsIgnoreCase(fragmentTag) )
			siteTab.setSelected(true);
		else if ( "PC_Setting_Block_VideoUCC".equalsIgnoreCase(fragmentTag) )
			videoTab.setSelected(true);
		else if ( "PC_Setting_Block_Keyword".equalsIgnoreCase(fragmentTag) )
			keywordTab.setSelected(true);
		else if ( "PC_Setting_Block_Config".equalsIgnoreCase(fragmentTag) )
			configTab.setSelected(true);
	}

	private void showChildFragment(String fragmentTag)
	{
		// The product and serial chosen here follow the same favorite-first rule as the worker
		// threads in onClick.
		FragmentManager fm = getActivity().getSupportFragmentManager();
		String product, serial;
		if ( favorite == null )
		{
			product = xkInfo.GetSelectProductData().GetProduct();
			serial = xkInfo.GetSelectProductData().GetSerial();
		}
		else
		{
			product = favorite.GetProduct();
			serial = favorite.GetSerial();
		}
		
		// A tag matching none of the five leaves fragment null. Each cast requires blockData to be
		// that tab's type, e.g. PCBlockSiteData for "PC_Setting_Block_Site"; a null blockData
		// casts without error.
		LegacyFragment fragment = null;
		if ( "PC_Setting_Block_Program".equalsIgnoreCase(fragmentTag) )
			fragment = Fragment_PC_Setting_Block_Program.newInstance((BlockProgramData)blockData, product, serial);
		else if ( "PC_Setting_Block_Site".equalsIgnoreCase(fragmentTag) )
			fragment = Fragment_PC_Setting_Block_Site.newInstance((PCBlockSiteData)blockData, product, serial);
		else if ( "PC_Setting_Block_VideoUCC".equalsIgnoreCase(fragmentTag) )
			fragment = Fragment_PC_Setting_Block_VideoUCC.newInstance((BlockVideoUCCData)blockData, product, serial);
		else if ( "PC_Setting_Block_Keyword".equalsIgnoreCase(fragmentTag) )
			fragment = Fragment_PC_Setting_Block_Keyword.newInstance((BlockKeywordData)blockData, product, serial);
		else if ( "PC_Setting_Block_Config".equalsIgnoreCase(fragmentTag) )
			fragment = Fragment_PC_Setting_Block_Config.newInstance((BlockConfigData)blockData, product, serial);
		
		// The child is added under its tag so onCreateView can find it with findFragmentByTag
		// after recreation.
		fm.beginTransaction().replace(R.id.layout_child_contents, fragment, fragmentTag).commit();
		// The tab is marked selected right after the commit, so a second click on it is ignored
		// even before the child is attached.
		selectTab(fragmentTag);
	}

	@Override
	public void onClick(View v)
	{
		if ( v.getId() == R.id.ll_Tab_PC_Block_Program )
		{
			// Clicking the tab already shown does nothing, which avoids reloading data that is
			// already displayed.
			if ( programTab.isSelected() == true ) return ;
			
			// The loading view stays up until handleMessage hides it for a success code or a
			// listed error code.
			xkLoading.ShowLoadingView(true);
			
			// The data is loaded on a new thread, so onClick returns without waiting for the load.
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					BlockProgramData data;
					String product, serial;
					try
					{
						if ( favorite == null )
						{
							product = xkInfo.GetSelectProductData().GetProduct();
							serial = xkInfo.GetSelectProductData().GetSerial();
						}
						else
						{
							product = favorite.GetProduct();
							serial = favorite.GetSerial();
						}
						
						// Code 1301 must match the case in handleMessage that shows the program
						// child; the other tabs use 304, 307, 309 and 311.
						data = Fragment_PC_Setting_Block_Program.GetBlockProgramData(product, serial);
						Message msg = handler.obtainMessage();
						msg.what = 1301;
						msg.obj = data;
						handler.sendMessage(msg);
					}
					catch ( xkException e )
					{
						// On failure the error type becomes the message code, so handleMessage
						// branches on it, and the error text travels in obj for the dialog.
						Message msg = handler.obtainMessage();
						msg.what = e.GetErrorType();
						msg.obj = e.GetErrorMessage();
						handler.sendMessage(msg);
					}
				}
			}).start();
		}
		else if ( v.getId() == R.id.ll_Tab_PC_Block_Site )
		{
			// Same flow as the program tab, with data of type PCBlockSiteData and code 304.
			if ( siteTab.isSelected() == true ) return ;
			xkLoading.ShowLoadingView(true);
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					PCBlockSiteData data;
					String product, serial;
					
					try
					{
						if ( favorite == null )
						{
							product = xkInfo.GetSelectProductData().GetProduct();
							serial = xkInfo.GetSelectProductData().GetSerial();
						}
						else
						{
							product = favorite.GetProduct();
							serial = favorite.GetSerial();
						}
						
						// The loaded data reaches showChildFragment through blockData, where it is
						// cast back to PCBlockSiteData.
						data = Fragment_PC_Setting_Block_Site.GetBlockSiteData(product, serial);
						Message msg = handler.obtainMessage();
						msg.what = 304;
						msg.obj = data;
						handler.sendMessage(msg);
					}
					catch ( xkException e )
					{
						Message msg = handler.obtainMessage();
						msg.what = e.GetErrorType();
						msg.obj = e.GetErrorMessage();
						handler.sendMessage(msg);
					}
				}
			}).start();
		}
		else if ( v.getId() == R.id.ll_Tab_PC_Block_Video )
		{
			// Same flow as the program tab, with BlockVideoUCCData and code 307.
			if ( videoTab.isSelected() == true ) return ;
			
			xkLoading.ShowLoadingView(true);
			
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					BlockVideoUCCData data;
					String product, serial;
					
					try
					{
						if ( favorite == null )
						{
							product = xkInfo.GetSelectProductData().GetProduct();
							serial = xkInfo.GetSelectProductData().GetSerial();
						}
						else
						{
							product = favorite.GetProduct();
							serial = favorite.GetSerial();
						}
						
						data = Fragment_PC_Setting_Block_VideoUCC.GetBlockVideoUCCData(product, serial);
						Message msg = handler.obtainMessage();
						msg.what = 307;
						msg.obj = data;
						handler.sendMessage(msg);
					}
					catch ( xkException e )
					{
						Message msg = handler.obtainMessage();
						msg.what = e.GetErrorType();
						msg.obj = e.GetErrorMessage();
						handler.sendMessage(msg);
					}
				}
			}).start();
		}
		else if ( v.getId() == R.id.ll_tab_PC_Block_Keyword )
		{
			// Same flow as the program tab, with BlockKeywordData and code 309.
			if ( keywordTab.isSelected() == true ) return ;
			xkLoading.ShowLoadingView(true);
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					BlockKeywordData data;
					String product, serial;
					
					try
					{
						if ( favorite == null )
						{
							product = xkInfo.GetSelectProductData().GetProduct();
							serial = xkInfo.GetSelectProductData().GetSerial();
						}
						else
						{
							product = favorite.GetProduct();
							serial = favorite.GetSerial();
						}
						
						data = Fragment_PC_Setting_Block_Keyword.GetBlockKeywordOption(product, serial);
						
						Message msg = handler.obtainMessage();
						msg.what = 309;
						msg.obj = data;
						handler.sendMessage(msg);
					}
					catch ( xkException e )
					{
						Message msg = handler.obtainMessage();
						msg.what = e.GetErrorType();
						msg.obj = e.GetErrorMessage();
						handler.sendMessage(msg);
					}
				}
			}).start();
		}
		else if ( v.getId() == R.id.ll_Tab_PC_Block_Config )
		{
			// Same flow as the program tab, with BlockConfigData and code 311.
			if ( configTab.isSelected() == true ) return ;
			xkLoading.ShowLoadingView(true);
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					BlockConfigData data;
					String product, serial;
					try
					{
						if ( favorite == null )
						{
							product = xkInfo.GetSelectProductData().GetProduct();
							serial = xkInfo.GetSelectProductData().GetSerial();
						}
						else
						{
							product = favorite.GetProduct();
							serial = favorite.GetSerial();
						}
						
						data = Fragment_PC_Setting_Block_Config.GetBlockConfigOption(product, serial);
						Message msg = handler.obtainMessage();
						msg.what = 311;
						msg.obj = data;
						handler.sendMessage(msg);
					}
					catch ( xkException e )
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

	@Override
	public void handleMessage(Message msg)
	{
		try
		{
			// Success codes carry tab data; codes 8000 to 8004 carry an error message; any other
			// code matches no case and does nothing.
			switch ( msg.what )
			{
				// blockData is set before showChildFragment because that method casts it to the
				// program data type.
				case 1301:
					xkLoading.ShowLoadingView(false);
					blockData = msg.obj;
					showChildFragment("PC_Setting_Block_Program");
					break;
				case 304:
					xkLoading.ShowLoadingView(false);
					blockData = msg.obj;
					showChildFragment("PC_Setting_Block_Site");
					break;
				case 307:
					xkLoading.ShowLoadingView(false);
					blockData = msg.obj;
					showChildFragment("PC_Setting_Block_VideoUCC");
					break;
				case 309:
					xkLoading.ShowLoadingView(false);
					blockData = msg.obj;
					showChildFragment("PC_Setting_Block_Keyword");
					break;
				case 311:
					xkLoading.ShowLoadingView(false);
					blockData = msg.obj;
					showChildFragment("PC_Setting_Block_Config");
					break;
				
				// These error codes close the loading view and show the error text with a single
				// OK button that does nothing more.
				case 8001:
				case 8004:
				case 8003:
				case 8000:
					xkLoading.ShowLoadingView(false);
					new xkDialog.Builder(getActivity()).SetMessage(msg.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
					break;
				// For 8002, both OK and cancelling the dialog call xkMan.ProcessSessionFail and
				// finish the activity.
				case 8002:
					new xkDialog.Builder(getActivity()).SetMessage(msg.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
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
					// Here the loading view is hidden only after the dialog has been shown.
					xkLoading.ShowLoadingView(false);
					break;
			}
		}
		catch ( Exception e )
		{
			// An exception while handling a message, such as a ClassCastException from blockData
			// not matching the tab, is logged and the loading view is closed.
			xkDebug.e(TAG, e.toString());
			xkLoading.ShowLoadingView(false);
		}
	}
	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// xkMan.FinishImageLoader runs after the base class has torn down the view.
		xkMan.FinishImageLoader();
	}
}
