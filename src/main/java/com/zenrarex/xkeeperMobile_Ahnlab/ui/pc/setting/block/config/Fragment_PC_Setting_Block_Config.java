/*
 * Shows and edits a PC's block settings: whether blocked sites go to the default block URL or to a
 * user-entered one, and whether the incapacitate option blocks. newInstance packs the
 * BlockConfigData, product and serial into arguments that onCreate reads back, and onCreateView
 * wires the views only when config data arrived. Saving normalizes the URL, stops when nothing
 * changed, and otherwise sends the request on a worker thread that answers through the handler.
 * handleMessage then refreshes the field or shows an error dialog, and the static
 * GetBlockConfigOption fetches the same settings and must run off the main thread.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.config;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

public class Fragment_PC_Setting_Block_Config extends LegacyFragment implements View.OnClickListener, OnHandlerMessage
{
    public static final String TAG = "PC_Setting_Block_Config";

    private static final String EXTRA_BLOCK_CONFIG_DATA = "Fragment_PC_Setting_Block_Config.EXTRA_BLOCK_CONFIG_DATA";

    /**
     * Built in the constructor with this fragment as its message target, so worker-thread results
     * arrive in handleMessage.
     */
    private xkHandler handler;
    /**
     * Null when the arguments carried no config; then initViews never runs, so no click listener
     * is registered and onClick, which reads the radio buttons, cannot fire.
     */
    private BlockConfigData blockConfig;
    private String product;
    private String serial;
    
    /**
     * Same text as the default check in BlockConfigData; when the default option is chosen it is
     * saved unchanged instead of passing through normalizeBlockUrl.
     */
    private final String defaultBlockUrl = "http://defaultblock.example";

    private LinearLayout defaultUrlLayout;
    private LinearLayout defineUrlLayout;
    private RadioButton defaultUrlRadio;
    private RadioButton defineUrlRadio;
    private LinearLayout incapacitateBlockLayout;
    private LinearLayout incapacitateNoneLayout;
    private RadioButton incapacitateBlockRadio;
    private RadioButton incapacitateNoneRadio;
    private EditText urlEditText = null;


    public Fragment_PC_Setting_Block_Config()
    {
        // product and serial start empty until onCreate copies them from the arguments.
        handler = new xkHandler(this);
        product = "";
        serial = "";
    }

    /**
     * The product and serial keys use the same literals that onCreate reads back, so both places
     * must change together.
     */
    public static Fragment_PC_Setting_Block_Config newInstance(BlockConfigData configData, String product, String serial)
    {
        Fragment_PC_Setting_Block_Config fragment = new Fragment_PC_Setting_Block_Config();
        Bundle data = new Bundle();
        data.putParcelable(EXTRA_BLOCK_CONFIG_DATA, configData);
        data.putString("LegacyFragment.EXTRA_PRODUCT", product);
        data.putString("LegacyFragment.EXTRA_SERIAL", serial);
        fragment.setArguments(data);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle data = resolveArguments(savedInstanceState);
        if(data != null)
        {
            // Keys read here match those written by newInstance.
            blockConfig = data.getParcelable(EXTRA_BLOCK_CONFIG_DATA);
            product = data.getString("LegacyFragment.EXTRA_PRODUCT");
            serial = data.getString("LegacyFragment.EXTRA_SERIAL");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.layout_setting_pc_block_config, container, false);

        // With no config the inflated layout is returned as is, with no listeners and no analytics
        // page event.
        if(blockConfig != null)
        {
            initViews(rootView);
            xkAnalytics.SendPage(R.string.Analytics_PC_Setting_Block_Config);
        }

        return rootView;
    }

    private void initViews(View root)
    {
        defaultUrlLayout = (LinearLayout) root.findViewById(R.id.ll_BlockURL_Default);
        defineUrlLayout = (LinearLayout) root.findViewById(R.id.ll_BlockURL_Define);
        incapacitateBlockLayout = (LinearLayout) root.findViewById(R.id.ll_Incapacitate_Block);
        incapacitateNoneLayout = (LinearLayout) root.findViewById(R.id.ll_Incapacitate_Block_None);
        defaultUrlLayout.setOnClickListener(this);
        defineUrlLayout.setOnClickListener(this);
        incapacitateBlockLayout.setOnClickListener(this);
        incapacitateNoneLayout.setOnClickListener(this);

        defaultUrlRadio = (RadioButton) root.findViewById(R.id.rb_BlockURL_Default);
        defineUrlRadio = (RadioButton) root.findViewById(R.id.rb_BlockURL_Define);
        incapacitateBlockRadio = (RadioButton) root.findViewById(R.id.rb_Incapacitate_Block);
        incapacitateNoneRadio = (RadioButton) root.findViewById(R.id.rb_Incapacitate_Block_None);

        urlEditText = (EditText) root.findViewById(R.id.et_BlockURL);
        // The field stays empty when the stored URL is the default, so a custom URL is typed from
        // scratch; a stored custom URL is shown for editing.
        if(!defaultBlockUrl.equalsIgnoreCase(blockConfig.GetBlockURL()))
        {
            urlEditText.setText(blockConfig.GetBlockURL());
        }

        View saveButton = root.findViewById(R.id.btn_Save);
        saveButton.setOnClickListener(this);

        // Radio states follow the stored config; for example a stored type 31 checks the block
        // radio and any other type checks the none radio.
        updateUrlSelection(defaultBlockUrl.equalsIgnoreCase(blockConfig.GetBlockURL()));
        updateIncapacitateSelection(blockConfig.IsBlockIncapacitate());
    }

    //기본 Url 선택 여부를 표시한다
    //isDefaultUrl : 기본 Url을 선택했으면 true, 변경하려는 경우 false
    private void updateUrlSelection(boolean isDefaultUrl)
    {
        // Disabling the field keeps its text, and onClick ignores that text whenever the default
        // radio is checked.
        if(isDefaultUrl)
        {
            defaultUrlRadio.setChecked(true);
            defineUrlRadio.setChecked(false);
            urlEditText.setEnabled(false);
        }
        else
        {
            defineUrlRadio.setChecked(true);
            defaultUrlRadio.setChecked(false);
            urlEditText.setEnabled(true);
        }
    }

    private void updateIncapacitateSelection(boolean isBlock)
    {
        // Sets exactly one of the two incapacitate radios, so the pair always shows a single
        // choice.
        if(isBlock)
        {
            incapacitateBlockRadio.setChecked(true);
            incapacitateNoneRadio.setChecked(false);
        }
        else
        {
            incapacitateNoneRadio.setChecked(true);
            incapacitateBlockRadio.setChecked(false);
        }
    }

    @Override
    public void onClick(View v)
    {
        int viewID = v.getId();

        if(viewID == R.id.btn_Save)
        {
            // Reads the on-screen choices rather than blockConfig, so unsaved row taps are what
            // gets compared and sent.
            boolean isBlockInca = incapacitateBlockRadio.isChecked();
            boolean isDefaultURL = defaultUrlRadio.isChecked();
            String blockURL = urlEditText.getText().toString();

            String url;
            if(isDefaultURL == false)
            {
                // Only a completely empty custom URL is rejected; whitespace passes on into
                // normalizeBlockUrl.
                if("".equalsIgnoreCase(blockURL))
                {
                    xkUtil.ShowToast(getActivity().getString(R.string.PC_Setting_Block_Config_BlockURL_Empty));
                    return;
                }
                url = normalizeBlockUrl(blockURL);
            }
            else
                url = defaultBlockUrl;

            if(isBlockInca == blockConfig.IsBlockIncapacitate() && blockConfig.GetBlockURL().equalsIgnoreCase(url))
            {
                xkDialog.Builder builder = new xkDialog.Builder(getActivity());
                builder.SetMessage(R.string.Setting_Error_Not_Changed)
                        .SetOnClickLeftBtnListener(R.string.Message_OK, null)
                        .Show();
            }
            else
            {
                xkAnalytics.SendEvent(R.string.Analytics_Event_Category_PC, R.string.Analytics_Event_Action_Button, R.string.Analytics_Event_Label_PC_Setting_Block_Config);
                // Sends the values from the screen; blockConfig itself is updated only after the
                // server reports success.
                saveBlockConfig(product, serial, url, isBlockInca);
            }
        }
        else if(viewID == R.id.ll_BlockURL_Default)
        {
            // Row taps only change the on-screen selection; nothing is stored until Save is
            // pressed.
            updateUrlSelection(true);
        }
        else if(viewID == R.id.ll_BlockURL_Define)
        {
            updateUrlSelection(false);
        }
        else if(viewID == R.id.ll_Incapacitate_Block)
        {
            updateIncapacitateSelection(true);
        }
        else if(viewID == R.id.ll_Incapacitate_Block_None)
        {
            updateIncapacitateSelection(false);
        }
    }

    /*
    전용 차단 URL, 기본 차단 URL을 저장하기 위한 URL을 생성한다.

    저장하기 위한 URL 조건
        1. http://를 먼저 제거한다.
        2. https://를 제거한다.
        3. /가 있으면 /를 포함한 그 뒤에 있는 문자열들 모두 제거한다.
            ex) naver.com/test 이면 test도 제거한다.
        4. .으로 끝나는 경우 .을 제거한다.
     */
    private String normalizeBlockUrl(String url)
    {
        String normalizeUrl = "";
        String delUrl = "";

        int hasHttpPos = url.indexOf("http://");
        if(hasHttpPos == 0)
        {
            delUrl = "http://";
            normalizeUrl = url.substring(delUrl.length());
        }
        else
            normalizeUrl = url;

        int hasHttpsPos = normalizeUrl.indexOf("https://");
        if(hasHttpsPos == 0)
        {
            delUrl = "https://";
            normalizeUrl = normalizeUrl.substring(delUrl.length());
        }

        // Only a slash after at least one character cuts the string, and everything from that
        // slash on is dropped.
        int removeSlashPos = normalizeUrl.indexOf("/");
        if(removeSlashPos > 0)
            normalizeUrl = normalizeUrl.substring(0, normalizeUrl.indexOf("/"));

        // The length guard keeps substring from failing when nothing is left after stripping, and
        // only one trailing dot is removed.
        if(normalizeUrl.length() > 0)
        {
            String strLastChar = normalizeUrl.substring(normalizeUrl.length() - 1);
            if(strLastChar.equalsIgnoreCase("."))
                normalizeUrl = normalizeUrl.substring(0, normalizeUrl.length() - 1);
        }

        normalizeUrl = "http://" + normalizeUrl;    // 항상 앞에 http://를 붙인다

        return normalizeUrl;
    }

    /**
     * Blocking network call that throws xkException 8000 on the main thread, or an exception built
     * from the Result node and the message when the response fails; on success it builds the
     * config from Options Block_Site_Redirect and Options Block_Program_Category.
     */
    public static BlockConfigData GetBlockConfigOption(String productName, String serialNumber) throws xkException
    {
        if(Looper.getMainLooper() == Looper.myLooper())
        {
            xkDebug.e("xkThread", "Main Looper");
            throw new xkException(8000, "Looper MainThread Error");
        }

        String result = NetworkMan.GetBlockConfigOption(productName, serialNumber);
        xkJSONParser parser = new xkJSONParser(result);
        if(!parser.IsSuccess())
        {
            String errorCode = parser.GetNodeValue("Result");
            throw new xkException(errorCode, parser.GetMessage());
        }

        String blockSite = parser.GetNodeValue("Options", "Block_Site_Redirect");
        int incapacitateType = parser.GetNodeValue_Int("Options", "Block_Program_Category");

        BlockConfigData data = new BlockConfigData(blockSite, incapacitateType);

        return data;
    }

    //차단 설정 저장
    private void saveBlockConfig(final String product, final String serial, final String url, final boolean blockInca)
    {
        // handleMessage hides the loading view again on the success message 312 and on error types
        // 8000, 8001, 8002 and 8003.
        xkLoading.ShowLoadingView(true);

        Thread thread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                String result = NetworkMan.SaveBlockConfigOption(product, serial, url, blockInca);
                xkJSONParser parser = new xkJSONParser(result);
                if(parser.IsSuccess())
                {
                    xkUtil.ShowToast(parser.GetMessage());

                    // Mirrors IsBlockIncapacitate, with block stored as 31 and none as 0, so the
                    // next no-change check compares against what was just saved.
                    blockConfig.SetIncapacitateType(blockInca ? 31 : 0);
                    blockConfig.SetBlockURL(url);
                    // The field refresh happens in handleMessage, not on this worker thread.
                    handler.sendEmptyMessage(312);
                }
                else
                {
                    // The error type from xkException becomes msg.what and picks the dialog branch
                    // in handleMessage, while its message travels in msg.obj.
                    xkException exception = new xkException(parser.GetErrorResult(), parser.GetMessage());
                    Message msg = handler.obtainMessage();
                    msg.what = exception.GetErrorType();
                    msg.obj = exception.GetErrorMessage();
                    handler.sendMessage(msg);
                }
            }
        });

        thread.start();
    }

    @Override
    public void handleMessage(Message msg)
    {
        try
        {
            int messageWhat = msg.what;

            // Types 8000, 8001 and 8003 show the server message with a plain OK button that only
            // closes the dialog.
            if(messageWhat == 8001
                    || messageWhat == 8003
                    ||  messageWhat == 8000)
            {
                xkLoading.ShowLoadingView(false);
                String errorMsg = msg.obj.toString();
                xkDialog.Builder builder = new xkDialog.Builder(getActivity());
                builder.SetMessage(errorMsg)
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
            else if(messageWhat == 8002)
            {
                // Type 8002 ends the session: OK and cancel both call xkMan.ProcessSessionFail and
                // finish the activity.
                xkLoading.ShowLoadingView(false);
                String errorMsg = msg.obj.toString();
                xkDialog.Builder builder = new xkDialog.Builder(getActivity());
                builder.SetMessage(errorMsg)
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
            else if(messageWhat == 312)
            {
                urlEditText.setText(blockConfig.GetBlockURL());
                xkLoading.ShowLoadingView(false);
            }
        }
        catch (Exception ex)
        {
        }
    }
}
