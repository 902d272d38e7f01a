/*
 * Builds and shows a status dialog whose title, message, icon and buttons depend on a mode string
 * given to the nested Builder. A caller chains SetPCMode, SetCancelable and
 * SetOnModuleSettingListener, then calls Show, which runs Create and keeps the result in the
 * builder's dialog field. The button and background handlers wired up in Create all act on that
 * stored dialog, which Show sets, not on the local one Create returns.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

public class ParentModeDialog extends Dialog {

	public ParentModeDialog(Context context) {
		super(context);
	}

	public ParentModeDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {

		private Context context = null;
		/**
		 * Assigned only in Show; every handler built in Create cancels or passes on this field.
		 */
		private Dialog dialog = null;
		private OnModuleSettingListener listener = null;
		/**
		 * When true, a touch on the background view closes the dialog; it defaults to true.
		 */
		private boolean cancelable = true;
		/**
		 * Matched exactly and case-sensitively in Create against Parent, Use, Block, Standby and
		 * Off; the empty default matches none of them.
		 */
		private String pcMode = "";

		public Builder(Context context) {
			this.context = context;
		}

		public void Show() {
			dialog = Create();
			dialog.show();
		}

		public Builder SetCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public Builder SetPCMode(String pcMode) {
			this.pcMode = pcMode;
			return this;
		}

		public Builder SetOnModuleSettingListener(
				OnModuleSettingListener listener) {
			this.listener = listener;
			return this;
		}

		public ParentModeDialog Create() {
			ParentModeDialog dialog = new ParentModeDialog(context,
					R.style.xkDialog);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogNoAnimation;
			dialog.setContentView(R.layout.xkdialog_module);
			Button btn_middle = (Button) dialog
					.findViewById(R.id.btn_Dialog);
			Button btn_left = (Button) dialog.findViewById(R.id.btn_Dialog_Left);
			Button btn_right = (Button) dialog
					.findViewById(R.id.btn_Dialog_Right);
			LinearLayout layout_two_buttons = (LinearLayout) dialog
					.findViewById(R.id.layout_two_buttons);
			TextView tv_title = (TextView) dialog.findViewById(R.id.tv_Dialog_Title);
			TextView tv_message = (TextView) dialog
					.findViewById(R.id.tv_Dialog_Message);
			LinearLayout titleLayout = (LinearLayout) dialog.findViewById(R.id.layout_title);

			titleLayout.setBackgroundResource(R.xml.eg_module_dialog_title_block);

			ImageView iv_icon = (ImageView) dialog.findViewById(R.id.iv_Icon);
			// Parent mode shows the Cancel/Change pair, and every other mode shows the single OK
			// button. For example, Standby gives one OK button with the gate title and message and
			// the children icon.
			if ("Parent".equals(pcMode)) {
				layout_two_buttons.setVisibility(View.VISIBLE);
				btn_middle.setVisibility(View.GONE);

				btn_left.setText(R.string.Message_Cancel);
				btn_right.setText(R.string.Message_Change);
				tv_title.setText(R.string.PC_Setting_ChildMode_StatusParent_Title);
				tv_message.setText(R.string.PC_Setting_ChildMode_StatusParent_Message);
				iv_icon.setImageResource(R.drawable.parents_icon);
			} else {
				layout_two_buttons.setVisibility(View.GONE);
				btn_middle.setVisibility(View.VISIBLE);
				btn_middle.setText(R.string.Message_OK);
				// Use and Block share the same child-status text. A mode that matches none of
				// these branches, such as the empty default, keeps whatever title, message and
				// icon the layout already holds.
				if ("Use".equals(pcMode) || "Block".equals(pcMode)) {
					tv_title.setText(R.string.PC_Setting_ChildMode_StatusChild_Title);
					tv_message.setText(R.string.PC_Setting_ChildMode_StatusChild_Message);
					iv_icon.setImageResource(R.drawable.children_icon);
				} else if ("Standby".equals(pcMode)) {
					tv_title.setText(R.string.PC_Setting_ChildMode_StatusGate_Title);
					tv_message.setText(R.string.PC_Setting_ChildMode_StatusGate_Message);
					iv_icon.setImageResource(R.drawable.children_icon);
				} else if ("Off".equals(pcMode)) {
					tv_title.setText(R.string.PC_Setting_ChildMode_StatusOff_Title);
					tv_message.setText(R.string.PC_Setting_ChildMode_StatusOff_Message);
					iv_icon.setImageResource(R.drawable.children_icon);
				}
			}

			btn_middle.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Builder.this.dialog.cancel();
				}
			});
			btn_left.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Builder.this.dialog.cancel();
				}
			});
			// Change does not close the dialog itself; closing is left to the listener, which
			// receives the stored dialog. With no listener set, the press does nothing.
			btn_right.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.OnModuleSetting(Builder.this.dialog);
					}
				}
			});

			// When cancelable, any touch on the background closes the dialog and consumes the
			// event; otherwise returning false lets the event pass on.
			dialog.findViewById(R.id.layout_background).setOnTouchListener(
					new View.OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if (cancelable) {
								Builder.this.dialog.cancel();
								return true;
							}
							return false;
						}
					});

			return dialog;
		}
	}

	/**
	 * Called when Change is pressed, with the dialog that Show stored.
	 */
	public interface OnModuleSettingListener {
		void OnModuleSetting(Dialog dialog);
	}
}
