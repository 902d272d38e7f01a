/*
 * Shows a dashboard screen for one PC product: used and allowed time for PC and internet as text
 * and ring graphs, a lock status for each, and a status row per module. The data comes from the
 * DashBoardData passed in the arguments, optionally paired with a FavoriteData whose label,
 * product and serial take precedence. A reload fetches fresh data on a worker thread through
 * Activity_Main_PC.GetDashboardData and posts the outcome through xkHandler to handleMessage,
 * which redraws on code 25 or shows a dialog for an error type. Views are bound in initViews
 * during onCreateView, and the graphs are first sized and drawn on the first global layout pass.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.DashBoardData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.Calendar;

/**
 * Acts as its own click listener for the two graphs and as the handler's target, so results from
 * the loader thread are delivered to handleMessage through the handler.
 */
public class Fragment_Main_PC extends LegacyFragment implements View.OnClickListener, OnHandlerMessage {
    public static final String TAG = "PC_Main";
    private static final String EXTRA_RELOAD = "Fragment_Main_PC.EXTRA_RELOAD";

    /**
     * Kept after onCreateView so initViews and RefreshModuleOptions can look up child views later.
     */
    private View rootView;
    private ScrollView scrollRoot = null;

    /**
     * Current dashboard values read by RefreshData, updateGraphs and RefreshModuleOptions;
     * replaced after each successful fetch.
     */
    private DashBoardData dashBoard;
    /**
     * When non-null, its label, product and serial are used instead of dashBoard's, and fetched
     * data is not stored into xkInfo.
     */
    private FavoriteData favorite;

    private xkHandler handler = new xkHandler(this);

    /**
     * Lets onResume skip the fetch on the first resume after creation, so only later returns to
     * the screen trigger a reload.
     */
    private boolean firstResume = true;

    private TextView usedTimePcText = null;
    private TextView limitTimePcText = null;
    private TextView usedTimeInternetText = null;
    private TextView limitTimeInternetText = null;
    private GraphUsedTime graphPc;
    private GraphUsedTime graphInternet;
    private TextView lockStatusPcText = null;
    private TextView lockStatusInternetText = null;
    private ImageView mainImage = null;
    private ImageView lockIconPc = null;
    private ImageView lockIconInternet = null;

    /**
     * Read from the arguments and consumed once in initViews to start a fetch as soon as the views
     * are bound.
     */
    private boolean reloadRequested = false;

    public static Fragment_Main_PC newInstance(DashBoardData dashBoard) {
        return newInstance(null, dashBoard);
    }

    public static Fragment_Main_PC newInstance(DashBoardData dashBoard, boolean reload) {
        return newInstance(null, dashBoard, reload);
    }

    public static Fragment_Main_PC newInstance(FavoriteData favorite, DashBoardData dashBoard) {
        return newInstance(favorite, dashBoard, false);
    }

    /**
     * All overloads end here; a missing favorite is stored as null and reload defaults to false.
     * The keys used here are the same literals onCreate reads back.
     */
    public static Fragment_Main_PC newInstance(FavoriteData favorite, DashBoardData dashBoard, boolean reload) {
        Fragment_Main_PC fragment = new Fragment_Main_PC();

        Bundle args = new Bundle();
        args.putParcelable("LegacyFragment.EXTRA_FAVORITE", favorite);
        args.putParcelable("LegacyFragment.EXTRA_DASHBOARD", dashBoard);
        args.putBoolean(EXTRA_RELOAD, reload);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Restores favorite, dashBoard and the reload flag from the bundle resolveArguments returns;
     * if that bundle is null all three keep their defaults.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = resolveArguments(savedInstanceState);
        if (bundle != null) {
            favorite = bundle.getParcelable("LegacyFragment.EXTRA_FAVORITE");
            dashBoard = bundle.getParcelable("LegacyFragment.EXTRA_DASHBOARD");
            reloadRequested = bundle.getBoolean(EXTRA_RELOAD);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_main_pc, container, false);

        // With neither a selected product in xkInfo nor a favorite, the bare layout is returned
        // and no views are bound or filled; onActivityCreated repeats this check so it does not
        // touch the unbound fields.
        if (xkInfo.GetSelectProductData() == null && favorite == null) {
            return rootView;
        }

        initViews(rootView);
        xkAnalytics.SendPage(R.string.Analytics_PC_Main);

        return rootView;
    }

    private void initViews(final View rootView) {
        // The title goes to the hosting activity's tv_Title view, not to this fragment's layout,
        // so the fragment must already be attached.
        final String title = favorite != null ? favorite.GetLabel() : dashBoard.GetLabel();
        if (title != null) {
            final TextView textTitle = (TextView) getActivity().findViewById(R.id.tv_Title);
            textTitle.setText(title);
        }

        scrollRoot = (ScrollView)rootView.findViewById(R.id.layout_root);

        //PC Graph
        graphPc = (GraphUsedTime) rootView.findViewById(R.id.iv_Graph_UsedTime_PC);
        graphInternet = (GraphUsedTime) rootView.findViewById(R.id.iv_Graph_UsedTime_Internet);
        graphPc.setOnClickListener(this);
        graphInternet.setOnClickListener(this);

        usedTimePcText = (TextView) rootView.findViewById(R.id.tv_UsedTime_Graph_PC);
        limitTimePcText = (TextView) rootView.findViewById(R.id.tv_UsedTime_Graph_LimitTime_PC);

        usedTimeInternetText = (TextView) rootView.findViewById(R.id.tv_UsedTime_Graph_Internet);
        limitTimeInternetText = (TextView) rootView.findViewById(R.id.tv_UsedTime_Graph_LimitTime_Internet);

        mainImage = (ImageView) rootView.findViewById(R.id.iv_Main_Img);

        lockStatusPcText = (TextView) this.rootView.findViewById(R.id.tv_Lock_Status_PC);
        lockIconPc = (ImageView) this.rootView.findViewById(R.id.iv_Icon_Lock_Status_PC);

        lockStatusInternetText = (TextView) this.rootView.findViewById(R.id.tv_Lock_Status_Internet);
        lockIconInternet = (ImageView) this.rootView.findViewById(R.id.iv_Icon_Lock_Status_Internet);

        // Text, lock state and module rows are filled now from the argument data; the graphs wait
        // for the layout pass set up in onActivityCreated because their sizing needs measured
        // dimensions.
        RefreshData();
        RefreshModuleOptions();

        if (reloadRequested) {
            // Cleared before fetching so a later call to initViews does not start a second load.
            reloadRequested = false;

            final String product = favorite != null ? favorite.GetProduct() : dashBoard.GetProduct();
            final String serial = favorite != null ? favorite.GetSerial() : dashBoard.GetSerial();
            loadDashboardData(product, serial);
        }
    }

    /**
     * Makes both graphs square using the smaller of the PC graph's width and height, then draws
     * both from the current dashboard numbers. For example width 400 and height 300 give a 300 by
     * 300 box; width 250 and height 300 give 250 by 250. Both graphs receive the same LayoutParams
     * object.
     */
    private void updateGraphs() {
        int graphWidth = graphPc.getHeight();
        int curWidth = graphPc.getWidth();

        // When the PC graph is already square, no layout params are set, so no further layout is
        // requested.
        if (curWidth != graphWidth) {
            if (curWidth < graphWidth) {
                graphWidth = curWidth;
            }

            ViewGroup.LayoutParams params = graphPc.getLayoutParams();
            params.width = graphWidth;
            params.height = graphWidth;
            graphPc.setLayoutParams(params);
            graphInternet.setLayoutParams(params);
        }

        graphPc.ShowGraph(dashBoard.GetComputerUseableTime(), dashBoard.GetComputerUsedTime(), "PC");
        graphInternet.ShowGraph(dashBoard.GetInternetUseableTime(), dashBoard.GetInternetUsedTime(), "Internet");
    }

    /**
     * Tapping either graph refetches the dashboard for the current product and serial, favorite
     * first.
     */
    @Override
    public void onClick(final View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_Graph_UsedTime_PC:
            case R.id.iv_Graph_UsedTime_Internet: {
                final String product = favorite != null ? favorite.GetProduct() : dashBoard.GetProduct();
                final String serial = favorite != null ? favorite.GetSerial() : dashBoard.GetSerial();
                loadDashboardData(product, serial);
                break;
            }
        }
    }

    /**
     * Shows the loading view, then fetches on a new thread. On success the data replaces
     * dashBoard, is stored in xkInfo when no favorite is set, and code 25 is sent; on xkException
     * the error type becomes msg.what and the error message msg.obj, so handleMessage picks the
     * dialog by type.
     */
    private void loadDashboardData(final String product, final String serial) {
        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    DashBoardData data = Activity_Main_PC.GetDashboardData(product, serial);
                    if (favorite == null) {
                        xkInfo.SetSelectProductData(data);
                    }
                    dashBoard = data;

                    handler.sendEmptyMessage(25);
                } catch (xkException err) {
                    Message msg = handler.obtainMessage();
                    msg.what = err.GetErrorType();
                    msg.obj = err.GetErrorMessage();

                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Same guard as onCreateView: without data the views were never bound.
        if (xkInfo.GetSelectProductData() == null && favorite == null)
            return;

        // Graph sizing needs measured view sizes, which exist only after layout; the listener
        // removes itself after its first call, so later layouts do not resize and redraw the
        // graphs again.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateGraphs();
                scrollRoot.smoothScrollTo(scrollRoot.getLeft(), scrollRoot.getTop());

                getView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * Fills the used and allowed time texts and both lock statuses, and picks the main image by
     * the hour. Used minutes are split into hours and minutes, so 135 becomes 2 and 15. When a
     * limit is off the used-time text is struck through in the cancel color; when on, a strike
     * left by an earlier refresh is removed, so repeated refreshes track the current state.
     */
    public void RefreshData() {
        int usedTime = dashBoard.GetComputerUsedTime();
        int timeH = usedTime / 60;
        int timeM = usedTime % 60;
        usedTimePcText.setText(String.format(getString(R.string.PC_Main_Format_UsedTime), timeH, timeM));
        limitTimePcText.setText(String.format(getActivity().getString(R.string.PC_Main_Format_AppointmentTime_Mins), dashBoard.GetComputerUseableTime()));
        if (dashBoard.IsLimitComputerOn()) {
            usedTimePcText.setTextColor(getActivity().getResources().getColor(R.color.PC_Main_Graph_Txt_UsedTime));
            if ((usedTimePcText.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
                // STRIKE_THRU_TEXT_FLAG이 포함하고 있는 상태이므로 - 삭제한다.
                usedTimePcText.setPaintFlags(usedTimePcText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            usedTimePcText.setTextColor(getActivity().getResources().getColor(R.color.Common_Cancel_Line));
            usedTimePcText.setPaintFlags(usedTimePcText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        usedTime = dashBoard.GetInternetUsedTime();
        timeH = usedTime / 60;
        timeM = usedTime % 60;
        usedTimeInternetText.setText(String.format(getString(R.string.PC_Main_Format_UsedTime), timeH, timeM));
        limitTimeInternetText.setText(String.format(getActivity().getString(R.string.PC_Main_Format_AppointmentTime_Mins), dashBoard.GetInternetUseableTime()));
        if (dashBoard.IsLimitInternetOn()) {
            usedTimeInternetText.setTextColor(getActivity().getResources().getColor(R.color.PC_Main_Graph_Txt_UsedTime));
            if ((usedTimeInternetText.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
                // STRIKE_THRU_TEXT_FLAG이 포함하고 있는 상태이므로 - 삭제한다.
                usedTimeInternetText.setPaintFlags(usedTimeInternetText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            usedTimeInternetText.setTextColor(getActivity().getResources().getColor(R.color.Common_Cancel_Line));
            usedTimeInternetText.setPaintFlags(usedTimeInternetText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }


        Calendar calendar = Calendar.getInstance();
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 19) { // PM 7시 이후면 저녁 아이콘을 보여준다.
            mainImage.setImageResource(R.drawable.main_pm_img);
        } else { // 아니면 아침 아이콘을 보여준다.
            mainImage.setImageResource(R.drawable.main_am_img);
        }
        // The status text is prefixed with PC and any earlier strike is cleared first; the
        // branches below then decide the look: limit off replaces the text with the OFF string
        // struck through, a status equal to the literal lock value shows the lock icon and lock
        // color, and any other status shows the unlocked icon and color.
        lockStatusPcText.setText("PC " + dashBoard.GetComputerStatus());
        if ((lockStatusPcText.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
            // STRIKE_THRU_TEXT_FLAG이 포함하고 있는 상태이므로 - 삭제한다.
            lockStatusPcText.setPaintFlags(lockStatusPcText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (!dashBoard.IsLimitComputerOn()) {
            lockIconPc.setImageResource(R.drawable.unlock_icon);
            lockStatusPcText.setTextColor(getActivity().getResources().getColor(R.color.Common_Cancel_Line));
            lockStatusPcText.setText(getString(R.string.Setting_LimitTime_OFF));
            lockStatusPcText.setPaintFlags(lockStatusPcText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        else if ("잠금중".equalsIgnoreCase(dashBoard.GetComputerStatus())) {
            lockIconPc.setImageResource(R.drawable.lock_icon);
            lockStatusPcText.setTextColor(getActivity().getResources().getColor(R.color.PC_Main_Txt_Lock_Status));
        }
        else {
            lockIconPc.setImageResource(R.drawable.unlock_icon);
            lockStatusPcText.setTextColor(getActivity().getResources().getColor(R.color.PC_Main_Txt_UnLock_Status));
        }

        // Same three-way choice as the PC status, applied to the internet status with its own
        // prefix.
        lockStatusInternetText.setText("인터넷 " + dashBoard.GetInternetStatus());
        if ((lockStatusInternetText.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
            // STRIKE_THRU_TEXT_FLAG이 포함하고 있는 상태이므로 - 삭제한다.
            lockStatusInternetText.setPaintFlags(lockStatusInternetText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (!dashBoard.IsLimitInternetOn()) {
            lockIconInternet.setImageResource(R.drawable.unlock_icon);
            lockStatusInternetText.setTextColor(getActivity().getResources().getColor(R.color.Common_Cancel_Line));
            lockStatusInternetText.setText(getString(R.string.Setting_LimitTime_OFF));
            lockStatusInternetText.setPaintFlags(lockStatusInternetText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        else if ("잠금중".equalsIgnoreCase(dashBoard.GetInternetStatus())) {
            lockIconInternet.setImageResource(R.drawable.lock_icon);
            lockStatusInternetText.setTextColor(getActivity().getResources().getColor(R.color.PC_Main_Txt_Lock_Status));
        }
        else {
            lockIconInternet.setImageResource(R.drawable.unlock_icon);
            lockStatusInternetText.setTextColor(getActivity().getResources().getColor(R.color.PC_Main_Txt_UnLock_Status));
        }
    }

    /**
     * 각 모듈의 상태 화면을 해당 레이아웃에 동적으로 생성한다.
     */
    public void RefreshModuleOptions() {
        LinearLayout layoutAddedModule;

        layoutAddedModule = (LinearLayout) rootView.findViewById(R.id.layout_Module_LiveScreen);
        // Each container is cleared before its row is added, so repeated refreshes replace rather
        // than append rows. Four of the six rows also receive a count from dashBoard.
        layoutAddedModule.removeAllViews();
        layoutAddedModule.addView(new Layout_Main_PC_Module_Status(getActivity(), dashBoard.IsOnMonitorLiveScreen(), "Monitor_LiveScreen"));

        layoutAddedModule = (LinearLayout) rootView.findViewById(R.id.layout_Module_ChildMode);
        layoutAddedModule.removeAllViews();
        layoutAddedModule.addView(new Layout_Main_PC_Module_Status(getActivity(), dashBoard.IsChildMode(), "ChildMode"));

        layoutAddedModule = (LinearLayout) rootView.findViewById(R.id.layout_Module_BlockSite);
        layoutAddedModule.removeAllViews();
        layoutAddedModule.addView(new Layout_Main_PC_Module_Status(getActivity(), dashBoard.IsOnBlockSite(), "Block_Site", dashBoard.GetBlockSiteCnt()));

        layoutAddedModule = (LinearLayout) rootView.findViewById(R.id.layout_Module_BlockVideo);
        layoutAddedModule.removeAllViews();
        layoutAddedModule.addView(new Layout_Main_PC_Module_Status(getActivity(), dashBoard.IsOnBlockMovie(), "Block_Video", dashBoard.GetBlockMovieCnt()));

        layoutAddedModule = (LinearLayout) rootView.findViewById(R.id.layout_Module_BlockUCC);
        layoutAddedModule.removeAllViews();
        layoutAddedModule.addView(new Layout_Main_PC_Module_Status(getActivity(), dashBoard.IsOnBlockUCC(), "Block_UCC", dashBoard.GetBlockUCCCnt()));

        layoutAddedModule = (LinearLayout) rootView.findViewById(R.id.layout_Module_BlockKeyword);
        layoutAddedModule.removeAllViews();
        layoutAddedModule.addView(new Layout_Main_PC_Module_Status(getActivity(), dashBoard.IsOnBlockKeyword(), "Block_Keyworkd", dashBoard.GetBlockKeywordCnt()));
    }

    /**
     * Unlike the code 25 path in handleMessage, this always takes the data from xkInfo, even when
     * a favorite is shown.
     */
    public void RefreshAllData() {
        xkLoading.ShowLoadingView(false);
        dashBoard = xkInfo.GetSelectProductData();

        RefreshData();
        updateGraphs();
        RefreshModuleOptions();
    }

    /**
     * Handles the results posted by loadDashboardData. Any exception thrown while handling a
     * message is caught and ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        try {
            int type = msg.what;

            switch (type) {
                // 선택한 단말의 데이터를 토대로 화면을 그리라고 명령한다.
                case 25: {
                    xkLoading.ShowLoadingView(false);

                    // On success, the loading view is hidden and the text, graphs and module rows
                    // are redrawn from the fetched data, which is xkInfo's selected product data
                    // when no favorite is shown.
                    if (favorite == null) {
                        dashBoard = xkInfo.GetSelectProductData();
                    }
                    RefreshData();
                    updateGraphs();
                    RefreshModuleOptions();
                }
                break;
                // These three error types hide the loading view and show the message with an OK
                // button that only closes the dialog.
                case 8000:
                case 8003:
                case 8004: {
                    xkLoading.ShowLoadingView(false);

                    new xkDialog.Builder(getActivity())
                            .SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();

                }
                break;
                // This error type closes the hosting activity once the dialog is confirmed.
                case 8001: {
                    xkLoading.ShowLoadingView(false);
                    new xkDialog.Builder(getActivity())
                            .SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.dismiss();
                                    getActivity().finish();
                                }
                            })
                            .Show();


                }
                break;
                // Confirming or cancelling this dialog both call xkMan.ProcessSessionFail and
                // finish the activity; the loading view is hidden right after the dialog is shown.
                case 8002: {
                    new xkDialog.Builder(getActivity())
                            .SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    xkMan.ProcessSessionFail();
                                    getActivity().finish();
                                    arg0.dismiss();
                                }
                            })
                            .SetOnCancelListener(new DialogInterface.OnCancelListener() {

                                @Override
                                public void onCancel(DialogInterface arg0) {
                                    xkMan.ProcessSessionFail();
                                    getActivity().finish();
                                    arg0.dismiss();
                                }
                            })
                            .Show();
                    xkLoading.ShowLoadingView(false);
                }
                break;
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Later resumes refetch so the data is current when the user returns; product and serial
        // come from favorite first, else from dashBoard.
        if (firstResume) {
            firstResume = false;
        } else {
            final String product = favorite != null ? favorite.GetProduct() : dashBoard.GetProduct();
            final String serial = favorite != null ? favorite.GetSerial() : dashBoard.GetSerial();
            loadDashboardData(product, serial);
        }
    }
}
