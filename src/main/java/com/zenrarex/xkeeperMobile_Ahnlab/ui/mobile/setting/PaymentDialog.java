/*
 * Builds and shows a themed dialog that turns the payment module on or off, using the
 * xkdialog_module layout with its payment info section made visible. Show calls Create, stores the
 * result in the builder and displays it; the button and background handlers created in Create use
 * that stored dialog. The current module state picks the icon, title, button text and colours so
 * that the button offers the opposite state. Clicking the button only notifies the listener, and
 * touching the background cancels the dialog if cancelable is true.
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

public class PaymentDialog extends Dialog
{
	/*********************************************************************************
		Constructor & Initialization
	*********************************************************************************/
	public PaymentDialog(Context context) { super(context); }

    public PaymentDialog(Context context, int theme) { super(context, theme); }
	/*********************************************************************************
		Listener
	*********************************************************************************/
	public interface OnModuleSettingListener
	{
		/**
		 * Invoked on a button press with the stored dialog; closing the dialog is left to the
		 * implementation, since the click handler does not dismiss it.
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
		 * Assigned in Show and read later by both handlers, so the handlers act on the dialog that
		 * was actually shown.
		 */
		private Dialog dialog = null;
		private OnModuleSettingListener listener = null;
		
		private boolean moduleOn = false;
		/**
		 * Only the background touch handler checks this flag; the Dialog itself keeps its default
		 * cancel behaviour for the back key.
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
			// Storing the dialog before show is what lets the click and touch handlers reach it.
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
		 * Returns the builder to support chained calls such as
		 * SetModuleOnOff(false).SetCancelable(false).Show().
		 */
		public Builder SetModuleOnOff(boolean isModuleOn)
		{ 
			this.moduleOn = isModuleOn; 
			return this;
		}
		/*********************************************************************************
			Methods
		*********************************************************************************/		
		public PaymentDialog Create()
		{			
			// Setup Dialog
			PaymentDialog dialog = new PaymentDialog(context, R.style.xkDialog);
			Window window = dialog.getWindow();
			LayoutParams params = window.getAttributes();
			params.windowAnimations = R.style.DialogNoAnimation;
			// The layout must be set before the lookups below, which all search this content view.
			dialog.setContentView(R.layout.xkdialog_module);
			
			// Setup Components
			Button btnSettings = (Button)dialog.findViewById(R.id.btn_Dialog);
			TextView tvTitle = (TextView)dialog.findViewById(R.id.tv_Dialog_Title);
			TextView tvMessage = (TextView)dialog.findViewById(R.id.tv_Dialog_Message);
			tvMessage.setText(R.string.Popup_Payment_Message);

			LinearLayout titleLayout = (LinearLayout)dialog.findViewById(R.id.layout_title);
			// The payment info section is shown here because the shared xkdialog_module layout is
			// also used by other dialogs.
			dialog.findViewById(R.id.layout_Payment_Info).setVisibility(View.VISIBLE);
			ImageView ivIcon = (ImageView)dialog.findViewById(R.id.iv_Icon);
			
			// modul on
			if (this.moduleOn)
			{
				// Module on gives a gray turn-off button over the block title background; module
				// off gives an orange turn-on button over the allow background, each with the
				// matching icon and title.
				ivIcon.setImageResource( R.drawable.payment_block_icon_on );
				tvTitle.setText( R.string.Popup_Payment_Title_ON );
				
				// Settings
				btnSettings.setText( R.string.Popup_Block_OFF );
				btnSettings.setBackgroundResource( R.xml.btn_config_gray_small );
				titleLayout.setBackgroundResource( R.xml.eg_module_dialog_title_block );
			}
			else
			{
				ivIcon.setImageResource( R.drawable.payment_block_icon_off );
				tvTitle.setText( R.string.Popup_Payment_Title_OFF );
				
				// Settings
				btnSettings.setText( R.string.Popup_Block_Payment_ON );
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
					// Without a check on the event action, the first touch event of a gesture
					// already cancels the dialog; when not cancelable the handler returns false
					// and leaves the touch unconsumed.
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
