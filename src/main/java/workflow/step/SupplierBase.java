/*
 * A step that ignores its input and returns get(), letting a subclass produce a value from
 * nothing.
 */
package workflow.step;

public abstract class SupplierBase<R>  implements Step {

	@Override
	public final Object apply(Object o) {
		return get();
	}

	public abstract R get();
}
