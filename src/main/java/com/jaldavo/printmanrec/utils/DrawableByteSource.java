/*
 * LuminanceSource for the zxing decoder, built with width and height 0, that serves its luminance
 * bytes from the data field. It also has a helper that looks up a drawable resource id by name.
 */
package com.jaldavo.printmanrec.utils;

import android.content.Context;

public class DrawableByteSource extends com.google.zxing.LuminanceSource {

	private byte data[];

	@Override
	public byte[] getMatrix() {
		return this.data;
	}

	@Override
	public byte[] getRow(int y, byte[] row) {
		// Row y starts at offset y * width in the flat array. row must be non-null and at least
		// getWidth() long.
		System.arraycopy(this.data, y * getWidth(), row, 0, getWidth());
		return row;
	}

	public static int getDrawableId(Context context, String drawableName) {
		// getIdentifier returns 0 when no drawable has that name.
		return context.getResources().getIdentifier(drawableName, "drawable",
				context.getPackageName());
	}

	protected DrawableByteSource() {
		super(0, 0);
	}
	
}
