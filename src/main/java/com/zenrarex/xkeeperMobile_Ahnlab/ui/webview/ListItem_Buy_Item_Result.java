/*
 * Cart list adapter that shows each line's type label, period, formatted price and count, with
 * plus and minus buttons that change counts in place. After every change it refreshes the list and
 * sends message 1102 to the handler supplied by its owner. The summary methods walk the current
 * items to check for recurring billing, total the price and build the cart JSON.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.webview;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.http.xkJSONWriter;
import com.zenrarex.xkeeperMobile_Ahnlab.R;

import java.text.NumberFormat;
import java.util.ArrayList;

//----------------------------------------------------------------------------------------------------
// 구매하기 상품 리스트 아이템
//----------------------------------------------------------------------------------------------------
public class ListItem_Buy_Item_Result extends ArrayAdapter<CartResult>
{
	/**
	 * Row holder that looks up each of the six views on first use and caches it.
	 */
	private class PointerView
	{
		private View itemView		= null;
		private TextView typeText	= null;
		private TextView periodText	= null;
		private TextView priceText	= null;
		private TextView countText	= null;
		private ImageButton minusButton	= null;
		private ImageButton plusButton	= null;

		public PointerView( View item ) { itemView = item; }

		public TextView GetTypeView()
		{
			if ( typeText == null ) typeText = (TextView)itemView.findViewById(R.id.tv_Buy_Type);
			return typeText;
		}

		public TextView GetPeriodView()
		{
			if ( periodText == null ) periodText = (TextView)itemView.findViewById(R.id.tv_Buy_Period);
			return periodText;
		}

		public TextView GetPriceView()
		{
			if ( priceText == null ) priceText = (TextView)itemView.findViewById(R.id.tv_Buy_Price);
			return priceText;
		}

		public TextView GetCountView()
		{
			if ( countText == null ) countText = (TextView)itemView.findViewById(R.id.tv_Buy_Count);
			return countText;
		}

		public ImageButton GetBtnPlusView()
		{
			if ( plusButton == null ) plusButton = (ImageButton)itemView.findViewById(R.id.ibtn_Buy_Count_Plus);
			return plusButton;
		}

		public ImageButton GetBtnMinusView()
		{
			if ( minusButton == null ) minusButton = (ImageButton)itemView.findViewById(R.id.ibtn_Buy_Count_Minus);
			return minusButton;
		}
	}

	private	Context			context		= null;
	private	Handler			handler		= null;

	/**
	 * Receives an empty message 1102 after every count change made by the row buttons.
	 */
	public ListItem_Buy_Item_Result( Context context, ArrayList<CartResult> list, Handler handler ){ super(context, 0, list); this.context = context; this.handler = handler; }
	/*-----------------------------------------------------------------------------------------------*/
	@Override	public View	getView( final int position, View convertView, ViewGroup parent )
	{
		PointerView pointerView = null;
		final CartResult item = getItem(position);

		if ( convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate( R.layout.listitem_buy_result, parent, false);
			pointerView = new PointerView( convertView );
			convertView.setTag(pointerView);
		}
		else
			pointerView = (PointerView)convertView.getTag();
		/*-----------------------------------------------------------------------------------*/
		String	type			= "";

		// Any type other than PC or Mobile leaves the label empty.
		if ( "PC".equalsIgnoreCase( item.GetType() ) )			type = "PC용";
		else if ( "Mobile".equalsIgnoreCase( item.GetType() ) )	type = "모바일용";

		pointerView.GetTypeView().setText( type );
		pointerView.GetPeriodView().setText( item.GetPeriod() );

		// Uses the default locale's number grouping; for example, 12000 becomes 12,000원 where
		// commas group digits.
		String price			= NumberFormat.getInstance().format(item.GetPrice()) + "원";
		pointerView.GetPriceView().setText( price );
		pointerView.GetCountView().setText( String.valueOf(item.GetCount()) );

		// Listeners are set again on every bind because recycled rows move to new positions.
		pointerView.GetBtnPlusView().setOnClickListener(new View.OnClickListener(){
			@Override public void onClick(View v)
			{
				// Recurring-billing lines cannot be increased; the tap is ignored and no message
				// is sent.
				if ( getItem(position).IsRecurringBilling() )
					return;

				getItem(position).SetCount( item.GetCount() + 1 );
				notifyDataSetChanged();
				handler.sendEmptyMessage( 1102 );
			}
		});

		pointerView.GetBtnMinusView().setOnClickListener(new View.OnClickListener(){
			@Override public void onClick(View v)
			{
				// A count of 1 drops to 0 and removes the line; for example, a count of 3 becomes
				// 2 instead.
				int itemCount = item.GetCount() - 1;
				if ( itemCount == 0 )
					remove( item );
				else
					getItem(position).SetCount( itemCount );

				notifyDataSetChanged();
				handler.sendEmptyMessage( 1102 );
			}
		});

		return convertView;
	}

	/**
	 * True as soon as any line is recurring; an empty list gives false.
	 */
	public boolean IsRecurringBilling()
	{
		for ( int i = 0; i < getCount(); i++ )
		{
			if ( getItem(i).IsRecurringBilling() )
				return true;
		}

		return false;
	}

	/**
	 * Sums count times price over all lines; for example, 2 × 10000 plus 1 × 5000 gives 25000, and
	 * an empty cart gives 0.
	 */
	public int	GetTotalPrice()
	{
		int totalPrice		= 0;

		for ( int i = 0; i < getCount(); i++ )
			totalPrice += ( getItem(i).GetCount() * getItem(i).GetPrice() );

		return totalPrice;
	}

	public String	GetBuyItemListToJSON()
	{
		xkJSONWriter	writer	= new xkJSONWriter();

		writer.CreateTag( "Cart" );

		// Each line adds one array entry under Cart that holds its sale id and count as strings.
		for ( int i = 0; i < getCount(); i++ )
		{
			writer.AddItem( "Sale", String.valueOf(getItem(i).GetSaleID()) );
			writer.AddItem( "Count", String.valueOf(getItem(i).GetCount()) );
			writer.InsertArray();
		}

		writer.CloseTag();

		return writer.GetJSONData();
	}
}
