package com.zenrarex.xkeeperMobile_Ahnlab;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.http.xkhttpSend;
import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile.service.MessagingHelper;
import com.zenrarex.xkeeperMobile_Ahnlab.retrofit.CheckoutMan;
import com.zenrarex.xkeeperMobile_Ahnlab.retrofit.CheckoutResponseAhnLogin;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.Activity_Login;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.DashBoardData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.Activity_Select;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.ProductData;

import org.json.simple.JSONObject;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The older screens' Application: the session of the older server, the stack of open older
 * screens, the app-icon loader, login and push topics.
 */
public class xkMan extends Application {
	static xkMan instance = null;
	String sessionToken = null;
	private xkImageLoader imageLoader = null;
	private final HashMap<String, WeakReference<Activity>> activityStack = new HashMap<>();
	/** The child device chosen in this run (xkInfo.GetSelectProductData). */
	DashBoardData selectProductData = null;

	public interface OnAhnLoginSuccessCallback {
		void onAhnLoginSuccessed(String url, boolean show);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ServerTimeManager.getInstance().setTime();
	}

	public static Context GetContext() {
		return instance;
	}

	public static synchronized void AddActivityStack(String name, WeakReference<Activity> activity) {
		instance.activityStack.put(name, activity);
	}

	public static synchronized void RemoveActivityStatck(String name) {
		instance.activityStack.remove(name);
	}

	/**
	 * Finishes every registered screen and empties the stack.
	 */
	public static synchronized void RemoveAllActivityStack() {
		for (WeakReference<Activity> ref : instance.activityStack.values()) {
			Activity activity = ref.get();
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
		instance.activityStack.clear();
	}

	public static synchronized boolean IsExcuteClass(String name) {
		WeakReference<Activity> ref = instance.activityStack.get(name);
		return ref != null && ref.get() != null;
	}

	public static HashMap<String, String> GetSessionParam() {
		HashMap<String, String> param = new HashMap<>();
		if (instance.sessionToken != null) {
			param.put("Session", instance.sessionToken);
		}
		return param;
	}

	public static String GetSessionToken() {
		return instance.sessionToken;
	}

	/**
	 * The session is gone: it is forgotten, the open older screens are closed and the older login
	 * screen opens.
	 */
	public static void ProcessSessionFail() {
		instance.sessionToken = null;
		RemoveAllActivityStack();
		Intent intent = new Intent(instance, Activity_Login.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		instance.startActivity(intent);
	}

	/**
	 * The data a screen needs is missing (no session, no selected product): OK or back leads to
	 * the login screen.
	 */
	public static void ShowEmptyDataDialog(final Context context) {
		new xkDialog.Builder(context).SetMessage(R.string.Message_Error_Data_Empty).SetOnClickLeftBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		}).SetOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				ProcessSessionFail();
				if (context instanceof Activity) {
					((Activity) context).finish();
				}
				dialog.dismiss();
			}
		}).Show();
	}

	public static synchronized xkImageLoader GetImageLoader() {
		if (instance.imageLoader == null) {
			instance.imageLoader = new xkImageLoader(instance);
		}
		return instance.imageLoader;
	}

	public static synchronized void FinishImageLoader() {
		if (instance.imageLoader != null) {
			instance.imageLoader.Finish();
			instance.imageLoader = null;
		}
	}

	/**
	 * Logs in at the checkout server, then at the older server (its session is kept, its clock
	 * taken), and returns the account's products.
	 */
	public ArrayList<ProductData> login(String id, String pw, OnAhnLoginSuccessCallback cb) throws xkException {
		CheckoutResponseAhnLogin ahnLogin;
		try {
			ahnLogin = CheckoutMan.requestAhnLogin(id, pw).execute().body();
		} catch (IOException e) {
			ahnLogin = null;
		}
		if (ahnLogin == null) {
			throw new xkException(8003, getString(R.string.ErrorMessage_NetworkError));
		}
		if (!"Success".equals(ahnLogin.getResult())) {
			throw new xkException(ahnLogin.getResult(), ahnLogin.getMessage());
		}
		cb.onAhnLoginSuccessed(ahnLogin.getWebview(), !"Y".equalsIgnoreCase(ahnLogin.getAgree()));

		JSONObject body = new JSONObject();
		body.put("ID", id);
		body.put("Password", pw);
		xkJSONParser parser = new xkJSONParser(xkhttpSend.HttpsPostSend(this, "https://checkout.example", "/manager/Account/Login", body.toJSONString(), null));
		if (!parser.IsSuccess()) {
			throw new xkException(parser.GetErrorResult(), parser.GetMessage());
		}
		sessionToken = parser.GetNodeValue("Session");
		// the older screens' clock (ServerTimeManager.getTime) follows the server's from here on
		ServerTimeManager.getInstance().setTime();
		xkInfo.SetID(id);
		xkInfo.SetPassword(pw);

		return Activity_Select.GetProductList(id);
	}

	/**
	 * Push topics of the account and its products; the topic of an account logged in before with
	 * another id is left.
	 */
	public void subscribe(String id, Iterator<ProductData> products, String prevId) throws xkException {
		FirebaseMessaging messaging = FirebaseMessaging.getInstance();
		if (prevId != null && !"".equals(prevId) && !prevId.equals(id)) {
			messaging.unsubscribeFromTopic("to_xk_parent_" + MessagingHelper.INSTANCE.getSha1(prevId));
		}
		messaging.subscribeToTopic("to_ahn_parent_all");
		messaging.subscribeToTopic("to_xk_parent_" + MessagingHelper.INSTANCE.getSha1(id));
		while (products.hasNext()) {
			ProductData product = products.next();
			if ("Mobile".equals(product.GetType())) {
				messaging.subscribeToTopic("from_xk_mobile_" + product.GetProduct());
			} else if ("PC".equals(product.GetType())) {
				messaging.subscribeToTopic("from_xk_pc_" + product.GetProduct());
			}
		}
	}

	public Realm getRealm() {
		return Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().schemaVersion(1).build());
	}

	public String getStoreURLScheme() {
		String url = FirebaseRemoteConfig.getInstance().getString("storeURLScheme");
		return url.isEmpty() ? "market://details?id=" + getPackageName() : url;
	}

	public String getLatestVersionName() {
		return FirebaseRemoteConfig.getInstance().getString("latestVersionName");
	}

	public long getLatestVersionCode() {
		try {
			return Long.parseLong(FirebaseRemoteConfig.getInstance().getString("latestVersionCode"));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public boolean isForeground() {
		ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
		ActivityManager.getMyMemoryState(info);
		return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
	}
}
