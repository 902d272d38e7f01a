/*
 * Builds and shows a themed dialog that turns the walking module on or off, using the shared
 * xkdialog_module layout. Show creates the dialog via Create, keeps it in the builder's dialog
 * field and displays it; the handlers attached in Create then refer to that field. The module
 * state picks the icon, title, button text and colours, and the button always offers the opposite
 * of the current state. A button click goes to the listener only, and a background touch cancels
 * the dialog when cancelable is true.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

public class BlockWalkingDialog extends Dialog {
	/*********************************************************************************
	 Constructor & Initialization
	 *********************************************************************************/
	public BlockWalkingDialog(Context context) { super(context); }

	public BlockWalkingDialog(Context context, int theme) { super(context, theme); }
	/*********************************************************************************
	 Listener
	 *********************************************************************************/
	public interface OnModuleSettingListener {
		/**
		 * Receives the dialog when its button is pressed; nothing here dismisses the dialog after
		 * the call, so the listener must close it if needed.
		 */
		public void OnModuleSetting(Dialog dialog);
	}
	/*********************************************************************************
	 Builder
	 *********************************************************************************/
	public static class Builder {
		private Context context = null;
		/**
		 * Filled by Show and used by both handlers built in Create; the handlers read it when they
		 * fire, not when they are attached.
		 */
		private Dialog dialog = null;
		private OnModuleSettingListener listener = null;

		private boolean moduleOn = false;
		/**
		 * Defaults to true and affects only the background touch handler; the Dialog's own
		 * cancelable flag is left unchanged.
		 */
		private boolean cancelable = true;
		/*********************************************************************************
		 Constructor & Initialization
		 *********************************************************************************/
		public Builder(Context context)
		{ 
			this.context = context; 
		}
		/*********************************************************************************
		 Getters & Setters
		 *********************************************************************************/
		public void Show()
		{
			// The result of Create is assigned before show so that clicks and touches handled
			// later act on this same instance.
			dialog = this.Create();
			dialog.show();
		}

		public Builder SetCancelable(boolean cancelable)
		{
			this.cancelable = cancelable;
			return this;
		}

		public Builder SetOnModuleSettingListener(OnModuleSettingListener listener)
		{
			this.listener = listener;
			return this;
		}

		/**
		 * Each setter returns the builder, so a caller can set state, listener and cancelable in
		 * one chain before calling Show.
		 */
		public Builder SetModuleOnOff(boolean isModuleOn)
		{ 
			this.moduleOn = isModuleOn; 
			return this;
		}
		/*********************************************************************************
		 Methods
		 *********************************************************************************/		
		public BlockWalkingDialog Create()
		{			
			// Setup Dialog
			BlockWalkingDialog dialog = new BlockWalkingDialog(context, R.style.xkDialog);
			Window window = dialog.getWindow();
			LayoutParams params = window.getAttributes();
			params.windowAnimations = R.style.DialogNoAnimation;
			// findViewById below searches this content view, so it has to be set first.
			dialog.setContentView(R.layout.xkdialog_module);

			// Setup Components
			Button btnSettings = (Button)dialog.findViewById(R.id.btn_Dialog);
			TextView tvTitle = (TextView)dialog.findViewById(R.id.tv_Dialog_Title);
			TextView tvMessage = (TextView)dialog.findViewById(R.id.tv_Dialog_Message);
			tvMessage.setText(R.string.Popup_BlockWalking_Message);

			LinearLayout titleLayout = (LinearLayout)dialog.findViewById(R.id.layout_title);
			ImageView ivIcon = (ImageView)dialog.findViewById(R.id.iv_Icon);

			// modul on
			if (this.moduleOn)
			{
				// Module on shows the on icon and title with a gray turn-off button and the block
				// title background; module off shows the off icon and title with an orange turn-on
				// button and the allow background.
				ivIcon.setImageResource( R.drawable.walking_block_icon_on );
				tvTitle.setText( R.string.Popup_BlockWalking_Title_ON );

				// Settings
				btnSettings.setText( R.string.Popup_Block_OFF );
				btnSettings.setBackgroundResource( R.xml.btn_config_gray_small );
				titleLayout.setBackgroundResource( R.xml.eg_module_dialog_title_block );
			}
			else
			{
				ivIcon.setImageResource( R.drawable.walking_block_icon_off );
				tvTitle.setText( R.string.Popup_BlockWalking_Title_OFF );

				// Settings
				btnSettings.setText( R.string.Popup_Block_ON );
				btnSettings.setBackgroundResource( R.xml.btn_config_orange_small );		
				titleLayout.setBackgroundResource( R.xml.eg_module_dialog_title_allow );
			}

			// OK Button			
			btnSettings.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					if (listener != null)
						listener.OnModuleSetting(Builder.this.dialog);
				}
			});

			// Background Click Listener
			dialog.findViewById(R.id.layout_background).setOnTouchListener(new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					// Any touch event reaches this check, including the initial press; true
					// consumes it after cancelling, false lets it go on unconsumed.
					if (cancelable)
					{
						Builder.this.dialog.cancel();
						return true;
					}
					return false;
				}
			});

			return dialog;
		}	
	}	
}
