/*
 * Lists sites as "description - url" rows, each with a delete button whose confirmation dialog
 * posts the chosen Site object to a handler. Subclasses fix the Site type and the what code the
 * handler receives. SetEnabled switches every delete button on or off by rebinding the rows.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.model.Site;

import java.util.ArrayList;

public abstract class SitelistAdapter<M extends Site> extends ArrayAdapter<M>
{
	private class PointerView
	{
		private View rootView = null;

		private TextView siteLabelView = null;
		private Button deleteBtnView = null;

		public PointerView(View rootView)
		{
			this.rootView = rootView;
		}

		public TextView GetSiteLabelView()
		{
			if (siteLabelView == null){
				siteLabelView = (TextView) rootView.findViewById(R.id.tv_BlockSite_Label);
			}

			return siteLabelView;
		}

		public Button GetDeleteBtnView()
		{
			if (deleteBtnView == null){
				deleteBtnView = (Button) rootView.findViewById(R.id.btn_BlockSite_Delete);
			}

			return deleteBtnView;
		}
	}

	private Context context = null;

	private Handler handler = null;

	/**
	 * Applied to each row's delete button on bind; the label is not affected.
	 */
	private boolean enabled = true;

	public SitelistAdapter(Context context, ArrayList<M> urls, Handler handler)
	{
		super(context, 0, urls);

		this.context = context;
		this.handler = handler;
	}

	public void SetEnabled(boolean enabled)
	{
		this.enabled = enabled;
		// getView reads the flag, so rebinding the visible rows is what makes the new value show
		// up.
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		final Site site = getItem(position);
		View view = convertView;
		PointerView pointer = null;

		if (view == null){
			view = LayoutInflater.from(context).inflate(R.layout.listitem_blockman_site, parent, false);
			pointer = new PointerView(view);
			view.setTag(pointer);
		} else {
			pointer = (PointerView) view.getTag();
		}

		pointer.GetDeleteBtnView().setEnabled(enabled);

		// A null description or URL prints as "null".
		String label = String.format("%s - %s", site.getDescription(), site.getUrl());
		pointer.GetSiteLabelView().setText(label);

		// Set on each bind so the dialog acts on the site at this row's current position and not
		// the one the recycled view last showed.
		pointer.GetDeleteBtnView().setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				new xkDialog.Builder(context)
					.SetMessage(R.string.Setting_Block_Delete_Message)
					.SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
					.SetOnClickRightBtnListener(R.string.Message_Delete, new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							// obj carries the Site object itself rather than an ID, and the what
							// code is read from the subclass at the moment of confirming.
							Message msg = handler.obtainMessage();
							msg.what = getDeleteHandlerMessage();
							msg.obj = site;
							handler.sendMessage(msg);
							dialog.dismiss();
						}
				}).Show();
			}
		});

		return view;
	}

	/**
	 * Supplies the what code for delete messages; it is read each time a delete is confirmed.
	 */
	public abstract int getDeleteHandlerMessage();
}
