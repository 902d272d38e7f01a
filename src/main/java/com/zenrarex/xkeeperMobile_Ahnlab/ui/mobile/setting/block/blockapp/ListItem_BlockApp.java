/*
 * Adapter that shows each AppData as a row with its label, an icon loaded by package name, and a
 * delete button. Pressing delete opens a confirmation dialog. Confirming flips the item's changed
 * flag, clears its selection and posts message 302 with the item to the handler given at
 * construction, which handles the rest. SetEnabled turns the delete buttons of all rows on or off
 * and redraws the list.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blockapp;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;

public class ListItem_BlockApp extends ArrayAdapter<AppData>
{
	private Context context;
	private Handler handler;
	/**
	 * Applies to every row's delete button; it is read again each time getView binds a row.
	 */
	private boolean enabled = true;
	public ListItem_BlockApp(Context context, ArrayList<AppData> appList, Handler handler)
	{
		super(context,0,appList);
		this.context = context;
		this.handler = handler;
	}

	public void SetEnabled(boolean enabled) {
		this.enabled = enabled;
		// Redraws visible rows so their delete buttons take the new state right away.
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View v, ViewGroup parent)
	{
		PointerView pointerView  = null;
		final AppData appData = getItem(position);
		// Rows are recycled, so a reused row keeps its PointerView in its tag, and every value
		// below must be set again because the row may have shown another item.
		if (v == null)
		{
			v = LayoutInflater.from(context).inflate(R.layout.listitem_blockman_app, parent, false);
			pointerView = new PointerView(v);
			v.setTag(pointerView);
		}
		else
			pointerView = (PointerView)v.getTag();

		pointerView.GetDeleteBtnView().setEnabled(enabled);
		pointerView.GetAppLabelView().setText(appData.GetLabelName());

		xkMan.GetImageLoader().DisplayImage(appData.GetPackageName(), pointerView.GetAppIconView(), true);

		// The listener is replaced on each bind so that it captures this position's appData and
		// not the item the recycled row showed before.
		pointerView.GetDeleteBtnView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new xkDialog.Builder(context).SetMessage(R.string.Setting_Block_Delete_Message)
						.SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
						.SetOnClickRightBtnListener(R.string.Message_Delete, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// This toggles the changed flag rather than setting it, so two
								// confirmed deletes of the same item cancel each other out.
								appData.SetChangedSetting(!appData.IsChangedSetting());
								appData.SetSelected(false);

								// The handler's owner decides what 302 means; the affected AppData
								// travels in obj.
								Message msg = handler.obtainMessage();
								msg.what = 302;
								msg.obj = appData;
								handler.sendMessage(msg);
								dialog.dismiss();
							}
						})
						.Show();

			}
		});

		return v;
	}

	/**
	 * Holds a row's root view and looks up each child view on first use only, caching it for later
	 * binds.
	 */
	private class PointerView
	{
		private View view = null;
		private ImageView appIconView = null;
		private TextView appLabelView = null;
		private Button deleteBtnView = null;
		public PointerView(View _view)
		{
			view = _view;
		}
		public TextView GetAppLabelView()
		{
			if (appLabelView == null)
				appLabelView = (TextView)view.findViewById(R.id.tv_AppLabel);
			return appLabelView;
		}

		public ImageView GetAppIconView()
		{
			if (appIconView == null)
				appIconView = (ImageView)view.findViewById(R.id.iv_AppIcon);
			return appIconView;
		}
		public Button GetDeleteBtnView()
		{
			if(deleteBtnView == null)
				deleteBtnView = (Button)view.findViewById(R.id.btn_BlockApp_Delete);
			return deleteBtnView;
		}
	}
}
