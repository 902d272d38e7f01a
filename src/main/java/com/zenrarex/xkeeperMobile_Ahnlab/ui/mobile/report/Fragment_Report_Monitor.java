/*
 * Hosts a monitoring report screen with four tabs: usage time, used apps, visited sites and played
 * videos. It swaps a cached child fragment into the child container for each tab. The product and
 * serial come from the favorite passed in, or else from the product selected in xkInfo. Tapping a
 * tab whose data is missing starts a background request; the thread merges the result into the
 * shared reportData and posts a code to the handler, and handleMessage then shows the tab or an
 * error dialog. Static helpers fetch a report page, a day-grouped detail list, or a delete
 * request; each one throws if it is called on the main thread.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ServerTimeManager;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.FavoriteData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.monitor.Fragment_Report_Monitor_App;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.monitor.Fragment_Report_Monitor_Site;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.monitor.Fragment_Report_Monitor_Time;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.monitor.Fragment_Report_Monitor_Video;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class Fragment_Report_Monitor
        extends LegacyFragment
        implements View.OnClickListener, OnHandlerMessage
{
    /**
     * Public tag string for this screen; the class itself never passes it to a transaction.
     */
    public static final String TAG = "Report_Monitor";

    /**
     * Saved-state key for the tag of the tab shown when the state was saved, so onCreateView can
     * reopen that tab.
     */
    private static final String EXTRA_LAST_FRAGMENT_TAG = "Fragment_Report_Monitor.EXTRA_LAST_FRAGMENT_TAG";
    /**
     * Argument key under which newInstance stores the report data and onCreate reads it back.
     */
    private static final String EXTRA_REPORT_MONITOR_DATA = "Fragment_Report_Monitor.EXTRA_REPORT_MONITOR_DATA";

    private RelativeLayout usedTimeButton;
    private RelativeLayout usedAppButton;
    private RelativeLayout visitedSiteButton;
    private RelativeLayout playedVideoButton;

    /**
     * Set when the screen was opened from a favorite; when non-null it supplies the product,
     * serial, title and starting tab in place of the selected product.
     */
    private FavoriteData favoriteData;
    /**
     * Report data shared with every child fragment at creation; loadReportData and the public
     * setters fill in one report type at a time.
     */
    private ReportMonitorData reportData;
    /**
     * Tab tag restored from saved state; when non-null it wins over the favorite's tag and the
     * default time tab.
     */
    private String lastFragmentTag = null;

    /**
     * Receives the success and error codes posted by the loading thread and routes them to
     * handleMessage.
     */
    private xkHandler handler = new xkHandler(this);

    /**
     * Child fragments are created on first use and then reused, so switching back to a tab
     * replaces the container with the same instance.
     */
    private Fragment_Report_Monitor_Time timeFragment;
    private Fragment_Report_Monitor_App appFragment;
    private Fragment_Report_Monitor_Site siteFragment;
    private Fragment_Report_Monitor_Video videoFragment;

    /**
     * Opens the screen for the currently selected product, with no favorite.
     */
    public static Fragment_Report_Monitor newInstance(ReportMonitorData reportData)
    {
        return newInstance(null, reportData);
    }

    public static Fragment_Report_Monitor newInstance(FavoriteData favoriteData, ReportMonitorData reportData)
    {
        Fragment_Report_Monitor fragment = new Fragment_Report_Monitor();

        Bundle args = new Bundle();
        // The favorite goes under the LegacyFragment favorite key, which is the same literal key
        // onCreate reads.
        args.putParcelable("LegacyFragment.EXTRA_FAVORITE", favoriteData);
        args.putParcelable(EXTRA_REPORT_MONITOR_DATA, reportData);
        fragment.setArguments(args);
		
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Only a recreated fragment has a saved tab tag; on first creation lastFragmentTag stays
        // null.
        if (savedInstanceState != null) {
            lastFragmentTag = savedInstanceState.getString(EXTRA_LAST_FRAGMENT_TAG);
        }

        // Arguments come from resolveArguments, which receives the saved state; when it returns
        // null, favoriteData and reportData keep their null defaults.
        Bundle args = resolveArguments(savedInstanceState);
        if (args != null) {
            favoriteData = args.getParcelable("LegacyFragment.EXTRA_FAVORITE");
            reportData = args.getParcelable(EXTRA_REPORT_MONITOR_DATA);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Records which of the four child types currently fills the container, so the same tab can
        // be reopened after recreation. Any other content saves no tag.
        Fragment currentFragment = getFragmentManager().findFragmentById(R.id.layout_child_contents);
        if (currentFragment != null) {
            if (currentFragment instanceof Fragment_Report_Monitor_Time) {
                outState.putString(EXTRA_LAST_FRAGMENT_TAG, "Report_Monitor_Time");
            }
            else if (currentFragment instanceof Fragment_Report_Monitor_App) {
                outState.putString(EXTRA_LAST_FRAGMENT_TAG, "Report_Monitor_App");
            }
            else if (currentFragment instanceof Fragment_Report_Monitor_Site) {
                outState.putString(EXTRA_LAST_FRAGMENT_TAG, "Report_Monitor_Site");
            }
            else if (currentFragment instanceof Fragment_Report_Monitor_Video) {
                outState.putString(EXTRA_LAST_FRAGMENT_TAG, "Report_Monitor_Video");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.layout_report_use, container, false);
        // Views are wired and a tab is shown only when a product is selected or a favorite is set.
        // Otherwise the bare layout is returned, its buttons have no listeners, and no child is
        // shown.
        if ((xkInfo.GetSelectProductData() != null) || (favoriteData != null))
        {
            initViews(view);

            // Default tab when there is neither a favorite nor a saved tag.
            String tag = "Report_Monitor_Time";
            if (favoriteData != null) {
                // The title view belongs to the activity, not to this layout, so it is found
                // through getActivity().
                TextView tvTitle = (TextView)getActivity().findViewById(R.id.tv_Title);
                tvTitle.setText(favoriteData.GetLabel());
                // A favorite chooses its own starting tab through its tag, which must match one of
                // the four tab tags.
                tag = favoriteData.GetTag();
            }
            else {
                TextView tvTitle = (TextView)getActivity().findViewById(R.id.tv_Title);
                tvTitle.setText(xkInfo.GetSelectProductData().GetLabel());
            }

            if (lastFragmentTag != null) {
                showChildFragment(lastFragmentTag);
            }
            else {
                showChildFragment(tag);
            }

        }

        return view;
    }

    /**
     * Each tab button sends its clicks to onClick, which tells them apart by view id.
     */
    private void initViews(View view)
    {
        usedTimeButton = (RelativeLayout)view.findViewById(R.id.rl_btn_UsedTime_Day);
        usedTimeButton.setOnClickListener(this);

        usedAppButton = (RelativeLayout)view.findViewById(R.id.rl_btn_UsedApp);
        usedAppButton.setOnClickListener(this);

        visitedSiteButton = (RelativeLayout)view.findViewById(R.id.rl_btn_VisitedSite);
        visitedSiteButton.setOnClickListener(this);

        playedVideoButton = (RelativeLayout)view.findViewById(R.id.rl_btn_PlayedVideo);
        playedVideoButton.setOnClickListener(this);
    }

    /**
     * Clears every tab first, then selects the one matching the tag, ignoring case. An unknown tag
     * leaves no tab selected. The selected state is also what onClick uses to ignore taps on the
     * tab that is already open.
     */
    private void updateSelectedButton(String selectedTag)
    {
        usedTimeButton.setSelected(false);
        usedAppButton.setSelected(false);
        visitedSiteButton.setSelected(false);
        playedVideoButton.setSelected(false);

        if ("Report_Monitor_Time".equalsIgnoreCase(selectedTag)) {
            usedTimeButton.setSelected(true);
        }
        else if ("Report_Monitor_App".equalsIgnoreCase(selectedTag)) {
            usedAppButton.setSelected(true);
        }
        else if ("Report_Monitor_Site".equalsIgnoreCase(selectedTag)) {
            visitedSiteButton.setSelected(true);
        }
        else if ("Report_Monitor_Video".equalsIgnoreCase(selectedTag)) {
            playedVideoButton.setSelected(true);
        }
    }

    /**
     * Resolves the product and serial, gets or creates the cached child for the tag, replaces the
     * child container with it under that tag, and then highlights the matching button.
     */
    private void showChildFragment(String fragmentTag)
    {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        LegacyFragment fragment = null;

        String product;
        String serial;

        // Same source rule as loadReportData: the favorite's product and serial when there is a
        // favorite, otherwise the selected product's.
        if (favoriteData == null)
        {
            product = xkInfo.GetSelectProductData().GetProduct();
            serial = xkInfo.GetSelectProductData().GetSerial();
        }
        else
        {
            product = favoriteData.GetProduct();
            serial = favoriteData.GetSerial();
        }

        if ("Report_Monitor_Time".equalsIgnoreCase(fragmentTag)) {
            if (timeFragment == null) {
                // The child is built with the current reportData reference plus product and
                // serial; later calls reuse this instance and do not rebuild it.
                timeFragment = Fragment_Report_Monitor_Time.newInstance(reportData, product, serial);
            }
            fragment = timeFragment;
        }
        else if ("Report_Monitor_App".equalsIgnoreCase(fragmentTag)) {
            if (appFragment == null) {
                appFragment = Fragment_Report_Monitor_App.newInstance(reportData, product, serial);
            }
            fragment = appFragment;
        }
        else if ("Report_Monitor_Site".equalsIgnoreCase(fragmentTag)) {
            if (siteFragment == null) {
                siteFragment = Fragment_Report_Monitor_Site.newInstance(reportData, product, serial);
            }
            fragment = siteFragment;
        }
        else if ("Report_Monitor_Video".equalsIgnoreCase(fragmentTag)) {
            if (videoFragment == null) {
                videoFragment = Fragment_Report_Monitor_Video.newInstance(reportData, product, serial);
            }
            fragment = videoFragment;
        }
        // Uses the activity's support fragment manager, not this fragment's child manager, and the
        // transaction is committed with commit().
        fragmentManager.
                beginTransaction().
                replace(R.id.layout_child_contents, fragment, fragmentTag).
                commit();

        updateSelectedButton(fragmentTag);
    }

    /**
     * Drops both the time and app lists, so the next tap on either tab makes onClick fetch them
     * again. It requires reportData to be non-null.
     */
    public void clearUsedTimeReport()
    {
        reportData.SetTimeReportData(null);
        reportData.SetAppReportData(null);
    }

    /**
     * Copies only the time list and the average time from the given data, leaving the other report
     * types and counts untouched; this matches the Time branch in loadReportData.
     */
    public void setTimeReportData(ReportMonitorData newReportData)
    {
        reportData.SetTimeReportData(newReportData.GetTimeReportData());
        reportData.SetTotalAvgTime(newReportData.GetTotalAvgTime());
    }

    /**
     * Copies the app list and both app counts, matching the App branch in loadReportData.
     */
    public void setAppReportData(ReportMonitorData newReportData)
    {
        reportData.SetAppReportData(newReportData.GetAppReportData());
        reportData.SetCount("TotalCount_App", newReportData.GetCount("TotalCount_App"));
        reportData.SetCount("TotalUsedCount_App", newReportData.GetCount("TotalUsedCount_App"));
    }

    /**
     * Each tab follows the same rule: a tap on the tab that is already selected does nothing;
     * missing data starts a load whose success message opens the tab; existing data opens the tab
     * at once.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.rl_btn_UsedTime_Day)
        {
            if (usedTimeButton.isSelected()) {
                return;
            }

            if ((reportData == null) || (reportData.GetTimeReportData() == null)) {
                loadReportData("Time");
            }
            else {
                showChildFragment("Report_Monitor_Time");
            }
        }
        else if (id == R.id.rl_btn_UsedApp)
        {
            if (usedAppButton.isSelected()) {
                return;
            }

            if ((reportData == null) || (reportData.GetAppReportData() == null)) {
                loadReportData("App");
            }
            else {
                showChildFragment("Report_Monitor_App");
            }
        }
        else if (id == R.id.rl_btn_VisitedSite)
        {
            if (visitedSiteButton.isSelected()) {
                return;
            }

            if ((reportData == null) || (reportData.GetSiteReportData() == null)) {
                loadReportData("Site");
            }
            else {
                showChildFragment("Report_Monitor_Site");
            }
        }
        else if (id == R.id.rl_btn_PlayedVideo)
        {
            if (playedVideoButton.isSelected()) {
                return;
            }

            if ((reportData == null) || (reportData.GetVideoReportData() == null)) {
                // The video tab asks the server for type "Movie", which handleMessage maps back to
                // the video tab through code 203.
                loadReportData("Movie");
            }
            else {
                showChildFragment("Report_Monitor_Video");
            }
        }
    }

    /**
     * Shows the loading view, then fetches the first page (start index 0) on a new thread, because
     * GetMonitorReportData throws when called on the main thread. The loading view is hidden by
     * handleMessage when the result or error arrives.
     */
    private void loadReportData(final String reportType)
    {
        xkLoading.ShowLoadingView(true);
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                String product;
                String serial;

                if (favoriteData == null)
                {
                    product = xkInfo.GetSelectProductData().GetProduct();
                    serial = xkInfo.GetSelectProductData().GetSerial();
                }
                else
                {
                    product = favoriteData.GetProduct();
                    serial = favoriteData.GetSerial();
                }

                try
                {
                    ReportMonitorData newReportData = GetMonitorReportData(product, serial, reportType, 0);
					
                    // With no data yet the whole response becomes reportData. Otherwise only the
                    // fields of the requested type are copied in, so lists already loaded for
                    // other tabs are kept.
                    if (reportData == null) {
                        reportData = newReportData;
                    }
                    else {
                        if ("Time".equalsIgnoreCase(reportType)) {
                            reportData.SetTimeReportData(newReportData.GetTimeReportData());
                            reportData.SetTotalAvgTime(newReportData.GetTotalAvgTime());
                        }
                        else if ("App".equalsIgnoreCase(reportType)) {
                            reportData.SetAppReportData(newReportData.GetAppReportData());
                            reportData.SetCount("TotalCount_App", newReportData.GetCount("TotalCount_App"));
                            reportData.SetCount("TotalUsedCount_App", newReportData.GetCount("TotalUsedCount_App"));
                        }
                        else if ("Site".equalsIgnoreCase(reportType)) {
                            reportData.SetSiteReportData(newReportData.GetSiteReportData());
                            reportData.SetCount("TotalCount_Site", newReportData.GetCount("TotalCount_Site"));
                            reportData.SetCount("TotalUsedCount_Site", newReportData.GetCount("TotalUsedCount_Site"));
                        }
                        else if ("Movie".equalsIgnoreCase(reportType)) {
                            reportData.SetVideoReportData(newReportData.GetVideoReportData());
                            reportData.SetCount("TotalCount_Video", newReportData.GetCount("TotalCount_Video"));
                            reportData.SetCount("TotalUsedCount_Video", newReportData.GetCount("TotalUsedCount_Video"));
                        }
                    }

                    // Success codes 200 to 203 map to Time, App, Site and Movie, in that order;
                    // handleMessage uses the same mapping to pick the tab to show.
                    if ("Time".equalsIgnoreCase(reportType)) {
                        handler.sendEmptyMessage(200);
                    }
                    else if ("App".equalsIgnoreCase(reportType)) {
                        handler.sendEmptyMessage(201);
                    }
                    else if ("Site".equalsIgnoreCase(reportType)) {
                        handler.sendEmptyMessage(202);
                    }
                    else if ("Movie".equalsIgnoreCase(reportType)) {
                        handler.sendEmptyMessage(203);
                    }
                }
                catch (xkException e) {
                    // The error type becomes msg.what and the text becomes msg.obj, so
                    // handleMessage can choose the dialog by code. For example, a call on the main
                    // looper would arrive as 8000.
                    Message msg = handler.obtainMessage();
                    msg.what = e.GetErrorType();
                    msg.obj = e.GetErrorMessage();
                    handler.sendMessage(msg);
                }

            }
        }).start();
    }

    /**
     * Convenience overload that requests a 20-item page whose date range ends on the server's
     * current date. It starts 518400000 ms earlier (6 × 24 × 3600 × 1000), giving the end date and
     * the six dates before it, seven in total. Both ends are formatted as yyyy-MM-dd with
     * Locale.US.
     */
    public static ReportMonitorData GetMonitorReportData(String product, String serial, String type, int startIdx)
            throws xkException
    {
        SimpleDateFormat dateformatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        long endTime = ServerTimeManager.getInstance().getTime();
        String endStr = dateformatter.format(endTime);

        // six days before the server time
        long startTime = ServerTimeManager.getInstance().getTime() + -518400000L;
        String startStr = dateformatter.format(startTime);

        return GetMonitorReportData(product, serial, type, startStr, endStr, startIdx, 20);
    }

    public static ReportMonitorData GetMonitorReportData(String product, String serial, String type, String startDate, String endDate, int startIdx, int pageSize)
            throws xkException
    {
        // Network work is refused on the main thread with error 8000 before any request is made.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }

        String result = NetworkMan.GetMonitorReportData(product, serial, type, startDate, endDate, startIdx, pageSize);
        xkJSONParser jsonParser = new xkJSONParser(result);
        // On failure the server's Result node becomes the error code and the parser message
        // becomes the error text.
        if (!jsonParser.IsSuccess())
        {
            String errCode = jsonParser.GetNodeValue("Result");
            throw new xkException(errCode, jsonParser.GetMessage());
        }

        ReportMonitorData monitorReportData = new ReportMonitorData();
        monitorReportData.SetStartDate(jsonParser.GetNodeValue("StartDate"));
        monitorReportData.SetEndDate(jsonParser.GetNodeValue("EndDate"));

        // Only the Time report carries an average time.
        if ("Time".equalsIgnoreCase(type)) {
            monitorReportData.SetTotalAvgTime(jsonParser.GetNodeValue("AvgTime"));
        }

        // Count and Total are read for every type but are stored only for App, Site and Movie:
        // Count as TotalUsedCount_* and Total as TotalCount_*. The Time result keeps no counts.
        int usedCount = jsonParser.GetNodeValue_Int("Count");
        int totalCount = jsonParser.GetNodeValue_Int("Total");

        ArrayList<ReportData> listData = new ArrayList<>();

        // Selects the Items array; each element becomes one ReportData whose fields depend on the
        // type.
        jsonParser.SetTag("Items");
        int nodeCnt = jsonParser.GetNodeCnt();

        for (int i = 0; i < nodeCnt; i++)
        {
            ReportData data = new ReportData();

            if ("Time".equalsIgnoreCase(type)) {
                String dateEntry = jsonParser.GetNodeArrayValue(i, "Date_Entry");
                int count = jsonParser.GetNodeArrayValue_Int(i, "Count");
                String time = jsonParser.GetNodeArrayValue(i, "Time");
                int minute = jsonParser.GetNodeArrayValue_Int(i, "Minute");

                data.SetReportTimeData(
                        dateEntry,
                        count,
                        time,
                        minute);
            }
            else if ("App".equalsIgnoreCase(type)) {
                String label = jsonParser.GetNodeArrayValue(i, "Label");
                String unique = jsonParser.GetNodeArrayValue(i, "Unique");
                String time = jsonParser.GetNodeArrayValue(i, "Time");
                // App items use the upper-case keys AVG and COUNT, while the other types read
                // Count.
                String avg = jsonParser.GetNodeArrayValue(i, "AVG");
                int count = jsonParser.GetNodeArrayValue_Int(i, "COUNT");

                data.SetReportAppData(
                        label,
                        unique,
                        count,
                        time,
                        avg);
            }
            else if ("Site".equalsIgnoreCase(type)) {
                String label = jsonParser.GetNodeArrayValue(i, "Label");
                String unique = jsonParser.GetNodeArrayValue(i, "Unique");
                int count = jsonParser.GetNodeArrayValue_Int(i, "Count");
                String dateEntry = jsonParser.GetNodeArrayValue(i, "Date_Entry");

                data.SetReportSiteData(
                        label,
                        unique,
                        count,
                        dateEntry);
            }
            else if ("Movie".equalsIgnoreCase(type)) {
                String label = jsonParser.GetNodeArrayValue(i, "Label");
                String unique = jsonParser.GetNodeArrayValue(i, "Unique");
                int count = jsonParser.GetNodeArrayValue_Int(i, "Count");
                String dateEntry = jsonParser.GetNodeArrayValue(i, "Date_Entry");

                data.SetReportVideoData(
                        label,
                        unique,
                        count,
                        dateEntry);
            }

            listData.add(data);
        }

        // The list is attached under the slot for its type, so a caller copying one type in knows
        // which getter to use.
        if ("Time".equalsIgnoreCase(type)) {
            monitorReportData.SetTimeReportData(listData);
        }
        else if ("App".equalsIgnoreCase(type)) {
            monitorReportData.SetAppReportData(listData);
            monitorReportData.SetCount("TotalCount_App", totalCount);
            monitorReportData.SetCount("TotalUsedCount_App", usedCount);
        }
        else if ("Site".equalsIgnoreCase(type)) {
            monitorReportData.SetSiteReportData(listData);
            monitorReportData.SetCount("TotalCount_Site", totalCount);
            monitorReportData.SetCount("TotalUsedCount_Site", usedCount);
        }
        else if ("Movie".equalsIgnoreCase(type)) {
            monitorReportData.SetVideoReportData(listData);
            monitorReportData.SetCount("TotalCount_Video", totalCount);
            monitorReportData.SetCount("TotalUsedCount_Video", usedCount);
        }

        return monitorReportData;
    }

    /**
     * Asks the server to delete one report type for the given date range. On success it shows the
     * server's message as a toast; on failure it throws with the Result code. Like the fetchers,
     * it refuses the main thread.
     */
    public static void RequestDeleteReportData(String product, String serial, String type, String startDate, String endDate)
            throws xkException
    {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }

        String result = NetworkMan.RequestDeleteReportData(product, serial, type, startDate, endDate);
        xkJSONParser jsonParser = new xkJSONParser(result);

        if (!jsonParser.IsSuccess())
        {
            String errCode = jsonParser.GetNodeValue("Result");
            throw new xkException(errCode, jsonParser.GetMessage());
        }
        else
        {
            xkUtil.ShowToast(jsonParser.GetMessage());
        }
    }

    /**
     * Convenience overload that uses the same seven-date window and page size of 20 as
     * GetMonitorReportData, but for the detail items under childURL. It appends the items to the
     * given list of day groups.
     */
    public static ArrayList<ArrayList<ReportDetailData>> GetMonitorReportDetailData(String product, String serial, String type, String childURL, int startIdx, ArrayList<ArrayList<ReportDetailData>> monitorDetailReportDataList)
            throws xkException
    {
        SimpleDateFormat dateformatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        long endTime = ServerTimeManager.getInstance().getTime();
        String endStr = dateformatter.format(endTime);

        // six days before the server time
        long startTime = ServerTimeManager.getInstance().getTime() + -518400000L;
        String startStr = dateformatter.format(startTime);

        return GetMonitorReportDetailData(product, serial, type, childURL, startStr, endStr, startIdx, 20, monitorDetailReportDataList);
    }

    /**
     * Fetches a page of detail items and groups consecutive items by the day part of Date_Entry,
     * the text before the first space. Passing the list from the previous page lets paging
     * continue the last day group instead of starting a split one. A null list starts a new one,
     * and the same list object is returned after it is changed.
     */
    public static ArrayList<ArrayList<ReportDetailData>> GetMonitorReportDetailData(String product, String serial, String type, String childURL, String startDate, String endDate, int startIdx, int pageSize, ArrayList<ArrayList<ReportDetailData>> monitorDetailReportDataList)
            throws xkException
    {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }

        String result = NetworkMan.GetMonitorReportDetailData(product, serial, type, childURL, startDate, endDate, startIdx, pageSize);

        xkJSONParser jsonParser = new xkJSONParser(result);
        if (!jsonParser.IsSuccess())
        {
            String errCode = jsonParser.GetNodeValue("Result");
            throw new xkException(errCode, jsonParser.GetMessage());
        }

        jsonParser.SetTag("Items");
        int nodeCnt = jsonParser.GetNodeCnt();

        if (monitorDetailReportDataList == null) {
            monitorDetailReportDataList = new ArrayList<>();
        }

        // Reopen the last day group so new entries of the same day are appended to it
        ArrayList<ReportDetailData> baseArrayList = null;
        // The last group is taken off the list so it can keep growing, and it is added back at the
        // end if it is non-empty. With no new items the list ends as it was.
        if (monitorDetailReportDataList.size() != 0) {
            baseArrayList = monitorDetailReportDataList.get(monitorDetailReportDataList.size() - 1);
            monitorDetailReportDataList.remove(monitorDetailReportDataList.size() - 1);
        }

        if (baseArrayList == null) {
            baseArrayList = new ArrayList<>();
        }

        for (int i = 0; i < nodeCnt; i++)
        {
            String label = jsonParser.GetNodeArrayValue(i, "Label");
            String dateEntry = jsonParser.GetNodeArrayValue(i, "Date_Entry");

            ReportDetailData reportDetailData;

            // Only App detail items carry an execution time; other types use the three-argument
            // constructor.
            if ("App".equalsIgnoreCase(type)) {
                String executeTime = jsonParser.GetNodeArrayValue(i, "ExecuteTime");
                reportDetailData = new ReportDetailData(label, childURL, executeTime, dateEntry);
            }
            else
            {
                reportDetailData = new ReportDetailData(label, childURL, dateEntry);
            }

            // Trace: with the groups [[D1 08:00]] and new items D1 09:00 then D2 07:00, the
            // reopened group gets D1 09:00. D2 differs, so [D1 08:00, D1 09:00] is pushed and [D2
            // 07:00] starts; after the loop it is pushed too, giving two groups.
            if (baseArrayList.size() == 0) {
                baseArrayList.add(reportDetailData);
            }
            else
            {
                ReportDetailData lastData = baseArrayList.get(baseArrayList.size() - 1);
                // The day is compared ignoring case, and only for items next to each other; the
                // same day appearing again after another day starts a new group.
                String lastDay = lastData.GetDateEntry().split(" ")[0];
                String entryDay = dateEntry.split(" ")[0];

                if (entryDay.equalsIgnoreCase(lastDay)) {
                    baseArrayList.add(reportDetailData);
                }
                else {
                    monitorDetailReportDataList.add(baseArrayList);
                    baseArrayList = new ArrayList<>();
                    baseArrayList.add(reportDetailData);
                }

            }
        }

        // The open group is added only when it holds items, so an empty page with a null input
        // returns an empty list.
        if (baseArrayList.size() > 0) {
            monitorDetailReportDataList.add(baseArrayList);
        }

        return monitorDetailReportDataList;
    }

    /**
     * Runs the handler codes posted by loadReportData. Codes 200 to 203 hide the loading view and
     * show the matching tab. Codes 8000, 8001, 8003 and 8004 hide it and show the message in a
     * dialog with one OK button. Code 8002 ends the session. Other codes do nothing.
     */
    @Override
    public void handleMessage(Message msg)
    {
        try
        {
            int msgWhat = msg.what;
            if (msgWhat == 200)
            {
                xkLoading.ShowLoadingView(false);
                showChildFragment("Report_Monitor_Time");
            }
            else if (msgWhat == 201)
            {
                xkLoading.ShowLoadingView(false);
                showChildFragment("Report_Monitor_App");
            }
            else if (msgWhat == 202)
            {
                xkLoading.ShowLoadingView(false);
                showChildFragment("Report_Monitor_Site");
            }
            else if (msgWhat == 203)
            {
                xkLoading.ShowLoadingView(false);
                showChildFragment("Report_Monitor_Video");
            }
            else if (msgWhat == 8004)
            {
                xkLoading.ShowLoadingView(false);
                new xkDialog.Builder(getActivity()).SetMessage(msg.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
            }
            else if (msgWhat == 8003)
            {
                xkLoading.ShowLoadingView(false);
                new xkDialog.Builder(getActivity()).SetMessage(msg.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
            }
            else if (msgWhat == 8002)
            {
                // Whether the dialog is confirmed or cancelled, the session-fail handling runs and
                // the activity is finished, so the user cannot stay on this screen.
                new xkDialog.Builder(getActivity()).SetMessage(msg.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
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

                // The loading view is hidden after the dialog is built, and the early return skips
                // the rest of the method.
                xkLoading.ShowLoadingView(false);
                return;
            }
            else if (msgWhat == 8001)
            {
                xkLoading.ShowLoadingView(false);
                new xkDialog.Builder(getActivity()).SetMessage(msg.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
            }
            else if (msgWhat == 8000)
            {
                xkLoading.ShowLoadingView(false);
                new xkDialog.Builder(getActivity()).SetMessage(msg.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Besides the base teardown, asks xkMan to finish its image loader each time this view is
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        xkMan.FinishImageLoader();
    }
}
