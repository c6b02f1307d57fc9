/*
 * Shared state for one run of a task chain: its pipelines, current stage, finished and error
 * flags, and callbacks. run marks the end of the run. It releases an optional latch, then calls
 * finish on the main thread, posting a WorkflowRunnable through the dispatcher when called
 * elsewhere. finish reports a stored error to errorHandler. executeAsync sends work to the shared
 * executor from ThreadUtil.
 */
package workflow;

import android.util.Log;

import java.util.concurrent.CountDownLatch;

import workflow.pipeline.PipelineStage;

public class Workflow {

	public static final String TAG = Workflow.class.getSimpleName();
	public PipelineStage<?, ?> step;
	public Pipeline<?, ?> worker;
	public Pipeline<?, ?> task;
	public boolean finished;
	public WorkException error;
	ErrorCallback errorHandler;
	private MainDispatcher scheduler;
	/**
	 * When set, asked before each stage; true ends the workflow quietly.
	 */
	public FinishCheck cancelChecker;
	private MainDispatcher dispatcher = new MainDispatcher();
	public CountDownLatch latch;
	private volatile boolean running = true;

	/**
	 * `t` is the chain's start pipeline; Task.run pushes null into it to start the whole chain.
	 */
	public Workflow(Pipeline<?, ?> t) {
		task = t;
	}

	/**
	 * The handler is called only when finished is false and an error is stored, and it receives
	 * the original cause rather than the WorkException. When finished is true, nothing is
	 * reported.
	 */
	final void finish() {
		if (finished) {
			if (scheduler != null) {
			}
		} else if (error != null) {
			if (errorHandler != null) {
				errorHandler.onError(error.cause);
			}
		}
	}

	public final void run() {
		try {
			if (Task.debug) {
				Log.d(TAG, "Workflow ----------------> end ");
			}
			// The latch is counted down before the main-thread hop, so a waiter can wake before
			// finish has actually run.
			if (latch != null) {
				latch.countDown();
			}
			if (ThreadUtil.isMainThread()) {
				finish();
			} else {
				dispatch(new WorkflowRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// running is cleared on every path, including after a caught exception.
			running = false;
		}
	}

	public final void dispatch(Runnable r) {
		dispatcher.dispatch(r);
	}

	public final void executeAsync(Runnable r) {
		// the dispatcher's executor is created lazily on first use
		if (dispatcher.executor == null) {
			dispatcher.executor = ThreadUtil.getExecutor();
		}
		dispatcher.executor.execute(r);
	}

}
