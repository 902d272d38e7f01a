package com.zenrarex.xkeeperMobile_Ahnlab.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

/**
 * Page views and button/list events of the older screens, logged through Firebase Analytics. The
 * ints are string resources; the optional text is the user's ID ("" when there is none).
 */
public class xkAnalytics {

	public static void SendPage(int page) {
		SendPage(page, "");
	}

	public static void SendPage(int page, String userId) {
		Context context = xkMan.GetContext();
		Bundle params = new Bundle();
		params.putString(FirebaseAnalytics.Param.SCREEN_NAME, context.getString(page));
		Send("screen_view", params, userId);
	}

	public static void SendEvent(int category, int action, int label) {
		SendEvent(category, action, xkMan.GetContext().getString(label));
	}

	public static void SendEvent(int category, int action, int label, String userId) {
		SendEvent(category, action, xkMan.GetContext().getString(label), userId);
	}

	public static void SendEvent(int category, int action, String label) {
		SendEvent(category, action, label, "");
	}

	private static void SendEvent(int category, int action, String label, String userId) {
		Context context = xkMan.GetContext();
		Bundle params = new Bundle();
		params.putString("category", context.getString(category));
		params.putString("action", context.getString(action));
		params.putString("label", label);
		Send("xk_event", params, userId);
	}

	private static void Send(String name, Bundle params, String userId) {
		if (userId != null && !"".equals(userId)) {
			params.putString("user_id", userId);
		}
		FirebaseAnalytics.getInstance(xkMan.GetContext()).logEvent(name, params);
	}
}
