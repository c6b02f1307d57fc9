/*
 * A base for steps that are also main-thread dispatchers. Subclasses supply execute for a P
 * argument, and onResult does nothing unless overridden.
 */
package workflow.step;

import workflow.MainDispatcher;

public abstract class AbstractTask<T, P, R> extends MainDispatcher implements ResultStep<T, R> {

	public abstract void execute(P t);

	@Override
	public void onResult(R r) {

	}

}
