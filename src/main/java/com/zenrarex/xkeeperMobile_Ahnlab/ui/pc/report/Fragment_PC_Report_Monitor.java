/*
 * Shows a PC usage report split into five tabs: programs, sites, videos, UCC and keywords. Each
 * tab is a child fragment placed in R.id.layout_child_contents. Report data arrives as a
 * PC_ReportMonitorData passed in the arguments. When a tab's list is still missing,
 * requestMonitorData fetches it on a worker thread through the static GetMonitorReportData, merges
 * it into reportMonitorData and posts a success code to the handler, and handleMessage then swaps
 * in the child fragment. The product and serial come from the favorite when one was given,
 * otherwise from the selected product in xkInfo. The static request methods refuse to run on the
 * main thread, parse the server JSON and turn a failed result into an xkException.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report;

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
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportDetailData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Activity_Main_PC;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.monitor.Fragment_PC_Report_Monitor_Keyword;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.monitor.Fragment_PC_Report_Monitor_Program;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.monitor.Fragment_PC_Report_Monitor_Site;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.monitor.Fragment_PC_Report_Monitor_UCC;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.monitor.Fragment_PC_Report_Monitor_Video;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Acts as the click listener for the five tab buttons and as the OnHandlerMessage target of its
 * own xkHandler, so both user taps and worker-thread results end in showChildFragment.
 */
public class Fragment_PC_Report_Monitor extends LegacyFragment implements View.OnClickListener, OnHandlerMessage {
    public static final String TAG = "PC_Report_Monitor";

    /**
     * Bundle keys: the first holds the PC_ReportMonitorData argument, the second holds the tag of
     * the visible child fragment, saved across recreation.
     */
    private static final String EXTRA_REPORT_MONITOR_DATA = "Fragment_PC_Report_Monitor.EXTRA_REPORT_MONITOR_DATA";
    private static final String EXTRA_LAST_FRAGMENT_TAG = "Fragment_PC_Report_Monitor.EXTRA_LAST_FRAGMENT_TAG";

    /**
     * Type names sent to the server as the report type and compared case-insensitively to pick
     * which list and count keys a response fills; they are separate from the "PC_Report_Monitor_*"
     * strings used as child fragment tags.
     */
    public static final String TYPE_MONITOR_PROGRAM = "Program";
    public static final String TYPE_MONITOR_SITE = "Site";
    public static final String TYPE_MONITOR_VIDEO = "Movie";
    public static final String TYPE_MONITOR_UCC = "UCC";
    public static final String TYPE_MONITOR_KEYWORD = "Keyword";

    /**
     * What-codes posted by requestMonitorData after a fetch succeeds, one per type. Error messages
     * instead carry the xkException error type, such as 8000 from the main-thread guard, so the
     * two ranges must not overlap.
     */
    private static final int MSG_NETWORK_PROGRAM_SUCCESS = 1108;
    private static final int MSG_NETWORK_SITE_SUCCESS = 1109;
    private static final int MSG_NETWORK_VIDEO_SUCCESS = 1110;
    private static final int MSG_NETWORK_UCC_SUCCESS = 1111;
    private static final int MSG_NETWORK_KEYWORD_SUCCESS = 1112;

    /**
     * Receives results from worker threads and passes each Message back to handleMessage.
     */
    private xkHandler handler = new xkHandler(this);
    /**
     * Shared between the UI thread and the worker thread in requestMonitorData, which either
     * replaces it or copies one type's list and counts into it.
     */
    private PC_ReportMonitorData reportMonitorData;

    /**
     * Each child fragment is created on first display and then reused, so it keeps the
     * reportMonitorData, product and serial it was built with.
     */
    private Fragment_PC_Report_Monitor_Program programFragment;
    private Fragment_PC_Report_Monitor_Site siteFragment;
    private Fragment_PC_Report_Monitor_Video videoFragment;
    private Fragment_PC_Report_Monitor_UCC uccFragment;
    private Fragment_PC_Report_Monitor_Keyword keywordFragment;

    /**
     * Tab buttons; their selected state marks the visible tab and makes onClick ignore a tap on
     * that tab.
     */
    private RelativeLayout programButton;
    private RelativeLayout siteButton;
    private RelativeLayout videoButton;
    private RelativeLayout uccButton;
    private RelativeLayout keywordButton;

    /**
     * Set only from saved state in onCreate; when present it overrides the default tab chosen in
     * onCreateView.
     */
    private String lastFragmentTag = null;

    /**
     * When non-null, supplies the product, serial, title and starting tab in place of the selected
     * product in xkInfo.
     */
    private FavoriteData favorite;

    public Fragment_PC_Report_Monitor() { }

    /**
     * Builds the fragment without a favorite, so the product and serial come from xkInfo.
     */
    public static Fragment_PC_Report_Monitor newInstance(PC_ReportMonitorData reportMonitorData) {
        return newInstance(null, reportMonitorData);
    }

    /**
     * Both values go into the arguments bundle. The favorite key is a literal that onCreate reads
     * back unchanged, so the two must stay in step.
     */
    public static Fragment_PC_Report_Monitor newInstance(FavoriteData favorite, PC_ReportMonitorData reportMonitorData) {
        Fragment_PC_Report_Monitor fragment = new Fragment_PC_Report_Monitor();

        Bundle args = new Bundle();
        args.putParcelable("LegacyFragment.EXTRA_FAVORITE", favorite);
        args.putParcelable(EXTRA_REPORT_MONITOR_DATA, reportMonitorData);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores which tab was showing before recreation; it is null on first creation.
        if (savedInstanceState != null) {
            lastFragmentTag = savedInstanceState.getString(EXTRA_LAST_FRAGMENT_TAG);
        }

        // Arguments are taken through resolveArguments with the saved state. A null result leaves
        // favorite and reportMonitorData null, so each tab then fetches its list when clicked.
        Bundle args = resolveArguments(savedInstanceState);

        if (args != null) {
            favorite = args.getParcelable("LegacyFragment.EXTRA_FAVORITE");

            reportMonitorData = args.getParcelable(EXTRA_REPORT_MONITOR_DATA);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Finds whichever child sits in the content container and records its tag so the same tab
        // reopens after recreation. An empty container or an unlisted class saves nothing, and the
        // default tab is used instead.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.layout_child_contents);

        if (fragment != null) {
            if (fragment instanceof Fragment_PC_Report_Monitor_Program) {
                outState.putString(EXTRA_LAST_FRAGMENT_TAG, "PC_Report_Monitor_Program");
            } else if (fragment instanceof Fragment_PC_Report_Monitor_Site) {
                outState.putString(EXTRA_LAST_FRAGMENT_TAG, "PC_Report_Monitor_Site");
            } else if (fragment instanceof Fragment_PC_Report_Monitor_Video) {
                outState.putString(EXTRA_LAST_FRAGMENT_TAG, "PC_Report_Monitor_Video");
            } else if (fragment instanceof Fragment_PC_Report_Monitor_UCC) {
                outState.putString(EXTRA_LAST_FRAGMENT_TAG, "PC_Report_Monitor_UCC");
            } else if (fragment instanceof Fragment_PC_Report_Monitor_Keyword) {
                outState.putString(EXTRA_LAST_FRAGMENT_TAG, "PC_Report_Monitor_Keyword");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.layout_report_pc_monitor, container, false);

        // With neither a selected product nor a favorite there is nothing to report on, so the
        // bare layout is returned with no buttons bound and no child shown.
        if (xkInfo.GetSelectProductData() == null && favorite == null) {
            return view;
        }

        bindViews(view);

        // The programs tab is the default unless a favorite names its own tag.
        String defaultFragmentTag = "PC_Report_Monitor_Program";

        if (favorite != null) {
            String name = favorite.GetLabel();

            // The title view belongs to the hosting activity, not to this layout, so it is looked
            // up through getActivity().
            TextView title = (TextView) getActivity().findViewById(R.id.tv_Title);
            title.setText(name);

            defaultFragmentTag = favorite.GetTag();
        }

        // A restored tag takes priority over the favorite's tag or the default.
        if (lastFragmentTag != null) {
            this.showChildFragment(lastFragmentTag);
        } else {
            this.showChildFragment(defaultFragmentTag);
        }

        return view;
    }

    /**
     * All five buttons must be bound before setSelectedTab runs, since it clears every one of
     * them.
     */
    private void bindViews(View view) {
        programButton = (RelativeLayout) view.findViewById(R.id.rl_btn_Monitor_Program);
        programButton.setOnClickListener(this);

        siteButton = (RelativeLayout) view.findViewById(R.id.rl_btn_Monitor_Site);
        siteButton.setOnClickListener(this);

        videoButton = (RelativeLayout) view.findViewById(R.id.rl_btn_Monitor_Video);
        videoButton.setOnClickListener(this);

        uccButton = (RelativeLayout) view.findViewById(R.id.rl_btn_Monitor_UCC);
        uccButton.setOnClickListener(this);

        keywordButton = (RelativeLayout) view.findViewById(R.id.rl_btn_Monitor_Keyword);
        keywordButton.setOnClickListener(this);
    }

    /**
     * Clears all five buttons, then selects the one whose tag matches, ignoring case; an unmatched
     * tag leaves none selected.
     */
    private void setSelectedTab(String tag) {
        programButton.setSelected(false);
        siteButton.setSelected(false);
        videoButton.setSelected(false);
        uccButton.setSelected(false);
        keywordButton.setSelected(false);

        if ("PC_Report_Monitor_Program".equalsIgnoreCase(tag)) {
            programButton.setSelected(true);
        } else if ("PC_Report_Monitor_Site".equalsIgnoreCase(tag)) {
            siteButton.setSelected(true);
        } else if ("PC_Report_Monitor_Video".equalsIgnoreCase(tag)) {
            videoButton.setSelected(true);
        } else if ("PC_Report_Monitor_UCC".equalsIgnoreCase(tag)) {
            uccButton.setSelected(true);
        } else if ("PC_Report_Monitor_Keyword".equalsIgnoreCase(tag)) {
            keywordButton.setSelected(true);
        }
    }

    /**
     * Puts the child fragment for tag into the content container, creating it on first use, marks
     * its tab and closes the main activity's shared popup if one is open.
     */
    private void showChildFragment(String tag) {
        // The transaction runs on the activity's support FragmentManager, replacing whatever
        // occupies layout_child_contents and registering the child under tag.
        FragmentManager fm = getActivity().getSupportFragmentManager();

        String product;
        String serial;

        // Uses the same product and serial choice as requestMonitorData: the favorite first,
        // otherwise xkInfo's selected product.
        if (favorite == null) {
            product = xkInfo.GetSelectProductData().GetProduct();
            serial = xkInfo.GetSelectProductData().GetSerial();
        } else {
            product = favorite.GetProduct();
            serial = favorite.GetSerial();
        }

        LegacyFragment fragment = null;

        // The tag checks are separate ifs rather than an else chain; each tag string matches at
        // most one of them.
        if ("PC_Report_Monitor_Program".equalsIgnoreCase(tag)) {
            if (programFragment == null) {
                programFragment = Fragment_PC_Report_Monitor_Program.newInstance(reportMonitorData, product, serial);
            }

            fragment = programFragment;
        }

        if ("PC_Report_Monitor_Site".equalsIgnoreCase(tag)) {
            if (siteFragment == null) {
                siteFragment = Fragment_PC_Report_Monitor_Site.newInstance(reportMonitorData, product, serial);
            }

            fragment = siteFragment;
        }

        if ("PC_Report_Monitor_Video".equalsIgnoreCase(tag)) {
            if (videoFragment == null) {
                videoFragment = Fragment_PC_Report_Monitor_Video.newInstance(reportMonitorData, product, serial);
            }

            fragment = videoFragment;
        }

        if ("PC_Report_Monitor_UCC".equalsIgnoreCase(tag)) {
            if (uccFragment == null) {
                uccFragment = Fragment_PC_Report_Monitor_UCC.newInstance(reportMonitorData, product, serial);
            }

            fragment = uccFragment;
        }

        if ("PC_Report_Monitor_Keyword".equalsIgnoreCase(tag)) {
            if (keywordFragment == null) {
                keywordFragment = Fragment_PC_Report_Monitor_Keyword.newInstance(reportMonitorData, product, serial);
            }

            fragment = keywordFragment;
        }

        // commit() schedules the replace to run later rather than running it at once.
        fm.beginTransaction()
                .replace(R.id.layout_child_contents, fragment, tag)
                .commit();

        setSelectedTab(tag);

        // m_PopupView is a static field on Activity_Main_PC; it is dismissed and cleared after
        // each tab switch so a later switch does not dismiss it again.
        if (Activity_Main_PC.m_PopupView != null) {
            Activity_Main_PC.m_PopupView.dismiss();
            Activity_Main_PC.m_PopupView = null;
        }
    }

    @Override
    public void onClick(View view) {
        // Each tab follows the same steps. A tap on the already selected tab does nothing. If that
        // type's list is already loaded, the child is shown at once. Otherwise the list is
        // fetched, and the child appears only after handleMessage gets the success code.
        int id = view.getId();

        if (id == R.id.rl_btn_Monitor_Program) {
            if (programButton.isSelected()) {
                return;
            }

            if (reportMonitorData != null && reportMonitorData.GetMonitorProgramList() != null) {
                showChildFragment("PC_Report_Monitor_Program");
            } else {
                requestMonitorData(TYPE_MONITOR_PROGRAM);
            }
        } else if (id == R.id.rl_btn_Monitor_Site) {
            if (siteButton.isSelected()) {
                return;
            }

            if (reportMonitorData != null && reportMonitorData.GetMonitorSiteList() != null) {
                showChildFragment("PC_Report_Monitor_Site");
            } else {
                requestMonitorData(TYPE_MONITOR_SITE);
            }
        } else if (id == R.id.rl_btn_Monitor_Video) {
            if (videoButton.isSelected()) {
                return;
            }

            if (reportMonitorData != null && reportMonitorData.GetMonitorVideoList() != null) {
                showChildFragment("PC_Report_Monitor_Video");
            } else {
                requestMonitorData(TYPE_MONITOR_VIDEO);
            }
        } else if (id == R.id.rl_btn_Monitor_UCC) {
            if (uccButton.isSelected()) {
                return;
            }

            if (reportMonitorData != null && reportMonitorData.GetMonitorUCCList() != null) {
                showChildFragment("PC_Report_Monitor_UCC");
            } else {
                requestMonitorData(TYPE_MONITOR_UCC);
            }
        } else if (id == R.id.rl_btn_Monitor_Keyword) {
            if (keywordButton.isSelected()) {
                return;
            }

            if (reportMonitorData != null && reportMonitorData.GetMonitorKeywordList() != null) {
                showChildFragment("PC_Report_Monitor_Keyword");
            } else {
                requestMonitorData(TYPE_MONITOR_KEYWORD);
            }
        }
    }

    /**
     * Deletes the report for the startDate to endDate range on the server and shows the server's
     * message when it succeeds. It must be called off the main thread.
     */
    public static void RequestDeleteReportData(String product, String serial, String type, String startDate, String endDate) throws xkException {
        // The check compares loopers, so a call from any other thread passes; on the main thread
        // it throws error type 8000 before any network work.
        if(Looper.getMainLooper() == Looper.myLooper()) {
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }

        String response = NetworkMan.RequestDeletePCReportData(product, serial, type, startDate, endDate);

        xkJSONParser parser = new xkJSONParser(response);

        // A failed response becomes an xkException carrying the server's Result value and message,
        // and no toast is shown.
        if (parser.IsSuccess() == false) {
            String result = parser.GetNodeValue("Result");

            throw new xkException(result, parser.GetMessage());
        }

        xkUtil.ShowToast(parser.GetMessage());
    }

    /**
     * Handles both the error codes taken from a worker's xkException and the success codes. Every
     * branch hides the loading view, and any exception thrown inside is caught and ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                // 에러 메시지 표시
                case 8001:
                case 8004:
                case 8003:
                case 8000:
                    // These codes only show the message text in a dialog with an OK button, and
                    // the user stays on this screen.
                    xkLoading.ShowLoadingView(false);
                    new xkDialog.Builder(getActivity())
                            .SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                    break;
                //세션 실패
                case 8002:
                    // Both confirming and cancelling this dialog run the session-failure handling
                    // in xkMan and finish the activity, so the user cannot close it and stay here.
                    new xkDialog.Builder(getActivity())
                            .SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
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
                    // Here the loading view is hidden after the dialog is shown, the reverse of
                    // the other error branch; either order leaves it hidden.
                    xkLoading.ShowLoadingView(false);
                    break;
                // Success codes only hide the loading view and show the child. The fetched data is
                // already in reportMonitorData, written by the worker thread before it posted the
                // code.
                case MSG_NETWORK_PROGRAM_SUCCESS: {
                    xkLoading.ShowLoadingView(false);

                    showChildFragment("PC_Report_Monitor_Program");

                    break;
                }
                case MSG_NETWORK_SITE_SUCCESS: {
                    xkLoading.ShowLoadingView(false);

                    showChildFragment("PC_Report_Monitor_Site");

                    break;
                }
                case MSG_NETWORK_VIDEO_SUCCESS: {
                    xkLoading.ShowLoadingView(false);

                    showChildFragment("PC_Report_Monitor_Video");

                    break;
                }
                case MSG_NETWORK_UCC_SUCCESS: {
                    xkLoading.ShowLoadingView(false);

                    showChildFragment("PC_Report_Monitor_UCC");

                    break;
                }
                case MSG_NETWORK_KEYWORD_SUCCESS: {
                    xkLoading.ShowLoadingView(false);

                    showChildFragment("PC_Report_Monitor_Keyword");

                    break;
                }
            }

        } catch (Exception e) { }
    }

    /**
     * Fetches one page of one report type, 20 items per page, for the window ending at the current
     * server time. Both dates are formatted in the device's default time zone.
     */
    public static PC_ReportMonitorData GetMonitorReportData(String product, String serial, String type, int page) throws xkException {
        // The date strings are "yyyy-MM-dd" formatted with ASCII digits.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        long end = ServerTimeManager.getInstance().getTime();

        String endDate = sdf.format(end);

        // 6 * 24 * 60 * 60 * 1000 is 518,400,000 ms, which fits in an int without overflow, so the
        // start lands six days before the end, and counting both ends the window covers seven
        // calendar dates.
        long start = ServerTimeManager.getInstance().getTime() - 6 * 24 * 60 * 60 * 1000;

        String startDate = sdf.format(start);

        return GetMonitorReportData(product, serial, type, startDate, endDate, page, 20);
    }

    /**
     * Calls the server, throws xkException on failure and packs the items into a
     * PC_ReportMonitorData. Only the list and two counts for type are filled, plus the start and
     * end dates taken from the response.
     */
    public static PC_ReportMonitorData GetMonitorReportData(String product, String serial, String type, String startDate, String endDate, int page, int countPerPage) throws xkException {
        // Network work is refused on the main thread with error type 8000.
        if(Looper.getMainLooper() == Looper.myLooper()) {
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }

        String response = NetworkMan.GetPCMonitorReportData(product, serial, type, startDate, endDate, page, countPerPage);

        xkJSONParser parser = new xkJSONParser(response);

        if (parser.IsSuccess() == false) {
            String result = parser.GetNodeValue("Result");

            throw new xkException(result, parser.GetMessage());
        }

        PC_ReportMonitorData data = new PC_ReportMonitorData();
        data.SetStartDate(parser.GetNodeValue("StartDate"));
        data.SetEndDate(parser.GetNodeValue("EndDate"));

        // Count is stored under TotalMonitorCount_<type> and Total under TotalCount_<type>; the
        // names cross, so readers must use these keys exactly as written.
        int count = parser.GetNodeValue_Int("Count");
        int totalCount = parser.GetNodeValue_Int("Total");

        ArrayList<PC_ReportData> list = new ArrayList<PC_ReportData>();

        // The top-level values are read before the parser switches to the Items array, which the
        // indexed reads below then use.
        parser.SetTag("Items");

        int nCnt = parser.GetNodeCnt();

        for (int i = 0; i < nCnt; i++) {
            String label = parser.GetNodeArrayValue(i, "Label");
            String unique = parser.GetNodeArrayValue(i, "Unique");
            int cnt = parser.GetNodeArrayValue_Int(i, "Count");
            String lastDate = parser.GetNodeArrayValue(i, "Date_Entry");
            String player = parser.GetNodeArrayValue(i, "Player");
            String url = parser.GetNodeArrayValue(i, "URL");

            // The constructor takes unique before label, the reverse of the order in which they
            // are read above.
            PC_ReportData item = new PC_ReportData(unique, label, cnt, lastDate, player, url);

            list.add(item);
        }

        // A type matching none of the five leaves the parsed list unused, and the returned data
        // holds only the dates.
        if (TYPE_MONITOR_PROGRAM.equalsIgnoreCase(type)) {
            data.SetMonitorProgramList(list);
            data.SetCount("TotalCount_Program", totalCount);
            data.SetCount("TotalMonitorCount_Program", count);
        } else if (TYPE_MONITOR_SITE.equalsIgnoreCase(type)) {
            data.SetMonitorSiteList(list);
            data.SetCount("TotalCount_Site", totalCount);
            data.SetCount("TotalMonitorCount_Site", count);
        } else if (TYPE_MONITOR_VIDEO.equalsIgnoreCase(type)) {
            data.SetMonitorVideoList(list);
            data.SetCount("TotalCount_Video", totalCount);
            data.SetCount("TotalMonitorCount_Video", count);
        } else if (TYPE_MONITOR_UCC.equalsIgnoreCase(type)) {
            data.SetMonitorUCCList(list);
            data.SetCount("TotalCount_UCC", totalCount);
            data.SetCount("TotalMonitorCount_UCC", count);
        } else if (TYPE_MONITOR_KEYWORD.equalsIgnoreCase(type)) {
            data.SetMonitorKeywordList(list);
            data.SetCount("TotalCount_Keyword", totalCount);
            data.SetCount("TotalMonitorCount_Keyword", count);
        }

        return data;
    }

    /**
     * Shows the loading view, then fetches page 0 for type on a new thread. It posts either the
     * type's success code, or the exception's error type and message, to handler; the loading view
     * is hidden later in handleMessage.
     */
    private void requestMonitorData(final String type) {
        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                String product;
                String serial;

                // Product and serial are read on the worker thread, from favorite or from xkInfo's
                // selected product as it is at that moment.
                if (favorite == null) {
                    product = xkInfo.GetSelectProductData().GetProduct();
                    serial = xkInfo.GetSelectProductData().GetSerial();
                } else {
                    product = favorite.GetProduct();
                    serial = favorite.GetSerial();
                }

                try {
                    PC_ReportMonitorData data = GetMonitorReportData(product, serial, type, 0);

                    // With no data yet, the whole response object is adopted. Otherwise only this
                    // type's list and two counts are copied in, so lists fetched earlier for other
                    // tabs are kept and the stored start and end dates are left unchanged.
                    if (reportMonitorData == null) {
                        reportMonitorData = data;
                    } else {
                        if (TYPE_MONITOR_PROGRAM.equalsIgnoreCase(type)) {
                            reportMonitorData.SetMonitorProgramList(data.GetMonitorProgramList());
                            reportMonitorData.SetCount("TotalCount_Program", data.GetCount("TotalCount_Program"));
                            reportMonitorData.SetCount("TotalMonitorCount_Program", data.GetCount("TotalMonitorCount_Program"));
                        } else if (TYPE_MONITOR_SITE.equalsIgnoreCase(type)) {
                            reportMonitorData.SetMonitorSiteList(data.GetMonitorSiteList());
                            reportMonitorData.SetCount("TotalCount_Site", data.GetCount("TotalCount_Site"));
                            reportMonitorData.SetCount("TotalMonitorCount_Site", data.GetCount("TotalMonitorCount_Site"));
                        } else if (TYPE_MONITOR_VIDEO.equalsIgnoreCase(type)) {
                            reportMonitorData.SetMonitorVideoList(data.GetMonitorVideoList());
                            reportMonitorData.SetCount("TotalCount_Video", data.GetCount("TotalCount_Video"));
                            reportMonitorData.SetCount("TotalMonitorCount_Video", data.GetCount("TotalMonitorCount_Video"));
                        } else if (TYPE_MONITOR_UCC.equalsIgnoreCase(type)) {
                            reportMonitorData.SetMonitorUCCList(data.GetMonitorUCCList());
                            reportMonitorData.SetCount("TotalCount_UCC", data.GetCount("TotalCount_UCC"));
                            reportMonitorData.SetCount("TotalMonitorCount_UCC", data.GetCount("TotalMonitorCount_UCC"));
                        } else if (TYPE_MONITOR_KEYWORD.equalsIgnoreCase(type)) {
                            reportMonitorData.SetMonitorKeywordList(data.GetMonitorKeywordList());
                            reportMonitorData.SetCount("TotalCount_Keyword", data.GetCount("TotalCount_Keyword"));
                            reportMonitorData.SetCount("TotalMonitorCount_Keyword", data.GetCount("TotalMonitorCount_Keyword"));
                        }
                    }

                    if (TYPE_MONITOR_PROGRAM.equalsIgnoreCase(type)) {
                        handler.sendEmptyMessage(MSG_NETWORK_PROGRAM_SUCCESS);
                    } else if (TYPE_MONITOR_SITE.equalsIgnoreCase(type)) {
                        handler.sendEmptyMessage(MSG_NETWORK_SITE_SUCCESS);
                    } else if (TYPE_MONITOR_VIDEO.equalsIgnoreCase(type)) {
                        handler.sendEmptyMessage(MSG_NETWORK_VIDEO_SUCCESS);
                    } else if (TYPE_MONITOR_UCC.equalsIgnoreCase(type)) {
                        handler.sendEmptyMessage(MSG_NETWORK_UCC_SUCCESS);
                    } else if (TYPE_MONITOR_KEYWORD.equalsIgnoreCase(type)) {
                        handler.sendEmptyMessage(MSG_NETWORK_KEYWORD_SUCCESS);
                    }
                } catch (xkException e) {
                    Message msg = handler.obtainMessage();
                    msg.what = e.GetErrorType();
                    msg.obj = e.GetErrorMessage();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Uses the same seven-date window and 20 items per page as GetMonitorReportData, here for the
     * detail rows of the one item identified by unique. When previousList is given, it is extended
     * rather than copied.
     */
    public static ArrayList<ArrayList<ReportDetailData>> GetMonitorReportDetailData(String product, String serial, String type, String unique, int page, ArrayList<ArrayList<ReportDetailData>> previousList) throws xkException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        long end = ServerTimeManager.getInstance().getTime();

        String endDate = sdf.format(end);

        long start = ServerTimeManager.getInstance().getTime() - 6 * 24 * 60 * 60 * 1000;

        String startDate = sdf.format(start);

        return GetMonitorReportDetailData(product, serial, type, unique, startDate, endDate, page, 20, previousList);
    }

    /**
     * Returns the detail rows grouped by day: each inner list holds consecutive rows whose date
     * text before the first space is equal, ignoring case.
     */
    public static ArrayList<ArrayList<ReportDetailData>> GetMonitorReportDetailData(String product, String serial, String type, String unique, String startDate, String endDate, int page, int countPerPage, ArrayList<ArrayList<ReportDetailData>> previousList) throws xkException {
        if(Looper.getMainLooper() == Looper.myLooper()) {
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }

        String response = NetworkMan.GetPCMonitorReportDetailData(product, serial, type, unique, startDate, endDate, page, countPerPage);

        xkJSONParser parser = new xkJSONParser(response);

        if (parser.IsSuccess() == false) {
            String result = parser.GetNodeValue("Result");

            throw new xkException(result, parser.GetMessage());
        }

        parser.SetTag("Items");

        int nCnt = parser.GetNodeCnt();

        // When previousList is passed, the returned list is that same object, so the caller's list
        // is changed in place.
        ArrayList<ArrayList<ReportDetailData>> list = previousList;

        if (list == null) {
            list = new ArrayList<ArrayList<ReportDetailData>>();
        }

        ReportDetailData item = null;
        ArrayList<ReportDetailData> array = null;
        String date;

        // 이전 목록의 마지막 날짜 그룹을 이어서 채운다
        if(list.size() != 0) {
            // The last group is taken out and refilled, so rows of one day that are split across
            // two pages end up in one group; it is added back at the end whenever it is non-empty.
            array = list.get(list.size()-1);
            list.remove(list.size()-1);
        }

        array = (array != null) ? array : new ArrayList<ReportDetailData>();

        for (int i = 0; i < nCnt; i++) {
            String name = parser.GetNodeArrayValue(i, "Label");
            date = parser.GetNodeArrayValue(i, "Date_Entry");

            // Program rows carry a start and an end, and their Date_End value is used as the date
            // for grouping; other types use Date_Entry.
            if (Fragment_PC_Report_Monitor.TYPE_MONITOR_PROGRAM.equalsIgnoreCase(type)) {
                String startTime = parser.GetNodeArrayValue(i, "Date_Start");
                date = parser.GetNodeArrayValue(i, "Date_End");

                item = new ReportDetailData(name, unique, startTime, date);
            } else {
                item = new ReportDetailData(name, unique, date);
            }

            if (array.size() == 0) {
                array.add(item);
            } else {
                // Only the part before the first space is compared, so rows with date-and-time
                // strings group by their date. Example: if the last row is "D1 10:00", a row "D1
                // 12:30" joins the same group, while "D2 09:00" closes it and starts a new one.
                String lastDate = array.get(array.size() - 1).GetDateEntry();
                String[] lastDates = lastDate.split(" ");

                String[] dates = date.split(" ");

                if (dates[0].equalsIgnoreCase(lastDates[0])) {
                    array.add(item);
                } else {
                    list.add(array);

                    array = new ArrayList<ReportDetailData>();

                    array.add(item);
                }
            }
        }


        // The open group is appended last. With no items and no previous list this adds nothing
        // and an empty list is returned; with no items but a previous list, the removed group is
        // put back, leaving the list as it was.
        if (array.size() > 0) {
            list.add(array);
        }

        return list;
    }
}
