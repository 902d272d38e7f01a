/*
 * Renders each ProductData as one row of the product-selection list and turns taps on that row
 * into navigation or handler messages. getView reuses the row layout through a PointerView kept in
 * the view's tag, then resets and fills it by product type "PC", "Mobile" or "None". The Buy/Renew
 * button sends message 24 to the handler given at construction. A row tap may first show an
 * xkDialog, then calls launchProduct. launchProduct fetches dashboard data on a background thread,
 * stores it in xkInfo and starts the matching main activity on the main thread, or sends any
 * xkException to the same handler.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.Activity_Main;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Activity_Main_PC;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;

import java.util.ArrayList;

public class ListItem_Select_Product extends ArrayAdapter<ProductData> {
	/**
	 * Used to inflate rows, read resources, build dialogs and start activities from launchProduct.
	 */
	private Context context;
	/**
	 * Receives message 24 from the Buy/Renew buttons and error messages from launchProduct; it is
	 * dereferenced on every such click, so it must not be null.
	 */
	private Handler handler = null;
	
	public ListItem_Select_Product(Context _context, ArrayList<ProductData> productList, Handler _handler) {
		// Resource id 0 is passed because getView inflates its own layout and never uses the
		// ArrayAdapter default view.
		super(_context, 0, productList);
		context = _context;
		handler = _handler;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final View view;
		PointerView pointerView;
		final ProductData productData = getItem(position);				// 하나의 리스트 항목이 될 데이터
		
		if(convertView == null) {		// View를 최초에 한번만 inflate한 후, Pointer View를 이용하여 View Resource Pointing한다.
			view = LayoutInflater.from(context).inflate(R.layout.listitem_select_product, parent, false);
			pointerView = new PointerView(view);
			view.setTag(pointerView);
		} else {
			// A recycled row keeps whatever the previous item set, so every property that one type
			// changes must be set again here or in each branch.
			pointerView = (PointerView)convertView.getTag();
			view = convertView;
		}
		
		final String productType = productData.GetType();
		// The "None" branch enlarges the label to Font_Default, so the size is restored for every
		// row before branching.
		pointerView.GetLabelNameView().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.Font_Default1));
		// Clears strikethrough and colour left by an earlier item without the limit option; the
		// flag test only touches rows that actually carry it.
		if((pointerView.GetUsedTimeView().getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
			pointerView.GetUsedTimeView().setPaintFlags(pointerView.GetUsedTimeView().getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
			pointerView.GetUsedTimeView().setTextColor(context.getResources().getColor(R.color.Font_Default4));
		}
		
		if("PC".equalsIgnoreCase(productType)) {
			setProductVisibility(pointerView, true);
			pointerView.GetUsedTimeBgView().setImageResource(R.drawable.home_pc_bg);
			pointerView.GetUsedTimeIconView().setImageResource(R.drawable.home_pc_icon);

			// An uninstalled product or an empty serial takes priority over the incapacitated
			// state and the usage time.
			if("Uninstall".equals(productData.GetStatus()) || "".equalsIgnoreCase(productData.GetSerial())) {
				pointerView.GetUsedTimeView().setText(R.string.Select_Product_Empty);
				pointerView.GetUsedTimeView().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.Font_Default));
			}
			else if(productData.IsIncapacitate() && productData.GetExpireDay() >= 0) {
				pointerView.GetUsedTimeView().setText(R.string.Select_Incapacitate);
				pointerView.GetUsedTimeView().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.Font_Default));
			}
			else {
				pointerView.GetUsedTimeView().setText(productData.GetUsedTime());
				pointerView.GetUsedTimeView().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.Font_Default4));
				if(!productData.IsLimitOption()) {
					pointerView.GetUsedTimeView().setTextColor(context.getResources().getColor(R.color.Common_Cancel_Line));
					pointerView.GetUsedTimeView().setPaintFlags(pointerView.GetUsedTimeView().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				}
			}
			
			String labelName = productData.GetLabel();
			// An empty label is replaced by a placeholder string so the row never shows a blank
			// name.
			if("".equalsIgnoreCase(labelName))
				labelName = context.getString(R.string.Product_Empty_Label);

			pointerView.GetLabelNameView().setText(labelName);
			pointerView.GetProductView().setText(productData.GetProduct());

			String sRenewDate;
			boolean bRecurringBilling = productData.isRecurringBilling();
			// Recurring billing shows a fixed text. Otherwise the day count picks the format: 5
			// gives the date plus "5", 0 gives the today form, and -3 gives the expired form.
			if(bRecurringBilling) {
				sRenewDate = getContext().getString(R.string.Select_Product_ExpireDateRecurringBilling);
			} else {
				int nDayDate = productData.GetExpireDay();
				sRenewDate = nDayDate > 0
						? getContext().getString(R.string.Select_Product_ExpireDateFormat, productData.GetDateExpire(), nDayDate)
						: (nDayDate == 0  ? getContext().getString(R.string.Select_Product_ExpireDateFormat_Today, productData.GetDateExpire())
						: getContext().getString(R.string.Select_Product_ExpireDateFormat_Expired, productData.GetDateExpire()));
			}
			pointerView.GetExpireDateView().setText(sRenewDate);

			// Shows Renew when 7 or fewer days remain, including expired (negative) values, unless
			// billing recurs. For example, 7 shows the button and 8 hides it.
			if(productData.GetExpireDay() <= 7 && !bRecurringBilling) {
				pointerView.GetBuyView().setVisibility(View.VISIBLE);
				pointerView.GetBuyView().setBackgroundResource(R.xml.btn_home_orange);
				pointerView.GetBuyView().setText(R.string.Select_Product_Date_Renew);
				// The listener is set again on each bind because the button may be recycled from a
				// row of another type.
				pointerView.GetBuyView().setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						Message msg = handler.obtainMessage();
						msg.what = 24;
						// The obj string tells the handler which product type to renew; the "None"
						// row sends an empty string instead.
						msg.obj = "PC";
						handler.sendMessage(msg);
					}
				});
			} else {
				pointerView.GetBuyView().setVisibility(View.GONE);
			}
		} 
		else if("Mobile".equalsIgnoreCase(productType)) {
			setProductVisibility(pointerView, true);
			pointerView.GetUsedTimeBgView().setImageResource(R.drawable.home_mo_bg);
			pointerView.GetUsedTimeIconView().setImageResource(R.drawable.home_mo_icon);

			if("Uninstall".equals(productData.GetStatus()) || "".equalsIgnoreCase(productData.GetSerial())) {
				pointerView.GetUsedTimeView().setText(R.string.Select_Product_Empty);
				pointerView.GetUsedTimeView().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.Font_Default));
			}
			else if(productData.IsIncapacitate() && productData.GetExpireDay() >= 0) {
				pointerView.GetUsedTimeView().setText(R.string.Select_Incapacitate);
				pointerView.GetUsedTimeView().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.Font_Default));
			}
			else {
				pointerView.GetUsedTimeView().setText(productData.GetUsedTime());
				pointerView.GetUsedTimeView().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.Font_Default4));
				if(!productData.IsLimitOption()) {
					pointerView.GetUsedTimeView().setTextColor(context.getResources().getColor(R.color.Common_Cancel_Line));
					pointerView.GetUsedTimeView().setPaintFlags(pointerView.GetUsedTimeView().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				}
			}

			String labelName = productData.GetLabel();
			if("".equalsIgnoreCase(labelName))
				labelName = context.getString(R.string.Product_Empty_Label);

			pointerView.GetLabelNameView().setText(labelName);
			pointerView.GetProductView().setText(productData.GetProduct());
			
			String sRenewDate;
			boolean bRecurringBilling = productData.isRecurringBilling();
			if(bRecurringBilling) {
				sRenewDate = getContext().getString(R.string.Select_Product_ExpireDateRecurringBilling);
			} else {
				int nDayDate = productData.GetExpireDay();
				sRenewDate = nDayDate > 0
						? getContext().getString(R.string.Select_Product_ExpireDateFormat, productData.GetDateExpire(), nDayDate)
						: (nDayDate == 0  ? getContext().getString(R.string.Select_Product_ExpireDateFormat_Today, productData.GetDateExpire())
						: getContext().getString(R.string.Select_Product_ExpireDateFormat_Expired, productData.GetDateExpire()));
			}
			pointerView.GetExpireDateView().setText(sRenewDate);

			if(productData.GetExpireDay() <= 7 && !bRecurringBilling) {
				pointerView.GetBuyView().setVisibility(View.VISIBLE);
				pointerView.GetBuyView().setBackgroundResource(R.xml.btn_home_navi);
				pointerView.GetBuyView().setText(R.string.Select_Product_Date_Renew);
				pointerView.GetBuyView().setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						Message msg = handler.obtainMessage();
						msg.what = 24;
						msg.obj = "Mobile";
						handler.sendMessage(msg);
					}
				});
			} else {
				pointerView.GetBuyView().setVisibility(View.GONE);
			}
		} 
		else if("None".equalsIgnoreCase(productType)) {
			// Passing false hides the product details and forces the Buy button visible, so the
			// row only offers a purchase.
			setProductVisibility(pointerView, false);
			pointerView.GetUsedTimeBgView().setImageResource(R.drawable.home_none_bg);
			pointerView.GetLabelNameView().setText(R.string.Select_Product_Empty);
			pointerView.GetLabelNameView().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.Font_Default));
			pointerView.GetBuyView().setBackgroundResource(R.xml.btn_home_orange);
			pointerView.GetBuyView().setText(R.string.Select_Product_Buy);
			pointerView.GetBuyView().setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// Records the analytics event before asking the handler to start the purchase.
					xkAnalytics.SendEvent(R.string.Analytics_Event_Category_ProductSelect, 
											R.string.Analytics_Event_Action_Button, 
											R.string.Analytics_Event_Label_ProductSelect_Buy_License);
					Message msg = handler.obtainMessage();
					msg.what = 24;
					msg.obj = "";
					handler.sendMessage(msg);
				}
			});
		}
			
		// Replaced on every bind so a recycled row never acts on a previous item's data.
		view.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// "None" rows and expired products (expireDay below 0) ignore taps; expireDay 0
				// still opens.
				if("None".equalsIgnoreCase(productType) || productData.GetExpireDay() < 0)
					return;
				
				// A missing serial or uninstalled status only shows an information dialog and
				// never launches.
				if("".equals(productData.GetSerial()) || "Uninstall".equals(productData.GetStatus())) {
					new xkDialog.Builder(context)
					.SetMessage(R.string.Product_Not_Serial)
					.SetOnClickLeftBtnListener(R.string.Message_OK, null)
					.Show();
				}
				else {
					// The incapacitated state warns first. OK cancels the dialog, and
					// launchProduct runs in the cancel listener, so the product opens once the
					// dialog is cancelled.
					if(productData.IsIncapacitate()) {
						int messageId = 0;
						if("Mobile".equalsIgnoreCase(productType))
							messageId = R.string.Select_Incapacitate_Mobile_Message;
						else if("PC".equalsIgnoreCase(productType))
							messageId = R.string.Select_Incapacitate_PC_Message;
						
						new xkDialog.Builder(context)
						.SetMessage(messageId)
						.SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						})
						.SetOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								launchProduct(productType, productData);
								dialog.dismiss();
							}
						})
						.Show();
					}
					else {
						launchProduct(productType, productData);
					}
				}
			}
		});
		
		return view;
	}
	
	/**
	 * Types other than "Mobile" and "PC" do nothing. The loading view is shown on the caller's
	 * thread while GetDashboardData runs on a new thread. Its result is stored in xkInfo before
	 * the activity starts, so the activity can read it. The activity is started through a
	 * main-looper Handler, and the "Incapacitate" extra carries the flag.
	 */
	private void launchProduct(final String productType, final ProductData productData) {
		if("Mobile".equalsIgnoreCase(productType)) {
			xkLoading.ShowLoadingView(true);
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						xkInfo.SetSelectProductData(Activity_Main.GetDashboardData(productData.GetProduct(), productData.GetSerial()));
						Handler h = new Handler(Looper.getMainLooper());
						h.post(new Runnable() {
							@Override
							public void run() {
								xkLoading.ShowLoadingView(false);
								Intent intent = new Intent(context, Activity_Main.class);
								intent.putExtra("Incapacitate", productData.IsIncapacitate());
								context.startActivity(intent);
							}
						});
					} catch (xkException e) {
						Message msg = handler.obtainMessage();
						msg.what = e.GetErrorType();
						msg.obj = e.GetErrorMessage();
						handler.sendMessage(msg);
					}
				}
			}).start();
		}
		else if("PC".equalsIgnoreCase(productType)) {
			xkLoading.ShowLoadingView(true);
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						xkInfo.SetSelectProductData(Activity_Main_PC.GetDashboardData(productData.GetProduct(), productData.GetSerial()));
						Handler h = new Handler(Looper.getMainLooper());
						h.post(new Runnable() {
							@Override
							public void run() {
								xkLoading.ShowLoadingView(false);
								Intent intent = new Intent(context, Activity_Main_PC.class);
								intent.putExtra("Incapacitate", productData.IsIncapacitate());
								context.startActivity(intent);
							}
						});
					} catch (xkException e) {
						Message msg = handler.obtainMessage();
						msg.what = e.GetErrorType();
						msg.obj = e.GetErrorMessage();
						handler.sendMessage(msg);
					}
				}
			}).start();
		}
	}
	
	/**
	 * With true it shows the icon, usage time and product info and hides the empty image, but
	 * leaves the Buy button to the caller. With false it reverses that and forces Buy visible.
	 */
	private void setProductVisibility(PointerView pointerView, boolean enable) {
		if(enable) {
			pointerView.GetUsedTimeNoneView().setVisibility(View.GONE);
			
			pointerView.GetUsedTimeIconView().setVisibility(View.VISIBLE);
			pointerView.GetUsedTimeView().setVisibility(View.VISIBLE);
			pointerView.GetProductInfoView().setVisibility(View.VISIBLE);
		}
		else {
			pointerView.GetUsedTimeNoneView().setVisibility(View.VISIBLE);
			
			pointerView.GetUsedTimeIconView().setVisibility(View.GONE);
			pointerView.GetUsedTimeView().setVisibility(View.GONE);
			pointerView.GetProductInfoView().setVisibility(View.GONE);
			pointerView.GetBuyView().setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * One instance per inflated row, stored in its tag. Each getter calls findViewById once on
	 * first use and then returns the cached child view.
	 */
	private class PointerView {
		private View rootView = null;
		private TextView usedTimeView = null;			// 사용된 시간을 표시할 TextView
		private TextView labelNameView = null;			// 라벨 명을 표시할 TextView
		private TextView productView = null;			// 모델 명을 표시할 TextView
		private TextView expireDateView = null;			// 유효 기한을 표시할 TextView
		private LinearLayout productInfoView = null;	// 제품 정보를 표시할 레이아웃
		private ImageView usedTimeBgView = null;		// 제품 타입마다의 사용된 시간 배경을 표시할 ImageView
		private ImageView usedTimeIconView = null;		// 제품 타입마다의 사용된 시간 아이콘을 표시할 ImageView
		private ImageView usedTimeNoneView = null;		// 제품의 사용된 시간이 비어있는 상태를 표시할 ImageView
		private Button buyView = null;					// 구입, 갱신 버튼

		public PointerView(View _rootView) {
			rootView = _rootView;
		}
		
		/**
		 * The lookup happens only while the field is null, so later binds of a recycled row skip
		 * the search.
		 */
		public TextView GetUsedTimeView() {
			if(usedTimeView == null)
				usedTimeView = (TextView)rootView.findViewById(R.id.tv_Product_UsedTime);
			
			return usedTimeView;
		}
		
		public TextView GetLabelNameView() {
			if(labelNameView == null)
				labelNameView = (TextView)rootView.findViewById(R.id.tv_Product_Label);
			
			return labelNameView;
		}
		
		public TextView GetProductView() {
			if(productView == null)
				productView = (TextView)rootView.findViewById(R.id.tv_Product);
			
			return productView;
		}
		
		public TextView GetExpireDateView() {
			if(expireDateView == null)
				expireDateView = (TextView)rootView.findViewById(R.id.tv_Product_ExpireDate);
			
			return expireDateView;
		}
		
		public ImageView GetUsedTimeBgView() {
			if(usedTimeBgView == null)
				usedTimeBgView = (ImageView)rootView.findViewById(R.id.iv_Product_UsedTime_Bg);
			
			return usedTimeBgView;
		}
		
		public ImageView GetUsedTimeIconView() {
			if(usedTimeIconView == null)
				usedTimeIconView = (ImageView)rootView.findViewById(R.id.iv_Product_UsedTime_Icon);
			
			return usedTimeIconView;
		}
		
		public ImageView GetUsedTimeNoneView() {
			if(usedTimeNoneView == null)
				usedTimeNoneView = (ImageView)rootView.findViewById(R.id.iv_Product_UsedTime_None);
			
			return usedTimeNoneView;
		}
		
		/** @return 라이센스 구입, 라이센스 갱신 버튼 뷰 */
		public Button GetBuyView() {
			if(buyView == null)
				buyView = (Button)rootView.findViewById(R.id.btn_Product_Buy);

			return buyView;
		}
		
		public LinearLayout GetProductInfoView() {
			if(productInfoView == null)
				productInfoView = (LinearLayout)rootView.findViewById(R.id.layout_Product_Info);
			
			return productInfoView;
		}
	}
}
