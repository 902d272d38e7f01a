/*
 * Builds one popup panel of three tappable rows (connect, detail and close) for a single
 * PC_ReportData, and hands each tap to an OnPopupEventListener. The type string decides the first
 * row's icon and text, and isLast only changes the panel background. Connect passes the whole
 * record, detail passes its unique value and close passes nothing.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

public class Layout_PC_Report_PopupInfo extends LinearLayout implements View.OnClickListener {

	private Context context = null;
	private OnPopupEventListener listener = null;
	private PC_ReportData reportData = null;
	private String type = null;

	/**
	 * listener is called in onClick without a null check, so it must be non-null.
	 */
	public Layout_PC_Report_PopupInfo(Context context, String type, PC_ReportData reportData, boolean isLast, OnPopupEventListener listener) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.layout_pc_report_popupinfo, this, false);
		addView(view);
		this.context = context;
		this.listener = listener;
		this.reportData = reportData;
		this.type = type;

		// The last panel gets the p_list_pop_bg_3 background; others keep the layout's own.
		if (isLast)
			view.findViewById(R.id.layout_root).setBackgroundResource(R.drawable.p_list_pop_bg_3);
		bindViews(view);
	}

	private void bindViews(View view) {
		// 뷰 선언
		TextView tv_Message_Url = (TextView) view.findViewById(R.id.tv_PC_Report_PopupInfo01);
		TextView tv_Message_Detail = (TextView) view.findViewById(R.id.tv_PC_Report_PopupInfo02);
		TextView tv_Message_Close = (TextView) view.findViewById(R.id.tv_PC_Report_PopupInfo03);
		ImageButton ibtn_Url = (ImageButton) view.findViewById(R.id.ibtn_PC_Report_PopupInfo01);
		ImageButton ibtn_Detail = (ImageButton) view.findViewById(R.id.ibtn_PC_Report_PopupInfo02);
		ImageButton ibtn_Close = (ImageButton) view.findViewById(R.id.ibtn_PC_Report_PopupInfo03);
		LinearLayout ll_Url = (LinearLayout) view.findViewById(R.id.ll_PC_Report_PopupInfo01);
		LinearLayout ll_Detail = (LinearLayout) view.findViewById(R.id.ll_PC_Report_PopupInfo02);
		LinearLayout ll_Close = (LinearLayout) view.findViewById(R.id.ll_PC_Report_PopupInfo03);

		// The match is case-insensitive. A type other than Site, Movie or UCC leaves the first
		// row's icon and text as inflated, though the row still sends OnEventConnect.
		if ("Site".equalsIgnoreCase(type)) {
			ibtn_Url.setImageResource(R.xml.icon_pc_report_popup_url);
			tv_Message_Url.setText(R.string.PC_Popup_Message_Connect_Site);
		} else if ("Movie".equalsIgnoreCase(type)) {
			ibtn_Url.setImageResource(R.xml.icon_pc_report_popup_play);
			tv_Message_Url.setText(R.string.PC_Popup_Message_Connect_Video);
		} else if ("UCC".equalsIgnoreCase(type)) {
			ibtn_Url.setImageResource(R.xml.icon_pc_report_popup_play);
			tv_Message_Url.setText(R.string.PC_Popup_Message_Connect_UCC);
		}
		
		tv_Message_Detail.setText(R.string.PC_Popup_Message_Detail);
		tv_Message_Close.setText(R.string.PC_Popup_Message_Close);
		ibtn_Detail.setImageResource(R.xml.icon_pc_report_popup_detail);
		ibtn_Close.setImageResource(R.xml.icon_pc_report_popup_close);

		// Click listeners sit on the row layouts, not the image buttons, and onClick tells the
		// rows apart by view id.
		ll_Url.setOnClickListener(this);
		ll_Detail.setOnClickListener(this);
		ll_Close.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ll_PC_Report_PopupInfo01) {
			listener.OnEventConnect(reportData);
		} else if (id == R.id.ll_PC_Report_PopupInfo02) {
			listener.OnEventDetail(reportData.GetUnique());
		} else if (id == R.id.ll_PC_Report_PopupInfo03) {
			listener.OnEventClose();
		}
	}

	/**
	 * Callbacks for the three rows; OnEventDetail receives reportData.GetUnique().
	 */
	public interface OnPopupEventListener {
		public void OnEventConnect(PC_ReportData reportData);

		public void OnEventDetail(String filterValue);

		public void OnEventClose();
	}

}
