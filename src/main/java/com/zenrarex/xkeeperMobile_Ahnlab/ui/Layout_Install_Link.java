/*
 * Shows an inflated phone-number form and checks the typed text when GetPhoneNum is called,
 * showing a toast and returning null when the input is empty or does not fit the digit pattern.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xkeeperMobile_Ahnlab.R;

import java.util.regex.Pattern;

public class Layout_Install_Link extends LinearLayout
{
	private Context context = null;

	private EditText phoneNumberInput = null;

	/**
	 * Three digits, then three or four, then four, with no other characters, since matches() needs
	 * the whole string to fit: 0101234567 passes, 010-123-4567 fails.
	 */
	private final String phonePattern = "(\\d{3})(\\d{3,4})(\\d{4})";

	public Layout_Install_Link(Context _context)
	{
		super(_context);

		context = _context;

		// Inflated with attachToRoot false and then added by hand, so the layout root becomes one
		// child of this view.
		View contentsView = LayoutInflater.from(_context).inflate(R.layout.layout_install_link, this, false);
		addView(contentsView);

		bindViews(contentsView);
	}

	private void bindViews(View rootView)
	{
		phoneNumberInput = (EditText) rootView.findViewById(R.id.et_PhoneNum);
	}

	public String GetPhoneNum()
	{
		String phoneNumber = phoneNumberInput.getText().toString();

		if ("".equalsIgnoreCase(phoneNumber)){
			xkUtil.ShowToast(context.getString(R.string.Guide_Link_Title));
			return null;
		}

		if (!Pattern.compile(phonePattern).matcher(phoneNumber).matches()){
			xkUtil.ShowToast(context.getString(R.string.Guide_Link_Error_Pattern));
			return null;
		}

		return phoneNumber;
	}
}
