/*
 * A step that runs a side effect, ignoring its input and passing null onward.
 */
package workflow.step;

public abstract class VoidStep implements Step {

	@Override
	public final Object apply(Object o) {
		run();
		return null;
	}

	public abstract void run();
}
