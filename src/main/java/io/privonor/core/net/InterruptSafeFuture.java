/*
 * A FutureTask whose get methods absorb interruption. An interrupted wait logs a warning, restores
 * the interrupt flag and returns null instead of throwing InterruptedException. Task failures
 * still surface as ExecutionException, and a timed get still throws TimeoutException.
 */
package io.privonor.core.net;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InterruptSafeFuture<T> extends FutureTask<T> {
	public InterruptSafeFuture(java.util.concurrent.Callable<T> callable) {
		super(callable);
		AtomicBoolean isCancelled = new AtomicBoolean(false);
	}

	/**
	 * Replaces FutureTask's completion hook with no action, so finishing or cancelling triggers
	 * nothing extra.
	 */
	@Override
	public final void done() {

	}


	@Nullable
	@Override
	public final T get() throws ExecutionException {
		T t = null;
		try {
			t = super.get();
		} catch (InterruptedException e) {
			Log.w("m0", "future.get() Interrupted on Thread " + Thread.currentThread().getName());
			// Restoring the flag lets callers further up still see the interruption. A null return
			// can mean an interrupted wait or a task that returned null.
			Thread.currentThread().interrupt();
		}

		return t;
	}


	@Nullable
	@Override
	public final T get(long timeout, @NonNull TimeUnit unit) throws ExecutionException, TimeoutException {
		T t = null;
		try {
			t = super.get(timeout, unit);
		} catch (InterruptedException e) {
			Log.w("m0", "future.get() Interrupted on Thread " + Thread.currentThread().getName());
			Thread.currentThread().interrupt();
		}

		return t;
	}
}
