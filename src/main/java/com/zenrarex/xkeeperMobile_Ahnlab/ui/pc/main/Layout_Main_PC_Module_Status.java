/*
 * Builds one status row for the PC main screen, showing whether a single protection module is on
 * or off. Both constructors inflate the same row layout, attach it, store the context and an
 * optional block count, then call updateViews once. In updateViews the type string picks the row's
 * icon and name, and the status flag picks the bell image, the text colour and, for the four block
 * types, the info text. The shown code has no later update call, so a changed status means
 * building a new row.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

public class Layout_Main_PC_Module_Status extends LinearLayout
{

	/**
	 * Type strings that updateViews matches case-insensitively; callers pass one of them to choose
	 * the row's icon and label.
	 */
	public static final String TAG_MONITOR_LIVESCREEN = "Monitor_LiveScreen";
	public static final String TAG_CHILD_MODE = "ChildMode";
	public static final String TAG_BLOCK_SITE = "Block_Site";
	public static final String TAG_BLOCK_VIDEO = "Block_Video";
	public static final String TAG_BLOCK_UCC = "Block_UCC";
	public static final String TAG_BLOCK_KEYWORD = "Block_Keyworkd";

	/**
	 * Read only by the four block types when status is on; the first constructor leaves it at 0,
	 * so such a row shows the count format filled with 0.
	 */
	private int blockCount = 0;
	/**
	 * Every colour and string lookup in updateViews goes through this field, so it has to be
	 * assigned before that method runs.
	 */
	private Context context;

	public Layout_Main_PC_Module_Status(Context context, boolean status, String type)
	{
		super(context);

		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating against this view without attaching keeps the layout params from the row XML,
		// and addView then adds it as the only child.
		View layout = inflater.inflate(R.layout.layout_main_module_status, this, false);
		addView(layout);

		this.context = context;

		updateViews(layout, status, type);
	}

	/**
	 * Constructor for block rows, which store the count before updateViews; for example, status
	 * true with count 12 gives info text made from the count format with 12.
	 */
	public Layout_Main_PC_Module_Status(Context context, boolean status, String type, int blockCount)
	{
		super(context);

		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.layout_main_module_status, this, false);
		addView(layout);

		this.blockCount = blockCount;
		this.context = context;

		updateViews(layout, status, type);
	}

	/**
	 * Looks up the four child views, then sets the bell image and the name and info colours from
	 * status for every type. After that it branches on type: monitor and child mode hide the info
	 * line, and the block types show the count when on and the OFF text when off. A type that
	 * matches no tag leaves the icon, name and info as they were inflated.
	 */
	private void updateViews(View layout, boolean status, String type)
	{
		ImageView ivStatus = (ImageView) layout.findViewById(R.id.iv_Main_Module_Status);
		ImageView ivIcon = (ImageView) layout.findViewById(R.id.iv_Main_Module_Icon);
		TextView tvName = (TextView) layout.findViewById(R.id.tv_Main_Module_Name);
		TextView tvInfo = (TextView) layout.findViewById(R.id.tv_Main_Module_Info);

		ivStatus.setImageResource(status ? R.drawable.main_notice_on : R.drawable.main_notice_off);
		tvInfo.setTextColor(context.getResources().getColor(status ? R.color.Main_Module_Status_Txt_ON : R.color.Main_Module_Status_Txt_OFF));
		tvName.setTextColor(context.getResources().getColor(status ? R.color.Main_Module_Status_Txt_ON : R.color.Main_Module_Status_Txt_OFF));

		// 실시간 모니터링
		if (TAG_MONITOR_LIVESCREEN.equalsIgnoreCase(type))
		{
			ivIcon.setImageResource(status ? R.drawable.p_main_icon01_on : R.drawable.p_main_icon01_off);
			// These two modules show their state only through the icon and colours, so no info
			// line is shown.
			tvInfo.setVisibility(View.GONE);
			tvName.setText(R.string.PC_Main_Module_Status_LiveScreen);
		}
		// 자녀모드
		else if (TAG_CHILD_MODE.equalsIgnoreCase(type))
		{
			ivIcon.setImageResource(status ? R.drawable.p_main_icon02_on : R.drawable.p_main_icon02_off);
			tvInfo.setVisibility(View.GONE);
			tvName.setText(R.string.PC_Main_Module_Status_ChildMode);
		}
		// 사이트 차단
		else if (TAG_BLOCK_SITE.equalsIgnoreCase(type))
		{
			ivIcon.setImageResource(status ? R.drawable.p_main_icon03_on : R.drawable.p_main_icon03_off);

			if (status)
			{
				// Formatted with the default locale, and the result depends on the resource's
				// placeholder taking an int.
				tvInfo.setText(String.format(context.getString(R.string.Mobile_Main_Status_Count_Format), blockCount));
			}
			else
			{
				tvInfo.setText(R.string.OFF);
			}

			tvName.setText(R.string.PC_Main_Module_Status_BlockSite);
		}
		// 동영상 차단
		else if (TAG_BLOCK_VIDEO.equalsIgnoreCase(type))
		{
			ivIcon.setImageResource(status ? R.drawable.p_main_icon04_on : R.drawable.p_main_icon04_off);

			if (status)
			{
				tvInfo.setText(String.format(context.getString(R.string.Mobile_Main_Status_Count_Format), blockCount));
			}
			else
			{
				tvInfo.setText(R.string.OFF);
			}

			tvName.setText(R.string.PC_Main_Module_Status_BlockVideo);
		}
		//UCC 차단
		else if (TAG_BLOCK_UCC.equalsIgnoreCase(type))
		{
			ivIcon.setImageResource(status ? R.drawable.p_main_icon05_on : R.drawable.p_main_icon05_off);

			if (status)
			{
				tvInfo.setText(String.format(context.getString(R.string.Mobile_Main_Status_Count_Format), blockCount));
			}
			else
			{
				tvInfo.setText(R.string.OFF);
			}

			tvName.setText(R.string.PC_Main_Module_Status_BlockUCC);
		}
		// 키워드 차단
		else if (TAG_BLOCK_KEYWORD.equalsIgnoreCase(type))
		{
			ivIcon.setImageResource(status ? R.drawable.p_main_icon06_on : R.drawable.p_main_icon06_off);

			if (status)
			{
				tvInfo.setText(String.format(context.getString(R.string.Mobile_Main_Status_Count_Format), blockCount));
			}
			else
			{
				tvInfo.setText(R.string.OFF);
			}

			tvName.setText(R.string.PC_Main_Module_Status_BlockKeyword);
		}
	}
}
