/*
 * Shows where a location push was reported. It reads a PushData from the extras, titles the screen
 * with its label and requests the map asynchronously. When the map is ready, it looks up an
 * address for the coordinates in Realm, or fetches one and caches it, then sends the text through
 * xkHandler. handleMessage hides the loading view and draws the marker, accuracy circle, zoom,
 * report time and address, so it runs only after onMapReady has set map.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.noti;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xkeeperMobile.retrofit.KakaoLocalApi;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ServerTimeManager;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyActivity;
import com.zenrarex.xkeeperMobile_Ahnlab.realm.geocodeAddress.GeocodeAddress;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class Activity_NotiLocation extends LegacyActivity implements OnMapReadyCallback, OnHandlerMessage {
    private GoogleMap map = null;
    private TextView findTimeView;
    private TextView findLocationView;

    private xkHandler handler = new xkHandler(this);

    private PushData pushData;
    /**
     * Set in setupViews to the push being shown; handleMessage reads its coordinates from here
     * rather than from pushData.
     */
    private PushData displayedPush = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_push);

        if (Build.VERSION.SDK_INT==android.os.Build.VERSION_CODES.O) {
            // 안드로이드 버전이 오레오인 경우 - Orientation 체크를 하지않는다.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // With no extras there is nothing to show, so the screen closes before any view setup.
        Bundle extras = resolveExtras(savedInstanceState);
        if (extras == null) {
            finish();
            return;
        }

        loadPushData(extras);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers this activity with xkLoading on every resume, as setupViews also does on
        // creation.
        xkLoading.SetLoadingContext(this);
    }

    private void setupViews() {
        xkLoading.SetLoadingContext(this);
        // getParcelable gives null when the extras have no "PushData" entry, and the screen then
        // closes instead of drawing a map.
        if (pushData == null) {
            finish();
            return;
        }

        TextView name = (TextView)findViewById(R.id.tv_Title);
        name.setText(pushData.GetLabel());

        displayedPush = pushData;

        SupportMapFragment mapFragment = (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.mv_Map);
        // Map drawing continues in onMapReady once the map is available.
        mapFragment.getMapAsync(this);

        findTimeView = (TextView)findViewById(R.id.tv_Location_Find_Time);
        findLocationView = (TextView)findViewById(R.id.tv_Location_Find_Location);

        View okView = findViewById(R.id.btn_OK);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void showLocation(double lat, double lng, float accuracy, String findPlace, long timestamp) {
        // Accuracy is also used as the circle radius in meters; for example, an accuracy of 100
        // gives zoom 17 here.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoomForAccuracy(accuracy)));

        MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(lat, lng)).icon(BitmapDescriptorFactory.fromResource(R.drawable.location_icon));
        Marker marker = map.addMarker(markerOptions);
        marker.showInfoWindow();

        // 정확도 원 표시.
        CircleOptions circleOptions = new CircleOptions().center(new LatLng(lat, lng)).radius(accuracy).strokeColor(getResources().getColor(R.color.Location_Accuracy)).strokeWidth(2).fillColor(getResources().getColor(R.color.Location_Accuracy));
        map.addCircle(circleOptions);

        // 탐색 시간과 장소 표시
        long time = 0;
        // A zero timestamp is replaced by the current server-adjusted time, so the age shows 0
        // minutes. Any other value is in seconds and is multiplied by 1000.
        if(timestamp == 0) {
            time = ServerTimeManager.getInstance().getTime();
        } else {
            time = timestamp*1000;
        }
        // Age in whole minutes, truncated, so 150000 ms ago gives 2. A time in the future gives a
        // negative count.
        long minutes = (ServerTimeManager.getInstance().getTime()-time)/60000;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd, HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        date.setTime(time);

        String dateString = dateFormat.format(date);
        String timeString = String.format(Locale.getDefault(), "%s (%d분전)", dateString, minutes);
        findTimeView.setText(timeString);
        findLocationView.setText(findPlace);
    }

    @Override
    public void handleMessage(Message message) {
        xkLoading.ShowLoadingView(false);

        String findPlace = message.obj.toString();
        showLocation(displayedPush.GetLatitude(), displayedPush.GetLongitude(), displayedPush.GetAccuracy(), findPlace, displayedPush.GetTimestamp());
    }

    @Override
    protected void loadPushData(Bundle data) {
        pushData = (PushData) data.getParcelable("PushData");
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        map = googleMap;

        // Stays visible until handleMessage hides it after the address arrives.
        xkLoading.ShowLoadingView(true);

        // The cache key is longitude then latitude in %f form under the default locale. For
        // example, longitude 2.5 and latitude 1.25 give "2.500000,1.250000". Lookups and stored
        // rows must use this same form.
        final String latlng = String.format(Locale.getDefault(), "%f,%f", pushData.GetLongitude(), pushData.GetLatitude());
        final Realm realm = ((xkMan)getApplicationContext()).getRealm();
        GeocodeAddress address = realm.where(GeocodeAddress.class).equalTo("latlng", latlng).findFirst();
        if(address == null) {
            KakaoLocalApi.INSTANCE.getGeoCoordToAddress(pushData.GetLatitude(), pushData.GetLongitude(), new Function1<String, Unit>() {
                @Override
                public Unit invoke(final String addressText) {
                    // The fetched address is stored with latlng as its primary key. If the write
                    // fails, the transaction is cancelled and the text is still shown.
                    realm.beginTransaction();
                    try {
                        GeocodeAddress newAddress = realm.createObject(GeocodeAddress.class, latlng);
                        newAddress.address = addressText;
                        newAddress.latitude = pushData.GetLatitude();
                        newAddress.longtitude = pushData.GetLongitude();
                        realm.commitTransaction();
                    } catch(Exception e) {
                        realm.cancelTransaction();
                    }

                    // Both branches deliver the address the same way: what = 0 with the text in
                    // obj.
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    message.obj = addressText;
                    handler.sendMessage(message);
                    return null;
                }
            });
        } else {
            Message message = handler.obtainMessage();
            message.what = 0;
            message.obj = address.address;
            handler.sendMessage(message);
        }
    }

    /**
     * A smaller accuracy radius gives a closer zoom. Each band's limit doubles the previous one's,
     * from 19 for up to 40 down to 12 for up to 4800. Anything larger, and NaN, keeps 11.
     */
    private int zoomForAccuracy(float accuracy) {
        int zoom = 11;
        // 검색된 위치의 Accuracy를 기준으로 zoom을 처리한다.
        if(accuracy <= 40) {
            zoom = 19;
        } else if(accuracy <= 80) {
            zoom = 18;
        } else if(accuracy <= 150) {
            zoom = 17;
        } else if(accuracy <= 300) {
            zoom = 16;
        } else if(accuracy <= 600) {
            zoom = 15;
        } else if(accuracy <= 1200) {
            zoom = 14;
        } else if(accuracy <= 2400) {
            zoom = 13;
        } else if(accuracy <= 4800) {
            zoom = 12;
        }

        return zoom;
    }

}
