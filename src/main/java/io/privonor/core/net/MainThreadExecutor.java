/*
 * An ExecutorService that runs every task on the Android main thread by posting it to a Handler on
 * the main looper. It cannot be shut down: shutdown does nothing, shutdownNow returns an empty
 * list, and the status checks always report it as running.
 */
package io.privonor.core.net;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

public final class MainThreadExecutor extends AbstractExecutorService {

	@NonNull
	public final Handler mainHandler = new Handler(Looper.getMainLooper());


	public MainThreadExecutor() {
		/* no-ops */
	}

	@Override
	public final void shutdown() {
		/* not implemented */
	}


	@NonNull
	@Override
	public final List<Runnable> shutdownNow() {
		return Collections.emptyList();
	}

	@Override
	public final boolean isShutdown() {
		return false;
	}

	@Override
	public final boolean isTerminated() {
		return false;
	}

	@Override
	public final boolean awaitTermination(long timeout, @NonNull TimeUnit unit) throws InterruptedException {
		return false;
	}

	@Override
	public final void execute(@NonNull Runnable command) {
		// Posting queues the command behind pending main-thread messages, so it runs later even
		// when called from the main thread. submit and invokeAll from AbstractExecutorService also
		// end up here.
		mainHandler.post(command);
	}


}
