package workflow;

import workflow.pipeline.StartPipeline;
import workflow.pipeline.StepPipeline;
import workflow.step.Step;

public final class Task<T, R> {

	public final Pipeline<T, R> pipeline;
	public static boolean debug = false;

	public Task(final Pipeline<T, R> p) {
		this.pipeline = p;
	}

	/**
	 * Creates the root pipeline and a new Workflow that the following steps share.
	 */
	public static Task<Void, Void> start() {
		final Pipeline<Void, Void> pipeline = StartPipeline.create();
		final Workflow workflow = new Workflow(pipeline);
		// The returned stage is unused; the call is made only for its effect on the pipeline and
		// the workflow.
		pipeline.getStepFor(workflow);
		return new Task<Void, Void>(pipeline);
	}

	/**
	 * Wraps the callback stage, while thenAsync wraps the plain step stage.
	 */
	public final <N> Task<R, N> then(Step<R, N> n) {
		final Pipeline<R, N> pipeline = compose(n);
		return new Task<R, N>(pipeline.getCallbackStep());
	}

	public final <N> Task<R, N> thenAsync(Step<R, N> n) {
		final Pipeline<R, N> pipeline = compose(n);
		return new Task<R, N>(pipeline.getStep());
	}

	public final Workflow getWorkflow() {
		return pipeline.getWorkflowContext();
	}

	public final <N> Pipeline<R, N> compose(Step<R, N> n) {
		return StepPipeline.wrap(n).attach(pipeline);
	}

	/**
	 * Always throws, wrapping any Throwable, checked ones included, in the unchecked
	 * WorkException.
	 */
	public static void raise(Throwable error) throws WorkException {
		throw new WorkException(error);
	}

	/**
	 * Pushes the whole chain through once, from its start.
	 */
	public final void run() {
		pipeline.getWorkflow().task.push(null);
	}

	public final Task<T, R> withErrorHandler(ErrorCallback errorCallback) {
		// A later call replaces the handler for the whole workflow.
		pipeline.getWorkflow().errorHandler = errorCallback;
		return this;
	}
}
