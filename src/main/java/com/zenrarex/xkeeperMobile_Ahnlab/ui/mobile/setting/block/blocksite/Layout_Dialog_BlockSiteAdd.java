/*
 * A LinearLayout holding the add-site dialog's form: it inflates layout_dialog_siteadd into itself
 * and exposes the text of its URL and label fields, which Fragment_BlockMan_Site then validates
 * and defaults.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blocksite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

public class Layout_Dialog_BlockSiteAdd extends LinearLayout
{

	private Context context;
	private EditText urlEdit;
	private EditText labelEdit;
	
	
	public Layout_Dialog_BlockSiteAdd(Context context)
	{
		super(context);
		this.context = context;
		
		LayoutInflater inflater = LayoutInflater.from(context);
		
		View v = inflater.inflate(R.layout.layout_dialog_siteadd, this, false);
		addView(v);
		BlockSiteAddLayout(v);
	}

	private void BlockSiteAddLayout(View view) {
		urlEdit = (EditText) view.findViewById(R.id.et_BlockSite_URL);
		labelEdit = (EditText) view.findViewById(R.id.et_BlockSite_Label);
	}
	
	/**
	 * Both getters return the field text exactly as typed, without trimming.
	 */
	public String GetURL() 
	{
		return urlEdit.getText().toString();
	}
	
	public String GetDescription()
	{
		return labelEdit.getText().toString();
	}

}
