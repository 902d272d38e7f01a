/*
 * Lets a user edit the app-blocking settings for one device, identified by a product name and
 * serial number, starting from a BlockAppData passed in through the fragment arguments. Row clicks
 * change an on/off state, the blocking-method check boxes and the blocked-app list. Adding apps
 * fetches the device's full app list on a worker thread, and Save posts the changes on another
 * worker thread. Worker threads never open dialogs: they send a message code to the shared
 * handler, and handleMessage shows the picker, the error dialogs or the post-save refresh. The two
 * static loaders must run off the main looper.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blockapp;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkDebug;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.Fragment_Main;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Acts as the click listener for every clickable row and the Save button, and as the target of its
 * own handler, so all UI reactions go through onClick and handleMessage.
 */
public class Fragment_BlockMan_App extends LegacyFragment implements View.OnClickListener, OnHandlerMessage {
    public static final String TAG = "Setting_Block_App";

    private LinearLayout blockNoneLayout;
    private LinearLayout blockLayout;
    private LinearLayout adultBlockLayout;
    private LinearLayout parentBlockLayout;
    private LinearLayout deleteAllLayout;
    private LinearLayout addLayout;
    private RadioButton blockNoneRadio;
    private RadioButton blockRadio;
    private CheckBox adultCheckBox;
    private CheckBox parentCheckBox;
    private ListView blockAppList;

    /**
     * Built over this fragment, so every message sent to it lands in handleMessage, whether it
     * comes from the worker threads below or from the list adapter it is handed to.
     */
    private xkHandler handler = new xkHandler(this);

    //block app data
    private BlockAppData blockAppData = null;

    //app list adapter in select ListView
    private ListItem_BlockApp blockAppAdapter = null;

    //parent ScrollView
    private ScrollView scrollView = null;

    /**
     * Both identify the device in every network call; they stay empty strings only if onCreate
     * finds no bundle.
     */
    private String productName = "";
    private String serialNumber = "";

    /**
     * The three keys written here are the ones onCreate reads back, so renaming one on either side
     * leaves that field null or empty.
     */
    public static Fragment_BlockMan_App newInstance(BlockAppData data, String product, String serial) {
        Fragment_BlockMan_App fragment = new Fragment_BlockMan_App();

        Bundle args = new Bundle();

        args.putParcelable("Fragment_BlockMan_App.EXTRA_BLOCK_APP_DATA", data);
        args.putString("LegacyFragment.EXTRA_PRODUCT", product);
        args.putString("LegacyFragment.EXTRA_SERIAL", serial);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From here on the local bundle is whatever resolveArguments returns, and all three values
        // are read from it.
        savedInstanceState = resolveArguments(savedInstanceState);

        // With no bundle, blockAppData stays null and onCreateView skips wiring the screen.
        if (savedInstanceState != null) {
            blockAppData = savedInstanceState.getParcelable("Fragment_BlockMan_App.EXTRA_BLOCK_APP_DATA");
            productName = savedInstanceState.getString("LegacyFragment.EXTRA_PRODUCT");
            serialNumber = savedInstanceState.getString("LegacyFragment.EXTRA_SERIAL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_blockman_app, container, false);

        // With no block data, the bare layout is returned with no listeners or adapter
        // attached.
        if (blockAppData == null) {
            return v;
        } else {
            initViews(v);

            //analytics
            xkAnalytics.SendPage(R.string.Analytics_Mobile_Setting_Block_App);

            return v;
        }
    }

    /**
     * Finds and wires every view before setBlockState and applyBlockMethod run at the end, because
     * both of them use the radios, check boxes, rows and adapter set up here.
     */
    private void initViews(View v) {
        //set event
        blockNoneLayout = (LinearLayout) v.findViewById(R.id.ll_BlockApp_Block_None);
        blockLayout = (LinearLayout) v.findViewById(R.id.ll_BlockApp_Block);
        adultBlockLayout = (LinearLayout) v.findViewById(R.id.ll_BlockApp_BlockAdult);
        parentBlockLayout = (LinearLayout) v.findViewById(R.id.ll_BlockApp_BlockParent);

        blockNoneLayout.setOnClickListener(this);
        blockLayout.setOnClickListener(this);
        adultBlockLayout.setOnClickListener(this);
        parentBlockLayout.setOnClickListener(this);

        //app list control event
        deleteAllLayout = (LinearLayout) v.findViewById(R.id.ll_BlockApp_DeleteAll);
        addLayout = (LinearLayout) v.findViewById(R.id.ll_BlockApp_Add);

        deleteAllLayout.setOnClickListener(this);
        addLayout.setOnClickListener(this);

        //set block state
        blockNoneRadio = (RadioButton) v.findViewById(R.id.rb_BlockApp_Block_None);
        // Only the surrounding rows get click listeners; these radios and check boxes are set from
        // code by setBlockState, applyBlockMethod and onClick.
        blockRadio = (RadioButton) v.findViewById(R.id.rb_BlockApp_Block);

        //set block method
        adultCheckBox = (CheckBox) v.findViewById(R.id.cb_BlockApp_BlockAdult);
        parentCheckBox = (CheckBox) v.findViewById(R.id.cb_BlockApp_BlockParent);

        //set save button
        v.findViewById(R.id.btn_Save).setOnClickListener(this);

        //blocked app list
        blockAppList = (ListView) v.findViewById(R.id.lv_BlockApp);
        blockAppList.setEmptyView(v.findViewById(R.id.layout_empty));
        // The adapter is built over the list GetBlockAppList returns, and code that changes that
        // list through blockAppData calls notifyDataSetChanged afterwards so the rows follow.
        blockAppAdapter = new ListItem_BlockApp(getActivity(), blockAppData.GetBlockAppList(), handler);
        blockAppList.setAdapter(blockAppAdapter);

        scrollView = (ScrollView) v.findViewById(R.id.layout_scroll);
        // The list sits inside a ScrollView. On press the parent is told not to intercept, so a
        // drag scrolls the list, and on release interception is handed back. Returning false
        // leaves the event to the ListView's own handling.
        blockAppList.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                }

                return false;
            }
        });

        //set block state (Radio)
        setBlockState(blockAppData.IsBlockApp());

        //set block options
        applyBlockMethod(blockAppData.GetBlockAppMethod());
    }

    /**
     * Clears both radios before checking one, so exactly one ends up on. It then enables or
     * disables the method rows, the add/delete rows and the list together; with blocking off, none
     * of them react to clicks.
     */
    private void setBlockState(boolean isBlock) {
        blockNoneRadio.setChecked(false);
        blockRadio.setChecked(false);

        if (isBlock) {
            blockRadio.setChecked(true);

            //enable block control
            adultBlockLayout.setEnabled(true);
            parentBlockLayout.setEnabled(true);

            //enable app list
            deleteAllLayout.setEnabled(true);
            addLayout.setEnabled(true);
            blockAppList.setEnabled(true);
            blockAppAdapter.SetEnabled(true);
        } else {
            blockNoneRadio.setChecked(true);

            //disable block control
            adultBlockLayout.setEnabled(false);
            parentBlockLayout.setEnabled(false);

            //disable app list
            deleteAllLayout.setEnabled(false);
            addLayout.setEnabled(false);
            blockAppList.setEnabled(false);
            blockAppAdapter.SetEnabled(false);
        }
    }

    // 1: adult, 2: parent, 3: adult and parent
    private void applyBlockMethod(int blockMethod) {
        // Both boxes are cleared first, so a value outside 1 to 3, say 0, leaves them both
        // unchecked.
        adultCheckBox.setChecked(false);
        parentCheckBox.setChecked(false);

        if (blockMethod == 1) {
            adultCheckBox.setChecked(true);
        } else if (blockMethod == 2) {
            parentCheckBox.setChecked(true);
        } else if (blockMethod == 3) {
            adultCheckBox.setChecked(true);
            parentCheckBox.setChecked(true);
        }
    }

    /**
     * Inverse of applyBlockMethod: adult only gives 1, parent only gives 2, both give 3, and
     * neither gives -1. Neither can only happen when the stored method was outside 1 to 3, since
     * onClick never unchecks the last checked box.
     */
    private int getBlockMethodFromChecks() {
        if (adultCheckBox.isChecked() && !parentCheckBox.isChecked()) {
            return 1;
        } else if (!adultCheckBox.isChecked() && parentCheckBox.isChecked()) {
            return 2;
        } else if (adultCheckBox.isChecked() && parentCheckBox.isChecked()) {
            return 3;
        }

        return -1;
    }

    /**
     * Handles every reply from the worker threads and the adapter, keyed on msg.what; each branch
     * that ends a background step hides the loading view first.
     */
    @Override
    public void handleMessage(Message msg) {
        try {
            // These error codes carry the message text in msg.obj, and the dialog only dismisses
            // itself. Code 8000 is also what the static loaders throw when they are called on the
            // main looper.
            if (msg.what == 8001 ||
                    msg.what == 8003 ||
                    msg.what == 8000) {
                //error
                xkLoading.ShowLoadingView(false);

                String error = msg.obj.toString();

                new xkDialog.Builder(getActivity())
                        .SetMessage(error)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).Show();
            } else if (msg.what == 8002) {
                xkLoading.ShowLoadingView(false);

                String error = msg.obj.toString();

                new xkDialog.Builder(getActivity())
                        .SetMessage(error)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                xkMan.ProcessSessionFail();

                                getActivity().finish();

                                dialog.dismiss();
                            }
                        }).SetOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        xkMan.ProcessSessionFail();

                        getActivity().finish();

                        dialog.dismiss();
                    }
                }).Show();
            } else if (msg.what == 301) {
                //LOAD ALL APP DATA SUCCESS
                xkLoading.ShowLoadingView(false);

                //sort data
                sortAppList(blockAppData.GetAllAppData());

                // The full list is sorted by label before the picker is built on it. Cancel does
                // nothing; Apply writes the dialog's list back, calls MoveToBlockAppData to update
                // the block list from it, re-sorts, and refreshes the block-list adapter.
                final Layout_Dialog_AppList appListDialog = new Layout_Dialog_AppList(getActivity(), blockAppData.GetAllAppData());

                new xkDialog.Builder(getActivity())
                        .AddView(appListDialog)
                        .SetTitle(R.string.Setting_BlockApp_Dialog_Title)
                        .SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
                        .SetOnClickRightBtnListener(R.string.Message_Apply, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // GetAppData returns the same list object the dialog was built
                                // with, so this hands back the list whose items the picker showed.
                                blockAppData.SetAllAppData(appListDialog.GetAppData());

                                blockAppData.MoveToBlockAppData();

                                sortAppList(blockAppData.GetAllAppData());

                                blockAppAdapter.notifyDataSetChanged();

                                dialog.dismiss();
                            }
                        }).Show();
            } else if (msg.what == 302) {
                //DELETE ONE APP DATA SUCCESS
                AppData appData = (AppData) msg.obj;

                // 302 carries the AppData to unblock in msg.obj; that app goes back to the all-app
                // list and the block list is redrawn.
                blockAppData.MoveToAllAppData(appData);

                blockAppAdapter.notifyDataSetChanged();
			} else if (msg.what == 303) {
				// 303 follows a successful save. The main fragment is looked up by its tag and
				// refreshes its module options if it exists; if it does not exist, that step is
				// skipped.
				Fragment_Main fm = (Fragment_Main) getActivity().getSupportFragmentManager().findFragmentByTag("Main");

				if(fm != null) {
					fm.RefreshModuleOptions();
				}

				xkLoading.ShowLoadingView(false);
			}
        } catch (Exception e) {
            // Any exception, such as a null msg.obj in an error branch, is logged and the loading
            // view is hidden, so the spinner does not stay up after a failed branch.
            xkDebug.e(TAG, "handleMessage failed: " + e);

            xkLoading.ShowLoadingView(false);
        }
    }

    /**
     * Sorts in place by label using String.compareTo, which is case-sensitive: "Zoo" sorts before
     * "apple" because uppercase letters have lower code points.
     */
    private void sortAppList(ArrayList<AppData> arrApps) {
        Collections.sort(arrApps, new Comparator<AppData>() {
            @Override
            public int compare(AppData lhs, AppData rhs) {
                return lhs.GetLabelName().compareTo(rhs.GetLabelName());
            }
        });
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();

        // Each branch is keyed on the clicked view's id; the rows carry the listeners, not the
        // radios.
        if (id == R.id.ll_BlockApp_Block_None) {
            setBlockState(false);
        } else if (id == R.id.ll_BlockApp_Block) {
            setBlockState(true);
        } else if (id == R.id.ll_BlockApp_BlockAdult) {
            // The two method rows act as toggles but refuse to clear the last checked box. With
            // adult on and parent off, a dialog explains this and nothing changes; with both on,
            // the adult box turns off.
            boolean isAdultChecked = adultCheckBox.isChecked();
            boolean isParentChecked = parentCheckBox.isChecked();

            if (isAdultChecked && !isParentChecked) {
                new xkDialog.Builder(getActivity())
                        .SetMessage(R.string.Setting_Block_Default_Check1)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();

                return;
            }

            adultCheckBox.setChecked(!isAdultChecked);
        } else if (id == R.id.ll_BlockApp_BlockParent) {
            // Mirrors the adult row: parent on with adult off is refused, and any other state
            // toggles the parent box.
            boolean isParentChecked = parentCheckBox.isChecked();
            boolean isAdultChecked = adultCheckBox.isChecked();

            if (isParentChecked && !isAdultChecked) {
                new xkDialog.Builder(getActivity())
                        .SetMessage(R.string.Setting_Block_Default_Check1)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();

                return;
            }

            parentCheckBox.setChecked(!isParentChecked);
        } else if (id == R.id.ll_BlockApp_Add) {
            // The loading view goes up before either path, and message 301 or an error code brings
            // it down in handleMessage.
            xkLoading.ShowLoadingView(true);

            // The full app list is fetched only once per BlockAppData. After SetLoadAllData(true),
            // later Add clicks skip the network and reuse the cached list.
            if (!blockAppData.IsLoadAllData()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<AppData> arrAllApps = new ArrayList<>();

                        try {
                            // The network load runs on this thread because GetAllAppData throws
                            // when it is called on the main looper.
                            arrAllApps = GetAllAppData(productName, serialNumber, true);

                            for (int i = 0; i < blockAppData.GetAllAppData().size(); i++) {
                                if (arrAllApps.indexOf(blockAppData.GetAllAppData().get(i)) != -1) {
                                    arrAllApps.get(i).SetChangedSetting(true);

                                }
                            }

                            // An empty all-app list is replaced with the fetched one; otherwise
                            // AddAllAppData is given the fetched list to combine with what is
                            // already there.
                            if (blockAppData.GetAllAppData().size() == 0) {
                                blockAppData.SetAllAppData(arrAllApps);
                            } else {
                                blockAppData.AddAllAppData(arrAllApps);
                            }

                            blockAppData.SetLoadAllData(true);

                            // The picker dialog is built in handleMessage rather than here,
                            // because this code runs on the worker thread.
                            handler.sendEmptyMessage(301);
                        } catch (xkException e) {
                            // The exception's error type becomes msg.what, so the reply routes to
                            // one of the error branches in handleMessage with its text in msg.obj.
                            Message msg = handler.obtainMessage();
                            msg.what = e.GetErrorType();
                            msg.obj = e.GetErrorMessage();

                            handler.sendMessage(msg);
                        }
                    }
                }).start();
            } else {
                handler.sendEmptyMessage(301);
            }
        } else if (id == R.id.ll_BlockApp_DeleteAll) {
            // An empty block list shows a toast and skips the confirmation dialog.
            if (blockAppData.GetBlockAppList().size() == 0) {
                xkUtil.ShowToast(getString(R.string.Setting_BlockApp_Delete_Empty));

                return;
            }

            new xkDialog.Builder(getActivity())
                    .SetMessage(R.string.Setting_Block_Delete_All_Message)
                    .SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
                    .SetOnClickRightBtnListener(R.string.Message_Delete, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only after the user confirms does every blocked app go back to the
                            // all-app list.
                            blockAppData.MoveToAllAppDataAll();

                            blockAppAdapter.notifyDataSetChanged();

                            dialog.dismiss();
                        }
                    }).Show();
        } else if (id == R.id.btn_Save) {
            // Save gathers the current method, the on/off state and the list GetChangedAppDatas
            // returns.
            int blockMethod = getBlockMethodFromChecks();
            boolean isBlock = blockRadio.isChecked();

            ArrayList<AppData> appDataArrayList = blockAppData.GetChangedAppDatas();

            // All three must match the stored values to count as unchanged. For example, with no
            // app changes and the same on/off state, a method of 3 against a stored 1 still
            // triggers a save.
            if (appDataArrayList.size() == 0 && blockMethod == blockAppData.GetBlockAppMethod() && isBlock == blockAppData.IsBlockApp()) {
                //상태가 변경되지 않았으면 저장하지 않음.
                new xkDialog.Builder(getActivity())
                        .SetMessage(R.string.Setting_Error_Not_Changed)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
            } else {
                //analytics
                xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Mobile, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_Mobile_Setting_Block_App);

                saveBlockAppList(productName, serialNumber, blockMethod, isBlock, appDataArrayList);
            }
        }
    }

    /**
     * Loads the device's current blocking settings and blocked apps. It blocks on the network, so
     * it throws xkException 8000 if called on the main looper. A failed response throws with the
     * Result node as the code and the server message as the text. Each parsed item is marked
     * selected and appended to the block list of a new BlockAppData.
     */
    public static BlockAppData GetBlockAppData(String productName, String serial) throws xkException {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }

        String resp = NetworkMan.GetBlockAppData(productName, serial);

        xkJSONParser parser = new xkJSONParser(resp);

        if (!parser.IsSuccess()) {
            String errorCode = parser.GetNodeValue("Result");

            throw new xkException(errorCode, parser.GetMessage());
        }

        BlockAppData data = new BlockAppData();

        // Block_App holds the option string that saveBlockAppList later replaces with "ON" or
        // "OFF".
        String blockAppOption = parser.GetNodeValue("Options", "Block_App");
        int blockAppMethod = parser.GetNodeValue_Int("Options", "Block_App_Method");

        data.SetBlockAppOption(blockAppOption);
        data.SetBlockAppMethod(blockAppMethod);

        //get app list
        parser.SetTag("Items");

        // Items are read by index after SetTag switches the parser to the Items array, so an empty
        // array yields an empty block list.
        for (int i = 0; i < parser.GetNodeCnt(); i++) {
            final String packageName = parser.GetNodeArrayValue(i, "PackageName");
            final String labelName = parser.GetNodeArrayValue(i, "LabelName");
            final String isSystem = parser.GetNodeArrayValue(i, "System");
            final String type = parser.GetNodeArrayValue(i, "Action");

            AppData app = new AppData(packageName, labelName, isSystem, type);
            app.SetSelected(true);

            data.GetBlockAppList().add(app);
        }

        return data;
    }

    /**
     * Fetches every app on the device for the picker, with the same main-looper guard and failure
     * handling as GetBlockAppData. Unlike the blocked items, these are not marked selected.
     */
    public static ArrayList<AppData> GetAllAppData(String productName, String serial, boolean isBlock) throws xkException {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }

        String resp = NetworkMan.GetAllAppData(productName, serial);

        xkJSONParser parser = new xkJSONParser(resp);

        if (!parser.IsSuccess()) {
            String errorCode = parser.GetNodeValue("Result");

            throw new xkException(errorCode, parser.GetMessage());
        }

        ArrayList<AppData> arrAllApps = new ArrayList<>();

        parser.SetTag("App");

        // Entries whose Action is Adult or ZenrarexAdult are dropped, along with the monitor
        // package and this app's own package. All of these are compared case-insensitively, so an
        // entry with Action "adult" is left out too.
        for (int i = 0; i < parser.GetNodeCnt(); i++) {
            final String packageName = parser.GetNodeArrayValue(i, "PackageName");
            final String labelName = parser.GetNodeArrayValue(i, "LabelName");
            final String isSystem = parser.GetNodeArrayValue(i, "System");
            final String type = parser.GetNodeArrayValue(i, "Action");

            //제외 대상 어플
            if (!"Adult".equalsIgnoreCase(type) && !"ZenrarexAdult".equalsIgnoreCase(type)
                    && !"com.zenrarex.xkeeperMonitor".equalsIgnoreCase(packageName) && !xkMan.GetContext().getPackageName().equalsIgnoreCase(packageName)) {
                AppData app = new AppData(packageName, labelName, isSystem, type);
                arrAllApps.add(app);
            }
        }

        return arrAllApps;
    }

    /**
     * Posts the settings on a new thread and reports back with 303 on success or with the parsed
     * error type on failure; handleMessage hides the loading view shown here.
     */
    private void saveBlockAppList(final String product, final String serial, final int blockMethod, final boolean isBlock, final ArrayList<AppData> appDataArrayList) {
        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                String resp = NetworkMan.SaveBlockAppList(product, serial, isBlock, blockMethod, appDataArrayList);

                xkJSONParser parser = new xkJSONParser(resp);

                if (parser.IsSuccess()) {
                    xkUtil.ShowToast(parser.GetMessage());

                    // Clearing the changed flags and storing the saved method and option makes an
                    // immediate second Save hit the not-changed dialog.
                    blockAppData.SetAllChangedStatus(false);

                    blockAppData.SetBlockAppMethod(blockMethod);
                    blockAppData.SetBlockAppOption(isBlock ? "ON" : "OFF");

                    //블록앱 설정 적용
                    if (xkInfo.GetSelectProductData() != null) {
                        xkInfo.GetSelectProductData().SetBlockApp(blockAppData.GetBlockAppOption());
                    }

                    handler.sendEmptyMessage(303);
                } else {
                    // The error code comes from GetErrorResult, and the xkException built from it
                    // fills msg.what and msg.obj the same way as on the Add path.
                    xkException e = new xkException(parser.GetErrorResult(), parser.GetMessage());

                    Message msg = handler.obtainMessage();
                    msg.what = e.GetErrorType();
                    msg.obj = e.GetErrorMessage();

                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
}
