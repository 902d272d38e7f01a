/*
 * Hosts a three-tab screen (app, site and video block settings) whose active tab's child fragment
 * is shown in R.id.layout_child_contents. The product and serial come from the favorite passed in
 * the arguments, or else from the product currently selected in xkInfo. A tab click fetches that
 * tab's data on a worker thread and posts a result code (300, 304 or 307) or an error code back
 * through the handler. handleMessage then stores the data in extraObject and swaps in the matching
 * child. Saved state records which child was visible, and onCreateView shows that child again
 * after recreation.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.FavoriteData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blockapp.BlockAppData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blockapp.Fragment_BlockMan_App;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blocksite.BlockSiteData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blocksite.Fragment_BlockMan_Site;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blockvideo.BlockVideoData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blockvideo.Fragment_BlockMan_Video;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

public class Fragment_BlockMan extends LegacyFragment implements View.OnClickListener, OnHandlerMessage {
    public static final String TAG = "Setting_Block";
    /**
     * Key under which onSaveInstanceState stores the tag of the visible child; onCreate reads it
     * back into lastFragmentTag.
     */
    private static final String EXTRA_LAST_FRAGMENT_TAG = "Fragment_BlockMan.EXTRA_LAST_FRAGMENT_TAG";

    public static Fragment_BlockMan newInstance(Object object) {
        return newInstance(null, object);
    }

    /**
     * The favorite is put into the arguments even when null, but the object is stored only if it
     * is Parcelable, so any other object is dropped and extraObject starts as null.
     */
    public static Fragment_BlockMan newInstance(FavoriteData objectFavorite, Object object) {
        Fragment_BlockMan fragment = new Fragment_BlockMan();

        Bundle args = new Bundle();
        args.putParcelable("LegacyFragment.EXTRA_FAVORITE", objectFavorite);
        if (object != null && object instanceof Parcelable) {
            args.putParcelable("LegacyFragment.EXTRA_OBJECT", (Parcelable) object);
        }

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Built with this fragment as its OnHandlerMessage target; the worker threads started in
     * onClick send their results and errors through it.
     */
    private xkHandler handler = new xkHandler(this);

    private FavoriteData favorite;
    /**
     * Starts as the Parcelable from the arguments and is replaced by the data fetched in
     * handleMessage; showChildFragment hands it to a child only when its type matches that tab.
     */
    private Object extraObject;
    /**
     * Null on first creation; set only from saved state, and it then overrides the default tab in
     * onCreateView.
     */
    private String lastFragmentTag = null;

    private LinearLayout layoutBlockApp;
    private LinearLayout layoutBlockSite;
    private LinearLayout layoutBlockVideo;

    public Fragment_BlockMan() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            lastFragmentTag = savedInstanceState.getString(EXTRA_LAST_FRAGMENT_TAG);
        }

        // When this returns null, favorite and extraObject stay null and the screen falls back to
        // the selected product.
        Bundle bundle = resolveArguments(savedInstanceState);
        if (bundle != null) {
            favorite = (FavoriteData) bundle.getParcelable("LegacyFragment.EXTRA_FAVORITE");
            extraObject = bundle.getParcelable("LegacyFragment.EXTRA_OBJECT");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The saved tag is chosen by the child's class, not by its transaction tag. If there is no
        // child, or it is none of the three types, nothing is stored, so after recreation the
        // default tab is shown.
        FragmentManager fm = getFragmentManager();
        Fragment fChild = fm.findFragmentById(R.id.layout_child_contents);
        if (fChild != null) {
            if (fChild instanceof Fragment_BlockMan_App) {
                outState.putString(EXTRA_LAST_FRAGMENT_TAG, "Setting_Block_App");
            } else if (fChild instanceof Fragment_BlockMan_Site) {
                outState.putString(EXTRA_LAST_FRAGMENT_TAG, "Setting_Block_Site");
            } else if (fChild instanceof Fragment_BlockMan_Video) {
                outState.putString(EXTRA_LAST_FRAGMENT_TAG, "Setting_Block_Video");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_blockman, container, false);

        // With neither a selected product nor a favorite, the bare layout is returned and the tab
        // fields stay unbound, because showChildFragment needs a product and serial.
        if (xkInfo.GetSelectProductData() == null && favorite == null)
            return view;

        bindTabViews(view);

        String defaultTag = "Setting_Block_App";

        if (favorite != null) {
            // The title view is looked up in the host activity, not in this fragment's own layout.
            TextView tvTitle = (TextView) getActivity().findViewById(R.id.tv_Title);
            tvTitle.setText(favorite.GetLabel());
            // A favorite decides the starting tab through its own tag; without a favorite the app
            // tab is the default.
            defaultTag = favorite.GetTag();
            showChildFragment(defaultTag);

        } else {
            TextView tvTitle = (TextView) getActivity().findViewById(R.id.tv_Title);
            tvTitle.setText(xkInfo.GetSelectProductData().GetLabel());
            defaultTag = "Setting_Block_App";
            showChildFragment(defaultTag);
        }

        // A tag restored from saved state wins over the default. For example, if the video child
        // was visible before recreation, lastFragmentTag is "Setting_Block_Video" and that child
        // replaces the one just shown.
        if (lastFragmentTag != null) {
            showChildFragment(lastFragmentTag);
        } else {
            showChildFragment(defaultTag);
        }

        return view;
    }

    private void bindTabViews(View view) {
        layoutBlockApp = (LinearLayout) view.findViewById(R.id.ll_Tab_BlockApp);
        layoutBlockApp.setOnClickListener(this);

        layoutBlockSite = (LinearLayout) view.findViewById(R.id.ll_Tab_BlockSite);
        layoutBlockSite.setOnClickListener(this);

        layoutBlockVideo = (LinearLayout) view.findViewById(R.id.ll_Tab_BlockVideo);
        layoutBlockVideo.setOnClickListener(this);
    }

    /**
     * All three tabs are cleared first, so at most one stays selected, and an unknown tag leaves
     * none selected. onClick relies on this selected state to ignore a click on the tab that is
     * already active.
     */
    private void updateTabSelection(String tag) {
        layoutBlockApp.setSelected(false);
        layoutBlockSite.setSelected(false);
        layoutBlockVideo.setSelected(false);

        if ("Setting_Block_App".equalsIgnoreCase(tag)) {
            layoutBlockApp.setSelected(true);

        } else if ("Setting_Block_Site".equalsIgnoreCase(tag)) {
            layoutBlockSite.setSelected(true);

        } else if ("Setting_Block_Video".equalsIgnoreCase(tag)) {
            layoutBlockVideo.setSelected(true);
        }
    }

    private void showChildFragment(String tag) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        LegacyFragment f = null;
        String product, serial;

        // Product and serial are read again on each call, so a favorite always wins over the
        // globally selected product.
        if (favorite == null) {
            product = xkInfo.GetSelectProductData().GetProduct();
            serial = xkInfo.GetSelectProductData().GetSerial();
        } else {
            product = favorite.GetProduct();
            serial = favorite.GetSerial();
        }

        // extraObject is passed only when it matches the type for this tag, else null is passed.
        // Tags are compared ignoring case.
        if ("Setting_Block_App".equalsIgnoreCase(tag)) {
            f = Fragment_BlockMan_App.newInstance(extraObject instanceof BlockAppData ? (BlockAppData) extraObject : null, product, serial);
        } else if ("Setting_Block_Site".equalsIgnoreCase(tag)) {
            f = Fragment_BlockMan_Site.newInstance(extraObject instanceof BlockSiteData ? (BlockSiteData) extraObject : null, product, serial);
        } else if ("Setting_Block_Video".equalsIgnoreCase(tag)) {
            f = Fragment_BlockMan_Video.newInstance(extraObject instanceof BlockVideoData ? (BlockVideoData) extraObject : null, product, serial);
        }

        // Replace removes whatever child currently fills layout_child_contents, so only one tab
        // child is present at a time. The tag passed here becomes the child's fragment tag.
        fm.beginTransaction().replace(R.id.layout_child_contents, f, tag).commit();

        // Tab highlighting is updated right away, without waiting for the committed transaction to
        // run.
        updateTabSelection(tag);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.ll_Tab_BlockApp) {
            // Clicking the active tab returns before the loading view appears, so no fetch starts.
            if (layoutBlockApp.isSelected())
                return;

            xkLoading.ShowLoadingView(true);

            // The fetch runs on a new thread. On success, what=300 carries the BlockAppData. On
            // xkException, the exception's error type becomes what and its message becomes obj, so
            // handleMessage chooses the reaction by that code.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // This resolves product and serial the same way as showChildFragment,
                        // favorite first.
                        String product, serial;

                        if (favorite == null) {
                            product = xkInfo.GetSelectProductData().GetProduct();
                            serial = xkInfo.GetSelectProductData().GetSerial();
                        } else {
                            product = favorite.GetProduct();
                            serial = favorite.GetSerial();
                        }

                        BlockAppData data = Fragment_BlockMan_App.GetBlockAppData(product, serial);
                        Message msg = handler.obtainMessage();
                        msg.what = 300;
                        msg.obj = data;
                        handler.sendMessage(msg);

                    } catch (xkException e) {
                        Message msg = handler.obtainMessage();
                        msg.what = e.GetErrorType();
                        msg.obj = e.GetErrorMessage();
                        handler.sendMessage(msg);
                    }
                }
            }).start();

        } else if (id == R.id.ll_Tab_BlockSite) {
            if (layoutBlockSite.isSelected())
                return;

            xkLoading.ShowLoadingView(true);

            // Same flow as the app tab, but it fetches site data and reports success with
            // what=304.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String product, serial;

                        if (favorite == null) {
                            product = xkInfo.GetSelectProductData().GetProduct();
                            serial = xkInfo.GetSelectProductData().GetSerial();
                        } else {
                            product = favorite.GetProduct();
                            serial = favorite.GetSerial();
                        }

                        BlockSiteData data = Fragment_BlockMan_Site.GetBlockSiteData(product, serial);
                        Message msg = handler.obtainMessage();
                        msg.what = 304;
                        msg.obj = data;
                        handler.sendMessage(msg);

                    } catch (xkException e) {
                        Message msg = handler.obtainMessage();
                        msg.what = e.GetErrorType();
                        msg.obj = e.GetErrorMessage();
                        handler.sendMessage(msg);
                    }
                }
            }).start();

        } else if (id == R.id.ll_Tab_BlockVideo) {
            if (layoutBlockVideo.isSelected())
                return;

            xkLoading.ShowLoadingView(true);

            // Same flow as the app tab, but it fetches video data and reports success with
            // what=307.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String product, serial;

                        if (favorite == null) {
                            product = xkInfo.GetSelectProductData().GetProduct();
                            serial = xkInfo.GetSelectProductData().GetSerial();
                        } else {
                            product = favorite.GetProduct();
                            serial = favorite.GetSerial();
                        }

                        BlockVideoData data = Fragment_BlockMan_Video.GetBlockVideoData(product, serial);
                        Message msg = handler.obtainMessage();
                        msg.what = 307;
                        msg.obj = data;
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
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // The success codes map one-to-one to tabs: 300 to app, 304 to site, 307 to video.
            // Error codes come from xkException.GetErrorType.
            switch (msg.what) {
                case 300: {
                    xkLoading.ShowLoadingView(false);
                    // Storing the fetched data here lets the instanceof check in showChildFragment
                    // pass it on. For example, code 304 with BlockSiteData gives the site child
                    // that data. The value stays in extraObject afterwards, but another tab's
                    // child receives null because the type differs.
                    extraObject = msg.obj;

                    showChildFragment("Setting_Block_App");
                    break;
                }

                case 304: {
                    xkLoading.ShowLoadingView(false);
                    extraObject = msg.obj;

                    showChildFragment("Setting_Block_Site");
                    break;
                }

                case 307: {
                    xkLoading.ShowLoadingView(false);
                    extraObject = msg.obj;

                    showChildFragment("Setting_Block_Video");
                    break;
                }

                case 8001:
                case 8004:
                case 8003:
                // For these error codes the loading view is hidden and the exception's message is
                // shown with a single OK button that takes no further action.
                case 8000: {
                    xkLoading.ShowLoadingView(false);
                    new xkDialog.Builder(getActivity())
                            .SetMessage(msg.obj.toString())
                            .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
                    break;
                }

                default: {
                    // Session failure: end the session and close the screen
                    if (msg.what == 8002) {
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

                        // The loading view is hidden after the dialog is shown, not before.
                        xkLoading.ShowLoadingView(false);
                    }

                    break;
                }
            }

        } catch (Exception e) {
            // Any exception raised while handling a message is caught here. The loading view is
            // hidden and the exception is logged under TAG instead of propagating.
            xkLoading.ShowLoadingView(false);
            Log.e(TAG, "handleMessage failed", e);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass has torn the view down, and calls xkMan.FinishImageLoader each
        // time this fragment's view is destroyed.
        xkMan.FinishImageLoader();
    }
}
