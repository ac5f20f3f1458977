// Stand-in for the AdMob ad size (AdSize); g is the banner size.
package com.google.android.gms.ads;

public final class f {
	public static final f g = new f(320, 50);
	private final int width, height;

	private f(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public String toString() {
		return width + "x" + height;
	}
}
