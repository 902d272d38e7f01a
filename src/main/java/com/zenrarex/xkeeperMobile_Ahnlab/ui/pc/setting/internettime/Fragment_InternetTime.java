/*
 * Shows a PC product's internet-time settings: an on/off limit switch and three tabs (total time,
 * block schedule, temporary allow) that swap a child fragment into layout_child_contents. The
 * total and block tabs first fetch their data on a worker thread and post it through the handler
 * as codes 103 or 100. handleMessage stores that result in the shared data field and then calls
 * showChildFragment, which casts it to the type the chosen child needs. Toggling the switch saves
 * the option to the server, which answers with 106 or an error code. Product and serial come from
 * the favorite when one was given, else from xkInfo's selected product.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.internettime;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.FavoriteData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime.BlockScheduleAll;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime.BlockTimeSchedule;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.total.LimitPhoneTimeData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Activity_Main_PC;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.internettime.blocktime.Fragment_PC_Setting_InternetTime_BlockTimeSchedule;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.internettime.tempallow.Fragment_PC_Setting_InternetTime_TempAllow;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.internettime.total.Fragment_PC_Setting_InternetTime_Total;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;

import kr.co.hs.uiswitch.HsSwitch;

/**
 * Receives tab and dummy-button taps, and the results that background threads post through the
 * handler.
 */
public class Fragment_InternetTime extends LegacyFragment implements View.OnClickListener, OnHandlerMessage {

    public static final String TAG = "PC_Setting_InternetTime";

    /**
     * Passes a null favorite, so product, serial and the starting tab come from xkInfo's selected
     * product and the default Total tab.
     */
    public static Fragment_InternetTime newInstance(Object data, boolean limitTimeOption) {
        return newInstance(null, data, limitTimeOption);
    }

    /**
     * data must be Parcelable or null, or the cast throws ClassCastException. It is later cast to
     * LimitPhoneTimeData or BlockScheduleAll, so it has to match the child tab shown first. The
     * same keys are read back in onCreate.
     */
    public static Fragment_InternetTime newInstance(FavoriteData favorite, Object data, boolean limitTimeOption) {
        Fragment_InternetTime fragment = new Fragment_InternetTime();
        Bundle bundle = new Bundle();
        bundle.putParcelable("LegacyFragment.EXTRA_FAVORITE", favorite);
        bundle.putParcelable("LegacyFragment.EXTRA_OBJECT", (Parcelable) data);
        bundle.putBoolean(EXTRA_LIMIT_OPTION, limitTimeOption);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Carries codes 100 (block schedule loaded), 103 (total time loaded), 106 (option saved) and
     * xkException error types back to handleMessage.
     */
    private xkHandler handler = new xkHandler(this);

    /**
     * Made visible over the tabs when the limit option is off.
     */
    private LinearLayout optionOffLayout;

    //controls
    private LinearLayout totalTimeTab;
    private LinearLayout blockTimeTab;
    private LinearLayout tempAllowTab;

    /**
     * Only displays the option; taps land on dummyButton, which flips it by hand and starts the
     * save.
     */
    HsSwitch timeSwitch;
    Button dummyButton;

    //data
    private FavoriteData favorite;
    /**
     * Holds either a LimitPhoneTimeData or a BlockScheduleAll, whichever was fetched last.
     * handleMessage overwrites it before each child switch.
     */
    private Object data;
    /**
     * Changes only after the server confirms a save, so failed saves can restore the switch from
     * it.
     */
    private boolean limitOption = true;

    //instance state data
    private String lastFragmentTag = null;

    /**
     * Kept apart from the argument keys so a saved tab or option never clashes with the values in
     * the creation arguments.
     */
    private static final String EXTRA_LAST_FRAGMENT_TAG = "Fragment_InternetTime.EXTRA_LAST_FRAGMENT_TAG";
    private static final String EXTRA_LIMIT_OPTION = "Fragment_InternetTime.EXTRA_LIMIT_OPTION";
    /**
     * Keeps the server-confirmed option across recreation. Without it the original argument value
     * would come back after a toggle.
     */
    private static final String EXTRA_SAVED_LIMIT_OPTION = "Fragment_InternetTime.EXTRA_SAVED_LIMIT_OPTION";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The open child tab is restored here. The option and data are read back from the
        // arguments below, and then a saved option wins.
        if (savedInstanceState != null) {
            //restore instance state data
            lastFragmentTag = savedInstanceState.getString(EXTRA_LAST_FRAGMENT_TAG);
        }

        // When no bundle is returned, favorite and data stay null and limitOption keeps its
        // default of true.
        Bundle bundle = resolveArguments(savedInstanceState);
        if (bundle != null) {
            favorite = bundle.getParcelable("LegacyFragment.EXTRA_FAVORITE");
            data = bundle.getParcelable("LegacyFragment.EXTRA_OBJECT");
            limitOption = bundle.getBoolean(EXTRA_LIMIT_OPTION);
        }
        // The option is only overridden when it was actually saved, so a first creation uses the
        // argument value.
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_SAVED_LIMIT_OPTION)) {
            limitOption = savedInstanceState.getBoolean(EXTRA_SAVED_LIMIT_OPTION);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //save instance state data
        outState.putBoolean(EXTRA_SAVED_LIMIT_OPTION, limitOption);
        // Maps the current child's class to its tag. Any other child saves no tag, so restore
        // falls back to the default or favorite tab.
        FragmentManager fm = getFragmentManager();
        Fragment childFrag = fm.findFragmentById(R.id.layout_child_contents);
        if (childFrag != null) {
            if (childFrag instanceof Fragment_PC_Setting_InternetTime_Total) {
                outState.putString(EXTRA_LAST_FRAGMENT_TAG, "PC_Setting_InternetTime_Total");
            }
            else if (childFrag instanceof Fragment_PC_Setting_InternetTime_BlockTimeSchedule) {
                outState.putString(EXTRA_LAST_FRAGMENT_TAG, "PC_Setting_InternetTime_BlockTimeSchedule");
            }
            else if (childFrag instanceof Fragment_PC_Setting_InternetTime_TempAllow) {
                outState.putString(EXTRA_LAST_FRAGMENT_TAG, "PC_Setting_InternetTime_TempAllow");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_setting_pc_internettime, container, false);

        // With neither a selected product nor a favorite, the bare layout is returned and
        // initViews never runs, so the view fields stay null.
        if (xkInfo.GetSelectProductData() == null && this.favorite == null) {
            //no product to show
            return v;
        }

        initViews(v);

        // Total is the default tab. A favorite replaces both the screen title and the starting tab
        // with its own label and tag.
        String tag = "PC_Setting_InternetTime_Total";
        if (this.favorite != null) {
            TextView tvTitle = (TextView) getActivity().findViewById(R.id.tv_Title);
            tvTitle.setText(this.favorite.GetLabel());
            tag = this.favorite.GetTag();
        }

        // A restored tab takes precedence over the favorite or default tag.
        if (lastFragmentTag != null) {
            // A child that the fragment manager brought back keeps its own data, so it stays.
            if (getFragmentManager().findFragmentByTag(lastFragmentTag) == null)
                showChildFragment(lastFragmentTag);
        }
        else {
            showChildFragment(tag);
        }

        return v;
    }

    private void initViews(View v) {
        optionOffLayout = (LinearLayout) v.findViewById(R.id.layout_Option_Off);
        totalTimeTab = (LinearLayout) v.findViewById(R.id.ll_Tab_Internet_TotalTime);
        blockTimeTab = (LinearLayout) v.findViewById(R.id.ll_Tab_Internet_BlockTimeScedule);
        tempAllowTab = (LinearLayout) v.findViewById(R.id.ll_Tab_Internet_TempAllowTime);

        totalTimeTab.setOnClickListener(this);
        blockTimeTab.setOnClickListener(this);
        tempAllowTab.setOnClickListener(this);

        dummyButton = (Button) v.findViewById(R.id.ButtonTimeOnOffDummy);
        dummyButton.setOnClickListener(this);

        timeSwitch = (HsSwitch) v.findViewById(R.id.HsSwitchTimeOnOff);

        // Must run after the lookups above, because updateLimitState touches optionOffLayout,
        // timeSwitch and the tabs.
        updateLimitState(limitOption);
    }

    /**
     * When on, it hides the overlay, checks the switch and highlights the tab of whichever child
     * the activity's fragment manager holds. When off, it shows the overlay and clears every tab.
     * selectTab reads the limitOption field rather than this parameter, so callers pass the field
     * to keep the two in step.
     */
    private void updateLimitState(boolean limitOption) {
        if (limitOption) {
            optionOffLayout.setVisibility(View.GONE);
            timeSwitch.checked(true);

            Fragment childFrag = getActivity().getSupportFragmentManager().findFragmentById(R.id.layout_child_contents);
            if (childFrag != null) {
                selectTab(childFrag.getTag());
            }
        }
        else {
            optionOffLayout.setVisibility(View.VISIBLE);
            timeSwitch.unChecked(true);

            selectTab("");
        }
    }

    /**
     * Clears all three tabs first, so an unknown or empty tag leaves none selected. While the
     * option is off, no tab is highlighted at all. onClick relies on this selected state to ignore
     * taps on the current tab.
     */
    private void selectTab(String tag) {
        totalTimeTab.setSelected(false);
        blockTimeTab.setSelected(false);
        tempAllowTab.setSelected(false);

        if (!limitOption) {
            return;
        }

        if ("PC_Setting_InternetTime_Total".equalsIgnoreCase(tag)) {
            totalTimeTab.setSelected(true);
        }
        else if ("PC_Setting_InternetTime_BlockTimeSchedule".equalsIgnoreCase(tag)) {
            blockTimeTab.setSelected(true);
        }
        else if ("PC_Setting_InternetTime_TempAllow".equalsIgnoreCase(tag)) {
            tempAllowTab.setSelected(true);
        }
    }

    /**
     * Builds the child named by tag (compared case-insensitively) with the current product and
     * serial. Total and block casts need data to hold the matching type or null. For example,
     * after code 100 data is a BlockScheduleAll, and only the block tag casts it cleanly.
     */
    private void showChildFragment(String tag) {
        FragmentManager fm = getActivity().getSupportFragmentManager();

        //show layout
        LegacyFragment f = null;
        String product;
        String serial;
        // A favorite targets its own device instead of the globally selected product.
        if (favorite == null) {
            product = xkInfo.GetSelectProductData().GetProduct();
            serial = xkInfo.GetSelectProductData().GetSerial();
        }
        else {
            product = favorite.GetProduct();
            serial = favorite.GetSerial();
        }
        if ("PC_Setting_InternetTime_Total".equalsIgnoreCase(tag)) {
            //show limit total time layout
            f = Fragment_PC_Setting_InternetTime_Total.newInstance((LimitPhoneTimeData) data, product, serial);
        }
        else if ("PC_Setting_InternetTime_BlockTimeSchedule".equalsIgnoreCase(tag)) {
            //show block time schedule layout
            f = Fragment_PC_Setting_InternetTime_BlockTimeSchedule.newInstance((BlockScheduleAll) data, product, serial);
        }
        else if ("PC_Setting_InternetTime_TempAllow".equalsIgnoreCase(tag)) {
            //show temp allow time layout
            f = Fragment_PC_Setting_InternetTime_TempAllow.newInstance(product, serial);
        }

        //dismiss popup view
        if (Activity_Main_PC.m_PopupView != null) {
            // Clears the shared static reference as well, so the popup is not dismissed twice.
            Activity_Main_PC.m_PopupView.dismiss();
            Activity_Main_PC.m_PopupView = null;
        }

        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.layout_child_contents, f, tag);
        ft.commit();

        // Runs after commit so the highlighted tab matches the child just requested.
        selectTab(tag);
    }




    /**
     * Total and block tabs load their data before switching and show the loading view until
     * handleMessage hides it. The temp-allow tab switches at once because its child takes only
     * product and serial. Tapping the current tab does nothing, which avoids a refetch.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_Tab_Internet_TotalTime) {
            if (totalTimeTab.isSelected()) {
                //already selected
                return;
            }

            //show loading view
            xkLoading.ShowLoadingView(true);

            //get total time data
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        LimitPhoneTimeData result;
                        String product;
                        String serial;
                        if (favorite == null) {
                            product = xkInfo.GetSelectProductData().GetProduct();
                            serial = xkInfo.GetSelectProductData().GetSerial();
                        }
                        else {
                            product = favorite.GetProduct();
                            serial = favorite.GetSerial();
                        }
                        // Network call, off the main thread. Success is reported as code 103 with
                        // the result in msg.obj.
                        result = Fragment_PC_Setting_InternetTime_Total.GetInternetLimitTimeData(product, serial);
                        Message msg = handler.obtainMessage();
                        msg.what = 103;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    } catch (xkException e) {
                        // The exception's error type becomes msg.what, so handleMessage's
                        // 8000–8003 cases can show the message.
                        String message = e.GetErrorMessage();
                        int code = e.GetErrorType();
                        Message msg = handler.obtainMessage();
                        msg.what = code;
                        msg.obj = message;
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }
        else if (id == R.id.ll_Tab_Internet_BlockTimeScedule) {
            if (blockTimeTab.isSelected()) {
                //already selected
                return;
            }

            //show loading view
            xkLoading.ShowLoadingView(true);

            //get block time schedule data
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ArrayList<BlockTimeSchedule> dataList;
                        BlockScheduleAll result;
                        String product;
                        String serial;
                        if (favorite == null) {
                            product = xkInfo.GetSelectProductData().GetProduct();
                            serial = xkInfo.GetSelectProductData().GetSerial();
                        }
                        else {
                            product = favorite.GetProduct();
                            serial = favorite.GetSerial();
                        }
                        dataList = Fragment_PC_Setting_InternetTime_BlockTimeSchedule.GetInternetBlockTimeScheduleData(product, serial);
                        // Wrapped in BlockScheduleAll because showChildFragment casts data to that
                        // type. It is reported as code 100.
                        result = new BlockScheduleAll(dataList);
                        Message msg = handler.obtainMessage();
                        msg.what = 100;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    } catch (xkException e) {
                        String message = e.GetErrorMessage();
                        int code = e.GetErrorType();
                        Message msg = handler.obtainMessage();
                        msg.what = code;
                        msg.obj = message;
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }
        else if (id == R.id.ll_Tab_Internet_TempAllowTime) {
            if (tempAllowTab.isSelected()) {
                //already selected
                return;
            }

            //show temp allow child fragment
            showChildFragment("PC_Setting_InternetTime_TempAllow");
        }
        else if (id == R.id.ButtonTimeOnOffDummy) {
            // The requested option is the inverse of what the switch shows, and the switch flips
            // at once. The field is left unchanged until the server answers. For example, with the
            // switch on, a tap sends false and unchecks the switch; on an error,
            // updateLimitState(limitOption) rechecks it because the field is still true.
            final boolean limitOption = !timeSwitch.isChecked();
            if (limitOption) {
                timeSwitch.checked(true);
            }
            else {
                timeSwitch.unChecked(true);
            }

            //save option to server
            String product;
            String serial;
            if (favorite == null) {
                product = xkInfo.GetSelectProductData().GetProduct();
                serial = xkInfo.GetSelectProductData().GetSerial();
            }
            else {
                product = favorite.GetProduct();
                serial = favorite.GetSerial();
            }
            saveLimitOption(product, serial, limitOption);
        }
    }

    /**
     * Runs the save on a worker thread. On success it sets the field before sending 106, so
     * handleMessage redraws with the new value. Otherwise the parser's Result node and message
     * become an xkException whose type is posted as the message code.
     */
    private void saveLimitOption(final String product, final String serial, final boolean limitOption) {
        xkLoading.ShowLoadingView(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String xml = NetworkMan.SavePCLimitTimeOptionData(product, serial, "Limit_Internet", limitOption);
                xkJSONParser parser = new xkJSONParser(xml);
                if (parser.IsSuccess()) {
                    //set option
                    Fragment_InternetTime.this.limitOption = limitOption;

                    //show toast message
                    try {
                        // Any exception from showing the toast is swallowed, so the cached product
                        // update and the 106 message still happen.
                        xkUtil.ShowToast(parser.GetMessage());
                    } catch (Exception e) {
                    }

                    //save data
                    if (xkInfo.GetSelectProductData() != null) {
                        // Keeps the cached selected-product data in line with the server as "ON"
                        // or "OFF". This is skipped when there is no selected product, for example
                        // in favorite-only use.
                        xkInfo.GetSelectProductData().SetLimitInternet(limitOption ? "ON" : "OFF");
                    }

                    //send result
                    handler.sendEmptyMessage(106);
                }
                else {
                    // The Result node feeds xkException, whose error type decides which dialog
                    // case handleMessage takes.
                    String message = parser.GetMessage();
                    String result = parser.GetNodeValue("Result");
                    xkException error = new xkException(result, message);
                    Message msg = handler.obtainMessage();
                    msg.what = error.GetErrorType();
                    msg.obj = error.GetErrorMessage();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }


    /**
     * Exceptions anywhere in the switch are dropped. One example is getActivity() returning null
     * after the fragment is detached.
     */
    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                // Plain error codes hide loading, put the switch back to the last confirmed
                // option, and show the message with an OK button that only closes the dialog.
                case 8001:
                case 8003:
                case 8000:
                    xkLoading.ShowLoadingView(false);
                    //restore switch to the current option
                    updateLimitState(limitOption);
                    String message = msg.obj.toString();
                    new xkDialog.Builder(getActivity())
                            .SetMessage(message)
                            .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .Show();
                    break;
                // Session failure: both OK and cancel run xkMan.ProcessSessionFail and finish the
                // activity, so the user cannot stay on this screen.
                case 8002:
                    xkLoading.ShowLoadingView(false);
                    message = msg.obj.toString();
                    new xkDialog.Builder(getActivity())
                            .SetMessage(message)
                            .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    xkMan.ProcessSessionFail();
                                    getActivity().finish();
                                    dialogInterface.dismiss();
                                }
                            })
                            .SetOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialogInterface) {
                                    xkMan.ProcessSessionFail();
                                    getActivity().finish();
                                    dialogInterface.dismiss();
                                }
                            })
                            .Show();
                    break;

                case 103:
                    xkLoading.ShowLoadingView(false);
                    // data has to be replaced before showChildFragment, because that method reads
                    // and casts the field.
                    data = msg.obj;
                    showChildFragment("PC_Setting_InternetTime_Total");
                    break;
                case 100:
                    xkLoading.ShowLoadingView(false);
                    data = msg.obj;
                    showChildFragment("PC_Setting_InternetTime_BlockTimeSchedule");
                    break;
                // Redraws the overlay, switch and tabs from the option that saveLimitOption just
                // confirmed.
                case 106:
                    xkLoading.ShowLoadingView(false);
                    //update layout
                    updateLimitState(limitOption);
                    break;
            }
        }
        catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //finish image loader
        xkMan.FinishImageLoader();
    }

    //get limit time option data
    public static boolean GetLimitTimeOptionData(String product, String serial) throws xkException {
        // Refuses to run on the main thread, throwing code 8000 because it performs a blocking
        // network request. It fails only when the reply is neither an update nor a success. It
        // returns true only for an Update/Limit_Internet value of "ON" (any case), so a missing or
        // other value gives false.
        boolean mainThread = Looper.getMainLooper() == Looper.myLooper();
        if (mainThread) {
            throw new xkException(8000, "It is Main Thread");
        }

        String xml = NetworkMan.GetPCLimitTimeOptionData(product, serial);
        xkJSONParser parser = new xkJSONParser(xml);
        if (!parser.IsUpdate() && !parser.IsSuccess()) {
            throw new xkException(parser.GetErrorResult(), parser.GetMessage());
        }
        String option = parser.GetNodeValue("Update", "Limit_Internet");
        return "ON".equalsIgnoreCase(option);
    }
}
