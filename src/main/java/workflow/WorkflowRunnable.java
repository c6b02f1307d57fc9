/*
 * A Runnable that calls Workflow.finish; Workflow.run uses it to move that call onto the main
 * thread.
 */
package workflow;

final class WorkflowRunnable implements Runnable {

	final Workflow workflow;

	WorkflowRunnable(Workflow workflow) {
		this.workflow = workflow;
	}

	@Override
	public final void run() {
		workflow.finish();
	}
}
