/*
 * A step for side effects: run sees the value, then apply returns that same value onward.
 */
package workflow.step;

public abstract class ActionStep<T> implements Step<T, T>{

	@Override
	public final T apply(T t) {
		run(t);
		return t;
	}

	public abstract void run(T t);
}
