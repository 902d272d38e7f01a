/*
 * Builds the PC side menu, which shows a badge count, passes menu taps to a listener and lets the
 * user toggle the current screen as a favourite. initViews works out the current screen from the
 * fragment tags in the main and child containers. On the favourite list screen it hides the
 * favourite control; on any other screen it sets the control's selected state from the stored
 * favourite, keyed by product, screen tag, user ID and TYPE. onClick resolves the tag the same
 * way, then inserts or deletes that favourite, updates the control, shows a toast, and sends an
 * analytics event only when adding. The activity must already hold a fragment in layout_contents
 * when the menu is built, because its tag is read at once.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.FavoriteData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkDBMan;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

public class Layout_SideMenu_PC extends LinearLayout implements View.OnClickListener
{
	/**
	 * Fourth part of every favourite key, along with product, screen tag and user ID.
	 */
	public static final String TYPE = "PC";

	private Context context;
	/**
	 * May be null, in which case onClick ignores ordinary menu taps.
	 */
	private OnClickSideMenuListener sideMenuListener;
	/**
	 * Its selected state shows whether the current screen is saved as a favourite.
	 */
	private LinearLayout favoriteAddButton;
	private FragmentActivity activity;
	private int badgeCount;

	public Layout_SideMenu_PC(Context context, OnClickSideMenuListener listener, FragmentActivity activity, int badgeCount)
	{
		super(context);

		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.legacy_layout_sidemenu_pc, this, false);
		// Fills its parent in both directions so the menu takes up the whole container it is
		// placed in.
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(layout);

		this.sideMenuListener = listener;
		this.activity = activity;
		this.badgeCount = badgeCount;
		// initViews reads the listener, activity and badgeCount fields, so they are assigned
		// before it is called.
		initViews(layout);
	}

	private void initViews(View layout)
	{
		favoriteAddButton = (LinearLayout) layout.findViewById(R.id.ll_Favorite_Add);

		TextView tvBadge = (TextView) layout.findViewById(R.id.tv_Side_Badge);

		// A count of 3 shows "3", while 0 or any negative value hides the badge.
		if (badgeCount > 0)
		{
			tvBadge.setVisibility(VISIBLE);
			tvBadge.setText(String.valueOf(badgeCount));
		}
		else
		{
			tvBadge.setVisibility(GONE);
		}

		// Every item shares this listener; onClick handles the favourite control by its id and
		// forwards all other taps.
		layout.findViewById(R.id.ll_Report_Today).setOnClickListener(this);
		layout.findViewById(R.id.ll_Report_LiveScreen).setOnClickListener(this);
		layout.findViewById(R.id.ll_Report_UsedTime).setOnClickListener(this);
		layout.findViewById(R.id.ll_Report_Monitor).setOnClickListener(this);
		layout.findViewById(R.id.ll_Report_Block).setOnClickListener(this);
		layout.findViewById(R.id.ll_Setting_Time_PC).setOnClickListener(this);
		layout.findViewById(R.id.ll_Setting_Time_Internet).setOnClickListener(this);
		layout.findViewById(R.id.ll_Setting_Blocked).setOnClickListener(this);
		layout.findViewById(R.id.ll_LiveScreen).setOnClickListener(this);
		layout.findViewById(R.id.ll_ChildMode).setOnClickListener(this);
		layout.findViewById(R.id.ll_InitPassword).setOnClickListener(this);
		layout.findViewById(R.id.ll_Favorite).setOnClickListener(this);
		layout.findViewById(R.id.ll_News).setOnClickListener(this);
		layout.findViewById(R.id.ll_Policy).setOnClickListener(this);

		// The five tags listed below are used as they are. Any other main tag gives way to the
		// child container's fragment if one is present and its tag is not empty. For example, main
		// tag "PC_Main" with a child tagged "PC_Report_Monitor_Site" resolves to the child tag.
		Fragment mainFragment = activity.getSupportFragmentManager().findFragmentById(R.id.layout_contents);
		String fragmentTag = mainFragment.getTag();

		// 하위 화면이 있는 메뉴는 자식 프래그먼트의 태그를 사용
		if (!"Favorite".equals(fragmentTag) &&
				!"Report_Today".equals(fragmentTag) &&
				!"Setting_UnlimitApp".equals(fragmentTag) &&
				!"News".equals(fragmentTag) &&
				!"Policy".equals(fragmentTag))
		{
			Fragment childFragment = activity.getSupportFragmentManager().findFragmentById(R.id.layout_child_contents);

			if (childFragment != null && !"".equalsIgnoreCase(childFragment.getTag()))
			{
				fragmentTag = childFragment.getTag();
			}
		}

		//즐겨찾기가 없는 메뉴
		if ("Favorite".equalsIgnoreCase(fragmentTag))
		{
			// The favourite list screen cannot itself be saved as a favourite, so its add text and
			// icon are hidden.
			layout.findViewById(R.id.tv_Favorite_Add).setVisibility(GONE);
			layout.findViewById(R.id.iv_Favorite_Add_Icon).setVisibility(GONE);
		}
		// 즐겨찾기 표시
		else
		{
			// The click listener is attached only on this branch, so on the favourite list screen
			// tapping the control does nothing.
			favoriteAddButton.setOnClickListener(this);

			String tag = fragmentTag;

			String key = xkInfo.GetSelectProductData().GetProduct();
			String user = xkInfo.GetID();
			String type = Layout_SideMenu_PC.TYPE;

			// The control appears selected exactly when a stored row exists for this key.
			FavoriteData favoriteData = xkDBMan.GetFavoriteData(key, tag, user, type);

			if (favoriteData == null)
			{
				favoriteAddButton.setSelected(false);
			}
			else
			{
				favoriteAddButton.setSelected(true);
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		// 즐겨찾기 버튼 클릭 이벤트
		if (v.getId() == R.id.ll_Favorite_Add)
		{
			// The tag is resolved again at tap time instead of reusing the one from initViews,
			// using the same five-tag rule.
			Fragment mainFragment = activity.getSupportFragmentManager().findFragmentById(R.id.layout_contents);
			String fragmentTag = mainFragment.getTag();

			// 하위 화면이 있는 메뉴는 자식 프래그먼트의 태그를 사용
			if (!"Favorite".equals(fragmentTag) &&
					!"Report_Today".equals(fragmentTag) &&
					!"Setting_UnlimitApp".equals(fragmentTag) &&
					!"News".equals(fragmentTag) &&
					!"Policy".equals(fragmentTag))
			{
				Fragment childFragment = activity.getSupportFragmentManager().findFragmentById(R.id.layout_child_contents);

				if (childFragment != null && !"".equalsIgnoreCase(childFragment.getTag()))
				{
					fragmentTag = childFragment.getTag();
				}
			}

			final String tag = fragmentTag;
			String key = xkInfo.GetSelectProductData().GetProduct();
			String user = xkInfo.GetID();
			String type = Layout_SideMenu_PC.TYPE;

			FavoriteData savedFavorite;
			// The direction of the toggle comes from this fresh database lookup, not from the
			// control's selected state.
			savedFavorite = xkDBMan.GetFavoriteData(key, tag, user, type);

			//즐겨찾기 OFF -> ON 일 경우만 Analytics 전송
			if (savedFavorite == null)
			{
				// The label is the screen's display name from getFavoriteLabel, inserted into the
				// analytics label format.
				String label = getFavoriteLabel(tag);

				xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC,
						R.string.Analytics_Event_Action_Button,
						String.format(context.getString(R.string.Analytics_Event_Label_PC_Favorite_Add), label));
				// Besides the lookup key, the new row also stores the selected product's serial
				// and label.
				FavoriteData favoriteData = new FavoriteData(key, xkInfo.GetSelectProductData().GetSerial(), xkInfo.GetSelectProductData().GetLabel(), tag, user, type);

				long id = xkDBMan.InsertFavoriteData(favoriteData);

				// The row id returned by the insert is written back onto the new object.
				favoriteData.SetItemID(id);

				favoriteAddButton.setSelected(true);

				xkUtil.ShowToast(xkMan.GetContext().getString(R.string.Favorite_Add));
			}
			//즐겨찾기 ON -> OFF 일 경우 즐겨찾기 삭제
			else
			{
				try
				{
					// Deletes by the stored item id; an xkException is swallowed, and the control
					// is still cleared and the delete toast shown.
					xkDBMan.DeleteFavoriteData(savedFavorite.GetItemID());
				}
				catch (xkException e)
				{
				}

				favoriteAddButton.setSelected(false);

				xkUtil.ShowToast(xkMan.GetContext().getString(R.string.Favorite_Delete));
			}
		}
		// 일반 메뉴
		else
		{
			if (sideMenuListener != null)
			{
				// The clicked view is passed on so the listener can branch on its id.
				sideMenuListener.OnClickSideMenu(v);
			}
		}
	}

	/**
	 * Maps a screen tag to its localized display name, comparing without regard to case. A tag
	 * that matches nothing returns an empty string, so the analytics label then has no screen name
	 * in it.
	 */
	private String getFavoriteLabel(String tag)
	{
		String label = "";

		if ("PC_Main".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Main);
		}
		else if ("PC_Report_Today".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Report_Today);
		}
		else if ("PC_Report_LiveScreen".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Report_LiveScreen);
		}
		else if ("PC_Report_UsedTime_PC".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Report_UsedTime_PCTime);
		}
		else if ("PC_Report_UsedTime_Internet".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Report_UsedTime_InternetTime);
		}
		else if ("PC_Report_Monitor_Program".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Report_Monitor_Program);
		}
		else if ("PC_Report_Monitor_Site".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Report_Monitor_Site);
		}
		else if ("PC_Report_Monitor_Video".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Report_Monitor_Video);
		}
		else if ("PC_Report_Monitor_UCC".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Report_Monitor_UCC);
		}
		else if ("PC_Report_Monitor_Keyword".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Report_Monitor_Keyword);
		}
		else if ("PC_Report_Blocked_Program".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Report_Blocked_Program);
		}
		else if ("PC_Report_Blocked_Site".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Report_Blocked_Site);
		}
		else if ("PC_Report_Blocked_Video".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Report_Blocked_Video);
		}
		else if ("PC_Report_Blocked_UCC".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Report_Blocked_UCC);
		}
		else if ("PC_Report_Blocked_Keyword".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Report_Blocked_Keyword);
		}
		else if ("PC_Setting_PCTime_Total".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Setting_PCTime_Total);
		}
		else if ("PC_Setting_PCTime_BlockTimeSchedule".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Setting_PCTime_BlockTimeSchedule);
		}
		else if ("PC_Setting_PCTime_TempAllow".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Setting_PCTime_TempAllow);
		}
		else if ("PC_Setting_PCTime_Config".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Setting_PCTime_Config);
		}
		else if ("PC_Setting_InternetTime_Total".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Setting_InternetTime_Total);
		}
		else if ("PC_Setting_InternetTime_BlockTimeSchedule".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Setting_InternetTime_BlockTimeSchedule);
		}
		else if ("PC_Setting_InternetTime_TempAllow".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Setting_InternetTime_TempAllow);
		}
		else if ("PC_Setting_Block_Program".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Setting_Block_Program);
		}
		else if ("PC_Setting_Block_Site".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Setting_Block_Site);
		}
		else if ("PC_Setting_Block_VideoUCC".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Setting_Block_VideoUCC);
		}
		else if ("PC_Setting_Block_Keyword".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Setting_Block_Keyword);
		}
		else if ("PC_Setting_Block_Config".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_Setting_Block_Config);
		}
		else if ("PC_LiveScreen".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_PC_LiveScreen);
		}
		else if ("News".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_News);
		}
		else if ("Policy".equalsIgnoreCase(tag))
		{
			label = context.getString(R.string.Favorite_Policy);
		}

		return label;
	}

	/**
	 * Receives taps on every menu item except the favourite control.
	 */
	public interface OnClickSideMenuListener
	{
		public void OnClickSideMenu(View v);
	}
}
