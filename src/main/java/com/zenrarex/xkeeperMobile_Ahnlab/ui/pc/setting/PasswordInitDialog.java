/*
 * Builds and shows a two-button confirmation dialog with a fixed password-init title, message and
 * icon through the nested Builder. A caller sets cancelability and a listener, then calls Show,
 * which runs Create and stores the result in the builder's dialog field. Yes hands that stored
 * dialog to the listener, No cancels it, and a background touch cancels it when cancelable is
 * true.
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

public class PasswordInitDialog extends Dialog {

	public PasswordInitDialog(Context context) {
		super(context);
	}

	public PasswordInitDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {

		private Context context = null;
		/**
		 * Assigned only in Show; every handler built in Create acts on this field rather than on
		 * the local dialog.
		 */
		private Dialog dialog = null;
		private OnModuleSettingListener listener = null;
		/**
		 * When true, a touch on the background view closes the dialog; it defaults to true.
		 */
		private boolean cancelable = true;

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

		public Builder SetOnModuleSettingListener(
				OnModuleSettingListener listener) {
			this.listener = listener;
			return this;
		}

		public PasswordInitDialog Create() {
			PasswordInitDialog dialog = new PasswordInitDialog(context,
					R.style.xkDialog);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogNoAnimation;
			dialog.setContentView(R.layout.xkdialog_module);
			Button btn_middle = (Button) dialog
					.findViewById(R.id.btn_Dialog);

			// 단일 버튼(OK)은 숨기고 두 버튼만 보여준다.
			btn_middle.setVisibility(View.GONE);

			TextView tv_title = (TextView) dialog.findViewById(R.id.tv_Dialog_Title);
			TextView tv_message = (TextView) dialog
					.findViewById(R.id.tv_Dialog_Message);
			LinearLayout titleLayout = (LinearLayout) dialog.findViewById(R.id.layout_title);

			ImageView iv_icon = (ImageView) dialog.findViewById(R.id.iv_Icon);
			iv_icon.setImageResource(R.drawable.password_icon);
			titleLayout.setBackgroundResource(R.xml.eg_module_dialog_title_block);
			tv_title.setText(R.string.PC_Setting_Password_Init_Title);
			tv_message.setText(R.string.PC_Setting_Password_Init_Message);
			// Made visible explicitly because the same xkdialog_module layout is also used
			// elsewhere with this row hidden.
			LinearLayout layout_ok_cancel = (LinearLayout) dialog.findViewById(R.id.layout_two_buttons);
			layout_ok_cancel.setVisibility(View.VISIBLE);

			Button btn_left = (Button) dialog.findViewById(R.id.btn_Dialog_Left);
			// Here left is Yes and right is No, so the confirming action sits on the left, unlike
			// ParentModeDialog, where the right button confirms.
			btn_left.setText(R.string.Message_Yes);
			Button btn_right = (Button) dialog
					.findViewById(R.id.btn_Dialog_Right);
			btn_right.setText(R.string.Message_No);

			// Yes leaves closing to the listener; without a listener the press has no effect.
			btn_left.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.OnModuleSetting(Builder.this.dialog);
					}
				}
			});

			btn_right.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Builder.this.dialog.cancel();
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
	 * Receives the dialog stored by Show when Yes is pressed.
	 */
	public interface OnModuleSettingListener {
		void OnModuleSetting(Dialog dialog);
	}
}
