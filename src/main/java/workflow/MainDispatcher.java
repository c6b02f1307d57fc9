/*
 * Runs a Runnable at once on the main thread, or else posts it to the main-looper handler.
 * Workflow.executeAsync fills in `executor` lazily.
 */
package workflow;

import android.os.Handler;

import java.util.concurrent.Executor;

public class MainDispatcher {


	Executor executor;
	private Handler handler = ThreadUtil.getMainHandler();

	public final void dispatch(Runnable r) {
		if (ThreadUtil.isMainThread()) {
			r.run();
		} else {
			handler.post(r);
		}
	}

}
