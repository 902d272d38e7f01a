/*
 * Shows one product's dashboard: allowed and used time, a top-five app usage graph and list, a
 * square allowed-time graph, and one status row per module. Its data comes from the fragment
 * arguments, which carry a DashBoardData, an optional FavoriteData and a reload flag. Graphs are
 * drawn from a one-shot global layout listener, because view sizes are only known after layout. To
 * refresh, loadDashboard fetches new data on a worker thread and stores it in dashBoardData. It
 * then posts code 25 or an error code to handleMessage, which redraws the views or shows a dialog.
 * A reload is started by the reload flag, by tapping the allowed-time graph, or by every resume
 * after the first.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.FavoriteData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 모바일 메인
 * 그래프 그리는 부분은 레이아웃이 잡힌 뒤(onActivityCreated의 GlobalLayout)에 처리함
 */

public class Fragment_Main extends LegacyFragment implements View.OnClickListener, OnHandlerMessage
{
	public static final String TAG = "Main";

	/**
	 * Carries results from the loader thread to handleMessage on this fragment; the message codes
	 * are interpreted only there.
	 */
	private xkHandler handler = new xkHandler(this);
	private ScrollView rootScrollView = null;

	//제품
	private DashBoardData dashBoardData;

	private TextView blockTimeText = null;
	private TextView usedHourText = null;
	private TextView usedMinText = null;
	private TextView usedGraphText = null;
	private TextView usedGraphMinText = null;
	private UsedAppGraph reportGraph;
	private ImageView mainImage = null;
	private AllowTimeGraph allowTimeGraph;

	private FavoriteData favoriteData;

	//첫 onResume에서는 대시보드 재조회를 건너뜀
	private boolean firstResume = true;
	private View rootView;
	/**
	 * A one-shot flag read from the arguments and cleared in initViews, so the requested reload
	 * runs only once per fragment instance.
	 */
	private boolean reloadRequested = false;

	public static Fragment_Main newInstance(DashBoardData dashBoardData)
	{
		return newInstance(dashBoardData, null);
	}

	public static Fragment_Main newInstance(DashBoardData dashBoardData, FavoriteData favoriteData)
	{
		return newInstance(favoriteData, dashBoardData, false);
	}

	public static Fragment_Main newInstance(DashBoardData dashBoardData, boolean reload)
	{
		return newInstance(null, dashBoardData, reload);
	}

	/**
	 * All overloads end here. A null favoriteData puts the fragment in global-selection mode,
	 * where loaded data is also written to xkInfo. onCreate reads these three keys back.
	 */
	public static Fragment_Main newInstance(FavoriteData favoriteData, DashBoardData dashBoardData, boolean reload)
	{
		Fragment_Main f = new Fragment_Main();
		Bundle args = new Bundle();
		args.putParcelable("LegacyFragment.EXTRA_FAVORITE", favoriteData);
		args.putParcelable("LegacyFragment.EXTRA_DASHBOARD", dashBoardData);
		args.putBoolean("Fragment_Main.EXTRA_RELOAD", reload);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// If resolveArguments returns null, the fields keep their defaults: dashBoardData and
		// favoriteData stay null and no reload is requested.
		Bundle args = resolveArguments(savedInstanceState);
		if (args != null) {
			favoriteData = args.getParcelable("LegacyFragment.EXTRA_FAVORITE");
			dashBoardData = args.getParcelable("LegacyFragment.EXTRA_DASHBOARD");
			reloadRequested = args.getBoolean("Fragment_Main.EXTRA_RELOAD");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.layout_main_mobile, container, false);

		// Views are bound only when there is a product to show; otherwise the bare layout is
		// returned. onActivityCreated uses the same test before drawing graphs.
		if (xkInfo.GetSelectProductData() != null || favoriteData != null) {
			initViews(rootView);
			xkAnalytics.SendPage(R.string.Analytics_Mobile_Main);
		}

		return rootView;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		xkMan.FinishImageLoader();
	}

	private void initViews(View root)
	{
		// The title view belongs to the host activity's layout, so it is looked up through
		// getActivity() rather than in root.
		TextView headerText = (TextView) getActivity().findViewById(R.id.tv_Title);
		headerText.setText(dashBoardData.GetLabel());

		blockTimeText = (TextView) root.findViewById(R.id.tvBlockTime);
		usedHourText = (TextView) root.findViewById(R.id.tv_UsedTime_Hour);
		usedMinText = (TextView) root.findViewById(R.id.tv_UsedTime_Min);
		reportGraph = (UsedAppGraph) root.findViewById(R.id.iv_ReportGraph);
		allowTimeGraph = (AllowTimeGraph) root.findViewById(R.id.iv_AllowTime_Graph);
		allowTimeGraph.setOnClickListener(this);

		rootScrollView = (ScrollView) root.findViewById(R.id.layout_root);

		usedGraphText = (TextView) root.findViewById(R.id.tv_UsedTime_Graph);
		usedGraphMinText = (TextView) root.findViewById(R.id.tv_UsedTime_Graph_Min);

		mainImage = (ImageView) root.findViewById(R.id.iv_Main_Img);
		// This must follow the findViewById calls above, because updateTimeViews writes to all of
		// those text views and to mainImage.
		updateTimeViews();

		//모듈 정보 설정
		RefreshModuleOptions();

		if (reloadRequested) {
			reloadRequested = false;

			String productId;
			String serial;

			// A favorite takes precedence over the dashboard data when choosing which product and
			// serial to reload.
			if (favoriteData != null) {
				productId = favoriteData.GetProduct();
				serial = favoriteData.GetSerial();

			} else {
				productId = dashBoardData.GetProduct();
				serial = dashBoardData.GetSerial();
			}
			loadDashboard(productId, serial);
		}
	}

	/**
	 * Looks up its layouts through the activity rather than rootView. A non-empty top-app list
	 * rebuilds the rows, graph and list; an empty one shows only the empty placeholder.
	 */
	public void ShowGraph()
	{
		ArrayList<Integer> rateList = new ArrayList<Integer>();
		int listCount = dashBoardData.GetTop5AppList().size();

		LinearLayout detailLayout = (LinearLayout) getActivity().findViewById(R.id.layout_TopApp5_Info);
		LinearLayout emptyLayout = (LinearLayout) getActivity().findViewById(R.id.layout_empty);

		if (listCount > 0) {
			detailLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);

			//상위 5개 앱 사용 상세 내역 업데이트시 이전 자식 삭제 후 추가
			LinearLayout topApp5View = (LinearLayout) getActivity().findViewById(R.id.layout_TopApp5);
			// Clearing old rows matters because handleMessage calls this again after each reload,
			// and rows would otherwise pile up.
			if(topApp5View.getChildCount() > 0) {
				topApp5View.removeAllViews();
			}

			for (int i = 0; i < listCount; i++) {
				// Rates are collected in list order, so graph bars line up with the rows added
				// below.
				rateList.add(Integer.valueOf(dashBoardData.GetTop5AppList().get(i).GetRate()));

				// If GetNO does not parse as an int, for example an empty string, the row gets -1;
				// "3" gives 3.
				int no = -1;
				try {
					no = Integer.parseInt(dashBoardData.GetTop5AppList().get(i).GetNO());
				} catch (Exception e) {

				}
				String label = dashBoardData.GetTop5AppList().get(i).GetLabel();


				Layout_TopApp5 newItem = new Layout_TopApp5(getActivity(), no, label);
				topApp5View.addView(newItem);
			}
			reportGraph.ShowGraph(rateList);

			ListView listView = (ListView) getActivity().findViewById(R.id.lv_AppTop5);
			ListItem_TopApp5 adapter = new ListItem_TopApp5(getActivity(), dashBoardData.GetTop5AppList());
			listView.setAdapter(adapter);
			// Fixes the list's height to the sum of its rows so every item is shown without the
			// list scrolling on its own.
			fitListViewHeight(adapter, listView);

		} else {

			detailLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Makes the graph square by shrinking the longer side to the shorter one; 300×200 becomes
	 * 200×200. It relies on real sizes, so it runs only from the layout listener or after a
	 * reload.
	 */
	private void updateAllowTimeGraph()
	{
		int height = allowTimeGraph.getHeight();
		int width = allowTimeGraph.getWidth();

		if (width != height) {

			if (width > height) {

				width = height;

			} else {

				height = width;
			}

			ViewGroup.LayoutParams params = allowTimeGraph.getLayoutParams();
			params.width = width;
			params.height = height;
			allowTimeGraph.setLayoutParams(params);
		}

		allowTimeGraph.ShowGraph(dashBoardData.GetUseableTime(), dashBoardData.GetUsedTime());
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {
			case R.id.iv_AllowTime_Graph:
				String productId;
				String serial;

				if (favoriteData != null) {
					productId = favoriteData.GetProduct();
					serial = favoriteData.GetSerial();

				} else {
					productId = dashBoardData.GetProduct();
					serial = dashBoardData.GetSerial();
				}

				loadDashboard(productId, serial);
				break;
		}
	}

	/**
	 * On success, the worker thread replaces dashBoardData and then sends 25. On an xkException,
	 * the error type becomes msg.what and the message text becomes msg.obj, which handleMessage
	 * reads with toString(). Other exception types are not caught here.
	 */
	private void loadDashboard(final String product, final String serial)
	{
		xkLoading.ShowLoadingView(true);
		Thread thread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try {
					DashBoardData nextDashboardData = Activity_Main.GetDashboardData(product, serial);

					// 즐겨찾기 아니면, 전역 데이터 업데이트
					if (favoriteData == null) {
						xkInfo.SetSelectProductData(nextDashboardData);
					}

					// The field is set before 25 is sent. In global mode, handleMessage then
					// re-reads xkInfo, which holds the same object set just above.
					dashBoardData = nextDashboardData;

					handler.sendEmptyMessage(25);

				} catch (xkException ex) {
					Message msg = handler.obtainMessage();
					msg.what = ex.GetErrorType();
					msg.obj = ex.GetErrorMessage();
					handler.sendMessage(msg);
				}
			}
		});

		thread.start();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		if (xkInfo.GetSelectProductData() != null || favoriteData != null) {
			// Drawing waits for the first global layout so that getWidth and getHeight are
			// non-zero. The listener removes itself, so later redraws come only from
			// handleMessage.
			ViewTreeObserver viewTreeObserver = getView().getViewTreeObserver();
			viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
			{
				@Override
				public void onGlobalLayout()
				{
					ShowGraph();
					updateAllowTimeGraph();
					rootScrollView.smoothScrollTo(rootScrollView.getLeft(), rootScrollView.getTop());
					getView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
			});
		}
	}


	@Override
	public void onResume()
	{
		super.onResume();

		if (firstResume) {
			firstResume = false;
		} else {
			// Every resume after the first reloads, picking the favorite's product and serial
			// before the dashboard's.
			String productId;
			String serial;

			if (favoriteData != null) {
				productId = favoriteData.GetProduct();
				serial = favoriteData.GetSerial();

			} else {
				productId = dashBoardData.GetProduct();
				serial = dashBoardData.GetSerial();
			}

			loadDashboard(productId, serial);
		}
	}

	/**
	 * Sums each row's natural height plus one divider between each pair of rows; three rows of 40
	 * px with a 2 px divider give 120 + 2×2 = 124. ShowGraph calls this only with at least one
	 * item, so the divider term is never negative.
	 */
	private void fitListViewHeight(Adapter adapter, ListView listView)
	{
		int totalHeight = 0;

		for (int i = 0; i < adapter.getCount(); i++) {

			// Passing null makes the adapter build a fresh row, which is then measured without
			// limits to get its natural height.
			View childView = adapter.getView(i, null, listView);
			childView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

			totalHeight += childView.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	/**
	 * Minutes are split into hours and minutes with / and %: 135 gives "02" and "15". Used time 75
	 * gives "01:15". The hour and minute fields receive the usable time, not the used time.
	 */
	private void updateTimeViews()
	{
		int useableTime = dashBoardData.GetUseableTime();
		int useableHour = useableTime / 60;
		int useableMin = useableTime % 60;
		usedHourText.setText(String.format("%02d", useableHour));
		usedMinText.setText(String.format("%02d", useableMin));

		int usedTime = dashBoardData.GetUsedTime();
		int usedHour = usedTime / 60;
		int usedMin = usedTime % 60;
		usedGraphText.setText(String.format("%02d:%02d", usedHour, usedMin));
		usedGraphMinText.setText(String.format(getActivity().getString(R.string.Mobile_Main_UsedTime_Format), useableTime));

		// Views persist across reloads, so each branch must set or clear the strike-through
		// itself. The else branch clears it only when it is present.
		if (!dashBoardData.IsLimitPhoneOn()) {
			//사용시간 안함 모드일 때..
			usedGraphText.setTextColor(getActivity().getResources().getColor(R.color.Common_Cancel_Line));
			usedGraphText.setPaintFlags(usedGraphText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

			blockTimeText.setText(getString(R.string.Setting_LimitTime_OFF));
			blockTimeText.setTextColor(getActivity().getResources().getColor(R.color.Common_Cancel_Line));
			blockTimeText.setPaintFlags(blockTimeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

		} else {
			usedGraphText.setTextColor(getActivity().getResources().getColor(R.color.PC_Main_Graph_Txt_UsedTime));
			if ((usedGraphText.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
				usedGraphText.setPaintFlags(usedGraphText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
			}

			blockTimeText.setText(dashBoardData.GetBlockTimeScheduleMsg());
			blockTimeText.setTextColor(getActivity().getResources().getColor(R.color.Black));

			if ((blockTimeText.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
				blockTimeText.setPaintFlags(blockTimeText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
			}

		}

		// Hours 19–23 pick the pm image and 0–18 pick the am image; for example, 18 gives am and
		// 19 gives pm.
		int currentTime = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

		if (currentTime >= 19) {
			mainImage.setImageResource(R.drawable.main_pm_img_half);
		} else {
			mainImage.setImageResource(R.drawable.main_am_img_half);
		}
	}

	/**
	 * Each of the seven containers is emptied and given one fresh status row, so repeated calls
	 * replace rows instead of stacking them. It uses the rootView field, so it is only valid after
	 * onCreateView. Four of the rows also show a block count.
	 */
	public void RefreshModuleOptions()
	{
		LinearLayout container;

		container = (LinearLayout) rootView.findViewById(R.id.layout_module_blockwalking);
		container.removeAllViews();
		container.addView(new Layout_Main_Module_Status(getActivity(), dashBoardData.IsOnBlockWalking(), Layout_Main_Module_Status.TAG_BLOCKWALING));

		container = (LinearLayout) rootView.findViewById(R.id.layout_module_blockargame);
		container.removeAllViews();
		container.addView(new Layout_Main_Module_Status(getActivity(), dashBoardData.IsOnBlockARGame(), Layout_Main_Module_Status.TAG_BLOCKARGAME));

		container = (LinearLayout) rootView.findViewById(R.id.layout_module_location);
		container.removeAllViews();
		container.addView(new Layout_Main_Module_Status(getActivity(), dashBoardData.IsOnGPS(), Layout_Main_Module_Status.TAG_LOCATION));

		container = (LinearLayout) rootView.findViewById(R.id.layout_module_blockpurchase);
		container.removeAllViews();
		container.addView(new Layout_Main_Module_Status(getActivity(), dashBoardData.IsOnBlockIAP(), Layout_Main_Module_Status.TAG_BLOCKPURCHASE, dashBoardData.GetBlockIAPCnt()));

		container = (LinearLayout) rootView.findViewById(R.id.layout_module_blockapp);
		container.removeAllViews();
		container.addView(new Layout_Main_Module_Status(getActivity(), dashBoardData.IsOnBlockApp(), Layout_Main_Module_Status.TAG_BLOCKAPP, dashBoardData.GetBlockAppCnt()));

		container = (LinearLayout) rootView.findViewById(R.id.layout_module_blocksite);
		container.removeAllViews();
		container.addView(new Layout_Main_Module_Status(getActivity(), dashBoardData.IsOnBlockSite(), Layout_Main_Module_Status.TAG_BLOCKSITE, dashBoardData.GetBlockSiteCnt()));

		container = (LinearLayout) rootView.findViewById(R.id.layout_module_blockvideo);
		container.removeAllViews();
		container.addView(new Layout_Main_Module_Status(getActivity(), dashBoardData.IsOnBlockMovie(), Layout_Main_Module_Status.TAG_BLOCKVIDEO, dashBoardData.GetBlockMovieCnt()));

	}

	/**
	 * Code 25 redraws everything from the new data. 8001 shows a dialog whose OK finishes the
	 * activity. 8000, 8003 and 8004 only show a dialog. 8002 runs session-failure handling and
	 * finishes on either OK or cancel. Any exception raised here is swallowed and the message is
	 * dropped.
	 */
	@Override
	public void handleMessage(Message msg)
	{
		try {
			switch (msg.what) {
				//대시보드 데이터 로딩 완료
				case 25:
					xkLoading.ShowLoadingView(false);
					if (favoriteData == null) {
						// In global mode the view reads back the selection the loader just stored
						// in xkInfo.
						dashBoardData = xkInfo.GetSelectProductData();
					}
					updateTimeViews();
					ShowGraph();
					updateAllowTimeGraph();
					RefreshModuleOptions();
					break;

				case 8001:
					xkLoading.ShowLoadingView(false);
					new xkDialog.Builder(getActivity()).SetMessage(msg.obj.toString())
							.SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									dialog.dismiss();
									getActivity().finish();
								}
							}).Show();
					break;

				case 8004:
				case 8003:
				case 8000:
					xkLoading.ShowLoadingView(false);
					new xkDialog.Builder(getActivity()).SetMessage(msg.obj.toString())
							.SetOnClickLeftBtnListener(R.string.Message_OK, null)
							.Show();
					break;

				case 8002:
					new xkDialog.Builder(getActivity()).SetMessage(msg.obj.toString())
							.SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									xkMan.ProcessSessionFail();
									getActivity().finish();
									dialog.dismiss();
								}
							}).SetOnCancelListener(new DialogInterface.OnCancelListener()
					{
						@Override
						public void onCancel(DialogInterface dialog)
						{
							xkMan.ProcessSessionFail();
							getActivity().finish();
							dialog.dismiss();
						}
					}).Show();
					// For this code the loading view is hidden after the dialog is shown, unlike
					// the other error codes.
					xkLoading.ShowLoadingView(false);
					break;

			}

		} catch (Exception e) {
		}

	}

}
