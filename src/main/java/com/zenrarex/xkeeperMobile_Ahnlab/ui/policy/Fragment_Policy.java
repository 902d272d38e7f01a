/*
 * Lists policy entries handed in as arguments and offers static helpers that download those
 * entries from the server. newInstance packs an optional favorite and the list into the argument
 * bundle, and onCreate reads them back through resolveArguments. onCreateView builds the list only
 * when a product is selected or a favorite is present. GetPolicyData fetches and parses the latest
 * seven days of entries and refuses to run on the main thread. handleMessage, reached through the
 * xkHandler bound to this fragment, hides the loading view and then shows an error dialog, ends
 * the session on code 8002, or refreshes the list on 701.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.policy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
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
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class Fragment_Policy
        extends LegacyFragment
        implements OnHandlerMessage {

    public static final String TAG = "Policy";

    private ListView listView = null;
    private ListItem_Policy adapter = null;
    private FavoriteData favorite;
    /**
     * Created with this fragment as its target, so the messages it receives arrive in
     * handleMessage.
     */
    private xkHandler handler = new xkHandler(this);
    private ArrayList<PolicyData> policyList;

    /**
     * Same as the two-argument form with no favorite, which leaves the activity title unchanged.
     */
    public static Fragment_Policy newInstance(ArrayList<PolicyData> policyDataList) {
        return newInstance(null, policyDataList);
    }

    public static Fragment_Policy newInstance(FavoriteData item, ArrayList<PolicyData> policyDataList) {
        Fragment_Policy fragment = new Fragment_Policy();
        Bundle args = new Bundle();
        // These keys must match the ones read back in onCreate.
        args.putParcelable("LegacyFragment.EXTRA_FAVORITE", item);
        args.putParcelableArrayList("Fragment_Policy.EXTRA_POLICYDATA_LIST", policyDataList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = resolveArguments(savedInstanceState);
        // With no bundle, favorite and policyList stay null.
        if (args != null) {
            favorite = (FavoriteData) args.getParcelable("LegacyFragment.EXTRA_FAVORITE");
            policyList = args.getParcelableArrayList("Fragment_Policy.EXTRA_POLICYDATA_LIST");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_policy, container, false);

        // With neither a selected product nor a favorite, the bare layout is returned and listView
        // and adapter stay null.
        if (xkInfo.GetSelectProductData() == null && favorite == null) {
            return view;
        }

        initViews(view);

        return view;
    }

    private void initViews(View view) {
        setupListView(view);
    }

    private void setupListView(View view) {
        if (favorite != null) {
            // The title view is looked up in the host activity's layout, not in this fragment's
            // view.
            TextView textView = (TextView)getActivity().findViewById(R.id.tv_Title);
            textView.setText(favorite.GetLabel());
        }

        listView = (ListView) view.findViewById(R.id.lv_Policy);
        // The empty layout is shown whenever the adapter has no items.
        listView.setEmptyView(view.findViewById(R.id.layout_empty));
        adapter = new ListItem_Policy(getActivity(), policyList);
        listView.setAdapter(adapter);
    }

    /**
     * Computes a seven-day window in server time. The start is six days back: 1000*60*60*24*6 =
     * 518,400,000 ms, which fits in an int. For an end date of the 10th, the start date is the
     * 4th.
     */
    public static ArrayList<PolicyData> GetPolicyData()
            throws xkException {
        // The day strings use ASCII digits whatever the device's locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String endDate = simpleDateFormat.format(ServerTimeManager.getInstance().getTime());
        String startDate = simpleDateFormat.format(ServerTimeManager.getInstance().getTime() - (1000 * 60 * 60 * 24 * 6));
        return GetPolicyData(xkInfo.GetID(), startDate, endDate);
    }

    public static ArrayList<PolicyData> GetPolicyData(String id, String startDate, String endDate)
            throws xkException {

        // The network call blocks, so a call from the main thread throws xkException 8000 instead.
        if( Looper.getMainLooper() == Looper.myLooper() ) {
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }

        String result = NetworkMan.GetPolicyData(id, startDate, endDate);
        xkJSONParser parser = new xkJSONParser(result);
        // On failure, the "Result" node becomes the error code and the parser's message becomes
        // the exception text.
        if( parser.IsSuccess() == false ) {
            String errorCode = parser.GetNodeValue("Result");
            throw new xkException(errorCode, parser.GetMessage());
        }

        // Each node in "Items" becomes one PolicyData. "Content" fills the message field, and the
        // constructor takes the date before the content.
        parser.SetTag("Items");
        int nPolicyCount = parser.GetNodeCnt();
        ArrayList<PolicyData> policyDataArray = new ArrayList<PolicyData>();
        for( int i = 0 ; i < nPolicyCount ; i++ ) {
            String product = parser.GetNodeArrayValue(i, "Product");
            String platform = parser.GetNodeArrayValue(i, "Platform");
            String label = parser.GetNodeArrayValue(i, "Label");
            String content = parser.GetNodeArrayValue(i, "Content");
            String date = parser.GetNodeArrayValue(i, "Date_Entry");
            policyDataArray.add(new PolicyData(product, platform, label, date, content));
        }

        return policyDataArray;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            int msgType = msg.what;
            // These error codes only need an OK button; the loading view is hidden first.
            if (msgType == 8001 ||
                    msgType == 8004 ||
                    msgType == 8003 ||
                    msgType == 8000) {
                xkLoading.ShowLoadingView(false);
                new xkDialog.Builder(getActivity())
                        .SetMessage(msg.obj.toString())
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                        .Show();
            }
            else if (msgType == 8002) {
                // Session failure: both OK and cancel end the session and close the host activity,
                // so the user can't stay on a page with a dead session.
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
            else if (msgType == 701) {
                // Code 701 redraws the list from the adapter's current items.
                xkLoading.ShowLoadingView(false);
                adapter.notifyDataSetChanged();
            }
        }
        catch(Exception e) {
            // Nothing
        }
    }
}
