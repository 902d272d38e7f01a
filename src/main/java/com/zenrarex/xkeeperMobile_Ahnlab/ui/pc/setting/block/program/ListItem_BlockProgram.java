/*
 * Adapter for the blocked-program rows, showing each title with a delete button. A confirmed
 * delete flips the item's changed flag, unselects it and posts message 1303 with the item to the
 * handler, so the fragment can move it out of this list and redraw. The fragment's SetEnabled call
 * turns the delete buttons on every row on or off.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.program;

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

import java.util.ArrayList;

public class ListItem_BlockProgram extends ArrayAdapter<ProgramData> {

	private Context context;
	private Handler handler;
	private boolean enabled = true;

	public ListItem_BlockProgram(Context context, ArrayList<ProgramData> data, Handler handler) {
		super(context, 0, data);
		this.context = context;
		this.handler = handler;
	}

	/**
	 * Redraws the list so every visible row picks up the new button state.
	 */
	public void SetEnabled(boolean enabled) {
		this.enabled = enabled;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ProgramData data = getItem(position);
		PointerView pointerView = null;

		// Check if an existing view is being reused, otherwise inflate the view
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_setting_block_program, parent, false);
			pointerView = new PointerView(convertView);
			convertView.setTag(pointerView);
		} else {
			pointerView = (PointerView) convertView.getTag();
		}

		// Set on every bind, because recycled rows would otherwise keep the state from their last
		// item.
		pointerView.GetDeleteBtnView().setEnabled(enabled);
		pointerView.GetAppLabelView().setText(data.GetTitle());

		// A new listener on each bind captures this row's item and replaces the listener left from
		// the row's earlier item.
		pointerView.GetDeleteBtnView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new xkDialog.Builder(context)
						.SetMessage(R.string.Setting_Block_Delete_Message)
						.SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
						.SetOnClickRightBtnListener(R.string.Message_Delete,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// The flag is toggled rather than set, so it reverses the
										// row's current state: false becomes true, and true
										// becomes false.
										data.SetChangedSetting(!data.IsChangedSetting());
										data.SetSelected(false);

										// Tell the fragment that this item was deleted
										Message message = handler.obtainMessage();
										message.what = 1303;
										message.obj = data;
										handler.sendMessage(message);
										dialog.dismiss();
									}
								}).Show();
			}
		});

		return convertView;
	}

	/**
	 * Row holder kept in the view's tag. It looks up each child view on first use and keeps it, so
	 * recycled rows skip findViewById.
	 */
	private class PointerView {

		private View rootView = null;
		private TextView labelView = null;
		private Button deleteButton = null;

		public PointerView(View view) {
			this.rootView = view;
		}

		public TextView GetAppLabelView() {
			if (labelView == null)
				labelView = (TextView) rootView.findViewById(R.id.tv_Label);

			return labelView;
		}

		public Button GetDeleteBtnView() {
			if (deleteButton == null)
				deleteButton = (Button) rootView.findViewById(R.id.btn_Delete);

			return deleteButton;
		}
	}
}
