/*
 * Shows one product's block history as four tabs: app, site, video and payment. Each tab is a
 * child fragment that is swapped into one shared container. The fragment reads a favorite and a
 * ReportBlockData from its arguments. It picks the first tab from the saved tab, then the
 * favorite's tag, then the app tab, and builds each child only once. When a clicked tab has no
 * list yet, loadBlockData fetches it on a worker thread and merges it into the shared blockData,
 * and handleMessage then shows the tab or an error dialog. The static detail loader groups paged
 * entries into per-day lists.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkDebug;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ServerTimeManager;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.FavoriteData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.Activity_Main;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.block.Fragment_Report_Block_App;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.block.Fragment_Report_Block_Payment;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.block.Fragment_Report_Block_Site;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.block.Fragment_Report_Block_Video;
import com.zenrarex.xkeeperMobile_Ahnlab.xkDBMan;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Acts as both the tab click listener and the handler callback, so clicks and worker results
 * arrive at the same object, which owns blockData and the child fragments.
 */
public class Fragment_Report_Block extends LegacyFragment implements View.OnClickListener, OnHandlerMessage {
	public static final String TAG = "Report_Block";

	/**
	 * When null, product and serial come from xkInfo.GetSelectProductData() instead, and every
	 * method that needs them checks this field first to choose the source.
	 */
	private FavoriteData favorite;			// 즐겨찾기 데이터

	private RelativeLayout btnBlockApp;		// 상태창 > 앱 차단 내역 선택
	private RelativeLayout btnBlockSite;	// 상태창 > 사이트 차단 내역 선택
	private RelativeLayout btnBlockVideo;	// 상태창 > 동영상 차단 내역 선택
	private RelativeLayout btnBlockPayment; // 상태창 > 결제 차단 내역 선택
	
	/**
	 * Each child is created on its first display with the blockData, product and serial current at
	 * that moment, then reused on later tab switches.
	 */
	private Fragment_Report_Block_App appFragment = null;		// 차단 내역 - 앱 Fragment
	private Fragment_Report_Block_Site siteFragment = null;		// 차단 내역 - 사이트 Fragment
	private Fragment_Report_Block_Video videoFragment = null;	// 차단 내역 - 동영상 Fragment
	private Fragment_Report_Block_Payment paymentFragment = null;	// 차단 내역 - 결제 Fragment
	
	// 앱, 사이트, 무비 차단개수 및 리스트
	private ReportBlockData blockData = null;
	
	/**
	 * Built with this fragment as its OnHandlerMessage, so codes sent from the worker thread in
	 * loadBlockData are delivered to handleMessage.
	 */
	private xkHandler	handler = new xkHandler(this);
	/**
	 * Tag restored from saved state; when set, onCreateView shows it instead of the favorite's tag
	 * or the default, so a recreated screen returns to the same tab.
	 */
	private String lastFragmentTag = null;
	/**
	 * Both values go into the arguments under the keys onCreate reads back; either may be null.
	 */
	public static Fragment_Report_Block newInstance(FavoriteData favorite, ReportBlockData blockData) {
		Fragment_Report_Block f = new Fragment_Report_Block();
		Bundle bundle = new Bundle();
		bundle.putParcelable("LegacyFragment.EXTRA_FAVORITE", favorite);
		bundle.putParcelable("Fragment_Report_Block.EXTRA_REPORT_BLOCKDATA_MAP", blockData);
		f.setArguments(bundle);
		return f;
	}
	
	/**
	 * Non-favorite entry point, so product, serial and title later come from the selected product
	 * in xkInfo.
	 */
	public static Fragment_Report_Block newInstance(ReportBlockData blockData) {
		return newInstance(null, blockData);
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			lastFragmentTag = savedInstanceState.getString("Fragment_Report_Block.EXTRA_LAST_FRAGMENT_TAG");	// 마지막으로 표시한 탭
		}
		// favorite and blockData must be set here, because onCreateView, onClick and both loaders
		// branch on whether they are null.
		Bundle args = resolveArguments(savedInstanceState);
		if (args != null) {
			favorite = args.getParcelable("LegacyFragment.EXTRA_FAVORITE");		// 즐겨찾기
			blockData = args.getParcelable("Fragment_Report_Block.EXTRA_REPORT_BLOCKDATA_MAP");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Turns the child in the container back into its tag string; these strings must match the
		// ones showChildFragment and setSelectedTab compare against. If no child matches, no key
		// is written and the default tab is used after restore.
		Fragment fragment = getFragmentManager().findFragmentById(R.id.layout_child_contents);
		if (fragment != null) {
			if (fragment instanceof Fragment_Report_Block_App) {		// 차단 내역 - 앱
				outState.putString("Fragment_Report_Block.EXTRA_LAST_FRAGMENT_TAG", "Report_Block_App");
			} else if (fragment instanceof Fragment_Report_Block_Site) {	// 차단 내역 - 사이트
				outState.putString("Fragment_Report_Block.EXTRA_LAST_FRAGMENT_TAG", "Report_Block_Site");
			} else if (fragment instanceof Fragment_Report_Block_Video) {	// 차단 내역 - 동영상
				outState.putString("Fragment_Report_Block.EXTRA_LAST_FRAGMENT_TAG", "Report_Block_Video");
			} else if (fragment instanceof Fragment_Report_Block_Payment) {	// 차단 내역 - 결제
				outState.putString("Fragment_Report_Block.EXTRA_LAST_FRAGMENT_TAG", "Report_Block_Payment");
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_report_block, container, false);
		// With neither a selected product nor a favorite there is no product to report on, so the
		// bare layout is returned without wiring the buttons or adding a child.
		if (xkInfo.GetSelectProductData() == null && favorite == null) return view;
		
		initViews(view);
		// 표시할 차단 내역 탭을 결정
		String fragmentTag = "Report_Block_App";
		// A favorite supplies both the title and the starting tab; otherwise the title comes from
		// the selected product and the tab stays app.
		if (favorite != null) {		// 즐겨찾기인 경우
			TextView tvTitle = (TextView) getActivity().findViewById(R.id.tv_Title);
			tvTitle.setText(favorite.GetLabel());
			fragmentTag = favorite.GetTag();
		} else {	// 즐겨찾기가 아닌 경우
			TextView tvTitle = (TextView) getActivity().findViewById(R.id.tv_Title);
			tvTitle.setText(xkInfo.GetSelectProductData().GetLabel());
		}
		// A tab saved before recreation wins over both the favorite's tag and the default.
		if (lastFragmentTag != null) {
			showChildFragment(lastFragmentTag);
		} else {
			showChildFragment(fragmentTag);
		}
		return view;
	}
	
	/**
	 * 리소스 VIEW들을 ID에 연결한다.
	 * @param view
	 */
	private void initViews(View view)
	{
		// 내부 Report 탭 버튼 초기화
		btnBlockApp = (RelativeLayout) view.findViewById(R.id.rl_btn_BlockApp);	// 상태창 > 앱 차단 내역 선택
		// Each tab button routes to onClick, which tells the buttons apart by view id.
		btnBlockApp.setOnClickListener(this);
		btnBlockSite = (RelativeLayout) view.findViewById(R.id.rl_btn_BlockSite);	// 상태창 > 사이트 차단 내역 선택
		btnBlockSite.setOnClickListener(this);
		btnBlockVideo = (RelativeLayout) view.findViewById(R.id.rl_btn_BlockVideo);	// 상태창 > 동영상 
		btnBlockVideo.setOnClickListener(this);
		btnBlockPayment = (RelativeLayout) view.findViewById(R.id.rl_btn_BlockPayment);	// 상태창 > 온라인결제 
		btnBlockPayment.setOnClickListener(this);
		
		// 뱃지 삭제
		xkDBMan.DeleteBadgeMobile(
				favorite == null ? 
						xkInfo.GetSelectProductData().GetProduct() : 
						favorite.GetProduct()
				);
		
		// 메인 탭 뱃지 초기화
		FragmentActivity activity = getActivity();
		// The badge for the viewed product is deleted just above. Only an Activity_Main host also
		// clears its main tab badge, and a detached fragment skips this step.
		if (activity != null) 
		{
			if (activity instanceof Activity_Main) 
			{
				((Activity_Main) activity).OnBadgeClear();
			}
		}
	}
	
	/**
	 * 새로운 탭이 추가될 때마다 이 메소드를 수정한다.
	 * @param tag
	 */
	private void setSelectedTab(String tag)
	{
		// 모든 탭을 비선택 상태로 변경한다.
		btnBlockApp.setSelected(false);
		// Clearing all four buttons first leaves at most one tab selected; a tag matching none of
		// the four leaves every button unselected.
		btnBlockSite.setSelected(false);
		btnBlockVideo.setSelected(false);
		btnBlockPayment.setSelected(false);
		
		// The selected state set here is what onClick checks to ignore a second click on the
		// current tab; tags compare case-insensitively, as in showChildFragment.
		if ("Report_Block_App".equalsIgnoreCase(tag)) {
			btnBlockApp.setSelected(true);
		} else if ("Report_Block_Site".equalsIgnoreCase(tag)) {
			btnBlockSite.setSelected(true);
		} else if ("Report_Block_Video".equalsIgnoreCase(tag)) {
			btnBlockVideo.setSelected(true);
		} else if ("Report_Block_Payment".equalsIgnoreCase(tag)) {
			btnBlockPayment.setSelected(true);
		}
	}
	
	/**
	 * 각 차단 아이템 Fragment, 기능별 Fragment 를 표시한다.
	 * @param tag
	 */
	private void showChildFragment(String tag) {
		// Hosts the child in layout_child_contents through the activity's support fragment
		// manager; product and serial follow the same favorite-or-selected-product rule as
		// loadBlockData.
		FragmentManager 	fm = getActivity().getSupportFragmentManager();
		LegacyFragment		fragment = null;
		String 				product  = null;
		String 				serial	 = null;
		
		if (favorite == null) {
			product = xkInfo.GetSelectProductData().GetProduct();
			serial = xkInfo.GetSelectProductData().GetSerial();
		} else {
			product = favorite.GetProduct();	
			serial = favorite.GetSerial();
		}
		
		// Each branch builds its child only when the field is still null, so returning to a tab
		// reuses the same fragment instance.
		if ("Report_Block_App".equalsIgnoreCase(tag)) {			// 차단 내역 - 앱
			if (appFragment == null) {
				appFragment = Fragment_Report_Block_App.newInstance(blockData, product, serial);
			}
			fragment = appFragment;
		} else if ("Report_Block_Site".equalsIgnoreCase(tag)) {	// 차단 내역 - 사이트
			if (siteFragment == null) {
				siteFragment = Fragment_Report_Block_Site.newInstance(blockData, product, serial);
			}
			fragment = siteFragment;
		} else if ("Report_Block_Video".equalsIgnoreCase(tag)) {	// 차단 내역 - 동영상
			if (videoFragment == null) {
				videoFragment = Fragment_Report_Block_Video.newInstance(blockData, product, serial);
			}
			fragment = videoFragment;
		} else if ("Report_Block_Payment".equalsIgnoreCase(tag)) {	// 차단 내역 - 결제
			if (paymentFragment == null) {
				paymentFragment = Fragment_Report_Block_Payment.newInstance(blockData, product, serial);
			}
			fragment = paymentFragment;
		}
		
		// replace removes the current child in the container and adds this one under its tag.
		// commit is asynchronous, so the child appears after the current message is handled, while
		// the buttons update at once.
		fm.beginTransaction().replace(R.id.layout_child_contents, fragment, tag).commit();
		setSelectedTab(tag);
	}

	@Override
	public void onClick(View v) {
		/** 상태창 메인 */
		int id = v.getId();
		
		// A tab whose list is already in blockData is shown at once; a missing blockData or list
		// triggers a fetch, and the tab appears only when the worker reports back. Video is
		// fetched with type Movie and payment with IAP, not their tab names.
		if (id == R.id.rl_btn_BlockApp) {
			if (btnBlockApp.isSelected()) return;     // 이미 선택된 탭이면 동작하지 않음
			if (blockData == null || blockData.GetBlockAppList() == null) {
				loadBlockData("App");
			} else {
				showChildFragment("Report_Block_App");
			}
		} else if (id == R.id.rl_btn_BlockSite) {
			if (btnBlockSite.isSelected()) return;     // 이미 선택된 탭이면 동작하지 않음
			if (blockData == null || blockData.GetBlockSiteList() == null) {
				loadBlockData("Site");
			} else {
				showChildFragment("Report_Block_Site");
			}
		} else if (id == R.id.rl_btn_BlockVideo) {
			if (btnBlockVideo.isSelected()) return;    // 이미 선택된 탭이면 동작하지 않음
			if (blockData == null || blockData.GetBlockVideoList() == null) {
				loadBlockData("Movie");
			} else {
				showChildFragment("Report_Block_Video");
			}
		} else if (id == R.id.rl_btn_BlockPayment) {
			if (btnBlockPayment.isSelected()) return;  // 이미 선택된 탭이면 동작하지 않음
			if (blockData == null || blockData.GetBlockPaymentList() == null) {
				loadBlockData("IAP");
			} else {
				showChildFragment("Report_Block_Payment");
			}
		}  
	}
	
	/**
	 * 차단 내역을 가져온다.
	 */
	private void loadBlockData(final String alarmtype) {
		// The loading view shown here is hidden in handleMessage for each success code and for the
		// error codes it handles.
		xkLoading.ShowLoadingView(true);
		
		// The fetch runs on a new thread because GetBlockReportData throws error 8000 when called
		// on the main looper.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String product = null;
				String serial = null;
				
				if (favorite == null) {
					product = xkInfo.GetSelectProductData().GetProduct();
					serial = xkInfo.GetSelectProductData().GetSerial();
				} else {
					product = favorite.GetProduct();	
					serial = favorite.GetSerial();
				}
				
				try {
					// Page index 0 requests the first page of the default seven-day window.
					ReportBlockData data = GetBlockReportData(product, serial, alarmtype, 0);
					// With no blockData yet the whole result is kept. Otherwise only the requested
					// type's list and its two counts are copied in, so lists already loaded for
					// other tabs survive.
					if (blockData == null) {
						blockData = data;
					} else {
						if ("App".equalsIgnoreCase(alarmtype)) {
							blockData.SetBlockAppList(data.GetBlockAppList());
							blockData.SetCount("TotalCount_App", data.GetCount("TotalCount_App"));
							blockData.SetCount("TotalBlockedCount_App", data.GetCount("TotalBlockedCount_App"));
						} else if ("Site".equalsIgnoreCase(alarmtype)) {
							blockData.SetBlockSiteList(data.GetBlockSiteList());
							blockData.SetCount("TotalCount_Site", data.GetCount("TotalCount_Site"));
							blockData.SetCount("TotalBlockedCount_Site", data.GetCount("TotalBlockedCount_Site"));
						} else if ("Movie".equalsIgnoreCase(alarmtype)) {
							blockData.SetBlockVideoList(data.GetBlockVideoList());
							blockData.SetCount("TotalCount_Video", data.GetCount("TotalCount_Video"));
							blockData.SetCount("TotalBlockedCount_Video", data.GetCount("TotalBlockedCount_Video"));
						} else if ("IAP".equalsIgnoreCase(alarmtype)) {
							blockData.SetBlockPaymentList(data.GetBlockPaymentList());
							blockData.SetCount("TotalCount_Payment", data.GetCount("TotalCount_Payment"));
							blockData.SetCount("TotalBlockedCount_Payment", data.GetCount("TotalBlockedCount_Payment"));
						}
					}
					
					// Each alarm type maps to its own code, 205 to 208, which handleMessage turns
					// back into the matching tab.
					if ("App".equalsIgnoreCase(alarmtype)) {
						handler.sendEmptyMessage(205);
					} else if ("Site".equalsIgnoreCase(alarmtype)) {
						handler.sendEmptyMessage(206);
					} else if ("Movie".equalsIgnoreCase(alarmtype)) {
						handler.sendEmptyMessage(207);
					} else if ("IAP".equalsIgnoreCase(alarmtype)) {
						handler.sendEmptyMessage(208);
					}
				} catch (xkException e) {
				    // On failure, the exception's error type becomes the message code and its text
				    // becomes the payload, which handleMessage shows in a dialog.
				    Message msg = handler.obtainMessage();
				    msg.what = e.GetErrorType();
					msg.obj = e.GetErrorMessage();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	/**
	 * 앱, 사이트, 무비별 차단개수 및 리스트를 얻는다.
	 * @param product  제품
	 * @param serial   제품시리얼
	 * @param alarmtype  App || Movie || Site || IAP
	 * @param index	페이지Index
	 * @return blockData 차단개수와 차단리스트가 포함되어있다.
	 * @throws xkException
	 */
	public static ReportBlockData GetBlockReportData(final String product, final String serial, String alarmtype, final int index) throws xkException {
		// The window ends at the server's current date and starts 518400000 ms (six days) earlier.
		// For a server time on day 10, the range is day 4 to day 10, seven calendar days
		// inclusive, requested 20 items per page.
		SimpleDateFormat 	formatter   = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		String 				endDate		= formatter.format(ServerTimeManager.getInstance().getTime());
		String 				startDate 	= formatter.format(ServerTimeManager.getInstance().getTime() - 518400000L);
		return GetBlockReportData(product, serial, alarmtype, startDate, endDate, index, 20);
	}
	
	/**
	 * 앱, 사이트, 무비별 차단개수 및 리스트를 얻는다.
	 * @param product  제품
	 * @param serial   제품시리얼
	 * @param startDate 시작날자
	 * @param endDate   종료날자
	 * @param alarmtype  App || Movie || Site || IAP
	 * @param index	페이지Index
	 * @param loadcount 페지단위가져올개수
	 * @return blockData 차단개수와 차단리스트가 포함되어있다.
	 * @throws xkException
	 */
	public static ReportBlockData GetBlockReportData(final String product, final String serial, final String alarmtype, String startDate, String endDate, final int index, final int loadcount) throws xkException {
		// Refuses to run on the main thread and throws error 8000, because the network call below
		// waits for the server's reply.
		if (Looper.getMainLooper() == Looper.myLooper()) {
			xkDebug.e("xkThread", "Main Looper");
			throw new xkException(8000, "Looper MainThread Error");
		}
		
		String result = NetworkMan.GetBlockReportData(product, serial, alarmtype, startDate, endDate, index, loadcount);
		xkJSONParser parser = new xkJSONParser(result);
		// A failed response becomes an xkException built from its Result value and message, which
		// loadBlockData forwards to the handler.
		if (!parser.IsSuccess()) {
			String error = parser.GetNodeValue("Result");
			throw new xkException(error, parser.GetMessage());
		}
		
		ReportBlockData data = new ReportBlockData();
			data.SetStartDate(parser.GetNodeValue("StartDate"));
			data.SetEndDate(parser.GetNodeValue("EndDate"));
		
		// Count is stored as the blocked count and Total as the total count for the requested
		// type.
		int retcount = parser.GetNodeValue_Int("Count");
		int totalCount	= parser.GetNodeValue_Int("Total");
		ArrayList<ReportData> dataList = new ArrayList<ReportData>();
		parser.SetTag("Items");
		int cnt = parser.GetNodeCnt();
		// Each Items entry becomes one ReportData holding its label, unique value, count and entry
		// date, kept in server order.
		for (int i = 0; i < cnt; i++) {
			ReportData reportData = new ReportData();
			reportData.SetReportBlockData(
					parser.GetNodeArrayValue(i, "Label"), 
					parser.GetNodeArrayValue(i, "Unique"), 
					parser.GetNodeArrayValue_Int(i, "Count"), 
					parser.GetNodeArrayValue(i, "Date_Entry"));
			dataList.add(reportData);
		}
		
		// Only the list and counts for alarmtype are filled in; any other type returns data with
		// just the start and end dates set.
		if ("App".equalsIgnoreCase(alarmtype)) {
			data.SetBlockAppList(dataList);
			data.SetCount("TotalCount_App", totalCount);
			data.SetCount("TotalBlockedCount_App", retcount);
		} else if ("Site".equalsIgnoreCase(alarmtype)) {
			data.SetBlockSiteList(dataList);
			data.SetCount("TotalCount_Site", totalCount);
			data.SetCount("TotalBlockedCount_Site", retcount);
		} else if ("Movie".equalsIgnoreCase(alarmtype)) {
			data.SetBlockVideoList(dataList);
			data.SetCount("TotalCount_Video", totalCount);
			data.SetCount("TotalBlockedCount_Video", retcount);
		} else if ("IAP".equalsIgnoreCase(alarmtype)) {
			data.SetBlockPaymentList(dataList);
			data.SetCount("TotalCount_Payment", totalCount);
			data.SetCount("TotalBlockedCount_Payment", retcount);
		}

		return data;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Codes 205 to 208 hide the loading view and show the tab whose data just arrived. Codes
		// 8000, 8001, 8003 and 8004 hide it and show the error text with an OK button. Code 8002
		// ends the session. Any exception raised while handling is caught and dropped.
		try {
			if (msg.what == 205) {
				xkLoading.ShowLoadingView(false);
				showChildFragment("Report_Block_App");
			} else if (msg.what == 206) {
				xkLoading.ShowLoadingView(false);
				showChildFragment("Report_Block_Site");
			} else if (msg.what == 207) {
				xkLoading.ShowLoadingView(false);
				showChildFragment("Report_Block_Video");
			} else if (msg.what == 208) {
				xkLoading.ShowLoadingView(false);
				showChildFragment("Report_Block_Payment");
			} else if (msg.what == 8001 ||
					msg.what == 8004 ||
					msg.what == 8003 ||
					msg.what == 8000) {
				xkLoading.ShowLoadingView(false);
				new xkDialog.Builder(getActivity())
						.SetMessage(msg.obj.toString())
						.SetOnClickLeftBtnListener(R.string.Message_OK, null)
						.Show();
			} else if (msg.what == 8002) {
				// 세션 실패: 세션 처리 후 화면 종료
				new xkDialog.Builder(getActivity())
						.SetMessage(msg.obj.toString())
						.SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										xkMan.ProcessSessionFail();
										getActivity().finish();
										dialog.dismiss();
									}
								})
						.SetOnCancelListener(new DialogInterface.OnCancelListener() {
							// The OK button and cancelling the dialog run the same session-fail
							// steps, so the activity finishes either way.
							@Override
							public void onCancel(DialogInterface dialog) {
								xkMan.ProcessSessionFail();
								getActivity().finish();
								dialog.dismiss();
							}
						})
						.Show();
				xkLoading.ShowLoadingView(false);
			}
		} catch(Exception e){}
	}
	
	@Override
	public void onDestroyView() {
		// Image loading is stopped whenever this fragment's view is destroyed.
		super.onDestroyView();
		// 여기서 이미지로드를 종료한다
		xkMan.FinishImageLoader();
	}
	
	

	/**
	 * 앱, 사이트, 무비별 차단내역 상세리스트를 읽어들인다.
	 * @param product		제품
	 * @param serial		제품시리얼
	 * @param alarmtype		App || Movie || Site || IAP
	 * @param value			차단된 App, Site, Movie
	 * @param index			페이지Index
	 * @param reportList	기존리스트
	 * @return blockData	차단 내역 상세리스트가 포함되어있다.
	 * @throws xkException
	 */
	public static ArrayList<ArrayList<ReportDetailData>> GetBlockReportDetailData(final String product, final String serial, final String alarmtype, String value, final int index, ArrayList<ArrayList<ReportDetailData>> reportList) throws xkException {
		// Uses the same seven-day window and page size of 20 as GetBlockReportData.
		SimpleDateFormat 	formatter   = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		String 				endDate		= formatter.format(ServerTimeManager.getInstance().getTime());
		String 				startDate 	= formatter.format(ServerTimeManager.getInstance().getTime() - 518400000L);
		return GetBlockReportDetailData(product, serial, alarmtype, value, startDate, endDate, index, 20, reportList);
	}

	/**
	 * 앱, 사이트, 무비별 차단내역 상세리스트를 읽어들인다.
	 * @param product		제품
	 * @param serial		제품시리얼
	 * @param startDate		시작날자
	 * @param endDate		종료날자
	 * @param alarmtype		App || Movie || Site || IAP
	 * @param value			차단된 App, Site, Movie
	 * @param index			페이지Index
	 * @param reportList	기존리스트
	 * @return blockData	차단 내역 상세리스트가 포함되어있다.
	 * @throws xkException
	 */
	public static ArrayList<ArrayList<ReportDetailData>> GetBlockReportDetailData(final String product, final String serial, final String alarmtype, String value, String startDate, String endDate, final int index, final int loadcount, ArrayList<ArrayList<ReportDetailData>> reportList) throws xkException {
		// Same main-thread guard as GetBlockReportData, throwing error 8000 before any network
		// call.
		if (Looper.getMainLooper() == Looper.myLooper()) {
			xkDebug.e("xkThread", "Main Looper");
			throw new xkException(8000, "Looper MainThread Error");
		}
		
		String result = NetworkMan.GetBlockReportDetailData(product, serial, alarmtype, value, startDate, endDate, index, loadcount);
		xkJSONParser parser = new xkJSONParser(result);
		if (!parser.IsSuccess()) {
			String error = parser.GetNodeValue("Result");
			throw new xkException(error, parser.GetMessage());
		}
		
		// 상세 차단내역 데이터 파싱
		parser.SetTag("Items");
		// Items are grouped into lists of entries that share a day, meaning the text of Date_Entry
		// before its first space.
		int count = parser.GetNodeCnt();
	
		ArrayList<ReportDetailData> group = null;
		if (reportList == null) reportList = new ArrayList<ArrayList<ReportDetailData>>();
		else {
			// To continue across pages, the last group of the passed list is taken out and
			// reopened, so the first items of a new page join it when their day matches. The
			// passed list itself is changed and returned.
			if (reportList.size() != 0) {
				group = reportList.get(reportList.size() - 1);
				reportList.remove(reportList.size() - 1);
			}
		}
		
		if (group == null) group = new ArrayList<ReportDetailData>();
		
		for (int i = 0; i < count; i++) {
			String label = parser.GetNodeArrayValue(i, "Label");
			String date = parser.GetNodeArrayValue(i, "Date_Entry");
			
			ReportDetailData data = new ReportDetailData(label, value, date);
			
			if (group.size() == 0) {
				group.add(data);
			} else {
				// Only the date parts are compared, so two entries from the same day at different
				// times share a group. A new day closes the current group into reportList and
				// starts another, so groups follow the server's item order.
				String[] rearClearDate = group.get(group.size() - 1).GetDateEntry().split(" ");
				String[] frontClearDate = date.split(" ");
				if (frontClearDate[0].equalsIgnoreCase(rearClearDate[0])) {
					group.add(data);
				} else {
					reportList.add(group);
					group = new ArrayList<ReportDetailData>();
					group.add(data);
				}
			}
		}
	
		// The last open group is appended at the end so the next page can reopen it; an empty page
		// with no prior groups adds nothing and returns an empty list.
		if (group.size() > 0) {
			reportList.add(group);
		}
		
		return reportList;
	}
	
}
