package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.livescreen;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.image.SaveImage;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkDebug;
import com.zenrarex.xk.commonlib.xkFileMan;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ServerTimeManager;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.FavoriteData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class Fragment_PC_Report_LiveScreen extends LegacyFragment implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, OnHandlerMessage, PhotoViewAttacher.OnViewTapListener {

    public static final String TAG = "PC_Report_LiveScreen";

    private FavoriteData favorite;
    private PC_ReportLiveScreenData reportData;

    private ViewPager viewPager;
    private PagerLiveScreenAdapter pagerAdapter;

    private GridView gridView;
    private GridItem_PC_Report_LiveScreen gridAdapter;

    private RelativeLayout detailLayout;
    private LinearLayout thumbLayout;
    private LinearLayout detailBar;

    private ImageButton detailCloseButton;
    private TextView detailDateText;

    /**
     * -1 until a thumbnail is opened; afterwards it is an index into the report list.
     */
    private int currentIndex = -1;
    private boolean detailVisible = true;

    /**
     * Counts extra pages requested by onScroll; 0 means only the data passed in at creation.
     */
    private int loadedPageCount = 0;

    private final int pageSize = 20;

    public static Fragment_PC_Report_LiveScreen newInstance(PC_ReportLiveScreenData reportData) {

        return newInstance(null, reportData);
    }

    /**
     * favorite may be null, in which case the currently selected product is used.
     */
    public static Fragment_PC_Report_LiveScreen newInstance(FavoriteData favorite, PC_ReportLiveScreenData reportData) {

        Fragment_PC_Report_LiveScreen f = new Fragment_PC_Report_LiveScreen();
        Bundle args = new Bundle();
        args.putParcelable("LegacyFragment.EXTRA_FAVORITE", favorite);
        args.putParcelable("Fragment_PC_Report_LiveScreen.EXTRA_REPORT_LIVESCREEN_DATA", reportData);
        f.setArguments(args);

        return f;
    }

    private xkHandler handler = new xkHandler(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle args = resolveArguments(savedInstanceState);
        if (args != null) {
            favorite = args.getParcelable("LegacyFragment.EXTRA_FAVORITE");
            reportData = args.getParcelable("Fragment_PC_Report_LiveScreen.EXTRA_REPORT_LIVESCREEN_DATA");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.layout_report_pc_livescreen, container, false);

        // With neither a selected product nor a favorite, the bare layout is returned and no views
        // or adapters are set up. The null checks elsewhere cover that case.
        if (xkInfo.GetSelectProductData() == null && favorite == null) {

            return v;
        }

        initViews(v);
        xkAnalytics.SendPage(R.string.Analytics_PC_Report_LiveScreen);

        return v;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // Stops the grid adapter's image loading once its views are gone.
        if (gridAdapter != null) {

            gridAdapter.FinishLoader();
        }
    }

    private void initViews(View v) {

        if (favorite != null) {
            TextView titleText = (TextView) getActivity().findViewById(R.id.tv_Title);
            titleText.setText(favorite.GetLabel());
        }

        // report start date: six days before server time
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        String message = sdf.format(ServerTimeManager.getInstance().getTime() + -518400000L);

        TextView tv_Info = (TextView) v.findViewById(R.id.tv_Report_Date);
        tv_Info.setText(String.format(getActivity().getString(R.string.Report_Info_Format),
                message));

        // Shows the capture interval and the server's total count. The total can exceed the number
        // of items loaded so far.
        message = String.format(getActivity().getString(R.string.PC_LiveScreen_Format_Info), reportData.GetInterval(), reportData.GetTotalCount());

        infoText = (TextView) v.findViewById(R.id.tv_Report_Info);
        infoText.setText(message);

        detailCloseButton = (ImageButton) v.findViewById(R.id.ibtn_LiveScreen_Detail_Close);
        detailBar = (LinearLayout) v.findViewById(R.id.layout_LiveScreen_Detail_Bar);
        thumbLayout = (LinearLayout) v.findViewById(R.id.layout_LiveScreen_Thumb);
        detailLayout = (RelativeLayout) v.findViewById(R.id.rl_LiveScreen_Detail);
        detailDateText = (TextView) v.findViewById(R.id.tv_LiveScreen_Detail_Date);

        v.findViewById(R.id.ibtn_LiveScreen_Detail_Close).setOnClickListener(this);
        v.findViewById(R.id.ibtn_LiveScreen_Prev).setOnClickListener(this);
        v.findViewById(R.id.ibtn_LiveScreen_Next).setOnClickListener(this);

        String product, serial;
        // A favorite, when given, takes priority over the selected product. Every worker below
        // resolves product and serial the same way.
        if (favorite == null) {
            product = xkInfo.GetSelectProductData().GetProduct();
            serial = xkInfo.GetSelectProductData().GetSerial();
        } else {
            product = favorite.GetProduct();
            serial = favorite.GetSerial();
        }

        gridView = (GridView) v.findViewById(R.id.gv_LiveScreen);
        gridAdapter = new GridItem_PC_Report_LiveScreen(getActivity(), reportData.GetLiveScreenList(), handler, product, serial);

        gridView.setOnItemClickListener(this);
        gridView.setOnScrollListener(this);
        gridView.setOnItemLongClickListener(this);
        gridView.setEmptyView(v.findViewById(R.id.layout_empty));
        gridView.setAdapter(gridAdapter);

        viewPager = (ViewPager) v.findViewById(R.id.vp_LiveScreen);
        pagerAdapter = new PagerLiveScreenAdapter();

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Keeps currentIndex in step with swipes so Prev and Next move from the page
                // actually shown.
                currentIndex = i;

                LiveScreenData data = reportData.GetLiveScreenList().get(currentIndex);
                detailDateText.setText(data.GetDateEntry());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        v.findViewById(R.id.ll_btn_Report_Delete).setOnClickListener(this);
    }

    public static PC_ReportLiveScreenData GetReportLiveScreenData(String product, String serial, int page) throws xkException {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String endDate = sdf.format(ServerTimeManager.getInstance().getTime());
        // 518,400,000 ms is 6 × 24 × 3600 × 1000, the same six-day offset shown in initViews, so
        // the requested range matches the displayed start date.
        String startDate = sdf.format(ServerTimeManager.getInstance().getTime() + -518400000L);

        // The page size of 20 must agree with pageSize, which onScroll uses to decide whether more
        // pages exist.
        return GetReportLiveScreenData(product, serial, startDate, endDate, page, 20);
    }

    public static PC_ReportLiveScreenData GetReportLiveScreenData(String product, String serial, String startDate, String endDate, int page, int cntPerPage) throws xkException {

        // The request below blocks on the network, so this refuses the main thread; callers must
        // run it from a worker thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }

        // 정보 요청
        String jsonString = NetworkMan.GetPCReportLiveScreenData(product, serial, startDate, endDate, page, cntPerPage);
        xkJSONParser _parser = new xkJSONParser(jsonString);

        // On failure the server's "Result" value becomes the error code and the message text
        // travels with the exception.
        if (_parser.IsSuccess() == false) {
            String errorCode = _parser.GetNodeValue("Result");
            String errorMessage = _parser.GetMessage();
            throw new xkException(errorCode, errorMessage);
        }

        PC_ReportLiveScreenData pcReportData = new PC_ReportLiveScreenData();

        pcReportData.SetStartDate(_parser.GetNodeValue("StartDate"));
        pcReportData.SetEndDate(_parser.GetNodeValue("EndDate"));
        pcReportData.SetInterval(_parser.GetNodeValue_Int("Interval"));
        pcReportData.SetTotalCount(_parser.GetNodeValue_Int("Total"));

        ArrayList<LiveScreenData> dataList = new ArrayList<LiveScreenData>();

        // The tag must be set before GetNodeCnt and GetNodeArrayValue, which read the rows of the
        // "Items" array.
        _parser.SetTag("Items");

        int nCount = _parser.GetNodeCnt();
        for (int i = 0; i < nCount; i++) {

            String url = _parser.GetNodeArrayValue(i, "URL");
            String imageName = _parser.GetNodeArrayValue(i, "Path");
            String entryDate = _parser.GetNodeArrayValue(i, "Date_Entry");
            // Constructor order is name, date, URL, which differs from the order the fields are
            // read above.
            dataList.add(new LiveScreenData(imageName, entryDate, url));
        }

        pcReportData.SetLiveScreenList(dataList);

        return pcReportData;
    }

    @Override
    public void onClick(View v) {

        int nRID = v.getId();

        if (nRID == R.id.ibtn_LiveScreen_Detail_Close) {

            if (detailLayout.isShown()) {

                thumbLayout.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.GONE);
            }

        } else if (nRID == R.id.ibtn_LiveScreen_Prev) {

            // With currentIndex still -1 (nothing opened), Prev gives -2 and is refused, while
            // Next gives 0 and opens the first item.
            if (currentIndex - 1 < 0) {
                xkUtil.ShowToast("이전 화면으로 이동하실 수 없습니다");
                return;
            }

            currentIndex -= 1;

            if (gridAdapter != null) {

                LiveScreenData data = reportData.GetLiveScreenList().get(currentIndex);
                detailDateText.setText(data.GetDateEntry());
                viewPager.setCurrentItem(currentIndex);

                detailVisible = true;
            }
        } else if (nRID == R.id.ibtn_LiveScreen_Next) {

            // Refuses to step past the last loaded item, even when the server total is larger.
            if (currentIndex + 1 >= reportData.GetLiveScreenList().size()) {
                xkUtil.ShowToast("다음 화면으로 이동하실 수 없습니다");
                return;
            }

            currentIndex += 1;

            if (gridAdapter != null) {

                LiveScreenData data = reportData.GetLiveScreenList().get(currentIndex);
                detailDateText.setText(data.GetDateEntry());
                viewPager.setCurrentItem(currentIndex);

                detailVisible = true;
            }
        } else if (nRID == R.id.ll_btn_Report_Delete) {

            new xkDialog.Builder(getActivity())
                    .SetMessage(R.string.Report_Delete_Info)
                    .SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
                    .SetOnClickRightBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC,
                                    R.string.Analytics_Event_Action_Button,
                                    R.string.Analytics_Event_Label_PC_ReportDelete_LiveScreen_All);

                            deleteAllLiveScreens();
                            dialog.dismiss();
                        }
                    }).Show();
        }
    }

    private void deleteAllLiveScreens() {

        xkLoading.ShowLoadingView(true);
        // The network request runs off the main thread; results reach the UI only through handler
        // messages.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                String product, serial;

                if (favorite == null) {

                    product = xkInfo.GetSelectProductData().GetProduct();
                    serial = xkInfo.GetSelectProductData().GetSerial();
                } else {

                    product = favorite.GetProduct();
                    serial = favorite.GetSerial();
                }

                // These are the StartDate and EndDate the server returned with the report, so the
                // delete covers the same range as the loaded data.
                String startDate = reportData.GetStartDate();
                String endDate = reportData.GetEndDate();

                String jsonMessage = NetworkMan.RequestDeleteLiveScreenAll(product, serial, startDate, endDate);

                xkJSONParser parser = new xkJSONParser(jsonMessage);

                // The local list is cleared and the total set to 0 only after the server confirms.
                // The handler message is sent afterwards, so it sees the emptied list.
                if (parser.IsSuccess()) {

                    reportData.GetLiveScreenList().clear();
                    reportData.SetTotalCount(0);

                    handler.sendEmptyMessage(1114);

                } else {

                    xkException exception = new xkException(parser.GetErrorResult(), parser.GetMessage());
                    Message message = handler.obtainMessage();
                    message.what = exception.GetErrorType();
                    message.obj = exception.GetErrorMessage();
                    handler.sendMessage(message);
                }
            }
        });

        thread.start();
    }

    private void deleteLiveScreen(final String imageName) {

        xkLoading.ShowLoadingView(true);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                String product, serial;

                if (favorite == null) {

                    product = xkInfo.GetSelectProductData().GetProduct();
                    serial = xkInfo.GetSelectProductData().GetSerial();
                } else {

                    product = favorite.GetProduct();
                    serial = favorite.GetSerial();
                }

                String jsonMessage = NetworkMan.RequestDeleteLiveScreen(product, serial, imageName);

                xkJSONParser parser = new xkJSONParser(jsonMessage);

                if (parser.IsSuccess()) {

                    // Removal is by image name, not index, and the total drops by exactly one per
                    // confirmed delete.
                    reportData.RemoveItem(imageName);
                    reportData.SetTotalCount(reportData.GetTotalCount() - 1);
                    handler.sendEmptyMessage(1114);

                } else {

                    xkException exception = new xkException(parser.GetErrorResult(), parser.GetMessage());
                    Message message = handler.obtainMessage();
                    message.what = exception.GetErrorType();
                    message.obj = exception.GetErrorMessage();
                    handler.sendMessage(message);
                }
            }
        });

        thread.start();
    }

    private class PagerLiveScreenAdapter extends PagerAdapter {

        private PhotoView photoView;

        @Override
        public int getCount() {
            // Reads the live list, so notifyDataSetChanged must follow every change to it.
            return reportData.GetLiveScreenList().size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {

            // Uses the grid adapter's bitmap for this position when it has one. Otherwise the
            // image is fetched in the background and the page shows empty until it arrives.
            Bitmap bitmap = gridAdapter.GetImage(position);

            photoView = new PhotoView(container.getContext());
            photoView.setOnViewTapListener(Fragment_PC_Report_LiveScreen.this);

            if (bitmap == null) {

                // Captured per page: the photoView field is overwritten by every later
                // instantiateItem call, so the worker must set the bitmap on the view created for
                // this position, not on whatever the field holds when the download ends.
                final PhotoView targetView = photoView;

                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        Bitmap thumbnail = NetworkMan.GetLiveScreenImage(reportData.GetLiveScreenList().get(position).GetURL());

                        // If the URL download yields nothing, the image is requested again by
                        // product, serial and image name as "jpeg".
                        if (thumbnail == null) {

                            String product, serial;

                            if (favorite == null) {

                                product = xkInfo.GetSelectProductData().GetProduct();
                                serial = xkInfo.GetSelectProductData().GetSerial();

                            } else {

                                product = favorite.GetProduct();
                                serial = favorite.GetSerial();
                            }

                            thumbnail = NetworkMan.GetLiveScreenImageForServer(product, serial, reportData.GetLiveScreenList().get(position).GetImageName(), "jpeg");
                        }

                        if (thumbnail != null) {

                            // Failure to write the local copy is ignored; the downloaded bitmap is
                            // still shown.
                            try {

                                SaveImage.SaveBitmap(xkFileMan.GetLiveScreenPath(xkMan.GetContext(), reportData.GetLiveScreenList().get(position).GetImageName()), thumbnail);
                            } catch (Exception e) {
                            }
                        }

                        final Bitmap bitmap = thumbnail;

                        if (bitmap != null) {

                            // The view may only be touched on the handler's thread, so the bitmap
                            // is handed over by post.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    targetView.setImageBitmap(bitmap);
                                }
                            });
                        }
                    }
                }).start();

            } else {
                photoView.setImageBitmap(bitmap);
            }

            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the PhotoView itself as the page key.
            return view == object;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    private boolean loadingMore = false;

    @Override
    public synchronized void onScroll(AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {

        // Skips while the loading view is up or a page request is still running. loadingMore is
        // cleared by message 210 or by the error path in the worker.
        if (xkLoading.IsShowLoadingView() == false && loadingMore == false) {

            // Paging fires only when the last grid item is visible and the total reported by the
            // server exceeds what nextPage pages would hold. With a total of 45 and 20 per page:
            // nextPage 1 gives 45 > 20 and loads, nextPage 2 gives 45 > 40 and loads, nextPage 3
            // gives 45 > 60 and stops.
            final int nextPage = loadedPageCount + 1;

            if (totalItemCount > 0
                    && (firstVisibleItem + visibleItemCount == totalItemCount)
                    && reportData.GetTotalCount() > nextPage * pageSize) {

                loadedPageCount++;

                String product, serial;
                if (favorite == null) {
                    product = xkInfo.GetSelectProductData().GetProduct();
                    serial = xkInfo.GetSelectProductData().GetSerial();
                } else {
                    product = favorite.GetProduct();
                    serial = favorite.GetSerial();
                }

                // Set before the thread starts so further scroll callbacks during the request do
                // not start more page loads.
                loadingMore = true;
                xkLoading.ShowLoadingView(true);

                final String productName = product;
                final String serialNumber = serial;

                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            PC_ReportLiveScreenData _data = GetReportLiveScreenData(productName, serialNumber, nextPage);
                            handler.sendMessage(handler.obtainMessage(210, _data));

                        } catch (xkException e) {

                            loadedPageCount--;
                            Message message = handler.obtainMessage();
                            message.what = e.GetErrorType();
                            message.obj = e.getMessage();
                            handler.sendMessage(message);
                            loadingMore = false;
                        }

                    }
                });

                thread.start();
            }
        }

    }

    private void loadLiveScreenPage(final String product, final String serial, final int page) {

        xkLoading.ShowLoadingView(true);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    PC_ReportLiveScreenData _data = GetReportLiveScreenData(product, serial, page);
                    handler.sendMessage(handler.obtainMessage(210, _data));

                } catch (xkException e) {

                    Message message = handler.obtainMessage();
                    message.what = e.GetErrorType();
                    message.obj = e.getMessage();
                    handler.sendMessage(message);
                }
            }
        });

        thread.start();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        final LiveScreenData data = reportData.GetLiveScreenList().get(position);

        if (gridAdapter != null) {

            currentIndex = position;

            detailLayout.setVisibility(View.VISIBLE);
            thumbLayout.setVisibility(View.GONE);

            detailDateText.setText(data.GetDateEntry());

            // The cast below requires vp_LiveScreen in the layout to be a LiveScreenViewPager.
            viewPager.setCurrentItem(position);
            ((LiveScreenViewPager) viewPager).SetSwipe(true);
        }
    }

    @Override
    public void handleMessage(Message msg) {

        // Any exception here is swallowed by the trailing catch, for example when getActivity()
        // returns null because a worker's message arrives after the fragment detached.
        try {
            switch (msg.what) {

                // A page arrived from a worker thread; it is appended here, and both adapters read
                // the shared list, so both must be notified before the grid or pager redraws.
                case 210: {

                    xkLoading.ShowLoadingView(false);
                    reportData.AddLiveScreenList(((PC_ReportLiveScreenData) msg.obj).GetLiveScreenList());
                    gridAdapter.notifyDataSetChanged();
                    pagerAdapter.notifyDataSetChanged();
                    loadingMore = false;
                }
                break;

                // Sent after a delete succeeded. The list and total were already updated on the
                // worker, so the info line is rebuilt with the new count.
                case 1114: {

                    xkLoading.ShowLoadingView(false);
                    gridAdapter.notifyDataSetChanged();
                    pagerAdapter.notifyDataSetChanged();

                    String message = String.format(getActivity().getString(R.string.PC_LiveScreen_Format_Info), reportData.GetInterval(), reportData.GetTotalCount());
                    infoText.setText(message);
                }
                break;

                case 8001:
                case 8004:
                case 8003:
                case 8000: {

                    xkLoading.ShowLoadingView(false);

                    new xkDialog.Builder(getActivity())
                            .SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                }
                break;

                // Both the OK button and cancelling run the same session-failure path, so this
                // dialog cannot be closed without leaving the activity.
                case 8002: {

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
                break;

                case 1115: {

                    // msg.obj must be the LiveScreenData to delete; any other object fails the
                    // cast and is swallowed by the catch.
                    final LiveScreenData data = (LiveScreenData)msg.obj;

                    new xkDialog.Builder(getActivity())
                            .SetMessage(R.string.Report_Delete_One_Info)
                            .SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
                            .SetOnClickRightBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC,
                                            R.string.Analytics_Event_Action_Button,
                                            R.string.Analytics_Event_Label_PC_ReportDelete_LiveScreen);

                                    deleteLiveScreen(data.GetImageName());
                                    dialog.dismiss();
                                }
                            }).Show();
                }
                break;

            }
        } catch (Exception e) {
        }
    }

    private TextView infoText = null;

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        // The first long press only enters delete mode and consumes the event. Once already in
        // delete mode it returns false, leaving the press unconsumed.
        if(gridAdapter.IsDeleteMode() == false) {
            gridAdapter.SetDeleteMode(true);

            return true;
        }

        return false;
    }

    /**
     * Returns false when initViews never ran, so there is no grid adapter.
     */
    public boolean IsDeleteMode() {

        if(gridAdapter != null) return gridAdapter.IsDeleteMode();

        return false;
    }

    public void SetCancelDeleteMode() {

        if(gridAdapter != null) { gridAdapter.SetDeleteMode(false); }
    }

    /**
     * isShown is false while any ancestor is hidden, not only when detailLayout itself is GONE.
     */
    public boolean IsFullViewMode() {

        if(detailLayout != null) {
            return detailLayout.isShown();
        }

        return false;
    }

    /**
     * No null check: initViews must have run before this is called.
     */
    public void SetCancelFullViewMode() {

        detailLayout.setVisibility(View.GONE);
        thumbLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewTap(View view, float x, float y) {

        // A tap on the photo hides or restores the close button and the detail bar. detailVisible
        // tracks which state is current.
        if(detailVisible) {

            detailCloseButton.setVisibility(View.GONE);
            detailBar.setVisibility(View.GONE);

        } else {

            detailCloseButton.setVisibility(View.VISIBLE);
            detailBar.setVisibility(View.VISIBLE);
        }

        detailVisible = !detailVisible;
    }
}
