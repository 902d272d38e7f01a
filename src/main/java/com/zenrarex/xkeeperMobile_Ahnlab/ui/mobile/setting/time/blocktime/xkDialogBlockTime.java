package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime;

import android.content.Context;
import android.view.View;

import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;

/**
 * The dialog that shows a whole week's block-time table (Layout_Dialog_BlockTime_AllView): an
 * xkDialog with the title and the table, read only, so its one button just closes it.
 */
public class xkDialogBlockTime
{
	public static class Builder
	{
		private xkDialog.Builder builder = null;

		public Builder(Context context)
		{
			builder = new xkDialog.Builder(context);
		}

		public Builder SetTitle(int titleId)
		{
			builder.SetTitle(titleId);
			return this;
		}

		public Builder AddView(View view)
		{
			builder.AddView(view);
			return this;
		}

		public void Show()
		{
			// A null listener dismisses the dialog.
			builder.SetOnClickLeftBtnListener(R.string.Message_Close, null).Show();
		}
	}
}
