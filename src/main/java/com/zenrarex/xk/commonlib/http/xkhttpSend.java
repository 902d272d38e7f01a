package com.zenrarex.xk.commonlib.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

import org.json.simple.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * HTTP of the older part. Blocking: call it off the main thread. When the JVM property xk.host is
 * set (e.g. http://127.0.0.1:8099), it replaces the scheme://host of every URL sent from here.
 */
public class xkhttpSend
{
	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;

	public static boolean IsNetworkAvailable(Context context)
	{
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();

		return info != null && info.isConnected();
	}

	/**
	 * POSTs data (JSON text, may be empty) to host + path with the extra headers and returns the
	 * reply body. A request that fails (no connection, an HTTP error without a body) returns
	 * {"Result":"SystemFail","Message":<ErrorMessage_NetworkError>}.
	 */
	@SuppressWarnings("unchecked")
	public static String HttpsPostSend(Context context, String host, String path, String data, HashMap<String, String> headers)
	{
		HttpURLConnection connection = null;

		try
		{
			connection = OpenConnection(host + path);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");

			if (headers != null)
			{
				for (Map.Entry<String, String> header : headers.entrySet())
				{
					if (header.getValue() != null)
					{
						connection.setRequestProperty(header.getKey(), header.getValue());
					}
				}
			}

			byte[] body = (data == null ? "" : data).getBytes("UTF-8");
			connection.setFixedLengthStreamingMode(body.length);

			OutputStream out = connection.getOutputStream();
			out.write(body);
			out.close();

			int code = connection.getResponseCode();
			InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			String reply = in == null ? "" : new String(ReadAll(in), "UTF-8");

			if (code < 400 || reply.length() > 0)
			{
				return reply;
			}
		}
		catch (Exception e)
		{

		}
		finally
		{
			if (connection != null)
			{
				connection.disconnect();
			}
		}

		JSONObject fail = new JSONObject();
		fail.put("Result", "SystemFail");
		fail.put("Message", context.getString(R.string.ErrorMessage_NetworkError));

		return fail.toJSONString();
	}

	/**
	 * GETs url into the file at filePath. Returns false, leaving no file, when it fails.
	 */
	public static boolean DownloadFileForAndroidHttpClient(Context context, String filePath, String url)
	{
		HttpURLConnection connection = null;
		File file = new File(filePath);

		try
		{
			connection = OpenConnection(url);

			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)
			{
				byte[] data = ReadAll(connection.getInputStream());

				OutputStream out = new FileOutputStream(file);
				try
				{
					out.write(data);
				}
				finally
				{
					out.close();
				}

				return true;
			}
		}
		catch (Exception e)
		{
			file.delete();
		}
		finally
		{
			if (connection != null)
			{
				connection.disconnect();
			}
		}

		return false;
	}

	/**
	 * Opens url, its scheme://host replaced by xk.host when that property is set.
	 */
	public static HttpURLConnection OpenConnection(String url) throws IOException
	{
		String host = System.getProperty("xk.host");

		if (host != null && host.length() > 0)
		{
			url = url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*", Matcher.quoteReplacement(host));
		}

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(CONNECT_TIMEOUT);
		connection.setReadTimeout(READ_TIMEOUT);

		return connection;
	}

	private static byte[] ReadAll(InputStream in) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int read;

		try
		{
			while ((read = in.read(buffer)) != -1)
			{
				out.write(buffer, 0, read);
			}
		}
		finally
		{
			in.close();
		}

		return out.toByteArray();
	}
}
