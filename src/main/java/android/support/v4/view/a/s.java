/*
 * Holds a delegate object. The no-arg constructor gets it from a version-selected `b` by passing
 * itself, and the other constructor adopts one given by the caller. The static queries return
 * fixed null or false values.
 */
package android.support.v4.view.a;

import java.util.List;

public final class s {

	private static t b;

	static {
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			b = new w();
		} else if (android.os.Build.VERSION.SDK_INT >= 16) {
			b = new u();
		} else {
			b = new y();
		}
	}

	public final Object a;

	public s() {
		a = b.a(this);
	}

	public s(Object delegate) {
		this.a = delegate;
	}

	public static g a() {
		return null;
	}

	public static boolean b() {
		return false;
	}

	public static List<g> c() {
		return null;
	}

	public static g d() {
		return null;
	}

}
