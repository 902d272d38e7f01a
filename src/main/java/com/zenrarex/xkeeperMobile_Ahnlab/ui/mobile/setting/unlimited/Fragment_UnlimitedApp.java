/*
 * Shows the apps held in an UnlimitAppData list and lets the user add apps from the product's full
 * app list, remove one or all of them, and save the changed entries to the server. Network calls
 * run on worker threads and report back by posting messages to the fragment's handler, which
 * dispatches on the message code in handleMessage. Codes 401, 402 and 403 drive the UI, and the
 * 8000–8003 codes show errors. The list adapter, the add dialog and the worker threads all read
 * and change the same unlimitAppData object. onCreate must restore the arguments before
 * onCreateView uses them.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.unlimited;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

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
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.FavoriteData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blockapp.AppData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Fragment_UnlimitedApp extends LegacyFragment implements View.OnClickListener, OnHandlerMessage {
    /**
     * 로그 구분을 위한 TAG 정보
     */
    public static final String TAG = "Setting_UnlimitApp";

    /**
     * 추가/삭제시 발생하는 메시지를 처리할 Handler
     */
    private xkHandler handler = new xkHandler(this);

    /**
     * UserData 앱정보에 대한 Adapter
     * ListItem_UnlimitApp  리스트 형태로 보여주는 Custom ListItem ArrayAdapter
     * OnClick 발생시 삭제에 대한 처리 로직 포함
     */
    private ListItem_UnlimitApp listAdapter = null;

    /**
     * Setting_UnlimitApp 무제한 앱 관리 화면에 대한 UserData
     */
    private UnlimitAppData unlimitAppData;

    /**
     * When non-null, its product and serial are used instead of the selected product for every
     * save and load, and it also lets the view be built when no product is selected.
     */
    private FavoriteData favoriteData;


    /**
     * 화면을 전달하기 위한 Factory 함수
     *
     * @param unlimitAppData xkeeper 서버에서 수신받은 무제한 앱정보
     * @return Fragment_UnlimitedApp
     */
    public static Fragment_UnlimitedApp newInstance(UnlimitAppData unlimitAppData) {
        // Passes a null favorite, so later requests take product and serial from xkInfo's selected
        // product.
        return newInstance(unlimitAppData, null);
    }


    /**
     * 화면을 전달하기 위한 Factory 함수
     *
     * @param unlimitAppData xkeeper 서버에서 수신받은 무제한 앱정보
     * @param favoriteData   내 즐겨찾기 정보
     * @return Fragment_UnlimitedApp
     */
    public static Fragment_UnlimitedApp newInstance(UnlimitAppData unlimitAppData, FavoriteData favoriteData) {
        Fragment_UnlimitedApp fragment = new Fragment_UnlimitedApp();
        Bundle bundle = new Bundle();
        // These keys must match the ones read back in onCreate, or both fields end up null.
        bundle.putParcelable("Fragment_UnlimitedApp.EXTRA_UNLIMIT_APP_DATA", unlimitAppData);
        bundle.putParcelable("LegacyFragment.EXTRA_FAVORITE", favoriteData);
        fragment.setArguments(bundle);
        return fragment;
    }


    // Fragment Lifecycle Override Implement ------------------------------------------------


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no bundle is returned, unlimitAppData and favoriteData stay null.
        Bundle bundle = resolveArguments(savedInstanceState);
        if (bundle != null) {
            unlimitAppData = bundle.getParcelable("Fragment_UnlimitedApp.EXTRA_UNLIMIT_APP_DATA");
            favoriteData = bundle.getParcelable("LegacyFragment.EXTRA_FAVORITE");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_unlimitedapp, container, false);
        // With neither a selected product nor a favorite, the bare layout is returned without
        // initView, so listAdapter stays null and the buttons get no click listeners.
        if (xkInfo.GetSelectProductData() == null && favoriteData== null)  return view;
        initView(view);
        xkAnalytics.SendPage(R.string.Analytics_Mobile_UnlimitApp);
        return view;
    }

    /**
     * Layout Item initialize 초기화 함수
     */
    private void initView(View root) {
        // The adapter gets the list returned by GetUnlimitAppList and shares this fragment's
        // handler, so a confirmed row deletion comes back to handleMessage as code 402.
        listAdapter = new ListItem_UnlimitApp(getActivity(), unlimitAppData.GetUnlimitAppList(), handler);
        ListView listView = root.findViewById(R.id.lv_UnlimitApp);
        // The empty layout is shown in place of the list whenever the adapter has no rows.
        listView.setEmptyView(root.findViewById(R.id.layout_empty));
        listView.setAdapter(listAdapter);

        // 저장 버튼 이벤트 지정
        root.findViewById(R.id.btn_Save).setOnClickListener(this);
        // 앱 추가 버튼 이벤트 지정
        root.findViewById(R.id.ll_Unlimitapp_Add).setOnClickListener(this);
        // 앱 삭제 버튼 이벤트 지정
        root.findViewById(R.id.ll_Unlimitapp_DeleteAll).setOnClickListener(this);
    }


    /**
     * 무제한 앱 관리 화면 버튼 클릭 처리 ( 저장 / 추가 / 전체 삭제 )
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_Save) {
            // Only entries reported as changed are sent; if there are none, a notice is shown and
            // no request is made.
            ArrayList<AppData> appDatas = unlimitAppData.GetChangedAppDatas();
            if (appDatas.size() == 0) {
                new xkDialog.Builder(getActivity())
                        .SetMessage(R.string.Setting_Error_Not_Changed)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                        .Show();
                return;
            }
            String product, serial;
            // A favorite takes priority over the selected product; the add thread below makes the
            // same choice.
            if(favoriteData == null){
                product = xkInfo.GetSelectProductData().GetProduct();
                serial = xkInfo.GetSelectProductData().GetSerial();
            }else {
                product = favoriteData.GetProduct();
                serial = favoriteData.GetSerial();
            }
            xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Mobile,
                    R.string.Analytics_Event_Action_Button,
                    R.string.Analytics_Event_Label_Mobile_UnlimitApp);
            // Runs the request on a worker thread; the result returns as 403 or as an error code.
            saveUnlimitAppData(product, serial, appDatas);

        } else if (id == R.id.ll_Unlimitapp_Add) {
            // 전체 앱정보 추가
            xkLoading.ShowLoadingView(true);
            // Once the full list has been loaded, later Add taps skip the network and go straight
            // to the 401 dialog, using the cached list.
            if (unlimitAppData.IsLoadAllData()) {
                handler.sendEmptyMessage(401);
                return;
            }

            // GetAllAppData throws code 8000 on the main looper, so the fetch has to run on a
            // separate thread.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    String product, serial;
                    if(favoriteData == null){
                        product = xkInfo.GetSelectProductData().GetProduct();
                        serial = xkInfo.GetSelectProductData().GetSerial();
                    }else {
                        product = favoriteData.GetProduct();
                        serial = favoriteData.GetSerial();
                    }
                    ArrayList<AppData> appDatas = new ArrayList<>();
                    try {
                        appDatas = Fragment_UnlimitedApp.GetAllAppData(product, serial, true);

                        // 기존 App정보와 새로 받은 전체 App정보를 맞춰서 변경된 설정을 표시함.
                        for (int i = 0; i < unlimitAppData.GetAllAppData().size(); i++) {
                            // For each app already held in the full list, the matching entry in
                            // the fresh list (found with AppData equality) is marked changed. For
                            // example, if A is held and A and B arrive, only the fresh A gets
                            // flagged.
                            int index = appDatas.indexOf((unlimitAppData.GetAllAppData()).get(i));
                            if (index != -1)
                                appDatas.get(index).SetChangedSetting(true);
                        }
                        // The first load replaces the empty full list; later loads append the
                        // fresh entries with AddAllAppData.
                        if (unlimitAppData.GetAllAppData().size() == 0)
                            unlimitAppData.SetAllAppData(appDatas);
                        else
                            unlimitAppData.AddAllAppData(appDatas);

                        // The flag is set before 401 is posted, so the next Add tap uses the
                        // cache.
                        unlimitAppData.SetLoadAllData(true);
                        handler.sendEmptyMessage(401);
                    } catch (xkException e) {
                        // The exception's error type becomes msg.what and its text becomes
                        // msg.obj, which is the shape the error cases of handleMessage expect.
                        Message msg = handler.obtainMessage();
                        msg.what = e.GetErrorType();
                        msg.obj = e.GetErrorMessage();
                        handler.sendMessage(msg);
                    }
                }
            }).start();

        } else if (id == R.id.ll_Unlimitapp_DeleteAll) {
            // 무제한 앱 정보 전체 삭제
            if (unlimitAppData.GetUnlimitAppList().size() == 0) {
                // With nothing to delete, only a toast is shown and no dialog opens.
                xkUtil.ShowToast(getString(R.string.UnlimitApp_Empty));
            } else {
                new xkDialog.Builder(getActivity())
                        .SetMessage(R.string.Setting_Block_Delete_All_Message)
                        .SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
                        .SetOnClickRightBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Every entry goes back to the full list only in memory; nothing
                                // reaches the server until Save is pressed.
                                unlimitAppData.MoveToAllAppDataAll();
                                listAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        }).Show();
            }
        }

    }


    /**
     * 무제한 앱 관리 화면 handleMessage ( 삭제 / 추가 / 저장 / 에러 처리 )
     */
    @Override
    public void handleMessage(Message msg) {
        // Any exception thrown while a message is handled is caught here, and that message is
        // dropped.
        try {
            switch (msg.what) {
                // Error codes from the worker threads: the loading view is hidden and the server
                // message in msg.obj is shown. Code 8000 is also the one thrown by the main-thread
                // check.
                case 8000:
                case 8001:
                case 8003:
                    xkLoading.ShowLoadingView(false);
                    String message = msg.obj.toString();
                    new xkDialog.Builder(getActivity()).SetMessage(message)
                            .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).Show();
                    break;
                // Both OK and back-cancel run the same exit path, so this code always ends in
                // ProcessSessionFail and finishes the activity.
                case 8002:
                    // 세션 오류: 세션 실패 처리 후 화면 종료
                    xkLoading.ShowLoadingView(false);
                    message = msg.obj.toString();
                    new xkDialog.Builder(getActivity()).SetMessage(message)
                            .SetOnClickLeftBtnListener(R.string.Message_OK,new DialogInterface.OnClickListener() {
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
                            }).Show();
                    break;
                // Reached from both the cached path and a fresh load. The full list is sorted by
                // label before the dialog is built, so the dialog shows it alphabetically.
                case 401:
                    xkLoading.ShowLoadingView(false);
                    // 전체 앱설정 정렬
                    sortAppList(unlimitAppData.GetAllAppData());

                    // 전체 앱설정 리스트 팝업을 생성
                    final Layout_Dialog_AppList appListView = new Layout_Dialog_AppList(getActivity(), unlimitAppData.GetAllAppData());
                    new xkDialog.Builder(getActivity()).AddView(appListView)
                            .SetTitle(R.string.UnlimitApp_Dialog_Title)
                            .SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
                            .SetOnClickRightBtnListener(R.string.Message_Apply, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 지정한 앱을 무제한 앱 목록으로 이동
                                    unlimitAppData.SetAllAppData(appListView.GetAppData());
                                    // The full list is sorted again after the move because its
                                    // contents may have changed; Cancel leaves unlimitAppData as
                                    // it was.
                                    unlimitAppData.MoveToUnlimitAppData();
                                    sortAppList(unlimitAppData.GetAllAppData());
                                    listAdapter.notifyDataSetChanged();
                                    dialog.dismiss();
                                }
                            }).Show();
                    break;
                // Sent by ListItem_UnlimitApp after the user confirms deleting a row; msg.obj is
                // that row's AppData.
                case 402:
                    // App정보를 삭제할 경우, 전체 App리스트로 이동
                    AppData appData = (AppData) msg.obj;
                    unlimitAppData.MoveToAllAppData(appData);
                    listAdapter.notifyDataSetChanged();
                    break;
                // Posted after a successful save, where the changed flags have already been reset;
                // only the loading view needs hiding.
                case 403:
                    xkLoading.ShowLoadingView(false);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 전체 App정보를 label Name 기준으로 정렬
     */
    private void sortAppList(ArrayList<AppData> appList) {
        // Sorts in place with case-sensitive String.compareTo, so "Zoo" comes before "apple", and
        // a null label name throws.
        Collections.sort(appList, new Comparator<AppData>() {
            @Override
            public int compare(AppData opt1, AppData opt2) {
                return opt1.GetLabelName().compareTo(opt2.GetLabelName());
            }
        });
    }

    // Public Implement ---------------------------------------------------------------------

    /**
     * XKeeper 웹 서버에서 등록된 무제한 앱정보를 가져오기
     */
    public static UnlimitAppData GetUnlimitAppData(String product, String serial) throws xkException {
        //MainThread Check
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // Fetching on the main looper is refused: it logs and throws code 8000 without making
            // the request.
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }

        // Parse UnlimitAppData
        String unlimitAppDataResponse = NetworkMan.GetUnlimitAppData(product, serial);
        xkJSONParser xkJsonParser = new xkJSONParser(unlimitAppDataResponse);
        // On failure, the response's Result node value and message become the xkException code and
        // text.
        if (!xkJsonParser.IsSuccess()) {
            String result = xkJsonParser.GetNodeValue("Result");
            throw new xkException(result, xkJsonParser.GetMessage());
        }
        UnlimitAppData appData = new UnlimitAppData();
        xkJsonParser.SetTag("App");
        for (int i = 0; i < xkJsonParser.GetNodeCnt(); i++) {
            String pkName = xkJsonParser.GetNodeArrayValue(i, "PackageName");
            String labelName = xkJsonParser.GetNodeArrayValue(i, "LabelName");
            String system = xkJsonParser.GetNodeArrayValue(i, "System");
            String action = xkJsonParser.GetNodeArrayValue(i, "Action");

            AppData data = new AppData(pkName, labelName, system, action);
            // Every entry parsed here starts out selected, while GetAllAppData leaves its entries
            // as constructed.
            data.SetSelected(true);
            appData.GetUnlimitAppList().add(data);
        }
        return appData;
    }

    /**
     * XKeeper 웹 서버에서 제품에 설정된 전체 모바일 앱 정보를 가져오기
     */
    public static ArrayList<AppData> GetAllAppData(String product, String serial, boolean isSelect) throws xkException {
        //MainThread Check
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // Same main-thread guard as GetUnlimitAppData, with the same 8000 code.
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }

        // Get AllAppData Network Getter
        String appDataResponse = NetworkMan.GetAllAppData(product, serial);
        xkJSONParser xkJsonParser = new xkJSONParser(appDataResponse);
        if (!xkJsonParser.IsSuccess()) {
            String result = xkJsonParser.GetNodeValue("Result");
            throw new xkException(result, xkJsonParser.GetMessage());
        }
        ArrayList<AppData> appList = new ArrayList<>();
        xkJsonParser.SetTag("App");
        for (int i = 0; i < xkJsonParser.GetNodeCnt(); i++) {
            // parser app list
            String pkName = xkJsonParser.GetNodeArrayValue(i, "PackageName");
            String labelName = xkJsonParser.GetNodeArrayValue(i, "LabelName");
            String system = xkJsonParser.GetNodeArrayValue(i, "System");
            String action = xkJsonParser.GetNodeArrayValue(i, "Action");

            // 앱정보 필터무시(Action None, Local App 및 com.zenrarex.xkeeperMonitor)
            if ("None".equalsIgnoreCase(action) || "com.zenrarex.xkeeperMonitor".equalsIgnoreCase(pkName) ||
                    xkMan.GetContext().getPackageName().equalsIgnoreCase(pkName)) {
                // Skips entries whose Action is "None" in any letter case, plus the monitor
                // package and this app's own package, so none of them can be offered in the add
                // dialog.
                continue;
            }
            AppData data = new AppData(pkName, labelName, system, action);
            appList.add(data);
        }
        return appList;
    }


    // Private Implement --------------------------------------------------------------------

    /**
     * 변경된 App 리스트를 xkeeper서버에 전송해서 최신 정보를 반영
     */
    private void saveUnlimitAppData(final String product, final String serial, final ArrayList<AppData> appDatas) {
        // Shown here and hidden by case 403 or by the error cases once the thread posts its
        // result.
        xkLoading.ShowLoadingView(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // xkeeper Server에 전송
                String networkResponse = NetworkMan.SaveUnlimitAppData(product, serial, appDatas);
                xkJSONParser xkJsonParser = new xkJSONParser(networkResponse);
                // On success, an optional server message is toasted and every changed flag is
                // cleared, so an immediate second Save shows the not-changed notice instead of
                // sending again.
                if (xkJsonParser.IsSuccess()) {
                    String successMsg = xkJsonParser.GetMessage();
                    if (successMsg != null) {
                        xkUtil.ShowToast(successMsg);
                    }
                    // 로컬 변경 상태 초기화
                    unlimitAppData.SetAllChangedStatus(false);
                    handler.sendEmptyMessage(403);
                } else {
                    // 에러에 대한 핸들러
                    xkException exception = new xkException(xkJsonParser.GetErrorResult(), xkJsonParser.GetMessage());
                    // A failure is packed into the same what/obj shape as the add thread's errors,
                    // with GetErrorResult as the code.
                    Message msg = handler.obtainMessage();
                    msg.what = exception.GetErrorType();
                    msg.obj = exception.GetErrorMessage();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the shared image loader that the list adapter uses for app icons when this view
        // goes away.
        xkMan.FinishImageLoader();
    }
}
