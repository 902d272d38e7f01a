/*
 * Shows one popup for an incoming push payload and routes the user onward when they accept it.
 * onCreate and onNewIntent each read a PushData parcelable from the launching extras through
 * loadPushData. They pick a dialog builder by comparing PushData.GetType() against fixed type
 * strings, then show the result. Every button handler finishes the activity and dismisses the
 * dialog. The accepting buttons start another screen (the product select, intro or location
 * screen) with the same PushData attached under the "PushData" key, or open the payload's link
 * with ACTION_VIEW. The pushData and dialog fields hold the current payload and the dialog
 * currently shown.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.noti;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyActivity;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.Activity_Intro;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.config.Activity_Config;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.config.childinfo.Activity_Child_Info;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.customer.Activity_Help;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.Activity_Favorite;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.Activity_Main;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Activity_Main_PC;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.Activity_Select;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.lang.ref.WeakReference;

public class Activity_NotiMessage extends LegacyActivity {

	/**
	 * Overwritten on every loadPushData call; the dialog builders receive it as a parameter, so
	 * each handler keeps the payload its dialog was built from.
	 */
	private PushData pushData = null;
	/**
	 * The single dialog this activity owns; onNewIntent dismisses it before building a replacement
	 * and onDestroy dismisses it, so at most one is on screen.
	 */
	private xkDialog dialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only API 26 exactly gets an unspecified orientation; every other level is locked to
		// portrait.
		if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
		else
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// Passes this class name and a weak reference to xkMan, and onDestroy passes the same name
		// to RemoveActivityStatck.
		xkMan.AddActivityStack(this.getClass().getName(), new WeakReference<>(this));
		Bundle extras = resolveExtras(savedInstanceState);
		// With no extras the activity finishes immediately and no dialog is built.
		if(extras == null)
		{
			finish();
		}
		else
		{
			loadPushData(extras);
			// pushData is null when the extras carry no "PushData" parcelable, which also ends the
			// activity.
			if(pushData == null)
			{
				finish();
			}
			else
			{
				// Matching uses literal.equals(type), so a null type matches nothing instead of
				// throwing. For example "Mobile Block Site" gets the mobile route dialog and
				// "Block Site" the PC route dialog. A type in none of the lists leaves dialog
				// null, so nothing is shown and the activity stays open. The same chain is
				// repeated in onNewIntent, and both copies must be changed together.
				final String type = pushData.GetType();
				if("Mobile Block App".equals(type) 
				|| "Mobile Block Site".equals(type) 
				|| "Mobile Block Movie".equals(type)
				|| "Mobile Block IAP".equals(type)) {
					dialog = createRouteDialog(pushData);
				} else if("Mobile Boot Alarm".equals(type) || "Boot Alarm".equals(type)) {
					dialog = createOkDialog(pushData);
				} else if("Deactivate DeviceAdmin".equals(type)) {
					dialog = createOkDialog(pushData);
				} else if("Overtime".equals(type) || "Delete".equals(type) || "Overtime Computer".equals(type) || "Overtime Internet".equals(type)) {
					dialog = createOkDialog(pushData);
				} else if("Location".equals(type)) {
					dialog = createLocationDialog(pushData);
				} else if("TempPermit App".equals(type) || "TempPermit Time".equals(type) || "NewsFeed Message".equals(type) || "TempPermit Computer Time".equals(type) || "TempPermit Internet Time".equals(type)) {
					dialog = createRouteDialog(pushData);
				} else if("Dialog".equals(type)) {
					dialog = createCloseDialog(pushData);
				} else if("LinkDialog".equals(type)) {
					dialog = createLinkDialog(pushData);
				} else if("PictureDialog".equals(type)) {
					dialog = createPictureDialog(pushData);
				} else if("Block Program".equals(type) || "Block Site".equals(type) || "Block Movie".equals(type) || "Block UCC".equals(type) || "Block Keyword".equals(type)) {
					dialog = createPcRouteDialog(pushData);
				} else if("Notice".equals(type)) {
					dialog = createRouteDialog(pushData);
				}
				if(dialog != null) {
					dialog.show();
				}
			}
		}
	}
	@Override
	protected void onPause()
	{
		super.onPause();
	}
	@Override
	protected void onDestroy()
	{
		// Dismissing before super.onDestroy keeps the dialog window from outliving its activity.
		if(dialog != null) {
			dialog.dismiss();
		}
		super.onDestroy();
		xkMan.RemoveActivityStatck(this.getClass().getName());
	}

	/**
	 * Two-button dialog with the payload message: Close only finishes, while OK clears the listed
	 * mobile screens and hands the payload on.
	 */
	private xkDialog createRouteDialog(final PushData pushData)
	{
		xkDialog dialog = new xkDialog.Builder(this)
		.SetMessage(pushData.GetMessage())
		.SetOnClickLeftBtnListener(R.string.Message_Close, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
				dialog.dismiss();
			}
		})
		.SetOnClickRightBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Each listed mobile screen that xkMan reports as running is removed from its
				// stack before the route is chosen.
				if(xkMan.IsExcuteClass(Activity_Main.class.getName()))xkMan.RemoveActivityStatck(Activity_Main.class.getName());
				if(xkMan.IsExcuteClass(Activity_Favorite.class.getName()))xkMan.RemoveActivityStatck(Activity_Favorite.class.getName());
				if(xkMan.IsExcuteClass(Activity_Help.class.getName()))xkMan.RemoveActivityStatck(Activity_Help.class.getName());
				if(xkMan.IsExcuteClass(Activity_Config.class.getName()))xkMan.RemoveActivityStatck(Activity_Config.class.getName());
				if(xkMan.IsExcuteClass(Activity_Child_Info.class.getName()))xkMan.RemoveActivityStatck(Activity_Child_Info.class.getName());
				// If the product select screen is already running, the payload goes straight to
				// it. Otherwise the whole stack is cleared and the intro screen starts with the
				// payload.
				if(xkMan.IsExcuteClass(Activity_Select.class.getName())){
					Intent intent = new Intent(Activity_NotiMessage.this, Activity_Select.class);
					intent.putExtra("PushData", pushData);
					// CLEAR_TOP with SINGLE_TOP lets an existing instance in the task receive the
					// intent through onNewIntent instead of being recreated. NEW_TASK is set on
					// every outgoing intent in this class.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} else {
					xkMan.RemoveAllActivityStack();
					Intent intent = new Intent(Activity_NotiMessage.this, Activity_Intro.class);
					intent.putExtra("PushData", pushData);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
				// Both branches end here, so this activity never stays under the screen it
				// started.
				finish();
				dialog.dismiss();
			}
		}).Create();
		return dialog;
	}
	/**
	 * Single OK button that only closes; used for boot alarm, device admin, overtime and delete
	 * notices.
	 */
	private xkDialog createOkDialog(final PushData pushData)
	{
		xkDialog dialog = new xkDialog.Builder(this)
		.SetMessage(pushData.GetMessage())
		.SetOnClickRightBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
				dialog.dismiss();
			}
		}).Create();
		return dialog;
	}
	/**
	 * OK opens Activity_NotiLocation with the payload, which carries the latitude, longitude,
	 * accuracy and timestamp set by the location constructor of PushData.
	 */
	private xkDialog createLocationDialog(final PushData pushData)
	{
		xkDialog dialog = new xkDialog.Builder(this)
		.SetMessage(pushData.GetMessage())
		.SetOnClickLeftBtnListener(R.string.Message_Close, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
				dialog.dismiss();
			}
		})
		.SetOnClickRightBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(Activity_NotiMessage.this, Activity_NotiLocation.class);
				intent.putExtra("PushData", pushData);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
				dialog.dismiss();
			}
		}).Create();
		return dialog;
	}
	/**
	 * Close-only dialog for the plain "Dialog" type.
	 */
	private xkDialog createCloseDialog(final PushData pushData)
	{
		xkDialog dialog = new xkDialog.Builder(this)
		.SetMessage(pushData.GetMessage())
		.SetOnClickLeftBtnListener(R.string.Message_Close, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
				dialog.dismiss();
			}
		}).Create();
		return dialog;
	}
	/**
	 * Close, or open the payload link in whatever app handles the URI.
	 */
	private xkDialog createLinkDialog(final PushData pushData)
	{
		xkDialog dialog = new xkDialog.Builder(this)
		.SetMessage(pushData.GetMessage())
		.SetOnClickLeftBtnListener(R.string.Message_Close, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
				dialog.dismiss();
			}
		})
		.SetOnClickRightBtnListener(R.string.Message_Link_Connect, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// If parsing or starting fails, for example with ActivityNotFoundException when
				// nothing handles the URI, the catch block finishes and dismisses.
				try {
					Uri uri = Uri.parse(pushData.GetLink());
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} catch (Exception e) {
					finish();
					dialog.dismiss();
				}
				// Reached on both paths, so the activity finishes whether or not the link opened.
				finish();
				dialog.dismiss();
			}
		}).Create();
		return dialog;
	}
	/**
	 * Like the link dialog, but its body is a picture when one can be decoded.
	 */
	private xkDialog createPictureDialog(final PushData pushData)
	{
		// Decoding runs on the calling thread while the dialog is built, before anything is shown.
		Bitmap bitmap = xkUtil.decodeStream(this, pushData.getPictureUrl());
		xkDialog.Builder builder = new xkDialog.Builder(this)
		.SetOnClickLeftBtnListener(R.string.Message_Close, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
				dialog.dismiss();
			}
		})
		.SetOnClickRightBtnListener(R.string.Message_Link_Connect, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					Uri uri = Uri.parse(pushData.GetLink());
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} catch (Exception e) {
					finish();
					dialog.dismiss();
				}
				finish();
				dialog.dismiss();
			}
		});
		// A null bitmap falls back to the text message, so the dialog is never built with neither
		// a picture nor a message.
		if(bitmap != null) {
			builder.SetPicture(bitmap);
		} else {
			builder.SetMessage(pushData.GetMessage());
		}
		xkDialog dialog = builder.Create();
		return dialog;
	}

	/**
	 * PC counterpart of createRouteDialog: it clears Activity_Main_PC instead of Activity_Main,
	 * and the route choice after that is the same.
	 */
	private xkDialog createPcRouteDialog(final PushData pushData)
	{
		xkDialog dialog = new xkDialog.Builder(this)
		.SetMessage(pushData.GetMessage())
		.SetOnClickLeftBtnListener(R.string.Message_Close, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
				dialog.dismiss();
			}
		})
		.SetOnClickRightBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(xkMan.IsExcuteClass(Activity_Main_PC.class.getName()))xkMan.RemoveActivityStatck(Activity_Main_PC.class.getName());
				if(xkMan.IsExcuteClass(Activity_Favorite.class.getName()))xkMan.RemoveActivityStatck(Activity_Favorite.class.getName());
				if(xkMan.IsExcuteClass(Activity_Help.class.getName()))xkMan.RemoveActivityStatck(Activity_Help.class.getName());
				if(xkMan.IsExcuteClass(Activity_Config.class.getName()))xkMan.RemoveActivityStatck(Activity_Config.class.getName());
				if(xkMan.IsExcuteClass(Activity_Child_Info.class.getName()))xkMan.RemoveActivityStatck(Activity_Child_Info.class.getName());
				if(xkMan.IsExcuteClass(Activity_Select.class.getName()))  {
					Intent intent = new Intent(Activity_NotiMessage.this, Activity_Select.class);
					intent.putExtra("PushData", pushData);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} else {
					xkMan.RemoveAllActivityStack();
					Intent intent = new Intent(Activity_NotiMessage.this, Activity_Intro.class);
					intent.putExtra("PushData", pushData);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
				finish();
				dialog.dismiss();
			}
		}).Create();
		return dialog;
	}
	/**
	 * Handles a new push delivered to the existing instance. It reads the new extras, replaces the
	 * current dialog, and re-registers with xkMan just as onCreate does.
	 */
	@Override
	protected void onNewIntent(Intent data)
	{
		super.onNewIntent(data);
		
		xkMan.AddActivityStack(this.getClass().getName(), new WeakReference<>(this));
		
		// A missing intent or missing extras finishes the activity, as in onCreate.
		if(data == null || data.getExtras() == null)
		{
			finish();
		}
		else
		{
			loadPushData(data.getExtras());
			if(pushData == null)
			{
				finish();
			}
			else
			{
				// The old dialog is dismissed and cleared first, so an unmatched new type leaves
				// no stale dialog behind.
				if(dialog != null) {
					dialog.dismiss();
					dialog = null;
				}
				final String type = pushData.GetType();
				if("Mobile Block App".equals(type) 
				|| "Mobile Block Site".equals(type) 
				|| "Mobile Block Movie".equals(type)
				|| "Mobile Block IAP".equals(type)) {
					dialog = createRouteDialog(pushData);
				} else if("Mobile Boot Alarm".equals(type) || "Boot Alarm".equals(type)) {
					dialog = createOkDialog(pushData);
				} else if("Deactivate DeviceAdmin".equals(type)) {
					dialog = createOkDialog(pushData);
				} else if("Overtime".equals(type) || "Delete".equals(type) || "Overtime Computer".equals(type) || "Overtime Internet".equals(type)) {
					dialog = createOkDialog(pushData);
				} else if("Location".equals(type)) {
					dialog = createLocationDialog(pushData);
				} else if("TempPermit App".equals(type) || "TempPermit Time".equals(type) || "NewsFeed Message".equals(type) || "TempPermit Computer Time".equals(type) || "TempPermit Internet Time".equals(type)) {
					dialog = createRouteDialog(pushData);
				} else if("Dialog".equals(type)) {
					dialog = createCloseDialog(pushData);
				} else if("LinkDialog".equals(type)) {
					dialog = createLinkDialog(pushData);
				} else if("PictureDialog".equals(type)) {
					dialog = createPictureDialog(pushData);
				} else if("Block Program".equals(type) || "Block Site".equals(type) || "Block Movie".equals(type) || "Block UCC".equals(type) || "Block Keyword".equals(type)) {
					dialog = createPcRouteDialog(pushData);
				} else if("Notice".equals(type)) {
					dialog = createRouteDialog(pushData);
				}
				if(dialog != null) {
					dialog.show();
				}
				
			}
		}

	}
	/**
	 * Reads the payload under the same "PushData" key that every outgoing intent here uses, and
	 * leaves null when the key is absent.
	 */
	@Override
	protected void loadPushData(Bundle extras)
	{
		pushData = extras.getParcelable("PushData");
	}
}
