/*
 * Turns each ProductData in the activity's list into a row showing name, formatted phone number,
 * birthday, product code, expiry date, sex and a type label, and wires the row's buttons. Rows are
 * recycled through the view tag, which holds a PointerView that finds each child view the first
 * time it is asked for and caches it. Button clicks do not act here: they post what-codes 800, 801
 * or 804 with the row's ProductData to the handler, leaving dialogs and network work to the
 * receiver.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.config.childinfo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.ProductData;

import java.util.ArrayList;

public class ListItem_ChildInfo extends ArrayAdapter<ProductData>
{
	private Context context = null;
	/**
	 * Receives the row requests; the activity passes its own handler.
	 */
	private Handler handler = null;
	
	public ListItem_ChildInfo(Context context, ArrayList<ProductData> array, Handler handler)
	{
		// Resource id 0 is passed because getView inflates its own layout; the ArrayList is the
		// adapter's backing data.
		super(context, 0, array);
		
		this.context = context;
		this.handler = handler;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final ProductData product = getItem(position);
		View view = convertView;
		PointerView pview = null;

		// A fresh row gets a new PointerView in its tag; a recycled row reuses the one it already
		// carries.
		if (view == null)
		{
			int itemLayout = R.layout.listitem_childinfo;
			LayoutInflater inflater = LayoutInflater.from(this.context);
			view = inflater.inflate(itemLayout, parent, false);
			pview = new PointerView(view);
			view.setTag(pview);
		}
		else
		{
			pview = (PointerView) view.getTag();
		}
		
		pview.GetTextView(pview.idName).setText(product.GetLabel());
		
		String sPhoneNum = "";
		// Only a non-empty number is formatted; an empty value shows as empty text.
		if(!"".equalsIgnoreCase(product.GetPhoneNum())) sPhoneNum = PhoneNumberUtils.formatNumber(product.GetPhoneNum());
		
		pview.GetTextView(pview.idPhone).setText(sPhoneNum);
		pview.GetTextView(pview.idAge).setText(product.GetBirthday());
		pview.GetTextView(pview.idProduct).setText(product.GetProduct());
		pview.GetTextView(pview.idExpireDay).setText(product.GetDateExpire());
		
		String sType = "";
		
		// Type values are compared ignoring case; any other value leaves the type label blank.
		if("Mobile".equalsIgnoreCase(product.GetType()))
		{
			sType = "엑스키퍼모바일 관리용";
		}
		else if("PC".equalsIgnoreCase(product.GetType()))
		{
			sType = "엑스키퍼PC 관리용";
		}
		
		// An unknown sex clears the text, since a recycled row may still show the previous entry's
		// value.
		if("Male".equalsIgnoreCase(product.GetSex()))
		{
			pview.GetTextView(pview.idSex).setText(R.string.Male);
		}
		else if("Female".equalsIgnoreCase(product.GetSex()))
		{
			pview.GetTextView(pview.idSex).setText(R.string.Female);
		}
		else
		{
			pview.GetTextView(pview.idSex).setText("");
		}
		
		pview.GetTextView(pview.idType).setText(sType);
		
		// A positive expiry day count shows only the modify button; zero or less hides it and
		// shows the delete and expire buttons instead.
		if(product.GetExpireDay() > 0)
		{
			pview.GetButtonView(pview.idModifyButton).setVisibility(View.VISIBLE);
			pview.GetButtonView(pview.idDeleteButton).setVisibility(View.GONE);
			pview.GetButtonView(pview.idExpireButton).setVisibility(View.GONE);
		}
		else
		{
			pview.GetButtonView(pview.idModifyButton).setVisibility(View.GONE);
			pview.GetButtonView(pview.idDeleteButton).setVisibility(View.VISIBLE);
			pview.GetButtonView(pview.idExpireButton).setVisibility(View.VISIBLE);
		}
		
		// The modify label follows install state: not installed or no serial asks to pick a
		// product, and installed offers editing. A status matching neither keeps whatever text the
		// view already had.
		if("Uninstall".equalsIgnoreCase(product.GetStatus()) || "".equalsIgnoreCase(product.GetSerial()))
		{
			pview.GetButtonView(pview.idModifyButton).setText(R.string.Select_Product_Empty);
		}
		else if("Install".equalsIgnoreCase(product.GetStatus()))
		{
			pview.GetButtonView(pview.idModifyButton).setText(R.string.ChildInfo_Modify);
		}
		
		// Listeners are set again on every bind, so a recycled button acts on this position's
		// product rather than the one it showed before.
		pview.GetButtonView(pview.idModifyButton).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// PC entries that are not installed only get a toast; other types need SMS support
				// to send the install link.
				if("Uninstall".equalsIgnoreCase(product.GetStatus()) || "".equalsIgnoreCase(product.GetSerial()))
				{
					if("PC".equalsIgnoreCase(product.GetType()))
					{
						xkUtil.ShowToast(context.getString(R.string.Product_Not_Serial));
					}
					else
					{
						if(!xkUtil.AvailableSMS(context))
						{
							xkUtil.ShowToast(context.getString(R.string.Message_NotAvailable_SMS));
						}
						else
						{
							// ask the activity to show the install link dialog
							Message msg = handler.obtainMessage();
							msg.what = 804;
							msg.obj = product;
							handler.sendMessage(msg);
						}
					}
				}
				else if("Install".equalsIgnoreCase(product.GetStatus()))
				{
					// ask the activity to show the edit dialog
					Message msg = handler.obtainMessage();
					msg.what = 800;
					msg.obj = product;
					handler.sendMessage(msg);
				}
			}
		});
		
		pview.GetButtonView(pview.idDeleteButton).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// ask the activity to confirm deletion
				Message msg = handler.obtainMessage();
				msg.what = 801;
				msg.obj = product;
				handler.sendMessage(msg);
			}
		});
		
		return view;
	}
	
	/**
	 * Holds one row's child views; the int keys below are local selectors for GetTextView and
	 * GetButtonView, not resource ids.
	 */
	private class PointerView
	{
		private View rootView = null;
		
		final int idName		= 100;
		final int idPhone		= 101;
		final int idAge			= 102;
		final int idSex			= 103;
		final int idProduct		= 104;
		final int idExpireDay	= 105;
		final int idType		= 106;
		
		final int idModifyButton	= 200;
		final int idDeleteButton	= 201;
		final int idExpireButton	= 203;

		private Button modifyButton			= null;
		private Button deleteButton			= null;
		private Button expireButton			= null;
		private TextView nameView			= null;
		private TextView phoneView			= null;
		private TextView ageView			= null;
		private TextView sexView			= null;
		private TextView productView		= null;
		private TextView expireDayView		= null;
		private TextView typeView			= null;
		
		
		public PointerView(View rootView)
		{
			this.rootView = rootView;
		}
		
		/**
		 * 버튼 뷰를 반환한다.
		 * @param id 버튼 아이디
		 */
		public Button GetButtonView(int id)
		{
			// Each button is looked up once and then cached; a key matching none of the three
			// returns null.
			if(id == idModifyButton)
			{
				if(modifyButton == null)
				{
					modifyButton = (Button)rootView.findViewById(R.id.btn_ChildInfo_Modify);
				}
				
				return modifyButton;
			}
			else if(id == idDeleteButton)
			{
				if(deleteButton == null)
				{
					deleteButton = (Button)rootView.findViewById(R.id.btn_ChildInfo_Delete);
				}
				
				return deleteButton;
			}
			else if(id == idExpireButton)
			{
				if(expireButton == null)
				{
					expireButton = (Button)rootView.findViewById(R.id.btn_ChildInfo_Expire);
				}
				
				return expireButton;
			}
			
			return null;
		}
		
		/**
		 * 텍스트 뷰를 반환한다.
		 * @param id 텍스트 뷰 아이디
		 */
		public TextView GetTextView(int id)
		{
			// Each text view is looked up once and then cached; a key matching none of the seven
			// returns null.
			if(id == idName)
			{
				if(nameView == null)
				{
					nameView = (TextView)rootView.findViewById(R.id.tv_ChildInfo_Name);
				}
				
				return nameView;
			}
			else if(id == idPhone)
			{
				if(phoneView == null)
				{
					phoneView = (TextView)rootView.findViewById(R.id.tv_ChildInfo_PhoneNum);
				}
				
				return phoneView;
			}
			else if(id == idAge)
			{
				if(ageView == null)
				{
					ageView = (TextView)rootView.findViewById(R.id.tv_ChildInfo_Age);
				}
				
				return ageView;
			}
			else if(id == idSex)
			{
				if(sexView == null)
				{
					sexView = (TextView)rootView.findViewById(R.id.tv_ChildInfo_Sex);
				}
				
				return sexView;
			}
			else if(id == idProduct)
			{
				if(productView == null)
				{
					productView = (TextView)rootView.findViewById(R.id.tv_ChildInfo_Product);
				}
				
				return productView;
			}
			else if(id == idExpireDay)
			{
				if(expireDayView == null)
				{
					expireDayView = (TextView)rootView.findViewById(R.id.tv_ChildInfo_ExpireDay);
				}
				
				return expireDayView;
			}
			else if(id == idType)
			{
				if(typeView == null)
				{
					typeView = (TextView)rootView.findViewById(R.id.tv_ChildInfo_Type);
				}
				
				return typeView;
			}
			
			return null;
		}
	}
}
