/*
 * A step that returns its input unchanged, holding on to the Task it was given.
 */
package workflow;

import workflow.step.Step;

public final class PassThroughStep implements Step {

	final Task task;

	public PassThroughStep(Task task) {
		this.task = task;
	}

	@Override
	public final Object apply(Object o) {
		return o;
	}
}
