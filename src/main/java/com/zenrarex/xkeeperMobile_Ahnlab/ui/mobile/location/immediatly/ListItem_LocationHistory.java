/*
 * Adapter for a location history list. It maps each LocationData to a row inflated from one layout
 * that has two sections. Items whose number is -1 get the "now" section and all other items get
 * the "prev" section, with the unused section hidden. Each row keeps its child-view lookups in a
 * holder stored as the view's tag. getItem reverses positions while reverse is set, so getView and
 * callers see the list end-first. When a prev item has no address, an AsyncTask looks the
 * coordinates up in a Realm cache, asks KakaoLocalApi on a miss and stores the answer, then writes
 * the text only if the address view still carries the task's position.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.immediatly;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile.retrofit.KakaoLocalApi;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.realm.geocodeAddress.GeocodeAddress;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

public class ListItem_LocationHistory extends ArrayAdapter<LocationData>
{
	private Context context = null;

	/**
	 * Holder that looks up each child view on first request and then keeps it, so rebinding a
	 * recycled row does not repeat findViewById.
	 */
	private class PointerView
	{
		private View view = null;
		private LinearLayout layoutPrev = null;
		private LinearLayout layoutNow = null;

		private LinearLayout lineViewPrev = null;
		private LinearLayout lineViewNow = null;
		private LinearLayout paddingViewNow = null;
		private LinearLayout paddingHeaderPrev = null;
		private LinearLayout paddingFooterPrev = null;

		private TextView numberPrev = null;
		private TextView datePrev = null;
		private TextView addressPrev = null;

		private TextView numberNow = null;
		private TextView dateNow = null;
		private TextView addressNow = null;

		public PointerView(View view)
		{
			this.view = view;
		}
		public LinearLayout GetLayout_Prev()
		{
			if (layoutPrev == null)
				layoutPrev = (LinearLayout) view.findViewById(R.id.ll_Location_Prev);
			return layoutPrev;
		}
		public LinearLayout GetLayout_Now()
		{
			if (layoutNow == null)
				layoutNow = (LinearLayout) view.findViewById(R.id.ll_Location_Now);
			return layoutNow;
		}
		public TextView GetNumber_Prev()
		{
			if (numberPrev == null)
				numberPrev = (TextView) view.findViewById(R.id.tv_LocationNumber_Prev);
			return numberPrev;
		}
		public TextView GetDate_Prev()
		{
			if(datePrev == null)
				datePrev = (TextView) view.findViewById(R.id.tv_LocationDate_Prev);
			return datePrev;
		}
		public TextView GetDate_Now()
		{
			if(dateNow == null)
				dateNow = (TextView) view.findViewById(R.id.tv_LocationDate_Now);
			return dateNow;
		}
		public TextView GetAddress_Prev()
		{
			if (addressPrev == null)
				addressPrev = (TextView) view.findViewById(R.id.tv_LocationAddress_Prev);
			return addressPrev;
		}
		public TextView GetAddress_Now()
		{
			if (addressNow == null)
				addressNow = (TextView) view.findViewById(R.id.tv_LocationAddress_Now);
			return addressNow;
		}

		public LinearLayout GetLineView()
		{
			if(lineViewPrev == null)
				lineViewPrev = (LinearLayout) view.findViewById(R.id.ll_location_view_prev_line);
			return lineViewPrev;
		}
		public LinearLayout GetNowLineView()
		{
			if(lineViewNow == null)
				lineViewNow = (LinearLayout) view.findViewById(R.id.ll_location_now_line);
			return lineViewNow;
		}
		public LinearLayout GetNowPaddingView()
		{
			if (paddingViewNow == null)
				paddingViewNow = (LinearLayout) view.findViewById(R.id.ll_location_now_padding);
			return paddingViewNow;
		}

		public LinearLayout GetPrevPaddingHeaderView()
		{
			if(paddingHeaderPrev == null)
				paddingHeaderPrev = (LinearLayout) view.findViewById(R.id.ll_location_prev_padding_header);
			return paddingHeaderPrev;
		}
		public LinearLayout GetPrevPaddingFooterView()
		{
			if (paddingFooterPrev == null)
				paddingFooterPrev = (LinearLayout) view.findViewById(R.id.ll_location_prev_padding_footer);
			return paddingFooterPrev;
		}
	}

	/**
	 * True by default, so display position 0 shows the last element of the backing list.
	 */
	private boolean reverse = true;   // 역방향 보여주기로 설정시

	public ListItem_LocationHistory(Context context, ArrayList<LocationData> objects)
	{
		super(context, 0, objects);

		this.context = context;
	}

	public void SetReverse(boolean reverse)
	{
		this.reverse = reverse;
	}

	public boolean IsReverse()
	{
		return this.reverse;
	}

	@Override
	public int getCount()
	{
		return super.getCount();
	}

	@Override
	public LocationData getItem(int position)
	{
		// With 5 items and reverse on, position 0 maps to index 4 and position 4 maps to index 0.
		// getView's first-row and last-row checks use display positions, so the decorations follow
		// the reversed order.
		position = this.reverse ? getCount() - position - 1 : position;
		return super.getItem(position);
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent)
	{
		LocationData item = getItem(position);

		View view = null;
		PointerView pointerView = null;

		// A new row is inflated only when no recycled view is offered, and the holder travels with
		// the view as its tag. Every visibility below is set explicitly because a recycled view
		// keeps the state of its previous item.
		if (converView == null)
		{
			view = LayoutInflater.from(this.context).inflate(R.layout.listitem_locationhistoryprev, parent, false);
			pointerView = new PointerView(view);
			view.setTag(pointerView);
		}
		else
		{
			view = converView;
			pointerView = (PointerView)view.getTag();
		}

		// A null item counts as number 0 and so takes the prev branch. Only a number of -1 selects
		// the "now" section.
		if (((item != null) ? item.getnNumber() : 0) == -1)
		{
			// Top padding appears only on the first displayed row. On the last row the connecting
			// line is made INVISIBLE, which hides it but keeps its space.
			if (position == 0)
				pointerView.GetNowPaddingView().setVisibility(View.VISIBLE);
			else
				pointerView.GetNowPaddingView().setVisibility(View.GONE);

			if (position == getCount() - 1)
				pointerView.GetNowLineView().setVisibility(View.INVISIBLE);
			else
				pointerView.GetNowLineView().setVisibility(View.VISIBLE);

			pointerView.GetLayout_Now().setVisibility(View.VISIBLE);
			pointerView.GetLayout_Prev().setVisibility(View.GONE);

			String strDate = (item != null) ? item.getStrTimeStamp() : "";

			pointerView.GetDate_Now().setText(strDate);

			String strAddress = (item != null) ? item.getStrAddress() : "";
			if(!strAddress.isEmpty())
				pointerView.GetAddress_Now().setText(strAddress);
			else
				pointerView.GetAddress_Now().setText(R.string.Location_Address_Init);
		}
		else
		{
			if (position == 0)
				pointerView.GetPrevPaddingHeaderView().setVisibility(View.VISIBLE);
			else
				pointerView.GetPrevPaddingHeaderView().setVisibility(View.GONE);

			// The last row drops its connecting line and shows the footer padding instead. Every
			// other row does the reverse.
			if (position == getCount() - 1)
			{
				pointerView.GetLineView().setVisibility(View.INVISIBLE);
				pointerView.GetPrevPaddingFooterView().setVisibility(View.VISIBLE);
			}
			else
			{
				pointerView.GetLineView().setVisibility(View.VISIBLE);
				pointerView.GetPrevPaddingFooterView().setVisibility(View.GONE);
			}

			pointerView.GetLayout_Now().setVisibility(View.GONE);
			pointerView.GetLayout_Prev().setVisibility(View.VISIBLE);

			String strNumber = "";
			int nNumber = 0;
			String strDate = "";
			String strAddress = "";

			if (item != null)
			{
				nNumber = item.getnNumber();
				strNumber = String.valueOf(nNumber);
				strDate = item.getStrTimeStamp();
				strAddress = item.getStrAddress();
			}

			pointerView.GetNumber_Prev().setText(strNumber);
			pointerView.GetDate_Prev().setText(strDate);

			// The tag is set on every bind, before the text. This lets a finishing AddressTask
			// tell whether this TextView has since been rebound to another position.
			pointerView.GetAddress_Prev().setTag(Integer.valueOf(position));
			if(!strAddress.isEmpty())
				pointerView.GetAddress_Prev().setText(strAddress);
			else
			{
				// On API 11 and later, SERIAL_EXECUTOR runs the lookups one at a time in
				// submission order. Older versions use plain execute.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
					new AddressTask(position, pointerView.GetAddress_Prev(), nNumber).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, item);
				else
					new AddressTask(position, pointerView.GetAddress_Prev(), nNumber).execute(item);
			}
		}
		return view;
	}

	/**
	 * Static and holding the TextView only through a WeakReference, so a pending lookup does not
	 * keep the row's view from being collected.
	 */
	private static class AddressTask extends AsyncTask<LocationData, Integer, String>
	{
		final int position;
		final WeakReference<TextView> viewRef;
		final int number;

		AddressTask(int position, TextView view, int number)
		{
			this.position = position;
			this.viewRef = new WeakReference<TextView>(view);
			this.number = number;
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();

			TextView view = viewRef.get();
			if (view != null)
			{
				// Shows the placeholder text only while the view still belongs to this task's
				// position.
				int nPosition = (int)view.getTag();
				if (this.position == nPosition)
					view.setText(R.string.Location_Address_Init);
			}
		}

		@Override
		protected String doInBackground(LocationData... params)
		{
			return loadAddress(params);
		}

		@Override
		protected void onPostExecute(String result)
		{
			showAddress(result);
		}

		/**
		 * Runs on the background thread through doInBackground. The cache key is "%f,%f" of
		 * longitude then latitude, so longitude 127.0 and latitude 37.5 give
		 * "127.000000,37.500000". The API call takes latitude first. On a miss, the fetched
		 * address is stored under the key inside a transaction. If storing throws, the transaction
		 * is cancelled but the address is still returned. If the view has already been collected,
		 * "" is returned without any lookup.
		 */
		protected String loadAddress(LocationData... params)
		{
			String result = "";

			TextView view = viewRef.get();
			if (view != null)
			{
				xkMan man = (xkMan) view.getContext().getApplicationContext();
				Realm realm = man.getRealm();

				String strPos = String.format(Locale.getDefault(), "%f,%f", params[0].getnLongitude(), params[0].getnLatitude());
				GeocodeAddress geocodeAddress = realm.where(GeocodeAddress.class).equalTo("latlng", strPos).findFirst();
				if (geocodeAddress == null)
				{
					String address = KakaoLocalApi.INSTANCE.getGeoCoordToAddress(params[0].getnLatitude(), params[0].getnLongitude());

					realm.beginTransaction();
					try
					{
						GeocodeAddress newAddress = realm.createObject(GeocodeAddress.class, strPos);
						newAddress.address = address;
						newAddress.latitude = params[0].getnLatitude();
						newAddress.longtitude = params[0].getnLongitude();
						realm.commitTransaction();
					}
					catch (Exception e)
					{
						realm.cancelTransaction();
					}
					result = address;
				}
				else
					result = geocodeAddress.address;
			}

			return result;
		}

		/**
		 * Runs on the UI thread from onPostExecute. The result is written only if the tag still
		 * equals this task's position, so a stale lookup cannot overwrite a row that was rebound.
		 */
		protected void showAddress(String result)
		{
			super.onPostExecute(result);

			TextView view = viewRef.get();
			if (view != null)
			{
				int nPosition = (int)view.getTag();
				if (this.position == nPosition)
					view.setText(result);
			}
		}
	}
}
