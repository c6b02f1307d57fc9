/*
 * A step that hands its input to accept through an unchecked cast and always passes null onward.
 */
package workflow.step;

public abstract class ConsumerStep<T> implements Step {

	@Override
	public final Object apply(Object o) {
		accept((T) o);
		return null;
	}

	public abstract void accept(T t);
}
