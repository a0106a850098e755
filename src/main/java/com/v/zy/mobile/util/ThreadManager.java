package com.v.zy.mobile.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The app's shared background threads.
 */
public class ThreadManager {
	/**
	 * The pool makes threads as needed and reuses idle ones. It is unbounded, so many parallel
	 * tasks mean many threads.
	 */
	private static final ExecutorService POOL = Executors.newCachedThreadPool();
	private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor();

	/**
	 * Runs the task on the main thread, on the one scheduler thread after earlier serial tasks, or
	 * on a pooled thread.
	 */
	public static void execute(Runnable task, boolean onMainThread, boolean serial) {
		if (onMainThread) {
			// A new Handler is made per call; tasks still run on the main thread in posting order.
			new Handler(Looper.getMainLooper()).post(task);
		} else if (serial) {
			// There is one thread, so serial tasks never overlap.
			SCHEDULER.execute(task);
		} else {
			POOL.execute(task);
		}
	}

	public static ScheduledExecutorService getScheduler() {
		return SCHEDULER;
	}
}
