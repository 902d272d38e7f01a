/*
 * Lists the child devices passed in as a ProductData list and lets the user edit, delete or send
 * an install link for each one. ListItem_ChildInfo draws the rows over the shared productList and
 * posts what-codes 800, 801 and 804, with the row's ProductData, to handler. handler is built on
 * this activity as its OnHandlerMessage, and handleMessage answers these codes with dialogs. Edits
 * and deletions go to the server on worker threads through NetworkMan and report back through the
 * same handler with 802, 803 or an error code. productList is filled by loadPushData, must be set
 * before setupViews builds the adapter, and goes back to Activity_Config on back press.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.config.childinfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.zenrarex.xk.commonlib.handler.OnHandlerMessage;
import com.zenrarex.xk.commonlib.handler.xkHandler;
import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyActivity;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.Layout_Install_Link;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.config.Activity_Config;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.ProductData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Activity_Child_Info extends LegacyActivity implements View.OnClickListener, OnHandlerMessage
{
	private ListView lvChildInfo				= null;
	private ArrayList<ProductData> productList	= null;
	private ListItem_ChildInfo adapter			= null;
	private xkHandler handler					= new xkHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// The result stays RESULT_CANCELED whenever the screen closes by any path other than
		// onBackPressed, such as a failed session or missing extras.
		setResult(RESULT_CANCELED);
		
		setContentView(R.layout.activity_childinfo);
		
		// Registered under the class name; onDestroy removes the same key.
		xkMan.AddActivityStack(getClass().getName(), new WeakReference<>(this));
		
		// When the session check fails nothing else runs, not even the analytics page report
		// below.
		if(!checkSessionToken()) return;
		
		Bundle intent = resolveExtras(savedInstanceState);
		
		// Without extras there is no list to show, so the screen closes; the page is still
		// reported below.
		if(intent == null)
		{
			finish();
		}
		else
		{
			loadPushData(intent);
			setupViews();
		}
	
		xkAnalytics.SendPage(R.string.Analytics_ChildInfo_Config);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		xkMan.RemoveActivityStatck(getClass().getName());
	}
	
	@Override
	public void onBackPressed()
	{
		Intent intent = new Intent(this, Activity_Config.class);
		// The list carries the in-place edits and removals of the requests, so the caller gets the
		// current entries.
		intent.putExtra("ProductList", productList);
		
		setResult(RESULT_OK, intent);
		finish();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		if(!checkSessionToken()) return;
        xkLoading.SetLoadingContext(this);
	}
	
	/**
	 * Must run after loadPushData, since setupList hands productList to the adapter.
	 */
	void setupViews()
	{
		xkLoading.SetLoadingContext(this);
		findViewById(R.id.ibtn_Back).setOnClickListener(this);
		
		setupList();
	}
	
	/**
	 * 어댑터를 셋팅한다.
	 */
	private void setupList()
	{
		// The adapter wraps productList itself, so in-place changes to the list appear once
		// notifyDataSetChanged is called.
		adapter = new ListItem_ChildInfo(this, productList, handler);
		lvChildInfo = (ListView)findViewById(R.id.lv_ChildInfo);
		lvChildInfo.setAdapter(adapter);
	}
	
	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		
		switch(id)
		{
			case R.id.ibtn_Back:
				onBackPressed();
				break;
			default:
				break;
		}
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		try
		{
			final Message result = msg;
			final int messageID = result.what;
	
			// Dispatches on what: the 8000 to 8004 cases take the error types the worker threads
			// copy from xkException, 800, 801 and 804 come from row buttons, and 802 and 803 mark
			// finished server calls.
			switch (messageID)
			{
				// error codes: show the message only
				case 8001:
				case 8004:
				case 8003:
				case 8000:
					xkLoading.ShowLoadingView(false);
					// obj holds the error message text that the worker thread put in the message.
					new xkDialog.Builder(this).SetMessage(result.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, null).Show();
					break;
				// session is no longer valid
				case 8002:
					// Confirming and cancelling run the same session-failure handling and close
					// this screen, so the user cannot stay on it either way.
					new xkDialog.Builder(this).SetMessage(result.obj.toString()).SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							xkMan.ProcessSessionFail();							
							finish();
							dialog.dismiss();
						}
					}).SetOnCancelListener(new DialogInterface.OnCancelListener()
					{
						@Override
                        public void onCancel(DialogInterface dialog)
                        {
							xkMan.ProcessSessionFail();
							finish();
							dialog.dismiss();
                        }
					}).Show();
					
					xkLoading.ShowLoadingView(false);
					break;
				// edit child info
				case 800:
					ProductData data = (ProductData)result.obj;
					// The dialog edits the row's own ProductData object, so the list entry changes
					// as soon as GetProductData accepts the input.
					final Layout_Dialog_ChildInfo dialog = new Layout_Dialog_ChildInfo(this, data);
					new xkDialog.Builder(this).AddView(dialog).SetTitle(R.string.ChildInfo_Dialog_Title).SetOnClickLeftBtnListener(R.string.Message_Modify, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialogOld, int which)
						{
							ProductData product = dialog.GetProductData();
							
							// Null means the input was rejected or unchanged; the listener returns
							// before the dismiss call below.
							if(product == null) return;
							
							// A row without a serial is not sent to the server; only a toast is
							// shown.
							if(product.GetSerial() == null ||  "".equalsIgnoreCase(product.GetSerial()))
							{
								xkUtil.ShowToast(getString(R.string.Product_Not_Serial));
							}
							else
							{
								saveChildInfo(product);
							}
							
							dialogOld.dismiss();
						}
						
					}).Show();
					break;
				// confirm deletion
				case 801:
					final ProductData dataTemp = (ProductData)result.obj;
					
					// Cancel is the left button and does nothing; only the right OK button starts
					// the delete.
					new xkDialog.Builder(this).SetMessage(R.string.ChildInfo_Dialog_Delete_Message).SetOnClickLeftBtnListener(R.string.Message_Cancel, null).SetOnClickRightBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							deleteChildInfo(dataTemp);
							dialog.dismiss();
						}
					}).Show();
					break;
				// deletion finished
				case 803:
					xkLoading.ShowLoadingView(false);
					adapter.notifyDataSetChanged();
					break;
				// save finished
				case 802:
					xkLoading.ShowLoadingView(false);
					adapter.notifyDataSetChanged();
					break;
				// send install link by SMS
				case 804:
					final Layout_Install_Link link = new Layout_Install_Link(this);
					new xkDialog.Builder(this).SetTitle(R.string.Guide_Link_Title).AddView(link).SetOnClickLeftBtnListener(R.string.Guide_Link_Send, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							try
							{
								String phoneNum = link.GetPhoneNum();
								
								// GetPhoneNum gives null for input it rejects; the toast is shown
								// and the dialog is not dismissed.
								if(phoneNum == null)
								{
									xkUtil.ShowToast(getString(R.string.Guide_Link_Error_Pattern));
									return;
								}
								
								// ACTION_VIEW with the mms-sms type opens a messaging app, with
								// the number in address and the link text in sms_body.
								Intent smsIntent = new Intent(Intent.ACTION_VIEW);
								smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								smsIntent.putExtra("sms_body", getString(R.string.Guide_Link_Content));
								smsIntent.putExtra("address", phoneNum);
								smsIntent.setType("vnd.android-dir/mms-sms");
								startActivity(smsIntent);
							}
							catch(Exception ex) {}
							dialog.dismiss();						
						}
					}).Show();
					break;
				default:
					break;
			}
		}
		catch(Exception ex) {}
	}
	
	/**
	 * Shows the loading view, then calls the server off the main thread. On success it removes the
	 * first entry whose product code matches, ignoring case, and posts 803. On failure it posts
	 * the xkException error type and message.
	 */
	private void deleteChildInfo(final ProductData productData)
	{
		xkLoading.ShowLoadingView(true);
		
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				String jsonValues = NetworkMan.DeleteChildInfo(productData.GetProduct(), productData.GetSerial(), productData.GetType());
				xkJSONParser parser = new xkJSONParser(jsonValues);
				
				if(parser.IsSuccess())
				{
					xkUtil.ShowToast(parser.GetMessage());
					
					// The list backs the ListView, so it changes on the main thread, before 803
					// tells the adapter.
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							for(int index = 0; index < productList.size(); index ++)
							{
								ProductData info = productList.get(index);
								
								if(productData.GetProduct().equalsIgnoreCase(info.GetProduct()))
								{
									productList.remove(index);
									break;
								}
							}
						}
					});
					
					handler.sendEmptyMessage(803);
				}
				else
				{
					xkException exception = new xkException(parser.GetErrorResult(), parser.GetMessage());
					
					// The error type becomes the what code, so handleMessage shows it through the
					// 8000 to 8004 cases or drops it in default.
					Message msg = handler.obtainMessage();
					msg.what = exception.GetErrorType();
					msg.obj = exception.GetErrorMessage();
					
					handler.sendMessage(msg);
				}
			}
		}).start();
		
	}
	
	/**
	 * Same flow as deleteChildInfo, but on success it replaces the matching entry with productData
	 * and posts 802; replacing by product code keeps the entry at its position in the list.
	 */
	private void saveChildInfo(final ProductData productData)
	{
		xkLoading.ShowLoadingView(true);
		
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				String jsonValues = NetworkMan.SaveChildInfo(productData.GetProduct(), productData.GetSerial(), productData.GetType(), productData.GetLabel(), productData.GetBirthday(), productData.GetSex());
				xkJSONParser parser = new xkJSONParser(jsonValues);
				
				if(parser.IsSuccess())
				{
					xkUtil.ShowToast(parser.GetMessage());
					
					for(int index = 0; index < productList.size(); index ++)
					{
						ProductData info = productList.get(index);
						
						if(productData.GetProduct().equalsIgnoreCase(info.GetProduct()))
						{
							productList.set(index, productData);
							break;
						}
					}
					
					handler.sendEmptyMessage(802);
				}
				else
				{
					xkException exception = new xkException(parser.GetErrorResult(), parser.GetMessage());
					
					Message msg = handler.obtainMessage();
					msg.what = exception.GetErrorType();
					msg.obj = exception.GetErrorMessage();
					
					handler.sendMessage(msg);
				}
			}
		}).start();
		
	}
	
	/**
	 * 이전 액티비티 데이터를 받는다.
	 */
	@Override
	protected void loadPushData(Bundle intent)
	{
		// Reads the list under the ProductList key, the same key onBackPressed uses to send it
		// back; the field stays null when the key is absent.
		productList = intent.getParcelableArrayList("ProductList");
	}
}
