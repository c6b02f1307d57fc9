/*
 * Wraps an opaque node object and forwards operations on it to a shared static implementation `a`,
 * which is picked once by Android SDK level when the class loads. Equality and hashing depend only
 * on the wrapped object, so two wrappers around equal nodes count as equal.
 */
package android.support.v4.view.a;

public final class af {
	public final Object b;
	public static ai a;


	@Deprecated
	public af(Object node) {
		this.b = node;
	}

	static {
		// The checks run from the newest level down. SDK 15, for example, fails the first test and
		// gets ah, and anything below 14 falls through to ak.
		if (android.os.Build.VERSION.SDK_INT >= 16) {
			a = new aj();
		} else {
			if (android.os.Build.VERSION.SDK_INT >= 15) {
				a = new ah();
			} else {
				if (android.os.Build.VERSION.SDK_INT >= 14) {
					a = new ag();
				} else {
					a = new ak();
				}
			}
		}
	}

	public final void a(boolean checkable) {
		a.a(b, checkable);
	}

	@Override
	public final int hashCode() {
		// A null node hashes to 0, which matches equals treating two null-wrapping instances as
		// equal.
		return b == null ? 0 : b.hashCode();
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		af other = (af) obj;
		if (b == null) {
			if (other.b != null) {
				return false;
			}
		} else if (!b.equals(other.b)) {
			return false;
		}
		return true;
	}
}
