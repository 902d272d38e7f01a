package com.zenrarex.xkeeperMobile_Ahnlab;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.zenrarex.xk.commonlib.http.xkhttpSend;
import com.zenrarex.xk.commonlib.xkFileMan;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * App icons by package name: from memory, else from the AppIcon file cache, else fetched from the
 * older server into that cache. A view shows the icon of the last key it was given.
 */
public class xkImageLoader {
	private final Context context;
	private final LruCache<String, Bitmap> memoryCache = new LruCache<>(100);
	private final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final ExecutorService executor = Executors.newFixedThreadPool(3);
	private final Handler handler = new Handler(Looper.getMainLooper());

	public xkImageLoader(Context context) {
		this.context = context;
	}

	/**
	 * showDefault: the default app icon stands in the view until the icon comes (and stays when
	 * there is none); without it the view is left to the caller. An empty key loads nothing, and
	 * a load still running for the view no longer lands in it.
	 */
	public void DisplayImage(final String key, final ImageView imageView, boolean showDefault) {
		imageViews.put(imageView, key == null ? "" : key);
		if (key == null || "".equals(key)) {
			if (showDefault) {
				imageView.setImageResource(R.drawable.mobile_app_icon);
			}
			return;
		}
		Bitmap bitmap = memoryCache.get(key);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		if (showDefault) {
			imageView.setImageResource(R.drawable.mobile_app_icon);
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap loaded = loadBitmap(key);
				if (loaded == null) {
					return;
				}
				memoryCache.put(key, loaded);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (key.equals(imageViews.get(imageView))) {
							imageView.setImageBitmap(loaded);
						}
					}
				});
			}
		});
	}

	private Bitmap loadBitmap(String key) {
		File file = new File(xkFileMan.GetPath(context, "AppIcon"), key);
		if (!file.exists() && !xkhttpSend.DownloadFileForAndroidHttpClient(context, file.getPath(), "https://checkout.example/manager/AppIcon/" + key)) {
			return null;
		}
		Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
		if (bitmap == null) {
			file.delete();
		}
		return bitmap;
	}

	/**
	 * Drops the loads not yet started and the icons kept in memory.
	 */
	void Finish() {
		executor.shutdownNow();
		memoryCache.evictAll();
		imageViews.clear();
	}
}
