package com.zenrarex.xk.commonui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

/**
 * The dialog of the older screens (layout xkdialog_module), made through Builder: an optional
 * title, a message, a picture or a view, and one or two buttons.
 */
public class xkDialog extends Dialog
{
	public xkDialog(Context context, int theme)
	{
		super(context, theme);
	}

	public static class Builder
	{
		private Context context = null;

		private CharSequence title = null;
		private CharSequence message = null;
		private Bitmap picture = null;
		private View contentView = null;

		/**
		 * A button is shown for each Set...BtnListener call; a null listener only dismisses.
		 */
		private boolean leftButton = false;
		private int leftTextId = 0;
		private DialogInterface.OnClickListener leftListener = null;

		private boolean rightButton = false;
		private int rightTextId = 0;
		private DialogInterface.OnClickListener rightListener = null;

		private DialogInterface.OnCancelListener cancelListener = null;

		public Builder(Context context)
		{
			this.context = context;
		}

		public Builder SetTitle(int titleId)
		{
			this.title = context.getText(titleId);
			return this;
		}

		public Builder SetTitle(CharSequence title)
		{
			this.title = title;
			return this;
		}

		public Builder SetMessage(int messageId)
		{
			this.message = context.getText(messageId);
			return this;
		}

		public Builder SetMessage(String message)
		{
			this.message = message;
			return this;
		}

		public Builder SetPicture(Bitmap picture)
		{
			this.picture = picture;
			return this;
		}

		public Builder AddView(View view)
		{
			this.contentView = view;
			return this;
		}

		public Builder SetOnClickLeftBtnListener(int textId, DialogInterface.OnClickListener listener)
		{
			this.leftButton = true;
			this.leftTextId = textId;
			this.leftListener = listener;
			return this;
		}

		public Builder SetOnClickRightBtnListener(int textId, DialogInterface.OnClickListener listener)
		{
			this.rightButton = true;
			this.rightTextId = textId;
			this.rightListener = listener;
			return this;
		}

		/**
		 * Called on Back and on a touch outside the box.
		 */
		public Builder SetOnCancelListener(DialogInterface.OnCancelListener listener)
		{
			this.cancelListener = listener;
			return this;
		}

		public void Show()
		{
			Create().show();
		}

		public xkDialog Create()
		{
			final xkDialog dialog = new xkDialog(context, R.style.xkDialog);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogNoAnimation;
			dialog.setContentView(R.layout.xkdialog_module);

			dialog.findViewById(R.id.iv_Icon).setVisibility(View.GONE);

			if (title != null)
			{
				((TextView) dialog.findViewById(R.id.tv_Dialog_Title)).setText(title);
			}
			else
			{
				dialog.findViewById(R.id.layout_title).setVisibility(View.GONE);
			}

			TextView tvMessage = (TextView) dialog.findViewById(R.id.tv_Dialog_Message);

			if (message != null)
			{
				tvMessage.setText(message);
			}
			else
			{
				tvMessage.setVisibility(View.GONE);
			}

			if (picture != null)
			{
				ImageView ivPicture = (ImageView) dialog.findViewById(R.id.iv_Dialog_Picture);
				ivPicture.setImageBitmap(picture);
				ivPicture.setVisibility(View.VISIBLE);
			}

			if (contentView != null)
			{
				FrameLayout contentLayout = (FrameLayout) dialog.findViewById(R.id.layout_Dialog_Content);
				contentLayout.addView(contentView);
				contentLayout.setVisibility(View.VISIBLE);
			}

			Button btnOne = (Button) dialog.findViewById(R.id.btn_Dialog);

			if (leftButton && rightButton)
			{
				btnOne.setVisibility(View.GONE);
				dialog.findViewById(R.id.layout_two_buttons).setVisibility(View.VISIBLE);
				SetButton(dialog, (Button) dialog.findViewById(R.id.btn_Dialog_Left), leftTextId, leftListener, DialogInterface.BUTTON_NEGATIVE);
				SetButton(dialog, (Button) dialog.findViewById(R.id.btn_Dialog_Right), rightTextId, rightListener, DialogInterface.BUTTON_POSITIVE);
			}
			else if (leftButton)
			{
				SetButton(dialog, btnOne, leftTextId, leftListener, DialogInterface.BUTTON_NEGATIVE);
			}
			else if (rightButton)
			{
				SetButton(dialog, btnOne, rightTextId, rightListener, DialogInterface.BUTTON_POSITIVE);
			}
			else
			{
				btnOne.setVisibility(View.GONE);
			}

			dialog.setOnCancelListener(cancelListener);

			// A touch on the dimmed window around the box cancels, as Back does.
			dialog.findViewById(R.id.layout_background).setOnTouchListener(new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					if (event.getAction() == MotionEvent.ACTION_UP)
					{
						dialog.cancel();
					}
					return true;
				}
			});

			return dialog;
		}

		private static void SetButton(final xkDialog dialog, Button button, int textId, final DialogInterface.OnClickListener listener, final int which)
		{
			button.setText(textId);
			button.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (listener != null)
					{
						listener.onClick(dialog, which);
					}
					else
					{
						dialog.dismiss();
					}
				}
			});
		}
	}
}
