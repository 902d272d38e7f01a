/*
 * Fragment with a text field and a send button that asks the server for a device's real-time
 * location. newInstance stores product and serial in the arguments, and onCreate reads them back.
 * onCreateView binds the views only when a selected product exists or either argument is set. On
 * click, an empty entry is replaced by a default message, an analytics event is sent and
 * requestLocation is started. requestLocation shows a loading view and calls NetworkMan on a
 * worker thread, which reports back to handleMessage through the handler as a what code.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.request;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyFragment;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

public class Fragment_Location_Request extends LegacyFragment implements View.OnClickListener, OnHandlerMessage
{
	public final static String TAG = "Location_Request";		// this Fragment TAG

	private EditText etRequest = null;						// 요청 메시지
	private xkHandler handler = new xkHandler(this);	// 핸들러

	// Argument values
	private String product = null;
	private String serial = null;

	/**
	 * The argument keys written here must match the ones onCreate reads.
	 */
	public static Fragment_Location_Request newInstance(String product, String serial)
	{

		Fragment_Location_Request f = new Fragment_Location_Request();

		// Supply product and serial as arguments.
		Bundle args = new Bundle();
		args.putString("LegacyFragment.EXTRA_PRODUCT", product);
		args.putString("LegacyFragment.EXTRA_SERIAL", serial);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Bundle args = resolveArguments(savedInstanceState);
		// If no bundle is resolved, product and serial stay null.
		if (args != null)
		{
			this.product = args.getString("LegacyFragment.EXTRA_PRODUCT");
			this.serial = args.getString("LegacyFragment.EXTRA_SERIAL");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.layout_location_request, container, false);

		// When binding is skipped, etRequest stays null and the send button gets no listener, so
		// onClick is never reached.
		if (xkInfo.GetSelectProductData() == null && this.product == null && this.serial == null)
			return view;		// 제품 선택이 안된경우
		else
		{
			bindViews(view);

			xkAnalytics.SendPage(R.string.Analytics_Mobile_Location_Request);
			return view;
		}
	}

	/**
	 * 화면을 구성하는 뷰들의 설정을 위한 메소드
	 *
	 * @param view 뷰
	 */
	private void bindViews(View view)
	{
		etRequest = (EditText) view.findViewById(R.id.et_Location_Request);
		view.findViewById(R.id.btn_Location_Request_Send).setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.btn_Location_Request_Send:    // 전송 버튼
				String strProduct = this.product;
				String strSerial = this.serial;
				String strMessage = etRequest.getText().toString();
				// The comparison against "" only checks for an empty entry. Whitespace-only text
				// is sent as typed.
				if ("".equalsIgnoreCase(strMessage))
					strMessage = getString(R.string.Location_Request_DefaultMessage);

				xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Mobile,
									R.string.Analytics_Event_Action_Button,
									R.string.Analytics_Event_Label_Mobile_Location_Request);

				requestLocation(strProduct, strSerial, strMessage);
				break;
			default:
				break;
		}
	}

	@Override
	public void handleMessage(Message msg)
	{
		// Any exception raised while handling a message is caught and dropped.
		try
		{
			switch (msg.what)
			{
				// 504 is the local success code posted by requestLocation. It hides the loading
				// view and records the request time in xkInfo.
				case 504:		// 요청 성공
					xkLoading.ShowLoadingView(false);
					xkInfo.SetLocationRequestTime(System.currentTimeMillis());
					break;
				case 8001:
				case 8004:
				case 8003:
				// These error codes hide the loading view and show the server message with a plain
				// OK button.
				case 8000:
					xkLoading.ShowLoadingView(false);
					new xkDialog.Builder(getActivity())
							.SetMessage(msg.obj.toString())
							.SetOnClickLeftBtnListener(R.string.Message_OK, null)
							.Show();

					break;
				// Confirming and cancelling the dialog both run the session-fail handling and
				// finish the activity, so the user cannot stay on this screen.
				case 8002:		// 세션 실패
					new xkDialog.Builder(getActivity())
			 						.SetMessage(msg.obj.toString())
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

					xkLoading.ShowLoadingView(false);
					break;
			}
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * 실시간위치 원격 요청 서버 전송 프로세스
	 *
	 * @param product	제품명
	 * @param serial	시리얼
	 * @param message 요청 메시지
	 */
	private void requestLocation(String product, String serial, String message)
	{
		xkLoading.ShowLoadingView(true);

		// The network call runs on a new thread. Its outcome goes back to handleMessage as a
		// handler message.
		new Thread(new Runnable()
		{

			@Override
			public void run()
			{
				String response = NetworkMan.RequestLocation(product, serial, message);

				xkJSONParser parser = new xkJSONParser(response);
				if (parser.IsSuccess())
				{
					xkUtil.ShowToast(parser.GetMessage());
					handler.sendEmptyMessage(504);
				}
				else
				{
					// The error type becomes msg.what, so it only gets handling if it matches one
					// of the cases in handleMessage. The message text travels in msg.obj.
					xkException exception = new xkException(parser.GetErrorResult(), parser.GetMessage());

					Message msg_header = handler.obtainMessage();
					msg_header.what = exception.GetErrorType();
					msg_header.obj = exception.GetErrorMessage();
					handler.sendMessage(msg_header);
				}
			}
		}).start();
	}
}
