/*
 * Shows and edits a PC's site-blocking settings: off, block-list mode with adult, game and parent
 * category flags, or allow-list mode. newInstance packs a PCBlockSiteData plus product and serial
 * into the arguments, onCreate unpacks them, and onCreateView binds the views and fills both site
 * lists from that one data object. Clicks change the radio state, the category checkboxes and the
 * lists held in blockSiteData. Save compares the screen with the stored state and, only if
 * something changed, sends it from a worker thread that refetches the data and reports back
 * through handler, whose handleMessage shows errors or rebuilds the adapters.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.site;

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
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Fragment_Main_PC;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Fragment_PC_Setting_Block_Site extends LegacyFragment implements View.OnClickListener, View.OnTouchListener, OnHandlerMessage
{
	public static final String TAG = "PC_Setting_Block_Site";
	/***
	 * 차단 사이트 데이터를 갖고 있는 객체 키<br>
	 * PCBlockSiteData
    */
	private static final String EXTRA_BLOCK_SITE_DATA = "Fragment_PC_Setting_Block_Site.EXTRA_BLOCK_SITE_DATA";

	/**
	 * Builds the fragment with its arguments; the two product and serial keys must stay identical
	 * to the strings read back in onCreate, or those fields come back null.
	 */
	public static Fragment_PC_Setting_Block_Site newInstance(PCBlockSiteData siteData, String produt, String serial)
	{
		Fragment_PC_Setting_Block_Site fragment = new Fragment_PC_Setting_Block_Site();

		Bundle args = new Bundle();
		args.putParcelable(EXTRA_BLOCK_SITE_DATA, siteData);
		args.putString("LegacyFragment.EXTRA_PRODUCT", produt);
		args.putString("LegacyFragment.EXTRA_SERIAL", serial);
		fragment.setArguments(args);

		return fragment;
	}


	/**
	 * Created with this fragment as its OnHandlerMessage, so messages posted from the save thread
	 * in saveBlockSiteList land in handleMessage.
	 */
	private xkHandler			handler = new xkHandler(this);
	/**
	 * Single source of truth for the screen: both adapters are built on its lists, and a
	 * successful save replaces the whole object with a freshly fetched one.
	 */
	private PCBlockSiteData		blockSiteData;

	private RadioButton			noneRadio, blockRadio, exceptRadio;
	private ListView			blackSiteList, whiteSiteList;
	private ScrollView			scrollView		= null;
	private LinearLayout		blockOptionsLayout, noneLayout, blockLayout, adultLayout, gameLayout, parentLayout, 
								blackSiteLayout, whiteSiteLayout, exceptLayout;
	private CheckBox			adultCheckBox, gameCheckBox, parentCheckBox;
	
	/**
	 * Default to empty strings, but onCreate overwrites them with whatever the bundle holds, which
	 * is null when a key is absent.
	 */
	private String				product = "", serial = "";
	private ListItem_BlackSite	blackSiteAdapter;
	private ListItem_WhiteSite	whiteSiteAdapter;

	/// CallBack from onCreate 전의 단계
	/// 파일이나 오브젝트를 생성하는 등의 초기 작업을 수행
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// resolveArguments is given the saved state; when it yields null, blockSiteData stays null
		// and onCreateView returns an unbound layout.
		Bundle bundle = resolveArguments(savedInstanceState);
		if(bundle != null)
		{
			blockSiteData = bundle.getParcelable(EXTRA_BLOCK_SITE_DATA);
			product = bundle.getString("LegacyFragment.EXTRA_PRODUCT");
			serial = bundle.getString("LegacyFragment.EXTRA_SERIAL");
		}
	}
	/// CallBack from onCreate 이후의 단계
	/// 설정 값에 따라 View를 세팅
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
        View view = inflater.inflate(R.layout.layout_setting_pc_block_site, container, false);
        
		// 차단 사이트 데이터가 없으면 빈 화면만 반환
		if (blockSiteData == null)
			return view;

		bindViews(view);

		xkAnalytics.SendPage(R.string.Analytics_PC_Setting_Block_Site);
		return view;
	}

	private void bindViews(View view)
	{
		noneLayout = (LinearLayout) view.findViewById(R.id.ll_BlockSite_Block_None);
		blockLayout = (LinearLayout) view.findViewById(R.id.ll_BlockSite_Block);
		adultLayout = (LinearLayout) view.findViewById(R.id.ll_BlockSite_BlockAdult);
		gameLayout = (LinearLayout) view.findViewById(R.id.ll_BlockSite_BlockGame);
		parentLayout = (LinearLayout) view.findViewById(R.id.ll_BlockSite_BlockParent);

		noneLayout.setOnClickListener(this);
		blockLayout.setOnClickListener(this);
		adultLayout.setOnClickListener(this);
		gameLayout.setOnClickListener(this);
		parentLayout.setOnClickListener(this);
		
		view.findViewById(R.id.ll_BlackSite_Add).setOnClickListener(this);
		view.findViewById(R.id.ll_BlackSite_DeleteAll).setOnClickListener(this);
		view.findViewById(R.id.ll_WhiteSite_Add).setOnClickListener(this);
		view.findViewById(R.id.ll_WhiteSite_DeleteAll).setOnClickListener(this);
		
		noneRadio = (RadioButton) view.findViewById(R.id.rb_BlockSite_Block_None);
		blockRadio = (RadioButton) view.findViewById(R.id.rb_BlockSite_Block);
		adultCheckBox = (CheckBox) view.findViewById(R.id.cb_BlockSite_BlockAdult);
		gameCheckBox = (CheckBox) view.findViewById(R.id.cb_BlockSite_BlockGame);
		parentCheckBox = (CheckBox) view.findViewById(R.id.cb_BlockSite_BlockParent);
		
		view.findViewById(R.id.btn_Save).setOnClickListener(this);
		
		blackSiteList = (ListView) view.findViewById(R.id.lv_BlackSite);
		blackSiteList.setEmptyView(view.findViewById(R.id.layout_BlackSite_Empty));
		// The adapter holds the very list returned by GetAddBlackSiteList, so later add and delete
		// calls on blockSiteData only need notifyDataSetChanged to show up.
		blackSiteAdapter = new ListItem_BlackSite(getActivity(), blockSiteData.GetAddBlackSiteList(), handler);
		blackSiteList.setAdapter(blackSiteAdapter);
		scrollView = (ScrollView)view.findViewById(R.id.layout_scroll);
		// Both lists share onTouch so they can scroll inside the outer scrollView.
		blackSiteList.setOnTouchListener(this);
		
		exceptRadio = (RadioButton) view.findViewById(R.id.rb_BlockSite_Block_Except);
		blockOptionsLayout = (LinearLayout) view.findViewById(R.id.ll_BlockSite_Block_Options);
		blackSiteLayout = (LinearLayout) view.findViewById(R.id.ll_BlackSite);
		whiteSiteLayout = (LinearLayout) view.findViewById(R.id.ll_WhiteSite);
		exceptLayout = (LinearLayout) view.findViewById(R.id.ll_BlockSite_Block_Except);
		exceptLayout.setOnClickListener(this);
		
		view.findViewById(R.id.ll_WhiteSite_Add).setOnClickListener(this);
		view.findViewById(R.id.ll_WhiteSite_DeleteAll).setOnClickListener(this);
		whiteSiteList = (ListView) view.findViewById(R.id.lv_WhiteSite);
		whiteSiteList.setEmptyView(view.findViewById(R.id.layout_WhiteSite_Empty));
		whiteSiteAdapter = new ListItem_WhiteSite(getActivity(), blockSiteData.GetAddWhiteSiteList(), handler);
		whiteSiteList.setAdapter(whiteSiteAdapter);
		whiteSiteList.setOnTouchListener(this);
		
		// Restores the stored mode first, then the category checkboxes; both helpers depend on the
		// views bound above.
		updateBlockType(blockSiteData.IsBlockSite(), blockSiteData.GetBlockSiteType());
		setBlockCategory(blockSiteData.GetBlockSiteMethod());
	}
	
	/**
	 * Clears every radio and hides both list panels first so exactly one radio ends up checked.
	 * Only "Black" or "White" together with blockSite=true selects a list mode; any other pair,
	 * such as (false, "") from the None row or (true, "Other"), falls through to the off state
	 * with the category rows disabled.
	 */
	private void updateBlockType(boolean blockSite, String blockType)
	{
		noneRadio.setChecked(false);
		blockRadio.setChecked(false);
		exceptRadio.setChecked(false);
		blackSiteLayout.setVisibility(View.GONE);
		whiteSiteLayout.setVisibility(View.GONE);
		
		if(blockSite && "Black".equals(blockType))
		{
			blockRadio.setChecked(true);
			
			blockOptionsLayout.setVisibility(View.VISIBLE);
			adultLayout.setEnabled(true);
			gameLayout.setEnabled(true);
			parentLayout.setEnabled(true);
			blackSiteLayout.setVisibility(View.VISIBLE);
		}
		else if(blockSite && "White".equals(blockType))
		{
			exceptRadio.setChecked(true);
			
			blockOptionsLayout.setVisibility(View.GONE);
			adultLayout.setEnabled(false);
			gameLayout.setEnabled(false);
			parentLayout.setEnabled(false);
			whiteSiteLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			noneRadio.setChecked(true);
			
			blockOptionsLayout.setVisibility(View.GONE);
			adultLayout.setEnabled(false);
			gameLayout.setEnabled(false);
			parentLayout.setEnabled(false);
		}
	}
	
	/**
	 * Treats modeValue as a bit set: 1 adult, 2 game, 4 parent. For example 5 is 1+4, checking
	 * adult and parent, and 6 is 2+4, checking game and parent. Zero, negatives and anything above
	 * 7 leave all three unchecked, because every box is cleared before the checks.
	 */
	private void setBlockCategory(int modeValue)
	{
		adultCheckBox.setChecked(false);
		gameCheckBox.setChecked(false);
		parentCheckBox.setChecked(false);
		
		if(modeValue == 1) 
			adultCheckBox.setChecked(true);
		else if(modeValue == 2)
			gameCheckBox.setChecked(true);
		else if(modeValue == 3)
		{
			adultCheckBox.setChecked(true);
			gameCheckBox.setChecked(true);
		}
		else if(modeValue == 4)
			parentCheckBox.setChecked(true);
		else if(modeValue == 5)
		{
			adultCheckBox.setChecked(true);
			parentCheckBox.setChecked(true);
		}
		else if(modeValue == 6)
		{
			gameCheckBox.setChecked(true);
			parentCheckBox.setChecked(true);
		}
		else if(modeValue == 7)
		{
			adultCheckBox.setChecked(true);
			gameCheckBox.setChecked(true);
			parentCheckBox.setChecked(true);
		}
	}
	
	/**
	 * Inverse of setBlockCategory: adds 1, 2 and 4 for the checked boxes, so adult plus parent
	 * gives 5 and all three give 7; the result is always between 0 and 7.
	 */
	private int collectCategoryFlags()
	{
		int blockSiteMode = 0;
		
		if(adultCheckBox.isChecked())
			blockSiteMode += 1;
		
		if(gameCheckBox.isChecked())
			blockSiteMode += 2;
		
		if(parentCheckBox.isChecked())
			blockSiteMode += 4;
		
		return blockSiteMode;
	}

	@Override
	public void handleMessage(Message msg)
	{
		try 
		{
			// Cases 8000 to 8003 carry an error message string in obj; 305 and 313 carry a
			// PCSiteData; 306 is sent by the save thread after a successful save and refetch.
			switch(msg.what)
			{
			case 8001:
			case 8003:
			case 8000:
				xkLoading.ShowLoadingView(false);
				// Loading is hidden before the dialog, since these messages end the operation
				// started by saveBlockSiteList.
				String msgStr = msg.obj.toString();
				
				new xkDialog.Builder(getActivity())
				.SetMessage(msgStr)
				.SetOnClickLeftBtnListener(R.string.Message_OK,new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				}).Show();
				break;
			case 8002:
				xkLoading.ShowLoadingView(false);
				String sessionMessage = msg.obj.toString();
				
				new xkDialog.Builder(getActivity())
				.SetMessage(sessionMessage)
				.SetOnClickLeftBtnListener(R.string.Message_OK,new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// Both the OK button and cancelling run the same session-failure handling
						// and close the activity, so the user cannot stay on this screen after
						// this message.
						xkMan.ProcessSessionFail();
						getActivity().finish();
						dialog.dismiss();
					}
				})
				.SetOnCancelListener(new DialogInterface.OnCancelListener()
				{
					@Override
					public void onCancel(DialogInterface dialog)
					{
						xkMan.ProcessSessionFail();
						getActivity().finish();
						dialog.dismiss();
					}
				})
				.Show();
				break;
			case 305:
				PCSiteData unBlockSite = (PCSiteData)msg.obj;		
				// Hands the entry to blockSiteData's black-list delete handling and then refreshes
				// the black-list view; case 313 does the same for the white list.
				blockSiteData.MovetoBlackDeleteData(unBlockSite);
				blackSiteAdapter.notifyDataSetChanged();
				break;
			case 313:
				PCSiteData blockSite = (PCSiteData)msg.obj;		
				blockSiteData.MovetoWhiteDeleteData(blockSite);
				whiteSiteAdapter.notifyDataSetChanged();
				break;
			case 306:
				xkLoading.ShowLoadingView(false);

				// Lets the main PC screen, found by its "PC_Main" tag, reload its own data after
				// the save.
				Fragment_Main_PC currentFragment = (Fragment_Main_PC)getActivity().getSupportFragmentManager().findFragmentByTag("PC_Main");
				if (currentFragment != null)
					currentFragment.RefreshAllData();
				
				// New adapters are required here, not notifyDataSetChanged: the save thread
				// replaced blockSiteData, so the old adapters still point at the previous object's
				// lists.
				blackSiteAdapter = new ListItem_BlackSite(getActivity(), blockSiteData.GetAddBlackSiteList(), handler);
				blackSiteList.setAdapter(blackSiteAdapter);
				
				whiteSiteAdapter = new ListItem_WhiteSite(getActivity(), blockSiteData.GetAddWhiteSiteList(), handler);
				whiteSiteList.setAdapter(whiteSiteAdapter);
				break;
			default:
				break;
			}
		} catch (Exception e) {}
	}
	
	// 이벤트 처리
	@Override
	public void onClick(View v)
	{
		if(v.getId() == R.id.ll_BlockSite_Block_None)
		{
			// The three mode rows only change what the screen shows; nothing is sent until Save.
			updateBlockType(false, "");
		}
		else if(v.getId() == R.id.ll_BlockSite_Block)
		{
			updateBlockType(true, "Black");
		}
		else if(v.getId() == R.id.ll_BlockSite_Block_Except)
		{
			updateBlockType(true, "White");
		}
		else if(v.getId() == R.id.ll_BlockSite_BlockAdult)
		{
			boolean currentState = adultCheckBox.isChecked();
			boolean otherChecked = false;
			
			if(gameCheckBox.isChecked() || parentCheckBox.isChecked())
				otherChecked = true;
			
			// A box may always be checked, but may be unchecked only while another category stays
			// checked. With adult the only checked box, tapping it shows a message and leaves it
			// checked, so Black mode never saves a flag value of 0 through this path.
			if(!currentState || otherChecked)
			{
				adultCheckBox.setChecked(currentState == true ? false : true);
			}
			else
			{
				new xkDialog.Builder(getActivity())
				.SetMessage(R.string.Setting_Block_Default_Check1)
				.SetOnClickLeftBtnListener(R.string.Message_OK,null)
				.Show();
			}
		}
		else if(v.getId() == R.id.ll_BlockSite_BlockGame)
		{
			boolean currentState = gameCheckBox.isChecked();
			boolean otherChecked = false;
			
			if(adultCheckBox.isChecked() || parentCheckBox.isChecked())
				otherChecked = true;
			
			if(!currentState || otherChecked)
			{
				gameCheckBox.setChecked(currentState == true ? false : true);
			}
			else
			{
				new xkDialog.Builder(getActivity())
				.SetMessage(R.string.Setting_Block_Default_Check1)
				.SetOnClickLeftBtnListener(R.string.Message_OK,null)
				.Show();
			}
		}
		else if(v.getId() == R.id.ll_BlockSite_BlockParent)
		{
			boolean currentState = parentCheckBox.isChecked();
			boolean otherChecked = false;
			
			if(adultCheckBox.isChecked() || gameCheckBox.isChecked())
				otherChecked = true;
			
			if(!currentState || otherChecked)
			{
				parentCheckBox.setChecked(currentState == true ? false : true);
			}
			else
			{
				new xkDialog.Builder(getActivity())
				.SetMessage(R.string.Setting_Block_Default_Check1)
				.SetOnClickLeftBtnListener(R.string.Message_OK,null)
				.Show();
			}
		}
		else if(v.getId() == R.id.ll_BlackSite_Add)
		{
			// Builds a fresh input view each time; the anonymous listener reads from this instance
			// when Add is pressed.
			final Layout_Dialog_BlockSiteAdd dialog = new Layout_Dialog_BlockSiteAdd(getActivity());
			new xkDialog.Builder(getActivity())
			.AddView(dialog)
			.SetTitle(R.string.Setting_BlockSite_Dialog_Title)
			.SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
			.SetOnClickRightBtnListener(R.string.Message_Add, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface INdialog, int which)
				{
					String url = dialog.GetURL();
					String description = dialog.GetDescription();
					
					// Empty input is rejected here, before the pattern check and before
					// extractHost, which needs at least one character.
					if(url == null || "".equalsIgnoreCase(url))
					{
						xkUtil.ShowToast(getString(R.string.Setting_BlockSite_Error_Empty_URL));
						return;
					}
					
					// Accepts an optional http or https prefix, a host made of word characters,
					// hyphens, underscores or asterisks with optional dots between runs, then an
					// optional path-like tail. matches() needs the whole string, so
					// "example.com/page" and "*.example.com" pass, while anything with a space
					// fails, and so does a single character such as "a", because the host needs at
					// least two characters.
					String PATTERN_RFC3986 = "^(((http(s?))\\:\\/\\/)?)[\\w\\-_*]+(\\.?[\\w\\-_*]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?";
					
					Pattern pattern = Pattern.compile(PATTERN_RFC3986);
					Matcher matcher = pattern.matcher(url);
					if(!matcher.matches())
					{
						xkUtil.ShowToast(getString(R.string.Setting_BlockSite_Error_Pattern));
						return;
					}
					
					if("".equalsIgnoreCase(description))
						description = getString(R.string.Setting_BlockSite_Description_Empty);
					
					url = extractHost(url);
					
					// A false result is treated as a duplicate; the method returns before
					// dismiss(), unlike the success path.
					boolean result = blockSiteData.AddBlackSiteData(url, description);
					if(!result)
					{
						xkUtil.ShowToast(getString(R.string.Setting_BlockSite_Error_Exist_URL));
						blackSiteAdapter.notifyDataSetChanged();
						return;
					}
					
					blackSiteAdapter.notifyDataSetChanged();
					INdialog.dismiss();
				}
			})
			.Show();
		}
		else if(v.getId() == R.id.ll_BlackSite_DeleteAll)
		{
			// 추가된 차단 URL이 없는 경우
			if(blockSiteData.GetAddBlackSiteList().size() == 0)
			{
				xkUtil.ShowToast(getString(R.string.Setting_BlockSite_Delete_Empty));
				return;
			}
			
			// The confirmation is shown only when there is something to delete; the deletion
			// happens solely in the Delete button's listener.
			new xkDialog.Builder(getActivity())
			.SetMessage(R.string.Setting_Block_Delete_All_Message)
			.SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
			.SetOnClickRightBtnListener(R.string.Message_Delete, new DialogInterface.OnClickListener() 
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					blockSiteData.MovetoBlackAllDeleteData();
					blackSiteAdapter.notifyDataSetChanged();
					dialog.dismiss();
				}
			}).Show();
		}
		else if(v.getId() == R.id.ll_WhiteSite_Add)
		{
			// Same add flow as the black list, but titled for the allow list and stored through
			// AddWhiteSiteData.
			final Layout_Dialog_BlockSiteAdd dialog = new Layout_Dialog_BlockSiteAdd(getActivity());
			new xkDialog.Builder(getActivity())
			.AddView(dialog)
			.SetTitle(R.string.Setting_BlockSite_WhiteSite_Dialog_Title)
			.SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
			.SetOnClickRightBtnListener(R.string.Message_Add, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface INdialog, int which)
				{
					String url = dialog.GetURL();
					String description = dialog.GetDescription();
					
					if(url == null || "".equalsIgnoreCase(url))
					{
						xkUtil.ShowToast(getString(R.string.Setting_BlockSite_Error_Empty_URL));
						return;
					}
					
					String PATTERN_RFC3986 = "^(((http(s?))\\:\\/\\/)?)[\\w\\-_*]+(\\.?[\\w\\-_*]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?";
					
					Pattern pattern = Pattern.compile(PATTERN_RFC3986);
					Matcher matcher = pattern.matcher(url);
					if(!matcher.matches())
					{
						xkUtil.ShowToast(getString(R.string.Setting_BlockSite_Error_Pattern));
						return;
					}
					
					if("".equalsIgnoreCase(description))
						description = getString(R.string.Setting_BlockSite_Description_Empty);

					url = extractHost(url);
					
					boolean result = blockSiteData.AddWhiteSiteData(url, description);
					if(!result)
					{
						xkUtil.ShowToast(getString(R.string.Setting_BlockSite_Error_Exist_URL));
						whiteSiteAdapter.notifyDataSetChanged();
						return;
					}
					
					whiteSiteAdapter.notifyDataSetChanged();
					INdialog.dismiss();
				}
			})
			.Show();
		}
		else if(v.getId() == R.id.ll_WhiteSite_DeleteAll)
		{
			if(blockSiteData.GetAddWhiteSiteList().size() == 0)
			{
				xkUtil.ShowToast(getString(R.string.Setting_BlockSite_WhiteList_Empty));
				return;
			}
			
			new xkDialog.Builder(getActivity())
			.SetMessage(R.string.Setting_Block_Delete_All_Message)
			.SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
			.SetOnClickRightBtnListener(R.string.Message_Delete, new DialogInterface.OnClickListener() 
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// Mirrors the black-list clear, acting on the white list and refreshing
					// whiteSiteAdapter.
					blockSiteData.MovetoWhiteAllDeleteData();
					whiteSiteAdapter.notifyDataSetChanged();
					dialog.dismiss();
				}
			}).Show();
		}
		// 차단 사이트 설정 저장 버튼
		else if(v.getId() == R.id.btn_Save)
		{
			boolean isBlockSiteBlockMode	= blockRadio.isChecked();
			boolean isBlockSiteExceptMode	= exceptRadio.isChecked();
			boolean isBlockSiteNoneMode		= noneRadio.isChecked();
			boolean blockSite				= false;
			String blockType				= "";
			int blockSiteMode				= 0;
			ArrayList<PCSiteData> blockSiteDatas = null;
			
			// In allow-list mode the category flags on screen are ignored; the stored method value
			// is sent unchanged.
			if(isBlockSiteExceptMode)
			{
				blockType = "White";
				
				// Only the changed white entries are sent. When none changed and the stored state
				// is already enabled White, saving would change nothing.
				blockSiteDatas = blockSiteData.GetChangedWhiteSiteDatas();
				// Nothing is sent when no white entries changed and the stored state is already
				// White blocking.
				if(blockSiteDatas.size() == 0 && blockSiteData.IsBlockSite() && "White".equals(blockSiteData.GetBlockSiteType()))
				{
					new xkDialog.Builder(getActivity())
					.SetMessage(R.string.Setting_Error_Not_Changed)
					.SetOnClickLeftBtnListener(R.string.Message_OK,null)
					.Show();
					return;
				}
				
				blockSiteMode = blockSiteData.GetBlockSiteMethod();
				blockSite = true;
			}
			else if(isBlockSiteBlockMode)
			{
				blockType = "Black";
				// Black mode takes its flags from the checkboxes, so a change in categories alone
				// counts as a change even if no site entries changed.
				blockSiteMode = collectCategoryFlags();
				blockSite = true;
				

				blockSiteDatas = blockSiteData.GetChangedBlackSiteDatas();
				// Example: stored Black with method 3 and the user unchecks game, so blockSiteMode
				// is 1 and the save goes ahead even with an empty change list.
				if(blockSiteDatas.size() == 0 && blockSiteData.IsBlockSite() && "Black".equals(blockSiteData.GetBlockSiteType()) && blockSiteData.GetBlockSiteMethod() == blockSiteMode)
				{
					// 아무것도 변경되지 않은 경우
					new xkDialog.Builder(getActivity())
					.SetMessage(R.string.Setting_Error_Not_Changed)
					.SetOnClickLeftBtnListener(R.string.Message_OK,null)
					.Show();
					return;
				}
			}
			else if(isBlockSiteNoneMode)
			{
				// Turning blocking off still sends the type "Black" and the stored method, with
				// blockSite false and no site list (blockSiteDatas stays null).
				blockType = "Black";
				blockSiteMode = blockSiteData.GetBlockSiteMethod();
				blockSite = false;
				
				// Off is only "not changed" when stored blocking is already disabled; any stored
				// White or Black state leads to a save.
				if(blockSiteData.IsBlockSite() == false)
				{
					// 아무것도 변경되지 않은 경우
					new xkDialog.Builder(getActivity())
					.SetMessage(R.string.Setting_Error_Not_Changed)
					.SetOnClickLeftBtnListener(R.string.Message_OK,null)
					.Show();
					return;
				}
			}
			else
			{
				// 있을 수 없는 경우
				xkDebug.e("현재 체크된 옵션이 없다");
				return;
			}
						
			// The analytics event below is sent as soon as the background save starts, whatever
			// its outcome.
			saveBlockSiteList(product, serial, blockSiteMode, blockSite, blockType, blockSiteDatas);
			
			xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC,
				R.string.Analytics_Event_Action_Button,
				R.string.Analytics_Event_Label_PC_Setting_Block_Site);
		}
	}
	
	private static String extractHost(String url)
	{
		if(url.indexOf("http://") == 0)
			url = url.substring("http://".length());
			
		if(url.indexOf("https://") == 0)
			url = url.substring("https://".length());
			
		if((url.indexOf("/")) > 0)
			url = url.substring(0, url.indexOf("/"));
			
		if(url.substring(url.length() -1).equalsIgnoreCase("."))
			url = url.substring(0, url.length() -1);						
		
		return url;
	}
	
	/***
	 * 차단 사이트 정보 요청
	 *
	 * @param product 모델명
	 * @param serial 시리얼넘버
	 * @return 차단 사이트 정보
	*/
	public static PCBlockSiteData GetBlockSiteData(String product, String serial) throws xkException
	{
		String response;
		xkJSONParser parser;

		// Refuses to run on the main thread, throwing an xkException of type 8000, so callers must
		// invoke this from a worker thread such as the one in saveBlockSiteList.
		if (Looper.getMainLooper() == Looper.myLooper()){
			xkDebug.e("xkThread", "Main Looper");
			throw new xkException(8000, "Looper MainThread Error");
		}

		response = NetworkMan.GetPCBlockSiteData(product, serial);
		parser = new xkJSONParser(response);

		if (parser.IsSuccess()){
			PCBlockSiteData siteData = new PCBlockSiteData();
			String blockOption, blockType;
			int categoryFlags;

			// The Options node gives the enabled flag, the category bit set read by
			// setBlockCategory, and the block type compared against "Black" and "White" elsewhere.
			blockOption = parser.GetNodeValue("Options", "Block_Site");
			categoryFlags = parser.GetNodeValue_Int("Options", "Block_Site_Category");
			blockType = parser.GetNodeValue("Options", "Block_Site_Type");

			siteData.SetBlockSiteOption(blockOption);
			siteData.SetBlockSiteMethod(categoryFlags);
			siteData.SetBlockSiteType(blockType);

			// Switches the parser to the "Items" array; GetNodeCnt and GetNodeArrayValue then read
			// entries from it.
			parser.SetTag("Items");
			String define, url, desc, action;
			PCSiteData site;

			for(int n = 0; n < parser.GetNodeCnt(); n++)
			{
				define = parser.GetNodeArrayValue(n, "Define");
				url = parser.GetNodeArrayValue(n, "URL");
				desc = parser.GetNodeArrayValue(n, "Description");
				action = parser.GetNodeArrayValue(n, "Action");
				
				// Server URLs go through the same host reduction as user input, so entries added
				// here and in the add dialogs are in the same form.
				url = extractHost(url);
				site = new PCSiteData(define, url, desc);			
				
				// Entries whose Action is neither "Block" nor "Allow" are dropped rather than put
				// in either list.
				if("Block".equals(action))
					siteData.GetAddBlackSiteList().add(site);
				else if("Allow".equals(action))
					siteData.GetAddWhiteSiteList().add(site);
			}

			return siteData;
		}

		// A failed response becomes an xkException built from the Result node and the server
		// message, which callers forward to handleMessage.
		throw new xkException(parser.GetNodeValue("Result"), parser.GetMessage());
	}
	
	/***
	 * 차단 사이트 정보 저장
	 *
	 * @param product 모델명
	 * @param serial 시리얼넘버
	 * @param blockSiteMethod 차단방식 (1 : 성인사이트, 2 : 게임 사이트, 3 : 성인사이트 + 게임 사이트)
	 * @param blockSiteEnabled 차단 사용 여부
	 * @param blockType 차단 유형(화이트리스트/블랙리스트)
	 * @param blockSiteDatas 차단 사이트 리스트
	*/
	private void saveBlockSiteList(final String product, final String serial, final int blockSiteMethod, final boolean blockSiteEnabled, final String blockType, final ArrayList<PCSiteData> blockSiteDatas)
	{
		// The loading view shown here is hidden by handleMessage, through the 306 case on success
		// or an error case on failure.
		xkLoading.ShowLoadingView(true);
		
		Thread thread = new Thread(new Runnable() 
		{
			@Override
			public void run()
			{
				String response = NetworkMan.SavePCBlockSiteList(product, serial, blockSiteEnabled, blockSiteMethod, blockType, blockSiteDatas);
				xkJSONParser parser = new xkJSONParser(response);

				if(parser.IsSuccess())
				{
					String serverMessage = parser.GetMessage();
					
					try
					{
						// 기존 차단 사이트 설정 정보 갱신
						blockSiteData = GetBlockSiteData(product, serial);
						if (xkInfo.GetSelectProductData() != null)
							xkInfo.GetSelectProductData().SetBlockSite(blockSiteData.GetBlockSiteOption());
					}
					catch(xkException e)
					{
						// A refetch failure is reported with the exception's type as msg.what, so
						// it reaches the matching error case in handleMessage, and the success
						// toast and the 306 message are skipped.
						Message message = handler.obtainMessage();
						message.what = e.GetErrorType();
						message.obj = e.GetErrorMessage();
						handler.sendMessage(message);
						return;
					}
					
					xkUtil.ShowToast(serverMessage);
					handler.sendEmptyMessage(306);
					return;
				}

				// 저장 실패 시 메세지 표시
				xkException exception = new xkException(parser.GetErrorResult(), parser.GetMessage());
				
				Message message = handler.obtainMessage();
				message.what = exception.GetErrorType();
				message.obj = exception.GetErrorMessage();
				handler.sendMessage(message);
				return;					
			}
		});
		thread.start();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// While a finger is down on a list, the outer scrollView is told not to intercept, so the
		// list scrolls itself; lifting the finger hands scrolling back.
		if(event.getAction() == MotionEvent.ACTION_DOWN)
			scrollView.requestDisallowInterceptTouchEvent(true);
		else if(event.getAction() == MotionEvent.ACTION_UP)
			scrollView.requestDisallowInterceptTouchEvent(false);
		// Returning false leaves the event unconsumed, so the ListView still gets its normal
		// scrolling and item clicks.
		return false;
	}
}
