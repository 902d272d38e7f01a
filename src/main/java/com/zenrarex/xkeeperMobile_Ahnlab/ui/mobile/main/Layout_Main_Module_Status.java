/*
 * Builds one status row for a single module on the main screen. The constructor inflates the row
 * layout into itself, and bindStatus picks the icon, label, colors and optional count text from
 * the on/off flag and the tag. Fragment_Main creates one of these per module container and passes
 * a count only for the modules that show one.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

/**
 * 메인의 모듈 상태 뷰
 */
public class Layout_Main_Module_Status extends LinearLayout
{
	//걷기
	public static final String TAG_BLOCKWALING = "BlockWalking";
	//위치
	public static final String TAG_LOCATION = "Location";
	//결제
	public static final String TAG_BLOCKPURCHASE = "BlockPurchase";
	//앱제한
	public static final String TAG_BLOCKAPP = "BlockApp";
	//사이트
	public static final String TAG_BLOCKSITE = "BlockSite";
	//비디오
	public static final String TAG_BLOCKVIDEO = "BlockVideo";
	//AR 게임
	public static final String TAG_BLOCKARGAME = "BlockArGame";

	/**
	 * Set only by the four-argument constructor; otherwise it stays 0. It is displayed only for
	 * count-type modules that are on.
	 */
	private int blockCount = 0;
	/**
	 * Must be assigned before bindStatus runs, because bindStatus reads colors and strings through
	 * it.
	 */
	private Context context;

	public Layout_Main_Module_Status(Context context, boolean isON, String tag)
	{
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with attachToRoot false and then calling addView makes the inflated row this
		// layout's single child.
		View rootView = inflater.inflate(R.layout.layout_main_module_status, this, false);
		addView(rootView);

		this.context = context;

		bindStatus(rootView, isON, tag);
	}

	public Layout_Main_Module_Status(Context context, boolean isON, String tag, int count)
	{
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View rootView = inflater.inflate(R.layout.layout_main_module_status, this, false);
		addView(rootView);
		// Set before bindStatus so that the count text formats the passed value; for example, 3
		// when the module is on.
		blockCount = count;

		this.context = context;

		bindStatus(rootView, isON, tag);
	}

	/**
	 * The on/off colors and status image are applied for every tag. The tag is matched
	 * case-insensitively, and an unrecognized tag leaves the icon and label as the layout defines
	 * them.
	 */
	private void bindStatus(View rootView, boolean isON, String tag)
	{
		ImageView statusImage = (ImageView) rootView.findViewById(R.id.iv_Main_Module_Status);
		ImageView iconImage = (ImageView) rootView.findViewById(R.id.iv_Main_Module_Icon);
		TextView targetText = (TextView) rootView.findViewById(R.id.tv_Main_Module_Name);
		TextView statusText = (TextView) rootView.findViewById(R.id.tv_Main_Module_Info);

		statusImage.setImageResource(isON ? R.drawable.main_notice_on : R.drawable.main_notice_off);

		statusText.setTextColor(context.getResources().getColor(isON ? R.color.Main_Module_Status_Txt_ON : R.color.Main_Module_Status_Txt_OFF));
		targetText.setTextColor(context.getResources().getColor(isON ? R.color.Main_Module_Status_Txt_ON : R.color.Main_Module_Status_Txt_OFF));

		// Walking, location and AR-game rows have no count, so their info text is hidden and only
		// the icon and name remain.
		if (TAG_BLOCKWALING.equalsIgnoreCase(tag)) {
			iconImage.setImageResource(isON ? R.drawable.main_icon01_walkingblock_on : R.drawable.main_icon01_walkingblock_off);
			statusText.setVisibility(View.GONE);
			targetText.setText(R.string.Mobile_Main_Status_BlockWalking);

		} else if (TAG_LOCATION.equalsIgnoreCase(tag)) {
			iconImage.setImageResource(isON ? R.drawable.main_icon02_location_on : R.drawable.main_icon02_location_off);
			statusText.setVisibility(View.GONE);
			targetText.setText(R.string.Mobile_Main_Status_Location);

		} else if (TAG_BLOCKPURCHASE.equalsIgnoreCase(tag)) {
			iconImage.setImageResource(isON ? R.drawable.main_icon03_payblock_on : R.drawable.main_icon03_payblock_off);
			// Count-type modules show the formatted blockCount when on and the OFF string when
			// off; the info text stays visible in both cases.
			if (isON) {
				statusText.setText(String.format(context.getString(R.string.Mobile_Main_Status_Count_Format), blockCount));
			} else {
				statusText.setText(R.string.OFF);
			}
			targetText.setText(R.string.Mobile_Main_Status_BlockIAP);

		} else if (TAG_BLOCKAPP.equalsIgnoreCase(tag)) {
			iconImage.setImageResource(isON ? R.drawable.main_icon04_appblock_on : R.drawable.main_icon04_appblock_off);
			if (isON) {
				statusText.setText(String.format(context.getString(R.string.Mobile_Main_Status_Count_Format), blockCount));
			} else {
				statusText.setText(R.string.OFF);
			}
			targetText.setText(R.string.Mobile_Main_Status_BlockApp);

		} else if (TAG_BLOCKSITE.equalsIgnoreCase(tag)) {
			iconImage.setImageResource(isON ? R.drawable.main_icon05_siteblock_on : R.drawable.main_icon05_siteblock_off);
			if (isON) {
				statusText.setText(String.format(context.getString(R.string.Mobile_Main_Status_Count_Format), blockCount));
			} else {
				statusText.setText(R.string.OFF);
			}
			targetText.setText(R.string.Mobile_Main_Status_BlockSite);

		} else if (TAG_BLOCKVIDEO.equalsIgnoreCase(tag)) {
			iconImage.setImageResource(isON ? R.drawable.main_icon06_aviblock_on : R.drawable.main_icon06_aviblock_off);
			if (isON) {
				statusText.setText(String.format(context.getString(R.string.Mobile_Main_Status_Count_Format), blockCount));
			} else {
				statusText.setText(R.string.OFF);
			}
			targetText.setText(R.string.Mobile_Main_Status_BlockMovie);

		} else if (TAG_BLOCKARGAME.equalsIgnoreCase(tag)) {
			iconImage.setImageResource(isON ? R.drawable.main_icon07_argameblock_on : R.drawable.main_icon07_argameblock_off);
			statusText.setVisibility(View.GONE);
			targetText.setText(R.string.Mobile_Main_Status_BlockARGame);
		}
	}


}
