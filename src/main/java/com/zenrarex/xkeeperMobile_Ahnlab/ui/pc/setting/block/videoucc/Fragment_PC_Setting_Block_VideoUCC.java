/*
 * Shows and edits a product's video-blocking mode and UCC-blocking switch. newInstance packs the
 * settings, product name and serial into arguments, onCreate reads them back, and onCreateView
 * wires the radio rows only when settings arrived. Tapping a row changes the radios. Save either
 * reports that nothing changed or sends the new values from a background thread. That thread
 * replies through the handler: code 308 refreshes the main PC screen, and the error codes show a
 * dialog, with 8002 also closing the screen. The static GetBlockVideoUCCData fetches current
 * settings and must run off the main thread.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.videoucc;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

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
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Fragment_Main_PC;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

public class Fragment_PC_Setting_Block_VideoUCC extends LegacyFragment implements View.OnClickListener, OnHandlerMessage
{
    public static final String TAG = "PC_Setting_Block_VideoUCC";

    /**
     * Built with this fragment, which implements OnHandlerMessage, so messages sent from the save
     * thread come back to handleMessage below.
     */
    private final xkHandler handler = new xkHandler(this);

    private String productName = "";
    private String serialNumber = "";

    private LinearLayout videoBlockLayout;
    private RadioButton videoBlockRadio;
    private LinearLayout videoNoneLayout;
    private RadioButton videoNoneRadio;

    private LinearLayout videoDeleteLayout;

    private RadioButton videoDeleteRadio;

    private LinearLayout uccBlockLayout;
    private LinearLayout uccNoneLayout;
    private RadioButton uccBlockRadio;
    private RadioButton uccNoneRadio;

    /**
     * Stays null when arguments are missing; onCreateView then skips binding, so no view fields
     * are set and no listener is attached.
     */
    private BlockVideoUCCData blockData = null;

    /**
     * The bundle keys here must match the ones onCreate reads, or the fragment starts with null
     * data and an empty screen.
     */
    public static Fragment_PC_Setting_Block_VideoUCC newInstance(BlockVideoUCCData data, String prodName, String serNum)
    {
        Fragment_PC_Setting_Block_VideoUCC fragment = new Fragment_PC_Setting_Block_VideoUCC();

        Bundle args = new Bundle();
        args.putParcelable("Fragment_PC_Setting_Block_VideoUCC.EXTRA_BLOCK_VIDEO_UCC_DATA", data);
        args.putString("LegacyFragment.EXTRA_PRODUCT", prodName);
        args.putString("LegacyFragment.EXTRA_SERIAL", serNum);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle args = resolveArguments(savedInstanceState);
        // Without arguments the fields keep their defaults: empty product name and serial, and
        // null settings.
        if (args != null)
        {
            blockData = args.getParcelable("Fragment_PC_Setting_Block_VideoUCC.EXTRA_BLOCK_VIDEO_UCC_DATA");
            productName = args.getString("LegacyFragment.EXTRA_PRODUCT");
            serialNumber = args.getString("LegacyFragment.EXTRA_SERIAL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.layout_setting_pc_block_video, container, false);

        // Without settings the inflated layout is still returned, but nothing is clickable and the
        // page analytics event is not sent.
        if (blockData != null)
        {
            bindViews(rootView);

            xkAnalytics.SendPage(R.string.Analytics_PC_Setting_Block_VideoUCC);
        }

        return rootView;
    }

    private void bindViews(View rootView)
    {
        videoBlockLayout = rootView.findViewById(R.id.ll_BlockVideo_Block);

        videoNoneLayout = rootView.findViewById(R.id.ll_BlockVideo_Block_None);
        videoDeleteLayout = rootView.findViewById(R.id.ll_BlockVideo_Block_Delete);

        videoBlockRadio = rootView.findViewById(R.id.rb_BlockVideo_Block);
        videoNoneRadio = rootView.findViewById(R.id.rb_BlockVideo_Block_None);
        videoDeleteRadio = rootView.findViewById(R.id.rb_BlockVideo_Block_Delete);

        videoBlockLayout.setOnClickListener(this);

        videoNoneLayout.setOnClickListener(this);
        videoDeleteLayout.setOnClickListener(this);

        uccBlockLayout = rootView.findViewById(R.id.ll_BlockUCC_Block);

        uccNoneLayout = rootView.findViewById(R.id.ll_BlockUCC_Block_None);

        uccBlockRadio = rootView.findViewById(R.id.rb_BlockUCC_Block);

        uccNoneRadio = rootView.findViewById(R.id.rb_BlockUCC_Block_None);

        uccBlockLayout.setOnClickListener(this);

        uccNoneLayout.setOnClickListener(this);

        rootView.findViewById(R.id.btn_Save).setOnClickListener(this);

        // Initial radios come from the stored settings; a video type outside 1 to 3 leaves all
        // three video radios unchecked.
        checkVideoOption(blockData.GetBlockVideoType());
        checkUCCOption(blockData.IsBlockUCC());
    }

    // 1: none, 2: delete, 3: block
    private void checkVideoOption(int type)
    {
        // Clearing all three first leaves exactly one checked after a valid type, and none for any
        // other value.
        videoNoneRadio.setChecked(false);
        videoDeleteRadio.setChecked(false);
        videoBlockRadio.setChecked(false);

        if (type == 1)
        {
            videoNoneRadio.setChecked(true);
        }
        else if (type == 2)
        {
            videoDeleteRadio.setChecked(true);
        }
        else if (type == 3)
        {
            videoBlockRadio.setChecked(true);
        }
    }

    /**
     * Sets both radios explicitly so the pair always holds opposite states, which lets onClick
     * read only the block radio.
     */
    private void checkUCCOption(boolean block)
    {
        if (block)
        {
            uccBlockRadio.setChecked(true);
            uccNoneRadio.setChecked(false);
        }
        else
        {
            uccBlockRadio.setChecked(false);
            uccNoneRadio.setChecked(true);
        }
    }

    private int getVideoOption()
    {
        // Checks in the order none, delete, block and returns the first match. For example, delete
        // checked gives 2. It returns 0 when no video radio is checked, which only happens if the
        // stored type was outside 1 to 3 and the user picked nothing.
        return (videoNoneRadio.isChecked() ? 1 : (videoDeleteRadio.isChecked() ? 2 : (videoBlockRadio.isChecked() ? 3 : 0)));
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();

        if (id == R.id.btn_Save)
        {
            int videoOption = getVideoOption();
            boolean ucc = uccBlockRadio.isChecked();

            // Compares with blockData, which a successful save updates. For example, stored type 2
            // with UCC ON, and the user keeps delete and ON: the not-changed dialog appears and no
            // request is sent.
            if ((videoOption == blockData.GetBlockVideoType()) && (ucc == blockData.IsBlockUCC()))
            {
                new xkDialog.Builder(getActivity())
                            .SetMessage(R.string.Setting_Error_Not_Changed).SetOnClickLeftBtnListener(R.string.Message_OK, null)
                            .Show();
            }
            else
            {
                xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_PC_Setting_Block_VideoUCC);

                saveBlockOption(productName, serialNumber, videoOption, ucc);
            }
        }
        else
        {
            // Clicks arrive on the row layouts, not on the radios themselves, and each row maps to
            // one value through checkVideoOption or checkUCCOption.
            if (id == R.id.ll_BlockVideo_Block_None)
            {
                checkVideoOption(1);
            }
            else if (id == R.id.ll_BlockVideo_Block_Delete)
            {
                checkVideoOption(2);
            }
            else if (id == R.id.ll_BlockVideo_Block)
            {
                checkVideoOption(3);
            }
            else if (id == R.id.ll_BlockUCC_Block_None)
            {
                checkUCCOption(false);
            }
            else if (id == R.id.ll_BlockUCC_Block)
            {
                checkUCCOption(true);
            }
        }
    }

    /**
     * Blocks on a network call, so on the main looper it logs and throws code 8000 before any
     * request. On a failed response it throws with the server's Result node and message.
     */
    public static BlockVideoUCCData GetBlockVideoUCCData(String prodName, String serialNum) throws xkException
    {
        // must not be called on the main thread
        if (Looper.getMainLooper() == Looper.myLooper())
        {
            xkDebug.e("xkThread", "Main Looper");

            throw new xkException(8000, "Looper MainThread Error");
        }

        String json = NetworkMan.GetBlockVideoUCCData(prodName, serialNum);

        xkJSONParser parser = new xkJSONParser(json);

        if (parser.IsSuccess())
        {
            // Both values come from the Options node. The UCC string is stored as received, so
            // IsBlockUCC decides later what counts as on.
            int videoBlock = parser.GetNodeValue_Int("Options", "Block_Movie_Type");
            String ucc = parser.GetNodeValue("Options", "Block_UCC");

            return new BlockVideoUCCData(videoBlock, ucc);
        }
        else
        {
            String result = parser.GetNodeValue("Result");
            String message = parser.GetMessage();

            throw new xkException(result, message);
        }
    }

    private void saveBlockOption(String prodName, String serialNum, int videoType, boolean ucc)
    {
        // Hidden again by handleMessage when the thread posts 308 or an error code.
        xkLoading.ShowLoadingView(true);

        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                String json = NetworkMan.SaveBlockVideoUCCOption(prodName, serialNum, videoType, ucc);

                xkJSONParser parser = new xkJSONParser(json);

                if (parser.IsSuccess())
                {
                    // The toast shows the server's message on success, before the local copies are
                    // updated and the refresh is posted.
                    xkUtil.ShowToast(parser.GetMessage());

                    // Updating the local copy makes the next Save compare against what the server
                    // now holds.
                    blockData.SetBlockVideoType(videoType);
                    blockData.SetBlockUCC(ucc ? "ON" : "OFF");

                    if (xkInfo.GetSelectProductData() != null)
                    {
                        // The product summary reduces the three modes to a switch: type 1 (none)
                        // gives OFF, and types 2 and 3 give ON.
                        String block = (videoType == 1) ? "OFF" : "ON";
                        xkInfo.GetSelectProductData().SetBlockMovie(block);
                        xkInfo.GetSelectProductData().SetBlockUCC(ucc ? "ON" : "OFF");
                    }

                    // refresh the PC main screen
                    handler.sendEmptyMessage(308);
                }
                else
                {
                    // On failure the error type becomes msg.what and the text becomes msg.obj;
                    // handleMessage reacts to codes 8000 through 8003 and 308.
                    xkException exception = new xkException(parser.GetErrorResult(), parser.GetMessage());

                    Message msg = handler.obtainMessage();
                    msg.what = exception.GetErrorType();
                    msg.obj = exception.GetErrorMessage();

                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    @Override
    public void handleMessage(Message msg)
    {
        // Any exception in a branch, such as getActivity returning null after the fragment
        // detaches, is caught here and only hides the loading view.
        try
        {
            switch (msg.what)
            {
                // error: show message
                case 8001:
                case 8003:
                case 8000:
                {
                    xkLoading.ShowLoadingView(false);

                    // The text comes from the exception's error message placed in msg.obj by the
                    // save thread.
                    String message = msg.obj.toString();

                    new xkDialog.Builder(getActivity()).SetMessage(message)
                            .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                }
                            }).Show();
                }
                break;

                // session failure: show message, then close the screen
                case 8002:
                {
                    xkLoading.ShowLoadingView(false);

                    String message = msg.obj.toString();

                    new xkDialog.Builder(getActivity()).SetMessage(message)
                            .SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    // Both confirming and cancelling run the session-failure
                                    // handling and then finish the activity, so the screen never
                                    // stays open after a session failure.
                                    xkMan.ProcessSessionFail();
                                    getActivity().finish();
                                    dialog.dismiss();
                                }
                            }).SetOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialog)
                        {
                            xkMan.ProcessSessionFail();
                            getActivity().finish();
                            dialog.dismiss();
                        }
                    }).Show();
                }
                break;

                case 308:
                {
                    // Finds the main PC fragment by its tag; if it is absent, this branch only
                    // hides the loading view.
                    Fragment_Main_PC mainFrag = (Fragment_Main_PC) getActivity().getSupportFragmentManager().findFragmentByTag("PC_Main");

                    if (mainFrag != null)
                    {
                        mainFrag.RefreshModuleOptions();
                    }

                    xkLoading.ShowLoadingView(false);
                }
                break;
            }
        }
        catch (Exception e)
        {
            xkLoading.ShowLoadingView(false);
        }
    }
}
