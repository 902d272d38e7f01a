/*
 * Runs the PC time-limit settings screen. It has an on/off switch for the computer limit and four
 * tabs, and each tab swaps its own child fragment into layout_child_contents. For three of the
 * tabs, a click starts a background thread that fetches that tab's data for the current product
 * and serial, then posts a message code to m_Handler. handleMessage stores the result in m_Data
 * and shows the matching child, which reads that data. Product and serial come from m_Favorite
 * when one was given, otherwise from xkInfo's selected product. limitOption is kept across
 * instance-state saves and controls the tab highlight and the off overlay.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.pctime;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.pctime.blocktime.Fragment_PC_Setting_PCTime_BlockTimeSchedule;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.pctime.config.Fragment_PC_Setting_PCTime_Config;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.pctime.config.PCTimezoneData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.pctime.tempallow.Fragment_PC_Setting_PCTime_TempAllow;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.pctime.total.Fragment_PC_Setting_PCTime_Total;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;

import kr.co.hs.uiswitch.HsSwitch;

/**
 * Acts as the click listener for the tabs and the on/off button. It is also passed to its own
 * xkHandler, so results from worker threads come back through handleMessage.
 */
public class Fragment_PCTime extends LegacyFragment implements View.OnClickListener, OnHandlerMessage
{
    public static final String TAG = "PC_Setting_PCTime";

    private static final String EXTRA_LIMIT_OPTION = "Fragment_PCTime.EXTRA_LIMIT_OPTION";
    /**
     * Instance-state key for the tag of the child that was showing at save time; onCreate reads it
     * back so onCreateView can restore that tab.
     */
    private static final String EXTRA_LAST_FRAGMENT_TAG = "Fragment_PCTime.EXTRA_LAST_FRAGMENT_TAG";
    /**
     * Holds limitOption as it stood at save time. This can differ from the argument once the user
     * has toggled the switch.
     */
    private static final String EXTRA_SAVED_LIMIT_OPTION = "Fragment_PCTime.EXTRA_SAVED_LIMIT_OPTION";

    /**
     * Overload for the non-favorite case; passing a null favorite makes every product and serial
     * lookup use xkInfo's selected product.
     */
    public static Fragment_PCTime newInstance(Object data, boolean _limitOption)
    {
        return newInstance(null, data, _limitOption);
    }

    /**
     * data is cast to Parcelable, so a non-null object that is not Parcelable throws
     * ClassCastException here; showChildFragment later casts it to the type the first tab expects.
     */
    public static Fragment_PCTime newInstance(FavoriteData fav, Object data, boolean _limitOption)
    {
        Fragment_PCTime fragment = new Fragment_PCTime();
        Bundle args = new Bundle();
        // These keys use the LegacyFragment prefix and must match the strings onCreate reads back.
        args.putParcelable("LegacyFragment.EXTRA_FAVORITE", fav);
        args.putParcelable("LegacyFragment.EXTRA_OBJECT", (Parcelable)data);
        args.putBoolean(EXTRA_LIMIT_OPTION, _limitOption);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created with this fragment as receiver; every worker thread in this class reports through it
     * with a message code.
     */
    private xkHandler m_Handler = new xkHandler(this);
    private FavoriteData m_Favorite;
    /**
     * Data for the child about to be shown. Its type depends on the tab (LimitPhoneTimeData,
     * BlockScheduleAll or PCTimezoneData), and each successful fetch replaces it just before
     * showChildFragment casts it.
     */
    private Object m_Data;
    /**
     * True means the limit is on: tabs can be highlighted and the off overlay is hidden. The
     * arguments or saved state overwrite this default.
     */
    private boolean limitOption = true;

    private HsSwitch timeSwitch;
    private LinearLayout totalTimeTab;
    private LinearLayout blockTimeTab;
    private LinearLayout tempAllowTab;
    private LinearLayout configTab;
    private LinearLayout optionOffLayout;
    /**
     * Takes the on/off taps; the HsSwitch is only checked or unchecked from code.
     */
    Button onOffButton;
    
    /**
     * Stays null on a first creation, which makes onCreateView open the default or favorite tab
     * instead of restoring one.
     */
    private String lastFragmentTag = null;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState); 
    	// The saved tab is read before the arguments, so restoration does not depend on them.
    	if (savedInstanceState != null) {
    		lastFragmentTag = savedInstanceState.getString(EXTRA_LAST_FRAGMENT_TAG);
    	}
        Bundle args = resolveArguments(savedInstanceState);
        if (args != null) {
            m_Favorite = (FavoriteData) args.getParcelable("LegacyFragment.EXTRA_FAVORITE");
            m_Data = args.getParcelable("LegacyFragment.EXTRA_OBJECT");
            // newInstance always puts this key; getBoolean would give false if it were absent.
            limitOption = args.getBoolean(EXTRA_LIMIT_OPTION);
        }
        // The limit last saved wins over the arguments.
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_SAVED_LIMIT_OPTION)) {
            limitOption = savedInstanceState.getBoolean(EXTRA_SAVED_LIMIT_OPTION);
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
    	super.onSaveInstanceState(outState);
    	// Saved on every save, so the switch the user last confirmed with the server survives
    	// recreation.
    	outState.putBoolean(EXTRA_SAVED_LIMIT_OPTION, limitOption);
    	// The child's class is mapped back to the same tag strings showChildFragment uses. With no
    	// child or an unlisted class no tag is written, and the next onCreateView opens the
    	// default tab.
    	Fragment f = getFragmentManager().findFragmentById(R.id.layout_child_contents);
    	if (f != null) {
    		if (f instanceof Fragment_PC_Setting_PCTime_Total) {
    			outState.putString(EXTRA_LAST_FRAGMENT_TAG, "PC_Setting_PCTime_Total");
    		} else if (f instanceof Fragment_PC_Setting_PCTime_BlockTimeSchedule) {
    			outState.putString(EXTRA_LAST_FRAGMENT_TAG, "PC_Setting_PCTime_BlockTimeSchedule");
    		} else if (f instanceof Fragment_PC_Setting_PCTime_TempAllow) {
    			outState.putString(EXTRA_LAST_FRAGMENT_TAG, "PC_Setting_PCTime_TempAllow");
    		} else if (f instanceof Fragment_PC_Setting_PCTime_Config) {
    			outState.putString(EXTRA_LAST_FRAGMENT_TAG, "PC_Setting_PCTime_Config");
    		}
    	}
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.layout_setting_pc_pctime, container, false);

        // With neither a selected product nor a favorite there is nowhere to read product and
        // serial, so only the bare layout is returned: no listeners are bound and no child is
        // shown.
        if (xkInfo.GetSelectProductData() == null && m_Favorite == null)
            return view;

        bindViews(view);
        
        // Total is the default tab; a favorite's own tag overrides it, for example to open the
        // Config tab directly.
        String fragContentTag = "PC_Setting_PCTime_Total";
        if (m_Favorite != null) {
            ((TextView)getActivity().findViewById(R.id.tv_Title)).setText(m_Favorite.GetLabel());
            fragContentTag = m_Favorite.GetTag();
        }

        // 초기화 화면설정 .
        if (lastFragmentTag != null) {
        	// A child that the fragment manager brought back keeps its own data, so it stays.
        	if (getFragmentManager().findFragmentByTag(lastFragmentTag) == null)
        		showChildFragment(lastFragmentTag);
        } else {
        	// First creation opens the chosen tab using the m_Data that came in the arguments, so
        	// that data must match the tab.
        	showChildFragment(fragContentTag);
        }
        
        return view;
    }

    /**
     * Must run before anything calls updateOptionState or selectTab, since both use the views
     * bound here.
     */
    private void bindViews(View v)
    {
    	optionOffLayout = (LinearLayout)v.findViewById(R.id.layout_Option_Off);
        totalTimeTab = (LinearLayout)v.findViewById(R.id.ll_Tab_PC_TotalTime);
        blockTimeTab = (LinearLayout)v.findViewById(R.id.ll_Tab_PC_BlockTimeScedule);
        tempAllowTab = (LinearLayout)v.findViewById(R.id.ll_Tab_PC_TempAllowTime);
        configTab = (LinearLayout)v.findViewById(R.id.ll_Tab_PC_Config_Time);
        onOffButton = (Button) v.findViewById(R.id.ButtonTimeOnOffDummy);
        onOffButton.setOnClickListener(this);
        totalTimeTab.setOnClickListener(this);
        blockTimeTab.setOnClickListener(this);
        tempAllowTab.setOnClickListener(this);
        configTab.setOnClickListener(this);
        
        timeSwitch = (HsSwitch) v.findViewById(R.id.HsSwitchTimeOnOff);

        // At this point the container may still hold a child restored by the fragment manager, and
        // updateOptionState highlights it. showChildFragment, if it runs next, sets the highlight
        // again itself.
        updateOptionState(limitOption);
    }

    /**
     * For true, checks the switch, hides the overlay and highlights the tab of whichever child is
     * in the container. For false, unchecks the switch, shows the overlay and clears every
     * highlight. selectTab reads the field limitOption, not this parameter; every call here passes
     * limitOption, so the two agree.
     */
    private void updateOptionState(boolean option)
    {
    	if (option) {
    		timeSwitch.checked(true);
    		optionOffLayout.setVisibility(View.GONE);
    		// Uses the same fragment manager showChildFragment commits to, so the tag found is one
    		// of the four tab strings.
    		Fragment f = getActivity().getSupportFragmentManager().findFragmentById(R.id.layout_child_contents);
    		if (f != null) {
    			selectTab(f.getTag());
    		}
    	} else {
    		timeSwitch.unChecked(true);
    		optionOffLayout.setVisibility(View.VISIBLE);
    		selectTab("");
    	}
    }

    /**
     * Clears all four tabs first, so at most one is ever selected. An unknown or empty tag, or
     * limitOption false, leaves none selected. A cleared tab then passes onClick's isSelected
     * check, so clicking it fetches again.
     */
    private void selectTab(String tag)
    {
    	totalTimeTab.setSelected(false);
        blockTimeTab.setSelected(false);
        tempAllowTab.setSelected(false);
        configTab.setSelected(false);
        
        if (!limitOption) {
        	return;
        }

        // 현재 타입에 따라 선택처리
        if ("PC_Setting_PCTime_Total".equalsIgnoreCase(tag)) {
            totalTimeTab.setSelected(true);
        } else if ("PC_Setting_PCTime_BlockTimeSchedule".equalsIgnoreCase(tag)) {
            blockTimeTab.setSelected(true);
        } else if ("PC_Setting_PCTime_TempAllow".equalsIgnoreCase(tag)) {
            tempAllowTab.setSelected(true);
        } else if ("PC_Setting_PCTime_Config".equalsIgnoreCase(tag)) {
            configTab.setSelected(true);
        }
    }

    /**
     * Builds the child for the tag, closes any open popup, replaces the container content under
     * that tag and highlights the tab. The tag is kept on the fragment, so onSaveInstanceState and
     * findFragmentByTag can find it later.
     */
    private void showChildFragment(String fragContentTag)
    {
        FragmentManager fm = getActivity().getSupportFragmentManager();

        String product = null;
        String serial = null;
        if (m_Favorite == null) {
            product = xkInfo.GetSelectProductData().GetProduct();
            serial = xkInfo.GetSelectProductData().GetSerial();
        } else {
            product = m_Favorite.GetProduct();
            serial = m_Favorite.GetSerial();
        }

        // 총 사용가능 시간설정 .
        LegacyFragment fragContent = null;
        // Matching ignores case, so "pc_setting_pctime_total" selects the same child. Total and
        // BlockTimeSchedule cast m_Data to their own types; TempAllow needs only product and
        // serial; Config also receives the favorite.
        if ("PC_Setting_PCTime_Total".equalsIgnoreCase(fragContentTag)) {
            fragContent = Fragment_PC_Setting_PCTime_Total.newInstance((LimitPhoneTimeData) m_Data, product, serial);
        } else if ("PC_Setting_PCTime_BlockTimeSchedule".equalsIgnoreCase(fragContentTag)) { // 컴퓨터 사용제한 시간 .
            fragContent = Fragment_PC_Setting_PCTime_BlockTimeSchedule.newInstance((BlockScheduleAll) m_Data, product, serial);
        } else if ("PC_Setting_PCTime_TempAllow".equalsIgnoreCase(fragContentTag)) { // 컴퓨터 임시허용 시간설정 .
            fragContent = Fragment_PC_Setting_PCTime_TempAllow.newInstance(product, serial);
        } else if ("PC_Setting_PCTime_Config".equalsIgnoreCase(fragContentTag)) { // 타이머정책 .
            fragContent = Fragment_PC_Setting_PCTime_Config.newInstance(m_Favorite, (PCTimezoneData) m_Data);
        }

        // 현재 가지고 있는 팝업 화면을 닫는다 .
        if (Activity_Main_PC.m_PopupView != null)
        {
            // The static field is cleared as well, so a later call does not dismiss the same popup
            // again.
            Activity_Main_PC.m_PopupView.dismiss();
            Activity_Main_PC.m_PopupView = null;
        }

        // 새로운 프레그먼트로 교체한다 .
        fm.beginTransaction().replace(R.id.layout_child_contents, fragContent, fragContentTag).commit();

        // 현재 타입에 따라 선택처리
        selectTab(fragContentTag);
    }

    /**
     * Total, BlockTimeSchedule and Config fetch their data on a worker thread and show the child
     * only when handleMessage gets the result. TempAllow is shown at once. The on/off button flips
     * the switch and saves the option.
     */
    @Override
    public void onClick(View v)
    {
        int vid = v.getId();

        // A tab that is already selected returns early, so repeated taps do not refetch or rebuild
        // the child.
        if (vid == R.id.ll_Tab_PC_TotalTime) { // 총 사용가능 시간설정 .
            // 기선택시 처리하지 않음 .
            if (totalTimeTab.isSelected()) {
                return;
            }

            // 로딩뷰 표시 .
            xkLoading.ShowLoadingView(true);

            // The fetch runs off the main thread, and the child is swapped only when m_Handler's
            // message reaches handleMessage.
            Thread networkThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String product = null;
                        String serial = null;

                        if (m_Favorite == null) {
                            product = xkInfo.GetSelectProductData().GetProduct();
                            serial = xkInfo.GetSelectProductData().GetSerial();
                        } else {
                            product = m_Favorite.GetProduct();
                            serial = m_Favorite.GetSerial();
                        }

                        LimitPhoneTimeData data = Fragment_PC_Setting_PCTime_Total.GetComputerLimitTimeData(product, serial);

                        Message m = m_Handler.obtainMessage();
                        // 103 tells handleMessage to store a LimitPhoneTimeData and show the Total
                        // tab.
                        m.what = 103;
                        m.obj = data;
                        m_Handler.sendMessage(m);
                    } catch (xkException e) {
                        // Failures are posted with the exception's error type as what and its
                        // message as obj. handleMessage shows a dialog for 8000 to 8003; any other
                        // type matches no case.
                        String msg = e.GetErrorMessage();
                        int code = e.GetErrorType();

                        Message m = m_Handler.obtainMessage();
                        m.what = code;
                        m.obj = msg;
                        m_Handler.sendMessage(m);
                    }
                }
            });
            networkThread.start();
        } else if (vid == R.id.ll_Tab_PC_BlockTimeScedule) { // 컴퓨터 사용제한 시간 .
            // 기선택시 처리하지 않음 .
            if (blockTimeTab.isSelected()) {
                return;
            }

            // 로딩뷰 표시 .
            xkLoading.ShowLoadingView(true);

            Thread networkThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String product = null;
                        String serial = null;

                        if (m_Favorite == null) {
                            product = xkInfo.GetSelectProductData().GetProduct();
                            serial = xkInfo.GetSelectProductData().GetSerial();
                        } else {
                            product = m_Favorite.GetProduct();
                            serial = m_Favorite.GetSerial();
                        }

                        ArrayList<BlockTimeSchedule> data = Fragment_PC_Setting_PCTime_BlockTimeSchedule.GetComputerBlockTimeScheduleData(product, serial);

                        // The list is wrapped because showChildFragment casts m_Data to
                        // BlockScheduleAll for this tab.
                        BlockScheduleAll info = new BlockScheduleAll(data);

                        Message m = m_Handler.obtainMessage();
                        // 100 pairs with the BlockTimeSchedule case in handleMessage.
                        m.what = 100;
                        m.obj = info;
                        m_Handler.sendMessage(m);
                    } catch (xkException e) {
                        String msg = e.GetErrorMessage();
                        int code = e.GetErrorType();

                        Message m = m_Handler.obtainMessage();
                        m.what = code;
                        m.obj = msg;
                        m_Handler.sendMessage(m);
                    }
                }
            });
            networkThread.start();
        } else if (vid == R.id.ll_Tab_PC_TempAllowTime) { // 컴퓨터 임시허용 시간설정 .
            // 기선택시 처리하지 않음 .
            if (tempAllowTab.isSelected()) {
                return;
            }

            // 자식프레그먼트 표시 .
            showChildFragment("PC_Setting_PCTime_TempAllow");
        } else if (vid == R.id.ll_Tab_PC_Config_Time) { // 타이머정책 .
            // 기선택시 처리하지 않음 .
            if (configTab.isSelected()) {
                return;
            }

            // 로딩뷰 표시 .
            xkLoading.ShowLoadingView(true);

            Thread networkThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String product = null;
                        String serial = null;

                        if (m_Favorite == null) {
                            product = xkInfo.GetSelectProductData().GetProduct();
                            serial = xkInfo.GetSelectProductData().GetSerial();
                        } else {
                            product = m_Favorite.GetProduct();
                            serial = m_Favorite.GetSerial();
                        }

                        PCTimezoneData data = Fragment_PC_Setting_PCTime_Config.GetTimezoneData(product, serial);

                        Message m = m_Handler.obtainMessage();
                        // 1202 pairs with the Config case, which expects a PCTimezoneData.
                        m.what = 1202;
                        m.obj = data;
                        m_Handler.sendMessage(m);
                    } catch (xkException e) {
                        String msg = e.GetErrorMessage();
                        int code = e.GetErrorType();

                        Message m = m_Handler.obtainMessage();
                        m.what = code;
                        m.obj = msg;
                        m_Handler.sendMessage(m);
                    }
                }
            });
            networkThread.start();
        } else if (vid == R.id.ButtonTimeOnOffDummy) {
            // The switch flips before the server answers. If the save fails, limitOption stays
            // unchanged and message 106 flips the switch back. Example: the switch is on and
            // limitOption is true; a tap gives newOption false and the switch shows off; the
            // server rejects the change, limitOption stays true, and updateOptionState(true) turns
            // the switch back on.
            boolean newOption = !timeSwitch.isChecked();
            if (newOption) {
                timeSwitch.checked(true);
            } else {
                timeSwitch.unChecked(true);
            }

            String product = null;
            String serial = null;

            if (m_Favorite == null) {
                product = xkInfo.GetSelectProductData().GetProduct();
                serial = xkInfo.GetSelectProductData().GetSerial();
            } else {
                product = m_Favorite.GetProduct();
                serial = m_Favorite.GetSerial();
            }
            
            // Product and serial are read on the main thread here, unlike the tab fetches, which
            // read them inside their worker threads.
            saveLimitOption(product, serial, newOption);
        }
    }
    
    /**
     * Sends the "Limit_Computer" option off the main thread. On success it updates limitOption and
     * the selected product's flag, then posts 106. On failure it posts 106 to restore the shown
     * state, then the server's error type and message.
     */
    private void saveLimitOption(final String product, final String serial, final boolean option)
    {
        xkLoading.ShowLoadingView(true);

        Thread networkThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread; "Limit_Computer" names the option being saved.
                String buffer = NetworkMan.SavePCLimitTimeOptionData(product, serial, "Limit_Computer", option);

                xkJSONParser jsonParser = new xkJSONParser(buffer);
                if (jsonParser.IsSuccess()) {
                	
                	// Set before 106 is posted, so handleMessage re-syncs the UI from the new
                	// value.
                	limitOption = option;
                	
                	// Any exception from the toast is swallowed, so the flag update and message
                	// 106 still happen.
                	try {
                		xkUtil.ShowToast(jsonParser.GetMessage());
                	} catch (Exception ex) {
                		
                	}
                	// The check lets a save made through a favorite proceed when no product is
                	// selected.
                	if (xkInfo.GetSelectProductData() != null) {
                		xkInfo.GetSelectProductData().SetLimitComputer(option ? "ON" : "OFF");
                	}

                    m_Handler.sendEmptyMessage(106);
                } else {
                    String msg = jsonParser.GetMessage();
                    String code = jsonParser.GetNodeValue("Result");

                    // The server's Result node and message become an xkException, whose error type
                    // and message are posted the same way as the fetch failures.
                    xkException e = new xkException(code, msg);

                    // Sent before the error message, so the switch is restored before the error
                    // dialog appears.
                    m_Handler.sendEmptyMessage(106);
                    Message m = m_Handler.obtainMessage();
                    m.what = e.GetErrorType();
                    m.obj = e.GetErrorMessage();
                    m_Handler.sendMessage(m);
                }
            }
        });

        networkThread.start();
    }

    @Override
    public void handleMessage(Message msg)
    {
        try
        {
            // Error codes show a dialog. 103, 100 and 1202 store fetched data and show their tab.
            // 106 re-syncs the on/off state. Each of these cases hides the loading view that the
            // click or save turned on.
            switch (msg.what)
            {
                case 8001:
                case 8003:
                case 8000: // 메인스래드 동작시 발생된 예외 .
                {
                    // 로딩뷰 숨김 .
                    xkLoading.ShowLoadingView(false);

                    // Every sender of these codes puts the error message string in obj.
                    String msgStr = msg.obj.toString();

                    new xkDialog.Builder(getActivity())
                        .SetMessage(msgStr)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                            }
                        })
                        .Show();
                }
                    break;
                
                // Both OK and cancelling the dialog run the session-failure handling and finish
                // the activity, so this screen cannot be kept after a session failure.
                case 8002: // 세션 실패 . 재로그인 필요 .
                {
                    // 로딩뷰 숨김 .
                    xkLoading.ShowLoadingView(false);

                    String msgStr = msg.obj.toString();

                    new xkDialog.Builder(getActivity())
                        .SetMessage(msgStr)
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
                }
                    break;
                case 103: // 컴퓨터 총 사용시간 설정 가져오기 성공 .
                {
                    xkLoading.ShowLoadingView(false);

                    // m_Data must be set before showChildFragment, which casts it for the new
                    // child.
                    m_Data = msg.obj;
                    showChildFragment("PC_Setting_PCTime_Total");
                }
                    break;

                case 100: // 컴퓨터 사용제한 시간 가져오기 성공 .
                {
                    xkLoading.ShowLoadingView(false);

                    m_Data = msg.obj;
                    showChildFragment("PC_Setting_PCTime_BlockTimeSchedule");
                }
                    break;
                case 1202: // 타이머정책 가져오기 성공 .
                {
                    xkLoading.ShowLoadingView(false);

                    m_Data = msg.obj;
                    showChildFragment("PC_Setting_PCTime_Config");
                }
                    break;   
                // Despite the label, this code also follows a failed save; in both cases it only
                // redraws from limitOption.
                case 106: // 사용제한 옵션 저장 성공 .
                {
                	xkLoading.ShowLoadingView(false);
                	// Re-syncs the switch, overlay and tab highlight from limitOption,
                	// which saveLimitOption changes only when the server accepts.
                	updateOptionState(limitOption);
                }
                	break;
            }
        }
        catch (Exception e)
        {

        }
    }

    @Override
    public void onDestroyView()
    {
        // The image loader is finished whenever this view is torn down, including when the screen
        // is only recreated.
        super.onDestroyView();

        // 이미지로드 종료 처리
        xkMan.FinishImageLoader();
    }
    
    /**
     * A blocking call that must run off the main thread; on the main thread it throws code 8000,
     * which handleMessage shows as a dialog. It returns true only when the Update/Limit_Computer
     * node equals "ON" in any case; any other value gives false.
     */
    public static boolean GetLimitTimeOptionData(String product, String serial) throws xkException
    {
    	if (Looper.getMainLooper() == Looper.myLooper())
            throw new xkException(8000, "It is Main Thread");

        String buffer = NetworkMan.GetPCLimitTimeOptionData(product, serial);

        xkJSONParser jsonParser = new xkJSONParser(buffer);
        // Either an update or a success response counts as an answer; anything else becomes an
        // xkException built from the parser's error result and message.
        if (jsonParser.IsUpdate() || jsonParser.IsSuccess())
        {
        	return "ON".equalsIgnoreCase(jsonParser.GetNodeValue("Update", "Limit_Computer"));
        }
        else
        {
        	throw new xkException((jsonParser.GetErrorResult()), jsonParser.GetMessage());
        }
    }
}
