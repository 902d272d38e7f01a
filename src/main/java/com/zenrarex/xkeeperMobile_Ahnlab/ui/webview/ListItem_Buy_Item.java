/*
 * List adapter that shows only each CartItem's title, reusing recycled row views through a holder
 * stored in the row's tag.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.webview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

import java.util.ArrayList;

//----------------------------------------------------------------------------------------------------
// 구매하기 상품 리스트 아이템
//----------------------------------------------------------------------------------------------------
public class ListItem_Buy_Item extends ArrayAdapter<CartItem>
{
	/**
	 * Row holder that looks up the title view once and caches it for later binds of the same row.
	 */
	private class PointerView
	{
		private View itemView		= null;
		private TextView itemText	= null;

		public PointerView( View item ) { itemView = item; }

		public TextView GetItemView()
		{
			if ( itemText == null ) itemText = (TextView)itemView.findViewById(R.id.tv_Buy_Item);
			return itemText;
		}
	}

	private	Context			context		= null;

	/**
	 * Resource id 0 is passed because getView inflates its own row layout.
	 */
	public ListItem_Buy_Item( Context context, ArrayList<CartItem> list ){ super(context, 0, list); this.context = context; }
	/*-----------------------------------------------------------------------------------------------*/
	@Override	public View	getView( int position, View convertView, ViewGroup parent )
	{
		PointerView pointerView = null;
		CartItem item = getItem(position);

		// A new row is inflated without attaching it, since the list adds it; a recycled row
		// brings its holder back from the tag.
		if ( convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate( R.layout.listitem_buy_item, parent, false);
			pointerView = new PointerView( convertView );
			convertView.setTag(pointerView);
		}
		else
			pointerView = (PointerView)convertView.getTag();
		/*-----------------------------------------------------------------------------------*/
		pointerView.GetItemView().setText( item.GetTitle() );
		return convertView;
	}
}
