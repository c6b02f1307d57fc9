/*
 * A step whose apply returns the input unchanged; apply does not consult test.
 */
package workflow.step;

public abstract class PredicateStep<T> implements Step<T, T> {

	@Override
	public final T apply(T t) {
		return t;
	}

	public abstract boolean test(T t);
}
