/*
 * Builds and shows a themed dialog for switching one module on or off, with icon, title, button
 * text and colours chosen from the module's current state. Callers chain the Builder setters and
 * then call Show, which creates the dialog through Create and keeps it in the builder. The button
 * and background touch handlers wired in Create act on that kept dialog. The button only reports
 * the click to the listener, while a background touch cancels the dialog when cancelable is set.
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

public class BlockARGameDialog extends Dialog
{
	/*********************************************************************************
		Constructor & Initialization
	*********************************************************************************/
	public BlockARGameDialog(Context context) { super(context); }

    public BlockARGameDialog(Context context, int theme) { super(context, theme); }
	/*********************************************************************************
		Listener
	*********************************************************************************/
	public interface OnModuleSettingListener
	{
		/**
		 * Called when the button is pressed; the click itself does not dismiss the dialog, so the
		 * implementation decides whether to close it.
		 */
		public void OnModuleSetting(Dialog dialog);
	}
	/*********************************************************************************
		Builder
	*********************************************************************************/
	public static class Builder
	{
		private Context context = null;
		/**
		 * Set by Show and read by both handlers in Create, so those handlers act on the dialog
		 * that was shown.
		 */
		private Dialog dialog = null;
		private OnModuleSettingListener listener = null;
		
		private boolean moduleOn = false;
		/**
		 * Governs only the background touch handler below; Dialog.setCancelable is not called in
		 * this file, so the back key keeps the Dialog default.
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
			// The created dialog is stored before show so the handlers wired in Create refer to
			// this instance.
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
		 * Returning this allows chaining, for example new
		 * Builder(ctx).SetModuleOnOff(true).SetOnModuleSettingListener(l).Show().
		 */
		public Builder SetModuleOnOff(boolean isModuleOn)
		{ 
			this.moduleOn = isModuleOn; 
			return this;
		}
		/*********************************************************************************
			Methods
		*********************************************************************************/		
		public BlockARGameDialog Create() 
		{			
			// Setup Dialog
			BlockARGameDialog dialog = new BlockARGameDialog(context, R.style.xkDialog);
			Window window = dialog.getWindow();
			LayoutParams params = window.getAttributes();
			params.windowAnimations = R.style.DialogNoAnimation;
			// The content view must be set before the findViewById calls below, which look up
			// children of the xkdialog_argame_setting layout.
			dialog.setContentView(R.layout.xkdialog_argame_setting);
			
			// Setup Components
			Button btnSettings = (Button)dialog.findViewById(R.id.btn_Dialog);
			TextView tvTitle = (TextView)dialog.findViewById(R.id.tv_Dialog_Title);
			TextView tvMessage = (TextView)dialog.findViewById(R.id.tv_Dialog_Message);
			tvMessage.setText(R.string.Popup_BlockARGame_Message);

			LinearLayout titleLayout = (LinearLayout)dialog.findViewById(R.id.layout_title);
			ImageView ivIcon = (ImageView)dialog.findViewById(R.id.iv_Icon);
			
			// modul on
			if (this.moduleOn)
			{
				// When the module is on, the button offers turning it off in gray over the block
				// title background; the else branch offers turning it on in orange over the allow
				// background.
				ivIcon.setImageResource( R.drawable.argame_block_icon_on );
				tvTitle.setText( R.string.Popup_BlockARGame_Title_ON );
				
				// Settings
				btnSettings.setText( R.string.Popup_Block_OFF );
				btnSettings.setBackgroundResource( R.xml.btn_config_gray_small );
				titleLayout.setBackgroundResource( R.xml.eg_module_dialog_title_block );
			}
			else
			{
				ivIcon.setImageResource( R.drawable.argame_block_icon_off );
				tvTitle.setText( R.string.Popup_BlockARGame_Title_OFF );
				
				// Settings
				btnSettings.setText( R.string.Popup_Block_ARGame_ON );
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
					// The event action is not checked, so the press that starts a gesture already
					// cancels the dialog; returning false when not cancelable leaves the touch
					// unconsumed.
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
