/*
 * Shows a PC's blocked-activity report as five tabs (programs, sites, videos, UCC, keywords), each
 * backed by its own child fragment placed in the layout_child_contents container. A tab click
 * either shows that child at once, when the shared PC_ReportBlockedData already holds that type's
 * list, or starts a background thread that fetches the list and merges it into the shared object.
 * That thread then posts a 1100–1104 message so handleMessage shows the child on the main thread.
 * The product and serial come from the favorite when one was passed, otherwise from xkInfo's
 * selected product. The static helpers fetch a type's summary list and a day-grouped detail list,
 * and refuse to run on the main thread.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report;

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
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.ReportDetailData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Activity_Main_PC;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.block.Fragment_PC_Report_Blocked_Keyword;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.block.Fragment_PC_Report_Blocked_Program;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.block.Fragment_PC_Report_Blocked_Site;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.block.Fragment_PC_Report_Blocked_UCC;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.block.Fragment_PC_Report_Blocked_Video;
import com.zenrarex.xkeeperMobile_Ahnlab.xkDBMan;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Acts as its own tab click listener and as the handler callback, so fetch results return to this
 * instance on the main thread.
 */
public class Fragment_PC_Report_Blocked
   extends LegacyFragment
   implements View.OnClickListener, OnHandlerMessage
{
    /**
     * Type strings sent with the report request and compared case-insensitively to pick which list
     * and which count keys of PC_ReportBlockedData are filled.
     */
    public static final String TYPE_BLOCKED_PROGRAM = "Program";
    public static final String TYPE_BLOCKED_SITE = "Site";
    public static final String TYPE_BLOCKED_VIDEO = "Movie";
    public static final String TYPE_BLOCKED_UCC = "UCC";
    public static final String TYPE_BLOCKED_KEYWORD = "Keyword";

    /**
     * Log tag for errors caught in handleMessage; it differs from the child fragment tags such as
     * "PC_Report_Blocked_Program".
     */
    public static final String TAG = "PC_Report_Blocked";

    /**
     * Optional favorite entry; when null, product and serial come from xkInfo's selected product
     * and the first tab is Program.
     */
    private FavoriteData favorite;
    /**
     * Report data handed to each child when it is first built; written from the fetch thread in
     * requestReportData and read in onClick to decide whether a fetch is needed.
     */
    private PC_ReportBlockedData reportData;

    /**
     * Carries the fetch thread's success and error messages to handleMessage.
     */
    private xkHandler handler = new xkHandler(this);

    private RelativeLayout blockProgramButton;
    private RelativeLayout blockSiteButton;
    private RelativeLayout blockVideoButton;
    private RelativeLayout blockUccButton;
    private RelativeLayout blockKeywordButton;

    /**
     * Child tag restored from saved state so the tab that was open before recreation opens again;
     * null on a first start.
     */
    private String lastFragmentTag = null;

    /**
     * Each child is created once and cached in its field, so switching tabs back and forth reuses
     * the same instance.
     */
    private Fragment_PC_Report_Blocked_Program programFragment;
    private Fragment_PC_Report_Blocked_Site siteFragment;
    private Fragment_PC_Report_Blocked_Video videoFragment;
    private Fragment_PC_Report_Blocked_UCC uccFragment;
    private Fragment_PC_Report_Blocked_Keyword keywordFragment;

    /**
     * Same as the two-argument form with a null favorite, so the product is taken from xkInfo's
     * selected product.
     */
    public static Fragment_PC_Report_Blocked newInstance(PC_ReportBlockedData reportData)
    {
        return newInstance(null, reportData);
    }

    public static Fragment_PC_Report_Blocked newInstance(FavoriteData favorite, PC_ReportBlockedData reportData)
    {
        Fragment_PC_Report_Blocked fragment = new Fragment_PC_Report_Blocked();

        Bundle bundle = new Bundle();
        // These keys must match the ones read back in onCreate.
        bundle.putParcelable("LegacyFragment.EXTRA_FAVORITE", favorite);
        bundle.putParcelable("Fragment_PC_Report_Blocked.EXTRA_REPORT_BLOCKED_DATA", reportData);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A saved tab tag exists only after recreation; it is read here so onCreateView can reopen
        // that tab.
        if (savedInstanceState != null)
        {
            lastFragmentTag = savedInstanceState.getString("Fragment_PC_Report_Blocked.EXTRA_LAST_FRAGMENT_TAG");
        }

        // When no bundle is resolved, favorite and reportData stay null and each tab's data is
        // fetched on its first click.
        Bundle bundle = resolveArguments(savedInstanceState);
        if (bundle != null)
        {
            favorite = bundle.getParcelable("LegacyFragment.EXTRA_FAVORITE");
            reportData = bundle.getParcelable("Fragment_PC_Report_Blocked.EXTRA_REPORT_BLOCKED_DATA");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // 마지막에 보고있던 차일드 프래그먼트를 저장합니다. 복원시킬때 해당 프래그먼트를 띄웁니다.
        FragmentManager fragMan = getFragmentManager();
        // The tags written below are the same strings showChildFragment accepts, so onCreateView
        // can pass the restored value straight to it.
        Fragment fragment = fragMan.findFragmentById(R.id.layout_child_contents);
        if (fragment != null)
        {
            // When the container holds none of the five child types nothing is written, so after
            // recreation lastFragmentTag stays null and the default tab opens.
            if (fragment instanceof Fragment_PC_Report_Blocked_Program)
                outState.putString("Fragment_PC_Report_Blocked.EXTRA_LAST_FRAGMENT_TAG", "PC_Report_Blocked_Program");
            else if (fragment instanceof Fragment_PC_Report_Blocked_Site)
                outState.putString("Fragment_PC_Report_Blocked.EXTRA_LAST_FRAGMENT_TAG", "PC_Report_Blocked_Site");
            else if (fragment instanceof Fragment_PC_Report_Blocked_Video)
                outState.putString("Fragment_PC_Report_Blocked.EXTRA_LAST_FRAGMENT_TAG", "PC_Report_Blocked_Video");
            else if (fragment instanceof Fragment_PC_Report_Blocked_UCC)
                outState.putString("Fragment_PC_Report_Blocked.EXTRA_LAST_FRAGMENT_TAG", "PC_Report_Blocked_UCC");
            else if (fragment instanceof Fragment_PC_Report_Blocked_Keyword)
                outState.putString("Fragment_PC_Report_Blocked.EXTRA_LAST_FRAGMENT_TAG", "PC_Report_Blocked_Keyword");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate( R.layout.layout_report_pc_block, container, false );

        // 선택된 제품 정보가 없는 경우
        if(xkInfo.GetSelectProductData() == null && favorite == null)
            return root;

        initViews(root);

        // Default tab is Program unless a favorite supplies its own tag.
        String tag = "PC_Report_Blocked_Program";
        if (favorite != null)
        {
            // The title view belongs to the host activity's layout, not to root, so it is looked
            // up through getActivity().
            TextView title = (TextView) getActivity().findViewById(R.id.tv_Title);
            title.setText(favorite.GetLabel());

            // The favorite's tag is passed straight to showChildFragment, where it is compared to
            // the child tags case-insensitively.
            tag = favorite.GetTag();
            showChildFragment(tag);
        }
        else
        {
            showChildFragment(tag);
        }

        // This call commits after the one above, so its replace wins: a restored tag overrides the
        // default or favorite tab, otherwise the same tag is shown a second time.
        if (lastFragmentTag != null)
        {
            showChildFragment(lastFragmentTag);
        }
        else
        {
            showChildFragment(tag);
        }

        return root;
    }

    /**
     * Binds the five tab buttons to onClick, then clears the product's PC badge in the database
     * and, when hosted by Activity_Main_PC, in that activity.
     */
    private void initViews(View view)
    {
        blockProgramButton = (RelativeLayout) view.findViewById(R.id.rl_btn_Block_Program);
        blockProgramButton.setOnClickListener(this);

        blockSiteButton = (RelativeLayout) view.findViewById(R.id.rl_btn_Block_Site);
        blockSiteButton.setOnClickListener(this);

        blockVideoButton = (RelativeLayout) view.findViewById(R.id.rl_btn_Block_Video);
        blockVideoButton.setOnClickListener(this);

        blockUccButton = (RelativeLayout) view.findViewById(R.id.rl_btn_Block_UCC);
        blockUccButton.setOnClickListener(this);

        blockKeywordButton = (RelativeLayout) view.findViewById(R.id.rl_btn_Block_Keyword);
        blockKeywordButton.setOnClickListener(this);

        // 선택한 제품의 뱃지 카운트를 제거합니다.
        String product = (favorite == null) ? xkInfo.GetSelectProductData().GetProduct() : favorite.GetProduct();
        xkDBMan.DeleteBadgePC(product);

        FragmentActivity activity = getActivity();
        // instanceof is false for null, so the cast only runs for a live Activity_Main_PC host.
        if (activity != null && activity instanceof Activity_Main_PC)
        {
            Activity_Main_PC mainPC = (Activity_Main_PC) activity;
            mainPC.OnBadgeClear();
        }
    }

    /**
     * Clears every tab, then selects the one matching tag; onClick reads this selected state to
     * ignore clicks on the tab already showing, and an unrecognized tag leaves all five
     * unselected.
     */
    private void updateButtonSelection(String tag)
    {
        blockProgramButton.setSelected(false);
        blockSiteButton.setSelected(false);
        blockVideoButton.setSelected(false);
        blockUccButton.setSelected(false);
        blockKeywordButton.setSelected(false);

        if ("PC_Report_Blocked_Program".equalsIgnoreCase(tag))
        {
            blockProgramButton.setSelected(true);
        }
        else if ("PC_Report_Blocked_Site".equalsIgnoreCase(tag))
        {
            blockSiteButton.setSelected(true);
        }
        else if ("PC_Report_Blocked_Video".equalsIgnoreCase(tag))
        {
            blockVideoButton.setSelected(true);
        }
        else if ("PC_Report_Blocked_UCC".equalsIgnoreCase(tag))
        {
            blockUccButton.setSelected(true);
        }
        else if ("PC_Report_Blocked_Keyword".equalsIgnoreCase(tag))
        {
            blockKeywordButton.setSelected(true);
        }
    }

    private void showChildFragment(String tag)
    {
        FragmentManager fragManager = getActivity().getSupportFragmentManager();

        LegacyFragment fragment = null;

        String product;
        String serial;

        // Product and serial are resolved the same way as in requestReportData, so a child and a
        // later fetch refer to the same PC.
        if (favorite == null)
        {
            product = xkInfo.GetSelectProductData().GetProduct();
            serial = xkInfo.GetSelectProductData().GetSerial();
        }
        else
        {
            product = favorite.GetProduct();
            serial = favorite.GetSerial();
        }

        // Separate ifs rather than else-if; since the five tags differ, at most one of them
        // matches.
        if ("PC_Report_Blocked_Program".equalsIgnoreCase(tag))
        {
            if (programFragment == null)
                programFragment = Fragment_PC_Report_Blocked_Program.newInstance(reportData, product, serial);
            fragment = programFragment;
        }

        if ("PC_Report_Blocked_Site".equalsIgnoreCase(tag))
        {
            if (siteFragment == null)
                siteFragment = Fragment_PC_Report_Blocked_Site.newInstance(reportData, product, serial);

            fragment = siteFragment;
        }

        if ("PC_Report_Blocked_Video".equalsIgnoreCase(tag))
        {
            if (videoFragment == null)
                videoFragment = Fragment_PC_Report_Blocked_Video.newInstance(reportData, product, serial);

            fragment = videoFragment;
        }

        if ("PC_Report_Blocked_UCC".equalsIgnoreCase(tag))
        {
            if (uccFragment == null)
                uccFragment = Fragment_PC_Report_Blocked_UCC.newInstance(reportData, product, serial);

            fragment = uccFragment;
        }

        if ("PC_Report_Blocked_Keyword".equalsIgnoreCase(tag))
        {
            if (keywordFragment == null)
                keywordFragment = Fragment_PC_Report_Blocked_Keyword.newInstance(reportData, product, serial);

            fragment = keywordFragment;
        }

        // The child replaces whatever sits in the container, in the activity's support fragment
        // manager, under tag; commitAllowingStateLoss lets this also run from the handler after
        // state has been saved.
        fragManager.beginTransaction()
                .replace(R.id.layout_child_contents, fragment, tag)
                .commitAllowingStateLoss();

        // Updated after the replace so the highlighted tab matches the child just shown.
        updateButtonSelection(tag);
    }

    @Override
    public void onClick(View v)
    {
        // Every case follows one pattern: ignore a click on the tab already selected, fetch when
        // that type's list has never been loaded, otherwise show the cached child at once.
        switch (v.getId())
        {
            case R.id.rl_btn_Block_Program:
            {
                if (blockProgramButton.isSelected()) return;

                // reportData is null when the fragment was created without data; the fetch then
                // creates it.
                if (reportData == null || reportData.GetBlockedProgramList() == null)
                {
                    requestReportData(Fragment_PC_Report_Blocked.TYPE_BLOCKED_PROGRAM);
                }
                else
                {
                    showChildFragment("PC_Report_Blocked_Program");
                }
            }
                break;

            case R.id.rl_btn_Block_Site:
            {
                if (blockSiteButton.isSelected()) return;

                if (reportData == null || reportData.GetBlockedSiteList() == null)
                {
                    requestReportData(Fragment_PC_Report_Blocked.TYPE_BLOCKED_SITE);
                }
                else
                {
                    showChildFragment("PC_Report_Blocked_Site");
                }
            }
                break;

            case R.id.rl_btn_Block_Video:
            {
                if (blockVideoButton.isSelected()) return;

                if (reportData == null || reportData.GetBlockedVideoList() == null)
                {
                    requestReportData(Fragment_PC_Report_Blocked.TYPE_BLOCKED_VIDEO);
                }
                else
                {
                    showChildFragment("PC_Report_Blocked_Video");
                }
            }
                break;

            case R.id.rl_btn_Block_UCC:
            {
                if (blockUccButton.isSelected()) return;

                if (reportData == null || reportData.GetBlockedUCCList() == null)
                {
                    requestReportData(Fragment_PC_Report_Blocked.TYPE_BLOCKED_UCC);
                }
                else
                {
                    showChildFragment("PC_Report_Blocked_UCC");
                }
            }
                break;

            case R.id.rl_btn_Block_Keyword:
            {
                if (blockKeywordButton.isSelected()) return;

                if (reportData == null || reportData.GetBlockedKeywordList() == null)
                {
                    requestReportData(Fragment_PC_Report_Blocked.TYPE_BLOCKED_KEYWORD);
                }
                else
                {
                    showChildFragment("PC_Report_Blocked_Keyword");
                }
            }
                break;
        }

    }

    @Override
    public void handleMessage(Message msg)
    {
        try
        {
            // Error codes come from xkException.GetErrorType in requestReportData, with msg.obj
            // holding its message; 1100–1104 are the per-type success codes.
            switch (msg.what)
            {
                case 8001:
                case 8000:
                case 8004:
                case 8003:
                {
                    // 8000 is also the code GetBlockReportData throws when called on the main
                    // thread, so that case ends in this plain dialog too.
                    xkLoading.ShowLoadingView(false);
                    new xkDialog.Builder(getActivity())
                            .SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                }
                break;

                // 세션 실패: 확인 또는 취소 시 세션 실패 처리 후 액티비티를 종료한다.
                case 8002:
                {
                    // Both OK and cancel run ProcessSessionFail and finish the activity, so this
                    // dialog cannot be closed without leaving the screen.
                    new xkDialog.Builder(getActivity())
                            .SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    xkMan.ProcessSessionFail();
                                    getActivity().finish();
                                    dialog.dismiss();
                                }
                            })
                            .SetOnCancelListener(new DialogInterface.OnCancelListener()
                            {
                                @Override
                                public void onCancel(DialogInterface dialog)
                                {
                                    xkMan.ProcessSessionFail();
                                    getActivity().finish();
                                    dialog.dismiss();
                                }
                            })
                            .Show();
                    xkLoading.ShowLoadingView(false);
                }
                break;

                // 차단 데이터 수신이 끝나면 로딩뷰를 닫고 해당 자식 프래그먼트를 띄운다.
                case 1100:
                {
                    // The loading view was shown by requestReportData; each success code hides it
                    // before showing the matching child.
                    xkLoading.ShowLoadingView(false);

                    showChildFragment("PC_Report_Blocked_Program");
                }
                break;

                case 1101:
                {
                    xkLoading.ShowLoadingView(false);

                    showChildFragment("PC_Report_Blocked_Site");
                }
                break;

                case 1102:
                {
                    xkLoading.ShowLoadingView(false);

                    showChildFragment("PC_Report_Blocked_Video");
                }
                break;

                case 1103:
                {
                    xkLoading.ShowLoadingView(false);

                    showChildFragment("PC_Report_Blocked_UCC");
                }
                break;

                case 1104:
                {
                    xkLoading.ShowLoadingView(false);

                    showChildFragment("PC_Report_Blocked_Keyword");
                }
                break;
            }
        } catch(Exception e) { xkDebug.e(TAG, "handleMessage: " + e); }
    }

    /**
     * Fetches one page of the summary, 20 items per page, for a window ending today in server
     * time.
     */
    public static PC_ReportBlockedData GetBlockReportData(String product, String serial, String type, int page) throws xkException
    {
        long time = ServerTimeManager.getInstance().getTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        String stringNow = format.format(time);
        // 1000 * 60 * 60 * 24 * 6 is 518,400,000 ms, six days, which fits in an int; with today
        // included the window spans seven calendar days, with day boundaries in the device's
        // default time zone.
        String stringWeekAgo = format.format(time + (-1000 * 60 * 60 * 24 * 6));

        return GetBlockReportData(product, serial, type, stringWeekAgo, stringNow, page, 20);
    }

    /**
     * Performs the network call synchronously, so callers must be on a worker thread; on the main
     * thread it throws code 8000 instead of blocking the UI.
     */
    public static PC_ReportBlockedData GetBlockReportData(String product, String serial, String type, String start, String end, int page, int count) throws xkException
    {
        if (Looper.getMainLooper() == Looper.myLooper())
        {
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }

        String result = NetworkMan.GetPCBlockReportData(product, serial, type, start, end, page, count);
        xkJSONParser parser = new xkJSONParser(result);
        // On failure the server's Result node and message become the xkException, which
        // requestReportData turns into a handler message.
        if (!parser.IsSuccess())
        {
            String err = parser.GetNodeValue("Result");
            throw new xkException(err, parser.GetMessage());
        }

        PC_ReportBlockedData reportData = new PC_ReportBlockedData();
        reportData.SetStartDate(parser.GetNodeValue("StartDate"));

        reportData.SetEndDate(parser.GetNodeValue("EndDate"));

        // Count is stored below as TotalBlockedCount_<type> and Total as TotalCount_<type>.
        int size_count = parser.GetNodeValue_Int("Count");
        int size_total = parser.GetNodeValue_Int("Total");

        String label;
        String unique;
        String dateEntry;
        int hitCount;

        ArrayList<PC_ReportData> arraylist = new ArrayList<>();
        parser.SetTag("Items");
        int itemCount = parser.GetNodeCnt();
        // Each Items element becomes one PC_ReportData holding its unique key, label, hit count
        // and entry date; the last two constructor fields are left empty.
        for(int index = 0; index < itemCount; index++)
        {
            label = parser.GetNodeArrayValue(index, "Label");
            unique = parser.GetNodeArrayValue(index, "Unique");
            hitCount = parser.GetNodeArrayValue_Int(index, "Count");
            dateEntry = parser.GetNodeArrayValue(index, "Date_Entry");

            PC_ReportData data = new PC_ReportData(unique, label, hitCount, dateEntry, "", "");
            arraylist.add(data);
        }

        // Only the requested type's list and counts are set; an unrecognized type returns an
        // object with dates but no list.
        if (Fragment_PC_Report_Blocked.TYPE_BLOCKED_PROGRAM.equalsIgnoreCase(type))
        {
            reportData.SetBlockedProgramList(arraylist);

            reportData.SetCount("TotalCount_Program", size_total);
            reportData.SetCount("TotalBlockedCount_Program", size_count);
        }
        else if (Fragment_PC_Report_Blocked.TYPE_BLOCKED_SITE.equalsIgnoreCase(type))
        {
            reportData.SetBlockedSiteList(arraylist);

            reportData.SetCount("TotalCount_Site", size_total);
            reportData.SetCount("TotalBlockedCount_Site", size_count);
        }
        else if (Fragment_PC_Report_Blocked.TYPE_BLOCKED_VIDEO.equalsIgnoreCase(type))
        {
            reportData.SetBlockedVideoList(arraylist);

            reportData.SetCount("TotalCount_Video", size_total);
            reportData.SetCount("TotalBlockedCount_Video", size_count);
        }
        else if (Fragment_PC_Report_Blocked.TYPE_BLOCKED_UCC.equalsIgnoreCase(type))
        {
            reportData.SetBlockedUCCList(arraylist);

            reportData.SetCount("TotalCount_UCC", size_total);
            reportData.SetCount("TotalBlockedCount_UCC", size_count);
        }
        else if (Fragment_PC_Report_Blocked.TYPE_BLOCKED_KEYWORD.equalsIgnoreCase(type))
        {
            reportData.SetBlockedKeywordList(arraylist);

            reportData.SetCount("TotalCount_Keyword", size_total);
            reportData.SetCount("TotalBlockedCount_Keyword", size_count);
        }

        return reportData;
    }

    /**********************************************************************************************
     * 선택한 차단 유형의 리포트 데이터를 요청합니다.
     *********************************************************************************************/
    private void requestReportData(final String type)
    {
        xkLoading.ShowLoadingView(true);

        // 데이터를 가져오는 쓰레드를 생성합니다.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                String product;
                String serial;

                if (favorite == null)
                {
                    product = xkInfo.GetSelectProductData().GetProduct();
                    serial = xkInfo.GetSelectProductData().GetSerial();
                }
                else
                {
                    product = favorite.GetProduct();
                    serial = favorite.GetSerial();
                }

                try
                {
                    PC_ReportBlockedData reportBlockedData = GetBlockReportData(product, serial, type, 0);

                    // 리포트 차단 데이터 저장
                    if (reportData == null)
                    {
                        reportData = reportBlockedData;
                    }
                    else
                    {
                        if (Fragment_PC_Report_Blocked.TYPE_BLOCKED_PROGRAM.equalsIgnoreCase(type))
                        {
                            reportData.SetBlockedProgramList(reportBlockedData.GetBlockedProgramList());
                            reportData.SetCount("TotalCount_Program", reportBlockedData.GetCount("TotalCount_Program"));
                            reportData.SetCount("TotalBlockedCount_Program", reportBlockedData.GetCount("TotalBlockedCount_Program"));
                        }
                        else if (Fragment_PC_Report_Blocked.TYPE_BLOCKED_SITE.equalsIgnoreCase(type))
                        {
                            reportData.SetBlockedSiteList(reportBlockedData.GetBlockedSiteList());
                            reportData.SetCount("TotalCount_Site", reportBlockedData.GetCount("TotalCount_Site"));
                            reportData.SetCount("TotalBlockedCount_Site", reportBlockedData.GetCount("TotalBlockedCount_Site"));
                        }
                        else if (Fragment_PC_Report_Blocked.TYPE_BLOCKED_VIDEO.equalsIgnoreCase(type))
                        {
                            reportData.SetBlockedVideoList(reportBlockedData.GetBlockedVideoList());
                            reportData.SetCount("TotalCount_Video", reportBlockedData.GetCount("TotalCount_Video"));
                            reportData.SetCount("TotalBlockedCount_Video", reportBlockedData.GetCount("TotalBlockedCount_Video"));
                        }
                        else if (Fragment_PC_Report_Blocked.TYPE_BLOCKED_UCC.equalsIgnoreCase(type))
                        {
                            reportData.SetBlockedUCCList(reportBlockedData.GetBlockedUCCList());
                            reportData.SetCount("TotalCount_UCC", reportBlockedData.GetCount("TotalCount_UCC"));
                            reportData.SetCount("TotalBlockedCount_UCC", reportBlockedData.GetCount("TotalBlockedCount_UCC"));
                        }
                        else if (Fragment_PC_Report_Blocked.TYPE_BLOCKED_KEYWORD.equalsIgnoreCase(type))
                        {
                            reportData.SetBlockedKeywordList(reportBlockedData.GetBlockedKeywordList());
                            reportData.SetCount("TotalCount_Keyword", reportBlockedData.GetCount("TotalCount_Keyword"));
                            reportData.SetCount("TotalBlockedCount_Keyword", reportBlockedData.GetCount("TotalBlockedCount_Keyword"));
                        }
                    }

                    // Success code per type: 1100 Program, 1101 Site, 1102 Video, 1103 UCC, 1104
                    // Keyword, matched in handleMessage.
                    if (Fragment_PC_Report_Blocked.TYPE_BLOCKED_PROGRAM.equalsIgnoreCase(type))
                    {
                        handler.sendEmptyMessage(1100);
                    }
                    else if (Fragment_PC_Report_Blocked.TYPE_BLOCKED_SITE.equalsIgnoreCase(type))
                    {
                        handler.sendEmptyMessage(1101);
                    }
                    else if (Fragment_PC_Report_Blocked.TYPE_BLOCKED_VIDEO.equalsIgnoreCase(type))
                    {
                        handler.sendEmptyMessage(1102);
                    }
                    else if (Fragment_PC_Report_Blocked.TYPE_BLOCKED_UCC.equalsIgnoreCase(type))
                    {
                        handler.sendEmptyMessage(1103);
                    }
                    else if (Fragment_PC_Report_Blocked.TYPE_BLOCKED_KEYWORD.equalsIgnoreCase(type))
                    {
                        handler.sendEmptyMessage(1104);
                    }
                }
                catch (xkException exception)
                {
                    // obtainMessage ties the message to this handler, so sendMessage delivers the
                    // error code and text to handleMessage.
                    Message msg = handler.obtainMessage();
                    msg.what = exception.GetErrorType();
                    msg.obj = exception.GetErrorMessage();

                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Uses the same seven-day window and page size of 20 as GetBlockReportData, for the entries of
     * the one item named by unique.
     */
    public static ArrayList<ArrayList<ReportDetailData>> GetPCBlockReportDetailData(String product, String serial, String type, String unique, int page, ArrayList<ArrayList<ReportDetailData>> ret) throws xkException
    {
        long time = ServerTimeManager.getInstance().getTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        String stringNow = format.format(time);
        String stringWeekAgo = format.format(time + (-1000 * 60 * 60 * 24 * 6));

        return GetPCBlockReportDetailData(product, serial, type, unique, stringWeekAgo, stringNow, page, 20, ret);
    }

    /**
     * Returns a list of day groups, each a run of consecutive entries sharing the date part of
     * Date_Entry; passing the previous result as ret appends the next page to it.
     */
    public static ArrayList<ArrayList<ReportDetailData>> GetPCBlockReportDetailData(String product, String serial, String type, String unique, String start, String end, int page, int count, ArrayList<ArrayList<ReportDetailData>> ret) throws xkException
    {
        if (Looper.getMainLooper() == Looper.myLooper())
        {
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }

        String result = NetworkMan.GetPCBlockReportDetailData(product, serial, type, unique, start, end, page, count);

        xkJSONParser parser = new xkJSONParser(result);

        if (!parser.IsSuccess())
        {
            String err = parser.GetNodeValue("Result");

            throw new xkException(err, parser.GetMessage());
        }

        parser.SetTag("Items");
        int nodeCount = parser.GetNodeCnt();

        // A null ret starts a fresh result.
        if (ret == null)
            ret = new ArrayList<>();

        ArrayList<ReportDetailData> dayGroup = null;
        // The last group is taken back out so entries of this page that fall on the same day join
        // it instead of opening a second group for that day.
        if (ret.size() != 0)
        {
            dayGroup = ret.get(ret.size()-1);
            ret.remove(ret.size()-1);
        }

        if (dayGroup == null)
            dayGroup = new ArrayList<>();

        for (int index = 0; index < nodeCount; index++)
        {
            String label = parser.GetNodeArrayValue(index, "Label");
            String dateEntry = parser.GetNodeArrayValue(index, "Date_Entry");

            ReportDetailData item = new ReportDetailData(label, unique, dateEntry);
            if (dayGroup.size() == 0)
            {
                dayGroup.add(item);
            }
            else
            {
                ReportDetailData before = dayGroup.get(dayGroup.size() - 1);

                String beforeDate = before.GetDateEntry();
                // The day is the text before the first space; for entries "D1 09:00", "D1 14:30",
                // "D2 08:00" the groups are [D1 09:00, D1 14:30] and [D2 08:00]. Only neighbouring
                // entries are compared, so same-day entries separated by another day land in
                // separate groups.
                String[] beforeSplits = beforeDate.split(" ");
                String[] toDateEntry = dateEntry.split(" ");
                if (toDateEntry[0].equalsIgnoreCase(beforeSplits[0]))
                {
                    dayGroup.add(item);
                }
                else
                {
                    ret.add(dayGroup);
                    dayGroup = new ArrayList<>();
                    dayGroup.add(item);
                }
            }
        }

        // The open group is added last; it is skipped only when both ret and this page were empty,
        // leaving ret empty.
        if (dayGroup.size() > 0) ret.add(dayGroup);

        return ret;
    }
}
