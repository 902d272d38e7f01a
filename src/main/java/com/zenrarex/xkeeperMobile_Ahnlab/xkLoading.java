package com.zenrarex.xkeeperMobile_Ahnlab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import java.lang.ref.WeakReference;

/**
 * A modal loading indicator over the screen last given to SetLoadingContext. It may be shown or
 * hidden from any thread; IsShowLoadingView answers at once, the view follows on the main thread.
 */
public class xkLoading {
	private static WeakReference<Context> loadingContext = new WeakReference<>(null);
	private static Dialog loadingDialog = null;
	private static volatile boolean isShowLoading = false;

	public static void SetLoadingContext(Context context) {
		loadingContext = new WeakReference<>(context);
	}

	public static boolean IsShowLoadingView() {
		return isShowLoading;
	}

	public static void ShowLoadingView(boolean show) {
		isShowLoading = show;
		if (Looper.myLooper() == Looper.getMainLooper()) {
			UpdateLoadingView();
		} else {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					UpdateLoadingView();
				}
			});
		}
	}

	private static void UpdateLoadingView() {
		Context context = loadingContext.get();
		if (isShowLoading && loadingDialog != null && loadingDialog.isShowing() && loadingDialog.getOwnerActivity() == context) {
			return;
		}
		if (loadingDialog != null) {
			if (loadingDialog.isShowing() && !loadingDialog.getOwnerActivity().isDestroyed()) {
				loadingDialog.dismiss();
			}
			loadingDialog = null;
		}
		if (!isShowLoading || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
			return;
		}
		loadingDialog = new Dialog(context);
		loadingDialog.setOwnerActivity((Activity) context);
		loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		loadingDialog.setContentView(R.layout.xkloading_view);
		loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		loadingDialog.setCancelable(false);
		loadingDialog.show();
	}
}
