/*
 * Pairs an AbstractTask with one argument so its execute call can run later as a plain Runnable.
 */
package workflow.step;

public final class BoundTask implements Runnable {

	final AbstractTask task;
	final Object arg;

	public BoundTask(AbstractTask t, Object o) {
		task = t;
		arg = o;
	}

	@Override
	public final void run() {
		task.execute(arg);
	}
}
