package com.zenrarex.xk.commonlib.image;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SaveImage
{
	/**
	 * Writes the bitmap as a JPEG file at path, replacing any file there.
	 */
	public static void SaveBitmap(String path, Bitmap bitmap) throws IOException
	{
		OutputStream out = new FileOutputStream(path);

		try
		{
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		finally
		{
			out.close();
		}
	}
}
