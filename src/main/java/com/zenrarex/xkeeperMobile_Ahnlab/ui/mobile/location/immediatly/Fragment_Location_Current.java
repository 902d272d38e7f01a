package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.immediatly;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.Fragment_Location;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;

/**
 * The current-location tab of Fragment_Location: today's locations of the child's phone as a list
 * with addresses (ListItem_LocationHistory, newest first until the order button switches it) and as
 * markers on Fragment_Location's map (mv_Map); a tapped row centres the map on it. Without a list
 * from the caller the history is fetched here. Handler codes: 510 list loaded, 8000-8004 errors.
 */
public class Fragment_Location_Current extends LegacyFragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnMapReadyCallback, OnHandlerMessage {
    public static final String TAG = "Location_Immediate";

    private ArrayList<LocationData> locationList = null;
    private String product = null;
    private String serial = null;

    private ListView listView = null;
    private Button sortButton = null;
    private ListItem_LocationHistory adapter = null;
    private GoogleMap map = null;

    private xkHandler handler = new xkHandler(this);

    public static Fragment_Location_Current newInstance(ArrayList<LocationData> locationList, String product, String serial) {
        Fragment_Location_Current fragment = new Fragment_Location_Current();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_OBJECT, locationList);
        bundle.putString(EXTRA_PRODUCT, product);
        bundle.putString(EXTRA_SERIAL, serial);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = resolveArguments(savedInstanceState);
        if (arguments != null) {
            locationList = arguments.getParcelableArrayList(EXTRA_OBJECT);
            product = arguments.getString(EXTRA_PRODUCT);
            serial = arguments.getString(EXTRA_SERIAL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_location_current, container, false);

        listView = (ListView) view.findViewById(R.id.lv_Location_History);
        listView.setEmptyView(view.findViewById(R.id.layout_empty));
        listView.setOnItemClickListener(this);
        sortButton = (Button) view.findViewById(R.id.btn_Location_Sort);
        sortButton.setOnClickListener(this);

        xkAnalytics.SendPage(R.string.Analytics_Mobile_Location_Immediate);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Opened without a list (from a favorite or a push): today's history is fetched first.
        if (locationList == null)
            loadLocationHistory();
        else
            showLocationHistory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The map stays with Fragment_Location under the other tabs.
        if (map != null)
            map.clear();
        map = null;
    }

    private void loadLocationHistory() {
        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ArrayList<LocationData> list = Fragment_Location.GetLocationHistory(product, serial);

                    Message msg = handler.obtainMessage();
                    msg.what = 510;
                    msg.obj = list;
                    handler.sendMessage(msg);
                } catch (xkException e) {
                    Message msg = handler.obtainMessage();
                    msg.what = e.GetErrorType();
                    msg.obj = e.GetErrorMessage();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    private void showLocationHistory() {
        adapter = new ListItem_LocationHistory(getActivity(), locationList);
        listView.setAdapter(adapter);
        updateSortButton();

        SupportMapFragment mapFragment = FragmentManager.findFragment(getActivity().findViewById(R.id.mv_Map));
        mapFragment.getMapAsync(this);
    }

    /**
     * The button names the order shown: reverse reads the list from its end, newest first.
     */
    private void updateSortButton() {
        sortButton.setText(adapter.IsReverse() ? R.string.Location_Sort : R.string.Location_Sort_Reverse);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.clear();

        for (LocationData data : locationList) {
            map.addMarker(new MarkerOptions()
                    .position(new LatLng(data.getnLatitude(), data.getnLongitude()))
                    .title(data.getStrTimeStamp()));
        }

        if (adapter.getCount() > 0)
            moveCamera(adapter.getItem(0));
    }

    private void moveCamera(LocationData data) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(data.getnLatitude(), data.getnLongitude()), 16));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_Location_Sort && adapter != null) {
            adapter.SetReverse(!adapter.IsReverse());
            adapter.notifyDataSetChanged();
            updateSortButton();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Until the map is ready there is nothing to move.
        if (map != null)
            moveCamera(adapter.getItem(position));
    }

    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 8001:
                case 8004:
                case 8003:
                case 8000:
                    xkLoading.ShowLoadingView(false);
                    new xkDialog.Builder(getActivity())
                            .SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                    break;
                // invalid session: OK and cancel both log out and close the screen
                case 8002:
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
                    break;
                case 510:
                    xkLoading.ShowLoadingView(false);

                    locationList = (ArrayList<LocationData>) msg.obj;
                    showLocationHistory();
                    break;
            }
        } catch (Exception e) {
        }
    }
}
