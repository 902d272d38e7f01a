/*
 * Shows a tabbed location screen for one device, where four tabs swap a single child container
 * between the current-location, alarm-schedule, request and statistics child fragments. The
 * device's product and serial come from a FavoriteData passed in the arguments, or else from
 * xkInfo's selected product. The current and alarm tabs first fetch their list on a worker thread
 * and post it to the xkHandler. handleMessage then stores the list in locationList and swaps in
 * the child. The shown child's tag is saved with the instance state and read back in onCreate, so
 * onCreateView reopens that tab after recreation.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkDebug;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.FavoriteData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.alarm.Fragment_Location_Alram;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.alarm.LocationAlarmSchedule;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.immediatly.Fragment_Location_Current;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.immediatly.LocationData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.request.Fragment_Location_Request;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.statistics.Fragment_Location_Statistics;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Fragment_Location extends LegacyFragment implements View.OnClickListener, OnHandlerMessage {

    public interface OnMapFragmentListener {
        void OnLoadSuccess();
    }

    public static final String TAG = "Location";

    /**
     * The tabs' selected state also records which child is showing, and onClick checks it to
     * ignore a tap on the tab that is already open.
     */
    private LinearLayout tabCurrent;
    private LinearLayout tabAlarm;
    private LinearLayout tabRequest;
    private LinearLayout tabStatistics;

    /**
     * Receives the worker threads' results and error codes, and also messages from the statistics
     * child after setHdLocation. All of them are handled in handleMessage.
     */
    private xkHandler handler = new xkHandler(this);
    private FavoriteData favorite;

    /**
     * Holds the list given in the arguments, or whatever the last fetch produced: LocationData
     * items after code 510, LocationAlarmSchedule items after 501. It is cast to a raw ArrayList
     * when passed to the current and alarm children, and may be null.
     */
    private Object locationList;
    /**
     * Is set only when the fragment is recreated from saved state; it is null on a first creation.
     */
    private String lastFragmentTag = null;

    public static Fragment_Location newInstance(FavoriteData favorite) {
        return newInstance(null, favorite);
    }

    /**
     * Only an ArrayList is stored, as a Serializable under the object key; a non-list value is
     * dropped, and the child then gets a null list. The favorite is stored even when null.
     */
    public static Fragment_Location newInstance(Object locationList, FavoriteData favorite) {
        Fragment_Location fragment = new Fragment_Location();

        Bundle bundle = new Bundle();
        if (locationList != null) {
            if(locationList instanceof ArrayList) {
                bundle.putSerializable("LegacyFragment.EXTRA_OBJECT", (Serializable)locationList);
            }
        }
        bundle.putParcelable("LegacyFragment.EXTRA_FAVORITE", favorite);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tag is read before the arguments so that onCreateView can prefer it over the
        // favorite's tag.
        if (savedInstanceState != null) {
            lastFragmentTag = savedInstanceState.getString("Fragment_Location.EXTRA_LAST_FRAGMENT_TAG");
        }

        // If resolveArguments returns null, locationList and favorite stay null, and
        // showChildFragment then falls back to xkInfo's selected product.
        Bundle arguments = resolveArguments(savedInstanceState);
        if (arguments != null) {
            locationList = arguments.getSerializable("LegacyFragment.EXTRA_OBJECT");
            favorite = arguments.getParcelable("LegacyFragment.EXTRA_FAVORITE");
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Maps the visible child's class to its tag. If no child is attached, or it has another
        // type, nothing is saved and the next creation opens the default tab.
        androidx.fragment.app.Fragment selectedFragment = getFragmentManager().findFragmentById(R.id.layout_child_contents);
        if(selectedFragment != null) {
            if(selectedFragment instanceof Fragment_Location_Current) {
                outState.putString("Fragment_Location.EXTRA_LAST_FRAGMENT_TAG", "Location_Immediate");
            } else if(selectedFragment instanceof Fragment_Location_Alram) {
                outState.putString("Fragment_Location.EXTRA_LAST_FRAGMENT_TAG", "Location_Alarm");
            } else if(selectedFragment instanceof Fragment_Location_Request) {
                outState.putString("Fragment_Location.EXTRA_LAST_FRAGMENT_TAG", "Location_Request");
            } else if(selectedFragment instanceof Fragment_Location_Statistics) {
                outState.putString("Fragment_Location.EXTRA_LAST_FRAGMENT_TAG", "Location_Statistics");
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_location, container, false);

        bindTabs(view);

        String first;
        // With a favorite, the title and the first tab come from it, so a favorite tagged
        // "Location_Alarm" opens the alarm tab. Without one, the screen opens on the immediate
        // tab, and the title is set only if a product is selected.
        if(favorite != null) {
            TextView tvTitle = (TextView)this.getActivity().findViewById(R.id.tv_Title);
            tvTitle.setText(favorite.GetLabel());

            first = favorite.GetTag();
        } else {
            TextView tvTitle = (TextView)this.getActivity().findViewById(R.id.tv_Title);
            if(xkInfo.GetSelectProductData() != null) {
                tvTitle.setText(xkInfo.GetSelectProductData().GetLabel());
            }

            first = "Location_Immediate";
        }

        // A tag restored from saved state wins over the favorite's or default tag.
        if(lastFragmentTag != null) {
            showChildFragment(lastFragmentTag);
        } else {
            showChildFragment(first);
        }

        return view;
    }

    private void bindTabs(View layout) {
        tabCurrent = (LinearLayout)layout.findViewById(R.id.ll_Tab_Location_Current);
        tabCurrent.setOnClickListener(this);

        tabAlarm = (LinearLayout)layout.findViewById(R.id.ll_Tab_Location_Alarm);
        tabAlarm.setOnClickListener(this);

        tabRequest = (LinearLayout)layout.findViewById(R.id.ll_Tab_Location_Request);
        tabRequest.setOnClickListener(this);

        tabStatistics = (LinearLayout)layout.findViewById(R.id.ll_Tab_Location_statistics);
        tabStatistics.setOnClickListener(this);
    }

    /**
     * Every tab is cleared before one is selected, so an unknown tag leaves all four unselected
     * and every tab then accepts taps. The statistics match is case-sensitive, unlike the other
     * three.
     */
    private void updateTabSelection(String tag) {
        tabCurrent.setSelected(false);
        tabAlarm.setSelected(false);
        tabRequest.setSelected(false);
        tabStatistics.setSelected(false);

        if ("Location_Immediate".equalsIgnoreCase(tag)) {
            tabCurrent.setSelected(true);
        } else if ("Location_Alarm".equalsIgnoreCase(tag)) {
            tabAlarm.setSelected(true);
        } else if ("Location_Request".equalsIgnoreCase(tag)) {
            tabRequest.setSelected(true);
        } else if ("Location_Statistics".equals(tag)) {
            tabStatistics.setSelected(true);
        }
    }

    private void showChildFragment(String tag) {
        // With neither a favorite nor a selected product, no child is shown and the tab state is
        // left as it was.
        if(xkInfo.GetSelectProductData() == null && favorite == null) {
            return;
        }

        FragmentManager fm = getActivity().getSupportFragmentManager();
        LegacyFragment fragment = null;

        String product;
        String serial;

        // A favorite takes priority over the globally selected product.
        if(favorite == null) {
            product = xkInfo.GetSelectProductData().GetProduct();
            serial = xkInfo.GetSelectProductData().GetSerial();
        } else {
            product = favorite.GetProduct();
            serial = favorite.GetSerial();
        }

        // Only the current and alarm children receive locationList; the request and statistics
        // children get just the product and serial.
        if ("Location_Immediate".equalsIgnoreCase(tag)) {
            fragment = Fragment_Location_Current.newInstance((ArrayList)locationList, product, serial);
        } else if ("Location_Alarm".equalsIgnoreCase(tag)) {
            fragment = Fragment_Location_Alram.newInstance((ArrayList)locationList, product, serial);
        } else if ("Location_Request".equalsIgnoreCase(tag)) {
            fragment = Fragment_Location_Request.newInstance(product, serial);
        } else if ("Location_Statistics".equalsIgnoreCase(tag)) {
            fragment = Fragment_Location_Statistics.newInstance(product, serial);
            // Passing this fragment's handler lets the statistics child send messages to
            // handleMessage.
            if(fragment != null) {
                ((Fragment_Location_Statistics)fragment).setHdLocation(handler);
            }
        }
        // Each child is added to the activity's support manager under its tag, which lets
        // handleMessage find it later with findFragmentByTag. The tabs are updated after the
        // commit is queued.
        fm.beginTransaction()
                .replace(R.id.layout_child_contents, fragment, tag)
                .commit();

        updateTabSelection(tag);
    }

    /**
     * The current and alarm tabs load their data before switching, while the request and
     * statistics tabs switch straight away.
     */
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.ll_Tab_Location_Current) {
            if(tabCurrent.isSelected()) return;
            // The loading overlay stays up until handleMessage gets code 510 or one of the handled
            // error codes.
            xkLoading.ShowLoadingView(true);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    String product;
                    String serial;

                    // Makes the same product and serial choice as showChildFragment, but on the
                    // worker thread.
                    if(Fragment_Location.this.favorite == null) {
                        product = xkInfo.GetSelectProductData().GetProduct();
                        serial = xkInfo.GetSelectProductData().GetSerial();
                    } else {
                        product = favorite.GetProduct();
                        serial = favorite.GetSerial();
                    }

                    try {
                        // This runs on a worker thread because GetLocationHistory throws error
                        // 8000 when it is called on the main looper.
                        ArrayList<LocationData> _list = GetLocationHistory(product, serial);

                        Message m = handler.obtainMessage();
                        // Code 510 makes handleMessage store the list and show the immediate
                        // child.
                        m.what = 510;
                        m.obj = _list;
                        handler.sendMessage(m);
                    } catch (xkException e) {
                        Message m = handler.obtainMessage();
                        // The exception's error type becomes the message code. Codes 8000 to 8004
                        // are shown as dialogs, and 8002 also ends the session.
                        m.what = e.GetErrorType();
                        m.obj = e.GetErrorMessage();
                        handler.sendMessage(m);
                    }
                }
            }).start();
        } else if (id == R.id.ll_Tab_Location_Alarm) {
            if(tabAlarm.isSelected()) return;
            xkLoading.ShowLoadingView(true);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    String product;
                    String serial;

                    if(favorite == null) {
                        product = xkInfo.GetSelectProductData().GetProduct();
                        serial = xkInfo.GetSelectProductData().GetSerial();
                    } else {
                        product = favorite.GetProduct();
                        serial = favorite.GetSerial();
                    }

                    try {
                        // The alarm schedule fetch is a static method of the alarm child.
                        ArrayList<LocationAlarmSchedule> _list = Fragment_Location_Alram.GetLocationAlarmSchedule(product, serial);

                        Message m = handler.obtainMessage();
                        // Code 501 makes handleMessage store the schedule list and show the alarm
                        // child.
                        m.what = 501;
                        m.obj = _list;
                        handler.sendMessage(m);
                    } catch (xkException e) {
                        Message m = handler.obtainMessage();
                        m.what = e.GetErrorType();
                        m.obj = e.GetErrorMessage();
                        handler.sendMessage(m);
                    }
                }
            }).start();
        } else if (id == R.id.ll_Tab_Location_Request) {
            if(tabRequest.isSelected()) return;
            showChildFragment("Location_Request");
        } else if (id == R.id.ll_Tab_Location_statistics) {
            if(tabStatistics.isSelected()) return;
            showChildFragment("Location_Statistics");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        FragmentManager fm = getActivity().getSupportFragmentManager();
        // The map fragment is looked up in the activity's support manager, the same manager the
        // children are added to, and removed if present.
        SupportMapFragment mapFragment = (SupportMapFragment)fm.findFragmentById(R.id.mv_Map);
        if(mapFragment != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.remove(mapFragment);
            transaction.commit();
        }
    }

    public void handleMessage(Message msg) {
        // Any exception thrown while handling a message is caught and dropped, for example when
        // getActivity() returns null after detach.
        try {
            switch (msg.what) {
                // Plain errors hide the overlay and show the message text with an OK button that
                // only closes the dialog.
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
                // Code 8002 is treated as a session failure: confirming or cancelling the dialog
                // calls xkMan.ProcessSessionFail and then finishes the activity.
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
                case 501:
                    xkLoading.ShowLoadingView(false);

                    // The same field now holds schedule items rather than LocationData, and the
                    // alarm child receives it through showChildFragment.
                    locationList = msg.obj;
                    showChildFragment("Location_Alarm");

                    break;
                case 510:
                    xkLoading.ShowLoadingView(false);

                    locationList = msg.obj;
                    showChildFragment("Location_Immediate");

                    break;
                // Re-shows the existing immediate child, found by container id or else by tag, and
                // marks its tab. No new fragment is created.
                case 505: {
                    androidx.fragment.app.Fragment selectedFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.layout_child_contents);
                    if (selectedFragment == null) {
                        selectedFragment = getActivity().getSupportFragmentManager().findFragmentByTag("Location_Immediate");
                    }

                    if (selectedFragment != null) {
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.show(selectedFragment);
                        transaction.commit();
                    }

                    xkLoading.ShowLoadingView(false);
                    updateTabSelection("Location_Immediate");
                    break;
                }
                // Does the same as code 505, but for the statistics child and tab.
                case 506:{
                    androidx.fragment.app.Fragment selectedFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.layout_child_contents);
                    if (selectedFragment == null) {
                        selectedFragment = getActivity().getSupportFragmentManager().findFragmentByTag("Location_Statistics");
                    }

                    if (selectedFragment != null) {
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.show(selectedFragment);
                        transaction.commit();
                    }

                    xkLoading.ShowLoadingView(false);
                    updateTabSelection("Location_Statistics");
                    break;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Makes a blocking network call for the day's locations and parses it into LocationData. It
     * must run off the main looper, where it throws xkException 8000 instead. A response that is
     * not a success throws with the "Result" node value and the parser message.
     */
    public static ArrayList<LocationData> GetLocationHistory(String product, String serial) throws xkException {
        ArrayList<LocationData> _list = new ArrayList<>();

        if (Looper.getMainLooper() == Looper.myLooper()) {
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }

        String response = NetworkMan.GetLocationDay(product, serial);
        xkJSONParser jp = new xkJSONParser(response);
        if(jp.IsSuccess() == false) {
            String res = jp.GetNodeValue("Result");
            throw new xkException(res, jp.GetMessage());
        }

        // Entries are read from last to first; TimeStamp is in seconds.
        jp.SetTag("Location");
        // The numbers count up from 1 in reading order: with 3 entries, i=2 gets nNumber 1 and i=0
        // gets 3.
        int count = jp.GetNodeCnt();
        for(int i = count - 1; i >= 0; i--) {
            String provider = jp.GetNodeArrayValue(i, "Provider");
            String strLat = jp.GetNodeArrayValue(i, "Latitude");
            String strLon = jp.GetNodeArrayValue(i, "Longitude");
            String strAcc = jp.GetNodeArrayValue(i, "Accuracy");
            String strTimeStamp = jp.GetNodeArrayValue(i, "TimeStamp");
            String address = jp.GetNodeArrayValue(i, "Address");

            double latitude = Double.parseDouble(strLat);
            double logitude = Double.parseDouble(strLon);
            float accuracy = Float.parseFloat(strAcc);
            // Seconds become milliseconds for Date; for example, 90 becomes 90000.
            long timestamp = Long.parseLong(strTimeStamp) * 1000;

            // Uses the default locale and device time zone, showing only month/day and
            // hour:minute. A new formatter is built for each entry.
            SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());

            Date date = new Date();
            date.setTime(timestamp);
            String strTime = format.format(date);

            LocationData data = new LocationData();
            data.setnNumber(count - i);
            data.setStrProvider(provider);
            data.setnLatitude(latitude);
            data.setnLongitude(logitude);
            data.setnAccuracy(accuracy);
            data.setStrTimeStamp(strTime);
            data.setStrAddress(address);

            _list.add(data);
        }
        return _list;
    }

}
