/*
 * Shows a week of a device's recorded locations on a Google map, grouped by the local hour each
 * was taken and drawn as marker clusters. Once the map is ready, a worker thread fetches the
 * points through NetworkMan, sorts them into 24 hourly buckets and reports the outcome as a
 * handler message. All map and cluster work then happens in handleMessage. Taps on the hour pager
 * come back through the OnTimeSelectCallback methods, which queue select or deselect messages.
 * Each of those refits the camera to the selected hours and adds or removes that hour's items in
 * the cluster manager. A successful load also clicks the All button, so every hour starts
 * selected.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.statistics;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class Fragment_Location_Statistics extends LegacyFragment implements View.OnClickListener, OnHandlerMessage, StatisticsPageAdapter.OnTimeSelectCallback
{
    public static final String TAG = "Location_Statistics";

    /**
     * Bundle key that carries the hour index, 0 to 23, in select and deselect messages.
     */
    public static final String EXTRA_HOUR = "EXTRA_HOUR";

    /**
     * Four consecutive message codes, 98760 to 98763, for cluster selection; they sit far from the
     * load and error codes handled in the same switch, so they never collide with them.
     */
    public static final int HD_CLUSTER_SELECT_ALL = 98760;
    public static final int HD_CLUSTER_SELECT = HD_CLUSTER_SELECT_ALL+1;
    public static final int HD_CLUSTER_DESELECT_ALL = HD_CLUSTER_SELECT+1;
    public static final int HD_CLUSTER_DESELECT = HD_CLUSTER_DESELECT_ALL+1;

    private GoogleMap map = null;
    /**
     * Delivers messages to this fragment's handleMessage; loadStatistics uses it to hand results
     * back from its worker thread instead of touching views itself.
     */
    private xkHandler handler = new xkHandler(this);
    private String product = null;
    private String serial = null;

    private Button allButton = null;
    private ViewPager hourPager = null;

    private StatisticsPageAdapter pageAdapter = null;

    /**
     * mapReady is set in onMapReady and dataLoaded after a successful response; the load-complete
     * message does nothing unless both are true.
     */
    private boolean mapReady = false;
    private boolean dataLoaded = false;

    /**
     * Bounding box of the points in the selected hours, rewritten by updateBoundsFromSelection and
     * read by the camera moves in handleMessage.
     */
    private double minLatitude = -1;
    private double minLongitude = -1;
    private double maxLatitude = -1;
    private double maxLongitude = -1;

    /**
     * Keys 0 to 23, one list per local hour of the day; setupViews creates all 24 lists up front
     * so loadStatistics can add to any bucket without a null check.
     */
    private HashMap<Integer, ArrayList<Statistics>> statisticsByHour = null;

    /**
     * Created in onMapReady, so it is null until the map is ready; every cluster message assumes
     * it exists.
     */
    ClusterManager<ClusterItem> clusterManager = null;
    private LinearLayout emptyLayout = null;
    private LinearLayout bottomLayout;


    /**
     * Stores product and serial in the arguments bundle so onCreate can read them back through
     * resolveArguments.
     */
    public static Fragment_Location_Statistics newInstance(String product, String serial)
    {
        Fragment_Location_Statistics _fragment = new Fragment_Location_Statistics();

        Bundle _bundle = new Bundle();
        _bundle.putString("LegacyFragment.EXTRA_PRODUCT", product);
        _bundle.putString("LegacyFragment.EXTRA_SERIAL", serial);

        _fragment.setArguments(_bundle);

        return _fragment;
    }

    /**
     * Outside handler told with message 506 once data has loaded and the map is ready; it must be
     * set before that message is handled.
     */
    private Handler locationHandler;
    public void setHdLocation(Handler handler) {
        locationHandler = handler;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // If resolveArguments yields null, product and serial stay null and setupViews may stop
        // early.
        Bundle _args = resolveArguments(savedInstanceState);
        if(_args != null)
        {
            product = _args.getString("LegacyFragment.EXTRA_PRODUCT");
            serial = _args.getString("LegacyFragment.EXTRA_SERIAL");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.layout_location_statistics, container, false);
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        setupViews(view);

        xkAnalytics.SendPage(R.string.Analytics_Mobile_Location_Statistics);
    }

    private void setupViews(View view)
    {
        // Check Product, Serial
        if(xkInfo.GetSelectProductData() == null)
            if(product == null && serial == null)
                return;

        // Setup stops before this point when no product is selected and both product and serial
        // are null; otherwise the loading view stays up until a load result or an error message
        // hides it.
        xkLoading.ShowLoadingView(true);

        // The map fragment is declared inside this fragment's layout, so it is looked up through
        // the child fragment manager.
        SupportMapFragment _mapfragment = (SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.mv_Map);
        _mapfragment.getMapAsync(new OnMapReadyCallback()
        {
            @Override
            public void onMapReady(GoogleMap googleMap)
            {
                if(googleMap != null)
                {
                    map = googleMap;
                    mapReady = true;

                    // Clears any earlier markers and shows a fixed starting view at zoom 6 until
                    // data arrives and the camera is refitted.
                    map.clear();
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(34.79675, 127.941927), 6));

                    // 클러스터 매니저
                    clusterManager = new ClusterManager<ClusterItem>(getContext(), map);
                    clusterManager.setRenderer(new MarkerRenderer(getContext(), map, clusterManager));

                    // Hooking the cluster manager to camera-idle and marker-click events lets it
                    // re-cluster when the zoom changes and handle taps on markers.
                    map.setOnCameraIdleListener(clusterManager);
                    map.setOnMarkerClickListener(clusterManager);

                    // The network call runs on a new thread and is started only here, after the
                    // map is ready, so data never arrives before there is a map and cluster
                    // manager to show it.
                    new Thread(new Runnable() {
                        @Override
                        public void run()
                        {
                            loadStatistics();
                        }
                    }).start();
                }
            }
        });

        emptyLayout = view.findViewById(R.id.ll_Location_Empty);

        pageAdapter = new StatisticsPageAdapter(getActivity(), this);

        allButton = view.findViewById(R.id.btn_All);
        allButton.setOnClickListener(this);
        hourPager = view.findViewById(R.id.vp_Horizontal);
        hourPager.setAdapter(pageAdapter);
        bottomLayout = view.findViewById(R.id.ll_Bottom);
        // Touches on the bottom strip are forwarded to the pager and consumed, so swiping anywhere
        // on the strip scrolls the hours.
        bottomLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hourPager.onTouchEvent(event);
                return true;
            }
        });
        // Starts the strip scrolled to hour 10; with each page 0.2 of the pager width, five hours
        // are visible at once.
        hourPager.setCurrentItem(10);
        // A limit of 23 keeps all 24 hour views instantiated, which IsSelect and
        // updateBoundsFromSelection rely on since they read every page view.
        hourPager.setOffscreenPageLimit(23);

        statisticsByHour = new HashMap<Integer, ArrayList<Statistics>>();
        for(int i = 0; i < 24; i++)
        {
            ArrayList<Statistics> _stats = new ArrayList<Statistics>();
            statisticsByHour.put(i, _stats);
        }
    }

    /**
     * Swaps between the empty message and the All button plus hour strip; it is called with true
     * when the server returns no points.
     */
    private void showEmptyView(boolean visible)
    {
        if(visible)
        {
            emptyLayout.setVisibility(View.VISIBLE);
            allButton.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }
        else
        {
            emptyLayout.setVisibility(View.GONE);
            allButton.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View view)
    {
        if(view.getId() == R.id.btn_All)
        {
            // Clicks are ignored while loading is shown, which is why the load-complete handler
            // hides the loading view before its performClick.
            if(xkLoading.IsShowLoadingView())
                return;
            // Toggles the button and pushes the new state to every hour page; the adapter then
            // calls SetOnTimeAllSelect, which queues the select-all or deselect-all message.
            view.setSelected(!view.isSelected());
            pageAdapter.SetAllSelect(view.isSelected());

            xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Mobile, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_Mobile_Location_All);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Removes the map fragment if the activity's fragment manager finds it, then drops the map
        // reference.
        SupportMapFragment _mapFragment = (SupportMapFragment) getActivity().getSupportFragmentManager()
                .findFragmentById(R.id.mv_Map);
        if(_mapFragment != null)
        {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.remove(_mapFragment);
            ft.commit();
        }

        map = null;
    }


    /**
     * Runs on the worker thread started in onMapReady and ends by sending exactly one message: 512
     * for no points, 506 once every point is bucketed, or the xkException error type with its text
     * as obj.
     */
    private void loadStatistics()
    {
        String data = NetworkMan.GetLocationWeek(this.product, this.serial);
        xkJSONParser json = new xkJSONParser(data);

        if(json.IsSuccess())
        {
            // Set before the empty check, so a successful response with no points still counts as
            // loaded.
            dataLoaded = true;
            json.SetTag("Location");
            int nodeCount = json.GetNodeCnt();

            if(nodeCount == 0)
            {
                handler.sendEmptyMessage(512);
                return;
            }

            String ps;
            double lat, lng;
            float acc;
            long ts;


            for(int i = 0; i < nodeCount; i++)
            {
                ps = json.GetNodeArrayValue(i, "Provider");
                lat = Double.parseDouble(json.GetNodeArrayValue(i, "Latitude"));
                lng = Double.parseDouble(json.GetNodeArrayValue(i, "Longitude"));
                acc = Float.parseFloat(json.GetNodeArrayValue(i, "Accuracy"));
                // TimeStamp is in seconds, so it is multiplied by 1000 to get the milliseconds
                // Date expects; a field that does not parse throws NumberFormatException and ends
                // the thread before any message is sent.
                ts = Long.parseLong(json.GetNodeArrayValue(i, "TimeStamp")) * 1000;


                SimpleDateFormat _format = new SimpleDateFormat("HH", Locale.getDefault());
                Date _datetime = new Date();
                _datetime.setTime(ts);
                // Formatting with HH in the default time zone yields the local hour 00 to 23,
                // which parses to the bucket key; a point taken at 14:30 local time lands in
                // bucket 14.
                int hour24 = Integer.parseInt(_format.format(_datetime));

                Statistics _stat = new Statistics(new LatLng(lat, lng));
                statisticsByHour.get(hour24).add(_stat);
            }

            // Sent only after every point is in its bucket, so the select-all that follows sees
            // the full data.
            handler.sendEmptyMessage(506);
        }
        else
        {
            // The error type becomes msg.what, so the error cases in handleMessage decide how to
            // react.
            xkException _error = new xkException(json.GetErrorResult(), json.GetMessage());

            Message msg = handler.obtainMessage();
            msg.what = _error.GetErrorType();
            msg.obj = _error.GetErrorMessage();

            handler.sendMessage(msg);
        }
    }


    /**
     * Load outcomes hide the loading view and show a dialog or the empty view, or start
     * select-all; selection messages refit the camera and change the cluster items. Any exception
     * thrown in a case is caught and dropped, leaving the screen as it was.
     */
    @Override
    public void handleMessage(Message message)
    {
        try
        {
            switch(message.what)
            {
                // 에러 메시지 처리
                case 8001:
                case 8004:
                case 8003:
                case 8000:
                {
                    // Plain errors hide the loading view and show the message text from obj with
                    // an OK button that only closes the dialog.
                    xkLoading.ShowLoadingView(false);
                    new xkDialog.Builder(getActivity())
                            .SetMessage(message.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                } break;

                // 세션체크 요구
                case 8002:
                {
                    // Both OK and cancel run ProcessSessionFail and finish the activity, so the
                    // user cannot stay on this screen after a session failure.
                    new xkDialog.Builder(getActivity())
                        .SetMessage(message.obj.toString())
                        .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i)
                            {
                                xkMan.ProcessSessionFail();

                                getActivity().finish();
                                dialogInterface.dismiss();
                            }
                        })
                        .SetOnCancelListener(new DialogInterface.OnCancelListener() { @Override public void onCancel(DialogInterface dialogInterface) {
                            xkMan.ProcessSessionFail();
                            getActivity().finish();
                            dialogInterface.dismiss();
                        }
                        }).Show();

                    xkLoading.ShowLoadingView(false);
                } break;


                // 데이터 없음
                case 512:
                {
                    // No points: the empty message replaces the All button and hour strip.
                    xkLoading.ShowLoadingView(false);
                    showEmptyView(true);
                } break;


                // 데이터 로드 완료
                case 506:
                {
                    if(dataLoaded == false || mapReady == false) {
                        return;
                    }

                    // Tells the outside handler that data is loaded; setHdLocation must have been
                    // called by now.
                    locationHandler.sendEmptyMessage(506);

                    xkLoading.ShowLoadingView(false);

                    // Clicking All selects every hour, which ends in HD_CLUSTER_SELECT_ALL and
                    // puts all points on the map.
                    allButton.performClick();
                } break;


                // 클러스터 데이터 삽입
                case 507:
                {
                    // Adds one Statistics item carried in obj; a null obj is ignored.
                    if(message.obj == null)
                        return;

                    Statistics _stat = (Statistics)message.obj;
                    clusterManager.addItem(_stat);
                } break;

                // 클러스터 데이터 삽입 완료
                case 508:
                {
                    // Centers on the midpoint of the stored bounds and zooms by the larger of the
                    // latitude and longitude spans.
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng((minLatitude+maxLatitude)/2.0, (minLongitude+maxLongitude)/2.0),
                            getZoomForSpan(maxLatitude-minLatitude > maxLongitude-minLongitude ? maxLatitude-minLatitude : maxLongitude-minLongitude)));

                    xkLoading.ShowLoadingView(false);

                    clusterManager.cluster();
                } break;


                // 클러스터 데이터 삽입 실패
                case 511:
                {
                    xkLoading.ShowLoadingView(false);

                } break;


                // 클러스터 추가
                case HD_CLUSTER_SELECT:
                {
                    // The hour comes from the EXTRA_HOUR bundle that SetOnTimeSelect attaches.
                    int index = message.getData().getInt(EXTRA_HOUR);

                    // Bounds cover all selected hours, including this one, because the adapter
                    // flipped its view before reporting. The camera moves only if some selected
                    // hour has points. Example: points at latitudes 37.50 and 37.56 and longitudes
                    // 126.90 and 127.00 give center (37.53, 126.95) and span max(0.06, 0.10) =
                    // 0.10, so zoom 11.
                    if(updateBoundsFromSelection())
                    {
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng((minLatitude+maxLatitude)/2.0, (minLongitude+maxLongitude)/2.0),
                                getZoomForSpan(
                                        maxLatitude-minLatitude > maxLongitude-minLongitude ? maxLatitude-minLatitude : maxLongitude-minLongitude)));
                    }

                    ArrayList<Statistics> _items = statisticsByHour.get(index);
                    if(_items != null)
                    {
                        for(int i = 0; i < _items.size(); i++)
                            clusterManager.addItem(_items.get(i));
                    }

                    clusterManager.cluster();

                } break;


                // 클러스터 제거
                case HD_CLUSTER_DESELECT:
                {
                    int index = message.getData().getInt(EXTRA_HOUR);

                    // The hour is already unselected in the adapter, so the bounds cover only the
                    // hours still selected; with none left the camera stays where it is.
                    if(updateBoundsFromSelection())
                    {
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng((minLatitude+maxLatitude)/2.0, (minLongitude+maxLongitude)/2.0),
                                getZoomForSpan(maxLatitude-minLatitude > maxLongitude-minLongitude ? maxLatitude-minLatitude : maxLongitude-minLongitude)));
                    }

                    ArrayList<Statistics> _items = statisticsByHour.get(index);
                    if(_items != null)
                    {
                        for(int i = 0; i < _items.size(); i++)
                            clusterManager.removeItem(_items.get(i));
                    }

                    clusterManager.cluster();
                } break;


                // 클러스터 전체 추가
                case HD_CLUSTER_SELECT_ALL:
                {
                    if(updateBoundsFromSelection())
                    {
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng((minLatitude+maxLatitude)/2.0, (minLongitude+maxLongitude)/2.0),
                                getZoomForSpan(maxLatitude-minLatitude > maxLongitude-minLongitude ? maxLatitude-minLatitude : maxLongitude-minLongitude)));
                    }

                    // Adds the items of all 24 buckets, since this message follows selecting every
                    // hour.
                    for(Integer key : statisticsByHour.keySet())
                    {
                        ArrayList<Statistics> _items = statisticsByHour.get(key);
                        if(_items != null)
                        {
                            for(int i = 0; i < _items.size(); i++)
                                clusterManager.addItem(_items.get(i));
                        }
                    }

                    clusterManager.cluster();
                } break;


                // 클러스터 전체 제거
                case HD_CLUSTER_DESELECT_ALL:
                {
                   // Removes every item without moving the camera.
                   clusterManager.clearItems();
                   clusterManager.cluster();
                } break;
            }
        }
        catch(Exception e)
        {
        }
    }


    @Override
    public void SetOnTimeSelect(int hour, boolean selected)
    {
        // Keeps the All button in step with the pages: it turns on only when IsAllSelect finds
        // every hour selected.
        if(pageAdapter.IsAllSelect())
            allButton.setSelected(true);
        else
            allButton.setSelected(false);


        if(selected) // 선택
        {
            // Each tap becomes one select or deselect message for that hour, handled later in
            // handleMessage.
            Message _msg = handler.obtainMessage(HD_CLUSTER_SELECT);
            Bundle _bundle = new Bundle();
            _bundle.putInt(EXTRA_HOUR, hour);
            _msg.setData(_bundle);

            handler.sendMessage(_msg);
        }
        else
        {
            Message _msg = handler.obtainMessage(HD_CLUSTER_DESELECT);
            Bundle _bundle = new Bundle();
            _bundle.putInt(EXTRA_HOUR, hour);
            _msg.setData(_bundle);

            handler.sendMessage(_msg);
        }
    }

    @Override
    public void SetOnTimeAllSelect(boolean selected)
    {
        if(selected)
        {
            // SetAllSelect calls this after it has already updated every page view.
            Message _msg = handler.obtainMessage(HD_CLUSTER_SELECT_ALL);
            _msg.setData(new Bundle());

            handler.sendMessage(_msg);
        }
        else
        {
            Message _msg = handler.obtainMessage(HD_CLUSTER_DESELECT_ALL);
            _msg.setData(new Bundle());

            handler.sendMessage(_msg);
        }
    }


    /**
     * Recomputes min and max latitude and longitude over the points of every selected hour. It
     * returns false when no selected hour has a point, so callers skip the camera move instead of
     * using the untouched start values.
     */
    private boolean updateBoundsFromSelection()
    {
        // Start values chosen so the first point replaces them; 1000 is above and -1000 below any
        // valid latitude or longitude.
        minLongitude = 1000;
        minLatitude = 1000;
        maxLongitude = -1000;
        maxLatitude = -1000;

        boolean result = false;

        for(int i = 0; i < 24; i++)
        {
            if(pageAdapter.IsSelect(i))
            {
                ArrayList<Statistics> _stats = statisticsByHour.get(i);
                for(int k = 0; k < _stats.size(); k++)
                {

                    if(minLongitude > _stats.get(k).getPos().longitude)
                        minLongitude = _stats.get(k).getPos().longitude;
                    if(maxLongitude < _stats.get(k).getPos().longitude)
                        maxLongitude = _stats.get(k).getPos().longitude;

                    if(minLatitude > _stats.get(k).getPos().latitude)
                        minLatitude = _stats.get(k).getPos().latitude;
                    if(maxLatitude < _stats.get(k).getPos().latitude)
                        maxLatitude = _stats.get(k).getPos().latitude;

                    result = true;
                }
            }
        }

        return result;
    }

    // 위, 경도차로 줌 구하기
    private int getZoomForSpan(double span)
    {
        // Picks a zoom level from the larger span in degrees by thresholds: 0.03 falls under 0.04
        // and gives 13, a single point has span 0 and gives 16, and anything over 2.5 gives 6.
        if(span <= 0.005) return 16;
        else if(span <= 0.01) return 15;
        else if(span <= 0.02) return 14;
        else if(span <= 0.04) return 13;
        else if(span <= 0.05) return 12;
        else if(span <= 0.15) return 11;
        else if(span <= 0.5) return 10;
        else if(span <= 0.65) return 9;
        else if(span <= 1.0) return 8;
        else if(span <= 2.5) return 7;
        else return 6;
    }
}
