/*
 * Declares operations on a node passed as a plain Object. The getters return int, CharSequence,
 * boolean or String, and the setters take an int, a Rect, a CharSequence or a boolean. The
 * overloads of `a` differ only by their second parameter type.
 */
package android.support.v4.view.a;

import android.graphics.Rect;

/**
 * Each method takes the node untyped, so an implementation must interpret the Object itself;
 * nothing here limits what may be passed.
 */
public interface m {
	public abstract int a(Object node);

	public abstract void a(Object node, int value);

	public abstract void a(Object node, Rect bounds);

	public abstract void a(Object node, CharSequence text);

	public abstract void a(Object node, boolean value);

	public abstract CharSequence b(Object node);

	public abstract void b(Object node, Rect bounds);

	public abstract CharSequence c(Object node);

	public abstract CharSequence d(Object node);

	public abstract CharSequence e(Object node);

	public abstract boolean f(Object node);

	public abstract boolean g(Object node);

	public abstract boolean h(Object node);

	public abstract boolean i(Object node);

	public abstract boolean j(Object node);

	public abstract boolean k(Object node);

	public abstract boolean l(Object node);

	public abstract boolean m(Object node);

	public abstract boolean n(Object node);

	public abstract boolean o(Object node);

	public abstract void p(Object node);

	public abstract String q(Object node);

}
