package com.jaldavo.printmanrec.utils;

import android.content.Context;

public class DrawableByteSource extends com.google.a.i {

	private byte data[];

	@Override
	public byte[] a() {
		return this.data;
	}

	@Override
	public byte[] a(int y, byte[] row) {
		System.arraycopy(this.data, y * b(), row, 0, b());
		return row;
	}

	public static int getDrawableId(Context context, String drawableName) {
		return context.getResources().getIdentifier(drawableName, "drawable",
				context.getPackageName());
	}

	protected DrawableByteSource() {
		super(0, 0);
	}
	
}
