/*
 * Static helpers that encode a Bitmap as PNG bytes, read an InputStream fully into a byte array,
 * and check whether the device has a connected active network. The methods share no state and can
 * be called in any order.
 */
package com.jaldavo.printmanrec.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ByteUtils {
	public ByteUtils() {
	}

	/**
	 * 将bitmap按PNG格式转成byte数组，flag来标示转成后是否对该bitmap回收
	 */
	public static byte[] bitmapToPngBytes(Bitmap bm, boolean flag) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value has no effect. The recycle below runs only after
		// compress has written the pixels into the stream; when flag is true the caller must not
		// use the bitmap afterwards.
		bm.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
		if (flag) {
			bm.recycle();
		}
		byte[] b = outputStream.toByteArray();
		try {
			outputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}

	/**
	 * 从InputStream流中读取全部字节，出错时返回null
	 */
	public static byte[] readStreamBytes(InputStream inputStream) {
		byte[] buf = null;

		try {

			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

			int b;

			// Reads one byte per call until -1. Any exception, even partway through, makes the
			// method return null rather than a partial array. The input stream is never closed
			// here, so the caller still owns it.
			while ((b = inputStream.read()) != -1) {
				outputStream.write(b);

			}

			buf = outputStream.toByteArray();

			outputStream.close();

		} catch (Exception e) {
			e.printStackTrace();

		}

		return buf;
	}

	/**
	 * 判断网络是否连接
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = cm.getActiveNetworkInfo();
		// A null active network means nothing is connected, which is reported as false.
		if (mNetworkInfo != null) {
			return mNetworkInfo.isConnected();
		}
		return false;
	}
}
