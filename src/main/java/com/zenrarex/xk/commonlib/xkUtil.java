package com.zenrarex.xk.commonlib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zenrarex.xk.commonlib.http.xkhttpSend;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.io.InputStream;
import java.net.HttpURLConnection;

public class xkUtil
{
	/**
	 * Shows a short toast with the application context. Callable from any thread: off the main
	 * thread the toast is posted to it.
	 */
	public static void ShowToast(final String message)
	{
		Runnable show = new Runnable()
		{
			@Override
			public void run()
			{
				Toast.makeText(xkMan.GetContext(), message, Toast.LENGTH_SHORT).show();
			}
		};

		if (Looper.myLooper() == Looper.getMainLooper())
		{
			show.run();
		}
		else
		{
			new Handler(Looper.getMainLooper()).post(show);
		}
	}

	/**
	 * Whether this device can send a text message (it has telephony).
	 */
	public static boolean AvailableSMS(Context context)
	{
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
	}

	/**
	 * Downloads the image at url and decodes it. Blocking; null when it fails.
	 */
	public static Bitmap decodeStream(Context context, String url)
	{
		HttpURLConnection connection = null;

		try
		{
			connection = xkhttpSend.OpenConnection(url);
			InputStream in = connection.getInputStream();

			try
			{
				return BitmapFactory.decodeStream(in);
			}
			finally
			{
				in.close();
			}
		}
		catch (Exception e)
		{
			return null;
		}
		finally
		{
			if (connection != null)
			{
				connection.disconnect();
			}
		}
	}
}
