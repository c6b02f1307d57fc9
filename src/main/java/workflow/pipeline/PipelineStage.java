/*
 * Stages are chained through next, and a value moves on through push calls: push wraps process in
 * a Runnable and sends it to the workflow's pool or to its main-thread dispatcher, according to
 * onPool. process first ends the run if the cancel check fires or a PredicateStep rejects the
 * value, then applies the step. For a ResultStep it hops to the main thread to deliver the result
 * before passing it on. Every path ends in workflow.run(): after the last stage, after a cancel or
 * a rejected predicate with finished set, or after fail stores the error.
 */
package workflow.pipeline;

import workflow.FinishCheck;
import workflow.Pipeline;
import workflow.WorkException;
import workflow.Workflow;
import workflow.step.PredicateStep;
import workflow.step.ResultStep;
import workflow.step.Step;

/**
 * One stage of a workflow: runs its step on the pool or on the main thread, then pushes the result
 * on to the next stage. A failure ends the workflow with its error.
 */
public class PipelineStage<T, R> implements Pipeline<T, R> {

	final Step<T, R> step;
	Workflow workflow;
	Pipeline<R, ?> next;
	boolean onPool;

	PipelineStage(Step<T, R> step) {
		this.step = step;
	}

	@Override
	public final void push(final T t) {
		Runnable r = new Runnable() {
			@Override
			public void run() {
				process(t);
			}
		};
		if (onPool) {
			workflow.executeAsync(r);
		} else {
			workflow.dispatch(r);
		}
	}

	final void process(T t) {
		try {
			FinishCheck check = workflow.cancelChecker;
			if ((check != null && check.check())
					|| (step instanceof PredicateStep && !((PredicateStep<T>) step).test(t))) {
				workflow.finished = true;
				workflow.run();
				return;
			}
			final R r = step.apply(t);
			if (step instanceof ResultStep) {
				// results of a task reach it on the main thread before the chain goes on
				workflow.dispatch(new Runnable() {
					@Override
					public void run() {
						try {
							((ResultStep<T, R>) step).onResult(r);
							pass(r);
						} catch (Throwable e) {
							fail(e);
						}
					}
				});
			} else {
				pass(r);
			}
		} catch (Throwable e) {
			fail(e);
		}
	}

	private void pass(R r) {
		if (next != null) {
			next.push(r);
		} else {
			workflow.run();
		}
	}

	private void fail(Throwable e) {
		// A WorkException is stored as it is; any other Throwable, including one thrown by
		// onResult, is wrapped.
		workflow.error = e instanceof WorkException ? (WorkException) e : new WorkException(e);
		workflow.run();
	}

	@Override
	public final Workflow getWorkflow() {
		return workflow;
	}

	@Override
	public final Workflow getWorkflowContext() {
		return workflow;
	}

	@Override
	public final Pipeline<T, R> then(Pipeline<R, ?> n) {
		next = n;
		return this;
	}

	@Override
	public final PipelineStage<T, R> getStepFor(Workflow workflow) {
		// This must run before the first push, since push and process both read workflow.
		this.workflow = workflow;
		return this;
	}

	/**
	 * The stage runs on the main thread.
	 */
	@Override
	public final PipelineStage<T, R> getStep() {
		onPool = false;
		return this;
	}

	@Override
	public final PipelineStage<T, R> getErrorStep() {
		return this;
	}

	/**
	 * The stage runs on the pool.
	 */
	@Override
	public final PipelineStage<T, R> getCallbackStep() {
		onPool = true;
		return this;
	}
}
