/*
 * Receives a failure; Workflow.finish passes it the unwrapped cause.
 */
package workflow;

public interface ErrorCallback {

	void onError(Throwable e);
}
