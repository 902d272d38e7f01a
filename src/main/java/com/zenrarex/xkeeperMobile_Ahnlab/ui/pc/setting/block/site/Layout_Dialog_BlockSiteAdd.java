/*
 * Builds the content of the add-site dialog: a LinearLayout that inflates its layout, keeps its
 * two text fields, and returns their current text as a URL and a description.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.site;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

public class Layout_Dialog_BlockSiteAdd extends LinearLayout {
	private Context context = null;
	
	private EditText urlEdit = null;
	private EditText descriptionEdit = null;
	
	public Layout_Dialog_BlockSiteAdd(Context context) {
		super(context);
		
		this.context = context;
		
		// Inflating with attach set to false and then calling addView adds the content exactly
		// once as this layout's child.
		View contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_dialog_siteadd, this, false);
		
		addView(contentView);

		bindViews(contentView);
	}

	private void bindViews(View contentView) {
		urlEdit = (EditText) contentView.findViewById(R.id.et_BlockSite_URL);
		descriptionEdit = (EditText) contentView.findViewById(R.id.et_BlockSite_Label);
	}
	
	public String GetURL() {
		return (urlEdit.getText().toString());
	}
	
	public String GetDescription() {
		return (descriptionEdit.getText().toString());
	}
}
