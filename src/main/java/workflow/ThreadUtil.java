/*
 * Static helpers for main-thread checks, plus two lazily created singletons: a main-looper Handler
 * and an executor. Both getters are synchronized, so concurrent first calls build only one
 * instance of each.
 */
package workflow;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ThreadUtil {

	private static Executor executor;
	private static Handler mainHandler;


	public static boolean isMainThread() {
		// Compares thread identity; this is true only on the main looper's own thread.
		return Looper.getMainLooper().getThread() == Thread.currentThread();
	}

	public synchronized static Handler getMainHandler() {
		if (mainHandler == null) {
			mainHandler = new Handler(Looper.getMainLooper());
		}
		return mainHandler;
	}

	public synchronized static Executor getExecutor() {
		if (executor == null) {
			executor = new com.litesuits.c.c(10, 1000);
		}
		return executor;
	}
}
